/*
 * Answers routine catalog questions for a DB2 server whose catalog lives in the QSYS2 tables. SQL
 * runs on the inherited connection myCon, and release checks use myDB2Version.
 * getRoutineParametersFromCatalog resolves the schema and specific name, fetches parameter rows
 * through the DatabaseAPI from DatabaseAPIFactory, and turns each row into a model Parameter. For
 * distinct types it calls updateDistinctUDTBaseType, which uses the same factory to attach a
 * predefined base representation. Jar ID and current SQLID always return null, routine source is
 * an empty string, and setting the SQLID does nothing.
 */
package com.ibm.datatools.routines.dbservices.db.util;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.SQLDataTypesFactoryImpl;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLSchemaFactoryImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * AS400DatabaseService - Support class used to work with the routine catalog
 * (QSYS2) of a DB2 for AS/400 database.
 * 
 */
public class AS400DatabaseService extends DatabaseService {

    /**
     * Constructor for AS400DatabaseService.
     */
    public AS400DatabaseService(ConnectionInfo conInfo, Connection con) throws Exception {
    	super(conInfo, con);
    }

	@Override
	public String getJarID(Routine rtn, String schemaName, String specificName) throws SQLException, Exception {
	    // Returns null for every routine, schema and specific name.
	    return null;
	}

	@Override
	public String getRoutineSource(Routine rtn) throws Exception {
		return "";
	}

	@Override
	public String getLanguage(Routine rtn, String schema, String specificName) throws SQLException, Exception {
		String sql = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
	    String routineBody = null;
		String language = null;
		try {
			Connection con = myCon;
			sql = "select routine_body, external_language from qsys2.sysprocs where routine_schema = ? and specific_name = ?";
			stmt = con.prepareStatement(sql);
			stmt.setString(1, schema);
			stmt.setString(2, specificName);
			// execute() returns true only when the first result is a ResultSet; otherwise language
			// stays null.
			boolean hasrs = stmt.execute();
			if (hasrs) {
			    rs = stmt.getResultSet();
				// Only the first matching row is read, and a routine with no row yields null.
				if(rs.next()) {
				    routineBody = rs.getString(1);
				    // For an SQL-bodied routine the body value itself is the language. Otherwise
				    // EXTERNAL_LANGUAGE is used, e.g. body "EXTERNAL" with external language
				    // "JAVA" yields "JAVA".
				    if("SQL".equalsIgnoreCase(routineBody)) {
				        language = routineBody;
				    } else {
				        language = rs.getString(2);
				    }
				}
			}
		} finally {
			// Only the statement is closed; under JDBC, closing a Statement also closes its
			// current ResultSet.
			if (stmt != null)
				stmt.close();
		}
		
		return language;		
	}
	
	@Override
	public void setCurrentSchema(String currentSchema) throws SQLException {
		// Runs only on release 5.2 or later and only for a name that is not blank after trimming;
		// otherwise no SQL is sent.
		if (myDB2Version.isAtLeast(5,2)
			&&(currentSchema != null) && (currentSchema.trim().length()>0)) {
			final String id = currentSchema.trim();
			// The trimmed name, e.g. " MYLIB " becoming "MYLIB", is passed through
			// SQLIdentifier.toSQLFormat with the connection info before being placed in the
			// statement text.
			final String sql = new StringBuilder("SET CURRENT SCHEMA = ").append(SQLIdentifier.toSQLFormat(id, myConnectionInfo)).toString();
			JdbcUtil.executeUpdateSQL(myCon, sql);
		}
	}

	@Override
	public String getCurrentSchema() throws SQLException {
		String sql = null;
		String schema = null;

		// Releases before 5.2 read USER from QSYS2.QSQPTABL instead of CURRENT SCHEMA.
		if (myDB2Version.isAtLeast(5,2)) {
			sql = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";
		} else {
			sql = "SELECT USER FROM QSYS2.QSQPTABL";
		}

		schema = stringResultQuery(sql);
		return schema;
	}

	@Override
	public Vector getSchemas() throws SQLException {
		// DISTINCT gives one entry per schema that holds at least one routine.
		String sql = "SELECT DISTINCT ROUTINE_SCHEMA FROM QSYS2.SYSROUTINES";
		Vector svec = listResultQuery(sql);
		return svec;
	}

	@Override
	protected String getQualifier() {
		// Also compared with a distinct type's SOURCE_SCHEMA in updateDistinctUDTBaseType to
		// decide whether its source is a QSYS2 type.
		return "QSYS2";
	}

	@Override
	public void setCurrentSQLID(String currentSQLID) throws SQLException {
		//do nothing
	}

	@Override
	public String getCurrentSQLID() throws SQLException {
		//do nothing
		return null;
	}

	@Override
	public Vector getSignatureWithoutLengths(Routine r) {
		// If getCurrentSchema throws, the stack trace is printed and implicitSchema keeps its
		// initial value for the signature.
		String implicitSchema = new String();
		try {
			implicitSchema = getCurrentSchema();
		}catch (Exception e) {
			e.printStackTrace();
		}		
		return APIUtil.getSchemaAppendedSignatureWithoutLengths(r, implicitSchema);
	}
	/**
	 * Returns null when no specific name is found, when the API yields no result set, or when any
	 * row has neither DATA_TYPE nor DATA_TYPE_NAME. In that last case, parameters already read are
	 * dropped. The result set is closed before returning.
	 */
	@Override
	public EList<Parameter> getRoutineParametersFromCatalog(Routine routine)
			throws SQLException, Exception {
        if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
        	DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "updateParameterAttributesFromCatalog()", new Object[]{routine});
        }
        	String schema=null;
        	ResultSet result=null;
			EList<Parameter> paramListFromCatalog= null;

			// A routine with no schema is looked up in the connection's current schema.
			if(routine.getSchema()!= null)
				schema=routine.getSchema().getName();
			else
				schema = getCurrentSchema();
			String specificName = super.getSpecificName(routine, schema);
			// With a null or empty specific name no catalog call is made, and the method falls
			// through to return null.
			if(specificName!=null && !specificName.equals("")) {
				DBAPIResult dbResult=DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getRoutineParameterInfo(schema,routine.getName(), specificName);
				// The cast requires the API result to hold a ResultSet or null.
				result=(ResultSet)dbResult.getResult();
				if(result==null) {
					// Returning here happens before the list is created, and no ResultSet needs
					// closing.
					return null;
				}
				paramListFromCatalog = new BasicEList<Parameter>();
				try {
				while (result.next()){
					Parameter param = null;
					String parameterName = result.getString("PARAMETER_NAME");
					String dataTypeName = result.getString("DATA_TYPE");
					// PARAMETER_MODE is trimmed unconditionally, so every row must carry a
					// non-null mode.
					String parameterMode = result.getString("PARAMETER_MODE").trim();
					int ordinal = result.getInt("ORDINAL_POSITION");
					String typeSchema= result.getString("DATA_TYPE_SCHEMA");
					String typeName = result.getString("DATA_TYPE_NAME");
					// Under JDBC, getInt returns 0 for SQL NULL, so missing length, scale,
					// precision or CCSID values read as 0.
					int length = result.getInt("CHARACTER_MAXIMUM_LENGTH");
					int scale = result.getInt("NUMERIC_SCALE");
					int precision = result.getInt("NUMERIC_PRECISION");
					int dateTimePrecision = result.getInt("DATETIME_PRECISION");
					Integer ccsid = result.getInt("CCSID");
					if(ordinal == 0 && (routine instanceof Function)){ // the function's return value is at ordinal position 0
						continue;
					}
					// The finally block below still closes the result set on this early return.
					if(dataTypeName == null && typeName == null) {
						return null;
					}
					param = SQLRoutinesFactory.eINSTANCE.createParameter();
					if(parameterName != null){
						parameterName = parameterName.trim();
					} else {
						parameterName = "";
					}
					// An unnamed parameter is named from its position, e.g. ordinal 3 becomes
					// "Param3".
					if(parameterName.equals("")){
						parameterName = "Param"+ordinal;
					}
					param.setName(parameterName);
					// A mode other than IN, OUT or INOUT leaves the parameter's mode unset.
					if(parameterMode.equals("IN")){
						param.setMode(ParameterMode.IN_LITERAL);
					}else if (parameterMode.equals("OUT")) {
						param.setMode(ParameterMode.OUT_LITERAL);
					}else if (parameterMode.equals("INOUT")) {
						param.setMode(ParameterMode.INOUT_LITERAL);
					}
					DataType dt = null;
					String name = null;
					name = dataTypeName;
					// For a DISTINCT row, the type's own name from DATA_TYPE_NAME replaces
					// "DISTINCT", e.g. DATA_TYPE "DISTINCT" and DATA_TYPE_NAME "MONEY" give
					// "MONEY". When DATA_TYPE is null, name stays null and the parameter is added
					// without a data type.
					if(dataTypeName != null && dataTypeName.trim().equalsIgnoreCase("DISTINCT") && typeName != null) {
						name = typeName.trim();
					}
					if (name != null) {
						// For a name that ParameterUtil.appendForBitData accepts, a CCSID of 65535
						// creates the type with the bit-data flag set to true.
						if(ParameterUtil.appendForBitData(name) && ccsid.intValue() == 65535) {
							dt = ModelFactory.getInstance().createDataType(myConnectionInfo.getDatabaseDefinition(), name, true);
						} else {
							dt = ModelFactory.getInstance().createDataType(myConnectionInfo.getDatabaseDefinition(), name, false);
						}
						if (dt instanceof PredefinedDataType) {
							if(dt instanceof TimeDataType){ // time types take their precision from DATETIME_PRECISION
								precision = dateTimePrecision;
							}							
							setParameterAttributes(dt, length, scale, precision);
							if (ccsid != null) {
								String aCCSID = Integer.toString(ccsid.intValue());
								ParameterUtil.setCCSID(myConnectionInfo.getDatabaseDefinition(), dt, aCCSID);
							}
						} else if (dt instanceof DistinctUserDefinedType) {
							// Only a trimmed schema is used, both for the base-type lookup and for
							// the comparison below.
							if(typeSchema!=null){
								typeSchema = typeSchema.trim();
							}
							// The base type is resolved through the type's own schema before any
							// schema object is attached.
							updateDistinctUDTBaseType(dt,typeSchema);
							// A schema is attached only when it differs from the routine's schema,
							// ignoring case, e.g. a routine in APP with a type in TYPES gets
							// TYPES; a type in the same schema keeps none.
							if (typeSchema != null && typeSchema.trim().length()>0 && !schema.equalsIgnoreCase(typeSchema) ) {
								Schema udtSchema = SQLSchemaFactoryImpl.eINSTANCE.createSchema();
								udtSchema.setName(typeSchema);
								((DistinctUserDefinedType)dt).setSchema(udtSchema);
							}				
						}
					}
					if (dt != null) {
						param.setDataType(dt);
					}								
					if(param != null){
					paramListFromCatalog.add(param);
					}
				}
		        if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
		        	DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "updateParameterAttributesFromCatalog()");
		        }
				return paramListFromCatalog;
				} finally {
					try {
						// A failure while closing is printed and not thrown, so it cannot replace
						// the method's result.
						result.close();
					} catch (SQLException se) {se.printStackTrace();}
				}

			}
			// Reached only when no specific name was found.
			return null;
	}
	@Override
	public void updateDistinctUDTBaseType(DataType dt, String udtSchemaName) throws SQLException, Exception {
        if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
        	DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "updateDistinctUDTBaseType()", new Object[]{dt, udtSchemaName});
        }
		// A null type or null schema makes the method do nothing.
		if((dt != null) && (udtSchemaName != null)) {
			String DistinctUDTBaseTypeSchema = getQualifier();
        	ResultSet rs = null;
        	try {
	        	// The lookup is keyed by the type's schema and name, and only the first returned
	        	// row is used.
	        	DBAPIResult result=DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getDistinctUDTBaseTypeInfo(udtSchemaName,dt.getName());
	        	rs=(ResultSet)result.getResult();
	        	if(rs==null) {
					return;
	        	}
	        	if(rs.next()){
	        		// Both source columns are trimmed, so each must be non-null.
	        		String sourceSchema = rs.getString("SOURCE_SCHEMA").trim();
	        		String sourceName = rs.getString("SOURCE_TYPE").trim();
	        		int length = rs.getInt("LENGTH");
	        		int scale = rs.getInt("NUMERIC_SCALE");
	        		Integer ccsid = rs.getInt("CCSID");
	        		int precision = rs.getInt("NUMERIC_PRECISION");
	        		int dateTimePrecision = rs.getInt("DATETIME_PRECISION");
	        		DatabaseDefinition dbDef = myConnectionInfo.getDatabaseDefinition();
	        		// A full base type is built only when the source type lives in QSYS2, e.g.
	        		// SOURCE_SCHEMA "QSYS2" with SOURCE_TYPE "DECIMAL" gives a predefined DECIMAL
	        		// carrying length, scale and precision. A source in any other schema gets a
	        		// plain character string representation instead.
	        		if (DistinctUDTBaseTypeSchema.equalsIgnoreCase(sourceSchema)) {
						DataType baseDataType = null;
			        	if(ParameterUtil.appendForBitData(sourceName) && ccsid.intValue() == 65535) {
			        		baseDataType = ModelFactory.getInstance().createDataType(dbDef, sourceName, true);
			        	} else {
			        		baseDataType = ModelFactory.getInstance().createDataType(dbDef, sourceName, false);
			        	}
			        	// If the created base type is not predefined, the distinct type's
			        	// representation is left unchanged.
			        	if(baseDataType instanceof PredefinedDataType) {
			        		if (ccsid!= null) {
			        			ParameterUtil.setCCSID(dbDef, baseDataType, Integer.toString(ccsid.intValue()));
			        		}
			        		if(baseDataType instanceof TimeDataType){ // time types take their precision from DATETIME_PRECISION
			        			 precision = dateTimePrecision;
			        		}							
			        		setParameterAttributes(baseDataType, length, scale, precision);
			        		((DistinctUserDefinedType)dt).setPredefinedRepresentation((PredefinedDataType)baseDataType);
			        	}
	        		} else {
	        			((DistinctUserDefinedType)dt).setPredefinedRepresentation(SQLDataTypesFactoryImpl.eINSTANCE.createCharacterStringDataType());
	        		}
	        	}
	        } finally {
				// Only the ResultSet is closed here, and a failure is printed, not thrown.
				if (rs != null) {
					try {
						rs.close();
					} catch (SQLException se) {se.printStackTrace();}
				}
			}
	        if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
	        	DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "updateDistinctUDTBaseType()");
	        }
		}
	}
}
