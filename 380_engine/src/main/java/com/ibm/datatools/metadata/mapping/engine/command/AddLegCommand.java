package com.ibm.datatools.metadata.mapping.engine.command;

import com.ibm.datatools.metadata.mapping.engine.MSLEngine;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;

import java.util.Collection;

/**
 * Sources (side 1) or targets (side 2) added to a mapping, taken into account by the mapping engine: the
 * generators of its set mapping and the join condition of the new legs. Redo makes the engine's change (the
 * first time by asking the engine), undo takes it back.
 */
public class AddLegCommand extends EngineActionsCommand {

	private final MSLEngine engine;

	private final MSLMappingSpecification mapping;

	private final Collection paths;

	private final int side;

	private boolean done;

	public AddLegCommand(MSLEngine engine, MSLMappingSpecification mapping, Collection paths, int side) {
		this.engine = engine;
		this.mapping = mapping;
		this.paths = paths;
		this.side = side;
	}

	public void execute() {
		record(engine.commandAddToMapping(mapping, paths, side));
		done = true;
	}

	public void redo() {
		if (!done) {
			execute();
		} else {
			super.redo();
		}
	}
}
