/*
 * A column whose name is the given expression string; everything else keeps its inherited
 * defaults.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

public class WSAExpressionColumnImpl extends WSAColumnImpl {
	
	public WSAExpressionColumnImpl(String expression)
	{
		this.setName(expression);		
	}

}
