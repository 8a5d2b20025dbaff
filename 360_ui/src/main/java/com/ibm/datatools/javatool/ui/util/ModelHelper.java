package com.ibm.datatools.javatool.ui.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogSchema;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.datatools.sqlxeditor.util.SQLXVariablePosition;
import com.ibm.datatools.sqlxeditor.util.SQLXVariableSupport;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.jdbc.JDBCPrimaryKey;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.osgi.util.NLS;

public class ModelHelper {
	
	private static final String EMPTY_STRING = "";
	/** Type code for XML values. */
	public static final int ORACLETYPE_XML = 509;
	/** Type code for an Oracle REF CURSOR. */
	public static final int ORACLETYPE_REF_CURSOR = -10;
	/** Type code returned for Oracle's large field data type LONG. */
	public static final int ORACLETYPE_LONG = -4444;
	/** Type code returned for Oracle's large field data type LONG RAW. */
	public static final int ORACLETYPE_LONGRAW = -4445;
	/** Type code for a DB2 cursor. */
	public static final int DB2TYPE_CURSOR = -100008;
    /** Type code for a field whose type is unknown. */
    public static final int UNKNOWN_TYPE = -5555;
	

	public static FieldInfo[] getTableColumns( Table table, ConnectionInfo conInfo ) {
		ArrayList<FieldInfo> colList = getArrayListTableColumns( table, conInfo );
		return (FieldInfo[])colList.toArray(new FieldInfo[0]);
	}

	public static ArrayList<FieldInfo> getArrayListTableColumns( Table table, ConnectionInfo conInfo ) {
		ArrayList<FieldInfo> colList   = new ArrayList<FieldInfo>();
		String columnName        = EMPTY_STRING;
		boolean keyColumn        = false;
		boolean identityColumn   = false;
		boolean alwaysGenCol     = false;
		String schemaName        = EMPTY_STRING;
	    FieldInfo colInfo        = null;
		
		DatabaseDefinition dbDef = conInfo.getDatabaseDefinition();
		for (Iterator<Column> iter = table.getColumns().iterator(); iter.hasNext();) {
          alwaysGenCol = false;
          identityColumn = false;
		  Column column = (Column) iter.next();
		  columnName    = column.getName();
          schemaName    = table.getSchema().getName();
		  keyColumn     = column.isPartOfPrimaryKey();
		  if(column instanceof DB2Column) {
              // is col always generated
              DB2Column db2Column = (DB2Column)column;
              // Generation type value 1 is treated as "always generated"; any other value leaves
              // the flag false.
              if (db2Column.getGenerationType().getValue() == 1) 
                alwaysGenCol = true;
          }
		  // no other check for generated col on UDB.
		  else if(DB2Version.isIDS(dbDef)) {
			  // is col always generated
			  DataType colType = column.getDataType();
			  // On IDS, SERIAL and SERIAL8 columns are the only ones flagged as always generated.
			  if( colType.getName().equals("SERIAL8") || colType.getName().equals("SERIAL") )
				  alwaysGenCol = true;
		  }
          // check if col is identity column
		  IdentitySpecifier identitySpec = column.getIdentitySpecifier();
          // Any column with an identity specifier counts as always generated as well, whatever the
          // checks above found.
          if (identitySpec != null) {
            identityColumn = true;
            alwaysGenCol = true;
          }
          // create a FieldInfo object for the column
		  colInfo = new FieldInfo( schemaName, table.getName(), columnName,
				  getColumnType(dbDef, column), keyColumn);
		  colInfo.setIdentityColumn(identityColumn);
		  colInfo.setAlwaysGenCol(alwaysGenCol);
		  DataType type = column.getDataType();
		  // For a distinct type the length comes from its predefined representation, since
		  // getDataTypeLength only formats predefined types.
		  if( type instanceof DistinctUserDefinedType) {
			  colInfo.setUserDefinedType(true);
			  PredefinedDataType predefinedType = ((DistinctUserDefinedType) type).getPredefinedRepresentation();
			  colInfo.setDataTypeLength(getDataTypeLength(predefinedType, dbDef));
		  }
		  else
			  colInfo.setDataTypeLength(getDataTypeLength(type, dbDef));
		  colList.add(colInfo);
		}
		return colList;
	}

	public static int getColumnType(DatabaseDefinition dbDef, Column rdbColumn ) {
		if( rdbColumn != null ) {
			return getDataTypeEnum(dbDef, rdbColumn.getDataType());
		}
		return Types.OTHER;
	}

	public static int getParameterType(DatabaseDefinition dbDef, Parameter parameter ) {
        int jdbcEnum = Types.OTHER;
		if( parameter != null ) {
			DataType type = parameter.getDataType();
			return getDataTypeEnum(dbDef, type);
		}
		return jdbcEnum;
	}

	public static int getSPParameterType(DatabaseDefinition dbDef, Parameter parameter ) {
        int jdbcEnum = Types.OTHER;
		if( parameter != null ) {
			DataType type = parameter.getDataType();
			return getDataTypeEnum(dbDef, type);
		}
		return jdbcEnum;
	}

	public static int getParameterMode(DatabaseDefinition dbDef, Parameter parameter ) {
		ParameterMode mode = parameter.getMode();
		switch(mode.getValue()) {
		  case ParameterMode.IN:
			return ParameterMetaData.parameterModeIn;
		  case ParameterMode.OUT:
			return ParameterMetaData.parameterModeOut;
		  case ParameterMode.INOUT:
			return ParameterMetaData.parameterModeInOut;
		  default:
			return ParameterMetaData.parameterModeIn;
	  	}
	}

	public static int getDataTypeEnum(DatabaseDefinition dbDef, DataType type ) {
		int jdbcEnum = Types.OTHER;
		PredefinedDataTypeDefinition typeDef = null;
		if( type != null ) {
		  if( type instanceof PredefinedDataType) {
			if( type.getName() != null ) {
			  typeDef = dbDef.getPredefinedDataTypeDefinition(type.getName());
			  // Throws NullPointerException if the database definition does not know this type
			  // name.
			  jdbcEnum = typeDef.getJdbcEnumType();
			  if(DB2Version.isOracle(dbDef)) {
			    // Oracle reports NUMBER columns as NUMERIC; those with integer shape are narrowed
			    // by transformOracleNumericTypes.
			    if(jdbcEnum == Types.NUMERIC ) {
				  jdbcEnum = transformOracleNumericTypes(type, jdbcEnum);
				}
				else if( type.getName().equals("LONG")) {
			      jdbcEnum = ORACLETYPE_LONG;
				}
			    else if( type.getName().equals("LONG RAW")) {
			      jdbcEnum = ORACLETYPE_LONGRAW;
				}
			  }
			}
		  }
		else if(type instanceof DistinctUserDefinedType) {
		  PredefinedDataType predefinedType = ((DistinctUserDefinedType) type).getPredefinedRepresentation();
		  if( predefinedType != null ) {
		    typeDef = dbDef.getPredefinedDataTypeDefinition(predefinedType.getName());
			jdbcEnum = typeDef.getJdbcEnumType();
			if(DB2Version.isOracle(dbDef)) {
			  if(jdbcEnum == Types.NUMERIC ) {
			      jdbcEnum = transformOracleNumericTypes(type, jdbcEnum);
			  }
			  else if( type.getName().equals("LONG")) {
			      jdbcEnum = ORACLETYPE_LONG;
			  }
			  else if( type.getName().equals("LONG RAW")) {
				  jdbcEnum = ORACLETYPE_LONGRAW;
			  }
			}
		  }
		 }
		}
		
	    // if no specific value was found for the type, check whether it is XML
	    if (jdbcEnum == Types.OTHER) {
	       // force the jdbc type to the XML value if the type is XML
	       if (type != null) {
	          String inTypeName = type.getName();
	          if (inTypeName != null)
	            if (inTypeName.equals("XML")) {
			      jdbcEnum = Types.SQLXML;
	            }
	         }
	      }
		return jdbcEnum;
	}
	
	
	/**
	 * A fixed-precision type with nonzero precision and scale 0, e.g. NUMBER(10,0), becomes
	 * Types.INTEGER. Precision 0 (a bare NUMBER) or any nonzero scale keeps the code that was
	 * passed in.
	 */
	public static int transformOracleNumericTypes(DataType type, int jdbcEnum) {
		if( (type instanceof FixedPrecisionDataType)
				&& (((FixedPrecisionDataType) type).getPrecision() != 0)
				&&  (((FixedPrecisionDataType) type).getScale() == 0)){
			jdbcEnum = Types.INTEGER;
		}
		return jdbcEnum;
	}
	
	/**
	 * Returns "(length)" for string types, e.g. "(255)", or "(precision,scale)" for
	 * fixed-precision types, e.g. "(9,2)"; every other type yields the empty string.
	 */
	public static String getDataTypeLength(DataType type, DatabaseDefinition dbDef ) {
		if( type instanceof PredefinedDataType) {
			PredefinedDataType predefinedType = (PredefinedDataType) type;
			PredefinedDataTypeDefinition typeDef = dbDef.getPredefinedDataTypeDefinition(predefinedType.getName());
			if( typeDef.isLengthSupported()) {
				if( predefinedType instanceof CharacterStringDataType)
					return "(" + String.valueOf(((CharacterStringDataType)predefinedType).getLength()) + ")";
				else if( predefinedType instanceof BinaryStringDataType)
					return "(" + String.valueOf(((BinaryStringDataType)predefinedType).getLength()) + ")";
			}
			else if( typeDef.isPrecisionSupported() ) {
				if(predefinedType instanceof FixedPrecisionDataType ) {
					// This cast assumes every FixedPrecisionDataType here is also an
					// ExactNumericDataType; otherwise it throws ClassCastException.
					String scale = "," + String.valueOf(((ExactNumericDataType)predefinedType).getScale());
					return "(" + String.valueOf(((NumericalDataType)predefinedType).getPrecision()) + scale + ")";
				}
			}
		}
		return EMPTY_STRING;
	}
	
	public static Procedure findStoredProcedure( Database database, String schemaName, String procedureName, int numParameters ) {
	    Schema schema = findSchema(database, schemaName);
	    return findStoredProcedure( schema, procedureName, numParameters );
	}
	
	public static Procedure findStoredProcedure( Schema schema, String procedureName, int numParameters ) {
		Procedure foundProcedure = null;
		if( schema != null && procedureName != null ) {
			for( Iterator<Procedure> it = schema.getProcedures().iterator(); it.hasNext(); ) {
				Procedure proc = it.next();
				// Procedures are matched by name and parameter count, so overloads of the same
				// name with a different number of parameters are skipped; the first match wins.
				if( procedureName.equals(proc.getName()) && numParameters == proc.getParameters().size()) {
					foundProcedure = proc;
					break;
				}
			}
		}
		return foundProcedure;
	}
	
	public static Table findTable( Database database, String schemaName, String tableName ) {
	    Schema schema = findSchema(database, schemaName);
	    return findTable(schema, tableName);
	}
	public static Schema findSchema( Database database, String schemaName ) {
		return findSchema( database, schemaName, true );
	}
	@SuppressWarnings("deprecation")
	public static Schema findSchema( Database database, String schemaName, boolean allowRefresh ) {
		Schema returnSchema = null;
		if( schemaName != null) {
			if (database instanceof LUWCatalogDatabase) {
				// Get schema without refreshing database if allowRefresh is false.
				returnSchema = ((LUWCatalogDatabase) database).getSchema( schemaName );
				// A missing schema causes a refresh of the whole catalog followed by one more
				// lookup; with allowRefresh false the catalog is never reloaded.
				if(returnSchema == null && allowRefresh) {
					// Refresh the entire database if allowRefresh is true and the schema was not found.
					((LUWCatalogDatabase) database).refresh();
					returnSchema = ((LUWCatalogDatabase) database).getSchema( schemaName );
				}
			} else if (database instanceof ZSeriesCatalogDatabase) {
				// Get schema without refreshing database if allowRefresh is false.
				returnSchema = ((ZSeriesCatalogDatabase) database).getSchema( schemaName );
				if(returnSchema == null && allowRefresh) {
					// Refresh the entire database if allowRefresh is true and the schema was not found.
					((ZSeriesCatalogDatabase) database).refresh();
					returnSchema = ((ZSeriesCatalogDatabase) database).getSchema( schemaName );
				}
			} else {
				// Other database models are searched by exact, case-sensitive name in the already
				// loaded schema list, without any refresh.
				for( Iterator<Schema> it = database.getSchemas().iterator(); it.hasNext(); ) {
					Schema schema = it.next();
					if( schemaName.equals(schema.getName())){
						returnSchema = schema;
						break;
					}
				}
			}
		}
		return returnSchema;
	}
	@SuppressWarnings("deprecation")
	public static void refresh(Database database) {
		if(database instanceof LUWCatalogDatabase)
			((LUWCatalogDatabase) database).refresh();
		else if(database instanceof ZSeriesCatalogDatabase)
			((ZSeriesCatalogDatabase) database).refresh();
	}

	public static Table findTable( Schema schema, String tableName ) {
		Table foundTable = null;
		if( schema != null && tableName != null ) {
			for( Iterator<Table> it = schema.getTables().iterator(); it.hasNext(); ) {
				Table table = it.next();
				if( tableName.equals(table.getName())) {
					foundTable = table;
					break;
				}	
			}
		}
		return foundTable;
	}
	

	
    public class ShowPackagesList {
    	private ArrayList<SQLObject> packageList;
    	private ArrayList<SQLObject> refreshSchemaList;
    	private boolean databaseRefresh = false;
    	
		public ShowPackagesList(ArrayList<SQLObject> packageList, ArrayList<SQLObject> refreshSchemaList, boolean databaseRefresh) {
			this.packageList = packageList;
			this.refreshSchemaList = refreshSchemaList;
			this.databaseRefresh = databaseRefresh;
		}
		
		public ArrayList<SQLObject> getPackageList() {
			return packageList;
		}
		
		public ArrayList<SQLObject> getRefreshSchemaList() {
			return refreshSchemaList;
		}
    	
    	public boolean isDatabaseRefresh() {
    		return databaseRefresh;
    	}
	}

	public static ShowPackagesList getPackageList(Database database, String collectionName, 
			String packageNameRoot, String version, String conToken ) {
		
		ArrayList<SQLObject> returnList = new ArrayList<SQLObject>();
		ArrayList<SQLObject>  refreshSchemaList = new ArrayList<SQLObject>();
		HashSet<String> refreshAttempted = new HashSet<String>();
		boolean databaseRefresh = false;
		
		// Tries the root package name and then the root followed by 1 to 4, e.g. "PKG", "PKG1" ...
		// "PKG4", so at most five names per pass.
		for(int i=0;i<=4;i++)
		{
			String packageName = (i==0) ? packageNameRoot: (packageNameRoot + String.valueOf(i));
			// The whole database is refreshed at most once per call: after the first refresh
			// databaseRefresh stays true and later misses skip this step.
			if( !databaseRefresh && !isSchemaInModel(database, collectionName, packageName, version) ) {
			    databaseRefresh = true;
				refresh(database);
			}
			DB2Package thePackage = findPackage(database, collectionName, packageName,
					version, conToken);
			if( thePackage != null )
				returnList.add(thePackage);
			else {
				Schema schema = getSchemaForPackage(database, collectionName, packageName, version);
				// Each schema is refreshed at most once (tracked by name in refreshAttempted),
				// which bounds the restarts; a package still missing after its schema was
				// refreshed is simply left out of the result.
				if( schema != null && !refreshAttempted.contains(schema.getName())) {
            		// refresh the schema once and restart the search from the root package name
            		refresh(schema);
            		refreshSchemaList.add(schema);
            		refreshAttempted.add(schema.getName());
        			// Packages found before the schema refresh are dropped so the list is rebuilt
        			// from fresh model objects on the restarted pass.
        			returnList.clear();
            		// Set to -1 because the loop increment runs next, so the search restarts at i
            		// == 0, the root name.
            		i = -1;
            		continue;
				}
			}
		}
		// ShowPackagesList is an inner (non-static) class, so a throwaway ModelHelper instance is
		// needed as its enclosing instance.
		return (new ModelHelper()).new ShowPackagesList(returnList, refreshSchemaList, databaseRefresh);
	}
	
	@SuppressWarnings("deprecation")
	private static boolean isSchemaInModel(Database database, String collectionName, String packageName,
			String version ) {
		// For LUW the collection name is looked up as a schema; for z/OS the schema that owns the
		// package is asked for. Any other database is reported as absent.
		if (database instanceof LUWCatalogDatabase) {
			if(findSchema(database,collectionName, false) != null)
				return true;
		} else if (database instanceof ZSeriesCatalogDatabase) {
			if(((ZSeriesCatalogDatabase) database).getPackageOwnerSchema(collectionName,packageName,version) != null)
				return true;
		}
		return false;
	}
	@SuppressWarnings("deprecation")
	private static org.eclipse.datatools.modelbase.sql.schema.Schema getSchemaForPackage(Database database, String collectionName, String packageName, String version) {
		org.eclipse.datatools.modelbase.sql.schema.Schema schema = null;
		if (database instanceof LUWCatalogDatabase) {
			schema = findSchema(database, collectionName, false ); 
		} else if (database instanceof ZSeriesCatalogDatabase) {
		    schema = ((ZSeriesCatalogDatabase) database).getPackageOwnerSchema(collectionName,packageName,version);
		}
		return schema;
	}
	@SuppressWarnings("deprecation")
	private static void refresh(org.eclipse.datatools.modelbase.sql.schema.Schema schema) {
		if(schema instanceof LUWCatalogSchema)
			((LUWCatalogSchema) schema).refresh();
		else if(schema instanceof ZSeriesCatalogSchema)
			((ZSeriesCatalogSchema) schema).refresh();
	}
	@SuppressWarnings("deprecation")
	public static DB2Package findPackage(Database database, String collectionName, 
			String packageName, String version, String conToken){
		DB2Package thePackage = null;
		org.eclipse.datatools.modelbase.sql.schema.Schema schema = getSchemaForPackage(database, collectionName, packageName, version);

		// Only DB2 schemas can hold packages; for other schemas, or a null package name, no
		// package is returned.
		if( schema != null && 
				schema.eClass().isSuperTypeOf( DB2ModelPackage.eINSTANCE.getDB2Schema()) 
				&& packageName != null) {				
			// conToken must not be null here, or this throws NullPointerException.
			conToken = conToken.toUpperCase();
			// A null version is treated as the empty version, so it only matches packages whose
			// version is empty (case-insensitive compare).
			if( version == null )
				version = EMPTY_STRING;

			DB2Package aPackage = null;
			if(schema instanceof LUWCatalogSchema)
				aPackage = ((LUWCatalogSchema)schema).getDB2Package(packageName,conToken);
			else if(schema instanceof ZSeriesCatalogSchema)
				aPackage = ((ZSeriesCatalogSchema)schema).getDB2Package(collectionName,packageName,conToken);
			if( aPackage != null && aPackage.getVersion().equalsIgnoreCase(version))
				thePackage = aPackage;
		}
		return thePackage;
	}


    
	/**
	 * Builds a detached model (new database, schema, table) that copies only the vendor and
	 * version of the shared database. All columns are created NOT NULL, and every key field joins
	 * a single primary key named tableName + "PK".
	 */
	public static Table createTable( ConnectionInfo conInfo, String schemaName, String tableName, FieldInfo[] fieldInfo ) {
		DatabaseDefinition dbDef      = conInfo.getDatabaseDefinition();
		DataModelElementFactory factory = dbDef.getDataModelElementFactory();
		Database database = (Database) factory.create(SQLSchemaPackage.eINSTANCE.getDatabase());
		Database realDb = conInfo.getSharedDatabase();
		database.setVendor(realDb.getVendor());
		database.setVersion(realDb.getVersion());
		Schema schema = (Schema) factory.create(SQLSchemaPackage.eINSTANCE.getSchema());
		schema.setName(schemaName);
		schema.setDatabase(database);
		Table table = (Table) factory.create(SQLTablesPackage.eINSTANCE.getPersistentTable());
		table.setName(tableName);
		table.setSchema(schema);
		JDBCPrimaryKey key = null;
		
		for( int i = 0; i < fieldInfo.length; i++ ) {
			Column column = (Column)factory.create(SQLTablesPackage.eINSTANCE.getColumn());
			column.setName(fieldInfo[i].getName());
			column.setNullable(false);
			if( fieldInfo[i].isKey() ) {
				if( key == null ) {
					key = new JDBCPrimaryKey();
					key.setName( tableName + "PK" );
					((BaseTable)table).getConstraints().add(key);
				}
				key.getMembers().add(column);
			}
			
			String javaType = fieldInfo[i].getJavaType();
			String defaultType = "VARCHAR";
			String jdbcTypeName = null;
			boolean oracleDB = false;
			boolean numberWithLength = true;
			if(dbDef != null &&  DB2Version.isOracle(dbDef)) {
				oracleDB = true;
				defaultType = "VARCHAR2";
				// On Oracle, integral Java types get no precision or scale, so they map to plain
				// NUMBER.
				if (javaType.equals("int") || javaType.equals("Integer") || javaType.equals("short") || 
	        		javaType.equals("Short") || javaType.equals("long") || javaType.equals("Long"))
					numberWithLength = false;
			}
			jdbcTypeName = GenCodeData.getJDBCNameForJavaType(javaType, dbDef);
		
			// Get the underlying platform's type, by its JDBC name.
			PredefinedDataTypeDefinition typeDefinition = dbDef.getPredefinedDataTypeDefinition(jdbcTypeName);

			if( typeDefinition != null ) {

		    	PredefinedDataType type = dbDef.getPredefinedDataType(typeDefinition);
				if( typeDefinition.isLengthSupported() ) {
					// Default lengths: strings use 255, or 1 for Oracle char. Binary uses 2048, or
					// on Oracle 2000, or 1 for byte/boolean. Any other length type keeps 9.
					int length = 9;
					if( type instanceof CharacterStringDataType ) {
						if( oracleDB  && javaType.equals("char")) {
							length = 1;
						} else {
						    length = 255;
						}
					} else
					if( type instanceof BinaryStringDataType ) {
						if( oracleDB ) {
						   if (javaType.equals("byte") || javaType.equals("boolean") || javaType.equals("Boolean"))
							length = 1;
						   else length = 2000;
						} else {
						   length = 2048;
						}
					}
					EStructuralFeature feature = type.eClass().getEStructuralFeature( "length" );
					type.eSet(feature, new Integer(length) );
				}
				else if( typeDefinition.isPrecisionSupported() && (numberWithLength) && (!oracleDB || !(type instanceof TimeDataType)) ) {
					int precision = 9;
					EStructuralFeature feature = type.eClass().getEStructuralFeature( "precision" );
					type.eSet(feature, new Integer(precision) );
				}
				if( typeDefinition.isScaleSupported() && (numberWithLength)) {
					// Scale 2 gives decimal columns a default like DECIMAL(9,2).
					int scale = 2;
					EStructuralFeature feature = type.eClass().getEStructuralFeature( "scale" );
					type.eSet(feature, new Integer(scale) );
				}
				column.setContainedType(type);
			}	
			else{
				// A Java type with no platform type falls back to VARCHAR (VARCHAR2 on Oracle) of
				// length 255.
				typeDefinition = dbDef.getPredefinedDataTypeDefinition(defaultType);
		    	PredefinedDataType type = dbDef.getPredefinedDataType(typeDefinition);
			    EStructuralFeature feature = type.eClass().getEStructuralFeature( "length" );
			    type.eSet(feature, new Integer(255));
				column.setContainedType(type);
			}
			table.getColumns().add(column);
		}
		return table;
	}

	
	public static boolean isPureQuerySupportedDB( IConnectionProfile conProfile) {
		return com.ibm.datatools.project.internal.dev.util.ModelHelper.isPureQuerySupportedDB(conProfile);
	}

	public static boolean isPureQuerySupportedDB( DatabaseDefinition dbDef) {
		return com.ibm.datatools.project.internal.dev.util.ModelHelper.isPureQuerySupportedDB(dbDef);
	}
	
	public static boolean isStaticSQLSupportedDB( DatabaseDefinition dbDef ) {
		Assert.isNotNull(dbDef);
		boolean supportedDB = false;
		if (DB2Version.isDB2(dbDef))
			supportedDB = true;
		return supportedDB;
	}
	
	/**
	 * Get the statement parameters for the statement in BeanInfo,
	 * using the current schema and path of the supplied GenCodeData.
	 * @param beanInfo - The BeanInfo object to be updated
	 * @param conInfo - The connection for this vendor database.
	 * @param beanData - Supplies the current schema and path
	 * @return The list of parameters
	 */
	public static List<FieldInfo> getParameters(BeanInfo beanInfo, ConnectionInfo conInfo, GenCodeData beanData) {
		com.ibm.datatools.javatool.core.util.ConnectionSettings conSettings = new com.ibm.datatools.javatool.core.util.ConnectionSettings();
		conSettings.setSchema(beanData.getCurrentSchema());
		conSettings.setPath(beanData.getCurrentPath());
		return (ModelHelper.getParameters(beanInfo, conInfo, conSettings));
	}

	/**
	 * Get the statement parameters for the indicated statement in BeanInfo.
	 * The statement is identified by the SqlStmt value in BeanInfo.
	 * This is used to obtain the type of each parameter in the statement.
	 * For Oracle statements other than CALL the parameters are taken from
	 * the parsed statement; otherwise they are obtained from the database
	 * with the new connection settings applied.
	 * @param beanInfo - The BeanInfo object to be updated
	 * @param conInfo - The connection for this vendor database.
	 * @param newConSettings - The new connection settings to be set in the connection
	 * @return The list of parameters
	 */
	public static List<FieldInfo> getParameters(BeanInfo beanInfo, ConnectionInfo conInfo, com.ibm.datatools.javatool.core.util.ConnectionSettings newConSettings) {
		String sqlStmt = beanInfo.getSqlStmt();
		List<FieldInfo> varList = null;
		FieldInfo fieldInfo = null;
		int sqlType;
		String parmName;

		// Oracle statements other than CALL take their parameters from the parsed statement model
		// instead of database metadata.
		if (DB2Version.isOracle(conInfo.getDatabaseDefinition()) && !beanInfo.getStmtType().equals(StatementTypes.getInstance().CALL)) {
			varList = new ArrayList<FieldInfo>();
			
			Object queryStmt = beanInfo.getQueryStmt();
			
			// A statement already parsed and stored on the BeanInfo is reused; only when none is
			// stored is it parsed here, and the result is then cached on the BeanInfo.
			if( queryStmt == null )
				queryStmt = SQLHelper.getParsedStatement(sqlStmt, conInfo, newConSettings);
			if(queryStmt != null) {
				if( queryStmt instanceof QueryStatement ) {
					QueryStatement parsedStmt = (QueryStatement)queryStmt;
					beanInfo.setQueryStmt(parsedStmt);
					List<ValueExpressionVariable> parms = StatementHelper.getAllVariablesInQueryStatement(parsedStmt, false);
					ValueExpressionVariable parmVar = null;
					for (Iterator<ValueExpressionVariable> parmIter = parms.iterator(); parmIter.hasNext();) {
						parmVar = parmIter.next();
						parmName = parmVar.getName();
						sqlType = ModelHelper.getDataTypeEnum(conInfo.getDatabaseDefinition(), parmVar.getDataType());
						fieldInfo = new FieldInfo();
						fieldInfo.setName(parmName);
						fieldInfo.setJDBCType(sqlType);
						fieldInfo.setJavaType(GenCodeData.getJavaTypeName(sqlType));
						varList.add(fieldInfo);
					}
					ModelHelper.genUniqueParamNames(varList);
				}
			}
			else {
				// An unparseable statement leaves an empty parameter list and is flagged on the
				// BeanInfo instead of throwing.
				beanInfo.setParseError(true);
			}
		} else {

			// Apply the new connection settings, keeping the existing ones to restore afterwards
			com.ibm.datatools.javatool.core.util.ConnectionSettings existingConSettings = null;
			// If the settings cannot be applied the error is only logged and the describe below
			// still runs with the connection's current settings; existingConSettings then stays
			// null and is what gets passed to restore.
			try {
				existingConSettings = CoreUtils.updateSettingsOnDBConnection(newConSettings, conInfo);
			}
			catch(Exception e){
				DataUIPlugin.writeLog(e);
			}

			varList = getVariablesFromDBMetaData(sqlStmt, conInfo);

			// Restoring puts back the settings in place before this call so the change does not
			// outlast it; a failure here is ignored.
			try {
				CoreUtils.restoreSettingsOnDBConnection(
						existingConSettings, conInfo);
			} catch (SQLException e) {
			}
		} // End of statement type if/else
		ListIterator<FieldInfo> iter = varList.listIterator();
		int index = 0;
		while (iter.hasNext()) {
			FieldInfo parm = iter.next();
			index++;
			String name = parm.getName();
			String javaParamName;
			// Unnamed markers are numbered by their 1-based place in the list, e.g. the third "?"
			// becomes "?3" with Java name "param3".
			if (name == null || name.equals("?")) {
				name = "?" + index;
				javaParamName = "param" + index;
			} else {
				// A leading colon of a host variable is dropped, so ":empNo" becomes "empNo" for
				// both the SQL name and the Java name.
				if (name.startsWith(":")) {
					name = name.substring(1);
					javaParamName = name;
				} else
					javaParamName = name;
			}
			parm.setName(name);
			parm.setParmName(javaParamName);
		}

		return varList;
	}

	/**
	 * Get the statement parameters for the supplied SQL statement, ordered by
	 * their position in the statement. A variable that occurs more than once
	 * gets a numbered name for each further occurrence.
	 * @param sqlStmt - The SQL statement to be processed.
	 * @param conInfo - The connection for this vendor database.
	 * @return List of the parameters' information.
	 */
	protected static List<FieldInfo> getVariablesFromDBMetaData(String sqlStmt, ConnectionInfo conInfo ) {

		ArrayList<String> sqlList = new ArrayList<String>();

		sqlList.add(sqlStmt);

		SQLXVariableSupport varSupport = new SQLXVariableSupport(sqlList,
				conInfo);

		List<SQLXVariable> varList = varSupport.buildVariableList(sqlList);
		
		// count all occurrences of all variables
		int varCount = 0;
		for (Iterator<SQLXVariable> iter = varList.iterator(); iter.hasNext();) {
			SQLXVariable sqlxVar = (SQLXVariable) iter.next();
			int  numOfPos = sqlxVar.getCount().size();
			varCount = varCount + numOfPos; 
		}
		
		FieldInfo[] tempArray = new FieldInfo[varCount];
		for (Iterator<SQLXVariable> iter = varList.iterator(); iter.hasNext();) {

			SQLXVariable sqlxVar = (SQLXVariable) iter.next();
			// Here also for a duplicate field its multiple occurance set at the right position
			List<SQLXVariablePosition> positions = sqlxVar.getCount();
			SQLXVariablePosition varPos = positions.get(0);
			FieldInfo fieldInfo = new FieldInfo();
			fieldInfo.setName(sqlxVar.getName());
			fieldInfo.setJDBCType(sqlxVar.getDataType() );
			fieldInfo.setJavaType(GenCodeData.getJavaTypeName(sqlxVar.getDataType() ));
			// Positions are 1-based, so position 1 lands in slot 0. The array is sized to the
			// total occurrence count, so every slot is filled only if the positions cover
			// 1..varCount with no gaps or repeats; an unfilled slot stays null in the returned
			// list.
			tempArray[varPos.getPosition()-1] = fieldInfo;
			
			if(positions.size() > 1) {
				for(int j = 1; j < positions.size(); j++) {
					fieldInfo = new FieldInfo();
					// Later occurrences get the occurrence number appended, e.g. a variable "id"
					// used three times yields "id", "id1" and "id2" at its three positions.
					fieldInfo.setName(sqlxVar.getName()+j);
					fieldInfo.setJDBCType(sqlxVar.getDataType() );
					fieldInfo.setJavaType(GenCodeData.getJavaTypeName(sqlxVar.getDataType() ));
					
					varPos = positions.get(j);
					tempArray[varPos.getPosition()-1] = fieldInfo;
				}
			}
		}
		// The list is fixed-size and backed by the array, so callers cannot add or remove entries;
		// the renaming in getParameters still works because it only changes the FieldInfo objects.
		return Arrays.asList(tempArray);
	}
	
	/**
	 * Generate the 'java' compatible parameter names
	 * (ie ensure duplicates are uniquely named)
	 * @param varList The List of parameters
	 */
	protected static void genUniqueParamNames(List<FieldInfo> varList) {
		FieldInfo[] fields = varList.toArray(new FieldInfo[varList.size()]);
		for( int i = 0; i < fields.length; i++ ) {
			String name = fields[i].getName();
			int index = 1;
		    for( int j = i+1; j < fields.length; j++ ) {
				FieldInfo fieldInfo = fields[j];
				if( name != null && name.equals(fieldInfo.getName()) ) {
					fieldInfo.setName(name + index);
					index++;
				}
			}
		}
	}


	/**
	 * Determine the statement type for the supplied SQL statement if only 1 statement present
	 * @param sqlStmt The SQLStatement to be processed.
	 * @return the stmtType
	 */
	public static String determineStmtType(String sqlStmt) {
		// Returns null unless the text holds exactly one ";"-terminated statement.
		List<StatementInfo> stmtInfos = obtainStmtInfo(sqlStmt,";");
		if( stmtInfos != null && stmtInfos.size() == 1)
			return ((StatementInfo)stmtInfos.get(0)).getType();
		return null;
	}

	/**
	 * Determine if the statement type for the supplied SQL statement is supported for generation,
	 * also if only 1 statement is present
	 * @param sqlStmt The SQLStatement to be processed.
	 * @return the stmtType
	 */
	public static String determineSupportedForGenerationStmtType(String sqlStmt) {
		List<StatementInfo> stmtInfos = obtainStmtInfo(sqlStmt,";");
		if( stmtInfos != null && stmtInfos.size() == 1) {
			String stmtType = ((StatementInfo)stmtInfos.get(0)).getType();
			// the following statement types are supported, all others unsupported
			if(stmtType == null) return null;
			else if(stmtType.equals(StatementTypes.getInstance().SELECT)) return stmtType;
			else if(stmtType.equals(StatementTypes.getInstance().UPDATE)) return stmtType;
			else if(stmtType.equals(StatementTypes.getInstance().DELETE)) return stmtType;
			else if(stmtType.equals(StatementTypes.getInstance().INSERT)) return stmtType;
			else if(stmtType.equals(StatementTypes.getInstance().CALL)) return stmtType;
			else if(stmtType.equals(StatementTypes.getInstance().MERGE)) return stmtType;
			else return null;
		}
		return null;
	}

	/**
	 * This method obtains statement information. It can process one or more
	 * statements. Returns null if sqlStmt is null.
	 * @param sqlStmt
	 * @param stmtTerminatior - The CONTENTS of the statement terminator.
	 * @return the statement information list
	 */
	@SuppressWarnings("deprecation")
	public static List<StatementInfo> obtainStmtInfo(String sqlStmt, String stmtTerminatior) {
		if( sqlStmt == null )
			return null;
		ParserManager parserMgr = ParserManagerFactory.getInstance().getParserManager();
		parserMgr.setSource(sqlStmt);
		if( stmtTerminatior != null )
			parserMgr.setStatementTerminator(stmtTerminatior);
		// Get the statement information.
		@SuppressWarnings("unchecked")
		List<StatementInfo> stmtInfoList = parserMgr.getStatementInfoList();
		return stmtInfoList;
	}
	
	/**
	 * Process the statements to obtain statement type, etc.,
	 * using the current schema and path of the supplied GenCodeData.
	 * Remove all comments and carriage returns from the statements.
	 * Returns null if a statement cannot be described.
	 * @param text
	 * @param stmtTerminator
	 * @param conInfo
	 * @param beanData
	 * @param startIndex
	 * @return the list of BeanInfo objects
	 */
	public static List<BeanInfo> processStatements(String text, String stmtTerminator, 
			ConnectionInfo conInfo, GenCodeData beanData, int startIndex) {
		com.ibm.datatools.javatool.core.util.ConnectionSettings conSettings = new com.ibm.datatools.javatool.core.util.ConnectionSettings();
		conSettings.setSchema(beanData.getCurrentSchema());
		conSettings.setPath(beanData.getCurrentPath());
		return (ModelHelper.processStatements(text, stmtTerminator, conInfo, conSettings, startIndex));
	}
	
	/**
	 * Process the statements to obtain statement type, etc.
	 * Remove all comments and carriage returns from the statements.
	 * Returns null if a statement cannot be described.
	 * @param text
	 * @param stmtTerminator
	 * @param conInfo
	 * @param newConSettings
	 * @param startIndex
	 * @return the list of BeanInfo objects
	 */
	public static List<BeanInfo> processStatements(String text, String stmtTerminator, 
			ConnectionInfo conInfo, com.ibm.datatools.javatool.core.util.ConnectionSettings newConSettings, int startIndex) {
		ArrayList<BeanInfo> beanArray = new ArrayList<BeanInfo>();
		String sqlStmt;
		BeanInfo beanInfo;
		String stmtType;
		FieldInfo[] fieldInfos;
		boolean genPublicPrefValue;
		// Empty text gives an empty list, not null; null is returned only when a statement fails
		// to describe.
		if(text.length() > 0) {
			ParserManager parserMgr = ParserManagerFactory.getInstance().getParserManager();
			parserMgr.setSource(text);
			parserMgr.setStatementTerminator(stmtTerminator);
			// Get the statement information.
			@SuppressWarnings("unchecked")
			List<StatementInfo> stmtInfoList = parserMgr.getStatementInfoList();
			Iterator<StatementInfo> stmtInfoIter = stmtInfoList.iterator();
			// The preference is read once and applied to every SELECT bean in this batch.
			Preferences preferences = DataCorePlugin.getDefault().getPluginPreferences();
			genPublicPrefValue = preferences.getBoolean("genPublicFields");
			while(stmtInfoIter.hasNext()) {
				StatementInfo stmtInfo = stmtInfoIter.next();
				sqlStmt = stmtInfo.getText();
				stmtType = stmtInfo.getType();
				beanInfo = new BeanInfo();
				// Remove comments and line delimiters.
				beanInfo.setSqlStmt(removeCommentsAndNewLinesFromSQL(sqlStmt, conInfo));
				beanInfo.setStmtType(stmtType);
				//Ensure parameter information is appended to BeanInfo object.
				beanInfo.setParmList(ModelHelper.getParameters(beanInfo, conInfo, (com.ibm.datatools.javatool.core.util.ConnectionSettings)newConSettings ));
				// Now describe the statement.
				try {
					fieldInfos = JDBCHelper.getSQLColumnData(beanInfo, conInfo, (com.ibm.datatools.javatool.core.util.ConnectionSettings)newConSettings );
				}
				catch(RuntimeException e) {
					String message = NLS.bind(ResourceLoader.ModelHelper_invalidStmt,
							new String[] {String.valueOf(startIndex), sqlStmt});
					Utils.displayErrorMsg(DataUIPlugin.getShell(), message + e.getMessage() );	
					beanArray = null;
					return beanArray;
				}
				
				// Only SELECT statements get a bean, named "Bean" plus the running index, e.g.
				// startIndex 3 gives Bean3 and getBean3. Other statements get "method" plus the
				// index and no bean.
				if(stmtType.equals(StatementTypes.getInstance().SELECT)) {
					beanInfo.setBeanName("Bean" + startIndex);
					beanInfo.setGenPublicFields(genPublicPrefValue);
					beanInfo.setFieldInfo(fieldInfos);
					beanInfo.setInterfaceMethodName("get" + beanInfo.getBeanName());
				} else {
					beanInfo.setInterfaceMethodName("method" + startIndex);
					beanInfo.setGenBean(false);
				}
				// The index advances for every statement, so bean and method numbers share one
				// sequence.
				startIndex++;
				beanArray.add(beanInfo);
			}
		}
		return beanArray;
	}

	/**
	 * Remove all comments from the statement.
	 * Remove carriage returns and new lines
	 * @param sqlStmt
	 * @return modified sqlStmt
	 */
	public static String removeCommentsAndNewLinesFromSQL(String sqlStmt, ConnectionInfo conInfo) {
		sqlStmt =  StatementHelper.removeCommentsInSQL(sqlStmt, SQLIdentifier.getDelimiter(conInfo));
		// Line feeds become spaces so tokens on adjacent lines stay apart; carriage returns are
		// dropped first so CRLF yields a single space.
		sqlStmt = sqlStmt.replace("\r", "").replace("\n", " ");
		return sqlStmt;
	}
	
	/**
	 * Create a ModelResultSetMetaData object from the supplied QuerySelectStatement.
	 * If the supplied statement does not support reporting the result columns, then
	 * the ModelResultSetMetaData returned will have no columns.
	 * @param queryStmt - the parsed QueryStatement to be processed
	 * @param dbDef
	 * @return the result set metadata
	 */
	public static ModelResultSetMetaData getModelResultSetMetaData(QueryStatement queryStmt, DatabaseDefinition dbDef) {
		Assert.isNotNull(queryStmt);
		List<ValueExpressionColumn> resultColumns = new ArrayList<ValueExpressionColumn>();
		// Statements other than SELECT give metadata with no columns.
		if(queryStmt instanceof QuerySelectStatement) {
			resultColumns = StatementHelper.getEffectiveResultColumns((QuerySelectStatement)queryStmt);
		} 
		ModelResultSetMetaData md = new ModelResultSetMetaData(dbDef, resultColumns);
		return md;
	}
	

	/**
	 * Create a ModelParameterMetaData object from the supplied QueryStatement.
	 * @param queryStmt - the parsed QueryStatement to be processed
	 * @param dbDef
	 * @return the parameter metadata
	 */
	public static ModelParameterMetaData getModelParameterMetaData(QueryStatement queryStmt, DatabaseDefinition dbDef) {
		Assert.isNotNull(queryStmt);
		List<ValueExpressionVariable> parms = StatementHelper.getAllVariablesInQueryStatement(queryStmt, false);
		ModelParameterMetaData md = new ModelParameterMetaData(dbDef, parms);
		return md;
	}
}
