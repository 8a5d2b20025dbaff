/*
 * Supplies ER-specific rectilinear and tree routers for this connection layer, creating each one
 * on its first request and returning that same instance on every later call.
 */
package com.ibm.datatools.diagram.internal.er.draw2d.feedback;

import com.ibm.datatools.diagram.internal.er.draw2d.routers.ERForestRouter;
import com.ibm.datatools.diagram.internal.er.draw2d.routers.ERRectilinearRouter;

import org.eclipse.draw2d.ConnectionRouter;
import org.eclipse.gmf.runtime.draw2d.ui.internal.figures.ConnectionLayerEx;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.RectilinearRouter;

public class ERConnectionLayerEx extends ConnectionLayerEx {
	/**
	 * Stays null until the first getRectilinearRouter call, then holds an ERRectilinearRouter.
	 */
	private RectilinearRouter rectilinearRouter;
	
	public ConnectionRouter getRectilinearRouter() {
		if(rectilinearRouter == null)
			rectilinearRouter = new ERRectilinearRouter();
		return rectilinearRouter;
	}

	private ERForestRouter forestRouter;

	/** The tree router of the ER diagram (generalizations drawn as trees). */
	public ConnectionRouter getTreeRouter() {
		// Built only once, so every caller shares one forest router.
		if (forestRouter == null)
			forestRouter = new ERForestRouter();
		return forestRouter;
	}
	
}
