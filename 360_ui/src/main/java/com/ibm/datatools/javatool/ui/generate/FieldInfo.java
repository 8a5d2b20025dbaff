package com.ibm.datatools.javatool.ui.generate;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.ui.DataUIPlugin;

import org.eclipse.core.runtime.Preferences;

/**
 * Holds attribute information used in generating data access code.  The data
 * can come from both relational and Java sources.  The class provides methods 
 * to get & set the information, as well as generating other needed information 
 * based on the attributes, such as the field name & set/get methods to use.
 */
public class FieldInfo implements Cloneable {
	/**
	 * FieldInfo is Cloneable through a shallow copy, so a clone shares its String fields and its
	 * preferences object with the original.
	 */
	private String name; // The name the programmer assigned, which might contain spaces
	private int jdbcType; // The numerical SQL type for this column if this is a column from a relational source
	private String javaType; // The Java data type needed for tha java variable for this field
	private String table; // Table name this column is from for relational sources
	private String tableAlias;
	private String schema; // Schema name for this table for relational sources
	private boolean key = false; // Flag that indicates if this field is a unique or primary key column or Java field
	private boolean identityColumn = false; // Flag that indicates if this field is an identity column
	private boolean alwaysGenCol = false; // Flag that indicates if this is an always generated column
	private boolean userDefinedType = false; // Flag that indicates if this is a user defined type
	private boolean publicField = false; // Flag that indicates if java field is public and so to access without methods
	private boolean uniqueColName = true; // Flag that indicates if this field name is unique in this SQL statement
	private boolean uniqueTableColPairName = true; // Flag that indicates if this field field_name&separator&table_name is unique in this SQL statement
	private int parmMode;
	private String declaringType;
	private String dataTypeLength = "";
	private Preferences preferences = DataCorePlugin.getDefault().getPluginPreferences();
	/**
	 * Read once, when the object is built. A later change to the preference has no effect on
	 * existing instances.
	 */
	private boolean useCamelCase = preferences.getBoolean("useCamelCase");
	private String parmName; // The name the programmer assigned to the java variable, with illegal characters replaced, as used in the generated code; 
	// for a key field of an always generated column, could be looking at the non-null value or the null indicator value

    /**
     * Create a default object
     */
    public FieldInfo() {
    }
    
	/**
	 * Constructor with known JDBC type
	 * @param aSchema
	 * @param aTable
	 * @param aName
	 * @param aType
	 * @param aKey
	 */
	public FieldInfo(String aSchema, String aTable, String aName, int aType,
			boolean aKey) {
		name = aName;
		jdbcType = aType;
		schema = aSchema;
		table = aTable;
		key = aKey;
		// Java type is derived from the JDBC type only in this constructor; the other constructors
		// take it as given.
		javaType = GenCodeData.getJavaTypeName(jdbcType);
	}

	/**
	 * Constructor should be used instead of first one if don't know JDBC type
	 * @param aName
	 * @param aParmName
	 * @param aJavaType
	 * @param aKey
	 * @param aGeneratedKey
	 */
	public FieldInfo(String aName, String aParmName, String aJavaType,
			boolean aKey, boolean aGeneratedKey) {
		name = aName;
		parmName = aParmName;
		javaType = aJavaType;
		key = aKey;
		identityColumn = aGeneratedKey;
		// A generated key sets both identityColumn and alwaysGenCol, so the two flags start equal
		// and are only split by their setters.
		alwaysGenCol = aGeneratedKey;
	}

	/**
	 * Constructor should be used for Java field instead of second one if don't
	 * know JDBC type
	 * 
	 * @param aName
	 * @param aParmName
	 * @param aJavaType
	 * @param aKey
	 * @param aGeneratedKey
	 * @param aPublicField
	 */
	public FieldInfo(String aName, String aParmName, String aJavaType,
			boolean aKey, boolean aGeneratedKey, boolean aPublicField) {
		name = aName;
		parmName = aParmName;
		javaType = aJavaType;
		key = aKey;
		identityColumn = aGeneratedKey;
		alwaysGenCol = aGeneratedKey;
		publicField = aPublicField;
	}
	
	/**
	 * @return Returns the name of the attribute or relational column
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name of this field
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return Returns the schema of the attribute or relational table
	 */
	public String getSchema() {
		return schema;
	}

	/**
	 * @return Returns the table name for this column if from a relational source
	 */
	public String getTable() {
		return table;
	}

	/**
	 * @return Returns the table alias for this column if from a relational source
	 */
	public String getTableAlias() {
		return tableAlias;
	}
	
	/**
	 * @return Returns the numerical JDBC type, such as Types.CHAR
	 */
	public int getJDBCType() {
		return jdbcType;
	}

	/**
	 * Set the JDBC type
	 * @param jdbcType
	 */
	public void setJDBCType(int jdbcType) {
		this.jdbcType = jdbcType;
	}

	/**
	 * @return Returns the Java type that will be needed for the Java variable to hold the field
	 */
	public String getJavaType() {
		return javaType;
	}

	/**
	 * Set the Java type
	 * @param javaType
	 */
	public void setJavaType(String javaType) {
		this.javaType = javaType;
	}

	/**
	 * 
	 * @return true if the field is a primary key or unique key 
	 */
	public boolean isKey() {
		return key;
	}

	/**
	 * 
	 * @return true if the field is an identity column or Java key field to be always regenerated
	 */
	public boolean isGeneratedKey() {
		return identityColumn; 
	}
	
	/**
	 * Get the name to use for the local variable for this field in generated
	 * data access code.  Returns the field name with space replaced by
	 *  underscore. If the column is always generated, then this could also
     *  be an indicator of the null indicator variable name for this field, or the variable
     *  for a Blob/Clob Locator.
	 * If its all uppercase, then value is converted to lower case.
	 * If the user wants camelCase, the name is converted to camel case.
	 */
	public String getParmName() {
		// Computed on first call and then cached, so later changes to name or useCamelCase do not
		// change it. For example, "ORDER DATE" becomes "order_date" before any camelCase
		// conversion.
		if (parmName == null) {
			if (name.toUpperCase().equals(name)) {
				parmName = name.toLowerCase();
			} else {
				parmName = name;
			}
			// Replace any spaces with underscores
			parmName = parmName.replace(' ', '_');

			// Convert to camel case if user wants camelCase
			if (useCamelCase) {
				parmName = GenCodeData.convertToCamelCase(parmName);
			}
		}
		return parmName;
	}

	/**
	 * Set the parameter name for this field
	 * @param parmName
	 */
	public void setParmName(String parmName) {
		this.parmName = parmName;
	}
	
	/**
	 * Return true if this table column is defined as the identity column
	 * @return
	 */
	public boolean isIdentityColumn(){
		return identityColumn;
	}
	
	/**
	 * Set var to indicate the column is defined as the identity column
	 * @param identityColumn
	 */
	public void setIdentityColumn(boolean identityColumn){
		this.identityColumn = identityColumn;
	}

	/**
	 * Return true if the column is defined as GENERATED ALWAYS FOR EACH ROW
	 * @return
	 */
	public boolean isAlwaysGenCol(){
		return alwaysGenCol;
	}

	/**
	 * Set var to indicate the column is defined as GENERATED ALWAYS FOR EACH ROW
	 * @param alwaysGenCol
	 */
	public void setAlwaysGenCol(boolean alwaysGenCol){
		this.alwaysGenCol = alwaysGenCol;
	}
	
	/**
	 * @return Returns the userDefinedType
	 */
	public boolean isUserDefinedType() {
		return userDefinedType;
	}

	/**
	 * Set var to indicate if this column is of a user defined type
	 * @param userDefinedType
	 */
	public void setUserDefinedType(boolean userDefinedType) {
		this.userDefinedType = userDefinedType;
	}

	/*
	 * @return Returns the publicField var which if true, means the Java field should be accessed without using Java methods
	 */
	public boolean isPublicField() {
		return publicField;
	}

	/**
	 * Set the public Field var
	 * @param publicField
	 */
	public void setPublicField(boolean publicField) {
		this.publicField = publicField;		
	}

	/**
	 * Create the propertyName based on the parm name set in the wizard page
	 * Convert it to start with a lower case letter, unless it is a public field
	 * @return
	 */
	public String getPropertyName() {
		// Make the first character lower case
		String propertyName = getParmName();
		String startLetter;
		if (!isPublicField()){
			// Throws if the parm name is empty. For example, "TotalSold" becomes "totalSold"; a
			// public field keeps its name as it is.
			startLetter = propertyName.substring(0,1).toLowerCase();
			propertyName = startLetter + propertyName.substring(1);
		}		
		return propertyName;

	}

	/**
	 * @return Returns the declaringType.
	 */
	public String getDeclaringType() {
		return declaringType;
	}

	/**
	 * @param declaringType The declaringType to set.
	 */
	public void setDeclaringType(String declaringType) {
		this.declaringType = declaringType;
	}

	/**
	 * @return Returns the length information.
	 */
	public String getDataTypeLength() {
		return dataTypeLength;
	}

	/**
	 * @param length The data type length to set.
	 */
	public void setDataTypeLength(String length) {
		dataTypeLength = length;
	}
	
	/**
	 * Get the expression used for accessing this field.
	 * For a public field this is the parm name; otherwise it is a call of the
	 * get method, or of the is method for boolean fields, with the first
	 * letter of the parm name in upper case.
	 * Example return values:
	 * getTotalUnitsSold(), or isIdentityColumn(), or if field is public
	 * total
	 */
	public String getAccessorName() {
		// If the field is a public field, then do not use get methods
		String getAccessor;
		if (isPublicField()) {
			getAccessor = getParmName();			
		} else {
			// Must create field name based on parmName because that is used for local var
			String colNameForMethod = getParmName().substring(0,1).toUpperCase() + getParmName().substring(1);

			// Only "boolean" and "Boolean" get an "is" prefix. For example, parm name "active"
			// with type boolean gives isActive(), and with type int gives getActive().
			if (getJavaType().equals("boolean") || getJavaType().equals("Boolean")) {
				getAccessor = "is" + colNameForMethod + "()";
			} else {
				getAccessor = "get" + colNameForMethod + "()";
			}			
		}
		return getAccessor;
	}

	public boolean isUniqueColName() {
		return uniqueColName;
	}

	public void setUniqueColName(boolean uniqueName) {
		this.uniqueColName = uniqueName;
	}

	public boolean isUniqueTableColPairName() {
		return uniqueTableColPairName;
	}

	public void setUniqueTableColPairName(boolean uniqueTableName) {
		this.uniqueTableColPairName = uniqueTableName;
	}

    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
        	DataUIPlugin.writeLog(e);
            // Cannot happen while FieldInfo implements Cloneable, but callers still receive null
            // if it does.
            return null;
        }
    }

	/**
	 * @return the parmMode
	 */
	public int getParmMode() {
		return parmMode;
	}

	/**
	 * @param parmMode the parmMode to set
	 */
	public void setParmMode(int parmMode) {
		this.parmMode = parmMode;
	}
	
}
