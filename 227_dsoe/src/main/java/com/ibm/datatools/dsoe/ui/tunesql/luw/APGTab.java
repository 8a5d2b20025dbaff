/*
 * Shows the access plan graph of the current SQL statement in an embedded panel, and ties the
 * panel's flyout and toolbar visibility to whether a plan is loaded. createPartControl must run
 * first, because it creates the panel that update, the visibility setter and the recommendation
 * callback all use. update takes the plan info from the shared handler's SQL and redraws only when
 * that info object changes.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGRommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGTab;
import com.ibm.datatools.dsoe.ui.tunesql.TabHandler4Advisors;
import com.ibm.db2zos.osc.sc.apg.ui.AccessPlanGraphMainUIPanel;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class APGTab implements IAPGRommendChangedListener, IAPGTab
{

	private TabHandler4Advisors ta;

	private boolean showFlyoutPanelAndToolbar;
	private AccessPlanGraphInfo apgInfo = null;

	private AccessPlanGraphMainUIPanel accessPlanGraphMainUIPanel;

	public APGTab(TabHandler4Advisors ta)
	{
		this.ta = ta;
		showFlyoutPanelAndToolbar = false;
	}


	public Composite createPartControl(Composite parent, FormToolkit toolkit)
	{
		Composite listComposite = toolkit.createComposite(parent, SWT.BORDER);
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		listComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		listComposite.setLayout(new FillLayout());
		// The panel starts with its flyout and toolbar hidden, and they only appear later through
		// the visibility setter once a plan exists.
		accessPlanGraphMainUIPanel = new AccessPlanGraphMainUIPanel(false, false, false);
		accessPlanGraphMainUIPanel.setShowFlyoutPanelAndToolbar(false);//don't show toolbar.
		accessPlanGraphMainUIPanel.createPartControl(listComposite);
		return listComposite;
	}

	private void setShowFlyoutPanelAndToolbar()
	{
		// Shows the flyout only when a plan is loaded and the caller asked for it, so a request of
		// true made before any plan exists still passes false to the panel.
		boolean showFlyoutPanelAndToolbar = this.apgInfo != null
				&& this.showFlyoutPanelAndToolbar;
		accessPlanGraphMainUIPanel.setShowFlyoutPanelAndToolbar(showFlyoutPanelAndToolbar);
	}

	public void setShowFlyoutPanelAndToolbar(boolean showFlyoutPanelAndToolbar)
	{
		this.showFlyoutPanelAndToolbar = showFlyoutPanelAndToolbar;
		setShowFlyoutPanelAndToolbar();
	}

	public void update()
	{
		SQL sql = ta.sql;



		AccessPlanGraphInfo apgInfo = null;
		if (sql != null)
		{
			apgInfo = (AccessPlanGraphInfo) sql.getInfo(AccessPlanGraphInfo.class.getName());
		}
		boolean updated = false;
		// This is a reference comparison, so fetching the same info object again causes no redraw.
		if (apgInfo != this.apgInfo)
		{
			this.apgInfo = apgInfo;
			updated = true;
		}

		if (apgInfo != null && updated)
		{
			// Visibility is reapplied before drawing because a plan may have just become
			// available, which turns a stored request for the flyout into a real one.
			setShowFlyoutPanelAndToolbar();
			accessPlanGraphMainUIPanel.showAccessPlanGraphFromXMLString(apgInfo.getXMLFile());
		}
	}


	/**
	 * Returns true until update has found plan info for the current statement.
	 */
	public boolean isEmpty()
	{
		if (this.apgInfo == null)
		{
			return true;
		}
		else
			return false;
	}

	public void apgRecommendChanged(List<IRecommendationItem> apgRecommandList)
	{
		accessPlanGraphMainUIPanel.addRecommendations(apgRecommandList);
	}
}
