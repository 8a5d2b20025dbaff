/*
 * Adds a database overview diagram. It builds an OpenDBOverviewDiagramCommand from the editor ID
 * and creation command held by the superclass, loads the names already in use, derives a name from
 * the label of the first selected element, and delegates creation to that command.
 */
package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.IStructuredSelection;

public class AddDBOverviewDiagramCommand extends AddOverviewDiagramCommand {
	
	private String getBaseName(IStructuredSelection parent){
		// The base name is the label service's element name for the first selected element; the
		// selection must be non-empty.
		return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementName(parent.getFirstElement());
	}
	
	private OpenDBOverviewDiagramCommand getDiagramCommand(String diagramNotationName,DataDiagramKind kind,DataDiagramNotation notation,DataDiagramViewKind viewKind,String annotationURI ,boolean noDialog,boolean inferRelationship){
		return new OpenDBOverviewDiagramCommand(this.editorID,diagramNotationName,kind,notation,viewKind,command,annotationURI ,noDialog,inferRelationship);
	}
	
	public AddDBOverviewDiagramCommand(String editorID, IDiagramCreationCommand command) {
		super(editorID, command);
	}
	
	public Diagram execute(IStructuredSelection parent,String diagramNotationName,DataDiagramNotation notation,DataDiagramKind kind,DataDiagramViewKind viewKind,String annotationURI,boolean noDialog,boolean inferRelationship,IRelationshipDiagramHelper helper){

		OpenDBOverviewDiagramCommand openAction = getDiagramCommand(diagramNotationName, kind, notation, viewKind, annotationURI, noDialog, inferRelationship);
		// This must run before existingNames is read below, because the unique-name check uses
		// that collection.
		openAction.initializeDiagramNames();
		String diagramName = createUniqueName(openAction.existingNames,getBaseName(parent));
		// String concatenation appends the character "1": if the result were still taken, "Schema"
		// would become "Schema1".
		if(openAction.existingNames.contains(diagramName)){
			diagramName+=1;
		}
		return openAction.execute(parent,helper,diagramName);
	}	
}
