/*
 * Records a schema on one side of a mapping in two places: the root specification's inputs or
 * outputs, and the helped mapping root's matching list. Position 1 picks the inputs and any other
 * value the outputs, so the same test recurs in execute and undo. The root specification is
 * fetched once, at construction, and shared by every later call.
 */
package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.Collection;
import java.util.Collections;

/**
 * Adds a schema (a resource specification: a model file and its root) to the inputs (position 1) or
 * outputs (position 2) of the mapping root specification, and its resource object to the inputs or outputs
 * of the helped mapping root; undo takes both away again (RemoveSchemaCommand does the reverse).
 */
public class AddSchemaCommand extends AbstractMappingCommand {

	protected MSLMappingRootSpecification mappingRootSpecification;

	protected int position;

	protected MSLResourceSpecification schema;

	public AddSchemaCommand(MappingEditor editor, int position, MSLResourceSpecification schema) {
		super(editor);
		this.position = position;
		this.schema = schema;
		// When this lookup yields null, canExecute refuses the command rather than letting execute
		// fail.
		mappingRootSpecification = MSLMappingModelHelper
				.getMSLMappingRootSpecification((MSLMappingRoot) editor.getMappingRoot());
	}

	public Collection getAffectedObjects() {
		return Collections.singleton(mappingRootSpecification);
	}

	public Collection getResult() {
		return Collections.singleton(schema);
	}

	public boolean canExecute() {
		return schema != null && mappingRootSpecification != null;
	}

	public boolean canUndo() {
		return true;
	}

	public void execute() {
		// Only 1 selects the inputs; 2 or any other number goes to the outputs.
		if (position == 1) {
			mappingRootSpecification.getInputs().add(schema);
		} else {
			mappingRootSpecification.getOutputs().add(schema);
		}
		MSLMappingRoot root = (MSLMappingRoot) mappingRootSpecification.getRootHelper().getHelpedObject();
		// The helped root gets the resource object only when both exist, so a schema without a
		// resource object is recorded in the specification alone.
		if (root != null && schema.getResourceObject() != null) {
			if (position == 1) {
				root.getInputs().add(schema.getResourceObject());
			} else {
				root.getOutputs().add(schema.getResourceObject());
			}
		}
	}

	public void undo() {
		// Undo reverses execute's order, clearing the helped root's entry before the
		// specification's, with the same null checks.
		MSLMappingRoot root = (MSLMappingRoot) mappingRootSpecification.getRootHelper().getHelpedObject();
		if (root != null && schema.getResourceObject() != null) {
			if (position == 1) {
				root.getInputs().remove(schema.getResourceObject());
			} else {
				root.getOutputs().remove(schema.getResourceObject());
			}
		}
		if (position == 1) {
			mappingRootSpecification.getInputs().remove(schema);
		} else {
			mappingRootSpecification.getOutputs().remove(schema);
		}
	}

	/**
	 * Redo simply reruns execute, adding the schema to the same lists again.
	 */
	public void redo() {
		execute();
	}

	public String getLabel() {
		return MappingUIResources.MAPPING_EDITOR_COMMANDS_ADDSCHEMA;
	}

	public String getDescription() {
		return getLabel();
	}
}
