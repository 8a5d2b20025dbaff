package com.ibm.datatools.routines.editors.flatui;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * The FlatPageWithSubPages class is a flat page whose sections are placed on
 * the tabs of a CTabFolder.
 * 
 */

public abstract class FlatPageWithSubPages extends FlatPage {

	protected CTabFolder fFolder;

	public FlatPageWithSubPages(WidgetFactory wf) {
		super(wf);
	}

	/**
	 * If true is passed in for isActivated and the page has not been created
	 * yet, then this will cause the creation and layout of the glasspane
	 * parent. The glasspane parent is just a composite who contains the
	 * CTabFolder of sections for this form page.
	 * 
	 * If false is passed in for isActivated, then table editing is finished in
	 * all sections that are ITableWithButtonsSection.
	 * 
	 * param isActivated, true for creating the page control, false for
	 * finishing the table editing.
	 */
	public void setActivated(final boolean isActivated) {
		// The page body is built only on the first activation. Later activations skip this block.
		if (isActivated && fControl2 == null) {
			// fControl1 must already exist, because it parents the page body.
			fControl2 = new Composite(fControl1, SWT.NULL);
			fControl2.setBackground(fWf.getBackgroundColor());
			fControl2.setForeground(fWf.getForegroundColor());
			fControl2.addPaintListener(this);
			fControl2.setLayout(new FormLayout());

			Composite formParent = fWf.createComposite(fControl2);
			GridLayout gl = new GridLayout();
			gl.horizontalSpacing = 10;
			gl.verticalSpacing = 20;
			formParent.setLayout(gl);

			fFolder = new CTabFolder(formParent, SWT.FLAT | SWT.TOP);
			GridData gd = new GridData(GridData.FILL_BOTH);
			gd.horizontalSpan = 2;
			gd.horizontalIndent = 10;
			fFolder.setLayoutData(gd);

			// Specify the sections color
			Display display = Display.getDefault();
			Color lightGreyColor = fWf.getColor("__flatLabelColor"); //$NON-NLS-1$
			fFolder.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
			fFolder
					.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
			// Two equal colors with a single 100 percent stop give a solid tab selection
			// background.
			fFolder.setSelectionBackground(new Color[] { lightGreyColor,
					lightGreyColor }, new int[] { 100 });

			// Create the sections
			createSectionControls(fFolder);

			if (fControl1 instanceof ShowFocusScrolledComposite) {
				ShowFocusScrolledComposite sc = (ShowFocusScrolledComposite) fControl1;
				sc.setContent(fControl2);
				sc.init(1);
				updateScrolledComposite();
			}
			gd = new GridData(GridData.FILL_BOTH);
			fControl2.setLayoutData(gd);
			// Matches the outer background to the page body so no other color shows around it.
			fControl1.setBackground(fControl2.getBackground());

			fControl2.layout(true);
			fControl1.layout(true);
		}

		// Deactivating commits any in-progress table cell edits in sections that support it.
		if (!isActivated) {
			for (Iterator sections = fSections.iterator(); sections.hasNext();) {
				IFlatPageSection section = (IFlatPageSection) sections.next();
				if (section instanceof ITableWithButtonsSection) {
					((ITableWithButtonsSection) section).finishTableEditing();
				}
			}
		}

		return;

	}

	/**
	 * Creates a new tab holding an RHSFixedLHSScrolledComposite.
	 * 
	 * @return a list holding the composite and the new tab item
	 */
	protected ArrayList createNewRHSFixedLHSScrolledPage(String pageTitle) {
		ArrayList result = new ArrayList();

		// fFolder exists only after setActivated(true). Calling this earlier passes a null parent.
		RHSFixedLHSScrolledComposite comp = new RHSFixedLHSScrolledComposite(
				fFolder, this, SWT.NONE);

		CTabItem newTab = new CTabItem(fFolder, SWT.NONE);
		// The tab shows the composite's sash form, not the composite itself.
		newTab.setControl(comp.getSashForm());
		newTab.setText(pageTitle);

		// Index 0 holds the composite and index 1 the CTabItem. Callers rely on this order.
		result.add(comp);
		result.add(newTab);
		return result;
	}

}
