package com.ibm.datatools.dsoe.ui.wcc;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.IProjectHandler;
import com.ibm.datatools.dsoe.ui.project.internal.impl.InternalWorkloadGroupHandler;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The workload editor as the tutorial wizard opens it (under Xvfb): it opens with the statement tab shown by the
 * statement tab's handler (before, its update() found no handler for that tab and threw).
 */
class WCCEditorTest {

	@TempDir
	Path root;

	/** A new workload "W1" of group "WG" of the internal project "P" in root/P. */
	private ProjectModelWCC workload() {
		String projectPath = root.resolve("P").toString();
		IProjectHandler projectHandler = (IProjectHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectHandler.class },
				(proxy, m, args) -> m.getName().equals("getCurrentPath") ? projectPath : null);
		IProjectModel project = (IProjectModel) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectModel.class }, (proxy, m, args) -> {
					switch (m.getName()) {
					case "getProjectHandler": return projectHandler;
					case "isInternal": return true;
					case "getName": return "P";
					default: return null;
					}
				});
		InternalWorkloadGroupHandler[] handler = new InternalWorkloadGroupHandler[1];
		IWorkloadGroup group = (IWorkloadGroup) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IWorkloadGroup.class }, (proxy, m, args) -> {
					switch (m.getName()) {
					case "getProjectHandler": return handler[0];
					case "getParent": return project;
					case "getName": return "WG";
					default: return null;
					}
				});
		handler[0] = new InternalWorkloadGroupHandler(project, group);
		return new ProjectModelWCC("W1", group);
	}

	/** The editor opened in the shell on the workload, as the workbench opens it. */
	private WCCEditor open(Shell shell, ProjectModelWCC model) throws Exception {
		UnstartedWorkbench.install();
		// the tutorial's subsystem, not connected: the workload is not read from it
		final IConnectionProvider notConnected = (IConnectionProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProvider.class },
				(proxy, m, args) -> m.getReturnType() == boolean.class ? false : null);
		final Subsystem tutorial = new Subsystem();
		tutorial.setTutorial(true);
		tutorial.setConnectionProvider(notConnected);
		WCCEditorInput input = new WCCEditorInput(model) {
			public Subsystem getSubsystem() {
				return tutorial;
			}

			public Workload getWorkload() {
				return null;
			}

			public IConnectionProvider getConnectionProvider() {
				return notConnected;
			}
		};
		IWorkbenchWindow window = (IWorkbenchWindow) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IWorkbenchWindow.class },
				(proxy, m, args) -> m.getName().equals("getWorkbench") ? PlatformUI.getWorkbench() : null);
		IEditorSite site = (IEditorSite) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IEditorSite.class },
				(proxy, m, args) -> m.getName().equals("getWorkbenchWindow") ? window : null);

		WCCEditor editor = new WCCEditor();
		editor.init(site, input);
		editor.createPartControl(shell);
		return editor;
	}

	@Test
	void theEditorOpensOnTheStatementTab() throws Exception {
		ProjectModelWCC model = workload();
		Shell shell = new Shell(Display.getDefault());
		try {
			WCCEditor editor = open(shell, model);

			CTabItem statements = editor.getTab(OSCUIMessages.WORKLOADVIEW_STMT);
			assertNotNull(statements.getControl());
			assertSame(statements, editor.tabFolder.getSelection());
			assertSame(editor.statementTabHandler, editor.getShownTabHandler());
			editor.update();

			// the statement tab's Advisors, Tasks and History buttons show their tabs: made by their handlers, kept in
			// the model
			for (String name : new String[] { OSCUIMessages.WORKLOADVIEW_ADVISORS, OSCUIMessages.WORKLOADVIEW_SCHEDULE,
					OSCUIMessages.WORKLOADVIEW_HISTORY }) {
				editor.showTab(name);
				CTabItem tab = editor.getTab(name);
				assertNotNull(tab.getControl());
				assertSame(tab, editor.tabFolder.getSelection());
				List<Object> tabs = new ArrayList<Object>();
				model.getTabList().forEachRemaining(tabs::add);
				assertTrue(tabs.contains(name));
			}
		} finally {
			shell.dispose();
		}
	}
}
