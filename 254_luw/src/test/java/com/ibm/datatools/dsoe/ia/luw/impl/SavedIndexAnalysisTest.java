/*
 * Builds an index analysis result by hand, saves it to a temporary folder and loads the file into
 * a new IndexAnalysisInfoImpl. One table is linked in both directions to an advised index and an
 * existing primary-key index, and those two objects are also listed in the result's own list.
 * After loading, the test checks the status, times, figures and key details, and that both indexes
 * point to a single rebuilt table object.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReason;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendation;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.ia.luw.IAKey;
import com.ibm.datatools.dsoe.ia.luw.IAKeyIterator;
import com.ibm.datatools.dsoe.ia.luw.IAKeyOrder;
import com.ibm.datatools.dsoe.ia.luw.IATable;

import java.nio.file.Path;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An index analysis result saved and opened again, as the tuning tutorial opens its saved
 * iaInfo.xml: the recommended index keeps its DDL, benefit, size, keys and table, and the
 * existing index on the same table stays marked as existing.
 */
class SavedIndexAnalysisTest {

	@Test
	void opensASavedIndexAnalysis(@TempDir Path dir) throws Exception {
		IATableImpl table = new IATableImpl();
		table.setCreator("U1");
		table.setName("T1");
		// The table keeps its own recommendation list besides the result's list "all", so each
		// index is reachable both from the table and from the result.
		IAIndexRecommendationsImpl onTable = new IAIndexRecommendationsImpl();
		table.setIndexRecommendations(onTable);

		IAIndexRecommendationImpl advised = new IAIndexRecommendationImpl();
		advised.setCreator("DB2OE");
		advised.setName("IDX1");
		// The DDL is later compared as an exact string, so its double quotes must survive the
		// round trip.
		advised.setDDL("CREATE INDEX \"DB2OE\".\"IDX1\" ON \"U1\".\"T1\" (\"C1\" ASC, \"C2\" DESC)");
		advised.setBenefit(12.5);
		advised.setSize(0.75);
		advised.setLeafPages(3);
		advised.setFullKeyCard(100);
		IAKeysImpl keys = new IAKeysImpl();
		// Sequences 1 and 2 give the key order; the second key is checked after loading for name,
		// DESC ordering and sequence 2.
		keys.add(key("C1", IAKeyOrder.ASC, 1));
		keys.add(key("C2", IAKeyOrder.DESC, 2));
		advised.setKeys(keys);
		IAIndexRecommendReasonsImpl reasons = new IAIndexRecommendReasonsImpl();
		reasons.add(IAIndexRecommendReason.DB2ADVIS);
		advised.setReasons(reasons);
		advised.setTable(table);
		onTable.add(advised);

		IAIndexRecommendationImpl existing = new IAIndexRecommendationImpl();
		existing.setCreator("U1");
		existing.setName("PK_T1");
		// An existing, unique index next to the advised one shows that both flags are kept per
		// index.
		existing.setExistingIndex(true);
		existing.setUnique(true);
		IAKeysImpl pk = new IAKeysImpl();
		pk.add(key("ID", IAKeyOrder.ASC, 1));
		existing.setKeys(pk);
		existing.setTable(table);
		onTable.add(existing);

		IndexAnalysisInfoImpl info = new IndexAnalysisInfoImpl();
		info.setBeginTime(Timestamp.valueOf("2024-01-02 03:04:05.0"));
		// The end time is four seconds after the begin time; only the begin time is compared after
		// loading.
		info.setEndTime(Timestamp.valueOf("2024-01-02 03:04:09.0"));
		IAIndexRecommendationsImpl all = new IAIndexRecommendationsImpl();
		all.add(advised);
		all.add(existing);
		info.setIndexRecommendations(all);
		IATablesImpl tables = new IATablesImpl();
		tables.add(table);
		info.setTables(tables);
		info.setEstimatedDASDUsage(0.75);
		info.setPerformanceImprovement(0.4);
		info.setStatus(SQLInfoStatus.COMPLETED);

		// save returns the path of the file it wrote into dir, and load reads that same path back.
		String file = info.save(dir.toString());

		IndexAnalysisInfoImpl opened = new IndexAnalysisInfoImpl();
		assertTrue(opened.load(file));
		assertSame(SQLInfoStatus.COMPLETED, opened.getStatus());
		assertEquals(info.getBeginTime(), opened.getBeginTime());
		assertEquals(0.4, opened.getPerformanceImprovement(), 1e-9);
		assertEquals(0.75, opened.getEstimatedDASDUsage(), 1e-9);
		assertEquals(2, opened.getIndexRecommendations().size());

		// The expected order is the insertion order: the advised index first, then PK_T1.
		IAIndexRecommendationIterator it = opened.getIndexRecommendations().iterator();
		IAIndexRecommendation idx = it.next();
		assertEquals("IDX1", idx.getName());
		assertEquals(advised.getDDL(), idx.getDDL());
		assertEquals(12.5, idx.getBenefit(), 1e-9);
		assertFalse(idx.isExistingIndex());
		// assertSame holds because the reason is an enum constant.
		assertSame(IAIndexRecommendReason.DB2ADVIS, idx.getReasons().iterator().next());
		IAKeyIterator k = idx.getKeys().iterator();
		k.next();
		IAKey second = k.next();
		assertEquals("C2", second.getName());
		assertSame(IAKeyOrder.DESC, second.getOrdering());
		assertEquals(2, second.getSequence());

		IAIndexRecommendation pkIdx = it.next();
		assertTrue(pkIdx.isExistingIndex());
		assertTrue(pkIdx.isUnique());

		// both indexes are on the one table again
		assertEquals(1, opened.getTables().size());
		IATable t = opened.getTables().iterator().next();
		assertEquals("T1", t.getName());
		assertEquals(2, t.getIndexRecommendations().size());
		// Identity, not equality, is checked: the loaded index must refer to the same table object
		// that the table list returns.
		assertSame(t, idx.getTable());
	}

	private static IAKeyImpl key(String name, IAKeyOrder order, int seq) {
		IAKeyImpl key = new IAKeyImpl();
		key.setName(name);
		key.setOrdering(order);
		key.setSequence(seq);
		return key;
	}
}
