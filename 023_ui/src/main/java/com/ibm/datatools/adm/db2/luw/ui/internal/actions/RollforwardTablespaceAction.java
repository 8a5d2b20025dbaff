package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.db.models.db2.luw.LUWTableSpace;

/**
 * Roll forward of a table space: the roll forward task assistant opened on the selected table
 * space (its TABLESPACE clause), enabled for the table spaces of DB2 UDB databases after V8.2.
 */
public class RollforwardTablespaceAction extends RollforwardDatabaseAction {

	public RollforwardTablespaceAction() {
		setText(IAManager.RollforwardTablespaceAction_Label);
		setToolTipText(IAManager.RollforwardTablespaceAction_Label);
	}

	public boolean shouldBeEnabled(Object o) {
		return o instanceof LUWTableSpace && super.shouldBeEnabled(o);
	}
}
