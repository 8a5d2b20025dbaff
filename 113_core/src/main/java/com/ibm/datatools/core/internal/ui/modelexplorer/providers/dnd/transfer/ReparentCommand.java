package com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.transfer;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.reparent.IReparentProvider;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.reparent.ReparentService;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.osgi.service.prefs.Preferences;

/**
 * A command that moves objects to a new parent
 */
public class ReparentCommand extends DataToolsCommand {
    private static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$

	private EObject[] newTargets;	// Presumed target of a given source
	private EObject[] oldTargets; 	// Currently where the source is
	private EObject[] sources;
	private List commands;
	private String[] oldNames;
    /**
     * Constructor
     * @param label The user-friendly name 
     * @param newTargets Proposed target (new location for paste)
     * @param oldTargets Current target 
     * @param sources Objects to reparent
     * @param monitor The progress monitor
     */
    public ReparentCommand( String label, EObject[] newTargets, EObject[] oldTargets, EObject[] sources, IProgressMonitor monitor, boolean resourceCreated ) {
        super( label );
        commands = new LinkedList();
        this.newTargets = newTargets;
        this.oldTargets = oldTargets;
        this.sources = sources;
    }
    /**
     * Constructor
     * @param label The user-friendly name 
     * @param newTargets Proposed target (new location for paste)
     * @param oldTargets Current target 
     * @param sources Objects to reparent
     * @param oldNames Names to restore on undo and redo
     * @param monitor The progress monitor
     */
    public ReparentCommand( String label, EObject[] newTargets, EObject[] oldTargets, EObject[] sources, String[] oldNames, IProgressMonitor monitor, boolean resourceCreated ) {
        super( label );
        commands = new LinkedList();
        this.newTargets = newTargets;
        this.oldTargets = oldTargets;
        this.sources = sources;
        this.oldNames = oldNames;
    }
    /**
     * Perform the command.
     */
	protected CommandResult doExecuteWithResult( IProgressMonitor monitor, IAdaptable info ) throws ExecutionException {
		// Reparent
		ReparentService service = ReparentService.getInstance();
		for ( int i = 0 ; i < sources.length ; i++ ) {
			// Sources whose class has no reparent provider are left where they are.
			IReparentProvider provider = service.getReparentProvider( sources[i].eClass() );
			if ( provider != null ) {
				// Providers append the sub-commands they run to commands, and undo reverses them
				// in that order.
				provider.reparent( sources[i], oldTargets[i], monitor, commands );
			}
		}
        return CommandResult.newOKCommandResult();
	}
    /**
     * Undo the command.
     */
	@Override
	protected CommandResult doUndoWithResult( IProgressMonitor monitor, IAdaptable info ) throws ExecutionException {
		// Move back to the old targets
		sources = CloneUtil.cloneWithElementMap( oldTargets, sources, new HashMap(), true, false );
		restoreNames();
		// Undo from last to first
		for ( ListIterator iter = commands.listIterator(commands.size()) ; iter.hasPrevious() ; ) {
			ICommand command = (ICommand)iter.previous();
			command.undo( monitor, info );
		}
        return CommandResult.newOKCommandResult();
	}
	private void restoreNames() {
		if ( oldNames != null ) {
			for ( int i = 0 ; i < sources.length ; i++ ) {
				if ( sources[i] != null && sources[i] instanceof ENamedElement ) {
					ENamedElement element = (ENamedElement)sources[i];
					// The current and saved names are swapped, so the same call restores the old
					// name on undo and reapplies the new name on redo. This relies on sources
					// staying index-aligned with oldNames.
					if ( element.getName() != oldNames[i] && (element.getName() == null || !element.getName().equals(oldNames[i])) ) {
						String temp = element.getName();
						element.setName( oldNames[i] );
						oldNames[i] = temp;
					}
				}
			}
		}
	}
    /**
     * Redo the command.
     */
	@Override
	protected CommandResult doRedoWithResult( IProgressMonitor monitor, IAdaptable info ) throws ExecutionException {
		// Move to new target again
		sources = CloneUtil.cloneWithElementMap( newTargets, sources, new HashMap(), true, false );
		restoreNames();
        return CommandResult.newOKCommandResult();
	}
}
