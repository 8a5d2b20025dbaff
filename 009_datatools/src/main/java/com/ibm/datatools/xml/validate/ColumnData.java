package com.ibm.datatools.xml.validate;

/**
 * Holds one column's value together with the XML validation options chosen for it; the accessor
 * wraps every read or deserialized value in one of these.
 */
public class ColumnData implements Cloneable
{
	// do validation
	private boolean doValidation = false;

	// use preserve whitespace
	private boolean preserveWhitespace = false;

	// use XML schema
	private boolean implicitXMLSchema = true;

	/**
	 * Explicit counterpart of implicitXMLSchema; when set, xmlSchemaID names the schema to use.
	 */
	private boolean specifyXMLSchema = false;
	
	// Specify the element option
	private boolean xmlElementOption = false;

	// is root namespace element option
	private boolean isRootNamespace = true;
	
	// is no namespace element option
	private boolean isNoNamespace = false;
	
	/**
	 * Selects the element namespace option that uses xmlElementNamespaceURI, as opposed to root or
	 * no namespace.
	 */
	private boolean isUseNamespaceURI = false;

	private boolean useLiteral = false;
	
	// XML Schema
	private String xmlSchemaID = "";
	
	// XML Element
	private String xmlElementNamespaceURI = "";

	/**
	 * Strings start empty rather than null so callers can read them without a null check.
	 */
	private String xmlElementName = "";

	// column value
	private Object colValue;
	
	// column name
	private String columnName;

    /**
     * Resets the options to their defaults: implicit schema, root namespace, no literal, no
     * whitespace preservation.
     */
    public ColumnData()
    {
    	useLiteral = false;
    	preserveWhitespace = false;
    	implicitXMLSchema = true;
    	specifyXMLSchema = false;
    	xmlElementOption = false;
    	isRootNamespace = true;
    	isNoNamespace = false;
    	isUseNamespaceURI = false;
    	xmlSchemaID = "";
    	xmlElementNamespaceURI = "";
    	xmlElementName = "";
    }

    /**
	 * @return Object
	 * @see java.lang.Object#clone()
	 */
	public Object clone()
	{
		try
		{
			// Shallow copy: the copy shares the same colValue object, while the boolean and String
			// options are copied.
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// Not reached in practice because the class implements Cloneable.
			return null;
		}
	}
    
    /**
	 * @return the doValidation
	 */
	public boolean isDoValidation() {
		return doValidation;
	}

	/**
	 * @param doValidation the doValidation to set
	 */
	public void setDoValidation(boolean doValidation) {
		this.doValidation = doValidation;
	}

	/**
	 * @return the implicitXMLSchema
	 */
	public boolean isImplicitXMLSchema() {
		return implicitXMLSchema;
	}

	/**
	 * @param implicitXMLSchema the implicitXMLSchema to set
	 */
	public void setImplicitXMLSchema(boolean implicitXMLSchema) {
		this.implicitXMLSchema = implicitXMLSchema;
	}

	/**
	 * @param xmlElementOption the xmlElementOption to set
	 */
	public void setXmlElementOption(boolean xmlElementOption) {
		this.xmlElementOption = xmlElementOption;
	}

	/**
	 * @return the xmlSchemaID
	 */
	public String getXmlSchemaID() {
		return xmlSchemaID;
	}

	/**
	 * @param xmlSchemaID the xmlSchemaID to set
	 */
	public void setXmlSchemaID(String xmlSchemaID) {
		this.xmlSchemaID = xmlSchemaID;
	}
	
	/**
	 * The raw column data, which may be a String, a byte array or any other value the result set
	 * reader returns.
	 */
	public Object getColValue() {
		return colValue;
	}

	public void setColValue(Object colValue) {
		this.colValue = colValue;
	}

	/**
	 * @return the xmlElementNamespaceURI
	 */
	public String getXmlElementNamespaceURI() {
		return xmlElementNamespaceURI;
	}

	/**
	 * @param xmlElementNamespaceURI the xmlElementNamespaceURI to set
	 */
	public void setXmlElementNamespaceURI(String xmlElementNamespaceURI) {
		this.xmlElementNamespaceURI = xmlElementNamespaceURI;
	}

	/**
	 * @return the xmlElementOption
	 */
	public boolean isXmlElementOption() {
		return xmlElementOption;
	}

	/**
	 * @return the isNoNamespace
	 */
	public boolean isNoNamespace() {
		return isNoNamespace;
	}

	/**
	 * @param isNoNamespace the isNoNamespace to set
	 */
	public void setNoNamespace(boolean isNoNamespace) {
		this.isNoNamespace = isNoNamespace;
	}

	/**
	 * @return the isRootNamespace
	 */
	public boolean isRootNamespace() {
		return isRootNamespace;
	}

	/**
	 * @param isRootNamespace the isRootNamespace to set
	 */
	public void setRootNamespace(boolean isRootNamespace) {
		this.isRootNamespace = isRootNamespace;
	}

	/**
	 * @return the isUseNamespaceURI
	 */
	public boolean isUseNamespaceURI() {
		return isUseNamespaceURI;
	}

	/**
	 * @param isUseNamespaceURI the isUseNamespaceURI to set
	 */
	public void setUseNamespaceURI(boolean isUseNamespaceURI) {
		this.isUseNamespaceURI = isUseNamespaceURI;
	}

	/**
	 * @return the xmlElementName
	 */
	public String getXmlElementName() {
		return xmlElementName;
	}

	/**
	 * @param xmlElementName the xmlElementName to set
	 */
	public void setXmlElementName(String xmlElementName) {
		this.xmlElementName = xmlElementName;
	}

	/**
	 * @return the specifyXMLSchema
	 */
	public boolean isSpecifyXMLSchema() {
		return specifyXMLSchema;
	}

	/**
	 * @param specifyXMLSchema the specifyXMLSchema to set
	 */
	public void setSpecifyXMLSchema(boolean specifyXMLSchema) {
		this.specifyXMLSchema = specifyXMLSchema;
	}

	/**
	 * @return the preserveWhitespace
	 */
	public boolean isPreserveWhitespace() {
		return preserveWhitespace;
	}

	/**
	 * @param preserveWhitespace the preserveWhitespace to set
	 */
	public void setPreserveWhitespace(boolean preserveWhitespace) {
		this.preserveWhitespace = preserveWhitespace;
	}

	/**
	 * @return the useLiteral
	 */
	public boolean isUseLiteral() {
		return useLiteral;
	}

	/**
	 * @param useLiteral the useLiteral to set
	 */
	public void setUseLiteral(boolean useLiteral) {
		this.useLiteral = useLiteral;
	}
	
    public void setColumnName(String aName){
    	columnName = aName;
    }
    
    public String getColumnName(){
    	return columnName;
    }
}
