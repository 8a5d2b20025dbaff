package com.ibm.datatools.metadata.mapping.scenario.rdb.commands;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.engine.command.AddLegCommand;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.ui.internal.MSLModelEditor;

import java.util.Collection;

/**
 * This class is responsible for delegating the AddToMapping command to the engine
 * AddLegCommand instead of performing the operation by itself
 * 
 */
public class EngineAddToMappingCommand extends AddToMappingCommand
{
	AddLegCommand addLegCommand = null;

	public EngineAddToMappingCommand(MSLMapping ms, Collection inputs, Collection outputs, MappingEditor me)
	{
		super(ms, inputs, outputs, me);		
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.scenario.rdb.commands.AddToMappingCommand#redo()
	 */
	@Override
	public void redo()
	{
		// The model is changed first, then the engine leg is built from the same added paths.
		super.redo();
			
		MSLModelEditor mslEditor = (MSLModelEditor) (Object) this.getEditor();
		// side 1 is the input side, side 2 the output side
		if (_inputAdd.size() > 0)
		{
			// Only one side reaches the engine: added inputs if any, otherwise added outputs, so
			// with both sides added the outputs are not passed on.
			this.addLegCommand = new AddLegCommand(mslEditor.getEngine(), this.mslMapping, _inputAdd, 1);
		}
		else
		{
			this.addLegCommand = new AddLegCommand(mslEditor.getEngine(), this.mslMapping, _outputAdd, 2);
		}
		this.addLegCommand.redo();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.scenario.rdb.commands.AddToMappingCommand#undo()
	 */
	@Override
	public void undo()
	{
		super.undo();
		// Depends on redo having run; addLegCommand stays null otherwise.
		this.addLegCommand.undo();
	}

}
