/*
 * Builds a new mapping in the target structure and copies the discovered mapping's input paths,
 * output paths and annotations into it. The copy is then flagged as discovered. After execute,
 * discoveredMap points to the copy rather than the source, so getResult, canUndo, undo and redo
 * all act on the new mapping. Undo removes the copy from its container. Redo adds that same object
 * back and flags it again rather than copying a second time.
 */
package com.ibm.datatools.metadata.mapping.edit.command.discover;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.command.AbstractMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.command.Commands;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Adds a copy of a discovered mapping to the given container and marks it as discovered.
 */
public class DiscoverAddMappingCommand extends AbstractMappingCommand {

	/**
	 * Holds the source mapping until execute, then the created copy.
	 */
	private MSLMappingSpecification discoveredMap;
	private MSLStructure mslContainer;
	
	public DiscoverAddMappingCommand(MSLMappingSpecification discoveredMap, MSLStructure container, MappingEditor editor) 
	{
		super(editor);
		this.discoveredMap = discoveredMap;
		this.mslContainer = container;
	}	
	
	public void execute() {
		MSLMappingSpecification mappingSpec = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		// The empty mapping joins the container first; its paths are filled in afterwards.
		Commands.AddMapping(mappingSpec, mslContainer);

		for (Iterator inputItr = discoveredMap.getInputs().iterator(); inputItr.hasNext();)
		{
			MSLPath currInput = (MSLPath)inputItr.next();
			// Each path is a new MSLPath holding the same value, so two source inputs give two new
			// inputs in the same order, sharing no path objects with the source.
			MSLPath newInput = MSLFactory.eINSTANCE.createMSLPath();
			newInput.setValue(currInput.getValue());
			mappingSpec.getInputs().add(newInput);
		}

		for (Iterator outputItr = discoveredMap.getOutputs().iterator(); outputItr.hasNext();)
		{
			MSLPath currOutput = (MSLPath)outputItr.next();
			MSLPath newOutput = MSLFactory.eINSTANCE.createMSLPath();
			newOutput.setValue(currOutput.getValue());
			mappingSpec.getOutputs().add(newOutput);
		}

		// Annotations are added as the existing objects, not rebuilt as the paths are.
		mappingSpec.getAnnotations().addAll(discoveredMap.getAnnotations());

		// From here on, every other method targets the copy.
		discoveredMap = mappingSpec;
		DiscoveryHelper.markAsDiscoveredLine(mappingSpec);
	}
	
	public Collection getAffectedObjects() {
		return Collections.singleton(mslContainer);
	}

	public Collection getResult() {
		return Collections.singleton(discoveredMap);
	}
	
	public boolean canExecute() {
		if (discoveredMap != null) {
			return true;
		}
		return false;
	}

	public boolean canUndo() {
		// True only while the mapping's parent is this container; before execute this compares the
		// source mapping's parent.
		if (discoveredMap.getParent() == mslContainer)  {
			return true;
		}
		return false;
	}

	public void redo() {
		// Adds back the exact object that undo removed and marks it as discovered again.
		Commands.AddMapping(discoveredMap, mslContainer);
		DiscoveryHelper.markAsDiscoveredLine(discoveredMap);
	}

	public void undo() {
		Commands.RemoveMapping(discoveredMap);
	}

	public String getDescription() {
		return getLabel();
	}

	public String getLabel() {
		return MappingUIResources.MAPPING_EDITOR_COMMANDS_DISCOVER_ADD;
	}
}
