/*
 * Provides the filter panel of the capture-from-cache view, adding a cache-trace step and a
 * Schedule button to the base filter widget. When the view type is CACHE, createOtherWidget builds
 * a CacheTracePanel in its own container. update and setEnable keep that panel in step with the
 * connection and the enabled state. The Schedule button is enabled only for a selected filter, a
 * matching license and a supported database, and passes the view on through the session. The
 * context must be supplied through setContext; methods that use it skip their work while it is
 * null.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.text.MessageFormat;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CacheFilterWidget extends FilterWidget {
	private Button schedule;

	private IContext context;

	private CacheTracePanel cacheTracePanel;

	public CacheFilterWidget(ICaptureFromFilterView parentView, Composite parent,
			FormToolkit toolkit, ViewType viewType) {
		super(parentView, parent, toolkit, viewType);
	}

	@Override
	protected void createOtherWidget() {
		// The trace step is built only for CACHE views; for other types cacheTracePanel stays
		// null, which is why later methods test it.
		if (this.type.equals(ViewType.CACHE)) {
			GridData gd;
			// The shared step counter advances here, so createInternalFilterList later labels the
			// schedule step with the following number.
			stepNum++;
			final Label stepDescription = toolkit.createLabel(this.filterComp,
					new MessageFormat(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_STEP_TRACE).format(new Object[] {stepNum}), SWT.WRAP);
			gd = new GridData();
			gd.horizontalSpan = 3;
			gd.widthHint = 1000;
			stepDescription.setLayoutData(gd);

			Composite container = toolkit.createComposite(this.filterComp);
			gd = GUIUtil.createGrabHorizon();
			container.setLayoutData(gd);
			container.setLayout(new GridLayout(4, false));

			// When the panel hides its options, this handler renumbers the capture step to 2,
			// disposes the trace step label and re-lays out filterComp to close the gap.
			this.cacheTracePanel = new CacheTracePanel(container, toolkit, new CacheTracePanel.ChangeMessageHandler() {
				@Override
				public void handleChangeMessage() {
					final String msg = new MessageFormat(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_STEP_CAPTURE).format(new Object[] {Integer.valueOf(2)});
					captureStepDescription.setText(msg); 
					stepDescription.dispose();
					filterComp.layout();	
				}
			});

		}
	}

	@Override
	protected void createInternalFilterList(Composite filterListComp, Label filterStep, Button run) {
		filterStep.setText(new MessageFormat(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_FILTER_SECTION_STEP_SCHEDULE).format(new Object[] {stepNum}));
		run.setText(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_RUN_LABEL);
		// updateToolbarStatusInternal and setEnable call this button without a null check, so it
		// must exist first.
		this.schedule = new Button(filterListComp, SWT.PUSH);
		this.schedule.setText(OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_SCHEDULE_LABEL);
		this.schedule.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				CacheFilterWidget.this.doSchedule();
			}
		});
	}

	/**
	 * Returns true only when the cached license string equals the name of QWT or TRIAL, and false
	 * when there is no cache manager.
	 */
	private boolean isLicenseTypeOQWT() {
		DBConfigCacheManager cmgr = this.context.getDBConfigCacheManager();

		if (cmgr == null)
			return false;

		if (cmgr.getDbstatus().getDB_LICENSE().equals(ProductType.QWT.name())
				|| cmgr.getDbstatus().getDB_LICENSE().equals(ProductType.TRIAL.name())) {
			return true;
		}
		else {
			return false;
		}
	}

	private void doSchedule() {
		if (this.context == null)
			return;

		// The view is stored in the session before the menu item is selected, so the workload
		// screen it opens can read the view.
		this.context.getSession().setAttribute("View_TO_CAPTURE_WORKLOAD", this.getView());
		this.context.getService().selectMenuItem("manageWorkloadViewMenu");
	}

	@Override
	protected void updateToolbarStatusInternal() {
		int index = this.filterList.getSelectionIndex();
		// Scheduling is off when nothing is selected or when only the placeholder "no filter
		// defined" entry is shown.
		if (index == -1 || OSCUIMessages.CAPTURE_SQL_FILTER_WIDGET_NO_FILTER_DEFINED_MESSAGE.equals(filterList.getText())) {
			this.schedule.setEnabled(false);
		} else {
			View filter = this.getView();
			if (filter != null) {
				boolean enable = false;
				if (this.context != null) {
					DatabaseType dbType = this.context.getDatabaseType();
					// For DB2 LUW the version string is compared lexicographically with a fixed
					// minimum; a null version keeps scheduling off. Any other database type
					// passes, and a null context leaves enable false.
					if (DatabaseType.DB2LUW.equals(dbType)) {
						String dbVersion = DBConUtil.getDatabaseVersion(context.getConnectionInfo());
						if (dbVersion != null && dbVersion.compareTo("SQL09071") >= 0) {
							enable = true;
						}
					} else {
						enable = true;
					}
				}
				// Both the license check and the database check must pass; if getView returns
				// null, the button keeps its current state.
				this.schedule.setEnabled(isLicenseTypeOQWT() && enable);
			}
		}
	}

	@Override
	protected void setExplainSPStatus(NewViewWizard wizard) {
		if (this.context == null)
			return;

		Map statusMap = ((IContext) this.context).getAdvisorStatus();
		if (statusMap == null)
			return;

		// A missing key is treated as false.
		Boolean spStatus = (Boolean) statusMap.get("OPT_RUNSQL");
		if (spStatus != null) {
			wizard.setExplainSPStatus(spStatus.booleanValue());
		} else {
			wizard.setExplainSPStatus(false);
		}
	}

	public void setContext(IContext context) {
		this.context = context;
	}

	@Override
	protected void doRun() {
		// Clears any SQL list left from an earlier run before a new one starts.
		if (this.context != null)
			this.context.getSession().removeAttribute("SQL_LIST");

		if (!this.parentView.getConnectionWrapper().getConnProvider().connect())
			return;

		// The panel is handed over only when it exists, which happens only for CACHE views.
		ListStatementsByFilterThread thread = new ListStatementsByFilterThread(this.parentView);
		if (this.cacheTracePanel != null) {
			thread.setCacheTracePanel(this.cacheTracePanel);
		}

		OSCJobHandler job = new OSCJobHandler(this.getJobName(), thread);
		job.setUser(true);
		job.schedule();
	}

	@Override
	public void update(ConnectionWrapper connWrapper) {
		super.update(connWrapper);
		if (this.cacheTracePanel != null) {
			// isLUW must be set before the panel's update, because update uses it to choose
			// between hiding and greying the trace controls.
			this.cacheTracePanel.isLUW = this.context.getDatabaseType().equals(DatabaseType.DB2LUW);
			cacheTracePanel.update(connWrapper);
		}
	}

	@Override
	public void setEnable(boolean b) {
		schedule.setEnabled(b);
		super.setEnable(b);
		if (cacheTracePanel != null && !b) {
			// The panel's composite may already be disposed by hideControl, so its buttons are
			// touched only while still alive. The cached status is reset so the next update
			// queries it again.
			if (!cacheTracePanel.getEnableButton().isDisposed()) {
				cacheTracePanel.getEnableButton().setEnabled(false);
				cacheTracePanel.getDisableButton().setEnabled(false);
				cacheTracePanel.getDisableWhenFinishChBox().setEnabled(false);
			}
			cacheTracePanel.clearCacheStatus();
		}
	}
}
