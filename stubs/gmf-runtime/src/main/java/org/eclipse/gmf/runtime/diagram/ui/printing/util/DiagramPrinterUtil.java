// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.util.DiagramPrinterUtil of the graphical modelling
// runtime (not served): asks for a printer and prints the diagrams offered (by name) that the editor shows.
package org.eclipse.gmf.runtime.diagram.ui.printing.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.diagram.ui.printing.internal.util.DiagramPrinter;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.ui.IEditorPart;

public final class DiagramPrinterUtil {

	private DiagramPrinterUtil() {
	}

	public static void printWithSettings(IEditorPart editor, Map diagramMap, DiagramPrinter printer) {
		List<DiagramEditPart> diagrams = shownDiagrams(editor, diagramMap);
		if (diagrams.isEmpty()) {
			return;
		}
		PrinterData data = new PrintDialog(editor.getSite().getShell()).open();
		if (data == null) {
			return;
		}
		Printer device = new Printer(data);
		try {
			printer.print(device, editor.getTitle(), diagrams);
		} finally {
			device.dispose();
		}
	}

	/** The edit parts of the offered diagrams that the editor shows (the editor's own diagram, when offered). */
	public static List<DiagramEditPart> shownDiagrams(IEditorPart editor, Map diagramMap) {
		List<DiagramEditPart> shown = new ArrayList<DiagramEditPart>();
		if (editor instanceof IDiagramWorkbenchPart) {
			DiagramEditPart diagram = ((IDiagramWorkbenchPart) editor).getDiagramEditPart();
			if (diagram != null && (diagramMap == null || diagramMap.containsValue(diagram.getDiagramView()))) {
				shown.add(diagram);
			}
		}
		return shown;
	}
}
