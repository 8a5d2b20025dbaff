/*
 * Lazily reads a DB2 for z/OS stored procedure's catalog description over JDBC and fills in the
 * EMF procedure model that this class extends. Each public getter checks a flag and, on first use,
 * runs a loader that queries SYSIBM catalog tables for the scalar attributes, parameters, source
 * text, Java options or extended options. Each loader turns off EMF notification delivery while it
 * works and then restores it. The extended options and the DB2 package name are built from the
 * scalar fields, so load must run before them, and refresh resets the flags so the next access
 * queries again. Static helpers find or create schemas, tables, routines and user-defined types by
 * name, and load parameters using the connection and database definition stored by the most recent
 * constructor call.
 */
package com.ibm.datatools.db2.routines.deploy.java.filesystem;

import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.db2.catalog.JavaProcedureInfo;
import com.ibm.datatools.db2.routines.deploy.filesystem.ConnectionInfoDeploy;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDistinctUserDefinedType;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogParameter;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.impl.DB2ProcedureImpl;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Adds catalog loading to the DB2 procedure model. Only name, specific name and schema need to be
 * set before the first getter runs, because every query is keyed on them.
 */
public class ZSeriesCatalogProcedureDeploy extends DB2ProcedureImpl implements ICatalogObject{
    /**
     * Selects procedure rows (ROUTINETYPE 'P') from SYSROUTINES, left-joined to SYSROUTINES_OPTS
     * by schema and name and to SYSJAVAOPTS by jar schema and jar id. Because the joins are outer
     * joins, a procedure without build or Java options still returns a row, with nulls in those
     * columns. The derived table TEMP lets load append a WHERE clause on the aliased outer
     * columns. PARM_COUNT is reported as the catalog parameter count plus RESULT_COLS.
     */
    private static final String query_v7p = "SELECT PROCSCHEMA, "
            + " PROCNAME, SPECIFICNAME, DEFINER, PARM_COUNT, "
            + "DETERMINISTIC, FENCED, LANGUAGE, IMPLEMENTATION, CLASS, "
            + "JAR_SCHEMA, JAR_ID, PARAMETER_STYLE, SQL_DATA_ACCESS, "
            + "PROGRAM_TYPE, RESULT_SETS, REMARKS, COLLID, "
            + "WLM_ENVIRONMENT, ASUTIME, STAYRESIDENT, "
            + "COMMIT_ON_RETURN, EXTERNAL_SECURITY, "
            + "BUILDSCHEMA, BUILDNAME, BUILDOWNER, "
            + "PRECOMPILE_OPTS, COMPILE_OPTS, JCOMPILE_OPTS, "
            + "PRELINK_OPTS, LINK_OPTS, BIND_OPTS, "
            + "RUN_OPTS, JBUILDSCHEMA, JBUILDNAME, "
            + "JBUILDOWNER, JBIND_OPTS FROM "
            + "(SELECT PP.SCHEMA AS PROCSCHEMA, "
            + "PP.NAME AS PROCNAME, SPECIFICNAME, PP.CREATEDBY AS DEFINER, "
            + "PARM_COUNT + RESULT_COLS AS PARM_COUNT, DETERMINISTIC, FENCED, "
            + "LANGUAGE, EXTERNAL_NAME AS IMPLEMENTATION, CLASS, "
            + "PP.RUNOPTS AS RUN_OPTS, PP.JARSCHEMA AS JAR_SCHEMA, PP.JAR_ID, "
            + "PARAMETER_STYLE, SQL_DATA_ACCESS, "
            + "PROGRAM_TYPE, RESULT_SETS, REMARKS, "
            + "PP.COLLID AS COLLID, WLM_ENVIRONMENT, ASUTIME, STAYRESIDENT, "
            + "COMMIT_ON_RETURN, EXTERNAL_SECURITY, "
            + "OPTS.BUILDSCHEMA, OPTS.BUILDNAME, OPTS.BUILDOWNER, "
            + "PRECOMPILE_OPTS, COMPILE_OPTS, HPJCOMPILE_OPTS AS JCOMPILE_OPTS, "
            + "PRELINK_OPTS, LINK_OPTS, OPTS.BIND_OPTS, "
            + "JJ.BUILDSCHEMA AS JBUILDSCHEMA, "
            + "JJ.BUILDNAME AS JBUILDNAME, JJ.BUILDOWNER AS JBUILDOWNER, "
            + "JJ.BIND_OPTS AS JBIND_OPTS "
            + "FROM SYSIBM.SYSROUTINES PP "
            + "LEFT OUTER JOIN SYSIBM.SYSROUTINES_OPTS OPTS "
            + "ON ( PP.SCHEMA = OPTS.SCHEMA AND PP.NAME = ROUTINENAME) "
            + "LEFT OUTER JOIN SYSIBM.SYSJAVAOPTS JJ "
            + "ON (PP.JARSCHEMA = JJ.JARSCHEMA AND PP.JAR_ID = JJ.JAR_ID) "
            + "WHERE ROUTINETYPE = 'P') AS TEMP";
    /**
     * Kept per instance, unlike the two static fields below; getJavaProcedureInfo passes it to the
     * Java routine extracter.
     */
    private ConnectionInfo conInfo;
    /**
     * These fields are static, so every new instance overwrites them for all instances.
     * loadParameters and getRountine use whichever database definition and connection were set
     * last.
     */
    private static DatabaseDefinition databaseDefinitionDeploy;
    private static Connection connection;
    
    /**
     * conInfo must not be null, since its database definition is read right away. The connection
     * passed in is stored only in the static field used by getRountine; load and the other
     * instance loaders take their connection from the schema's database instead.
     */
    public ZSeriesCatalogProcedureDeploy(ConnectionInfo conInfo, Connection con){
        this.conInfo = conInfo;
        connection= con;
        
        databaseDefinitionDeploy = conInfo.getDatabaseDefinition();
    }        

    /**
     * The parameter, dependency and extended options lists are cleared here. The source, Java
     * options and scalar fields are simply read again on next access. The extended options and
     * db2Package are also rebuilt on next access.
     */
    public void refresh() {
        // Clearing this flag alone is enough for the scalar attributes, because the next getter
        // runs load again and overwrites each field.
        loaded = false; 
        // Each list is cleared before its flag is reset, so the next load appends to an empty list
        // rather than duplicating the entries already there.
        if (parameterLoaded) {                      
            parameters.clear();                 
            parameterLoaded = false;        
        }        
        if (dependencyLoaded) {                      
            dependencies.clear();                 
            dependencyLoaded = false;        
        }                
        sourceLoaded = false;
        javaProcedureLoaded = false;
        if (extendedOptionsLoaded) {
            // Calls the inherited getter, because this class's getExtendedOptions would first run
            // loadExtendedOptions and add another entry.
            super.getExtendedOptions().clear();
            extendedOptionsLoaded = false;
        }
        // Nulling the cached name makes getDb2Package recompute it from the language and extracter
        // on next use.
        db2PackageLoaded = false;
        db2Package = null;
        // Called last, once every flag and cached value has been reset.
        RefreshManager.getInstance().referesh(this);
    }
    
    public boolean isSystemObject() {
        return false;
    }    
     
    /**
     * Goes through the schema's database, which must be a ZSeriesCatalogDatabaseDeploy or the cast
     * throws ClassCastException. The static connection field is not consulted here.
     */
    public Connection getConnection() {
        Database database = getCatalogDatabase();
        return ((ZSeriesCatalogDatabaseDeploy)database).getConnection();
    }

    /**
     * Needs a schema with a database attached; every catalog query in this class reaches its
     * connection through this chain.
     */
    public Database getCatalogDatabase() {
        return getSchema().getDatabase();
    }

    /**
     * Because load sets its flag before querying, a failed query leaves the defaults in place, and
     * getters do not retry until refresh is called.
     */
    public String getLanguage() {
        if (!loaded) load();

        return language;
    }

    public boolean isDeterministic() {
        if (!loaded) load();
        
        return deterministic;
    }            

    public String getParameterStyle() {
        if (!loaded) load();

        return parameterStyle;
    }

    public String getFenced() {
        if (!loaded) load();

        return fenced;
    }
    
    public int getMaxResultSets() {
        if (!loaded) load();
        return maxResultSets;
    }
        
    /**
     * load runs first so that loadSource can choose between Java and SQL source by language.
     */
    public Source getSource() { 
        if (!loaded) load();
        loadSource();
        return super.getSource();
    }     
    
    public String getExternalName() {
        if (!loaded) load();
        return externalName;
    }         
    
    public DataAccess getSqlDataAccess() {
        if (!loaded) load();
        return sqlDataAccess;
    }

    /**
     * loadParameters fills the inherited list directly. If that fails, parameterLoaded stays
     * false, so the next call tries again.
     */
    public EList getParameters() {
         if (!parameterLoaded) loadParameters();            
         return parameters;
    }
    
    /**
     * loadDependencies sets its flag even when loading fails, and the static loader adds nothing,
     * so this list stays empty until something else fills it.
     */
    public EList getDependencies() {
        if (!dependencyLoaded) loadDependencies();            
         return dependencies;
   }
    /**
     * Reads the inherited field directly; loadJavaProcedure sets it only for JAVA-language
     * procedures, so for other languages it keeps whatever the model already held.
     */
    public DB2JavaOptions getJavaOptions() {
        if (!javaProcedureLoaded) loadJavaProcedure();
        return super.javaOptions;
    }
    
    /**
     * Returns null for non-Java procedures, the extracter's package name for Java ones, or an
     * empty string when no extracter could be created.
     */
    private String getJavaSPDb2Package(){
        String javaSPDb2Package = null;
        if ("JAVA".equals(getLanguage())) {                        
            JavaProcedureInfo javaProcedureInfo = getJavaProcedureInfo();                        
            if (javaProcedureInfo != null) {
                javaSPDb2Package = javaProcedureInfo.getDB2Package();
            } else {
                javaSPDb2Package = ""; 
            }      
        }
       
        return javaSPDb2Package;
    }
 
    /**
     * Computed once per refresh. For JAVA the name comes from the Java routine extracter, or is an
     * empty string if none could be built. For SQL with non-empty bind options, a non-empty
     * externalName becomes the package name. In every other case db2Package is left as it was,
     * which is null after construction or refresh.
     */
    public String getDb2Package() {
        if (!db2PackageLoaded) {
            if ("JAVA".equals(getLanguage())) {                        
                JavaProcedureInfo javaProcedureInfo = getJavaProcedureInfo();                        
                if (javaProcedureInfo != null) {
                    db2Package = javaProcedureInfo.getDB2Package();
                } else {
                    db2Package = ""; 
                }      
            }
            else if ("SQL".equals(getLanguage()) && (bindOpts != null && bindOpts.length() > 0)) {
                
                String tempString1, tempString2;
                
                List list = Utility.get390Options(bindOpts);
               
               for ( int oc = 0 ; oc < list.size() ; oc ++ ){

                   String[] opts = (String[]) list.get(oc);
                   // Parsed options that have only a name and no value are skipped.
                   if (opts.length > 1){
                       
                       String optname = opts[0];
                       String optval  = opts[1];
                       
                       if ("PACKAGE".equalsIgnoreCase(optname)) {
                           tempString1 = optval.replace('(',' ');
                           tempString2 = tempString1.replace(')',' ');
                           tempString2.trim();
                           
                           break;
                       }
                   }
               }
                // An empty or null externalName leaves db2Package unchanged.
                if (externalName != null && externalName.length() > 0){
                    db2Package = externalName; 
                }
               
            }
            // The flag is set even when no branch assigned a value, so a procedure in another
            // language reports the same result until refresh.
            db2PackageLoaded = true;
        }
        return db2Package; 
    }
 
    /**
     * EMF reflection can test a feature without calling its getter. Each ID listed below is paired
     * with the getter that lazily loads that feature, so super.eIsSet sees the loaded value. IDs
     * not listed reach super.eIsSet with whatever value is currently held, and nothing is loaded
     * for them.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        int id = eDerivedStructuralFeatureID(eFeature);
        // make sure the lazily loaded feature is loaded before it is checked
        if (id == 9) { 
            getLanguage();
        }else if (id == 21) { 
            getMaxResultSets();
        }else if (id == 19) {            
            getSource();
        }else if (id == 10) {
            getParameterStyle();
        }else if (id == 11) {
            isDeterministic();
        }else if (id == 18) {
            getParameters();
        }else if (id == 12) {            
            getSqlDataAccess();
        }else if (id == 24) {            
            getFenced();
        }else if (id == 2) {                       
            getDependencies();       
        }else if (id == 44) {            
            getJavaOptions();                       
        }
        return super.eIsSet(eFeature);
    }
    
    /**
     * load appends a WHERE clause to this text, so an override must expose PROCSCHEMA, PROCNAME
     * and SPECIFICNAME as outer columns and must not contain a WHERE of its own.
     */
    protected String getProcedureQuery() {
                return query_v7p;
        }

    /**
     * loaded is set before querying so that getters called from inside loadFromResultSet, such as
     * getLanguage, return the fields just assigned instead of entering load again.
     */
    private synchronized void load() {
        if (loaded) return;
        loaded = true;      
        
        // disable the delivery of EMF notifications do to events caused by our own loading
        boolean deliver = eDeliver();
        // The saved setting is restored after the catch block, so delivery comes back on whether
        // the query succeeds or throws an Exception.
        eSetDeliver(false);        
               
        // work with JDBC        
   	Connection connection = getConnection();
        
        try {        	
            // The three placeholders are bound in order to the schema name, procedure name and
            // specific name.
            String query = 
                getProcedureQuery() + " WHERE PROCSCHEMA=?" +
                " AND PROCNAME =?" +
                " AND SPECIFICNAME=?";

            PreparedStatement s = connection.prepareStatement(query);
            try {
            s.setString(1, getSchema().getName());
            s.setString(2, getName());
            s.setString(3, getSpecificName());

            ResultSet r = s.executeQuery();
                              
            // Each row overwrites the same fields, so if several rows match, the last one wins. If
            // no row matches, the defaults stay.
            while (r.next()) {
                loadFromResultSet(r);            
            }

            r.close();
            s.close();
        
            } finally {
                s.close();
            }
        } catch (Exception e) {
            // The error is printed and swallowed; loaded is already true, so the missing values
            // are not fetched again until refresh.
            System.out.println(e.toString());
        }

        eSetDeliver(deliver);
    }
    
    /**
     * Turns the catalog's one-letter codes into model values. A null LANGUAGE, DETERMINISTIC,
     * PARAMETER_STYLE, FENCED or SQL_DATA_ACCESS throws NullPointerException, which load catches.
     */
    protected void loadFromResultSet(ResultSet r) throws SQLException {    
        // Set first because the branch below and updateImplicitSchemaFlag both read it back
        // through getLanguage.
        String language = r.getString("LANGUAGE").trim(); 
        setLanguage(language);      
        
        
        
        // Only "Y" gives true; any other value, such as "N", gives false.
        String deterministic = r.getString("DETERMINISTIC").trim();
        if (deterministic.equals("Y")) {
            setDeterministic(true);  
        }
        else {
            setDeterministic(false);
        }

        // Compared without trimming. For example, "J" maps to JAVA, while a code outside the four
        // listed leaves the previous parameter style in place.
        String paramStyle = r.getString("PARAMETER_STYLE");
        if (paramStyle.equals("D")) {
            setParameterStyle("DB2SQL");
        }
        else if (paramStyle.equals("G")) {
            setParameterStyle("GENERAL");
        }
        else if (paramStyle.equals("N")) {
            setParameterStyle("GENERAL CALL WITH NULLS");
        }
        else if (paramStyle.equals("J")) {
            setParameterStyle("JAVA");
        }
        
        // Assigned straight to the field rather than through a setter; any value other than "Y"
        // gives "NOT FENCED".
        String fenced = r.getString("FENCED");
    
        if (fenced.equals("Y")){
            this.fenced = "FENCED";
        }else {
            this.fenced = "NOT FENCED";
        }
        setMaxResultSets(r.getInt("RESULT_SETS"));
        // A code outside C, R, M and N leaves the previous data access value unchanged.
        String dataAccess = r.getString("SQL_DATA_ACCESS").trim();        
        if (dataAccess.equals("C")) {
            setSqlDataAccess(DataAccess.CONTAINS_SQL_LITERAL);
        }
        else if (dataAccess.equals("R")) {
            setSqlDataAccess(DataAccess.READS_SQL_DATA_LITERAL);
        }
        else if (dataAccess.equals("M")) {
            setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
        }
        else if (dataAccess.equals("N")) {
            setSqlDataAccess(DataAccess.NO_SQL_LITERAL);
        }
        // These five values apply to every language and are copied into the extended options by
        // loadExtendedOptions.
        asuTimeLimit = r.getInt("ASUTIME");
        wlm = r.getString("WLM_ENVIRONMENT");
        colid = r.getString("COLLID");
        stayResident = "Y".equals(r.getString("STAYRESIDENT"));
        commitOnReturn = "Y".equals(r.getString("COMMIT_ON_RETURN"));
        
        // JAVA procedures read the J-prefixed columns from the SYSJAVAOPTS join, where
        // JCOMPILE_OPTS is the alias of HPJCOMPILE_OPTS. Other languages read SYSROUTINES_OPTS and
        // RUN_OPTS. compileOpts is shared by both branches, and the fields of the branch not taken
        // keep their earlier values.
        if ("JAVA".equals(getLanguage())){
        jBuildName = r.getString("JBUILDNAME");
        jBuildSchema = r.getString("JBUILDSCHEMA");
        jBuildOwner = r.getString("JBUILDOWNER");
        compileOpts = r.getString("JCOMPILE_OPTS");
        jBindOpts = r.getString("JBIND_OPTS");
        } else {
          buildName = r.getString("BUILDNAME");  
          buildSchema = r.getString("BUILDSCHEMA");
          buildOwner = r.getString("BUILDOWNER");
          bindOpts = r.getString("BIND_OPTS");
          preCompileOpts = r.getString("PRECOMPILE_OPTS");
          compileOpts = r.getString("COMPILE_OPTS");
          prelinkOpts = r.getString("PRELINK_OPTS");
          linkOpts = r.getString("LINK_OPTS");
          runOpts = r.getString("RUN_OPTS");
                 
        }
        // updateImplicitSchemaFlag must stay after every field assignment. For SQL procedures it
        // calls getSource, which can run loadSource and loadExtendedOptions, and those build the
        // extended options from these fields.
        this.setDescription(r.getString("REMARKS"));
        updateImplicitSchemaFlag();
    }
  
    /**
     * Passes the inherited list to the static loader so that this class's getParameters is not
     * re-entered. parameterLoaded is set only after the loader returns without an exception.
     */
    private synchronized void loadParameters() {
        if (parameterLoaded) return;
    
        // disable the delivery of EMF notifications do to events caused by our own loading
        boolean deliver = eDeliver();
        eSetDeliver(false);
                 
        // add to EMF parameters list        

        try {
            loadParameters(getConnection(), (EList) super.getParameters(), this);
            parameterLoaded = true;
        }
        catch (Exception e) {
            System.out.println(e.toString());
        }
        
        eSetDeliver(deliver);
    }
    
    /**
     * The flag is set after the try block, so a failure is not retried.
     */
    private synchronized void loadDependencies() {
        if (dependencyLoaded) return;
       
        // disable the delivery of EMF notifications do to events caused by our own loading
        boolean deliver = eDeliver();
        eSetDeliver(false);
              
        try {
            loadDependencies(getConnection(), (EList) super.getDependencies(), this);
        }
        catch (Exception e) {
        }
    
        dependencyLoaded = true;
        
        eSetDeliver(deliver);
    }
    
    /**
     * Builds one ZSeriesCatalogParameter per SYSPARMS row for the routine's schema and specific
     * name, in ORDINAL order. On a Function, rows of type R and C become the return cast and
     * return scalar instead of list entries. On any other routine those rows are added to the list
     * with no mode set. Type lookups use the static database definition, so a constructor must
     * have run before this is called.
     */
    public static void loadParameters(Connection connection, EList parameterList, Routine routine) throws SQLException {
        //use the source routine's schema and specific name's parameters ordinal number
        routine.getSchema().getDatabase();                

        String query =
        "SELECT PARMNAME,ROWTYPE,LOCATOR,SCALE,LENGTH,SUBTYPE,TYPESCHEMA,TYPENAME" + 
            " FROM SYSIBM.SYSPARMS" +
            " WHERE SCHEMA=?" +
            " AND SPECIFICNAME=?" +
            " ORDER BY ORDINAL";                

        PreparedStatement s = connection.prepareStatement(query);
        s.setString(1, routine.getSchema().getName());
        s.setString(2, routine.getSpecificName());

        ResultSet r = s.executeQuery();
        
        try {                        
            
        while (r.next()) {        	
            boolean isReturnScalar=false;
            boolean isReturnCast=false;
            ZSeriesCatalogParameter parameter = new ZSeriesCatalogParameter();
            String name = r.getString("PARMNAME");
            parameter.setName(name);
            
            // P, O and B map to IN, OUT and INOUT; for R and C only the return flags may change.
            String rowtype = r.getString("ROWTYPE").trim();
            if (rowtype.equals("P")) {
                parameter.setMode(ParameterMode.IN_LITERAL);
            }
            else if (rowtype.equals("O")) {
                parameter.setMode(ParameterMode.OUT_LITERAL);
            }
            else if (rowtype.equals("B")) {
                parameter.setMode(ParameterMode.INOUT_LITERAL);
            }
            else if (rowtype.equals("R")) {
                // Is this for function
                if (routine instanceof org.eclipse.datatools.modelbase.sql.routines.Function){
                    //would set return cast
                    isReturnCast=true;
                }
            }else if (rowtype.equals("C")){
                if (routine instanceof org.eclipse.datatools.modelbase.sql.routines.Function){
                    //would set return scalar
                    isReturnScalar=true;
                }
            }
          
            // Only "Y" marks a locator; a null LOCATOR throws and empties the list through the
            // catch block below.
            String locator = r.getString("LOCATOR");
            if (locator.equals("Y")) {
                parameter.setLocator(true);
            }
            else { 
                parameter.setLocator(false);
            }
            
            
            String typeName = r.getString("TYPENAME").trim();
                        
            // The length check picks the type name: a LENGTH of 4 gives "REAL", and any other
            // value, such as 8, gives "DOUBLE".
            if ( typeName.equalsIgnoreCase("FLOAT")){
                int length = r.getInt("LENGTH");
                
                // a FLOAT of length 4 is single precision
                if ( length == 4){
                    typeName = "REAL"; 
                }else {
                    typeName = "DOUBLE";
                }
            }                        

            // A null result means the name is not a predefined type, and the parameter is then
            // given a user-defined type found through TYPESCHEMA.
            PredefinedDataTypeDefinition typeDefinition = databaseDefinitionDeploy.getPredefinedDataTypeDefinition(typeName);

            if (typeDefinition != null) {							

                // When SUBTYPE is "B", a definition whose primitive type value is 0 is replaced by
                // CHAR () FOR BIT DATA, and one whose value is 1 is replaced by VARCHAR () FOR BIT
                // DATA; the data type is then built from the replacement.
                if( typeDefinition.getPrimitiveType().getValue() == 0) {
                    String forBitData = r.getString("SUBTYPE");
                    
                    if ( forBitData.equals("B")){
                        typeDefinition = databaseDefinitionDeploy.getPredefinedDataTypeDefinition("CHAR () FOR BIT DATA"); 
                    }
                }else if (typeDefinition.getPrimitiveType().getValue() == 1) {
                    String forBitData = r.getString("SUBTYPE");
                    
                    if ( forBitData.equals("B")){
                        typeDefinition = databaseDefinitionDeploy.getPredefinedDataTypeDefinition("VARCHAR () FOR BIT DATA"); 
                    }
                }
                
                // The type's attributes are set by feature name through EMF reflection, so each
                // name must match a feature of the type's EClass.
                PredefinedDataType type = databaseDefinitionDeploy.getPredefinedDataType(typeDefinition);

                
                // LENGTH is stored as length when the type supports it, and otherwise as
                // precision. For example, a type that supports precision and scale, with LENGTH 9
                // and SCALE 2, gets precision 9 and scale 2.
                if (typeDefinition.isLengthSupported()) {
                    int length = r.getInt("LENGTH");
                    EStructuralFeature feature = type.eClass().getEStructuralFeature("length");	
                    type.eSet(feature, new Integer(length));
                }
                else if (typeDefinition.isPrecisionSupported()) {
                    int length = r.getInt("LENGTH");
                    EStructuralFeature feature = type.eClass().getEStructuralFeature("precision");	
                    type.eSet(feature, new Integer(length));
                }

                if (typeDefinition.isScaleSupported()) {
                    int length = r.getInt("SCALE");
                    EStructuralFeature feature = type.eClass().getEStructuralFeature("scale");	
                    type.eSet(feature, new Integer(length));
                }

                parameter.setContainedType(type);                        	  
            }
            else {	 
                // getUserDefinedType returns an existing type of that name from the schema or
                // creates a distinct type.
                String typeSchemaName = r.getString("TYPESCHEMA").trim();
                parameter.setReferencedType(ZSeriesCatalogProcedureDeploy.getUserDefinedType(routine, typeSchemaName, typeName));				
            }

            // Return scalar is checked before return cast; only rows that are neither go into
            // parameterList.
            if (isReturnScalar){
                ((org.eclipse.datatools.modelbase.sql.routines.Function)routine).setReturnScalar(parameter);   
            }else {
                
                if (isReturnCast){
                    ((org.eclipse.datatools.modelbase.sql.routines.Function)routine).setReturnCast(parameter);
                }else // For proc,                     
                    parameterList.add(parameter);
                
                
                     
            }
        }   
                      
        }catch(Exception e){
            // The list is emptied so that no partial parameter list is left behind. Rethrowing
            // lets the instance loadParameters keep its flag false so that it retries.
            parameterList.clear();
            r.close();
            s.close();
            throw e;
        }
        r.close();
        s.close();
        
    }
    
  
    
    /**
     * Adds nothing to the list and never throws.
     */
    public static void loadDependencies(Connection connection, EList dependencyList, Routine routine) throws SQLException {
        // no dependencies are loaded for this catalog
    }    
    
    /**
     * Concatenates the CREATESTMT pieces for the routine's schema and name in SEQNO order,
     * skipping rows whose SEQNO is not above 0. The result is an empty string when there are no
     * rows or when a query error is printed and swallowed; it is never null.
     */
    public static String getProcedureBody(Connection connection, Routine routine) {
        String body = ""; 
        try { 
            
            String query = "SELECT CREATESTMT FROM SYSIBM.SYSROUTINES_SRC B WHERE SCHEMA=?" +
                    " AND ROUTINENAME=?" +
                    " AND SEQNO > 0" + 
                    " ORDER BY SEQNO";             		        			               			              			              	    
        	PreparedStatement s = connection.prepareStatement(query);
            try {
            s.setString(1, routine.getSchema().getName());
            s.setString(2, routine.getName());
            ResultSet r = s.executeQuery();
            
            while (r.next()) {                
                body += r.getString("CREATESTMT");
            }
            
            r.close();
            s.close();            
            } finally {
                s.close();
            }
        }
        catch (Exception e) {
            System.out.println(e.toString());
        
        }
        
        return body;
    }

    //
    // Implementation of Catalog extendable object
    //
    
    public EList getExtendedOptions() {               
        // Each call first makes sure the single options entry has been added, then returns the
        // inherited list.
        loadExtendedOptions();
        return super.getExtendedOptions();
    }
    
    /**
     * Caches the extracter after the first successful construction. If construction throws, the
     * field stays null and a later call tries again; callers substitute defaults when it is null.
     */
    private synchronized JavaProcedureInfo getJavaProcedureInfo() {        
        if ( myJavaProcedureInfo != null )
            return myJavaProcedureInfo;
                
        getSchema().getDatabase();
       
        try{
            myJavaProcedureInfo = new DB2JavaRoutineExtracterZSeriesV7Deploy(this, getConnection(), conInfo);
        }
        catch (Exception e) {           
        }
        return myJavaProcedureInfo;
    }
      
    private synchronized void loadSource(){      
        if (sourceLoaded)return;
        sourceLoaded=true; // else we will be loading over and over again.
        
      // disable the delivery of EMF notifications do to events caused by our own loading
        boolean deliver = eDeliver();
        eSetDeliver(false);
        try{
          // A null language, left by a failed load, throws here, and the catch block below leaves
          // the source unset while sourceLoaded stays true.
          String lang = this.getLanguage();
        if (lang.equals("JAVA")) {              
           
            //For Java Procedurse
            //use java routine extractor.
            
            JavaProcedureInfo javaProcedureInfo = getJavaProcedureInfo();			
            // When no extracter is available, an empty DB2Source is used so that the source is
            // never left unset for Java procedures.
            Source s = null ;
            if ( javaProcedureInfo != null){			
                s= javaProcedureInfo.getSource();
            }else{
                s = DB2ModelFactory.eINSTANCE.createDB2Source();
            }
            setSource(s);	     
            loadJavaProcedure();
        }
        else {
            String text = null;
                                   
            //load source and set it in.
            Connection connection = getConnection();
            // getProcedureBody returns an empty string rather than null, so this branch always
            // sets a DB2Source, even if it has an empty body.
            text = getProcedureBody(connection, this);
            if (text != null) {                            	
                DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();                
                source.setBody(text);
                if (externalName != null && externalName.length() > 0){
                    String sqlpackage = externalName; 
                    source.setDb2PackageName(sqlpackage);
                }
                setSource(source);
            }
        }
        // Runs for both languages; if either branch throws first, it is skipped here, though
        // getExtendedOptions still runs it later.
        loadExtendedOptions();
        }
        catch (Exception e){            
        }
      
      eSetDeliver(deliver);
    }
    
    
    /**
     * Adds exactly one ZSeriesRoutineExtOptions per load to the inherited list. refresh clears the
     * list and the flag together, so entries do not pile up. JAVA procedures take the J-prefixed
     * build fields and jBindOpts and leave the precompile, prelink, link and run options unset.
     * Other languages copy every build and option field.
     */
    private synchronized void loadExtendedOptions(){
        if ( extendedOptionsLoaded) {
            return;
        }
        extendedOptionsLoaded=true;
        //disable the delivery of EMF notification due to our own loading
        boolean deliver = eDeliver();
        eSetDeliver(false);
        
        // make sure that we are loaded.
        this.load();
        
        String lang = this.getLanguage();
        if ("JAVA".equals(lang)) {  
            
            
            EList extList = (EList)super.getExtendedOptions();            
            ZSeriesRoutineExtOptions extopts = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions() ;
            extopts.setAsuTimeLimit(asuTimeLimit);
            extopts.setWlm( wlm);
            extopts.setColid( colid);
            extopts.setStayResident(stayResident);
            extopts.setCommitOnReturn(commitOnReturn);
            extopts.setBuildName(jBuildName);
            extopts.setBuildSchema(jBuildSchema);
            extopts.setBuildOwner(jBuildOwner);
            
            extopts.setCompileOpts(compileOpts);
            
            extopts.setBindOpts(jBindOpts);
            extList.add(extopts);
            
            
        }else {
            EList extList = (EList)super.getExtendedOptions();            
            ZSeriesRoutineExtOptions extopts = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions() ;
            extopts.setAsuTimeLimit(asuTimeLimit);
            extopts.setWlm( wlm);
            extopts.setColid( colid);
            extopts.setStayResident(stayResident);
            extopts.setCommitOnReturn(commitOnReturn);
            extopts.setBuildName(buildName);
            extopts.setBuildSchema(buildSchema);
            extopts.setBuildOwner(buildOwner);
            
            extopts.setBindOpts( bindOpts);
            extopts.setPreCompileOpts(preCompileOpts);
            extopts.setCompileOpts(compileOpts);
            extopts.setPrelinkOpts(prelinkOpts);
            extopts.setLinkOpts(linkOpts);
            extopts.setRunTimeOpts(runOpts);
            extList.add(extopts);
        }

        eSetDeliver(deliver);
    }
      
    /**
     * For JAVA procedures, copies the extracter's Java options into the model. The flag is set
     * first, so there is only one attempt per refresh, even if it fails.
     */
    private synchronized void loadJavaProcedure(){	        
        if (javaProcedureLoaded) return;            
        // try loading only once.
        javaProcedureLoaded = true;
        // disable the delivery of EMF notifications do to events caused by our own loading
        boolean deliver = eDeliver();
        eSetDeliver(false);
        
        try{         
            String lang = getLanguage();
            
            if (lang.equals("JAVA")) {	
                JavaProcedureInfo javaProcedureInfo = getJavaProcedureInfo();
                if ( javaProcedureInfo != null)
                    setJavaOptions(javaProcedureInfo.getJavaProcedure());	
            }            
        }
        catch (Exception e){          
        }               
        eSetDeliver(deliver);
    }
    
    
    /**
     * Returns the routine's own schema if its name matches exactly. Otherwise it searches the
     * database's schemas, and as a last resort it creates a ZSeriesCatalogSchema with that name,
     * attached to the same database.
     */
    public static Schema getSchema(Routine routine, String schemaName) {        
        Schema s = routine.getSchema();
        if (s.getName().equals(schemaName)) {
            return s;
        }
        Database d = s.getDatabase();
    
        Iterator it = d.getSchemas().iterator();        
        while (it.hasNext()) {
            s = (Schema) it.next();
            if (s.getName().equals(schemaName)) { 
                return s;
            }
        }    
        
        Schema schema = new ZSeriesCatalogSchema();
        schema.setName(schemaName);
        schema.setDatabase(d);        
        return schema;
    }
    
    /**
     * Matches table names exactly within the resolved schema, or creates a ZSeriesCatalogTable
     * attached to that schema.
     */
    public static Table getTable(Routine routine, String schemaName, String tableName) {
        Schema schema = getSchema(routine, schemaName);
        Iterator it = schema.getTables().iterator();        
        while (it.hasNext()) {
            Table table = (Table) it.next();
            if (table.getName().equals(tableName)) { 
                return table;
            }
        }
        
        Table table = new ZSeriesCatalogTable();
        table.setName(tableName);
        table.setSchema(schema);        
        return table;
    }
 
    /**
     * Matches routines by specific name. A new routine is built from the static
     * ZSeriesCatalogSchemaDeploy.conInfo and the static connection, and its constructor overwrites
     * the static database definition with that conInfo's definition.
     */
    public static Routine getRountine(Routine r, String schemaName, String specificName){
        Schema schema = getSchema(r, schemaName);
        Iterator it = schema.getRoutines().iterator();        
        while (it.hasNext()) {
            Routine routine = (Routine) it.next();            
            if (routine.getSpecificName().equals(specificName)) {
                return routine;
            }            
        }
        Routine routine = new ZSeriesCatalogProcedureDeploy((ConnectionInfoDeploy)ZSeriesCatalogSchemaDeploy.conInfo,connection);
        routine.setSpecificName(specificName);        
        routine.setSchema(schema);        
        return routine;
    }
    
    /**
     * Matches type names exactly; a type that is not found is created as a
     * ZSeriesCatalogDistinctUserDefinedType in the resolved schema.
     */
    public static UserDefinedType getUserDefinedType(Routine routine, String schemaName, String userDefinedTypeName) {                        
        Schema schema = getSchema(routine, schemaName);       
        Iterator it = schema.getUserDefinedTypes().iterator();        
        while (it.hasNext()) {
            UserDefinedType userDefinedType = (UserDefinedType) it.next();
            if (userDefinedType.getName().equals(userDefinedTypeName)) { 
                return userDefinedType;
            }
        }
        UserDefinedType userDefinedType = new ZSeriesCatalogDistinctUserDefinedType();
        userDefinedType.setName(userDefinedTypeName);
        userDefinedType.setSchema(schema);        
        return userDefinedType;
    }
    

    //
    // catalog fields
    //
    private boolean loaded = false;
    /**
     * Each flag guards one lazy loader, and refresh resets all of them.
     */
    private boolean parameterLoaded = false;
    private boolean dependencyLoaded = false;
    private boolean sourceLoaded = false;
    private boolean javaProcedureLoaded = false; 
    private boolean extendedOptionsLoaded = false;
    /**
     * Filled only for JAVA procedures, from the SYSJAVAOPTS join.
     */
    private String jBuildName;
    private String jBuildSchema;
    private String jBuildOwner;
    private String jBindOpts;
    
    /**
     * Filled only for non-Java procedures, from SYSROUTINES_OPTS and RUN_OPTS; compileOpts is also
     * written for JAVA.
     */
    private String buildName;
    private String buildSchema;
    private String buildOwner;
    private String bindOpts;
    private String preCompileOpts;
    private String compileOpts;
    private String prelinkOpts;
    private String linkOpts;
    private String runOpts;
    /**
     * Read for every language and copied into the extended options.
     */
    private int asuTimeLimit;
    private String wlm;
    private String colid;
    private boolean stayResident;
    private boolean commitOnReturn;
    
    /**
     * Null until getJavaProcedureInfo constructs an extracter successfully.
     */
    private JavaProcedureInfo myJavaProcedureInfo;

  
    
    /**
     * Set by getDb2Package and cleared by refresh together with db2Package.
     */
    private boolean db2PackageLoaded = false;   
    protected String db2Package;

    /**
     * Keeps an implicit-schema flag that is already true. For SQL procedures, it splits the body
     * on single spaces, stops at the first token containing a dot, and sets the flag at the first
     * token containing '(' that comes before any such token. For example, "CREATE PROCEDURE P1(IN
     * X INT)" gives true at "P1(IN", while "CREATE PROCEDURE S.P1(IN X INT)" stops at "S.P1(IN"
     * because the dot is checked first, and gives false.
     */
    private void updateImplicitSchemaFlag() {
        boolean b = false;

        if (this != null){
            b = isImplicitSchema();
                    
            if (!b && getLanguage().equalsIgnoreCase("SQL")) {
                Source src = getSource();
                String body = src.getBody();
                if (body != null) {
                    String delimitedvalue = " ";
                    String[] tokens = body.split(delimitedvalue);
                             
                    // an unqualified call before any qualified name means an implicit schema
                    for (int i=0; i < tokens.length; i++) {
                        if (tokens[i].indexOf('.') > -1) {
                            break;
                        }
                        
                        if(tokens[i].indexOf('(') > -1) {
                            b = true;
                            break;
                        }
                    }
                }
            }            
        }                            
        setImplicitSchema(b);
    }

}
