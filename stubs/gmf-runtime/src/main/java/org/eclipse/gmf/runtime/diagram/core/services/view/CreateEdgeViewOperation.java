// Stand-in for org.eclipse.gmf.runtime.diagram.core.services.view.CreateEdgeViewOperation of the graphical
// modelling runtime (not served): the operation that makes an edge in a diagram.
package org.eclipse.gmf.runtime.diagram.core.services.view;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.providers.IViewProvider;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Passes its stored adapter, container view, hint, index, persisted flag and preferences hint to
 * the provider's createEdge.
 */
public class CreateEdgeViewOperation extends CreateChildViewOperation {

	public CreateEdgeViewOperation(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		super(semanticAdapter, containerView, semanticHint, index, persisted, preferencesHint);
	}

	public Object execute(IProvider provider) {
		return ((IViewProvider) provider).createEdge(getSemanticAdapter(), getContainerView(), getSemanticHint(),
				getIndex(), isPersisted(), getPreferencesHint());
	}
}
