/*
 * Runs ReviewWorkloadView through createControl, initialize and update, with the workflow
 * interfaces as dynamic proxies. A HashMap backs the session: the test puts the workload under
 * WORKLOAD_TO_REVIEW before update and afterwards reads WORKLOAD_TO_TUNE to see that the view
 * passes it on. The first test checks the workload fields and the nested advisor tabs. The second
 * puts a WorkloadSubsystem into the view's private field and checks that a workload the project
 * does not hold is still shown and passed on. Private fields are read and written by reflection.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The review tab's workload view (under Xvfb): opened on a z/OS project for the workload the session
 * hands over to review, it shows the workload and, in its Recommendations tab, the statistics and query
 * advisors' summaries of the results the review stamps.
 */
class ReviewWorkloadViewTest {

	/**
	 * Returns the answer for unlisted proxy calls: false for boolean, 0 for int and null for
	 * anything else, so unboxing those two primitives does not fail.
	 */
	private static Object defaultValue(Class<?> type) {
		return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : null;
	}

	/**
	 * Reads a private field of the view by name; a renamed field makes getDeclaredField throw
	 * NoSuchFieldException.
	 */
	private static Object field(ReviewWorkloadView view, String name) throws Exception {
		Field field = ReviewWorkloadView.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(view);
	}

	@Test
	void theViewShowsTheWorkloadAndItsAdvisorTabs() throws Exception {
		UnstartedWorkbench.installOnDisplay();
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// Shared by the session proxy and the test, which seeds and checks attributes directly.
		final Map<String, Object> session = new HashMap<String, Object>();
		final IProjectModel project = (IProjectModel) Proxy.newProxyInstance(IProjectModel.class.getClassLoader(),
				new Class<?>[] { IProjectModel.class },
				(p, m, a) -> m.getName().equals("getDBType") ? DatabaseType.DB2ZOS : defaultValue(m.getReturnType()));
		// setAttribute stores a[1] under the key a[0]. Any other call on the session returns the
		// entry stored under its first argument.
		final ISession s = (ISession) Proxy.newProxyInstance(ISession.class.getClassLoader(), new Class<?>[] { ISession.class },
				(p, m, a) -> m.getName().equals("setAttribute") ? session.put((String) a[0], a[1]) : session.get(a[0]));
		// the Recommendations menu item is the one chosen
		final MenuItem recommendations = new MenuItem("TAB05.CATEGORY02.MENUITEM02", "Recommendations", null, null);
		// Only getSelectedMenuItem is answered; every other call falls back to defaultValue.
		final IWorklfowEditorService service = (IWorklfowEditorService) Proxy.newProxyInstance(
				IWorklfowEditorService.class.getClassLoader(), new Class<?>[] { IWorklfowEditorService.class },
				(p, m, a) -> m.getName().equals("getSelectedMenuItem") ? recommendations : defaultValue(m.getReturnType()));
		// a z/OS project with no connection, asked to rebuild the review's tabs; it keeps the timestamps set on it
		final Map<String, Object> kept = new HashMap<String, Object>();
		IContextExt context = (IContextExt) Proxy.newProxyInstance(IContextExt.class.getClassLoader(),
				new Class<?>[] { IContextExt.class }, (p, m, a) -> {
					String name = m.getName();
					// The key is the method name without its set or get prefix, so a setter and a
					// getter of the same timestamp share one entry. A timestamp that was never set
					// reads as null.
					if (name.startsWith("set") && name.endsWith("Timestamp"))
						return kept.put(name.substring(3), a[0]);
					if (name.startsWith("get") && name.endsWith("Timestamp"))
						return kept.get(name.substring(3));
					switch (name) {
					case "getProjectModel":
						return project;
					case "getSession":
						return s;
					case "getService":
						return service;
					case "getDatabaseType":
						return DatabaseType.DB2ZOS;
					case "refreshWorkloadView":
						return true;
					default:
						return defaultValue(m.getReturnType());
					}
				});
		// The owner's name, TUNER, is what the owner field must show.
		final User owner = (User) Proxy.newProxyInstance(User.class.getClassLoader(), new Class<?>[] { User.class },
				(p, m, a) -> m.getName().equals("getName") ? "TUNER" : defaultValue(m.getReturnType()));
		// A workload with EXPLAINED status and a description; every other getter falls back to
		// defaultValue.
		Workload w1 = (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(p, m, a) -> {
					switch (m.getName()) {
					case "getName":
						return "W1";
					case "getStatus":
						return WorkloadStatusType.EXPLAINED;
					case "getOwner":
						return owner;
					case "getDescription":
						return "nightly batch";
					default:
						return defaultValue(m.getReturnType());
					}
				});
		// Disposing this shell in finally also disposes the view's controls created under it.
		Shell shell = new Shell(Display.getDefault());
		try {
			ReviewWorkloadView view = new ReviewWorkloadView();
			view.setRuntimeContext(context);
			view.createControl(shell, SWT.NONE);
			view.initialize(context);
			// The workload is put in after initialize and before update, the call whose result the
			// assertions read.
			session.put("WORKLOAD_TO_REVIEW", w1);

			view.update(context);

			assertEquals("W1", ((Text) field(view, "workloadNameText")).getText());
			assertEquals("TUNER", ((Text) field(view, "workloadOwnerText")).getText());
			// The same object must come back under the key the view sets.
			assertSame(w1, session.get("WORKLOAD_TO_TUNE"));
			// Tab 1 of the view's folder holds a nested folder of advisor summaries.
			CTabFolder advisors = (CTabFolder) ((CTabFolder) field(view, "viewTabFolder")).getItem(1).getControl();
			// The second tab is selected, matching the chosen Recommendations item.
			assertEquals(1, ((CTabFolder) field(view, "viewTabFolder")).getSelectionIndex());
			// There are two advisor tabs, the statistics advisor's first and the query advisor's
			// second.
			assertEquals(2, advisors.getItemCount());
			assertEquals(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_TITLE, advisors.getItem(0).getText());
			assertEquals(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_TITLE, advisors.getItem(1).getText());
		} finally {
			shell.dispose();
		}
	}

	@Test
	void aWorkloadNotSavedInTheProjectIsReviewedWhileConnected() throws Exception {
		UnstartedWorkbench.installOnDisplay();
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		final Map<String, Object> session = new HashMap<String, Object>();
		final IProjectModel project = (IProjectModel) Proxy.newProxyInstance(IProjectModel.class.getClassLoader(),
				new Class<?>[] { IProjectModel.class },
				(p, m, a) -> m.getName().equals("getDBType") ? DatabaseType.DB2ZOS : defaultValue(m.getReturnType()));
		final ISession s = (ISession) Proxy.newProxyInstance(ISession.class.getClassLoader(), new Class<?>[] { ISession.class },
				(p, m, a) -> m.getName().equals("setAttribute") ? session.put((String) a[0], a[1]) : session.get(a[0]));
		final MenuItem recommendations = new MenuItem("TAB05.CATEGORY02.MENUITEM02", "Recommendations", null, null);
		final IWorklfowEditorService service = (IWorklfowEditorService) Proxy.newProxyInstance(
				IWorklfowEditorService.class.getClassLoader(), new Class<?>[] { IWorklfowEditorService.class },
				(p, m, a) -> m.getName().equals("getSelectedMenuItem") ? recommendations : defaultValue(m.getReturnType()));
		// the project holds no workload for the one under review
		IContextExt context = (IContextExt) Proxy.newProxyInstance(IContextExt.class.getClassLoader(),
				new Class<?>[] { IContextExt.class }, (p, m, a) -> {
					// Timestamp and refresh calls are not answered here, so they fall to
					// defaultValue and return null or false.
					switch (m.getName()) {
					case "getProjectModel":
						return project;
					case "getSession":
						return s;
					case "getService":
						return service;
					case "getDatabaseType":
						return DatabaseType.DB2ZOS;
					default:
						return defaultValue(m.getReturnType());
					}
				});
		final User owner = (User) Proxy.newProxyInstance(User.class.getClassLoader(), new Class<?>[] { User.class },
				(p, m, a) -> m.getName().equals("getName") ? "TUNER" : defaultValue(m.getReturnType()));
		Workload w1 = (Workload) Proxy.newProxyInstance(Workload.class.getClassLoader(), new Class<?>[] { Workload.class },
				(p, m, a) -> {
					switch (m.getName()) {
					case "getName":
						return "W1";
					case "getStatus":
						return WorkloadStatusType.EXPLAINED;
					case "getOwner":
						return owner;
					case "getDescription":
						// The description is empty this time.
						return "";
					default:
						return defaultValue(m.getReturnType());
					}
				});
		Shell shell = new Shell(Display.getDefault());
		try {
			ReviewWorkloadView view = new ReviewWorkloadView();
			view.setRuntimeContext(context);
			view.createControl(shell, SWT.NONE);
			view.initialize(context);
			// a subsystem is at hand, as on a connected project
			Field subsystem = ReviewWorkloadView.class.getDeclaredField("subsystem");
			subsystem.setAccessible(true);
			subsystem.set(view, new WorkloadSubsystem());
			session.put("WORKLOAD_TO_REVIEW", w1);

			view.update(context);

			assertEquals("W1", ((Text) field(view, "workloadNameText")).getText());
			// Even with a subsystem present and the workload missing from the project, the same
			// object is passed on for tuning.
			assertSame(w1, session.get("WORKLOAD_TO_TUNE"));
		} finally {
			shell.dispose();
		}
	}
}
