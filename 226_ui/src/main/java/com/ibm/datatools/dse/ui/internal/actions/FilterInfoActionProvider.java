/*
 * Adds a filter entry to the Data Source Explorer context menu when the tree is in flat
 * presentation and exactly one database or filterable flat folder is selected. fillContextMenu
 * resolves the selection to a database, walking up from a folder to its ancestor Database, and
 * hands both to a FilterAction. When run, that action builds a FilterHelper for the database's
 * connection profile and opens the FilterDialog. It applies the dialog's filter expressions only
 * when the dialog closes with OK.
 */
package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersContentProvider;
import com.ibm.datatools.dse.ui.internal.dialog.filter.FilterDialog;
import com.ibm.datatools.dse.ui.internal.dialog.filter.FilterHelper;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListContentProvider;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * Creates a filter for objects in the tree.
 */
public class FilterInfoActionProvider extends CommonActionProvider
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * The constructor.
	 */
	public FilterInfoActionProvider()
	{

	}

	/**
	 * Override the CommonActionProvider fillContextMenu method to fill our context menu when needed
	 */
	@Override
	public void fillContextMenu(IMenuManager menu)
	{
		// Filtering is offered only in the flat presentation; the hierarchical tree gets no menu
		// entry.
		if(!FlatFoldersContentProvider.isFlat()) return;
		if(getContext()==null) return;
		StructuredSelection sel = (StructuredSelection)getContext().getSelection();
		// Empty and multiple selections are rejected, so the action always targets a single
		// object.
		if(sel==null || sel.isEmpty() || sel.size()>1) return;
		
		Object selobj = sel.getFirstElement();
		FlatFolder folder = null;
		Database db = null;
		if(selobj instanceof Database){
			db = (Database)selobj;
		}else if(selobj instanceof FlatFolder){
			folder = (FlatFolder)selobj;
			// Folders with no filter info return early, so folder types that cannot be filtered
			// show no entry.
			if(FilterHelper.getFilterInfoForFolder(folder)==null) return;
			db = (Database)ObjectListContentProvider.getAncestorByType(selobj, Database.class);
		}
		// Any other selected type leaves db null and ends here, as does a folder with no ancestor
		// Database.
		if(db==null) return;
		// folder stays null when a Database itself is selected, so the dialog is not tied to any
		// folder.
		Action filterAction = new FilterAction(db,folder);
		filterAction.setText(IAManager.FilterDialog_filterDialogLabel);
		menu.add(filterAction);
	}
		
	/**
	 * This action handler runs the filter dialog.
	 */
	private static class FilterAction extends Action
	{
		private IConnectionProfile cp;
		private Database db;
		private FlatFolder folder = null;
		
		public FilterAction(Database db)
		{
			this.db = db;
			// The connection profile is looked up once, when the action is built for the menu, not
			// each time it runs.
			ConnectionInfo info = ConnectionUtil.getConnectionForEObject(db);
			cp = info.getConnectionProfile();
		}
		public FilterAction(Database db, FlatFolder folder){
			this(db);
			this.folder = folder;
		}
		
		/**
		 * Opens the filter dialog and applies the filters when OK is pressed.
		 */
		public void run()
		{
			Shell shell = Utility.getDataSourceExplorerView().getSite().getShell();
			FilterHelper helper = new FilterHelper(cp, db);
			FilterDialog fd = new FilterDialog(shell, helper, folder);
			// A return value of 0 from open() means OK; cancelling discards the edited
			// expressions.
			if(fd.open()==0){
				helper.applyFilters(fd.getFilterExpressions());
			}			
		}
	}

}
