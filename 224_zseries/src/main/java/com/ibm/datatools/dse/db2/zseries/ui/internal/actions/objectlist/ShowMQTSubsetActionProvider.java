/*
 * Supplies the object-list action that lists a schema's MQTs as a flat subset, offered only when
 * the first selected element is a schema of a z/OS database. getAction tests the selection and
 * returns either null or a fresh inner action. That action takes its icon from this plugin's
 * IconManager and returns a ZSeriesMQTSubset from createFolder.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom.ZSeriesMQTSubset;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ShowMQTSubsetActionProvider implements ObjectListActionProvider {
	public ShowMQTSubsetActionProvider() {
		super();
	}
	
	private class ShowMQTSubsetAction extends AbstractShowSubsetAction {
		public ShowMQTSubsetAction() {
			super(IAManager.FlatFolder_mqts);
			// The icon comes from the plugin's own IconManager rather than a shared
			// ImageDescription class.
			setImageDescriptor(IconManager.getImageDescriptor(IconManager.MQT));
		}

		protected FlatFolder createFolder(final String label) {
			return new ZSeriesMQTSubset(label);
		}
	
	}
	
	
	public Action getAction(ISelection sel) {
		Object selObject = ((IStructuredSelection)sel).getFirstElement();
		// A schema whose getDatabase returns null fails instanceof, so getAction returns null for
		// it.
		boolean isZSeries = (selObject instanceof Schema 
				&& ((Schema)selObject).getDatabase() instanceof ZSeriesDatabase);
		return (isZSeries ? new ShowMQTSubsetAction() : null);
	}
	/**
	 * Returns a fixed legal notice string that plays no part in the action logic.
	 */
	public static String copyright(){ return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
}
