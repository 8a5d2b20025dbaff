/*
 * Checked exception used when no explorer node matches an operator info.
 */
package com.ibm.datatools.cac.console.ui.explorer.content;

class ServerNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;
}
