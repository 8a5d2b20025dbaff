package com.ibm.datatools.aqt.dse.error.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * 
 * The Section of a ScrolledComposite,it consists only of an ExpandableComposite and a content composite.
 */
public class Section extends ExpandableComposite implements ISection{


	private final Composite mContent;
	

	// =======================Methods======================

	
	/**
	 * Instantiates a new section.
	 * 
	 * @param parent the parent
	 * @param style the style
	 */
	public Section(Composite parent,int style){
		
		// SWT.NONE is the composite style; the given style becomes the ExpandableComposite
		// expansion style.
		super(parent, SWT.NONE , style);
		
		mContent = new Composite(this, SWT.NONE);
		
		// The content composite becomes the client, so it is shown or hidden as the section
		// expands or collapses.
		setClient(mContent);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.aqt.dse.error.ui.ISection#getContent()
	 */

	public Composite getContent() {

	    return mContent; 
		
	}


}
