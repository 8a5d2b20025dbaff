/*
 * Shows buttons that enable or disable the database cache trace, along with a "disable when
 * finishing" checkbox. Each button starts a CacheTraceThread job with a type code: 1 enables the
 * trace and 2 disables it. update stores the connection. On a connection that reports V8 NF or
 * above and connects, it fetches the trace status once in a background job. Otherwise it hides the
 * controls for LUW and greys them for other databases. hideCacheTraceOptions tells the owner first
 * and then disposes the whole container.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.sql.Connection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CacheTracePanel implements ICacheTracePanelWithDisable {
	public Button enableCacheTraceBtn;
	public Button disableCacheTraceBtn;
	public Button disableWhenFinishChBox;
	public Label disableWhenFinishChBoxLabel;
	public ConnectionWrapper connWrapper;
	/**
	 * -1 means the status has not been fetched; update starts a query only while it is -1, and
	 * clearCacheStatus puts it back.
	 */
	private int isDBTraceEnabled = -1;
	private Composite enableComp;
	private ChangeMessageHandler changeMessageHandler;

	public boolean isLUW;

	public CacheTracePanel(Composite parent, FormToolkit toolkit, ChangeMessageHandler changeMessageHandler) {
		// enableComp is the caller's container, not a composite of this panel, so setEnable and
		// hideControl act on all its children.
		enableComp = parent;
		this.changeMessageHandler = changeMessageHandler;

		this.enableCacheTraceBtn = toolkit.createButton(parent, OSCUIMessages.VIEWQUERY_VIEW_ENABLE_CACHE_TRACE, SWT.PUSH);
		this.enableCacheTraceBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				cacheTrace(true);
			}
		});
		this.enableCacheTraceBtn.setToolTipText(OSCUIMessages.VIEWQUERIESTAB_Enablecachetrace_tooltip);

		this.disableCacheTraceBtn = toolkit.createButton(parent, OSCUIMessages.VIEWQUERY_VIEW_DISABLE_CACHE_TRACE, SWT.NONE);
		this.disableCacheTraceBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				cacheTrace(false);
			}
		});
		this.disableCacheTraceBtn.setToolTipText(OSCUIMessages.VIEWQUERIESTAB_Disablecachetrace_tooltip);

		// In high-contrast mode an empty label fills a grid cell, so the checkbox lands one cell
		// later.
		if (parent.getDisplay().getHighContrast()) {
			toolkit.createLabel(parent, "");
		}

		// The checkbox has no text of its own; its caption is the separate wrapping label below,
		// limited by a 300-pixel width hint.
		this.disableWhenFinishChBox = toolkit.createButton(parent, "", SWT.CHECK);

		this.disableWhenFinishChBoxLabel = toolkit.createLabel(parent, OSCUIMessages.CAPTURE_SQL_CACHE_TRACE_PANEL_DISABLE_CACHE_TRACE_WHEN_FINISHING, SWT.WRAP);
		GridData gData = new GridData();
		gData.widthHint = 300;
		this.disableWhenFinishChBoxLabel.setLayoutData(gData);
	}

	public void cacheTrace(boolean enable) {
		// connWrapper is set only by update, so update must run before a button press gets here.
		if (!this.connWrapper.getConnProvider().connect())
			return;

		// 1 enables the cache trace, 2 disables it
		int type = 0;

		if (enable) {
			type = 1;
		} else {
			type = 2;
		}

		OSCUserThread thread = new CacheTraceThread(this, type);
		String name = OSCUIMessages.PROGRESS_DISABLE_CACHE_TRACE;
		if (enable) {
			name = OSCUIMessages.PROGRESS_ENABLE_CACHE_TRACE;
		}
		OSCJobHandler job = new OSCJobHandler(name, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
	}

	public void update(ConnectionWrapper connWrapper) {
		this.connWrapper = connWrapper;
		// The status query runs only when the connection is V8 NF or above and connects, and only
		// while no status is cached.
		if (connWrapper.isV8nfAbove() && connWrapper.getConnProvider().connect()) {
			if (this.isDBTraceEnabled == -1) {
				OSCJobHandler job = new OSCJobHandler(OSCUIMessages.CAPTURE_SQL_JOB_GET_TRACE_INFORMATION,
						this.getCheckCacheTraceStatusThread());
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
			}
		} else {
			if (this.isLUW) {
				this.enableCacheTraceBtn.setVisible(false);
				this.disableCacheTraceBtn.setVisible(false);
				this.disableWhenFinishChBox.setVisible(false);
				this.disableWhenFinishChBoxLabel.setVisible(false);
			} else {
				this.enableCacheTraceBtn.setEnabled(false);
				this.disableCacheTraceBtn.setEnabled(false);
				this.disableWhenFinishChBox.setEnabled(false);
				this.disableWhenFinishChBoxLabel.setEnabled(false);
			}
		}
	}

	public OSCUserThread getCheckCacheTraceStatusThread() {
		return new OSCUserThread() {
			public void run() {
				// Type 0 asks only for the current status; the result is stored and the caller is
				// then notified with an empty Notification.
				CacheTraceThread thread = new CacheTraceThread(CacheTracePanel.this, 0);
				isDBTraceEnabled = thread.displayCacheTrace();
				this.getCaller().notify(new Notification());
			}
		};
	}

	public Connection getConnection() {
		// Returns null until update has supplied a connection.
		if (this.connWrapper != null) {
			return this.connWrapper.getConnProvider().getConnection();
		}
		return null;
	}

	public Button getDisableButton() {
		return this.disableCacheTraceBtn;
	}

	public Button getDisableWhenFinishChBox() {
		return this.disableWhenFinishChBox;
	}

	public Button getEnableButton() {
		return this.enableCacheTraceBtn;
	}

	public void setEnable(boolean b) {
		this.enableComp.setEnabled(b);
	}

	public void clearCacheStatus() {
		this.isDBTraceEnabled = -1;
	}

	@Override
	public void hideCacheTraceOptions() {
		// The handler runs before disposal, so the owner relabels its steps while the layout is
		// still intact.
		changeMessageHandler.handleChangeMessage();
		hideControl();
	}

	public void hideControl() {
		this.enableComp.dispose();
	}

	interface ChangeMessageHandler {
		public void handleChangeMessage();
	}
}
