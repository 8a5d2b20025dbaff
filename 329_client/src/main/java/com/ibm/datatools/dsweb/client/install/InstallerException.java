/*
 * Checked exception that carries only an error code string given at construction.
 */
package com.ibm.datatools.dsweb.client.install;

public class InstallerException extends Exception{

	protected String errorCode = null;

    public InstallerException (String code){
    	this.errorCode = code;  
    }
}
