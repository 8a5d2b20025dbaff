/*
 * Supplies the object-list action that shows the table or view an alias stands for, offered only
 * when the first selected element is a DB2 alias whose schema belongs to a z/OS database.
 * getAction tests the selection and builds a fresh inner action with a table icon. That action
 * returns a ZSeriesAliasedTableOrViewSubset from createFolder; other selections get null.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom.ZSeriesAliasedTableOrViewSubset;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ShowAliasedTableOrViewSubsetActionProvider implements
		ObjectListActionProvider {
	public ShowAliasedTableOrViewSubsetActionProvider() {
		super();
	}
	
	private class ShowAliasedTableOrViewSubsetAction extends AbstractShowSubsetAction {
		public ShowAliasedTableOrViewSubsetAction() {
			super(IAManager.OLE_show_aliased_table_view);
			setImageDescriptor(ImageDescription.getTableDescriptor());
		}
	
		/**
		 * Each call builds a new folder for the given label; none is cached.
		 */
		protected FlatFolder createFolder(final String label) {
			return new ZSeriesAliasedTableOrViewSubset(label);
		}
	
	}
	
	
	public Action getAction(ISelection sel) {
		Object selObject = ((IStructuredSelection)sel).getFirstElement();
		// The schema null test must come before getDatabase, so an alias without a schema yields
		// false rather than an exception. For example, a detached alias makes getAction return
		// null.
		boolean isZSeries = (selObject instanceof DB2Alias 
				&& ((DB2Alias)selObject).getSchema() != null
				&& ((DB2Alias)selObject).getSchema().getDatabase() instanceof ZSeriesDatabase);
		return (isZSeries ? new ShowAliasedTableOrViewSubsetAction() : null);
	}
	/**
	 * Returns a fixed legal notice string that plays no part in the action logic.
	 */
	public static String copyright(){ return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
}
