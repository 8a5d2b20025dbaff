/*
 * Extends base mapping creation so that a non-constant mapping is also added through an
 * AddMappingCommand on the editor's mapping engine. The engine may hand back a different mapping
 * object, which then replaces createdMapping. Whether the engine command exists decides undo and
 * redo: they delegate to it when present and to the base command otherwise. Execute ends by
 * selecting the mapping's map object in the editor. The editor is cast to both MSLModelEditor and
 * MSLEditor, so it must be both.
 */
package com.ibm.datatools.metadata.mapping.edit.command.engine;

import com.ibm.datatools.metadata.mapping.edit.command.CreateMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.engine.command.AddMappingCommand;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.ui.internal.MSLModelEditor;

import java.util.Collection;

import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Creates a mapping and, unless it is a constant mapping, adds it through the editor's mapping engine.
 *
 */
public class EngineCreateMappingCommand extends CreateMappingCommand
{
	/**
	 * Stays null for a constant mapping.
	 */
	AddMappingCommand fAddCommand;
	
	public EngineCreateMappingCommand(MappingEditor editor, MSLStructure parent,
															Collection sources, Collection targets)
	{
		super(editor, parent, sources, targets);
	}

    public void execute()
    {
       // createMapping fills createdMapping, which the constant check below reads.
       createMapping();

       if (!((MSLModelEditor)getEditor()).isConstantMapping(createdMapping))
       {
	       MSLModelEditor mslEditor = (MSLModelEditor)getEditor();
	       fAddCommand = new AddMappingCommand(mslEditor.getEngine(), createdMapping, parent);
       }
       
       if (fAddCommand != null)
       {
	       fAddCommand.execute();
	       MSLMappingSpecification map = fAddCommand.getMapping();
	       // A non-null engine result replaces the locally created mapping; a null result keeps
	       // the original.
	       if (map != null)
	    	   createdMapping = map;
       }

       ((MSLEditor)getEditor()).getSelectionManager().setSelection(new StructuredSelection(createdMapping.getMapObject()));
    }
    
	/**
	 * For a constant mapping fAddCommand is null here, so undo and redo fall back to the
	 * base command.
	 */
	public void undo() 
	{
		if (fAddCommand == null)
		{
			super.undo();
			return;
		}
		// For engine-added mappings only the engine command is undone; the base undo is not
		// called.
		fAddCommand.undo();
	}
	
	public void redo() 
	{
		if (fAddCommand == null)
		{
			super.redo();
			return;
		}
		// Like undo, redo goes only through the engine command when one exists.
		fAddCommand.redo();
	}	
}
