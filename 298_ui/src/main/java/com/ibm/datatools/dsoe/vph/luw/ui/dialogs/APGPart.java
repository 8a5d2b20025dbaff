/*
 * Wraps an access plan graph panel around one plan XML string so the graph can be embedded in a
 * form. createPartControl must run first, because it builds the panel that
 * setShowFlyoutPanelAndToolbar, update and the getter all use. update then renders the stored XML
 * into that panel.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.db2zos.osc.sc.apg.ui.AccessPlanGraphMainUIPanel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class APGPart {
	private String xml = null;
	private AccessPlanGraphInfo apgInfo = null;

	private AccessPlanGraphMainUIPanel accessPlanGraphMainUIPanel;

	private Composite listComposite;

	public APGPart(String xml) {
		this.xml = xml;
	}

	public Composite createPartControl(Composite parent, FormToolkit toolkit) {

		listComposite = toolkit.createComposite(parent, SWT.BORDER);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		listComposite.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		listComposite.setLayout(new FillLayout());

		// The panel is created with its flyout panel and toolbar hidden.
		accessPlanGraphMainUIPanel = new AccessPlanGraphMainUIPanel(false, false, false);
		accessPlanGraphMainUIPanel.setShowFlyoutPanelAndToolbar(false);
		accessPlanGraphMainUIPanel.createPartControl(listComposite);

		return listComposite;
	}

	public void setShowFlyoutPanelAndToolbar(boolean showFlyoutPanelAndToolbar) {
		// The flag passed on is true only when apgInfo is set and the caller asks for true; in
		// every other case the flyout panel and toolbar stay hidden.
		showFlyoutPanelAndToolbar = (apgInfo != null && showFlyoutPanelAndToolbar) ? true : false;
		accessPlanGraphMainUIPanel.setShowFlyoutPanelAndToolbar(showFlyoutPanelAndToolbar);
	}

	public void update() {
		// An empty XML string leaves the panel as it is.
		if (!Utility.isEmptyString(xml)) {
			accessPlanGraphMainUIPanel.openAccessPlanGraphWithoutProcessMonitor(xml);
		}

	}

	public boolean isEmpty() {
		if (apgInfo == null) {
			return true;
		}
		return false;
	}

	public AccessPlanGraphMainUIPanel getAccessPlanGraphMainUIPanel() {
		return this.accessPlanGraphMainUIPanel;
	}
}
