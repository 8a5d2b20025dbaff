/*
 * Builds a workload editor tab that shows query-analysis warning counts in a two-column table and
 * lets the user choose severity filters before opening the statement tab. createPartControl builds
 * a collapsible section holding the table, a group of four check boxes with restore and save
 * buttons, and a view button. update reads the check-box states from the project model's WQA
 * parameters, with each box checked by default, and reloads analysis data through GetWQAInfoAction
 * only when the subsystem, its connection or the workload differs from the last load. Check-box
 * changes write YES or NO back into those same Properties, while save and restore copy the states
 * to and from the preference store. The view button merges the severity-filtered statements with
 * the no-warning statements and hands the list to the editor's statement tab handler.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wqa.WQAStatementImpl;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfo;
import com.ibm.datatools.dsoe.wqa.list.WQAStatementIterator;
import com.ibm.datatools.dsoe.wqa.list.WQAStatements;
import com.ibm.datatools.dsoe.wqa.list.WQAStatementsImpl;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Tab handler for the WQA summary; createPartControl must run before update, because update uses
 * the widgets it creates.
 */
public class TabHandler4WQASummary extends WorkloadViewTabHandler
{
	/**
	 * Root composite returned from createPartControl; update gives it focus on every call.
	 */
	private Composite top;

	/** the "View Summary" section */
	private Section viewSummarySection;

	/**
	 * Holds the description, table and criteria controls, and is installed as the client of the
	 * collapsible section.
	 */
	private Composite viewSummaryFrame;

	/** the table of summary */
	Table summaryTable;

	/**
	 * Fixed rows of the summary table, with the label in column 0 and the count in column 1;
	 * update blanks column 1 of every row when no analysis can be loaded.
	 */
	TableItem totalItem, warningItem, hwNumberItem, mwNumberItem, lwNumberItem, stmtHSItem, stmtMSItem, stmtLSItem;

	private Group criteriaGroup;

	/**
	 * Check boxes from createGroup: the first three feed HIGH, MEDIUM and LOW to
	 * getFilterCondition, and the fourth makes getStmtList append statements without warnings.
	 */
	Button hs, ms, ls, ws;

	/**
	 * Copy the four check-box states to and from the preference store under the WQA.* keys.
	 */
	private Button restore, save;

	/**
	 * Enabled by refreshToolbar only when a workload and a WQA-enabled subsystem exist and wqaInfo
	 * is non-null.
	 */
	Button showStmt;

	/**
	 * the column name for the table
	 */
	private final String[] COLUMN_NAMES = {OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY, OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_NUMBER};

	/**
	 * Subsystem, connection and workload seen at the last load; update compares them with the
	 * editor's current values to decide whether to reload.
	 */
	private Subsystem subsystem;

	private Connection connection;

	private Workload workload;

	private ToolBar hToolbar;

	private ToolItem refreshToolItem;

	/**
	 * Passed to GetWQAInfoAction, then set to null right after the action is built.
	 */
	Timestamp wqaTimeStamp;

	/**
	 * Analysis results read by getStmtList and refreshToolbar; dispose clears it.
	 */
	WorkloadQueryAnalysisInfo wqaInfo;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.ui.wcc.WorkloadViewTabHandler#createPartControl(org.eclipse.swt.widgets.Composite,
	 * com.ibm.datatools.dsoe.ui.wcc.WCCEditor, com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC)
	 */
	@Override
	public Composite createPartControl(final Composite parent, final WCCEditor parentpart, final ProjectModelWCC pModel)
	{
		// Both are stored before the controls are built, because the help registration at the end
		// reaches the workbench through parentTabView.
		projectModel = pModel;
		parentTabView = parentpart;

		top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());

		// create main sections
		viewSummarySection = new org.eclipse.ui.forms.widgets.Section(top, Section.TITLE_BAR | Section.TREE_NODE | Section.TWISTIE);
		// The section starts collapsed; its frame is filled first, then set as the section's
		// client by GUIUtil.createSection.
		viewSummarySection.setExpanded(false);
		viewSummaryFrame = new Composite(viewSummarySection, SWT.NONE);
		createHistoryFrame(viewSummaryFrame);

		GUIUtil.createSection(viewSummarySection, OSCUIMessages.WORKLOAD_WQASUMMARYTAB_TITLE, viewSummaryFrame);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		viewSummarySection.setLayoutData(data);
		parentTabView.getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.dsoe.ui.wqa_summary");
		return top;
	}

	/**
	 * Create the summary page.
	 * 
	 * @param parent
	 */
	private void createHistoryFrame(Composite parent)
	{

		// A default GridLayout has one column, so the description, table, criteria label, group
		// and view button stack vertically.
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);


		GUIUtil.createLabel(parent, OSCUIMessages.WORKLOAD_WQASUMMARYTAB_DESC);
		// create the summary table
		summaryTable = new Table(parent, SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER);
		summaryTable.setToolTipText("");
		summaryTable.setHeaderVisible(true);
		summaryTable.setLinesVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		summaryTable.setLayoutData(data);

		// One column per name, giving two columns of 300 pixels each.
		for (int i = 0; i < COLUMN_NAMES.length; i++)
		{
			TableColumn column = new TableColumn(summaryTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
			column.setWidth(300);
		}

		// Eight rows are created once in this fixed order; only the total row gets no initial
		// count text.
		totalItem = new TableItem(summaryTable, SWT.NONE);
		totalItem.setText(0, OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_TOTALLY);
		warningItem = new TableItem(summaryTable, SWT.NONE);
		warningItem.setText(0, OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_WARNING);
		warningItem.setText(1, "");
		hwNumberItem = new TableItem(summaryTable, SWT.NONE);
		hwNumberItem.setText(0, OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_HWANING);
		hwNumberItem.setText(1, "");
		mwNumberItem = new TableItem(summaryTable, SWT.NONE);
		mwNumberItem.setText(0, OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_MWANING);
		mwNumberItem.setText(1, "");
		lwNumberItem = new TableItem(summaryTable, SWT.NONE);
		lwNumberItem.setText(0, OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_LWANING);
		lwNumberItem.setText(1, "");
		stmtHSItem = new TableItem(summaryTable, SWT.NONE);
		stmtHSItem.setText(0, OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_SHWARNING);
		stmtHSItem.setText(1, "");
		stmtMSItem = new TableItem(summaryTable, SWT.NONE);
		stmtMSItem.setText(0, OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_SMWARNING);
		stmtMSItem.setText(1, "");
		stmtLSItem = new TableItem(summaryTable, SWT.NONE);
		stmtLSItem.setText(0, OSCUIMessages.WORKLOAD_WQASUMMARYTAB_COLUMN_SORTBY_SLWARNING);
		stmtLSItem.setText(1, "");

		Label label = new Label(parent, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA);

		createGroup(parent);

		// The view button sits at the right end of its row.
		showStmt = new Button(parent, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		showStmt.setLayoutData(data);
		showStmt.setText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_VIEW);
		showStmt.setToolTipText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_VIEW_TOOLTIP1);
		showStmt.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				showWQAtab();
			}
		});

	}


	/**
	 * The list starts with the severity-filtered statements when at least one severity box is
	 * checked and wqaInfo exists, then gets the no-warning statements when ws is checked. Example:
	 * only ws checked gives a null condition, so the list starts empty and holds only the
	 * no-warning statements; no box checked gives an empty list.
	 */
	WQAStatementsImpl getStmtList()
	{
		QueryRewriteZOSWarningSeverity[] cond = getFilterCondition();
		WQAStatementsImpl result = null;
		WQAStatementsImpl stmts = null;
		if (cond != null && wqaInfo!=null)
		{
			result = (WQAStatementsImpl) wqaInfo.getFilteredWQAStatements(null, cond);
		}			
		if (ws!=null && !ws.isDisposed() && ws.getSelection() )
		{
			stmts = (WQAStatementsImpl) wqaInfo.getStatementsWithNonWarning();
			
		}		
		// An empty list is made here so no-warning statements can still be appended when no
		// severity is selected.
		if(result == null)
			result = new WQAStatementsImpl();
		if (stmts != null)
		{
			// The no-warning statements are added one at a time to the filtered list, which is
			// then returned.
			WQAStatementIterator iterator = stmts.iterator();
			while (iterator.hasNext())
				result.add((WQAStatementImpl) iterator.next());
			return result;
		}
		else
			return result;
	}

	/**
	 * The list is computed first; the open statement tab is closed and its handler reset before
	 * the new list is assigned, so the list is in place when showTab reopens the tab.
	 */
	void showWQAtab()
	{
		WCCEditor fpTabView = parentTabView;

		WQAStatements fstmt = getStmtList();

		// close the wqa tab if exist
		if (fpTabView.wqaTab != null && !fpTabView.wqaTab.isDisposed())
			fpTabView.removeTab(fpTabView.wqaTab.getText());
		// reintialize the wqa tab and its corresponding handler
		fpTabView.wqaTabhandler.dispose();
		fpTabView.wqaTabhandler.stmts = fstmt;
		fpTabView.showTab(OSCUIMessages.WORKLOADVIEW_WQA);
	}

	/**
	 * Counts the checked severity boxes, then fills the array from its last slot downward.
	 * Example: hs and ls checked gives count 2; HIGH goes to index 1 and LOW to index 0, so the
	 * result is [LOW, HIGH].
	 */
	QueryRewriteZOSWarningSeverity[] getFilterCondition()
	{
		boolean hselect = hs.getSelection();
		boolean mselect = ms.getSelection();
		boolean lselect = ls.getSelection();

		int count = 0;
		if (hselect)
			count++;
		if (mselect)
			count++;
		if (lselect)
			count++;

		// Null rather than an empty array, which tells getStmtList to skip severity filtering.
		if (count == 0)
			return null;

		QueryRewriteZOSWarningSeverity[] all = new QueryRewriteZOSWarningSeverity[count];

		if (hselect)
		{
			count--;
			all[count] = QueryRewriteZOSWarningSeverity.HIGH;
		}
		if (mselect)
		{
			count--;
			all[count] = QueryRewriteZOSWarningSeverity.MEDIUM;
		}
		if (lselect)
		{
			count--;
			all[count] = QueryRewriteZOSWarningSeverity.LOW;
		}

		return all;
	}

	/**
	 * Three-column grid: the first label spans four rows in column 0, and each check box spans the
	 * other two columns, so the four boxes stack beside it.
	 */
	private void createGroup(Composite parent)
	{
		criteriaGroup = new Group(parent, SWT.NONE);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		criteriaGroup.setLayout(layout);
		criteriaGroup.setLayoutData(data);

		Label label = new Label(criteriaGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		data.verticalSpan = 4;
		label.setLayoutData(data);
		label.setText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_DEGREE);

		hs = new Button(criteriaGroup, SWT.CHECK);
		data = new GridData(SWT.CHECK);
		data.horizontalSpan = 2;
		hs.setLayoutData(data);
		hs.setText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_HDEGREE);
		hs.setToolTipText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_HDEGREE_TOOLTIP);

		ms = new Button(criteriaGroup, SWT.CHECK);
		data = new GridData(SWT.CHECK);
		data.horizontalSpan = 2;
		ms.setLayoutData(data);
		ms.setText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_MDEGREE);
		ms.setToolTipText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_MDEGREE_TOOLTIP);

		ls = new Button(criteriaGroup, SWT.CHECK);
		data = new GridData(SWT.CHECK);
		data.horizontalSpan = 2;
		ls.setLayoutData(data);
		ls.setText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_LDEGREE);
		ls.setToolTipText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_LDEGREE_TOOLTIP);

		ws = new Button(criteriaGroup, SWT.CHECK);
		data = new GridData(SWT.CHECK);
		data.horizontalSpan = 2;
		ws.setLayoutData(data);
		ws.setText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_NOWARNING);
		ws.setToolTipText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_NOWARNING_TOOLTIP);

		// Each box writes all four states into the project model as soon as it is toggled.
		hs.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				saveDegreeParameter();
			}
		});

		ms.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				saveDegreeParameter();
			}
		});

		ls.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				saveDegreeParameter();
			}
		});

		ws.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				saveDegreeParameter();
			}
		});

		// Empty placeholder in column 0 of the last row, so restore and save fall into columns 1
		// and 2.
		label = new Label(criteriaGroup, SWT.NONE);

		restore = new Button(criteriaGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		restore.setLayoutData(data);
		restore.setText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_RESTORE);
		restore.setToolTipText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_RESTORE_TOOLTIP);
		restore.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				// Setting a button's selection from code does not fire a selection event in SWT,
				// so saveDegreeParameter is called explicitly to copy the restored states into the
				// project model.
				IPreferenceStore store = PrefConstants.getPreferenceStore();

				hs.setSelection(store.getBoolean("WQA.HIGHDEGREE"));
				ms.setSelection(store.getBoolean("WQA.MEDIUMDEGREE"));
				ls.setSelection(store.getBoolean("WQA.LOWDEGREE"));
				ws.setSelection(store.getBoolean("WQA.NOWARNINGS"));
				saveDegreeParameter();
			}
		});


		save = new Button(criteriaGroup, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		save.setLayoutData(data);
		save.setText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_SAVEAS);
		save.setToolTipText(OSCUIMessages.WORKLOAD_WQASUMMARYTAB_CRETERIA_SAVEAS_TOOLTIP);
		save.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				// Only the preference store is written here; the project model already holds these
				// states from the check-box listeners.
				IPreferenceStore store = PrefConstants.getPreferenceStore();
				store.setValue("WQA.HIGHDEGREE", hs.getSelection());
				store.setValue("WQA.MEDIUMDEGREE", ms.getSelection());
				store.setValue("WQA.LOWDEGREE", ls.getSelection());
				store.setValue("WQA.NOWARNINGS", ws.getSelection());
			}
		});


	}

	/**
	 * All four keys are always written as YES or NO; update later reads them back, treating any
	 * value other than YES as unchecked.
	 */
	private void saveDegreeParameter()
	{
		Properties p = projectModel.getWqaParameter();
		if (hs.getSelection())
			p.put("WQA.HIGHDEGREE", "YES");
		else
			p.put("WQA.HIGHDEGREE", "NO");
		if (ms.getSelection())
			p.put("WQA.MEDIUMDEGREE", "YES");
		else
			p.put("WQA.MEDIUMDEGREE", "NO");
		if (ls.getSelection())
			p.put("WQA.LOWDEGREE", "YES");
		else
			p.put("WQA.LOWDEGREE", "NO");
		if (ws.getSelection())
			p.put("WQA.NOWARNINGS", "YES");
		else
			p.put("WQA.NOWARNINGS", "NO");

	}
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.ui.wcc.WorkloadViewTabHandler#update()
	 */
	@Override
	public void update()
	{
		top.setFocus();
		// Falls back to the editor's model; if there is still none, update returns and leaves the
		// controls as they are.
		if (projectModel == null)
			projectModel = parentTabView.pModel;
		if (projectModel == null)
			return;

		synchronized (this)
		{
		}

		// refresh toolbar
		refreshToolbar();		

		// A missing key leaves its box checked, so a project with no saved parameters shows all
		// four boxes checked.
		Properties p = projectModel.getWqaParameter();
		if (p.getProperty("WQA.HIGHDEGREE") != null)
			hs.setSelection(p.getProperty("WQA.HIGHDEGREE").equals("YES"));
		else
			hs.setSelection(true);
		if (p.getProperty("WQA.MEDIUMDEGREE") != null)
			ms.setSelection(p.getProperty("WQA.MEDIUMDEGREE").equals("YES"));
		else
			ms.setSelection(true);
		if (p.getProperty("WQA.LOWDEGREE") != null)
			ls.setSelection(p.getProperty("WQA.LOWDEGREE").equals("YES"));
		else
			ls.setSelection(true);
		if (p.getProperty("WQA.NOWARNINGS") != null)
			ws.setSelection(p.getProperty("WQA.NOWARNINGS").equals("YES"));
		else
			ws.setSelection(true);

		// update wqa summary table
		if (subsystem != parentTabView.getCurrentSubsystem() || (subsystem != null && connection != subsystem.getConnection()) || (subsystem == null && connection != null)
				|| workload != parentTabView.getCurrentWorkload())
		{

			subsystem = parentTabView.getCurrentSubsystem();
			workload = parentTabView.getCurrentWorkload();
			// Stays null when WQA is unavailable, so the later test for a null subsystem with a
			// non-null connection does not fire again.
			connection = null;
			// Without a workload or an enabled subsystem with WQA enabled, every count is blanked
			// and the view button is disabled.
			if (parentTabView.getCurrentWorkload() == null || parentTabView.getCurrentSubsystem() == null || !parentTabView.getCurrentSubsystem().isEnabled()
					|| !parentTabView.getCurrentSubsystem().isEnabled("WQA"))
			{
				totalItem.setText(1, "");
				warningItem.setText(1, "");
				hwNumberItem.setText(1, "");
				mwNumberItem.setText(1, "");
				lwNumberItem.setText(1, "");
				stmtHSItem.setText(1, "");
				stmtMSItem.setText(1, "");
				stmtLSItem.setText(1, "");
				summaryTable.update();
				showStmt.setEnabled(false);
			}
			else
			{
				// The current connection is cached so that the next update skips reloading unless
				// it changes.
				connection = parentTabView.getCurrentSubsystem().getConnection();
				GetWQAInfoAction action = new GetWQAInfoAction(parentTabView, this, this.wqaTimeStamp, this.wqaInfo);
				wqaTimeStamp = null;
				action.run();
			}
		}
	}

	/**
	 * The view button is enabled only when a workload and an enabled subsystem with WQA are present
	 * and WQA data has been loaded.
	 */
	private void refreshToolbar()
	{		
		// Same availability test as in update, plus the view button needs loaded analysis data.
		boolean disabled = parentTabView.getCurrentWorkload() == null || parentTabView.getCurrentSubsystem() == null || !parentTabView.getCurrentSubsystem().isEnabled()
				|| !parentTabView.getCurrentSubsystem().isEnabled("WQA");		
		showStmt.setEnabled(!disabled && (wqaInfo!=null));		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.ui.wcc.WorkloadViewTabHandler#refresh()
	 */
	@Override
	public void refresh()
	{
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.ui.wcc.WorkloadViewTabHandler#dispose()
	 */
	@Override
	public void dispose()
	{
		// Only references are cleared, not widgets; the next update re-fetches the model from the
		// editor and, with the cached subsystem and workload null, reloads when the editor has
		// any.
		projectModel = null;
		subsystem = null;
		connection = null;
		workload = null;
		wqaInfo = null;
		wqaTimeStamp = null;
	}

	public void dispose(boolean disposeAll)
	{
		// The editor reference is dropped only when disposeAll is true; the shared reset runs in
		// either case.
		if (disposeAll)
		{
			parentTabView = null;
		}
		this.dispose();
	}

}
