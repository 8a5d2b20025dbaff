package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.ui.DataUIPlugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jdt.ui.wizards.NewClassWizardPage;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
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

  public GenWizardPage(boolean genTopControls)
  {
    super();
    this.genTopControls = genTopControls;
  }

  /**
   * needD0SupportControls is accepted but does not affect this class.
   */
  public GenWizardPage(boolean genTopControls, boolean needD0SupportControls)
  {
    super();
    this.genTopControls = genTopControls;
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

  @Override
  protected void handleFieldChanged(String fieldName){
    super.handleFieldChanged(fieldName);
    doPageStatusUpdate();
    return;
  }
  
  protected void doPageStatusUpdate()
  {
    // status of all used components
    IStatus[] status = null;
    
    if (genTopControls){
      status = new IStatus[] { fContainerStatus, fPackageStatus, fTypeNameStatus, fSuperClassStatus };
    }
    // With no top controls the array is null, so the status is decided by updateStatus alone.
    updateStatus(status);
  }

 
}
