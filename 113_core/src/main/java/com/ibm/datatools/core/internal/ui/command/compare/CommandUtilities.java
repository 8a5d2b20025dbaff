package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.ColumnSortCommand;
import com.ibm.datatools.core.internal.ui.command.MoveCommand;
import com.ibm.datatools.core.internal.ui.command.SuppressRefreshCompositeCommand;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.internal.compare.ColumnOrderCompareItem;
import com.ibm.datatools.internal.compare.SupplementCompareItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * A utility class for creating various 
 * commands for the data object compare editor 
 *
 */
public class CommandUtilities 
{		
	static final String syncCommandLabel = Messages.SynchronizationCommandFactory_SYNCHRONIZE;
	
	/**
	 * Creates a move command when there is a need to move a data object (column/attributes) in the target 
	 * selected in the compare editor to maintain the same relative position as the source
	 * 
	 * @param source The source data object to be used as a basis to move the target data object
	 * @param cloned The target data object to be moved
	 * @param monitor
	 * @param info
	 * @return A move command to move to data object if a move is needed, and null otherwise
	 */
	public static ICommand createMoveCommand(EObject source, EObject[] cloned, IProgressMonitor monitor, IAdaptable info)
	{		
		// Returns null instead of throwing when there is nothing to position against, so callers
		// must treat null as "no move needed".
		if (source == null) {
			return null;
		}

		ContainmentService service = ContainmentServiceImpl.INSTANCE;
	    	  
	    // The feature that holds the source in its container is reused on the target's container,
	    // so both must be held by the same feature.
	    EStructuralFeature feature = (EStructuralFeature) service.getContainmentFeature(source);

	    // A single-valued feature has no order, so a move only makes sense for a many-valued list.
	    if ((feature == null) || !feature.isMany()) {
	      // Get the feature of the source that contains this element.
	      return null;
	    }

	    // Get the container of the source		
	    if ((service.getContainer(source) == null)  || (service.getContainer(cloned[0]) == null)) {
	      return null;
	    }
	         
	    // Get the value of the source feature in the container
	    Object sourceFeatureValue = service.getContainer(source).eGet(feature);
	    if (sourceFeatureValue == null) {
	      return null;
	    }
	      
	    // Get the value of the target feature in the container
	    Object targetFeatureValue = service.getContainer(cloned[0]).eGet(feature);		    
	    if (targetFeatureValue == null) {
	      return null;
	    }
	      
	    // Compute the new position
	    EList sourceList = (EList) sourceFeatureValue;
	    EList targetList = (EList) targetFeatureValue;
	    // Only cloned[0] is placed; any further entries in the array are ignored by this method
	    // and by computeNewPosition.
	    int newPosition = computeNewPosition(sourceList, targetList, source, cloned);
	      
	    //Don't create the move command if a new position cannot be found
	    if(newPosition == -1)
	    {
	    	return null;
	    }
	    
	    //Verify that the new position is within the bounds of the container list
	    if (newPosition > ((EList) targetFeatureValue).size() -1) {
		        return null;
		}	
	    
	    //obtain the old position for the object and use that to create a move command
	    int oldPosition = ((EList) targetFeatureValue).indexOf(cloned[0]);	
	    
	    // If oldPosition is -1 because cloned[0] is not in the target list, it still differs from
	    // newPosition and a MoveCommand is built with that index.
	    if(newPosition != oldPosition)
	    {
	    	// Unlike createSynchronizationCommand, this method executes the move itself and
	    	// returns the already executed command.
	    	ICommand cmd = new MoveCommand("Move", service.getContainer(cloned[0]), feature, oldPosition, newPosition); //$NON-NLS-1$
		    
	    	try {
		    	cmd.execute(monitor, info);
		        return cmd;			
			} catch (ExecutionException e) {						
				// A failed move is logged; the caller gets null, the same as when no move
				// was needed.
				DMPlugin.getDefault().getLog().log(new Status(IStatus.ERROR,
						DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR, e.getMessage(), e));
				return null;
			}
	    }
	    
	    return null;
	}	
		
	/**
	 * Computes the new position of a data object so that it can be moved to preserve the relative position
	 * as listed in the source
	 * 
	 * @param sourceList A list of data objects in the source
	 * @param targetList A list of data objects in the target
	 * @param source The source data object
	 * @param cloned The target data object
	 * 
	 * @return The new position (index) of the data object and -1 if the object cannot be moved and position cannot be found
	 */
	private static int computeNewPosition(EList sourceList, EList targetList, EObject source, EObject[] cloned) 
	{
		// -1 means "no move"; every early return below hands back this value unchanged.
		int newPosition = -1;
		
		//Compute new position only if the source and target objects are contained
		//in a "columns" or "attributes" feature
		EStructuralFeature containingfeature = source.eContainingFeature();		
		
		if(containingfeature != null)				
		{
			//Return -1 if the source data object is not a named element
			if(!(source instanceof ENamedElement))
			{
				return newPosition;
			}
			
			// Only "columns" and "attributes" containers are reordered; any other feature name
			// yields -1.
			if(containingfeature.getName().equals("columns")|| containingfeature.getName().equals("attributes"))  //$NON-NLS-1$//$NON-NLS-2$
			{
				Map<String,Object> sourceNameObjectMap = new HashMap<String,Object>();
				Map<String,Object> targetNameObjectMap = new HashMap<String,Object>();
				String moveElementFailureWarning = "The data object compare editor could not copy {0}" + //$NON-NLS-1$
						" to the same relative position as listed in the source {1}. " + //$NON-NLS-1$
						"A duplicate of the {2} data object exists in the {3} {1}. " + //$NON-NLS-1$
						"You can use the Properties view to move the {0} data object to the correct position."; //$NON-NLS-1$
				
				//Iterate through the source list and generate a map of the data object names + the data object
				//If an element with duplicate name is found, then log a warning and return -1
				Iterator sourceListIterator = sourceList.iterator();
				
				while(sourceListIterator.hasNext())
				{
					// Every element of both lists is assumed to be an ENamedElement; any other
					// element makes this cast throw ClassCastException.
					ENamedElement obj = (ENamedElement) sourceListIterator.next();
					String name = obj.getName();
					
					// Names are the key that pairs source and target members, so a duplicate name
					// makes the pairing ambiguous and the method gives up with a warning.
					if(sourceNameObjectMap.containsKey(name))
					{	
						Object container = ContainmentServiceImpl.INSTANCE.getContainer(source);
						String containerName = "container"; //$NON-NLS-1$
						if(container instanceof ENamedElement)
						{
							containerName = ((ENamedElement)container).getName();
						}
						// replaceAll treats its replacement as a regex replacement string, so
						// names are quoted to keep "$" or "\" literal in the message.
						moveElementFailureWarning = moveElementFailureWarning.replaceAll("\\{0\\}", Matcher.quoteReplacement(((ENamedElement)source).getName())); //$NON-NLS-1$
						moveElementFailureWarning = moveElementFailureWarning.replaceAll("\\{1\\}", Matcher.quoteReplacement(containerName)); //$NON-NLS-1$
						moveElementFailureWarning = moveElementFailureWarning.replaceAll("\\{2\\}", Matcher.quoteReplacement(name)); //$NON-NLS-1$
						moveElementFailureWarning = moveElementFailureWarning.replaceAll("\\{3\\}", "source"); //$NON-NLS-1$ //$NON-NLS-2$
						
						logMessage(moveElementFailureWarning, IStatus.WARNING);
						return newPosition;
					}					
					sourceNameObjectMap.put(name, obj);
				}
				
				//Iterate through the target list and generate a map of the data object names + the data object
				//If an element with duplicate name is found, then log a warning and return -1
				Iterator targetListIterator = targetList.iterator();
				
				while(targetListIterator.hasNext())
				{
					ENamedElement obj = (ENamedElement) targetListIterator.next();
					String name = obj.getName();
					
					if(targetNameObjectMap.containsKey(name))
					{
						Object container = ContainmentServiceImpl.INSTANCE.getContainer(source);						
						String containerName = ""; //$NON-NLS-1$
						if(container instanceof ENamedElement)
						{
							containerName = ((ENamedElement)container).getName();
						}
						
						moveElementFailureWarning = moveElementFailureWarning.replaceAll("\\{0\\}", Matcher.quoteReplacement(((ENamedElement)source).getName())); //$NON-NLS-1$
						moveElementFailureWarning = moveElementFailureWarning.replaceAll("\\{1\\}", Matcher.quoteReplacement(containerName)); //$NON-NLS-1$
						moveElementFailureWarning = moveElementFailureWarning.replaceAll("\\{2\\}", Matcher.quoteReplacement(name)); //$NON-NLS-1$
						moveElementFailureWarning = moveElementFailureWarning.replaceAll("\\{3\\}", "target"); //$NON-NLS-1$ //$NON-NLS-2$
						
						logMessage(moveElementFailureWarning, IStatus.WARNING);
						return newPosition;
					}					
					targetNameObjectMap.put(name, obj);
				}
				
				
				//Iterate through the source map of data object names
				//For each data object name, verify that it exists in the target map of object names
				//If so, then store it in a temporary list called tempSourceCommonMembers
				//Also store the data object from the target as well
				List tempSourceCommonMembers = new ArrayList();
				List tempTargetCommonMembers = new ArrayList();				
				// HashMap key order is not list order, so these temporary lists only record which
				// members are shared; the two retainAll calls below bring back list order.
				Iterator namesIterator = sourceNameObjectMap.keySet().iterator();
								
				while(namesIterator.hasNext())
				{
					String name = (String) namesIterator.next();
					
					if(targetNameObjectMap.containsKey(name))
					{
						tempSourceCommonMembers.add(sourceNameObjectMap.get(name));
						tempTargetCommonMembers.add(targetNameObjectMap.get(name));
					}					
				}
				
				//Copy all the data objects to the list and then keep only the objects 
				//that exist in both the source and target, in their original order
				List sourceCommonMembers = new ArrayList();				
				List targetCommonMembers = new ArrayList();
				
				sourceCommonMembers.addAll(sourceList);
				targetCommonMembers.addAll(targetList);
				
				// Example: source [A,B,C,D] and target [B,X,A,C] share A, B, C, giving the ordered
				// lists [A,B,C] and [B,A,C].
				sourceCommonMembers.retainAll(tempSourceCommonMembers);
				targetCommonMembers.retainAll(tempTargetCommonMembers);
				
				//Positions of the source and target elements among the members common to both lists
				int sourceIndex = sourceCommonMembers.indexOf(source);
				int targetIndex = targetCommonMembers.indexOf(cloned[0]);
				
				//No move necessary if the relative order of the source and target elements in
				//their respective containers is the same
				if(sourceIndex == targetIndex)
				{
					return newPosition;
				}		
				
				//Compare the remaining common members one at a time; a position is only
				//computed if they appear in the same order in the source and the target
				boolean isSourceTargetOrderSame = true;
				// The moving element is taken out of both lists so that only the members that stay
				// in place are compared.
				sourceCommonMembers.remove(source);
				targetCommonMembers.remove(cloned[0]);
				int size = sourceCommonMembers.size();				
				
				// With no other shared member there is nothing to place the element relative to.
				if(size ==0)
				{
					return newPosition;
				}
				
				// Both lists now have the same size, because every shared name has exactly one
				// member on each side, so get(i) is always in range.
				for(int i =0; i< size; i++)
				{
					ENamedElement sourceMember = (ENamedElement)sourceCommonMembers.get(i);
					ENamedElement targetMember = (ENamedElement)targetCommonMembers.get(i);
					
					// A single mismatch blocks the move; the whole target order would have to
					// change, not just this one element.
					if(!sourceMember.getName().equals(targetMember.getName()))
					{
						isSourceTargetOrderSame = false;
					}
				}
				
				if(!isSourceTargetOrderSame)
				{
					return newPosition;
				}
				else
				{
					//Place the element right after the target counterpart of the common member
					//that precedes it in the source, or at the start if there is none
					if(sourceIndex == 0)
					{
						newPosition = 0;
					}
					else
					{
						// Example: source [A,B,C] with C at sourceIndex 2, target common [A,B]
						// with B at target index 3 gives newPosition 4 (3 if C currently sits
						// before B); createMoveCommand then drops it if it is past the end of the list.
						int predecessorIndex = targetList.indexOf(targetCommonMembers.get(sourceIndex - 1));
						newPosition = (targetList.indexOf(cloned[0]) < predecessorIndex) ? predecessorIndex : predecessorIndex + 1;
					}
				}
			}		
		}
		
		return newPosition;	
	}
	
	private static void logMessage(String message, int messageType)
	{
		// The severity is also passed as the status code.
		IStatus status = new Status(messageType,  
				DMPlugin.getDefault().getBundle().getSymbolicName(), 
				messageType, message, null);						
		
		//log the message to the error log
		DMPlugin.getDefault().getLog().log(status);		
	}
	/**
	 * Creates a move command when there is a need to move a data object in the target 
	 * selected in the compare editor to maintain the same position as the source
	 * 
	 * @param cmdName The label of the command
	 * @param item The compare item holding the left and right data objects
	 * @param leftToRight Flag specifying copy direction
	 * @param cloneCrossModelReference Flag for cloning cross model reference (not used in this method)
	 * 
	 * @return A move command to move to data object if a move is needed, and null otherwise
	 */
	public static ICommand createSynchronizationCommand(String cmdName, SupplementCompareItem item,  
			boolean leftToRight, boolean cloneCrossModelReference) 
	{	    
	    //determine the source and the target
		//source is the element which has the Proper position that is the 
		//target element will be moved to match the source element's position
		EObject source = null;
		EObject target = null;
		
		// The source holds the position to copy and the target is the element that gets moved; the
		// direction flag only swaps the two sides.
		if (leftToRight) {
			source = item.getLeft();
			target = item.getRight();
	    } else {
	    	source = item.getRight();
	    	target = item.getLeft();
	    }
		
		ICommand cmd = null;
	    ContainmentService service = ContainmentServiceImpl.INSTANCE;
	    
	    if (source == null) {
	    	return null;
	    }
	    	  
	    EStructuralFeature feature = (EStructuralFeature) service.getContainmentFeature(source);

	    if ((feature == null) || !feature.isMany()) {
	    	return null;
	    }

	    // Get the container of the source
	    if ((service.getContainer(source) == null) || (service.getContainer(target) == null)) {
	    	return null;
	    }
	         
	    // Get the value of the source feature in the container
	    Object sourceFeatureValue = service.getContainer(source).eGet(feature);
	    if (sourceFeatureValue == null) {
	        return null;
	    }
	      
	    // Get the value of the target feature in the container
	    Object targetFeatureValue = service.getContainer(target).eGet(feature);		    
	    if (targetFeatureValue == null) {
	    	return null;
	    }
	      
	    // Compute the new position
	    int newPosition= ((EList) sourceFeatureValue).indexOf(source);
	      
	    // If target is not in the target list, oldPosition is -1 and still differs from
	    // newPosition, so a MoveCommand is built with that index.
	    if (newPosition > ((EList) targetFeatureValue).size() - 1) {
	    	return null;
	    }
		    
	    int oldPosition = ((EList) targetFeatureValue).indexOf(target);	
	    	    
	    if(newPosition != oldPosition)
	    {
	    	// The command is returned without being executed; the caller is responsible for
	    	// running it.
	    	cmd = new MoveCommand(cmdName, service.getContainer(target), feature, oldPosition, newPosition);	    	
	    }
         
		return cmd;
	}
	
	public static ICommand createSynchronizationCommand(String cmdName, ColumnOrderCompareItem item,  
			boolean leftToRight, boolean cloneCrossModelReference) 
	{	    
	    //determine the source and the target
		//source is the element which has the Proper position that is the 
		//target element will be moved to match the source element's position
		EObject source = null;
		EObject target = null;
		
		if (leftToRight) {
			source = item.getLeft();
			target = item.getRight();
	    } else {
	    	source = item.getRight();
	    	target = item.getLeft();
	    }
		
		ICommand cmd = null;
	    
	    if (source == null) {
	    	return null;
	    }
	    	  
	    // Always reorders the Table columns feature, whatever kind of object the target is.
	    EStructuralFeature feature = SQLTablesPackage.eINSTANCE.getTable_Columns();

	    // ColumnSortCommand is given the whole source, so the target's columns are reordered in
	    // one command instead of one move per column.
	    cmd = new ColumnSortCommand(cmdName, target, feature, source);
         
		return cmd;
	}
	

	/**
	 * Creates highlight commands for the changes between 2 data object models
	 * specified by the value of the flag leftToRight
	 * 
	 * @param items List of data object changes represented in the compare editor
	 * @param leftToRight a flag specifying which data model (left/source) or (right/target)
	 * be compared to determine if highlighting the objects.
	 * @return a suppressed composite command, or null if there are no items
	 */
	public static ICommand createHighlightCmds(List<CompareItem> items, boolean leftToRight)	{
		
		ICommand composite = null;
		
		if (items != null && items.size() > 0 ) {
			// All highlight commands are joined into one composite, so they run together as a
			// single command.
			composite = new SuppressRefreshCompositeCommand(syncCommandLabel);

			for (CompareItem item : items) {
				ICommand cmd = new HighlightChangesCommand(item, leftToRight,
						syncCommandLabel);
				composite.compose(cmd);
			}

			return composite;
		}
		
		return null;
			
	}
	
	/**
	 * Each parent marked here is added to parentList, so the caller can later find the parents
	 * that this call set.
	 */
	public static void setParentsHighlightFlag(CompareItem item, List<CompareItem> parentList, boolean isLeft) {
		//highlight changes along with all its parents
		CompareItem parent = item.getParent();

		// The climb stops at the first parent already highlighted on that side, because that
		// parent's own ancestors were marked when it was set.
		while (parent != null) {

			if (isLeft) {
				if (parent.isLeftHighlight()) {
					break;
				} else {
					parent.setHighlightLeft(true);
					parentList.add(parent);
					parent = parent.getParent();
				}
			} else {
				if (parent.isRightHighlight()) {
					break;
				} else {
					parent.setHighlightRight(true);
					parentList.add(parent);
					parent = parent.getParent();
				}

			}

		}
	}


}
