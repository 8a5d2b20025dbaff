/*
 * Contributes a remove-instance entry to the navigator context menu, but only when the action
 * context yields exactly one selected element; a fresh action labelled from the IAManager bundle
 * is built on each menu fill.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * This class contributes a remove instance action to the context menu
 */
public class RemoveInstanceActionProvider extends CommonActionProvider
{

  private static class RemoveInstanceAction extends Action
  {

    RemoveInstanceAction()
    {
      
    }

    public void run()
    {
    }
  }

  @Override
  public void fillContextMenu(IMenuManager menu)
  {
    // With no action context there is no selection to read, so the menu is left unchanged.
    if (getContext() == null)
    {
      return;
    }
    StructuredSelection sel = (StructuredSelection) getContext().getSelection();
    if (sel == null || sel.isEmpty() || sel.size() > 1)
    {
      return; // abort if nothing or more than one object is selected
    }
    sel.getFirstElement();
    
    RemoveInstanceAction removeAction = new RemoveInstanceAction();
    removeAction.setText(IAManager.RemoveInstanceAction_removeInstanceActionLabel);

    menu.add(removeAction);
  }
}
