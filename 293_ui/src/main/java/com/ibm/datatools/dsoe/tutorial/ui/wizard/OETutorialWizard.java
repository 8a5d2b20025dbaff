/*
 * Builds a tutorial project from the choices on a single wizard page and opens it in the
 * workbench. In workload mode, performFinish creates a project with one workload group holding a
 * workload named after the chosen tutorial workload. Otherwise it copies a sample project folder
 * from the chosen query's demo path into the new project's location. Both branches refresh the
 * project through ProjectManager, may open an editor, and end by making sure the data perspective
 * is open. showProgressBar and stopProgressBar bracket the work: the first disables the page's
 * controls, the second re-enables them, and both run on the UI thread.
 */
package com.ibm.datatools.dsoe.tutorial.ui.wizard;

import com.ibm.datatools.dsoe.common.TutorialConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.tutorial.ui.PluginUI;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.OpenEditorAction;
import com.ibm.datatools.dsoe.ui.action.OpenWCCEditorAction;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;

public class OETutorialWizard extends BasicNewProjectResourceWizard {

	public static final String ID = "com.ibm.datatools.dsoe.tutorial.ui.wizard.OETutorialWizard"; //$NON-NLS-1$
	public static final String CLASS_NAME = OETutorialWizard.class.getName();

	/**
	 * Read once, when the class is initialized, from the root field of the plugin singleton.
	 */
	public static String tutorial_root = PluginUI.getDefault().root;

	/**
	 * This is the only page. performFinish, the progress helpers and setEnabled all read it, so
	 * addPages must run before any of them.
	 */
	protected QuerySelectionPage projectPage;

	public void addPages() {
		projectPage = new QuerySelectionPage("ProjectPage"); //$NON-NLS-1$
		addPage(projectPage);
	}

	public void init(IWorkbench workbench, IStructuredSelection currentSelection) {

		// Only the title is set here; the workbench and the selection are not kept.
		setWindowTitle(OSCUIMessages.PROJECT_TUTORAL_TITLE);
	}

	public boolean performCancel() {
		// Re-enables the page and hides the bar before the wizard closes.
		stopProgressBar();
		return super.performCancel();
	}

	public boolean performFinish() {
		final String METHOD_NAME = "performFinish"; //$NON-NLS-1$
		if (Tracer.isEnabled())
			Tracer.entry(28, CLASS_NAME, METHOD_NAME,
					"Begin to create a project as a result of finish operation"); //$NON-NLS-1$
		showProgressBar(OSCUIMessages.TUTORIAL_PROJECT_CREATION_PROGRESSBAR);

		if (projectPage.isWorkload()) {
			IWorkload workload = null;
			TutorialWorkload wl = (TutorialWorkload) projectPage.getSelectedWorkload();
			// Returning false keeps the wizard open. The bar is stopped first so that the page can
			// be used again behind the dialog.
			if (wl == null) {
				stopProgressBar();
				MessageDialog.openError(GUIUtil.getShell(),
						OSCUIMessages.CREATE_TUTORIAL_PROJECT_ERROR_DIALOG_TITLE,
						OSCUIMessages.CREATE_TUTORIAL_PROJECT_ERROR_DIALOG_MESSAGE);
				return false;
			} else {
				IProjectModel projModel = ProjectManager
						.createTutorialProject(projectPage.getProjectName());
				if (projModel != null) {
					// Adds a group named WorkLoad1 with type code 1. The cast relies on that code
					// producing a workload group.
					IWorkloadGroup wlGroup = (IWorkloadGroup) projModel.addGroup(
							"WorkLoad1", 1);
					if (wlGroup != null) {
						workload = wlGroup.addWorkload(wl.getName());
						workload.setSubsystemName(DatabaseType.TUTORIAL_ZOS.toString());
						workload.setWorkloadName(wl.getName());
						// After the save, the explorer refreshes the group, and the project is
						// refreshed against the database chosen on the page.
						workload.save();
						ProjectExplorerContentProvider.refreshElement(wlGroup);
						ProjectManager.refreshTutorialProjectWorkload(projectPage.getProjectName(),
								projectPage.getSelectedDB());
						if (projectPage.isAutoOprnEditor()) {
							OpenWCCEditorAction action = new OpenWCCEditorAction(workload);
							action.run();
						}
					}
				}
			}
		} else {
			SQL sql = projectPage.getSQL();
			if (sql == null) {
				stopProgressBar();
				MessageDialog.openError(GUIUtil.getShell(),
						OSCUIMessages.CREATE_TUTORIAL_PROJECT_ERROR_DIALOG_TITLE,
						OSCUIMessages.CREATE_TUTORIAL_PROJECT_ERROR_DIALOG_MESSAGE);
				return false;
			}
			IProjectModel projModel = ProjectManager.createTutorialProject(projectPage
					.getProjectName());
			if (projModel != null) {
				// The path is joined without a separator. For example, "/demo/" gives
				// "/demo/Tutorial Project", so the stored path must already end with one.
				String path = (String) sql.getAttr("DEMO_QUERY_PATH"); //$NON-NLS-1$
				String fromPath = path + "Tutorial Project";
				String toPath = projModel.getAbsolutePath();
				try {
					copyDirectory(fromPath, toPath);
				} catch (IOException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "CREATE PROJECT", //$NON-NLS-1$
								"Error creating project. Error copying the project"); //$NON-NLS-1$
					}
					if (Tracer.isEnabled()) {
						Tracer.exception(28, CLASS_NAME, "error", e); //$NON-NLS-1$
					}
					// A copy failure shows the error dialog, but the method still refreshes the
					// project and returns true.
					error(e);
				}

				ProjectManager.refreshTutorialProject(projectPage.getProjectName(),
						projectPage.getSelectedDB());
				// At most one editor opens: the one for the first IStatement in the first
				// IStatementGroup child. The outer break stops after that first group even if it
				// held no statements.
				if (projectPage.isAutoOprnEditor()) {
					Object[] objs = projModel.getChildren();
					if (objs != null && objs.length > 0) {
						for (int i = 0; i < objs.length; i++) {
							Object obj = objs[i];
							if (obj instanceof IStatementGroup) {
								IStatementGroup group = (IStatementGroup) obj;
								Object[] stmts = group.getChildren();
								if (stmts != null && stmts.length > 0) {
									for (int j = 0; j < stmts.length; j++) {
										if (stmts[j] instanceof IStatement) {
											OpenEditorAction action = new OpenEditorAction(
													(IStatement) stmts[j], null);
											action.run();
											break;
										}
									}
								}
								break;
							}
						}
					}
				}
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(28, CLASS_NAME, METHOD_NAME,
					"Begin to create a project as a result of finish operation"); //$NON-NLS-1$
		// The page is re-enabled before the perspective check, which may switch the workbench
		// layout.
		stopProgressBar();
		checkOpenPerspective();
		return true;
	}

	/**
	 * Copies the tutorial project tree from fromPath into toPath on a worker thread and blocks
	 * until it finishes. An IOException inside the worker is logged and traced, then rethrown to
	 * the caller once the worker has finished.
	 */
	private void copyDirectory(String fromPath, String toPath) throws IOException {
		final String METHOD_NAME = "copyDirectory"; //$NON-NLS-1$
		if (Tracer.isEnabled())
			Tracer.entry(28, CLASS_NAME, METHOD_NAME,
					"Begin to copy the project to the workspace"); //$NON-NLS-1$
		// A one-element array lets the anonymous worker hand its exception back. The join below
		// makes the stored value visible to this thread.
		final IOException[] failure = new IOException[1];
		Thread t = new Thread() {
			public void run() {
				try {
					// copyDir takes the destination first and the source second.
					copyDir(toPath, fromPath);
				} catch (IOException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "COPY DIRECTORY", //$NON-NLS-1$
								"Error copying the project from " + fromPath + " to " + toPath); //$NON-NLS-1$ //$NON-NLS-2$
					}
					failure[0] = e;
					if (Tracer.isEnabled()) {
						Tracer.exception(28, CLASS_NAME, METHOD_NAME, e);
					}
				}
			}

			// Copies regular files one level at a time and then recurses into subdirectories. For
			// example, from/a/x.sql lands in to/a/x.sql.
			public void copyDir(String to, String from) throws IOException {
				File srcFile = new File(from);
				File destFile = new File(to);
				// The destination is created even when the source is missing. listFiles returns
				// null when the source is not a readable directory, which leaves an empty folder.
				destFile.mkdirs();
				File[] file = srcFile.listFiles();

				if (file == null) {
					return;
				}
				for (int i = 0; i < file.length; i++) {
					if (file[i].isFile()) {
						// Files named .project, .conInfo or .projInfo are skipped. Every other
						// regular file is copied byte for byte.
						if (!(file[i].getName().equals(".project")) //$NON-NLS-1$
								&& !(file[i].getName().equals(".conInfo")) //$NON-NLS-1$
								&& !(file[i].getName().equals(".projInfo"))) { //$NON-NLS-1$
							FileInputStream input = new FileInputStream(file[i]);
							try {
								FileOutputStream output = new FileOutputStream(to + File.separator
										+ file[i].getName());
								try {
									// Only len bytes are written per read, because the last read
									// usually fills just part of the 5120-byte buffer.
									byte[] b = new byte[5120];
									int len;
									while ((len = input.read(b)) != -1) {
										output.write(b, 0, len);
									}
									output.flush();
								} finally {
									// The nested finally blocks close the output and then the
									// input, even when a read or write throws.
									output.close();
								}
							} finally {
								input.close();
							}
						}
					}
					if (file[i].isDirectory()) {
						copyDir(to + File.separator + file[i].getName(), from + File.separator
								+ file[i].getName());
					}
				}
			}
		};
		t.start();
		try {
			// Blocking here makes the copy synchronous for performFinish. If the wait is
			// interrupted, that is only traced, and the method goes on while the worker may still
			// be running.
			t.join();
		} catch (InterruptedException e) {
			if (Tracer.isEnabled()) {
				Tracer.exception(28, CLASS_NAME, METHOD_NAME, e);
			}
		}
		if (Tracer.isEnabled())
			Tracer.exit(28, CLASS_NAME, METHOD_NAME,
					"Begin to copy the project to the workspace"); //$NON-NLS-1$
		// Rethrowing on the caller's thread lets performFinish's catch block show the error
		// dialog.
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	/**
	 * show the waiting progress bar
	 * 
	 */
	private void showProgressBar(final String name) {
		// syncExec touches the widgets on the display thread and waits until it is done. The page
		// is disabled while the bar and label stay usable.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				OETutorialWizard.this.setEnabled(projectPage.getControl(), false);
				projectPage.getBar().setVisible(true);
				projectPage.getIndicatorLabel().setText(name);
			}
		});
	}

	/**
	 * Stops the bar before opening the dialog so the page is usable again, then logs and traces
	 * the exception. All of this runs on the UI thread.
	 */
	private void error(final Exception e) {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				stopProgressBar();
				MessageDialog.openError(GUIUtil.getShell(),
						OSCUIMessages.CREATE_TUTORIAL_PROJECT_ERROR_DIALOG_TITLE,
						OSCUIMessages.CREATE_TUTORIAL_PROJECT_ERROR_DIALOG_MESSAGE);

				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "CREATE PROJECT", //$NON-NLS-1$
							"Error creating project"); //$NON-NLS-1$
				}
				if (Tracer.isEnabled()) {
					Tracer.exception(28, CLASS_NAME, "error", e); //$NON-NLS-1$
				}

			}
		});

	}

	/**
	 * Walks the control tree depth first. Null or disposed controls are ignored. The bar and label
	 * are skipped, along with any children they have, so the progress display keeps its own state.
	 */
	protected void setEnabled(Control control, boolean enabled) {
		if (control == null || control.isDisposed()) {
			return;
		}
		if (control == projectPage.getIndicatorLabel() || control == projectPage.getBar()) {
			return;
		}
		control.setEnabled(enabled);
		if (control instanceof Composite) {
			Composite composite = (Composite) control;

			Control[] children = composite.getChildren();
			for (int i = 0; i < children.length; i++) {
				setEnabled(children[i], enabled);
			}
		}
	}

	/**
	 * stop the progress bar
	 * 
	 */
	private void stopProgressBar() {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				OETutorialWizard.this.setEnabled(projectPage.getControl(), true);
				projectPage.getBar().setVisible(false);
				// An empty label hides the message that showProgressBar set.
				projectPage.getIndicatorLabel().setText(""); //$NON-NLS-1$
			}
		});
	}

	// open the data perspective if it is not open yet
	public void checkOpenPerspective()

	{
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IPerspectiveDescriptor[] ipds = window.getActivePage().getOpenPerspectives();
		boolean opened = false;
		// Checks every open perspective in the active page, comparing ids only when they are
		// non-null.
		for (IPerspectiveDescriptor ipd : ipds) {
			if (ipd.getId() != null
					&& ipd.getId().equals("com.ibm.datatools.core.internal.ui.perspective"))//$NON-NLS-1$
				opened = true;
		}

		if (!opened) {
			// If opening the perspective fails, the error is only traced and the wizard's result
			// does not change.
			try {
				PlatformUI
						.getWorkbench()
						.showPerspective(
								"com.ibm.datatools.core.internal.ui.perspective", window); //$NON-NLS-1$
			} catch (WorkbenchException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "checkOpenPerspective", //$NON-NLS-1$
							e.getMessage());
				}
			}
		}
	}
	
	/**
	 * The result depends only on the DEMO_CHECK_EXIST flag, not on the page's state: Finish is
	 * enabled only when the flag is true.
	 */
	public boolean canFinish() {
		boolean canFinish = false;
		if (!TutorialConstants.DEMO_CHECK_EXIST)
		{
			 canFinish = false;
		}
		else
		{
			canFinish = true;
		}
		return canFinish;
	}

}
