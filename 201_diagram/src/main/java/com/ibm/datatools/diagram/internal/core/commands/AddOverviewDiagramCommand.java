/*
 * Creates a new overview diagram node inside an explorer diagram folder and drives an
 * OpenOverviewDiagramCommand to fill it. Each execute call first builds the open command through
 * getDiagramCommand, so subclasses can change which command is used. It then has that command
 * gather the existing diagram names, derives a free name from the initial name, and checks team
 * edit permission on the folder. Only then does it add a placeholder node to the folder and run
 * the command. If the command reports failure, the node is removed again. The last created node is
 * kept in the overviewNode field, which execute returns.
 */
package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.core.internal.ui.util.TeamUtilities;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.core.services.IServiceManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Open an overview diagram (via wizard or dialog) from the data project explorer and 
 * insert diagram into project/slot node
 */
public class AddOverviewDiagramCommand
{
	/**
	 * Shared by every instance; it creates the placeholder overview node that is added to the
	 * folder before the open command runs.
	 */
	protected static final IVirtualNodeFactory factory = 
		IServiceManager.INSTANCE.getVirtualNodeFactory();
		
	protected IOverviewDiagramNode overviewNode = null;
	protected String editorID;
	protected IDiagramCreationCommand command;
	
	public AddOverviewDiagramCommand(String editorID, IDiagramCreationCommand command)
	{
		this.editorID = editorID;
		this.command = command;
	}
	
	/**
	 * Lowest free numeric suffix: names of the form baseName+N with 1 <= N <= (names not yet ruled
	 * out) mark slot N as used, and any other name shrinks that bound. Example:
	 * {"Diagram1","Diagram2","Other"} with base "Diagram" marks slots 1 and 2, so the result is
	 * "Diagram3". With {"Diagram1","Diagram3"}, counting stops at the gap and the result is
	 * "Diagram2". If slot 1 is free, baseName is returned unchanged.
	 */
	protected String createUniqueName(Collection existing, String baseName)
	{
		int baseLength = baseName.length();

		int size = existing.size();

		boolean[] flags = new boolean[size];

		Iterator it = existing.iterator();

		while (it.hasNext())
		{
			String name = (String)it.next();

			if (name.startsWith(baseName))
			{
				String postfix = name.substring(baseLength);
				try
				{
					int value = Integer.parseInt(postfix);

					if (value > 0 && value <= size)
					{
						flags[value - 1] = true;
						continue;
					}
				}
				catch (NumberFormatException e)
				{
				}
			}
			// Reached by names that lack the prefix, have a non-numeric or empty suffix, or have
			// an out-of-range number.
			size--;
		}

		int seq = 0;
		for (int i = 0; i < size; i++)
		{
			if (flags[i])
				seq++;
			else
				break;
		}
		// seq counts the consecutive used slots from 1 upward, so seq+1 is the first gap.
		return (seq == 0 ? baseName : baseName + (++seq));
	}	

	protected OpenOverviewDiagramCommand getDiagramCommand(String diagramNotationName, 
		DataDiagramKind kind, DataDiagramNotation notation, DataDiagramViewKind viewKind, 
		String annotationURI, List child, boolean noDialog, boolean inferRelationship)
	{
		return new OpenOverviewDiagramCommand(editorID, diagramNotationName, kind, 
			notation, viewKind, command, annotationURI, child, noDialog, inferRelationship);
	}
	
	public IOverviewDiagramNode execute(IDiagramFolder parent, String initialName, boolean persist, String diagramNotationName, DataDiagramNotation notation,
			DataDiagramKind kind, DataDiagramViewKind viewKind, String annotationURI, List child, boolean noDialog, boolean inferRelationship,
			IRelationshipDiagramHelper helper)
	{
		OpenOverviewDiagramCommand openAction = 
			getDiagramCommand(diagramNotationName, kind, notation, viewKind, annotationURI, child, noDialog, inferRelationship);
		// initialize names for uniqueness
		openAction.initializeDiagramNames(parent);	

		// existingNames is only filled after initializeDiagramNames, so the naming must come after
		// that call.
		String diagramName = createUniqueName(openAction.existingNames, initialName);
		// createUniqueName can return the bare base name even when it is taken, for example when
		// the base name itself is in the list; appending "1" gives, say, "Diagram" -> "Diagram1".
		if (openAction.existingNames.contains(diagramName))
			diagramName += 1;

		// Without edit permission nothing is created, and the method returns the overviewNode
		// field as it stood before.
		if (TeamUtilities.okToEdit(parent))
		{		
			overviewNode = factory.makeOverviewDiagramNode(diagramName, diagramName, parent, null /*image*/);
			openAction.setPersistence(persist);					
			// show the dialog, gather the selection and other information		
			boolean value = openAction.execute(overviewNode, helper);

			// A false result means the open command did not complete, so the placeholder is taken
			// back out of the folder and null is returned.
			if ( !value )
			{
				parent.removeChildren(overviewNode);
				overviewNode = null;
			}
		}
		
		return overviewNode;
		
	}
	
	/**
	 * Same steps as the overload above, but it also passes a hierarchy helper to the open command.
	 */
	public IOverviewDiagramNode execute(IDiagramFolder parent, String initialName, boolean persist, String diagramNotationName, DataDiagramNotation notation,
			DataDiagramKind kind, DataDiagramViewKind viewKind, String annotationURI, List child, boolean noDialog, boolean inferRelationship,
			IRelationshipDiagramHelper helper, IHierarchyDiagramHelper hierarchyHelper)
	{
		OpenOverviewDiagramCommand openAction = 
			getDiagramCommand(diagramNotationName, kind, notation, viewKind, annotationURI, child, noDialog, inferRelationship);
		// initialize names for uniqueness
		openAction.initializeDiagramNames(parent);	

		String diagramName = createUniqueName(openAction.existingNames, initialName);
		if (openAction.existingNames.contains(diagramName))
			diagramName += 1;

		if (TeamUtilities.okToEdit(parent))
		{		
			overviewNode = factory.makeOverviewDiagramNode(diagramName, diagramName, parent, null /*image*/);
			openAction.setPersistence(persist);					
			// show the dialog, gather the selection and other information		
			boolean value = openAction.execute(overviewNode, helper, hierarchyHelper);

			if ( !value )
			{
				parent.removeChildren(overviewNode);
				overviewNode = null;
			}
		}
		
		return overviewNode;
		
	}

	
}
