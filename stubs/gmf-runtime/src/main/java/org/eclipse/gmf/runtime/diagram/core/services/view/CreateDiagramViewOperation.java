// Stand-in for org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation of the
// graphical modelling runtime (not served): the operation that makes a diagram of a kind.
package org.eclipse.gmf.runtime.diagram.core.services.view;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.providers.IViewProvider;

public class CreateDiagramViewOperation extends CreateViewOperation {

	public CreateDiagramViewOperation(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint) {
		super(semanticAdapter, diagramKind, preferencesHint);
	}

	public Object execute(IProvider provider) {
		return ((IViewProvider) provider).createDiagram(getSemanticAdapter(), getSemanticHint(), getPreferencesHint());
	}
}
