/*
 * Lets the user build customized indexes and disable existing ones, then runs a what-if analysis
 * for the current statement. setInput takes a Properties holding "existTableList" and "context",
 * reloads the customized tables kept per statement in the session map "WHATIF_CUSTOMIZED_INDEXES",
 * and calls update, which strips drop-index entries out of the customized tables, refreshes the
 * existing and customized viewers and recomputes the button states. runWhatIf gathers the selected
 * indexes, may ask for options through WhatIfDialog, saves the customized tables back to the
 * session, converts indexes to virtual indexes for the database type and runs InvokeQIAAction for
 * DB2 for z/OS.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.WhatIfDialog;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexStatsEstimater;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.common.IndexAdvisorBasicPanel;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class InvokeTestCandidateIndexesPanel extends IndexAdvisorBasicPanel {

	/**
	 * Used as the class name in trace output from setInput.
	 */
	public static String className = InvokeTestCandidateIndexesPanel.class.getName();

	protected int whatIfTabCount = 0;

	public String defaultTabTitle = OSCUIMessages.QIA_TAB_DEFAULT_TAB_TITLE;

	public String defaultTabName = OSCUIMessages.QIA_TAB_DEFAULT_TAB_NAME;

	public String resultTabName = OSCUIMessages.QIA_TAB_RESULT_TAB_NAME;

	public String resultTabTitle = OSCUIMessages.QIA_TAB_RESULT_TAB_TITLE;
	
	/**
	 * Starts true and is set true again whenever setInput receives a different existing table
	 * list; update clears it after rebuilding the existing index panel, so that panel is rebuilt
	 * only when the list changes or setUpdateExistTable asks for it.
	 */
	private boolean updateExistTable = true;

	/**
	 * Only stores the toolkit, root and context in inherited fields; no widgets exist until
	 * createComposite runs.
	 */
	public InvokeTestCandidateIndexesPanel(final Composite root,
			FormToolkit toolkit, IContext context) {
		super();
		this.toolkit = toolkit;
		this.panelRoot = root;
		this.context = context;
	}

	public void createComposite(Composite panel) {
		createDetailsPanels(panel, true);
	}

	public void reset() {
		
	}

	@Override
	public Composite getPanelRoot() {
		return panelRoot;
	}

	public void createTab() {
		
	}
	
	
	@Override
	@SuppressWarnings("unchecked")
	protected void runWhatIf() {
		Tree customTree = customizedIndexPanel.getCustomizeTree();

		Set<UIIndex> selectIndexSet = new HashSet<UIIndex>();

		// Collects the selected indexes from the customized tree; as a set, entries that are equal
		// collapse into one.
		getIndexSet(customTree.getItems(), selectIndexSet);
		DatabaseType type = context.getConnectionWrapper().getType();
		// These defaults stay in effect when no index is selected and the dialog is skipped, for
		// example when the user has only disabled existing indexes.
		boolean useDefault = true;
		boolean showAPG = true;
		//DB2 for z/OS, refresh stats info
		if (type == DatabaseType.DB2ZOS) {
			// Statistics for the selected indexes are built from the existing tables before the
			// dialog shows them.
			UIIndexStatsEstimater statsEstimater = new UIIndexStatsEstimater();
			statsEstimater.buildStatsInfo(selectIndexSet, existTableList);
		}
		
		//show WhatIfDialog
		if (!selectIndexSet.isEmpty()) {
			String dbVer = null;
			// Without a live connection the dialog gets a null database version.
			if (context.getConnection() == null) {
				dbVer = null;
			} else {
				dbVer = DBUtil.getDBVerRelMod_String(context.getConnection());
			}
			WhatIfDialog wid = new WhatIfDialog(GUIUtil.getShell(), selectIndexSet, type, dbVer, true);

			int result = wid.open();
			// Cancel ends the whole run before anything is saved to the session or converted.
			if (Window.CANCEL == result) {
				return;
			} else {
				useDefault = wid.isUseDefault();
				showAPG = wid.isShowAPG();
			}
		}		

		// The customized tables are stored under the current statement before the analysis, so
		// getCustomIndexes returns them when the panel is shown again.
		customTableList = getCustomizedTableList(customTree);
		putCustomIndexes(context, customTableList);
			
		List<UIIndex> selectIndexs = new ArrayList<UIIndex>();

		getSelectIndexList(selectIndexs, customTree);

		List<VirtualIndex> virtualIndexList = new ArrayList<VirtualIndex>();

		for(Iterator<?> iterator = selectIndexs.iterator();iterator.hasNext();){
			UIIndex index = (UIIndex) iterator.next();
			Object scrObj = index.getSource();
			// Entries whose source is a WIADropExistingIndex describe dropping an existing index,
			// not a new index, so they produce no virtual index; for database types other than
			// z/OS and LUW nothing is added.
			if(scrObj != null && (scrObj instanceof WIADropExistingIndex)){
				continue;
			}			
			if (type == DatabaseType.DB2ZOS) {
				virtualIndexList
						.add(com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter
								.transToQiaVirtualIndex(index, useDefault));
				continue;
			}
			
			if (type == DatabaseType.DB2LUW) {
				virtualIndexList
					.add(com.ibm.datatools.dsoe.ui.detail.helper.luw.ModelAdapter
							.transToQiaVirtualIndex(index, useDefault));
			}
		}
		
		// Existing indexes the user disabled are converted with the same useDefault choice and
		// handed to the action as a separate list.
		ArrayList<UIIndex> userDisabledIndexes = existingIndexPanel.getDisabledIndexes();
		List<VirtualIndex> disabledVirtualIndexList = new ArrayList<VirtualIndex>();
		for (int i = 0; i < userDisabledIndexes.size(); i++) {
			UIIndex index = userDisabledIndexes.get(i);
			if (type == DatabaseType.DB2ZOS) {
				disabledVirtualIndexList.add(com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter
						.transToQiaVirtualIndex(index, useDefault));
			} else if (type == DatabaseType.DB2LUW) {
				disabledVirtualIndexList.add(com.ibm.datatools.dsoe.ui.detail.helper.luw.ModelAdapter
						.transToQiaVirtualIndex(index, useDefault));		
			}
		}
				
		if (type == DatabaseType.DB2ZOS) {
			// The action is built with the context and existing tables, then given the APG flag
			// and both index lists before it runs.
			InvokeQIAAction invokeQIAAction = new InvokeQIAAction(context,existTableList);
			invokeQIAAction.setShowAPG(showAPG);
			invokeQIAAction.setVirtualIndexes(virtualIndexList);
			invokeQIAAction.setDisabledExistIndexes(disabledVirtualIndexList);
			invokeQIAAction.run();
		} else if (type == DatabaseType.DB2LUW) {
			// The what-if analysis of one LUW statement needs an LUW what-if analyzer of a single
			// statement (InvokeQIA4LUWAction over it), which no part holds: the database is told
			// not supported, as the other actions do.
			org.eclipse.jface.dialogs.MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.INFORMATION_DIALOG_TITLE,
					OSCUIMessages.ACTION_MESSAGE_DATABASE_NOT_SUPPORT);
		}		


	}
	
	/**
	 * set the button status.
	 * 
	 * Run What-If is enabled when the connection test passes and at least one customized
	 * index or one disabled existing index exists
	 */
	@Override
	protected void updateButtonStatus() {
		
		// Context is null until it is given to the constructor or set by setInput, so buttons are
		// left as they are.
		if (context == null)
			return;
		
		IProjectModel projModel = context.getProjectModel();
		IConnectionProvider connProvider = new ProjectConnectionProvider(projModel);
 
		// Tree.getItemCount counts only top-level items, so one customized table node is enough to
		// make this true.
		boolean containVI = customizedIndexPanel.getCustomizeTree().getItemCount() >= 1;
		boolean containDisable = existingIndexPanel.getDisabledIndexes().size() > 0;
		// The connection is tested through the project model each time; with it up and no
		// customized index but one disabled index, the second set of actions is off while Run
		// What-If is on. Without it only Show DDL follows containVI.
		if (connProvider.testConnection()) {
			customizedIndexPanel.updateSecondSetActions(containVI);
			customizedIndexPanel.updateRunWhatIf(containVI || containDisable);
		} else {
			customizedIndexPanel.updateSecondSetActions(false);
			customizedIndexPanel.updateShowDDL(containVI);
		}
	}

	@Override
	public boolean needRefresh() {
		return true;
	}
	
	@Override
	public boolean needReset() {
		return true;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void setInput(Object input) {
		
		// enable the customized index menu items
		enablePanel();
		
		// The input must be Properties; the existing table list is replaced only when it is not
		// equal to the stored one, and only then is the existing panel marked for rebuilding.
		Properties whatIfProps = (Properties)input;
		if (existTableList == null || !existTableList.equals(whatIfProps.get("existTableList"))) {
			existTableList = (List<UITable>) whatIfProps.get("existTableList");
			this.updateExistTable = true;
		}
		
		if (customTableList == null)
			customTableList = new ArrayList<UITable>();		
		
		// set context
		Object whatIfPropsContext = whatIfProps.get("context");
		// A context value that is not an IContext leaves the current context unchanged and is only
		// traced.
		if (whatIfPropsContext instanceof IContext)
			context = (IContext)whatIfPropsContext;
		else if (Tracer.isEnabled()) 
			Tracer.trace(0, className, "setInput(Object)", //$NON-NLS-1$
					"Cannot get context from Test Candidate Index properties. WhatIfProps context key has class = " + (whatIfPropsContext == null ? "null value" : whatIfPropsContext.getClass().getName())); //$NON-NLS-1$ //$NON-NLS-2$
	
		customTableList = getCustomIndexes(context);
		
		update();
	}
	
	/**
	 * When there is error to import query section, need to disable all the button
	 */
	public void disablePanel() {
		// disable panel
		this.setStatus(false);
		
		customizedIndexPanel.setActionStatus(false);
		
		// disable customized index menu items
		customizedIndexPanel.disableMenuItems();
	}
	
	private void enablePanel() {
		customizedIndexPanel.enableMenuItems();
	}
		
	public void setUpdateExistTable(boolean update) {
		this.updateExistTable = update;
	}

	public void update() {
		
		if (GUIUtil.isTraceEnabled())
			GUIUtil.simpleEntry(getClass().getName(), "update");
		
		// Runs first because it removes drop entries from the customized tables, which keeps them
		// out of the customized viewer and tells the existing panel which indexes are dropped or
		// modified.
		HashMap<String, Boolean> dropix = removeDropIndex(this.customTableList);
		
		if (this.updateExistTable) {
			existingIndexPanel.setWiaDropIndex(dropix);
			existingIndexPanel.update(InvokeTestCandidateIndexesPanel.filterNonIndexTable(existTableList));
			
			this.updateExistTable = false;
		}
				
		customizedIndexPanel.refreshCustomViewer(InvokeTestCandidateIndexesPanel.filterNonIndexTable(customTableList), existTableList);
		
		// When what-if was invoked from the index advisor, the disabled index names it left in the
		// session are applied once; both attributes are removed so later updates do not reapply
		// them.
		if (customTableList != null && customTableList.size() > 0
				&& context.getSession().getAttribute("WHATIF_INVOKER") != null
				&& context.getSession().getAttribute("WHATIF_INVOKER").equals(COMPONENT.IA)) {
			
			if (context.getSession().getAttribute("WHATIF_DISABLED_INDEXES") != null) {
				
				@SuppressWarnings("unchecked")
				Set<String> indexSet = (Set<String>) context.getSession().getAttribute("WHATIF_DISABLED_INDEXES");
				context.getSession().removeAttribute("WHATIF_DISABLED_INDEXES");
			
			
				existingIndexPanel.updateWiaDropIndex(indexSet);
			}
			
			context.getSession().removeAttribute("WHATIF_INVOKER");
		}
		
		updateButtonStatus();
	}
	
	@SuppressWarnings("unchecked")
	private HashMap<String, Boolean> removeDropIndex(List<UITable> tableList) {
	   
		// Keys are "creator.name" of the related existing index; true marks a drop, false a
		// modification, so a drop of index S.IX1 gives "S.IX1" -> true.
		HashMap<String, Boolean> dropIndexMap = new HashMap<String, Boolean>();
	
		for (UITable table : tableList) {
		   
			// Iterates over a copy so the drop entries can be removed from the table's own list
			// inside the loop.
			List<?> indexes = new ArrayList(table.getIndexes());
		   
			for (Object obj : indexes) {
				if (!(obj instanceof UIIndex))
					continue;
				UIIndex ix = (UIIndex)obj;
				Object scrObj = ix.getSource();
			   
				if (scrObj == null)
					continue;
			   
				if (scrObj instanceof WIADropExistingIndex) {
					WIAExistingIndex eix = ((WIADropExistingIndex)scrObj).getRelatedExistingIndex();
					// remove the drop index from the table and remember the dropped existing index
					table.getIndexes().remove(obj);
					dropIndexMap.put(eix.getCreator() + "." + eix.getName(), true);
				} else if (scrObj instanceof WIAModifiedIndex) {
					WIAExistingIndex eix = ((WIAModifiedIndex)scrObj).getRelatedExistingIndex();
					// A modified index stays in its table; only its existing index is recorded.
					dropIndexMap.put(eix.getCreator() + "." + eix.getName(), false);
				}
			}
		}
		
		return dropIndexMap;
	}

	/**
	 * clear the customized indexes unless What-If was invoked from the index advisor
	 * 
	 */
	public void clearCustomIndexes() {
		if (this.context == null)
			return;
		
		List<UITable> emptyList = new ArrayList<UITable>();		
		
		// The viewer is emptied only when the index advisor did not invoke what-if; the session
		// map of customized tables is left as it is.
		if (context.getSession().getAttribute("WHATIF_INVOKER") == null
				|| !context.getSession().getAttribute("WHATIF_INVOKER").equals(COMPONENT.IA))
			customizedIndexPanel.refreshCustomViewer(emptyList, emptyList);
		
		updateButtonStatus();
	}

	@SuppressWarnings("unchecked")
	public static List<UITable> getCustomIndexes(IContext context) {
		List<UITable> emptyList = new ArrayList<UITable>();
		
		if (context == null || context.getSession() == null)
			return emptyList;
		
		if (context.getSession().getAttribute("WHATIF_CUSTOMIZED_INDEXES") == null) {
			context.getSession().setAttribute("WHATIF_CUSTOMIZED_INDEXES", 
				new HashMap<IStatement, List<UITable>>());
			return emptyList;
		}

		Map<IStatement, List<UITable>> cusIxMap = (Map<IStatement, List<UITable>>)
			context.getSession().getAttribute("WHATIF_CUSTOMIZED_INDEXES");
		IStatement key = context.getStatement();

		if (cusIxMap.containsKey(key))
			return cusIxMap.get(key);
		else 
			return emptyList;
	}

	@SuppressWarnings("unchecked")
	public static void putCustomIndexes(IContext context, List<UITable> list) {
		if (context == null || context.getSession() == null)
			return;
		
		if (context.getSession().getAttribute("WHATIF_CUSTOMIZED_INDEXES") == null)
			context.getSession().setAttribute("WHATIF_CUSTOMIZED_INDEXES", 
					new HashMap<IStatement, List<UITable>>());

		Map<IStatement, List<UITable>> cusIxMap = (Map<IStatement, List<UITable>>)context.getSession().getAttribute("WHATIF_CUSTOMIZED_INDEXES");
		
		IStatement key = context.getStatement();
		
		// A null list removes the statement's entry instead of storing null.
		if (list == null)
			cusIxMap.remove(key);
		else
			cusIxMap.put(key, list);
		
	}

	@Override
	public void setStatus(boolean status) {
		// False does nothing here; disablePanel turns the actions off itself.
		if (status)
			updateButtonStatus();
	}

	/**
	 * Get the tables that have at least one index
	 * 
	 * @param list the tables to filter
	 * @return the tables with indexes
	 */
	public static List<UITable> filterNonIndexTable(List<UITable> list)
	{
	
		// Always returns a new list, never null; tables with a null or empty index list are
		// dropped, so tables A with two indexes and B with none give [A].
		ArrayList<UITable> tablelist = new ArrayList<UITable>();
	
		if(list != null)
		{
	
			for (UITable table: list)
			{
				if (table.getIndexes() != null && table.getIndexes().size() > 0)
					tablelist.add(table);
			}
	
			return tablelist;
		}
	
		return tablelist;
	}

}
