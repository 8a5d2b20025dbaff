/*
 * Adapts the inherited Oracle parameter rules to DB2 PL/SQL routines. getValidParameters builds a
 * sorted list of selectable types in which bit-data and plain variants share one entry.
 * removeParameterOfSQLType filters names against a static set that is filled on first use. The
 * length, precision, scale and for-bit-data checks defer to ParameterUtil, but precision is forced
 * on for interval and timestamp names. getDDLTypeString(Parameter) unpacks the parameter and
 * passes it to the DataType overload, which calls isLengthRequired and isForBitDataRequired before
 * handing off to ParameterUtil.
 */
package com.ibm.datatools.routines.plsql.util;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

/**
 * 
 * This class provides utility methods which determine the SQL type names and data type parts such as length and 
 * precision which are relevant depending on the object type.
 * 
 */
public class DB2PLSQLParamUtil extends OracleParamUtil {

	/**
	 * 
	 * SQL type name for DB2 CURSOR type.
	 *
	 */
	public static final String DB2_TYPE_CURSOR = "CURSOR"; //$NON-NLS-1$
	
	/**
	 * 
	 * SQL type name for LUW DATALINK.
	 *
	 */
	public static final String DB2_TYPE_DATALINK = "DATALINK"; //$NON-NLS-1$
	
	/**
	 * 
	 * SQL type name for LUW LONG VARCHAR.
	 *
	 */
	public static final String DB2_TYPE_LONG_VARCHAR = "LONG VARCHAR"; //$NON-NLS-1$
		
	
	/**
	 * 
	 * SQL type name for z/OS LONG VARGRAPHIC.
	 *
	 */
	public static final String DB2_TYPE_LONG_VARGRAPHIC = "LONG VARGRAPHIC"; //$NON-NLS-1$
	
	/**
	 * 
	 * SQL type name for LUW XML.
	 *
	 */
	public static final String DB2_TYPE_XML = "XML"; //$NON-NLS-1$
	

	
	/**
	 * Upper-case type names that are filtered out. The set stays null until the first
	 * removeParameterOfSQLType call fills it, and it is then shared by all instances, including
	 * DB2PLSQLReturnUtil.
	 */
	protected static HashSet<String> excludedDB2Types = null;

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.util.AbstractParamUtil#getValidParameters(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, java.util.Iterator)
	 */
	@Override
	public Vector<ParameterType> getValidParameters(DatabaseDefinition dbDef, Iterator<PredefinedDataTypeDefinition> types) {
		Vector<ParameterType> vec = null; 
		List<ParameterType> availTypes = new ArrayList<ParameterType>(); 
		// Keyed by rendered name so each name appears only once. The map and availTypes hold the
		// same ParameterType objects, so a change made through the map also changes the listed
		// entry.
		HashMap<String,ParameterType> renderedNameMap = new HashMap<String,ParameterType>(); 
		while (types.hasNext()){
			PredefinedDataTypeDefinition typeDef = types.next();
			PredefinedDataType type = dbDef.getPredefinedDataType(typeDef);
			if (type != null) {//ignore invalid
				String renderedName = type.getName();
				// When trimming shortens the name, the trimmed form becomes the key, so a bit-data
				// variant and its plain counterpart collapse onto one entry.
				if (ParameterUtil.trimTypeStringForBitData(renderedName).length() < renderedName.length())
					renderedName = ParameterUtil.trimTypeStringForBitData(renderedName);
				if (!renderedNameMap.containsKey(renderedName)) {
					ParameterType pType = new ParameterType(dbDef,type);				
					renderedNameMap.put(renderedName, pType);
					availTypes.add(pType);
				}
				else if (type instanceof BinaryStringDataType) { //on duplicate PredefinedDataType, taking one which is NOT char/bitdata
					ParameterType pt = renderedNameMap.get(renderedName);
					pt.setType(type);
					pt.setForBitData(false);
				}
			}
		}
		// Sorting uses ParameterType's natural order, so the input order of the iterator does not
		// affect the result.
		Collections.sort(availTypes);
		vec = new Vector<ParameterType>(availTypes);
		return vec;
	}
	

	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.plsql.util.OracleParamUtil#removeParameterOfSQLType(java.lang.String, int)
	 */
	@Override
	public boolean removeParameterOfSQLType(String sqlType, int objectType){
		boolean skip = false;
		// With a capacity of 37 the 22 entries below stay under the default 0.75 load threshold of
		// 27, so the set never rehashes.
		if (excludedDB2Types == null){
			excludedDB2Types = new HashSet<String>(37);
			excludedDB2Types.add(DB2PLSQLParamUtil.DB2_TYPE_DATALINK);
			excludedDB2Types.add(DB2PLSQLParamUtil.DB2_TYPE_LONG_VARGRAPHIC);
			excludedDB2Types.add(DB2PLSQLParamUtil.DB2_TYPE_XML);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_BFILE);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_BINARY_DOUBLE);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_BINARY_FLOAT);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_BOOLEAN);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_INTERVAL);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_INTERVAL_YEAR_TO_MONTH);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_INTERVAL_DAY_TO_SECOND);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_NATURAL);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_NATURALN);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_POSITIVE);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_POSITIVEN);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_ROWID);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_SIGNTYPE);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_SIMPLE_INTEGER);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_STRING);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_UROWID);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_VARRAY);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_TABLE);
			excludedDB2Types.add(OracleParamUtil.PLSQL_TYPE_XMLTYPE);
		}
		// The input is upper-cased so the match ignores case, and objectType is not used. The
		// parent's set is never consulted, so Oracle exclusions such as BLOB or CLOB are not
		// applied here, and a null sqlType throws NullPointerException.
		skip = excludedDB2Types.contains(sqlType.toUpperCase());
		return skip;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.plsql.util.OracleParamUtil#isLengthRequired(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, org.eclipse.datatools.modelbase.sql.datatypes.DataType)
	 */
	@Override
	public boolean isLengthRequired(DatabaseDefinition dbDef, DataType aMT){
		return ParameterUtil.isLengthSupported(dbDef,aMT);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.plsql.util.OracleParamUtil#isPrecisionRequired(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, org.eclipse.datatools.modelbase.sql.datatypes.DataType)
	 */
	@Override
	public boolean isPrecisionRequired(DatabaseDefinition dbDef, DataType aMT){
		// This value is returned only when aMT is null; otherwise one of the branches below
		// replaces it.
		boolean reqd = ParameterUtil.isPrecisionSupported(dbDef,aMT);
		if (aMT != null){
			String sqlType = aMT.getName();
			// Each test compares the whole name, ignoring case. These interval and timestamp names
			// always need precision because getDDLTypeString renders their precision or formatted
			// name.
			if (sqlType.equalsIgnoreCase(OracleParamUtil.PLSQL_TYPE_INTERVAL)) {
				reqd = true;
			}				
			else if (sqlType.equalsIgnoreCase(OracleParamUtil.PLSQL_TYPE_INTERVAL_YEAR_TO_MONTH)) {
				reqd = true;
			}
			else if (sqlType.equalsIgnoreCase(OracleParamUtil.PLSQL_TYPE_INTERVAL_DAY_TO_SECOND)) {
				reqd = true;
			}
			else if (sqlType.equalsIgnoreCase(OracleParamUtil.PLSQL_TYPE_TIMESTAMP)) {
				reqd = true;
			}
			else if (sqlType.equalsIgnoreCase(OracleParamUtil.PLSQL_TYPE_TIMESTAMP_WITH_TIME_ZONE)) {
				reqd = true;
			}
			else if (sqlType.equalsIgnoreCase(OracleParamUtil.PLSQL_TYPE_TIMESTAMP_WITH_LOCAL_TIME_ZONE)) {
				reqd = true;
			}
			else{
				reqd = ParameterUtil.isPrecisionSupported(dbDef,aMT); 
			}
		}
		return reqd;
	}
	
	/**
	 * 
	 *  (non-Javadoc)
	 * @see com.ibm.datatools.routines.plsql.util.OracleParamUtil#isForBitDataRequired(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, org.eclipse.datatools.modelbase.sql.datatypes.DataType)
	 */
	public boolean isForBitDataRequired(DatabaseDefinition dbDef, DataType aMT){
		return ParameterUtil.isForBitDataRequired(dbDef, aMT);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.plsql.util.OracleParamUtil#isScaleRequired(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, org.eclipse.datatools.modelbase.sql.datatypes.DataType)
	 */
	@Override
	public boolean isScaleRequired(DatabaseDefinition dbDef, DataType aMT){
		return ParameterUtil.isScaleSupported(dbDef,aMT);
	}
	 
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.plsql.util.OracleParamUtil#getDDLTypeString(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, org.eclipse.datatools.modelbase.sql.routines.Parameter)
	 */
	@Override
	public String getDDLTypeString(DatabaseDefinition dbDef, Parameter aRlParm){
		// The locator flag is passed along unchanged, so the DataType overload decides everything
		// else.
		DataType dt = aRlParm.getDataType();
		boolean isAsLocator = aRlParm.isLocator();
		return getDDLTypeString(dbDef,dt,isAsLocator);
	}

	/*
	 * Determines the data definition language DDL string corresponding to the provided data type
	 * (non-Javadoc)
	 * @see com.ibm.datatools.routines.plsql.util.OracleParamUtil#getDDLTypeString(org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition, org.eclipse.datatools.modelbase.sql.datatypes.DataType, boolean)
	 */
	@Override
	public String getDDLTypeString(DatabaseDefinition dbDef, DataType dt, boolean isAsLocator){
		String typeString = null;
		String typeName = dt.getName();
		// User-defined types are emitted by name only, without length or precision parts.
		if (dt instanceof UserDefinedType){
			typeString = typeName;
		}
		else if (typeName.startsWith(OracleParamUtil.PLSQL_TYPE_TIMESTAMP)){
			if (dt instanceof PredefinedDataType){
				ReuseStringBuffer ts = ReuseStringBuffer.getBuffer();
				ts.append(typeName.substring(0, 9)).append(' ').append('(').append(((TimeDataType)dt).getFractionalSecondsPrecision()).append(')');
				if (typeName.length() > 10) ts.append(typeName.substring(9));
				typeString = ReuseStringBuffer.toString(ts);
			}
			else{
				typeString = typeName;
			}
		}	
		
		else if (typeName.startsWith(OracleParamUtil.PLSQL_TYPE_INTERVAL)){
			if (dt instanceof PredefinedDataType){
				// Interval text is taken wholly from the database definition's formatting of the
				// predefined type.
				typeString = dbDef.getPredefinedDataTypeFormattedName((PredefinedDataType)dt);
			}
			else{
				typeString = typeName;
			}
		}	
		else{
			// These flags come from this class's overrides, so a subclass that overrides
			// isLengthRequired or isForBitDataRequired changes the DDL rendered here.
			boolean isLengthPermitted = isLengthRequired(dbDef, dt);
			boolean isForBitDataPermitted = isForBitDataRequired(dbDef, dt);
			typeString = ParameterUtil.getDDLTypeString(dt, isAsLocator, isLengthPermitted, isForBitDataPermitted);
		}			
		return typeString;
	}
}
