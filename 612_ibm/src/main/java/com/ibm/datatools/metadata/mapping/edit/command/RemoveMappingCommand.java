/*
 * Undoable command that removes a mapping specification from its parent structure and drops group
 * inputs that no remaining sibling still uses. execute records the entity part of each input path
 * of the mapping and removes it through Commands.RemoveMapping. For each recorded path, it then
 * removes the matching input from the parent specification when no remaining child's first input
 * refers to that entity. The removed inputs are kept so that undo can re-add them along with the
 * mapping; redo simply runs execute again.
 */
package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * This <code>RemoveMappingCommand</code> removes a mapping spec from its parent structure
 * and returns the MSLStructure parent as its result
 */
public class RemoveMappingCommand extends AbstractMappingCommand {
	MappingRoot mappingRoot;
		
	protected MSLMappingSpecification mapping;
	protected MSLStructure parent;
	/**
	 * When true, undo reselects the restored mapping in the editor.
	 */
	protected boolean isSelected = false;
	/**
	 * Holds the last group input removed; removedPaths holds all of them for undo.
	 */
	protected MSLPath removedPath;
	private List removedPaths = new ArrayList();
	
	/**
	 * Empty until execute runs; afterwards it holds the parent structure.
	 */
	private Collection result = java.util.Collections.EMPTY_LIST;
	
	public RemoveMappingCommand(MappingEditor mappingEditor, Mapping mapping,
			boolean isSelected) {
		this(mappingEditor, mapping);	
		this.isSelected = isSelected;
	}
	
	public RemoveMappingCommand(MappingEditor mappingEditor, Mapping mapping) {
		super (mappingEditor);
		// only MSLMappings are handled; the command works on their specification
		MSLMapping mslMapping = (MSLMapping)mapping;
		this.mapping = mslMapping.getSpecification();
	}
	
	public Collection getAffectedObjects() {
		return java.util.Collections.singleton(mapping.getParent());
	}
	
	public void execute () {
		EList inputs = mapping.getInputs();
		// Entity names are captured before removal; getEntityName with true drops the last path
		// step, e.g. /db/table/col becomes /db/table.
		List pathList = new ArrayList();
		for(int i = 0; i < inputs.size(); i++) {
			MSLPath inputMslPathToBeRemoved = (MSLPath) inputs.get(i);
			pathList.add(getEntityName(
					inputMslPathToBeRemoved, true));
		}		
		parent = Commands.RemoveMapping(mapping);
		// Cleared on each run, so the list holds only this run's removals for the next undo.
		removedPaths.clear();
		removeSourceInputPathFromMappingGroup(pathList);	
		result = java.util.Collections.singleton(parent);
				
	}
	
	//  delete the source input objects to the mapping group
	// if no other children map from them.
    private void removeSourceInputPathFromMappingGroup(List inputPathList) {
    	// Any child whose first input has a matching entity keeps the group input. Otherwise the
    	// first parent input whose untrimmed path equals the entity path is removed, but only
    	// while the parent has more than one input, so one input always remains. Example: removing
    	// the mapping from /db/t/c drops input /db/t unless another child still reads from /db/t.
    	boolean foundGroupInputMslPathInChildInputPath = false;
    	EList<MSLMappingSpecification> children = parent.getChildren();        	
    	for(int i = 0; i < inputPathList.size(); i++) {
        	foundGroupInputMslPathInChildInputPath = false;
        	String inputPathStringToBeRemoved = 
    			(String) inputPathList.get(i);
        	for(MSLMappingSpecification child : children) {        		    
        		EList inputs = child.getInputs();
        		Iterator it = inputs.iterator();
        		// only the first input of each child is compared
        		if(it.hasNext()) {
        			MSLPath inputMslPath = (MSLPath) it.next();
        			if (inputPathStringToBeRemoved.equals(getEntityName(inputMslPath, true))) {
        				foundGroupInputMslPathInChildInputPath = true;
        			}
        		}	
        	}
    		// we haven't found the mapping group inout path in children array, so lets delete it
        	if(!foundGroupInputMslPathInChildInputPath && parent instanceof MSLMappingSpecification) {
    			EList inputs = ((MSLMappingSpecification) parent).getInputs();	
    			if(inputs.size() > 1) {
        			Iterator it = inputs.iterator();
            		while(it.hasNext()) {
            			MSLPath groupInputMslPath = (MSLPath) it.next();
            			if (inputPathStringToBeRemoved.equals(getEntityName(groupInputMslPath, false))) {
            				((MSLMappingSpecification) parent).getInputs().remove(groupInputMslPath);
            				removedPath = groupInputMslPath;
            				removedPaths.add(groupInputMslPath);
            				// Stops at the first match, so of several equal group inputs only one
            				// is removed.
            				break;
            			}
            		} 			
    			}
        	}
    	} 
	}
    
	
	public String getDescription() {
		return getLabel();
	}
	public String getLabel() {
		return MappingUIResources.MAPPING_EDITOR_COMMANDS_REMOVEMAPPING;
	}
	
	public boolean canExecute() {
		return true;
	}
	
	public boolean canUndo() {
		// parent is assigned only in execute, so undo is offered only after the command has run.
		if ((mapping != null) && (parent != null)) {
			return true;
		}
		return false;
	}
	
	public void redo() {
		execute();
	}
		
	public void undo() {
		
		// The removed group inputs are restored before the mapping is added back to its parent.
		for(int i = 0; i < removedPaths.size(); i++) {
			((MSLMappingSpecification) parent).getInputs().add(removedPaths.get(i));
		}
		
		Commands.AddMapping(mapping, parent);						
		// Reselection goes through the MSLEditor selection manager, so the editor must be an
		// MSLEditor when isSelected is true.
		if (isSelected) {
			((MSLEditor)getEditor()).getSelectionManager().setSelection(new StructuredSelection(mapping.getMapObject()));
		}
	}
	
	public Collection getResult() {
		return result;
	}
	
    /**
     * removed the trailing information from the string
     * it will be the entity 
     */
    private String getEntLoc(String xpath) {
    	
    	// A null path gives an empty string; otherwise everything from the last slash on is
    	// dropped, e.g. /a/b/c gives /a/b.
    	if(xpath == null) {
    		return "";
    	}
    	int index = xpath.lastIndexOf('/');
    	String si = xpath.substring(0, index); 
    	return si;
    }
    
	/*  
	 * Get the xpath associated with the to/from point of mapping
	 */
    private String getEntityName(MSLPath mapping, boolean resolveAttribute) {
        // A path without an IXPath gives an empty location; the namespace-free form is used in all
        // comparisons.
        String location = "";
        IXPath ixPath = mapping.getXPath();
        if (ixPath != null) {
            location = ixPath.getPathWithoutNamespace();            
            if(resolveAttribute) {
            	location = getEntLoc(location);
            }          
        }
        return location; 
    }

}
