/*
 * Builds a small two-column panel with a caption, a read-only combo of the external browsers
 * BrowserChecker finds, and a button that opens the chosen browser on the report file. The combo
 * is filled in the order of getAllExternalBrowsers and preselects the entry marked as default, or
 * else the first one. show maps the combo selection back into that list and passes the report
 * file's URI to BrowserChecker.openURL. setReportFileName supplies the path that show uses.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.ui.CUResource;
import com.ibm.db2zos.osc.sc.apg.ui.configuration.AccessPlanGraphConfigurationAccess;
import com.ibm.db2zos.osc.sc.apg.ui.util.BrowserChecker;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class HTMLBrowser {

	Combo browserList = null;
	BrowserChecker.Browsers browsers = null;
	String reportFileName = null;
	/**
	 * Reused for each control's layout data; each new GridData replaces the reference.
	 */
	GridData gd = null;

	public HTMLBrowser(Composite parentCont, int style, FormToolkit toolkit) {
		Composite subContainer = toolkit.createComposite(parentCont);
		GridLayout layout1 = new GridLayout();
		layout1.numColumns = 2;
		subContainer.setLayout(layout1);
		// This same GridData object is later given to the label as well, so the fill, grab and
		// span settings made there also apply to subContainer.
		gd = new GridData();
		subContainer.setLayoutData(gd);
		//remove the background color issue, make sure both control and form have the same color
		subContainer.setBackground(parentCont.getParent().getBackground());

		// Create the label
		Label label = toolkit.createLabel(subContainer, CUResource.getText("REVIEW_REPORT_IN_EXTERNAL_BROWSER"));
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		//get all available browsers
		browsers = BrowserChecker.getAvailableBrowsers();

		browserList = new Combo(subContainer, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.widthHint = 300;
		browserList.setLayoutData(gd);

		ArrayList<BrowserChecker.Browser> items = (ArrayList<BrowserChecker.Browser>) browsers.getAllExternalBrowsers();
		for (BrowserChecker.Browser item : items) {
			// Browsers of type Other show their own name; the rest show the name of their type.
			if (item.getType() == BrowserChecker.BrowserType.Other) {
				browserList.add(item.getOtherName());
			} else {
				browserList.add(item.getType().getName());
			}
		}

		// set the default target browser
		if (items.size() > 0) {
			// index stays 0 when no browser is marked as default, and the loop stops at the first
			// default it finds.
			int index = 0;
			int count = items.size();
			for (int i = 0; i < count; i++) {
				BrowserChecker.Browser item = items.get(i);
				if (item.isDefaultBrowser()) {
					index = i;
					break;
				}
			}
			browserList.select(index);
		}

		Button openButton = toolkit.createButton(subContainer, AccessPlanGraphConfigurationAccess.getInstance().getUIMessage("OPEN_BROWSER"), SWT.FLAT);
		gd = new GridData();
		gd.widthHint = 80;
		openButton.setLayoutData(gd);
		openButton.setEnabled(true);

		// add a selectListener to the "openButton"
		openButton.addSelectionListener(new SelectionListener() {
			// Both a click and a default selection open the browser.
			public void widgetSelected(SelectionEvent e) {
				show();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				show();
			}
		});
	}

	public void show() {
		// This relies on combo entries being added in the same order as getAllExternalBrowsers. A
		// report file name must exist before show is called; nothing opens without a selection.
		int selectionIndex = browserList.getSelectionIndex();
		if (selectionIndex < 0) {
			return;
		}
		BrowserChecker.Browser browser = (BrowserChecker.Browser) browsers.getAllExternalBrowsers().get(selectionIndex);
		// The path is turned into a file URI so the browser gets a well-formed address for the
		// local file.
		BrowserChecker.openURL(browser, (new File(reportFileName)).toURI().toString());
	}

	public String getReportFileName() {
		return reportFileName;
	}

	public void setReportFileName(String reportFileName) {
		this.reportFileName = reportFileName;
	}
}
