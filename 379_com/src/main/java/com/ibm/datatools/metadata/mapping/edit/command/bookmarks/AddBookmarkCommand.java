package com.ibm.datatools.metadata.mapping.edit.command.bookmarks;

import com.ibm.datatools.metadata.mapping.edit.command.AbstractMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.engine.util.BookmarkHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.util.BookmarkUtility;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.command.AbstractCommand;

/**
 * A command to add a bookmark marker for a mapping specification
 */
public class AddBookmarkCommand extends AbstractMappingCommand implements AbstractCommand.NonDirtying
{
  // the result of the command
  private Collection result = Collections.EMPTY_LIST;
  // this is the label I display for the command
  private static final String COMMAND_LABEL = MappingUIResources.MAPPING_EDITOR_COMMANDS_ADDBOOKMARK;
  // this is the marker I create when I execute the command
  private IMarker createdBookmark;
  // resource to which I am adding the marker
  private IResource resource;
  // mapping specification to which this bookmark is added
  private MSLMappingSpecification mappingSpec;
  // should point to a unique label for this bookmark
  private String bookmarkLabel;
  
  /**
   * Create the command
   * @param mappingEditor the editor this command runs in
   * @param mappingSpecification mapping specification to bookmark
   * @param markerLabel label of the bookmark
   */
  public AddBookmarkCommand(MappingEditor mappingEditor, MSLMappingSpecification mappingSpecification, String markerLabel)
  {
    super(mappingEditor);
    this.mappingSpec = mappingSpecification;
    // The target resource is resolved once here, so a later redo adds its marker to this same
    // resource.
    this.resource = BookmarkUtility.getMappingLineResource(mappingSpec);
    this.bookmarkLabel = markerLabel;
  }

  /**
   * Adding a marker does not change any model objects, which matches the NonDirtying marker
   * interface.
   */
  @Override
  public Collection getAffectedObjects()
  {
    return null;
  }

  @Override
  public Collection getResult()
  {
    return result;
  }

  @Override
  public void execute()
  {
    if (mappingSpec != null)
    {
      if (bookmarkLabel != null)
      {
        try
        {
          // create the marker
          IMarker newBookmark = resource.createMarker("com.ibm.datatools.metadata.mapping.model.mappingBookmark");
          // and set the correct attributes onto the marker
          newBookmark.setAttribute(IMarker.MESSAGE, bookmarkLabel);
          // Without a mapping id the marker is deleted right after creation, so createdBookmark
          // stays null, the result stays empty and canUndo() reports false.
          String mappingID = BookmarkUtility.getMappingID(mappingSpec);
          if (mappingID != null)
          {
            newBookmark.setAttribute("mapping-id", mappingID);
            // create the bookmark location
            String bookmarkLocation = BookmarkHelper.createBookmarkLocationString(mappingSpec, true);
            newBookmark.setAttribute("location", bookmarkLocation);
  
            this.createdBookmark = newBookmark;
            result = Collections.singleton(createdBookmark);
          }
          else
          {
            // there is no mapping id, so remove the bookmark
            newBookmark.delete();
          }
        }
        catch (CoreException e)
        {
          // A failed marker operation is only logged; the command reports no error, and the marker
          // may already exist without the mapping-id or location attributes.
          MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(), e);
        }

      } // end if (bookmarkLabel != null)
    } // end if (mappingSpec != null)
  }

  @Override
  public boolean canExecute()
  {
    // A null label is not checked here, so the command can run and do nothing.
    if (mappingSpec == null)
    {
      return false;
    }
    return true;
  }

  @Override
  public boolean canUndo()
  {
    if (createdBookmark != null)
    {
      return true;
    }
    return false;
  }

  public boolean canRedo()
  {
    // Redo is allowed whenever a mapping specification is present, even if the first run created
    // no marker.
    return canExecute();
  }

  @Override
  public void redo()
  {
    // Redo creates a fresh marker rather than restoring the deleted one, so createdBookmark and
    // the result are replaced by the new marker.
    execute();
  }

  @Override
  public void undo()
  {
    try
    {
      // Only reached after canUndo() is true, which needs createdBookmark to have been set by a
      // successful execute(); undo() itself does not check for null.
      createdBookmark.delete();
    }
    catch (CoreException e)
    {
      MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(), e);
    }    
  }
  
  @Override
  public String getLabel()
  {
    return COMMAND_LABEL;
  }

  @Override
  public String getDescription()
  {
    return COMMAND_LABEL;
  }
}
