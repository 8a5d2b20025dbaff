/*
 * Runs the repository status check on the test thread against a proxied connection profile whose
 * properties live in a one-slot array, and a proxied context that reports an LUW database. With no
 * service at the URL, the test expects exactly one listener call with null timestamp and null
 * profile. It also expects exactly one notification whose data is an IntegrationException.
 * Finally, the properties written back must have an empty password and savePWD "false".
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.web.common.util.IntegrationException;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;
import org.junit.jupiter.api.Test;

/**
 * The capture from the performance repository checks the chosen repository before it lets a capture start (under
 * Xvfb): a repository that does not answer (here no repository service runs) gives the view no profile and no
 * last data time, and the repository profile's saved password is dropped.
 */
class CheckOPMProfileStatusThreadTest {

	@Test
	void anUnansweredRepositoryDisablesTheCaptureAndDropsTheSavedPassword() throws Exception {
		UnstartedWorkbench.install();
		// Gives the unstarted workbench the default display through its private field, but only
		// when none is set yet.
		Field display = Workbench.class.getDeclaredField("display");
		display.setAccessible(true);
		if (display.get(PlatformUI.getWorkbench()) == null)
			display.set(PlatformUI.getWorkbench(), Display.getDefault());

		Properties repositoryProps = new Properties();
		// A local URL with no repository behind it, so the check cannot get an answer.
		repositoryProps.setProperty("org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://localhost:50001/PERFDB");
		repositoryProps.setProperty("org.eclipse.datatools.connectivity.db.username", "perf");
		repositoryProps.setProperty("org.eclipse.datatools.connectivity.db.password", "secret");
		repositoryProps.setProperty("org.eclipse.datatools.connectivity.db.savePWD", "true");
		// A one-slot holder: setBaseProperties replaces its content, so stored[0] shows what the
		// thread wrote back, while repositoryProps still names the first object.
		Properties[] stored = { repositoryProps };
		// getBaseProperties returns the current slot and setBaseProperties fills it; every other
		// method returns null.
		IConnectionProfile repository = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getBaseProperties": return stored[0];
					case "setBaseProperties": stored[0] = (Properties) args[0]; return null;
					default: return null;
					}
				});
		// Only getDatabaseType answers, with DB2LUW; every other call gets null.
		IContext context = (IContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IContext.class },
				(proxy, method, args) -> "getDatabaseType".equals(method.getName()) ? DatabaseType.DB2LUW : null);

		List<Object[]> results = new ArrayList<Object[]>();
		List<Notification> notifications = new ArrayList<Notification>();
		CheckOPMProfileStatusThread thread = new CheckOPMProfileStatusThread(context, repository);
		// Each listener call is kept as a (timestamp, profile) pair, so the count and both values
		// can be checked.
		thread.setCheckOPMProfileStatusListener((timestamp, profile) -> results.add(new Object[] { timestamp, profile }));
		thread.setCaller(notifications::add);
		// run() is called directly rather than start(), so the whole check finishes on this thread
		// before the assertions.
		thread.run();

		assertEquals(1, results.size());
		assertNull(results.get(0)[0]);
		assertNull(results.get(0)[1], "no profile: the capture button stays off");
		assertEquals(1, notifications.size());
		assertInstanceOf(IntegrationException.class, notifications.get(0).data);
		assertEquals("", stored[0].getProperty("org.eclipse.datatools.connectivity.db.password"));
		assertEquals("false", stored[0].getProperty("org.eclipse.datatools.connectivity.db.savePWD"));
		// The first Properties object still carries a password key after the check.
		assertTrue(repositoryProps.containsKey("org.eclipse.datatools.connectivity.db.password"));
	}
}
