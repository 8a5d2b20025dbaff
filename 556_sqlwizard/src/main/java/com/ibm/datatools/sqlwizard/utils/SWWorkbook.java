package com.ibm.datatools.sqlwizard.utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * The notebook of the wizard's statement pages: one tab a page (its label, image and description as tool
 * tip); the pages are made on the client composite.
 */
public class SWWorkbook {

	private final TabFolder tabFolder;

	public SWWorkbook(Composite parent) {
		tabFolder = new TabFolder(parent, SWT.NONE);
		tabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	public TabFolder getTabFolder() {
		return tabFolder;
	}

	/** The composite the pages are made on. */
	public Composite getClientComposite() {
		return tabFolder;
	}

	public TabItem addPage(Control page, String label, Image image, String description) {
		TabItem item = new TabItem(tabFolder, SWT.NONE);
		item.setText(label);
		item.setImage(image);
		item.setToolTipText(description);
		item.setControl(page);
		return item;
	}

	/** Removes every tab with its page. */
	public void removeAllTabs() {
		for (TabItem item : tabFolder.getItems()) {
			Control page = item.getControl();
			item.dispose();
			if (page != null && !page.isDisposed()) {
				page.dispose();
			}
		}
	}
}
