/*
 * Contract for receiving SQL text through init and returning a query from getQuery.
 */
package com.ibm.datatools.routines.extensions.spwizard;

public interface ISpWizardImport {
    public void init(String sql);
    
    public String getQuery();
}
