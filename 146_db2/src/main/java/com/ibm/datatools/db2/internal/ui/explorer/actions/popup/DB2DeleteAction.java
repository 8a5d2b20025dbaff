/*
 * Explorer delete action that keeps DeleteAction's behaviour, since its addDeleteCommand override
 * only forwards each command and object to the superclass.
 */
package com.ibm.datatools.db2.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DeleteAction;

import org.eclipse.emf.ecore.EObject;

public class DB2DeleteAction extends DeleteAction {

	@Override
	protected void addDeleteCommand(DataToolsCompositeCommand cmd,
			EObject object) {
		super.addDeleteCommand(cmd, object);
		

	}
}
