package com.ibm.datatools.dsoe.wapc.ui.package0.view;

import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.wapc.ui.Messages;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Panel to show the status of package comparison including the workload and connection that package
 * belongs to, also the start/stop time and the applied postfilter name
 * 
 * 
 */
public class ResultStatusPanel {

	private ConnectionStatusWidget statusWidget;
	private Label workloadNameLabel;
	private Label startTimeLabel;
	private Label stopTimeLabel;
	private Label postFilterNameLabel;
	private Composite filterStatus;
	private Composite compareTime;

	/**
	 * The widgets are created in order: connection status, then the workload name row, then the
	 * start, stop and post-filter rows. Each value label starts as "-", or as empty for the
	 * workload name, until a setter fills it.
	 */
	public ResultStatusPanel(Composite parent, FormToolkit toolkit) {
		toolkit.paintBordersFor(parent);
		statusWidget = new ConnectionStatusWidget(parent, toolkit);

		filterStatus = toolkit.createComposite(parent);
		filterStatus.setLayout(new GridLayout(2, false));
		toolkit.createLabel(this.filterStatus, Messages.VIEW_COMMON_LABEL_WLNAME);
		workloadNameLabel = toolkit.createLabel(this.filterStatus, "");

		compareTime = toolkit.createComposite(parent);
		compareTime.setLayout(new GridLayout(2, false));
		toolkit.createLabel(this.compareTime, Messages.VIEW_STATUS_START);
		startTimeLabel = toolkit.createLabel(this.compareTime, "-");

		toolkit.createLabel(this.compareTime, Messages.VIEW_STATUS_STOP);
		stopTimeLabel = toolkit.createLabel(this.compareTime, "-");

		toolkit.createLabel(this.compareTime, Messages.VIEW_STATUS_POSTFILTER);
		postFilterNameLabel = toolkit.createLabel(this.compareTime, "-");

	}

	/**
	 * @return the statusWidget
	 */
	public ConnectionStatusWidget getStatusWidget() {
		return statusWidget;
	}

	/**
	 * @param workloadName
	 *            the workload name to show, or null for "-"
	 */
	public void setWorkloadName(String workloadName) {
		if (workloadName != null) {
			this.workloadNameLabel.setText(workloadName);
		} else {
			this.workloadNameLabel.setText("-");
		}
		// Re-layout is needed so a label sized for the short placeholder grows to fit the new
		// text.
		filterStatus.layout();
	}

	/**
	 * @param startTime
	 *            the start time to show, or null for "-"
	 */
	public void setStartTime(String startTime) {
		if (startTime != null) {
			this.startTimeLabel.setText(startTime);
		} else {
			this.startTimeLabel.setText("-");
		}
		compareTime.layout();
	}

	/**
	 * @param stopTime
	 *            the stop time to show, or null for "-"
	 */
	public void setStopTime(String stopTime) {
		if (stopTime != null) {
			this.stopTimeLabel.setText(stopTime);
		} else {
			this.stopTimeLabel.setText("-");
		}
		compareTime.layout();
	}

	public void setPostFilterNameLabel(String postFilterName) {
		if (postFilterName != null) {
			this.postFilterNameLabel.setText(postFilterName);
		} else {
			this.postFilterNameLabel.setText("-");
		}
		compareTime.layout();
	}

}
