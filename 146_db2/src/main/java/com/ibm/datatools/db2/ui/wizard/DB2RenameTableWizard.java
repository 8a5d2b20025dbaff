/*
 * After the base rename finishes, the wizard also renames a DB2 table's history table when the
 * table has periods, the user asked for name updates including the history table, and a history
 * table exists. The new history name comes from the "hist_table_key" naming preference expanded
 * against the base table, and a set command applies it through the plugin's command manager.
 */
package com.ibm.datatools.db2.ui.wizard;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.project.internal.ui.wizard.RenameTableWizard;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DB2RenameTableWizard extends RenameTableWizard {

	public DB2RenameTableWizard(Table table) {
		super(table);

	}

	@Override
	public boolean performFinish(){
		// The base rename runs first, so the base table already carries its new name when the
		// history name is derived from it.
		super.performFinish();
		
		//check and change history table name as well
		if(table instanceof DB2Table){
			// A table with no periods skips the history-table step entirely.
			if(((DB2Table)table).getPeriods().size() == 0){
				return true;
			}
			DB2Table temporalTable = (DB2Table)table;
			boolean isNameUpdate = getNewNameWizardPage().isUpdateNames();
			String newTableName = getNewNameWizardPage().getNewTableName();
			if(isNameUpdate && getUpdateNamesWizardPage().isUpdateHistoryTableName() && temporalTable.getHistoryTable() != null){
				IDataToolsCommand command = updateHistoryTableName(temporalTable, oldName, newTableName);
				// A null or non-executable command is skipped silently, and finish still reports
				// success.
				if (command != null && command.canExecute()) {
					DataToolsPlugin.getDefault().getCommandManager().execute(command);
				}
			}
		}
		return true;
	}
	private IDataToolsCommand updateHistoryTableName(Table renamedTable,String oldTabelName,String newTableName) {
		DB2Table baseTable = (DB2Table)renamedTable;
		// the history table name is taken from the naming preference expanded for the base table
		String newHistoryTableName =PreferenceUtil.getExpandedString("hist_table_key" , baseTable);
		
		// The name feature is looked up on the base table's class but set on the history table
		// object.
		EStructuralFeature feature = baseTable.eClass().getEStructuralFeature("name");
		IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand(LABEL, baseTable.getHistoryTable(), feature, newHistoryTableName);
		return cmd;
	}

}
