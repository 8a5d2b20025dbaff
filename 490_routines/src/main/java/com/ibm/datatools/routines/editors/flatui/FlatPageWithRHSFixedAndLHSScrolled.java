/*
 * Flat page whose sections go into a single RHSFixedLHSScrolledComposite, with accessors that
 * return that composite's scrolled composite, left list, right details area and sash form.
 * createSectionControls, which externalCreateSectionsControl also calls, must run before any
 * accessor, because each one dereferences fComposite.
 */
package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * A flat page whose sections are placed in an RHSFixedLHSScrolledComposite.
 */
public class FlatPageWithRHSFixedAndLHSScrolled extends FlatPage {
	protected RHSFixedLHSScrolledComposite fComposite;

	public FlatPageWithRHSFixedAndLHSScrolled(WidgetFactory wf) {
		super(wf);
	}

	protected void createSectionControls(Composite parent) {
		fComposite = new RHSFixedLHSScrolledComposite(parent, this, SWT.NULL);
	}
	
	public void externalCreateSectionsControl(Composite parent) {
		createSectionControls(parent);
	}



	/**
	 * Sets minimum sizes only for a non-null size, but always configures the vertical bar with
	 * 20-pixel line and page steps, so the scrolled composite must exist.
	 */
	public void setFlatScrollableSectionDimensions(Point size) {
		if ((getFlatScrolledComposite() != null) && (size != null)) {
			getFlatScrolledComposite().setMinWidth(size.x);
			getFlatScrolledComposite().setMinHeight(size.y);
		}

		// configure the vertical scroll bar
		ScrollBar verticalBar = getFlatScrolledComposite().getVerticalBar();

		if (verticalBar != null) {
			verticalBar.setEnabled(true);
			verticalBar.setIncrement(20);
			verticalBar.setPageIncrement(20);
		}

	}

	public ShowFocusScrolledComposite getFlatScrolledComposite() {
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

	public RHSFixedLHSScrolledComposite getComposite() {
		return fComposite;
	}
}
