/**
 * Runs a hangman word game as an AWT applet: init reads colours, messages and a word list from
 * applet parameters and a data file next to the page, lays out a two-row letter grid and starts a
 * round through newGame. The thread begun in start loads an optional tiled background once, then
 * calls paint about every frameDelay milliseconds and, when unregistered, updates
 * timeoutCountdown, which both paint and mouseDown check. Mouse handlers change the hover indices
 * and the letter and slot state arrays; paint reads that shared state into an offscreen image and
 * sets revealed when the round ends.
 */
public class Hangman extends java.applet.Applet implements Runnable {
	java.awt.Image offscreenImage = null;
	java.awt.Graphics offscreenGraphics = null;
	java.awt.Color textColor = java.awt.Color.black;
	java.awt.Color highlightColor = java.awt.Color.blue;
	java.awt.Color wrongColor = java.awt.Color.red;
	java.awt.Font font = new java.awt.Font("Helvetica", java.awt.Font.BOLD, 14);
	int cellSize = 25;
	String secretWord = "elephant";
	java.awt.Rectangle[] letterRects = new java.awt.Rectangle[26];
	java.awt.Rectangle[] slotRects = null;
	int hoverLetter = -1;
	/**
	 * Indexed by letter minus 'a': 0 untried, 1 guessed and present in the word, -1 guessed and
	 * absent.
	 */
	int[] letterStates = new int[26];
	/**
	 * One entry per character of secretWord, -1 hidden and 1 found; newGame rebuilds it, and
	 * slotRects, for each new word.
	 */
	int[] slotStates = null;
	int wrongCount = 0;
	int correctCount = 0;
	java.awt.Rectangle newButtonRect = new java.awt.Rectangle(300, 140, 50, 20);
	boolean revealed = false;
	/**
	 * 1 while the pointer or the last click is on the New button, otherwise -1; paint outlines the
	 * button in red when positive.
	 */
	int hoverButton = -1;
	java.util.Vector words = new java.util.Vector();
	int wordIndex = -1;
	java.awt.MediaTracker mediaTracker;
	java.awt.Image backgroundImage = null;
	Thread runner = null;
	int width, height, frameDelay = 100;
	java.awt.Color panelBackground, panelForeground, buttonBackground, buttonForeground;
	String backgroundImageName;
	boolean registered = false;
	String winMessage, loseMessage;
	java.awt.Image blankTileImage = null, correctTileImage = null, wrongTileImage = null, slotImage = null, gallowsImage =
			null;
	int footerShift = 0;
	int score = 0;
	int hiscore = 0;
	/**
	 * Seconds left on the timeout screen; while above zero, paint shows only that screen and
	 * mouseDown opens a page instead of playing.
	 */
	int timeoutCountdown = 0;
	boolean resourcesLoaded = false;
	boolean mouseInside = false;
	/**
	 * A value of 1 writes a loading message while the background image loads; any other value only
	 * clears the area to white.
	 */
	int loadingMode = 1;

	public Hangman() {
		new java.awt.Color(255, 128, 128);
		new java.awt.Color(128, 255, 128);
	}

	
	public final void init() {
		super.init();
		width=size().width;
		height=size().height;
		RegistrationCheck regCheck = new RegistrationCheck(this, 771, getParameter("regcode"));
		registered = regCheck.valid;
		// The "loading" parameter must be an integer, or parseInt throws and init stops here.
		loadingMode = Integer.parseInt(getParameter("loading"));
		backgroundImageName = getParameter("bgimage");
		// Each colour parameter needs at least three space-separated integers in 0–255; fewer
		// tokens index past the array and larger values make Color throw.
		int[] panelBg = parseIntList(getParameter("panelbg"));
		panelBackground = new java.awt.Color(panelBg[0], panelBg[1], panelBg[2]);
		int[] panelFg = parseIntList(getParameter("panelfg"));
		panelForeground = new java.awt.Color(panelFg[0], panelFg[1], panelFg[2]);
		int[] buttonBg = parseIntList(getParameter("buttonbg"));
		buttonBackground = new java.awt.Color(buttonBg[0], buttonBg[1], buttonBg[2]);
		int[] buttonFg = parseIntList(getParameter("buttonfg"));
		buttonForeground = new java.awt.Color(buttonFg[0], buttonFg[1], buttonFg[2]);
		winMessage = getParameter("WinText");
		loseMessage = getParameter("LoseText");
		setLayout(null);
		setBackground(panelBackground);
		setForeground(panelForeground);
		resize(width, height);
		String dataFileName = getParameter("keyfile").trim();
		java.io.DataInputStream fileInputStream = null;
		showStatus("Reading datafile " + dataFileName + "...");
		java.net.URL fileURL = null;
		try {
			// The key file is resolved against the page's document base; if it cannot be opened,
			// the status line shows the error and the applet stops and exits.
			fileURL = new java.net.URL(getDocumentBase(), dataFileName);
			fileInputStream = new java.io.DataInputStream(fileURL.openStream());
		} catch (Exception e) {
			showStatus("[Error]: Exception: " + e + " File = " + dataFileName);
			stop();
			System.exit(-1);
		}
		String line = "";
		try {
			words.removeAllElements();
			line = fileInputStream.readLine();
			while (line != null) {
				line = line.trim();
				// Lines of one character or less after trimming are dropped, so blank lines never
				// become words; newGame needs at least one word in the list.
				if (line.length() > 1) {
					words.addElement(line);
				}
				line = fileInputStream.readLine();
			}
			fileInputStream.close();
		} catch (java.io.IOException e) {
			showStatus("[Error]: Exception: " + e + " File: " + dataFileName);
		}
		showStatus("");
		// Lays out letters a–m in row 0 and n–z in row 1 on a 28-pixel pitch; for 'p' (index 15),
		// row 1 gives y = 75 + 28 = 103 and column 2 gives x = 20 + 56 = 76.
		for (int i = 0; i < 26; i++) {
			int row = i > 12 ? 1 : 0;
			int yOffset = 75 + row * (cellSize + 3);
			int col = i % 13;
			int xOffset = 20 + col * (cellSize + 3);
			letterRects[i] = new java.awt.Rectangle(xOffset, yOffset, cellSize, cellSize);
		}
		// The round is set up before the tile images exist; paint draws nothing until run has set
		// resourcesLoaded.
		newGame();
		// half-transparent tiles (alpha 0x7f)
		blankTileImage = createSolidImage(0x7fffffff, cellSize, cellSize);
		correctTileImage = createSolidImage(0x7f00ff00, cellSize, cellSize);
		wrongTileImage = createSolidImage(0x7fff0000, cellSize, cellSize);
		slotImage = createSolidImage(0x7f0000ff, cellSize, cellSize);
		// Backdrop behind the gallows, 60 by 51 pixels when cellSize is 25.
		gallowsImage = createSolidImage(0x7fffffff, 2 * cellSize + 10, cellSize + 26);
		repaint();
	}

	/**
	 * Fills w*h ARGB pixels with one colour and builds an image from them; the loop below returns
	 * only once the image reports both dimensions, so later drawImage calls have a sized image.
	 */
	final java.awt.Image createSolidImage(int color, int w, int h) {
		int[] pixels = new int[w * h];
		for (int i = 0; i < w * h; i++) {
			pixels[i] = color;
		}
		java.awt.Image image =
				createImage(new java.awt.image.MemoryImageSource(w, h, pixels, 0, w));
		int imgWidth = -1;
		int imgHeight = -1;
		// busy-wait until the image size is known
		while (imgWidth < 0 || imgHeight < 0) {
			imgWidth = image.getWidth(this);
			imgHeight = image.getHeight(this);
		}
		return image;
	}

	
	/**
	 * Starts a thread only when none is recorded, so repeated start calls never run two animation
	 * loops.
	 */
	public final void start() {
		if (runner == null) {
			runner = new Thread(this);
			runner.start();
		}
	}

	
	/**
	 * Clearing runner ends the loop in run, and dropping the offscreen buffer makes the next paint
	 * allocate a new one.
	 */
	public final void stop() {
		if (runner != null && runner.isAlive()) {
			runner.stop();
		}
		runner = null;
		offscreenImage = null;
		offscreenGraphics = null;
	}

	
	public final void destroy() {
		words = null;
	}

	
	@SuppressWarnings("deprecation")
	public final void run() {
		// resourcesLoaded survives stop and start, so the background image is fetched only on the
		// first run.
		if (!resourcesLoaded) {
			// The value "none", in any letter case, turns the background image off and the panelbg
			// colour fills the panel.
			if (backgroundImageName.equalsIgnoreCase("none")) {
				backgroundImage = null;
			} else {
				java.awt.Graphics g = getGraphics();
				if (loadingMode == 1) {
					g.setColor(java.awt.Color.white);
					g.fillRect(0, 0, width, height);
					g.setColor(java.awt.Color.black);
					g.drawString("Loading \"" + backgroundImageName + "\"...", 4, 29);
				} else {
					g.setColor(java.awt.Color.white);
					g.fillRect(0, 0, width, height);
				}
				mediaTracker = new java.awt.MediaTracker(this);
				backgroundImage = getImage(getDocumentBase(), backgroundImageName);
				mediaTracker.addImage(backgroundImage, 0);
				waitForImage(0);
				// An image that failed to load has no size to tile by, so the panelbg colour is used.
				if (mediaTracker.isErrorID(0)) {
					backgroundImage = null;
				}
			}
			resourcesLoaded = true;
		}
		System.gc();
		java.awt.Graphics g = getGraphics();
		int counter = 0;
		// The loop ends as soon as stop clears runner or a new start replaces it.
		while (Thread.currentThread() == runner) {
			// Requests garbage collection about once every thousand frames.
			if (counter++ > 1000) {
				counter = 0;
				System.gc();
			}
			// Paints straight onto the component's Graphics each frame instead of queuing repaint,
			// with about frameDelay milliseconds between frames.
			paint(g);
			try {
				Thread.sleep(frameDelay);
			} catch (InterruptedException ex) {
			}
			if (!registered) {
				// unregistered: show a timeout screen during the first 30 seconds of every 8th minute
				java.util.Date d;
				d = new java.util.Date();
				// At minute 16, second 10, 16 % 8 is 0 and 10 < 30, so the countdown becomes 20;
				// outside such windows it is reset to 0.
				if ((d.getMinutes() % 8) == 0 && d.getSeconds() < 30) {
					timeoutCountdown = 30 - d.getSeconds();
				} else {
					timeoutCountdown = 0;
				}
			}
		}
	}

	/**
	 * Splits on single spaces and parses each token, so "255 128 0" yields {255, 128, 0}; a
	 * non-numeric token throws NumberFormatException.
	 */
	final int[] parseIntList(String text) {
		java.util.StringTokenizer st = new java.util.StringTokenizer(text, " ");
		int values[] = new int[st.countTokens()];
		int index = 0;
		while (st.hasMoreTokens()) {
			values[index] = Integer.parseInt(st.nextToken());
			++index;
		}
		return values;
	}

	
	/**
	 * Skips the default clear of the component, since paint redraws every pixel through the
	 * offscreen buffer.
	 */
	public final void update(java.awt.Graphics g) {
		paint(g);
	}

	
	public final boolean mouseExit(java.awt.Event e, int x, int y) {
		mouseInside = false;
		if (registered) {
			showStatus("");
		} else {
			showStatus("Hangman (C) applet-vendor.example 2005");
		}
		return true;
	}

	
	/**
	 * Only untried letters (state 0) can be hovered; repaint is requested only when the button or
	 * letter hover actually changes.
	 */
	public final boolean mouseMove(java.awt.Event e, int x, int y) {
		mouseInside = true;
		int hb = -1;
		if (newButtonRect.inside(x, y)) {
			hb = 1;
		}
		int hl = -1;
		for (int i = 0; i < 26; i++) {
			if (letterStates[i] == 0 && letterRects[i].inside(x, y)) {
				hl = i;
				break;
			}
		}
		if (hb != hoverButton || hoverLetter != hl) {
			hoverButton = hb;
			hoverLetter = hl;
			repaint();
		}
		return true;
	}

	
	public final boolean mouseDown(java.awt.Event e, int x, int y) {
		// During the timeout window a click opens the pricing page in a new window and is not
		// passed to the game.
		if (timeoutCountdown > 0) {
			try {
				java.net.URL url = new java.net.URL(getDocumentBase(), "http://www.applet-vendor.example/pricing.html");
				getAppletContext().showDocument(url, "_blank");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return true;
		}
		// The New button starts a round first, which clears revealed, so a click there is not
		// blocked by the check below.
		if (newButtonRect.inside(x, y)) {
			hoverButton = 1;
			newGame();
		} else {
			hoverButton = -1;
		}
		// Once a round has ended, letter clicks are ignored until New is pressed.
		if (revealed) {
			return true;
		}
		hoverLetter = -1;
		for (int i = 0; i < 26; i++) {
			if (letterStates[i] == 0 && letterRects[i].inside(x, y)) {
				hoverLetter = i;
				// The letter is first marked wrong and switched to correct if any position of the
				// word matches it.
				letterStates[hoverLetter] = -1;
				char guessChar = (char) ('a' + i);
				// Each matching position counts once, so correctCount reaches the word's length
				// exactly when every slot is found.
				for (int j = 0; j < secretWord.length(); j++) {
					if (secretWord.charAt(j) == guessChar) {
						slotStates[j] = 1;
						letterStates[hoverLetter] = 1;
						++correctCount;
						// For "elephant" (length 8) each found position adds 100 / 8 = 12, so 'e'
						// adds 24; the position that completes the word adds another 100.
						score += (100 / secretWord.length());
						if (correctCount >= secretWord.length()) {
							score += 100;
						}
						if (score > hiscore) {
							hiscore = score;
						}
					}
				}
				// A letter with no match adds one gallows stage and takes 10 points, so score can
				// go below zero.
				if (letterStates[hoverLetter] < 0) {
					++wrongCount;
					score -= 10;
				}
				break;
			}
		}
		return true;
	}

	private synchronized void newGame() {
		// When the random index repeats the previous word, the next index is taken, wrapping at
		// the end, so a list of two or more words never gives the same word twice in a row.
		int i = (int) (Math.random() * words.size());
		if (wordIndex != i) {
			wordIndex = i;
		} else {
			wordIndex = (i + 1) % words.size();
		}
		secretWord = (String) words.elementAt(wordIndex);
		slotStates = null;
		slotStates = new int[secretWord.length()];
		slotRects = null;
		slotRects = new java.awt.Rectangle[secretWord.length()];
		// Centres the slots within an 11-cell width: a length of 8 gives 20 + (75 + 9) / 2 = 62;
		// words longer than 11 letters start left of x = 20.
		int xOffset = 20 + ((11 - secretWord.length()) * cellSize + (11 - secretWord.length()) * 3) / 2;
		int yOffset = 25;
		for (i = 0; i < secretWord.length(); i++) {
			slotRects[i] = new java.awt.Rectangle(xOffset, yOffset, cellSize, cellSize);
			xOffset += cellSize + 3;
			slotStates[i] = -1;
		}
		// Resets letters, counts and score for the new round; hiscore is kept across rounds.
		for (i = 0; i < 26; i++) {
			letterStates[i] = 0;
		}
		wrongCount = 0;
		correctCount = 0;
		score = 0;
		revealed = false;
	}

	public final synchronized void paint(java.awt.Graphics g) {
		int row, col;
		// The buffer is created lazily because stop discards it.
		if (offscreenGraphics == null) {
			offscreenImage = createImage(width, height);
			offscreenGraphics = offscreenImage.getGraphics();
		}
		if (!resourcesLoaded) {
			return;
		}
		// While the timeout is active, the game is replaced by four centred lines on black.
		if (timeoutCountdown > 0) {
			offscreenGraphics.setColor(java.awt.Color.black);
			offscreenGraphics.fillRect(0, 0, width, height);
			offscreenGraphics.setColor(java.awt.Color.white);
			String[] timeoutMessage = {
					"\"Hangman\"",
					"by", "www.applet-vendor.example", "Unregistered timeout: " + timeoutCountdown};
			// Lines are spaced 16 pixels after the title, 13 after the second line and 20 after
			// the third, and the last line is drawn in yellow.
			int y = height / 2 - 30;
			for (int i = 0; i < 4; i++) {
				if (i == 0) {
					offscreenGraphics.setFont(new java.awt.Font("Helvetica", java.awt.Font.BOLD, 14));
				} else {
					offscreenGraphics.setFont(new java.awt.Font("Helvetica", java.awt.Font.BOLD, 11));
				}
				int x = (width - offscreenGraphics.getFontMetrics().stringWidth(timeoutMessage[i])) / 2;
				offscreenGraphics.drawString(timeoutMessage[i], x, y);
				if (i == 0) {
					y += 16;
				} else if (i == 2) {
					offscreenGraphics.setColor(java.awt.Color.yellow);
					y += 20;
				} else {
					y += 13;
				}
			}
			g.drawImage(offscreenImage, 0, 0, this);
			return;
		}

		if (backgroundImage != null) {
			// Tiles the background image by its own size across the whole panel.
			for (row = 0; row < height; row += backgroundImage.getHeight(this)) {
				for (col = 0; col < width; col += backgroundImage.getWidth(this)) {
					offscreenGraphics.drawImage(backgroundImage, col, row, this);
				}
			}
		} else {
			offscreenGraphics.setColor(panelBackground);
			offscreenGraphics.fillRect(0, 0, width, height);
		}
		offscreenGraphics.setFont(font);
		offscreenGraphics.setColor(textColor);
		// The tile colour follows letterStates; the hovered letter gets a red outline and the
		// others use textColor.
		for (int i = 0; i < 26; i++) {
			if (letterStates[i] > 0) {
				offscreenGraphics.drawImage(correctTileImage, letterRects[i].x, letterRects[i].y, this);
			} else if (letterStates[i] < 0) {
				offscreenGraphics.drawImage(wrongTileImage, letterRects[i].x, letterRects[i].y, this);
			} else {
				offscreenGraphics.drawImage(blankTileImage, letterRects[i].x, letterRects[i].y, this);
			}
			if (hoverLetter == i) {
				offscreenGraphics.setColor(java.awt.Color.red);
			} else {
				offscreenGraphics.setColor(textColor);
			}
			offscreenGraphics.drawRect(letterRects[i].x, letterRects[i].y, cellSize, cellSize);
			char l = (char) ('a' + i);
			int sw = offscreenGraphics.getFontMetrics().stringWidth("" + l);
			int sh = offscreenGraphics.getFontMetrics().getHeight();
			int de = offscreenGraphics.getFontMetrics().getDescent();
			// Centres the glyph in its cell from the font's string width, height and descent.
			offscreenGraphics.drawString("" + l, letterRects[i].x + (cellSize - sw) / 2 + 1, letterRects[i].y + cellSize +
					3 - (cellSize - sh + de) / 2 - 4);
		}
		offscreenGraphics.setColor(highlightColor);
		for (int i = 0; i < secretWord.length(); i++) {
			offscreenGraphics.drawImage(slotImage, slotRects[i].x, slotRects[i].y, this);
			offscreenGraphics.drawRect(slotRects[i].x, slotRects[i].y, cellSize, cellSize);
			// A slot shows its letter once found, or every slot does once the round is revealed.
			if (revealed || slotStates[i] > 0) {
				char c = secretWord.charAt(i);
				int sw = offscreenGraphics.getFontMetrics().stringWidth("" + c);
				int sh = offscreenGraphics.getFontMetrics().getHeight();
				int de = offscreenGraphics.getFontMetrics().getDescent();
				offscreenGraphics.drawString("" + c, slotRects[i].x + (cellSize - sw) / 2 + 1, slotRects[i].y + cellSize + 3 - (cellSize - sh + de) / 2 - 4);
			}
		}
		// The gallows sits right of an 11-cell-wide area: gx = 20 + 11 * 28 = 328.
		int gx = 20 + 11 * (cellSize + 3);
		int gy = 15;
		offscreenGraphics.drawImage(gallowsImage, gx - 3, gy - 3, this);
		offscreenGraphics.setColor(wrongColor);
		// Each further wrong guess draws one more part: base, post and beam, head, arms, body and
		// legs.
		if (wrongCount > 0) {
			offscreenGraphics.drawLine(gx, gy + 2 * cellSize - 5, gx + 2 * cellSize + 3, gy + 2 * cellSize - 5);
		}
		if (wrongCount > 1) {
			offscreenGraphics.drawLine(gx + 2 * cellSize - 5, gy, gx + 2 * cellSize - 5, gy + 2 * cellSize - 5);
			offscreenGraphics.drawLine(gx + cellSize - 5, gy, gx + 2 * cellSize - 5, gy);
			offscreenGraphics.drawLine(gx + cellSize - 5, gy, gx + cellSize - 5, gy + 5);
		}
		if (wrongCount > 2) {
			offscreenGraphics.drawOval(gx + cellSize - 10, gy + 5, 10, 10);
		}
		if (wrongCount > 3) {
			offscreenGraphics.drawLine(gx + cellSize - 5, gy + 15, gx + cellSize - 15, gy + 15 + 8);
		}
		if (wrongCount > 4) {
			offscreenGraphics.drawLine(gx + cellSize - 5, gy + 15, gx + cellSize + 5, gy + 15 + 8);
		}
		if (wrongCount > 5) {
			offscreenGraphics.drawLine(gx + cellSize - 5, gy + 15, gx + cellSize - 5, gy + 30);
		}
		if (wrongCount > 6) {
			offscreenGraphics.drawLine(gx + cellSize - 5, gy + 30, gx + cellSize - 15, gy + 30 + 8);
		}
		// The eighth wrong guess ends the round; this is set while painting, so the round only
		// counts as ended after a paint has run.
		if (wrongCount > 7) {
			offscreenGraphics.drawLine(gx + cellSize - 5, gy + 30, gx + cellSize + 5, gy + 30 + 8);
			revealed = true;
		}
		if (correctCount >= secretWord.length()) {
			revealed = true;
		}
		if (revealed) {
			// The win message is shown only when every letter was found; otherwise the lose
			// message is used.
			String msg = loseMessage;
			if (correctCount >= secretWord.length()) {
				msg = winMessage;
			}
			offscreenGraphics.setFont(new java.awt.Font("Helvetica", java.awt.Font.BOLD, 40));
			int sw = offscreenGraphics.getFontMetrics().stringWidth(msg);
			int sx = (width - sw) / 2;
			int sy = height / 2;
			offscreenGraphics.setColor(java.awt.Color.red);
			// Four copies offset by one pixel in red form an outline behind the white text drawn
			// last.
			offscreenGraphics.drawString(msg, sx, sy - 1);
			offscreenGraphics.drawString(msg, sx, sy + 1);
			offscreenGraphics.drawString(msg, sx - 1, sy);
			offscreenGraphics.drawString(msg, sx + 1, sy);
			offscreenGraphics.setColor(java.awt.Color.white);
			offscreenGraphics.drawString(msg, sx, sy);
		}
		offscreenGraphics.setColor(buttonForeground);
		offscreenGraphics.setFont(new java.awt.Font("Helvetica", java.awt.Font.BOLD, 11));
		offscreenGraphics.setColor(buttonBackground);
		offscreenGraphics.fillRoundRect(newButtonRect.x, newButtonRect.y, newButtonRect.width, newButtonRect.height, 10, 10);
		if (hoverButton > 0) {
			offscreenGraphics.setColor(java.awt.Color.red);
		} else {
			offscreenGraphics.setColor(buttonForeground);
		}
		offscreenGraphics.drawRoundRect(newButtonRect.x, newButtonRect.y, newButtonRect.width, newButtonRect.height, 10, 10);
		offscreenGraphics.drawString("New", newButtonRect.x + (newButtonRect.width -
				offscreenGraphics.getFontMetrics().stringWidth("New")) / 2, newButtonRect.y + newButtonRect.height /
						2 + 5);
		offscreenGraphics.setColor(panelForeground);
		// A 3×3 grid of one-pixel offsets in panelForeground outlines the white score text.
		for (int i = -1; i <= 1; i++) {
			for (int j = -1; j <= 1; j++) {
				offscreenGraphics.drawString("HISCORE: " + hiscore, 50 + i, 155 + j);
			}
		}
		offscreenGraphics.setColor(java.awt.Color.white);
		offscreenGraphics.drawString("HISCORE: " + hiscore, 50, 155);
		offscreenGraphics.setColor(panelForeground);
		for (int i = -1; i <= 1; i++) {
			for (int j = -1; j <= 1; j++) {
				offscreenGraphics.drawString("SCORE: " + score, 170 + i, 155 + j);
			}
		}
		offscreenGraphics.setColor(java.awt.Color.white);
		offscreenGraphics.drawString("SCORE: " + score, 170, 155);

		// The footer appears only for an unregistered copy while the pointer is over the applet,
		// inset from the bottom-right corner by footerShift.
		if (!registered && mouseInside) {
			offscreenGraphics.setFont(new java.awt.Font("Helvetica", java.awt.Font.BOLD, 11));
			String copy = "Hangman (C) applet-vendor.example 2005";
			int cpx = width - offscreenGraphics.getFontMetrics().stringWidth(copy) - 3 - footerShift;
			int cpy = height - 3 - footerShift;
			offscreenGraphics.setColor(java.awt.Color.blue);
			offscreenGraphics.drawString(copy, cpx, cpy - 1);
			offscreenGraphics.drawString(copy, cpx, cpy + 1);
			offscreenGraphics.drawString(copy, cpx - 1, cpy);
			offscreenGraphics.drawString(copy, cpx + 1, cpy);
			offscreenGraphics.setColor(java.awt.Color.cyan);
			offscreenGraphics.drawString(copy, cpx, cpy);
		}
		g.drawImage(offscreenImage, 0, 0, this);
	}

	private void waitForImage(int id) {
		// checkID with true starts loading and is polled every 20 ms; it also reports done when
		// the load failed, which run then checks with isErrorID.
		while (!mediaTracker.checkID(id, true)) {
			try {
				Thread.sleep(20);
			} catch (Exception ex) {
			}
		}
	}

	
	/**
	 * Reports the size read in init.
	 */
	public final java.awt.Dimension preferredSize() {
		return new java.awt.Dimension(width, height);
	}
}
