/*
 * Exercises Catalog on a two-product fixture rebuilt before every test: stock-limited buying,
 * validated registration, lookups that differ on duplicate names, and binary and text file round
 * trips.
 */
package chap4;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CatalogTest {
	private Catalog catalog;
	
	@BeforeEach
	public void setUp() {
		catalog = new Catalog();
		catalog.register("Core Java", 45.5, 10);
		catalog.register("Effective Java", 39.9, 3);
	}
	
	@Test
	public void buy() throws Exception {
		catalog.buy("Core Java", 4);
		assertEquals(6, catalog.find1("Core Java").getQuantity());
		catalog.buy("Effective Java", 3);
		assertEquals(0, catalog.find1("Effective Java").getQuantity());
		// Asking for 7 of the 6 left fails with the remaining stock as the limit and leaves the
		// quantity unchanged.
		UnavailableException e = assertThrows(UnavailableException.class, () -> catalog.buy("Core Java", 7));
		assertEquals(6, e.getLimit());
		assertEquals(6, catalog.find1("Core Java").getQuantity());
		String before = catalog.toString();
		// An unknown name is expected to change nothing rather than throw, so the whole listing
		// must match.
		catalog.buy("Java Cookbook", 1);
		assertEquals(before, catalog.toString());
	}
	
	@Test
	public void register() {
		assertEquals(2, catalog.size());
		assertEquals(39.9, catalog.get(1).getPrice());
		assertEquals("NEGATIVE QUANTITY: -1", assertThrows(AssertionError.class, () -> catalog.register("A", 1, -1)).getMessage());
		assertEquals("NEGATIVE PRICE: -2.0", assertThrows(AssertionError.class, () -> catalog.register("A", -2, 1)).getMessage());
		assertEquals("PRODUCT ALREADY EXIST: Core Java", assertThrows(AssertionError.class, () -> catalog.register("Core Java", 1, 1)).getMessage());
		// Each rejected registration must leave the catalog at two products.
		assertEquals(2, catalog.size());
	}
	
	@Test
	public void find() {
		Product first = catalog.find1("Core Java");
		// add skips the duplicate check, so index 2 now holds a second Core Java; find1 and find2
		// must return the first match and find3 the last.
		catalog.add(new Product("Core Java", 50, 1));
		assertSame(first, catalog.find1("Core Java"));
		assertSame(first, catalog.find2("Core Java"));
		assertSame(catalog.get(2), catalog.find3("Core Java"));
		assertNull(catalog.find1("None"));
		assertNull(catalog.find2("None"));
		assertNull(catalog.find3("None"));
	}
	
	@Test
	public void saveBinaryThenLoadBinary(@TempDir Path dir) throws Exception {
		String file = dir.resolve("catalog.ser").toString();
		catalog.saveBinary(file);
		Catalog loaded = new Catalog();
		loaded.register("Java Cookbook", 52.33, 9);
		// Loading appends to the existing entry instead of replacing it, so the saved products
		// land at indexes 1 and 2.
		loaded.loadBinary(file);
		assertEquals("Java Cookbook", loaded.get(0).getName());
		assertEquals(3, loaded.size());
		assertEquals(catalog.subList(0, 2).toString(), loaded.subList(1, 3).toString());
	}
	
	@Test
	public void saveThenLoad(@TempDir Path dir) throws Exception {
		String file = dir.resolve("catalog.csv").toString();
		// A name containing a comma checks that the text format round-trips such names.
		catalog.register("Head First Java, 3rd Edition", 40, 1);
		catalog.save(file);
		Catalog loaded = new Catalog();
		loaded.load(file);
		assertEquals(catalog.toString(), loaded.toString());
	}
}
