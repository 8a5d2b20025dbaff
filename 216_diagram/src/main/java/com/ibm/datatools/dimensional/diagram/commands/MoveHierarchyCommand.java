package com.ibm.datatools.dimensional.diagram.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.reparent.IReparentProvider;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.reparent.ReparentService;
import com.ibm.datatools.core.internal.ui.util.NamingUtilities;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.db.models.dimensional.Dimension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.MoveElementsCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;

/**
 * Move command for hierarchies since these are unique
 * Commands are unique because of the many-to-many relationship between hierarchy and levels
 * that is modeled here
 */
public class MoveHierarchyCommand extends MoveElementsCommand {
	
	// containment service
	private static final ContainmentService containment = DataToolsPlugin.getDefault().getContainmentService();
	
	// flag for cut-paste set from ctor
	private boolean isCut;

	// first reparent provider failure of the current execution, if any
	private ExecutionException reparentFailure;

	/**
	 * Ctor
	 * @param request the move request any operation that sends a move request shall be processed here
	 */
	public MoveHierarchyCommand(MoveRequest request)
	{
		// Defaults to a cut, so moved elements are also reparented.
		this(request, true);
	}

	/**
	 * @param request the move request
	 * @param isCut whether the elements are cut, in which case they get reparented
	 */
	public MoveHierarchyCommand(MoveRequest request, boolean isCut)
	{
		super(request);
		this.isCut = isCut;
	}
	
	/**
	 * clones and reparents the hierarchies into a dimension
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
	{
		
		EObject[] toMove = (EObject[]) getElementsToMove().keySet().toArray(new EObject[getElementsToMove().size()]);
		List<EObject> toMoveList = new ArrayList<EObject>();
		List<EObject> targetList = new ArrayList<EObject>();
		List<EObject> oldTargetList = new ArrayList<EObject>();
		// canExecute requires the target to adapt to a Dimension.
		Dimension targetDimension = (Dimension) Platform.getAdapterManager().getAdapter(getTargetContainer(), Dimension.class);
		int count = getElementsToMove().size();
		// skip elements that are already in the target dimension
		for (int i = 0; i < count; i++) {
			// Elements already contained by the target dimension are skipped.
			if (targetDimension != containment.getContainer(toMove[i])) {
				toMoveList.add(toMove[i]);
				targetList.add((Dimension) Platform.getAdapterManager().getAdapter(getTargetContainer(), Dimension.class));
				// The old container is recorded before cloning, because reparent needs the
				// container from before the move.
				oldTargetList.add(containment.getContainer(toMove[i]));
			}
		}
		count = toMoveList.size();
		// If every element is already in the target, nothing changes and the result is still OK.
		if (count > 0) {
			toMove = new EObject[toMoveList.size()];
			EObject[] targets = new EObject[targetList.size()];
			EObject[] oldTargets = new EObject[oldTargetList.size()]; 
	
			for (int i = 0; i < toMoveList.size(); i++) {
				toMove[i] = toMoveList.get(i);
				targets[i] = targetList.get(i);
				oldTargets[i] = oldTargetList.get(i);
			}
			// The cut flag goes to the clone call as well as gating reparent.
			CloneUtil.cloneWithElementMap(targets, toMove, new HashMap(), isCut, false);
			reparentFailure = null;
			if (isCut) {
				// Runs after cloning, using the old containers recorded earlier.
				reparent(toMove, oldTargets);
			}
			for (int i = 0; i < toMove.length; i++) {
				// Names are set after the move, so they use the new container and feature.
				NamingUtilities.setName((EObject) toMove[i], containment
						.getContainer(toMove[i]), containment
						.getContainmentFeature(toMove[i]));
			}
		}
		if (reparentFailure != null) {
			return CommandResult.newErrorCommandResult(reparentFailure);
		}
		return CommandResult.newOKCommandResult();	
	}
	
	/**
	 * Reparent move the objects from one parent to another
	 * @param sources
	 * @param oldTargets
	 */
	protected void reparent(EObject[] sources, EObject[] oldTargets) {
		ReparentService service = ReparentService.getInstance();
		for (int i = 0; i < sources.length; i++) {
			IReparentProvider provider = service
			.getReparentProvider(sources[i].eClass());
			if (provider != null) {
				try {
					// Elements with no reparent provider are skipped; a provider failure is
					// printed and recorded, and the loop goes on to the next element.
					provider.reparent(sources[i],oldTargets[i], new NullProgressMonitor(), new LinkedList());
				} catch (ExecutionException e1) {
					e1.printStackTrace();
					if (reparentFailure == null) {
						reparentFailure = e1;
					}
				}
			}
		}
	}

	/**
	 * The command can execute only if each element is being moved into another
	 * dimension that can contain it.
	 */
	public boolean canExecute()
	{
		EObject container = getTargetContainer();
		
		// A null target or a null or empty map is rejected.
		if(container != null && getElementsToMove() != null && !getElementsToMove().isEmpty()){
			if(null != Platform.getAdapterManager().getAdapter(container, Dimension.class)){
				Dimension dimension = (Dimension) Platform.getAdapterManager().getAdapter(container, Dimension.class);
				
				for (Iterator iterator = getElementsToMove().keySet().iterator(); iterator.hasNext();){
					EObject element = (EObject) iterator.next();
					EStructuralFeature feature = containment.getContainmentFeature(element);
					// Any element already in the dimension, or whose containment feature is not a
					// reference of the dimension, rejects the whole move, although execute would
					// only skip elements already in place.
					if (containment.getContainer(element).equals(dimension) || !dimension.eClass().getEAllReferences().contains(feature))
						return false;
				}				
			}
			else
				return false;
		}
		else
			return false;
		
		return true;
	}	
	
}
