// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.DropShadowBorder of the graphical modelling
// runtime (not served): a border that may draw a drop shadow.
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.Border;

public interface DropShadowBorder extends Border {

	void setShouldDrawDropShadow(boolean drawDropShadow);

	boolean shouldDrawDropShadow();
}
