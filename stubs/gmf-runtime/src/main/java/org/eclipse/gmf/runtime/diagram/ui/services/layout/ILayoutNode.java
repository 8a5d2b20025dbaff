// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNode of the graphical modelling
// runtime (not served): a node to lay out, with its size.
package org.eclipse.gmf.runtime.diagram.ui.services.layout;

import org.eclipse.gmf.runtime.notation.Node;

public interface ILayoutNode {

	Node getNode();

	int getWidth();

	int getHeight();
}
