/*
 * Wizard page that lets the user either start a new workload or open an existing one on the
 * subsystem tied to the workload group's project. Two radio buttons toggle a read-only combo.
 * Choosing the existing option resolves the current subsystem and connects to it, then fills the
 * combo from a per-connection cache or, on a cache miss, from a background listing that the inner
 * runnable writes into the shared workloads field. finish() takes one of three paths: it opens the
 * chosen workload for tuning, runs a workload wizard in tutorial mode, or queues on the UI thread
 * the creation, save and opening of a new workload node. createControl must run before the
 * listeners or finish, because they use the widgets it builds.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.ProjectHelper;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.util.SubsystemAdaptor;
import com.ibm.datatools.dsoe.ui.workload.UIWorkloadInfo;
import com.ibm.datatools.dsoe.ui.workload.WorkloadListCache;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.manage.IListWorkloadListener;
import com.ibm.datatools.dsoe.ui.workload.task.ListWorkloadThread;
import com.ibm.datatools.dsoe.ui.workload.wizard.WorkloadWizard;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class NewWPPage extends WizardPage {
	
	/**
	 * Used as the trace source name by the deferred task in finish and by RetriveOP.
	 */
	static final String className = NewWPPage.class.getName();
	
	/**
	 * Root composite of the page. It is disabled while a background listing runs and re-enabled
	 * afterwards; RetriveOP holds its own reference to it.
	 */
	Composite top;

	/**
	 * Last fetched workload list, written from the cache, by the listing callback, or set to null
	 * on failure. It is read when refilling the combo and by the tutorial path of finish; null
	 * means none was fetched.
	 */
	private Workload[] workloads;

	private Workload workload;

	Button config;

	Text workloadName;

	/**
	 * Button for creating a new workload
	 */
	Button newWorkload;

	/**
	 * Button for using the currently existing workload
	 */
	Button useExistingWorkload;

	/**
	 * Read-only combo of workload names; finish passes the selected item's text on, so the name is
	 * the key used to open a workload.
	 */
	Combo workloadList;

	/**
	 * Its parent project supplies the demo flag and the connection profile used to find the
	 * subsystem.
	 */
	IWorkloadGroup workloadGroup;

	/**
	 * A <code>WizardPage</code> for selecting the path to build a new
	 * workload.
	 * 
	 * @param workloadGroup
	 *            the workload group the new workload is added to
	 */
	public NewWPPage(IWorkloadGroup workloadGroup) {
		// Page name and title both use the wizard title message.
		super(OSCUIMessages.NEWWPROJECT_WIZARD_TITLE,
				OSCUIMessages.NEWWPROJECT_WIZARD_TITLE, ImageEntry
						.createImageDescriptor("new_workloadpro.gif")); //$NON-NLS-1$
		setDescription(OSCUIMessages.NEWWPROJECT_WIZARD_DESC);
		this.workloadGroup = workloadGroup;

	}

	/**
	 * Creates the wizard page controls
	 * 
	 * @param parent
	 *            the parent composite
	 */
	public void createControl(Composite parent) {

		// Three columns: each radio button spans all three so it sits on its own row, while the
		// label and combo share the next row.
		top = new Composite(parent, SWT.None);
		GridLayout grid = new GridLayout();
		grid.numColumns = 3;
		grid.verticalSpacing = 15;
		top.setLayout(grid);

		newWorkload = new Button(top, SWT.RADIO);
		newWorkload.setText(OSCUIMessages.NEWWPROJECT_WIZARD_NEWWORKLOAD);
		newWorkload.setToolTipText(OSCUIMessages.NEWWPROJECT_WIZARD_NEWWORKLOAD_TOOLTIP);
		GridData data = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 3;
		newWorkload.setLayoutData(data);
		// New workload is the default choice, matching the combo being disabled further down.
		newWorkload.setSelection(true);

		newWorkload.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// Only disables the combo; its items stay until the next refill.
				workloadList.setEnabled(false);
			}
		});

		useExistingWorkload = new Button(top, SWT.RADIO);
		useExistingWorkload.setText(OSCUIMessages.NEWWPROJECT_WIZARD_USEEXISTING);
		useExistingWorkload
				.setToolTipText(OSCUIMessages.NEWWPROJECT_WIZARD_USEEXISTING_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL | GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 3;
		useExistingWorkload.setLayoutData(data);
		useExistingWorkload.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				workloadList.setEnabled(true);
				// The list is rebuilt on every selection, using the cache when it already holds an
				// entry for the connection.
				updateWorkloadList();

			}
		});

		Label label = new Label(top, SWT.None);
		label.setText(OSCUIMessages.NEWWPROJECT_WIZARD_WORKLOADS);

		workloadList = new Combo(top, SWT.READ_ONLY);
		workloadList.setToolTipText(OSCUIMessages.NEWWPROJECT_WIZARD_WORKLOADS_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		workloadList.setLayoutData(data);
		workloadList.setEnabled(false);

		// Must follow widget creation because it disables the existing-workload button.
		init();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), "com.ibm.datatools.dsoe.ui.capture");

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT,
				parent);

		// Registers top as the page's control, which the JFace wizard needs to show the page.
		setControl(top);

	}

	private void init() {
		// Demo projects can only create new workloads.
		if (workloadGroup.getParent().isDemo()) {
			useExistingWorkload.setEnabled(false);
		}
	}

	private void refreshSubsystemList(boolean refreshWorkload) {
	}

	/**
	 * Matches a subsystem by alias: in demo projects against the tutorial database type name,
	 * otherwise against the project's connection profile name. The loop does not stop at a match,
	 * so the last matching entry wins, and each match is marked enabled as a side effect. Returns
	 * null when nothing matches, or when the project is not a demo and has no profile.
	 */
	public Subsystem getCurrentSubsystem() {
		if (workloadGroup.getParent().isDemo()) {
			Subsystem subsystem = null;
			final Subsystem[] subsystems = SubsystemAdaptor.getSubsystemList();
			for (int i = 0; i < subsystems.length; i++) {
				final Subsystem sub = subsystems[i];
				if (sub.getAlias().equals(DatabaseType.TUTORIAL_ZOS.toString())) {
					subsystem = sub;
					subsystem.setEnabled(true);
				}
			}
			return subsystem;
		} else if (workloadGroup.getParent().getConnectionProfile() != null) {
			String subName = workloadGroup.getParent().getConnectionProfile().getName();
			Subsystem subsystem = null;
			final Subsystem[] subsystems = SubsystemAdaptor.getSubsystemList();
			for (int i = 0; i < subsystems.length; i++) {
				final Subsystem sub = subsystems[i];
				if (subName.equals(sub.getAlias())) {
					subsystem = sub;
					subsystem.setEnabled(true);
				}
			}
			return subsystem;
		} else
			return null;
	}

	/**
	 * A non-tutorial subsystem is connected first; if that fails, the method returns and leaves
	 * the combo as it was. Without an enabled subsystem with the WCC component enabled, workloads
	 * becomes null and the combo ends up empty and disabled.
	 */
	private void updateWorkloadList() {

		Subsystem sub = getCurrentSubsystem();
		if (sub != null && !sub.isTutorial() && !sub.getConnectionProvider().connect()) {
			return;
		}
		if (sub != null && sub.isEnabled() && sub.isEnabled(OSCUtil.COMPONENT_WCC)) {
			// Null means this connection has not been listed yet.
			List wc = WorkloadListCache.getInstance().getWorkloadList(sub.getConnection());
			if (wc == null) {
				final Composite ftop = top;
				final IWizard wizard = this.getWizard();
				try {
					// Runs RetriveOP forked and cancelable; the container blocks until it
					// finishes, and the result arrives through the listener callback. Exceptions
					// are only traced, so workloads keeps whatever value it had.
					this.getContainer().run(true, true, new RetriveOP(ftop, sub, wizard));
				} catch (InvocationTargetException e) {
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, NewWPPage.class.getName(), "updateWorkloadName",
								e.getMessage());
				} catch (InterruptedException e) {
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, NewWPPage.class.getName(), "updateWorkloadName",
								e.getMessage());
				} finally{
					// Re-enables the page whatever the outcome, since RetriveOP disables it
					// asynchronously.
					top.setEnabled(true); 
				}
			} else {
				workloads = (Workload[]) wc.toArray(new Workload[wc.size()]);
			}
		} else {
			workloads = null;
		}
		// Cleared first so stale names never remain; this also resets the selection index to -1.
		workloadList.removeAll();
		if (workloads != null && workloads.length > 0) {
			workloadList.setEnabled(useExistingWorkload.getSelection());
			int size = workloads.length;
			// Adds in reverse: for workloads [A, B, C], size goes 3→2, 1, 0 and the combo gets C,
			// B, A.
			while (size-- > 0) {
				workloadList.add(workloads[size].getName());
			}
			// After removeAll this is always true, so the first item, the last workload in the
			// array, is selected.
			if (workloadList.getSelectionIndex() < 0) {
				workloadList.select(0);
			}
		} else {
			workloadList.setEnabled(false);
		}
		top.setFocus();
	}

	/**
	 * Returns true on every path, so the wizard always closes.
	 */
	public boolean finish() {

		boolean result = true;
		
		Subsystem sub = getCurrentSubsystem();

		// The existing path needs the button enabled (not a demo), a non-tutorial subsystem, the
		// option selected and a combo item chosen; it opens the workload by subsystem alias and
		// workload name.
		if (useExistingWorkload.isEnabled() && !sub.isTutorial()
				&& useExistingWorkload.getSelection()
				&& workloadList.getSelectionIndex() > -1) {
			WCCUtil.openWorkloadForTuneAction(
					getCurrentSubsystem().getAlias(), workloadList
							.getItem(workloadList.getSelectionIndex()),
					workloadGroup);
			return result;
		} else
			if (sub.isTutorial() && newWorkload.isEnabled() && newWorkload.getSelection()) {
				List<Workload> wlList = new ArrayList<Workload>();
				// no workloads have been listed yet in tutorial mode
				if (workloads != null) {
					for (int i = 0; i < workloads.length; i++) {
						wlList.add(workloads[i]);
					}
				}
				WorkloadSubsystem connProvider = new WorkloadSubsystem(new ConnectionProvider4WCC(
						sub.getConnectionProvider().getConnectionProfile()));
				WorkloadWizard ss = new WorkloadWizard(connProvider, null,
						OSCUIMessages.WORKLOAD_WIZARD_WORKLOADWIZARD,
						1, null, wlList);
				// open blocks until the dialog closes and returns its result code.
				WizardDialog dlg = new OSCWizardDialog(Display.getCurrent().getActiveShell(), ss);
				int resultCode = dlg.open();
				if (resultCode == Dialog.OK) {
					MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],
							SWT.ICON_INFORMATION);
					box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
					box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
					box.open();
					return true;
				}

			}

		// Queued on the UI thread, so it runs after finish returns and the wizard has closed. The
		// node name comes from the next free name with the workload prefix.
		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				ProjectModelWCC workloadnode = (ProjectModelWCC) workloadGroup
						.addWorkload(ProjectUtil.getNextName(workloadGroup,
								ProjectMessages.WORKLOAD_PREFIX));

				// Stores the profile name, the same key getCurrentSubsystem matches aliases
				// against; this needs a non-null profile.
				workloadnode.setSubsystemName(workloadGroup.getParent().getConnectionProfile().getName());
				workloadnode.setComment("DEFAULTPAGE=manage");
				// Saved before the resource refresh so the workspace picks up the written files.
				workloadnode.save();
				try {
					workloadnode.getResource().refreshLocal(IResource.DEPTH_INFINITE, null);
				} catch (CoreException e1) {
					e1.printStackTrace();
				}
				try {
					// Both explorer views are refreshed; a failure is printed and traced, and the
					// editor still opens.
					ProjectHelper.refreshProjectExplorer("org.eclipse.ui.navigator.ProjectExplorer",
							workloadGroup.getResource());
					ProjectHelper.refreshProjectExplorer("com.ibm.datatools.project.ui.projectExplorer",
							workloadGroup.getResource());	
				} catch (Exception e) {
					e.printStackTrace();
					if(Tracer.isEnabled()){
						Tracer.exception(0, className, "finish()", e);
					}
				}
				WorkflowEditorEntryPoint.openEditor(workloadnode);
			}
		});

		return result;

	}

	/**
	 * Connects first and changes nothing if that fails. An enabled non-tutorial subsystem enables
	 * both options and empties the combo; a tutorial one forces the existing option and loads the
	 * list; a disabled one disables both options.
	 */
	private void updateRadioButton() {
		Subsystem sub = getCurrentSubsystem();
		if (sub.getConnectionProvider().connect()) {
			if (sub.isEnabled()) {
				if (!sub.isTutorial()) {
					newWorkload.setEnabled(true);
					useExistingWorkload.setEnabled(true);
					workloadList.removeAll();
					workloadList.setEnabled(useExistingWorkload.getSelection());

				} else {
					newWorkload.setEnabled(false);
					newWorkload.setSelection(false);
					useExistingWorkload.setEnabled(true);
					useExistingWorkload.setSelection(true);
					workloadList.setEnabled(true);
					workloadList.removeAll();
					updateWorkloadList();
				}
			} else {
				newWorkload.setEnabled(false);
				useExistingWorkload.setEnabled(false);
				workloadList.removeAll();
			}
		}
	}
	
	/**
	 * Runnable for the wizard container that lists workloads for a subsystem and stores the
	 * result in the page's workloads field through the listener callback.
	 */
	class RetriveOP extends ListWorkloadThread implements IRunnableWithProgress,IListWorkloadListener{

		/**
		 * Same composite as the page's root, toggled around the listing.
		 */
		Composite top;

		OSCUserThread thread;

		IWizard wizard;

		/**
		 * Builds a fresh workload subsystem from the page subsystem's connection profile for the
		 * listing superclass to use.
		 */
		public RetriveOP(Composite top, Subsystem subsystem, IWizard wizard) {
			super(new WorkloadSubsystem(new ConnectionProvider4WCC(subsystem.getConnectionProvider()
					.getConnectionProfile())));
			this.top = top;
			this.wizard = wizard;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException,
				InterruptedException {
			// run executes on a worker thread, and SWT widgets may only be touched on the UI
			// thread. The disposed check guards against the page having closed.
			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {
					if (top != null && !top.isDisposed()) {
						top.setEnabled(false);
					}
				}

			});
			
			// UNKNOWN total gives an indeterminate progress bar.
			monitor.beginTask(OSCUIMessages.NEWWPROJECT_WIZARD_PROGRESS, IProgressMonitor.UNKNOWN);

			try {
				refreshWorkloadView = true;
				// The listener is registered before listWorkload so the callback receives this
				// listing's result.
				this.addListWorkloadListener(this);
				this.listWorkload();
			} catch (DSOEException e) {
				// Null makes updateWorkloadList clear and disable the combo.
				workloads = null;
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, className, "run", e.getMessage());
				monitor.done();
			}catch (Exception e) {
				workloads = null;
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, className, "run", e.getMessage());
				monitor.done();
			}

			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {
					if (top != null && !top.isDisposed()) {
						top.setEnabled(true);
					}
				}

			});
			monitor.done();
		}

		@Override
		public void handleListWorkloadFinished(List<Workload> workloadList,
				Map<Workload, UIWorkloadInfo> uiWorkloadInfoMap) {
			// An empty result replaces any previous list with an empty array.
			workloads = new Workload[workloadList.size()];
			// toArray fills the pre-sized array in place and returns it.
			workloads = workloadList.toArray(workloads);
			
		}

	}
}
