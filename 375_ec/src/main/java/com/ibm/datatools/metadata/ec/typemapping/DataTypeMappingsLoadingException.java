/*
 * Checked exception that DataTypeMapper throws when its filename properties, a mapping file, or a
 * matching type mapping cannot be found or loaded.
 */
package com.ibm.datatools.metadata.ec.typemapping;

public class DataTypeMappingsLoadingException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public DataTypeMappingsLoadingException(){
		super();
	}
	public DataTypeMappingsLoadingException(String message){
		super(message);
	}
	public DataTypeMappingsLoadingException(String message, Throwable cause){
		super(message,cause);
	}
	public DataTypeMappingsLoadingException(Throwable cause){
		super(cause);
	}


}
