/*
 * Supplies the object-list action that lists a schema's indexes as a flat subset, offered only
 * when the first selected element is a schema of a z/OS database. getAction tests the selection
 * and returns null or a fresh inner action. That action carries the package icon and returns a
 * ZSeriesSchemaIndexesSubset from createFolder. The provider relies on the implicit no-argument
 * constructor.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom.ZSeriesSchemaIndexesSubset;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ShowSchemaIndexesSubsetActionProvider implements ObjectListActionProvider {
	
	private class ShowSchemaIndexesSubsetAction extends AbstractShowSubsetAction {
		public ShowSchemaIndexesSubsetAction() {
			super(IAManager.OLE_show_indexes);
			// The image shown is the package descriptor, the same one the package subset action
			// uses.
			setImageDescriptor(ImageDescription.getPackageDescriptor());
		}
	
		protected FlatFolder createFolder(final String label) {
			return new ZSeriesSchemaIndexesSubset(label);
		}
	
	}
	
	
	public Action getAction(ISelection sel) {
		Object selObject = ((IStructuredSelection)sel).getFirstElement();
		// Only a Schema whose getDatabase is a ZSeriesDatabase passes; a null database or an empty
		// selection gives false and a null action.
		boolean isZSeries = (selObject instanceof Schema 
				&& ((Schema)selObject).getDatabase() instanceof ZSeriesDatabase);
		return (isZSeries ? new ShowSchemaIndexesSubsetAction() : null);
	}
	/**
	 * Returns a fixed legal notice string that plays no part in the action logic.
	 */
	public static String copyright(){ return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
}
