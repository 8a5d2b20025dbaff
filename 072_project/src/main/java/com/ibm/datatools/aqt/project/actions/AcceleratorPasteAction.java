/*
 * Pastes clipboard content into an accelerator project by trying three ways in turn: file-system
 * paths ending in sql, then directories holding mart or mart_diagram entries, then the inherited
 * resource paste. The first two read the FileTransfer path list, map each path to a workspace
 * resource and copy them all into the project of the first selected resource. If any path cannot
 * be mapped, that step declines and the next one runs. The fallback compares workspace projects
 * before and after the inherited paste and registers each new one with the project factory and the
 * Activator. updateSelection decides enablement from the ResourceTransfer contents.
 */
package com.ibm.datatools.aqt.project.actions;

import com.ibm.datatools.aqt.project.AcceleratorProjectFactory;
import com.ibm.datatools.aqt.project.Activator;
import com.ibm.datatools.aqt.project.IAcceleratorProject;
import com.ibm.datatools.aqt.project.SQLScriptsFolder;
import com.ibm.datatools.project.internal.dev.explorer.popup.ResourcePasteAction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CopyFilesAndFoldersOperation;
import org.eclipse.ui.part.ResourceTransfer;

public class AcceleratorPasteAction extends ResourcePasteAction {

  /**
   * Kept so the copy operations run under the shell given at construction.
   */
  final Shell shell;
  /**
   * Kept because both paste steps and updateSelection read the clipboard directly.
   */
  private final Clipboard clipboard;
  public AcceleratorPasteAction(Shell shell, Clipboard clipboard) {
    super(shell, clipboard);
    this.clipboard = clipboard;
    this.shell = shell;
  }
  
  // Maps an absolute file system path to a workspace resource
  private IResource getResource(String filepath)
  {
    // The workspace root location is stripped as a plain string prefix, so with root /ws the path
    // /ws/p/a.sql becomes /p/a.sql for findMember; a path not starting with the root is passed
    // unchanged.
    String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();
    String relativePath = filepath.substring(filepath.startsWith(path)?path.length():0);
    return ResourcesPlugin.getWorkspace().getRoot().findMember(relativePath);
  }
  
  // Try pasting SQL scripts first, then marts, then fall back to pasting projects
  // clipboard will be a String[] (from FileTransfer)
  public void run()
  {
    // Each step returns false to hand the paste on, so a clipboard with sql paths is treated as a
    // script copy before any directory is scanned for marts.
    if (performSQLScriptPaste())
      return;

    if ( performMartPaste() )
      return;

    pasteProject();
  }
  
  // Registers every project that appeared in the workspace during the paste
  private void pasteProject()
  {
    // Snapshot taken before the inherited paste, so the difference afterwards is the set of
    // projects that paste created.
    ArrayList<IProject>  priorWorkspaceProjects = RenameAcceleratorProjectAction.getWorkspaceProjects();
    super.run();
    ArrayList<IProject>  afterWorkspaceProjects = RenameAcceleratorProjectAction.getWorkspaceProjects();
    
    // Removal by equality leaves only projects that were absent before; for example, before {A,B}
    // and after {A,B,C} leaves {C}.
    for (IProject p:priorWorkspaceProjects)
      afterWorkspaceProjects.remove(p);
    
    for (IProject p:afterWorkspaceProjects)
    {
      AcceleratorProjectFactory.getInstance().getIAcceleratorProject(p, true);
      Activator.registerProjectName(p.getName());
    }
   }
  
  private boolean performSQLScriptPaste()
  {
    Transfer fileTransfer = FileTransfer.getInstance();
    // This is null when the clipboard holds no FileTransfer data, which ends at the final return
    // false.
    String[] source = (String[]) clipboard.getContents(fileTransfer);
    if (source != null)
    {
      List<String> filePaths = new ArrayList<String>();
      // Check source list
      for (String path : source)
      {
        // The test is a raw suffix match with no dot and only these three spellings, so a path
        // ending in mysql also matches while one ending in sQL does not.
        if (path.endsWith("sql") || path.endsWith("SQL") || path.endsWith("Sql")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
          filePaths.add(path);
      }
      // No matching path means this step declines and the mart step gets its turn.
      if (filePaths.size() == 0)
        return false;  // paste other types of data

      IResource[] sources = new IResource[filePaths.size()];
      for (int iSpot = 0; iSpot < sources.length; iSpot++)
        sources[iSpot] = getResource(filePaths.get(iSpot));
      
      // This is all or nothing: if any path fails to map to a workspace resource, nothing is
      // copied and the caller moves on to the next step.
      if (sources.length > 0 && !Arrays.asList(sources).contains(null))
      {
        IResource target = getTarget();
        if (target == null)
          return false; // no target to paste into
        // Both branches copy into a project, so scripts land at the project root even when a
        // folder or file inside it is selected.
        if (target instanceof IProject)
        {
          IProject project = (IProject)target;
          CopyFilesAndFoldersOperation operation = new CopyFilesAndFoldersOperation(shell);
          operation.copyResources(sources, project);
          return true;
        }
        else
        {
          IProject targetProject = target.getProject();
          CopyFilesAndFoldersOperation operation = new CopyFilesAndFoldersOperation(shell);
          operation.copyResources(sources, targetProject);
          return true;
        }
      }
      else
      {
        return false; // unable to copy
      }      
    }
    else
    {
      return false; // wrong data format to paste
    }    
  }

  private boolean performMartPaste()
  {
    Transfer fileTransfer = FileTransfer.getInstance();
    String[] source = (String[]) clipboard.getContents(fileTransfer);
    if (source != null)
    {
      List<String> filePaths = new ArrayList<String>();
      // Check source list
      for (String path : source)
      {
        // File.list returns null for anything that is not a readable directory, so plain files are
        // skipped.
        String[] names = new File(path).list();
        if (names == null)
          continue; // not a directory
        for ( String name : names )
        {
          // A directory qualifies as soon as one entry ends in mart or mart_diagram, and break
          // stops the scan so it is added only once.
          if (name.endsWith("mart_diagram") || name.endsWith("mart"))
          {
            filePaths.add(path);
            break;
          }
        }
      }
      if (filePaths.size() == 0)
        return false;  // paste other types of data

      IResource[] sources = new IResource[filePaths.size()];
      for (int iSpot = 0; iSpot < sources.length; iSpot++)
        sources[iSpot] = getResource(filePaths.get(iSpot));
      
      // The same all-or-nothing rule applies here, and the marts are copied to the target's
      // project root.
      if (sources.length > 0 && !Arrays.asList(sources).contains(null))
      {
        IResource target = getTarget();
        if (target == null)
          return false; // no target to paste into
        if (target instanceof IProject)
        {
          IProject project = (IProject)target;
          CopyFilesAndFoldersOperation operation = new CopyFilesAndFoldersOperation(shell);
          operation.copyResources(sources, project);
          return true;
        }
        else
        {
          IProject targetProject = target.getProject();
          CopyFilesAndFoldersOperation operation = new CopyFilesAndFoldersOperation(shell);
          operation.copyResources(sources, targetProject);
          return true;
        }
      }
      else
      {
        return false; // unable to copy
      }      
    }
    else
    {
      return false; // wrong data format to paste
    }    
  }

  /**
   * Returns the first selected resource, or null when nothing is selected or that first resource
   * is a closed project; the loop never looks past index 0.
   */
  private IResource getTarget()
  {
    List<? extends IResource> resources = getSelectedResources();
    if (resources == null || resources.isEmpty())
    {
      // Used when the selection holds no plain resources, for example when an SQL scripts folder
      // node is selected.
      resources = getSelectedResourcesFromVirtualFolders();
    }
    for (int i = 0; i < resources.size(); i++)
    {
      IResource resource = (IResource) resources.get(i);

      if (resource instanceof IProject && !(((IProject) resource).isOpen()))
      {
        return null;
      }
      return resource;
    }
    return null;
  }
  
  /**
   * Returns the containers behind the selected elements, including the
   * parent projects of selected SQL scripts folders
   */
  private List getSelectedResourcesFromVirtualFolders()
  {
    // The list stays null until the first hit, so a selection with no usable elements returns the
    // shared empty list.
    List result = null;
    IStructuredSelection selection = getStructuredSelection();
    Iterator it = selection.iterator();
    while (it.hasNext())
    {
      Object selected = it.next();

      // if selection adapts to a container, add that container
      if (selected instanceof IAdaptable)
      {
        // Elements that adapt to a container are taken as that container, and the SQL scripts
        // folder check is skipped for them.
        Object adapter = ((IAdaptable) selected).getAdapter(IContainer.class);
        if (adapter != null)
        {
          if (result == null)
            result = new ArrayList(getStructuredSelection().size());
          result.add(adapter);
          continue;
        }
      }
      // if selection is the SQL scripts folder, add its project
      if (selected instanceof SQLScriptsFolder)
      {
        IAcceleratorProject aProject = ((SQLScriptsFolder) selected).getParentProject();
        if (aProject != null)
        {
          if (result == null)
            result = new ArrayList(getStructuredSelection().size());
          // The scripts folder node stands for its parent project, so a paste onto it targets that
          // project.
          result.add(aProject.getProject());
        }
      }
    }

    // Collections.EMPTY_LIST is immutable, so callers must not add to the returned list.
    if (result == null)
      result = Collections.EMPTY_LIST;
    return result;
  }
  
  /**
   * The active window's shell, used here only to reach its Display for syncExec.
   */
  private Shell getShell() {
    return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
  }

  
  /**
   * The outcome rests on the first clipboard resource. It returns true for an open project with
   * DataAcceleratorNature, a folder in such a project, or a file with extension sql (any case),
   * and false for any other first resource. If checking a resource throws CoreException, the next
   * resource is checked instead.
   */
  protected boolean updateSelection(IStructuredSelection selection)
  {
    // We can only paste in a resource or resources

    final IResource[][] clipboardData = new IResource[1][];
    // The clipboard is read on the UI thread through syncExec, and the one-element array carries
    // the result out of the anonymous Runnable.
    getShell().getDisplay().syncExec(new Runnable()
    {
      public void run()
      {
        Transfer resourceTransfer = ResourceTransfer.getInstance();
        clipboardData[0] = (IResource[]) clipboard.getContents(resourceTransfer);
      }
    });
    IResource[] resources = clipboardData[0];

    if(resources != null && resources.length > 0 && (resources[0].getType() == IResource.PROJECT || resources[0].getType() == IResource.FOLDER || resources[0].getType() == IResource.FILE))
    {
      boolean is = true;
      for(int i = 0; i < resources.length; i++)
      {
        try
        {

          if (resources[i].getType() == IResource.PROJECT && ((IProject) resources[i]).hasNature("com.ibm.datatools.aqt.project.DataAcceleratorNature") && ((IProject) resources[i]).isOpen()) //$NON-NLS-1$
          {
            return is;
          }
          else if (resources[i].getType() == IResource.FOLDER && ((IFolder) resources[i]).getProject().hasNature("com.ibm.datatools.aqt.project.DataAcceleratorNature")) //$NON-NLS-1$
          {
            return is;
          }
          // Auto add SQL files to selected project
          else if (resources[i].getType() == IResource.FILE && "sql".equalsIgnoreCase(resources[i].getFileExtension())) //$NON-NLS-1$
          {
            return is;
          }
          else
          {
            is = false;
            return is;
          }
        }
        catch (CoreException e)
        {
          is = false;
          
        }

      }
    }
    // Reached when the clipboard has no resources, the first is not a project, folder or file, or
    // every check threw CoreException.
    return super.updateSelection(selection);
    
  }
  
  
}
