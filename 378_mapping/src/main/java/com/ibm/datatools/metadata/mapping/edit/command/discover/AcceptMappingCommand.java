/*
 * Clears the discovered flag on a mapping that discovery proposed, turning it into an accepted
 * mapping. Undo sets the flag again. All flag changes go through DiscoveryHelper; the command
 * keeps only the mapping.
 */
package com.ibm.datatools.metadata.mapping.edit.command.discover;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.command.AbstractMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;

import java.util.Collection;
import java.util.Collections;

/**
 * When a mapping is marked as "isDiscovered" = true, this command accepts it and
 * sets the "isDiscovered" = false.
 */
public class AcceptMappingCommand extends AbstractMappingCommand
{

	protected MSLMappingSpecification discoveredMap;

	public AcceptMappingCommand(MSLMappingSpecification discoveredMap, MappingEditor editor)
	{
		super(editor);
		this.discoveredMap = discoveredMap;
	}

	public Collection getAffectedObjects()
	{
		// Dereferences discoveredMap, so the command relies on the non-null mapping that
		// canExecute checks.
		return Collections.singleton(discoveredMap.eContainer());
	}

	public Collection getResult()
	{
		return Collections.singleton(discoveredMap);
	}

	public boolean canExecute()
	{
		if (discoveredMap == null)
		{
			return false;
		}
		// Only a line still marked as discovered can be accepted, so accepting the same line twice
		// is disabled.
		return DiscoveryHelper.isDiscoveredLine(discoveredMap);
	}	

	public boolean canUndo()
	{
		// Always offered, because undo only re-marks the line as discovered.
		return true;
	}
	
	public void execute()
	{
		DiscoveryHelper.acceptLine(discoveredMap);
	}

	public void redo()
	{
		execute();
	}

	public void undo()
	{
		DiscoveryHelper.markAsDiscoveredLine(discoveredMap);
	}

	public String getDescription()
	{
		return getLabel();
	}

	public String getLabel()
	{
		return MappingUIResources.MAPPING_EDITOR_COMMANDS_DISCOVER_ACCEPT;
	}
}
