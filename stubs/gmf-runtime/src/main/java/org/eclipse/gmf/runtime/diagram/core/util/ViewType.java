// Stand-in for org.eclipse.gmf.runtime.diagram.core.util.ViewType of the graphical modelling runtime
// (not served): the type names of the diagram's own views (notes, note attachments, texts, groups).
package org.eclipse.gmf.runtime.diagram.core.util;

public interface ViewType {

	String NOTE = "Note"; //$NON-NLS-1$

	String NOTEATTACHMENT = "NoteAttachment"; //$NON-NLS-1$

	String TEXT = "Text"; //$NON-NLS-1$

	String GROUP = "Group"; //$NON-NLS-1$
}
