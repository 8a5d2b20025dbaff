/*
 * View action that opens the selected SQL script file in the SQL editor and records that editor as
 * the file's default. selectionChanged remembers the first element of the latest structured
 * selection. run resolves that element to a file and builds an editor input through
 * SQLScriptUtils, and it acts only when an input is produced. The utilities come from
 * SQLScriptUtils.getInstance and can be swapped through setScriptUtils.
 */
package com.ibm.datatools.querytools.integration;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class OpenSQLScriptAction implements IViewActionDelegate
{
   /**
    * Null until a structured selection arrives. run passes it unchanged to getFileResource.
    */
   private Object         fSelectedObject;
   private SQLScriptUtils fScriptUtils;

   public OpenSQLScriptAction()
   {
      super();

      setScriptUtils(SQLScriptUtils.getInstance());
   }

   /* (non-Javadoc)
    * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
    */
   public void init(IViewPart view)
   {
   }

   /* (non-Javadoc)
    * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
    */
   public void run(IAction action)
   {
      IEditorInput editorInput = null;

      SQLScriptUtils scriptUtils = getScriptUtils();

      // Determine the current SQL editor assigned to the SQL script file resource
      String actionID = action.getId();
      // As written, getEditorID ignores the action ID and returns the utilities' SQL editor ID.
      // Because the method is protected, a subclass can override it to map action IDs to other
      // editors.
      String editorID = getEditorID(actionID);
      Object selectedObject = getSelectedObject();
      IFile fileResource = scriptUtils.getFileResource(selectedObject);
      editorInput = scriptUtils.getEditorInput(editorID, fileResource);
      // With no editor input, the editor is not opened and the file's default editor is left
      // unchanged.
      if (editorInput != null)
      {
         scriptUtils.openEditor(editorInput, editorID);
         // The default is recorded only after the editor has been opened with the same ID.
         scriptUtils.setDefaultEditorForFileResource(editorID, fileResource);
      }
   }

   /* (non-Javadoc)
    * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
    */
   public void selectionChanged(IAction action, ISelection selection)
   {
      IStructuredSelection structuredSelection = null;

      // A non-structured selection leaves fSelectedObject unchanged, so run acts on the previous
      // element. An empty structured selection sets it to null, because getFirstElement returns
      // null when the selection has no elements.
      if (selection instanceof IStructuredSelection)
      {
         structuredSelection = (IStructuredSelection) selection;
         fSelectedObject = structuredSelection.getFirstElement();
      }
   }

   protected String getEditorID(String actionID)
   {
      // Returns the same editor ID for every action ID.
      String editorID = getScriptUtils().getSQLEditorID();

      return editorID;
   }

   protected SQLScriptUtils getScriptUtils()
   {
      return fScriptUtils;
   }

   protected Object getSelectedObject()
   {
      return fSelectedObject;
   }

   protected void setScriptUtils(SQLScriptUtils scriptUtils)
   {
      fScriptUtils = scriptUtils;
   }
}
