package com.ibm.datatools.routines.editors;

import org.eclipse.core.resources.IMarker;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugModelPresentation;
import org.eclipse.jface.text.source.IAnnotationPresentation;
import org.eclipse.jface.text.source.ImageUtilities;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.ui.texteditor.MarkerAnnotation;

/**
 * Used to show debugger marker annotations
 */
public class DebuggerMarkerAnnotation extends MarkerAnnotation implements
		IAnnotationPresentation {
	/**
	 * Created lazily on first paint, shared by all annotations, and then reused for each later paint.
	 */
	private IDebugModelPresentation fPresentation = null;

	private static IDebugModelPresentation fgSharedPresentation = null;

	/**
	 * Creates a DebuggerMarkerAnnotation
	 * @param marker IMarker
	 * @param name name
	 */
	public DebuggerMarkerAnnotation(IMarker marker, String name) {
		// The name argument is not used.
		super(marker);
	}

	/**
	 * Returns the layer to use with this annotation
	 * @return int
	 */
	public int getLayer() {
		// Fixed drawing layer for this annotation in the ruler.
		return 2;
	}

	/**
	 * paint
	 *
	 * @param gc GC
	 * @param canvas canvas
	 * @param bounds bounds
	 */
	public void paint(GC gc, Canvas canvas, Rectangle bounds) {
		if (fPresentation == null) {
			if (fgSharedPresentation == null) {
				fgSharedPresentation = DebugUITools.newDebugModelPresentation();
			}
			fPresentation = fgSharedPresentation;
		}
		// The image comes from the debug model presentation for this marker and is drawn centred
		// in the given bounds.
		Image image = fPresentation.getImage(getMarker());
		ImageUtilities.drawImage(image,gc,canvas,bounds,SWT.CENTER);
	}
}
