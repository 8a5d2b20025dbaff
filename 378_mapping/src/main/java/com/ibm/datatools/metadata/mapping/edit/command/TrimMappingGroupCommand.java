/*
 * Removes chosen input and output paths from a mapping specification as an undoable command.
 * Execute filters the requested paths down to MSLPath objects the specification currently holds
 * and records them in _inputAdd and _outputAdd. It then hands the removal to redo, while undo adds
 * the recorded paths back. Those recorded vectors also drive getResult and the label, so both are
 * empty before execute runs.
 */
package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

/**
 * Removes the given input and output paths from a mapping.
 */
public class TrimMappingGroupCommand extends AbstractMappingCommand {


	protected Vector inputs;

	protected Vector outputs;

	protected MSLMappingSpecification mslMapping = null;

	protected Vector _inputAdd;

	protected Vector _outputAdd;

	public TrimMappingGroupCommand(MSLMapping mapping, Collection inputs, Collection outputs, MappingEditor editor) {
		super(editor);
		// The caller's collections are copied into new vectors, so later changes to them do not
		// alter what execute trims.
		this.inputs = new Vector(inputs);
		this.outputs = new Vector(outputs);
		mslMapping = mapping.getSpecification();
	}

	public Collection getAffectedObjects() {
		return Collections.singleton(mslMapping);
	}

	public Collection getResult() {
		// A fresh list is built on each call, with removed inputs first and then outputs. It stays
		// empty before execute because both vectors are still null.
		Collection result = new ArrayList();
		if (_inputAdd != null) {
			result.addAll(_inputAdd);
		}
		if (_outputAdd != null) {
			result.addAll(_outputAdd);
		}
		return result;
	}

	public boolean canExecute() {
		// The command is executable when there is a specification and at least one requested input
		// or output. Whether those paths belong to the mapping is settled later, by execute.
		if (mslMapping != null
				&& ((inputs != null && inputs.size() > 0) || (outputs != null && outputs
						.size() > 0))) {
			return true;
		}
		return false;
	}

	public boolean canUndo() {
		return true;
	}

	public void execute() {
		_inputAdd = new Vector();
		_outputAdd = new Vector();

		Iterator i = inputs.iterator();
		while (i.hasNext()) {
			Object path = i.next();
			// Entries that are not MSLPath, or not currently in the specification, are dropped, so
			// only real members are recorded for undo.
			if (path instanceof MSLPath) {
				if (mslMapping.getInputs().contains(path)) {
					_inputAdd.add(path);
				}
			}

		}
		Iterator o = outputs.iterator();
		while (o.hasNext()) {
			Object path = o.next();
			if (path instanceof MSLPath) {
				if (mslMapping.getOutputs().contains(path)) {
					_outputAdd.add(path);
				}
			}
		}
		// If nothing matched, the model is left unchanged and both vectors stay empty, so undo and
		// redo do nothing.
		if ((_inputAdd.size() == 0) && (_outputAdd.size() == 0))
			return;

		redo();
	}

	public String getLabel() {
		String key = null;

		// Output keys override input keys, so trimming one input and two outputs gives
		// REMOVETARGETS. With neither, the label is an empty string.
		if (_inputAdd != null && _inputAdd.size() > 0) {
			if (_inputAdd.size() == 1) {
				key = MappingUIResources.MAPPING_EDITOR_COMMANDS_REMOVESOURCE;
			} 
			else {
				key = MappingUIResources.MAPPING_EDITOR_COMMANDS_REMOVESOURCES;
			}
		}

		if (_outputAdd != null && _outputAdd.size() > 0) {
			if (_outputAdd.size() == 1) {
				key = MappingUIResources.MAPPING_EDITOR_COMMANDS_REMOVETARGET;
			}
			else {
				key = MappingUIResources.MAPPING_EDITOR_COMMANDS_REMOVETARGETS;
			}
		}

		return key == null ? "" : key; //$NON-NLS-1$
	}

	public String getDescription() {
		return getLabel();
	}

	/**
	 * Only the recorded paths are removed. Execute must run first, because the vectors are null
	 * until then.
	 */
	public void redo() {
		Iterator i = _inputAdd.iterator();
		while(i.hasNext()) {
			MSLPath mslPath = (MSLPath)i.next();
			mslMapping.getInputs().remove(mslPath);
		}
		Iterator o = _outputAdd.iterator();
		while(o.hasNext()) {
			MSLPath mslPath = (MSLPath)o.next();
			mslMapping.getOutputs().remove(mslPath);
		}
	}

	/**
	 * add appends each path to the end of its list, so a restored path may not return to its
	 * earlier position.
	 */
	public void undo() {
		Iterator i = _inputAdd.iterator();
		while(i.hasNext()) {
			MSLPath mslPath = (MSLPath)i.next();
			mslMapping.getInputs().add(mslPath);
		}
		Iterator o = _outputAdd.iterator();
		while(o.hasNext()) {
			MSLPath mslPath = (MSLPath)o.next();
			mslMapping.getOutputs().add(mslPath);
		}
	}
}
