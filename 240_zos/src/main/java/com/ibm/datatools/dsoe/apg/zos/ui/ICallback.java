package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.common.input.SQL;

import java.util.Properties;

/**
 * It implements the functionality of following
 * 
 * <ul>
 * <li>Reload the SQL input and APG input values from underlying persistent store, file, or registry. Further detail, please see restore action
 * <li>Apply the SQL input and APG input to the components
 * </ul>
 */
public interface ICallback
{
	/**
	 * To save the provided input parameters as a set of default values
	 * 
	 * @param inputParameters  the SQL input and APG input as a set of default values
	 */
	public void saveAsDefault(Properties inputParameters);
	
	/**
	 * To reload the input parameters, including SQL input and APG input values, from underlying persistent store, file, or registry
	 * 
	 * @return  the input parameters, including SQL input and APG input values, from underlying persistent store, file, or registry
	 */
	public Properties restore();
	
	/**
	 * To load the set of inputs, the SQL input and APG input values, 
	 * from certain persistent store, file, or registry
	 * 
	 * @return the input parameters, including inputs for SQL input and APG input values, from certain persistent store, file, or registry
	 */
	public Properties load();
	
	/**
	 * To apply the input parameters, including SQL input and APG input values
	 * 
	 * @param inputParameters  the set of inputs, the SQL input and APG input to be applied
	 */
	public void apply(Properties inputParameters);
	
	/**
	 * To get the sql object, after user finish input in the dialog  
	 * 
	 * @return SQL   the  SQL object or copy 
	 */
	public SQL getSQLObject();	
	
}
