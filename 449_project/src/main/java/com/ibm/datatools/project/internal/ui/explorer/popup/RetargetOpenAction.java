/*
 * Opens an editor for the single selected explorer element, and the choice of editor depends on
 * the element's type. isEnabled checks the selection against the support rules for the current
 * viewer and stores the chosen element in node. run later passes that stored element to
 * openEditor, so run depends on isEnabled having been called for the current selection. openEditor
 * handles models and file-backed resources directly and hands everything else to
 * openAlternateEditor, which tries comments, EMF-backed elements, adaptable files and plain files
 * in turn.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.project.core.IAdaptableResource;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.project.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.services.IServiceManager;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;

public class RetargetOpenAction extends AbstractAction
{
	/**
	 * Element chosen by the last isEnabled call. It is cleared on each selection change and at the
	 * start of isEnabled, so a stale choice is never opened.
	 */
	private Object node;
	private static final String EDITOR2_ID = "com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2";

	protected void initialize()
	{
	}
	
	/**
	 * True when the element is in the model-explorer set or is an EObject, IAdaptableResource,
	 * IFile or IAdaptable; the negations combined with the ternary reduce to an OR of these tests.
	 */
	private boolean isDPESupported(Object node)	{
		return !isCPESupported(node) && 
			   !(node instanceof EObject) &&
			   !(node instanceof IAdaptableResource) &&
			   !(node instanceof IFile) &&
			   !(node instanceof IAdaptable) ? false : true;
	}
	
	/**
	 * True for models, virtual nodes and SQL comments.
	 */
	private boolean isCPESupported(Object node)	{
		return !(node instanceof IModel) &&
			   !(node instanceof IVirtualNode) &&
			   !(node instanceof Comment)  ? false : true;
	}
	
	/**
	 * Uses the inherited viewer: inside a ProjectExplorerViewer the wider set from isDPESupported
	 * applies, and elsewhere only the narrower isCPESupported set does.
	 */
	private boolean isSupported(Object node)	{
		return (!(viewer instanceof ProjectExplorerViewer) && isCPESupported(node)) ||
			   ((viewer instanceof ProjectExplorerViewer) && isDPESupported(node)) ? true : false;
	}
	
	public void selectionChanged(SelectionChangedEvent event)
	{
		node = null;
		super.selectionChanged(event);
	}
	
	public boolean isEnabled()
	{
		boolean isEnabled = false;
		// Reset before the checks so that a selection which fails them leaves nothing for run to
		// open.
		node = null;
		
		ISelection selection = event.getSelection();
		
		if (!selection.isEmpty()){
			IStructuredSelection sSelection =  (IStructuredSelection)selection;
			
			if (sSelection.size() == 1){
				
				if (isSupported(sSelection.getFirstElement())){
					node = sSelection.getFirstElement();
					
					// A resource-backed element is enabled only when its resource lies in a
					// project that lacks the database development nature. A missing resource or
					// project, or a CoreException from the nature check, leaves the action
					// disabled.
					if (node instanceof IAdaptableResource){
						IAdaptableResource adaptableResource = (IAdaptableResource)node;
						IResource resource = adaptableResource.getResource();
						
						if (resource != null){
							IProject project = resource.getProject();
							try	{
								if (project != null && !project.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature"))
									isEnabled = true;
							}
							catch (CoreException e)	{ }
						}
					}
					else
						isEnabled = true;
				}
			}
		}
		
		return isEnabled;
	}
	
	public void run()
	{
		openEditor(node);
	}

	/**
	 * Returns the workbench default editor id for the file, and substitutes the SQLX editor id
	 * when the default is the SQL scrapbook editor; it returns null when no default editor is
	 * registered.
	 */
	private String getDefaultEditorID(IFile fileResource)
	{
	    String editorID = null;
	    
	    IEditorDescriptor editorDesc = IDE.getDefaultEditor(fileResource); 
	    if (editorDesc != null)	{
	    	editorID = editorDesc.getId();
	    	if (editorID.equals("org.eclipse.datatools.sqltools.sqlscrapbook.SQLScrapbookEditor")){
	    		editorID = "com.ibm.datatools.sqlxeditor.SQLXEditor";
	    	}
	    }	
		return editorID;
	}
	
	/**
	 * Finds the EMF resource that holds the element: directly for an EObject, through an EObject
	 * adapter, or by walking up virtual node parents recursively until one of those applies;
	 * returns null when the chain ends without a match.
	 */
	private Resource getParent(Object element){
		if (element instanceof EObject)
			return ((EObject)element).eResource();
		else if (element instanceof IAdaptable && ((IAdaptable)element).getAdapter(EObject.class) != null)
			return ((EObject)((IAdaptable)element).getAdapter(EObject.class)).eResource();
		else if (element instanceof IVirtualNode)
			return getParent(((IVirtualNode)element).getParent());
		
		return null;
	}
	
	private void openEditor(Object element)
	{
		try	{
			IWorkbenchPage page = EclipseUtilities.getActivePage();
			
			if (page != null){
				// Model nodes are adapted to a resource, cast to IFile and opened in their default
				// editor without activating it.
				if (element instanceof IModel && page != null)
					IDE.openEditor(page, (IFile)((IAdaptable)element).getAdapter(IResource.class), false);
				else if (element instanceof IAdaptableResource)	{
					IAdaptableResource adaptableResource = (IAdaptableResource)element;
					IResource resource = adaptableResource.getResource();
					if (resource instanceof IFile){
						IFile fileResource = (IFile)resource;
						// The editor id comes from the descriptor SQLXUtility picks by file name,
						// not from the workbench default.
						String editorID = SQLXUtility.getEditorDescriptor(fileResource.getName()).getId();
						if (editorID != null){
							 IEditorInput editorInput  =  SQLXUtility.getEditorInput(fileResource);
							 // The statement terminator dialog flag is set only for the second
							 // SQLX editor with a SQLX file input, and only this path activates
							 // the new editor.
							 if (EDITOR2_ID.equalsIgnoreCase(editorID) && editorInput!=null && editorInput instanceof SQLXEditorFileEditorInput)
					   		{
					    		 ((SQLXEditorFileEditorInput) editorInput).setLaunchStatementTerminatorDialog(true);
					    		 page.openEditor(editorInput, editorID, true);
					    		
					   		}
							else{
						    	// Any other editor id opens the file through the IDE helper with
						    	// that explicit id.
						    	IDE.openEditor(page, fileResource, editorID);
							}
						}
						else
							openAlternateEditor(page, element);
					}
					else
						openAlternateEditor(page, element);
				}
				else
					openAlternateEditor(page, element);
			}
		}
		catch (PartInitException e)	{
			// Failures to open are printed and otherwise ignored.
			e.printStackTrace();
		}
	}

	/**
	 * Fallback order: comments open a URL, model-backed elements go to the resource's service
	 * adapter, then adapted or plain files open in their default editor. Any exception is printed.
	 */
	private void openAlternateEditor(IWorkbenchPage page, Object element)
	{
		try	{
			Resource resource = getParent(element);
			
			if (element instanceof Comment)	{
				OpenURLAction action = new OpenURLAction();
				
				// Passes the inherited event so that the URL action sees the same selection.
				action.selectionChanged(event);
				action.run();
			}
			else if (resource != null)	{
				// The shared instance is cast to the ServiceManager implementation to reach
				// getAdapter, which supplies the adapter that opens the editor for this resource.
				IServiceManager serviceManager = IServiceManager.INSTANCE;
				
				((ServiceManager)serviceManager).getAdapter(resource).openEditor(element);
			}
			else if (element instanceof IAdaptable && ((IAdaptable)element).getAdapter(IFile.class) != null)
				openFileEditor(page, (IFile)((IAdaptable)element).getAdapter(IFile.class));
			else if (element instanceof IFile)
				openFileEditor(page, (IFile)element);
		}
		catch (Exception e){
			e.printStackTrace();
			
		}
	}

	/**
	 * Opens the file in its default editor; any exception is printed and swallowed.
	 */
	private void openFileEditor(IWorkbenchPage page, IFile file)
	{
		try	{
			IDE.openEditor(page, file);
		}
		catch (PartInitException e)	{
			e.printStackTrace();
		}
		catch (Exception e)	{
			e.printStackTrace();
		}
	}
}
