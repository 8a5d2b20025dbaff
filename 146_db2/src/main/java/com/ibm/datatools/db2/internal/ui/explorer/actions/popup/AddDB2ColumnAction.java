/*
 * Popup action that adds a column to the selected table through the DB2 command factory and runs
 * the post action on the first affected object. selectionChanged enables it only for a DB2Table
 * whose getTemporalTable() returns null. Exceptions are logged in both methods.
 */
package com.ibm.datatools.db2.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddDB2ColumnAction extends AbstractAction {
  private static final String ADD_COLUMN = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_COLUMN;

  private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_COLUMN;

  public void initialize() {
    ImageDescriptor descriptor = ImageDescription.getColumnDescriptor();
    initializeAction(descriptor, descriptor, TEXT, TEXT);
  }

  /**
   * Uses the DB2 command factory to create the add column command
   */
  public void run() {
    try {
      // run looks the selection up as a plain Table; the DB2Table and temporal checks happen only
      // in selectionChanged.
      Table table = (Table)getUniqueSelection(Table.class);

      IDataToolsCommand cmd =
        DB2CommandFactory.INSTANCE.createAddColumnCommand(ADD_COLUMN, table);

      execute(cmd);

      // The post action runs only when the command affected at least one object; the first object
      // is cast to Column, and a mismatch throws into the catch below.
      if (cmd.getAffectedObjects().size() > 0) {
        Column col = (Column)cmd.getAffectedObjects().iterator().next();
        super.executePostAction(col);
      }
    } catch (Exception e) {
      Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse
   * .jface.viewers.SelectionChangedEvent)
   */
  public void selectionChanged(SelectionChangedEvent event) {
    try {
      Object obj = ((IStructuredSelection)event.getSelection()).getFirstElement();
      super.selectionChanged(event);
      // The action is reset to disabled after the superclass runs, so the temporal-table test
      // below decides the final state. A non-DB2Table selection therefore stays disabled.
      this.setEnabled(false);
      
      if (obj instanceof DB2Table) {
        DB2Table db2Table = (DB2Table)obj;
        if (db2Table.getTemporalTable() == null)
          this.setEnabled(true);
      }
    } catch (Exception e) {
      Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
    }
  }
}
