package com.ibm.datatools.diagram.internal.er.tools;

import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.AbstractListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERKeyListItemEditPart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.tools.ToolUtilities;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DuplicateRequest;
import org.eclipse.gmf.runtime.diagram.ui.tools.DragEditPartsTrackerEx;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Sorting;
import org.eclipse.gmf.runtime.notation.SortingStyle;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Customized DragEditPartsTracker for dragging list items in compartments. Source commands
 * are gathered in the order of the items in their compartment; for clone, a DuplicateRequest
 * is sent to the target edit part.
 */
public class ERDragCompartmentListItemEditPartsTracker extends DragEditPartsTrackerEx {

    /**
     * The constructor.
     */
    public ERDragCompartmentListItemEditPartsTracker(EditPart sourceEditPart) {
    	super(sourceEditPart);
    }
 
    /**
     * Creates and returns a command for the drag as a result of the sourceEditPart creating the 
     * request.  
     * Adds Source and Target commands composed one after the other, source first, then target.
     * Calls {@link #addSourceCommands(boolean, CompoundCommand)} and 
     *  {@link #addTargetCommand(CompoundCommand)}. The target command is not added for move.
     */
    protected Command getCommand() {
        // Source commands are added first, so on execution they run before the target command.
        CompoundCommand command = new CompoundCommand();
        // commands for the source
        addSourceCommands(isMove(), command);
        // command for the target
        if (!isMove()) {
            // we don't need command for target for move
            addTargetCommand(command);
        }
        return command;
    }
    
    /**
     * Adds the target EditPart's command. This method will be used only when dragging (Move 
     * will already be taken care of by addSourceCommand).  Gets the target editpart from the
     * from the target request.  Gets the command from the EditPart based on 
     * the request (getCommand(Request req)).  Adds the command to the compoundcommand.
     * @param command the CompoundCommand to be used 
     */
    protected void addTargetCommand(CompoundCommand command) {
    	Request request = getTargetRequest();
		EditPart target = getTargetEditPart();
    	// Add target edit part command to the command compound only if the
        // target edit part is supported
		if (supportedEditPolicyForTargetCommand(target)){
        	// With clone active the target gets its command through the DuplicateRequest in
        	// addSourceCommands, so it is not added here a second time.
        	if (!isCloneActive()) {
				Command cmd = target.getCommand(request);
				// A missing or non-executable target command is dropped, leaving the source
				// commands to stand alone.
				if (cmd != null && cmd.canExecute()) {
					command.add(cmd);
				}
			}
		} else {
			// An unsupported target makes the whole compound command unexecutable, which blocks
			// the drop.
			command.add(org.eclipse.gef.commands.UnexecutableCommand.INSTANCE);
		}//else
    }//addTargetCommand
    
    /**
     * Adds the source editpart commands for performing moves or for constraint changes. For clone
     * active; adds the target's command for a DuplicateRequest of the selection.
     * 
     * @param isMove
     *            true if the command is for move; false if it is for performing a constraint change.
     * @param command
     *            the CompoundCommand to be used 
     * @see org.eclipse.gef.editparts.GraphicalEditPart#getDragTracker(Request)
     */
    protected void addSourceCommands(boolean isMove, CompoundCommand command) {
        Request req = getTargetRequest();
        if (!isCloneActive()) {
            // The shared target request has its type changed for the source edit parts and is
            // reset to "drop" at the end, so the target always sees a drop.
            req.setType(isMove ? "move" : "drag");
			// commands for source editparts
			Iterator<EditPart> iter = reOrderOperationSet(getOperationSet()).iterator();
			while (iter.hasNext()) {
				EditPart editPart = iter.next();
				View view = (View)editPart.getParent().getModel();
				// The cast assumes the parent compartment view always has a SortingStyle; without
				// one this throws.
				SortingStyle sortingStyle = (SortingStyle)view.getStyle(NotationPackage.eINSTANCE.getSortingStyle());
				if (sortingStyle.getSorting() == Sorting.NONE_LITERAL){
					// the list compartment is in manual sort mode
					command.add(editPart.getCommand(req));
				}else {
				 // Under automatic sorting a command is added only when the natural key
				 // compartment is a sort key, and then never for key list items, whose order comes
				 // from the sort. Any other automatic sort adds no command.
				 if (sortingStyle.getSorting() == Sorting.AUTOMATIC_LITERAL && 
					 sortingStyle.getSortingKeys().containsKey(DataSortingKind.NATURAL_KEY_COMPARTMENT_LITERAL.toString())) {
				 	// if natural key compartment is sorted and the item is not a key list item,
				 	// create the command
				 	if (!(editPart instanceof ERKeyListItemEditPart)) {
				 		command.add(editPart.getCommand(req));
				 	}
				 }//if sortingStyle
				}//else if
			} //while
		} else {
			// If clone is active, only the target command is added.
			// The duplicate request gets the selection without dependants, ordered
			// as in the parent; this order is used by the target for the copy.
			List editparts = reOrderOperationSet(ToolUtilities.getSelectionWithoutDependants(getCurrentViewer()));
			DuplicateRequest copy= new DuplicateRequest();
			copy.setEditParts(editparts);
			copy.setExtendedData(req.getExtendedData());
			// use the move request to provide the offset for the duplication
			if (req instanceof ChangeBoundsRequest){
				Point loc = ((ChangeBoundsRequest)req).getMoveDelta();
				// The drag delta is in device pixels and the duplicate offset must be in logical
				// units. DPtoLP converts the point in place, so loc holds the converted value
				// afterwards.
				MapModeUtil.getMapMode(((IGraphicalEditPart)getTargetEditPart()).getFigure()).DPtoLP(loc);
				copy.setOffset(loc);
			}//if
			command.add(getTargetEditPart().getCommand(copy));
		}//else
		// Reset so later reads of the target request see a drop again.
		req.setType("drop");
    }//addSourceCommands
	
	/**
	 * Re-orders the operation set so that its edit parts are in the order of their index
	 * in their common parent.
	 * Requirement:
	 * - the items in the operation set are sibling, (have a common parent)
	 * If the operation set is null, empty, or its items are not siblings, it is returned
	 * unchanged.
	 */
	private List reOrderOperationSet(List operationSet){
		//check if the operation set needs to be reordered
		if (operationSet == null || operationSet.size() == 0){
			//no need to reorder
			return operationSet;
		}
		
		// The first element's parent is used as the reference parent for all the others.
		EditPart parent = ((EditPart)operationSet.get(0)).getParent();
		List siblings = parent.getChildren();
		Map<EditPart, Integer> indexMap = new HashMap<EditPart, Integer>();
		// get the index of each editpart in the operation set and use it as a key
		Iterator iter = operationSet.iterator();
		while (iter.hasNext()) {
			EditPart element = (EditPart) iter.next();
			// One element with a different parent returns the original list unsorted, in its
			// original order.
			if (parent != element.getParent()){
				// the requested reorder requires sibling editparts.. if one is not,
				// will not reorder the items in the operation set				
				return operationSet;
			}//if
			indexMap.put(element, Integer.valueOf(siblings.indexOf(element)));
		}//while

		IndexComparator comparator = new IndexComparator(indexMap);		
		Object[] objArray = operationSet.toArray();
		// Sorting a copied array leaves the caller's list untouched; a new list is returned. For
		// example, siblings at indexes 4, 1, 3 come out in the order 1, 3, 4.
		Arrays.sort(objArray, comparator);
		ArrayList reorderedSet = new ArrayList();
		for (int i=0; i< objArray.length; i++){
			reorderedSet.add(objArray[i]);
		}
		return reorderedSet;
	}//reorderOperationSet
	
	/**
	 * Evaluate the EditPart which will contribute to the target command.  Returns true if the target editpart
	 * is a List Compartment or a table.
	 * @param target the target editpart to be evaluated
	 * @return true if the target editpart is a List Compartment or a table
	 */
    protected boolean supportedEditPolicyForTargetCommand(EditPart target) {
    	// Only list compartments and tables can supply the target command for a drop.
    	if (target instanceof AbstractListCompartmentEditPart || target instanceof ERTableEditPart ) {
    		return true;
    	}else{    
    	    return false;
        }//else
    }//supportedEditPolicyForTargetCommand
    
    /**
     * A comparator class to be used to compare sibling editparts which will be ordered
     * 
     */
    private class IndexComparator implements Comparator{
    	// map containing < editpart, index of the editpart in a parent>
    	private Map indexMap;

    	//constructor
    	public IndexComparator(Map indexList){
    		// The map must hold an index for every object compared; a missing key throws a
    		// NullPointerException when unboxed.
    		this.indexMap = indexList;
    	}//IndexComparator
    	
		/**
		 * Compare the 2 index values of the objects.
		 * Integer values are returned
		 */
		public int compare(Object o1, Object o2) {
			// compare the value (index in parent) of these 2 keys (editparts)
			return ((Integer)indexMap.get(o1)).intValue() - ((Integer)indexMap.get(o2)).intValue();
		}//compare
    }//IndexComparator
}//ERDragCompartmentListItemEditPartsTracker
