// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory of the graphical modelling
// runtime (not served): makes the tools (and drag templates) of the palette entries a palette provider declares,
// by their ids.
package org.eclipse.gmf.runtime.diagram.ui.services.palette;

import org.eclipse.gef.Tool;

public interface PaletteFactory {

	/** The tool of the entry id (null: this factory makes none). */
	Tool createTool(String toolId);

	/** The drag and drop template of the entry id (null: none). */
	Object getTemplate(String templateId);

	/** A factory that makes no tools or templates unless a subclass does. */
	class Adapter implements PaletteFactory {

		public Tool createTool(String toolId) {
			return null;
		}

		public Object getTemplate(String templateId) {
			return null;
		}
	}
}
