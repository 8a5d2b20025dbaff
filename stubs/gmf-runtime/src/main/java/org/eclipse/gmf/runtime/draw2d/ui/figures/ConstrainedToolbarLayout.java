// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout of the graphical modelling
// runtime (not served): draw2d's toolbar layout (served 3.2) which can also stretch the children along the
// major axis, sharing out the space left over among them.
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Rectangle;

public class ConstrainedToolbarLayout extends ToolbarLayout {

	private boolean stretchMajorAxis;

	public ConstrainedToolbarLayout() {
		super();
	}

	public ConstrainedToolbarLayout(boolean isHorizontal) {
		super(isHorizontal);
	}

	public void setStretchMajorAxis(boolean stretch) {
		stretchMajorAxis = stretch;
	}

	public void layout(IFigure parent) {
		super.layout(parent);
		List children = parent.getChildren();
		if (!stretchMajorAxis || children.isEmpty()) {
			return;
		}
		Rectangle area = parent.getClientArea();
		boolean horizontal = isHorizontal();
		Rectangle last = ((IFigure) children.get(children.size() - 1)).getBounds();
		int used = horizontal ? last.right() - area.x : last.bottom() - area.y;
		int extra = (horizontal ? area.width : area.height) - used;
		if (extra <= 0) {
			return;
		}
		int n = children.size();
		int shift = 0;
		for (int i = 0; i < n; i++) {
			IFigure child = (IFigure) children.get(i);
			Rectangle b = child.getBounds().getCopy();
			int grow = extra / n + (i < extra % n ? 1 : 0);
			if (horizontal) {
				b.x += shift;
				b.width += grow;
			} else {
				b.y += shift;
				b.height += grow;
			}
			shift += grow;
			child.setBounds(b);
		}
	}
}
