/*
 * Holds the option state of a high performance unload command as EMF features: whether the
 * database server runs Windows, three control file texts and two change flags. Each setter stores
 * its value and then, when listeners are attached, sends a SET notification carrying its feature
 * ID. The reflective eGet, eSet, eUnset and eIsSet switches reach the same fields through those
 * IDs. Four query methods read the Eclipse connection profile registry and each profile's catalog
 * model to list connection names, then schemas, tables and columns, each step taking a name
 * returned by the one before.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl;

import java.util.List;
import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.common.ConnectionService;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.helper.DatabaseHelper;
import org.eclipse.datatools.modelbase.sql.schema.helper.SchemaHelper;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Feature IDs 5 to 10 belong to this class. Lower IDs go to AdminCommandAttributesImpl through
 * super in eGet, eSet, eUnset and eIsSet.
 */
public class LUWHighPerformanceUnloadCommandAttributesImpl
  extends AdminCommandAttributesImpl
  implements LUWHighPerformanceUnloadCommandAttributes
{
  protected static final boolean DATABASE_SERVER_OS_WINDOWS_EDEFAULT = false;
  protected boolean databaseServerOSWindows = false;
  
  /**
   * String defaults are the empty string rather than null, so fresh text fields read "", eUnset
   * writes "" back and eIsSet treats "" as unset.
   */
  protected static final String DEFAULT_UNLOAD_CONTROL_FILE_CONTENTS_EDEFAULT = "";
  protected String defaultUnloadControlFileContents = "";
  
  protected static final String DEFAULT_MIGRATE_CONTROL_FILE_CONTENTS_EDEFAULT = "";
  protected String defaultMigrateControlFileContents = "";
  
  protected static final String USER_CONTROL_FILE_CONTENTS_EDEFAULT = "";
  protected String userControlFileContents = "";
  
  /**
   * Both change flags start false, and eIsSet reports them as set only while true, so setting
   * false cannot be told apart from unset.
   */
  protected static final boolean OPERATION_CHANGE_EDEFAULT = false;
  protected boolean operationChange = false;
  
  protected static final boolean TABLE_CHANGE_EDEFAULT = false;
  protected boolean tableChange = false;
  
  /**
   * Protected, so instances come from the package factory's
   * createLUWHighPerformanceUnloadCommandAttributes.
   */
  protected LUWHighPerformanceUnloadCommandAttributesImpl() {}
  
  protected EClass eStaticClass()
  {
    return LUWHighPerformanceUnloadCommandPackage.Literals.LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES;
  }
  
  public boolean isDatabaseServerOSWindows()
  {
    return this.databaseServerOSWindows;
  }
  
  public void setDatabaseServerOSWindows(boolean newDatabaseServerOSWindows)
  {
    boolean oldDatabaseServerOSWindows = this.databaseServerOSWindows;
    this.databaseServerOSWindows = newDatabaseServerOSWindows;
    if (eNotificationRequired()) {
      // The 1 is the EMF SET event type and 5 is this feature's ID. Listeners are notified even
      // when the new value equals the old one, because nothing compares them.
      eNotify(new ENotificationImpl(this, 1, 5, oldDatabaseServerOSWindows, this.databaseServerOSWindows));
    }
  }
  
  public String getDefaultUnloadControlFileContents()
  {
    return this.defaultUnloadControlFileContents;
  }
  
  /**
   * Feature ID 6 in the notification below must match case 6 in the reflective switches; the same
   * holds for IDs 7 to 10 in the later setters.
   */
  public void setDefaultUnloadControlFileContents(String newDefaultUnloadControlFileContents)
  {
    String oldDefaultUnloadControlFileContents = this.defaultUnloadControlFileContents;
    this.defaultUnloadControlFileContents = newDefaultUnloadControlFileContents;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, 1, 6, oldDefaultUnloadControlFileContents, this.defaultUnloadControlFileContents));
    }
  }
  
  public String getDefaultMigrateControlFileContents()
  {
    return this.defaultMigrateControlFileContents;
  }
  
  public void setDefaultMigrateControlFileContents(String newDefaultMigrateControlFileContents)
  {
    String oldDefaultMigrateControlFileContents = this.defaultMigrateControlFileContents;
    this.defaultMigrateControlFileContents = newDefaultMigrateControlFileContents;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, 1, 7, oldDefaultMigrateControlFileContents, this.defaultMigrateControlFileContents));
    }
  }
  
  public String getUserControlFileContents()
  {
    return this.userControlFileContents;
  }
  
  public void setUserControlFileContents(String newUserControlFileContents)
  {
    String oldUserControlFileContents = this.userControlFileContents;
    this.userControlFileContents = newUserControlFileContents;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, 1, 8, oldUserControlFileContents, this.userControlFileContents));
    }
  }
  
  public boolean isOperationChange()
  {
    return this.operationChange;
  }
  
  public void setOperationChange(boolean newOperationChange)
  {
    boolean oldOperationChange = this.operationChange;
    this.operationChange = newOperationChange;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, 1, 9, oldOperationChange, this.operationChange));
    }
  }
  
  public boolean isTableChange()
  {
    return this.tableChange;
  }
  
  public void setTableChange(boolean newTableChange)
  {
    boolean oldTableChange = this.tableChange;
    this.tableChange = newTableChange;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, 1, 10, oldTableChange, this.tableChange));
    }
  }
  
  /**
   * Scans every profile the ProfileManager knows and returns their names, or an empty list, never
   * null. A profile is kept only when it has an SQL model connection, its vendor property equals
   * "DB2 UDB" ignoring case, and its version starts with "V9" or "V10".
   */
  public EList<String> getTargetConnections()
  {
    IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
    EList<String> list = new BasicEList();
    for (IConnectionProfile profile : profiles)
    {
      // Profiles lacking the SQL model connection info give null here and are skipped before their
      // properties are read.
      IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
      if (managedConnection != null)
      {
        String vendor = profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor");
        String version = profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version");
        // This is a prefix test, so "V9.7" and "V10.5" pass while "V11.1" does not. "v10.5" also
        // fails, because startsWith is case-sensitive.
        if ((vendor.equalsIgnoreCase("DB2 UDB")) && ((version.startsWith("V9")) || (version.startsWith("V10")))) {
          list.add(profile.getName());
        }
      }
    }
    return list;
  }
  
  /**
   * Returns null when the profile name is unknown or no database model is available, otherwise a
   * possibly empty list of schema names.
   */
  public EList<String> getTargetSchemas(String connectionProfile)
  {
    IConnectionProfile profile = ConnectionService.getConnectionProfile(connectionProfile);
    if (profile != null)
    {
      Database database = ConnectionProfileUtilities.getDatabaseFromProfile(profile);
      if (database != null)
      {
        EList<Schema> schemas = database.getSchemas();
        EList<String> list = new BasicEList();
        for (Schema schema : schemas) {
          // Case-sensitive prefix test: "SYSIBM" and "SYSCAT" are dropped, and so is any user
          // schema whose name begins with SYS, while "sysx" is kept.
          if (!schema.getName().startsWith("SYS")) {
            list.add(schema.getName());
          }
        }
        return list;
      }
    }
    return null;
  }
  
  /**
   * Follows the same profile and database lookup as getTargetSchemas, then finds the schema by
   * name. A null at any step returns null, and a found schema returns a list even when it is
   * empty.
   */
  public EList<String> getTargetTables(String targetConnection, String targetSchema)
  {
    IConnectionProfile profile = ConnectionService.getConnectionProfile(targetConnection);
    if (profile != null)
    {
      Database database = ConnectionProfileUtilities.getDatabaseFromProfile(profile);
      if (database != null)
      {
        Schema schema = DatabaseHelper.findSchema(database, targetSchema);
        if (schema != null)
        {
          EList<String> list = new BasicEList();
          for (Table table : (List<Table>) schema.getTables()) {
            // Keeps LUWTable entries that are not LUWNickname; entries of any other Table type are
            // skipped.
            if (((table instanceof LUWTable)) && (!(table instanceof LUWNickname))) {
              list.add(table.getName());
            }
          }
          return list;
        }
      }
    }
    return null;
  }
  
  /**
   * Chains the profile, database, schema and table lookups, returning null if any of them is
   * missing. Unlike getTargetTables it applies no table-type filter, and column names come in the
   * model's list order.
   */
  public EList<String> getColumns(String connection, String schemaName, String tableName)
  {
    IConnectionProfile profile = ConnectionService.getConnectionProfile(connection);
    if (profile != null)
    {
      Database database = ConnectionProfileUtilities.getDatabaseFromProfile(profile);
      if (database != null)
      {
        Schema schema = DatabaseHelper.findSchema(database, schemaName);
        if (schema != null)
        {
          Table table = SchemaHelper.findTable(schema, tableName);
          if (table != null)
          {
            EList<String> list = new BasicEList();
            for (Column column : (List<Column>) table.getColumns()) {
              list.add(column.getName());
            }
            return list;
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Boolean features are returned boxed, as the Object return type requires.
   */
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
    case 5: 
      return Boolean.valueOf(isDatabaseServerOSWindows());
    case 6: 
      return getDefaultUnloadControlFileContents();
    case 7: 
      return getDefaultMigrateControlFileContents();
    case 8: 
      return getUserControlFileContents();
    case 9: 
      return Boolean.valueOf(isOperationChange());
    case 10: 
      return Boolean.valueOf(isTableChange());
    }
    return super.eGet(featureID, resolve, coreType);
  }
  
  /**
   * newValue is cast to the feature's type, so a wrong type throws ClassCastException and null for
   * a boolean feature throws NullPointerException on unboxing. Null is accepted for the three
   * string features.
   */
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
    case 5: 
      setDatabaseServerOSWindows(((Boolean)newValue).booleanValue());
      return;
    case 6: 
      setDefaultUnloadControlFileContents((String)newValue);
      return;
    case 7: 
      setDefaultMigrateControlFileContents((String)newValue);
      return;
    case 8: 
      setUserControlFileContents((String)newValue);
      return;
    case 9: 
      setOperationChange(((Boolean)newValue).booleanValue());
      return;
    case 10: 
      setTableChange(((Boolean)newValue).booleanValue());
      return;
    }
    super.eSet(featureID, newValue);
  }
  
  /**
   * Restores the EDEFAULT values through the setters, so listeners receive an ordinary SET
   * notification (event type 1) for the reset.
   */
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
    case 5: 
      setDatabaseServerOSWindows(false);
      return;
    case 6: 
      setDefaultUnloadControlFileContents("");
      return;
    case 7: 
      setDefaultMigrateControlFileContents("");
      return;
    case 8: 
      setUserControlFileContents("");
      return;
    case 9: 
      setOperationChange(false);
      return;
    case 10: 
      setTableChange(false);
      return;
    }
    super.eUnset(featureID);
  }
  
  /**
   * A boolean feature counts as set only when true, and a string one only when it is not equal to
   * "". The "" == null test is always false, so only the equals branch runs, and a null string
   * counts as set.
   */
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
    case 5: 
      return this.databaseServerOSWindows;
    case 6: 
      return "" == null ? this.defaultUnloadControlFileContents != null : !"".equals(this.defaultUnloadControlFileContents);
    case 7: 
      return "" == null ? this.defaultMigrateControlFileContents != null : !"".equals(this.defaultMigrateControlFileContents);
    case 8: 
      return "" == null ? this.userControlFileContents != null : !"".equals(this.userControlFileContents);
    case 9: 
      return this.operationChange;
    case 10: 
      return this.tableChange;
    }
    return super.eIsSet(featureID);
  }
  
  /**
   * Proxies print only the parent's text. Otherwise the six fields follow in parentheses, for
   * example "... (databaseServerOSWindows: false, defaultUnloadControlFileContents: , ...)" for
   * defaults. Control file texts are appended whole, line breaks included.
   */
  public String toString()
  {
    if (eIsProxy()) {
      return super.toString();
    }
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (databaseServerOSWindows: ");
    result.append(this.databaseServerOSWindows);
    result.append(", defaultUnloadControlFileContents: ");
    result.append(this.defaultUnloadControlFileContents);
    result.append(", defaultMigrateControlFileContents: ");
    result.append(this.defaultMigrateControlFileContents);
    result.append(", userControlFileContents: ");
    result.append(this.userControlFileContents);
    result.append(", operationChange: ");
    result.append(this.operationChange);
    result.append(", tableChange: ");
    result.append(this.tableChange);
    result.append(')');
    return result.toString();
  }
}
