/*
 * Wraps two created statements in an SQLCollectionFromOPM and walks its iterator. It checks the
 * size, the order of the statements and that the same objects come back. It also checks that a
 * null list yields an iterator with nothing to give.
 */
package com.ibm.datatools.dsoe.integration.opm.capture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;

/** Statements captured from the performance monitor handed to the tuning as an SQL collection. */
class SQLCollectionFromOPMTest {

	@Test
	void theCapturedStatementsAreIteratedInOrder() throws Exception {
		SQL a = SQLManager.create("SELECT 1 FROM SYSIBM.SYSDUMMY1", null);
		SQL b = SQLManager.create("SELECT 2 FROM SYSIBM.SYSDUMMY1", null);
		List<SQL> sqls = new ArrayList<SQL>();
		sqls.add(a);
		sqls.add(b);
		SQLCollectionFromOPM collection = new SQLCollectionFromOPM(sqls);
		assertEquals(2, collection.size());
		SQLIterator it = collection.iterator();
		List<SQL> seen = new ArrayList<SQL>();
		while (it.hasNext())
			seen.add(it.next());
		// assertSame shows the collection hands back the very objects it was given, not copies.
		assertSame(a, seen.get(0));
		assertSame(b, seen.get(1));
		// A null list is accepted and behaves as an empty collection.
		assertFalse(new SQLCollectionFromOPM(null).iterator().hasNext());
	}
}
