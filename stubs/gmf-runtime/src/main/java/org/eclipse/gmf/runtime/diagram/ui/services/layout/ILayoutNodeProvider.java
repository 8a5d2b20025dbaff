// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNodeProvider of the graphical
// modelling runtime (not served): a provider that lays out nodes (the runnable it gives does it).
package org.eclipse.gmf.runtime.diagram.ui.services.layout;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public interface ILayoutNodeProvider extends IProvider {

	Runnable layoutLayoutNodes(List layoutNodes, boolean offsetFromBoundingBox, IAdaptable layoutHint);
}
