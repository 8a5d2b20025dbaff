/*
 * A ParserException subtype whose two constructors pass straight to the superclass.
 */
package com.ibm.datatools.dsoe.tap.core.internal.exception;

public class GetPropertyException extends ParserException {
	
    public GetPropertyException(){
    	super();
    }
    
    public GetPropertyException(String message){
    	super(message);
    }
}
