/*
 * A ParserException subtype whose two constructors pass straight to the superclass.
 */
package com.ibm.datatools.dsoe.tap.core.internal.exception;

public class InvokeMethodException extends ParserException {
	
    public InvokeMethodException(){
    	super();
    }
    
    public InvokeMethodException(String message){
    	super(message);
    }
	
	

}
