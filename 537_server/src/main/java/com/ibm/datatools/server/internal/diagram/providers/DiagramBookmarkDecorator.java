/*
 * Puts a bookmark decorator on the primary edit parts of server explorer diagrams. GMF first asks
 * provides, which accepts only create-decorators operations whose target adapts to a view on a
 * server explorer diagram. Such a diagram is either a data diagram of the server explorer view
 * kind or a notation diagram of another type that carries a ServerExplorerDiagram annotation.
 * createDecorators then installs one BookmarkDecorator under a fixed key on each primary edit part
 * target and leaves other targets undecorated.
 */
package com.ibm.datatools.server.internal.diagram.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IPrimaryEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.CreateDecoratorsOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

public class DiagramBookmarkDecorator 
	extends AbstractProvider
	implements IDecoratorProvider
{

	/**
	 * Fixed key under which the decorator is installed on each target.
	 */
	private static final String BOOKMARK = "serverDiagramDecorator";
	
	public DiagramBookmarkDecorator()
	{	}

	/**
	 * checks for <code>DataDiagramViewKind.SERVER_EXPLORER_LITERAL</code> on data diagrams,
	 * otherwise for the annotation <em>ServerExplorerDiagram</em>
	 */
	private boolean isServerExplorerDiagram(Diagram diagram) {
		if (diagram instanceof DataDiagram) {
			// A data diagram of any other view kind is rejected here even if it carries the
			// annotation, because the annotation is checked only for diagrams that are not data
			// diagrams.
			if (((DataDiagram) diagram).getViewKind() == DataDiagramViewKind.SERVER_EXPLORER_LITERAL) {
				return true;
			} else {
				return false;
			}
		} else if (diagram != null) {
			EAnnotation annotation = diagram.getEAnnotation("ServerExplorerDiagram");
			if ((annotation != null)) {
				return true;
			}
			return false;
		}
		// A view with no diagram is not treated as a server explorer diagram.
		return false;
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorProvider#createDecorators(org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget)
	 */
	public void createDecorators(IDecoratorTarget decoratorTarget) {
		EditPart ep = (EditPart)decoratorTarget.getAdapter(EditPart.class);
			if (ep != null) {
			// Only primary edit parts get the decorator, so non-primary parts such as labels are
			// skipped.
			if (ep instanceof IPrimaryEditPart) {
				decoratorTarget.installDecorator(BOOKMARK,new BookmarkDecorator(decoratorTarget));
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.service.IProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	public boolean provides(IOperation operation) {
		// Any other operation type is declined before the cast below.
		if (!(operation instanceof CreateDecoratorsOperation)) {
			return false;
		}
		IDecoratorTarget decoratorTarget = ((CreateDecoratorsOperation) operation).getDecoratorTarget();
		// Targets that do not adapt to a notation view are declined.
		View view = (View) (decoratorTarget.getAdapter(View.class));
		if (view != null) {
			if (isServerExplorerDiagram(view.getDiagram()))
			{
				return true;
			}
		}
		return false;
	}

}
