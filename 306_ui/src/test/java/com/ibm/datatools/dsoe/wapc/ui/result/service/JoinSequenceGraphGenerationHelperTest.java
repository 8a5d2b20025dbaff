package com.ibm.datatools.dsoe.wapc.ui.result.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceTableReferenceNode;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.ui.result.model.ExplainTableRecord;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementQueryBlock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The join sequence graph of one side of a compared z/OS access path, built from the plan table
 * rows the comparison kept for each query block.
 */
class JoinSequenceGraphGenerationHelperTest {

	private static ExplainTableRecord row(ExplainTableRecord.Type type, int planNo, String table, String method, String accessType) {
		Map<String, String> columns = new HashMap<String, String>();
		columns.put("QBLOCKNO", "1");
		columns.put("PLANNO", String.valueOf(planNo));
		columns.put("TNAME", table);
		columns.put("CREATOR", "S");
		columns.put("TABNO", String.valueOf(planNo));
		columns.put("METHOD", method);
		columns.put("ACCESSTYPE", accessType);
		ExplainTableRecord record = new ExplainTableRecord();
		record.setType(type);
		record.setPlanNumber(planNo);
		record.setMap(columns);
		return record;
	}

	@Test
	void theOldPlansTablesAreJoinedLeftDeep() throws Exception {
		StatementQueryBlock block = new StatementQueryBlock(1);
		block.addExplainTableRecordChangeList(row(ExplainTableRecord.Type.OLD, 1, "T1", "0", "I"));
		// the index ANDing step of the same plan step gives no node of its own
		block.addExplainTableRecordChangeList(row(ExplainTableRecord.Type.OLD, 1, "T1", "0", "MX"));
		block.addExplainTableRecordChangeList(row(ExplainTableRecord.Type.OLD, 2, "T2", "1", "R"));
		// the new plan's rows are another graph
		block.addExplainTableRecordChangeList(row(ExplainTableRecord.Type.NEW, 1, "T2", "0", "R"));

		IJoinSequenceModel model = JoinSequenceGraphGenerationHelper.generateJoinSequenceDiagramModel(null,
				SQLManager.create("SELECT * FROM S.T1, S.T2 WHERE T1.C = T2.C", new HashMap()), List.of(block), QueryBlock.Type.OLD);

		assertEquals(1, model.getQblocks().size());
		IJoinSequenceQueryBlockModel qb = model.getQblocks().get(0);
		assertEquals("1", qb.getQbno());
		assertEquals(1, qb.getRoots().size());
		IJoinSequenceNode join = qb.getRoots().get(0);
		assertTrue(join.isOperatable());
		assertEquals("T1", ((IJoinSequenceTableReferenceNode) join.getLeft()).getTableReference().getTableIdentiferPropertyByName("TABLE_NAME").getValue());
		assertEquals("T2", ((IJoinSequenceTableReferenceNode) join.getRight()).getTableReference().getTableIdentiferPropertyByName("TABLE_NAME").getValue());
		// the join takes the method of the table joined to it (1: nested loop join)
		assertEquals("NLJOIN", join.getProperties().findPropertyByName("JOIN_METHOD").getValue());
	}
}
