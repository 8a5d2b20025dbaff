// Stand-in for ilog.views.eclipse.graphlayout.runtime.IlvGraphLayoutReport of the graph layout library (another
// product, not served): how a layout ended (LAYOUT_DONE, the code its callers take for success, is 5), how much of
// it was done and how long it took.
package ilog.views.eclipse.graphlayout.runtime;

public class IlvGraphLayoutReport {

	public static final int EMPTY_GRAPH = 1;

	public static final int EXCEPTION_DURING_LAYOUT = 3;

	public static final int LAYOUT_DONE = 5;

	public static final int LAYOUT_STARTED = 6;

	private int code = LAYOUT_STARTED;

	private int percentageComplete;

	private long layoutTime;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getPercentageComplete() {
		return percentageComplete;
	}

	public void setPercentageComplete(int percentageComplete) {
		this.percentageComplete = percentageComplete;
	}

	/** The time the layout took, in milliseconds. */
	public long getLayoutTime() {
		return layoutTime;
	}

	public void setLayoutTime(long layoutTime) {
		this.layoutTime = layoutTime;
	}

	public String codeToString(int code) {
		switch (code) {
		case EMPTY_GRAPH:
			return "empty graph"; //$NON-NLS-1$
		case EXCEPTION_DURING_LAYOUT:
			return "exception during layout"; //$NON-NLS-1$
		case LAYOUT_DONE:
			return "layout done"; //$NON-NLS-1$
		case LAYOUT_STARTED:
			return "layout started"; //$NON-NLS-1$
		default:
			return "unknown code " + code; //$NON-NLS-1$
		}
	}
}
