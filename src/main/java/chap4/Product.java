/*
 * Serializable record of a product's name, unit price and stock quantity, where buying lowers the
 * stock.
 */
package chap4;

import java.io.Serializable;

public class Product implements Serializable {
	private String name;
	private double price;
	private int quantity;
	
	public Product(String name, double price, int quantity) {
		this.name = name;
		this.price = price;
		this.quantity = quantity;
	}
	
	public String getName() {
		return name;
	}
	
	public double getPrice() {
		return price;
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public void buy(int num) {
		quantity -= num;
	}
	
	/**
	 * Formats a table row such as " Core Java\t|\t12\t|\t 49.99".
	 */
	public String toString() {
		return " "+name+"\t|\t"+quantity+"\t|\t "+price;
	}
}
