package chap4;

import java.io.File;

public class DemoFile {

	public static void main(String[] args) {
		try {
			File file = new File("/home/student/eclipse-workspace/Course/catalog.csv");
			if(!file.exists()) {
				file.createNewFile();
			}
			
			// list() returns bare names, so the File objects below resolve against the working
			// directory, not this parent.
			String [] files = (new File((file.getParent()))).list();
			for(String f : files) {
				File fichier = new File(f);
				if(!fichier.isDirectory()) {
					System.out.println(fichier);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
