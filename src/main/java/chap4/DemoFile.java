/*
 * Resolves the path from the catalog.file property, creates the file if it is absent, and prints
 * each plain entry in its directory.
 */
package chap4;

import java.io.File;

public class DemoFile {

	public static void main(String[] args) {
		try {
			// getAbsoluteFile keeps getParent from returning null for a bare file name.
			File file = new File(System.getProperty("catalog.file", "/home/student/eclipse-workspace/Course/catalog.csv")).getAbsoluteFile();
			if(!file.exists()) {
				file.createNewFile();
			}
			
			String [] files = new File(file.getParent()).list();
			for(String f : files) {
				File fichier = new File(file.getParent(), f);
				if(!fichier.isDirectory()) {
					System.out.println(fichier);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
