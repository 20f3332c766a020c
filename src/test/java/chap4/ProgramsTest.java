/*
 * Runs each chap4 program's main with console output captured and compares it with the expected
 * text. Programs that touch a file get its path through the catalog.file system property, which is
 * set only for that run and then put back.
 */
package chap4;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ProgramsTest {
	/**
	 * Expected product table; Catalog and Demo both print it last.
	 */
	private static final String TABLE = " Product\t|\tQty\t|\t Price\n---------------------------------------------------\n"
			+ " Core Java\t|\t12\t|\t 49.99\n Effective Java\t|\t25\t|\t 44.95\n Java Puzzlers\t|\t8\t|\t 29.5\n\n";
	
	// Runs a program and returns what it printed, to System.out and System.err alike.
	private String run(Runnable program) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		// Errors share the buffer, so their order relative to normal output is kept.
		System.setErr(System.out);
		try {
			program.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return bytes.toString();
	}
	
	// Runs a program with catalog.file naming the given file, then restores the property.
	private String run(Runnable program, Path file) {
		// setProperty returns the previous value, or null if there was none, and the finally block
		// restores it.
		String old = System.setProperty("catalog.file", file.toString());
		try {
			return run(program);
		} finally {
			if (old == null) System.clearProperty("catalog.file");
			else System.setProperty("catalog.file", old);
		}
	}
	
	@Test
	public void catalogMain() {
		assertEquals("Found:  Core Java\t|\t12\t|\t 49.99\n\nAvalaible quantity: 12\nNEGATIVE QUANTITY: -9\n" + TABLE, run(() -> Catalog.main(new String[0])));
	}
	
	@Test
	public void demoMain() {
		assertEquals(TABLE, run(() -> Demo.main(new String[0])));
	}
	
	@Test
	public void demoStreamMain(@TempDir Path dir) throws Exception {
		Path file = Files.writeString(dir.resolve("catalog.csv"), "old content");
		// DemoStream must print nothing and replace the file's old content with abc.
		assertEquals("", run(() -> DemoStream.main(new String[0]), file));
		assertEquals("abc", Files.readString(file));
	}
	
	@Test
	public void demoFileMain(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("catalog.csv"), other = Files.createFile(dir.resolve("other.txt"));
		Files.createDirectory(dir.resolve("subfolder"));
		String out = run(() -> DemoFile.main(new String[0]), file);
		assertTrue(Files.isRegularFile(file));
		// DemoFile must create the named file and print each regular file in its folder, one per
		// line, skipping the subfolder.
		assertEquals(Set.of(file.toString(), other.toString()), Set.of(out.split("\n")));
		// A relative path must come out in absolute form.
		out = run(() -> DemoFile.main(new String[0]), Path.of("pom.xml"));
		assertTrue(out.contains(Path.of("pom.xml").toAbsolutePath() + "\n"), out);
	}
}
