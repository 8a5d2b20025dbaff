// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil of the graphical modelling runtime
// (not served): the map mode of a figure. Diagrams here are drawn in pixels, so the map mode is the
// identity.
package org.eclipse.gmf.runtime.draw2d.ui.mapmode;

import org.eclipse.draw2d.IFigure;

public final class MapModeUtil {

	private static final IMapMode IDENTITY = new IMapMode() {
		public int DPtoLP(int deviceUnit) {
			return deviceUnit;
		}

		public int LPtoDP(int logicalUnit) {
			return logicalUnit;
		}
	};

	private MapModeUtil() {
	}

	public static IMapMode getMapMode() {
		return IDENTITY;
	}

	public static IMapMode getMapMode(IFigure figure) {
		return IDENTITY;
	}
}
