/*
 * Builds the header strip of a workload management page: a wrapped description, a toolbar, a
 * separator and a connection status widget, all added straight into the caller's composite. The
 * toolbar buttons lead to showWorkloadList, defineWorkload, exportWorkload and importWorkload.
 * Define, import and export hand their work to thread objects, and import and export run theirs as
 * scheduled OSCJobHandler jobs. createViewFrame must run before update or updateMenuStatus,
 * because those two use the tool items and the status widget it creates. The workload provider and
 * the list listener are set from outside; the provider supplies the workload to export, and its
 * type decides whether the open-list button is enabled.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.ui.workload.IWorkloadProvider;
import com.ibm.datatools.dsoe.ui.workload.task.DefineWorkloadThread;
import com.ibm.datatools.dsoe.ui.workload.task.ExportWorkloadThread;
import com.ibm.datatools.dsoe.ui.workload.task.ImportWorkloadThread;
import com.ibm.datatools.dsoe.ui.workload.wizard.WorkloadWizard;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.io.File;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class WorkloadCommonPanel extends WorkloadPanelBase
{

	/**
	 * Menu id handed to the service by showWorkloadList to switch to the workload list view.
	 */
	private static final String MANAGE_WORKLOAD_VIEW_MENU_ID = "manageWorkloadViewMenu"; //$NON-NLS-1$

	/**
	 * Passed to the define and import threads; it stays null until setListWorkloadListener is
	 * called, and null is then what the threads receive.
	 */
	private IListWorkloadListener listWorkloadListener;

	/**
	 * Kept from createViewFrame so the import and export dialogs have a parent.
	 */
	private Composite parent;

	/**
	 * Supplies the workload for export and the enable state of export; being a
	 * WorkloadListTablePanel means the panel sits on the list page.
	 */
	private IWorkloadProvider workloadProvider;

	private ToolItem openWorkloadList;

	/**
	 * Only created for DB2ZOS, so it remains null for other database types and updateMenuStatus
	 * must check it.
	 */
	private ToolItem newWorkload;

	private ToolItem export;

	private ToolItem importWorkload;

	private ConnectionStatusWidget statusWidget;

	/**
	 * When null, createViewFrame chooses a default description by database type instead of this
	 * text.
	 */
	private String desc;

	protected ToolBar toolbar;

	public WorkloadCommonPanel()
	{
		desc = null;
	}

	public WorkloadCommonPanel(String desc)
	{
		this.desc = desc;
	}

	/**
	 * Adds the label, toolbar, separator and status widget to parent in that order and returns
	 * parent itself, so their placement depends on the layout the caller has set on parent.
	 */
	public Composite createViewFrame(Composite parent, FormToolkit toolkit)
	{
		this.parent = parent;
		Composite formBody = parent;

		Label descLabel = null;
		if (desc == null)
		{
			// Only DB2ZOS gets the z/OS text; any other dbType, null included, gets the LUW text.
			if (DatabaseType.DB2ZOS.equals(dbType))
			{
				descLabel = toolkit.createLabel(formBody, OSCUIMessages.MANAGE_COMMON_DESC, SWT.WRAP);
			}
			else
			{
				descLabel = toolkit.createLabel(formBody, OSCUIMessages.MANAGE_COMMON_DESC_DB2LUW,
						SWT.WRAP);
			}

		}
		else
		{
			descLabel = toolkit.createLabel(formBody, desc, SWT.WRAP);
		}
		// Filling and grabbing width lets the SWT.WRAP label wrap at the available width instead
		// of stretching on one line.
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		descLabel.setLayoutData(gd);

		createToolbar(toolkit, formBody);

		Label sep = toolkit.createLabel(formBody, "", SWT.HORIZONTAL | SWT.SEPARATOR); //$NON-NLS-1$
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		sep.setLayoutData(data);

		// update() dereferences statusWidget, so calling it before this point would throw a
		// NullPointerException.
		statusWidget = new ConnectionStatusWidget(formBody, toolkit);

		return formBody;
	}

	/**
	 * Item order is open list, new workload (z/OS only), separator, export, import. The open and
	 * new listeners check demo mode themselves, while export and import leave that check to the
	 * methods they call.
	 */
	protected void createToolbar(FormToolkit toolkit, Composite formBody)
	{
		Composite toolbarComp = toolkit.createComposite(formBody);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		toolbarComp.setLayout(layout);

		toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		toolbar.setLayoutData(data);

		openWorkloadList = new ToolItem(toolbar, SWT.PUSH);
		openWorkloadList.setImage(ImageEntry.createImage("openWorkload.GIF")); //$NON-NLS-1$
		openWorkloadList.setToolTipText(OSCUIMessages.MANAGE_COMMON_OPEN_WORKLOAD_LIST);
		openWorkloadList.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				// In a demo context the restriction message replaces the action.
				if (context.isDemo())
				{
					restrict4Sample();
					return;
				}
				showWorkloadList();
			}

		});

		if (DatabaseType.DB2ZOS.equals(dbType))
		{
			newWorkload = new ToolItem(toolbar, SWT.PUSH);
			newWorkload.setImage(ImageEntry.createImage("newWorkload.gif")); //$NON-NLS-1$
			newWorkload.setToolTipText(OSCUIMessages.MANAGE_COMMON_NEW_WORKLOAD);
			newWorkload.addSelectionListener(new SelectionAdapter()
			{

				public void widgetSelected(SelectionEvent e)
				{
					if (context.isDemo())
					{
						restrict4Sample();
						return;
					}
					defineWorkload();
				}

			});
		}

		new ToolItem(toolbar, SWT.SEPARATOR);

		export = new ToolItem(toolbar, SWT.PUSH);
		export.setImage(ImageEntry.createImage("export.gif")); //$NON-NLS-1$
		export.setToolTipText(OSCUIMessages.MANAGE_WORKLOAD_EXPORT_WORKLOAD);
		export.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				exportWorkload();
			}

		});

		importWorkload = new ToolItem(toolbar, SWT.PUSH);
		importWorkload.setImage(ImageEntry.createImage("import.gif")); //$NON-NLS-1$
		importWorkload.setToolTipText(OSCUIMessages.MANAGE_COMMON_IMPORT_WORKLOAD);
		importWorkload.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				importWorkload();
			}

		});
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));

		toolkit.adapt(toolbar);
	}

	/**
	 * Builds a define thread with no workload and a wizard that gets the workload list from the
	 * session, then hands both to a WorkloadCapturer, whose captureWorkload call takes over from
	 * here.
	 */
	public void defineWorkload()
	{
		DefineWorkloadThread defineThread = new DefineWorkloadThread(null,
				subsystem, context);
		defineThread.addListWorkloadListener(listWorkloadListener);

		WorkloadWizard wizard = new WorkloadWizard(subsystem, null,
				OSCUIMessages.WORKLOAD_WIZARD_WORKLOADWIZARD, 1, null,
				this.getWorkloads());

		WorkloadCapturer workloadCapturer = new WorkloadCapturer(context
				.getService(), subsystem, defineThread, wizard);
		workloadCapturer.captureWorkload();
	}

	/**
	 * Returns whatever the session holds under "WORKLOAD_LIST", cast without checking element
	 * types; a value that is not a List fails here with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private List<Workload> getWorkloads()
	{
		List<Workload> workloads = (List<Workload>) context.getSession().getAttribute(
				"WORKLOAD_LIST"); //$NON-NLS-1$
		return workloads;
	}

	public void setListWorkloadListener(IListWorkloadListener listWorkloadListener)
	{
		this.listWorkloadListener = listWorkloadListener;
	}

	/**
	 * Demo mode shows the restriction box, which takes the first shell of the current display, so
	 * this needs the UI thread. Otherwise the import dialog is opened, and only an OK result
	 * schedules the import thread as a job.
	 */
	protected void importWorkload()
	{
		if (context.isDemo())
		{
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			box.open();
			return;
		}
		ImportWorkloadDialog dialog = new ImportWorkloadDialog(parent, this.getWorkloads());
		
		if (dialog.open() == IDialogConstants.OK_ID)
		{
			ImportWorkloadThread thread = new ImportWorkloadThread(subsystem, dialog);
			thread.addListWorkloadListener(listWorkloadListener);
			OSCJobHandler job = new OSCJobHandler(context.getService(),
					OSCUIMessages.PROGRESS_IMPORT_WORKLOAD, thread);
			// The job cannot be cancelled, is shown to the user, and reports known progress rather
			// than an indeterminate bar.
			job.setCancelable(false);
			job.setUser(true);
			job.setMonitorUnknown(false);
			job.schedule();
		}
	}

	/**
	 * Stops without any message when there is no provider or no selected workload; the provider
	 * check runs first, so with no provider even demo users see nothing.
	 */
	protected void exportWorkload()
	{
		if (workloadProvider == null)
		{
			return;
		}

		if (context.isDemo())
		{
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			box.open();
			return;
		}

		Workload workload = workloadProvider.getWorkload();
		if (workload == null)
			return;
		ExportWorkloadDialog dialog = new ExportWorkloadDialog(parent);
		if (dialog.open() == IDialogConstants.OK_ID)
		{
			String path = dialog.path;
			String name = path;
			File dir = new File(path);
			// If the chosen path is an existing directory, the file is placed inside it, named
			// after the workload: "C:\out" or "C:\out\" and workload "W1" give "C:\out\W1.zip".
			if (dir.isDirectory())
				name = new File(dir, workload.getName() + ".zip").getPath(); //$NON-NLS-1$

			// The extension check ignores case: "out.ZIP" is kept as is, while "out" becomes
			// "out.zip".
			if (!name.toLowerCase().endsWith(".zip")) { //$NON-NLS-1$
				name = name + ".zip"; //$NON-NLS-1$
			}

			File file = new File(name);
			// The export is scheduled only when the confirmation helper returns true for the final
			// file.
			boolean confirm = GUIUtil.overwriteExistConfirm(file);
			if (confirm)
			{
				OSCUserThread thread = new ExportWorkloadThread(workload, name, dialog.option);
				OSCJobHandler job = new OSCJobHandler(context.getService(),
						OSCUIMessages.PROGRESS_EXPORT_WORKLOAD, thread);
				job.setCancelable(false);
				job.setMonitorUnknown(false);
				job.setUser(true);
				job.schedule();
			}
		}
	}

	public void setWorkloadProvider(IWorkloadProvider workloadProvider)
	{
		this.workloadProvider = workloadProvider;
	}

	/*
	 * Switches to the workload list view.
	 */
	private void showWorkloadList()
	{
		context.getService().selectMenuItem(MANAGE_WORKLOAD_VIEW_MENU_ID);
	}

	/**
	 * A tutorial subsystem shows the tutorial label without a connection test. Otherwise
	 * testConnection runs on every call, and a failed test or a null subsystem passes null to the
	 * status widget. Button states are refreshed at the end.
	 */
	public void update()
	{
		if (subsystem != null && subsystem.isTutorial())
		{
			statusWidget.update(DatabaseType.TUTORIAL_ZOS.toString(), true);
		}
		else
		{
			boolean hasConn = (subsystem != null) ? subsystem.testConnection() : false;
			if (hasConn)
				statusWidget.update(subsystem.getConnectionInfo());
			else
				statusWidget.update(null);
		}
		updateMenuStatus();
	}

	@Override
	public void updateMenuStatus()
	{
		// instanceof is false for a null provider, so with no provider the open-list button stays
		// enabled.
		boolean isOnWorloadListPage = workloadProvider instanceof WorkloadListTablePanel;
		openWorkloadList.setEnabled(!isOnWorloadListPage);

		// Unlike update, this only requires a non-null subsystem; it never tests the connection.
		boolean hasConn = (subsystem != null) ? true : false;
		if (newWorkload != null)
			newWorkload.setEnabled(hasConn);
		export.setEnabled(hasConn);
		importWorkload.setEnabled(hasConn);

		boolean hasWorkload = false;
		if (workloadProvider != null && workloadProvider.getWorkload() != null)
		{
			hasWorkload = true;
		}

		// On the list page export also needs a selected workload: with a subsystem but no
		// selection it ends up disabled, although the line above enabled it.
		if (isOnWorloadListPage)
			export.setEnabled(hasWorkload);
	}

	/**
	 * Shows the same tutorial restriction box that import and export build inline.
	 */
	private void restrict4Sample()
	{
		MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
		box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
		box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
		box.open();
	}
}
