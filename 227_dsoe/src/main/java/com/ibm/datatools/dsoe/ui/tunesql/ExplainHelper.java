package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

/**
 * What an explain run of the tuning shows when it ends, told by who started it: the what-if
 * analysis result (the test candidate indexes review of the statement explained) or the visual
 * plan hint review. An explain run without it shows what its action names.
 */
public class ExplainHelper {

	private boolean explain4WhatIf = false;

	private boolean showVPH = false;

	public void setExplain4WhatIf(boolean explain4WhatIf) {
		this.explain4WhatIf = explain4WhatIf;
	}

	public void setShowVPH(boolean showVPH) {
		this.showVPH = showVPH;
	}

	/**
	 * Sends the workflow the review event of the run (on the UI thread).
	 */
	public void showWhatIf(IContext context) {
		if (explain4WhatIf) {
			Event event = new Event("REVIEW_TEST_CANDIDATE_INDEXES"); //$NON-NLS-1$
			event.getData().put("WHATIF_SQL_TO_REVIEW", context.getVSQL()); //$NON-NLS-1$
			context.getService().sendEvent(event);
		} else if (showVPH) {
			context.getService().sendEvent(new Event("REVIEW_VISUAL_PLAN_HINT")); //$NON-NLS-1$
		}
	}
}
