/*
 * Builds an SQL with JoinExplainFixture's explain attached and checks two models made from it. In
 * the join sequence, the first query block's root is the HSJOIN operator with Q1 on the left and
 * Q2 on the right. In the join graph, the only node is the scope Q3 holding both tables, and this
 * holds both before and after a round trip through toXML and GraphModelFactory.
 */
package com.ibm.datatools.dsoe.vph.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.luw.impl.JoinExplainFixture;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphScope;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceTableReferenceNode;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plan hint screens' pictures of an LUW access plan (a hash join of Q1 and Q2): the join
 * sequence is the join operator over the two table references; the join graph holds the
 * statement's select (its output Q3) as a scope of the two tables' nodes, and keeps it when saved.
 */
class JoinSequenceGraphGenerationHelperTest {

	/**
	 * The helpers read the plan only through the ExplainInfoImpl added here as the SQL's info; dir
	 * is where the fixture saves its explain rows.
	 */
	private static SQL explained(Path dir) throws Exception {
		SQL sql = SQLManager.create(JoinExplainFixture.TEXT, new HashMap());
		sql.addInfo(JoinExplainFixture.explain(dir));
		return sql;
	}

	@Test
	void aHashJoinIsItsJoinOverItsTwoTables(@TempDir Path dir) throws Exception {
		// Null is passed as the first argument, so the model here is built from the explain on the
		// SQL alone.
		IJoinSequenceModel sequence = JoinSequenceGraphGenerationHelper.generateJoinSequenceDiagramModel(null, explained(dir));
		IJoinSequenceNode root = (IJoinSequenceNode) sequence.getQblocks().get(0).getRoots().get(0);
		assertTrue(root instanceof IJoinSequenceOperatorNode);
		// The fixture's plan has RETURN 1 over HSJOIN 2, yet the root is the join operator itself,
		// not RETURN.
		assertEquals("HSJOIN", root.getProperties().findPropertyByName("JOIN_METHOD").getValue());
		// TABID holds the correlation name (Q1, Q2), not the table name: the left side is
		// SESSION.T1 read by TBSCAN 3, and the right side is SESSION.T2 read by TBSCAN 4.
		assertEquals("Q1", ((IJoinSequenceTableReferenceNode) root.getLeft()).getTableReference()
				.getTableIdentiferPropertyByName("TABID").getValue());
		assertEquals("Q2", ((IJoinSequenceTableReferenceNode) root.getRight()).getTableReference()
				.getTableIdentiferPropertyByName("TABID").getValue());
	}

	@Test
	void theJoinGraphKeepsItsScopeWhenSaved(@TempDir Path dir) throws Exception {
		IJoinGraphModel graph = JoinGraphGenerationHelper.generateJoinGrpahModel(null, explained(dir));
		// The same checks run on the built model and on its copy rebuilt from toXML, so a scope
		// lost or a child reordered in the XML fails here.
		for (IJoinGraphModel g : new IJoinGraphModel[] { graph, GraphModelFactory.newJoinGraphModelInstance(graph.toXML()) }) {
			List<IJoinGraphNode> nodes = g.getQblocks().get(0).getNodes();
			// The two tables are not top-level nodes but children of one scope: Q3, the output of
			// stream 5 from HSJOIN up to RETURN.
			assertEquals(1, nodes.size());
			IJoinGraphScope select = (IJoinGraphScope) nodes.get(0);
			assertEquals("Q3", select.getTableReference().getTableIdentiferPropertyByName("TABID").getValue());
			assertEquals(2, select.getChildNodes().size());
			// The child order is checked only through the second child, Q2.
			assertEquals("Q2", select.getChildNodes().get(1).getTableReference().getTableIdentiferPropertyByName("TABID").getValue());
		}
	}
}
