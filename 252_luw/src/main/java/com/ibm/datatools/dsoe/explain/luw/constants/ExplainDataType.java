/*
 * Base class of the constant classes; it holds the fixed label that toString returns.
 */
package com.ibm.datatools.dsoe.explain.luw.constants;

public abstract class ExplainDataType {

	private final String type;
	
	protected ExplainDataType(String _type){
		
		type = _type;
	}
	
	public String toString(){
		
		return type;
	}
	
}
