// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.internal.printpreview.PrintPreviewHelper of the
// graphical modelling runtime (not served): the print preview's settings (its percentage scaling).
package org.eclipse.gmf.runtime.diagram.ui.printing.internal.printpreview;

public class PrintPreviewHelper {

	private int percentScaling = 100;

	public int getPercentScaling() {
		return percentScaling;
	}

	public void setPercentScaling(int percent) {
		this.percentScaling = percent;
	}
}
