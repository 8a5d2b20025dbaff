package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jdt.apt.core.util.AptConfig;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jdt.ui.wizards.NewClassWizardPage;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

//Container, pkg name, impl/interface details
public abstract class GenWizardPage extends NewClassWizardPage
{
  /**
   * When false, the container, package, name and superclass controls are not built, and their
   * statuses are left out of validation.
   */
  protected boolean genTopControls;
  protected IConnectionProfile conProfile;

  protected IProject savedProject = null;

  /** When true, the page has the folder of annotation-generated sources (see checkD0Support). */
  protected boolean needD0SupportControls;
  protected Label annSrcDirLabel;
  protected Text annSrcDir;
  protected IStatus annSrcDirStatus = new StatusInfo();

  public GenWizardPage(boolean genTopControls)
  {
    super();
    this.genTopControls = genTopControls;
  }

  public GenWizardPage(boolean genTopControls, boolean needD0SupportControls)
  {
    super();
    this.genTopControls = genTopControls;
    this.needD0SupportControls = needD0SupportControls;
  }

  public void createControl(Composite parent)
  {
    initializeDialogUnits(parent);

    Composite composite= new Composite(parent, SWT.NONE);
    // Four grid columns, the count expected by the NewClassWizardPage control helpers.
    int nColumns= 4;

    GridLayout layout= new GridLayout();
    layout.marginWidth= 4;
    layout.marginHeight= 4;
    layout.numColumns= nColumns;
    composite.setLayout(layout);

    // pick & choose the wanted UI components

    genTopControls(composite, nColumns);
    if (needD0SupportControls)
    {
      createAnnSrcDirControls(composite, nColumns);
    }
    createGenControls(composite, nColumns);

    setControl(composite);

    setFocus();

    // Container and type are taken from the Package Explorer selection only when the top controls
    // exist to show them.
    if (genTopControls)
    {
      //Initialize container and type from the Package Explorer selection, if any
      IWorkbenchWindow window= DataUIPlugin.getActiveWorkbenchWindow();
      IWorkbenchPage page= window.getActivePage();
      IViewPart pkgExplorer= page.findView(JavaUI.ID_PACKAGES);
      if (pkgExplorer != null)
      {
        ISelection selection= pkgExplorer.getSite().getSelectionProvider().getSelection();
        if (selection instanceof IStructuredSelection)
        {
          IJavaElement jelem= getInitialJavaElement((IStructuredSelection)selection);
          initContainerPage(jelem);
          initTypePage(jelem);
        }
      }
      else
      {
        initContainerPage(null);
      }
    }
  }

  protected abstract void genTopControls(Composite composite, int nColumns);
  protected abstract void createGenControls(Composite composite, int nColumns);

  private void createAnnSrcDirControls(Composite composite, int nColumns)
  {
    annSrcDirLabel = new Label(composite, SWT.NONE);
    annSrcDirLabel.setText(ResourceLoader.DataWizardPage1_annSrcDir_label);
    annSrcDir = new Text(composite, SWT.SINGLE | SWT.BORDER);
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.horizontalSpan = nColumns - 1;
    annSrcDir.setLayoutData(gd);
    annSrcDirLabel.setVisible(false);
    annSrcDir.setVisible(false);
    annSrcDir.addModifyListener(e -> {
      StatusInfo status = new StatusInfo();
      if (annSrcDir.getText().trim().length() == 0)
      {
        status.setError(ResourceLoader.AddDataSupport_InvalidAnnSrcDir);
      }
      annSrcDirStatus = status;
      doPageStatusUpdate();
    });
  }

  /**
   * The project of the chosen container gets data access support with the generated code; when its
   * annotation processing is off, the folder for the annotation-generated sources is shown, first
   * filled with the project's first source folder (or pureQuerysrc), as the add data support page does.
   */
  protected void checkD0Support()
  {
    if (annSrcDir == null)
    {
      return;
    }
    IJavaProject javaProject = getJavaProject();
    boolean needed = javaProject != null && !AptConfig.isEnabled(javaProject);
    annSrcDirLabel.setVisible(needed);
    annSrcDir.setVisible(needed);
    if (needed && annSrcDir.getText().length() == 0)
    {
      List<IPath> srcDirs = ProjectHelper.getSourcePaths(javaProject.getProject());
      if (srcDirs != null && !srcDirs.isEmpty() && srcDirs.get(0).toString().length() > 0)
      {
        annSrcDir.setText(srcDirs.get(0).toString());
      }
      else
      {
        annSrcDir.setText("pureQuerysrc"); //$NON-NLS-1$
      }
    }
  }

  /** Hands the folder of annotation-generated sources on to the generation data when the page shows it. */
  public void completeAnnSrcDir(GenCodeData data)
  {
    if (annSrcDir != null && annSrcDir.getVisible())
    {
      data.setAnnSrcDir(annSrcDir.getText().trim());
    }
  }

  @Override
  protected void handleFieldChanged(String fieldName){
    super.handleFieldChanged(fieldName);
    if (CONTAINER.equals(fieldName))
    {
      checkD0Support();
    }
    doPageStatusUpdate();
    return;
  }
  
  protected void doPageStatusUpdate()
  {
    // status of all used components
    IStatus annStatus = (annSrcDir != null && annSrcDir.getVisible()) ? annSrcDirStatus : new StatusInfo();
    IStatus[] status = new IStatus[] { annStatus };
    
    if (genTopControls){
      status = new IStatus[] { fContainerStatus, fPackageStatus, fTypeNameStatus, fSuperClassStatus, annStatus };
    }
    // With no top controls only the status of the annotation source folder is used.
    updateStatus(status);
  }

 
}
