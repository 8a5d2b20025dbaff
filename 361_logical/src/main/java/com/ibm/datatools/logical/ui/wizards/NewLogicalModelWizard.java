/*
 * Creates a new logical data model file from a template chosen on the wizard's start page.
 * performFinish reads the container, file name and template from that page and runs createResource
 * inside a workspace operation. createResource imports the template into a resource held in the
 * plug-in's resource set, keeps its root Package in a field, renames parts of blank models and
 * saves through saveResource. performFinish then checks that the file exists, reveals it, runs
 * contributed post-creation commands on the package, and saves, refreshes and selects the result.
 * init must run before addPages and performFinish, since the page is built from the stored
 * selection and the stored workbench is used at finish.
 */
package com.ibm.datatools.logical.ui.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.INewModelCommand;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.resource.ResourceUtil;
import com.ibm.datatools.logical.ui.properties.util.icons.ImageDescription;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.SafeRunnable;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * The "New" wizard for logical data models.
 */

public class NewLogicalModelWizard extends Wizard implements INewWizard {
	public static String DATABASE_TYPE = "NewModelWizard_SelectedDatabaseType";
	public static String DATABASE_VERSION = "NewModelWizard_SelectedDatabaseVersion";
	public static String SOURCE_SELECTION = "NewModelWizard_RESourceSelection";
	/**
	 * Value that a contribution's type attribute must equal for its command to be run on the
	 * created package.
	 */
	private static final String PACKAGE = "com.ibm.db.models.logical.Package";
	/**
	 * Key passed to the UI service manager and EclipseShell to reach the logical model explorer.
	 */
	private static final String LDM = "ldm";

	protected NewLogicalModelWizardPage startPage;
	protected ISelection selection;
	
	private IWorkbench workbench;
	/**
	 * Set by saveResource to the editor open on the new file, if that editor is a DataModelEditor,
	 * and cleared when performFinish ends.
	 */
	private DataModelEditor dataModelEditor=null;
	
	/**
	 * Root of the model built by createResource; read by executePostModelCommand and the final
	 * explorer selection, and reset to null when the file was not created.
	 */
	private com.ibm.db.models.logical.Package thePackage;

	/**
	 * Constructor for NewLogicalModelWizard.
	 */
	public NewLogicalModelWizard() {
		super();
		setWindowTitle(ResourceLoader.getResourceLoader().queryString("NEW_LOGICAL_DATA_MODEL_WIZARD_TITLE"));
		setDefaultPageImageDescriptor(ImageDescription.getNewLogicalModelWizardDescriptor());
		// Lets getContainer().run hand a progress monitor to the workspace operations.
		setNeedsProgressMonitor(true);
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		startPage = new NewLogicalModelWizardPage(selection);
		addPage(startPage);
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. We will create an operation and run it using wizard as execution context.
	 */
	public boolean performFinish() {
		final String containerName = startPage.getContainerName();
		final String fileName = startPage.getFileNameWithExtension();
		final Template template = startPage.getSelectedTemplate();
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(final IProgressMonitor monitor){
				// SafeRunner catches any failure of createResource, so the operation itself does
				// not throw; handleException marks the monitor cancelled and then reports the
				// error.
				SafeRunner.run(
					new SafeRunnable()
					{
					public void run() throws Exception
					{
							createResource(containerName, fileName, template, monitor);
					}
					public void handleException(Throwable e) 
					{
						monitor.setCanceled(true);
						super.handleException(e);
					}
				});
				
				monitor.done();
			}
		};
		try {
			// Runs in the UI thread and cannot be cancelled; it returns once createResource has
			// finished or failed.
			getContainer().run(false, false, op);
			
			boolean resourceExists= false;
			IWorkspaceRoot wsRoot = ResourcesPlugin.getWorkspace().getRoot();
			IResource cont = wsRoot.findMember(new Path(containerName));
			resourceExists = cont.exists();
			IPath path = cont.getFullPath();					
			IPath wsPath = path.append(fileName);
			final IFile theFile = wsRoot.getFile(wsPath);
			// Because SafeRunner absorbs errors from createResource, the existence of the file is
			// what decides whether creation succeeded.
			resourceExists = theFile.exists();
			
			// When the file is missing, any editor on it is closed and the file is deleted in a
			// second workspace operation, and the wizard stays open.
			if(!resourceExists){
				op = new WorkspaceModifyOperation() {
					protected void execute(final IProgressMonitor monitor) throws CoreException, InvocationTargetException, InterruptedException {
						SafeRunner.run(
							new SafeRunnable()
							{
							public void run() throws Exception
							{
								IDataToolsUIServiceManager.INSTANCE.getEditorService().closeFile(theFile, false);
								theFile.delete(true, monitor);
							}
						});
					}
				};
				getContainer().run(false, false, op);
				thePackage = null;
				// Returning false keeps the wizard dialog open.
				return false;
			}
			IWorkbenchWindow dwindow = workbench.getActiveWorkbenchWindow();		
			IWorkbenchPage page = dwindow.getActivePage();
			final IWorkbenchPart activePart = page.getActivePart();
			if (activePart instanceof ISetSelectionTarget) 
			{		
				final ISelection targetSelection = new StructuredSelection(theFile);
				// The reveal is queued on the display thread, so it runs after performFinish has
				// returned control to the event loop.
				getShell().getDisplay().asyncExec(new Runnable()
					{
						public void run()
						{
							((ISetSelectionTarget) activePart).selectReveal(targetSelection);
						}
					});
			}
			
			// The finally block saves, refreshes and selects the file and package even when a
			// post-creation command throws.
			try{
				if(thePackage != null)
					executePostModelCommand();					
			}finally{
				IDataToolsUIServiceManager.INSTANCE.getEditorService()
					.saveEditor(theFile);
				IDataToolsUIServiceManager.INSTANCE.getEditorService()
					.refreshForm(theFile);
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(LDM)
					.selectNode(new StructuredSelection(theFile));
				IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(LDM)
					.selectNode(new StructuredSelection(thePackage));
			}
		
		} catch (Exception e) {
			System.out.println(e.getMessage());
			// The error dialog shows the exception's class and message under the wizard title.
			MessageDialog.openError(getShell(), getWindowTitle(), e.toString());
			return false;
		} finally{
			if(dataModelEditor!=null)
				dataModelEditor = null;
		}
		return true;
	}

	
	/**
	 * This method will run the post processing after the new logical model is created
	 * The post process class will be marked in the plugin.xml file with class Type to be com.ibm.db.models.logical.Package
	 */
	private void executePostModelCommand(){
		try{
			IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
			
			// Contributions come from the newModelCommand extension point of
			// com.ibm.datatools.core.ui.
			IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core.ui", "newModelCommand");
			IExtension[] extensions = extensionPoint.getExtensions();
			for (int i = 0; i < extensions.length; i++) {
				IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
				for(int j=0; j<configElements.length; j++){
					if(configElements[j].getName().equals("contribution")){
						String type = configElements[j].getAttribute("type");
						// Each contribution whose type equals PACKAGE has its class instantiated
						// and executed with the logical explorer viewer and the new package, in
						// registry order.
						if(type.equals(PACKAGE)){
							INewModelCommand newModelCommand = (INewModelCommand)configElements[j].createExecutableExtension("class"); 
							newModelCommand.execute(EclipseShell.getInstance().getActiveExplorerViewer(LDM), thePackage);		
						}
					}
				}
			}			
		}catch(CoreException ce){
			ce.printStackTrace();
		}
	}
		

	/**
	 * The worker method. It will create the model resource from the selected template and save it.
	 */
	
	private void createResource(String containerName, final String fileName, Template template, IProgressMonitor monitor) throws IOException {
		// The task label joins the localized creating text and the file name.
		monitor.beginTask(ResourceLoader.getResourceLoader().queryString("CREATING_TEXT") + " " + fileName, 2);

		String pathName = new String(containerName + "/");
		pathName = pathName + fileName;
		// For example, container MyProject and file Model.ldm give a platform resource URI for
		// MyProject/Model.ldm.
		URI fileURI = URI.createPlatformResourceURI(pathName);


    	// The template's file name is opened as a file system path, and the stream is handed to
    	// importFromTemplate.
    	FileInputStream in = new FileInputStream(template.getFilename());
    	
    	Map outputOptions = new HashMap();
        outputOptions.put(XMIResource.OPTION_DECLARE_XML, Boolean.TRUE);
        outputOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");
    	// The options request an XML declaration and UTF-8 encoding.
    	Resource modelResource = ResourceUtil.importFromTemplate(fileURI, in, outputOptions);
    	// in the plug-in's resource set, whose explorers and editor open the new model
    	DataToolsPlugin.getDefault().getResourceSet().getResources().add(modelResource);
		
    	EObject[] roots = org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil.getRootElements(modelResource);
		// The first root element is taken as the logical Package; a root of another type would
		// fail this cast.
		thePackage = (com.ibm.db.models.logical.Package)roots[0];
		
		// Only the blank logical model template, matched by id regardless of case, gets the
		// default package name, the file name as target namespace and a renamed diagram, all
		// applied through the plug-in command manager.
		if(template.getId().compareToIgnoreCase("com.ibm.datatools.core.ui.template.BlankLogicalModelTemplate")==0){
	    	DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable()
				{
					public void run()
					{	
						thePackage.setName(ResourceLoader.getResourceLoader().queryString("DEFAULT_ROOT_PACKAGE_NAME"));
						thePackage.setTargetNamespace(fileName);
						for(EAnnotation eAnno: thePackage.getEAnnotations()){
							// Only diagrams inside annotations whose source is diagram and whose
							// name is Diagram1 receive the localized default diagram name.
							if(eAnno.getSource().compareToIgnoreCase("diagram")==0){
								for(EObject eObj: eAnno.getContents()){
									if(eObj instanceof Diagram && ((Diagram)eObj).getName().compareToIgnoreCase("Diagram1")==0){
										((Diagram)eObj).setName(ResourceLoader.getResourceLoader().queryString("DEFAULT_DIAGRAM_NAME"));
									}
								}
							}
						}	
 					}
				});
		}
					
    	// The save uses the same XML declaration and UTF-8 options as the import.
    	saveResource(modelResource);
		
		monitor.worked(1);
	}
	
	private void saveResource(final Resource modelResource) throws IOException {
		// A one-element array carries the IOException out of the Runnable, whose run method cannot
		// throw checked exceptions.
		final IOException[] saveError = new IOException[1];
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable()
			{
				public void run()
				{
					IEditorService editorService = IDataToolsUIServiceManager.INSTANCE.getEditorService();
					IEditorPart editor = editorService.getEditor(EMFUtilities
							.getIFile(modelResource));

					// Records the editor, if any, that is open on the file being saved.
					dataModelEditor = editor instanceof DataModelEditor ? (DataModelEditor) editor: null;
					
					try
					{
						Map outputOptions = new HashMap();
				        outputOptions.put(XMIResource.OPTION_DECLARE_XML, Boolean.TRUE);
				        outputOptions.put(XMLResource.OPTION_ENCODING, "UTF-8");
						
						modelResource.save(outputOptions);
					}catch (IOException e) {
						System.out.println("IOException: " + e.getMessage());
						saveError[0] = e;
					}					
				}
			});
		// After a failed save, the partial file is deleted and the resource removed from the
		// shared set before the exception is rethrown; performFinish then finds no file and
		// returns false.
		if (saveError[0] != null) {
			IFile file = EMFUtilities.getIFile(modelResource);
			try {
				if (file != null && file.exists())
					file.delete(true, null);
			} catch (CoreException ce) {
				ce.printStackTrace();
			}
			DataToolsPlugin.getDefault().getResourceSet().getResources().remove(modelResource);
			throw saveError[0];
		}
	}

	/**
	 * We will accept the selection in the workbench to see if we can initialize from it.
	 * 
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection newSelection) {
		// Stored here because addPages builds the start page from the selection and performFinish
		// reads the active window from the workbench.
		this.selection = newSelection;
		this.workbench = workbench;
	}

      /**
       * Finish is enabled once the start page is complete and has no next page; if more pages
       * follow, the standard Wizard rule decides.
       */
      @Override
      public boolean canFinish() 
      { 
             // the wizard cannot complete if the first page is not complete
         if (startPage.isPageComplete() == false) 
              return false; 

         // if there are no more pages we can complete
         if (startPage.getNextPage() == null) 
              return true; 

         return super.canFinish(); 
      }

}
