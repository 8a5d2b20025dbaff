/*
 * Decides whether the explorer's Open popup action applies to the selected element, and opens that
 * element. isEnabled must run before run. It reads the selection from the inherited event field
 * and stores a single supported element in node, which run then passes to openEditor. For an
 * IAdaptableResource that wraps a file, a "procFromIFile" extension first tries to turn the file
 * into a DB2Procedure, and a language-matched "routineDoubleClickOpener" extension then opens that
 * routine. When that fails, a SQLX-style editor input is used. Anything else goes through
 * openAlternateEditor, which uses the EMF service adapter or the workbench default file editor.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.externalservices.ReflectionUtil;
import com.ibm.datatools.project.core.IAdaptableResource;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.services.IServiceManager;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.project.internal.dev.explorer.services.ServiceManager;
import com.ibm.datatools.project.internal.dev.util.SQLScriptUtilsForDevProject;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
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
import org.osgi.framework.Bundle;

public class RetargetOpenAction extends AbstractAction
{

	/**
	 * The element that isEnabled saw as the single selected, supported element. It is null after a
	 * selection change or an empty or multiple selection, and run opens whatever it holds.
	 */
	private Object node;

	protected void initialize()
	{

	}
	
	/**
	 * Acceptance set used inside a ProjectExplorerViewer. It takes everything isCPESupported
	 * accepts, plus EObjects, IAdaptableResources, IFiles and any other IAdaptable.
	 */
	private boolean isDPESupported(Object node)
	{
		if (isCPESupported(node)) return true;
		else if (node instanceof EObject) return true;
		else if (node instanceof IAdaptableResource) return true;
		else if (node instanceof IFile) return true;
		else if (node instanceof IAdaptable) return true;
		return false;
	}

	/**
	 * Narrow acceptance set used in viewers other than ProjectExplorerViewer. It takes only
	 * virtual nodes and SQL model Comment objects.
	 */
	private boolean isCPESupported(Object node)
	{
		if (node instanceof IVirtualNode) return true;
		else if (node instanceof Comment) return true;
		return false;
	}

	/**
	 * Picks the acceptance set by the type of the inherited viewer field, so the same element can
	 * be supported in one viewer and not in another.
	 */
	private boolean isSupported(Object node)
	{
		if (viewer instanceof ProjectExplorerViewer == false
				&& isCPESupported(node))
		{
			return true;
		} else if (viewer instanceof ProjectExplorerViewer && isDPESupported(node))
		{
			return true;
		}
		return false;
	}

	public void selectionChanged(SelectionChangedEvent event)
	{
		// Clears the captured element so that run cannot open an element from an earlier selection
		// before isEnabled has looked at the new one.
		node = null;
		super.selectionChanged(event);
	}

	public boolean isEnabled()
	{
		boolean enabled = false;

		// Starts from null so that a selection that fails the checks below leaves nothing for run
		// to open.
		node = null;
		ISelection selection = event.getSelection();

		if (!selection.isEmpty())
		{
			// The cast assumes the viewer delivers structured selections.
			IStructuredSelection sSelection = (IStructuredSelection) selection;
			//Check whether multiple routines have been selected. If so, disable the
			//Open option.
			if (sSelection.size()==1 && isSupported(sSelection.getFirstElement()))
			{
				Object firstElement = sSelection.getFirstElement();
				// The element is stored before the project check, so node stays set even when the
				// nature test below leaves the action disabled.
				node = firstElement;
				if (firstElement instanceof IAdaptableResource)
				{
					IAdaptableResource adaptableResource = (IAdaptableResource)firstElement;
					IResource resource = adaptableResource.getResource();					
					if (resource != null)
					{
						IProject project = resource.getProject();
						try
						{
							// Resources enable the action only inside projects with the Database
							// Development nature. A CoreException from hasNature, such as for a
							// closed project, leaves the action disabled.
							if (project != null && project.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature"))
							{
								enabled = true;
							}
						}
						catch (CoreException e)
						{
						}
					}
				}
				else
				{
					// Supported elements that are not IAdaptableResources enable the action with
					// no project check.
					enabled = true;
				}
			}
		}

		return enabled;
	}

	public void run()
	{
		openEditor(node);
	}
	
	/**
	 * Given an IFile object, get the default editor ID for the '*.sql' file
	 * extension.
	 * If the specified editor is Default Scrapbook editor, it will be replaced
	 * by IntelliSense SQLEditor, which is named as SQLXEditor.
	 * @param fileResource
	 * @return
	 * @see IDE#getDefaultEditor(IFile)
	 */
	private String getDefaultEditorID(IFile fileResource) {

		String editorID = null;

		IEditorDescriptor editorDesc = IDE.getDefaultEditor(fileResource);
		editorID = editorDesc.getId();
		
		if (editorID.equals("org.eclipse.datatools.sqltools.sqlscrapbook.SQLScrapbookEditor")) {
			editorID = "com.ibm.datatools.sqlxeditor.SQLXEditor";
		}

		return editorID;
	}
	
	/**
	 * Given a tree object, return the EMF resource containing it, if any.
	 * @param element
	 * @return
	 */
	private Resource getParent(Object element) {

		if (element instanceof EObject) {
			return ((EObject) element).eResource();
		} else if (element instanceof IAdaptable && ((IAdaptable) element).getAdapter(EObject.class) != null) {
			return ((EObject) ((IAdaptable) element).getAdapter(EObject.class)).eResource();
		} else if (element instanceof IVirtualNode) {
			// Climbs through virtual node parents until an element with an EMF resource is found.
			// For example, a folder node under a schema EObject returns the schema's resource. The
			// result is null if the chain ends without one.
			return getParent(((IVirtualNode) element).getParent());
		}

		return null;
	}

	private void openEditor(Object element)
	{
		try
		{
			// With no active workbench page, nothing is opened.
			IWorkbenchPage page = EclipseUtilities.getActivePage();
			if (page != null)
			{
			    if (element instanceof IAdaptableResource)
			    {
			        IAdaptableResource adaptableResource = (IAdaptableResource)element;
			        IResource resource = adaptableResource.getResource();
					if(resource instanceof IFile)
					{
					    IFile fileResource = (IFile)resource;
					    IProject proj = resource.getProject();
					    // The profile may be null. In that case the routine opener path below is
					    // skipped and the file is opened as a script.
					    IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
					    IDoubleClickOpenRoutine doubleClickOpener = null;
					    DB2Procedure rt = null;
					    
					    ICreateProcFromIFile getProcFromIFileClass = getProcedureFromIFile();
					    if (getProcFromIFileClass != null) {
						    rt = getProcFromIFileClass.getProcFromIFile(fileResource);
					    }
					    if (rt != null) {
						    String language  = rt.getLanguage();
					    	// The procedure's language is matched case-insensitively against each
					    	// opener's language attribute, so "sql" selects an opener declared
					    	// with "SQL".
					    	doubleClickOpener = getDoubleClickRoutineOpener(language);
					    }
					    // All three must be present for the routine opener. Missing any of them
					    // sends the file to the editor-input path.
					    if (rt != null && doubleClickOpener != null && profile != null) {
					    	doubleClickOpener.setConnectionProfile(profile);
					    	doubleClickOpener.setRoutine(rt);
					    	doubleClickOpener.run();
					    }
					    else
					    {
					    	// The editor ID comes from SQLXUtility by file name.
					    	String editorID= SQLXUtility.getEditorDescriptor(fileResource.getName()).getId();
					        IEditorInput editorInput = SQLScriptUtilsForDevProject.getInstance().getEditorInput(editorID, fileResource);
					        if(editorInput != null)
					        {
					        	// SQLX inputs are told to launch the statement terminator dialog
					        	// when the editor opens.
					        	if (editorInput instanceof SQLXEditorFileEditorInput) {
							    ((SQLXEditorFileEditorInput) editorInput).setLaunchStatementTerminatorDialog(true);	
								}
					            page.openEditor(editorInput, editorID, true);
					        }
					        else
					        {
					            // When no editor input can be built for the file, the generic path
					            // is tried instead.
					            openAlternateEditor(page, element);
					        }
					    }
					}
					else
					{
					    openAlternateEditor(page, element);
					}
				}
				else
				{
				    // Elements that are not IAdaptableResources, such as EObjects, virtual nodes
				    // or plain IFiles, always take the generic path.
				    openAlternateEditor(page, element);
				}
			}
		}
		catch(PartInitException e)
		{
			// A failure to open is only printed and is not reported to the user.
			e.printStackTrace();
		}
	}
	
	private void openAlternateEditor(IWorkbenchPage page, Object element)
	{
		try
		{
			// Elements backed by an EMF resource are opened by that resource's service adapter.
			// Only when there is no resource is an IFile looked for. Elements with neither are
			// left unopened.
			Resource resource = getParent(element);
			if(resource != null)
			{
				((ServiceManager)IServiceManager.INSTANCE).getAdapter(resource).openEditor(element);
			}
			else
			{
				if(element instanceof IAdaptable  && ((IAdaptable)element).getAdapter(IFile.class) != null)
				{
				    openFileEditor(page, (IFile)((IAdaptable)element).getAdapter(IFile.class));
				}
				else if(element instanceof IFile)
				{
				    openFileEditor(page, (IFile)element);
				}
			}
		}
		catch(Exception e){			
			// Catches any exception, including those thrown by the service adapter, and only
			// prints it.
			e.printStackTrace();
		}
	}
	
	private void openFileEditor(IWorkbenchPage page, IFile file)
	{
		try
		{
			// The workbench picks the editor from the file's registered default for its name and
			// content.
			IDE.openEditor(page, file);
		}
		catch(PartInitException e)
		{
			e.printStackTrace();
		}
	}
	
	   public ICreateProcFromIFile getProcedureFromIFile() {
			// Scans the "procFromIFile" extension point of com.ibm.datatools.project.dev on every
			// call. The first "procedurefromifile" element with a non-blank class attribute that
			// loads and instantiates wins, so registry order decides between contributions. The
			// result is null when nothing qualifies.
			IExtensionRegistry reg= Platform.getExtensionRegistry();
			if (reg != null) {
				IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor("com.ibm.datatools.project.dev",
						"procFromIFile");
				for (int i = 0; i < domainConfigs.length; i++) {
					String ename = domainConfigs[i].getName();
					if (ename != null && ename.equals("procedurefromifile")) {
						IConfigurationElement config = domainConfigs[i];
					 	String cname = config
								.getAttribute("class");
							if (cname != null && cname.trim().length() > 0) {
								ICreateProcFromIFile procFromIFile = getProcedureFromIFileInstance(config, cname); // implemented using DevPlugin
								if (procFromIFile != null) {
									return procFromIFile;
								}
							}						
					}
				}
			}
			else
				return null;
			
			return null;
		}
	   
	 /**
	  * Loads the class from DevPlugin's bundle first, then from the bundle that declared the
	  * extension. If that bundle is not found, the resulting exception is caught and the result is
	  * null. A loaded class is instantiated through ReflectionUtil.dynamicInstance with null
	  * arguments.
	  */
	 protected static ICreateProcFromIFile getProcedureFromIFileInstance(IConfigurationElement config, String classname) {
			Class cclass = null; ICreateProcFromIFile procFromIFile = null;
			try {
				cclass = DevPlugin.getDefault().getBundle().loadClass(classname);
			} catch(ClassNotFoundException e) {
				// fall back to the bundle that declares the extension
				String namespace = config.getDeclaringExtension()
						.getNamespaceIdentifier();
				Bundle pbundle = Platform.getBundle(namespace);
				try {
					cclass = pbundle.loadClass(classname);
				} catch(Exception ex) {
					cclass = null;
				} catch (LinkageError le) {
					cclass = null;
				}
			}
			if (cclass != null)
				procFromIFile = (ICreateProcFromIFile) ReflectionUtil
						.dynamicInstance(cclass, null, null);

			return procFromIFile;
		}
	 
// utility methods

  public IDoubleClickOpenRoutine getDoubleClickRoutineOpener(String language) {
		// Uses the same registry scan as getProcedureFromIFile, on the "routineDoubleClickOpener"
		// point, and also filters on the language attribute. A null language never matches,
		// because equalsIgnoreCase(null) is false, so the result is then null.
		IExtensionRegistry reg= Platform.getExtensionRegistry();
		if (reg != null) {
			IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor("com.ibm.datatools.project.dev",
					"routineDoubleClickOpener");
			for (int i = 0; i < domainConfigs.length; i++) {
				String ename = domainConfigs[i].getName();
				if (ename != null && ename.equals("doubleClickOpener")) {
					IConfigurationElement config = domainConfigs[i];
					String lang = config.getAttribute("language");
					if (lang != null && lang.equalsIgnoreCase(language)) {
						String cname = config
								.getAttribute("class");
							if (cname != null && cname.trim().length() > 0) {
								IDoubleClickOpenRoutine doubleClickOpener = getDoubleClickRoutineOpenerInstance(config, cname); // implemented using DevPlugin
								if (doubleClickOpener != null) {
									return doubleClickOpener;
								}
							}						
					}
				}
			}
		}
		else
			return null;
		
		return null;
  }
     
 
  /**
   * Uses the same two-bundle loading strategy as getProcedureFromIFileInstance. If neither bundle
   * yields the class, the result is null.
   */
  protected static IDoubleClickOpenRoutine getDoubleClickRoutineOpenerInstance(IConfigurationElement config, String classname) {
		Class cclass = null; IDoubleClickOpenRoutine doubleClickOpener = null;
		try {
			cclass = DevPlugin.getDefault().getBundle().loadClass(classname);
		} catch(ClassNotFoundException e) {
			// fall back to the bundle that declares the extension
			String namespace = config.getDeclaringExtension()
					.getNamespaceIdentifier();
			Bundle pbundle = Platform.getBundle(namespace);
			try {
				cclass = pbundle.loadClass(classname);
			} catch(Exception ex) {
				cclass = null;
			} catch (LinkageError le) {
				cclass = null;
			}
		}
		if (cclass != null)
			doubleClickOpener = (IDoubleClickOpenRoutine) ReflectionUtil
					.dynamicInstance(cclass, null, null);

		return doubleClickOpener;
	}


}
