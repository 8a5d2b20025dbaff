// Stand-in for org.eclipse.gmf.runtime.diagram.core.view.factories.DiagramFactory of the graphical modelling
// runtime (not served): makes a notation diagram of a kind.
package org.eclipse.gmf.runtime.diagram.core.view.factories;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.Diagram;

public interface DiagramFactory {

	Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint);
}
