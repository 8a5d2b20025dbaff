package com.ibm.datatools.javatool.plus.ui.editors.binder;

import java.util.Iterator;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;

/**
 * The ruler's hover of an options file: the texts of the annotations (problem markers, tasks) on
 * the line, one a line.
 */
public class BinderAnnotationHover implements IAnnotationHover {

	public String getHoverInfo(ISourceViewer sourceViewer, int lineNumber) {
		IAnnotationModel model = sourceViewer.getAnnotationModel();
		IDocument document = sourceViewer.getDocument();
		if (model == null || document == null) {
			return null;
		}
		StringBuilder info = new StringBuilder();
		for (Iterator<Annotation> it = model.getAnnotationIterator(); it.hasNext();) {
			Annotation annotation = it.next();
			Position position = model.getPosition(annotation);
			if (position == null || annotation.getText() == null) {
				continue;
			}
			try {
				if (document.getLineOfOffset(position.getOffset()) == lineNumber) {
					if (info.length() > 0) {
						info.append('\n');
					}
					info.append(annotation.getText());
				}
			} catch (BadLocationException e) {
				// an annotation left past the document's end: not on this line
			}
		}
		return info.length() > 0 ? info.toString() : null;
	}
}
