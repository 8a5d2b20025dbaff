package com.ibm.datatools.dimensional.diagram.commands;

import com.ibm.datatools.core.internal.ui.util.TeamUtilities;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Command to create and open an overview diagram
 */
public class AddOverviewDiagramCommand 
{	
	/* factory to create virtual nodes */
	protected static final IVirtualNodeFactory factory = IServiceManager.INSTANCE.getVirtualNodeFactory();
	
	/* the overview node being created */
	protected IOverviewDiagramNode overviewNode = null;
	
	/* command used to create diagram */
	protected IDiagramCreationCommand command;
	
	/* the editor id */
	protected String editorID;
		
	/**
	 * Constructor
	 * @param id - editor id
	 * @param cmd - command to use to create diagram
	 */
	public AddOverviewDiagramCommand(String id, IDiagramCreationCommand cmd)
	{
		this.editorID = id;
		this.command = cmd;
	}
	
	/*
	 * This works by looping through all the existing diagram names, and marking
	 * off extension specific sequence numbers that have been used.
	 */
	protected String createUniqueName(Collection existed, String stem)
	{
		// Example: stem "Diagram" with existing names "Diagram", "Diagram1", "Diagram2" in that
		// order. The bare "Diagram" has an empty suffix, does not parse and shrinks arraysize to
		// 2. Slots 1 and 2 are then marked, so the result is "Diagram3". With an empty collection,
		// arraysize is 0 and the stem comes back as is.
		int stemlen = stem.length();
		int arraysize = existed.size();
		boolean[] occupied = new boolean[arraysize];
		
		// testing each name
		Iterator i = existed.iterator();
		while (i.hasNext()){
			String nm = (String) i.next();
			
			// don't count the ones that start with different stem
			if (!nm.startsWith(stem)){
				arraysize--;
				continue;
			}
			
			// name does start with stem, get sequence pattern if any
			String suffix = nm.substring(stemlen);
			try {
				int index = Integer.parseInt(suffix);
			
				// only index components between 1 and array size is used
				if (index <= 0 || index > arraysize){
					arraysize--;
					continue;
				}
				
				// mark the one used
				occupied[index - 1] = true;
			} catch (NumberFormatException e) {
				arraysize--;
			}
		}
		
		// count the leading sequence numbers that are already used
		int sequence;
		for (sequence = 0; sequence < arraysize; sequence++){
			if (!occupied[sequence]){
				break;
			}
		}		
		// determine what the unique name is
		if (sequence == 0){
			return stem;
		}
		else {
			return stem + (sequence+1);
		}
	}
	
	/**
	 * Creates the command that opens the overview diagram
	 */
	protected OpenOverviewDiagramCommand getDiagramCommand(String title, DataDiagramKind kind, DataDiagramNotation notation, DataDiagramViewKind viewtype, String ddURI, List objstoadd, boolean nodialog, boolean infer)
	{
		OpenOverviewDiagramCommand dcmd = new OpenOverviewDiagramCommand(editorID, title, kind, notation, viewtype, command, ddURI, objstoadd, nodialog, infer);
		
		return dcmd;

	}
	
	/**
	 * Executes the command to create and open an overview diagram
	 * @param parent - parent folder
	 * @param title - initial diagram name
	 * @param persist - whether changes to diagram need to be saved
	 * @param notationName - diagram notation name
	 * @param ddURI - uri to diagram data used for creation
	 * @param objstoadd - objects from db that will be added immediately
	 * @param nodialog - whether to skip the dialog
	 * @return the created overview node
	 */
	public IOverviewDiagramNode execute(IDiagramFolder parent, String title, boolean persist, String notationName, DataDiagramNotation notation, DataDiagramKind kind, DataDiagramViewKind viewtype, String ddURI, List objstoadd, boolean nodialog, boolean infer, IRelationshipDiagramHelper diagramHelper)
	{
		// do diagram create action
		OpenOverviewDiagramCommand dmcmd = getDiagramCommand(notationName, kind, notation, viewtype, ddURI, objstoadd, nodialog, infer);
		// This must run before existingNames is read below, since it fills that collection from
		// the parent folder.
		dmcmd.initializeDiagramNames(parent);

		// make the diagram name unique if it's too close
		title = createUniqueName(dmcmd.existingNames, title);
		// createUniqueName can return the bare stem when it is already used. For example, existing
		// {"Diagram"} gives "Diagram", which this step turns into "Diagram1".
		if (dmcmd.existingNames.contains(title)){
			title += "1";
		}

		// if parent is ok to edit
		if (TeamUtilities.okToEdit(parent)){
			// create the virtual node
			overviewNode = factory.makeOverviewDiagramNode(title, title, parent, null);
			
			// setting persistence
			dmcmd.setPersistence(persist);
			
			// execute the creation
			boolean notcancelled = dmcmd.execute(overviewNode, diagramHelper);
			// don't add node to the parent if creation is cancelled
			if (!notcancelled){
				parent.removeChildren(overviewNode);
				overviewNode = null;
			}
		}
		
		return overviewNode;
	}
}
