/*
 * Draws a debugger marker in the editor ruler with the image that the debug model presentation
 * gives for the annotation's marker. One presentation is created on the first paint and shared by
 * all instances.
 */
package com.ibm.datatools.routines.ui.editors;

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

public class DebuggerMarkerAnnotation extends MarkerAnnotation implements IAnnotationPresentation
{
	/**
	 * This instance's link to the shared presentation, set on the first paint.
	 */
	private IDebugModelPresentation fPresentation= null;

	/**
	 * Created once per class on the UI thread during paint.
	 */
	private static IDebugModelPresentation fgSharedPresentation= null;

	public DebuggerMarkerAnnotation(IMarker marker, String markerType)
	{
		super(marker);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.text.source.IAnnotationPresentation#getLayer()
	 */
	public int getLayer() {
		// Layer 2 is painted above annotations on lower layers.
		return 2;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.text.source.IAnnotationPresentation#paint(org.eclipse.swt.graphics.GC, org.eclipse.swt.widgets.Canvas, org.eclipse.swt.graphics.Rectangle)
	 */
	@SuppressWarnings("restriction")
	public void paint(GC gc, Canvas canvas, Rectangle r) {
		// The presentation is created on the first paint, shared by all annotations, and then
		// reused for later paints.
		if (fPresentation == null) {
			if (fgSharedPresentation == null)
				fgSharedPresentation= DebugUITools.newDebugModelPresentation();
			fPresentation= fgSharedPresentation;
		}
		// The debug presentation picks the image for this marker, and it is drawn centered in the
		// given bounds.
		Image image= fPresentation.getImage(this.getMarker());
		ImageUtilities.drawImage(image, gc, canvas, r, SWT.CENTER);
	}
}
