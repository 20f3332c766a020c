/*
 * Writes the text abc to the file named by the catalog.file property, replacing its earlier
 * contents, through a writer over a buffered byte stream.
 */
package chap4;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class DemoStream {

	public static void main(String[] args) {
		File file = new File(System.getProperty("catalog.file", "/home/student/eclipse-workspace/Course/catalog.csv"));
		try {
			FileOutputStream out = new FileOutputStream(file);
			BufferedOutputStream buff = new BufferedOutputStream(out);
			Writer writer = new OutputStreamWriter(buff);
			writer.write("abc");
			// Closing the writer flushes the buffered bytes and closes the streams beneath it.
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
