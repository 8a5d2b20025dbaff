package com.ibm.datatools.naming.ui.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.naming.ui.util.ModelHelper;
import com.ibm.db.models.naming.SynonymGroup;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * A subtype of a DataToolsCompositeCommand that overrides the execution of individual commands to ensure that when synonym terms are no longer referenced by a synonym group,
 * that the synonym group is deleted.
 */
public class CleaningDataToolsCompositeCommand extends DataToolsCompositeCommand {
	
	/**
	 * The resource whose empty synonym groups are removed after execute and redo.
	 */
	private Resource resource;
	
	/**
	 * @param label the label to give the composite command.
	 * @param resource the current resource.
	 */
	public CleaningDataToolsCompositeCommand(String label, Resource resource) {
		super(label);
		this.resource = resource;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// Children run first so that cleanup sees the model after every change in this composite.
		CommandResult cr = super.doExecuteWithResult(progressMonitor, info);
		
		//clear empty synonym groups after the execute
		deleteAllEmptySynonymGroups(resource);		
		
		return cr;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// Undo only delegates; no cleanup runs here, since removing groups would fight the
		// restoring of removed terms.
		CommandResult cr = super.doUndoWithResult(progressMonitor, info);
		
		return cr;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		CommandResult cr = super.doRedoWithResult(progressMonitor, info);
		
		//clear empty synonym groups after the redo
		deleteAllEmptySynonymGroups(resource);
		
		return cr;
	}
	
	
	/**
	 * Does nothing when the resource is null. Otherwise runs as a separate command through the
	 * plugin's command manager after the composite has finished, so groups emptied by any child
	 * command are seen. Undo does not call this, so groups removed here are not put back by this
	 * composite's undo.
	 */
	private void deleteAllEmptySynonymGroups(final Resource resource){
		if (resource == null) return;
		//clear empty synonym groups
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				try{
					List synonymGroups = ModelHelper.getAllSynonymsGroups(resource);
					for (Iterator i = synonymGroups.iterator(); i.hasNext();) {
						SynonymGroup synonymGroup = (SynonymGroup) i.next();
						// A group counts as empty when its word list is null or has no entries;
						// only such groups are removed from the resource's top-level contents.
						if (synonymGroup.getWords() == null || synonymGroup.getWords() != null && synonymGroup.getWords().isEmpty()) {
							resource.getContents().remove(synonymGroup);
						}
					}
				}catch (Exception e){
					System.out.println(e.getMessage());
				}
			}});
		
	}	
}
