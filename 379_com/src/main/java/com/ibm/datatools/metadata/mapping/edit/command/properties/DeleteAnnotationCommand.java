/*
 * Deletes one named annotation from a mapping component and puts it back on undo. Execute, and
 * redo through it, record whether the key was present and which value was removed; undo restores
 * that value only when the key existed, so undoing the deletion of an absent key leaves the
 * annotations untouched.
 */
package com.ibm.datatools.metadata.mapping.edit.command.properties;

import com.ibm.datatools.metadata.mapping.edit.command.AbstractMappingCommand;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLComponent;

import java.util.Collection;
import java.util.Collections;

/**
 * This command is used to delete an annotation of a mapping component; undo puts its value back.
 */
public class DeleteAnnotationCommand extends AbstractMappingCommand {

	private MSLComponent component;

	private String name;

	private Object oldValue;

	private boolean existed;

	public DeleteAnnotationCommand(MSLComponent mc, String name) {
		super(null);
		component = mc;
		this.name = name;
	}

	public void execute() {
		// Checked before removing, since a removed value of null cannot by itself tell an absent
		// key from a key that held null.
		existed = component.getAnnotations().containsKey(name);
		oldValue = component.getAnnotations().removeKey(name);
	}

	public Collection getAffectedObjects() {
		return Collections.singleton(component);
	}

	public Collection getResult() {
		return component.getAnnotations();
	}

	public boolean canExecute() {
		return component != null;
	}

	public boolean canUndo() {
		return component != null;
	}

	public void redo() {
		execute();
	}

	public void undo() {
		if (existed) {
			component.getAnnotations().put(name, oldValue);
		}
	}

	public String getLabel() {
		return MappingUIResources.MAPPING_EDITOR_COMMANDS_DELETEANNOTATION;
	}

	public String getDescription() {
		return getLabel();
	}
}
