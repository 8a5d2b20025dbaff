// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.TreeDiagramEditPart of the graphical modelling
// runtime (not served): the root item of a diagram's outline tree, whose children are the diagram's views.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.List;

import org.eclipse.gmf.runtime.notation.View;

public class TreeDiagramEditPart extends TreeEditPart {

	public TreeDiagramEditPart(Object model) {
		super(model);
	}

	protected List getModelChildren() {
		return ((View) getModel()).getChildren();
	}
}
