/*
 * Models one table column and compares it with values read from the catalog. Constructors
 * normalize the type by platform: for table types whose name lacks "LUW", REAL and DOUBLE become
 * FLOAT, while for LUW, FLOAT becomes DOUBLE. Flag strings become booleans by exact match on "Y".
 * isSameColumnLUW and isSameColumn then compare name, type, length and nullability against catalog
 * values, tracing name and type mismatches when tracing is on.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ColumnVO {

	final static String className = ColumnVO.class.toString();
	
	private String name;

	private String type;

	private String length;

	private String precision;

	private String scale;

	private boolean nullable;

	private boolean withDefault;

	private String defaultValue;

	private boolean bitdata;

	private TableType tableType;
	
	private int id;

	private String identity;
	
	private String check;
	
	private String additionalClause;//GENERATED ALWAYS, etc...
	
	/**
	 * Stores length as its decimal string; id stays 0, tableType stays null, and type is kept as
	 * given without platform mapping.
	 */
	public ColumnVO(String name, String type, int length, boolean nullable, boolean withDefault) {

		this.name = name;
		this.type = type;
		this.length = String.valueOf(length);
		this.nullable = nullable;
		this.withDefault = withDefault;
	}

	/**
	 * tableType and type must be non-null because both are dereferenced. For example, an LUW
	 * "FLOAT" is stored as "DOUBLE", and a non-LUW "REAL" is stored as "FLOAT". Precision and
	 * scale are kept only for LUW DECIMAL columns.
	 */
	public ColumnVO(int colID, String name, String type, String length, String precision, String scale, String nullable, String withDefault,
			String defaultValue, String bitdata, String identity, String check, String additionalClause, TableType tableType) {
		
		this.id = colID;
		this.name = name;
		this.tableType = tableType;
		if (!tableType.toString().contains("LUW")) {
			if (type.equalsIgnoreCase("REAL") || type.equalsIgnoreCase("DOUBLE")) {
				this.type = "FLOAT";
			}
			else
				this.type = type;
		}
		else {
				if (type.equalsIgnoreCase("DECIMAL")) {
					this.precision = precision;
					this.scale = scale;				
				}
				if (type.equalsIgnoreCase("FLOAT"))//For LUW get FLOAT as DOUBLE
					this.type = "DOUBLE";
				else
					this.type = type;
		}
		this.length = length;
		// The match is exact and case-sensitive: "Y" gives true, while "y", "N" or any other value
		// gives false; a null flag throws NullPointerException.
		this.nullable = nullable.equals("Y") ? true : false;
		this.withDefault = withDefault.equals("Y") ? true : false;
		// defaultValue is dropped when the column has no default, so getDefaultValue returns null
		// in that case.
		if(this.withDefault) {
			this.defaultValue = defaultValue;
		}
		// A null bitdata leaves the flag false.
		if(bitdata != null) {
			this.bitdata = bitdata.equals("Y") ? true: false;
		}
		if(identity != null) {
			this.identity = identity;
		}
		if(check != null) {
			this.check = check;
		}
		if(additionalClause != null) {
			this.additionalClause = additionalClause;
		}
	}
	
	/**
	 * Maps REAL or DOUBLE to FLOAT whatever the platform, since no tableType is given; tableType,
	 * precision and scale stay null.
	 */
	public ColumnVO(int colID, String name, String type, String length, boolean nullable, boolean withDefault) {
		
		this.id = colID;
		this.name = name;
		if (type.equalsIgnoreCase("REAL") || type.equalsIgnoreCase("DOUBLE")) {
			this.type = "FLOAT";
		}
		else
			this.type = type;
		this.length = length;
		this.nullable = nullable;
		this.withDefault = withDefault;
	}
	
	/**
	 * Uses the same type mapping as the fourteen-argument constructor, except that DECIMAL
	 * precision and scale are not stored and additionalClause stays null.
	 */
	public ColumnVO(int colID, String name, String type, String length, String nullable, String withDefault, String defaultValue, String bitdata, String identity, String check, TableType tableType) {
		
		this.id = colID;
		this.name = name;
		this.tableType = tableType;
		
		if (!tableType.toString().contains("LUW")) {
			if (type.equalsIgnoreCase("REAL") || type.equalsIgnoreCase("DOUBLE")) {
				this.type = "FLOAT";
			}
			else
				this.type = type;
		}
		else {
			if (type.equalsIgnoreCase("FLOAT"))//For LUW get FLOAT as DOUBLE
				this.type = "DOUBLE";
			else
				this.type = type;
		}
		this.length = length;
		this.nullable = nullable.equals("Y") ? true : false;
		this.withDefault = withDefault.equals("Y") ? true : false;
		if(this.withDefault) {
			this.defaultValue = defaultValue;
		}
		if(bitdata != null) {
			this.bitdata = bitdata.equals("Y") ? true: false;
		}
		if(identity != null) {
			this.identity = identity;
		}
		if(check != null) {
			this.check = check;
		}
	}

	// check name, type, nullable and, for character and LOB types, length.
	boolean isSameColumnLUW(Connection con,String otherName, String otherType, int otherLength, boolean otherNullable, boolean otherDefault) throws ConnectionFailException, OSCSQLException, SQLException {
		String methodName = "isSameColumnLUW()";
		// Only the exact spelling "TIMESTMP" is rewritten; the comparisons below ignore case.
		otherType = otherType.equals("TIMESTMP")?"TIMESTAMP":otherType;
		if (!this.name.equalsIgnoreCase(otherName)) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.infoLogTrace(className, methodName, "DDl name Vs catalog name:" + this.name + ":" + otherName);
			}
			return false;
		}
		if (!this.type.equalsIgnoreCase(otherType)){
			// Any type mismatch fails except DDL DATE against catalog TIMESTAMP, which is settled
			// by the database's date_compat setting.
			if (!this.type.equalsIgnoreCase("DATE")||!otherType.equalsIgnoreCase("TIMESTAMP")) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst.infoLogTrace(className, methodName, "DDL type Vs catalog type:" + this.type + ":" + otherType);
				}
				return false;
			}else{//special case: DATE matches TIMESTAMP only in date compatibility mode
				DynamicSQLExecutor sqlExecutor = null;
				sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
				// The check fails only when the returned value is null or, once trimmed, is not
				// "ON". If no row comes back, the types are treated as matching.
				sqlExecutor.setSQLStatement("SELECT VARCHAR(VALUE, 10)  FROM SYSIBMADM.DBCFG WHERE NAME = 'date_compat' WITH UR");
				try {
				ResultSet rs = sqlExecutor.executeQuery();
				if (rs.next()) {
					String compMode = rs.getString(1);
					if (compMode == null || !compMode.trim().equalsIgnoreCase("ON")) {
						if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
							AdminConst.infoLogTrace(className, methodName, "DDL type Vs catalog type:" + this.type + ":" + otherType);
						}
						return false;
					}
				}
				} finally {
					// Releases the executor whether the query succeeds or throws.
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
				}
			}
		}
		
		// name = catname
		// type = cattype
	
		if (this.type.equalsIgnoreCase("VARCHAR") || this.type.equalsIgnoreCase("CHAR") || this.type.equalsIgnoreCase("CLOB") || this.type.equalsIgnoreCase("BLOB")) {
			
			// This is a string comparison, so DDL length "100" matches catalog 100, but a length
			// stored with spaces or leading zeros does not.
			if (!this.length.equalsIgnoreCase(Integer.toString(otherLength)))
				return false;
		}
		// length is only compared for character and LOB types

		if (nullable != otherNullable)
			return false;

		return true;
	}

	// Simply check ColumnName
	boolean isToleranceSupport(String otherName) {
		// Only a name spelled exactly "DOUBLE PRECISION" is swapped for "FLOAT"; the match with
		// otherName is case-sensitive.
		String catName = name.equals("DOUBLE PRECISION") ? "FLOAT" : name;

		if (catName.equals(otherName))// simply check create columnName with
										// catalog ColumnName
			return true;
		else
			return false;// nomatch
	}

	boolean isSameColumn(String otherName, String otherType, int otherLength, boolean otherNullable, boolean otherDefault) {
		String methodName = "isSameColumn()";
		boolean same = false;
		String catName = name.equals("DOUBLE PRECISION") ? "FLOAT" : name;
		// Unlike isSameColumnLUW, the name and type comparisons here are case-sensitive.
		otherType = otherType.equals("TIMESTMP") ? "TIMESTAMP" : otherType;
		if (!catName.equals(otherName)) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.infoLogTrace(className, methodName, "catName Vs otherName:" + catName + ":" + otherName);
			}
			return false;
		}
		if (!this.type.equals(otherType)) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.infoLogTrace(className, methodName, "type Vs otherType:" + this.type + ":" + otherType);
			}
			return false;
		}
		// Example: DDL REMARKS with length "254" against catalog length 762 fails here.
		if (this.name.equals("REMARKS") && otherName.equals("REMARKS") && otherLength == 762 && this.length.equals("254")) {
			return false;
		}
		// Length is checked for every type except FLOAT, ROWID, CLOB and BLOB, and for REMARKS
		// only when the catalog length is 254, so DDL REMARKS "762" against catalog 762 skips it.
		// parseInt throws NumberFormatException if length is not numeric.
		if (!(this.name.equals("REMARKS")) || (this.name.equals("REMARKS") && otherLength == 254)) {
			if (!this.type.equals("FLOAT")) {
				if (this.type.equals("ROWID"))
					;
				else if (!this.type.equals("CLOB") && !(this.type.equals("BLOB"))) {
					int thisLength = Integer.parseInt(this.length);
					if (thisLength != otherLength) {
						if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
							AdminConst.infoLogTrace(className, methodName, "length Vs otherlength:" + this.length + ":" + otherLength);
						}
						return false;
					}
				}
			}
		}
		if (this.nullable != otherNullable)
		{
			
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.infoLogTrace(className, methodName, "nullable Vs otherlength:" + this.nullable + ":" + otherNullable);
			}
			return false;
		}
		// Re-checks the earlier results using name rather than catName. REMARKS and FLOAT always
		// match here, CLOB, BLOB and ROWID ignore length, and other types need equal length
		// strings. The REMARKS "762" example reaches this point and returns true.
		if (name.equals(otherName) && this.type.equals(otherType) && this.nullable == otherNullable) {
			if (name.equals("REMARKS") || this.type.equals("FLOAT")) {
				same = true;
			} else if (this.type.equals("CLOB") || this.type.equals("BLOB")|| this.type.equals("ROWID"))
				same = true;
			else if (this.length.equals(Integer.toString(otherLength)))
				same = true;
		}
		
		return same;
	}

	public String getName() {
		return name;
	}

	/**
	 * Wraps the name in double quotes so it can be used as a delimited identifier.
	 */
	String getNameWithDoubleQuotes() {
		return "\"" + name + "\"";
	}

	public String getType() {
		return type;
	}

	public String getLength() {
		return length;
	}

	/**
	 * Set only by the fourteen-argument constructor for LUW DECIMAL columns; null otherwise.
	 */
	String getPrecision() {
		return precision;
	}

	String getScale() {
		return scale;
	}

	String getIdentity() {
		return identity;
	}
	
	boolean isNullable() {
		return nullable;
	}

	public boolean isForBitdata() {
		return bitdata;
	}

	public boolean isWithDefault() {
		return withDefault;
	}
	
	public String getDefaultValue() {
		return defaultValue;
	}
	
	String getCheck() {
		return check;
	}
	
	int getId() {
		return id;
	}

	public String getAdditionalClause() {
		return additionalClause;
	}
}
