package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.TableAccessRecord;

import java.util.Properties;

/**
 * Pairs the source and target views of one table access, keeping both property sets together with
 * the keys whose values differ between them.
 */
public class TableAccessRecordImpl implements TableAccessRecord{
    
	/**
	 * Highlighted node ID on the source side.
	 */
	private String sourceHeightNodeID;
	/**
	 * Holds the highlighted node ID on the target side; the "Height" spelling in the field names
	 * is kept as it stands behind the HighLight accessors.
	 */
	private String targetHeightNodeID;
	/**
	 * Correlation name of the source table.
	 */
	private String sourceCorrelationName;
	private String sourceOperatorID;
	/**
	 * Correlation name of the target table.
	 */
	private String targetCorrelationName;
	private String targetOperatorID;
	/**
	 * Table access properties saved into a Properties
	 */
	private Properties sourceTableAccessProps;
	/**
	 * Table access properties saved into a Properties
	 */
	private Properties targetTableAccessProps;
	/**
	 * Keys of different properties 
	 */
	private String[] changedPropsKeys;
	
    /**
	 * Return correlation name of the table in the source side
	 * @return correlation name of the table in the source side 
	 */
	public String getSourceCorrelationName(){
		return this.sourceCorrelationName;
	}
	
    /**
	 * Set correlation name of the table in the source side
	 * @param sourceCorrelationName name of the table in the source side
	 */
	public void setSourceCorrelationName(String sourceCorrelationName){
		this.sourceCorrelationName = sourceCorrelationName;
	}
	
	/**
	 * Set operator ID of the table in the source side
	 * @param sourceOperatorID ID of the table in the source side
	 */
	public void setSourceOperatorID(String sourceOperatorID){
		this.sourceOperatorID = sourceOperatorID;
	}
	
    /**
	 * Return correlation name of the table in the target side
	 * @return correlation name of the table in the target side
	 */
	public String getTargetCorrelationName(){
		return this.targetCorrelationName;
	}
	
    /**
     * Set correlation name of the table in the target side
     * @param targetCorrelationName name of the table in the target side
     */
    public void setTargetCorrelationName(String targetCorrelationName){
    	this.targetCorrelationName = targetCorrelationName;
    }
    
    /**
	 * Set operator ID of the table in the target side
	 * @param targetOperatorID ID of the table in the target side
	 */
	public void setTargetOperatorID(String targetOperatorID){
		this.targetOperatorID = targetOperatorID;
	}
	
	/**
	 * Return the table access properties of the source table
	 * @return the table access properties of the source table 
	 */
	public Properties getSourceTableAccessProps(){
		return this.sourceTableAccessProps;
	}
	
	/**
	 * Set the table access properties of the source table
	 * @param sourceTableAccessProps the table access properties of the source table
	 */
    public void setSourceTableAccessProps(Properties sourceTableAccessProps){
    	this.sourceTableAccessProps = sourceTableAccessProps;
    }
    
    /**
	 * Return the table access properties of the target table
	 * @return the table access properties of the target table 
	 */
	public Properties getTargetTableAccessProps(){
		return this.targetTableAccessProps;
	}

	/**
	 * Set the table access properties of the target table
	 * @param targetTableAccessProps the table access properties of the target table 
	 */
	public void setTargetTableAccessProps(Properties targetTableAccessProps){
		this.targetTableAccessProps = targetTableAccessProps;
	}
    
    /**
	 * Return the different properties keys
	 * @return the keys of different properties
	 */
	public String[] getChangedPropsKeys(){
		return this.changedPropsKeys;
	}

	/**
	 * Set keys of different properties 
	 * @param changedPropsKeys keys of different properties
	 */
    public void setChangedPropsKeys(String[] changedPropsKeys){
    	this.changedPropsKeys = changedPropsKeys;
    }
    

    @Override
	public String getSourceHighLightNodeID() {
		return this.sourceHeightNodeID;
	}

	public void setSourceHighLightNodeID(String sourceHeightNodeID) {
		this.sourceHeightNodeID=sourceHeightNodeID;
	}
	
    @Override
	public String getTargetHighLightNodeID() {
		return this.targetHeightNodeID;
	}

	public void setTargetHighLightNodeID(String targetHeightNodeID) {
		this.targetHeightNodeID=targetHeightNodeID;
	}

	@Override
	public String getSourceOperatorID() {
		return this.sourceOperatorID;
	}

	/**
	 * Returns the target operator ID under the interface's method name.
	 */
	@Override
	public String getTargetTargetOperatorID() {
		return this.targetOperatorID;
	}
}
