/*
 * Hover text is built from the viewer's annotation model. Each annotation with text whose position
 * contains the hover offset adds its text, and the texts are joined with line breaks in the
 * model's iteration order. Null comes back when the viewer is not a source viewer, has no model,
 * or nothing matches. The hover region is empty at the offset, so only that offset decides.
 */
package com.ibm.datatools.exprbuilder.ui.sourceviewer;

import java.util.Iterator;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;

/**
 * Shows the texts of the annotations (the problems marked in the expression) under the mouse, one
 * a line.
 */
public class ExpressionTextHover implements ITextHover {

	public String getHoverInfo(ITextViewer textViewer, IRegion hoverRegion) {
		if (!(textViewer instanceof ISourceViewer))
			return null;
		IAnnotationModel model = ((ISourceViewer) textViewer).getAnnotationModel();
		if (model == null)
			return null;
		StringBuffer info = new StringBuffer();
		for (Iterator it = model.getAnnotationIterator(); it.hasNext();) {
			Annotation annotation = (Annotation) it.next();
			if (model.getPosition(annotation) != null && model.getPosition(annotation).includes(hoverRegion.getOffset())
					&& annotation.getText() != null) {
				if (info.length() > 0)
					info.append('\n');
				info.append(annotation.getText());
			}
		}
		return info.length() == 0 ? null : info.toString();
	}

	public IRegion getHoverRegion(ITextViewer textViewer, int offset) {
		return new Region(offset, 0);
	}
}
