/*
 * Opens the workload Test Candidate Indexes and Test Candidate Table Acceleration views in a
 * throwaway shell for several database types and counts the tables each one builds. A one-time
 * setup installs an extension registry that declares only the tutorial database extension point. A
 * fresh preference store backs the preference plug-in, and the project, session and context are
 * proxies that answer the database type. The helper calls setRuntimeContext, createControl,
 * initialize and update in that order, then collects each table's column count before disposing
 * the shell.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.DatabaseRegister;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The invoke tab's workload Test Candidate Indexes and Test Candidate Table Acceleration views (under
 * Xvfb) open on a project not connected yet, with their tables, before a workload is chosen.
 */
class InvokeWorkloadTestCandidateViewsTest {

	/** the platform's extension registry, with this part's tutorial database point (no tutorial database contributed) */
	@BeforeAll
	static void registry() throws Exception {
		// An existing registry is kept, so when one is already in place nothing here changes it.
		if (RegistryFactory.getRegistry() != null)
			return;
		Object token = new Object();
		// The same token is given as master and user token, and the same token authorizes
		// addContribution below.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The contribution declares the extension point with no extensions, so no tutorial
		// database is contributed.
		String plugin = "<plugin><extension-point id=\"tutorialDB\" name=\"tutorialDB\"/></plugin>";
		// The point is registered under the contributor's namespace, and the assertion below
		// checks that DatabaseRegister.EXTENSION_POINT_ID finds it.
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("com.ibm.datatools.dsoe.ui"), false, null, null, token);
		// Once this is the default provider, RegistryFactory.getRegistry returns this registry to
		// code the views reach.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		assertTrue(registry.getExtensionPoint(DatabaseRegister.EXTENSION_POINT_ID) != null);
	}

	private static Object defaultValue(Class<?> type) {
		return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : null;
	}

	/** the column counts of the view's tables */
	private static List<Integer> open(AbstractTuningFunctionView view, DatabaseType dbType) throws Exception {
		// Each open builds its own preference store and plug-in instance, so one open carries no
		// settings into the next.
		UnstartedWorkbench.installOnDisplay();
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		Map<String, Object> session = new HashMap<String, Object>();
		IProjectModel project = (IProjectModel) Proxy.newProxyInstance(IProjectModel.class.getClassLoader(),
				new Class<?>[] { IProjectModel.class },
				(p, m, a) -> m.getName().equals("getDBType") ? dbType : defaultValue(m.getReturnType()));
		ISession s = (ISession) Proxy.newProxyInstance(ISession.class.getClassLoader(), new Class<?>[] { ISession.class },
				(p, m, a) -> m.getName().equals("setAttribute") ? session.put((String) a[0], a[1]) : session.get(a[0]));
		IContextExt context = (IContextExt) Proxy.newProxyInstance(IContextExt.class.getClassLoader(),
				new Class<?>[] { IContextExt.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getProjectModel":
						return project;
					case "getSession":
						return s;
					case "getDatabaseType":
						return dbType;
					default:
						return defaultValue(m.getReturnType());
					}
				});
		Shell shell = new Shell(Display.getDefault());
		try {
			// The context is set before createControl, and initialize and then update follow it.
			view.setRuntimeContext(context);
			Control control = view.createControl(shell, SWT.NONE);
			view.initialize(context);
			view.update(context);
			List<Table> tables = new ArrayList<Table>();
			// Tables are collected in the order TestControls.find reaches them under the view's
			// root control. The tutorial test takes index 1 as the existing index table.
			TestControls.find((Composite) control, Table.class, tables);
			List<Integer> columns = new ArrayList<Integer>();
			for (Table table : tables)
				columns.add(table.getColumnCount());
			// The counts are read before the finally block disposes the shell, so no disposed
			// table is touched.
			return columns;
		} finally {
			shell.dispose();
		}
	}

	@Test
	void theTestCandidateIndexesViewOpensWithItsCandidateAndExistingIndexes() throws Exception {
		// Two tables are expected: the candidate index table and the existing index table.
		List<Integer> tables = open(new InvokeWorkloadTestCandidateIndexesView(), DatabaseType.DB2LUW);
		assertEquals(2, tables.size());
	}

	/** a tutorial LUW project (no connection) gets the LUW existing index table, as its candidate table */
	@Test
	void aTutorialLUWProjectsExistingIndexesTakeTheLUWColumns() throws Exception {
		List<Integer> tables = open(new InvokeWorkloadTestCandidateIndexesView(), DatabaseType.TUTORIAL_LUW);
		assertEquals(2, tables.size());
		// A second DB2LUW view is opened only to read its existing index table's column count,
		// which the tutorial LUW table must match.
		assertEquals(open(new InvokeWorkloadTestCandidateIndexesView(), DatabaseType.DB2LUW).get(1), tables.get(1));
	}

	/** a tutorial z/OS project (no connection) opens the view too */
	@Test
	void aTutorialZOSProjectsViewOpensWithoutAConnection() throws Exception {
		// Only the table count is checked; the test passes if opening completes without a
		// connection.
		assertEquals(2, open(new InvokeWorkloadTestCandidateIndexesView(), DatabaseType.TUTORIAL_ZOS).size());
	}

	@Test
	void theTestCandidateTableAccelerationViewOpensWithItsTables() throws Exception {
		// On DB2ZOS the acceleration view builds a single table.
		List<Integer> tables = open(new InvokeWorkloadTestCandidateTableAccelerationView(), DatabaseType.DB2ZOS);
		assertEquals(1, tables.size());
	}
}
