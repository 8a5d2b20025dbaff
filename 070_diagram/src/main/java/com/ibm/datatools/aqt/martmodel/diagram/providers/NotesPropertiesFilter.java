/*
 * Accepts a selection only if it is a note or text edit part, so the property section bound to
 * this filter shows just for these; null is rejected.
 */
package com.ibm.datatools.aqt.martmodel.diagram.providers;

import org.eclipse.gmf.runtime.diagram.ui.editparts.NoteEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.editparts.TextEditPart;
import org.eclipse.jface.viewers.IFilter;

/**
 * Properties filter.
 * <p>Selects notes (NoteEditPart) and text (TextEditPart).
 */
public class NotesPropertiesFilter implements IFilter {

	public boolean select(Object toTest) {
		if (toTest instanceof NoteEditPart) return true;
		if (toTest instanceof TextEditPart) return true;
		return false;
	}
}
