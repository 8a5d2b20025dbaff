// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeCreationTool of the graphical
// modelling runtime (not served): a creation tool (served GEF 3.2) that makes, where the user clicks, an
// element of the first of its element types with its view (a CreateViewAndElementRequest).
package org.eclipse.gmf.runtime.diagram.ui.tools;

import java.util.List;

import org.eclipse.gef.Request;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class UnspecifiedTypeCreationTool extends CreationTool {

	private final List elementTypes;

	public UnspecifiedTypeCreationTool(List elementTypes) {
		this.elementTypes = elementTypes;
		setFactory(new CreationFactory() {
			public Object getNewObject() {
				return null;
			}

			public Object getObjectType() {
				return elementTypes.isEmpty() ? null : elementTypes.get(0);
			}
		});
	}

	public List getElementTypes() {
		return elementTypes;
	}

	protected Request createTargetRequest() {
		if (elementTypes.isEmpty()) {
			return new CreateRequest();
		}
		return new CreateViewAndElementRequest((IElementType) elementTypes.get(0), getPreferencesHint());
	}

	protected org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint getPreferencesHint() {
		return org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint.USE_DEFAULTS;
	}
}
