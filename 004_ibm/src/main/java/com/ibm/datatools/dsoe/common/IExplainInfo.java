package com.ibm.datatools.dsoe.common;

import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLInfo;

import java.util.List;
import java.util.Properties;

/**
 * Explain result for one SQL statement. save and load must stay symmetric: load on a buffer
 * produced by save has to rebuild the same object. The subsystem properties passed to load may be
 * null.
 */
public interface IExplainInfo extends SQLInfo {
	/**
	 * Gets the degree information in explain result.
	 * 
	 * @return The degree information in explain result.
	 */
	public String getDegree();
	
	/**
	 * Gets the schema of the sql text.
	 *
	 * @return The schema of the sql text.
	 */
	public String getSchema();
	
	/**
	 * Gets all the warnings occurred at the explain process.
	 *
	 * @return All the warnings occurred at the explain process.
	 */	
	public List getWarnings();
	
	/**
	 * Get the database url that this explain data is got from
	 * @return the database url on which this explain is done
	 */
	public String getDBURL();
	
	public ProductLicense getProductLicense();

	/**
	 * Get the original SQL text
	 * @return SQL text
	 */
	public String getSqlText();
	
    /**
     * Get the contents for further persistence
     * @return the buffer that holds all contents of the object
     * that need to be persisted for further rebuilding the object.
     */
   
    public StringBuffer save();

    /**
     * Load the contents for rebuilding the object.
     * @param input the buffer that holds all the contents which are pre-saved for rebuilding the
     * object.
     * @param subsytemProp subsytem information, can be null
     * @return true if successfully loads the contents, otherwise false.
     */
    public boolean load(StringBuffer input, Properties subsytemProp) throws DSOEException;
	
	/**
	 * Indicate if the explain information is with full data.
	 * 
	 * @return
	 */
	public boolean isWithFullData();
}
