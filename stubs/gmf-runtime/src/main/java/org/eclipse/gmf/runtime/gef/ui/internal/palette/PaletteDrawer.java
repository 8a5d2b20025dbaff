// Stand-in for org.eclipse.gmf.runtime.gef.ui.internal.palette.PaletteDrawer of the graphical modelling runtime
// (not served): a drawer of a diagram editor's palette, known by its id (GEF's drawer, served GEF 3.2).
package org.eclipse.gmf.runtime.gef.ui.internal.palette;

public class PaletteDrawer extends org.eclipse.gef.palette.PaletteDrawer {

	public PaletteDrawer(String id, String label) {
		super(label);
		setId(id);
	}
}
