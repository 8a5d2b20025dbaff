// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.layout.AbstractLayoutEditPartProvider of the
// graphical modelling runtime (not served): a layout provider that also lays out edit parts (as commands).
package org.eclipse.gmf.runtime.diagram.ui.services.layout;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;

public abstract class AbstractLayoutEditPartProvider extends AbstractProvider implements ILayoutNodeProvider {

	/** The command laying out the children of a container edit part. */
	public abstract Command layoutEditParts(GraphicalEditPart containerEditPart, IAdaptable layoutHint);

	/** The command laying out the edit parts selected. */
	public abstract Command layoutEditParts(List selectedObjects, IAdaptable layoutHint);
}
