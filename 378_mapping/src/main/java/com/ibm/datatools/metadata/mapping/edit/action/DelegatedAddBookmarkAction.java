/*
 * Add-bookmark action that is enabled only in an MSLEditor, when exactly one mapping line with a
 * specification is selected and that specification has no bookmarks yet. update stores the
 * selection so that run can re-evaluate enablement right after the inherited run, reflecting any
 * bookmark change that run made.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.ui.util.BookmarkUtility;

import org.eclipse.jface.viewers.IStructuredSelection;

public class DelegatedAddBookmarkAction extends AddRemoveBookmarkAction
{
  /**
   * Holds the single eligible mapping line, or null whenever the current selection does not
   * qualify.
   */
  private MSLMapping selectedMappingLine = null;
  private IStructuredSelection currentSelection;

  public void run()
  {
    super.run();
    update(currentSelection);
  }

  public void update(IStructuredSelection selection)
  {
    super.update(selection);

    currentSelection = selection;

    boolean enableAddBookmarkAction = false;

    // Outside an MSLEditor the flag stays false, so the action is disabled.
    if (editorPart instanceof MSLEditor)
    {
      if (selection != null && selection.size() == 1)
      {
        if (!(selection.getFirstElement() instanceof MSLMapping))
        {
          selectedMappingLine = null;
          enableAddBookmarkAction = false;
        }
        else if ( ( (MSLMapping)selection.getFirstElement()).getSpecification() == null)
        {
          selectedMappingLine = null;
          enableAddBookmarkAction = false;
        }
        else if (BookmarkUtility.hasBookmarks(
            ( (MSLMapping)selection.getFirstElement()).getSpecification()))
        {
          selectedMappingLine = null;
          enableAddBookmarkAction = false;
        }
        else
        {
          selectedMappingLine = (MSLMapping) selection.getFirstElement();
          enableAddBookmarkAction = true;
        }
      }
      else
      {
        selectedMappingLine = null;
        enableAddBookmarkAction = false;
      }
    }

    setEnabled(enableAddBookmarkAction);
  }
}
