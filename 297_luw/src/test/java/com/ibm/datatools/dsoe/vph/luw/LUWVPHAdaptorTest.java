/*
 * Each test opens the H2 database from LUWLockdownUtilTest.db, where SYSPROC.SET_PLAN_HINT records
 * every input plist in CALLS. It adds a SYSCAT.TABLES catalog and, if asked, SYSTOOLS.OPT_PROFILE,
 * then drives LUWVPHAdaptor and reads CALLS back to see which MODE each procedure call carried.
 * Hints are LUW V10 customization models whose deployment parameters give OPTHINT as the hint name
 * and SCHEMA as ADM1, with one statement customization.
 */
package com.ibm.datatools.dsoe.vph.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.HintValidationInfoWrapper;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IGlobalLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.luw.lockdown.util.LUWLockdownUtilTest;

import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The DB2 for LUW plan hint adaptor (registered for LUW at the vph.core adaptors extension point):
 * a hint deployed through the SET_PLAN_HINT procedure (stood in for in H2 by LUWLockdownUtilTest's),
 * an existing hint of the same name dropped first; a database without the optimization profile
 * table refused; a validation the procedure refuses reporting its problem; an enforced MQT that the
 * database does not have warned of.
 */
class LUWVPHAdaptorTest {

	/** the procedure stand-in, the catalog with the profile table, one stored hint ADM1.P1 and an MQT */
	private static Connection db(boolean profileTable) throws Exception {
		// LUWLockdownUtilTest.db creates CALLS and the procedure alias; this method only adds the
		// catalog and the profile table.
		Connection c = LUWLockdownUtilTest.db();
		try (Statement s = c.createStatement()) {
			s.execute("CREATE SCHEMA SYSCAT");
			s.execute("CREATE TABLE SYSCAT.TABLES(TABSCHEMA VARCHAR(128), TABNAME VARCHAR(128), TYPE CHAR(1))");
			// Both ADM1 names are in the catalog, SALES_MQT with TYPE 'S' and SALES with TYPE 'T',
			// so only TYPE separates them when the MQT test enforces both.
			s.execute("INSERT INTO SYSCAT.TABLES VALUES('ADM1', 'SALES_MQT', 'S'), ('ADM1', 'SALES', 'T')");
			if (profileTable) {
				// This catalog row is what SPUtil.profileTableExists counts, through its query on
				// TABSCHEMA SYSTOOLS and TABNAME OPT_PROFILE. The table itself holds the stored
				// hint ADM1.P1 that a deployment of P1 finds.
				s.execute("INSERT INTO SYSCAT.TABLES VALUES('SYSTOOLS', 'OPT_PROFILE', 'T')");
				s.execute("CREATE SCHEMA SYSTOOLS");
				s.execute("CREATE TABLE SYSTOOLS.OPT_PROFILE(SCHEMA VARCHAR(128), NAME VARCHAR(128))");
				s.execute("INSERT INTO SYSTOOLS.OPT_PROFILE VALUES('ADM1', 'P1')");
			}
		}
		return c;
	}

	/**
	 * Builds a minimal LUW V10 model whose deployment parameters name the hint (OPTHINT) and its
	 * schema ADM1, with text as its one statement.
	 */
	private static IHintCustomizationModel hint(String name, String text) {
		IHintCustomizationModel model = HintCustomizationModelFactory.newHintCustomizationModelInstance();
		model.setPlatform(DBPlatform.LUW);
		model.setVersion(DBVersion.V10);
		model.getDeploymentParameters().addProperty("OPTHINT", name);
		model.getDeploymentParameters().addProperty("SCHEMA", "ADM1");
		model.getStatementList().add(HintCustomizationModelFactory.newStatementHintCustomizationInstance(text));
		return model;
	}

	@Test
	void aHintOfAStoredNameIsDroppedThenDeployed() throws Exception {
		try (Connection c = db(true)) {
			SQL sql = SQLManager.create("SELECT * FROM ADM1.SALES", new HashMap());
			// P1 is already stored in SYSTOOLS.OPT_PROFILE, so the adaptor calls the procedure
			// first with MODE DELETE and then with MODE CREATE, and exactly two calls are
			// expected.
			IHintDeploymentResult result = new LUWVPHAdaptor().deployHint(hint("P1", "SELECT * FROM ADM1.SALES"), sql, c,
					new Properties(), null);
			assertTrue(result.isHintDeployed());
			List<String> calls = LUWLockdownUtilTest.calls(c);
			assertEquals(2, calls.size());
			assertTrue(calls.get(0).contains("<key>MODE</key><string>DELETE</string>"), calls.get(0));
			assertTrue(calls.get(1).contains("<key>MODE</key><string>CREATE</string>"), calls.get(1));
			assertTrue(calls.get(1).contains("SELECT * FROM ADM1.SALES"), calls.get(1));
		}
	}

	@Test
	void aValidatedHintIsThenDeployedNotDeleted() throws Exception {
		try (Connection c = db(true)) {
			SQL sql = SQLManager.create("SELECT * FROM ADM1.SALES", new HashMap());
			IHintCustomizationModel model = hint("P2", "SELECT * FROM ADM1.SALES");
			try {
				// validateHint may throw here in H2; the test does not check validation itself,
				// only what the later deployHint sends.
				new LUWVPHAdaptor().validateHint(model, sql, c, new Properties(), null);
			} catch (VPHCoreException e) {
				// H2 makes no access plans, so validation fails after the hint was made and dropped
			}
			new LUWVPHAdaptor().deployHint(model, sql, c, new Properties(), null);
			List<String> calls = LUWLockdownUtilTest.calls(c);
			// Validation's own calls come before it in CALLS, so only the last entry is the
			// deployment.
			String deploy = calls.get(calls.size() - 1);
			assertTrue(deploy.contains("<key>MODE</key><string>CREATE</string>"), deploy);
		}
	}

	@Test
	void aDatabaseWithoutTheProfileTableIsRefused() throws Exception {
		try (Connection c = db(false)) {
			// With no OPT_PROFILE row in SYSCAT.TABLES, the check is refused with resource id
			// 12000015 before any procedure call, so CALLS stays empty.
			VPHCoreException e = assertThrows(VPHCoreException.class,
					() -> new LUWVPHAdaptor().checkHintExisting(c, hint("P2", "SELECT 1").getDeploymentParameters(), "", null));
			assertEquals("12000015", e.getOSCMessage().getResourceID());
			assertTrue(LUWLockdownUtilTest.calls(c).isEmpty());
		}
	}

	@Test
	void aValidationTheProcedureRefusesGivesItsProblemAndDropsNothing() throws Exception {
		try (Connection c = db(true)) {
			// setPlanHint answers any plist containing "NOT SQL" with an error plist carrying
			// SQLCODE -104, so validation reports that text as a problem instead of throwing.
			SQL sql = SQLManager.create("NOT SQL", new HashMap());
			HintValidationInfoWrapper wrapper = new LUWVPHAdaptor().validateHint(hint("P2", "NOT SQL"), sql, c,
					new Properties(), null);
			assertFalse(wrapper.getValidationResult().isValidated());
			assertEquals("SQLCODE -104: unexpected token NOT",
					wrapper.getValidationResult().getProblems().iterator().next().getMessage());
			// refused with -104, it is tried once more with the plain text; no hint was made, so none is dropped
			assertEquals(2, LUWLockdownUtilTest.calls(c).size());
		}
	}

	@Test
	void anEnforcedMQTTheDatabaseDoesNotHaveIsWarnedOf() throws Exception {
		try (Connection c = db(true)) {
			IHintCustomizationModel model = hint("P2", "SELECT 1");
			IGlobalLevelCustomizationRule rule = HintCustomizationModelFactory.newGlobalLevelCustomizationRuleInstance();
			// An MQTENFORCE rule lists the MQTs to enforce as MQT properties, each with a NAME and
			// a TYPE in its own property set; both ADM1 names go into one rule.
			rule.setType("MQTENFORCE");
			for (String name : new String[] { "ADM1.SALES_MQT", "ADM1.SALES" }) {
				IProperty mqt = HintCustomizationModelFactory.newPropertyInstance();
				mqt.setName("MQT");
				mqt.setValue("");
				mqt.getPropertySet().addProperty("NAME", name);
				mqt.getPropertySet().addProperty("TYPE", "NORMAL");
				rule.getSettings().addProperty(mqt);
			}
			model.getGlobalLevelRules().add(rule);
			VPHInfo info = new LUWVPHInfoImpl();
			info.setHintCustomizationModel(model);
			// Only ADM1.SALES, a 'T' table in the catalog, yields a problem; ADM1.SALES_MQT, an
			// 'S' table, passes, so one INVALID_MQT_ENFORCE message with that name as its token is
			// expected.
			IProblems problems = new LUWVPHAdaptor().checkHintCustomizationModelValid(info, c);
			assertEquals(1, problems.size());
			assertEquals(Messages.getMessage(Messages.INVALID_MQT_ENFORCE, new Object[] { "ADM1.SALES" }),
					problems.iterator().next().getMessage());
		}
	}
}
