/*
 * Shows an access plan graph panel inside a bordered composite and redraws it when the SQL held by
 * the tab handler carries new AccessPlanGraphInfo. createPartControl must run before update,
 * setShowFlyoutPanelAndToolbar or apgRecommendChanged, since they all use the panel it builds. The
 * stored apgInfo decides whether a redraw happens and whether the flyout panel and toolbar may
 * appear, and isEmpty reports whether it is null.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.db2zos.osc.sc.apg.ui.AccessPlanGraphMainUIPanel;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class APGTab implements IAPGRommendChangedListener {
	private TabHandler4Advisors ta;
	private boolean showFlyoutPanelAndToolbar;
	private AccessPlanGraphInfo apgInfo = null;
	private AccessPlanGraphMainUIPanel accessPlanGraphMainUIPanel;

	public APGTab(TabHandler4Advisors ta) {
		this.ta = ta;
		showFlyoutPanelAndToolbar = false;
	}

	public Composite createPartControl(Composite parent, FormToolkit toolkit) {

		Composite listComposite = toolkit.createComposite(parent, SWT.BORDER);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		listComposite.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		listComposite.setLayout(new FillLayout());

		accessPlanGraphMainUIPanel = new AccessPlanGraphMainUIPanel(false, false, false);		
		// hide the flyout panel and toolbar until a graph is shown
		accessPlanGraphMainUIPanel.setShowFlyoutPanelAndToolbar(false);
		accessPlanGraphMainUIPanel.createPartControl(listComposite);
		return listComposite;

	}

	/**
	 * Combines the requested flag with whether apgInfo exists, so a request of true still passes
	 * false to the panel while apgInfo is null.
	 */
	private void setShowFlyoutPanelAndToolbar() {
		// the flyout panel and toolbar are only shown when APG info is available
		boolean showFlyoutPanelAndToolbar = (this.apgInfo == null) ? false : this.showFlyoutPanelAndToolbar;

		accessPlanGraphMainUIPanel.setShowFlyoutPanelAndToolbar(showFlyoutPanelAndToolbar);
	}

	public void setShowFlyoutPanelAndToolbar(boolean showFlyoutPanelAndToolbar) {
		// The request is kept so that a later update that finds APG info applies it then.
		this.showFlyoutPanelAndToolbar = showFlyoutPanelAndToolbar;
		setShowFlyoutPanelAndToolbar();
	}

	public void update() {

		SQL sql = ta.sql;
		AccessPlanGraphInfo apgInfo = null;
		if (sql != null) {
			apgInfo = (AccessPlanGraphInfo) sql.getInfo(AccessPlanGraphInfo.class.getName());
		}
		// only when having new APG info, the graph is redrawn
		boolean updated = false;
		// Compared by reference, so the same info object found again causes no redraw; a change to
		// null makes isEmpty true but does not redraw.
		if (apgInfo != this.apgInfo) {
			this.apgInfo = apgInfo;
			updated = true;
		}
		if (apgInfo != null && updated) {

			setShowFlyoutPanelAndToolbar();

			// The panel draws the graph from the XML string that getXMLFile returns.
			accessPlanGraphMainUIPanel.showAccessPlanGraphFromXMLString(apgInfo.getXMLFile());

		}
	}

	public boolean isEmpty() {

		if (apgInfo == null)
			return true;
		return false;
	}

	@Override
	public void apgRecommendChanged(List<IRecommendationItem> apgRecommandList) {		
		// Recommendation items go straight to the panel.
		accessPlanGraphMainUIPanel.addRecommendations(apgRecommandList);		
	}

}
