/*
 * Supplies a show-permissions object-list action for every selection, since getAction never
 * returns null. Whether the action applies rests on the inner action's shouldBeEnabled override,
 * which uses the same three tests as the mask provider. createFolder returns a
 * ZSeriesPermissionSubset for the given label.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.ui.icons.ImageDescription;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom.ZSeriesPermissionSubset;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;

public class ShowPermissionSubsetActionProvider implements
		ObjectListActionProvider {
	public ShowPermissionSubsetActionProvider() {
		super();
	}
	
	private class ShowPermissionSubsetAction extends AbstractShowSubsetAction {
		public ShowPermissionSubsetAction() {
			super(IAManager.ShowAction_PermissionsLabel);
			setImageDescriptor(ImageDescription.getRowPermissionDescriptor());
		}
	
		/**
		 * True only when sel is an SQLObject, isPKSupportedType accepts it and isFGACSupported
		 * returns true for it. The tests short-circuit, so the cast is reached only for an
		 * SQLObject, and null yields false.
		 */
		public boolean shouldBeEnabled(final Object sel) {
			if ((sel instanceof SQLObject) && 
					(ObjectListUtility.isPKSupportedType(sel)) &&
					DB2UIUtility.isFGACSupported((SQLObject)sel)) {
				return true;
			} else 
				return false;
		}
		
		protected FlatFolder createFolder(final String label) {
			return new ZSeriesPermissionSubset(label);
		}
	
	}
	
	
	public Action getAction(ISelection sel) {
		// The selection is ignored; every call yields a new action.
		return new ShowPermissionSubsetAction();
	}
	/**
	 * Returns a fixed legal notice string that plays no part in the action logic.
	 */
	public static String copyright(){ return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
}
