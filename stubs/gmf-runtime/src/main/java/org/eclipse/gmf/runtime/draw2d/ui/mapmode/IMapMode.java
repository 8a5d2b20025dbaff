// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode of the graphical modelling runtime (not
// served): converts between device pixels and the diagram's logical units.
package org.eclipse.gmf.runtime.draw2d.ui.mapmode;

import org.eclipse.draw2d.geometry.Translatable;

public interface IMapMode {

	int DPtoLP(int deviceUnit);

	int LPtoDP(int logicalUnit);

	/** Scales the geometry (point, rectangle, point list ...) from device pixels to logical units, in place. */
	default Translatable DPtoLP(Translatable t) {
		t.performScale(DPtoLP(100) / 100.0);
		return t;
	}

	/** Scales the geometry from logical units to device pixels, in place. */
	default Translatable LPtoDP(Translatable t) {
		t.performScale(LPtoDP(100) / 100.0);
		return t;
	}
}
