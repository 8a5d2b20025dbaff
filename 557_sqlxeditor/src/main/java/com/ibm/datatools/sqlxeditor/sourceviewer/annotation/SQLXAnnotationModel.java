package com.ibm.datatools.sqlxeditor.sourceviewer.annotation;

import org.eclipse.jface.text.source.AnnotationModel;

/**
 * The annotation model of an SQLXAnnotationSourceViewer. Callers add their parse error annotations
 * one by one and then tell the viewer once that the model changed.
 */
public class SQLXAnnotationModel extends AnnotationModel {

	public void fireChanged() {
		fireModelChanged();
	}
}
