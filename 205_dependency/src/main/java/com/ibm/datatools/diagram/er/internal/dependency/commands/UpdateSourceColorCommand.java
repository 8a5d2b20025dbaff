/*
 * Recolors the diagram node that shows one given semantic element. The constructor keeps the
 * source element from the request and the diagram edit part. execute then walks the diagram's
 * direct children and resolves each dependency node's view to its semantic element. On the first
 * match it sets both fill and line color to one fixed value, through the plugin's command manager,
 * and stops.
 */
package com.ibm.datatools.diagram.er.internal.dependency.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.er.internal.dependency.editparts.DependencyEObjectEditPart;
import com.ibm.datatools.diagram.er.internal.dependency.editpolicies.requests.DependencyUpdateSourceColorRequest;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * command to update the fill and line color of the source element's view
 *
 */
public class UpdateSourceColorCommand extends Command {

	/**
	 * The same Integer is used for fill and line color, so both styles of the matched view end up
	 * identical.
	 */
	final private static Integer color = new Integer(0xBfa898);
	private EObject source;
	private DiagramEditPart diagram;
	
	public UpdateSourceColorCommand(
			DependencyUpdateSourceColorRequest request, DiagramEditPart diagram) {
		source = request.getSource();
		this.diagram = diagram;
	}

	public void execute() {
		// Only top-level children of the diagram are checked; edit parts nested inside other
		// children are not visited.
		Iterator iter = diagram.getChildren().iterator();
		while (iter.hasNext()) {
			Object object = iter.next();
			if(object instanceof DependencyEObjectEditPart) {
				DependencyEObjectEditPart dependencyObject =
					(DependencyEObjectEditPart) object;
				final View view = dependencyObject.getNotationView();
				EObject semanticEObject = ViewUtil.resolveSemanticElement(view);
				
				// source is the receiver here, so the request must carry a non-null source; a view
				// whose semantic element is null just fails to match.
				if(source.equals(semanticEObject)) {
					
					// The two style writes are wrapped in a Runnable and handed to the command
					// manager instead of being made directly inside execute.
					DataToolsPlugin.getDefault().getCommandManager().runCommand(
							new Runnable() {

								public void run() {
									ViewUtil.setStructuralFeatureValue(
											view, 
											NotationPackage.eINSTANCE.getFillStyle_FillColor(), 
											color);
									ViewUtil.setStructuralFeatureValue(
											view, 
											NotationPackage.eINSTANCE.getLineStyle_LineColor(), 
											color);
								}
						
					});
					// Returning here means only the first view of the source is recolored, even if
					// several views resolve to it.
					return;
				}
			}
		}
		
	}
	
}
