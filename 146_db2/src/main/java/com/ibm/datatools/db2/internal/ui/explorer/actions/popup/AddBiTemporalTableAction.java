/*
 * Popup action that creates a bi-temporal table in the selected schema. run passes the schema and
 * the number 5 to the DB2 factory's add-table command, executes it, and runs the post action on
 * the first affected object. selectionChanged enables the action only when the first selected
 * element is an SQLObject whose server, according to TemporalUtility, supports temporal tables.
 * Both methods log exceptions.
 */
package com.ibm.datatools.db2.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.db2.internal.ui.util.logging.DB2UIDebugOptions;
import com.ibm.datatools.db2.internal.ui.util.logging.Logger;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.datatools.db2.ui.icons.ImageDescription;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * This action will add a bi-temporal table to the selected Schema.
 * It is enabled only when the database server supports temporal tables.
 */
public class AddBiTemporalTableAction extends AbstractAction {
  private static final String ADD_BI_TEMPORAL_TABLE = ResourceLoader.DATATOOLS_DB2_ACTIONS_ADD_BI_TEMPORAL_TABLE;
  private static final String TEXT = ResourceLoader.DATATOOLS_DB2_BI_TEMPORAL_TABLE;

  public void initialize() {
    ImageDescriptor descriptor = ImageDescription.getTemporalTableDescriptor();
    initializeAction(descriptor, descriptor, TEXT, TEXT);
  }

  public void run() {
    try {
      Schema schema = (Schema)getUniqueSelection(Schema.class);

      // The value 5 is passed to the factory as given; the application temporal action passes 4 to
      // the same method.
      IDataToolsCommand cmd =

      DB2CommandFactory.INSTANCE.createAddTableCommand(ADD_BI_TEMPORAL_TABLE, schema,
        5);

      execute(cmd);

      // The post action runs only when the command produced at least one affected object, and only
      // on the first one, cast to BaseTable.
      if (cmd.getAffectedObjects().size() > 0) {
        BaseTable table = (BaseTable)cmd.getAffectedObjects().iterator().next();
        super.executePostAction(table);
      }
    } catch (Exception e) {
      Logger.log(this, e, DB2UIDebugOptions.LOG_ME);
    }
  }

  public void selectionChanged(SelectionChangedEvent event) {
    try {
      Object obj = ((IStructuredSelection)event.getSelection()).getFirstElement();
      super.selectionChanged(event);
      // Disabling after the superclass call means only the temporal-support check below can turn
      // the action back on.
      this.setEnabled(false);
      if (obj instanceof SQLObject && TemporalUtility.isTemporalSupportedByDBServer((SQLObject)obj)) {
        this.setEnabled(true);
      }
    } catch (Exception e) {
      Logger.log(this, e, DB2UIDebugOptions.LOG_ME);
    }
  }

}
