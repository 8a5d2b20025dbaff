// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart of the graphical
// modelling runtime (not served): a connection edit part of a notation edge between two nodes.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.notation.View;

public abstract class ConnectionNodeEditPart extends ConnectionEditPart {

	public ConnectionNodeEditPart(View view) {
		super(view);
	}
}
