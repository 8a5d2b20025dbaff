/*
 * Exports a mart diagram as an image through GMF's CopyToImageAction. The no-argument run works
 * from the workbench selection. When the first selected element is a Mart, it builds the path of
 * the mart's diagram file and looks for an editor that already has it open. It also brings any
 * open editor of the mart's model file to the front, and opens the diagram file when no diagram
 * editor was found. The export runs only when a diagram editor is found; that editor is focused
 * before the copy action is created on the active page. run(IAction) skips all of this and runs
 * the copy action directly on the active page.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.util.MartResourceFactoryImpl;
import com.ibm.datatools.aqt.project.Mart;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.ui.render.actions.CopyToImageAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceAction;
import org.eclipse.ui.part.FileEditorInput;

public class SaveAsImageAction extends WorkspaceAction implements IEditorActionDelegate {

  /**
   * The window is passed in here, while the no-argument constructor below uses whichever workbench
   * window is active when it is created.
   */
  public SaveAsImageAction(IWorkbenchWindow window) {
    super(window, "org.eclipse.ui.SaveAsImageAction"); //$NON-NLS-1$
    setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_TOOL_COPY")); //$NON-NLS-1$
  }
  public SaveAsImageAction() {
    super(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "org.eclipse.ui.SaveAsImageAction"); //$NON-NLS-1$
    setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_TOOL_COPY")); //$NON-NLS-1$
  }
  
  @Override
  protected String getOperationMessage() {
    return null;
  }

  public void setActiveEditor(IAction act, IEditorPart ed) {
    // not using
  }

  public void run() {
    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    IWorkbenchPage page = window.getActivePage();
    MartDiagramEditor mde = null;
    IStructuredSelection sSelection = getStructuredSelection();

    // Only the first element of the selection is used. Any other kind of element leaves mde null,
    // so nothing is exported.
    Object elem = sSelection.getFirstElement();
    if (elem instanceof Mart) {
      Mart mart = (Mart)elem;
      // For project "P" and mart "M" the path is "/P/M/default.mart_diagram".
      IPath martDiagram = new Path("/" + mart.getParentProject().getProject().getName() + "/" + mart.getMartName() + "/" + "default.mart_diagram");
      mde = MartDiagramUtilities.findEditor(martDiagram);
      // A mart that does not adapt to IFile skips the bring-to-top step but can still be exported.
      IFile modelFele = (IFile)mart.getAdapter(IFile.class);
      if (modelFele != null) {
        FileEditorInput modelInput = new FileEditorInput(modelFele);
        IEditorPart part = null;
        // The model file's editor is only brought to the front if it is already open; it is never
        // opened here.
        if ((part = page.findEditor(modelInput)) != null) {//model file is opened
          page.bringToTop(part);
        }
      }
      if (mde == null) {
        // Mart Model is not opened.
        URI modelDiagramURI = URI.createPlatformResourceURI(martDiagram.toOSString(), true);
        Resource resource = new MartResourceFactoryImpl().createResource(modelDiagramURI);
        try {
          // open diagram file
          MartDiagramEditorUtil.openDiagram(resource);
        } 
        catch (PartInitException e) {
          e.printStackTrace();
          // An opening failure is logged to the console, shown in an error dialog, and ends the
          // action without any export.
          MessageDialog.openError(window.getShell(), "Save As Image", e.getLocalizedMessage()); //$NON-NLS-1$
          return;
        }
        // The editor is looked up again after opening; if none is found, nothing is exported.
        mde = MartDiagramUtilities.findEditor();
      }
    }
    // The editor is focused before the copy action is created on the page.
    if(mde != null){
      mde.setFocus();
      CopyToImageAction copyAction = new CopyToImageAction(page);
      // init must be called before run on the copy action.
      copyAction.init();
      copyAction.run();
    }

  }
  
  /**
   * This is the editor-action entry point. It does no selection handling and runs the copy action
   * against whatever the active page holds.
   */
  public void run(IAction act) {
    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    IWorkbenchPage page = window.getActivePage();
    CopyToImageAction copyAction = new CopyToImageAction(page);
    copyAction.init();
    copyAction.run();
  }
  
  public void selectionChanged(IAction act, ISelection arg1) {
    // not using
  }

}
