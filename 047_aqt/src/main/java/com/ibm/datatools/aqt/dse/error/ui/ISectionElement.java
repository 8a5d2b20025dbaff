package com.ibm.datatools.aqt.dse.error.ui;

/**
 * This interface is implemented by this error section
 * UI elements.
 */
@Deprecated
public interface ISectionElement {
    
    /**
     * Expands or collapses the element's main section.
     */
    public void expandMainSection(boolean pFlag);

}
