/*
 * Tests the Hangman applet by hosting it in a real AWT frame and driving it through its own mouse
 * handlers. Before each test, startApplet fills the Host stub with parameters, shows the frame,
 * then calls init() and run(). The test then reads the applet's fields directly: tile rectangles,
 * slot and letter states, score, hiscore and hover indexes. Host collects status lines and
 * showDocument requests so the tests can assert on them. Each test gets a fresh applet, and
 * closeFrame disposes its frame.
 */
import static org.junit.Assert.*;

/**
 * Drives the applet as its host does: parameters from a stub, a shown frame, init(), run() (called
 * here with no runner thread, so it only loads the background) and the mouse handlers.
 */
public class HangmanTest {
	/**
	 * The status text the applet is expected to show when the mouse leaves it while unregistered.
	 */
	static final String COPYRIGHT = "Hangman (C) applet-vendor.example 2005";
	java.awt.Frame frame;
	Hangman applet;
	Host host = new Host();

	/** The host's side of the applet: hands the parameters, records status lines and showDocument. */
	static class Host implements java.applet.AppletStub, java.applet.AppletContext {
		java.util.Map<String, String> params = new java.util.HashMap<String, String>();
		java.util.List<String> statuses = new java.util.ArrayList<String>();
		java.util.List<String> documents = new java.util.ArrayList<String>();
		/**
		 * Serves as both document base and code base, so every relative resource parameter is
		 * resolved against it.
		 */
		java.net.URL base;

		public boolean isActive() { return true; }
		public java.net.URL getDocumentBase() { return base; }
		public java.net.URL getCodeBase() { return base; }
		public String getParameter(String name) { return params.get(name); }
		public java.applet.AppletContext getAppletContext() { return this; }
		public void appletResize(int width, int height) { }
		public java.applet.AudioClip getAudioClip(java.net.URL url) { return null; }
		public java.awt.Image getImage(java.net.URL url) { return java.awt.Toolkit.getDefaultToolkit().getImage(url); }
		public java.applet.Applet getApplet(String name) { return null; }
		public java.util.Enumeration<java.applet.Applet> getApplets() { return java.util.Collections.emptyEnumeration(); }
		public void showDocument(java.net.URL url) { showDocument(url, null); }
		/**
		 * Records each request as the URL and target joined by a space, so the tests compare plain
		 * strings.
		 */
		public void showDocument(java.net.URL url, String target) { documents.add(url + " " + target); }
		public void showStatus(String status) { statuses.add(status); }
		public void setStream(String key, java.io.InputStream stream) { }
		public java.io.InputStream getStream(String key) { return null; }
		public java.util.Iterator<String> getStreamKeys() { return null; }
	}

	@org.junit.Before
	public void startApplet() throws Exception {
		// The test resources directory; the background parameter climbs from here into the main
		// web folder.
		host.base = new java.io.File("src/test/resources/").toURI().toURL();
		// Flat name/value pairs; colours are space-separated integer triples, and an UNREGISTERED
		// regcode leaves registered false.
		String[] params = {"loading", "1", "bgimage", "../../main/web/background.png", "panelbg", "200 216 232",
				"panelfg", "0 0 96", "buttonbg", "255 255 200", "buttonfg", "0 0 0", "WinText", "Won",
				"LoseText", "Lost", "keyfile", "words.txt", "regcode", "UNREGISTERED"};
		for (int i = 0; i < params.length; i += 2) {
			host.params.put(params[i], params[i + 1]);
		}
		applet = new Hangman();
		applet.setStub(host);
		frame = new java.awt.Frame();
		frame.setLayout(null);
		frame.add(applet);
		// The 400x170 size fixes the tile layout: 13 tiles per row on a 28-pixel step from x 20,
		// so 'm' at index 12 sits at 20 + 12*28 = 356, and 'n' wraps to x 20 one row lower at y 75
		// + 28 = 103.
		applet.setBounds(0, 0, 400, 170);
		frame.setSize(400, 170);
		// The frame is shown before init(), so the applet has a real graphics context for painting
		// and offscreen images.
		frame.setVisible(true);
		applet.init();
		applet.run();
	}

	@org.junit.After
	public void closeFrame() {
		frame.dispose();
	}

	void click(char letter) {
		// Tiles are indexed by letter - 'a', and the click lands in the tile's centre so it hits
		// regardless of borders.
		java.awt.Rectangle r = applet.letterRects[letter - 'a'];
		// The event argument is null because the handler is only given the coordinates.
		applet.mouseDown(null, r.x + r.width / 2, r.y + r.height / 2);
	}

	void clickNew() {
		// Five pixels inside the New button's top-left corner, which is enough to count as a hit.
		applet.mouseDown(null, applet.newButtonRect.x + 5, applet.newButtonRect.y + 5);
	}

	@org.junit.Test
	public void initLoadsTheWordListLaysOutTheTilesAndStartsARound() {
		assertEquals(java.util.Arrays.asList("kiwi", "banana"), new java.util.ArrayList<Object>(applet.words));
		assertEquals(new java.awt.Rectangle(356, 75, 25, 25), applet.letterRects['m' - 'a']);
		assertEquals(new java.awt.Rectangle(20, 103, 25, 25), applet.letterRects['n' - 'a']);
		assertEquals(new java.awt.Rectangle(48, 103, 25, 25), applet.letterRects['o' - 'a']);
		assertTrue(applet.words.contains(applet.secretWord));
		for (int slot : applet.slotStates) {
			assertEquals(-1, slot);
		}
		assertEquals(32, applet.backgroundImage.getWidth(null));
	}

	@org.junit.Test(timeout = 10000)
	public void aBackgroundThatFailsToLoadLeavesThePlainPanel() {
		// Clearing resourcesLoaded makes run() try the load again, this time with a name that does
		// not exist.
		applet.backgroundImageName = "missing.png";
		applet.resourcesLoaded = false;
		applet.run();
		applet.paint(applet.getGraphics());
		// Pixel (5,5) matching the panel colour shows that the plain panel was drawn with no
		// background over it.
		assertEquals(applet.panelBackground.getRGB(), ((java.awt.image.BufferedImage) applet.offscreenImage).getRGB(5, 5));
	}

	@org.junit.Test
	public void aCorrectLetterFillsEveryMatchingSlotAndScoresEach() {
		String word = applet.secretWord;
		// Kiwi has 4 slots and banana has 6, so at 100 / length points per slot one click scores
		// 2*25 = 50 or 3*16 = 48.
		char letter = word.charAt(1); // 'i' of kiwi and 'a' of banana both repeat
		click(letter);
		int matches = 0;
		for (int j = 0; j < word.length(); j++) {
			assertEquals(word.charAt(j) == letter ? 1 : -1, applet.slotStates[j]);
			matches += word.charAt(j) == letter ? 1 : 0;
		}
		assertTrue(matches > 1);
		assertEquals(1, applet.letterStates[letter - 'a']);
		assertEquals(matches * (100 / word.length()), applet.score);
		assertEquals(applet.score, applet.hiscore);
	}

	@org.junit.Test
	public void aWrongLetterCountsAndCostsTen() {
		click('z');
		assertEquals(-1, applet.letterStates['z' - 'a']);
		assertEquals(1, applet.wrongCount);
		assertEquals(-10, applet.score);
		assertEquals(0, applet.hiscore);
	}

	@org.junit.Test
	public void theLastSlotWinsTheBonusAndEndsTheRound() {
		String word = applet.secretWord;
		for (char letter : word.toCharArray()) {
			click(letter);
		}
		// Clicking a repeated letter again adds nothing, so kiwi scores 4*25 + 100 = 200.
		assertEquals(word.length() * (100 / word.length()) + 100, applet.score);
		applet.paint(applet.getGraphics());
		assertTrue(applet.revealed);
		// Once the round is revealed, letter clicks are ignored and neither a letter state nor the
		// wrong count changes.
		click('z');
		assertEquals(0, applet.letterStates['z' - 'a']);
		assertEquals(0, applet.wrongCount);
	}

	@org.junit.Test
	public void theEighthWrongLetterLoses() {
		// None of these seven letters occurs in either word, so each one counts as a miss.
		for (char letter : "cdefghj".toCharArray()) {
			click(letter);
		}
		applet.paint(applet.getGraphics());
		assertFalse(applet.revealed);
		click('l');
		assertEquals(8, applet.wrongCount);
		applet.paint(applet.getGraphics());
		assertTrue(applet.revealed);
	}

	@org.junit.Test
	public void newStartsAnotherWordAndKeepsTheHiscore() {
		String first = applet.secretWord;
		click(first.charAt(1));
		click('z');
		int hiscore = applet.hiscore;
		clickNew();
		// With only two words in the list, a new round must pick the word that was not just
		// played.
		assertNotEquals(first, applet.secretWord);
		assertEquals(applet.secretWord.length(), applet.slotStates.length);
		assertEquals(0, applet.letterStates[first.charAt(1) - 'a']);
		assertEquals(0, applet.wrongCount);
		assertEquals(0, applet.score);
		assertEquals(hiscore, applet.hiscore);
		// The stop/start cycle followed by New must still leave the slot array sized to the
		// current word.
		applet.stop();
		applet.start();
		clickNew();
		applet.stop();
		assertEquals(applet.secretWord.length(), applet.slotStates.length);
	}

	@org.junit.Test
	public void hoverHighlightsUnguessedLettersAndNewOnly() {
		java.awt.Rectangle a = applet.letterRects[0], z = applet.letterRects[25];
		applet.mouseMove(null, a.x + 1, a.y + 1);
		// hoverLetter holds the tile index, and hoverButton 1 marks the New button; both are -1
		// when nothing is hovered.
		assertEquals(0, applet.hoverLetter);
		assertEquals(-1, applet.hoverButton);
		applet.mouseMove(null, applet.newButtonRect.x + 5, applet.newButtonRect.y + 5);
		assertEquals(-1, applet.hoverLetter);
		assertEquals(1, applet.hoverButton);
		click('z');
		// A letter that has already been guessed gets no highlight, even with the pointer on its
		// tile.
		applet.mouseMove(null, z.x + 1, z.y + 1);
		assertEquals(-1, applet.hoverLetter);
	}

	@org.junit.Test
	public void aRefusedRegcodeLeavesTheGameUnregistered() {
		assertFalse(applet.registered);
		applet.mouseExit(null, 0, 0);
		assertEquals(COPYRIGHT, host.statuses.get(host.statuses.size() - 1));
	}

	@org.junit.Test
	public void aClickOnTheTimeoutScreenOnlyOpensThePricingPage() {
		String word = applet.secretWord;
		// A positive countdown puts the applet on its timeout screen.
		applet.timeoutCountdown = 5;
		click('z');
		clickNew();
		String pricing = "http://www.applet-vendor.example/pricing.html _blank";
		// Both clicks open the same page in a new window and leave the word, letters and score
		// unchanged.
		assertEquals(java.util.Arrays.asList(pricing, pricing), host.documents);
		assertEquals(word, applet.secretWord);
		assertEquals(0, applet.letterStates['z' - 'a']);
		assertEquals(0, applet.score);
	}

	@org.junit.Test
	public void colourParametersSplitOnSpacesOnly() {
		assertArrayEquals(new int[] {255, 128, 0}, applet.parseIntList("255 128 0"));
		assertEquals(0, applet.parseIntList("").length);
		// Only spaces separate values, so commas leave the whole string as one number that fails
		// to parse.
		assertThrows(NumberFormatException.class, () -> applet.parseIntList("255,128,0"));
	}

	@org.junit.Test
	public void aKeyForAnotherLicenseNumberIsRefused() {
		// The key here does not match the given license number, so the check marks it as not
		// valid.
		assertFalse(new RegistrationCheck(applet, 771, "12300").valid);
	}
}
