/*
 * Creates a bookmark marker on the workspace resource behind a mapping line and reports that
 * marker as the command's result. The marker carries the label as its message, the mapping's ID
 * and a location string. The resource is resolved once in the constructor, so execute, canUndo and
 * undo all work against the same resource. Undo looks the bookmark up again through
 * BookmarkUtility rather than using the stored marker. Redo runs execute again. NonDirtying marks
 * the command as one that does not dirty the model.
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

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.command.AbstractCommand.NonDirtying;

/**
 *	Adds a bookmark to a given mapping.
 */
public class AddBookmarkCommand extends AbstractMappingCommand implements NonDirtying
{
	private IResource resource;
	private MSLMappingSpecification mappingSpec;
	private String bookmarkLabel;

	/**
	 * Stays empty until execute finishes writing every attribute, so a refused or failed execute
	 * leaves getResult empty.
	 */
	private Collection result = Collections.EMPTY_LIST;
	
	private static final String COMMAND_LABEL = MappingUIResources.MAPPING_EDITOR_COMMANDS_ADDBOOKMARK;
	
	/**
	 * Set only after all attributes are written; canUndo needs it non-null.
	 */
	private IMarker createdBookmark;
	
	public AddBookmarkCommand(MappingEditor editor, MSLMappingSpecification mappingSpec, String text)
	{
		super(editor);
		this.mappingSpec = mappingSpec;
		this.resource = BookmarkUtility.getMappingLineResource(this.mappingSpec);
		this.bookmarkLabel = text;
	}

	public Collection getAffectedObjects()
	{
		return null;
	}

	public Collection getResult()
	{
		return result;
	}

	public void execute()
	{
		// canExecute checks only the mapping, so a null label makes execute a silent no-op with an
		// empty result.
		if(!(mappingSpec == null || bookmarkLabel == null))
		{
			try
			{
				// The marker exists before the mapping ID is known, so the ID check below has to
				// delete it again.
				IMarker marker = resource.createMarker("com.ibm.datatools.metadata.mapping.model.mappingBookmark");
				marker.setAttribute("message", bookmarkLabel);
				
				String mappingID = BookmarkUtility.getMappingID(mappingSpec);
				if(mappingID == null)
				{
					//there is no ID yet, don't allow the bookmark to be created since we need
					//to be able to identify the line later.
					marker.delete();
					return;
				}
				
				// Without this attribute the bookmark could not be matched back to its mapping
				// line.
				marker.setAttribute("mapping-id", mappingID);
				String location = BookmarkUtility.createBookmarkLocationString(mappingSpec, true);
				marker.setAttribute(IMarker.LOCATION, location);
				
				createdBookmark = marker;
				
				// Only reached on full success, so a marker deleted for lack of an ID never
				// appears in the result.
				result = Collections.singleton(createdBookmark);
			}
			catch (CoreException e)
			{
				MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(), e);
			}
		}
	}

	public boolean canExecute()
	{
		if(mappingSpec == null)
			return false;
		
		return true;
	}

	public boolean canUndo()
	{
		// Undo needs both a marker made by this command and a bookmark for the mapping still
		// present on the resource.
		if(	createdBookmark == null ||
				!BookmarkUtility.hasBookmark(mappingSpec, resource))
			return false;
		
		return true;
	}
	
	public boolean canRedo()
	{
		return canExecute();
	}

	public void redo()
	{
		// Creates a fresh marker rather than restoring the deleted one, and replaces
		// createdBookmark and result.
		execute();	
	}	

	public void undo() 
	{
		// Deletes whatever bookmark BookmarkUtility finds for the mapping, which canUndo has
		// confirmed exists.
		IMarker bookmark = BookmarkUtility.getBookmark(mappingSpec);
		try
		{
			bookmark.delete();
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
