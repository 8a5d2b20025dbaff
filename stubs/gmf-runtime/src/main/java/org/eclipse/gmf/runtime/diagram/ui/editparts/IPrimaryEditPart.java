// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.IPrimaryEditPart of the graphical modelling
// runtime (not served): marks the edit parts of a diagram's top elements (shapes, connections).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

public interface IPrimaryEditPart {
}
