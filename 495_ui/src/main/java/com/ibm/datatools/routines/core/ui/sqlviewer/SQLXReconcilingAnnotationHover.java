package com.ibm.datatools.routines.core.ui.sqlviewer;

import java.util.Iterator;

import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;

/**
 * The Class SQLXReconcilingAnnotationHover.
 * 
 * This class displays a hover that shows formatted error messages on a vertical ruler line
 */
public class SQLXReconcilingAnnotationHover implements IAnnotationHover {

	/**
	 * Instantiates a new SQLX reconciling annotation hover.
	 */
	public SQLXReconcilingAnnotationHover() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.text.source.IAnnotationHover#getHoverInfo(org.eclipse.jface.text.source.ISourceViewer, int)
	 */
	public String getHoverInfo(ISourceViewer sourceViewer, int lineNumber) {
		IAnnotationModel m = sourceViewer.getAnnotationModel();
		Iterator iter = m.getAnnotationIterator();
		StringBuffer msgs = new StringBuffer();
		while (iter.hasNext()) {
			Annotation annotation = (Annotation)iter.next();
			// The cast assumes every annotation in the model is an SQLXExternalAnnotation; any
			// other kind throws ClassCastException.
			if (((SQLXExternalAnnotation)annotation).getStartLineNumber() == (lineNumber + 1)) {
				msgs.append(annotation.getText()).append("\n");
			} // end if
		} // end while
		//get rid of the last new line char
		if (msgs.length() > 1) msgs.deleteCharAt(msgs.length() - 1);
		return msgs.toString();
	}

}
