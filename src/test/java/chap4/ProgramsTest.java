package chap4;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class ProgramsTest {
	private static final String TABLE = " Product\t|\tQty\t|\t Price\n---------------------------------------------------\n"
			+ " Core Java\t|\t12\t|\t 49.99\n Effective Java\t|\t25\t|\t 44.95\n Java Puzzlers\t|\t8\t|\t 29.5\n\n";
	
	// Runs a program and returns what it printed, to System.out and System.err alike.
	private String run(Runnable program) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		System.setErr(System.out);
		try {
			program.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return bytes.toString();
	}
	
	@Test
	public void catalogMain() {
		assertEquals("Found:  Core Java\t|\t12\t|\t 49.99\n\nAvalaible quantity: 12\nNEGATIVE QUANTITY: -9\n" + TABLE, run(() -> Catalog.main(new String[0])));
	}
	
	@Test
	public void demoMain() {
		assertEquals(TABLE, run(() -> Demo.main(new String[0])));
	}
}
