/*
 * Supplies the object-list action that lists packages as a flat subset, for any selection.
 * getAction ignores its argument and always returns a fresh inner action with the package icon.
 * That action's createFolder returns a ZSeriesPackageSubset for the label it is given.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom.ZSeriesPackageSubset;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;

public class ShowPackageSubsetActionProvider implements
		ObjectListActionProvider {
	public ShowPackageSubsetActionProvider() {
		super();
	}
	
	private class ShowPackageSubsetAction extends AbstractShowSubsetAction {
		public ShowPackageSubsetAction() {
			super(IAManager.FlatFolder_packages);
			setImageDescriptor(ImageDescription.getPackageDescriptor());
		}
	
		/**
		 * A new folder is built for each label on every call.
		 */
		protected FlatFolder createFolder(final String label) {
			return new ZSeriesPackageSubset(label);
		}
	
	}
	
	
	public Action getAction(ISelection sel) {
		// No selection test is made, so this action is offered whatever is selected, even an empty
		// selection.
		return new ShowPackageSubsetAction();
	}
	/**
	 * Returns a fixed legal notice string that plays no part in the action logic.
	 */
	public static String copyright(){ return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
}
