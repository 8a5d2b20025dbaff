package com.ibm.datatools.metadata.discovery.ui.wizards;

/**
 * Common values shared by the wizards and pages in this package.
 */

public class Utility {
	
    // set this to the line separator for the OS
    protected static final String NEWLINE = System.getProperty("line.separator"); //$NON-NLS-1$
}
