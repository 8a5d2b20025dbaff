/*
 * Implements routine-related database services by running SQL against the system catalog over the
 * inherited connection myCon. Most methods build a catalog query, often choosing tables by
 * myDB2Version, then read only the first row or collect every row. The jar id that getJarID
 * produces in "schema.jar" form is the input that getDB2Packages splits back into its two parts.
 * getRoutineParametersFromCatalog turns catalog rows from dbAPI into EMF Parameter objects and
 * passes distinct user-defined types to updateDistinctUDTBaseTypeorArrayType, which may replace
 * them with an array type. All methods share myCon, myConnectionInfo and the dbAPI built in the
 * constructor.
 */
package com.ibm.datatools.routines.dbservices.db.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPI;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.luw.LUWArrayDataType;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWModuleObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.SQLDataTypesFactoryImpl;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLSchemaFactoryImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * 
 * DatabaseService for UNO: pure Java implementation of database services
 */

public class UNODatabaseService extends DatabaseService {

  /**
   * Built once in the constructor from the inherited connection info and connection; the parameter
   * and UDT lookups read their ResultSet from the DBAPIResult it returns.
   */
  protected DatabaseAPI dbAPI;

  /**
   * Constructor
   * 
   * @param conInfo
   *            The connection information.
   * @param con
   *            The connection to the database.
   */
  public UNODatabaseService(ConnectionInfo conInfo, Connection con) throws Exception {
    // The inherited myConnectionInfo and myCon, which the next line passes to the factory, can be
    // used only after the superclass constructor has run.
    super(conInfo, con);
    dbAPI = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon);
  }

  /**
   * Drops a DB2ODBC package
   * 
   * @param packageschema
   *            The schema of the package.
   * @param packagename
   *            The name of the package
   * @throws SQLException
   * @throws Exception
   */
  @Override
  public void dropDb2Package(String packageschema, String packagename) throws SQLException, Exception {
    Connection conn = null;
    PreparedStatement dropPkgStmt = null;
    // A null or empty package name returns before any statement is prepared or committed.
    if (packagename == null || packagename.length() == 0)
      return;

    try {
      conn = myCon;
      // Only the schema goes through SQLIdentifier.toSQLFormat; the package name is appended as
      // given after the dot.
      dropPkgStmt = conn.prepareStatement("DROP PACKAGE "
          + SQLIdentifier.toSQLFormat(packageschema, myConnectionInfo) + "." + packagename);
      dropPkgStmt.execute();
    } finally {
      if (dropPkgStmt != null)
        dropPkgStmt.close();
      // The commit sits in finally, so it is issued whether or not the DROP succeeded; if execute
      // throws, the commit runs before the exception propagates.
      conn.commit();
    }
  }

  /**
   * Gets the JAR Identifier.
   * 
   * @param rtn
   *            The Routine.
   * @param schemaName
   *            The schema name.
   * @param specificName
   *            The specific name.
   * @return The JarID.
   */
  @Override
  public String getJarID(Routine rtn, String schemaName, String specificName) throws SQLException, Exception {
    // The version selects the catalog: 7 or lower uses the SYSIBM procedure or function tables,
    // anything higher uses syscat.routines.
    int version = myDB2Version.getVersion();

    PreparedStatement stmt = null;
    String jarID = null;

    try {
      Connection con = myCon;
      String sql;

      // On the older catalogs the routine type picks the table and only jar_id is read; the newer
      // query also returns jarschema so a qualified id can be built.
      if (version <= 7) {
        if (rtn instanceof DB2Procedure)
          sql = "select jar_id from sysibm.sysprocedures where procschema = ? and specificname = ?";
        else
          sql = "select jar_id from sysibm.sysfunctions where schema = ? and specific = ?";
      } else {
        sql = "select jarschema, jar_id from syscat.routines where routineschema = ? and specificname = ?";
      }

      stmt = con.prepareStatement(sql);
      stmt.setString(1, schemaName);
      stmt.setString(2, specificName);
      // execute returns true only when the statement produced a result set; otherwise jarID stays
      // null.
      boolean hasrs = stmt.execute();

      if (hasrs) {
        ResultSet rs = stmt.getResultSet();

        // Only the first matching row is used; when no row matches, null is returned.
        if (rs.next()) {
          if (version <= 7) {
            jarID = rs.getString(1);
          } else {
            String js = rs.getString(1);
            // The schema is trimmed before formatting and again before the emptiness test below,
            // so an all-blank schema counts as missing.
            if (js != null)
              js = SQLIdentifier.toSQLFormat((js.trim()), myConnectionInfo);

            String jid = rs.getString(2);
            if (jid != null)
              jid = SQLIdentifier.toSQLFormat(jid, myConnectionInfo);

            // With both parts present the result is the formatted schema, a dot, then the
            // formatted jar id, such as S.J for schema S and jar J; a blank schema yields only the
            // jar id.
            if (js != null && (js.trim().length() > 0)) {
              StringBuffer buf = new StringBuffer(80);
              buf.append(js.trim());
              buf.append('.');
              buf.append(jid);
              jarID = buf.toString();
            } else {
              jarID = jid;
            }
          }
        }
      }
    } finally {
      if (stmt != null)
        stmt.close();
    }

    return jarID;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ibm.datatools.routines.dbservices.db.util.DatabaseService#getRoutineSource(org.eclipse
   * .datatools.modelbase.sql.routines.Routine)
   */
  @Override
  public String getRoutineSource(Routine rtn) throws Exception {
    // Returns an empty string, never null, for every routine.
    return "";
  }

  /**
   * Gets the package names for all packages belonging to the Jar.
   * 
   * @param jarid
   *            The jar ID.
   * @return An ArrayList of package names.
   */
  @Override
  public ArrayList getDB2Packages(String jarid) throws SQLException, Exception {
    ArrayList list = null;

    // A null jar id returns null rather than an empty list.
    if (jarid == null)
      return list;

    list = new ArrayList();

    // Part 0 is the schema and part 1 the name of a qualified id such as the "schema.jar" value
    // built by getJarID.
    String jarschema = SQLIdentifier.getIdentifierPart(jarid, 0, myConnectionInfo);
    String jarname = SQLIdentifier.getIdentifierPart(jarid, 1, myConnectionInfo);

    // The schema is converted to catalog form only when present; the name is always converted.
    if (jarschema != null && (jarschema.length() > 0))
      jarschema = SQLIdentifier.toCatalogFormat(jarschema, myConnectionInfo);

    jarname = SQLIdentifier.toCatalogFormat(jarname, myConnectionInfo);

    PreparedStatement stmt = null;
    String db2package = null;

    try {
      Connection con = myCon;
      // Only rows whose class_source is non-empty are read, since the package name is extracted
      // from that source.
      String sql = "select class_source, class from sysibm.sysjarcontents where length(class_source) > 0 and jarschema = ? and jar_id = ? ";
      stmt = con.prepareStatement(sql);
      stmt.setString(1, jarschema);
      stmt.setString(2, jarname);

      ResultSet rs = stmt.executeQuery();

      while (rs.next()) {
        // Get the corresponding class's package names (if more than one).
        String source = rs.getString(1);
        // One-element arrays serve as out parameters for stripOffEyeCatcher; only the preparation
        // options in prepopts[0] are used further.
        boolean[] hassqlj = new boolean[1];
        String[] prepopts = new String[1];

        JavaSPHelper.stripOffEyeCatcher(source, hassqlj, prepopts);
        db2package = JavaSPHelper.extractDb2PackageName(prepopts[0]);
        // Classes with no package name are skipped, so the returned list can be empty but is never
        // null here.
        if (db2package != null)
          list.add(db2package);
      }
      // The return happens inside try, and the finally block still closes the statement.
      return list;
    } finally {
      if (stmt != null)
        stmt.close();

    }
  }

  /**
   * Gets the SQL package based on specificname.
   * 
   * @param specific
   *            The specific name.
   * @return The package name for the Routine.
   * @throws SQLException
   */
  @Override
  public String getSQLPackage(String specific) throws SQLException, Exception {
    // Single quotes are doubled to keep the value inside the literal, so O'X becomes 'O''X';
    // String.valueOf turns a null argument into the text null.
    String aFilter = "WHERE SPECIFICNAME = '" + String.valueOf(specific).replace("'", "''") + "'";
    StringBuffer sql = new StringBuffer(600);

    int version = myDB2Version.getVersion();
    // Up to version 7 the procedure table is joined directly; later versions join SYSROUTINES
    // restricted to ROUTINETYPE 'P'. The left outer join on BTYPE 'K' dependencies yields the
    // package as BNAME, and null when a routine has no such dependency.
    if (version <= 7) {
      sql.append("SELECT ").append("PACKAGENAME ").append("FROM (SELECT ").append("SPECIFICNAME, ").append(
          "BNAME AS PACKAGENAME ").append("FROM SYSIBM.SYSPROCEDURES PP LEFT OUTER JOIN ").append(
          "SYSIBM.SYSDEPENDENCIES PD ON (PD.DSCHEMA = PP.PROCSCHEMA").append(" AND PD.DNAME = PP.SPECIFICNAME").append(
          " AND PD.BTYPE = 'K')) AS TEMP ").append(aFilter);
    } else {
      sql.append("SELECT ").append("PACKAGENAME ").append("FROM (SELECT ").append("SPECIFICNAME, ").append(
          "BNAME AS PACKAGENAME ").append("FROM SYSIBM.SYSROUTINES PP LEFT OUTER JOIN ").append(
          "SYSIBM.SYSDEPENDENCIES PD ON (PD.DSCHEMA = PP.ROUTINESCHEMA").append(" AND PD.DNAME = PP.SPECIFICNAME")
          .append(" AND PD.BTYPE = 'K') WHERE ROUTINETYPE = 'P') AS TEMP ").append(aFilter);
    }

    // stringResultQuery is inherited and gives the single string the query returns.
    String packageName = stringResultQuery(sql.toString());
    return packageName;
  }

  /**
   * Gets the SQL package based on specificname.
   * 
   * @param specific
   *            The specific name.
   * @return The package name for the Routine.
   * @throws SQLException
   */
  @Override
  public String getUDFSQLPackage(String specific) throws SQLException, Exception {
    String aFilter = "WHERE SPECIFICNAME = '" + String.valueOf(specific).replace("'", "''") + "'";
    StringBuffer sql = new StringBuffer(600);

    int version = myDB2Version.getVersion();
    // Same shape as getSQLPackage but for functions: SYSCAT.FUNCTIONS keyed by FUNCSCHEMA up to
    // version 7, otherwise SYSROUTINES rows with ROUTINETYPE 'F'.
    if (version <= 7) {
      sql.append("SELECT ").append("PACKAGENAME ").append("FROM (SELECT ").append("SPECIFICNAME, ").append(
          "BNAME AS PACKAGENAME ").append("FROM SYSCAT.FUNCTIONS PP LEFT OUTER JOIN ").append(
          "SYSIBM.SYSDEPENDENCIES PD ON (PD.DSCHEMA = PP.FUNCSCHEMA").append(" AND PD.DNAME = PP.SPECIFICNAME").append(
          " AND PD.BTYPE = 'K')) AS TEMP ").append(aFilter);
    } else {
      sql.append("SELECT ").append("PACKAGENAME ").append("FROM (SELECT ").append("SPECIFICNAME, ").append(
          "BNAME AS PACKAGENAME ").append("FROM SYSIBM.SYSROUTINES PP LEFT OUTER JOIN ").append(
          "SYSIBM.SYSDEPENDENCIES PD ON (PD.DSCHEMA = PP.ROUTINESCHEMA").append(" AND PD.DNAME = PP.SPECIFICNAME")
          .append(" AND PD.BTYPE = 'K') WHERE ROUTINETYPE = 'F') AS TEMP ").append(aFilter);
    }

    String packageName = stringResultQuery(sql.toString());
    return packageName;
  }

  /**
   * Gets the Routine's SQL language,
   * 
   * @param rtn
   *            The Routine.
   * @param schemaName
   *            The schema name.
   * @param specificName
   *            The specific name.
   * @return The language string.
   * @throws SQLException
   */
  @Override
  public String getLanguage(Routine rtn, String schemaName, String specificName) throws SQLException, Exception {

    PreparedStatement stmt = null;
    String lang = null;

    // A null schema returns null before any query is prepared.
    if (schemaName == null)
      return null;

    try {
      Connection con = myCon;
      String sql = null;

      if (rtn instanceof DB2Procedure)
        sql = "select language from sysibm.sysprocedures where procschema = ? and specificname = ?";
      else if (rtn instanceof DB2Function)
        sql = "select language from sysibm.sysfunctions where schema = ? and specific = ?";
      else if (APIUtil.isOraclePackage(rtn)) {
        // For a package the module's DIALECT is returned in place of a language, and the routine
        // name replaces specificName so it binds to MODULENAME.
        sql = "select DIALECT from SYSCAT.MODULES where MODULESCHEMA = ? and MODULENAME = ?";
        specificName = rtn.getName();
      } else { // should never happen
        assert (false);
      }

      stmt = con.prepareStatement(sql);
      stmt.setString(1, schemaName);
      stmt.setString(2, specificName);
      boolean hasrs = stmt.execute();

      if (hasrs) {
        ResultSet rs = stmt.getResultSet();

        // Only the first row is read; with no match the result is null.
        if (rs.next())
          lang = rs.getString(1);
      }
    } finally {
      if (stmt != null)
        stmt.close();
    }

    return lang;
  }

  /**
   * Gets the database's current schema
   * 
   * @return The current schema name.
   * @throws SQLException
   */
  @Override
  public String getCurrentSchema() throws SQLException {

    // SYSIBM.SYSDUMMY1 has a single row, so the query yields exactly one value.
    String sql = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";
    String schema = stringResultQuery(sql);
    return schema;

  }

  /**
   * Gets the database's schemas
   * 
   * @return A vector of schema names.
   * @throws SQLException
   */
  @Override
  public Vector getSchemas() throws SQLException {

    String sql = "SELECT DISTINCT PROCSCHEMA FROM SYSCAT.PROCEDURES";
    Vector svec = listResultQuery(sql);

    // add UDFs to the schemas
    String sql2 = "SELECT DISTINCT FUNCSCHEMA FROM SYSCAT.FUNCTIONS";
    Vector svec2 = listResultQuery(sql2);
    // Procedure schemas come first, then function schemas; DISTINCT applies to each query
    // separately, so a schema holding both kinds appears twice.
    svec.addAll(svec2);

    return svec;
  }

  /**
   * The UDT methods compare a type's source schema with this value to decide whether the base type
   * is system-defined.
   */
  @Override
  protected String getQualifier() {
    return "SYSIBM";
  }

  /**
   * Sets the current schema.
   * 
   * @param curSchema
   *            The current schema name.
   * @throws SQLException
   */
  @Override
  public void setCurrentSchema(String curSchema) throws SQLException {
    // A null or blank schema leaves the current schema unchanged.
    if (curSchema == null || curSchema.trim().length() <= 0)
      return;

    String sql = null;
    // "USER" in any letter case sets the USER special register rather than a schema literally
    // named USER.
    if (curSchema.equalsIgnoreCase("USER")) {
      sql = "SET CURRENT SCHEMA = USER";
    } else {
      String id = curSchema.trim();
      // Any other value is trimmed and formatted by SQLIdentifier before it is appended.
      sql = "SET CURRENT SCHEMA = " + SQLIdentifier.toSQLFormat(id, myConnectionInfo);
    }

    JdbcUtil.executeUpdateSQL(myCon, sql);
  }

  /**
   * Not Applicable for UNO
   * 
   * @param currentSQLID
   *            The current SQL ID.
   * @throws SQLException
   */
  @Override
  public void setCurrentSQLID(String currentSQLID) throws SQLException {
    // do nothing for UNO
  }

  /**
   * Not Applicable for UNO
   * 
   * @return The current SQL ID.
   * @throws SQLException
   */
  @Override
  public String getCurrentSQLID() throws SQLException {
    // do nothing for UNO
    return null;
  }

  /**
   * Checks to see if the Routine exists in the catalog.
   * 
   * @param rtn
   *            the Routine.
   * @param specificName
   *            The specific Name
   * @return yes if it exists, false if not.
   * @throws SQLException
   */
  @Override
  public boolean existingInServer(Routine rtn, String[] specificName) throws SQLException, Exception {
    boolean result = false;
    // Procedures and functions use the superclass check; a package instead writes its name into
    // specificName[0] and is checked as a module.
    if ((rtn instanceof Procedure) || rtn instanceof Function)
      result = super.existingInServer(rtn, specificName);
    else if (APIUtil.isOraclePackage(rtn)) {
      StringBuffer specificNameBuffer = new StringBuffer();

      specificNameBuffer.append(rtn.getName());
      // The caller's array must have at least one element, because slot 0 receives the package
      // name as an out value.
      specificName[0] = specificNameBuffer.toString();

      return existingInServer(rtn);
    } else
      assert (false);

    return result;
  }

  /**
   * Checks to see if SQL Package exists.
   * 
   * @param rtn
   *            the Routine.
   * @return yes if it exists, false if not.
   * @throws SQLException
   */
  @Override
  public boolean existingInServer(Routine rtn) throws SQLException, Exception {
    boolean result = false;
    if ((rtn instanceof Procedure) || rtn instanceof Function) {
      result = super.existingInServer(rtn);
    } else if (APIUtil.isOraclePackage(rtn)) {
      String moduleName = rtn.getName();
      String schemaName = null;
      // The routine's model schema is used when set; otherwise the connection's current schema is
      // queried.
      Schema schema = rtn.getSchema();

      if (schema != null) {
        schemaName = schema.getName();
      } else {
        schemaName = getCurrentSchema();
      }

      // The constant '1' is just a marker row; only modules whose DIALECT is 'PL/SQL' match, and
      // no row leaves the result false.
      StringBuffer sb = new StringBuffer("select '1' from SYSCAT.MODULES where ");

      sb.append("MODULESCHEMA='").append(String.valueOf(schemaName).replace("'", "''")).append("' AND MODULENAME='")
          .append(String.valueOf(moduleName).replace("'", "''")).append("' AND DIALECT='PL/SQL'");

      String queryResult = stringResultQuery(sb.toString());

      if (queryResult != null && queryResult.equals("1"))
        result = true;
    } else
      assert (false); // should never get here

    return result;
  }

  /**
   * @param r
   *            the routine
   * @return the list of parameter types String Vector
   */
  @Override
  public Vector getSignatureWithoutLengths(Routine r) {

    // no need for UDF, check getSchemaAppendedSignatureWithoutLengths method
    if (APIUtil.isPLSQLRoutine(r) && !(r instanceof LUWModuleObject)
        && !APIUtil.isRoutineOfClass(r, "com.ibm.db.models.oracle.OraclePackageFunction"))
      return APIUtil.getSignatureWithoutLengths(r);
    else {
      // If reading the current schema fails, the stack trace is printed and the empty string is
      // used as the implicit schema.
      String implicitSchema = new String();
      try {
        implicitSchema = getCurrentSchema();
      } catch (Exception e) {
        e.printStackTrace();
      }
      return APIUtil.getSchemaAppendedSignatureWithoutLengths(r, implicitSchema);
    }
  }

  /**
   * Builds Parameter models from catalog rows; returns null when the routine has no specific name,
   * when dbAPI gives no result set, or when any kept row lacks a name or type.
   */
  @Override
  public EList<Parameter> getRoutineParametersFromCatalog(Routine routine) throws SQLException, Exception {
    String schema = null;
    ResultSet result = null;

    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().entering(getClass().getName(), "updateParameterAttributesFromCatalog()",
          new Object[] { routine });

    // The routine's schema is used if set, otherwise the current schema; it also serves below to
    // decide whether a UDT needs its own schema.
    if (routine.getSchema() != null) {
      schema = routine.getSchema().getName();
    } else {
      schema = getCurrentSchema();
    }

    // if there isn't a specfic name available, at this point that means the UDF
    // being copied is not in the server.
    // we should not try to update its parameter info from catalog.
    String specificName = getSpecificName(routine, schema);
    // A missing specific name means the routine is not in the server, so null is returned without
    // querying parameters.
    if (specificName == null || specificName.equals(""))
      return null;

    DBAPIResult dbResult = dbAPI.getRoutineParameterInfo(schema, routine.getName(), specificName);

    result = (ResultSet) dbResult.getResult();

    if (result == null)
      return null;

    // This local shadows the inherited version and is fetched from connection info; TYPEMODULENAME
    // is read only at 9.7 or later.
    DB2Version myDB2Version = DB2Version.getSharedInstance(myConnectionInfo);

    BasicEList list = new BasicEList();

    try {
    while (result.next()) {
      Parameter param = null;

      // 0 is for all return types for functions
      String parameterName = result.getString("PARMNAME");
      String rowType = result.getString("ROWTYPE");
      int ordinal = result.getInt("ORDINAL");
      String typeSchema = result.getString("TYPESCHEMA");
      String typeModuleName = null;
      if (myDB2Version.isAtLeast(9, 7))
        typeModuleName = result.getString("TYPEMODULENAME");
      String typeName = result.getString("TYPENAME");
      int length = result.getInt("LENGTH");
      int scale = result.getInt("SCALE");
      int codepage = result.getInt("CODEPAGE");

      // ordinal==0 means this is a return type, the info is already being
      // populated from query source
      if ((ordinal != 0) || !(routine instanceof Function))
      {
        // Function rows with ordinal 0 describe the return type and are skipped, leaving param
        // null. A kept row with a null name or type makes the whole method return null, discarding
        // parameters already collected.
        if (parameterName != null && typeName != null) {
          typeName = typeName.trim();
          parameterName = parameterName.trim();
        } else
          return null;

        param = SQLRoutinesFactory.eINSTANCE.createParameter();

        // An unnamed parameter takes its ordinal, so ordinal 3 becomes Param3.
        if (parameterName.length() == 0)
          parameterName = new StringBuilder("Param").append(ordinal).toString();
        param.setName(parameterName);

        // P, O and B map to IN, OUT and INOUT; any other row type leaves the mode unset.
        if (rowType.equals("P"))
          param.setMode(ParameterMode.IN_LITERAL);
        else if (rowType.equals("O"))
          param.setMode(ParameterMode.OUT_LITERAL);
        else if (rowType.equals("B"))
          param.setMode(ParameterMode.INOUT_LITERAL);

        // The type is created as FOR BIT DATA only when the type name allows it and the codepage
        // is 0.
        DataType dt = null;

        // create Parameter's dataType instance from typeName
        // it seems to me that PredefinedDataType and
        // distinctUserDefinedType are the only java objects that
        // createDataType can return.
        if (ParameterUtil.appendForBitData(typeName) && codepage == 0)
          dt = ModelFactory.getInstance().createDataType(myConnectionInfo.getDatabaseDefinition(), typeName, true);
        else
          dt = ModelFactory.getInstance().createDataType(myConnectionInfo.getDatabaseDefinition(), typeName, false);

        // update parameter's dataType attributes.
        if (dt instanceof PredefinedDataType) {

          // here we provide a default value to precision just in case
          int precision = 0;
          // Precision stays 0 unless the type supports it; time types take it from scale, DECFLOAT
          // of length 8 gets 16 and any other DECFLOAT length gets 34, and the rest use length, so
          // DECIMAL with length 10 gets precision 10.
          if (ParameterUtil.isPrecisionSupported(myConnectionInfo.getDatabaseDefinition(), dt)) {
            if (dt instanceof TimeDataType) {
              precision = scale;
            } else if (typeName.equals("DECFLOAT")) {
              if (length == 8) {
                precision = 16;
              } else // 16
              {
                precision = 34;
              }
            } else {
              precision = length;
            }
          }

          // setParameterAttributes is inherited and applies length, scale and precision to the
          // predefined type.
          setParameterAttributes(dt, length, scale, precision);

        } else if (dt instanceof DistinctUserDefinedType) {
          if (typeSchema != null)
            typeSchema = typeSchema.trim();

          // update distinct user defined type's attributes
          dt = updateDistinctUDTBaseTypeorArrayType(dt, typeSchema, typeModuleName);

          // The UDT gets its own schema object only when the catalog schema is non-empty and
          // differs, ignoring case, from the routine's schema.
          if (typeSchema != null && (typeSchema.length() > 0) && !schema.equalsIgnoreCase(typeSchema)) {
            Schema udtSchema = SQLSchemaFactoryImpl.eINSTANCE.createSchema();
            udtSchema.setName(typeSchema);
            ((UserDefinedType) dt).setSchema(udtSchema);
          }
        }

        // When no data type could be created the parameter is still added, just without a type.
        if (dt != null)
          param.setDataType(dt);
      }

      if (param != null)
        list.add(param);
    }

    } finally {
      // Closing in finally also covers the early null return for a row missing its name or type.
      result.close();
    }

    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "updateParameterAttributesFromCatalog()");

    return list;
  }

  /**
   * Delegates with a null package name.
   */
  @Override
  @Deprecated
  public void updateDistinctUDTBaseType(DataType dt, String udtSchemaName) throws SQLException, Exception {
    updateDistinctUDTBaseType(dt, udtSchemaName, null);
  }

  @Deprecated
  public void updateDistinctUDTBaseType(DataType dt, String udtSchemaName, String pkgName) throws SQLException,
      Exception {
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().entering(getClass().getName(), "updateDistinctUDTBaseType()",
          new Object[] { dt, udtSchemaName });

    // Null type or schema leaves the type unchanged.
    if (dt == null || udtSchemaName == null)
      return;

    String distinctUDTBaseTypeSchema = getQualifier();

    ResultSet rs = null;
    try {
      DBAPIResult result = dbAPI.getDistinctUDTBaseTypeInfo(udtSchemaName, pkgName, dt.getName());

      rs = (ResultSet) result.getResult();

      if (rs == null)
        return;

      // Only the first row is used; no row leaves the type unchanged.
      if (rs.next()) {
        String sourceSchema = (rs.getString("SOURCESCHEMA")).trim();
        String sourceName = (rs.getString("SOURCENAME")).trim();
        int length = rs.getInt("LENGTH");
        int scale = rs.getInt("SCALE");
        int codepage = rs.getInt("CODEPAGE");
        String metatype = rs.getString("METATYPE");

        DatabaseDefinition dbDef = myConnectionInfo.getDatabaseDefinition();

        //only if UDT is system defined
        if (distinctUDTBaseTypeSchema.equalsIgnoreCase(sourceSchema)) {
          // A base type is built only when its source schema equals getQualifier(); any other
          // source gives the UDT a character string representation instead.
          DataType baseDataType = null;
          // create a new data type instance from source name
          if (ParameterUtil.appendForBitData(sourceName) && codepage == 0)
            baseDataType = ModelFactory.getInstance().createDataType(dbDef, sourceName, true);
          else
            baseDataType = ModelFactory.getInstance().createDataType(dbDef, sourceName, false);

          // update type's attributes
          if (baseDataType instanceof PredefinedDataType) {
            // Precision is the catalog length when the type supports precision, otherwise 0.
            int precision = 0;
            if (ParameterUtil.isPrecisionSupported(dbDef, baseDataType)) {
              precision = length;
            }

            setParameterAttributes(baseDataType, length, scale, precision);
          }

          // Metatype T sets the base type directly as the representation; A wraps it as the
          // element type of a new array type.
          if (metatype.equalsIgnoreCase("T")) {
            ((DistinctUserDefinedType) dt).setPredefinedRepresentation((PredefinedDataType) baseDataType);
          } else if (metatype.equalsIgnoreCase("A")) {
            LUWArrayDataType arrayType = LUWFactory.eINSTANCE.createLUWArrayDataType();
            DataModelElementFactory factory = dbDef.getDataModelElementFactory();
            ElementType elementType = (ElementType) factory
                .create(SQLDataTypesPackage.eINSTANCE.getElementType());
            elementType.setDataType(baseDataType);
            arrayType.setElementType(elementType);
            ((DistinctUserDefinedType) dt).setPredefinedRepresentation((PredefinedDataType) arrayType);
            System.out.print("test array");

          }

        } else
          ((DistinctUserDefinedType) dt).setPredefinedRepresentation(SQLDataTypesFactoryImpl.eINSTANCE
              .createCharacterStringDataType());

      }
    } finally {
      // A failure while closing is printed, not thrown, so it cannot hide an exception from the
      // try block.
      if (rs != null) {
        try {
          rs.close();
        } catch (SQLException e) {
          e.printStackTrace();
        }
      }
    }

    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "updateDistinctUDTBaseType()");

    return;
  }

  /**
   * Delegates with a null package name.
   */
  @Deprecated
  public DataType updateDistinctUDTBaseTypeorArrayType(DataType dt, String udtSchemaName) throws SQLException,
      Exception {
    return updateDistinctUDTBaseTypeorArrayType(dt, udtSchemaName, null);
  }

  public DataType updateDistinctUDTBaseTypeorArrayType(DataType dt, String udtSchemaName, String udtPkgName)
      throws SQLException, Exception {
    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().entering(getClass().getName(), "updateDistinctUDTBaseType()",
          new Object[] { dt, udtSchemaName });

    // The input is returned unchanged unless the catalog marks the type as an array.
    DataType outputDT = dt;

    // Null inputs and a missing result set return null, while a query that finds no row returns
    // the input type.
    if (dt == null || udtSchemaName == null)
      return null;

    String distinctUDTBaseTypeSchema = getQualifier();

    ResultSet rs = null;
    try {
      DBAPIResult result = dbAPI.getDistinctUDTBaseTypeInfo(udtSchemaName, udtPkgName, dt.getName());

      rs = (ResultSet) result.getResult();
      if (rs == null)
        return null;

      if (rs.next()) {
        String sourceSchema = (rs.getString("SOURCESCHEMA")).trim();
        String sourceName = (rs.getString("SOURCENAME")).trim();
        int length = rs.getInt("LENGTH");
        int scale = rs.getInt("SCALE");
        int codepage = rs.getInt("CODEPAGE");
        String metatype = rs.getString("METATYPE");

        DatabaseDefinition dbDef = myConnectionInfo.getDatabaseDefinition();

        // case one: system defined
        if (distinctUDTBaseTypeSchema.equalsIgnoreCase(sourceSchema)) {
          DataType baseDataType = null;
          // As in the parameter lookup, a zero codepage on a bit-data-capable source type creates
          // the FOR BIT DATA variant.
          if (ParameterUtil.appendForBitData(sourceName) && codepage == 0)
            baseDataType = ModelFactory.getInstance().createDataType(dbDef, sourceName, true);
          else
            baseDataType = ModelFactory.getInstance().createDataType(dbDef, sourceName, false);

          if (baseDataType instanceof PredefinedDataType) {
            int precision = 0;
            if (ParameterUtil.isPrecisionSupported(dbDef, baseDataType)) {
              precision = length;
            }

            setParameterAttributes(baseDataType, length, scale, precision);
          }

          // For T the representation is set on dt and dt is returned; for A or L a new array type
          // named after dt is returned instead, with dt left as it was.
          if (metatype.equalsIgnoreCase("T")) {
            ((DistinctUserDefinedType) dt).setPredefinedRepresentation((PredefinedDataType) baseDataType);
          } else if (metatype.equalsIgnoreCase("A") || metatype.equalsIgnoreCase("L")) {

            LUWArrayDataType arrayType = LUWFactory.eINSTANCE.createLUWArrayDataType();
            DataModelElementFactory factory = dbDef.getDataModelElementFactory();
            ElementType elementType = (ElementType) factory
                .create(SQLDataTypesPackage.eINSTANCE.getElementType());
            elementType.setDataType(baseDataType);
            arrayType.setElementType(elementType);
            arrayType.setName(dt.getName());

            outputDT = arrayType;
          }
        } else
          ((DistinctUserDefinedType) dt).setPredefinedRepresentation(SQLDataTypesFactoryImpl.eINSTANCE
              .createCharacterStringDataType());

      }
    } finally {
      // Close errors are printed so they do not replace an exception raised while reading the row.
      if (rs != null) {
        try {
          rs.close();
        } catch (SQLException e) {
          e.printStackTrace();
        }
      }
    }

    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
      DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "updateDistinctUDTBaseType()");

    // Callers must use this return value, since it can be a new array type rather than the dt
    // passed in.
    return outputDT;
  }
}
