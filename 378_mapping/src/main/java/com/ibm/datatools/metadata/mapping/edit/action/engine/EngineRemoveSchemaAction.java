/*
 * Wraps the command of RemoveSchemaAction in a CompoundCommand that first removes the schema from
 * the MSLEngine and then runs the model removal. An editor that is not an MSLModelEditor, or that
 * has no engine, gets the base command alone.
 */
package com.ibm.datatools.metadata.mapping.edit.action.engine;

import com.ibm.datatools.metadata.mapping.edit.action.RemoveSchemaAction;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.engine.MSLEngine;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.internal.MSLModelEditor;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;

/**
 * Remove Schema in the engine's editor: the schema is also taken out of the mapping engine's models (its
 * generators), and put back there by undo.
 */
public class EngineRemoveSchemaAction extends RemoveSchemaAction {

	protected Command createRemoveSchemaCommand(MappingEditor editor, final MappableTreeViewer viewer,
			final MSLResourceSpecification schemaDescriptor) {
		Command remove = super.createRemoveSchemaCommand(editor, viewer, schemaDescriptor);
		if (!(editor instanceof MSLModelEditor) || ((MSLModelEditor) editor).getEngine() == null) {
			return remove;
		}
		final MSLEngine engine = ((MSLModelEditor) editor).getEngine();
		CompoundCommand command = new CompoundCommand(remove.getLabel());
		command.append(new AbstractCommand(remove.getLabel()) {
			// Returning true keeps this step always executable, so whether the compound can
			// execute rests on the base removal.
			protected boolean prepare() {
				return true;
			}

			public void execute() {
				engine.commandRemoveSchema(schemaDescriptor);
			}

			public void undo() {
				// The schema goes back at the position the viewer reports when undo runs.
				engine.commandAddSchema(schemaDescriptor, viewer.getPosition());
			}

			public void redo() {
				execute();
			}
		});
		// Appended second, so the engine drops the schema before the model does, and undo puts it
		// back into the model before the engine.
		command.append(remove);
		return command;
	}
}
