// Stand-in for org.eclipse.gmf.runtime.diagram.core.view.factories.ViewFactory of the graphical modelling
// runtime (not served): makes a notation view (node or edge) in a container view.
package org.eclipse.gmf.runtime.diagram.core.view.factories;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.View;

public interface ViewFactory {

	View createView(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint);
}
