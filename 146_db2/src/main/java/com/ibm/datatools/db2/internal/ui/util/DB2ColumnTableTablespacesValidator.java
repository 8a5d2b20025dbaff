package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Checks the table space given to a column-organized table: such a table is kept only in an
 * automatic storage table space.
 */
public class DB2ColumnTableTablespacesValidator {

	/** Whether a table space of this management type cannot hold a column-organized table. */
	public static boolean isInvalidType(ManagementType type) {
		return type != null && type != ManagementType.AUTOMATIC_STORAGE_LITERAL;
	}

	/** Whether the table's regular table space suits it; when not, shows why and answers false. */
	public boolean validateSQLObject(EStructuralFeature feature, SQLObject sqlObject) {
		if (!(sqlObject instanceof LUWStorageTable)) {
			return true;
		}
		LUWTableSpace tableSpace = ((LUWStorageTable) sqlObject).getRegularDataTableSpace();
		if (tableSpace == null || !isInvalidType(tableSpace.getManagementType())) {
			return true;
		}
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				MessageDialog.openError(Display.getDefault().getActiveShell(),
						ResourceLoader.LIVE_VALIDATION_COLUMN_TABLE_TABLESPACES_DLG_TITLE,
						ResourceLoader.LIVE_VALIDATION_COLUMN_TABLE_TABLESPACES_MSG);
			}
		});
		return false;
	}
}
