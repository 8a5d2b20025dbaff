package com.ibm.datatools.uom.ui.internal.actions.objectlist;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFolderUtility;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListMenuManager;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * This class is the abstract super for the "Show Table" and other related action types.  Essentially all that varies about
 * these action types is the type of FlatFolder they place in the editor and the set of menu items that they appear in.  This
 * class performs all necessary operations to place the newly constructed folder in the object list.
 *
 */
public abstract class AbstractShowSubsetAction extends Action implements ObjectListMenuManager.ObjectListMenuEnablement
{
  /**
   * Shared by every subclass; it is looked up once, when the class is first loaded.
   */
  protected final static ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

   /**
    * The selection set by setSelection; it is read by getSelectedObject, getDatabase and
    * runForCurrentSelection.
    */
   private IStructuredSelection selection;
  // The folder that gets filled with tables
  private FlatFolder folder;

    /**
     * The action is offered in the object list menu only for objects that ObjectListUtility
     * reports as PK-supported types.
     */
    public boolean shouldBeEnabled(Object object) {
        return ObjectListUtility.isPKSupportedType(object);
    }

  /**
   * @param label The text of the action.
   */
  public AbstractShowSubsetAction(String label)
  {
    // The label is also what getText() later hands to createFolder, so it becomes the folder's
    // selection label.
    super(label);  
  }
  
  /**
   * Returns the first element of the current selection. It is meaningful only after setSelection
   * has stored one.
   */
  public Object getSelectedObject()
  {
    return ObjectListUtility.getFirstSelectedObject(selection);
  }
  
  /**
   * Reads the workbench selection and shows a folder for it. Any selection that is not structured
   * is ignored, so nothing happens.
   */
  public void run()
  {
    ISelection sel = ObjectListUtility.getWorkbenchSelectionService().getSelection();
    
    if (sel instanceof IStructuredSelection)
    {
      // The selection must be remapped to the original objects before setSelection builds the
      // folder, because the folder sees only what is stored.
      sel = validateSelection(sel);
      setSelection((IStructuredSelection)sel);
      runForCurrentSelection();
    }
  }
  
  /**
   * Returns the input unchanged unless an LUW change plan is active, the first element is an
   * SQLObject and at least one element was changed by that plan. The cast assumes the structured
   * selection is a StructuredSelection.
   */
  private ISelection validateSelection(ISelection sel)
  {
    // Replace objects changed in the active change plan by their original objects
    if (sel instanceof IStructuredSelection)
    {
      StructuredSelection ssel = (StructuredSelection) sel;
      ChangePlan cp = Utility.getActiveChangePlan(false);
      if (cp instanceof LUWChangePlan)
      {
        LUWChangePlan plan = (LUWChangePlan) cp;
        Object selObj = ssel.getFirstElement();
        if (selObj instanceof SQLObject)
        {
          // Once the first element is an SQLObject, every SQLObject element is looked up in the
          // plan and other elements are kept as they are. The
          // element order is kept in the rebuilt list.
          boolean needRenew = false;
          ArrayList<Object> list = new ArrayList<Object>();
          for (Object object : ssel.toArray())
          {
            if (!(object instanceof SQLObject))
            {
              list.add(object);
              continue;
            }
            SQLObject sqlObj = (SQLObject)object;
            SQLObject sourceObj = null;
            UserChange uc = plan.getUserChange(sqlObj);
            // Get the original object of a changed object
            if (uc != null && sqlObj == uc.getAfterObject())
              sourceObj = uc.getBeforeObject();

            // If an original object is found, a new selection with it is built
            if (sourceObj != null)
            {
              list.add(sourceObj);
              needRenew = true;
            }
            else
              list.add(sqlObj);
          }
          // A new selection is built only when something was replaced, so an untouched selection
          // keeps its identity.
          if (needRenew)
            sel = new StructuredSelection(list.toArray());
        }
      }
    }
    return sel;
  }
  
  public FlatFolder getFolder()
  {
    return folder;
  }
  
  /**
   * An empty or null selection falls back to the database root of the active object list editor.
   * With no editor or no root, the previous selection and folder stay as they were.
   */
  public void setSelection(IStructuredSelection selection)
  {
    if (selection == null || selection.isEmpty())
    {
      ObjectListEditor ole = Utility.getActiveObjectListEditor();
      if (ole == null || ole.model.dbroot == null)
        return;
      selection = new StructuredSelection(ole.model.dbroot);
    }
    this.selection = selection;
  
    // A new folder is created on every call. Pseudo folders also receive the selection so they can
    // work out their contents.
    folder = createFolder(getText());
    if (folder instanceof PseudoFlatFolder)
    {
      ((PseudoFlatFolder)folder).handleSelection(this.selection);
    }
  }
  
  /**
   * Requires setSelection to have run. A subclass whose createFolder returns null makes this a
   * no-op.
   */
  public void runForCurrentSelection()
  {
    // Nothing to show without a folder and a non-empty selection
    if (folder == null || selection == null || selection.isEmpty())
      return;

    ObjectListEditor ole = Utility.getActiveObjectListEditor();
    if (ole == null)
      return;
    
    // The editor is sent a selection that holds only the new folder, not the user's objects.
    IStructuredSelection ss = new StructuredSelection(folder);
    // show the newly constructed folder in the editor
    // first test the connection
    if (folder instanceof PseudoFlatFolder)
    {
      PseudoFlatFolder pseudofolder = (PseudoFlatFolder)folder;
      // If the connection test fails, the editor is neither activated nor updated.
      if (! pseudofolder.testConnection())
        return;
      ObjectListUtility.getActiveWorkbenchPage().activate(ole);
    }
    ole.sourceSelectionChanged(ole, ss);
  }
 
  /**
   * Called from setSelection with the action text. It may return null, and then the action shows
   * nothing.
   */
  abstract protected FlatFolder createFolder(String selectionLabel);
  
  /**
   * Returns the database ancestor of the first selected element that has one. It returns null for
   * an empty selection or when no element lies under a database.
   */
  protected Database getDatabase()
  {
    if (selection == null || selection.isEmpty())
      return null;
    
    for (Iterator<Object> iter = selection.iterator(); iter.hasNext();)
    {
      Object next = iter.next();
      Database db = ObjectListUtility.getDatabaseAncestor(next);
      if (db != null)
        return db;
    }

    return null;//If we get here, no database was ever found
  }
  
  /**
   * Returns null when the selection has no database ancestor; otherwise returns the folder of the
   * given type for that database.
   */
  protected FlatFolder getFlatFolder(Class<? extends FlatFolder> folderType)
  {
    Database db = getDatabase();  
    if (db == null)
      return null;

    return FlatFolderUtility.getFlatFolder(db, folderType);
  }
  
  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
           "\ufffd Copyright IBM Corp. 2005, 2014. " + //$NON-NLS-1$
           "All Rights Reserved. US Government Users Restricted Rights - " + //$NON-NLS-1$
           "Use, duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$
           "Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }
}
