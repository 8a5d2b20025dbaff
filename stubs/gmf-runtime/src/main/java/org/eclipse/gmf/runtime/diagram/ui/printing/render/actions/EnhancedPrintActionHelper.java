// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.render.actions.EnhancedPrintActionHelper of the graphical
// modelling runtime (not served): prints the diagram a diagram editor shows, rendered as an image, on a printer the
// user chooses (DefaultPrintActionHelper with the rendered diagram printer).
package org.eclipse.gmf.runtime.diagram.ui.printing.render.actions;

import org.eclipse.gmf.runtime.common.ui.action.actions.IPrintActionHelper;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.diagram.ui.printing.actions.DefaultPrintActionHelper;
import org.eclipse.gmf.runtime.diagram.ui.printing.render.util.RenderedDiagramPrinter;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;

public class EnhancedPrintActionHelper implements IPrintActionHelper {

	public void doPrint(IWorkbenchPart workbenchPart) {
		if (workbenchPart instanceof IEditorPart && workbenchPart instanceof IDiagramWorkbenchPart) {
			DefaultPrintActionHelper.doRun((IEditorPart) workbenchPart,
					new RenderedDiagramPrinter(PreferencesHint.USE_DEFAULTS, MapModeUtil.getMapMode()));
		}
	}
}
