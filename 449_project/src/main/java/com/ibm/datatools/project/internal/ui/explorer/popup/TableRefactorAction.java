/*
 * Opens a rename wizard for each table in the current selection. A null list or a null entry is
 * skipped, and a NullSelectionException is printed instead of propagating.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.internal.ui.wizard.RenameTableWizard;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class TableRefactorAction extends AbstractAction
{
	private static final String TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE;
		
	protected void initialize()
	{
		initializeAction(null, null, TEXT, TEXT);
	}

	public void run()
	{
		try	{
			List<Table> tables = getMultipleSelection(Table.class);
			
			if (tables == null) 
				return;
			
			for (Table table : tables)
				if (table != null){
					// One dialog per table, parented to the active shell of the current display.
					WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), new RenameTableWizard(table));
					
					dialog.open();
				}
		}
		catch (NullSelectionException e){
			e.printStackTrace();
		}
	}
}
