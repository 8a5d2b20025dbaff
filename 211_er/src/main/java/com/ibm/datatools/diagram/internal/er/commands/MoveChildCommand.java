/*
 * Reorders one child inside the owner's list-valued feature, and so only works where that feature
 * holds an EList. execute looks up the positions of the moved object and the target object, works
 * out the destination index, and runs a MoveCommand through the plugin's command manager. undo
 * runs a second MoveCommand with the two saved indices swapped, so execute must run first.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.MoveCommand;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.commands.Command;

/**
 * Moves a child from one location to another within the same
 * list of its owner, instead of removing it and adding it again.
 */
public class MoveChildCommand extends Command {
	private EObject owner;
	private EStructuralFeature feature;
	private EObject movedObject;
	private EObject toObject;
	private int oldIndex;
	private int newIndex;
	private boolean isLast;

	public MoveChildCommand(String label, EObject owner, 
			EStructuralFeature feature, EObject movedObject, EObject to, boolean isLast) {
		super(label);
		this.owner = owner;
		this.feature = feature;
		this.movedObject = movedObject;
		this.toObject = to;
		this.isLast = isLast;
	}
	
	public void execute(){
		EList list = (EList) owner.eGet(feature);
		oldIndex = list.indexOf(movedObject);
		newIndex = list.indexOf(toObject);
		
		if (oldIndex == newIndex){
			return;
		}
		
		// Outside the last-position case, a target after the moved object lowers the index by one.
		// For example, old 0 and target 2 give new 1.
		if(!isLast){
		    newIndex = (oldIndex <= newIndex) ? (newIndex - 1) : newIndex;
		}else{
			// In the last-position case, toObject's position is ignored and the child goes to the
			// final index.
			newIndex = list.size() - 1;
		}
		
		MoveCommand moveCommand = new MoveCommand(getLabel(), 
				owner, feature, oldIndex, newIndex);
		DataToolsPlugin.getDefault().getCommandManager().execute(moveCommand);
		
		
	}
	
	public void undo(){
		MoveCommand moveCmd = new MoveCommand(getLabel(),
	             owner, feature, newIndex,
	                 oldIndex);
		
		DataToolsPlugin.getDefault().getCommandManager().execute(moveCmd);
	}
	
	
}
