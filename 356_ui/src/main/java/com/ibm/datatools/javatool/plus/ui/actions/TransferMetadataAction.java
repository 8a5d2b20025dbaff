/*
 * Runs the export-metadata command on projects chosen in the workbench. The workbench hands the
 * current selection and the active part to this delegate, and run reads both. It turns the
 * selection into project names and asks the user for a destination through TransferMetadataDialog.
 * It then passes the names and application properties to a TransferMetadataHandler picked for
 * either a connection or a file path. While the transfer runs, a button-less progress message is
 * shown; any exception closes it, shows the innermost cause's message to the user and writes the
 * error to the plugin log.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.transferMetadata.MetadataProperties;
import com.ibm.datatools.javatool.plus.ui.transferMetadata.TransferMetadataDialog;
import com.ibm.datatools.javatool.plus.ui.transferMetadata.TransferMetadataHandler;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class TransferMetadataAction extends Action implements IObjectActionDelegate
{
  public static final String EXPORT_METADATA_OPTION = "EXPORT_METADATA_OPTION"; 
  /**
   * Last selection reported through selectionChanged; getSelectedProjects reads it when run
   * starts.
   */
  private ISelection selection;

  /**
   * Its site's shell is the parent of the error message shown when run fails.
   */
  private IWorkbenchPart targetPart;

  public TransferMetadataAction()
  {
    super("Export Metadata");
  }
  
  /**
   * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
   */
  public void setActivePart(IAction arg0, IWorkbenchPart targetPart)
  {
    this.targetPart = targetPart;
  }

  /**
   * @see IActionDelegate#run(IAction)
   */
  public void run(IAction action)
  {
    MessageDialog messageDialog = null;
    try
    {
      // Names are taken before the dialog opens, so the transfer uses the selection current when
      // the action started.
      String[] projects = getSelectedProjects();
      
      TransferMetadataDialog dialog = new TransferMetadataDialog(Display.getCurrent().getActiveShell());
      dialog.create();
      int rc = dialog.open();
      TransferMetadataHandler handler = null;
      if (rc == Window.OK)
      {
        // The empty button array and setBlockOnOpen(false) make this a non-modal progress notice
        // that the code itself must close, either after the transfer or in the catch block.
        messageDialog = new MessageDialog(Display.getCurrent().getActiveShell(), 
            PlusResourceLoader.Transfer_Metadata_Dialog_Title, 
            null, PlusResourceLoader.Transfer_Metadata_In_Progress, MessageDialog.INFORMATION, new String[] { }, 0);
        messageDialog.setBlockOnOpen(false);
        messageDialog.open();
        if (dialog.isTransferToConnection())
        {
          handler = TransferMetadataHandler.getHandler(dialog.getConnection());
        }
        else
        {
          handler = TransferMetadataHandler.getHandler(dialog.getFilePath());          
        }
        // If no handler is returned, nothing is transferred and the progress notice simply closes.
        if (handler != null)
        {
          MetadataProperties props = new MetadataProperties();
          // The schema goes to the handler directly, while the application name and version travel
          // in the properties passed to transfer.
          handler.setSchema(dialog.getSchemaName());
          props.put("ApplicationName", dialog.getApplicationName());
          props.put("ApplicationVersion", dialog.getApplicationVersion());
          handler.transfer(projects, props);
        }
        messageDialog.close();
      }
    } 
    catch (Exception e)
    {
      // The progress notice may not exist yet when the failure happened before the user confirmed
      // the dialog.
      if (messageDialog != null)
      {
        messageDialog.close();
      }
      Utils.displayErrorMsg(targetPart.getSite().getShell(),
          NLS.bind(PlusResourceLoader.Transfer_Metadata_Failed, new String[] {TransferMetadataAction.getRootCause(e)}));
      PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..TransferMetdataAction():run()",e);
    }
  }

  /**
   * Returns project names in selection order, or an empty array when the selection is neither
   * structured nor a Java project.
   */
  String[] getSelectedProjects()
  {
    ArrayList<String> projects = new ArrayList<String>();
    if (selection instanceof IStructuredSelection)
    {  
      // Java project elements are used through their project; every other element is cast to IProject.
      // Any other element type throws ClassCastException, which run reports as a failed transfer.
      for (Iterator iter = ((IStructuredSelection)selection).iterator(); iter.hasNext();)
      {
        Object element = iter.next();
        if (element instanceof IJavaProject)
        {
          projects.add(((IJavaProject) element).getProject().getName());
          continue;
        }
        IProject project = ((IProject)element);
        projects.add(project.getProject().getName());
      }
    }
    else if (selection instanceof IJavaProject) 
    {
      projects.add(((IJavaProject) selection).getProject().getName());
    }
    return projects.toArray(new String[projects.size()]);
  }
  /**
   * @see IActionDelegate#selectionChanged(IAction, ISelection)
   */
  public void selectionChanged(IAction action, ISelection selection)
  {
    this.selection = selection;
  }
  
  /**
   * Follows getCause to the innermost throwable, so a wrapper around a wrapper around an SQL error
   * yields the SQL error's message. The result is "" when that message is null.
   */
  private static String getRootCause(Exception e)
  {
    Throwable t = e;
    while (t.getCause() != null)
    {
      t = t.getCause();
    }

    return t != null && t.getMessage() != null ? t.getMessage() : ""; //$NON-NLS-1$
  }
}
