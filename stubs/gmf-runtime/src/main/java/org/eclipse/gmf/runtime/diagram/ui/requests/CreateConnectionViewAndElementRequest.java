// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest of the
// graphical modelling runtime (not served): a request for a connection view together with the relationship
// element it shows, the element's creation request carried by the descriptor's adapter.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

public class CreateConnectionViewAndElementRequest extends CreateConnectionViewRequest {

	/** The descriptor of the connection view and of its element's creation. */
	public static class ConnectionViewAndElementDescriptor extends ConnectionViewDescriptor {

		private final CreateElementRequestAdapter requestAdapter;

		public ConnectionViewAndElementDescriptor(CreateElementRequestAdapter requestAdapter, PreferencesHint preferencesHint) {
			super(requestAdapter, preferencesHint);
			this.requestAdapter = requestAdapter;
		}

		public CreateElementRequestAdapter getCreateElementRequestAdapter() {
			return requestAdapter;
		}
	}

	public CreateConnectionViewAndElementRequest(ConnectionViewAndElementDescriptor descriptor) {
		super(descriptor);
	}

	/** The request for a relationship of the type (its ends set as the connection is drawn) and its connection view. */
	public CreateConnectionViewAndElementRequest(IElementType type, PreferencesHint preferencesHint) {
		this(new ConnectionViewAndElementDescriptor(new CreateElementRequestAdapter(
				new CreateRelationshipRequest((TransactionalEditingDomain) null, type)), preferencesHint));
	}

	public ConnectionViewAndElementDescriptor getConnectionViewAndElementDescriptor() {
		return (ConnectionViewAndElementDescriptor) getConnectionViewDescriptor();
	}
}
