/*
 * Adds an external table to the selected schema. run gets the whole add command from
 * OracleCommandFactory and executes it. It passes the first affected object to the post-action
 * step only when the command reports one, and logs any exception.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.datatools.oracle.ui.commands.OracleCommandFactory;
import com.ibm.db.models.oracle.OracleExternalTable;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;

public class AddOracleExternalTableAction extends AbstractAction {
  private static final String ADD_TABLE = ResourceLoader.DATATOOLS_ORACLE_UI_COMMAND_ADD_EXTERNAL_TABLE;
  private static final String TEXT      = ResourceLoader.DATATOOLS_ORACLE_UI_EXTERNAL_TABLE;
  
  @Override public void initialize() {
    ImageDescriptor descriptor  = ImageDescription.getSelectSupplierDescriptor();
    initializeAction(descriptor, descriptor, TEXT, TEXT);
  }

  /**
   * Adds an external table to the selected schema.
   */
  @Override public void run() {
    try {
      Schema schema = (Schema)getUniqueSelection(Schema.class);
      IDataToolsCommand cmd = OracleCommandFactory.INSTANCE.createAddExternalTableCommand(ADD_TABLE, schema);
      execute(cmd);
      // Skips the post-action when the command produced nothing, so next() is never called on an
      // empty collection.
      if (cmd.getAffectedObjects().size() > 0) {
        // The cast assumes the first affected object is the external table the command created.
        OracleExternalTable table = (OracleExternalTable)cmd.getAffectedObjects().iterator().next();
        super.executePostAction(table);
      }
    } catch (Exception e) {
      Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
    }
  }
}
