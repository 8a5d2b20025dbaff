package com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.layout;

/**
 * This interface is to be used by the different layouts' to request "on-demand" children for an object
 */
public interface IOnDemandContentProvider {

    /**
     * @param parentElement
     */
    public Object[] getChildren(Object parentElement);
    
}
