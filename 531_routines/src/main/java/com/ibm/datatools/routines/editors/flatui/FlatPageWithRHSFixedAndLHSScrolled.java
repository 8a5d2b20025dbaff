package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * The FlatPageWithRHSFixedAndLHSScrolled class provides an implementation of the FlatPage
 * where the LHS panel of the sash form is scrolled.  The RHS panel is FIXED ! This class
 * is suitable for pages that contain a list on the LHS and details on the RHS.
 * 
 */

public class FlatPageWithRHSFixedAndLHSScrolled extends FlatPage {
    
    protected RHSFixedLHSScrolledComposite fComposite ;    

    /**
     * Constructs a FlatPageWithRHSFixedAndLHSScrolled with the given widget factory
     */
    public FlatPageWithRHSFixedAndLHSScrolled(WidgetFactory wf) {
    	super(wf);
    }    
    
    protected void createSectionControls(Composite parent) {
        fComposite = new RHSFixedLHSScrolledComposite(parent, this, SWT.NONE);
    }

    /**
     * Lets the section controls of this page be created from outside.
     * @param parent
     */
    public void externalCreateSectionsControl(Composite parent) {
    	createSectionControls(parent);
    }
    
    /**
     * Sets the minimum size of the scrolled composite and configures its
     * vertical scroll bar.
     */
    public void setFlatScrollableSectionDimensions(Point size) {
        // A null size leaves the minimum size unchanged.
        if (getFlatScrolledComposite() != null && size != null) {
            getFlatScrolledComposite().setMinWidth(size.x);
            getFlatScrolledComposite().setMinHeight(size.y);
        }

        // The scrolled composite is used here without a null check. Call this only after
        // createSectionControls.
        ScrollBar verticalBar = getFlatScrolledComposite().getVerticalBar();
        if (verticalBar != null) {
            verticalBar.setEnabled(true);
            // Line and page scrolling both move 20 px.
            verticalBar.setIncrement(20);
            verticalBar.setPageIncrement(20);

        }
    }

    public ShowFocusScrolledComposite getFlatScrolledComposite() {
    	
        // fComposite is null until createSectionControls or externalCreateSectionsControl has run.
        // Until then, this and the other getters throw.
        return fComposite.getFlatScrolledComposite();
    }

    public Composite getLHSListComposite() {
    	
        return fComposite.getLHSListComposite();
    }

    public Composite getRHSScrollableDetailsComposite() {
    	
        return fComposite.getRHSScrollableDetailsComposite();
    }

    public BackgroundColorSashForm getSashForm() {
    	
        return fComposite.getSashForm();
    }
   
    /** 
     * @return RHSFixedLHSScrolledComposite
     */
    public RHSFixedLHSScrolledComposite getComposite() {
    	return this.fComposite;
    }


}
