package com.ibm.datatools.om.datamovement;

/**
 * Holds the descriptive summary of one table's data movement for display, as names only.
 */
public class DataMovementConfig {
	
	protected String srcTabName = null;
	protected String srcDBName = null;
	protected String srcSchemaName = null;
	protected String targetTabName = null;
	protected String targetDBName = null;
	protected String targetSchemaName = null;
	protected String srcVendor = null;
	protected String targetVendor = null;
	
	public DataMovementConfig()
	{
		
	}
	
	/**
	 * This constructor leaves the vendor fields null; they are set only through their setters.
	 */
	public DataMovementConfig(String dbName, String schemaName,String tabName,String trgDBName,String trgSchemaName, String trgTabName)
	{
		srcDBName = dbName;
		srcSchemaName = schemaName;
		srcTabName = tabName;
		targetDBName = trgDBName;
		targetSchemaName = trgSchemaName;
		targetTabName = trgTabName;
		
	}
	/**
	 * @return the srcVendor
	 */
	public String getSrcVendor() {
		return srcVendor;
	}
	/**
	 * @param srcVendor the srcVendor to set
	 */
	public void setSrcVendor(String srcVendor) {
		this.srcVendor = srcVendor;
	}
	/**
	 * @return the targetVendor
	 */
	public String getTargetVendor() {
		return targetVendor;
	}
	/**
	 * @param targetVendor the targetVendor to set
	 */
	public void setTargetVendor(String targetVendor) {
		this.targetVendor = targetVendor;
	}
	/**
	 * @return the srcTabName
	 */
	public String getSrcTabName() {
		return srcTabName;
	}
	/**
	 * @param srcTabName the srcTabName to set
	 */
	public void setSrcTabName(String srcTabName) {
		this.srcTabName = srcTabName;
	}
	/**
	 * @return the srcDBName
	 */
	public String getSrcDBName() {
		return srcDBName;
	}
	/**
	 * @param srcDBName the srcDBName to set
	 */
	public void setSrcDBName(String srcDBName) {
		this.srcDBName = srcDBName;
	}
	/**
	 * @return the srcSchemaName
	 */
	public String getSrcSchemaName() {
		return srcSchemaName;
	}
	/**
	 * @param srcSchemaName the srcSchemaName to set
	 */
	public void setSrcSchemaName(String srcSchemaName) {
		this.srcSchemaName = srcSchemaName;
	}
	/**
	 * @return the targetTabName
	 */
	public String getTargetTabName() {
		return targetTabName;
	}
	/**
	 * @param targetTabName the targetTabName to set
	 */
	public void setTargetTabName(String targetTabName) {
		this.targetTabName = targetTabName;
	}
	/**
	 * @return the targetDBName
	 */
	public String getTargetDBName() {
		return targetDBName;
	}
	/**
	 * @param targetDBName the targetDBName to set
	 */
	public void setTargetDBName(String targetDBName) {
		this.targetDBName = targetDBName;
	}
	/**
	 * @return the targetSchemaName
	 */
	public String getTargetSchemaName() {
		return targetSchemaName;
	}
	/**
	 * @param targetSchemaName the targetSchemaName to set
	 */
	public void setTargetSchemaName(String targetSchemaName) {
		this.targetSchemaName = targetSchemaName;
	}
	
}
