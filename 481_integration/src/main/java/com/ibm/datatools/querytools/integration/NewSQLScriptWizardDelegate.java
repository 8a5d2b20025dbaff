/*
 * Workbench-window action that opens the new SQL script wizard in a dialog. init supplies the
 * window, and selectionChanged stores the latest structured selection. run passes both to
 * NewSQLScriptWizard.init, which picks a project from that selection, and then creates and opens
 * the dialog.
 */
package com.ibm.datatools.querytools.integration;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class NewSQLScriptWizardDelegate implements IWorkbenchWindowActionDelegate
{
   IWorkbenchWindow fWorkbenchWindow = null;
   /**
    * Starts as EMPTY and falls back to EMPTY for any non-structured selection, so run never passes
    * null to the wizard's init, which iterates over it.
    */
   IStructuredSelection fSelection = StructuredSelection.EMPTY;

   /**
    * Constructor
    */
   public NewSQLScriptWizardDelegate()
   {
      super();
   }

   /* (non-Javadoc)
    * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
    */
   public void dispose()
   {
   }

   /* (non-Javadoc)
    * @see org.eclipse.ui.IActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
    */
   public void init(IWorkbenchWindow window)
   {
      fWorkbenchWindow = window;
   }

   /* (non-Javadoc)
    * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
    */
   public void run(IAction action)
   {
      // Needs init to have run first, because fWorkbenchWindow stays null until then.
      Shell shell = fWorkbenchWindow.getShell();

      // Shows a busy cursor while the wizard and its pages are built, since the pages query the
      // workspace projects as they are created.
      Cursor waitCursor = new Cursor(shell.getDisplay(), SWT.CURSOR_WAIT);
      shell.setCursor(waitCursor);

      try
      {
      NewSQLScriptWizard wizard = new NewSQLScriptWizard();
      wizard.init(fWorkbenchWindow.getWorkbench(), fSelection);
      WizardDialog dialog = new WizardDialog(shell, wizard);
      dialog.create();
      dialog.open();
      }
      finally
      {
      // Done in finally so that a failure while creating or opening the dialog still restores the
      // cursor and releases the native cursor resource.
      shell.setCursor(null);
      waitCursor.dispose();
      }
   }

   /* (non-Javadoc)
    * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
    */
   public void selectionChanged(IAction action, ISelection selection)
   {
      fSelection = selection instanceof IStructuredSelection ? (IStructuredSelection) selection : StructuredSelection.EMPTY;
   }
}
