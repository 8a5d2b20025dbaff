// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNodeOperation of the graphical
// modelling runtime (not served): the operation of laying out nodes, asked of layout providers.
package org.eclipse.gmf.runtime.diagram.ui.services.layout;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public interface ILayoutNodeOperation extends IOperation {

	List getLayoutNodes();

	boolean shouldOffsetFromBoundingBox();

	IAdaptable getLayoutHint();
}
