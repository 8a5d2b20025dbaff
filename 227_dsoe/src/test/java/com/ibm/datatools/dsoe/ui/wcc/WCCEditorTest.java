package com.ibm.datatools.dsoe.ui.wcc;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The workload editor as the tutorial wizard opens it (under Xvfb): it opens with the statement tab shown by the
 * statement tab's handler.
 */
class WCCEditorTest {

	@TempDir
	Path root;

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
		ProjectModelWCC model = TestWorkloads.workload(root, false);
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

	/** an index's statements (the related SQL dialog's Show in Statements) open in a tab, with no default view saved */
	@Test
	void anIndexsStatementsOpenInARelatedStatementsTab() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			WCCEditor editor = open(shell, TestWorkloads.workload(root, false));
			// the preferences plug-in a new view reads its settings from, as the workbench starts it
			final PreferenceStore store = new PreferenceStore();
			store.setValue("MAXIMUM_ROW_NUMBER", "1000");
			new PrefUIPlugin() {
				public IPreferenceStore getPreferenceStore() {
					return store;
				}
			};
			editor.addRelatedSQLTab(new int[] { 11 });
			assertSame(OSCUIMessages.DIALOG_WIASQL, editor.tabFolder.getSelection().getText());
		} finally {
			shell.dispose();
		}
	}

	/** Escape on the related statements tab closes that tab */
	@Test
	void escapeClosesTheRelatedStatementsTab() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			WCCEditor editor = open(shell, TestWorkloads.workload(root, false));
			final PreferenceStore store = new PreferenceStore();
			store.setValue("MAXIMUM_ROW_NUMBER", "1000");
			new PrefUIPlugin() {
				public IPreferenceStore getPreferenceStore() {
					return store;
				}
			};
			editor.addRelatedSQLTab(new int[] { 11 });
			editor.tabFolder.setSize(800, 600);
			CTabItem related = editor.tabFolder.getSelection();
			assertTrue(related.isShowing());

			Event escape = new Event();
			escape.keyCode = SWT.ESC;
			editor.tabFolder.notifyListeners(SWT.KeyDown, escape);
			assertTrue(related.isDisposed());
		} finally {
			shell.dispose();
		}
	}
}
