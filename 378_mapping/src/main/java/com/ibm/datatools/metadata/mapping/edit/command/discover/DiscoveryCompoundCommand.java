package com.ibm.datatools.metadata.mapping.edit.command.discover;

import com.ibm.datatools.metadata.mapping.edit.command.CancellableMappingCompoundCommand;
import com.ibm.datatools.metadata.mapping.edit.command.RemoveMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.command.bookmarks.RemoveBookmarkCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The acceptance or rejection of several discovered mapping lines as one step; with progress messages, it
 * runs under a progress dialog that can cancel it. A discovery run adds its discovered lines to the mapping
 * (under the container it was made for) and removes the lines it replaces, with their bookmarks, in one step.
 */
public class DiscoveryCompoundCommand extends CancellableMappingCompoundCommand {

	/** The structure the discovered lines are added to (addMapping). */
	protected MSLStructure container;

	public DiscoveryCompoundCommand(String label, String description, MappingEditor editor) {
		super(editor);
		setLabel(label);
		setDescription(description);
	}

	public DiscoveryCompoundCommand(String label, String description, MappingEditor editor,
			String executeProgressMessage, String undoProgressMessage) {
		super(editor, executeProgressMessage, undoProgressMessage);
		setLabel(label);
		setDescription(description);
	}

	/**
	 * A discovery run's step: the discovered lines go under container; the progress of the run (monitor, its
	 * units for this step) goes on while the step executes.
	 */
	public DiscoveryCompoundCommand(String label, MSLStructure container, MappingEditor editor,
			String executeProgressMessage, String undoProgressMessage, IProgressMonitor monitor, int totalProgressUnits) {
		super(editor, executeProgressMessage, undoProgressMessage, monitor, totalProgressUnits);
		setLabel(label);
		this.container = container;
	}

	/** Adds the discovered line to the container (as a discovered line, to be accepted or rejected). */
	public void addMapping(MSLMappingSpecification discoveredMap) {
		append(new DiscoverAddMappingCommand(discoveredMap, container, editor));
	}

	/** Removes the line (one that the discovery replaces). */
	public void removeMapping(MappingEditor mappingEditor, MSLMappingSpecification line) {
		append(new RemoveMappingCommand(mappingEditor, line.getMapObject()));
	}

	/** Removes the bookmark of the line. */
	public void removeBookmarks(MappingEditor mappingEditor, MSLMappingSpecification line) {
		append(new RemoveBookmarkCommand(mappingEditor, line));
	}
}
