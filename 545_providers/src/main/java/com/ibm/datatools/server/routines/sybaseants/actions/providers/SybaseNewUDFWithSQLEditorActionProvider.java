package com.ibm.datatools.server.routines.sybaseants.actions.providers;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.server.routines.actions.NewUDFWithSQLEditorAction;
import com.ibm.datatools.server.routines.actions.providers.NewUDFWithSQLEditorActionProvider;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;

/**
 * Adds the new user-defined function action to the "new" submenu and shows it for Sybase even when
 * the base provider would hide it.
 */
public class SybaseNewUDFWithSQLEditorActionProvider  extends NewUDFWithSQLEditorActionProvider {
	
	/**
	 * One action instance is shared by every provider of this class, created lazily on first use
	 * and then reused.
	 */
	private static NewUDFWithSQLEditorAction action = null;

	protected String getSubMenuId(){
		return "com.ibm.datatools.core.ui.new"; //$NON-NLS-1$
	}
	/**
	 * The null check is not synchronized, so two threads calling at once could each create an
	 * action.
	 */
	protected AbstractAction getAction() {	
		if (action==null)
			action = new NewUDFWithSQLEditorAction();
		return action;
	}	
	
	@Override
	protected boolean isActionVisible(DB2Version version){
		/* Sybase routines are created using the SQL editor, so the action is
		 * always visible for Sybase; otherwise the base provider decides.
		 */
		if(version.isSybase() || super.isActionVisible(version) ){
			return true;
		}
		return false;
	}
}
