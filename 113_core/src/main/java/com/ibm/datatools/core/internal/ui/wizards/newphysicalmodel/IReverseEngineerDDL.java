package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

/**
 * Interface implemented by clients that reverse engineer DDL into a physical model.
 *
 */
public interface IReverseEngineerDDL {

    /**
     * This method facilitates creating a physical model from DDL 
     */
    boolean reverseEngineerDDL();
    
    /**
     * This method returns any errors or warnings that happen from the reverseEngineerDDL method to provide information
     * to the user
     */
    String[] getReverseEngineerDLLMessages();

}
