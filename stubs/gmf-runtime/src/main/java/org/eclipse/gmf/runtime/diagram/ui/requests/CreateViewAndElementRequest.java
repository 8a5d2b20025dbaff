// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest of the graphical
// modelling runtime (not served): a request for a new model element of a type and the view that shows it;
// its descriptor's element adapter carries the create-element request.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.Node;

public class CreateViewAndElementRequest extends CreateViewRequest {

	public static class ViewAndElementDescriptor extends ViewDescriptor {

		private final CreateElementRequestAdapter requestAdapter;

		public ViewAndElementDescriptor(CreateElementRequestAdapter requestAdapter, PreferencesHint preferencesHint) {
			super(requestAdapter, Node.class, null, preferencesHint);
			this.requestAdapter = requestAdapter;
		}

		public CreateElementRequestAdapter getCreateElementRequestAdapter() {
			return requestAdapter;
		}
	}

	public CreateViewAndElementRequest(IElementType elementType, PreferencesHint preferencesHint) {
		super(new ViewAndElementDescriptor(
				new CreateElementRequestAdapter(new CreateElementRequest((TransactionalEditingDomain) null, null, elementType)),
				preferencesHint));
	}

	public ViewAndElementDescriptor getViewAndElementDescriptor() {
		return (ViewAndElementDescriptor) getViewDescriptors().get(0);
	}
}
