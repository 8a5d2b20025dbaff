package com.ibm.datatools.dsoe.wia.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wia.common.imp.AbstractWIAInfo;
import com.ibm.datatools.dsoe.wia.common.imp.WIAExistingIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.common.imp.WIAKeyImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIARecommendedIndexImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.luw.db.WhatifDAO4LUW;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;

import java.util.Arrays;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The index advisor review's Compare Access Plans saves the analysis' explain information (through a
 * stand-in of the LUW what-if data access): the analysis' recommendation is explained as a virtual index
 * of the what-if creator and the existing index it replaces disabled, each statement is explained under
 * its qualifier and its plan kept under the analysis' task, and the virtual indexes are cleaned.
 */
class SaveExplainInfo4ComparisonTest {

	private static WIAKeyImpl key(String name, WIAKeyOrder order) {
		WIAKeyImpl key = new WIAKeyImpl();
		key.setName(name);
		key.setOrdering(order);
		return key;
	}

	@Test
	void eachStatementIsExplainedWithTheRecommendationsAndKeptUnderTheTask() throws Throwable {
		WhatifDAO4LUW.calls.clear();
		WhatifDAO4LUW.inserted.clear();
		WhatifDAO4LUW.saved.clear();
		AbstractWIAInfo info = new AbstractWIAInfo() {
		};
		info.getParameters().setProperty("TASK_ID", "42");
		WIAInfoHelper helper = new WIAInfoHelper(info);
		WIAStatementImpl stmt = helper.addStatement(7);
		stmt.setText("SELECT * FROM ORDERS WHERE DAY = ?");
		stmt.setQualifier("APP");
		WIATable table = helper.addTable("APP", "ORDERS");
		WIAExistingIndexImpl existing = new WIAExistingIndexImpl();
		existing.setCreator("APP");
		existing.setName("IX_CUST");
		existing.setTable(table);
		existing.getKeys().add(key("CUST", WIAKeyOrder.ASC));
		helper.addIndex(existing);
		WIARecommendedIndexImpl recommended = new WIARecommendedIndexImpl();
		recommended.setCreator("ADV");
		recommended.setName("IDX001");
		recommended.setTable(table);
		recommended.getKeys().add(key("DAY", WIAKeyOrder.DESC));
		helper.addIndexWithRelatedStmtments(recommended, Arrays.asList(7));
		// the existing index can't take the recommendation's keys: it is dropped for it
		assertNull(helper.addModifyIndex(recommended, Arrays.asList(existing)));
		Properties explain = new Properties();
		explain.setProperty("EXPLAIN_BYPROC", "N");

		new SaveExplainInfo4Comparison(explain, info, null).save(900000);

		assertEquals(42, WhatifDAO4LUW.config.getInt("TASK_ID"));
		assertFalse(WhatifDAO4LUW.config.is("EXPLAIN_BYPROC"));
		assertEquals(Arrays.asList("init", "lock", "insert", "explain APP SELECT * FROM ORDERS WHERE DAY = ?", "clean"),
				WhatifDAO4LUW.calls);
		assertEquals(2, WhatifDAO4LUW.inserted.size());
		VirtualIndex drop = WhatifDAO4LUW.inserted.get(0);
		assertTrue(drop.isDrop());
		assertEquals("APP.IX_CUST", drop.getCreator() + "." + drop.getName());
		VirtualIndex virtual = WhatifDAO4LUW.inserted.get(1);
		assertFalse(virtual.isDrop());
		assertTrue(virtual.getCreator().startsWith("DB2OE_"));
		assertEquals("IDX001", virtual.getName());
		assertEquals("APP.ORDERS", virtual.getTableCreator() + "." + virtual.getTableName());
		assertEquals("DAY", virtual.getKeys()[0].getColumnName());
		assertEquals(WIAKeyOrder.DESC, virtual.getKeys()[0].getOrdering());
		assertEquals("plan of SELECT * FROM ORDERS WHERE DAY = ?", String.valueOf(WhatifDAO4LUW.saved.get(7)));
	}
}
