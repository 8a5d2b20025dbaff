/*
 * Adds Oracle table storage options: logging and compression flags converted by
 * TransformUtil.getBooleanConstant, and integer PCTFREE, PCTUSED and transaction settings stored
 * boxed.
 */
package com.ibm.datatools.om.transformation.intermodel;

import com.ibm.datatools.om.transformation.lib.TransformUtil;

public class OracleTableProperties extends TableProperties {

	public void setLogging(Boolean value) {
		properties.put(SQLObjectKeys.LOGGING, TransformUtil.getBooleanConstant(value));
	}

	public void setCompress(Boolean value) {
		properties.put(SQLObjectKeys.COMPRESS, TransformUtil.getBooleanConstant(value));
	}
	
	/**
	 * Uses the same PCTFREE key as IndexProperties.setPCTFree.
	 */
	public void setPCTFree(int value)
	{
		properties.put(SQLObjectKeys.PCTFREE, value);
	}
	
	public void setPCTUsed(int value)
	{
		properties.put(SQLObjectKeys.PCTUSED, value);
	}
	
	public void setInitTran(int value)
	{
		properties.put(SQLObjectKeys.INITTRAN, value);
	}
	
	public void setMaxTrans(int value)
	{
		properties.put(SQLObjectKeys.MAXTRANS, value);
	}
}
