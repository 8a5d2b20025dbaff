/*
 * Drives an Eclipse import wizard that runs a MetaBroker import into a glossary (.ndm) model and
 * can then derive a logical (.ldm) model from it. addPages registers a project page, a glossary
 * options page and a naming-to-logical page, and getNextPage reaches the last page only when the
 * options page asks for a logical model. performFinish calls createResource, which gathers the
 * page options, runs the import and passes its output file through an NDMtoNDM transformer. The
 * result is saved as a new model or, when appending, shown in a compare editor beside the existing
 * model. createLogicalModel repeats this with NDMtoLDM, and when traceability is on while
 * appending, resolveDependencyTargets re-points dependencies from the transient glossary to the
 * stored one through a name map built by buildMap.
 */
package com.ibm.datatools.mdsi.bridge.dapiui;

import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.mdsi.bridge.dapiui.table.DataTypeDefaultTable;
import com.ibm.datatools.mdsi.bridge.dapiui.table.TransformerPatternElement;
import com.ibm.datatools.mdsi.bridge.dapiui.table.TransformerTableContentList;
import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;
import com.ibm.datatools.mdsi.modeltransform.NDMtoLDM;
import com.ibm.datatools.mdsi.modeltransform.NDMtoLDMOptions;
import com.ibm.datatools.mdsi.modeltransform.NDMtoNDM;
import com.ibm.datatools.mdsi.modeltransform.NDMtoNDMOptions;
import com.ibm.datatools.mdsi.modeltransform.Transformer;
import com.ibm.db.models.naming.NamingStandard;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * ImportGlossaryModelWizard
 * 
 * Imports a glossary model and optionally creates a logical model from it.
 * 
 */

public class ImportGlossaryModelWizard extends Wizard implements IImportWizard
{

	/**
	 * Model-type codes passed to getNewFileName to choose the extension: GLOSSARY_MODEL selects
	 * ".ndm" and LOGICAL_MODEL selects ".ldm".
	 */
	public static final int GLOSSARY_MODEL = 1;
	public static final int LOGICAL_MODEL = 2;
	
	/**The workspace root*/
	protected static IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
 
	/** The workbench with which the wizard is registered */
	protected IWorkbench workbench;

	/** The main page */
	protected ImportSelectProjectPage selectProjectPage;

	/** Create logical model options page */
	protected ImportTransformationOptionsPage optionsPage;

	/** Create logical model from naming standard options page */
	protected TransformNamingToLogicalOptionsWizardPage ntolPage;

	/** The selection */
	protected IStructuredSelection selection;

	/**
	 * Default constructor
	 */
	public ImportGlossaryModelWizard()
	{
		super();
		// The window title is set in the constructor, so it shows even when init later reports an
		// error.
		setWindowTitle(DapiUIResources._UI_ImportWizard_title); 
	}

	/**
	 * Initialize the wizard
	 * @param workbench
	 * @param selection
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection)
	{
		// When DapiuiPlugin.isRDAMBInstalled() returns false, workbench and selection stay null
		// and only an error dialog is shown; addPages makes the same check and then adds no pages.
		if (DapiuiPlugin.isRDAMBInstalled())
		{
			this.workbench = workbench;
			this.selection = selection;
			// Needed because performFinish and createLogicalModel run their work through
			// getContainer().run, which reports progress through the wizard's monitor.
			setNeedsProgressMonitor(true);
		}
		else
		{
			MessageDialog.openError(Display.getCurrent().getActiveShell(), DapiUIResources._UI_MSG_ERROR, DapiUIResources._UI_MSG_MB_NOT_INSTALLED);
		}
	}

	/**
	 * Add the wizard pages
	 */
	public void addPages()
	{
		if (DapiuiPlugin.isRDAMBInstalled())
		{
			// The pages are added in this order, and the default getNextPage follows that order
			// except where the override below steps in after the options page.
			selectProjectPage = new ImportSelectProjectPage(DapiUIResources._UI_ImportWizard_ProjectSelection_id);
			selectProjectPage.setTitle(DapiUIResources._UI_ImportWizard_ProjectSelection_title); 
			selectProjectPage.setDescription(DapiUIResources._UI_ImportWizard_ProjectSelection); 
			
			// Both option pages receive this wizard as an argument, so they can reach it while
			// building their controls.
			optionsPage = new ImportTransformationOptionsPage(this, DapiUIResources._UI_ImportWizard_GlossaryTranformationOptions_id);
			optionsPage.setTitle(DapiUIResources._UI_ImportWizard_GlossaryTranformationOptions_title); 
			optionsPage.setDescription(DapiUIResources._UI_ImportWizard_GlossaryTranformationOptions); 
			
			// The naming-to-logical page reuses the glossary options title but has its own id and
			// description; getNextPage fills in its default .ldm file name.
			ntolPage = new TransformNamingToLogicalOptionsWizardPage(this, DapiUIResources._UI_ImportWizard_GlossaryTranformationOptions_ntol_id);
			ntolPage.setTitle(DapiUIResources._UI_ImportWizard_GlossaryTranformationOptions_title); 
			ntolPage.setDescription(DapiUIResources._UI_ImportWizard_LogicalTranformationOptions); 
			
			addPage(selectProjectPage);
			addPage(optionsPage);
			addPage(ntolPage);
		}
	}
	
	/**
	 * Run the MetaBroker import and transform its output into the
	 * glossary model (*.ndm) resource.
	 */
	private Resource createResource(final String modelName, IProgressMonitor monitor) throws Exception
	{

		// collect the import options from the wizard pages
		DapiuiPlugin.ImportOptions options = new DapiuiPlugin.ImportOptions();
		// All options are read from the pages at finish time, so values changed on any page up to
		// that point are the ones used.
		options.setLocation(selectProjectPage.getProjectPath());
		options.setModelName(modelName);
		options.setExcludedWords(optionsPage.getExcludedWords());
		options.setSplit(optionsPage.isSplit());
		// Ignore-case is honoured only when terms are split; with split off it is forced to false,
		// whatever the checkbox shows.
		if (optionsPage.isSplit())
		{
			options.setIgnoreCase(optionsPage.isIgnoreCase());
		}
		else
		{
			options.setIgnoreCase(false);
		}
		options.setUpdateDesc(optionsPage.isUpdateDesc());
		options.setLogFileLocation(selectProjectPage.getLogFileLocation());
		options.setVerbose(selectProjectPage.isVerbose());
    
    // Run the import and obtain the generated file fullpath name
		String out_file = DapiuiPlugin.runMetabrokerImport(options);

		// out_file is the full path of the file the import wrote, and the transformer target is a
		// workspace path, for example project Demo and model glossary.ndm give
		// "/Demo/glossary.ndm".
		String path =  selectProjectPage.getSelectedProject().getName();
		String transformed_file = "/" + path + "/" + options.getModelName();  //$NON-NLS-1$
		NDMtoNDM transformer = createTransformer(options, out_file, transformed_file);

		// Run the transformer under the DB command stack
		org.eclipse.emf.common.util.URI outURI = org.eclipse.emf.common.util.URI.createPlatformResourceURI(transformed_file);
		// invokeTransformer turns any transform failure into a CoreException, so getOutputResource
		// is read only after a transform that completed without throwing.
		invokeTransformer(transformer, outURI,monitor);
		Resource out_resource = transformer.getOutputResource();
		return out_resource;
	}

	/**
	 * Create the NDM to NDM transformer that reads the import output file
	 * and writes the glossary model.
	 */
	protected NDMtoNDM createTransformer(DapiuiPlugin.ImportOptions options, String rda_decode_outfile, String transformed_file) throws Exception
	{
		options.getLocation().replace('\\', '/');

		// normalize path separators of the import output file
		rda_decode_outfile = rda_decode_outfile.replace('\\', '/');
		
		NDMtoNDMOptions ndmOptions = new NDMtoNDMOptions();

		String infile = "file://" + rda_decode_outfile;
		String outfile = transformed_file;
		// The output name is the workspace path; the URI actually written to is passed separately
		// to transform by invokeTransformer.
		ndmOptions.setOutputFileName(outfile);

		// excluded words
		ndmOptions.getExcludedTerms().addAll(options.getExcludedWords());

		// split terms?
		ndmOptions.setSplitTerms(options.isSplit());

		// update description?
		ndmOptions.setUpdateDescription(options.isUpdateDesc());

		// ignore case?
		ndmOptions.setIgnoreCase(options.isIgnoreCase());

		// provide a resource set to the transformer
		ResourceSet temprs = new ResourceSetImpl();
		Resource r = null;
		try
		{
			org.eclipse.emf.common.util.URI uri = org.eclipse.emf.common.util.URI.createURI(infile);
			// Loading on demand reads the import output into a fresh resource set, and any load
			// failure propagates to createResource and from there to performFinish.
			r = temprs.getResource(uri, true);
		}
		catch (Exception e)
		{
			throw e;
		}

		// Whatever getResource returned is added here.
		ndmOptions.getInputResources().add(r);
		
		//create the transient NDM
		if (this.selectProjectPage.isCreateNewModel())
		{
			// A new model goes into the shared DataToolsPlugin resource set so it can be saved
			// with the other open models; when appending, the temporary set keeps the imported
			// copy apart from the shared set that loadResource and getExistingNamingStandard read
			// the existing model from.
			ndmOptions.setResourceSet(DataToolsPlugin.getDefault().getResourceSet());
		}
		else
		{
			ndmOptions.setResourceSet(temprs);
		}
		 
		NDMtoNDM transformer = new NDMtoNDM(ndmOptions);
		return transformer;

	}

	/*
	 * Load NDM model from a specified pathName and return NamingStandard object
	 */
	private NamingStandard getExistingNamingStandard(String pathName)
	{
		// Returns null when the path cannot be loaded or its first root is not a NamingStandard,
		// and performFinish then returns false so the wizard stays open.
		NamingStandard existingNamingStandard = null;
		try
		{
			ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
			Resource r = null;
			try
			{
				org.eclipse.emf.common.util.URI uri = org.eclipse.emf.common.util.URI.createPlatformResourceURI(pathName);
				// Load failures are swallowed here and show up as a null resource just below.
				r = rs.getResource(uri, true);
			}
			catch (Exception e)
			{
			}

			if (r == null)
				return null;
			// The first root object is taken as the naming standard; an empty contents list or a
			// different root type is caught by the outer catch and yields null.
			existingNamingStandard = (NamingStandard) r.getContents().get(0);
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
		}
		return existingNamingStandard;
	}

	/*
	 * Load a model from a specified pathName and return Resource object
	 */
	private Resource loadResource(String sPathName)
	{
		// Uses the shared resource set, so a path that is already loaded gives back the resource
		// EMF has cached for that URI rather than a second copy; any failure gives null.
		Resource r = null;
		ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
		try
		{
			org.eclipse.emf.common.util.URI uri = org.eclipse.emf.common.util.URI.createPlatformResourceURI(sPathName);
			r = rs.getResource(uri, true);
		}
		catch (Exception e)
		{
		}
		return r;
	}

	/*
	 * Compare two resources
	 */
	private void compareResource(Resource existingResource, Resource importedResource, IProgressMonitor monitor) throws CoreException
	{
		// Set the label for a progress bar
		monitor.subTask("PROGRESS_BAR_COMPARING_RESOURCE_TEXT");
		// Progress is reported before the null check, so one unit of work is counted even when no
		// compare happens.
		monitor.worked(1);
		EObject existingEObject = null, newEObject = null;
		try
		{
			// A missing existing model means there is nothing to compare against; the method
			// returns without opening an editor.
			if (existingResource == null)
			{
				return;
			}
			// Only the first root object of each resource is compared.
			existingEObject = (EObject) existingResource.getContents().get(0);
			newEObject = (EObject) importedResource.getContents().get(0);

			CompareConfiguration cc = new CompareConfiguration();
			cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false));
			// The left side is made read-only; since the imported object is passed as left below,
			// the imported model is the side that cannot be edited.
			cc.setLeftEditable(false);

			// The label depends on the root type: a NamingStandard root gets the glossary title,
			// and any other root, as in the logical-model case, gets the logical-model title.
			if (existingEObject instanceof NamingStandard)
			{
				cc.setLeftLabel(DapiUIResources._UI_ImportWizard_CompareEditorImportedGlossaryModelTitle);
			}
			else
			{
				cc.setLeftLabel(DapiUIResources._UI_ImportWizard_CompareEditorImportedGlossaryModelLogicalModelTitle);
			}

			// The override records the labels before the superclass initialises the configuration
			// and puts back each non-empty one afterwards, so the labels set above survive
			// whatever the superclass assigns.
			ModelCompareEditorInput input = new ModelCompareEditorInput(cc)
			{
				public boolean initializeCompareConfiguration(EObject left, EObject right, boolean cloneCrossModelReference)
				{
					CompareConfiguration cc = getCompareConfiguration();
					String leftLabel = cc.getLeftLabel(left);
					String rightLabel = cc.getRightLabel(right);

					boolean result = super.initializeCompareConfiguration(left, right, cloneCrossModelReference);

					if (leftLabel != null && !leftLabel.equals(""))
					{
						cc.setLeftLabel(leftLabel);
					}

					if (rightLabel != null && !rightLabel.equals(""))
					{
						cc.setRightLabel(rightLabel);
					}

					return result;
				}
			};

			// The imported object is the left side and the existing object the right; the editor
			// opens only when initialisation returns true.
			if (input.initializeCompareConfiguration(newEObject, existingEObject, false))
			{
				// Open the compare editor on the active page
				IWorkbench workbench = PlatformUI.getWorkbench();
				if (workbench != null)
				{
					IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
					IWorkbenchPage page = workbenchWindow.getActivePage();
					CompareUI.openCompareEditorOnPage(input, page);
				}
			}
		}
		catch (Exception e)
		{
			// Compare failures are only printed, so the import still counts as finished even if no
			// editor appears.
			System.out.println(e.getMessage());
		}
	}

	/**
	 * Finish import.
	 * Once the glossary model has been generated, the TransformNamingToLogicalOptionsWizardPage is 
	 * used to generate the logical model with options specific to that transformer.
	 */
	public boolean performFinish()
	{
		final String mName;
		// pName is the target .ndm path chosen on the project page; it is read here for the
		// existing naming standard and again inside the operation by loadResource.
		final String pName = selectProjectPage.getTargetFileName_ndm();
		NamingStandard existingNS = null;
		// For a new model the name comes from the file name field; when appending, it comes from
		// the existing NamingStandard, so the import writes under that model's name.
		if (selectProjectPage.isCreateNewModel())
		{
			mName = selectProjectPage.getModelFileName();
		}
		else
		{
			existingNS = getExistingNamingStandard(pName);
			if (existingNS == null)
				return false;
			mName = existingNS.getName();
		}
		// Copied into a final local so the anonymous operation below can use it.
		final String modelName = mName;
		
		try
		{
			WorkspaceModifyOperation operation = new WorkspaceModifyOperation()
			{
				
				protected void execute(IProgressMonitor progressMonitor) throws InvocationTargetException
				{
					Resource existingNDMResource = null;
					try
					{
						// Runs the import and the NDM transform; any failure here skips saving,
						// comparing and the logical model.
						Resource importedNDMResource = createResource(modelName, progressMonitor);
						if (selectProjectPage.isCreateNewModel())
						{
							try
							{
								// Only a new glossary is saved here; a save failure is printed and
								// rethrown to the catch below.
								importedNDMResource.save(null);
							}
							catch (IOException e)
							{
								System.out.println("Error while saving resource: " + e);
								throw e;
							}
						}
						else
						{
							
							
							// When appending, the imported glossary is not saved; it is only shown
							// against the existing model in the compare editor.
							existingNDMResource = loadResource(pName);
							compareResource(existingNDMResource, importedNDMResource, progressMonitor);
						}
						// create logical model if checked
						if (optionsPage.isNamingToLogical())
						{
							// existingNDMResource stays null for a new glossary, which makes
							// createLogicalModel skip dependency resolution.
							createLogicalModel(importedNDMResource, existingNDMResource);
						}

						// Refreshing the whole project makes files written outside the workspace
						// API, such as the saved models, visible in the workspace.
						selectProjectPage.getSelectedProject().refreshLocal(IProject.DEPTH_INFINITE, null);
					}
					catch (Exception exception)
					{
						exception.printStackTrace();
						// The error is shown to the user and then wrapped, so getContainer().run
						// rethrows it and performFinish returns false, keeping the wizard open.
						MessageDialog.openError(getShell(), DapiUIResources._UI_MSG_ERROR, String.valueOf(exception.getMessage()));
						throw new InvocationTargetException(exception);
					}
					finally
					{
						// The monitor is closed on both the success and the failure path.
						progressMonitor.done();
					}
				}
			};

			// Runs on the UI thread (fork false) and cannot be cancelled. Failures inside the
			// operation are rethrown by run, so false is returned for them.
			getContainer().run(false, false, operation);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Retrieves the next page.
	 * Dependent on the previously selected page and the selected options.
	 */
	public IWizardPage getNextPage(IWizardPage page)
	{
		IWizardPage nextPage = null;
		// Only the glossary options page, recognised by the page name given in addPages, has a
		// custom successor; other pages follow the default order.
		if (page.getName().equals(DapiUIResources._UI_ImportWizard_GlossaryTranformationOptions_id))
		{
			if (optionsPage.isNamingToLogical())
			{
				nextPage = ntolPage;
				String default_ldm = "";
				// The default logical name comes from the glossary file name, for example
				// "sales.ndm" gives "sales.ldm", or "sales1.ldm" when that file exists; without
				// ".ndm" past position 0 the base becomes just ".ldm".
				int index = selectProjectPage.getModelFileName().indexOf(".ndm");
				if (index > 0)
				{
					default_ldm = selectProjectPage.getModelFileName().substring(0, index);
				}				
				ntolPage.setModelFileName_ldm(getNewFileName(default_ldm + ".ldm", LOGICAL_MODEL));
			}
			else
				nextPage = null;
		}
		else
		{
			// On the naming-to-logical page the default returns null, since it is the last page
			// added.
			nextPage = super.getNextPage(page);
		}
		return nextPage;
	}
	

	public ImportSelectProjectPage getImportSelectProjectPage() { return selectProjectPage; }

	public IProject getSelectedProject() {  return selectProjectPage.getSelectedProject(); }
	
	/**
	 * Returns fileName if no such file is in the selected project, otherwise the first free
	 * numbered name; with no project selected the name comes back unchanged.
	 */
	public String getNewFileName(String fileName, int model_type) {
		IProject selectedProject = null;
		selectedProject = this.getSelectedProject();
		
		String modelExt = null;
		if(model_type == GLOSSARY_MODEL)
			modelExt = ".ndm";
		else if(model_type == LOGICAL_MODEL)
			modelExt = ".ldm";
		int counter = 1;
		String modelName = "";
		// modelName is the part before the extension; if the extension is missing or at position 0
		// it stays empty, and candidates become "1.ndm", "2.ndm" and so on.
		int index = fileName.indexOf(modelExt);
		if(index > 0)
			modelName = fileName.substring(0, index);
		if(selectedProject != null)
		{
			// For example, if "sales.ldm" and "sales1.ldm" exist, the loop tries "sales1.ldm" and
			// then settles on "sales2.ldm"; the counter starts at 1 and never reuses the bare
			// name.
			while ((selectedProject.getFile(fileName) != null && selectedProject.getFile(fileName).exists()))
			{
				fileName = modelName + counter + modelExt;
				counter++;
			}
		}
		return fileName;
	}
	
	/**
	 * Null or empty names and a missing project selection all give false.
	 */
	public boolean isFileExists(String fileName) {
		boolean file_exist = false;
		if (fileName != null && fileName.length() > 0) 
		{
			IProject selectedProject = null;
			selectedProject = this.getSelectedProject();
			if((selectedProject != null && selectedProject.getFile(fileName) != null && selectedProject.getFile(fileName).exists()) )
			{
				file_exist = true;
			}
		}
		return file_exist;
	}

	
    
	    private void invokeTransformer(final Transformer transformer, final org.eclipse.emf.common.util.URI outFileURI,
	                                    IProgressMonitor monitor) throws CoreException {
	        // Set the label for a progress bar
	        monitor.subTask(DapiUIResources._UI_ImportWizard_PROGRESS_BAR_CREATING_LDM_TEXT);
	        monitor.worked(1);
	        // A one-element array lets the anonymous Runnable record an exception, since it can
	        // only capture final locals.
	        final Exception[] failure = new Exception[1];
	            	
        // The transform runs through the DataToolsPlugin command manager, and failure[0] is
        // checked as soon as runCommand returns.
        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable()
        {
            public void run()
            {
            	try {		
					transformer.transform(outFileURI);
				} catch (Exception e) {
					failure[0] = e;
				}
            }
        });
        // Any exception the transform threw is rethrown as a CoreException carrying an error
        // status.
        if (failure[0] != null)
        {
            throw new CoreException(createErrorStatus(failure[0]));
        }
	}

	private IStatus createErrorStatus(Throwable t)
	{
		// The status uses the DataToolsPlugin bundle's symbolic name as plug-in id; String.valueOf
		// turns a null message into the text "null".
		return new Status(IStatus.ERROR, DataToolsPlugin.getDefault().getBundle().getSymbolicName(), String.valueOf(t.getMessage()), t);
	}

	public void createLogicalModel(final Resource importedNDMResource, final Resource existingNDMResource)
	throws CoreException
	{
	    // createLogicalModel runs its own WorkspaceModifyOperation and is called from inside
	    // performFinish's operation, so the two nest on the UI thread.
	    final Resource importedGlossaryModelResource = importedNDMResource;
	    WorkspaceModifyOperation operation = new WorkspaceModifyOperation()
	    {
	    	 // Kept as a field of the operation, not a local, because it is assigned after the
	    	 // inner Runnable is declared yet read inside it.
	    	 Resource importedLDMResource = null;
	        protected void execute(IProgressMonitor monitor) throws InvocationTargetException
	        {
	            try
	            {
	                // Set the label for a progress bar
	                monitor.subTask(DapiUIResources._UI_ImportWizard_PROGRESS_BAR_CREATING_LDM_TEXT);
	                monitor.worked(1);

	                NDMtoLDMOptions xformOptions = new NDMtoLDMOptions();

	                // Setup input/output
	                xformOptions.getInputResources().add(importedGlossaryModelResource);

	                String outFile = "";
	               
	                outFile = ntolPage.getTargetFileName_ldm();

	                outFile = "file://" + outFile.replace('\\', '/');

	                xformOptions.setOutputFileName(outFile);
	         	     
	                boolean bIgnoreCase = ntolPage.isIgnoreCaseSelected();
	                boolean bGenerateDomain = ntolPage.isCreateDomainSelected();
	                boolean bGenerateRelationships = ntolPage.isCreateRelationshipsSelected();
	                boolean bGenerateTraceability = ntolPage.isCreateTraceabilitySelected();
	                String sPackageName = ntolPage.getPackageName();

	                // Setup default options
	                xformOptions.setIgnoreCase(bIgnoreCase);
	                xformOptions.setGenerateDomains(bGenerateDomain);
	                xformOptions.setGenerateRelationships(bGenerateRelationships);
	                xformOptions.setGenerateTraceability(bGenerateTraceability);
	                // The traceability name is set, and the dependency to the source turned off,
	                // only when traceability is on.
	                if (bGenerateTraceability)
	                {
	                    xformOptions.setTraceabilityName("FromGlossary");
	                    xformOptions.setAddDependencyToSource(false);
	                }

	                xformOptions.setPackageName(sPackageName);

	                // Default types
	                DataTypeDefaultTable patternTable = ntolPage.getPatternTable();
	                TableViewer patternTableviewer = patternTable.getTableViewer();
	                TransformerTableContentList transformerTableContentList = (TransformerTableContentList) patternTableviewer.getInput();
	                java.util.List list = transformerTableContentList.getTransformerPatternElements();
	                // Each row of the pattern table becomes one default data type rule, with every
	                // cell trimmed and added in table order.
	                for (int iX = 0; iX < list.size(); iX++)
	                {
	                    TransformerPatternElement transformerPatternElement = (TransformerPatternElement) list.get(iX);

	                    xformOptions.addDefaultDataType(transformerPatternElement.getPattern().trim(), transformerPatternElement.getDataType().trim(), transformerPatternElement.getLength().trim(),
	                            transformerPatternElement.getPrecision().trim(), transformerPatternElement.getScale().trim());

	                }

	                // The same resource-set choice as for the glossary: shared for a new model, a
	                // private set when appending.
	                if (ntolPage.isCreateNewModel_ldm())
	                {
	                    ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
	                    xformOptions.setResourceSet(rs);
	                }
	                else
	                {
	                	
	                    ResourceSet rs = new ResourceSetImpl();
	                    xformOptions.setResourceSet(rs);
	                }

	                NDMtoLDM transformer = new NDMtoLDM(xformOptions);

	                // Invoke the transformer
	                org.eclipse.emf.common.util.URI transformerOutURI = null;
	                // A new model is written to "/<project>/<ldm file name>" in the workspace;
	                // when appending, output goes to a temporary file so the existing model is not
	                // overwritten and can be compared.
	                if (ntolPage.isCreateNewModel_ldm())
	                {
	                	String path =  selectProjectPage.getSelectedProject().getName();
	                	String transformed_file = "/" + path + "/" + ntolPage.getModelFileName_ldm();  //$NON-NLS-1$
	                     
	                    transformerOutURI = org.eclipse.emf.common.util.URI.createPlatformResourceURI(transformed_file);
	                    	
	         	        
	                }
	                else
	                {
	                    String tempdir = System.getProperty("java.io.tmpdir");
	                    // The separator is added only when missing, giving for example "/tmp/" +
	                    // "rdaTemp_<millis>.ldm"; the timestamp keeps repeated runs from sharing a
	                    // file.
	                    if (!tempdir.endsWith(File.separator))
	                        tempdir = tempdir + File.separator;
	                    String out_file = tempdir + "rdaTemp_" + String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".ldm";
	                    transformerOutURI = org.eclipse.emf.common.util.URI.createURI(out_file);
	                }

	                invokeTransformer(transformer, transformerOutURI, monitor);
	                importedLDMResource = transformer.getOutputResource();
	            	
	                if (ntolPage.isCreateNewModel_ldm())
	                {
	                    // Only a new logical model is saved; the appended case is only compared,
	                    // like the glossary.
	                    importedLDMResource.save(null);
	                }
	                else
	                {
	                    // Get handle to existing model
	                    Resource existingLdmResource = loadResource(ntolPage.getTargetFileName_ldm());

	                    // Resolve dependencies if we are appending to an existing model and traceability is selected
	                    if (existingNDMResource != null && xformOptions.isGenerateTraceability())
	                    {
	                        // Defer the resolution of dependencies until the command stack allows it
	                        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable()
	                        {
	                            public void run()
	                            {
	                            	try {
	            	                    // Runs only when the glossary was also appended to an
	            	                    // existing model and traceability is on; failures are
	            	                    // printed and do not stop the compare below.
	            	                    resolveDependencyTargets(importedLDMResource, importedNDMResource, existingNDMResource);

									} catch (Exception e) {
										System.out.println(e.getMessage());
									}
	                            }
	                        });
	                    }
	                    
	                     //Compare the newly imported model with the existing one.
	                    compareResource(existingLdmResource, importedLDMResource, monitor);
	                }
	            }
	            catch (Exception exception)
	            {
	
	            	// Wrapping lets getContainer().run rethrow the failure, which becomes a
	            	// CoreException below and reaches performFinish's own catch.
	            	throw new InvocationTargetException(exception);
	            }
	            finally
	            {
	                monitor.done();
	            }
	        }
	    };

	    try {
			// Not forked and not cancelable, like the outer operation in performFinish.
			getContainer().run(false, false, operation);
		} catch (InvocationTargetException e) {
			// The wrapped cause, not the wrapper, becomes the status exception, so the message
			// shown is the original one.
			throw new CoreException(createErrorStatus(e.getTargetException()));
		} catch (Exception e) {
			// Any other exception from run is only printed, and createLogicalModel returns
			// normally.
			System.out.println(e.getMessage());
		}
	}

    private void resolveDependencyTargets(Resource transientLDMResource, Resource transientNDMResource, Resource persistentNDMResource)
    {
        // Maps each element of the transient glossary to the stored glossary element found by
        // buildMap.
        Map transientToPersistentMap = new HashMap();

        // Build the transient-persistent element map to allow resolution of dependency
        // relationships.
        buildMap(transientNDMResource.getContents(), persistentNDMResource.getContents(), transientToPersistentMap);

        // Now, resolve dependency relationships
        Iterator i = transientLDMResource.getAllContents();
        // Every object in the new logical model is visited, and each SQLObject's dependency
        // targets are looked up in the map.
        while (i.hasNext())
        {
            EObject eObj = (EObject) i.next();
            if (eObj instanceof SQLObject)
            {
                SQLObject sqlObj = (SQLObject) eObj;
                Iterator d = sqlObj.getDependencies().iterator();
                java.util.List removeList = new ArrayList();
                while (d.hasNext())
                {
                    Dependency dep = (Dependency) d.next();
                    // The lookup is by the target object itself; targets are transient glossary
                    // elements, so those buildMap could not match are absent.
                    EObject persistentTarget = (EObject) transientToPersistentMap.get(dep.getTargetEnd());
                    if (persistentTarget != null)
                    {
                        // A matched dependency is re-pointed at the stored element, so it stays
                        // valid once the transient glossary is gone.
                        dep.setTargetEnd(persistentTarget);
                    }
                    else
                    {
                        // Unmatched dependencies are collected and removed after the loop, since
                        // removing them while iterating the same list would break the iterator.
                        removeList.add(dep);
                    }
                }

                // Remove unrequired dependency links
                sqlObj.getDependencies().removeAll(removeList);
            }
        }
    }

    /**
     * Given a pair of EObject collections, the algorithm here checks each
     * transient object for a counterpart in the persistent collection using their
     * names. If it finds one, it will map an entry within
     * the transient-persistent map.
     *
     * Note that as we go through each collection, if we find that there is a counterpart
     * for an SQL object, we recursively call ourself for that pair of transient-persistent
     * SQL objects.
     * 
     * @param transientObjects
     * @param persistentObjects
     * @param transientToPersistentMap
     */
    private void buildMap(Collection transientObjects, Collection persistentObjects, Map transientToPersistentMap)
    {
        Iterator p = persistentObjects.iterator();
        // Stored SQLObjects are indexed by name; if two share a name, the later one replaces the
        // earlier in the index.
        Map nameToPObjectMap = new HashMap(persistentObjects.size());
        
        // Create a map of persistent objects
        while (p.hasNext())
        {
            EObject persistentObj = (EObject) p.next();
            if (persistentObj instanceof SQLObject)
            {
                SQLObject persistentSQL = (SQLObject) persistentObj;
                nameToPObjectMap.put(persistentSQL.getName(), persistentSQL);
            }
        }

        // For all transient objects, see if we can resolve a dependency relationship
        Iterator t = transientObjects.iterator();
        while (t.hasNext())
        {
            EObject transientObj = (EObject) t.next();
            if (transientObj instanceof SQLObject)
            {
                SQLObject transientSQL = (SQLObject) transientObj;
                // A transient element is matched purely by name at this level; unnamed or
                // unmatched elements, and their children, are skipped.
                SQLObject persistentSQL = (SQLObject) nameToPObjectMap.get(transientSQL.getName());
                if (persistentSQL != null)
                {
                    // Found a persistent object with same name. Map it.
                    transientToPersistentMap.put(transientSQL, persistentSQL);

                    // Now recursively check contained elements as well.
                    EClass eClass = transientSQL.eClass();
                    // Every containment reference of the matched element's class is followed, so
                    // nested elements are matched level by level.
                    Iterator f = eClass.getEAllContainments().iterator();
                    while (f.hasNext())
                    {
                        EReference ref = (EReference) f.next();
                        Object transientContent = transientSQL.eGet(ref);
                        if (transientContent != null)
                        {
                            if (ref.isMany())
                            {
                                Collection transientContentCollection = (Collection) transientContent;
                                // Empty transient collections are skipped; otherwise the stored
                                // element's value for the same reference is matched recursively
                                // against them.
                                if (transientContentCollection.size() > 0)
                                {
                                    // Get same collection from persistent element too.
                                    Collection persistentContentCollection = (Collection) persistentSQL.eGet(ref);
                                    
                                    // Recurse down
                                    buildMap(transientContentCollection, persistentContentCollection, transientToPersistentMap);
                                }
                            }
                            else if (transientContent instanceof SQLObject)
                            {
                                // Get persistent element as well
                                SQLObject transientContentSQL = (SQLObject) transientContent;
                                // A single contained SQLObject is mapped only when both sides
                                // carry the same non-null name, and it is not recursed into
                                // further.
                                SQLObject persistentContentSQL = (SQLObject) persistentSQL.eGet(ref);
                                String transientName = transientContentSQL.getName();
                                String persistentName = persistentContentSQL != null ? persistentContentSQL.getName() : null;
                                // For example transient child "CUSTOMER" maps to stored child
                                // "CUSTOMER"; a stored child that is null or named differently
                                // leaves it unmapped.
                                if (transientName != null && transientName.equals(persistentName))
                                    transientToPersistentMap.put(transientContentSQL, persistentContentSQL);
                            }
                        }
                    } // While eReference
                }
            }
        }
    }
	
	public boolean canFinish() { 
		boolean canFinish = true;
		// Finish is disabled when the current page is incomplete, or when optionsPage reports
		// isNTOLPageCurrentPage with naming-to-logical chosen while ntolPage is still incomplete;
		// otherwise it is allowed.
		if(ntolPage.isNTOLPageCurrentPage() && !ntolPage.isPageComplete())
			canFinish = false;
		else if(optionsPage.isNTOLPageCurrentPage() && optionsPage.isNamingToLogical() && !ntolPage.isPageComplete() )
			canFinish = false;
		else if(selectProjectPage.isModelPageCurrentPage() && !selectProjectPage.isPageComplete() )
			canFinish = false;
		
		return canFinish; 
	}

}
