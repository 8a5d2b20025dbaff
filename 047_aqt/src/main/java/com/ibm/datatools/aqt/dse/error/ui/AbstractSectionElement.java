/*
 * Base composite for error-section elements that lets outside code expand or collapse the main
 * section a subclass assigns.
 */
package com.ibm.datatools.aqt.dse.error.ui;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class AbstractSectionElement extends Composite{

    ISection mMainSection;
    final boolean mIsChild;

    public AbstractSectionElement(Composite parent, int style, boolean isChild) {
        super(parent, style);
        this.mIsChild = isChild;
    }


    /**
     * Does nothing when no section is set, its state already matches, or the element is a child;
     * otherwise it lays out the parent again for the section only.
     */
    public void expandMainSection(boolean pFlag) {
        if(mMainSection == null)
            return;
        
        if (mMainSection.isExpanded() == pFlag)
            return;
        
        if (mIsChild)
            return;
        mMainSection.setExpanded(pFlag);

        Composite parent = getParent();
        parent.layout(new Control[] { (Control)mMainSection });
         
    }
}
