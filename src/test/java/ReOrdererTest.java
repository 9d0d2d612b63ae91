/*
 * Tests the ReOrder window by building it, finding its labels, buttons and text fields by their
 * text, filling the fields and clicking buttons in the order a user would. Each test writes its
 * own source.txt and source folders, and the output folder is emptied before each test. Asserts
 * then read the copied files from the output folder and the contents of source.txt. All frames are
 * disposed after each test, so each open() finds only the window that test created.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/*
 * Drives the real ReOrder window as a user does. Runs in Surefire's working directory under
 * target/, where each test lays out its own source.txt, source folders and E:\Output folder.
 */
class ReOrdererTest {

	/**
	 * Fixed folder that the copied files are checked in. Each test starts with it empty.
	 */
	private static final Path OUTPUT = Paths.get("E:\\Output");

	private JFrame frame;

	@BeforeEach
	void emptyOutput() throws IOException {
		// The folder is created on the first run so that listFiles has a directory to list.
		// Clearing it keeps checks such as c.png not existing from seeing copies left by earlier
		// tests.
		Files.createDirectories(OUTPUT);
		for (File f : OUTPUT.toFile().listFiles()) {
			Files.delete(f.toPath());
		}
	}

	@AfterEach
	void closeWindows() {
		// open() takes any displayable frame titled ReOrder, so windows from earlier tests must be
		// gone first.
		for (Frame f : Frame.getFrames()) {
			f.dispose();
		}
	}

	@Test
	void startEnterSourceAndCopyFromTypedSource() throws IOException {
		write("source.txt", "regular\n");
		write("typed/a.png", "typed a");
		write("typed/b.png", "typed b");
		open();
		assertEquals("ReOrder", frame.getTitle());
		assertNotNull(find("Word"));
		assertNotNull(find("Format"));
		// This only looks the button up. Together with the next two asserts, it checks the start
		// state: two text fields and no Make It Regular.
		button("Regular");
		assertEquals(2, textFields().size());
		assertNull(find("Make It Regular"));

		button("Enter Source").doClick();
		assertNotNull(find("Source"));
		button("Make It Regular");
		assertEquals(3, textFields().size());

		// c has no file: it prints a trace and the letters after it are still copied.
		type("acab", "png", "typed");
		// Word acab with format png and source typed expects a.png and b.png to be copied and no
		// c.png.
		button("RoOrder").doClick();
		assertEquals("typed a", read(OUTPUT.resolve("a.png")));
		assertEquals("typed b", read(OUTPUT.resolve("b.png")));
		assertFalse(Files.exists(OUTPUT.resolve("c.png")));
		// Unticked, source.txt is left alone.
		assertEquals("regular\n", read(Paths.get("source.txt")));
	}

	@Test
	void makeItRegularWritesSourceIntoSourceTxt() throws IOException {
		write("source.txt", "regular\n");
		write("typed/a.txt", "typed a");
		open();
		button("Enter Source").doClick();
		button("Make It Regular").doClick();
		type("a", "txt", "typed");
		button("RoOrder").doClick();
		// The text is written with no trailing newline, so the whole file equals the typed source.
		assertEquals("typed", read(Paths.get("source.txt")));
		assertEquals("typed a", read(OUTPUT.resolve("a.txt")));
	}

	@Test
	void regularCopiesFromFirstLineOfSourceTxtAndIgnoresSourceField() throws IOException {
		write("source.txt", "regular\ntyped\n");
		write("regular/a.txt", "regular a");
		write("typed/a.txt", "typed a");
		open();
		button("Enter Source").doClick();
		// Ticked before any copy has read the Source field: there is no typed source to save.
		button("Make It Regular").doClick();
		type("a", "txt", "typed");
		// The copy is then expected to come from the folder named on the first line, regular, not
		// from typed.
		button("Regular").doClick();
		button("RoOrder").doClick();
		assertEquals("regular a", read(OUTPUT.resolve("a.txt")));
		assertEquals("regular\ntyped\n", read(Paths.get("source.txt")));
	}

	@Test
	void regularWithEmptySourceTxtThrowsAndSourceFieldStaysInUse() throws IOException {
		write("source.txt", "");
		write("typed/a.txt", "typed a");
		open();
		button("Enter Source").doClick();
		type("a", "txt", "typed");
		// With source.txt empty, the test expects the click to throw NullPointerException and the
		// next copy to still use the Source field.
		assertThrows(NullPointerException.class, () -> button("Regular").doClick());
		button("RoOrder").doClick();
		assertEquals("typed a", read(OUTPUT.resolve("a.txt")));
	}

	private void open() throws IOException {
		// The object is not kept. The window is found afterwards among all frames by its title.
		new ReOrderer();
		for (Frame f : Frame.getFrames()) {
			if (f.isDisplayable() && "ReOrder".equals(f.getTitle())) {
				frame = (JFrame) f;
			}
		}
		assertNotNull(frame, "no ReOrder window");
	}

	/* Word, Format and Source are the window's text fields in the order they were added. */
	private void type(String word, String format, String source) {
		// The indexes assume Enter Source was clicked. With only two fields, get(2) throws
		// IndexOutOfBoundsException.
		List<JTextField> fields = textFields();
		fields.get(0).setText(word);
		fields.get(1).setText(format);
		fields.get(2).setText(source);
	}

	private List<JTextField> textFields() {
		List<JTextField> fields = new ArrayList<>();
		// Only direct children of the content pane are searched.
		for (Component c : frame.getContentPane().getComponents()) {
			if (c instanceof JTextField) {
				fields.add((JTextField) c);
			}
		}
		return fields;
	}

	private AbstractButton button(String text) {
		// A null result passes the cast and fails the assert. A matching label fails the cast with
		// ClassCastException.
		AbstractButton b = (AbstractButton) find(text);
		assertNotNull(b, "no button " + text);
		return b;
	}

	/* The label or button that shows this text, or null. */
	private Component find(String text) {
		for (Component c : frame.getContentPane().getComponents()) {
			// Here && binds tighter than ||, so each type check pairs with its own text check. The
			// first match in add order wins.
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())
					|| c instanceof JLabel && text.equals(((JLabel) c).getText())) {
				return c;
			}
		}
		return null;
	}

	private static void write(String path, String content) throws IOException {
		// The path is made absolute so that getParent is not null for a bare name such as
		// source.txt.
		Path p = Paths.get(path).toAbsolutePath();
		Files.createDirectories(p.getParent());
		Files.write(p, content.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(Path p) throws IOException {
		// The bytes are decoded as UTF-8 to match write.
		return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
	}
}
