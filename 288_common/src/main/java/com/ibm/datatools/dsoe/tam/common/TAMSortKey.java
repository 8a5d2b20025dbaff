/*
 * Sort key: sequence number, order, column by object and by name, and table reference correlation
 * name.
 */
package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMOrderType;

/**
 * 
 * @zInternalAPI
 */
public interface TAMSortKey extends TAMObject
{
	public int getSeqNo();

	public TAMOrderType getOrderType();
	
	public TAMColumn getTAMColumn();
	
	public String getColumnName();

	public String getTableRefCorrName();
}
