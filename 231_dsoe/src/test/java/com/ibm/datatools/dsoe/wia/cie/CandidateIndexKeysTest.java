package com.ibm.datatools.dsoe.wia.cie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The keys of a candidate index the index expansion works on: read from the advisor's key rows
 * (here an H2 query shaped like them), appended to an index in key order without repeating a
 * column, and the index's key column numbers as the hex the advisor stores.
 */
public class CandidateIndexKeysTest
{
	private static List<CIEKey> keys(String rows) throws Exception
	{
		List<CIEKey> keys = new ArrayList<CIEKey>();
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:cie" + System.nanoTime()))
		{
			ResultSet rs = conn.createStatement().executeQuery(
					"SELECT * FROM (VALUES " + rows + ") AS K(KEY_LENGTH, KEY_COL_NO, KEY_NULLABLE, KEY_IS_VARY_LENGTH, KEY_COLUMN_ID, KEY_CARD)");
			while (rs.next())
				keys.add(new CIEKey(rs));
		}
		return keys;
	}

	@Test
	void keysAreAppendedOnceInOrder() throws Exception
	{
		CIEIndex index = new CIEIndex();
		index.setCreator("HR");
		index.setName("IX_CAND1");
		List<CIEKey> first = keys("(4, 2, 'N', 'N', 11, 50.0), (8, 5, 'Y', 'N', 12, 10.0)");
		assertTrue(index.appendKeys(first, 4000, false));
		assertEquals("00020005", index.getKeyColNos());

		// column 5 is a key already: only column 26 is added, as the third key
		List<CIEKey> more = keys("(8, 5, 'Y', 'N', 12, 10.0), (20, 26, 'N', 'Y', 13, 3.0)");
		assertTrue(index.appendKeys(more, 4000, false));
		assertEquals("0002000500" + "1a", index.getKeyColNos());
		assertEquals(3, index.getKeys().size());
		// nothing new
		assertFalse(index.appendKeys(keys("(4, 2, 'N', 'N', 11, 50.0)"), 4000, false));

		CIEIndex copy = index.clone();
		assertNotSame(index, copy);
		assertEquals(index.getKeyColNos(), copy.getKeyColNos());
		assertEquals("IX_CAND1", copy.getName());
	}

	@Test
	void aKeyAlreadyPresentDoesNotCountAgainstThePageSize() throws Exception
	{
		CIEIndex index = new CIEIndex();
		assertTrue(index.appendKeys(keys("(1500, 2, 'N', 'N', 11, 50.0)"), 4000, false));
		// column 2 is a key already; 1500 + 100 fits the 4000 page, so column 3 is added
		assertTrue(index.appendKeys(keys("(1500, 2, 'N', 'N', 11, 50.0), (100, 3, 'N', 'N', 12, 10.0)"), 4000, false));
		assertEquals("00020003", index.getKeyColNos());
		assertFalse("Y".equals(index.getTrimmed()));
	}

	@Test
	void keysCompareByWeightThenFilterFactorThenHigherCardinality() throws Exception
	{
		List<CIEKey> k = keys("(4, 2, 'N', 'N', 11, 50.0), (4, 3, 'N', 'N', 12, 10.0)");
		CIEKey a = k.get(0), b = k.get(1);
		a.setWeight(1);
		b.setWeight(1);
		a.setFilterFactor(0.1);
		b.setFilterFactor(0.1);
		// same weight and filter factor: the higher cardinality first
		assertTrue(a.compareTo(b) < 0);
		b.setWeight(0.5);
		assertTrue(b.compareTo(a) < 0);
	}
}
