// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeConnectionTool of the graphical
// modelling runtime (not served): a connection tool (served GEF 3.2) that draws a relationship of the first
// of its relationship types between the two elements clicked (a connection request whose new object type is
// that relationship type).
package org.eclipse.gmf.runtime.diagram.ui.tools;

import java.util.List;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.ConnectionCreationTool;

public class UnspecifiedTypeConnectionTool extends ConnectionCreationTool {

	public UnspecifiedTypeConnectionTool(List relationshipTypes) {
		setFactory(new CreationFactory() {
			public Object getNewObject() {
				return null;
			}

			public Object getObjectType() {
				return relationshipTypes.isEmpty() ? null : relationshipTypes.get(0);
			}
		});
	}

}
