// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.services.palette.PaletteToolEntry of the graphical
// modelling runtime (not served): a palette entry (served GEF 3.2) of a tool, with an id; the tool of an entry that a
// palette provider declared is made by its contribution's palette factory.
package org.eclipse.gmf.runtime.diagram.ui.internal.services.palette;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory;

public class PaletteToolEntry extends ToolEntry {

	private PaletteFactory factory;

	public PaletteToolEntry(String id, String label, PaletteFactory factory) {
		super(label, null, null, null, null);
		if (id != null) {
			setId(id);
		}
		this.factory = factory;
	}

	public Tool createTool() {
		if (factory == null) {
			return super.createTool();
		}
		Tool tool = factory.createTool(getId());
		if (tool != null) {
			tool.setProperties(getToolProperties());
		}
		return tool;
	}
}
