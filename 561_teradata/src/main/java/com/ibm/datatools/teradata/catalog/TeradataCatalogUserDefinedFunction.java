/*
 * Models a Teradata user-defined function whose source text is loaded lazily with SHOW SPECIFIC
 * FUNCTION, and provides a static loader that turns DBC.Columns rows into parameters or
 * result-table columns. getSource calls loadSource once, which calls the static loadSources with
 * this object's connection. loadParameters resolves each row's data type from the database
 * definition or as a user-defined type. Depending on the table-function flag, each row then
 * becomes a column of the return table or a parameter, and a parameter with mode E becomes the
 * scalar return value. refresh resets the cached source and parameters so they are read again.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.teradata.util.TeradataUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.impl.UserDefinedFunctionImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class TeradataCatalogUserDefinedFunction
  extends UserDefinedFunctionImpl
  implements ICatalogObject
{
  public void refresh()
  {
    // Source and parameters are each cleared only if they were loaded, so the next getter call
    // reloads them from the catalog.
    if (this.sourceLoaded)
    {
      this.source = null;
      this.sourceLoaded = false;
    }
    if (this.parameterLoaded)
    {
      this.parameters.clear();
      this.parameterLoaded = false;
    }
    RefreshManager.getInstance().referesh(this);
  }
  
  public boolean isSystemObject()
  {
    return false;
  }
  
  public Connection getConnection()
  {
    Database database = getCatalogDatabase();
    
    return ((TeradataCatalogDatabase)database).getConnection();
  }
  
  public Database getCatalogDatabase()
  {
    return getSchema().getDatabase();
  }
  
  public Source getSource()
  {
    if (!this.sourceLoaded) {
      loadSource();
    }
    return this.source;
  }
  
  public boolean eIsSet(EStructuralFeature eFeature)
  {
    // For the one feature ID handled here, getSource runs first so the superclass sees the loaded
    // source instead of null.
    int id = eDerivedStructuralFeatureID(eFeature);
    switch (id)
    {
    case 19: 
      getSource();
      break;
    }
    return super.eIsSet(eFeature);
  }
  
  private synchronized void loadSource()
  {
    if (this.sourceLoaded) {
      return;
    }
    // The flag is set before the connection check, so a null connection or a failing query leaves
    // the source null until refresh.
    this.sourceLoaded = true;
    Connection connection = getConnection();
    if (connection == null) {
      return;
    }
    // Notifications are paused only while the source is built and set, then restored to their
    // earlier state.
    boolean deliver = eDeliver();
    eSetDeliver(false);
    try
    {
      loadSources(connection, this);
    }
    catch (SQLException e) {}
    eSetDeliver(deliver);
  }
  
  /**
   * Declared static and typed on Routine, so it works on any routine; the schema name and the
   * specific name are double-quoted as identifiers in the SHOW statement.
   */
  public static void loadSources(Connection connection, Routine function)
    throws SQLException
  {
    Schema schema = function.getSchema();
    Database database = ModelHelper.getDatabase(schema);
    
    DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
    
    DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
    
    StringBuilder sb = new StringBuilder();
    sb.append("SHOW SPECIFIC FUNCTION ");
    
    sb.append("\"" + TeradataUtil.getIdentifier(schema.getName()) + "\"");
    sb.append(".");
    
    sb.append("\"" + TeradataUtil.getIdentifier(function.getSpecificName()) + "\"");
    
    String query = sb.toString();
    String text = "";
    Statement s = connection.createStatement();
    try {
    ResultSet r = s.executeQuery(query);
    
    // The definition can span several rows; the first column of each row is appended in order and
    // the whole text is trimmed, so no rows gives a Source with an empty body.
    while (r.next()) {
      text = text + r.getString(1);
    }
    r.close();
    } finally {
    s.close();
    }
    
    // The Source comes from the database definition's element factory and replaces whatever source
    // the routine held before.
    Source source = (Source)factory.create(SQLRoutinesPackage.eINSTANCE.getSource());
    
    source.setBody(text.trim());
    function.setSource(source);
  }
  
  /**
   * Reads one DBC.Columns row per parameter in ColumnId order, matching the function's name as the
   * TableName within its schema's database.
   */
  public static void loadParameters(Connection connection, EList parameterList, TeradataCatalogUserDefinedFunction function)
    throws SQLException
  {
    Database database = function.getSchema().getDatabase();
    
    DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
    
    DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
    
    StringBuilder sb = new StringBuilder();
    sb.append("SELECT TRIM(TRAILING FROM ColumnName) AS COLUMN_NAME ,");
    sb.append("ColumnType AS TYPE_NAME,");
    
    sb.append(" ColumnLength,DecimalTotalDigits ,DecimalFractionalDigits,");
    sb.append(" TRIM(ColumnUDTName) as UDTName ,");
    
    sb.append("TRIM(SPParameterType) AS Mode, ");
    
    sb.append(" TRIM(CommentString) AS REMARKS");
    sb.append(" FROM DBC.Columns");
    sb.append(" WHERE DatabaseName='" + TeradataUtil.getIdentifier(function.getSchema().getName()) + "'");
    
    // Single quotes in the name are doubled to keep the SQL literal intact, so a name like O'Neil
    // is sent as 'O''Neil'.
    sb.append(" AND TableName='" + function.getName().replace("'", "''") + "'");
    
    sb.append(" ORDER BY ColumnId");
    String query = sb.toString();
    Statement s = connection.createStatement();
    try {
    ResultSet r = s.executeQuery(query);
    while (r.next())
    {
      String name = r.getString("COLUMN_NAME");
      
      String typeName = r.getString("TYPE_NAME").trim();
      
      // Rows whose trimmed type name is NULL produce neither a parameter nor a column.
      if (typeName.equals("NULL"))
      {
        continue;
      }
      else
      {
        Object dataType = null;
        PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(typeName);
        if (typeDefinition != null)
        {
          DataType predefinedDataType = databaseDefinition.getPredefinedDataType(typeDefinition);
          // Length and precision are exclusive, so a type that supports length never gets a
          // precision, while scale is set independently. For example, a type supporting precision
          // and scale with DecimalTotalDigits 10 and DecimalFractionalDigits 2 gets precision 10
          // and scale 2, each set by feature name through eSet.
          if (typeDefinition.isLengthSupported())
          {
            int length = r.getInt("ColumnLength");
            EStructuralFeature feature = predefinedDataType.eClass().getEStructuralFeature("length");
            
            predefinedDataType.eSet(feature, new Integer(length));
          }
          else if (typeDefinition.isPrecisionSupported())
          {
            int length = r.getInt("DecimalTotalDigits");
            EStructuralFeature feature = predefinedDataType.eClass().getEStructuralFeature("precision");
            
            predefinedDataType.eSet(feature, new Integer(length));
          }
          if (typeDefinition.isScaleSupported())
          {
            int length = r.getInt("DecimalFractionalDigits");
            EStructuralFeature feature = predefinedDataType.eClass().getEStructuralFeature("scale");
            
            predefinedDataType.eSet(feature, new Integer(length));
          }
          dataType = predefinedDataType;
        }
        else
        {
          // Types missing from the database definition are looked up as user-defined types in
          // SYSUDTLIB by their trimmed UDT name.
          String userTypeName = r.getString("UDTName");
          dataType = TeradataCatalogProcedure.getUserDefinedType(function, "SYSUDTLIB", userTypeName);
        }
        // The flag is checked on every row; for a table function the return table is created on
        // the first row that needs it, and each later row adds another column to it.
        if (function.isTableFuntion())
        {
          RoutineResultTable resultTable = function.getReturnTable();
          if (resultTable == null)
          {
            resultTable = (RoutineResultTable)factory.create(SQLRoutinesPackage.eINSTANCE.getRoutineResultTable());
            
            function.setReturnTable(resultTable);
          }
          Column column = SQLTablesFactory.eINSTANCE.createColumn();
          
          column.setName(name);
          column.setDescription(r.getString("REMARKS"));
          column.setDataType((DataType)dataType);
          
          resultTable.getColumns().add(column);
        }
        else
        {
          TeradataCatalogParameter parameter = new TeradataCatalogParameter();
          parameter.setName(name);
          
          parameter.setDescription(r.getString("REMARKS"));
          
          parameter.setDataType((DataType)dataType);
          
          // Modes other than I, O and B leave the parameter's mode unset.
          String mode = r.getString("Mode");
          if ("I".equals(mode)) {
            parameter.setMode(ParameterMode.IN_LITERAL);
          } else if ("O".equals(mode)) {
            parameter.setMode(ParameterMode.OUT_LITERAL);
          } else if ("B".equals(mode)) {
            parameter.setMode(ParameterMode.INOUT_LITERAL);
          }
          // Mode "E" marks the function's return value
          if ("E".equals(mode)) {
            function.setReturnScalar(parameter);
          } else {
            parameterList.add(parameter);
          }
        }
      }
    }
    r.close();
    } finally {
    s.close();
    }
  }
  
  /**
   * Must be set before loadParameters runs; while it is false, which is the default, every row
   * becomes a parameter instead of a result-table column.
   */
  protected void setAsTableFuntion(boolean isTableFunction)
  {
    this.isTableFunction = isTableFunction;
  }
  
  protected boolean isTableFuntion()
  {
    return this.isTableFunction;
  }
  
  private boolean isTableFunction = false;
  private boolean sourceLoaded = false;
  private boolean parameterLoaded = false;
}
