/*
 * Creates a new domain model file from a template chosen on the single page. performFinish runs
 * createResource inside a workspace operation. createResource imports the template into the target
 * container, renames the root package and diagram when the blank template is used, and saves the
 * result. If the file is missing afterwards, a cleanup operation closes and deletes it, and the
 * wizard stays open. Otherwise the file can be added to the project's domain-reference property,
 * is revealed in the active part, saved and refreshed in its editor, and selected in the "ddm"
 * explorer. thePackage holds the created root package so the rename runnable can reach it.
 */
package com.ibm.datatools.logical.ui.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.resource.ResourceUtil;
import com.ibm.datatools.logical.ui.properties.util.icons.ImageDescription;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.SafeRunnable;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.part.ISetSelectionTarget;

public class NewDomainModelWizard extends Wizard implements INewWizard {

	public static String DATABASE_TYPE = "NewModelWizard_SelectedDatabaseType";
	public static String DATABASE_VERSION = "NewModelWizard_SelectedDatabaseVersion";
	public static String SOURCE_SELECTION = "NewModelWizard_RESourceSelection";
	/**
	 * Resolved once, when the class is loaded; it is used as both the window title and the error
	 * dialog title.
	 */
	public static String WIZARD_TITLE = ResourceLoader.getResourceLoader().queryString("wizards.NewDomainModelWizard.title"); //$NON-NLS-1$

	private static final String DDM = "ddm"; //$NON-NLS-1$

	private NewDomainModelWizardPage startPage;
	private ISelection selection;
	private IWorkbench workbench;
	/**
	 * Root package of the resource built by createResource; the blank-template rename reads it,
	 * and it is cleared when creation fails.
	 */
	private com.ibm.db.models.logical.Package thePackage;
	
	public NewDomainModelWizard() {
		super();
		setWindowTitle(WIZARD_TITLE);
		setDefaultPageImageDescriptor(ImageDescription.getNewDomainModelWizardDescriptor());
		// Needed because performFinish runs its operations through getContainer().run, which uses
		// the wizard's progress monitor.
		setNeedsProgressMonitor(true);
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		// Uses the selection stored by init, so init must run before addPages.
		startPage = new NewDomainModelWizardPage(selection);
		addPage(startPage);
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard.
	 * We will create an operation and run it using wizard as execution context.
	 */
	public boolean performFinish() {
		// Page values are read into finals before the operation runs, because the anonymous
		// operation captures them.
		final String containerName = startPage.getContainerName();
		final String fileName = startPage.getFileNameWithExtension();
		final Template template = startPage.getSelectedTemplate();
		final boolean addAsReference = startPage.getAddAsReference();
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(final IProgressMonitor monitor) {
				// SafeRunner routes any exception from createResource to handleException instead
				// of propagating it. The operation therefore finishes normally, and failure is
				// detected later by checking whether the file exists.
				SafeRunner.run(new SafeRunnable() {				
					public void run() throws Exception {
						createResource(containerName, fileName, template, monitor);
					}
					
					public void handleException(Throwable e) {
						monitor.setCanceled(true);
						super.handleException(e);						
					}
				});
				monitor.done();
			}
		};
		try {
			// Runs on the UI thread (fork false) and cannot be cancelled.
			getContainer().run(false, false, op);
			boolean resourceExists = false;
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			Path containerPath = new Path(containerName);
			final IResource resource = root.findMember(containerPath);
			resourceExists = resource.exists();
			IPath path = resource.getFullPath();
			IPath filePath = path.append(fileName);
			final IFile theFile = root.getFile(filePath);
			resourceExists = theFile.exists();
			// A missing file means creation failed. The cleanup operation runs and false is
			// returned, which keeps the wizard open.
			if (!resourceExists){
				op=new WorkspaceModifyOperation(){
					protected void execute(final IProgressMonitor monitor)
							throws CoreException,
							InvocationTargetException,
							InterruptedException {
						SafeRunner.run(new SafeRunnable() {
							
							public void run() throws Exception {
								IDataToolsUIServiceManager.INSTANCE.getEditorService().closeFile(theFile, false);	
								theFile.delete(true, monitor);
							}
						});
					}
				};
				getContainer().run(false, false, op);	
				thePackage = null;
				return false;
			}
				
			// If the added Domain Model is marked to be added as a Domain
			// Reference then update the property setting.
			if (addAsReference) {
				IProject proj = resource.getProject();
				// The property holds ';'-terminated paths. For example, "/P/a.ddm;" becomes
				// "/P/a.ddm;/P/b.ddm;" when /P/b.ddm is added. A path already present, ignoring
				// case, is not appended again.
				String value = PreferenceUtil.getProjProperty(proj)
						.getProperty(PreferenceUtil.DOMAIN_REFERENCES_KEY.toString());
				String newRef = theFile.getFullPath().toString() + ";"; //$NON-NLS-1$
				if (value == null) {
					value = newRef;
				} else if (!modelReferenceExists(value, theFile.getFullPath().toString())) {
						value += newRef;
				}
				PreferenceUtil.setProjProperty(proj,
						PreferenceUtil.DOMAIN_REFERENCES_KEY.toString(),
						value);
			}
			
			IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
	        IWorkbenchPage page = workbenchWindow.getActivePage();
	        IWorkbenchPart activePart = page.getActivePart();
	        // The reveal is posted with asyncExec, so it runs after the wizard's finish handling
	        // returns.
	        if (activePart instanceof ISetSelectionTarget) {
	        	final ISelection targetSelection = new StructuredSelection(theFile);  
	            getShell().getDisplay().asyncExec(new Runnable() {
	                public void run() {
	                	((ISetSelectionTarget) activePart).selectReveal(targetSelection);
	                }
	            });
	        }
	        
			// Saves and refreshes any editor open on the new file, then selects its node in the
			// domain-model explorer.
			IDataToolsUIServiceManager.INSTANCE.getEditorService().saveEditor(theFile);	
			IDataToolsUIServiceManager.INSTANCE.getEditorService().refreshForm(theFile);
			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ddm").selectNode(new StructuredSelection(theFile));  //$NON-NLS-1$
		} catch (Exception e) {
			// Any failure is printed, shown in an error dialog, and reported as not finished.
			System.out.println(e.getMessage());
			MessageDialog.openError(getShell(), WIZARD_TITLE, e.toString());
			return false;
		}
		return true;
	}
	
	/**
	 * The worker method. It creates the model file in the container from the
	 * selected template and saves it.
	 * @param monitor 
	 * @param template 
	 * @throws IOException 
	 */
	private void createResource(String containerName, String fileName, Template template, IProgressMonitor monitor) throws IOException {
		// create a sample file
		monitor.beginTask(MessageFormat.format(ResourceLoader.getResourceLoader().queryString("wizards.NewDomainModelWizard.createResourceTaskMessageFormat"), fileName), 2); //$NON-NLS-1$
		// Forms the workspace-relative path "container/file", which becomes a platform resource
		// URI below.
		String pathName = new String(containerName+"/"); //$NON-NLS-1$
		pathName = pathName + fileName;

		// The template is read directly from its file-system path.
		FileInputStream in = new FileInputStream(template.getFilename());
		Map options = new HashMap();
		// The same options are used both to import and to save, so the file is written with an XML
		// declaration and UTF-8 encoding.
		options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
		options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		Resource rr = ResourceUtil.importFromTemplate(
				URI.createPlatformResourceURI(pathName), in, options);

		// Takes the first root element of the imported resource as the model's root package.
		thePackage = (com.ibm.db.models.logical.Package )(org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil.getRootElements(rr)[0]);
		// Only the blank domain template, matched by id ignoring case, is renamed; other templates
		// keep their own names.
		if (template.getId().compareToIgnoreCase("com.ibm.datatools.logical.ui.template.BlankDomainModelTemplate") == 0) {
			// The renames are passed as a Runnable to the command manager's runCommand rather than
			// being applied directly.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

				public void run() {
					thePackage.setName(ResourceLoader.getResourceLoader().queryString("DEFAULT_ROOT_PACKAGE_NAME")); //$NON-NLS-1$
					for ( EAnnotation eAnnotation : thePackage.getEAnnotations() ) {
						// Only annotations whose source is "diagram" (any case) are searched, and
						// within them only diagrams named "Diagram1" get the default diagram name.
						if (eAnnotation.getSource().compareToIgnoreCase("diagram") == 0) { //$NON-NLS-1$
							for ( EObject content : eAnnotation.getContents()) {
								if (content instanceof Diagram) {
									if (((Diagram)content).getName().compareToIgnoreCase("Diagram1") == 0) { //$NON-NLS-1$
										((Diagram)content).setName(ResourceLoader.getResourceLoader().queryString("DEFAULT_DIAGRAM_NAME")); //$NON-NLS-1$
									}
								}
							}
						}
					}
				}
				
			});
		}
		
		
		// Saving happens after the renames so the new names are written to the file.
		rr.save(options);
		monitor.worked(1);
	}

	/**
	 * We will accept the selection in the workbench to see if
	 * we can initialize from it.
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench newWorkbench, IStructuredSelection newSelection) {
		// Both values are stored for later: selection feeds the page, and workbench is used to
		// find the active part on finish.
		selection = newSelection;
		workbench = newWorkbench;
	}
	
	/**
	 * Finish needs a complete start page. If that page has no next page, finishing is allowed at
	 * once; otherwise the default rule that every page be complete applies.
	 */
	public boolean canFinish(){
		if (!startPage.isPageComplete()) {
			return false;
		}
		
		IWizardPage nextPage = startPage.getNextPage();
		if (nextPage == null) {
			return true;
		}
		
		return super.canFinish();

	}
	
	/**
	 * Helper routine to determine if a reference has already been defined within the
	 * model.  This routine assumes that the string passed in "refsAsString" was from a
	 * Project Property and is list of Resource(s) delimited with a ';'.
	 * @param refsAsString The string form of a list of references separated by ';'.
	 * @param newRef The newly added reference to check for existence.
	 * @return true/false indicating if the reference already exists.
	 */
	private boolean modelReferenceExists(String refsAsString, String newRef) {
	    // Compares each ';'-terminated entry with newRef, ignoring case, and drops that entry
	    // after each miss. For example, with refs "/P/a.ddm;/P/b.ddm;" and newRef "/p/B.ddm", the
	    // second entry matches and true is returned. Text after the last ';' is never checked, so
	    // "/P/a.ddm" alone returns false.
	    int index;
	    while((index = refsAsString.indexOf(";")) >= 0) { //$NON-NLS-1$
	        String str = refsAsString.substring(0, index);
	        if (str != null && str.compareToIgnoreCase(newRef) == 0) {
	            return true;
	        }
	        refsAsString = refsAsString.substring(index+1);
	    }
	    return false;
	}
}
