/*
 * Tests the two text parsers that build AEG node trees: PlanParser reads "Execution Plan" snapshot
 * text and Parser reads "QUERY VERBOSE PLAN" explain text. For the same two-table hash join, both
 * give the same tree shape, which walk lists as node class names in pre-order. Further tests cover
 * a plan whose ReturnNode has no input, a restriction spread over two lines, a sort that is not a
 * merge sort, and the console output of two parser main programs.
 */
package com.ibm.datatools.aqt.aeg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.aqt.aeg.explain.parser.Parser;
import com.ibm.datatools.aqt.aeg.explain.parser.ParserContext;
import com.ibm.datatools.aqt.aeg.explain.parser.UnionAllParser;
import com.ibm.datatools.aqt.aeg.model.AegBroadcastNode;
import com.ibm.datatools.aqt.aeg.model.AegHSJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegQueryNode;
import com.ibm.datatools.aqt.aeg.model.AegSortNode;
import com.ibm.datatools.aqt.aeg.model.AegTBScanNode;
import com.ibm.datatools.aqt.aeg.model.AegTableNode;
import com.ibm.datatools.aqt.aeg.model.IAegNode;
import com.ibm.datatools.aqt.aeg.model.IAegNodeVisitor;
import com.ibm.datatools.aqt.aeg.plan.parser.DropTableNodeParser;
import com.ibm.datatools.aqt.aeg.plan.parser.PlanParser;

class AegParsersTest {

	/** Walks the tree depth first with a visitor that records the node types it is handed. */
	private static List<String> walk(AegNode root) {
		List<String> seen = new ArrayList<>();
		// One proxy handler serves every method of IAegNodeVisitor, so the test does not depend on
		// which visit method each node type calls; args[0] is the node that was visited.
		IAegNodeVisitor visitor = (IAegNodeVisitor) Proxy.newProxyInstance(AegParsersTest.class.getClassLoader(),
				new Class<?>[] { IAegNodeVisitor.class }, (proxy, method, args) -> {
					seen.add(args[0].getClass().getSimpleName());
					return null;
				});
		visit(root, visitor);
		return seen;
	}

	/**
	 * Pre-order walk: each node is visited before its children, and children are visited in index
	 * order, so the join's child 0 subtree comes before child 1 in the expected list.
	 */
	private static void visit(AegNode node, IAegNodeVisitor visitor) {
		node.accept(visitor);
		for (int i = 0; i < node.getChildCount(); i++) {
			visit(node.getChild(i), visitor);
		}
	}

	@Test
	void planTextBecomesNodeTree() {
		// Lines are numbered stream[step]: stream 1 scans ORDERS, restricts it and broadcasts it
		// into link 1000, stream 2 scans LINEITEM and hash-joins it with table 1000, then sorts
		// and returns, and stream 3 is the final return.
		String plan = String.join("\n",
				"-- Full Plan",
				"Execution Plan [plan id 7, job id 7, sig 0x1a2b]:",
				"1[00]: spu ScanNode table \"SALES.ADMIN.ORDERS\" 200256 memoryMode=no flags=0x0 index=0 cost=1 (o)",
				"  -- Cost=0.0..10.0 Rows=1.5K Width=20 Size=30KB Conf=80 {(O_ORDERKEY)}",
				"1[01]: spu RestrictNode (non-NULL)",
				"  -- ((\"O_STATUS\" = 'F'))",
				"1[02]: spu DownloadTableNode broadcast into link 1000, numDistKeys=0",
				"2[00]: spu ScanNode table \"SALES.ADMIN.LINEITEM\" 200300 memoryMode=no flags=0x0 index=1 cost=1 (o)",
				"  -- Cost=0.0..40.0 Rows=6,000 Width=16 Size=96KB Conf=90 {(L_ORDERKEY)}",
				"2[01]: spu HashJoinNode table 1000",
				"  -- ((\"L_ORDERKEY\" = \"O_ORDERKEY\"))",
				"  -- Cost=10.0..60.0 Rows=6K Width=36 Size=210KB Conf=64",
				"2[02]: spu SortNode",
				"  -- Cost=60.0..70.0 Rows=6K Width=36 Size=210KB Conf=64",
				"2[03]: spu ReturnNode",
				"3[00]: dbs ReturnNode outputVirtualTable=0 topSort=0",
				"End Execution Plan");

		IAegNode root = new PlanParser(plan).parsePlan();

		AegQueryNode query = assertInstanceOf(AegQueryNode.class, root);
		// The join's first input is the LINEITEM scan and its second is the broadcast of ORDERS,
		// which was fed by link 1000.
		assertEquals(List.of("AegQueryNode", "AegReturnNode", "AegSortNode", "AegHSJoinNode", "AegTBScanNode",
				"AegTableNode", "AegBroadcastNode", "AegTBScanNode", "AegTableNode"), walk(query));
		// The query's child is the return node; its child 0 is the sort, and the sort's child 0 is
		// the join.
		AegHSJoinNode join = (AegHSJoinNode) query.getChild().getChild(0).getChild(0);
		// The plan line wraps the condition in two pairs of parentheses, and the parser keeps only
		// the inner pair.
		assertEquals("(\"L_ORDERKEY\" = \"O_ORDERKEY\")", join.getJoinCondition());
		// "Rows=6K" on the join's cost line scales to 6000.
		assertEquals(6000, join.getRowCount());
		AegTBScanNode orders = (AegTBScanNode) join.getChild(1).getChild(0);
		assertEquals("ORDERS", ((AegTableNode) orders.getChild()).getNzTableName());
		// "Rows=1.5K" gives 1500, while the LINEITEM line shows the comma form "6,000".
		assertEquals(1500, orders.getRowCount());
		// The RestrictNode condition is attached to the scan below it, not kept as a node of its
		// own, which is why walk lists no restrict node.
		assertEquals("(\"O_STATUS\" = 'F')", orders.getPredicates());
		// Distribution keys come from the braces at the end of the scan's cost line,
		// "{(O_ORDERKEY)}".
		assertEquals("O_ORDERKEY", ((AegTableNode) orders.getChild()).getDistributionKeys()[0]);
	}

	@Test
	void explainTextBecomesNodeTree() {
		// Here the hash join names its stream input "Node 3" and its temp input "Node 2", which
		// places the LINEITEM scan first and the ORDERS broadcast second.
		String explain = String.join("\n",
				"QUERY VERBOSE PLAN:",
				"",
				"Node 1.",
				"  [SPU Sequential Scan table \"ORDERS\" as \"O\" {}]",
				"      -- Estimated Rows = 1500, Width = 20, Cost = 0.0 .. 10.0, Conf = 80.0 [BT: MaxExt=2 TotalExt=4]",
				"      Restrictions:",
				"        (O.O_STATUS = 'F')",
				"Node 2.",
				"  [SPU Broadcast]",
				"      -- Estimated Rows = 1500, Width = 20, Cost = 0.0 .. 12.0, Conf = 80.0",
				"Node 3.",
				"  [SPU Sequential Scan table \"LINEITEM\" as \"L\" {}]",
				"      -- Estimated Rows = 6000, Width = 16, Cost = 0.0 .. 40.0, Conf = 90.0",
				"Node 4.",
				"  [SPU Hash Join Stream \"Node 3\" with Temp \"Node 2\" {}]",
				"      -- Estimated Rows = 6000, Width = 36, Cost = 10.0 .. 60.0, Conf = 64.0",
				"      Restrictions:",
				"        (L.L_ORDERKEY = O.O_ORDERKEY)",
				"Node 5.",
				"  [SPU Sort {}]",
				"      -- Estimated Rows = 6000, Width = 36, Cost = 60.0 .. 70.0, Conf = 64.0",
				"Node 6.",
				"  [SPU Return]",
				"Node 7.",
				"  [Host Return]");

		AegNode root = Parser.getIt().parse(new ParserContext(new BufferedReader(new StringReader(explain))));

		AegQueryNode query = assertInstanceOf(AegQueryNode.class, root);
		assertEquals(List.of("AegQueryNode", "AegReturnNode", "AegSortNode", "AegHSJoinNode", "AegTBScanNode",
				"AegTableNode", "AegBroadcastNode", "AegTBScanNode", "AegTableNode"), walk(query));
		AegHSJoinNode join = (AegHSJoinNode) query.getChild().getChild(0).getChild(0);
		assertEquals("(L.L_ORDERKEY = O.O_ORDERKEY)", join.getJoinCondition());
		// A broadcast node has a single child, reached through getChild() rather than by index.
		AegTBScanNode orders = (AegTBScanNode) ((AegBroadcastNode) join.getChild(1)).getChild();
		assertEquals("O", ((AegTableNode) orders.getChild()).getAlias());
		// Size is not printed in explain text; 30000 equals the 1500 estimated rows times the
		// width of 20.
		assertEquals(30000, orders.getSize());
		// The "MaxExt=2" figure from the [BT: ...] block is scaled by 3145728.
		assertEquals(2 * 3145728.0d, orders.getMaxBytesReadFromDiskPerNode());
		assertEquals("(O.O_STATUS = 'F')", orders.getPredicates());
	}

	@Test
	void mainProgramsMatchTheirSampleLines() {
		// The real System.out is kept so that the finally block can restore it even if a main
		// method throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer before it is read.
		System.setOut(new PrintStream(buffer, true));
		try {
			UnionAllParser.main(new String[0]);
			DropTableNodeParser.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// \R matches any line break, so the split works for both \n and \r\n output.
		String[] lines = buffer.toString().split("\\R");
		// The first four lines come from UnionAllParser.
		assertEquals(List.of("Group: [2]", "Group: [4]", "Group: [6]", "Group: [8]"), List.of(lines).subList(0, 4));
		// The fifth line comes from DropTableNodeParser, which prints a Matcher whose toString
		// starts with this prefix; the line itself is shown if the check fails.
		assertTrue(lines[4].startsWith("java.util.regex.Matcher[pattern="), lines[4]);
	}

	@Test
	void returnNodeWithoutInputGivesNoTree() {
		// The parser takes a ReturnNode only when a node below it is on the stack.
		String plan = String.join("\n",
				"Execution Plan [plan id 9, job id 9, sig 0x0]:",
				"3[00]: dbs ReturnNode outputVirtualTable=0 topSort=0",
				"End Execution Plan");

		// No tree is built, so parsePlan returns null.
		assertNull(new PlanParser(plan).parsePlan());
	}

	@Test
	void aRestrictionOverTwoLinesKeepsTheWordsApart() {
		// The second restriction line starts with AND, and the parser must join the two lines with
		// a single space.
		String explain = String.join("\n",
				"QUERY VERBOSE PLAN:",
				"",
				"Node 1.",
				"  [SPU Sequential Scan table \"ORDERS\" as \"O\" {}]",
				"      -- Estimated Rows = 1500, Width = 20, Cost = 0.0 .. 10.0, Conf = 80.0",
				"      Restrictions:",
				"        (O.O_STATUS = 'F')",
				"        AND (O.O_PRIORITY = '1')",
				"Node 2.",
				"  [SPU Return]",
				"Node 3.",
				"  [Host Return]");

		AegNode root = Parser.getIt().parse(new ParserContext(new BufferedReader(new StringReader(explain))));

		// With no sort, the return node's child 0 is the scan itself.
		AegTBScanNode orders = (AegTBScanNode) ((AegQueryNode) root).getChild().getChild(0);
		assertEquals("(O.O_STATUS = 'F') AND (O.O_PRIORITY = '1')", orders.getPredicates());
	}

	@Test
	void aPlainSortIsNoMergeSort() {
		String plan = String.join("\n",
				"Execution Plan [plan id 8, job id 8, sig 0x0]:",
				"1[00]: spu ScanNode table \"SALES.ADMIN.ORDERS\" 200256 memoryMode=no flags=0x0 index=0 cost=1 (o)",
				"  -- Cost=0.0..10.0 Rows=1.5K Width=20 Size=30KB Conf=80 {(O_ORDERKEY)}",
				"1[01]: spu SortNode",
				"  -- Cost=10.0..20.0 Rows=1.5K Width=20 Size=30KB Conf=80",
				"1[02]: spu ReturnNode",
				"3[00]: dbs ReturnNode outputVirtualTable=0 topSort=0",
				"End Execution Plan");

		AegQueryNode query = (AegQueryNode) new PlanParser(plan).parsePlan();

		// The SortNode here has no merge input, so the sort node must report isMerge() as false.
		assertFalse(((AegSortNode) query.getChild().getChild(0)).isMerge());
	}
}
