package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.license.LicenseWarningDialog;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.SubsystemAdaptor;
import com.ibm.datatools.dsoe.ui.util.ViewUtil;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wcc.lazy.WorkloadInfoLazyLoader;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;

/**
 * The workloads of a subsystem (the workload control center's list): a subsystem chosen in the
 * combo is listed by a ListWorkloadThread, which fills the caches kept here (the workloads of each
 * subsystem, each workload's status and CPU and elapsed times) and the table; the status of a
 * workload is shown in the table and asked for by the workload tabs. Opening a workload opens its
 * editor. A subsystem whose licence does not cover the workload tuning is refused, as in the
 * monitor view.
 */
public class WorkloadListView extends ViewPart implements IRefreshListener
{
	public static final String ID = "ID_WORKLOAD_LIST_VIEW"; //$NON-NLS-1$

	private static final String CLASSNAME = WorkloadListView.class.getName();

	private static WorkloadListView instance;

	/** The workloads listed for each subsystem (Subsystem to List of Workload). */
	public HashMap subsystem2workload = new HashMap();

	/** The status of each workload listed ("ENABLED/STARTED" ...). */
	public HashMap wholeWorkload2Properties = new HashMap();

	/** The CPU and elapsed times of each workload listed. */
	public HashMap wholeWorkload2CPUTimeProperties = new HashMap();

	TableViewer workloadTableViewer;

	LazyWorkloadInfoGetter lazyInfoGetter = new LazyWorkloadInfoGetter();

	private ComboViewer subsystemComboViewer;

	private Combo subsystemCombo;

	private final String[] COLUMN_NAMES = new String[] { OSCUIMessages.MONITORVIEW_TABLE_NAME,
			OSCUIMessages.MONITORVIEW_TABLE_SUMMARY, OSCUIMessages.MONITORVIEW_TABLE_OWNER,
			OSCUIMessages.MONITORVIEW_TABLE_DESC };

	public WorkloadListView()
	{
		instance = this;
	}

	/**
	 * The open view; it is opened when there is none.
	 */
	public static WorkloadListView getDefault()
	{
		if (instance == null)
			ViewUtil.showViewPartbyID(ID);
		return instance;
	}

	public void createPartControl(Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());

		Composite line = new Composite(top, SWT.NONE);
		line.setLayout(new GridLayout(2, false));
		line.setLayoutData(GUIUtil.createGrabHorizon());
		new Label(line, SWT.NONE).setText(OSCUIMessages.WORKLOADVIEW_SUBSYSTEM_SUBSYS);
		subsystemComboViewer = new ComboViewer(line, SWT.READ_ONLY | SWT.BORDER);
		subsystemComboViewer.setLabelProvider(new SystemComboLabelProvider());
		subsystemComboViewer.setContentProvider(new SystemComboContentProvider());
		subsystemComboViewer.setSorter(new SystemComboSorter());
		subsystemCombo = subsystemComboViewer.getCombo();
		GridData data = new GridData();
		data.widthHint = 400;
		subsystemCombo.setLayoutData(data);
		subsystemCombo.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				subsystemChanged();
			}
		});
		subsystemComboViewer.setInput(SubsystemAdaptor.getSubsystemList());

		workloadTableViewer = new TableViewer(top, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);
		workloadTableViewer.setContentProvider(new ArrayContentProvider());
		workloadTableViewer.setLabelProvider(new WorkloadLabelProvider());
		Table table = workloadTableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		for (String name : COLUMN_NAMES)
		{
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(name);
			column.setWidth(150);
		}
		table.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				workloadSelectionChanged();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
				Workload workload = getSelectedWorkload();
				Subsystem subsystem = getSubsystem();
				if (workload != null && subsystem != null)
					WCCUtil.openWorkload(subsystem.getAlias(), workload.getName(), null);
			}
		});
	}

	/**
	 * Lists the workloads of the subsystem chosen, when its licence covers the workload tuning.
	 */
	protected void subsystemChanged()
	{
		Subsystem sub = getSubsystem();
		if (sub == null)
			return;
		switch (sub.getSubsystemStatus(true))
		{
			case NON_DB2ZOS :
				MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.DIALOG_WARNING,
						OSCUIMessages.CONNECTIONPROVIDER4WCC_MONITORNOTSUPPORT);
				workloadTableViewer.setInput(null);
				return;
			case UNAUTHORIZED :
				LicenseWarningDialog.openWarning(COMPONENT.WCC);
				workloadTableViewer.setInput(null);
				return;
			case AUTHORIZED :
				break;
			default :
				workloadTableViewer.setInput(null);
				return;
		}
		List cached = (List) subsystem2workload.get(sub);
		if (cached != null)
		{
			workloadTableViewer.setInput(cached);
			workloadSelectionChanged();
		}
		else
		{
			new ListWorkloadThread(sub).start();
		}
	}

	/**
	 * The subsystem chosen in the combo; null when none is.
	 */
	public Subsystem getSubsystem()
	{
		if (subsystemCombo == null || subsystemCombo.isDisposed())
			return null;
		int index = subsystemCombo.getSelectionIndex();
		return index < 0 ? null : (Subsystem) subsystemComboViewer.getElementAt(index);
	}

	public boolean isDisposed()
	{
		return subsystemCombo == null || subsystemCombo.isDisposed();
	}

	private Workload getSelectedWorkload()
	{
		Object selected = ((org.eclipse.jface.viewers.IStructuredSelection) workloadTableViewer.getSelection())
				.getFirstElement();
		return selected instanceof Workload ? (Workload) selected : null;
	}

	/**
	 * Shows the status of the workload selected in the view's title.
	 */
	public void workloadSelectionChanged()
	{
		Workload workload = getSelectedWorkload();
		setContentDescription(workload == null ? "" : workload.getName() + ": " //$NON-NLS-1$ //$NON-NLS-2$
				+ String.valueOf(getWorkloadProperties(workload)));
	}

	/**
	 * The status of a workload listed; null for one not listed.
	 */
	public String getWorkloadProperties(Workload workload)
	{
		return (String) wholeWorkload2Properties.get(workload);
	}

	/**
	 * The workloads of the subsystem, listed now when they are not yet (for the workload project
	 * given, whose editor shows them); null when they cannot be listed.
	 */
	public Workload[] getWorkloadCollection(Subsystem subsystem, IWorkload workloadModel)
	{
		List list = (List) subsystem2workload.get(subsystem);
		if (list == null)
		{
			try
			{
				new ListWorkloadThread(subsystem, false, workloadModel == null ? "" //$NON-NLS-1$
						: workloadModel.getName()).listWorkload();
			}
			catch (Exception e)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASSNAME, "getWorkloadCollection", //$NON-NLS-1$
							"Failed to list the workloads of " + subsystem.getAlias()); //$NON-NLS-1$
				return null;
			}
			list = (List) subsystem2workload.get(subsystem);
		}
		return list == null ? null : (Workload[]) list.toArray(new Workload[list.size()]);
	}

	/**
	 * Lists the workloads of the subsystem shown again.
	 */
	public void refresh()
	{
		Subsystem sub = getSubsystem();
		if (sub != null)
			new ListWorkloadThread(sub).start();
	}

	public void setFocus()
	{
		if (subsystemCombo != null && !subsystemCombo.isDisposed())
			subsystemCombo.setFocus();
	}

	public void dispose()
	{
		ViewUtil.unregistViewPartbyID(ID);
		if (instance == this)
			instance = null;
		super.dispose();
	}

	/**
	 * Name, status, owner and description of a workload.
	 */
	private class WorkloadLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			if (!(element instanceof Workload))
				return null;
			Workload wl = (Workload) element;
			switch (columnIndex)
			{
				case 0 :
					return wl.getName();
				case 1 :
					return (String) wholeWorkload2Properties.get(wl);
				case 2 :
					return wl.getOwner() == null ? "" : wl.getOwner().getName(); //$NON-NLS-1$
				default :
					return wl.getDescription();
			}
		}
	}
}
