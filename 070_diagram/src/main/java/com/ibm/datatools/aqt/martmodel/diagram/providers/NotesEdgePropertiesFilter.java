/*
 * Accepts only note attachment edit parts, so property sections using this filter appear just for
 * note attachment edges.
 */
package com.ibm.datatools.aqt.martmodel.diagram.providers;

import org.eclipse.gmf.runtime.diagram.ui.internal.editparts.NoteAttachmentEditPart;
import org.eclipse.jface.viewers.IFilter;

/**
 * Properties filter.
 * <p>Selects note attachment edges (NoteAttachmentEditPart) only.
 */
public class NotesEdgePropertiesFilter implements IFilter {

	public boolean select(Object toTest) {
		    if (toTest instanceof NoteAttachmentEditPart) return true;
		    return false;
	}
}
