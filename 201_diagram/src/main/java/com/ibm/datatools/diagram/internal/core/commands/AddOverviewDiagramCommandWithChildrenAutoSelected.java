/*
 * Variant of the add command that lets the open command auto-select child objects. Its
 * getDiagramCommand takes an extra flag, so it overloads rather than overrides the base method.
 * Only the execute method below, which carries that flag, reaches it. The two inherited execute
 * overloads still build the command through the base getDiagramCommand, without the flag.
 */
package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.core.internal.ui.util.TeamUtilities;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;

import java.util.List;

/**
 * This class is for AddOverviewDiagramCommand with child objects being auto selected.
 */
public class AddOverviewDiagramCommandWithChildrenAutoSelected extends AddOverviewDiagramCommand {

	public AddOverviewDiagramCommandWithChildrenAutoSelected(String editorID, IDiagramCreationCommand command) {
		super(editorID, command);
	}

	/**
	 * The extra autoSelectedChildren parameter is passed to the eleven-argument
	 * OpenOverviewDiagramCommand constructor.
	 */
	protected OpenOverviewDiagramCommand getDiagramCommand(String diagramNotationName, 
		DataDiagramKind kind, DataDiagramNotation notation, DataDiagramViewKind viewKind, 
		String annotationURI, List child, boolean noDialog, boolean inferRelationship, boolean autoSelectedChildren)
	{
		return new OpenOverviewDiagramCommand(editorID, diagramNotationName, kind, 
			notation, viewKind, command, annotationURI, child, noDialog, inferRelationship, autoSelectedChildren);
	}
	
	/**
	 * Mirrors the base execute with the hierarchy helper: collect names, pick a free name, check
	 * edit permission, add a placeholder node and run the command. The only difference is that the
	 * command is built with the autoSelectedChildren flag.
	 */
	public IOverviewDiagramNode execute(IDiagramFolder parent, String initialName, boolean persist, String diagramNotationName, DataDiagramNotation notation,
			DataDiagramKind kind, DataDiagramViewKind viewKind, String annotationURI, List child, boolean noDialog, boolean inferRelationship,
			IRelationshipDiagramHelper helper, IHierarchyDiagramHelper hierarchyHelper, boolean autoSelectedChildren)
	{
		OpenOverviewDiagramCommand openAction = 
			getDiagramCommand(diagramNotationName, kind, notation, viewKind, annotationURI, child, noDialog, inferRelationship, autoSelectedChildren);
		// initialize names for uniqueness
		openAction.initializeDiagramNames(parent);	

		String diagramName = createUniqueName(openAction.existingNames, initialName);
		// Covers the case where the computed name is still taken, by appending "1".
		if (openAction.existingNames.contains(diagramName))
			diagramName += 1;

		if (TeamUtilities.okToEdit(parent))
		{		
			overviewNode = factory.makeOverviewDiagramNode(diagramName, diagramName, parent, null /*image*/);
			openAction.setPersistence(persist);					
			// show the dialog, gather the selection and other information		
			boolean value = openAction.execute(overviewNode, helper, hierarchyHelper);

			// If the command fails or is cancelled, the placeholder node is removed and the field
			// is reset, so null is returned.
			if ( !value )
			{
				parent.removeChildren(overviewNode);
				overviewNode = null;
			}
		}
		
		return overviewNode;
		
	}

}
