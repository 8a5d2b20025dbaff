/*
 * Builds a horizontal two-pane split: a left composite with a grid layout, and a right composite
 * hosted inside a vertically scrolling ShowFocusScrolledComposite. The constructor creates the
 * sash form first, then the left pane, then the right pane, and only then sets the weights. The
 * getters expose the panes, the scroller and the sash form so that callers can fill them.
 */
package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class RHSFixedLHSScrolledComposite {
	protected Composite fLHSListComposite;
	protected Composite fRHSScrollableDetailsComposite;	
	protected ShowFocusScrolledComposite fFlatScrolledComposite;
	private BackgroundColorSashForm fSashForm;
	private FlatPage fParentPage;
	public static final int DEFAULT_SASH_WIDTH = 0;
	
	public RHSFixedLHSScrolledComposite(Composite parent, FlatPage parentPage, int sashWidth) {
		fParentPage = parentPage;
		fSashForm = new BackgroundColorSashForm(parent, SWT.HORIZONTAL);
		fSashForm.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		// A negative width is clamped to 0, so a value of -5 gives a 0-pixel sash, the same as
		// DEFAULT_SASH_WIDTH.
		if(sashWidth < 0) {
			fSashForm.SASH_WIDTH = 0;
		} else {
			fSashForm.SASH_WIDTH = sashWidth;
		}		

		final GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL
				| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		fSashForm.setLayoutData(gd);
		
		fLHSListComposite = parentPage.fWf.createComposite(fSashForm);
		fLHSListComposite.setLayout(new GridLayout());
		
		// The right pane has to be created after the left one, because the 30/70 weights apply to
		// the sash children in creation order.
		fRHSScrollableDetailsComposite = createFlatScrollableSection(fSashForm);
		

		// Set weights for each section on the sash form
		fSashForm.setWeights(new int[] { 30, 70 });
	}
	
	protected Composite createFlatScrollableSection(final Composite formParent) {
		final GridLayout gl = new GridLayout();
		gl.marginHeight = 0;
		gl.marginWidth = 10;

		final GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);

		// Only a vertical bar is requested, and with horizontal expansion on, the content is
		// stretched to the viewport width rather than scrolling sideways.
		fFlatScrolledComposite = new ShowFocusScrolledComposite(formParent, SWT.V_SCROLL);
		fFlatScrolledComposite.setLayout(gl);
		fFlatScrolledComposite.setLayoutData(gd);
		fFlatScrolledComposite.setBackground(formParent.getBackground());
		fFlatScrolledComposite.setExpandHorizontal(true);
		fFlatScrolledComposite.setExpandVertical(true);

		// Callers fill this inner composite, not the scroller, and it shares the scroller's layout
		// and layout data objects.
		final Composite result = new Composite(fFlatScrolledComposite, SWT.NONE);
		result.setBackground(formParent.getBackground());

		fFlatScrolledComposite.setContent(result);
		fParentPage.initializeScrollBars(fFlatScrolledComposite);

		result.setLayout(gl);
		result.setLayoutData(gd);
		return result;
	}
	
	public ShowFocusScrolledComposite getFlatScrolledComposite() {
		return fFlatScrolledComposite;
	}
	
	public Composite getLHSListComposite() {
		return fLHSListComposite;
	}
	
	public Composite getRHSScrollableDetailsComposite() {
		return fRHSScrollableDetailsComposite;
	}

	public BackgroundColorSashForm getSashForm() {
		return fSashForm;
	}
}
