package com.ibm.datatools.routines.plsql.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.AbstractParamUtil;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageElement;
import com.ibm.db.models.oracle.OraclePackageProcedure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * 
 * This class provides utility methods which determine the SQL type names and data type parts such as length and 
 * precision which are relevant depending on the object type.
 * 
 */
public class OracleParamUtil extends AbstractParamUtil {

	/**
	 * 
	 * SQL type name for Oracle BFILE.
	 *
	 */
	public static final String PLSQL_TYPE_BFILE = "BFILE"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for Oracle BLOB.
	 *
	 */
	public static final String PLSQL_TYPE_BLOB = "BLOB"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for Oracle CLOB.
	 *
	 */
	public static final String PLSQL_TYPE_CLOB = "CLOB"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for Oracle NCLOB.
	 *
	 */
	public static final String PLSQL_TYPE_NCLOB = "NCLOB"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for BINARY_DOUBLE.
	 *
	 */
	public static final String PLSQL_TYPE_BINARY_DOUBLE = "BINARY_DOUBLE"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for  object BINARY_FLOAT.
	 *
	 */
	public static final String PLSQL_TYPE_BINARY_FLOAT = "BINARY_FLOAT"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for  BOOLEAN.
	 *
	 */
	public static final String PLSQL_TYPE_BOOLEAN = "BOOLEAN"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for  INTERVAL DAY TO SECOND.
	 *
	 */
	public static final String PLSQL_TYPE_INTERVAL_DAY_TO_SECOND = "INTERVAL DAY TO SECOND"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for  INTERVAL YEAR TO MONTH.
	 *
	 */
	public static final String PLSQL_TYPE_INTERVAL_YEAR_TO_MONTH = "INTERVAL YEAR TO MONTH"; //$NON-NLS-1$
	
	
	/**
	 * 
	 * SQL type name for  INTERVAL.
	 *
	 */
	public static final String PLSQL_TYPE_INTERVAL = "INTERVAL"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for  LONG.
	 *
	 */
	public static final String PLSQL_TYPE_LONG = "LONG"; //$NON-NLS-1$

	
	/**
	 * 
	 * SQL type name for  NATIONAL CHAR VARYING.
	 *
	 */
	public static final String PLSQL_TYPE_NATIONAL_CHAR_VARYING = "NATIONAL CHAR VARYING"; //$NON-NLS-1$
	
	/**
	 * 
	 * SQL type name for  NATIONAL CHARACTER VARYING.
	 *
	 */
	public static final String PLSQL_TYPE_NATIONAL_CHARACTER_VARYING = "NATIONAL CHARACTER VARYING"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for  NATIONAL CHARACTER.
	 *
	 */
	public static final String PLSQL_TYPE_NATIONAL_CHARACTER = "NATIONAL CHARACTER"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for  NATURAL.
	 *
	 */
	public static final String PLSQL_TYPE_NATURAL = "NATURAL"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for NATURALN.
	 *
	 */
	public static final String PLSQL_TYPE_NATURALN = "NATURALN"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for NCHAR.
	 *
	 */
	public static final String PLSQL_TYPE_NCHAR = "NCHAR"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for NCHAR VARYING.
	 *
	 */
	public static final String PLSQL_TYPE_NCHAR_VARYING = "NCHAR VARYING"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for NVARCHAR2.
	 *
	 */
	public static final String PLSQL_TYPE_NVARCHAR2 = "NVARCHAR2"; //$NON-NLS-1$
	
	/**
	 * 
	 * SQL type name for POSITIVEN.
	 *
	 */
	public static final String PLSQL_TYPE_POSITIVEN = "POSITIVEN"; //$NON-NLS-1$
	
	/**
	 * 
	 * SQL type name for RECORD.
	 *
	 */
	public static final String PLSQL_TYPE_RECORD = "RECORD"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for POSITIVE.
	 *
	 */
	public static final String PLSQL_TYPE_POSITIVE = "POSITIVE"; //$NON-NLS-1$

	/**
	 * SQL type name for REAL.
	 */
	public static final String PLSQL_TYPE_REAL = "REAL"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for ROWID.
	 *
	 */
	public static final String PLSQL_TYPE_ROWID = "ROWID"; //$NON-NLS-1$
	
	
	/**
	 * 
	 * SQL type name for SIGNTYPE.
	 *
	 */
	public static final String PLSQL_TYPE_SIGNTYPE = "SIGNTYPE"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for SIMPLE_INTEGER.
	 *
	 */
	public static final String PLSQL_TYPE_SIMPLE_INTEGER = "SIMPLE_INTEGER"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for STRING.
	 *
	 */
	public static final String PLSQL_TYPE_STRING = "STRING"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for SYS_REFCURSOR.
	 *
	 */
	public static final String PLSQL_TYPE_SYS_REFCURSOR = "SYS_REFCURSOR"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for TABLE.
	 *
	 */
	public static final String PLSQL_TYPE_TABLE = "TABLE"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for TIMESTAMP.
	 *
	 */
	public static final String PLSQL_TYPE_TIMESTAMP = "TIMESTAMP"; //$NON-NLS-1$
	
	/**
	 * Matched in full by DB2PLSQLParamUtil.isPrecisionRequired. Its DDL builder keeps the first 9
	 * characters, "TIMESTAMP", and re-appends the rest after the precision.
	 */
	public static final String PLSQL_TYPE_TIMESTAMP_WITH_TIME_ZONE = "TIMESTAMP WITH TIME ZONE"; //$NON-NLS-1$
	
	public static final String PLSQL_TYPE_TIMESTAMP_WITH_LOCAL_TIME_ZONE = "TIMESTAMP WITH LOCAL TIME ZONE"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for VARRAY.
	 *
	 */
	public static final String PLSQL_TYPE_VARRAY = "VARRAY"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for UROWID.
	 *
	 */
	public static final String PLSQL_TYPE_UROWID = "UROWID"; //$NON-NLS-1$

	/**
	 * 
	 * SQL type name for XMLTYPE.
	 *
	 */
	public static final String PLSQL_TYPE_XMLTYPE = "XMLTYPE"; //$NON-NLS-1$


	/**
	 * Filled on the first call to removeParameterOfSQLType and then shared by all instances.
	 * DB2PLSQLParamUtil does not consult it.
	 */
	protected static HashSet<String> excludedOracleTypes = null;


	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#getObjectType(java.lang.Object)
	 */
	@Override
	public int getObjectType(Object object){
		int objType = -1;
		// Packages get code 100. Every other object is classified by ParameterUtil.
		if (object instanceof OraclePackage){
			// object type code used for packages
			objType = 100;
		}
		else{
			objType = ParameterUtil.getObjectType(object);
		}
		return objType;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#getDataTypeDefinitions(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition)
	 */
	@Override
	public Iterator<PredefinedDataTypeDefinition> getDataTypeDefinitions(DatabaseDefinition dbDef){
		// Only the types the database definition lists for routine parameters are offered.
		return dbDef.getRoutineParameterPredefinedDataTypeDefinitions();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#getValidParameters(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, java.util.Iterator)
	 */
	@Override
	public Vector<ParameterType> getValidParameters(DatabaseDefinition dbDef, Iterator<PredefinedDataTypeDefinition> types) {
		Vector<ParameterType> vec = null; 
		List<ParameterType> availTypes = new ArrayList<ParameterType>(); 
		// Unlike the DB2 variant, names are used untrimmed. The first definition under a name wins
		// and later duplicates are ignored.
		HashMap<String,ParameterType> renderedNameMap = new HashMap<String,ParameterType>(); 
		while (types.hasNext()){
			PredefinedDataTypeDefinition typeDef = types.next();
			PredefinedDataType type = dbDef.getPredefinedDataType(typeDef);
			if (type != null) {//ignore invalid
				String renderedName = type.getName();
				if (!renderedNameMap.containsKey(renderedName)) {
					ParameterType pType = new ParameterType(dbDef,type);				
					renderedNameMap.put(renderedName, pType);
					availTypes.add(pType);
				}
			}
		}
		Collections.sort(availTypes);
		vec = new Vector<ParameterType>(availTypes);
		return vec;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#removeParameterOfSQLType(java.lang.String, int)
	 */
	@Override
	public boolean removeParameterOfSQLType(String sqlType, int objectType){
		// objectType is not consulted. Entries are upper case, so the lookup upper-cases the
		// input, and a null sqlType fails there.
		boolean skip = false;
		if (excludedOracleTypes == null){
			excludedOracleTypes = new HashSet<String>(37);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_INTERVAL);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_INTERVAL_YEAR_TO_MONTH);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_INTERVAL_DAY_TO_SECOND);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_VARRAY);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_RECORD);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_TABLE);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_BFILE);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_BLOB);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_BOOLEAN);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_CLOB);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_LONG);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_NATIONAL_CHARACTER);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_NATIONAL_CHARACTER_VARYING);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_NATIONAL_CHAR_VARYING);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_NCHAR);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_NCHAR_VARYING);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_NCLOB);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_NVARCHAR2);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_NATURALN);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_POSITIVEN);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_SIMPLE_INTEGER);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_UROWID);
			excludedOracleTypes.add(OracleParamUtil.PLSQL_TYPE_XMLTYPE);
		}
		skip = excludedOracleTypes.contains(sqlType.toUpperCase());
		return skip;
	}
	
	/**
	 * 
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#isLengthRequired(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, org.eclipse.datatools.modelbase.sql.datatypes.DataType)
	 */
	@Override
	public boolean isLengthRequired(DatabaseDefinition dbDef, DataType aMT){
		// Oracle types here never report a length, precision, scale, bit-data or magnitude part.
		// That matches getDDLTypeString below, which emits only the type name.
		return false;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#isPrecisionRequired(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, org.eclipse.datatools.modelbase.sql.datatypes.DataType)
	 */
	@Override
	public boolean isPrecisionRequired(DatabaseDefinition dbDef, DataType aMT){
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#isForBitDataRequired( org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition,
	 *      org.eclipse.datatools.modelbase.sql.datatypes.DataType)
	 */
	public boolean isForBitDataRequired(DatabaseDefinition dbDef, DataType aMT) {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#isScaleRequired(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, org.eclipse.datatools.modelbase.sql.datatypes.DataType)
	 */
	@Override
	public boolean isScaleRequired(DatabaseDefinition dbDef,DataType aMT){
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#isMagnitudeRequired(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, org.eclipse.datatools.modelbase.sql.datatypes.DataType)
	 */
	@Override
	public boolean isMagnitudeRequired(DatabaseDefinition dbDef,DataType aMT){
		return false;
	}	
		
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#getDDLTypeString(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, org.eclipse.datatools.modelbase.sql.routines.Parameter)
	 */
	@Override
	public String getDDLTypeString(DatabaseDefinition dbDef,Parameter aRlParm){
		// Only the data type name is returned. The locator flag and database definition are not
		// used.
		DataType aMT = aRlParm.getDataType();
		return aMT.getName();
	}

	/*
	 * Determines the data definition language DDL string corresponding to the provided data type
	 * (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#getDDLTypeString(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, org.eclipse.datatools.modelbase.sql.datatypes.DataType, boolean)
	 */
	@Override
	public String getDDLTypeString(DatabaseDefinition dbDef, DataType dt, boolean isAsLocator){
		// isAsLocator and dbDef are ignored. The DDL string is just the type name.
		return dt.getName();
	}
	
	/**
	 * Determines the XML suitability of the provided parameter
	 * @param routine the routine owning the parameter
	 * @param parameter the parameter to check
	 * @return true if the parameter can be handled as XML
	 */
	public boolean isXMLAble (Routine routine, Parameter parameter){
		boolean able = false;
		DataType dt = parameter.getDataType();
		// Bit-data types are never treated as XML-able.
		if (!ParameterUtil.isBitData(dt)){
			DatabaseDefinition dbDef = null;
			// The database definition comes from the project's connection profile when the routine
			// belongs to a project. Otherwise it is resolved from the routine's connection.
			IProject project = ProjectHelper.getProject(routine);
			if (project != null){
				IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);				
				dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			}
			else{
				ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
				// When the routine yields no connection, a package element falls back to the
				// connection of the package returned by getPackage(), and a module object to that of
				// the module returned by getModule().
				if (conInfo == null && routine instanceof OraclePackageElement){
					conInfo = DatabaseResolver.determineConnectionInfo(((OraclePackageElement)routine).getPackage());
				}
				else if (conInfo == null && routine instanceof LUWModuleObject){
					conInfo = DatabaseResolver.determineConnectionInfo(((LUWModuleObject)routine).getModule());
				}
				if (conInfo != null){
					dbDef = conInfo.getDatabaseDefinition();
				}
			}
			// All three must hold: the parameter is XML-suitable, a database definition was found,
			// and that definition supports XML.
			if (ParameterUtil.isXMLSuitable(parameter) && dbDef != null && dbDef.supportsXML()){
				// Only procedure kinds qualify, so any other routine never gets true.
				if (routine instanceof DB2Procedure ||
					routine instanceof LUWModuleProcedure ||
					routine instanceof OraclePackageProcedure){
					able = true;
				}				
			}
		}
		return able;
	}
}
