/*
 * Hosts an access plan graph viewer inside an SWT composite and redraws it when the statement
 * under review changes. createPartControl must run before any update, because it builds the viewer
 * that showAPG and the clear calls use. Each update looks up plan info for the SQL and compares it
 * by reference with the cached apgInfo. It acts only when the two differ: it shows the graph
 * through a cache token, or, in the no-argument update, clears the viewer when the info is absent
 * or failed with NA health. isEmpty reports whether any info is cached.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.apg.util.DataUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGRommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGTab;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.db2zos.osc.sc.apg.ui.APEViewer;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;

import java.sql.Connection;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class APGTab implements IAPGRommendChangedListener, IAPGTab {

	private IContext context;
	private boolean showFlyoutPanelAndToolbar;

	Boolean showPlanTable = false;

	Composite listComposite;

	/**
	 * Last plan info seen. Comparison is by reference, so a new but equal object still triggers a
	 * redraw; null means nothing is cached, which isEmpty reports as empty.
	 */
	private SQLInfo apgInfo = null;
	private APEViewer accessPlanGraphMainUIPanel;

	/**
	 * Used with a project context, which the no-argument update dereferences without a null check.
	 */
	public APGTab(Context context, Boolean show) {
		this.context = context;
		this.showFlyoutPanelAndToolbar = true;
		this.showPlanTable = show;
	}

	/**
	 * Leaves context null. showAPG then passes a null connection to pushCache, and the no-argument
	 * update would fail unless update(IContext) supplies a context first.
	 */
	public APGTab() {
		showFlyoutPanelAndToolbar = false;

	}

	@Override
	public Composite createPartControl(Composite parent, FormToolkit toolkit) {

		listComposite = new Composite(parent, SWT.NONE);
		listComposite.setBackground(parent.getBackground());
		// FILL_BOTH grid data lets the tab stretch in a grid-laid parent, and FillLayout makes the
		// single viewer fill the composite.
		GridData gridData = new GridData(GridData.FILL_BOTH);
		listComposite.setLayoutData(gridData);
		listComposite.setLayout(new FillLayout());

		accessPlanGraphMainUIPanel = new APEViewer(listComposite, SWT.FLAT, false);
		// Keeps the composite in step with dialog font changes.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, listComposite);

		return listComposite;
	}

	private void setShowFlyoutPanelAndToolbar() {
	}

	@Override
	public void setShowFlyoutPanelAndToolbar(boolean showToolBar) {
	}

	/**
	 * Example: two calls whose lookups return the same info object redraw only once. A null sql
	 * sets apgInfo to null but does not clear the viewer here.
	 */
	public void update(SQL sql) {
		SQLInfo tmpAPGInfo = null;
		if (sql != null) {
			tmpAPGInfo = DataUtil.getAccessPlanGrpahInfo(sql);
		}
		boolean needUpdate = false;
		if (tmpAPGInfo != this.apgInfo) {
			this.apgInfo = tmpAPGInfo;
			needUpdate = true;
		}
		if (tmpAPGInfo != null && needUpdate) {
			setShowFlyoutPanelAndToolbar(true);
			showAPG(sql);
		}
	}

	private void showAPG(SQL sql) {
		Connection conn = null;
		if (context != null) {
			conn = context.getConnection();
		}
		// The token is what the viewer loads the graph from. Without one the viewer is cleared, so
		// the previous statement's graph is not left showing.
		String token = DataUtil.pushCache(conn, sql);
		if (token != null) {
			accessPlanGraphMainUIPanel.show(token);
		}
		else {
			accessPlanGraphMainUIPanel.clearContent();
		}

	}

	@Override
	public boolean isEmpty() {
		if (apgInfo == null) {
			return true;
		}
		return false;
	}

	@Override
	public void apgRecommendChanged(List<IRecommendationItem> apgRecommandList) {
	}

	@Override
	public void update() {
		SQLInfo tmpAPGInfo = null;
		// Reads the current statement from the context, so context must be set.
		SQL sql = context.getVSQL();
		if (sql != null) {
			tmpAPGInfo = DataUtil.getAccessPlanGrpahInfo(sql);
		}
		boolean needUpdate = false;
		if (tmpAPGInfo != this.apgInfo) {
			this.apgInfo = tmpAPGInfo;
			needUpdate = true;
		}
		if (tmpAPGInfo != null && needUpdate) {
			// Compared through toString. A failed lookup with NA health is cleared rather than
			// drawn.
			if (tmpAPGInfo.getStatus().toString().equals(SQLInfoStatus.FAILED.toString())
					&& tmpAPGInfo.getHealthStatus().toString().equals(HealthStatus.NA.toString())) {
				setShowFlyoutPanelAndToolbar(true);
				accessPlanGraphMainUIPanel.clearContent();
			} else {
				setShowFlyoutPanelAndToolbar(true);
				// Both database families draw the same way. Any other type leaves the viewer as it
				// was, even though apgInfo has already been replaced.
				if (context.getDatabaseType() == DatabaseType.DB2ZOS || context.getDatabaseType() == DatabaseType.TUTORIAL_ZOS) {
					showAPG(sql);
				} else if (context.getDatabaseType() == DatabaseType.DB2LUW || context.getDatabaseType() == DatabaseType.TUTORIAL_LUW) {
					showAPG(sql);
				}
			}
		} else if (tmpAPGInfo == null && needUpdate) {
			accessPlanGraphMainUIPanel.clearContent();
		}
	}

	/**
	 * Swaps in a new context, then refreshes from its current statement.
	 */
	public void update(IContext cntxt) {
		this.context = cntxt;
		update();
	}
}
