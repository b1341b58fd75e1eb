/**
 * Sets valid from a key string, a numeric key and the host of the applet's document base. The
 * key's first letter minus its final digit can raise how many trailing domain levels of the host
 * are read, and that final digit also locates three digits compared with regKey. Another three
 * digits near the end must equal regKey times a checksum of the host's characters plus 444, modulo
 * 1000.
 */
final class RegistrationCheck {
	int productId = 4;
	boolean valid = false;
	int lastDigit, checksum = 0, dotCount = 0, maxDomainLevels = 2, licenseNumber = 999999, licenseCheck =
			444;
	String hostName = "", keyText = "";

	RegistrationCheck(java.applet.Applet applet, int regKey, String keyStr) {
		keyStr.trim();
		keyStr.toUpperCase();
		// The final character is read as a digit and used as the start offset of the three-digit
		// number below.
		lastDigit = keyStr.charAt(keyStr.length() - 1) - '0';
		if (keyStr.charAt(0) - 'A' > lastDigit) {
			maxDomainLevels = (keyStr.charAt(0) - 'A' - lastDigit);
		}
		hostName = applet.getDocumentBase().getHost().toUpperCase();
		System.out.println("ID = " + productId + ", HostName = '" + hostName + "' (" +
				maxDomainLevels + ")");
		if (keyText.length() > 0 && keyText.length() == keyStr.length() + 3) {
			valid = true;
			String rot = keyStr + "" + regKey;
			for (int i = keyText.length() - 1; i >= 0; i--) {
				if (keyText.charAt(i) != rot.charAt(keyText.length() - 1 - i)) {
					valid = false;
					i = -1;
				}
			}
		} else if (lastDigit + 4 < keyStr.length()) {
			licenseNumber = new Integer(keyStr.substring(lastDigit, lastDigit + 3)).intValue();
			licenseCheck = new Integer(keyStr.substring(keyStr.length() - 4, keyStr.length() -
					1)).intValue();
			// sum the characters of the last domain levels of the host name
			if (hostName.length() > 0) {
				// Scans the host from its end; letters add 10 to 35 and digits their face value,
				// and the scan stops at the maxDomainLevels-th dot, so "AB.C" with two levels sums
				// C, B and A to 12 + 11 + 10 = 33.
				for (int i = hostName.length() - 1; i >= 0; i--) {
					if (hostName.charAt(i) == '.') {
						++dotCount;
						if (dotCount >= maxDomainLevels) {
							i = -1;
						}
					} else if (dotCount < maxDomainLevels && hostName.charAt(i) >= 'A' && hostName.charAt(i) <=
							'Z') {
						checksum += hostName.charAt(i) - 'A' + 10;
					} else if (dotCount < maxDomainLevels && hostName.charAt(i) >= '0' && hostName.charAt(i) <=
							'9') {
						checksum += hostName.charAt(i) - '0';
					}

				}
			} else {
				licenseCheck = 444;
			}
			if (licenseNumber == regKey && licenseCheck ==
					(regKey * checksum + 444) % 1000) {
				valid = true;
			}
		}
	}
}
