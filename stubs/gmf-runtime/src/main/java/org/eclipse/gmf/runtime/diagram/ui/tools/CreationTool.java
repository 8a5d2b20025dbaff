// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool of the graphical modelling runtime (not
// served): a creation tool (served GEF 3.2) that makes, where the user clicks, an element of its element type with
// its view (a CreateViewAndElementRequest).
package org.eclipse.gmf.runtime.diagram.ui.tools;

import org.eclipse.gef.Request;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class CreationTool extends org.eclipse.gef.tools.CreationTool {

	private final IElementType elementType;

	public CreationTool(final IElementType elementType) {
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

	/** The type of the elements this tool makes. */
	public IElementType getElementType() {
		return elementType;
	}

	protected Request createTargetRequest() {
		return new CreateViewAndElementRequest(elementType, getPreferencesHint());
	}

	protected PreferencesHint getPreferencesHint() {
		return PreferencesHint.USE_DEFAULTS;
	}
}
