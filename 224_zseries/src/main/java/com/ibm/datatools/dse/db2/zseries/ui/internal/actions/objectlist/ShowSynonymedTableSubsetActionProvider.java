/*
 * Supplies the object-list action that shows the table a synonym stands for, offered only when the
 * first selected element is a z/OS synonym whose schema belongs to a z/OS database. getAction
 * tests the selection and builds a fresh inner action with a table icon. That action returns a
 * ZSeriesSynonymedTableSubset from createFolder; any other selection gets null.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom.ZSeriesSynonymedTableSubset;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ShowSynonymedTableSubsetActionProvider implements
		ObjectListActionProvider {
	public ShowSynonymedTableSubsetActionProvider() {
		super();
	}
	
	private class ShowSynonymedTableSubsetAction extends AbstractShowSubsetAction {
		public ShowSynonymedTableSubsetAction() {
			super(IAManager.OLE_show_synonymed_table);
			setImageDescriptor(ImageDescription.getTableDescriptor());
		}
	
		/**
		 * A new folder is created for each label passed in.
		 */
		protected FlatFolder createFolder(final String label) {
			return new ZSeriesSynonymedTableSubset(label);
		}
	
	}
	
	
	public Action getAction(ISelection sel) {
		Object selObject = ((IStructuredSelection)sel).getFirstElement();
		// Even a ZSeriesSynonym must also sit in a z/OS database. The schema null test precedes
		// getDatabase, so a synonym without a schema yields false, and getAction returns null.
		boolean isZSeries = (selObject instanceof ZSeriesSynonym 
				&& ((ZSeriesSynonym)selObject).getSchema() != null
				&& ((ZSeriesSynonym)selObject).getSchema().getDatabase() instanceof ZSeriesDatabase);
		return (isZSeries ? new ShowSynonymedTableSubsetAction() : null);
	}
	/**
	 * Returns a fixed legal notice string that plays no part in the action logic.
	 */
	public static String copyright(){ return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
}
