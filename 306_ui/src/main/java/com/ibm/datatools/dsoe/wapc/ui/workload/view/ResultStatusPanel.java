/*
 * Builds a status area on a form and updates its labels. It adds a connection status widget and
 * then two two-column grids. The first grid holds the workload name. The second holds the start
 * time, stop time and post-filter name, each starting as "-". Each setter shows "-" for null and
 * lays out again only the grid that holds the changed label.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.view;

import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.wapc.ui.Messages;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ResultStatusPanel {
	private ConnectionStatusWidget statusWidget;
	private Label workloadNameLabel;
	private Label startTimeLabel;
	private Label stopTimeLabel;
	private Label postFilterNameLabel;

	private Composite filterStatus;
	private Composite compareTime;

	public ResultStatusPanel(Composite form, FormToolkit toolkit) {
		toolkit.paintBordersFor(form);
		statusWidget = new ConnectionStatusWidget(form, toolkit);

		filterStatus = toolkit.createComposite(form);
		// Two columns pair each caption label with the value label created right after it.
		filterStatus.setLayout(new GridLayout(2, false));

		toolkit.createLabel(filterStatus, Messages.VIEW_COMMON_LABEL_WLNAME);
		// The workload name starts empty, not "-", until setWorkloadName is called.
		workloadNameLabel = toolkit.createLabel(filterStatus, "");

		compareTime = toolkit.createComposite(form);
		compareTime.setLayout(new GridLayout(2, false));

		toolkit.createLabel(compareTime, Messages.VIEW_STATUS_START);
		startTimeLabel = toolkit.createLabel(compareTime, "-");
		toolkit.createLabel(compareTime, Messages.VIEW_STATUS_STOP);
		stopTimeLabel = toolkit.createLabel(compareTime, "-");

		toolkit.createLabel(compareTime, Messages.VIEW_STATUS_POSTFILTER);

		postFilterNameLabel = toolkit.createLabel(compareTime, "-");

	}

	public ConnectionStatusWidget getStatusWidget() {
		return statusWidget;
	}

	public void setWorkloadName(String name) {
		if (name != null) {
			workloadNameLabel.setText(name);
		} else {
			workloadNameLabel.setText("-");
		}
		// Relayout lets the grid resize to the new text, so a longer value is not clipped at its
		// old width.
		filterStatus.layout();
	}

	public void setStartTime(String start) {
		if (start != null) {
			startTimeLabel.setText(start);
		} else {
			startTimeLabel.setText("-");
		}
		compareTime.layout();
	}

	public void setStopTime(String stop) {
		if (stop != null) {
			stopTimeLabel.setText(stop);
		} else {
			stopTimeLabel.setText("-");
		}
		compareTime.layout();
	}

	public void setPostFilterNameLabel(String postFilter) {
		if (postFilter != null) {
			postFilterNameLabel.setText(postFilter);
		} else {
			postFilterNameLabel.setText("-");
		}
		compareTime.layout();
	}

}
