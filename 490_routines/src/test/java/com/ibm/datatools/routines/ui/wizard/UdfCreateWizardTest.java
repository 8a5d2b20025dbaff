package com.ibm.datatools.routines.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.enablement.ibm.util.ConnectionProfileApp;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.id.FunctionID;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageSchema;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageStart;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

/**
 * The SQL user-defined function wizard as the new function launcher hands it on from its start
 * page (a DB2 LUW connection), and the launcher's template path through the function's assist.
 */
class UdfCreateWizardTest {

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
		Display.getDefault(); // a wizard's images live in JFace's registry of the display
	}

	private static final DatabaseDefinition def() {
		return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	// an SQL function with its source and options, as ModelFactory.createUDF makes it for a project
	private static DB2UserDefinedFunction newFunction(ConnectionInfo info) {
		DB2UserDefinedFunction udf = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		udf.setLanguage("SQL"); //$NON-NLS-1$
		ModelFactory.getInstance().createExtendedOption(udf, info, null);
		ModelFactory.getInstance().createSource(udf);
		return udf;
	}

	@Test
	void theStartPagesChoicesNameTheFunctionInItsSchema() {
		Object[] profile = new Object[1];
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def(), profile);
		UdfCreateWizard wizard = new UdfCreateWizard();
		wizard.connectionInfo = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def(), profile);
		wizard.udf = newFunction(wizard.connectionInfo); // the function of a project (no project here)
		wizard.connectionProfile = (IConnectionProfile) profile[0];
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(UdfCreatePageStart.CONNECTION_PROFILE, profile[0]);
		data.put(UdfCreatePageStart.ROUTINE_NAME, "SALES.TOTAL_ORDERS"); //$NON-NLS-1$
		wizard.setInitializationData(null, "class", data); //$NON-NLS-1$

		DB2UserDefinedFunction udf = wizard.getUDF();
		assertEquals("TOTAL_ORDERS", udf.getName()); //$NON-NLS-1$
		assertEquals("SALES", udf.getSchema().getName()); //$NON-NLS-1$
		assertFalse(udf.isImplicitSchema());
		assertSame(udf, UdfCreateWizard.getAssist().getNewUDF());
		assertEquals("SQL", UdfCreateWizard.getAssist().getDetail(UdfCreateWizardAssist.DETAIL_LANGUAGE)); //$NON-NLS-1$
		assertEquals("TOTAL_ORDERS", ((FunctionID) UdfCreateWizard.getAssist().getDetail(UdfCreateWizardAssist.DETAIL_UDF_NAME)).getAsCatalog()); //$NON-NLS-1$
	}

	/** Finish asks the schema page for the schema of the name the start page gave (the function wizard, not a procedure wizard). */
	@Test
	void theSchemaPageGivesTheSchemaOfTheFunctionsName() {
		Object[] profile = new Object[1];
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def(), profile);
		UdfCreateWizard wizard = new UdfCreateWizard();
		wizard.connectionInfo = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def(), profile);
		wizard.udf = newFunction(wizard.connectionInfo);
		wizard.connectionProfile = (IConnectionProfile) profile[0];
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(UdfCreatePageStart.CONNECTION_PROFILE, profile[0]);
		data.put(UdfCreatePageStart.ROUTINE_NAME, "SALES.TOTAL_ORDERS"); //$NON-NLS-1$
		wizard.setInitializationData(null, "class", data); //$NON-NLS-1$
		UdfCreatePageSchema schemaPage = new UdfCreatePageSchema("Schema", wizard.getUDF()); //$NON-NLS-1$
		schemaPage.setWizard(wizard);

		assertEquals("SALES", schemaPage.getSchemaName()); //$NON-NLS-1$
	}

	/** The start page shown with no project and no connection chosen yet (the main toolbar's New User-Defined Function): no function is made. */
	@Test
	void noProjectChosenMakesNoFunction() {
		UdfCreateWizard wizard = new UdfCreateWizard();
		wizard.setInitializationData(null, "class", new HashMap<String, Object>()); //$NON-NLS-1$

		assertEquals(null, wizard.getUDF());
	}

	/** A project whose profile is not connected (File > New): no function is made until the start page hands on a connection. */
	@Test
	void aDisconnectedProfileMakesNoFunctionYet() {
		Object[] profile = new Object[1];
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def(), profile);
		UdfCreateWizard wizard = new UdfCreateWizard();
		wizard.myProject = (IProject) SpCreateWizardSQLTest.proxy(IProject.class, def(), profile);
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(UdfCreatePageStart.CONNECTION_PROFILE, profile[0]);
		wizard.setInitializationData(null, "class", data); //$NON-NLS-1$

		assertEquals(null, wizard.getUDF());
	}

	/**
	 * The launcher's template path (no language wizard chosen) starts the function from the
	 * starter statement of its server and return kind: a count for a scalar function, rows of the
	 * catalog for a table function (DB2 LUW here).
	 */
	@Test
	void theTemplatesStatementFollowsTheReturnKind() {
		Object[] profile = new Object[1];
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def(), profile);
		ConnectionInfo info = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def(), profile);
		DB2UserDefinedFunction udf = newFunction(info);

		UdfCreateWizardAssist assist = new UdfCreateWizardAssist(udf, (IProject) null, 0, info, "TOTAL_ORDERS"); //$NON-NLS-1$
		assertEquals("S", udf.getFunctionType()); //$NON-NLS-1$
		assertEquals(UdfCreateWizardAssist.INITAL_SQL_STATEMENT_UDB_SCALAR, assist.getInitSQL());
		assist.putDetail(UdfCreateWizardAssist.DETAIL_RETURNTYPE_SCALAR, Boolean.FALSE);
		assertEquals(UdfCreateWizardAssist.INITAL_SQL_STATEMENT_UDB, assist.getInitSQL());
	}

	/** A Java function's model keeps its language when the assist refreshes it. */
	@Test
	void aJavaFunctionKeepsItsLanguage() {
		Object[] profile = new Object[1];
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def(), profile);
		ConnectionInfo info = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def(), profile);
		DB2UserDefinedFunction udf = newFunction(info);
		udf.setLanguage("Java"); //$NON-NLS-1$

		UdfCreateWizardAssist assist = new UdfCreateWizardAssist(udf, (IProject) null, 1, info, "TOTAL_ORDERS"); //$NON-NLS-1$
		assist.updateLanguageAndSpecificName();
		assertEquals("Java", udf.getLanguage()); //$NON-NLS-1$
	}

	/**
	 * The launcher's template path: the assist, without a wizard, on the connection's profile,
	 * writes the SQL function's source from its template into the model.
	 */
	@Test
	void theTemplateGivesTheFunctionsSource() {
		Object[] profile = new Object[1];
		ConnectionInfo info = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def(), profile);
		profile[0] = new ConnectionProfileApp(info); // a profile an application holds around its connection
		DB2UserDefinedFunction udf = newFunction(info);
		udf.setName("TOTAL_ORDERS"); //$NON-NLS-1$
		udf.setImplicitSchema(true);

		UdfCreateWizardAssist assist = new UdfCreateWizardAssist(udf, (IProject) null, 0, (IConnectionProfile) profile[0], "TOTAL_ORDERS"); //$NON-NLS-1$
		udf.setReturnClause(assist.getInitSQL());
		assist.done();

		String body = udf.getSource().getBody();
		assertTrue(body.contains("CREATE FUNCTION TOTAL_ORDERS"), body); //$NON-NLS-1$
		assertTrue(body.contains(UdfCreateWizardAssist.INITAL_SQL_STATEMENT_UDB_SCALAR), body);
	}

	/** Show SQL on the summary page: the assist's code manager gives the CREATE statement of a function not yet in a project. */
	@Test
	void showSQLGivesTheCreateStatementOfAFunctionNotInAProject() {
		Object[] profile = new Object[1];
		ConnectionInfo info = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def(), profile);
		profile[0] = new ConnectionProfileApp(info);
		DB2UserDefinedFunction udf = newFunction(info);
		udf.setName("TOTAL_ORDERS"); //$NON-NLS-1$
		udf.setImplicitSchema(true);

		UdfCreateWizardAssist assist = new UdfCreateWizardAssist(udf, (IProject) null, 0, (IConnectionProfile) profile[0], "TOTAL_ORDERS"); //$NON-NLS-1$
		udf.setReturnClause(assist.getInitSQL());
		assist.initCodeMgr();

		String ddl = assist.getDDL();
		assertTrue(ddl.contains("CREATE FUNCTION TOTAL_ORDERS"), ddl); //$NON-NLS-1$
	}
}
