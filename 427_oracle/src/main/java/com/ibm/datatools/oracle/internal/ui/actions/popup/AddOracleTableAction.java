/*
 * Replaces the inherited add-table run so that the table is built by OracleCommandFactory for the
 * selected schema, reusing the parent's ADD_TABLE label. The post-action runs only when the
 * command reports an affected object, and any exception is logged.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddTableAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.oracle.ui.commands.OracleCommandFactory;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

public class AddOracleTableAction extends AddTableAction {

	@Override
	public void run() {
		try {
          Schema schema = (Schema)getUniqueSelection(Schema.class);
          IDataToolsCommand cmd = OracleCommandFactory.INSTANCE.createAddTableCommand(ADD_TABLE, schema);
          execute(cmd);
          // Guards against an empty result before next() is called.
          if (cmd.getAffectedObjects().size() > 0) {
          BaseTable table = (BaseTable)cmd.getAffectedObjects().iterator().next();
          super.executePostAction(table);
          }
      } catch (Exception e) {
		  Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
	  }		
	}

}
