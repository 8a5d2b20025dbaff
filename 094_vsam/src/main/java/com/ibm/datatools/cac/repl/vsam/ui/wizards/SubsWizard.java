/*
 * Wizard with a single SubsSelectionPage that, on Finish, asks that page to create subscriptions
 * inside a workspace operation run by the wizard container. It is built either from a workbench
 * and selection, or from a selection plus a catalog database. In the second case the database's
 * connection is kept and the dialog settings come from the "NewSubWizard" section of the
 * ReplVsamPlugin store. Finish is enabled only while the selection page reports itself complete,
 * and the boolean returned by createSubs becomes the result of performFinish.
 */
package com.ibm.datatools.cac.repl.vsam.ui.wizards;

import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;
import com.ibm.datatools.cac.repl.vsam.internal.ui.util.ResourceLoader;
import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class SubsWizard extends Wizard implements INewWizard {

	static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE
			.getImageDescriptor("new_sub_wiz.gif");

	protected CACCatalogDatabase curDatabase = null;

	protected IDatabaseProject project;

	private ISelection selection;

	private IWorkbench workbench;

	private SubsSelectionPage selectionPage;

	protected Connection sourceConnection = null;

	private boolean discoveryValid = false;

	private boolean finished = false;

	/**
	 * Leaves curDatabase null, so addPages hands the selection page a null database when the
	 * wizard is built this way.
	 */
	public SubsWizard(IWorkbench w, IStructuredSelection sel) {
		setupWizard();
		init(w, sel);
	}

	/**
	 * The catalog database is passed to the selection page in addPages, so it must be set here,
	 * before the pages are added.
	 */
	public SubsWizard(IStructuredSelection sel, CACCatalogDatabase curDatabase) {
		setupWizard();
		selection = sel;
		this.curDatabase = curDatabase;
		sourceConnection = curDatabase.getConnection();
		IDialogSettings masterSettings = ReplVsamPlugin.getDefault()
				.getDialogSettings();
		IDialogSettings settings = masterSettings.getSection("NewSubWizard");
		// The settings section is created on first use and the same section is reused by later
		// wizard instances.
		if (settings == null)
			settings = masterSettings.addNewSection("NewSubWizard");
		setDialogSettings(settings);
	}

	private void setupWizard() {
		setWindowTitle(Messages.SubsWizard_0);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
	}

	public void addPages() {
		selectionPage = new SubsSelectionPage("SubsSelectionPage", curDatabase,
				selection);
		addPage(selectionPage);
	}

	public void init(IWorkbench w, IStructuredSelection sel) {
		selection = sel;
		workbench = w;
		setupWizard();
	}

	private boolean processSP() {
		discoveryValid = false;
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {

			protected void execute(IProgressMonitor monitor) {
				monitor.done();
			}
		};

		try {
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					ex.getMessage(), ex);
		}
		return discoveryValid;
	}

	/**
	 * @see org.eclipse.jface.wizard.IWizard#canFinish()
	 */
	public boolean canFinish() {
		return selectionPage.isPageComplete();
	}

	/**
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		// Reset before each run so that an exception in createSubs, or a failure of the container
		// run, leaves the result false and keeps the wizard open.
		finished = false;
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {

			protected void execute(IProgressMonitor monitor) {
				try {
					// Stored in a field because the anonymous operation cannot reassign a local
					// variable of performFinish.
					finished = selectionPage.createSubs(monitor);
				} catch (Exception ex) {
					ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0,
							ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};

		try {
			// fork=false runs the operation in the UI thread and cancelable=false hides Cancel
			// while subscriptions are created; container failures are only logged.
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					ex.getMessage(), ex);
		}
		return finished;
	}

	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Runs after the page controls exist so the "new_subs" help context can be attached to the
		// shell's child widgets.
		ClassicConstants.setInfopopHelp(getShell().getChildren(), "new_subs");
	}

}
