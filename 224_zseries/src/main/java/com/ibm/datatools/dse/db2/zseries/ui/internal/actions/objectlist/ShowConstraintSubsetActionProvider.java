/*
 * Supplies the object-list action that lists a table's constraints as a flat subset, offered only
 * when the first selected element is a Table whose schema belongs to a z/OS database. getAction
 * tests the selection and builds a fresh inner action. That action shows the check-constraint icon
 * and returns a ZSeriesConstraintSubset from createFolder; other selections get null.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom.ZSeriesConstraintSubset;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ShowConstraintSubsetActionProvider implements
		ObjectListActionProvider {
	public ShowConstraintSubsetActionProvider() {
		super();
	}
	
	private class ShowConstraintSubsetAction extends AbstractShowSubsetAction {
		public ShowConstraintSubsetAction() {
			super(IAManager.ShowConstraintSubsetAction_ShowConstraintsObjectList);
			
			// The icon is the table check-constraint one, while the label names constraints in
			// general.
			setImageDescriptor(ImageDescription.getTableCheckConstraintDescriptor());
		}
	
		protected FlatFolder createFolder(final String label) {
			return new ZSeriesConstraintSubset(label);
		}
	
	}
	
	
	public Action getAction(ISelection sel) {
		Object selObject = ((IStructuredSelection)sel).getFirstElement();
		// Any Table subtype passes the first test. The schema must be non-null before getDatabase
		// is called, and only a z/OS database makes the result true; an empty selection gives null
		// here and so fails.
		boolean isZSeries = (selObject instanceof Table 
				&& ((Table)selObject).getSchema() != null
				&& ((Table)selObject).getSchema().getDatabase() instanceof ZSeriesDatabase);
		return (isZSeries ? new ShowConstraintSubsetAction() : null);
	}
	/**
	 * Returns a fixed legal notice string that plays no part in the action logic.
	 */
	public static String copyright(){ return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
}
