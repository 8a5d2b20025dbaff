/*
 * Builds join sequence model nodes by hand and passes them to JoinUtil's static methods, then
 * checks what those methods write into a JoinOperandImpl, JoinImpl or TableOperandDescriptor.
 * sales() provides one table node with identity, access and output stream property sets, and the
 * tests reuse it. In the first test the descriptor is filled from the operand and join that
 * extractJoinOperandAttribute has just set, so the two calls run in that order. The other tests
 * build small operator trees to check how JoinUtil walks up to a table queue and down past
 * subquery links.
 */
package com.ibm.datatools.dsoe.wapc.luw.analyze.plan;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.AtomicPropertyImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.OperatorNodeImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.PropertySetImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.QueryBlockImpl;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.impl.TableReferenceNodeImpl;
import com.ibm.datatools.dsoe.wapc.common.result.JoinImpl;
import com.ibm.datatools.dsoe.wapc.common.result.JoinOperandImpl;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The join operands of an LUW plan's join sequence model as the plan comparison reads them: a
 * table reference's identity, access (its indexes) and output columns, its side of the join, its
 * descriptor; and the table queue above it (through a nested query block).
 */
class JoinUtilTest {

	/**
	 * Each argument is cast to IProperty, so atomic properties and nested sets can be mixed. Any
	 * other object fails with ClassCastException.
	 */
	private static PropertySetImpl set(String name, Object... props) {
		PropertySetImpl s = new PropertySetImpl(name);
		for (Object p : props)
			s.getProperties().add((com.ibm.datatools.dsoe.vph.joinsequence.core.model.IProperty) p);
		return s;
	}

	private static AtomicPropertyImpl p(String name, String value) {
		return new AtomicPropertyImpl(name, value);
	}

	/**
	 * The node id "7" is what the descriptor's getId later returns.
	 */
	private static TableReferenceNodeImpl sales() {
		TableReferenceNodeImpl t = new TableReferenceNodeImpl("7");
		t.getProperties().add(set("IDENTIFILER", p("IDENTIFILER.ID", "Q1"), p("IDENTIFILER.TBSCHEMA", "DW"),
				p("IDENTIFILER.TBNAME", "SALES")));
		// ACCESS.INDEXES holds two INDEX sets. The test expects them joined as schema.name, in
		// order, into "DW.IX1,DW.IX2".
		t.getProperties().add(set("ACCESS", p("ACCESS.ACCESS_TYPE", "IXSCAN"), p("ACCESS.INDEXONLY", "N"),
				set("ACCESS.INDEXES",
						set("ACCESS.INDEXES.INDEX", p("ACCESS.INDEXES.INDEX.SCHEMA", "DW"), p("ACCESS.INDEXES.INDEX.NAME", "IX1")),
						set("ACCESS.INDEXES.INDEX", p("ACCESS.INDEXES.INDEX.SCHEMA", "DW"), p("ACCESS.INDEXES.INDEX.NAME", "IX2")))));
		// Both columns use the same property name. Their order is kept, as the list assertion
		// below shows.
		t.getProperties().add(set("OUTPUT_STREAM", p("OUTPUT_STREAM.COLUMN", "Q1.STORE_ID"), p("OUTPUT_STREAM.COLUMN", "Q1.AMOUNT")));
		return t;
	}

	@Test
	void aTableOperandCarriesItsIdentityAccessAndSideOfTheJoin() {
		JoinImpl join = new JoinImpl();
		JoinOperandImpl operand = new JoinOperandImpl();
		// The join starts empty, and extraction makes this operand its outer operand.
		JoinUtil.extractJoinOperandAttribute(operand, sales(), join);

		assertEquals("DW.SALES", operand.getTableName());
		assertEquals("Q1", operand.getCorrelationName());
		assertEquals("IXSCAN", operand.getTableProperties().getProperty("ACCESS_TYPE"));
		assertEquals("DW.IX1,DW.IX2", operand.getTableProperties().getProperty("INDEX_NAME"));
		assertEquals(Arrays.asList("Q1.STORE_ID", "Q1.AMOUNT"), operand.getTableProperties().get("OUTPUT_STREAM_COLUMNS"));
		assertSame(operand, join.getOuterOperand());

		TableOperandDescriptor desc = new TableOperandDescriptor();
		JoinUtil.setTableOperandDescriptor(desc, operand, join);
		// The id comes from the table node, not from the correlation name Q1.
		assertEquals("7", desc.getId());
		assertEquals("DW.SALES", desc.getTableName());
		assertEquals("Q1", desc.getqName());
		assertFalse(desc.isMQT());
		assertFalse(desc.isTQ());
	}

	@Test
	void theTableQueueAboveAQueryBlockIsFoundFromItsTable() {
		// The tree is TQ operator over query block "3" over the table. findBackTQ has to climb
		// through the block to reach the TQ.
		OperatorNodeImpl tq = new OperatorNodeImpl("2");
		tq.getProperties().add(p("OPERATOR_TYPE", "TQ"));
		tq.getProperties().add(p("TQREAD", "READ AHEAD"));
		tq.getProperties().add(p("TQSEND", "DIRECTED"));
		QueryBlockImpl block = new QueryBlockImpl("3");
		tq.getChildren().add(block);
		TableReferenceNodeImpl table = sales();
		block.getChildren().add(table);

		JoinOperandImpl operand = new JoinOperandImpl();
		JoinUtil.findBackTQ(table, operand);
		assertEquals("Y", operand.getTableProperties().getProperty("TQ"));
		assertEquals("READ AHEAD", operand.getTableProperties().getProperty("TQ_READ_TYPE"));
		assertEquals("DIRECTED", operand.getTableProperties().getProperty("TQ_SEND_TYPE"));

		JoinOperandImpl top = new JoinOperandImpl();
		// From the TQ node itself there is nothing above to find, so no TQ property is set.
		JoinUtil.findBackTQ(tq, top);
		assertNull(top.getTableProperties().getProperty("TQ"));
	}

	@Test
	void theAccessedTableIsTheChildThatIsNoSubqueryLink() {
		// Child "12" is listed as a subquery link, so the only other child, the table, is the one
		// returned.
		OperatorNodeImpl filter = new OperatorNodeImpl("3");
		filter.getProperties().add(set("SUBQUERY_LINKS", p("SUBQUERY_LINKS.LINK", "12")));
		TableReferenceNodeImpl table = new TableReferenceNodeImpl("1");
		filter.getChildren().add(table);
		filter.getChildren().add(new OperatorNodeImpl("12"));
		assertSame(table, JoinUtil.getRealAccessedNode(filter));
	}
}
