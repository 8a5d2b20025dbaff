/*
 * Shows workload index recommendations as a two-level checkbox tree, with tables at the top and
 * their recommended indexes below, and drives actions on them. createPartControl builds the tree
 * and a button column once. updateRecommendationTable then loads the tables from the analysis
 * info, expands them and checks every row. updateButtonStatus recomputes which buttons are enabled
 * after each load, check or select-all change. Run collects the DDL of checked indexes, confirms
 * it in a dialog and schedules it as a job, while what-if analysis gathers options in a nested
 * dialog and reruns the advisor against the current session.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.util.CheckboxTreeViewerManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.RunDDLAction;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.wcc.pref.WorkloadIndexAdvisorPart;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendation;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendations;
import com.ibm.datatools.dsoe.wia.WIAKey;
import com.ibm.datatools.dsoe.wia.WIAKeyIterator;
import com.ibm.datatools.dsoe.wia.WIAKeys;
import com.ibm.datatools.dsoe.wia.WIATable;
import com.ibm.datatools.dsoe.wia.WIATableIterator;
import com.ibm.datatools.dsoe.wia.WIATables;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.wia.impl.WIAIndexRecommendationImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class WIATab
{

	private static float rate = GUIUtil.getSystemResolution()[0] / 1024f;
	public Properties wiaProperties;

	private CheckboxTreeViewer viewer;
	Tree tree;
	private CheckboxTreeViewerManager manager;
	protected WorkloadIndexAnalysisInfo wiaInfo;
	/**
	 * Header texts by index: 0 feature detail, 1 action, 2 object, 3 columns, 4 size, 5 estimated
	 * improvement. The label provider's column indices and the widths and alignments set in
	 * createPartControl rely on this order.
	 */
	private final String[] COLUMNS = { OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_FEATURE_DETAIL,
			OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_ACTION, OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_OBJECT, OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_COLUMNS, OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_COLUMN_SIZE,
			OSCUIMessages.WORKLOAD_IATAB_ESTIMATED_PERFORMANCE_IMPROVEMENT };

	private Button showDDLButton;
	private Button showRelatedSQLButton;
	private Button whatIfButton;
	private Button runButton;
	private Button selectAllButton;
	private Button deSelectAllButton;
	private Button verifyButton;
	private WCCEditor parentTabView;

	private ProjectModelWCC projectModel;

	/**
	 * Stores references only; no widgets exist until createPartControl runs, so
	 * updateRecommendationTable and the action methods need it to have been called first.
	 */
	public WIATab(Properties props, WorkloadIndexAnalysisInfo wiaInfo, WCCEditor parentView, ProjectModelWCC projectModel)
	{
		this.wiaProperties = props;
		this.wiaInfo = wiaInfo;
		this.parentTabView = parentView;
		this.projectModel = projectModel;
	}

	/**
	 * Replaces the analysis info without touching the tree; updateRecommendationTable must follow
	 * for the rows and buttons to reflect it.
	 */
	public void setWIAInfo(WorkloadIndexAnalysisInfo wiaInfo)
	{
		this.wiaInfo = wiaInfo;
	}

	/**
	 * Builds a two-column grid with the checkbox tree on the left and a vertical button column on
	 * the right. Providers are set here, but the input arrives later through
	 * updateRecommendationTable. Run starts disabled and the verify button is created hidden, so
	 * only updateButtonStatus turns them on.
	 */
	public Composite createPartControl(CTabFolder tf)
	{
		Composite composite = new Composite(tf, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;

		composite.setLayout(layout);
		tree = new Tree(composite, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
		tree.setToolTipText(""); //$NON-NLS-1$
		viewer = new CheckboxTreeViewer(tree);
		viewer.setContentProvider(new WIARecommendationContentProvider());
		viewer.setLabelProvider(new WIARecommendationLabelProvider());
		manager = new CheckboxTreeViewerManager(viewer);
		for (int i = 0; i < COLUMNS.length; i++)
		{
			TreeColumn c = new TreeColumn(tree, SWT.BORDER);
			// Size and improvement are numeric, so they are right-aligned; Action gets 60 and
			// Object 70 pixels, every other column 150.
			if (i == 4 || i == 5)
			{
				c.setAlignment(SWT.RIGHT);
			}
			c.setText(COLUMNS[i]);
			if (i == 1)
			{//use special width for column 'Action'
				c.setWidth(60);
			} else if (i == 2)
			{
				c.setWidth(70);
			} else
				c.setWidth(150);
		}

		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace = true;
		data.verticalAlignment = GridData.FILL;
		data.widthHint = TabHandler4WIA.TABLE_WIDTH_HINT;
		data.heightHint = 200;
		tree.setLayoutData(data);

		Composite buttons = new Composite(composite, SWT.NONE);
		layout = new GridLayout();
		buttons.setLayout(layout);
		showDDLButton = GUIUtil.createButton(buttons, OSCUIMessages.WORKLOAD_IATAB_SHOW_DDL_BUTTON);
		showDDLButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{
				showDDL();
			}
		});

		showRelatedSQLButton = GUIUtil.createButton(buttons, OSCUIMessages.WORKLOAD_IATAB_SHOW_RELATED_SQL_BUTTON);
		showRelatedSQLButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{
				showRelatedSQL();
			}
		});

		whatIfButton = GUIUtil.createButton(buttons, OSCUIMessages.WORKLOAD_IATAB_WHATIF_ANALYSIS_BUTTON,
				OSCUIMessages.WORKLOAD_IATAB_WHATIF_ANALYSIS_BUTTON_TOOLTIP);
		whatIfButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{
				whatIfAnalysis();
			}
		});
		runButton = GUIUtil.createButton(buttons, OSCUIMessages.WORKLOAD_IATAB_RUN_BUTTON);
		runButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{
				run();
			}
		});
		runButton.setEnabled(false);

		selectAllButton = GUIUtil.createButton(buttons, OSCUIMessages.WIZARD_SELECTALL);
		selectAllButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{
				// Programmatic setChecked raises no check-state event, so the buttons are
				// recomputed explicitly after marking every row.
				if (tree == null || tree.isDisposed())
					return;
				TreeItem[] items = tree.getItems();
				for (int i = 0; i < items.length; i++)
				{
					setSelected(items[i], true);
				}
				updateButtonStatus();
			}
		});
		selectAllButton.setEnabled(true);

		deSelectAllButton = GUIUtil.createButton(buttons, OSCUIMessages.WIZARD_DESELECTALL);
		deSelectAllButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{
				if (tree == null || tree.isDisposed())
					return;
				TreeItem[] items = tree.getItems();
				for (int i = 0; i < items.length; i++)
				{
					setSelected(items[i], false);
				}
				updateButtonStatus();
			}
		});
		deSelectAllButton.setEnabled(true);

		//hidden verify button
		verifyButton = GUIUtil.createButton(buttons, "Verify..."); //$NON-NLS-1$
		verifyButton.setEnabled(false);
		verifyButton.setVisible(false);

		// Selecting a recommendation row enables Show DDL and Show Related SQL and passes the
		// row's check state to the manager. Selecting a table row or clearing the selection
		// disables both and recomputes the rest.
		tree.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{
				int i = tree.getSelectionCount();
				if (i > 0)
				{
					Object o = tree.getSelection()[0].getData();
					if (o != null && o instanceof WIAIndexRecommendation)
					{
						showDDLButton.setEnabled(true);
						showRelatedSQLButton.setEnabled(true);
						manager.stateChanged(o, tree.getSelection()[0].getChecked());
					} else
					{
						showDDLButton.setEnabled(false);
						showRelatedSQLButton.setEnabled(false);
						updateButtonStatus();
					}
				} else
				{
					showDDLButton.setEnabled(false);
					showRelatedSQLButton.setEnabled(false);
					updateButtonStatus();
				}
			}
		});
		// User check clicks only refresh the buttons; because updateButtonStatus always disables
		// Show Related SQL, that button stays off until the next row selection.
		viewer.addCheckStateListener(new ICheckStateListener() {

			public void checkStateChanged(CheckStateChangedEvent event)
			{
				updateButtonStatus();
			}
		});

		updateButtonStatus();

		GUIUtil.createSpacer(composite, 2);
		GUIUtil.createSpacer(composite, 2);
		return composite;
	}

	/**
	 * Recurses through every descendant, so a table row and all its indexes take the same state.
	 */
	private void setSelected(TreeItem item, boolean b)
	{
		item.setChecked(b);
		for (int i = 0; i < item.getItemCount(); i++)
			setSelected(item.getItem(i), b);
	}

	/**
	 * Run is enabled when at least one top-level (table) row is checked; checked index rows under
	 * unchecked tables do not count. For example, if only an index under table B is checked, Run
	 * stays disabled. Verify follows Run only while the tree has rows. Show DDL, Select All and
	 * Deselect All depend on the analysis info holding at least one recommendation, not on the
	 * tree.
	 */
	private void updateButtonStatus()
	{
		int i = tree.getItemCount();
		if (i >= 1)
		{
			TreeItem[] items = tree.getItems();
			boolean enabled = false;
			while (i-- > 0)
				if (items[i].getChecked())
				{
					enabled = true;
					break;
				}
			runButton.setEnabled(enabled);
			verifyButton.setEnabled(enabled);
		} else
		{
			runButton.setEnabled(false);
		}
		boolean tag = (wiaInfo != null && wiaInfo.getIndexRecommendations() != null && wiaInfo.getIndexRecommendations().size() > 0);
		showDDLButton.setEnabled(tag);
		selectAllButton.setEnabled(tag);
		deSelectAllButton.setEnabled(tag);

		showRelatedSQLButton.setEnabled(false);//set this button to disable in default unless user select an item

		// Checked last, so it overrides any enabling of Run above.
		if (projectModel != null && projectModel.isDemoProject())
		{
			runButton.setEnabled(false);
		}
	}

	//for apply ddl action in run button
	protected void run()
	{
		// Walks tables from last to first and, within each table, indexes from last to first, so
		// the DDL list comes out in reverse tree order. A table row's check is read but adds
		// nothing, because its data is a WIATable. Only two levels are visited, matching what the
		// content provider builds.
		TreeItem[] items = tree.getItems();
		if (items.length < 1)
		{
			return;
		}
		int i = items.length;
		ArrayList ddlList = new ArrayList();
		while (i-- > 0)
		{
			TreeItem[] subitems = items[i].getItems();
			if (items[i].getChecked())
			{
				Object o = items[i].getData();
				if (o instanceof WIAIndexRecommendation)
				{
					ddlList.add(((WIAIndexRecommendation) o).getDDL());
				}
			}
			int size = subitems.length;
			while (size-- > 0)
			{
				if (subitems[size].getChecked())
				{
					Object o = subitems[size].getData();
					if (o instanceof WIAIndexRecommendation)
					{
						ddlList.add(((WIAIndexRecommendation) o).getDDL());
					}
				}
			}
		}

		// Execution happens only on OK and only when the copied list is non-empty, so cancelling,
		// or confirming with nothing collected, runs no DDL.
		WIADetailDialog wiadialog = new WIADetailDialog(this.showDDLButton.getShell(), ddlList, 2);
		if (wiadialog.open() == Window.OK)
		{
			ArrayList list = new ArrayList(ddlList); // the dialog keeps the list in step with its edits
			if (list.size() > 0)
			{
				// The DDL runs on the current subsystem's connection as a non-cancelable user job,
				// and the catalog cache refresh is scheduled with that job passed to it.
				OSCUserThread thread = new RunDDLAction(parentTabView.getCurrentSubsystem().getConnection(), list);
				OSCJobHandler job = new OSCJobHandler(parentTabView, OSCUIMessages.PROGRESS_EXECUTEDDL, thread);
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
				RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(parentTabView.getCurrentSubsystem().getConnection(), job, DatabaseType.DB2ZOS);
			}
		}
	}

	/**
	 * Only the first selected row counts; a table row, an empty selection or a disposed tree
	 * yields null, which callers treat as nothing to do.
	 */
	private WIAIndexRecommendation getCurrentSelection()
	{
		if (tree == null || tree.isDisposed() || tree.getSelectionCount() < 1)
		{
			return null;
		} else
		{
			Object o = tree.getSelection()[0].getData();
			if (o instanceof WIAIndexRecommendation)
			{
				return (WIAIndexRecommendation) o;
			} else
			{
				return null;
			}
		}
	}

	//to trigger 'what-if workload index analysis'
	protected void whatIfAnalysis()
	{
		// Without analysis info there is no session ID to resume, so the options dialog is not
		// shown.
		if (wiaInfo == null)
		{
			return;
		}
		WhatIfAnalysisOptionDialog dialog = new WhatIfAnalysisOptionDialog(GUIUtil.getShell(), this.wiaProperties);
		if (dialog.open() == Window.OK)
		{

			// The demo restriction is checked only after the user confirms, so the options dialog
			// still opens for demo projects.
			if (projectModel != null && projectModel.isDemoProject())
			{
				MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE,
						OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
				return;
			}
			// The project's parameters are cloned so that adding RESUME and the chosen options
			// leaves the project's own Properties unchanged; getWiaParameter must return non-null
			// for the clone.
			Properties p = this.projectModel.getWiaParameter();
			Properties p1 = (Properties) p.clone();//ok pressed, user select options

			String id = String.valueOf(this.wiaInfo.getSessionID());
			// RESUME carries the session ID as text; for example, session 42 becomes "42".
			p1.put("RESUME", id); // resume job //$NON-NLS-1$

			// Options are copied after the project values, so a chosen option with the same key as
			// a project parameter wins. The dialog's set is a fresh Properties, so the tab's own
			// wiaProperties is not modified.
			if (!dialog.wiaProperties.keySet().isEmpty())//more options
			{
				Iterator it = dialog.wiaProperties.keySet().iterator();
				while (it.hasNext())
				{
					Object key = it.next();
					p1.put(key, dialog.wiaProperties.get(key));
				}
			}

			// Action type 1 receives both the merged set and the dialog-only set, and is run
			// directly from the button handler.
			RunWIAAction action = new RunWIAAction(this.parentTabView, this.projectModel);
			action.setActionType(1);
			action.setWhatIfProperties(p1, dialog.wiaProperties);
			action.run();//run what-if
		}
	}

	protected void showRelatedSQL()
	{
		// Nothing opens unless a recommendation row is selected.
		WIAIndexRecommendation currentRecommendation = getCurrentSelection();
		if (currentRecommendation == null)
			return;
		WIARelatedSQLDialog dia = new WIARelatedSQLDialog(GUIUtil.getShell(), currentRecommendation, this.parentTabView);
		dia.open();
	}

	/**
	 * Lists the DDL of every recommendation in the analysis info, checked or not. It needs wiaInfo
	 * and its recommendations to be non-null, which updateButtonStatus tests before enabling the
	 * button.
	 */
	protected void showDDL()
	{
		List<String> ddls = new ArrayList<String>();
		WIAIndexRecommendationIterator it = wiaInfo.getIndexRecommendations().iterator();
		while (it.hasNext())
		{
			ddls.add(it.next().getDDL());
		}
		WIADetailDialog wiadialog = new WIADetailDialog(showDDLButton.getShell(), ddls, 0);
		wiadialog.open();
	}

	public void updateRecommendationTable()
	{
		if (wiaInfo != null)
		{
			// Copies the tables out of the iterator into an array, the input type that getElements
			// accepts.
			WIATables wiatables = wiaInfo.getTables();
			ArrayList tableList = new ArrayList();
			if (wiatables != null && wiatables.size() > 0)
			{
				WIATableIterator it = wiatables.iterator();
				while (it.hasNext())
				{
					tableList.add(it.next());
				}
			}
			int size = tableList.size();
			if (size > 0)
			{
				WIATable[] tables = new WIATable[size];
				for (int i = 0; i <= size - 1; i++)
				{
					tables[i] = (WIATable) tableList.get(i);
				}
				// Old rows are cleared before the new input is set. expandAll comes before
				// checking because the viewer creates child TreeItems only for expanded parents.
				viewer.getTree().removeAll();
				viewer.setInput(tables);
				viewer.expandAll();
				//check all items by default
				TreeItem[] items = tree.getItems();
				// Every table and index row starts checked, so by default Run applies all
				// recommended DDL, demo projects aside.
				int itemlength = items.length;
				while (itemlength-- > 0)
				{
					items[itemlength].setChecked(true);
					if (items[itemlength].getItemCount() > 0)
					{
						TreeItem[] subitems = items[itemlength].getItems();
						int sublength = subitems.length;
						while (sublength-- > 0)
						{
							subitems[sublength].setChecked(true);
						}
					}
				}
			} else
			{
				// No tables, or no analysis info in the branch below, empties the tree so that
				// stale recommendations are not shown.
				tree.removeAll();
			}
		} else
		{
			tree.removeAll();
		}
		updateButtonStatus();
	}

	/**
	 * Serves a two-level structure: the input is a WIATable array, tables are roots and their
	 * recommendations are children.
	 */
	private class WIARecommendationContentProvider implements ITreeContentProvider
	{
		public Object[] getChildren(Object parentElement)
		{
			// Copies the iterator into an array in iterator order; filling from the end at the
			// same index keeps element i at position i. A table without recommendations yields
			// null instead of an empty array.
			if (parentElement instanceof WIATable)
			{
				WIATable table = (WIATable) parentElement;
				WIAIndexRecommendations wrs = table.getIndexRecommendations();
				if (wrs != null && wrs.size() > 0)
				{
					WIAIndexRecommendationIterator it = wrs.iterator();
					ArrayList list = new ArrayList();
					while (it != null && it.hasNext())
					{
						list.add(it.next());
					}
					if (list.size() > 0)
					{
						int size = list.size();
						WIAIndexRecommendation[] wias = new WIAIndexRecommendation[size];
						while (size-- > 0)
						{
							wias[size] = (WIAIndexRecommendation) list.get(size);
						}
						return wias;
					}
					return null;
				} else
				{
					return null;
				}

			}
			return null;
		}

		public Object getParent(Object element)
		{
			if (element instanceof WIAIndexRecommendation)
			{
				WIAIndexRecommendation wiar = (WIAIndexRecommendation) element;
				return wiar.getTable();
			}
			return null;
		}

		/**
		 * Every table reports children; getElements drops tables without recommendations before
		 * they become roots.
		 */
		public boolean hasChildren(Object element)
		{
			if (element instanceof WIATable)
			{
				return true;
			}
			return false;
		}

		public Object[] getElements(Object inputElement)
		{
			if (inputElement != null && inputElement instanceof WIATable[])
			{
				WIATable[] tables = (WIATable[]) inputElement;
				int size = tables.length;
				ArrayList list = new ArrayList(size);
				// Scans from the end, so roots appear in reverse input order. For input tables [A,
				// B, C] where B has no recommendations, the roots are C then A. Any other input
				// gives null.
				while (size-- > 0)
				{
					if (tables[size].getIndexRecommendations() != null && tables[size].getIndexRecommendations().size() > 0)
						list.add(tables[size]);
				}
				return (WIATable[]) list.toArray(new WIATable[list.size()]);
			}
			return null;
		}

		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	private class WIARecommendationLabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{
			// not currently used
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			// Table rows show only their name in column 0; every other cell of a table row gets
			// null.
			if (element instanceof WIATable)
			{
				switch (columnIndex)
				{
					case 0:
						return ((WIATable) element).getName();
				}
			}
			if (element instanceof WIAIndexRecommendation)
			{
				switch (columnIndex)
				{
					// Columns 0 and 1 are fixed labels; columns 2 to 5 come from the
					// recommendation itself.
					case 0:
						return OSCUIMessages.REPORT_PAGE_APG_INDEX;
					case 1:
						return OSCUIMessages.CREATEDB_DLG_CREATE;
					case 2:
						// Name and keys are read through WIAIndexRecommendationImpl, so
						// recommendation elements must be instances of that class.
						return ((WIAIndexRecommendationImpl) element).getName();
					case 3:
						// Joins keys as name(ordering) separated by ", ". For example, two keys A
						// and B give "A(o1), B(o2)", where o1 and o2 are their orderings' toString
						// values; no keys leaves the cell empty.
						ArrayList result = new ArrayList();
						WIAKeys keys = ((WIAIndexRecommendationImpl) element).getKeys();
						if (keys != null && keys.size() > 0)
						{
							WIAKeyIterator it = keys.iterator();
							while (it != null && it.hasNext())
							{
								WIAKey key = it.next();
								result.add(key);
							}
							String resultString = ""; //$NON-NLS-1$
							if (result.size() > 0)
							{
								int size = result.size();
								for (int i = 0; i <= size - 1; i++)
								{
									if (i > 0)
									{
										resultString += ", "; //$NON-NLS-1$
									}
									resultString += ((WIAKey) result.get(i)).getName() + "(" + ((WIAKey) result.get(i)).getOrdering().toString() + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								}
								return resultString;
							}
							return "";
						}
						// no keys: the Columns column stays empty
						return ""; //$NON-NLS-1$
					case 4:
						// Size is shown with " M" appended.
						return String.valueOf(((WIAIndexRecommendation) element).getSize()) + " M";
					case 5:
						// The improvement is truncated to an int, so 12.9 shows as "12 %".
						return (int) ((WIAIndexRecommendation) element).getPerformanceImprovement() + " %";
					default:
						break;
				}
			}
			return null;
		}

		public void addListener(ILabelProviderListener listener)
		{
		}

		public void dispose()
		{
		}

		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void removeListener(ILabelProviderListener listener)
		{
		}
	}

	/**
	 * Collects what-if options. It loads the Properties it was given into the option part, and on
	 * OK replaces its own field with a new Properties holding only what the part applies;
	 * whatIfAnalysis then reads that field.
	 */
	private class WhatIfAnalysisOptionDialog extends TitleAreaDialog
	{
		protected ValidationManager vm = new ValidationManager();

		private WorkloadIndexAdvisorPart part;

		/**
		 * Shadows the tab's wiaProperties; after OK it refers to a different object from the one
		 * passed in.
		 */
		Properties wiaProperties;

		public WhatIfAnalysisOptionDialog(Shell parentShell, Properties wiaProperties)
		{
			super(parentShell);
			this.setShellStyle(SWT.DIALOG_TRIM | SWT.MODELESS | SWT.RESIZE);
			this.wiaProperties = wiaProperties;
		}

		@Override
		protected Control createDialogArea(Composite parent)
		{
			Composite container = (Composite) super.createDialogArea(parent);

			createOptionArea(container);

			// Each validation event from the option part toggles OK, so invalid options cannot be
			// confirmed.
			vm.addValidationListner(new ValidationListner() {
				public void validateOccured(ValidationEvent vd)
				{
					setEnabled(vd.valid);
				}
			});
			applyDialogFont(parent);

			return container;
		}

		protected void setEnabled(boolean b)
		{
			// The OK button is created after the dialog area, so validation raised while the area
			// is being built may find no button yet; the null check skips it then.
			Button button = this.getButton(IDialogConstants.OK_ID);
			if (button != null)
			{
				button.setEnabled(b);
			}
		}

		private void createOptionArea(Composite parent)
		{
			// The part must build its controls before init loads values into them.
			part = new WorkloadIndexAdvisorPart(true);
			part.createContents(parent, vm, true);
			init();
			setMessage(OSCUIMessages.WORKLOAD_IATAB_WHATIF_ANALYSIS_OPTIONS_DIALOG_DESC);
		}

		public void init()
		{
			part.load(this.wiaProperties);
		}

		protected void okPressed()
		{
			// A fresh Properties means keys the part does not apply are not carried over from the
			// loaded set.
			this.wiaProperties = new Properties();
			part.apply(this.wiaProperties);
			super.okPressed();
		}

		protected void configureShell(Shell shell)
		{
			super.configureShell(shell);
			shell.setText(OSCUIMessages.WORKLOAD_IATAB_WHATIF_ANALYSIS_OPTIONS_DIALOG_TITLE);
		}
	}
}
