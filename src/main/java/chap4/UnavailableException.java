/*
 * Checked exception carrying the quantity still available when a purchase asks for more.
 */
package chap4;

public class UnavailableException extends Exception {
	private int limit;
	public UnavailableException(int max){
		this.limit = max;
	}
	
	public int getLimit() {
		return limit;
	}
}
