/*
 * Popup action that creates an application temporal table in the selected schema. run passes the
 * schema and the number 4 to the DB2 factory's add-table command, executes it, and runs the post
 * action on the first affected object. selectionChanged enables the action only when the first
 * selected element is an SQLObject for which TemporalUtility reports temporal support on the
 * server. Both methods log exceptions.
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
 * This action will add an application temporal table to the selected Schema.
 * It is enabled only when the database server supports temporal tables.
 */
public class AddApplicationTemporalTableAction extends AbstractAction {
  private static final String ADD_APPLICATION_TEMPORAL_TABLE = ResourceLoader.DATATOOLS_DB2_ACTIONS_ADD_APPLICATION_TEMPORAL_TABLE;
  private static final String TEXT = ResourceLoader.DATATOOLS_DB2_APPLICATION_TEMPORAL_TABLE;

  public void initialize() {
    ImageDescriptor descriptor = ImageDescription.getTemporalTableDescriptor();
    initializeAction(descriptor, descriptor, TEXT, TEXT);
  }

  public void run() {
    try {
      Schema schema = (Schema)getUniqueSelection(Schema.class);

      // The third argument, 4, goes to the factory unchanged; the bi-temporal action calls the
      // same method with 5.
      IDataToolsCommand cmd =

      DB2CommandFactory.INSTANCE.createAddTableCommand(ADD_APPLICATION_TEMPORAL_TABLE, schema,
        4);

      execute(cmd);

      // An empty affected-object collection skips the post action. Otherwise the first object is
      // cast to BaseTable.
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
      // Disabled first so that a non-SQLObject, or an exception after this reset, leaves the
      // action off.
      this.setEnabled(false);
      if (obj instanceof SQLObject && TemporalUtility.isTemporalSupportedByDBServer((SQLObject)obj)) {
        this.setEnabled(true);
      }
    } catch (Exception e) {
      Logger.log(this, e, DB2UIDebugOptions.LOG_ME);
    }
  }

}
