/*
 * Fills an opened dependency diagram. When asked to display objects, it wraps the stored source
 * and impact descriptions in one DiagramDependency and drops it at the origin through the editor's
 * diagram edit part. It then executes the resulting command on the diagram command stack.
 * setEditor must be called first, since the editor is null until then.
 */
package com.ibm.datatools.diagram.er.dependency.internal.ui.commands;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.internal.core.editPolicies.requests.DropDataObjectsRequest;
import com.ibm.datatools.diagram.internal.core.util.DiagramDependency;

import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;

public class DiagramCreationCommand implements IDiagramCreationCommand{
	private IDiagramWorkbenchPart editor;
	private DependencyImpactDescription[] input;
	private EObject source;
	
	public DiagramCreationCommand(EObject source,Object input){
		this.source = source;
		// Input must be a DependencyImpactDescription array or null; any other type throws
		// ClassCastException here.
		this.input = (DependencyImpactDescription[]) input;
	};
	
	public void setEditor(IDiagramWorkbenchPart editor) {
		this.editor = editor;
	}

	public void displaySQLObjectsOnDiagram(List tables,
			boolean informationalConstraint, boolean persist,
			boolean drawClusters) {
		Point gefPoint = new Point(0,0);
		DropDataObjectsRequest request = null;
		
		request = new DropDataObjectsRequest();
		request.setDrawClusters(drawClusters);
		// The only object dropped is a single DiagramDependency that holds both the impact
		// descriptions and the source.
		request.setObjects(Collections.singletonList(new DiagramDependency(input,source)));
		request.setAllowedDetail(1);
		request.setLocation(gefPoint);
		
		Command command = this.editor.getDiagramEditPart().getCommand(request);

		// The GEF command is wrapped so it can run on the GMF diagram command stack.
		this.editor.getDiagramEditDomain().getDiagramCommandStack().execute(
				new ICommandProxy(new CommandProxy(command)));

		// Flushing clears the stack's undo and redo history, so the initial population cannot be
		// undone.
		this.editor.getDiagramEditDomain().getDiagramCommandStack().flush();

	};
}
