/*
 * Sets one named annotation on a mapping component as an undoable command: execute records the
 * annotation's prior state before writing the new value, and undo uses that record to put the old
 * value back or remove the key.
 */
package com.ibm.datatools.metadata.mapping.edit.command.properties;

import com.ibm.datatools.metadata.mapping.edit.command.AbstractMappingCommand;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLComponent;

import java.util.Collection;
import java.util.Collections;

/**
 * This command is used to add or modify an annotation of a mapping component.
 */
public class AddModifyAnnotationCommand extends AbstractMappingCommand {
	private MSLComponent component;
	private String name;
	private String value; 
	private String oldValue;
	/**
	 * Separate from oldValue because get returns null both for an absent key and for a key stored
	 * with a null value.
	 */
	private boolean hadOldValue;
	
	public AddModifyAnnotationCommand(MSLComponent mc,String name,String value) {
		super(null);
		component = mc;
		this.name = name;
		this.value = value;
	}
	public void execute() {
		// Both reads must come before the put, or they would see the new value.
		hadOldValue = component.getAnnotations().containsKey(name);
		oldValue = (String) component.getAnnotations().get(name);
		component.getAnnotations().put(name, value);
	}
	public Collection getAffectedObjects() {
		return Collections.singleton(component);		
	}
	public Collection getResult() {
		return component.getAnnotations();
	}
	public boolean canExecute() {
		return true;
	}
	public boolean canUndo() {
		if(component!=null) return true;
		return false;
	}
	/**
	 * Calling execute again re-records whatever state undo left, so a later undo still restores
	 * correctly.
	 */
	public void redo() {
		execute();		
	}
	public void undo() {
		if (hadOldValue) {
			component.getAnnotations().put(name, oldValue);
		} else {
			// The name was absent before execute, so it is removed rather than stored with a null
			// value.
			component.getAnnotations().removeKey(name);
		}
	}

	public String getLabel() {
		return MappingUIResources.MAPPING_EDITOR_COMMANDS_ADDANNOTATION;
	}
	
	public String getDescription() {
		return getLabel();
	}	

}
