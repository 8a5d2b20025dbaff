package com.ibm.datatools.dsoe.ui.wf.common;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.DetailPanel;
import com.ibm.datatools.dsoe.ui.detail.ExistingIndexPanel;
import com.ibm.datatools.dsoe.ui.detail.RunDDLAction;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.IADetailDialog;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.RunMode;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Base of the index advisor panels of the tuning workflow (the recommended indexes of a statement
 * and the what-if set-up of test candidate indexes): the customized index list (recommended or
 * user-defined virtual indexes) above the existing index list, the DDL of the checked or
 * selected indexes shown or run, and the what-if run of the subclass.
 */
public abstract class IndexAdvisorBasicPanel extends DetailPanel
{
	private static final String CLASS_NAME = IndexAdvisorBasicPanel.class.getName();

	/**
	 * The tuning context of the statement, read by the panel's index lists.
	 */
	protected IContext context;

	protected FormToolkit toolkit;

	protected CustomizedIndexPanel customizedIndexPanel;

	protected ExistingIndexPanel existingIndexPanel;

	protected List<UITable> existTableList;

	protected List<UITable> customTableList = new ArrayList<UITable>();

	/**
	 * The composite the panel is built in.
	 */
	public Composite getPanelRoot()
	{
		return panelRoot;
	}

	/**
	 * Runs the what-if analysis of the checked indexes.
	 */
	protected abstract void runWhatIf();

	/**
	 * Enables the actions that the checked indexes allow.
	 */
	protected abstract void updateButtonStatus();

	/**
	 * Sets the context help of the panel; none by default.
	 */
	protected void addHelp()
	{
	}

	public DatabaseType getDBType()
	{
		return context.getDatabaseType();
	}

	/**
	 * Whether the what-if analysis may run: the licence check of the statement's connection.
	 */
	public boolean checkLicense()
	{
		return context.getConnectionWrapper().checkAuthorityOffline(COMPONENT.WHAT_IF);
	}

	/**
	 * Builds the customized index list above the existing index list in parent: for the what-if
	 * set-up (whatIf) or for the advisor's recommendations, on the statement's platform.
	 */
	protected void createDetailsPanels(Composite parent, boolean whatIf)
	{
		DatabaseType type = getDBType();
		boolean zos = type == DatabaseType.DB2ZOS || type == DatabaseType.TUTORIAL_ZOS;
		RunMode mode = whatIf ? (zos ? RunMode.ZOS_WHATIF : RunMode.LUW_WHATIF) : (zos ? RunMode.ZOS_IA
				: RunMode.LUW_IA);
		customizedIndexPanel = new CustomizedIndexPanel(parent, toolkit, this, mode);
		customizedIndexPanel.createComposite();
		existingIndexPanel = new ExistingIndexPanel(parent, toolkit, mode, context, this);
		existingIndexPanel.createComposite();
	}

	/**
	 * Takes the tables of the customized list after the user changed it.
	 */
	public void updateCustomTableList(List<UITable> list)
	{
		this.customTableList = list;
		updateButtonStatus();
	}

	/**
	 * Gives an existing index back to the what-if run after the user edited a copy of it.
	 */
	public void ungreyedOutExistingIndex(WIAExistingIndex index)
	{
		existingIndexPanel.ungreyedOutExistingIndex(index);
	}

	/**
	 * The checked indexes at any level of the tree.
	 */
	protected void getIndexSet(TreeItem[] items, Set<UIIndex> indexSet)
	{
		if (items == null)
			return;
		for (TreeItem item : items)
		{
			if (item.getChecked() && item.getData() instanceof UIIndex)
				indexSet.add((UIIndex) item.getData());
			getIndexSet(item.getItems(), indexSet);
		}
	}

	/**
	 * The checked indexes directly under the tables of the tree.
	 */
	protected void getSelectIndexList(List<UIIndex> selectIndexs, Tree tree)
	{
		for (TreeItem table : tree.getItems())
		{
			for (TreeItem item : table.getItems())
			{
				if (item.getChecked() && item.getData() instanceof UIIndex)
					selectIndexs.add((UIIndex) item.getData());
			}
		}
	}

	/**
	 * The tables of the tree's top level.
	 */
	protected List<UITable> getCustomizedTableList(Tree tree)
	{
		List<UITable> tables = new ArrayList<UITable>();
		for (TreeItem item : tree.getItems())
		{
			if (item.getData() instanceof UITable)
				tables.add((UITable) item.getData());
		}
		return tables;
	}

	/**
	 * The tables that have indexes.
	 */
	public static List<UITable> filterNonIndexTable(List<UITable> list)
	{
		List<UITable> tables = new ArrayList<UITable>();
		for (UITable table : list)
		{
			if (table.getIndexes() != null && !table.getIndexes().isEmpty())
				tables.add(table);
		}
		return tables;
	}

	/**
	 * Shows the DDL of the checked customized indexes.
	 */
	protected void showDDL()
	{
		Set<UIIndex> indexes = new LinkedHashSet<UIIndex>();
		getIndexSet(customizedIndexPanel.getCustomizeTree().getItems(), indexes);
		new IADetailDialog(GUIUtil.getShell(), getDDLList(indexes), 3).open();
	}

	/**
	 * Runs the DDL of the checked customized indexes, as confirmed by the user.
	 */
	protected void runDDL()
	{
		Set<UIIndex> indexes = new LinkedHashSet<UIIndex>();
		getIndexSet(customizedIndexPanel.getCustomizeTree().getItems(), indexes);
		runDDL(getDDLList(indexes));
	}

	/**
	 * Shows the DDL of the customized indexes selected in the list.
	 */
	protected void showSelectedIndexDDL()
	{
		new IADetailDialog(GUIUtil.getShell(), getDDLList(getSelectedIndexes()), 3).open();
	}

	/**
	 * Runs the DDL of the customized indexes selected in the list, as confirmed by the user.
	 */
	protected void runSelectedIndexDDL()
	{
		runDDL(getDDLList(getSelectedIndexes()));
	}

	private Set<UIIndex> getSelectedIndexes()
	{
		Set<UIIndex> indexes = new LinkedHashSet<UIIndex>();
		TreeItem[] selection = customizedIndexPanel.getCustomizeTree().getSelection();
		for (TreeItem item : selection)
		{
			if (item.getData() instanceof UIIndex)
				indexes.add((UIIndex) item.getData());
		}
		return indexes;
	}

	/**
	 * The DDL of each index: a recommended index's own, a user-defined one's from its virtual
	 * index.
	 */
	private List<String> getDDLList(Set<UIIndex> indexes)
	{
		List<String> ddlList = new ArrayList<String>();
		for (UIIndex index : indexes)
		{
			if (index.isRecommend())
			{
				ddlList.add(index.getDDL());
				continue;
			}
			ddlList.add(ModelAdapter.transToQiaVirtualIndex(index, true).getDDL());
		}
		return ddlList;
	}

	private void runDDL(List<String> ddlList)
	{
		if (ddlList.isEmpty())
			return;
		IADetailDialog dialog = new IADetailDialog(GUIUtil.getShell(), ddlList, 2);
		if (dialog.open() != 0 || dialog.getDDLs().isEmpty())
			return;
		OSCUserThread thread = new RunDDLAction(context.getConnection(), dialog.getDDLs());
		OSCJobHandler job = new OSCJobHandler(getParentView(), OSCUIMessages.PROGRESS_EXECUTEDDL, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		// the catalog cache is refreshed after the DDL, so it shows the new indexes
		RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(context.getConnectionProvider(),
				getParentView(), job, context.getDatabaseType());
	}
}
