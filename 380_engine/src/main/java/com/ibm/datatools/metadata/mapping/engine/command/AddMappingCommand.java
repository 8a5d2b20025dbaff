package com.ibm.datatools.metadata.mapping.engine.command;

import com.ibm.datatools.metadata.mapping.engine.MSLEngine;
import com.ibm.datatools.metadata.mapping.engine.MSLEngineAction;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;

import java.util.Iterator;

/**
 * A mapping placed by the mapping engine: a value mapping goes into the set mapping of its sources and targets
 * (made when there is none, with the value mappings it then holds), a set mapping gets its join condition. The
 * mapping has been added to its parent before; undo takes the engine's changes and the mapping back.
 */
public class AddMappingCommand extends EngineActionsCommand {

	private final MSLEngine engine;

	private final MSLMappingSpecification mapping;

	private final MSLStructure parent;

	public AddMappingCommand(MSLEngine engine, MSLMappingSpecification mapping, MSLStructure parent) {
		this.engine = engine;
		this.mapping = mapping;
		this.parent = parent;
	}

	public void execute() {
		record(engine.commandAddMapping(mapping, parent));
	}

	/**
	 * The mapping as the engine placed it: the given one while it is in the model, else the first mapping
	 * the engine added (a copy under a set mapping); null when there is none.
	 */
	public MSLMappingSpecification getMapping() {
		if (mapping.getParent() != null) {
			return mapping;
		}
		for (Iterator i = getActions().iterator(); i.hasNext();) {
			MSLEngineAction action = (MSLEngineAction) i.next();
			if (action.getType() == MSLEngineAction.ADD && action.getMSLComponent() instanceof MSLMappingSpecification) {
				return (MSLMappingSpecification) action.getMSLComponent();
			}
		}
		return null;
	}
}
