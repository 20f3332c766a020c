/*
 * Holds an ordered list of products with lookup, purchase and registration by name, and two
 * storage formats: one serialized object, or one comma-separated line per product. Lookups walk
 * the list in order and compare names with equals. Both loaders append to the current contents
 * rather than replacing them.
 */
package chap4;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class Catalog extends ArrayList<Product> implements Serializable{

	
	/**
	 * Builds a header row and a rule, then adds one line per product from its own toString.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer(" Product\t|\tQty\t|\t Price\n");
		buffer.append("---------------------------------------------------\n");
		Iterator i = this.iterator();
		while(i.hasNext()) {
			buffer.append(i.next().toString()+"\n");
		}
		return buffer.toString();
	}

	/**
	 * Acts on the first product whose name matches. If its quantity covers num, the purchase goes
	 * to that product; otherwise the exception reports the quantity on hand. If no name matches,
	 * the method returns and nothing changes.
	 */
	public void buy(String pName, int num) throws UnavailableException {
		for (Product p : this) {
			if (p.getName().equals(pName)) {
				if (p.getQuantity() >= num) {
					p.buy(num);
					return;
				} else {
					throw new UnavailableException(p.getQuantity());
				}
			}
		}
		
	}
	
	public boolean hasProduct(String name) {
		for(Product p : this) {
			if(p.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}
	
	public void register(String name,double price,int quantity) {
		// These checks run only when assertions are enabled with -ea; a failed one throws
		// AssertionError with the message built here.
		assert quantity > 0: "NEGATIVE QUANTITY: "+quantity;
		assert price > 0: "NEGATIVE PRICE: "+price;
		assert !hasProduct(name): "PRODUCT ALREADY EXIST: "+name;
		
		add(new Product(name,price,quantity));
		
	}
	
	/**
	 * Returns the first product with that name, or null if none matches; find2 gives the same
	 * result by breaking out of the loop.
	 */
	public Product find1(String name) {
		  Iterator iter = iterator();
		  while (iter.hasNext()) {
		    Product product = (Product) iter.next();
		    if (product.getName().equals(name)) return product;
		  }
		  return null;
		}
	
	public Product find2(String name) {
	  Product product = null;
	  Iterator iter = iterator();
	  while (iter.hasNext()) {
	    Product prod = (Product) iter.next();
	    if (prod.getName().equals(name)) {
	      product = prod;
	      break;
	    }
	  }
	  return product;
	}

	// Returns the last matching product
	public Product find3(String name) {
	  Product product = null;
	  for (Iterator iter = iterator(); iter.hasNext(); ) {
	    Product prod = (Product) iter.next();
	    if (prod.getName().equals(name)) {
	      product = prod;
	    }
	  }
	  return product;
	}
	
	public void saveBinary(String file) throws Exception {
		ObjectOutputStream stream = new ObjectOutputStream(new FileOutputStream(file));
		stream.writeObject(this);
		stream.close();
	}
	
	public void loadBinary(String file) throws Exception {
		try(FileInputStream in = new FileInputStream(file); ObjectInputStream stream = new ObjectInputStream(in)) {
			Catalog cat = (Catalog) stream.readObject();
			for(Product p : cat){
				add(p);
			}
		}
	}
	
	public void save(String file) throws IOException {
		try(FileWriter writer = new FileWriter(file)) {
			for(Product p: this) {
				// No quoting: load splits each line at its last two commas, so a name may hold commas.
				writer.write(p.getName()+","+p.getPrice()+","+p.getQuantity()+"\n");
			}
		}
	}
	
	public void load(String file) throws IOException {
		try(BufferedReader reader = new BufferedReader(new FileReader(file))){
			while(reader.ready()) {
				// For example, "Core Java, 2nd ed,45.5,3" splits into the name "Core Java, 2nd
				// ed", the price 45.5 and the quantity 3.
				String data[] = reader.readLine().split(",(?=[^,]*(,[^,]*)?$)");
				add(new Product(data[0],Double.parseDouble(data[1]),Integer.parseInt(data[2])));
			}
		}
	}
	
	/**
	 * Each step catches its own failure, so a missing file still lets the remaining steps run on
	 * an empty catalog.
	 */
	public static void main(String[] args) {
		Catalog catalog = new Catalog();
		try {
			catalog.loadBinary("bookstore.ser");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		System.out.println("Found: "+catalog.find3("Core Java")+"\n");
		try {
			catalog.buy("Core Java", 30);
		} catch (UnavailableException e) {
			System.out.println("Avalaible quantity: "+e.getLimit());
		}
		
		try {
			catalog.register("Java Cookbook", 52.33, -9);
		}catch(AssertionError e) {
			System.out.println(e.getMessage());
		}
		
		System.out.println(catalog);
	}

}
