package com.ibm.datatools.adm.db2.luw.ui.internal.configure.model;

/**
 * Single class used to hold instance or database-wide parameters.
 * 
 * */
public abstract class ConfigureParameter 
{
	public static String copyright() { 
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " +  //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
	
	protected String id;              //  id attribute from the metadata
	protected String category;        //  category 
	protected String name;		      //  example: LOGPRIMARY
	protected String value;           //  current active value
	protected String defaultValue;    //  default value
	protected String description;     //  description shown to the user
	protected String hint;            //  shown in tooltip
	protected String[] range;         //  range of the parameter's value
	protected String datatype;        //  data type of the parameter
	protected int size;               //  column size for data type VARCHAR (s); 256 as a default fall-back
	protected boolean defaultIsImmediate; //  default setting of the value: true ==> immediate
	protected boolean supportsImmediate;  //  does the parameter support the immediate value as an option?
	protected boolean isReadOnly;  //  can the parameter be modified?
	
	/**
	 * This starts as true, so a parameter is immediate until metadata or a refresh says otherwise.
	 */
	protected boolean isImmediate=true;//  keeps track of setting for value, true ==> immediate

	protected String deferredValue; //  value to be used at next database startup (even if that value is 'automatic' - see below)
	
	protected String dbPartitionNumber; //  database partition the parameter belongs to
	
	/**
	 * Package-private; it changes only through setDirty, which ignores updates on read-only
	 * parameters.
	 */
	boolean isDirty = false;  //  true if the value to show in the GUI has been modified by the user; false otherwise

	boolean isValid;  //  indicates whether this parameter is valid by itself - this does not mean it is valid in the context of all other parameters
	
	private String memberNumber;
	
	/**
	 * NOTE: deferredValue can be either a numeric value or a string such as 'automatic'
	 */
	public static final String AUTOMATIC = "AUTOMATIC"; //$NON-NLS-1$
	public static final String NONE = "NONE"; //$NON-NLS-1$
	public static final String STRING = "STRING"; //$NON-NLS-1$
	public static final String BIGINT = "BIGINT"; //$NON-NLS-1$
	public static final String INTEGER = "INTEGER"; //$NON-NLS-1$
	public static final String VARCHAR = "VARCHAR"; //$NON-NLS-1$
	public static final String BOOLEAN = "BOOLEAN"; //$NON-NLS-1$
	
	/**
	 * Default constructor for the ConfigureParameter. Since most fields need to be set "by hand", all
	 *  fields are left empty, save the range, which is initialized with the right number of spaces for 
	 *  the [min, max] values.
	 */
	public ConfigureParameter()
	{
		super();
		// Index 0 holds the lower bound and index 1 the upper bound; both stay empty (no limit) until
		// setRange is called.
		range = new String[] { "", "" }; //  range has 2 values: min, max 
		
		isValid = true;
		isReadOnly = false;
	}
    
   /** 
	* Get the id of this parameter; this value is from the metadata id attribute.
	*  
	* @return id - String.
	*/
	public String getId() {
		return id;
	}

	/**
	 * Set the id of this parameter.
	 * 
	 * @param id The ID of the parameter as it appears in the metadata
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Get the category for this parameter.
	 * 
	 * @return The category for the parameter
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * Set the category for this parameter.
	 *  
	 * @param category The category to set the parameter
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Get the name of this parameter.
	 * 
	 * @return name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Set the name of this parameter.
	 * 
	 * @param name The new name of the parameter
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Get the value currently set for this parameter.
	 * 
	 * @return value
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * Set the value of this parameter; the value also becomes the default value.
	 *   
	 * @param value The value to set for the parameter
	 */
	public void setValue(String value) {
		// Overwrites defaultValue too; setDeferredValue called afterwards replaces it again with
		// any non-null differing deferred value, so the deferred value wins when both are set.
		this.value = value;
		
		/**
		 *  the value is also kept as the default value, so the user can
		 *    reset the value in the GUI to it
		 */
		defaultValue = value;
	}

	/**
	 * Get the description of this parameter.
	 * 
	 * @return The description of the parameter
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set the description of this parameter.
	 * 
	 * @param description The description of the parameter
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Get the data type for this parameter.
	 * 
	 * @return String - INTEGER, BOOLEAN or STRING
	 */
	public String getDatatype() {
		return datatype;
	}

	/**
	 * Set the data type of this parameter.
	 *   1) INTEGER and BIGINT become INTEGER
	 *   2) VARCHAR (s) becomes STRING with the size s
	 *   3) BOOLEAN stays BOOLEAN
	 *   4) anything else becomes STRING with the size 256
	 *   
	 * @param datatype The data type of the parameter
	 */
	public void setDatatype(String datatype) {
		datatype = datatype.trim();
		
		if (datatype.equalsIgnoreCase(INTEGER) || datatype.equalsIgnoreCase(BIGINT)) {
			this.datatype = INTEGER;			
		} else if (datatype.startsWith(VARCHAR)) {
			this.datatype = STRING;
			
			//  compute the column size
			int startParen = datatype.indexOf('(');
			int endParen = datatype.indexOf(')');
			String sSize = datatype.substring(startParen+1, endParen);
			size = Integer.parseInt(sSize);
		}else if (datatype.equalsIgnoreCase(BOOLEAN)) {
			this.datatype = BOOLEAN;
        }else{
			this.datatype = STRING;
			size = 256;
		}
	}

	/**
	 * Retrieve the range for this parameter.
	 * 
	 * @return range An array holding the lower bound at index 0 and the upper bound at index 1
	 */
	public String[] getRange() {
		return range;
	}

	/**
	 * Set the range of values for this parameter.
	 *  
	 * @param lower The lower bound of the range
	 * @param upper The upper bound of the range
	 */
	public void setRange(String lower, String upper) {
		this.range[0] = lower;
		this.range[1] = upper;
	}

	/**
	 * Sets whether the parameter supports IMMEDIATE as an option.
	 * 
	 * @param supportsImmediate True or false depending on whether immediate is supported
	 */
	public void setSupportsImmediate(boolean supportsImmediate) {
		// Also resets the default to immediate whenever immediate is supported, overriding any
		// earlier setDefaultIsImmeditate.
		this.supportsImmediate = supportsImmediate;
		defaultIsImmediate = supportsImmediate;  //  default value is true if supportsImmediate is true
	}
	
	/**
	 * Retrieve whether or not the parameter supports immediate as an option for its value.
	 * 
	 * @return True or false depending on whether or not immediate is supported
	 */
	public boolean getSupportsImmediate() {
		return supportsImmediate;
	}
	
	/**
	 * Retrieve whether or not the value of the parameter takes effect immediately.
	 * 
	 * @return True if immediate, otherwise False
	 */
	public boolean isImmediate() {
		return isImmediate;
	}
	
	/**
	 * Get whether or not the default for the parameter is immediate.
	 * 
	 * @return True if immediate, otherwise False
	 */
	public boolean getDefaultIsImmediate() {
		return defaultIsImmediate;
	}
	
	/**
	 * Set whether or not the default for the parameter is immediate.
	 * 
	 * @param isImmediate True if immediate, otherwise False
	 */
	public void setDefaultIsImmeditate(boolean isImmediate) {
		defaultIsImmediate = isImmediate;
	}
	
	/**
	 * Set whether or not the value of the parameter takes effect immediately.
	 * 
	 * @param isImmediate True if immediate, otherwise False
	 */
	public void setImmediate(boolean isImmediate) {
		this.isImmediate = isImmediate;
	}

	/**
	 * Retrieve the value that is to be used the next time the database is started.
	 * 
	 * @return The value that will take effect on the next startup
	 */
	public String getDeferredValue() {
		return deferredValue;
	}

	/**
	 * Set the value for this parameter that is to be used the next time the database is started.
	 * 
	 * @param deferredValue The deferred value of the parameter
	 */
	public void setDeferredValue(String deferredValue) {
		// Unlike userSetDeferredValue, this makes the deferred value the reset target shown by
		// getDefaultValue.
		this.deferredValue = deferredValue;

		if (deferredValue != null && (!deferredValue.equals(defaultValue))) {
			defaultValue = deferredValue;
		}
	}
	
	/**
	 * Set the deferred value programmatically, without changing the default value.
	 * 
	 * @param deferredValue The value to set
	 */
	public void userSetDeferredValue(String deferredValue) {
		this.deferredValue = deferredValue;
	}

	/**
	 * Retrieve the dbPartitionNumber with which this parameter is associated.
	 * 
	 * @return The dbPartitionNumber for this parameter
	 */
	public String getDbPartitionNumber() {
		return dbPartitionNumber;
	}

	/**
	 * Set the dbPartitionNumber for this parameter.
	 * 
	 * @param dbPartitionNumber The dbPartitionNumber to set
	 */
	public void setDbPartitionNumber(String dbPartitionNumber) {
		this.dbPartitionNumber = dbPartitionNumber;
	}
	
	public String getMemberNumber()
	{
		return memberNumber;
	}
	
	public void setMemberNumber(String memberNumber)
	{
		this.memberNumber = memberNumber;
	}
	
	/**
	 * Find out whether the value in the GUI has been modified or not.
	 * 
	 * @return True if modified, otherwise False
	 */
	public boolean isDirty() {
		return isDirty;
	}

	/**
	 * Verifies that the parameter has indeed been modified.
	 * 
	 * @return True if the parameter has been modified, otherwise False
	 */
	public abstract boolean verifyParameterChanged();

	/**
	 * Set the value of isDirty (whether or not the parameter has been modified since it was
	 * refreshed). Read-only parameters are left unchanged.
	 * 
	 * @param isDirty True if the parameter has been modified since it was last refreshed, otherwise False
	 */
	protected void setDirty(boolean isDirty) 
	{
		if(!isReadOnly)
			this.isDirty = isDirty;
	}
	
	/**
	 * Mark this parameter as modified since it was last refreshed.
	 * 
	 * @param modify Whether the parameter is modified
	 */
	public void modified(boolean modify){
		setDirty(modify);
	}

	/**
	 * Indicate that the displayed value of this parameter in the GUI is the same as what is the value in
	 * the database.
	 */
	public void reset() {
		setDirty(false);
	}
	
	/**
	 * Checks whether the current value of the parameter is valid.
	 * 
	 * @param fromPropertyPage Context of the check
	 */
	public abstract void checkValidity(int fromPropertyPage);
	
	/**
	 * Retrieve the default value to revert back to.
	 * 
	 * @return defaultValue
	 */
	public String getDefaultValue() {
		return defaultValue;
	}
	
	/**
	 * Update the default value.
	 * 
	 * @param defaultValue The value to reset to
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	/**
	 * Test whether the value under consideration is valid in the sense that it falls within the range
	 *   provided for the parameter.
	 *   
	 * @return valid True if the parameter is valid, false otherwise
	 */
	public boolean isValid() {
		return isValid;
	}
	
	/**
	 * Test whether the parameter can be modified.
	 *   
	 * @return readOnly True if the parameter is read only, false otherwise
	 */
	public boolean isReadOnly() {
		return isReadOnly;
	}
	
	/**
	 * To set whether the parameter can be modified or not.
	 *   
	 * @param isReadOnly To set the parameter to be read only false if writable
	 */
	public void setIsReadOnly(boolean isReadOnly) {
		this.isReadOnly = isReadOnly;
	}
	
	/**
	 * Returns the hint string for the given parameter
	 * @return String
	 */
	public String getHint()
	{
		return hint;
	}
	
	/**
	 * Sets the hint string for the given parameter
	 * @param hint String
	 */
	public void setHint(String hint)
	{
		this.hint = hint;
	}
	
	/**
	 * This will convert the object to a string and return it.
	 * @return String
	 */
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("----------"); //$NON-NLS-1$
		sb.append(new StringBuilder("ID: ").append(id).toString()); //$NON-NLS-1$
		sb.append(new StringBuilder("Name: ").append(name).toString()); //$NON-NLS-1$
		sb.append(new StringBuilder("Category: ").append(category).toString()); //$NON-NLS-1$
		sb.append("----------"); //$NON-NLS-1$
		return sb.toString();
	}
}
