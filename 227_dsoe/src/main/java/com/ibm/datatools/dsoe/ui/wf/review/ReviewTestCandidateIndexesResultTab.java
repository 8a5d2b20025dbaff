/*
 * Shows the results of a what-if index test as two views: a tree of customized candidate indexes
 * grouped by table, and a flat table of the existing indexes. update reads the existing tables
 * from the properties, builds the customized table model with the z/OS or LUW IAUIModel depending
 * on the connection type, and passes both lists to fillData, which loads the viewers. A
 * used/unused filter combo rebuilds the customized model from whatIfInfo and drops indexes by
 * their isUsedInPlan flag. The tree's popup menu collects the selected indexes, turns them into
 * DDL statements and either shows them or runs them in a background job. createPartControl must
 * run before fillData, update or enable, because those methods use the viewers it builds.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.RunDDLAction;
import com.ibm.datatools.dsoe.ui.detail.model.zos.IAUIModel;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexType;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.IADetailDialog;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeTestCandidateIndexesPanel;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.RunMode;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.ViewModelFactory;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.whatif.WhatIfAnalysisInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ReviewTestCandidateIndexesResultTab
{
	/**
	 * Position 0 ("both") is selected when the combo is built, and updateIndexListChanged matches
	 * the combo's text against these same message strings.
	 */
	private static final String[] INDEX_FILTER_ITEMS = { OSCUIMessages.QIA_TAB_FILTER_BOTH , OSCUIMessages.QIA_TAB_FILTER_USED ,
			OSCUIMessages.QIA_TAB_FILTER_UNUSED};

	private IContext context;

	FormToolkit toolkit;

	private Composite top;
	private WhatIfAnalysisInfo whatIfInfo;

	private Table table;
	private TableViewer viewer;
	private Tree customTree;
	private TreeViewer customViewer;
	/**
	 * Raw lists of UITable rows; fillData sets both, and updateIndexListChanged replaces the
	 * custom list with a filtered one.
	 */
	private List selectExistTableList;
	private List selectCustomTableList;
	/**
	 * Kept from the last update call so that the filter can rebuild the customized model without
	 * the properties.
	 */
	private List<UITable> existTableList;
	private Combo indexCombo;
	
	private List<UIIndex> indexes;

	public ReviewTestCandidateIndexesResultTab(IContext context, FormToolkit toolkit, WhatIfAnalysisInfo whatIfInfo)
	{
		this.context = context;
		this.toolkit = toolkit;
		this.whatIfInfo = whatIfInfo;
		
		indexes = new ArrayList<UIIndex>();
	}

	/**
	 * Builds the filter row, the customized-index tree with its popup menu, and the existing-index
	 * table. It then calls the private fillData, which shows data only if lists were set
	 * beforehand.
	 */
	public Composite createPartControl(Composite parent)
	{
		top = new Composite(parent, SWT.NONE);

		top.setBackground(parent.getBackground());
		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabBoth());
		createToolbar(top);

		Composite listFrame = toolkit.createComposite(top);
		listFrame.setLayoutData(GUIUtil.createGrabBoth());
		listFrame.setLayout(new GridLayout());

		//Create combo box to filter index records
		Composite filterPanel = new Composite(listFrame, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		filterPanel.setLayout(layout);
		filterPanel.setBackground(filterPanel.getParent().getBackground());
		filterPanel.setLayoutData(GUIUtil.createGrabHorizon());

		toolkit.createLabel(filterPanel, OSCUIMessages.QIA_TAB_WHATIF_RESULT_CUSTOMIZE_INDEX);

		toolkit.createLabel(filterPanel, "\t" + OSCUIMessages.QIA_TAB_FILTER_LABEL);

		indexCombo = new Combo(filterPanel, SWT.READ_ONLY);

		indexCombo.setItems(INDEX_FILTER_ITEMS);
		indexCombo.select(0);
		indexCombo.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e)
			{
				updateIndexListChanged();
			}
		});


		// DB2ZOS and TUTORIAL_ZOS both choose the z/OS columns here, while getDDLList and
		// updateIndexListChanged branch on the connection wrapper's type instead.
		RunMode mode;
		if (context.getDatabaseType() == DatabaseType.DB2ZOS || context.getDatabaseType() == DatabaseType.TUTORIAL_ZOS)
		{
			mode = RunMode.ZOS_WHATIF_RESULT;
		}
		else
		{
			mode = RunMode.LUW_WHATIF_RESULT;
		}

		TableViewModel viewModel = ViewModelFactory.getQIARcmdIndexView(mode);
		customViewer = TableViewerHelper.createTreeViewer(listFrame, viewModel);
		customTree = customViewer.getTree();
		toolkit.adapt(customTree);
		customTree.setHeaderVisible(true);
		customTree.setLinesVisible(true);
		
		GridData data = GUIUtil.createGrabBoth();
		data.heightHint = 150;
		customTree.setLayoutData(data);

		Menu customMenu = new Menu(customTree.getShell(), SWT.POP_UP);
		MenuItem showDDLMenuItem = new MenuItem(customMenu, SWT.PUSH);
		showDDLMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_SHOW_DDL);
		showDDLMenuItem.setImage(ImageEntry.createImage("showDDLindex.gif"));
		showDDLMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showCustomIndexDDL();
			}
		});

		MenuItem runDDLMenuItem = new MenuItem(customMenu, SWT.PUSH);
		runDDLMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_RUN_DDL);
		runDDLMenuItem.setImage(ImageEntry.createImage("runDDLindex.gif"));
		runDDLMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				runDDL();
			}
		});

		// Only the customized tree gets the Show DDL and Run DDL menu, and both actions act on its
		// current selection.
		customTree.setMenu(customMenu);

		toolkit.createLabel(listFrame, OSCUIMessages.QIA_TAB_WHATIF_RESULT_EXIST_INDEX);
		// Unlike the tree's view model, the existing-index view model is built with the current
		// connection.
		viewModel = ViewModelFactory.getQIAExistIndexView(mode, this.context.getConnection());
		viewer = TableViewerHelper.createTableViewer(listFrame, viewModel);

		table = viewer.getTable();
		table.setToolTipText("");
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		data.heightHint = 150;
		table.setLayoutData(data);

		fillData();

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, top);

		return top;
	}

	private void createToolbar(Composite panel)
	{
	}

	/**
	 * Throws if selectCustomTableList is null, so fillData calls this only after that field is
	 * set.
	 */
	private void getDDL()
	{
		indexes.clear();
		Iterator iterator = this.selectCustomTableList.iterator();
		while (iterator.hasNext())
		{
			UITable table = (UITable) iterator.next();	
			indexes.addAll(table.getIndexes());
		}
	}

	/**
	 * Walks the items depth first, so selecting a table row collects every index beneath it.
	 * Because the set keeps each index once, selecting a table with indexes A and B and also its
	 * child A still yields the two entries {A, B}.
	 */
	protected void getIndexSet(TreeItem[] items, Set indexSet)
	{
		if (items == null)
			return;
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].getData() instanceof UIIndex)
			{
				indexSet.add(items[i].getData());
			}
			if (items[i].getItems().length > 0)
			{
				getIndexSet(items[i].getItems(), indexSet);
			}
		}
	}

	/**
	 * Table rows have no children, so no recursion is needed; rows whose data is not a UIIndex are
	 * skipped.
	 */
	protected void getIndexSet(TableItem[] items, Set indexSet)
	{
		if (items == null)
			return;
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].getData() instanceof UIIndex)
			{
				indexSet.add(items[i].getData());
			}
		}
	}

	/**
	 * Turns each selected index into one DDL string, choosing the source by index kind. An index
	 * that yields null or empty DDL is left out, so the result can be shorter than the set or
	 * empty.
	 */
	protected List getDDLList(HashSet selectIndexSet)
	{
		ArrayList<String> ddlList = new ArrayList<String>();
		DatabaseType type = this.context.getConnectionWrapper().getType();
		for (Iterator iterator = selectIndexSet.iterator(); iterator.hasNext();)
		{
			UIIndex index = (UIIndex) iterator.next();
			String ddl = "";
			// For a customized index, a connection type other than DB2ZOS or DB2LUW leaves the DDL
			// empty, and the index is dropped below.
			if (index.getType() == UIIndexType.CUSOTMIZE)
			{
				// the what-if virtual index of this version builds its DDL without a configuration
				// check (no InvalidConfigurationException to catch)
				if (type == DatabaseType.DB2ZOS)
				{
					ddl = com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter
							.transToQiaVirtualIndex(index, true).getDDL();
				}
				else if (type == DatabaseType.DB2LUW)
				{
					ddl = com.ibm.datatools.dsoe.ui.detail.helper.luw.ModelAdapter
							.transToQiaVirtualIndex(index, true).getDDL();
				}
			}
			else if (index.getSource() != null)
			{
				// A source of any type other than CommonRecommendation leaves ddl as "", so that
				// index contributes nothing.
				Object srcObj = index.getSource();
				if (srcObj instanceof CommonRecommendation)
				{
					ddl = ((CommonRecommendation) srcObj).getDDL();
				}
			}
			else
			{
				ddl = index.getDDL();
			}
			if (ddl != null && ddl.length() > 0)
				ddlList.add(ddl);
		}
		return ddlList;
	}

	/**
	 * Shows the DDL of the selected customized indexes.
	 */
	private void showCustomIndexDDL()
	{
		// With no selection the dialog still opens, but its list is empty.
		TreeItem[] items = customTree.getSelection();
		List<String> ddlList;
		HashSet selectIndexSet = new HashSet();
		if (items.length < 1)
		{
			ddlList = Collections.EMPTY_LIST;
		}
		else
		{

			getIndexSet(items, selectIndexSet);

			ddlList = getDDLList(selectIndexSet);
		}

		if (ddlList == null)
			return;

		IADetailDialog wiadialog = new IADetailDialog(customTree.getShell(), ddlList, 3);
		wiadialog.open();
	}

	/**
	 * Same flow as showCustomIndexDDL, but over the existing-index table, which has no nested
	 * rows.
	 */
	private void showExistingIndexDDL()
	{
		TableItem[] items = table.getSelection();
		List<String> ddlList;
		HashSet selectIndexSet = new HashSet();
		if (items.length < 1)
		{
			ddlList = Collections.EMPTY_LIST;
		}
		else
		{

			getIndexSet(items, selectIndexSet);

			ddlList = getDDLList(selectIndexSet);
		}

		if (ddlList == null)
			return;

		IADetailDialog wiadialog = new IADetailDialog(table.getShell(), ddlList, 3);
		wiadialog.open();
	}
	/**
	 * Loads only lists that are non-empty, so calling it from createPartControl leaves the viewers
	 * blank until fillData(List, List) supplies data.
	 */
	private void fillData()
	{
		if (this.selectCustomTableList != null && !this.selectCustomTableList.isEmpty())
		{

			customViewer.setInput(this.selectCustomTableList);
			customViewer.expandAll();
		}

		if (selectExistTableList != null && !selectExistTableList.isEmpty())
		{
			setTableInput(selectExistTableList);
		}
	}

	/**
	 * Flattens the tables into a single list of their indexes and skips any entry that is not a
	 * UITable. For example, tables with 2 and 3 indexes give 5 rows.
	 */
	private void setTableInput(List existTableList)
	{
		table.removeAll();
		List<UIIndex> input = new ArrayList();
		for (int i = 0; i < existTableList.size(); i++)
		{
			Object obj = existTableList.get(i);
			if (obj instanceof UITable)
			{
				input.addAll(((UITable) obj).getIndexes());
			}
		}
		viewer.setInput(input);
	}

	@Deprecated
	private void flagUserCreatedIndexes()
	{
	}

	/**
	 * A null list leaves its viewer unchanged, while an empty list clears it; update relies on
	 * this to blank the tree when there is no what-if info.
	 */
	public void fillData(List selectCustomTableList, List selectExistTableList)
	{
		this.selectCustomTableList = selectCustomTableList;
		this.selectExistTableList = selectExistTableList;

		if (selectCustomTableList != null )
		{
			customViewer.setInput(selectCustomTableList);
			customViewer.expandAll();
		}

		if (selectExistTableList != null)
		{
			setTableInput(selectExistTableList);
		}
		// Refills indexes with every index of the custom tables.
		getDDL();
	}

	/**
	 * Builds the DDL the same way as showCustomIndexDDL, but opens the dialog with mode 2 so that
	 * the user can confirm execution.
	 */
	private void runDDL()
	{
		TreeItem[] items = customTree.getSelection();
		HashSet selectIndexSet = new HashSet();
		List<String> ddlList;
		if (items.length < 1)
		{
			ddlList = Collections.EMPTY_LIST;
		}
		else
		{

			getIndexSet(items, selectIndexSet);

			ddlList = getDDLList(selectIndexSet);
		}

		if (ddlList == null)
			return;

		IADetailDialog wiadialog = new IADetailDialog(top.getShell(), ddlList, 2);
		// Executes the list read back from the dialog through getDDLs rather than ddlList, and
		// does nothing when open returns anything other than 0 or the returned list is empty.
		if (wiadialog.open() == 0)
		{
			List<String> list = wiadialog.getDDLs();
			if (list.size() > 0)
			{
				RunDDLAction action = new RunDDLAction(this.context.getConnection(), list);
				OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_EXECUTEDDL, action);
				// The job runs RunDDLAction on the context connection in the background, is shown
				// to the user as a user job and cannot be cancelled.
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
			}
		}

	}

	/**
	 * Enables or disables only the two viewers; the filter combo and the popup menu keep their
	 * state.
	 */
	public void enable(boolean enabled)
	{
		table.setEnabled(enabled);
		customTree.setEnabled(enabled);
	}

	/**
	 * Rebuilds the customized model from whatIfInfo on every change, because the filter removes
	 * entries from the lists it walks. Switching from Used to Unused therefore starts from the
	 * full set again instead of from an already emptied one.
	 */
	private void updateIndexListChanged()
	{
		DatabaseType type = context.getConnectionWrapper().getType();
		if (type == DatabaseType.DB2ZOS)
			selectCustomTableList = IAUIModel.getTableModel(whatIfInfo.getTables(), false, existTableList);
		else
			selectCustomTableList = com.ibm.datatools.dsoe.ui.detail.model.luw.IAUIModel.getTableModel(whatIfInfo.getTables(),
					false, existTableList);
		
		String indexFilter = indexCombo.getText();
		// "Both" keeps the fresh model unchanged; any other text applies a used or unused filter.
		if (!indexFilter.equals(OSCUIMessages.QIA_TAB_FILTER_BOTH))
		{

			for (int i = 0; i < selectCustomTableList.size(); i++)
			{
				UITable table = (UITable) selectCustomTableList.get(i);
				for (int j = 0; j < table.getIndexes().size(); j++)
				{
					UIIndex index = (UIIndex) table.getIndexes().get(j);
					if (indexFilter.equals(OSCUIMessages.QIA_TAB_FILTER_USED) && !index.isUsedInPlan())
					{
						// j-- undoes the loop's increment so the element that shifts into slot j
						// is checked next. For example, with [A used, B unused, C used] and Used
						// selected, B is removed at j = 1, j returns to 0 and then becomes 1,
						// which now holds C.
						table.getIndexes().remove(j--);
					}
					else if (indexFilter.equals(OSCUIMessages.QIA_TAB_FILTER_UNUSED) && index.isUsedInPlan())
					{
						table.getIndexes().remove(j--);
					}
				}

				// A table left with no indexes is removed, and i-- keeps the next table from being
				// skipped in the same way.
				if (table.getIndexes().size() == 0)
				{
					selectCustomTableList.remove(i--);
				}
			}
		}

		customViewer.setInput(selectCustomTableList);
		customViewer.expandAll();
		// The existing-index table is reloaded from its stored list; the filter does not apply to
		// it.
		if (selectExistTableList != null)
		{
			setTableInput(selectExistTableList);
		}
	}

	/**
	 * Replaces the context and the what-if info before reloading, so later connection-type checks
	 * and filter rebuilds use the new values.
	 */
	public void update(IContext context, WhatIfAnalysisInfo whatIfInfo, Properties whatIfProps)
	{
		this.context = context;
		this.whatIfInfo = whatIfInfo;
		update(whatIfProps);
	}

	public void update(Properties whatIfProps)
	{
		// Reads the existing tables under the "existTableList" key; the same list feeds both the
		// customized model and the existing-index view.
		existTableList = (List) whatIfProps.get("existTableList");
		if (whatIfInfo != null)
		{
			DatabaseType type = context.getConnectionWrapper().getType();
			List selectCustomTableList = null;
			if (type == DatabaseType.DB2ZOS)
				selectCustomTableList = IAUIModel.getTableModel(whatIfInfo.getTables(), false, existTableList);
			else
				selectCustomTableList = com.ibm.datatools.dsoe.ui.detail.model.luw.IAUIModel.getTableModel(
						whatIfInfo.getTables(), false, existTableList);
			// The existing list goes through InvokeTestCandidateIndexesPanel.filterNonIndexTable
			// before it is shown, while the model builder receives the unfiltered list.
			fillData(selectCustomTableList, InvokeTestCandidateIndexesPanel.filterNonIndexTable(existTableList));
		}
		else
		{
			// Without what-if info, an empty list clears the customized tree, and the existing
			// indexes are still shown.
			fillData(new ArrayList(), InvokeTestCandidateIndexesPanel.filterNonIndexTable(existTableList));
		}

	}
}
