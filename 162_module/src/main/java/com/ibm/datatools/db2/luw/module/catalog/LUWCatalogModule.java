/*
 * Loads the objects and EXECUTE privileges of a DB2 LUW module from the system catalog on demand,
 * the first time getModuleObjects or getPrivileges is called, and refresh clears the flags so the
 * next call reloads them. loadModuleObjects runs four static loaders in a fixed order (conditions,
 * types, variables, routines) on the owning database's connection, with EMF notification delivery
 * switched off. Each loader appends one model object per catalog row to the same list. Type
 * references are resolved by getUserDefinedType, which tries this module's already loaded types,
 * then the named schema, and otherwise builds a new placeholder type object.
 */
package com.ibm.datatools.db2.luw.module.catalog;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDistinctUserDefinedType;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogPrivilege;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogSchema;
import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.OriginType;
import com.ibm.db.models.db2.SourceDialect;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleArrayDataType;
import com.ibm.db.models.db2.luw.LUWModuleCursorDataType;
import com.ibm.db.models.db2.luw.LUWModuleDistinctType;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWModuleRowDataType;
import com.ibm.db.models.db2.luw.LUWModuleType;
import com.ibm.db.models.db2.luw.impl.LUWModuleImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Module model object for catalog database
 */
public class LUWCatalogModule extends LUWModuleImpl implements ICatalogObject {
    
    /**
     * Holds no state beyond the load flags, which start false so the first getter call goes to the
     * catalog.
     */
    public LUWCatalogModule() {
    }
    
    /**
     * Clearing the flags is what makes the next getModuleObjects or getPrivileges call query the
     * catalog again; the RefreshManager is then told about this object.
     */
    public void refresh() {
        moduleObjectsLoaded = false;
        moduleSourceLoaded = false;
        privilegeLoaded = false;
        RefreshManager.getInstance().referesh(this);
    }
    /**
     * Modules are always reported as user objects, whatever schema owns them.
     */
    public boolean isSystemObject() {
        return false;
    }
    /**
     * The connection comes from the catalog database, so that database must implement
     * ICatalogObject or the cast fails with a ClassCastException.
     */
    public Connection getConnection() {
        return ((ICatalogObject)getCatalogDatabase()).getConnection();
    }
    
    /**
     * Requires an owning schema; the database is reached only through it.
     */
    public Database getCatalogDatabase() {
        return getOwningSchema().getDatabase();
    }
    /**
     * Lazy getter: the catalog is read once, and later calls return the list filled by that load
     * until refresh resets the flag.
     */
    public EList<LUWModuleObject> getModuleObjects() {
        if (!moduleObjectsLoaded) {
            loadModuleObjects();
        }
        return moduleObjects;
    }

    /**
     * Same lazy pattern as getModuleObjects; the raw list holds Privilege objects built by the
     * static loadPrivileges.
     */
    public EList getPrivileges() {
        if (!privilegeLoaded) {
            loadPrivileges();
        }
        return privileges;
    }
    
    /**
     * Asking whether these two features are set first forces their lazy load, so EMF code that
     * walks features through eIsSet sees catalog content instead of a list that has never been
     * loaded.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        int id = eDerivedStructuralFeatureID(eFeature);
        // 10: module objects, 7: privileges
        if (id == 10)
            getModuleObjects();
        else if(id == 7)
            getPrivileges();
        return super.eIsSet(eFeature);
    }

    
    /**
     * The flag is set before any query runs, for two reasons: a call to getModuleObjects made
     * during loading (getUserDefinedType does this) returns the list being filled instead of
     * loading again, and a load that fails part way is not retried until refresh. Types are loaded
     * before variables so that variables typed by a module type can find the type objects already
     * added.
     */
    private synchronized void loadModuleObjects() {
        if (moduleObjectsLoaded)
            return;
        moduleObjectsLoaded = true;
        // Entries from an earlier load are dropped so a reload after refresh does not produce
        // duplicates.
        EList<LUWModuleObject> moduleObjList = super.getModuleObjects();
        moduleObjList.clear();
        // The current delivery setting is saved and notifications are turned off, so the many adds
        // below do not notify listeners one at a time; the saved setting is put back afterwards.
        boolean deliver = eDeliver();
        eSetDeliver(false);
        Connection connection = getConnection();
        try {
            // conditions
            loadModuleConditions(connection, moduleObjList, this);
            // types
            loadModuleTypes(connection, moduleObjList, this);
            // module global vairables
            loadModuleVariables (connection, moduleObjList, this);
            // module routines
            loadModuleRoutines (connection, moduleObjList, this);
        } catch (Exception ex) {
            // An exception stops the remaining loaders, while objects already added stay in the
            // list and the flag stays set.
            ex.printStackTrace();
        }
        eSetDeliver(deliver);
    }

    /**
     * Same guard-then-load pattern as loadModuleObjects, using its own flag.
     */
    private synchronized void loadPrivileges() {
        if (privilegeLoaded)
            return;
        privilegeLoaded = true;
        EList privileges = super.getPrivileges();
	    // Before the old privileges are cleared, their grantor and grantee are set to null so the
	    // discarded objects no longer point at authorization identifiers.
	    Iterator iter = privileges.iterator();
	    while(iter.hasNext())
	    {
	    	Privilege privilege = (Privilege)iter.next();
	    	privilege.setGrantor(null);
	    	privilege.setGrantee(null);
	    }        	
        privileges.clear();
        boolean deliver = eDeliver();
        eSetDeliver(false);
        try {
            // An empty grantee filter adds no extra condition, so every grantee of this module is
            // loaded.
            loadPrivileges(getConnection(), privileges, this, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        eSetDeliver(deliver);
    }

    /**
     * Reads the module's conditions by joining SYSCAT.MODULEOBJECTS to SYSCAT.CONDITIONS on
     * schema, module and object name. The schema and module names are passed through
     * LUWUtil.getIdentifier and then quoted inside the SQL text. Each row yields one condition
     * with its name, SQLSTATE, published flag and remarks.
     */
    protected static void loadModuleConditions(Connection connection,
            EList<LUWModuleObject> moduleObjList, LUWModule module)
            throws SQLException {

    	// conditions    	
        String query = new StringBuilder(
        "SELECT DISTINCT B.CONDNAME,B.SQLSTATE,B.REMARKS, A.PUBLISHED FROM SYSCAT.MODULEOBJECTS A, SYSCAT.CONDITIONS B ")
                .append("  WHERE A.OBJECTTYPE ='CONDITION' AND A.OBJECTNAME= B.CONDNAME AND A.OBJECTMODULENAME= B.CONDMODULENAME AND A.OBJECTSCHEMA= B.CONDSCHEMA AND A.OBJECTSCHEMA='")
                .append(LUWUtil.getIdentifier(module.getOwningSchema().getName()))
                .append("'")        
                .append(" AND A.OBJECTMODULENAME ='")
                .append(LUWUtil.getIdentifier(module.getName()))
                .append("'")
                .toString();
        Statement statement = connection.createStatement();
        ResultSet resultSet = statement.executeQuery(query);
        try {
        // read each row
        while (resultSet.next()) {
            LUWCatalogModuleCondition muduleCondition = new LUWCatalogModuleCondition();
            // Name
            String name = resultSet.getString("CONDNAME");
                    muduleCondition.setName(name);
            // SQl State code
            String sqlstate = resultSet.getString("SQLSTATE");
                    muduleCondition.setSqlstate(sqlstate);
            String published = resultSet.getString("PUBLISHED");
            // Only a value of Y, in any case, marks the condition as published; every other value,
            // null included, leaves the default.
            if("Y".equalsIgnoreCase(published))
            	muduleCondition.setPublished(true); 
            // description
            String remarks = resultSet.getString("REMARKS");
                    muduleCondition.setDescription(remarks);
            moduleObjList.add(muduleCondition);
        }
        } finally {
            // The finally block closes the result set and statement even when reading a row
            // throws; the exception still reaches the caller.
            resultSet.close();
            statement.close();
        }
    } 

    /**
     * Reads the module's global variables and maps each catalog type onto a model type. A built-in
     * type becomes a contained PredefinedDataType with length, precision and scale taken from the
     * row. Any other type becomes a reference resolved by getUserDefinedType. Constant and default
     * information is copied from the row as well.
     */
    protected static void loadModuleVariables(Connection connection,
            EList<LUWModuleObject> moduleObjList, LUWModule module)
            throws SQLException {

        DB2Schema schema = module.getOwningSchema();
        Database database = schema.getDatabase();
        // The database definition is looked up once per call and used for every row to turn
        // catalog type names into predefined type definitions.
        DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);

        // module global variables
        String query = new StringBuilder(
        "SELECT A.PUBLISHED,VARNAME,TYPESCHEMA,TYPEMODULENAME,TYPENAME,LENGTH,SCALE,CODEPAGE,READONLY,REMARKS, DEFAULT")
                .append(" FROM SYSCAT.MODULEOBJECTS A, SYSCAT.VARIABLES B ")
                .append("  WHERE A.OBJECTTYPE ='VARIABLE' AND A.OBJECTMODULENAME= B.VARMODULENAME AND A.OBJECTSCHEMA= B.VARSCHEMA AND A.OBJECTNAME = B.VARNAME AND A.OBJECTSCHEMA='")
                .append(LUWUtil.getIdentifier(schema.getName()))
                .append("'")        
                .append(" AND A.OBJECTMODULENAME ='")
                .append(LUWUtil.getIdentifier(module.getName()))
                .append("'")
                .toString();
        
        Statement statement = connection.createStatement();
        ResultSet resultSet = statement.executeQuery(query);
        try {
        // read each row
        while (resultSet.next()) {
            LUWCatalogModuleGlobalVariable moduleVar = new LUWCatalogModuleGlobalVariable();
            // Name
            String name = resultSet.getString("VARNAME");
            moduleVar.setName(name);
            // description
            String remarks = resultSet.getString("REMARKS");
            moduleVar.setDescription(remarks);
            String published = resultSet.getString("PUBLISHED");
            if("Y".equalsIgnoreCase(published))
            	moduleVar.setPublished((true));
            // type
            String typeName = resultSet.getString("TYPENAME");
            // The catalog records both single and double precision as FLOAT, so the byte length
            // tells them apart: LENGTH 4 gives REAL, and any other value, such as 8, gives DOUBLE.
            if (typeName.equalsIgnoreCase("FLOAT")) {
            	int length = resultSet.getInt("LENGTH");
            	if (length == 4) typeName = "REAL";
            	else typeName = "DOUBLE";
            }
            // A null definition means the name is not a built-in type of this database definition,
            // and the row takes the user-defined branch below.
            PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(typeName);
            if (typeDefinition != null) {
	            // For these two primitive type values, a CODEPAGE of 0, which is how the catalog
	            // marks bit data, replaces the definition with its FOR BIT DATA form: CHAR for
	            // value 0, and LONG VARCHAR or VARCHAR for value 1 depending on the catalog name.
	            if (typeDefinition.getPrimitiveType().getValue() == 0) {    // FOR DB2
	            	int codePage = resultSet.getInt("CODEPAGE");
	            	if (codePage == 0) {
	            		typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("CHAR () FOR BIT DATA");
	            	}           	
	            }
	            else if (typeDefinition.getPrimitiveType().getValue() == 1) {    // FOR DB2
	            	int codePage = resultSet.getInt("CODEPAGE");
	            	if (codePage == 0) {
		            	if (typeName.equals("LONG VARCHAR")) {        	
		            		typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("LONG VARCHAR FOR BIT DATA");
		            	}
		            	else {
		            		typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("VARCHAR () FOR BIT DATA");
		            	}
	            	}
	            }
	            // The concrete class of the returned type depends on the definition, so length,
	            // precision, scale and fractional seconds are set by feature name through eSet
	            // instead of typed setters.
	            PredefinedDataType type = databaseDefinition.getPredefinedDataType(typeDefinition);
	            // Length and precision are exclusive here: a type that supports length never has
	            // precision set. Scale is checked separately below.
	            if (typeDefinition.isLengthSupported()) {
	            	// length
	            	int length = resultSet.getInt("LENGTH");
	            	EStructuralFeature feature = type.eClass().getEStructuralFeature("length");
	            	type.eSet(feature, new Integer(length));
	            }
	            else if (typeDefinition.isPrecisionSupported()) {
	            	// For TIMESTAMP, the precision shown is fractional seconds, and the catalog
	            	// holds it in SCALE; for example, SCALE 6 gives six fractional digits.
	            	if (typeName.equals("TIMESTAMP")) {    // FOR DB2
	            		int length = resultSet.getInt("SCALE");
		            	EStructuralFeature feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision");
		            	type.eSet(feature, new Integer(length));
	            	}
	            	else {
		            	int length = resultSet.getInt("LENGTH");
	            		// For DECFLOAT the catalog stores the byte length. LENGTH 8 becomes
	            		// precision 16, and any other length, such as 16, becomes precision 34.
	            		if (typeName.equals("DECFLOAT")) {    // FOR DB2
	            			if (length == 8) length = 16;
	            			else length = 34;
	            		}
		            	EStructuralFeature feature = type.eClass().getEStructuralFeature("precision");
		            	type.eSet(feature, new Integer(length));
	            	}
	            }
	            // Scale is set independently of length or precision; for example, a DECIMAL(10,2)
	            // row gives precision 10 from LENGTH and scale 2 from SCALE.
	            if (typeDefinition.isScaleSupported()) {
	            	int length = resultSet.getInt("SCALE");
	            	EStructuralFeature feature = type.eClass().getEStructuralFeature("scale");
	            	type.eSet(feature, new Integer(length));            	
	            }
	            moduleVar.setContainedType(type);
            }
            else {
	            // For REFERENCE types a null module name is passed, so getUserDefinedType searches
	            // only the schema and never this module's objects.
	            if (typeName.equals("REFERENCE")) {
	            	String typeSchemaName = resultSet.getString("TARGET_TYPESCHEMA").trim();
	                String udtName = resultSet.getString("TARGET_TYPENAME");
	                moduleVar.setReferencedType(getUserDefinedType(module, typeSchemaName, null, udtName));
	            }
	            else {
		            // The schema name is trimmed because getSchema compares names with exact
		            // equals. The module name is only tested for being null or empty.
		            String typeSchemaName = resultSet.getString("TYPESCHEMA").trim();
		            String typeModuleName = resultSet.getString("TYPEMODULENAME");
		            moduleVar.setReferencedType(getUserDefinedType(module, typeSchemaName, typeModuleName, typeName));
	            }
            }
           
            String readOnly = resultSet.getString("READONLY");
            // Only READONLY value C marks the variable as constant; other values leave the flag
            // unset.
            if ("C".equalsIgnoreCase(readOnly)) {
                moduleVar.setIsConstant(true);
            }
            // Default value
            String defaultValue = resultSet.getString("DEFAULT");
            moduleVar.setDefaultValue(defaultValue);
            
            moduleObjList.add(moduleVar);
        }
        } finally {
            resultSet.close();
            statement.close();
        }
    }
    
    /**
     * Reads the module's procedures and functions. Excluding ORIGIN S leaves those rows out, and
     * matching on SPECIFICNAME as well as name gives one row per overload. CHAR() turns the create
     * and alter timestamps into strings, which are stored as they are.
     */
    protected static void loadModuleRoutines(Connection connection,
            EList<LUWModuleObject> moduleObjList, LUWModule module)
            throws SQLException {

        String query = new StringBuilder(
        		"SELECT B.ROUTINENAME, B.ROUTINETYPE,B.FUNCTIONTYPE,B.SPECIFICNAME,B.LANGUAGE,B.PARAMETER_STYLE ,CHAR(CREATE_TIME) AS CT, CHAR(ALTER_TIME) AS AT, B.REMARKS, B.ORIGIN , B.DIALECT ,A.PUBLISHED ")
                .append("FROM SYSCAT.MODULEOBJECTS A, SYSCAT.ROUTINES B " +
                		   "WHERE A.OBJECTTYPE IN ('PROCEDURE','FUNCTION') " +
                		   "AND A.OBJECTMODULENAME= B.ROUTINEMODULENAME AND A.OBJECTSCHEMA= B.ROUTINESCHEMA AND A.SPECIFICNAME= B.SPECIFICNAME " +
                		   " AND A.OBJECTNAME= B.ROUTINENAME  AND" +
                		   "\tA.OBJECTSCHEMA='")
                .append(LUWUtil.getIdentifier(module.getOwningSchema().getName()))
                .append("'")        
                .append(" AND A.OBJECTMODULENAME ='")
                .append(LUWUtil.getIdentifier(module.getName()))
                .append("'")
                .append(" AND ORIGIN<>'S'")
                .toString();
        Statement statement = connection.createStatement();
        ResultSet resultSet = statement.executeQuery(query);
        try {
	        // read each row
	        while (resultSet.next()) {
	        	// ROUTINENAME
	            String routineName = resultSet.getString("ROUTINENAME");
	            // ROUTINETYPE
	            String routineType = resultSet.getString("ROUTINETYPE");
	            // ORIGIN
	            String origin = resultSet.getString("ORIGIN");     
	            String dialect = resultSet.getString("DIALECT");
	            boolean isPlsql = false;
	            // Only a trimmed dialect of exactly PL/SQL selects the PL/SQL dialect; null or any
	            // other value is treated as DB2 SQL PL below.
	            if((dialect != null) && dialect.trim().equals("PL/SQL"))
	            {
	            	isPlsql = true;
	            }
	            Routine routine;
	            // ROUTINETYPE F gives a function and P a procedure. M and every other value are
	            // skipped by continue, so no routine object is created for them.
	            if (routineType.equals("F")) {
	                routine = new LUWCatalogModuleFunction();
	                 // FUNCTIONTYPE
	                resultSet.getString("FUNCTIONTYPE"); 
	                 // Origin is only recorded for functions: M maps to TEMPLATE, U maps to
	                 // SOURCE, and anything else maps to NONE.
	                 if (origin.equals("M")) {
						((LUWCatalogModuleFunction)routine)
								.setOrigin(OriginType.TEMPLATE_LITERAL);
					} else {
						if (origin.equals("U")) {
							((LUWCatalogModuleFunction) routine)
									.setOrigin(OriginType.SOURCE_LITERAL);
						} else {
							((LUWCatalogModuleFunction) routine)
									.setOrigin(OriginType.NONE_LITERAL);
						}
	                 }
	                 String published = resultSet.getString("PUBLISHED");
	                 if("Y".equalsIgnoreCase(published))
	                	 ((LUWCatalogModuleFunction) routine)
								.setPublished((true));
	                 if(isPlsql)
	                 {
	                	 ((LUWCatalogModuleFunction) routine)
								.setDialect((SourceDialect.PLSQL_LITERAL));
	                 }
	                 else
	                 {
	                	 ((LUWCatalogModuleFunction) routine)
								.setDialect((SourceDialect.DB2SQLPL_LITERAL));
	                 }
	            }
	            else if (routineType.equals("P")) {
	                routine = new LUWCatalogModuleProcedure();
	                String published = resultSet.getString("PUBLISHED");
	                if("Y".equalsIgnoreCase(published))
	                	((LUWCatalogModuleProcedure)routine).setPublished(true);
	                if(isPlsql)
	                {
	                	((LUWCatalogModuleProcedure)routine).setDialect((SourceDialect.PLSQL_LITERAL));
	                }
	                else
	                {
	                	((LUWCatalogModuleProcedure)routine).setDialect((SourceDialect.DB2SQLPL_LITERAL));
	                }
	            }
	            else if (routineType.equals("M")) {
	                // not supported
	                continue;
	            } else {
	            	// not supported
	                continue;
	            }
	            // The attributes from here on are shared by both routine kinds, so they are set
	            // through the Routine interface once the specific subclass has been chosen.
	            routine.setName(routineName);
	            // language            
	            String language = resultSet.getString("LANGUAGE").trim();
	            		routine.setLanguage(language);
	    	    // parameterStyle    
	    	    String paramStyle = resultSet.getString("PARAMETER_STYLE").trim();
	    	    	routine.setParameterStyle(paramStyle);        
	    	    // created 
	    	    String createdTS = resultSet.getString("CT");
	            	routine.setCreationTS(createdTS);
	    	    // altered            
	    	    String alteredTS = resultSet.getString("AT");
	    	        routine.setLastAlteredTS(alteredTS);
	    	    // description
	            String remarks = resultSet.getString("REMARKS");
	            	routine.setDescription(remarks);
	            // specificName
	    	    String specificName = resultSet.getString("SPECIFICNAME");
	    	    	routine.setSpecificName(specificName);
	            
	            // The cast relies on both catalog routine classes also implementing
	            // LUWModuleObject.
	            moduleObjList.add((LUWModuleObject) routine);
	        }
        } catch (Exception ex) {
               ex.printStackTrace();
        }
        resultSet.close();
        statement.close(); 
    }
    
    /**
     * Reads the module's user-defined types from SYSCAT.DATATYPES. METATYPE picks the builder: T
     * gives a distinct type, A an array, F a row type and C a cursor type, while S and unknown
     * values are skipped. Each builder returns the type, and the loop then sets the name,
     * description and published flag the same way for all four.
     */
    protected static void loadModuleTypes(Connection connection,
            EList<LUWModuleObject> moduleObjList, LUWModule module)
            throws SQLException {
    	
        String query = new StringBuilder("SELECT B.TYPENAME, B.METATYPE, B.REMARKS, B.SOURCESCHEMA, B.SOURCEMODULENAME," +
        		"B.SOURCENAME, B.LENGTH,B.SCALE, B.CODEPAGE, B.INSTANTIABLE, B.FINAL,B.ARRAY_LENGTH, A.PUBLISHED ")
                .append("FROM SYSCAT.MODULEOBJECTS A, SYSCAT.DATATYPES B ")
                .append("  WHERE A.OBJECTTYPE ='TYPE' AND A.OBJECTMODULENAME= B.TYPEMODULENAME AND A.OBJECTSCHEMA= B.TYPESCHEMA AND A.OBJECTNAME = B.TYPENAME AND A.OBJECTSCHEMA='")
                .append(LUWUtil.getIdentifier(module.getOwningSchema().getName()))
                .append("'")        
                .append(" AND A.OBJECTMODULENAME ='")
                .append(LUWUtil.getIdentifier(module.getName()))
                .append("'")
                .toString();

        Statement statement = connection.createStatement();
        ResultSet resultSet = statement.executeQuery(query);
        try {
        // read each row
        while (resultSet.next()) {
        	DataType type = null;
        	// META TYPE
        	String metaType = resultSet.getString(2);
        	Object moduleObject;
        	if (metaType.equals("T")) {
        		// Distinct type
        		moduleObject = constructModuleDistintType(resultSet, module);
        	}
        	else if (metaType.equals("A")) {
        		// Array type
        		moduleObject = constructModuleArrayType(resultSet, module);
        	}
        	else if (metaType.equals("F")) {
        		// Row type
        		moduleObject = constructModuleRowType(resultSet, module);
        	}
        	else if (metaType.equals("C")) {
        		// Cursor type
        		moduleObject = constructModuleCursorType(resultSet, module);
        	}
        	else if (metaType.equals("S")) {
        		continue;
        	}
        	else {
        		continue;
        	}
        	// Name
        	String typeName = resultSet.getString("TYPENAME");
        	((DataType) moduleObject).setName(typeName);
        	// Description
        	String remarks = resultSet.getString("REMARKS");
        	((DataType) moduleObject).setDescription(remarks);
        	
        	String published = resultSet.getString("PUBLISHED");
        	// Only Y, in any case, marks the type as published.
        	if("Y".equalsIgnoreCase(published))
        		((LUWModuleType) moduleObject).setPublished(true);
        	// Types are appended as they are read, so a later array type that refers to an earlier
        	// module type can find it through getModuleObjects.
        	moduleObjList.add((LUWModuleObject) moduleObject);
        }
        } finally {
            resultSet.close();
            statement.close();
        }
    } 
    
    /**
     * Loads EXECUTE privileges from SYSCAT.MODULEAUTH for this module. granteeFilter is appended
     * as an extra SQL condition after AND, and null or empty means no extra condition. Grantor and
     * grantee come from LUWCatalogDatabase.getAuthorizationId. One privilege is created per row
     * whose EXECUTEAUTH is not N.
     */
    protected static void loadPrivileges(Connection connection, EList privilegeList,
            LUWModule module, String granteeFilter) throws SQLException {
        Schema schema = module.getOwningSchema();
        Database database = ModelHelper.getDatabase(schema);
        Statement statement = connection.createStatement();
        // query syscat.moduleauth
        String query = new StringBuilder("SELECT GRANTOR,GRANTORTYPE,GRANTEE,GRANTEETYPE,EXECUTEAUTH FROM ")
                .append("SYSCAT.MODULEAUTH")
                .append(" WHERE MODULESCHEMA='")
                .append(LUWUtil.getIdentifier(schema.getName()))
                .append("'")        
                .append(" AND MODULENAME='")
                .append(LUWUtil.getIdentifier(module.getName()))
                .append("'")
                .toString();
        if (granteeFilter != null && !"".equals(granteeFilter))
            query += (" AND " + granteeFilter);

        ResultSet resultSet = statement.executeQuery(query);
        try {
            // read each row
            while (resultSet.next()) {
                // Catalog IDs are padded, so they are trimmed before lookup. The grantor is looked
                // up with a null type, while the grantee gets a type from GRANTEETYPE.
                String grantorId = resultSet.getString("GRANTOR").trim();
                AuthorizationIdentifier grantor = LUWCatalogDatabase.getAuthorizationId(database, grantorId, null);
                String granteeId = resultSet.getString("GRANTEE").trim();
                AuthorizationIdentifier grantee = null;
                String granteeType = resultSet.getString("GRANTEETYPE");
                // GRANTEETYPE G means group and R means role; any other value, including null, is
                // treated as a user.
                if ("G".equals(granteeType)) {
                    grantee = LUWCatalogDatabase.getAuthorizationId(database, granteeId, "G");
                } else if ("R".equals(granteeType)) {
                    grantee = LUWCatalogDatabase.getAuthorizationId(database, granteeId, "R");
                } else {
                    grantee = LUWCatalogDatabase.getAuthorizationId(database, granteeId, "U");
                }
                
                String executeAuth = resultSet.getString("EXECUTEAUTH");
                // EXECUTEAUTH N means no privilege, so no object is created. G gives a grantable
                // privilege and any other value gives a plain one; for example, a row with G and
                // GRANTEETYPE R yields a grantable EXECUTE privilege granted to a role.
                if (!executeAuth.equals("N"))
                {            	
                	LUWCatalogPrivilege privilege = new LUWCatalogPrivilege();
                	privilege.setAction("EXECUTE");
                	if(executeAuth.equals("G"))
                	{
                		privilege.setGrantable(true);
                	}
                	
	                // The privilege is added to the list before its grantor and grantee are set.
	                // When called from the instance loadPrivileges, delivery is already off, so
	                // this order fires no notifications.
	                privilegeList.add(privilege);
	                privilege.setGrantor(grantor);
	                privilege.setGrantee(grantee);
                    String grantorType = resultSet.getString("GRANTORTYPE");
                    // Only GRANTORTYPE S marks the privilege as granted by the system.
                    boolean isSystemGranted = "S".equals(grantorType);
	                LUWCatalogPrivilege.setAsSystemGranted(privilege, isSystemGranted);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }            
        resultSet.close();
        statement.close();
    }
    
    /**
     * Builds a distinct type whose predefined representation comes from SOURCENAME, LENGTH, SCALE
     * and CODEPAGE, using the same rules as for variables. The source must resolve to a predefined
     * type definition, because there is no user-defined branch here, unlike
     * constructModuleArrayType.
     */
    private static LUWModuleDistinctType constructModuleDistintType(ResultSet resultSet, LUWModule module) throws SQLException {
        LUWModuleDistinctType type = new LUWCatalogModuleDistinctType();

    	// source name    	
        String sourceName = resultSet.getString("SOURCENAME");
        // Same FLOAT split as for variables: LENGTH 4 gives REAL, and any other length gives
        // DOUBLE.
        if (sourceName.equalsIgnoreCase("FLOAT")) {
        	int length = resultSet.getInt("LENGTH");
        	if (length == 4) sourceName = "REAL";
        	else sourceName = "DOUBLE";
        }
        DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(module.getOwningSchema().getDatabase());
        PredefinedDataTypeDefinition sourceTypeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(sourceName);
        // A CODEPAGE of 0 swaps the definition for the matching FOR BIT DATA form, as in
        // loadModuleVariables.
        if (sourceTypeDefinition.getPrimitiveType().getValue() == 0) {       // FOR DB2
        	int codePage = resultSet.getInt("CODEPAGE");
        	if (codePage == 0) {
        		sourceTypeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("CHAR () FOR BIT DATA");
        	}           	
        }
        else if (sourceTypeDefinition.getPrimitiveType().getValue() == 1) {	// FOR DB2
        	int codePage = resultSet.getInt("CODEPAGE");
        	if (codePage == 0) {
        		if (sourceName.equals("LONG VARCHAR")) {        	
        			sourceTypeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("LONG VARCHAR FOR BIT DATA");
        		}
        		else {
        			sourceTypeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("VARCHAR () FOR BIT DATA");
        		}
        	}
        }
     
		PredefinedDataType sourceType = databaseDefinition.getPredefinedDataType(sourceTypeDefinition);
		if (sourceTypeDefinition.isLengthSupported()) {
			// length
			int length = resultSet.getInt("LENGTH");
			EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("length");
			sourceType.eSet(feature, new Integer(length));
		}
		else if (sourceTypeDefinition.isPrecisionSupported()) {
			// TIMESTAMP takes its fractional seconds precision from SCALE, and other precision
			// types take it from LENGTH.
			if (sourceName.equals("TIMESTAMP")) {    
	            	int length = resultSet.getInt("SCALE");
		            EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("fractionalSecondsPrecision");
		            sourceType.eSet(feature, new Integer(length));
			}
            else {
	            int length = resultSet.getInt("LENGTH");
	            if (sourceName.equals("DECFLOAT")) {    
	            	if (length == 8) length = 16;	// 8 bytes -> precision 16
	            	else length = 34;  // otherwise precision 34
	            }
	        	EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("precision");
	        	sourceType.eSet(feature, new Integer(length));
            }
		}
		// Scale is applied whether or not length or precision was set above.
		if (sourceTypeDefinition.isScaleSupported()) {
	            	int scale = resultSet.getInt("SCALE");
	            	EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("scale");
	            	sourceType.eSet(feature, new Integer(scale));            	
	    }
		type.setPredefinedRepresentation(sourceType);
               
        return type;
    }
    
    /**
     * Builds an array type: the element type is created through the database definition's factory.
     * It holds either a predefined type, mapped by the same rules as for distinct types, or a
     * user-defined type found through getUserDefinedType. ARRAY_LENGTH becomes the maximum
     * cardinality.
     */
    private static LUWModuleArrayDataType constructModuleArrayType(ResultSet resultSet, LUWModule module) throws SQLException {
    	LUWModuleArrayDataType arrayType = new LUWCatalogModuleArrayDataType();
    	// source name    	
        String sourceName = resultSet.getString("SOURCENAME");
        if (sourceName.equalsIgnoreCase("FLOAT")) {
        	int length = resultSet.getInt("LENGTH");
        	if (length == 4) sourceName = "REAL";
        	else sourceName = "DOUBLE";
        }
        DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(module.getOwningSchema().getDatabase());
        DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
        // The element type comes from the factory of the database definition, so its concrete
        // class matches the database vendor.
        ElementType elmentType = (ElementType) factory.create(SQLDataTypesPackage.eINSTANCE.getElementType());
        
        PredefinedDataTypeDefinition sourceTypeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(sourceName);
        
        // Unlike the distinct type builder, a null definition here is expected and means the
        // element is a user-defined type.
        if (sourceTypeDefinition != null) {	// predefined
	        if (sourceTypeDefinition.getPrimitiveType().getValue() == 0) {      // FOR DB2
	        	int codePage = resultSet.getInt("CODEPAGE");
	        	if (codePage == 0) {
	        		sourceTypeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("CHAR () FOR BIT DATA");
	        	}           	
	        }
	        else if (sourceTypeDefinition.getPrimitiveType().getValue() == 1) {	// FOR DB2
	        	int codePage = resultSet.getInt("CODEPAGE");
	        	if (codePage == 0) {
		        	if (sourceName.equals("LONG VARCHAR")) {        	
		        		sourceTypeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("LONG VARCHAR FOR BIT DATA");
		        	}
		        	else {
		        		sourceTypeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("VARCHAR () FOR BIT DATA");
		        	}
	        	}
	        }
	     
			PredefinedDataType sourceType = databaseDefinition.getPredefinedDataType(sourceTypeDefinition);
			if (sourceTypeDefinition.isLengthSupported()) {
				// length
				int length = resultSet.getInt("LENGTH");
				EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("length");
				sourceType.eSet(feature, new Integer(length));
			}
			else if (sourceTypeDefinition.isPrecisionSupported()) {
				if (sourceName.equals("TIMESTAMP")) {    
		            	int length = resultSet.getInt("SCALE");
			            EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("fractionalSecondsPrecision");
			            sourceType.eSet(feature, new Integer(length));
				}
	            else {
		            int length = resultSet.getInt("LENGTH");
		            if (sourceName.equals("DECFLOAT")) {    
		            	if (length == 8) length = 16;
		            	else length = 34;
		            }
		        	EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("precision");
		        	sourceType.eSet(feature, new Integer(length));
	            }
			}
			if (sourceTypeDefinition.isScaleSupported()) {
		            	int scale = resultSet.getInt("SCALE");
		            	EStructuralFeature feature = sourceType.eClass().getEStructuralFeature("scale");
		            	sourceType.eSet(feature, new Integer(scale));            	
		    }
			elmentType.setDataType(sourceType);
        }
        else {
            // Passing the source module name means module types added by earlier rows of the same
            // loadModuleTypes loop are searched first, then the schema's user-defined types.
            String typeSchemaName = resultSet.getString("SOURCESCHEMA").trim();
            String typeModuleName = resultSet.getString("SOURCEMODULENAME");
            DataType sourceType = getUserDefinedType(module, typeSchemaName, typeModuleName, sourceName);
            elmentType.setDataType(sourceType);        
        }
        arrayType.setElementType(elmentType);
        // array length
        int arrayLen = resultSet.getInt("ARRAY_LENGTH");
        arrayType.setMaxCardinality(arrayLen);
        return arrayType;
    }
    
    /**
     * Row types are created with no fields from this row; the caller sets only the name,
     * description and published flag.
     */
    private static LUWModuleRowDataType constructModuleRowType(ResultSet resultSet, LUWModule module) throws SQLException {
        LUWModuleRowDataType type = new LUWCatalogModuleRowDataType();
        return type;
    }

    /**
     * Cursor types, like row types, carry only what loadModuleTypes sets after this returns.
     */
    private static LUWModuleCursorDataType constructModuleCursorType(ResultSet resultSet, LUWModule module) throws SQLException {
        LUWModuleCursorDataType type = new LUWCatalogModuleCursorDataType();
        return type;
    }

    /**
     * Resolves a schema by exact, case-sensitive name. It tries the module's own schema first,
     * then the catalog database's lookup when the database is a LUWCatalogDatabase, then the
     * database's schema list. If all fail it builds a new LUWCatalogSchema with that name and
     * database, so callers never get null.
     */
    protected static Schema getSchema(LUWModule module, String schemaName) {
        Schema owningSchema = module.getOwningSchema();
        if (owningSchema.getName().equals(schemaName))
            return owningSchema;
        Database db = owningSchema.getDatabase();
        // if it is currently connected database
        if (db instanceof LUWCatalogDatabase) {
            owningSchema = ((LUWCatalogDatabase)db).getSchema(schemaName);
            if (owningSchema != null)
                return owningSchema;
        }
        for (Iterator it = db.getSchemas().iterator(); it.hasNext();) {
            owningSchema = ((Schema)it.next());
            if (owningSchema.getName().equals(schemaName))
                return (Schema)owningSchema;
        }
        // create proxy
        Schema schema = new LUWCatalogSchema();
        schema.setName(schemaName);
        schema.setDatabase(db);
        return schema;
    }

    /**
     * Resolves a type name to a UserDefinedType. When a module name is given, this module's own
     * loaded types are searched by exact name, whatever module name was passed. Next come the
     * resolved schema's user-defined types. If neither matches, a new
     * LUWCatalogDistinctUserDefinedType carrying the name and schema is returned, so the result is
     * never null.
     */
    protected static UserDefinedType getUserDefinedType(LUWModule module, String schemaName, String moduleName, String userDefinedTypeName){
        // The schema is resolved first even when the type is found among the module objects, so
        // getSchema may build a placeholder schema that is not used.
        Schema schema = getSchema(module, schemaName);
        if (moduleName != null && !"".equals(moduleName)) {
        	// module.getModuleObjects() is the lazy getter, but during loadModuleObjects the flag
        	// is already set, so this returns the list being filled instead of starting another
        	// load.
        	for (Iterator it = module.getModuleObjects().iterator(); it.hasNext();) {
        		Object obj = it.next();
        		if (obj instanceof LUWModuleType) {
        			if (((SQLObject)obj).getName().equals(userDefinedTypeName)) {
        				return (UserDefinedType)obj;
        			}
        		}
        	}
        }
        for (Iterator it = schema.getUserDefinedTypes().iterator(); it.hasNext();) {
        	UserDefinedType userDefinedType = ((UserDefinedType)it.next());
        	if (userDefinedType.getName().equals(userDefinedTypeName))
        		return (UserDefinedType)userDefinedType;
        }
        // create proxy
        UserDefinedType distinctType = new LUWCatalogDistinctUserDefinedType();
        distinctType.setName(userDefinedTypeName);
        distinctType.setSchema(schema);
        return distinctType;
    }

    /**
     * Set at the start of loadModuleObjects and cleared by refresh; while true, getModuleObjects
     * returns the cached list.
     */
    private boolean moduleObjectsLoaded = false; 
    private boolean moduleSourceLoaded = false; 
    /**
     * Set at the start of the instance loadPrivileges and cleared by refresh; while true,
     * getPrivileges returns the cached list.
     */
    private boolean privilegeLoaded = false;
}
