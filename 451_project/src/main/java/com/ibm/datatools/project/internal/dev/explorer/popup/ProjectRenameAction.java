/*
 * Rename action for the navigator that accepts resources or elements adapting to IResource. It
 * opens a refactoring rename wizard for the single selected resource.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.common.util.CoreProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.RenameResourceWizard1;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ltk.internal.ui.refactoring.RefactoringUIMessages;
import org.eclipse.ltk.ui.refactoring.RefactoringWizardOpenOperation;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.RenameResourceAction;

public class ProjectRenameAction extends RenameResourceAction {

  protected Shell shell;

  public ProjectRenameAction(Shell shell, TreeViewer theViewer ) {
    super(shell, theViewer.getTree());
    this.shell = shell;
  }

  /**
   * A resource as first element keeps the whole selection. An adaptable first element is replaced
   * by its adapted resource alone, which can be null. Anything else yields an empty selection.
   * Example: a project node adapting to IProject becomes a one-element selection of that IProject.
   */
  public IStructuredSelection getStructuredSelection(){
    IStructuredSelection structuredSelection = super.getStructuredSelection();
    Object firstElement = structuredSelection.getFirstElement();
    IStructuredSelection structuredSelection2 = new StructuredSelection();
    
    if (firstElement instanceof IResource) {
      structuredSelection2 = structuredSelection;
    } else if (firstElement instanceof IAdaptable) {
      firstElement = ((IAdaptable)firstElement).getAdapter(IResource.class);
      structuredSelection2 = new StructuredSelection(new Object[] { firstElement });
    }
    
    return structuredSelection2;
  }
  
  public void run() {
    // The loader flag is switched on before the wizard opens, and run never resets it.
    CoreProjectHelper.setLoadWithoutRefresh(true);
    // Null when the selection does not hold exactly one resource; the wizard is then built with
    // null.
    IResource resource = getCurrentResource();
    RenameResourceWizard1 refactoringWizard = new RenameResourceWizard1(resource);
    
    RefactoringWizardOpenOperation op = new RefactoringWizardOpenOperation(refactoringWizard);
    try {
      // An interruption is treated as cancellation and ignored.
      op.run(Display.getCurrent().getActiveShell(),
              RefactoringUIMessages.RenameResourceHandler_title);
    } catch (InterruptedException e) {
      //     Canceled by user
    }

  }

  private IResource getCurrentResource() {
    List<? extends IResource> theRes = getSelectedResources();
    if (theRes.size() == 1) {
      return (IResource) theRes.get(0);
    }
    return null;
  }
}
