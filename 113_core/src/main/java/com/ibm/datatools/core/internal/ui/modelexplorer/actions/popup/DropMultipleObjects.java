/*
 * Drops SQL model objects through a connection profile and reports progress in the results view.
 * run passes the list to dropObject. dropObject sends each object whose exact runtime class name
 * has a registered drop provider to that provider on its own. It collects the remaining objects
 * into one batch for the private dropSQLObject, which generates drop DDL and hands it to RunHelper
 * under a group display name, attaching the adapter from setJobAdapter when one is set. The public
 * dropSQLObject instead drops one object at once over the raw JDBC connection, nesting its output
 * under the group command if getGroupOperationCommand was called first. The provider map is
 * static, so all instances share it.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.util.QueryOutputHelper;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.sqlxeditor.util.RunHelper;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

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
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

public class DropMultipleObjects {
  /**
   * Objects that run drops, in list order.
   */
  protected List<SQLObject> sqlObjs;

  protected List<OperationCommand> outItemList;

  /**
   * Cache from a fully qualified model class name to its drop provider; it stays null until the
   * first getDropProviders call and is then reused by every instance.
   */
  private static HashMap<String, IDropSQLObject> dropProviders = null;

  /**
   * When non-null, single-object drops are added as sub-instances of this command rather than as
   * new top-level entries; getGroupOperationCommand sets it.
   */
  protected OperationCommand groupOperationCommand;

  /**
   * Passed to RunHelper for the batch drop; when it is null, no adapter is attached.
   */
  protected DropDBJobChangeAdapter dropDBJobChangeAdapter = null;

  public DropMultipleObjects(List<SQLObject> theSQLObjs) {
    this.sqlObjs = theSQLObjs;
  }

  /**
   * Takes effect only for batch drops started after this call.
   */
  protected void setJobAdapter(final DropDBJobChangeAdapter anAdapter) {
    dropDBJobChangeAdapter = anAdapter;
  }

  /**
   * Returns true only when at least one statement was generated and every statement ran without
   * throwing. Any exception is caught: if the command already exists, the failure message plus the
   * exception text is appended and status 6 is set, and the method returns false. An empty
   * statement list returns false without a message or status change.
   */
  public boolean dropSQLObject(SQLObject sqlObject, String qualifiedName, IConnectionProfile profile) {
    boolean dropResult = true;
    OperationCommand op = null;
    try {
      int opType = 5;

      String profileName = profile.getName();
      Database database = SQLObjectUtilities.getDatabase(sqlObject);
      String databaseName = database.getName();

      // Only routines get their schema added. For example, routine PROC1 in schema ADMIN of
      // database SAMPLE gives "SAMPLE.ADMIN.PROC1", while a table T1 gives "SAMPLE.T1".
      StringBuffer displayName = new StringBuffer(databaseName);
      if (sqlObject instanceof Routine) {
        Schema sch = ((Routine) sqlObject).getSchema();
        if (sch != null) {
          displayName.append('.').append(sch.getName());
        }
      }
      displayName.append('.').append(sqlObject.getName());
      String displayNameStr = displayName.toString();

      op = createOperationCommand(opType, displayNameStr, null, profileName, databaseName);
      ResultsViewAPI outputView = ResultsViewAPI.getInstance();
      if (null != groupOperationCommand) {
        outputView.createSubInstance(groupOperationCommand, op, null);
        // The object's name is also appended to the group entry, so the group lists each object as
        // it is processed.
        showStatusMessage(groupOperationCommand, displayNameStr);
      } else {
        outputView.createNewInstance(op, null);
      }
      String message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_DROP_STARTED, sqlObject.getName());
      showStatusMessage(op, message);

      DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion());

      DDLGenerator ddlProvider = databaseDefinition.getDDLGenerator();
      SQLObject[] elements = new SQLObject[] { sqlObject };
      ddlProvider.getOptions(elements);
      EngineeringOption[] options = ddlProvider.getOptions(elements);
      // Each option's previous value is saved at its own index; null options get a null
      // placeholder so the indexes stay aligned with options for the restore.
      ArrayList<Boolean> optionsSettings = new ArrayList<Boolean>(options.length);
      for (int i = 0; i < options.length; i++) {
        EngineeringOption option = options[i];
        if (option != null) {
          optionsSettings.add(i, new Boolean(option.getBoolean()));
          // Every non-null option is switched on for this generation.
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
            // The restore runs even if generation throws, so the options keep their prior values.
            option.setBoolean(optionsSettings.get(i).booleanValue());
          }
        }
      }

      // The connection is fetched before the empty check, so a connection failure is reported as a
      // drop failure.
      IManagedConnection managedConnection = profile.getManagedConnection("java.sql.Connection");
      Connection jdbcConnection = (Connection) managedConnection.getConnection().getRawConnection();

      if (dropObjects.length == 0) {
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
      // Status 3 is set only after all statements have run.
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

  public void run(final IConnectionProfile profile) {
    dropObject(profile, sqlObjs.toArray(new SQLObject[sqlObjs.size()]));
  }

  /**
   * A match needs the exact runtime class name, so a subclass does not match a provider registered
   * for its superclass. The result of a provider is not checked. For example, if only the second
   * of three objects has a provider, it is dropped by that provider and the other two go into one
   * batch in their original order.
   */
  public void dropObject(final IConnectionProfile profile, final SQLObject[] sqlObjs) {
    ArrayList<SQLObject> list = new ArrayList<SQLObject>();
    HashMap<String, IDropSQLObject> providers = getDropProviders();

    for (SQLObject myObj : sqlObjs) {
      if (providers.containsKey(myObj.getClass().getName())) {
        IDropSQLObject dropper = providers.get(myObj.getClass().getName());
        dropper.dropSQLObject(myObj);
      } else {
        list.add(myObj);
      }
    }

    // Skipping an empty batch matters, because the batch drop reads the first array element.
    if (list.size() > 0) {
      // There were objects found that do not have drop providers.
      dropSQLObject(list.toArray(new SQLObject[list.size()]), profile);
    }
  }

  /**
   * Uses the catalog's database when the schema has a catalog, otherwise asks ModelHelper.
   */
  public static Database getDatabase(Schema schema) {
    return schema.getCatalog() == null ? ModelHelper.getDatabase(schema) : schema.getCatalog().getDatabase();
  }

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

  /**
   * Appends while holding the command's monitor, so this call is serialized with any other code
   * that locks the same command.
   */
  protected void displayMessage(OperationCommand opcmd, String aMessage) {
    synchronized (opcmd) {
      ResultsViewAPI.getInstance().appendStatusMessage(opcmd, aMessage);
    }
  }

  private void updateStatus(OperationCommand command, int newStatus) {
    ResultsViewAPI.getInstance().updateStatus(command, newStatus);
  }

  /**
   * Creates at most one group command per instance, with operation type 5; later calls return the
   * first one even if the profile or database name differs. A profile named DEV gives "Drop DEV
   * Objects".
   */
  public OperationCommand getGroupOperationCommand(IConnectionProfile profile, String dbName) {
    if (null != groupOperationCommand) {
      // Should only ever be one group command.
      return groupOperationCommand;
    }
    groupOperationCommand = new OperationCommand(5, new StringBuilder("Drop ").append(profile.getName()).append(" Objects").toString(), null, profile.getName(), dbName);

    return groupOperationCommand;
  }

  /**
   * The whole batch uses the database and DDL generator of its first object. It returns true once
   * the statements are handed to RunHelper and does not read the outcome of the run. Exceptions
   * are logged and give false.
   */
  private boolean dropSQLObject(final SQLObject[] sqlObjects, final IConnectionProfile profile) {
    boolean dropResult = true;
    Database database = SQLObjectUtilities.getDatabase(sqlObjects[0]);
    database.getName();
    String displayName = profile.getName() + " Objects";
    try {
      DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion());

      DDLGenerator ddlProvider = databaseDefinition.getDDLGenerator();
      ddlProvider.getOptions(sqlObjects);
      EngineeringOption[] options = ddlProvider.getOptions(sqlObjects);
      ArrayList<Boolean> optionsSettings = new ArrayList<Boolean>(options.length);
      for (int i = 0; i < options.length; i++) {
        EngineeringOption option = options[i];
        if (option != null) {
          optionsSettings.add(i, new Boolean(option.getBoolean()));
          // Because && binds tighter than ||, each option is tested on its own: remote servers and
          // wrappers are matched by description and tablespaces by id. Each is turned off unless
          // the batch holds an object of that kind, and every other option is turned on. A batch
          // of tables turns all three off; adding an LUWTableSpace keeps the tablespace option on.
          if (option.getOptionDescription().equals("Generate remote servers") && !dropRemoteServerRequested(sqlObjects) || option.getOptionDescription().equals("Generate wrappers") && !dropWrapperRequested(sqlObjects) || option.getId().equals("GENERATE_TABLESPACES") && !dropTablespaceRequested(sqlObjects)) {
            option.setBoolean(false);
          } else {
            option.setBoolean(true);
          }
        } else {
          optionsSettings.add(null);
        }
      }
      String[] dropObjects;
      try {
        dropObjects = generateDropStatements(ddlProvider, sqlObjects);
      } finally {
        // Restores the saved values even when generation throws.
        for (int i = 0; i < options.length; i++) {
          EngineeringOption option = options[i];
          if (option != null) {
            option.setBoolean(optionsSettings.get(i).booleanValue());
          }
        }
      }

      IManagedConnection managedConnection = profile.getManagedConnection("java.sql.Connection");
      Connection rawConnection = (Connection) managedConnection.getConnection().getRawConnection();

      if (dropObjects.length == 0) {
        dropResult = false;
        return dropResult;
      }

      List<String> stmtList = new ArrayList<String>();
      // Wraps the generated array as a fixed-size list for RunHelper.
      stmtList = Arrays.asList(dropObjects);

      ConnectionInfo connInfo = SQLXDBUtils.getConnectionInfoFromConnectionProfile(profile, true).connInfo;
      RunHelper runner = new RunHelper();
      runner.setGroupDisplayName(displayName);
      if (null != dropDBJobChangeAdapter) {
        runner.setJobChangeAdapter(dropDBJobChangeAdapter);
      }
      runner.runStatement(connInfo, stmtList, null, true);

    } catch (Exception e) {
      DMPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
      dropResult = false;
    }

    return dropResult;
  }

  private boolean dropWrapperRequested(SQLObject[] sqlObjects) {
    for (SQLObject o : sqlObjects) {
      if (o instanceof LUWWrapper) {
        return true;
      }
    }
    return false;
  }

  private boolean dropRemoteServerRequested(SQLObject[] sqlObjects) {
    for (SQLObject o : sqlObjects) {
      if (o instanceof LUWServer) {
        return true;
      }
    }

    return false;
  }

  /**
   * LUW and zSeries tablespaces both count; like the two checks above, this returns true on the
   * first match and false for an empty array.
   */
  private boolean dropTablespaceRequested(SQLObject[] sqlObjects) {
    for (SQLObject o : sqlObjects) {
      if (o instanceof LUWTableSpace || o instanceof ZSeriesTableSpace) {
        return true;
      }
    }

    return false;
  }

  /**
   * Find all registered drop providers and return as a map for quick look up.
   * 
   * @return the drop providers keyed by object class name
   */
  private HashMap<String, IDropSQLObject> getDropProviders() {
    // Only "DropProvider" elements are read. If two providers name the same class, the later one
    // replaces the earlier. A provider that fails to instantiate is logged and skipped, and
    // loading continues.
    if (dropProviders == null) {
      dropProviders = new HashMap<String, IDropSQLObject>();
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
              IDropSQLObject dropProvider = (IDropSQLObject) configElements[j].createExecutableExtension("class");
              dropProviders.put(objectType, dropProvider);
            }
          } catch (CoreException e) {
            DMPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
          }
        }
      }
    }
    return dropProviders;
  }
}
