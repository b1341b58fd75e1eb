#!/usr/bin/env bash
# Starts Hangman in IcedTea-Web's javaws: serves the jar and src/main/web over HTTP on
# 127.0.0.1:$PORT (default 8000) and opens hangman.jnlp on the current $DISPLAY.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8000}
[ -f target/hangman.jar ] || mvn -B -q -DskipTests package
command -v javaws >/dev/null || { apt-get update && apt-get install -y icedtea-netx; }
rm -rf target/web && cp -r src/main/web target/web && cp target/hangman.jar target/web/
sed -i "s|http://127.0.0.1:8000/|http://127.0.0.1:$PORT/|" target/web/hangman.jnlp
python3 -m http.server --bind 127.0.0.1 --directory target/web "$PORT" >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 1
javaws "http://127.0.0.1:$PORT/hangman.jnlp"
