/*
 * Holds shared string constants: transformation ids, keys for values kept in the transform
 * context, database product names, and names of model properties and EMF features. Lookups match
 * on the string value, so changing a value breaks every place that reads or writes that key.
 */
package com.ibm.datatools.om.transformation.lib;

public class ConstantManager {
	/**
	 * The two transformation ids, one per direction of extraction.
	 */
	public static final String TRANSFORMATION_ID_FEND="pdm.extractor.sqlobject";
	public static final String TRANSFORMATION_ID_BEND="pdm.extractor.modelobject";
	
	/**
	 * Keys for values kept in the transform context; the extractors read OMOPTIONSINFO from the
	 * parent context to get the run's OMOptionsInfo.
	 */
	public static final String TARGET_SCHEMA = "CONTEXT_TARGET_SCHMA";
	public static final String TRANSFORMATION_RESULT = "CONTEXT_TRANSFORMATION_RESULT";
	public static final String TRANSFORMATION_TEMP_RESULT = "TRANSFORMATION_TEMP_RESULT";
	public static final String MONITOR = "monitor";
	public static final String OMOPTIONSINFO = "OMOPTIONSINFO";
	/**
	 * new Boolean makes distinct instances, so comparing against Boolean.TRUE with == fails;
	 * compare with equals or booleanValue.
	 */
	public static final Boolean BOOLEAN_TRUE = new Boolean(true);
	public static final Boolean BOOLEAN_FALSE = new Boolean(false);
	/**
	 * Product names used to tell the source or target database apart.
	 */
	public static final String PRODUCTNAME_DB2 = "DB2 UDB";
	public static final String PRODUCTNAME_ORACLE = "oracle";
	public static final String PRODUCTNAME_DB2ZOS = "DB2 UDB zSeries";
	
	
	//common properties constants name
	public static final String DESCRIPTION="description";
	public static final String LABEL = "label";
	public static final String NAME = "name";
	public static final String INSERTABLE = "insertable";
	public static final String UPDATABLE = "updatable";
	public static final String COLUMNSLIST = "columnslist";
	public static final String SCHEMA = "schema";
	public static final String LOGGING = "logging";
	public static final String COMPRESS = "compress";
	public static final String PCTFREE = "pctfree";
	public static final String PCTUSED="pctused";
	public static final String INITTRAN="inittrans";
	public static final String MAXTRANS="maxTrans";
	public static final String RESTRICTONDROP = "restrictondrop";
	public static final String PARTITIONMODE = "partitionmode";
	public static final String APPENDMODE = "appendmode";
	public static final String LOGMODE = "logmode";
	public static final String LOCKSIZEROW = "locksizerow";
	public static final String VOLATILE = "volatile";
	public static final String DATACAPTURE = "datacapture";
	public static final String IMPLEMENTATIONDEPENDENT = "implementationdependent";
	public static final String NULLABLE = "nullable";
	public static final String DEFAULTVALUE = "defaultvalue";
	public static final String SCOPECHECK = "scopecheck";
	public static final String SCOPECHECKED = "scopechecked";
	/**
	 * ArrayDataTypeExtractor uses this value as an EMF feature name, so it must equal the
	 * feature's exact name.
	 */
	public static final String DATATYE = "datatype";
	/**
	 * The value is a single space inside single quotes.
	 */
	public static final String SINGLE_QUOTED_EMPTY_STRING = "' '";
	public static final String BX = "BX";
	public static final String SPACE = " ";
	public static final String SCALE = "scale";
	public static final String PRECISION = "precision";
	public static final String LENGTH = "length";
	public static final String FRACTIONALPRECISSION = "fractionalSecondsPrecision";
	public static final String REFERENCETYPE = "referencetype";
	public static final String COLON_DELMITER = ":";
	public static final String ROUTINES = "routines";
	public static final String TABLES = "tables";
	/**
	 * Routine language names, one for each database.
	 */
	public static final String PROC_LANG_TYPE_DB2 = "SQLPL";
	public static final String PROC_LANG_TYPE_ORA = "PLSQL";
	public static final String COLON_DELIMITER = ":";
	/**
	 * PACKAGE_BODY is passed to getEStructuralFeature by PackageBodyExtractor, so it must match
	 * the feature name exactly.
	 */
	public static final String LUW_MODULE = "module";
	public static final String PACKAGE_BODY = "packageBody";
	public static final String ROUTINE_SOURCE = "source";
	/**
	 * Constraint kind names; lookups compare the string values exactly as spelled.
	 */
	public static final String CHECK_CONSTRAINT = "checkconstraint";
	public static final String UNIQUE_CONSTRAINT = "uniqueconstraint";
	public static final String FORIEGNKEY = "foriegnkey";
	public static final String PRIMARYKEY = "primarykey";
	public static final String SEQUENCE = "Sequence";
}
