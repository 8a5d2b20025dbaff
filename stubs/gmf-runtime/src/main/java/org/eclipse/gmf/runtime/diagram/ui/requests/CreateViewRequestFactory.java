// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequestFactory of the graphical modelling
// runtime (not served): the requests that create a shape of an element type, its element with it.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class CreateViewRequestFactory {

	/** The request to create a shape of the type, with a new element of it. */
	public static CreateViewRequest getCreateShapeRequest(IElementType type, PreferencesHint preferencesHint) {
		return new CreateViewAndElementRequest(type, preferencesHint);
	}
}
