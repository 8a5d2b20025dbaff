/*
 * Opens a DB2 table rename wizard for each table in the explorer selection. There is one dialog
 * per table, in selection order, each parented to the active shell of the current display.
 */
package com.ibm.datatools.db2.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.db2.ui.wizard.DB2RenameTableWizard;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class DB2TableRefactorAction extends AbstractAction {

	private static final String TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE;

	/**
	 * No images are passed, so the action has only its rename text.
	 */
	protected void initialize() {
		this.initializeAction(null, null, DB2TableRefactorAction.TEXT,
				DB2TableRefactorAction.TEXT);
	}

	public void run() {
		try {
			List<Table> tables = getMultipleSelection(Table.class);
			// A null selection list and null entries are skipped. A NullSelectionException only
			// prints its stack trace, and no dialog opens.
			if (tables==null) return ;
			for (Table table : tables) {
				if (table!=null) {
					WizardDialog dialog = new WizardDialog(Display.getCurrent()
							.getActiveShell(), new DB2RenameTableWizard(table));
					dialog.open();			
				}
			}
		} catch (NullSelectionException e) {
			e.printStackTrace();
		}

		return;
	}

}
