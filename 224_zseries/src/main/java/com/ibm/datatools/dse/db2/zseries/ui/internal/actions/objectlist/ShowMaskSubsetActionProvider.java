/*
 * Supplies a show-masks object-list action for every selection, since getAction never returns
 * null. Whether the action applies is decided instead by the inner action's shouldBeEnabled
 * override. That override checks the object's type and fine-grained support, and createFolder
 * supplies a ZSeriesMaskSubset.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.actions.objectlist;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.ui.icons.ImageDescription;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom.ZSeriesMaskSubset;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;

public class ShowMaskSubsetActionProvider implements ObjectListActionProvider {
	public ShowMaskSubsetActionProvider() {
		super();
	}
	
	private class ShowMaskSubsetAction extends AbstractShowSubsetAction {
		public ShowMaskSubsetAction() {
			super(IAManager.ShowAction_MasksLabel);
			setImageDescriptor(ImageDescription.getColumnMaskDescriptor());
		}
	
		protected FlatFolder createFolder(final String label) {
			return new ZSeriesMaskSubset(label);
		}

		/**
		 * Returns true only when all three tests pass, left to right: the object is an SQLObject,
		 * ObjectListUtility.isPKSupportedType accepts it, and DB2UIUtility.isFGACSupported returns
		 * true. Short-circuiting means the SQLObject cast runs only after instanceof succeeds, and
		 * a null sel gives false.
		 */
		public boolean shouldBeEnabled(final Object sel) {
			if ((sel instanceof SQLObject) && 
					(ObjectListUtility.isPKSupportedType(sel)) &&
					DB2UIUtility.isFGACSupported((SQLObject)sel)) {
				return true;
			} else 
				return false;
		}
	
	}
	
	
	public Action getAction(ISelection sel) {
		// The selection is ignored; a fresh action is returned on every call.
		return new ShowMaskSubsetAction();
	}
	/**
	 * Returns a fixed legal notice string that plays no part in the action logic.
	 */
	public static String copyright(){ return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}
}
