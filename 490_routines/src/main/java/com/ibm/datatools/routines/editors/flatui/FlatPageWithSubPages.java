/*
 * Form page that builds its content on first activation: a composite under fControl1 holding a
 * flat, top-tabbed CTabFolder, into which createSectionControls adds the tabs. Each tab can come
 * from createNewRHSFixedLHSScrolledPage, which returns the new composite and tab item together. On
 * deactivation, each table section is asked to finish table editing.
 */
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
 * Form page that can host tabs each with an RHSFixedLHSScrolledComposite
 */
public abstract class FlatPageWithSubPages extends FlatPage {
	protected CTabFolder fFolder;
	public FlatPageWithSubPages(WidgetFactory wf) { super(wf); }

	/**
	 * Builds content only while fControl2 is null, so only the first activation builds it.
	 */
	public void setActivated(boolean isActivated) {
		if (isActivated && fControl2 == null) {
			fControl2 = new Composite(fControl1, SWT.NONE);
			fControl2.setBackground(fWf.getBackgroundColor());
			fControl2.setForeground(fWf.getForegroundColor());
			fControl2.addPaintListener(this);
			fControl2.setLayout(new FormLayout());
			
			Composite formParent = fWf.createComposite(fControl2);
			GridLayout gl = new GridLayout();
			gl.horizontalSpacing = 10;
			gl.verticalSpacing = 20;
			formParent.setLayout(gl);

			
			fFolder = new CTabFolder(formParent, SWT.FLAT|SWT.TOP);
			GridData gd = new GridData(GridData.FILL_BOTH);
			gd.horizontalSpan = 2;
			gd.horizontalIndent = 10;
			fFolder.setLayoutData(gd);
			Display display = Display.getDefault();
			Color lightGreyColor = fWf.getColor("__flatLabelColor"); //$NON-NLS-1$
			fFolder.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
			fFolder.setForeground(display.getSystemColor(SWT.COLOR_BLACK));
			// A two-stop gradient of the same colour at 100 percent gives a solid light grey
			// behind the selected tab.
			fFolder.setSelectionBackground(new Color[] {lightGreyColor, lightGreyColor}, new int[] {100});
			createSectionControls(fFolder);
			
			// Content and scrolling are set up only when fControl1 is a
			// ShowFocusScrolledComposite.
			if (fControl1 instanceof ShowFocusScrolledComposite) {
				ShowFocusScrolledComposite sc = (ShowFocusScrolledComposite) fControl1;
				sc.setContent(fControl2);
				sc.init(1);
				updateScrolledComposite();
			}
			
			gd = new GridData(GridData.FILL_BOTH);
			fControl2.setLayoutData(gd);
			fControl1.setBackground(fControl2.getBackground());
			fControl2.layout(true);
			fControl1.layout(true);
		}
		
		// Each section that is an ITableWithButtonsSection finishes its edit, so pending cell
		// edits are committed before the page is left.
		if (!isActivated) {
			Iterator sections = fSections.iterator();
			while (sections.hasNext()) {
				IFlatPageSection section = (IFlatPageSection) sections.next();
				if (section instanceof ITableWithButtonsSection) {
					((ITableWithButtonsSection) section).finishTableEditing();
				}
			}
		}
	}

	/**
	 * The list holds the composite at index 0 and the tab at index 1. The tab shows the
	 * composite's sash form, not the composite itself.
	 */
	protected ArrayList createNewRHSFixedLHSScrolledPage(String pageTitle) {
		ArrayList result = new ArrayList();

		RHSFixedLHSScrolledComposite comp = new RHSFixedLHSScrolledComposite(fFolder, this, SWT.NULL);
		CTabItem newTab = new CTabItem(fFolder, SWT.NULL);
		newTab.setControl(comp.getSashForm());
		newTab.setText(pageTitle);
		
		result.add(comp);
		result.add(newTab);

		return result;
	}

}
