/*
 * Its static db, setPlanHint and calls serve the other LUW tests. db binds SYSPROC.SET_PLAN_HINT
 * in an in-memory H2 database to setPlanHint, which records each input plist in CALLS, and calls
 * reads those plists back, so db must come before either. The tests run
 * LUWLockdownUtil.generateHint over the join sequence LUWJoinSequenceGenerator makes from
 * JoinExplainFixture's explain. They then check the plan rules and what getScript and
 * CallSetPlanHintSP.callSP do when the procedure refuses.
 */
package com.ibm.datatools.dsoe.vph.luw.lockdown.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.impl.JoinExplainFixture;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.LUWJoinSequenceGenerator;
import com.ibm.datatools.dsoe.vph.luw.Messages;
import com.ibm.datatools.dsoe.vph.luw.lockdown.WarningMessage;
import com.ibm.datatools.dsoe.vph.luw.sp.CallSetPlanHintSP;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.h2.tools.SimpleResultSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules of LUW plan lockdown: the explained hash join of Q1 and Q2 becomes the hint rules that
 * keep its plan; a hint the SET_PLAN_HINT procedure refuses gives no script. The procedure is stood
 * in for in H2 by setPlanHint: it answers with an output plist, or with an error plist for a
 * statement it can't parse.
 */
public class LUWLockdownUtilTest {

	/** the stand-in procedure: each call's input plist kept in CALLS; an error for SQL it "can't parse" */
	public static ResultSet setPlanHint(Connection c, Integer major, Integer minor, String locale, byte[] input,
			byte[] filter, byte[] output, byte[] message) throws Exception {
		// H2 reads a procedure's OUT parameters from the columns of its result at their positions
		SimpleResultSet rs = new SimpleResultSet();
		// The five input parameters get columns too, so that OUTPUT and MESSAGE sit at the sixth
		// and seventh positions, where the CALL reads them.
		for (String in : new String[] { "MAJOR", "MINOR", "LOCALE", "INPUT", "FILTER" })
			rs.addColumn(in, java.sql.Types.VARCHAR, 0, 0);
		rs.addColumn("OUTPUT", java.sql.Types.BLOB, 0, 0);
		rs.addColumn("MESSAGE", java.sql.Types.BLOB, 0, 0);
		// H2 first calls the method with a jdbc:columnlist connection to learn its result columns;
		// that call gets the empty column list back and records nothing.
		if (c.getMetaData().getURL().startsWith("jdbc:columnlist"))
			return rs;
		String plist = new String(input, "UTF-8");
		// Every real call is recorded before it is answered, so a refused call still shows up in
		// CALLS, where the refusal tests count it.
		try (java.sql.PreparedStatement ps = c.prepareStatement("INSERT INTO CALLS VALUES(?)")) {
			ps.setString(1, plist);
			ps.execute();
		}
		// A plist mentioning "NOT SQL" gets only a MESSAGE plist whose Short Message Text holds
		// SQLCODE -104; any other plist gets an empty output dict and no message.
		if (plist.contains("NOT SQL"))
			rs.addRow(null, null, null, null, null, null, ("<plist><dict><key>Short Message Text</key><dict><key>Value</key>"
					+ "<string>SQLCODE -104: unexpected token NOT</string></dict></dict></plist>").getBytes("UTF-8"));
		else
			rs.addRow(null, null, null, null, null, "<plist><dict/></plist>".getBytes("UTF-8"), null);
		return rs;
	}

	/**
	 * The explain is always the fixture's hash join, whatever text is given; the statement's own
	 * text is what reaches the procedure's plist, so "NOT SQL" has the same rules but is refused.
	 */
	private static IHintCustomizationModel lockedDown(Path dir, String text) throws Exception {
		SQL sql = SQLManager.create(text, new HashMap());
		sql.addInfo(JoinExplainFixture.explain(dir));
		IHintCustomizationModel model = HintCustomizationModelFactory.newHintCustomizationModelInstance();
		model.setPlatform(DBPlatform.LUW);
		model.setVersion(DBVersion.V10);
		List<WarningMessage> msgs = new ArrayList<WarningMessage>();
		// generateHint adds the statement's rules to model from the join sequence and reports
		// warnings in msgs, which must stay empty for the fixture's plan.
		LUWLockdownUtil.generateHint(model, new LUWJoinSequenceGenerator().generate(sql.getInfo(ExplainInfo.class.getName())),
				msgs, sql);
		assertTrue(msgs.isEmpty());
		return model;
	}

	public static Connection db() throws Exception {
		// Connections open at the same time share this named in-memory database; with no
		// DB_CLOSE_DELAY it is dropped when its last connection closes.
		Connection c = DriverManager.getConnection("jdbc:h2:mem:lockdown;MODE=DB2");
		try (Statement s = c.createStatement()) {
			s.execute("CREATE TABLE CALLS(PLIST CLOB)");
			s.execute("CREATE SCHEMA SYSPROC");
			// CREATE ALIAS binds the procedure name to the static method by class and method name;
			// H2 supplies the leading Connection parameter, not the CALL.
			s.execute("CREATE ALIAS SYSPROC.SET_PLAN_HINT FOR '" + LUWLockdownUtilTest.class.getName() + ".setPlanHint'");
		}
		return c;
	}

	private static String table(INode node) {
		return ((ITableReferenceNode) node).getTableReferenceIdentifier().getTableIdentiferPropertyByName("TABLE_NAME")
				.getValue();
	}

	@Test
	void theHashJoinIsKeptAsItsJoinOverItsTwoTableScans(@TempDir Path dir) throws Exception {
		List<IPlanLevelCustomizationRule> rules = ((IStatementHintCustomization) lockedDown(dir, JoinExplainFixture.TEXT)
				.getStatementList().get(0)).getPlanLevelRules();
		// Three rules come in order: table access rules for SESSION.T1 and then SESSION.T2, both
		// TBSCAN, and the join sequence rule last.
		assertEquals(3, rules.size());
		for (int i = 0; i < 2; i++) {
			ITableAccessRelatedCustomizationRule access = (ITableAccessRelatedCustomizationRule) rules.get(i);
			assertEquals("SESSION.T" + (i + 1), access.getTableReference().getTableIdentiferPropertyByName("TABLE_NAME").getValue());
			assertEquals("TBSCAN", access.getSettings().findPropertyByName("ACCESS_TYPE").getValue());
		}
		// Here the join's table references are named by TABLE_NAME (SESSION.T1, SESSION.T2),
		// unlike the graph models, which use the correlation names Q1 and Q2.
		INode join = ((IJoinSequenceRelatedCustomizationRule) rules.get(2)).getRoots().get(0);
		assertEquals("HSJOIN", ((IOperatorNode) join).getSettings().findPropertyByName("JOIN_METHOD").getValue());
		assertEquals("SESSION.T1", table(join.getLeft()));
		assertEquals("SESSION.T2", table(join.getRight()));
	}

	@Test
	void aHintTheProcedureRefusesGivesNoScriptAndItsSQLCodeAsTheProblem(@TempDir Path dir) throws Exception {
		try (Connection c = db()) {
			IHintCustomizationModel model = lockedDown(dir, "NOT SQL");
			// getScript does not throw on refusal; after one procedure call it returns
			// Messages.SCRIPT_ERROR in place of a script.
			assertEquals(Messages.SCRIPT_ERROR, LUWLockdownUtil.getScript(model, c));
			assertEquals(1, calls(c).size());
			// Calling the procedure directly gives the refusal as a result: not deployed, with no
			// SCRIPT property and the SQLCODE text as its first problem.
			IHintDeploymentResult result = CallSetPlanHintSP.callSP(1, 0, null, model, null, c, true, false);
			assertFalse(result.isHintDeployed());
			assertNull(result.getProperties().findPropertyByName("SCRIPT"));
			assertEquals("SQLCODE -104: unexpected token NOT", result.getProblems().iterator().next().getMessage());
		}
	}

	@Test
	void aStatementAfterOneWithoutAccessRulesStillHasItsRulesMerged(@TempDir Path dir) throws Exception {
		IHintCustomizationModel model = lockedDown(dir, "NOT SQL");
		// the first statement keeps its join rule alone (001)
		List<IPlanLevelCustomizationRule> first = ((IStatementHintCustomization) model.getStatementList().get(0)).getPlanLevelRules();
		// Indexes 0 and 1 hold the two table access rules, in the order checked above, so two
		// removals at index 0 leave only the join rule.
		first.remove(0);
		first.remove(0);
		// The second statement comes from a fresh model and so keeps all three of its rules.
		model.getStatementList().add(lockedDown(dir, "NOT SQL").getStatementList().get(0));
		try (Connection c = db()) {
			// The script is not checked; getScript is run because it merges the rules in the model
			// in place, which the assertions below read.
			LUWLockdownUtil.getScript(model, c);
		}
		// the second statement's table access rules (002, 003) are merged into its join (004)
		List<IPlanLevelCustomizationRule> second = ((IStatementHintCustomization) model.getStatementList().get(1)).getPlanLevelRules();
		assertEquals(1, second.size());
		assertEquals("004", second.get(0).getId());
	}

	/**
	 * Returns the input plist of every procedure call recorded on this database, in the order the
	 * SELECT gives them; callers use it for counts and to read the MODE of the first and last
	 * call.
	 */
	public static List<String> calls(Connection c) throws Exception {
		List<String> calls = new ArrayList<String>();
		try (ResultSet rs = c.createStatement().executeQuery("SELECT PLIST FROM CALLS")) {
			while (rs.next())
				calls.add(rs.getString(1));
		}
		return calls;
	}
}
