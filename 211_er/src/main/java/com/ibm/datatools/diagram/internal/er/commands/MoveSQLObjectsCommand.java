/*
 * Moves SQL objects to a new container by cloning them there, not by moving the existing objects.
 * canExecute rejects the move when there is no target or nothing to move. It also rejects the move
 * if any element already sits in the target or uses a containment feature that the target's class
 * lacks. On execute, elements already in the target are left out. The rest are cloned into the
 * target, and in cut mode the originals are handed to reparent providers. Each clone is then named
 * and announced with a create event.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.reparent.IReparentProvider;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.reparent.ReparentService;
import com.ibm.datatools.core.internal.ui.util.NamingUtilities;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardSupportUtil;
import org.eclipse.gmf.runtime.emf.type.core.commands.MoveElementsCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;

public class MoveSQLObjectsCommand extends MoveElementsCommand {
	private static final ContainmentService containment
		= DataToolsPlugin.getDefault().getContainmentService();
	
	private boolean isCut;
	
	public MoveSQLObjectsCommand(MoveRequest moveRequest) {
		// With only a request, the command runs in cut mode.
		this(moveRequest, true);
	}
	
	public MoveSQLObjectsCommand(MoveRequest moveRequest, boolean isCut)	{
		super(moveRequest);
		this.isCut = isCut;
	}
	
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		EObject[] toMove = (EObject[])getElementsToMove().keySet().
				toArray(new EObject[getElementsToMove().size()]);
		List<EObject> toMoveList = new ArrayList<EObject>();
		List<EObject> targetList = new ArrayList<EObject>();
		List<EObject> oldTargetList = new ArrayList<EObject>();
		// The containers are compared by identity here, while canExecute uses equals. Each kept
		// element adds one entry to all three lists at the same index.
		for (int i = 0; i < getElementsToMove().size(); i++) {
			if ((getTargetContainer() != containment.getContainer(toMove[i]))) {
				toMoveList.add(toMove[i]);
				targetList.add(getTargetContainer());
				oldTargetList.add(containment.getContainer(toMove[i]));
			}
		}
		// The lists are turned into arrays whose slot i refers to the same element. If nothing is
		// left to move, the command returns OK without changing anything.
		if (toMoveList.size() > 0) {
			toMove = new EObject[toMoveList.size()];
			EObject[] targets = new EObject[targetList.size()];
			EObject[] oldTargets = new EObject[oldTargetList.size()];
			for (int i=0; i < toMoveList.size(); i++) {
				toMove[i] = toMoveList.get(i);
				targets[i] = targetList.get(i);
				oldTargets[i] = oldTargetList.get(i);
			}
			// isCut is passed to the clone so that the copy matches cut or copy mode.
			EObject[] newObjects = CloneUtil.cloneWithElementMap(targets, toMove, new HashMap<EObject, EObject>(), isCut,false);
			if (isCut) {
				// The originals' old containers go to reparent in the same order as the sources.
				reparent(toMove, oldTargets);
			}
			for (int i = 0; i < newObjects.length; i++) {
		        // Each clone is named against its new container and containment feature before the
		        // create event is sent.
		        NamingUtilities.setName(newObjects[i], containment.getContainer(newObjects[i]), containment.getContainmentFeature(newObjects[i]));
		        ClipboardSupportUtil.sendCreateEvent(newObjects[i]);
			}
		}
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Only elements whose EClass has a reparent provider are handled; the others are skipped. A
	 * failing provider has its stack trace printed, and the loop goes on with the next element.
	 */
	protected void reparent(EObject[] sources, EObject[] oldTargets) {
		ReparentService reparentService = ReparentService.getInstance();
		for (int i = 0; i < sources.length; i++) {
			IReparentProvider provider = reparentService.getReparentProvider(sources[i].eClass());
			if (provider != null) {
				try {
					provider.reparent(sources[i], oldTargets[i], new NullProgressMonitor(),  new LinkedList<IAdaptable>());
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public boolean canExecute() {
		EObject newContainer = getTargetContainer();
		if (newContainer == null || getElementsToMove() == null || getElementsToMove().isEmpty()) {
			return false;
		} else {
			Iterator i = getElementsToMove().keySet().iterator();
			while (i.hasNext()) {
				EObject eObject = (EObject) i.next();
				
				EStructuralFeature containmentFeature = containment
						.getContainmentFeature(eObject);
				EObject oldContainer = containment.getContainer(eObject);
				// The check stops at the first element that is already in the target, or whose
				// containment feature is not among the target class's references.
				if (oldContainer.equals(getTargetContainer()) || !getTargetContainer().eClass().getEAllReferences().contains(containmentFeature)) {
					return false;
				}
			}
			return true;
		}
		
	}
}
