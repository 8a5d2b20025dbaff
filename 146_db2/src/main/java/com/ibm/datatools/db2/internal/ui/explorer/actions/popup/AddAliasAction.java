/*
 * Popup action that creates an alias under the selected schema. run asks the DB2 command factory
 * for an add-alias command, executes it, and passes the first affected object to the inherited
 * post action. selectionChanged enables the action only when the first selected element is a
 * DB2Schema whose database has a registered definition that reports alias support. Both methods
 * log exceptions instead of propagating them.
 */
package com.ibm.datatools.db2.internal.ui.explorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.db.models.db2.DB2Schema;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * This action will add an Alias to the selected Schema.
 */
public class AddAliasAction extends AbstractAction {
  private static final String COMMAND = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_ALIAS;

  private static final DB2CommandFactory DB2Factory = DB2CommandFactory.INSTANCE;

  private static final String TEXT = com.ibm.datatools.db2.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ACTIONS_ADD_ALIAS;

  /**
   * The same descriptor fills both image slots and the same text fills both text slots.
   */
  public void initialize() {
    ImageDescriptor descriptor = ImageDescription.getAliasDescriptor();
    initializeAction(descriptor, descriptor, TEXT, TEXT);
  }

  public void run() {
    try {
      Schema schema = (Schema)getUniqueSelection(Schema.class);
      IDataToolsCommand cmd = DB2Factory.createAddAliasCommand(COMMAND, schema);
      execute(cmd);
      // A command with no affected objects (for example when cancelled) has no alias to post-process.
      if (cmd.getAffectedObjects().iterator().hasNext()) {
        // Only the first affected object is used. It is cast to Table, so any other type throws
        // ClassCastException, which the catch below logs.
        Table alias = (Table)cmd.getAffectedObjects().iterator().next();
        super.executePostAction(alias);
      }
    }
    catch (Exception e) {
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
      // The superclass runs first, so the enablement this method sets afterwards is the one that
      // remains.
      super.selectionChanged(event);
      // Resetting to disabled first means every path that skips the supportsAlias check leaves the
      // action off. That includes a non-DB2 schema, a null database, a missing definition, or an
      // exception after this point.
      this.setEnabled(false);
      
      if (obj instanceof DB2Schema) {
        DB2Schema db2Schema = (DB2Schema)obj;
        Database database = db2Schema.getDatabase();
        if (database != null) {
          // The definition is found by the vendor and version of the schema's database; a null
          // result keeps the action disabled.
          DatabaseDefinition dbDef =
            DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
              database.getVendor(), database.getVersion());
          if (dbDef != null) {
            this.setEnabled(dbDef.supportsAlias());
          }
        }
      }
    } catch (Exception e) {
      Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
    }
  }
}
