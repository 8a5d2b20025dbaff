/*
 * Declares three shared constants for query, query block and mini-plan nodes. Each is given its
 * type name through the ExplainDataType constructor.
 */
package com.ibm.datatools.dsoe.tap.core.internal.zos;

import com.ibm.datatools.dsoe.explain.luw.constants.ExplainDataType;

//Define the operation types for z/OS 
public class ZOSOperationType extends ExplainDataType{
	public static final ZOSOperationType QUERY = new ZOSOperationType("query");
	public static final ZOSOperationType QUERYBLOCK = new ZOSOperationType("qblock");	
	public static final ZOSOperationType PLAN = new ZOSOperationType("mini-plan");	
	
	
	
	public ZOSOperationType(String typeName) {
		super(typeName);
	}
	

}
