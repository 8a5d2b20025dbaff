/*
 * Checked exception that carries only a message, passed to Exception.
 */
package com.ibm.datatools.db2.cac.ftp;

public class InvalidFTPLoginException extends Exception {

    public InvalidFTPLoginException(String str){
        super(str);
    }
}
