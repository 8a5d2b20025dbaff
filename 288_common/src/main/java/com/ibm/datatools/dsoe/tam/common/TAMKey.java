package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMKeyType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMOrderType;

/**
 * 
 * @zInternalAPI
 */
public interface TAMKey extends TAMObject{

	/**
	 * 
	 * @return the TAMColumn of the Key
	 */
	public TAMColumn getTAMColumn();
	
	/**
	 * 
	 * @return the sequence number in the Index
	 */
	public int getSequence();
	
	/**
	 * 
	 * @return the order for Key in the Index
	 */
	public TAMOrderType getOrderType();
	
	/**
	 * 
	 * @return the key expression in the Index
	 */
	public String getKeyExpression();
	
	/**
	 * 
	 * @return the type of Key
	 */
	public TAMKeyType getKeyType();
}
