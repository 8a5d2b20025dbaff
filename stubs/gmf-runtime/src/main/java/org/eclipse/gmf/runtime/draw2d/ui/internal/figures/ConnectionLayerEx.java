// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.internal.figures.ConnectionLayerEx of the graphical
// modelling runtime (not served): the connection layer of a diagram (draw2d's, served 3.2), which gives the
// routers connections use: oblique (through bendpoints), rectilinear and tree (a forest of trees).
package org.eclipse.gmf.runtime.draw2d.ui.internal.figures;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.ConnectionRouter;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ForestRouter;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ObliqueRouter;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.RectilinearRouter;

public class ConnectionLayerEx extends ConnectionLayer {

	private ConnectionRouter obliqueRouter;

	private ConnectionRouter rectilinearRouter;

	public ConnectionRouter getObliqueRouter() {
		if (obliqueRouter == null) {
			obliqueRouter = new ObliqueRouter();
		}
		return obliqueRouter;
	}

	public ConnectionRouter getRectilinearRouter() {
		if (rectilinearRouter == null) {
			rectilinearRouter = new RectilinearRouter();
		}
		return rectilinearRouter;
	}

	private ConnectionRouter treeRouter;

	public ConnectionRouter getTreeRouter() {
		if (treeRouter == null) {
			treeRouter = new ForestRouter();
		}
		return treeRouter;
	}
}
