/*
 * Deletes the bookmark marker attached to a mapping line, first saving its type and full attribute
 * map. Undo uses the saved type and attributes to create an equivalent marker on the same
 * resource. The resource is resolved once in the constructor. Execute must run before undo,
 * because undo depends on the values it captures. Redo runs execute again, so it deletes whichever
 * bookmark is current for the mapping at that time.
 */
package com.ibm.datatools.metadata.mapping.edit.command.bookmarks;

import com.ibm.datatools.metadata.mapping.edit.command.AbstractMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.util.BookmarkUtility;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.command.AbstractCommand.NonDirtying;

/**
 *	Remove the bookmark, if any, on the given mapping.
 */
public class RemoveBookmarkCommand extends AbstractMappingCommand implements NonDirtying
{
	private IResource resource;
	private MSLMappingSpecification mappingSpec;

	/**
	 * Empty until a successful execute, which sets it to the resource.
	 */
	private Collection result = Collections.EMPTY_LIST;
	
	private static final String COMMAND_LABEL = MappingUIResources.MAPPING_EDITOR_COMMANDS_REMOVEBOOKMARK;
	
	/**
	 * Filled by execute just before the delete; undo reads this field and
	 * removedBookmarkAttributes back.
	 */
	private String removedBookmarkType;
	private Map removedBookmarkAttributes;
	
	public RemoveBookmarkCommand(MappingEditor editor, MSLMappingSpecification mappingSpec)
	{
		super(editor);
		this.mappingSpec = mappingSpec;
		this.resource = BookmarkUtility.getMappingLineResource(this.mappingSpec);
	}

	public Collection getAffectedObjects()
	{
		// Unlike getResult, this reports the resource even before execute.
		return Collections.singleton(resource);
	}

	public Collection getResult()
	{
		return result;
	}

	public void execute()
	{
		if(mappingSpec == null)
			return;

		try
		{
			IMarker bookmark = BookmarkUtility.getBookmark(mappingSpec);
			// Type and attributes are read before the delete, because they can no longer be read
			// from a deleted marker.
			removedBookmarkType = bookmark.getType();
			removedBookmarkAttributes = bookmark.getAttributes();
			
			bookmark.delete();
			
			result = Collections.singleton(resource);
		}
		catch (CoreException e)
		{
			MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(), e);
		}
	}

	public boolean canExecute()
	{
		if(mappingSpec == null)
			return false;

		// Disables the command on mapping lines that carry no bookmark.
		IMarker bookmark = BookmarkUtility.getBookmark(mappingSpec);
		if(bookmark == null)
			return false;
		
		return true;
	}

	public boolean canUndo()
	{
		// Checks only the mapping, not that execute captured a type and attributes.
		if(mappingSpec == null)
			return false;
		
		return true;
	}
	
	public boolean canRedo()
	{
		return canExecute();
	}

	public void redo()
	{
		execute();	
	}	

	public void undo() 
	{
		//restore bookmark
		try
		{
			// Undo creates a new marker with the saved type and attributes; the deleted marker
			// object itself is not revived.
			IMarker bookmark = resource.createMarker(removedBookmarkType);
			bookmark.setAttributes(removedBookmarkAttributes);
		}
		catch (CoreException e)
		{
			MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(), e);
		}
	}

	public String getLabel()
	{
		return COMMAND_LABEL;
	}
	
	public String getDescription() 
	{
		return COMMAND_LABEL;
	}

}
