/*
 * Drives InvokeWTCTAAction.run end to end against an in-memory H2 database in DB2 mode. Every
 * interface is a Proxy whose handler records what it receives. The workload's analyze call
 * captures the options, marks the result finished and notifies the callback inside the call. The
 * test then pumps the display until the editor service gets an event or ten seconds pass. It
 * checks the advisor options, the workload event, the session entries, the timestamp and the
 * review event. The ISession proxy and the assertions share one session map, so whatever the
 * action writes is read straight back.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.wtaa.WTCTAAdvisor;
import com.ibm.datatools.dsoe.wtaa.impl.WTCTAInfoImpl;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/**
 * The workload test of candidate tables for acceleration (a stand-in DB2 for z/OS in H2): the WTCTA
 * advisor runs on the workload with the accelerator the view saved in the options, and once it
 * finishes its result is kept, the component marked finished and the workload's review opened.
 */
class InvokeWTCTAActionTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler h) {
		// Every interface uses the test class's loader. The unchecked cast holds because the proxy
		// implements exactly the given type.
		return (T) Proxy.newProxyInstance(InvokeWTCTAActionTest.class.getClassLoader(), new Class<?>[] { type }, h);
	}

	/**
	 * Handlers fall back here: boolean and int returns get false and 0, since null cannot be
	 * unboxed to them, and any other return type gets null.
	 */
	private static Object defaultValue(Class<?> type) {
		return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : null;
	}

	@Test
	void aFinishedRunIsKeptAndTheWorkloadReviewed() throws Exception {
		UnstartedWorkbench.installOnDisplay();
		// the preference texts are read with no plug-in instance (a plug-in made by another test has no bundle to read them from)
		Field plugin = PrefUIPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, null);
		// One text is read while the field is still null, before anything below creates a plug-in
		// instance.
		PrefResource.getText("IDAA_PAGE_USE_VIRTUAL");
		// A named in-memory H2 database lives only while a connection to it stays open; the
		// finally block closes this one.
		Connection h2 = DriverManager.getConnection("jdbc:h2:mem:wtcta;MODE=DB2");
		// A one-row SYSIBM.SYSDUMMY1 is created so that queries against that table succeed against
		// H2.
		h2.createStatement().execute("CREATE SCHEMA IF NOT EXISTS SYSIBM");
		h2.createStatement().execute("CREATE TABLE IF NOT EXISTS SYSIBM.SYSDUMMY1 (IBMREQD CHAR(1))");
		h2.createStatement().execute("INSERT INTO SYSIBM.SYSDUMMY1 VALUES ('Y')");
		// the connection of a DB2 10 for z/OS subsystem (new-function mode)
		DatabaseMetaData meta = proxy(DatabaseMetaData.class, (p, m, a) -> m.getName().equals("getDatabaseProductVersion")
				? "DSN10015" : m.invoke(h2.getMetaData(), a));
		// The wrapper returns the metadata above, turns close into a no-op so the action cannot
		// close the H2 connection the test still needs, and forwards every other call to H2.
		Connection conn = proxy(Connection.class, (p, m, a) -> m.getName().equals("getMetaData") ? meta
				: m.getName().equals("close") ? null : m.invoke(h2, a));

		// analyze returns this single result object, and a later assertion checks the session
		// holds this same instance.
		WTCTAInfoImpl result = new WTCTAInfoImpl();
		List<Properties> given = new ArrayList<Properties>();
		List<String> events = new ArrayList<String>();
		// analyze checks the advisor type, records the options given as its third argument, sets
		// the result to FINISHED and calls notify on the fourth argument before returning. The
		// action's completion path therefore runs inside the analyze call.
		Workload workload = proxy(Workload.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getName":
				return "W1";
			case "analyze":
				assertTrue(a[0] instanceof WTCTAAdvisor);
				given.add((Properties) a[2]);
				result.setStatus(EventStatusType.FINISHED);
				Notification done = new Notification();
				((Notifiable) a[3]).notify(done);
				return result;
			case "addEvent":
				// Each event is recorded as its third and fifth arguments joined by a space; only
				// the count is asserted.
				events.add(a[2] + " " + a[4]);
				return null;
			default:
				return defaultValue(m.getReturnType());
			}
		});

		// The status table is put in the session under WORKLOAD_COMPONENTS_STATUS, so the FINISHED
		// mark the action writes lands in statuses.
		Map<String, Object> session = new HashMap<String, Object>();
		HashMap<COMPONENT, String> statuses = new HashMap<COMPONENT, String>();
		session.put("WORKLOAD_COMPONENTS_STATUS", statuses);
		// setAttribute stores into the map; every other call is treated as a lookup keyed by its
		// first argument.
		ISession s = proxy(ISession.class, (p, m, a) -> m.getName().equals("setAttribute") ? session.put((String) a[0], a[1])
				: session.get(a[0]));
		List<Event> sent = new ArrayList<Event>();
		// Each sent event is collected in sent, and its first entry also ends the wait loop below.
		IWorklfowEditorService service = proxy(IWorklfowEditorService.class,
				(p, m, a) -> m.getName().equals("sendEvent") ? sent.add((Event) a[0]) : defaultValue(m.getReturnType()));
		Properties options = new Properties();
		// The key joins the IDAA_VIRTUAL_NAME prefix, the profile name DB2Z1 and -ACCEL. The
		// profile proxy below answers getName with DB2Z1, and VACCEL1 is expected under
		// WTAA_VIRTUAL_ACCEL_NAME in the advisor options.
		options.put(PrefConstants.IDAA_VIRTUAL_NAME + "DB2Z1-ACCEL", "VACCEL1");
		List<Timestamp> stamped = new ArrayList<Timestamp>();
		com.ibm.datatools.dsoe.workflow.ui.api.IContext workflow = proxy(com.ibm.datatools.dsoe.workflow.ui.api.IContext.class,
				(p, m, a) -> {
					switch (m.getName()) {
					case "getPreferenceByKey":
						return options;
					case "getSession":
						return s;
					case "setWtctaTimestamp":
						// Each timestamp the action sets is collected, and exactly one is
						// expected.
						return stamped.add((Timestamp) a[0]);
					default:
						return defaultValue(m.getReturnType());
					}
				});
		IProjectModel project = proxy(IProjectModel.class, (p, m, a) -> defaultValue(m.getReturnType()));
		// Only getName answers; every other profile method returns null.
		IConnectionProfile profile = proxy(IConnectionProfile.class, (p, m, a) -> m.getName().equals("getName") ? "DB2Z1" : null);
		IContext context = proxy(IContext.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getProjectModel":
				return project;
			case "getWorkflowContext":
				return workflow;
			case "getConnectionProfile":
				return profile;
			case "getSession":
				return s;
			case "getService":
				return service;
			case "getAdvisorStatus":
				// the advisors enabled on the database
				Hashtable<String, Boolean> enabled = new Hashtable<String, Boolean>();
				// Only the WSA package group is reported enabled, in a new Hashtable on each call.
				enabled.put(AccessConfigInfoFromDB.pkgGroup.WSA.name(), Boolean.TRUE);
				return enabled;
			default:
				return defaultValue(m.getReturnType());
			}
		});
		// The subsystem always hands out the wrapped H2 connection, and releasing does nothing.
		WorkloadSubsystem subsystem = new WorkloadSubsystem() {
			public Connection newWorkloadConnection() {
				return conn;
			}

			public void releaseWorkloadConnection(Connection c) {
			}
		};

		try {
			new InvokeWTCTAAction(context, workload, subsystem, null).run();
			Display display = Display.getDefault();
			// The loop dispatches pending display events, sleeping 20 ms when none are queued,
			// until an event has been sent or 10000 ms pass. If the deadline passes first, sent
			// stays empty and sent.get(0) below fails.
			long end = System.currentTimeMillis() + 10000;
			while (sent.isEmpty() && System.currentTimeMillis() < end) {
				if (!display.readAndDispatch())
					Thread.sleep(20);
			}

			// Index 0 holds the options from the first analyze call.
			assertEquals("VACCEL1", given.get(0).getProperty("WTAA_VIRTUAL_ACCEL_NAME"));
			assertEquals(1, events.size());
			// The result is stored under the workload name joined to the component's string form,
			// here W1 followed by COMPONENT.WTCTA.
			assertSame(result, session.get("W1" + COMPONENT.WTCTA));
			assertEquals("FINISHED", statuses.get(COMPONENT.WTCTA));
			assertEquals(1, stamped.size());
			assertEquals("REVIEW_WORKLOAD_RECOMMENDATIONS", sent.get(0).getType());
			assertSame(workload, sent.get(0).getData().get("WORKLOAD_TO_REVIEW"));
		} finally {
			// Closing the only connection ends the named in-memory database.
			h2.close();
		}
	}
}
