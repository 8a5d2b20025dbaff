// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.internal.util.DiagramPrinter of the graphical
// modelling runtime (not served): prints diagrams shown by diagram edit parts on an SWT printer, each diagram's
// printable layers drawn to an image scaled to fit one page.
package org.eclipse.gmf.runtime.diagram.ui.printing.internal.util;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.LayerConstants;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.editparts.LayerManager;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.printing.Printer;

public abstract class DiagramPrinter {

	protected final PreferencesHint preferencesHint;

	protected final IMapMode mapMode;

	protected DiagramPrinter(PreferencesHint preferencesHint, IMapMode mapMode) {
		this.preferencesHint = preferencesHint;
		this.mapMode = mapMode;
	}

	/** Prints each diagram on a page of its own as one print job; false when the printer refused the job. */
	public boolean print(Printer printer, String jobName, Collection<DiagramEditPart> diagrams) {
		if (!printer.startJob(jobName)) {
			return false;
		}
		GC gc = new GC(printer);
		try {
			for (Iterator<DiagramEditPart> i = diagrams.iterator(); i.hasNext();) {
				printer.startPage();
				printPage(printer, gc, i.next());
				printer.endPage();
			}
		} finally {
			gc.dispose();
			printer.endJob();
		}
		return true;
	}

	private void printPage(Printer printer, GC gc, DiagramEditPart diagram) {
		Image image = renderDiagram(diagram);
		if (image == null) {
			return;
		}
		org.eclipse.swt.graphics.Rectangle bounds = image.getBounds();
		org.eclipse.swt.graphics.Rectangle page = printer.getClientArea();
		double scale = Math.min(1.0 * page.width / bounds.width, 1.0 * page.height / bounds.height);
		gc.drawImage(image, 0, 0, bounds.width, bounds.height, 0, 0, (int) (bounds.width * scale), (int) (bounds.height * scale));
		image.dispose();
	}

	/** The diagram's printable layers drawn to a new image of their size (null for an empty diagram). */
	public static Image renderDiagram(DiagramEditPart diagram) {
		IFigure figure = LayerManager.Helper.find(diagram) == null ? diagram.getFigure()
				: LayerManager.Helper.find(diagram).getLayer(LayerConstants.PRINTABLE_LAYERS);
		Rectangle bounds = PrintHelperUtil.getPageBreakBounds(diagram, true);
		if (bounds.width <= 0 || bounds.height <= 0) {
			return null;
		}
		Image image = new Image(null, bounds.width, bounds.height);
		GC imageGC = new GC(image);
		SWTGraphics graphics = new SWTGraphics(imageGC);
		try {
			graphics.translate(-bounds.x, -bounds.y);
			figure.paint(graphics);
		} finally {
			graphics.dispose();
			imageGC.dispose();
		}
		return image;
	}
}
