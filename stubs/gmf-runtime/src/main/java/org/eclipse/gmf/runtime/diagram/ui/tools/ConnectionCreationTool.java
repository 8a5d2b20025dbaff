// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.ConnectionCreationTool of the graphical modelling
// runtime (not served): a connection creation tool (served GEF 3.2) that makes a relationship of its element type
// between the two elements the user picks, and its connection view (a CreateConnectionViewAndElementRequest).
package org.eclipse.gmf.runtime.diagram.ui.tools;

import org.eclipse.gef.Request;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class ConnectionCreationTool extends org.eclipse.gef.tools.ConnectionCreationTool {

	private final IElementType elementType;

	public ConnectionCreationTool(final IElementType elementType) {
		this.elementType = elementType;
		setFactory(new CreationFactory() {
			public Object getNewObject() {
				return null;
			}

			public Object getObjectType() {
				return elementType;
			}
		});
	}

	/** The type of the relationships this tool makes. */
	public IElementType getElementType() {
		return elementType;
	}

	protected Request createTargetRequest() {
		CreateConnectionViewAndElementRequest request = new CreateConnectionViewAndElementRequest(elementType,
				PreferencesHint.USE_DEFAULTS);
		request.setFactory(getFactory());
		return request;
	}
}
