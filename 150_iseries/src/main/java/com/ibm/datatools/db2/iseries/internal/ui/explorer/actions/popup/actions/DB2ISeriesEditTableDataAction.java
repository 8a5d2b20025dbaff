package com.ibm.datatools.db2.iseries.internal.ui.explorer.actions.popup.actions;

import org.eclipse.datatools.sqltools.data.internal.ui.editor.EditTableDataAction;

/*
 * 
 * Overridden version of EditTableAction to get the IBM editor for iSeries DB2
 * instead of Generic Table Editor
 */

public class DB2ISeriesEditTableDataAction extends EditTableDataAction {

	@Override
	protected String getEditorId() {
		// The returned id has to match the fully qualified name under which
		// DB2ISeriesTableDataEditor is registered as an editor, or the opener cannot resolve it.
		return "com.ibm.datatools.db2.iseries.internal.ui.explorer.actions.popup.actions.DB2ISeriesTableDataEditor";
	}

}
