// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ITreeBranchEditPart of the graphical modelling
// runtime (not served): a connection edit part drawn as a branch of a tree, which connections may end on
// (they join its tree, ending on its target).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gef.ConnectionEditPart;

public interface ITreeBranchEditPart extends ConnectionEditPart {
}
