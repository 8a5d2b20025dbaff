package com.ibm.datatools.db2.zseries.storage.ui.properties.auxTable;

import com.ibm.datatools.db2.zseries.storage.ui.UiPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

/**
 * An auxiliary table's column is chosen when one column is selected (not a schema or table): OK
 * stays disabled otherwise.
 */
public class AuxTableColumnSelectionValidator implements ISelectionStatusValidator {

	public IStatus validate(Object[] selection) {
		if (selection != null && selection.length == 1 && selection[0] instanceof Column)
			return new Status(IStatus.OK, UiPlugin.PLUGIN_ID, IStatus.OK, "", null); //$NON-NLS-1$
		return new Status(IStatus.ERROR, UiPlugin.PLUGIN_ID, IStatus.ERROR, "", null); //$NON-NLS-1$
	}
}
