package com.ibm.datatools.routines.mqudf;

import java.sql.Connection;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Objects of this class hold data required to build
 * the MQ UDFs
 */
public class MQUDFBuildInfo {

	/**
	 * Indicates column delimiter vlaue for MQ read UDF
	 */
	public static final int DELIMITED=0;
	
	/**
	 * Indicates columns are fixed lenth value for MQ read UDF
	 */
	public static final int FIXED_LEN=1;
	
	/**
	 * Indicates columns are defined for MQ read UDF
	 */
	public static final int PRE_DEFINED=2;
	
	/**
	 * Connection to be used to build MQ UDFs
	 */
	private java.sql.Connection connection;
	
	/**
	 * Information about connection used
	 */
	private ConnectionInfo conInfo;
	
	/**
	 * connection supports MQ or not
	 */
	private boolean connSupportsMQ;
	
	/**
	 * holds genaric name
	 */
	private String name;
	
	/**
	 * Receive UDF name
	 */
	private String receiveUdfName;
	
	/**
	 * Receive UDF specific name
	 */
	private String receiveUdfSpecificName;
	
	/**
	 * Comment to be added to Receive UDF
	 */
	private String receiveUdfCmt;
	
	/**
	 * Read UDF name
	 */
	private String readUdfName;
	
	/**
	 * Read UDF specific name
	 */
	private String readUdfSpecificName;

	/**
	 * Comment to be added to Read UDF
	 */
	private String readUdfCmt;
	
	/**
	 * Service point name used to build UDFs
	 */
	private String servicePtName;
	
	/**
	 * Policy used for building UDF
	 */
	private String policyName;
	
	/**
	 * Current project under processing
	 */
	private IProject project;
	
	/**
	 * Schema name used to build UDFs
	 */
	private String schemaName;
	
	/**
	 * Column desc used by MQ Read UDF
	 */
	private int columnDesc;
	
	/**
	 * Number of rows return by MQ read UDF
	 */
	private int numRowsReturn;
	
	/**
	 * Whether the default MQ source is used
	 */
	private boolean defaultMQSource;
	
	/**
	 * Whether to build Receive UDF
	 */
	private boolean buildReceiveUDF;
	
	/**
	 * Flag indicates if read UDF to be built
	 */
	private boolean buildReadUDF;
	
	/**
	 * Indicates if previous UDF to be droped
	 */
	private boolean deletePrevious; 
	
	/**
	 * Delimiter for Read UDF return table
	 */
	private String delimiterChar;
	
	/**
	 * Return table for Read UDF if predefined ion setting page
	 */
	private Vector returnTable;
	
	/**
	 * Whether views are to be built
	 */
	private boolean buildView;
	
	/**
	 * Selected if column definitions to be saved to file
	 */
	private boolean saveColDefinitions;
	
	/**
	 * Limit the number of rows returned
	 */
	private boolean limitNumrowsReturned;
	
	/**
	 * File to store col format od delimited columns
	 */
	private String colFormatFilename;
	
	/**
	 * View name if to be built on read UDF
	 */
	private String readViewName;
	
	/**
	 * Read view comment
	 */
	private String readViewComment;
	
	/**
	 * View name for receive udf
	 */
	private String receiveViewName;
	
	/**
	 * View comment for Received udf
	 */
	private String receiveViewComment;
	
	/**
	 * All build flags start false and returnTable starts empty. Name, connection and numeric
	 * fields keep the Java defaults of null and 0.
	 */
	public MQUDFBuildInfo() {
		super();
		this.setBuildView(false);
		this.setBuildReadUDF(false);
		this.setBuildReceiveUDF(false);
		this.setSaveColDefinitions(false);
		this.setDeletePrevious(false);
		this.setLimitNumrowsReturned(false);
		this.returnTable=new Vector(10);
	}

	/**
	 * Gets the receiveUdfName.
	 * @return Returns a String
	 */
	public String getReceiveUdfName() {
		return receiveUdfName;
	}
	/**
	 * Sets the receiveUdfName.
	 * @param receiveUdfName The receiveUdfName to set
	 */
	public void setReceiveUdfName(String receiveUdfName) {
		this.receiveUdfName = receiveUdfName;
	}
	/**
	 * Gets the receiveUdfSpecificName.
	 * @return Returns a String
	 */
	public String getReceiveUdfSpecificName() {
		return receiveUdfSpecificName;
	}
	/**
	 * Sets the receiveUdfSpecificName.
	 * @param receiveUdfSpecificName The receiveUdfSpecificName to set
	 */
	public void setReceiveUdfSpecificName(String receiveUdfSpecificName) {
		this.receiveUdfSpecificName = receiveUdfSpecificName;
	}
	/**
	 * Gets the receiveUdfCmt.
	 * @return Returns a String
	 */
	public String getReceiveUdfCmt() {
		return receiveUdfCmt;
	}
	/**
	 * Sets the receiveUdfCmt.
	 * @param receiveUdfCmt The receiveUdfCmt to set
	 */
	public void setReceiveUdfCmt(String receiveUdfCmt) {
		this.receiveUdfCmt = receiveUdfCmt;
	}
	/**
	 * Gets the readUdfName.
	 * @return Returns a String
	 */
	public String getReadUdfName() {
		return readUdfName;
	}
	/**
	 * Sets the readUdfName.
	 * @param readUdfName The readUdfName to set
	 */
	public void setReadUdfName(String readUdfName) {
		this.readUdfName = readUdfName;
	}
	/**
	 * Gets the readUdfSpecificName.
	 * @return Returns a String
	 */
	public String getReadUdfSpecificName() {
		return readUdfSpecificName;
	}
	/**
	 * Sets the readUdfSpecificName.
	 * @param readUdfSpecificName The readUdfSpecificName to set
	 */
	public void setReadUdfSpecificName(String readUdfSpecificName) {
		this.readUdfSpecificName = readUdfSpecificName;
	}
	/**
	 * Gets the readUdfCmt.
	 * @return Returns a String
	 */
	public String getReadUdfCmt() {
		return readUdfCmt;
	}
	/**
	 * Sets the readUdfCmt.
	 * @param readUdfCmt The readUdfCmt to set
	 */
	public void setReadUdfCmt(String readUdfCmt) {
		this.readUdfCmt = readUdfCmt;
	}
	/**
	 * Gets the servicePtName.
	 * @return Returns a String
	 */
	public String getServicePtName() {
		return servicePtName;
	}
	/**
	 * Sets the servicePtName.
	 * @param servicePtName The servicePtName to set
	 */
	public void setServicePtName(String servicePtName) {
		this.servicePtName = servicePtName;
	}
	/**
	 * Gets the policyName.
	 * @return Returns a String
	 */
	public String getPolicyName() {
		return policyName;
	}
	/**
	 * Sets the policyName.
	 * @param policyName The policyName to set
	 */
	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}
	/**
	 * @return Returns the columnDesc.
	 */
	public int getColumnDesc() {
		return columnDesc;
	}
	/**
	 * @param columnDesc The columnDesc to set.
	 */
	public void setColumnDesc(int columnDesc) {
		// Expected to be DELIMITED, FIXED_LEN or PRE_DEFINED; nothing here checks the value.
		this.columnDesc = columnDesc;
	}
	/**
	 * @return Returns the numRowsReturn.
	 */
	public int getNumRowsReturn() {
		return numRowsReturn;
	}
	/**
	 * @param numRowsReturn The numRowsReturn to set.
	 */
	public void setNumRowsReturn(int numRowsReturn) {
		this.numRowsReturn = numRowsReturn;
	}
	/**
	 * @return Returns the defaultMQSource.
	 */
	public boolean isDefaultMQSource() {
		return defaultMQSource;
	}
	/**
	 * @param defaultMQSource The defaultMQSource to set.
	 */
	public void setDefaultMQSource(boolean defaultMQSource) {
		this.defaultMQSource = defaultMQSource;
	}
	/**
	 * @return Returns the buildReceiveUDF.
	 */
	public boolean isBuildReceiveUDF() {
		return buildReceiveUDF;
	}
	/**
	 * @param buildReceiveUDF The buildReceiveUDF to set.
	 */
	public void setBuildReceiveUDF(boolean buildReceiveUDF) {
		this.buildReceiveUDF = buildReceiveUDF;
	}
	/**
	 * @return Returns the buildReadUDF.
	 */
	public boolean isBuildReadUDF() {
		return buildReadUDF;
	}
	/**
	 * @param buildReadUDF The buildReadUDF to set.
	 */
	public void setBuildReadUDF(boolean buildReadUDF) {
		this.buildReadUDF = buildReadUDF;
	}
	/**
	 * @return Returns the deletePrevious.
	 */
	public boolean isDeletePrevious() {
		return deletePrevious;
	}
	/**
	 * @param deletePrevious The deletePrevious to set.
	 */
	public void setDeletePrevious(boolean deletePrevious) {
		this.deletePrevious = deletePrevious;
	}
	/**
	 * @return Returns the delimiterChar.
	 */
	public String getDelimiterChar() {
		return delimiterChar;
	}
	/**
	 * @param delimiterChar The delimiterChar to set.
	 */
	public void setDelimiterChar(String delimiterChar) {
		this.delimiterChar = delimiterChar;
	}
	/**
	 * @return Returns the returnTable.
	 */
	public Vector getReturnTable() {
		// Returns the stored vector itself, so callers that add to it change this object.
		return returnTable;
	}
	/**
	 * @param returnTable The returnTable to set.
	 */
	public void setReturnTable(Vector returnTable) {
		// Stores the caller's vector by reference; passing null replaces the empty default.
		this.returnTable = returnTable;
	}
	/**
	 * @return Returns the buildView.
	 */
	public boolean isBuildView() {
		return buildView;
	}
	/**
	 * @param buildView The buildView to set.
	 */
	public void setBuildView(boolean buildView) {
		this.buildView = buildView;
	}
	/**
	 * @return Returns the saveColDefinitions.
	 */
	public boolean isSaveColDefinitions() {
		return saveColDefinitions;
	}
	/**
	 * @param saveColDefinitions The saveColDefinitions to set.
	 */
	public void setSaveColDefinitions(boolean saveColDefinitions) {
		this.saveColDefinitions = saveColDefinitions;
	}
	/**
	 * @return Returns the limitNumrowsReturned.
	 */
	public boolean isLimitNumrowsReturned() {
		return limitNumrowsReturned;
	}
	/**
	 * @param limitNumrowsReturned The limitNumrowsReturned to set.
	 */
	public void setLimitNumrowsReturned(boolean limitNumrowsReturned) {
		this.limitNumrowsReturned = limitNumrowsReturned;
	}
	/**
	 * @return Returns the colFormatFilename.
	 */
	public String getColFormatFilename() {
		return colFormatFilename;
	}
	/**
	 * @param colFormatFilename The colFormatFilename to set.
	 */
	public void setColFormatFilename(String colFormatFilename) {
		this.colFormatFilename = colFormatFilename;
	}
	/**
	 * @return Returns the readViewName.
	 */
	public String getReadViewName() {
		return readViewName;
	}
	/**
	 * @param readViewName The readViewName to set.
	 */
	public void setReadViewName(String readViewName) {
		this.readViewName = readViewName;
	}
	/**
	 * @return Returns the readViewComment.
	 */
	public String getReadViewComment() {
		return readViewComment;
	}
	/**
	 * @param readViewComment The readViewComment to set.
	 */
	public void setReadViewComment(String readViewComment) {
		this.readViewComment = readViewComment;
	}
	/**
	 * @return Returns the receiveViewName.
	 */
	public String getReceiveViewName() {
		return receiveViewName;
	}
	/**
	 * @param receiveViewName The receiveViewName to set.
	 */
	public void setReceiveViewName(String receiveViewName) {
		this.receiveViewName = receiveViewName;
	}
	/**
	 * @return Returns the receiveViewComment.
	 */
	public String getReceiveViewComment() {
		return receiveViewComment;
	}
	/**
	 * @param receiveViewComment The receiveViewComment to set.
	 */
	public void setReceiveViewComment(String receiveViewComment) {
		this.receiveViewComment = receiveViewComment;
	}
	/**
	 * @return Returns the project.
	 */
	public IProject getProject() {
		return project;
	}
	/**
	 * @param project The project to set.
	 */
	public void setProject(IProject project) {
		this.project = project;
	}
	/**
	 * @return Returns the schemaName.
	 */
	public String getSchemaName() {
		return schemaName;
	}
	/**
	 * @param schemaName The schemaName to set.
	 */
	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Gets the connection.
	 * @return Returns a java.sql.Connection
	 */
	public java.sql.Connection getConnection() {
		// Holds the connection given by the caller; this class never opens or closes it.
		return connection;
	}
	/**
	 * Sets the connection.
	 * @param connection The connection to set
	 */
	public void setConnection(java.sql.Connection connection) {
		this.connection = connection;
	}
	/**
	 * @return Returns the connSupportsMQ.
	 */
	public boolean isConnSupportsMQ() {
		return connSupportsMQ;
	}
	/**
	 * @param connSupportsMQ The connSupportsMQ to set.
	 */
	public void setConnSupportsMQ(boolean connSupportsMQ) {
		this.connSupportsMQ = connSupportsMQ;
	}
	/**
	 * @return Returns the conInfo.
	 */
	public ConnectionInfo getConInfo() {
		return conInfo;
	}
	/**
	 * @param conInfo The conInfo to set.
	 */
	public void setConInfo(ConnectionInfo conInfo) {
		this.conInfo = conInfo;
	}
}
