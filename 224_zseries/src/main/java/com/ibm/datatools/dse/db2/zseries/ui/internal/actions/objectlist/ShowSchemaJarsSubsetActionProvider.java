/*
 * Supplies the object-list action that lists a schema's jars as a flat subset, offered only when
 * the first selected element is a schema of a z/OS database. getAction tests the selection and
 * returns null or a fresh inner action. That action has no image and returns a
 * ZSeriesSchemaJarsSubset from createFolder.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom.ZSeriesSchemaJarsSubset;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ShowSchemaJarsSubsetActionProvider implements
		ObjectListActionProvider {
	public ShowSchemaJarsSubsetActionProvider() {
		super();
	}
	
	private class ShowSchemaJarsSubsetAction extends AbstractShowSubsetAction {
		public ShowSchemaJarsSubsetAction() {
			super(IAManager.FlatFolder_jars);
			setImageDescriptor(null); // no icon for jars
		}
	
		/**
		 * Each call builds a new folder for the given label.
		 */
		protected FlatFolder createFolder(final String label) {
			return new ZSeriesSchemaJarsSubset(label);
		}
	
	}
	
	
	public Action getAction(ISelection sel) {
		Object selObject = ((IStructuredSelection)sel).getFirstElement();
		// hasJars is true for any schema of a z/OS database, even one holding no jars, since the
		// schema's contents are not examined here.
		boolean hasJars = (selObject instanceof Schema 
				&& ((Schema)selObject).getDatabase() instanceof ZSeriesDatabase);
		return (hasJars ? new ShowSchemaJarsSubsetAction() : null);
	}
	/**
	 * Returns a fixed legal notice string that plays no part in the action logic.
	 */
	public static String copyright(){ return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
}
