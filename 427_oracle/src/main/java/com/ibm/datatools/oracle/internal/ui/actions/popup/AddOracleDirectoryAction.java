/*
 * Adds a new directory object to the selected Oracle database from a popup action. run asks the
 * database's definition for its element factory, creates the directory and names it uniquely among
 * the database's existing directories. It adds the directory through a transactional composite
 * command and passes the added object to the post-action step. Any failure is logged.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleDirectory;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.resource.ImageDescriptor;

public class AddOracleDirectoryAction extends AbstractAction {
  private static final String COMMAND = ResourceLoader.DATATOOLS_ORACLE_UI_COMMAND_ADD_DIRECTORY;
  /**
   * TEXT serves both as the menu label and tooltip and as the base text for generated directory
   * names.
   */
  private static final String TEXT    = ResourceLoader.DATATOOLS_ORACLE_UI_ACTIONS_DIRECTORY;
  
  @Override public void initialize() {
    ImageDescriptor descriptor = ImageDescription.getDirectoryDescriptor();
    initializeAction(descriptor, descriptor, TEXT, TEXT);
  }

  /**
   * Adds a directory to the selected database.
   */
  @Override public void run() {
    try {
      OracleDatabase db = (OracleDatabase)getUniqueSelection(OracleDatabase.class);
      DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
      DataModelElementFactory factory = dbDef.getDataModelElementFactory();
      OracleDirectory directory = (OracleDirectory)factory.create(OracleModelPackage.eINSTANCE.getOracleDirectory());
      // Uniqueness is checked only against db.getDirectories(), the same list the AddCommand below
      // adds to.
      String name = CommandFactory.INSTANCE.createUniqueName(db.getDirectories(), TEXT);
      directory.setName(name);
      
      // Unlike the schema-level actions in this package, this add is wrapped in a transactional
      // composite command.
      IDataToolsCommand cmd = new DataToolsCompositeTransactionalCommand(COMMAND);
      cmd.compose(new AddCommand(COMMAND, db, OracleModelPackage.eINSTANCE.getOracleDatabase_Directories(), directory));
      execute(cmd);
      // The first affected object is taken as the newly added directory.
      OracleDirectory dir = (OracleDirectory)cmd.getAffectedObjects().iterator().next();
      super.executePostAction(dir);
    } catch (Exception e) {
      Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
    }
  }
}
