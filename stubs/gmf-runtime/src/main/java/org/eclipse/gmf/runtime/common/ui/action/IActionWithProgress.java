// Stand-in for org.eclipse.gmf.runtime.common.ui.action.IActionWithProgress of the graphical modelling runtime (not
// served): an action that runs with a progress indicator of a kind it chooses.
package org.eclipse.gmf.runtime.common.ui.action;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IActionWithProgress {

	/** How the progress of a run is shown. */
	final class WorkIndicatorType {
		public static final WorkIndicatorType NONE = new WorkIndicatorType();
		public static final WorkIndicatorType BUSY = new WorkIndicatorType();
		public static final WorkIndicatorType PROGRESS_MONITOR = new WorkIndicatorType();
		public static final WorkIndicatorType CANCELABLE_PROGRESS_MONITOR = new WorkIndicatorType();

		private WorkIndicatorType() {
		}
	}

	WorkIndicatorType getWorkIndicatorType();

	void run(IProgressMonitor progressMonitor);
}
