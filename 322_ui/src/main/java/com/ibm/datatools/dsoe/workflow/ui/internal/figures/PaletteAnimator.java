package com.ibm.datatools.dsoe.workflow.ui.internal.figures;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutAnimator;

/**
 * Animates the layout of the workflow palette: the drawers (menu categories) registered with it
 * are told that an animation runs while their contents are laid out anew, and when it ends.
 */
public class PaletteAnimator extends LayoutAnimator {

	private List<org.eclipse.gef.internal.ui.palette.editparts.DrawerFigure> drawers = new ArrayList<org.eclipse.gef.internal.ui.palette.editparts.DrawerFigure>();

	public void addDrawer(org.eclipse.gef.internal.ui.palette.editparts.DrawerFigure drawer) {
		drawers.add(drawer);
	}

	public void removeDrawer(org.eclipse.gef.internal.ui.palette.editparts.DrawerFigure drawer) {
		drawers.remove(drawer);
	}

	public void playbackStarting(IFigure figure) {
		for (org.eclipse.gef.internal.ui.palette.editparts.DrawerFigure drawer : drawers)
			drawer.setAnimating(true);
	}

	public void tearDown(IFigure figure) {
		for (org.eclipse.gef.internal.ui.palette.editparts.DrawerFigure drawer : drawers)
			drawer.setAnimating(false);
	}
}
