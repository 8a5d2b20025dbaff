/*
 * Subclasses AbstractView only to answer getViewPartID with one fixed view-part ID string for the
 * detail view.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.view;

import com.ibm.datatools.dsoe.ui.workload.compare.AbstractView;

public class WorkloadDetailView extends AbstractView {
	private static final String VIEW_PART_ID = "com.ibm.datatools.dsoe.wapc.ui.workload.view.DetailViewPart";

	@Override
	protected String getViewPartID() {
		return VIEW_PART_ID;
	}

}
