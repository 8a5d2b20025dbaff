// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory of the graphical modelling
// runtime (not served): makes the tools of the palette entries a palette provider declares,
// by their ids.
package org.eclipse.gmf.runtime.diagram.ui.services.palette;

import org.eclipse.gef.Tool;

public interface PaletteFactory {

	/** The tool of the entry id (null: this factory makes none). */
	Tool createTool(String toolId);

	/** A factory that makes no tools unless a subclass does. */
	class Adapter implements PaletteFactory {

		public Tool createTool(String toolId) {
			return null;
		}
	}
}
