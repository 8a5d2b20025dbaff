// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode of the graphical modelling runtime (not
// served): converts between device pixels and the diagram's logical units.
package org.eclipse.gmf.runtime.draw2d.ui.mapmode;

public interface IMapMode {

	int DPtoLP(int deviceUnit);

	int LPtoDP(int logicalUnit);
}
