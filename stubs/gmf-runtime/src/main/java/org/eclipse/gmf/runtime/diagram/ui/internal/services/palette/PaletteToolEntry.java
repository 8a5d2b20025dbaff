// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.services.palette.PaletteToolEntry of the graphical
// modelling runtime (not served): a palette entry (served GEF 3.2) of a tool, with an id.
package org.eclipse.gmf.runtime.diagram.ui.internal.services.palette;

import org.eclipse.gef.palette.ToolEntry;

public class PaletteToolEntry extends ToolEntry {

	public PaletteToolEntry(String id, String label, Class toolClass) {
		super(label, null, null, null, toolClass);
		if (id != null) {
			setId(id);
		}
	}
}
