package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.sa.luw.Explanation;

/**
 * This class implements the Explanation interface
 */
public class ExplanationImpl implements Explanation {
    
    private boolean isReoptVarSuggested;
    /**
     * Starts as an empty array so getPredicatesForReoptVar returns non-null when nothing was set.
     * Passing null to the setter undoes that.
     */
    private String []predicatesForReoptVar = new String[0];
    
    /**
     * check if REOPT bind option is suggested on the statement
     * @return boolean
     */
    @Override
    public boolean isReoptVarSuggested() {
        return isReoptVarSuggested;
    }

    /**
     * The predicates for REOPT
     * @return String[] containing the predicates.
     */
    @Override
    public String[] getPredicatesForReoptVar() {
        return predicatesForReoptVar;
    }
    
    
    
    /**
     * The setters are package-private, while the interface exposes only the getters.
     */
    void setReoptVarSuggested(boolean isReoptVarSuggested) {
    	this.isReoptVarSuggested = isReoptVarSuggested;
    }
    
    void setPredicatesForReoptVar(String[] predicatesForReoptVar) {
    	this.predicatesForReoptVar = predicatesForReoptVar;
    }
    
}
