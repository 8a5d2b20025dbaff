package com.ibm.datatools.routines.dbservices.makers;

/**
 * A build of a routine on the server failed, with the reason to show the user.
 */
@SuppressWarnings("serial")
public class BuildException extends java.lang.Exception {

    public BuildException() {
        super();
    }

    public BuildException(String aMsg) {
        super(aMsg);
    }
}
