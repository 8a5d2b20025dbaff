/*
 * Checks that the DB2 LUW job factory is an SQLX2ExecuteScriptJobFactory and that each job it
 * makes carries the job listeners registered at that moment. Listeners are read back by reflection
 * from the private m_listeners field of ChangecmdSqlExecuteScriptJob. Before the tests, an
 * unstarted ResultsViewPlugin with a proxy bundle is installed as the plug-in singleton.
 */
package com.ibm.datatools.changecmd.db2.luw.ui.internal.deploy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.sqltools.result.ResultsViewPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.changecmd.core.AbstractExecuteCommandsListener;
import com.ibm.datatools.changecmd.core.ChangecmdSqlExecuteScriptJob;
import com.ibm.datatools.core.sqlxeditor.extensions.execute.SQLX2ExecuteScriptJobFactory;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJob;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;

/**
 * The DB2 LUW script job factory is the kind the task assistants ask for (SQLX2ExecuteScriptJobService takes only
 * SQLX2ExecuteScriptJobFactory providers), and every job it makes tells the factory's job listeners of its commands
 * (the configure parameters page refreshes its tree after an update it ran).
 */
class Db2LuwAdminCmdSqlExecuteScriptJobFactoryTest {

	/**
	 * The job must be a ChangecmdSqlExecuteScriptJob, or field.get throws
	 * IllegalArgumentException.
	 */
	private static List<?> listenersOf(SQLExecuteScriptJob job) throws Exception {
		Field field = ChangecmdSqlExecuteScriptJob.class.getDeclaredField("m_listeners");
		field.setAccessible(true);
		return (List<?>) field.get(job);
	}

	/** The script job reaches the results view's plug-in, which the workbench otherwise starts. */
	@BeforeAll
	static void resultsView() throws Exception {
		// Installs only when no default is set, so an existing plug-in is left as it is.
		if (ResultsViewPlugin.getDefault() == null) {
			ResultsViewPlugin resultsView = new ResultsViewPlugin();
			// The proxy answers getSymbolicName with the plug-in id and gives zero, false or null
			// otherwise; returning null from an int, long or boolean method would throw
			// NullPointerException.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(p, m, a) -> "getSymbolicName".equals(m.getName()) ? ResultsViewPlugin.PLUGIN_ID
							: m.getReturnType() == int.class ? Integer.valueOf(0) : m.getReturnType() == long.class ? Long.valueOf(0)
									: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
			// Plugin keeps its bundle in a private field, set here directly because the plug-in is
			// never started.
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(resultsView, bundle);
			// plugin is static, hence the null target of set.
			field = ResultsViewPlugin.class.getDeclaredField("plugin");
			field.setAccessible(true);
			field.set(null, resultsView);
		}
	}

	/**
	 * Only getName is answered, with SAMPLE, the database the UPDATE statement names.
	 */
	private static IConnectionProfile profile() {
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> "getName".equals(m.getName()) ? "SAMPLE" : null);
	}

	@Test
	void jobsTellTheFactorysJobListeners() throws Exception {
		Db2LuwAdminCmdSqlExecuteScriptJobFactory factory = new Db2LuwAdminCmdSqlExecuteScriptJobFactory();
		assertTrue(factory instanceof SQLX2ExecuteScriptJobFactory);

		// A no-op listener; only its identity counts in the equality check below.
		AbstractExecuteCommandsListener listener = new AbstractExecuteCommandsListener() {
			@Override
			public void commandsExecuted(ChangeCommand command, ChangeCommandResult result) {
			}
		};
		factory.addJobListener(listener);
		SQLExecuteScriptJob job = factory.createSQLExecuteScriptJob("Expert Assistant", profile(), null, "configure",
				Arrays.asList("UPDATE DB CFG FOR SAMPLE USING LOGFILSIZ 1024"), null, null, false);
		assertTrue(job instanceof Db2LuwAdminCmdSqlExecuteScriptJob);
		assertEquals(Collections.singletonList(listener), listenersOf(job));

		// Removal must reach jobs made afterwards, so the next job's list is expected to be empty.
		factory.removeJobListener(listener);
		SQLExecuteScriptJob later = factory.createSQLExecuteScriptJob("Expert Assistant", profile(), null, "configure",
				Arrays.asList("UPDATE DB CFG FOR SAMPLE USING LOGFILSIZ 1024"), null, null, false);
		assertTrue(listenersOf(later).isEmpty());
	}
}
