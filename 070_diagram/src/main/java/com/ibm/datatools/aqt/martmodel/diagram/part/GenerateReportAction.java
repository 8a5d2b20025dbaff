/*
 * Opens the report dialog either as an object or editor action delegate or as a workspace action
 * on a selected mart. In the delegate path, setActivePart stores the part's shell and run(IAction)
 * opens GenerateReportDialog on it. The no-argument run takes the first selected element; for a
 * Mart it builds the path of the mart's default.mart_diagram file and looks for an open editor on
 * it. If none is found, it opens the diagram and looks the editor up again, then opens
 * GenerateReportDialog bound to that editor.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.util.MartResourceFactoryImpl;
import com.ibm.datatools.aqt.project.Mart;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceAction;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Action to handle generateReport Operations in Context Menu
 * @ingroup mart_support
 *
 */
public class GenerateReportAction extends WorkspaceAction implements
		IObjectActionDelegate, IEditorActionDelegate {

	/**
	 * Only setActivePart sets this field, and both run methods pass it to GenerateReportDialog as
	 * the parent shell.
	 */
	private Shell myShell;


	public GenerateReportAction(IWorkbenchWindow window) {
	  super(window, "org.eclipse.ui.GenerateReportAction"); //$NON-NLS-1$
		setImageDescriptor(ImageProvider.getImageDescriptor("GenerateReport"));
	}
	/**
	 * Registers the same action id and GenerateReport image as the other constructor, but uses
	 * whatever workbench window is active at construction time.
	 */
	public GenerateReportAction() {
		super(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "org.eclipse.ui.GenerateReportAction"); //$NON-NLS-1$
		setImageDescriptor(ImageProvider.getImageDescriptor("GenerateReport")); 
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction, org.eclipse.ui.IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		myShell = targetPart.getSite().getShell();
	}

	public void run(IAction action) {
		GenerateReportDialog dlg = new GenerateReportDialog(myShell);
		dlg.open();
	}

	public void run() {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		MartDiagramEditor editor = null;
		
		Object selectedObject = getStructuredSelection().getFirstElement();
		if (selectedObject instanceof Mart) 
		{
			Mart mart = (Mart)selectedObject;
			// Builds a workspace-relative path of the form /<project>/<mart
			// name>/default.mart_diagram. For example, project P and mart M give
			// /P/M/default.mart_diagram.
			IPath loLoc = new Path("/" + mart.getParentProject().getProject().getName() + "/" + mart.getMartName() + "/" + "default.mart_diagram");
			editor = MartDiagramUtilities.findEditor( loLoc );
	
			Object loFile = null;
					
			if ( null == loFile )
				loFile = ( IFile ) mart.getAdapter( IFile.class );
	
			// If the mart adapts to a file and an editor is already open on that file, that editor
			// is brought to the front of the page.
			if ( loFile != null )
			{
				FileEditorInput leFEI = new FileEditorInput( (IFile)loFile );
				IEditorPart lePrevious = null;
				if ( null != ( lePrevious = page.findEditor(leFEI) ) )
				{
					page.bringToTop(lePrevious);
				}
			}
			
			//If the diagram editor is not open yet, open it
			if (editor == null ) {
				// A new resource is created for the diagram path and handed to openDiagram, which
				// opens an editor on it.
				URI loURI = URI.createPlatformResourceURI(loLoc.toOSString(), true);
				MartResourceFactoryImpl loSQLResourceFactoryImpl = new MartResourceFactoryImpl();
				Resource loResource = loSQLResourceFactoryImpl.createResource(loURI);
	
				try {
		            MartDiagramEditorUtil.openDiagram(loResource);
		            	
		        } catch (PartInitException e) {
		            // If the editor cannot be opened, the action stops without a dialog, and the
		            // stack trace goes to standard error.
		            e.printStackTrace();
		            return;
		        }
				
		        // openDiagram gives back no editor, so the active diagram editor is looked up
		        // again; if none is found this is null, and then no dialog is shown.
		        editor = MartDiagramUtilities.findEditor();
		        if (editor != null) {
		        	editor.setFocus();
		        }
		        
			}
		}
	        
		// Editor is still null here when the first selected element is not a Mart, so nothing is
		// shown in that case.
		if(editor!=null){
			editor.setFocus();
			GenerateReportDialog dlg = new GenerateReportDialog(myShell,editor);
			dlg.open();
		}
	}


	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse.jface.action.IAction, org.eclipse.ui.IEditorPart)
	 */
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
	}
	/**
	 * Returning null means WorkspaceAction gets no operation message. This class overrides run()
	 * itself.
	 */
	@Override
  protected String getOperationMessage() {

	    return null;
	  }
  /* (non-Javadoc)
   * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
   */
  @Override
  public void selectionChanged(IAction action, ISelection selection) {}
}
