package com.ibm.datatools.publish.ui;

import com.ibm.ccl.erf.birt.generate.BIRTReportHandler;
import com.ibm.ccl.erf.core.AbstractStartPublisher;
import com.ibm.ccl.erf.core.PublisherContext;
import com.ibm.ccl.erf.repository.internal.impl.ERFReportDefinition;
import com.ibm.ccl.erf.ui.services.interfaces.IERFReportHandler;
import com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model;

import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Base integrating client for data model nodes. The selection is captured while the menu is being
 * enabled, and report generation later reads it from _selectedObj.
 */
public abstract class DataModelIntegratingClient extends
		com.ibm.ccl.erf.ui.services.impl.IntegratingClientImpl {

	public static final String ClientID = "com.ibm.datatools.publish";

	protected Object _selectedObj;
	protected List _selection;	
    private String _outputPath;
	protected PublisherContext _context;
	private Shell _shell;	

	
	/**
	 * Enabled only for a selection of exactly one element that the subclass accepts. Side effect:
	 * _selection is always refreshed, but _selectedObj is updated only on success.
	 */
	public boolean isGenerateReportMenuEnabled() {
		boolean result = false;

		_selection = determineSelection();
	
		
		if (_selection != null && _selection.size() == 1)
		{
			Object first = _selection.get(0);
			
			if (isGenerateReportEnabled(first))
			{
				_selectedObj = first;
				result = true;				
			}			
		}

		return result;
	}
	
	public abstract boolean isGenerateReportEnabled(Object selected);

	
	/**
	 * Returns a URI string identifying the selected object's model, or null when no URI can be
	 * found.
	 */
	public String preReportGeneration(IRunReportConfiguration config, HashMap properties,
			IProgressMonitor monitor) {
		
		String result = null;
		if (_selectedObj instanceof SQLObject) {

			Resource rc = ((SQLObject) _selectedObj).eResource();
			if (rc != null) {
				result = rc.getURI().toString();
			}
		} else if (_selectedObj instanceof Diagram) {
			// The last SQLObject child wins; a fragment is returned here rather than a full URI.
			Object[] children = ((Diagram) _selectedObj).getChildrenArray();
			for (int i = 0; i < children.length; i++) {
				Object child = children[i];
				if (child instanceof SQLObject) {
					SQLObject sqlObj = (SQLObject) child;
					result = sqlObj.eResource().getURIFragment(sqlObj)
							.toString();
				}
			}

		} else if (_selectedObj instanceof Model) {

			Model model = (Model) _selectedObj;
			EObject rootObj = null;
			IResource modelRsc = model.getModel();
			if (modelRsc instanceof IFile) {
				final IFile file = (IFile) modelRsc;
				Resource resource = EMFUtilities.getEMFResource(file);
				// If the resource is not already loaded, load it via a runnable on the Display
				if (resource == null) {
					// The file is opened on the UI thread and waited for, so the resource can be
					// looked up again right after.
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							FileOpenAction fileOpenAct = new FileOpenAction(
									file);
							fileOpenAct.run();
						}
					});
					List roots = SQLObjectUtilities.getRoots(EMFUtilities.getEMFResource(file));
					// Assumes the freshly loaded resource has at least one root.
					rootObj = (EObject) roots.get(0);
				} else {
					Object obj = model.getChildren().get(0);
					if (obj instanceof EObject) {
						rootObj = (EObject) obj;
					}
				}
			}

			if (rootObj != null) {
				result = rootObj.eResource().getURI().toString();
			}
		}

		return result;

	}

	/**
	 * Opens the generated output in a browser; syncExec is used because the caller may not be on
	 * the UI thread.
	 */
	public void postReportGeneration(String outPath) {
		final String fOutPath = outPath;
		Display.getDefault().syncExec(new Runnable() {
		      public void run() {
		  		org.eclipse.core.runtime.Path path = new org.eclipse.core.runtime.Path(fOutPath);				  
		  		AbstractStartPublisher.showInBrowser(path);
		      }
		    });

	}
	public abstract String getIntegratingClientCategoryID();

	
	public IERFReportHandler getReportHandler() {

		return new BIRTReportHandler();
	}

	public boolean runGenerateReportDialog(Shell shell, Object data) {
		new DatatoolsRunReportDialog(shell, data, getIntegratingClientCategoryID(), _selection);
		return true;
	}

	/*
	 * Returns the current selection; when a report definition is selected,
	 * the selection is taken from the workbench instead.
	 */
	public static List determineSelection() {

		List selection = null;

		selection = DataModelReportActionDelegate.getSelection();

		if (selection != null && selection.size()> 0 &&  selection.get(0) instanceof ERFReportDefinition)
		{
			IStructuredSelection selectionToPass = null;

			// 	need to get active page from window of active workbench

			IWorkbench workbench = PlatformUI.getWorkbench();
			IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
			IWorkbenchPage page = window.getActivePage();
			//See if we can retrieve the selection from active windows navigation view
			//try to find the selection the standard way

			ISelection theSelection = page.getSelection("com.ibm.datatools.project.ui.projectExplorer");
			Object o = StructuredSelection.EMPTY;

			if(theSelection instanceof IStructuredSelection){
				o = (IStructuredSelection) theSelection;
			}
			else {
				//Couldnt find the selection on the project explorer, then see if theres a part w/ file as input
				IWorkbenchPart part = window.getPartService().getActivePart();
				if(part instanceof IEditorPart){
					IEditorPart editor = (IEditorPart)part;
					IEditorInput input = editor.getEditorInput();
					if(input instanceof IFileEditorInput){
						o = new StructuredSelection(((IFileEditorInput)input).getFile());
					}
				}
			}

			// o starts as EMPTY and is only ever replaced with a structured selection, so an empty
			// selection here falls back to the generic project explorer.
			if (((IStructuredSelection) o).isEmpty()) {

				o = determineSelectionCopied();
			}
			selection = ((IStructuredSelection) o).toList();
		}

		return selection;
	}

		/**
		 * Same lookup as determineSelection, but through the generic project explorer view id; it
		 * never returns null.
		 */
		public static IStructuredSelection determineSelectionCopied() {

		IStructuredSelection selectionToPass = null;

		// 	need to get active page from window of active workbench

		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		//See if we can retrieve the selection from active windows navigation view
		//try to find the selection the standard way

		ISelection theSelection = page.getSelection("org.eclipse.ui.navigator.ProjectExplorer");
		Object o = StructuredSelection.EMPTY;

		if(theSelection instanceof IStructuredSelection){
			o = (IStructuredSelection) theSelection;
		}
		else {
			//Couldnt find the selection on the project explorer, then see if theres a part w/ file as input
			IWorkbenchPart part = window.getPartService().getActivePart();
			if(part instanceof IEditorPart){
				IEditorPart editor = (IEditorPart)part;
				IEditorInput input = editor.getEditorInput();
				if(input instanceof IFileEditorInput){
					o = new StructuredSelection(((IFileEditorInput)input).getFile());
				}
			}
		}

		return (IStructuredSelection) o;
	}	
}
