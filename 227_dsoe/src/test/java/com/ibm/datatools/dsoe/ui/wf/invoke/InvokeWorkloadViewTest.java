/*
 * Opens the invoke tab's workload view on a DB2LUW project whose context has no connection. It
 * then puts a proxied workload in the session map under WORKLOAD_TO_TUNE and calls update. The
 * session proxy reads and writes that same map, so the view sees the workload the test placed
 * there. The name, status and description text fields are then read through reflection.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The invoke tab's workload view (under Xvfb): opened on an LUW project, it shows the workload the
 * manage tab handed over to tune (the session's WORKLOAD_TO_TUNE).
 */
class InvokeWorkloadViewTest {

	/**
	 * Proxies fall back here: false and 0 for boolean and int returns, since null cannot be
	 * unboxed to them, and null otherwise.
	 */
	private static Object defaultValue(Class<?> type) {
		return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : null;
	}

	/**
	 * Reads a private Text field declared on InvokeWorkloadView itself. The field must already
	 * hold a created widget before getText can be called.
	 */
	private static String text(InvokeWorkloadView view, String name) throws Exception {
		Field field = InvokeWorkloadView.class.getDeclaredField(name);
		field.setAccessible(true);
		return ((Text) field.get(view)).getText();
	}

	@Test
	void theViewShowsTheWorkloadToTune() throws Exception {
		UnstartedWorkbench.installOnDisplay();
		// A fresh empty store backs the plug-in instance created just below.
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// The ISession proxy's setAttribute and getAttribute both use this map, and the test
		// writes to it directly.
		final Map<String, Object> session = new HashMap<String, Object>();
		final IProjectModel project = (IProjectModel) Proxy.newProxyInstance(IProjectModel.class.getClassLoader(),
				new Class<?>[] { IProjectModel.class },
				(p, m, a) -> m.getName().equals("getDBType") ? DatabaseType.DB2LUW : defaultValue(m.getReturnType()));
		final ISession s = (ISession) Proxy.newProxyInstance(ISession.class.getClassLoader(), new Class<?>[] { ISession.class },
				(p, m, a) -> m.getName().equals("setAttribute") ? session.put((String) a[0], a[1]) : session.get(a[0]));
		// a project with no connection: the view's statements and advisors wait for one
		IContextExt context = (IContextExt) Proxy.newProxyInstance(IContextExt.class.getClassLoader(),
				new Class<?>[] { IContextExt.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getProjectModel":
						return project;
					case "getSession":
						return s;
					default:
						return defaultValue(m.getReturnType());
					}
				});
		// Only name, status and description answer, and they are the three values checked at the
		// end.
		Workload w1 = (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(p, m, a) -> {
					switch (m.getName()) {
					case "getName":
						return "W1";
					case "getStatus":
						return WorkloadStatusType.CAPTURED;
					case "getDescription":
						return "nightly batch";
					default:
						return defaultValue(m.getReturnType());
					}
				});
		Shell shell = new Shell(Display.getDefault());
		try {
			InvokeWorkloadView view = new InvokeWorkloadView();
			view.setRuntimeContext(context);
			view.createControl(shell, SWT.NONE);
			view.initialize(context);
			session.put("WORKLOAD_TO_TUNE", w1);

			// The workload is added only after initialize, so update is the call that has to pick
			// it up and fill the fields.
			view.update(context);

			assertEquals("W1", text(view, "workloadNameText"));
			// The status field is compared with the enum constant's toString form.
			assertEquals(WorkloadStatusType.CAPTURED.toString(), text(view, "statusText"));
			assertEquals("nightly batch", text(view, "descriptionText"));
		} finally {
			// The shell is disposed even when an assertion fails.
			shell.dispose();
		}
	}
}
