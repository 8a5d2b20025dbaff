package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import com.ibm.xtools.umlviz.ui.internal.util.DomainElementInfo;

/**
 * An object that stores information about the creation of a physical SQL relationship.
 */
public class SQLRelationshipInfo extends DomainElementInfo 
{
    private Object sourcePSMElement = null;
    private Object targetPSMElement = null;

    /**
     * Both ends are required; a null on either side throws IllegalArgumentException, so callers
     * must check both ends before they build one.
     */
    public SQLRelationshipInfo(Object sourcePSMElem, Object targetPSMElem) 
    {
        if (sourcePSMElem != null && targetPSMElem != null)
        {
            sourcePSMElement = sourcePSMElem;
            targetPSMElement = targetPSMElem;
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Get the Target PSM Element.
     * 
     * @return Object PSM element 
     */
    public Object getTargetPsmElement()
    {
        return targetPSMElement;
    }

    /**
     * Get the Source PSM Element.
     * 
     * @return Object PSM element 
     */
    public Object getSourcePsmElement()
    {
        return sourcePSMElement;
    }
}
