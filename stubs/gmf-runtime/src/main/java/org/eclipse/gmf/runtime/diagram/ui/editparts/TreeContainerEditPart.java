// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.TreeContainerEditPart of the graphical modelling
// runtime (not served): an outline tree item over a view that holds other views, which become its children.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.List;

import org.eclipse.gmf.runtime.notation.View;

public class TreeContainerEditPart extends TreeEditPart {

	public TreeContainerEditPart(Object model) {
		super(model);
	}

	protected List getModelChildren() {
		return ((View) getModel()).getChildren();
	}
}
