/*
 * Creates a catalog through its no-argument constructor, calls loadBinary by reflection after
 * looking it up by name and String parameter, then prints the catalog.
 */
package chap4;

import java.lang.reflect.Method;

public class Demo {

	public static void main(String[] args) {
		try {
			Class cl = Catalog.class;	
			Object cat = cl.getConstructor().newInstance();
			Method method = cl.getDeclaredMethod("loadBinary",Class.forName("java.lang.String"));
			method.invoke(cat, "bookstore.ser");
			System.out.println(cat);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
