/*
 * Exports the connection profile selected in a view to an XML file. The workbench calls init with
 * the view and selectionChanged with each new selection, and run uses both: it asks for a file
 * name in a save dialog, checks whether that file already exists, and then passes the chosen
 * directory and file name to DBDescriptorManager.saveConnectionProfile. If the export throws, the
 * error is shown in an error dialog.
 */
package com.ibm.datatools.server.extensions.internal.ui.actions;

import com.ibm.datatools.dbdescriptor.util.DBDescriptorManager;
import com.ibm.icu.text.MessageFormat;

import java.io.File;
import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ExportConnectionAction implements IViewActionDelegate
{
   /**
    * Set by init; its shell is the parent of every dialog that run opens, so init must come before
    * run.
    */
   private IViewPart view = null;
   /**
    * The latest selection handed over by selectionChanged; run reads only its first element.
    */
   private ISelection selection = null;

   /*(non-Javadoc)
     * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
     */
   public void init(IViewPart view)
   {
      this.view = view;
   }

   /*(non-Javadoc)
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
   public void run(IAction action)
   {
      boolean proceed = false;
      String path = "";
      String fileName = "";
      FileDialog dialog = null;
      // Each pass opens a new dialog. The loop ends on cancel or an empty name, on a name with no
      // existing file, or when the user confirms an overwrite; answering No shows the dialog
      // again.
      while (!proceed)
      {
         dialog = new FileDialog(view.getViewSite().getShell(),SWT.SINGLE | SWT.SAVE);
         dialog.setFilterExtensions(new String[] { "*.xml", "*.*" });
         dialog.setFilterNames(new String[] {
            Messages.getString("ExportConnectionAction.ConnectionFilesFilterName"), 
            Messages.getString("ExportConnectionAction.AllFilesFilterName") });
         dialog.setText(Messages.getString("ExportConnectionAction.FileDialogTitle"));
         // open returns null on cancel, and fileName is then set to "" so the loop ends and
         // nothing is exported.
         boolean chosen = dialog.open() != null;
         path = dialog.getFilterPath();
         fileName = chosen ? dialog.getFileName() : "";
         if (!fileName.equals(""))
         {
            // fileExists checks the name with .xml added when it is missing, so choosing "prod"
            // tests for "prod.xml".
            if (fileExists(path + File.separator + fileName))
            {
               MessageBox msgBox = new MessageBox(view.getViewSite().getShell(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
               msgBox.setText(Messages.getString("ExportConnectionAction.OverwriteWarningDialogTitle"));
               msgBox.setMessage(MessageFormat.format(Messages.getString("ExportConnectionAction.OverwriteWarningDialogMessage"), new Object[] { path + File.separator + fileName }));
               int result = msgBox.open();
               if (result == SWT.YES)
               {
                  proceed = true;
               }
               else
               {
                  proceed = false;
               }
            }
            else
            {
               proceed = true;
            }
         }
         else
         {
            proceed = true;
         }
      }
      // An empty name here means the user cancelled or entered no name, so nothing is saved.
      if (!fileName.equals(""))
      {
         // Assumes the first selected element is a connection profile; the cast fails for any other
         // selection.
         IConnectionProfile profile = (IConnectionProfile)(((IStructuredSelection)selection).getFirstElement());
         // The directory and the bare file name are passed separately rather than as one joined
         // path.
         File directory = new File(path);
         HashMap options = new HashMap();
         // The "user" option is passed through to saveConnectionProfile.
         options.put("user", true);
         try
         {
            DBDescriptorManager.getSingleton().saveConnectionProfile(profile, directory, fileName,options);
         }
         catch (CoreException e)
         {
            // Export failures are printed to the stack trace and reported to the user.
            e.printStackTrace();
            ErrorDialog.openError(view.getViewSite().getShell(),
               Messages.getString("ExportConnectionAction.FileDialogTitle"), null, e.getStatus());
         }
      }
   }

   /*(non-Javadoc)
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
     */
   public void selectionChanged(IAction action, ISelection selection)
   {
      this.selection = selection;
   }
   
   /**
    * Adds ".xml" only when the path lacks it: "dir/a" checks "dir/a.xml", while "dir/a.xml" is
    * checked unchanged.
    */
   private boolean fileExists(String filePath)
   {
      File file = new File(filePath.endsWith(".xml") ? filePath : filePath + ".xml");
      return file.exists();
   }
}
