package com.ibm.datatools.diagram.internal.er.editparts;

import com.ibm.datatools.diagram.internal.er.draw2d.DiagramNoteFigure;

import org.eclipse.gmf.runtime.diagram.ui.editparts.NoteEditPart;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The copyright note of a diagram ("note.copyright"): a note sheet holding its text.
 */
public class CopyrightNoteEditPart extends NoteEditPart {

	public CopyrightNoteEditPart(View view) {
		super(view);
	}

	protected NodeFigure createNodeFigure() {
		return new DiagramNoteFigure();
	}
}
