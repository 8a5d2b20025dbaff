// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.render.internal.JPSDiagramPrinterHelper of the
// graphical modelling runtime (not served): prints the diagrams offered with the Java print service's printer
// (see DiagramPrinterUtil).
package org.eclipse.gmf.runtime.diagram.ui.printing.render.internal;

import java.util.Map;

import org.eclipse.gmf.runtime.diagram.ui.printing.util.DiagramPrinterUtil;
import org.eclipse.ui.IEditorPart;

public class JPSDiagramPrinterHelper {

	private static final JPSDiagramPrinterHelper INSTANCE = new JPSDiagramPrinterHelper();

	public static JPSDiagramPrinterHelper getDiagramPrinterHelper() {
		return INSTANCE;
	}

	public void printWithSettings(IEditorPart editor, Map diagramMap, JPSDiagramPrinter printer) {
		DiagramPrinterUtil.printWithSettings(editor, diagramMap, printer);
	}
}
