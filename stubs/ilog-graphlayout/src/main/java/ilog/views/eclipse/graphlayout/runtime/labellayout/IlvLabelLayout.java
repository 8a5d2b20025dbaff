// Stand-in for ilog.views.eclipse.graphlayout.runtime.labellayout.IlvLabelLayout of the graph layout library
// (another product, not served): the base of the label layouts: the time a layout may take.
package ilog.views.eclipse.graphlayout.runtime.labellayout;

public abstract class IlvLabelLayout {

	private long allowedTime = 32000;

	public long getAllowedTime() {
		return allowedTime;
	}

	public void setAllowedTime(long allowedTime) {
		this.allowedTime = allowedTime;
	}
}
