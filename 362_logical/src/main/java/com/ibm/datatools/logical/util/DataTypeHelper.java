package com.ibm.datatools.logical.util;

import java.util.Arrays;
import java.util.List;

/**
 * Classifies type names such as "VARCHAR(20)" or "decimal" into families; most checks strip any
 * "(...)" suffix before matching.
 */
public class DataTypeHelper {

	private static DataTypeHelper instance = null;

	/**
	 * Lazily created singleton with no synchronization; two threads can each build an instance,
	 * which is harmless because it holds no state.
	 */
	public static DataTypeHelper getInstance() {
		if (instance == null) {
			instance = new DataTypeHelper();
		}
		return instance;
	}

	/**
	 * @return String[] of valid logical data type names
	 */
	public String[] getDataTypes() {

		return DataTypeRegistry.getInstance().getSQLDataTypeNames();
	}

	/**
	 * @param dataType
	 * @return boolean true if <code>dataType</code> is a valid logical data
	 *         type, false otherwise
	 */
	public boolean isPrimitive(String dataType) {
		// Matches the full string against registry names, so "VARCHAR(10)" is not primitive unless
		// the registry has a name with that exact text.
		return Arrays.asList(DataTypeRegistry.getInstance().getSQLDataTypeNames()).contains(dataType);
	}
	
	/**
	 * Matching is exact and case-sensitive: "TIMESTAMP" matches but "timestamp" does not.
	 */
	private static final List dateTimeOnlyTypes = Arrays.asList(new String[]{
		"datetime", 
		"TIMESTAMP",
		"duration",
		"INTERVAL"
	});
	
	/**
	 * Compares the whole string without stripping a parenthesised suffix, unlike most checks here.
	 */
	public boolean isDateTimeOnly(String dataType) {
        return dateTimeOnlyTypes.contains(dataType);
    }
	
	private static final List timeOnlyTypes = Arrays.asList(new String[]{
        "time",
        "TIME"
    });
    
    public boolean isTimeOnly(String dataType) {
        return timeOnlyTypes.contains(dataType);
    }
    
    private static final List dateOnlyTypes = Arrays.asList(new String[]{
        "date", 
        "DATE"
    });
    
    public boolean isDateOnly(String dataType) {
        return dateOnlyTypes.contains(dataType);
    }
	
	private static final List dateTimeTypes = Arrays.asList(new String[]{
        "gMonth",
        "gMonthDay",
        "gDay",
		"gYearMonth",
        "gYear"
    });
	
	/* Determine if the dataType is either:
	 *    xsd:date, xsd:time, xsd:dateTime, xsd:gmonth, xsd:gmonthday, xsd:gday, xsd:gyearmonth or xsd:gyear
	 */
	public boolean isDateTime(String dataType) {
		// Only the g* list goes through extractTypeName; the date, time and datetime lists need an
		// exact match.
		if (isDateTimeOnly(dataType) || isTimeOnly(dataType) || isDateOnly(dataType) ||
			dateTimeTypes.contains(DataTypeInstanceHelper.getDefault().extractTypeName(dataType))) {
		    return true;
		}
		return false;	
	}
	
	/* Determine if the dataType is either:
	 *    xsd:decimal, xsd:double, xsd:float, xsd:integer or xsd:long, xsd:short
	 */
	public boolean isNumeric(String dataType) {
		if (isDecimal(dataType) || isInteger(dataType) || isReal(dataType)) {
			return true;
		}
		return false;
	}		
	
	/**
	 * The list includes "NOTATION" and "QName", so isString is also true for anything isQName
	 * accepts.
	 */
	private static final List stringTypes = Arrays.asList(new String[]{
        "NOTATION",
        "QName",
		"string",
        "VARCHAR", 
        "CHAR",
        "CLOB"
    });
	
	/* Determine if the dataType is either:
	 *    NOTATION, QNAME or STRING
	 *    This also includes VARCHAR(), CHAR() & CLOB()
	 */
	public boolean isString(String dataType) {
		// "VARCHAR(40)" becomes "VARCHAR" before lookup; a null dataType gives false.
		return stringTypes.contains(DataTypeInstanceHelper.getDefault().extractTypeName(dataType));
	}	

	private static final List binaryTypes = Arrays.asList(new String[]{
		"base64Binary",
		"BLOB",
		"hexBinary",
		"BINARY",
		"VARBINARY"
	});	
	
	/* Determine if the dataType is either:
	 *    xsd:base64Binary or xsd:hexBinary
	 *    This also includes BLOB, BINARY() & VARBINARY()
	 */	
	public boolean isBinary(String dataType) {		
		return binaryTypes.contains(DataTypeInstanceHelper.getDefault().extractTypeName(dataType));	
	}

	private static final List qNameTypes = Arrays.asList(new String[]{
		"NOTATION",
		"QName"
	});
	
	/* Determine if the dataType is either:
	 *    xsd:QName or xsd:NOTATION
	 */	
	public boolean isQName(String dataType) {
		return qNameTypes.contains(DataTypeInstanceHelper.getDefault().extractTypeName(dataType));
	}	
	
	private static final List decimalTypes = Arrays.asList(new String[]{
			"decimal",
			"DECIMAL",
			"numeric",
			"NUMERIC" 
	});
	
	/*
	 * determine if the dataType is either 'decimal' or 'numeric'
	 */
	public boolean isDecimal(String dataType) {
		return decimalTypes.contains(DataTypeInstanceHelper.getDefault().extractTypeName(dataType));
	}
	
	private static final List realTypes = Arrays.asList(new String[]{
			"double",
			"DOUBLE",
			"float",
			"FLOAT" 
	});
	
	/*
	 * determine if the dataType is either 'double' or 'float'
	 */	
	public boolean isReal(String dataType) {
		return realTypes.contains(DataTypeInstanceHelper.getDefault().extractTypeName(dataType));
	}
	
	/**
	 * "currency" counts as an integer type, so isNumeric is true for it.
	 */
	private static final List integerTypes = Arrays.asList(new String[]{
			"integer",
			"INTEGER",
			"long",
			"LONG",
			"short",
			"SHORT",
			"currency",
			"CURRENCY"
	});
	
	/*
	 * determine if the dataType is either 'integer', 'long', 'short' or 'currency'
	 */	
	public boolean isInteger(String dataType) {
		return integerTypes.contains(DataTypeInstanceHelper.getDefault().extractTypeName(dataType));
	}	
	
	private static final List booleanTypes = Arrays.asList(new String[]{
			"boolean",
			"BOOLEAN"
		});	
	
	/*
	 * determine if the dataType is 'boolean'
	 */	
	public boolean isBoolean(String dataType) {
		return booleanTypes.contains(DataTypeInstanceHelper.getDefault().extractTypeName(dataType));
	}
	
	private static final List uriTypes = Arrays.asList(new String[]{
		"anyURI",
		"DATALINK"
	});	
	
	/*
	 * determine if the dataType is 'anyURI' or 'DATALINK'
	 */	
	public boolean isURI(String dataType) {
		return uriTypes.contains(DataTypeInstanceHelper.getDefault().extractTypeName(dataType));
	}	

	
	private static final List varyingLengthTypes = Arrays.asList(new String[]{			
		"BLOB",
		"CLOB",
		"DBCLOB",
		"VARBINARY",
		"VARCHAR",
		"VARGRAPHIC" 
	});		
	
	public boolean isVaryingLength(String dataType) {
		return varyingLengthTypes.contains(DataTypeInstanceHelper.getDefault().extractTypeName(dataType));
	}		

	/**
	 * An exact, case-sensitive match after any "(...)" suffix is removed.
	 */
	private static final List idTypes = Arrays.asList(new String[]{
		"ID",
		"ROWID",
	});	
	
	public boolean isID(String dataType) {
		return idTypes.contains(DataTypeInstanceHelper.getDefault().extractTypeName(dataType));
	}		
	

	/**
	 * Whether the type is XML ("XML", with or without a parenthesised suffix, any case).
	 */
	public boolean isXML(String dataType) {
		String name = DataTypeInstanceHelper.getDefault().extractTypeName(dataType);
		return name != null && name.trim().equalsIgnoreCase("XML");
	}
}
