package com.ibm.datatools.naming.ui.wizards;

import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.internal.core.resource.ResourceUtil;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.datatools.naming.ui.util.resources.ResourceLoader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * A wizard for creating a new naming model from a template.
 */
public class NewNamingModelWizard extends Wizard implements INewWizard {
	/**
	 * Constructor for NewNamingModelWizard.
	 */
	public NewNamingModelWizard(){
		super();
		setWindowTitle(NamingUIResources.COM_IBM_DATATOOLS_NAMING_WIZARD_TITLE);
		ImageDescriptor id = ImageDescriptor.createFromImage(ResourceLoader
				.getResourceLoader()
				.queryImage("com/ibm/datatools/naming/ui/util/icons/new_glossary_model_wiz.gif")); //$NON-NLS-1$
		setDefaultPageImageDescriptor(id);
		setNeedsProgressMonitor(true);
	}

	public void addPages(){
		// The page is built from the selection kept by init, so init must run before addPages.
		m_page = new NewNamingModelWizardPage(m_selection);
		addPage(m_page);
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. We will create an operation and run it
	 * using wizard as execution context.
	 */
	public boolean performFinish(){
		final String containerName = m_page.getContainerName();
		final String fileName = m_page.getFileNameWithExtension();
		final Template template = m_page.getSelectedTemplate();
		final boolean addAsReference = m_page.getAddAsReference();

		WorkspaceModifyOperation op = new WorkspaceModifyOperation(){
			protected void execute(IProgressMonitor monitor){
				try{
					createResource(containerName, fileName, template, monitor);
				} catch (Exception e){
					System.out.println(e.getMessage());
				} finally{
					monitor.done();
				}
			}
		};

		try{
			// Runs in the UI thread (fork false) and cannot be cancelled. Failures inside the
			// operation are reported there, so whether the file was created is checked afterwards on
			// disk.
			getContainer().run(false, false, op);
			boolean resourceExists = false;
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			Path containerPath = new Path(containerName);

			final IResource resource = root.findMember(containerPath);
			resourceExists = resource.exists();
			IPath path = resource.getFullPath();
			IPath filePath = path.append(fileName);
			IFile theFile = root.getFile(filePath);
			// Only the file's existence decides the result; the container check above is
			// overwritten. If the container path is not found, findMember returns null and the
			// next calls throw, which the catch below turns into an error dialog and a return of false.
			resourceExists = theFile.exists();
			
			// If the resource is not there then return false
			if (!resourceExists) return false;

			//If ticked to add as a reference do it here.
			if (addAsReference) {
				//Get the project for the selected IResource
				final IProject proj = resource.getProject();
				
				//Get the stored list
				String value = PreferenceUtil.getProjProperty(proj).getProperty(
						PreferenceUtil.GLOSSARY_REFERENCES_KEY.toString());
				
				// References are stored as one string of full workspace paths, each ended by ';',
				// e.g. "/P/a.ndm;/P/b.ndm;". Nothing stops the same path from being added twice.
				String newRef = filePath.toString() + ";";
				// A project with no stored references starts the list with this entry.
				if (value==null) {
					value = newRef;
				} else {
					value += newRef;
				}

				//Set the stored list
				PreferenceUtil.setProjProperty(proj, PreferenceUtil.GLOSSARY_REFERENCES_KEY.toString(), value);
			} // eo adding as a reference
			
			// Select and reveal the new file in the active part.
			IWorkbenchWindow workbenchWindow = m_workbench.getActiveWorkbenchWindow();
			IWorkbenchPage page = workbenchWindow.getActivePage();
			final IWorkbenchPart activePart = page.getActivePart();
			if (activePart instanceof ISetSelectionTarget){
				final ISelection targetSelection = new StructuredSelection(theFile);
				// Selection is posted to run after the wizard finishes, so the part is updated
				// once the wizard has closed.
				getShell().getDisplay().asyncExec(new Runnable(){
					public void run(){
						((ISetSelectionTarget) activePart).selectReveal(targetSelection);
					}
				});
			}
		} catch (Exception e){
			System.out.println(e.getMessage());
			MessageDialog.openError(getShell(), getWindowTitle(), e.getMessage());
			return false;
		}
		// Returns true only when no exception was caught.
		return true;
	}

	/**
	 * The worker method. It will create the resource at the container from the template chosen in the wizard by the user.
	 */
	private void createResource(
		String containerName,
		String fileName,
		Template template,
		IProgressMonitor monitor)
		throws CoreException{
		// create the model file from the template
		monitor.beginTask(NamingUIResources.COM_IBM_DATATOOLS_NAMING_CREATING + " " + fileName, //$NON-NLS-1$
										  2);

		// Builds a workspace-relative path such as "Proj/folder/name.ndm" for the platform
		// resource URI.
		String pathName = new String(containerName + "/"); //$NON-NLS-1$
		pathName += fileName;

		try{
			// The template is read from the local file system by its file name, not from the
			// workspace.
			InputStream new_stream = new FileInputStream(template.getFilename());
			Map <String, Object> options = new HashMap<String, Object>();
			// The same options are used for the import and the save, so the file gets an XML
			// declaration and UTF-8 encoding.
			options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
		    options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		    URI uri = URI.createPlatformResourceURI(pathName);
			Resource res = ResourceUtil.importFromTemplate(uri, new_stream, options);
			res.save(options);
		} catch (IOException ioe){
			System.out.println("IOException: " + ioe.getMessage()); //$NON-NLS-1$
			MessageDialog.openError(getShell(), getWindowTitle(), ioe.getMessage());
		} catch (Exception e){
			System.out.println(e.getMessage());
			MessageDialog.openError(getShell(), getWindowTitle(), e.getMessage());
		}

		// The task was begun with 2 units but only 1 is reported; monitor.done() in the caller
		// finishes it.
		monitor.worked(1);
	}

	/**
	 * We will accept the selection in the workbench to see if we can initialize from it.
	 *
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
	 *      org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection){
		m_selection = selection;
		m_workbench = workbench;
	}
	
	private NewNamingModelWizardPage m_page;

	private ISelection m_selection;

	private IWorkbench m_workbench;
}
