package com.ibm.datatools.adm.db2.luw.ui.internal.wizards;

import com.ibm.datatools.adm.db2.luw.ui.Activator;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

/**
 * Wizard for collection file to write entered commands to.
 */
public class SaveCommandsToFileWizard extends Wizard implements INewWizard
{
  /**
   * The open file action title.
   */
  public static final String OpenAction_Title = "Open Action title";

  /**
   * An open file action message.
   */
  public static final String OpenAction_Message = "Open Action Message";

  /**
   * Workbench passed in by the framework.
   */
  IWorkbench m_workbench;

  /**
   * Selection.
   */
  IStructuredSelection m_selection;

  /**
   * The only page for this wizard, used to collect information for a new file.
   */
  WizardNewFileCreationPage    m_newFilePage;

  /**
   * Commands to write to file.
   */
  String m_commands;

  boolean m_isNewFile;

  ConnectionInfo m_connectionInfo;

  /**
   * Constructor.
   * @param p_commands Commands to write to file.
   * @param p_info Current connection used when running the commands.
   */
  public SaveCommandsToFileWizard(String p_commands, ConnectionInfo p_info)
  {
    m_commands = p_commands;
    IProject[] projects;

    IWorkspace workspace = ResourcesPlugin.getWorkspace();
    IWorkspaceRoot root = workspace.getRoot();

    projects = root.getProjects();
    if( projects != null &&
        projects.length > 0)
    {
      // Falls back to the first workspace project so the file page has a default container; the
      // selection stays null when the workspace has no projects.
      m_selection = new StructuredSelection(projects[0]);
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.wizard.IWizard#performFinish()
   */
  public boolean performFinish()
  {
    try
    {
      // The page creates the file with its own initial contents; the commands are written into it
      // afterwards.
      IFile file = m_newFilePage.createNewFile();

      if( file != null &&
          file.exists() == true)
      {
        // Bytes use the platform default charset, not the charset of the target file.
        InputStream stream = new ByteArrayInputStream(m_commands.getBytes());
        // Force is true, so contents are replaced even if the resource is out of sync with the
        // file system; history is kept.
        file.setContents(
          stream,
          true,
          true,
          null);
      }

      return file != null && file.exists();
    }
    catch( CoreException p_ex)
    {
      // On failure the error is only logged and false keeps the wizard open; no message is shown
      // to the user.
      Activator.log(p_ex);
    }

    return false;
  }

  /**
   * Does nothing.
   * @param p_file File to open.
   */
  private void openEditor(IFile p_file)
  {
  }

  /**
   * Report an error to the user.
   * @param p_filename Name of file where error occured.
   */
  private void reportError(String p_filename)
  {
    // The file name fills the first placeholder of the message pattern.
    String msg =
      NLS.bind(
        OpenAction_Message,
        new Object[]{p_filename});

    MessageDialog.openError(
      Activator.getDefault().
        getWorkbench().
        getDisplay().
        getActiveShell(),
      OpenAction_Title,
      msg);
  }

  /**
   * Return the default schema name to use.
   * @return Default schema.
   */
  private String getImplicitSchema()
  {
    return System.getProperty("user.name");
  }

  /**
   * Called by the framework when the cancel button is pressed.
   */
  @Override
  public boolean performCancel()
  {
    // close wizard
    return super.performCancel();
  }

  /**
   * Called by the framework, intialize the wizard based on the current selection.
   * @param p_workbench Workbench.
   * @param p_selection Selection.
   */
  public void init(IWorkbench p_workbench, IStructuredSelection p_selection)
  {
    m_workbench = p_workbench;
    // The selection passed in replaces the project default set in the constructor, so init must
    // not be given a null selection.
    m_selection = p_selection;

    // Narrow a single selection down to its resource, if it has one.
    if (m_selection.size() <= 1)
    {
      IResource rsrc = getSelectedResource();
      if (rsrc != null)
      {
        m_selection = new StructuredSelection(rsrc);
      }
    }

    // Help is not supported.
    setHelpAvailable(false);
  }

  /**
   * Our sample wizard has just one page.
   * Adds a new page based on current selection.
   */
  public void addPages()
  {

    // Set a default window title if none is set.
    String title = getWindowTitle();
    // A title set by the caller before the pages are added takes precedence.
    if (title == null)
    {
      setWindowTitle("Window Title");
    }

    // The page takes its initial container from m_selection, so init must run before addPages.
    m_newFilePage = new WizardNewFileCreationPage("Save Command Files", m_selection);
    m_newFilePage.setTitle("Save Title");
    m_newFilePage.setDescription("Save description");

    // Derive the default file name from the selected resource or object.
    String fileName = "*";
    IResource resource = getSelectedResource();
    if( resource != null)
    {
      fileName = resource.getName();
      // Only the part before the first period is kept, so "a.b.sql" gives "a" and the ".sql"
      // suffix added below yields "a.sql".
      int periodIndex = fileName.indexOf('.');
      if( periodIndex > -1)
      {
        fileName = fileName.substring (0,periodIndex);
      }
    }
    else
    {
      // When the selection is neither a resource nor an SQLObject the "*" default is kept, and
      // the page is offered the name "*.sql".
      String name = getSelectedName();
      if( name != null)
      {
        fileName = name;
      }
    }

    m_newFilePage.setFileName(
        fileName + "." + "sql"
    );

    // Add the pages
    addPage(m_newFilePage);
  }

  /**
   * Return the resource correcsponding to the current selection.
   * @return Resource in repository corresponding to current selection.
   */
  protected IResource getSelectedResource()
  {
    if (m_selection != null)
    {
      Object selection = m_selection.getFirstElement();
      // Only the first element of a multi-element selection is considered.
      return findResource(selection);
    }
    return null;
  }

  /**
   * Return resource corresponding to specified object.
   * @param p_obj Object to find resource for.
   * @return Resource.
   */
  private IResource findResource(Object p_obj)
  {
    IResource resource = null;

    if (p_obj instanceof IResource)
    {
      resource = (IResource)p_obj;
    }
    else if (p_obj instanceof IAdaptable)
    {
      IAdaptable adaptable = (IAdaptable)p_obj;
      // The adapter result is cast directly, so any adapter returned for IResource must be a
      // resource.
      resource = (IResource)adaptable.getAdapter(IResource.class);
    }

    return resource;
  }

  /**
   * return the selected name.
   * @return String.
   */
  protected String getSelectedName()
  {
    String name = null;

    if (m_selection != null)
    {
      Object selection = m_selection.getFirstElement();
      if (selection instanceof SQLObject)
      {
        name = ((SQLObject)selection).getName();
      }
    }

    return name;
  }

  /**
   * Returns whether this wizard's current settings are in a finishable state.
   *
   * @return Boolean.
   */
  public boolean canFinish()
  {
    // Finishing depends only on the new file page having a valid name and container.
    if (m_newFilePage.isPageComplete())
    {
      return true;
    }

    return false;
  }

  public static String copyright()
  {
    return "Licensed Materials - Property of Example Corp. All Rights Reserved.";
  }
}
