package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.datatools.db2.util.validator.DB2ColumnTableModelLiveValidator;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Checks the data type given to a column of a column-organized table, and tells the user when the
 * table cannot hold it.
 */
public class DB2ColumnTableDataTypeValidator {

	/** Whether the column's data type suits a column-organized table; when not, shows why and answers false. */
	public boolean validateSQLObject(EStructuralFeature feature, SQLObject sqlObject) {
		if (!(sqlObject instanceof Column)) {
			return true;
		}
		final Column column = (Column) sqlObject;
		DataType type = column.getDataType();
		if (type == null || !DB2ColumnTableModelLiveValidator.isInvalidColumnDataType(type.getName(), column)) {
			return true;
		}
		final String message = ResourceLoader.LIVE_VALIDATION_COLUMN_TABLE_DATA_TYPE_MSG;
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				MessageDialog.openError(Display.getDefault().getActiveShell(),
						ResourceLoader.LIVE_VALIDATION_COLUMN_TABLE_DATA_TYPE_DLG_TITLE, message);
			}
		});
		return false;
	}
}
