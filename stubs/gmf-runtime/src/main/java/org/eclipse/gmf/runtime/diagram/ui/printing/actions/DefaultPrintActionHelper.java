// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.actions.DefaultPrintActionHelper of the graphical
// modelling runtime (not served): prints the diagram a diagram editor shows, on a printer the user chooses.
package org.eclipse.gmf.runtime.diagram.ui.printing.actions;

import org.eclipse.gmf.runtime.diagram.ui.printing.render.util.RenderedDiagramPrinter;
import org.eclipse.gmf.runtime.diagram.ui.printing.util.DiagramPrinterUtil;
import org.eclipse.ui.IEditorPart;

public class DefaultPrintActionHelper {

	public static void doRun(IEditorPart editor, RenderedDiagramPrinter printer) {
		DiagramPrinterUtil.printWithSettings(editor, null, printer);
	}
}
