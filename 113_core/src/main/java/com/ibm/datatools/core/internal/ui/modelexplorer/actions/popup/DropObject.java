/*
 * Drops one SQL model object through a connection profile. run scans the DropSQLObjects extension
 * point on every call for the first DropProvider whose objectClassname equals the object's runtime
 * class name. When it finds one, it delegates the drop to it; otherwise it calls dropSQLObject.
 * dropSQLObject generates drop DDL with all generator options switched on for the generation only,
 * then runs each statement over the profile's raw JDBC connection. It reports start, completion or
 * failure in a new results-view entry.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.util.QueryOutputHelper;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

public class DropObject {
  /**
   * The object that run drops.
   */
  protected SQLObject mysqlObj = null;

  public DropObject(SQLObject theSQLObj) {
    this.mysqlObj = theSQLObj;
  }

  /**
   * Returns true only when statements were generated and all of them ran without throwing. An
   * empty statement list, or any caught exception once the command exists, appends a failure
   * message, sets status 6 and returns false; for an exception the message also carries the
   * exception text.
   */
  public boolean dropSQLObject(SQLObject sqlObject, String qualifiedName, IConnectionProfile profile) {
    boolean dropResult = true;
    OperationCommand op = null;
    try {
      int opType = 5;
      String displayName = ResourceLoader.DATATOOLS_CORE_UI_DROP_DIALOG_HEADING;
      String profileName = profile.getName();
      Database database = SQLObjectUtilities.getDatabase(sqlObject);
      String databaseName = database.getName();

      // Every call opens its own top-level results entry, named with the drop dialog heading.
      op = createOperationCommand(opType, displayName, null, profileName, databaseName);
      ResultsViewAPI.getInstance().createNewInstance(op, null);
      String message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_DROP_STARTED, sqlObject.getName());
      showStatusMessage(op, message);

      // The generator comes from the definition that matches the vendor and version of the
      // object's database.
      DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion());

      DDLGenerator ddlProvider = databaseDefinition.getDDLGenerator();
      SQLObject[] elements = new SQLObject[] { sqlObject };
      ddlProvider.getOptions(elements);
      // The options are switched on for generation only and set back afterwards, even if
      // generation throws.
      EngineeringOption[] options = ddlProvider.getOptions(elements);
      // Saved values keep the option indexes, with null placeholders for null options, so the
      // finally block restores each value to its own option.
      ArrayList<Boolean> optionsSettings = new ArrayList<Boolean>(options.length);
      for (int i = 0; i < options.length; i++) {
        EngineeringOption option = options[i];
        if (option != null) {
          optionsSettings.add(i, new Boolean(option.getBoolean()));
          option.setBoolean(true);
        } else {
          optionsSettings.add(null);
        }
      }
      String[] dropObjects;
      try {
        dropObjects = generateDropStatements(ddlProvider, elements);
      } finally {
        for (int i = 0; i < options.length; i++) {
          EngineeringOption option = options[i];
          if (option != null) {
            option.setBoolean(optionsSettings.get(i).booleanValue());
          }
        }
      }

      // The connection is taken before the empty check, so a connection error is reported as a
      // failed drop.
      IManagedConnection managedConnection = profile.getManagedConnection("java.sql.Connection");
      Connection jdbcConnection = (Connection) managedConnection.getConnection().getRawConnection();

      // An empty statement list returns false and marks the operation as failed.
      if (dropObjects.length == 0) {
        showStatusMessage(op, MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_DROP_FAILED, sqlObject.getName()));
        updateStatus(op, 6);
        dropResult = false;
        return dropResult;
      }
      // Statements run in generated order; if one throws, the rest are skipped and the catch marks
      // the operation failed.
      QueryOutputHelper helper = new QueryOutputHelper(op, jdbcConnection);
      for (int i = 0; i < dropObjects.length; i++) {
        helper.executeQuery(dropObjects[i]);
      }
      String successMessage = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_DROP_COMPLETED, sqlObject.getName());
      showStatusMessage(op, successMessage);
      // Status 3 marks success and is set only after every statement has run.
      updateStatus(op, 3);
    } catch (Exception ex) {
      if (op != null) {
        String errorMessage = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_DROP_FAILED, sqlObject.getName());
        errorMessage += " " + ex.getMessage();
        showStatusMessage(op, errorMessage);
        updateStatus(op, 6);
      }
      dropResult = false;
    }

    return dropResult;
  }

  /**
   * Subclasses may override this to change how drop statements are produced.
   */
  protected String[] generateDropStatements(DDLGenerator ddlProvider, SQLObject[] elements) {
    String[] dropObjects = ddlProvider.dropSQLObjects(elements, true, true, new NullProgressMonitor());
    return dropObjects;
  }

  /**
   * Nothing is cached: the registry is searched each time. A provider that fails to instantiate is
   * logged, and the search continues with the next element.
   */
  public void run(final IConnectionProfile profile) {
    IDropSQLObject dropSQLObject = null;
    IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

    // Get the extension point
    IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core.ui", "DropSQLObjects");
    IExtension[] extensions = extensionPoint.getExtensions();

    // For each extension...
    for (int i = 0; i < extensions.length; i++) {
      // Access the configuration metadata
      IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
      for (int j = 0; j < configElements.length; j++) {
        try {
          if (configElements[j].getName().equals("DropProvider")) {

            String objectType = configElements[j].getAttribute("objectClassname");
            // A match needs the exact runtime class name. The break leaves only the inner loop, so
            // the check below stops the outer loop.
            if (objectType.equals(mysqlObj.getClass().getName())) {
              dropSQLObject = (IDropSQLObject) configElements[j].createExecutableExtension("class");
              break;
            }
          }
        } catch (CoreException e) {
          DMPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
        }
      }
      if (dropSQLObject != null) {
        // A drop provider was found, stop searching
        break;
      }
    }
    if (dropSQLObject == null) {
      // The schema-qualified name is computed here and passed along for the default drop.
      dropSQLObject(mysqlObj, SQLObjectUtilities.getSchemaQualifiedName(mysqlObj), profile);
    } else {
      // Use the drop object provider found
      dropSQLObject.dropSQLObject(mysqlObj);
    }
  }

  /**
   * Uses the catalog's database when the schema has a catalog, otherwise asks ModelHelper.
   */
  public static Database getDatabase(Schema schema) {
    return schema.getCatalog() == null ? ModelHelper.getDatabase(schema) : schema.getCatalog().getDatabase();
  }

  /**
   * Subclasses may override this factory to supply their own command.
   */
  protected OperationCommand createOperationCommand(int operationType, String displayName, String consumerName, String profileName, String databaseName) {
    return new OperationCommand(operationType, displayName, consumerName, profileName, databaseName);
  }

  /**
   * Display a message in the output view.
   * 
   * @param command
   * @param messageText
   */
  private void showStatusMessage(OperationCommand command, String messageText) {
    ResultsViewAPI.getInstance().appendStatusMessage(command, messageText);
  }

  private void updateStatus(OperationCommand command, int newStatus) {
    ResultsViewAPI.getInstance().updateStatus(command, newStatus);
  }
}
