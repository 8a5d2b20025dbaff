/*
 * Workbench action that opens the generation wizard for a mapping (MSL) file. The file is taken
 * from the active MSL editor or from the first element of a view selection. Before loading the
 * file, getMappingRootSpecification calls saveAll, which offers to save the dirty editors of that
 * file and of files whose extensions match the scenario's input and output model types; cancelling
 * stops the load. One enablement test runs on selection change, on editor switch and on each
 * command stack change of the active MappingEditor: no logical model, SQL generation on, at least
 * one deployment platform. run validates the loaded mapping and shows an error instead of the
 * wizard when the report handler holds messages.
 */
package com.ibm.datatools.metadata.generation.ui.actions;

import com.ibm.datatools.metadata.generation.ui.GenerationHelper;
import com.ibm.datatools.metadata.generation.ui.GenerationHelperImpl;
import com.ibm.datatools.metadata.generation.ui.GeneratorUIResources;
import com.ibm.datatools.metadata.generation.ui.GeneratorsUIPlugin;
import com.ibm.datatools.metadata.generation.ui.wizards.GenerationWizard;
import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.registry.Scenario;
import com.ibm.datatools.metadata.mapping.model.util.IMSLReportHandler;
import com.ibm.datatools.metadata.mapping.model.util.MSLBagReportHandler;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.progress.ProgressMonitorJobsDialog;
import org.eclipse.ui.model.AdaptableList;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchPartLabelProvider;

public class GenerationWizardAction extends MappingAction implements IViewActionDelegate, IEditorActionDelegate, CommandStackListener {
	private ISelection selection;
	/**
	 * Localized texts for the save dialog and for the invalid mapping error, read when the action
	 * is built.
	 */
	private String SAVE_FILES_MESSAGE = GeneratorUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_SAVE_FILES_MESSAGE;
	private String SAVE_FILES_TITLE = GeneratorUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_SAVE_FILES_TITLE;
    private String MSL_INVALID_MESSAGE = GeneratorUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_MSL_INVALID_MESSAGE;
    private String MSL_INVALID_TITLE = GeneratorUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_MSL_INVALID_TITLE;


	/**
	 * The action handed in by setActiveEditor; getMSLFile compares by identity against it to tell
	 * editor calls from view calls.
	 */
	private IAction fAction;

	/**
	 * Label and tooltip are the same localized text; the image is looked up in the plug-in's
	 * registry by key.
	 */
	public GenerationWizardAction(){
		super(GeneratorUIResources.DATATOOLS_GENERATION_UI_GENERATION_WIZARD);
		setImageDescriptor(GeneratorsUIPlugin.getDefault().getImageDescriptor("GenerateScript"));
		setToolTipText(getText());
	}

	protected void setSelection(ISelection selection) {
		this.selection = selection;
	}

	protected ISelection getSelection(){
		return this.selection;
	}

	public void init(IViewPart view) {
	}

	/**
	 * Loading goes through saveAll, so a selection change can open the save dialog. This path only
	 * disables the action; it never sets it back to enabled.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
		IFile mslFile = getMSLFile(action);
		if(mslFile!=null){
			MSLBagReportHandler reportHandler = new MSLBagReportHandler();
			MSLMappingRootSpecification mappingRootSpecification = getMappingRootSpecification(mslFile, reportHandler);
			if(mappingRootSpecification != null){
				if (MappingHelperUtils.mappingRootContainsLogicalModel(mappingRootSpecification)) {
					//		disable the action if it contains Logical Data Objects
					action.setEnabled(false);
				}
				else {
					if(!mappingRootSpecification.isGenerate_SQL()){
						action.setEnabled(false);
					}
					else{
						//check that at least one deployment platform exists in the Mapping
						if(!mappingRootHasValidDeploymentPlatforms(mappingRootSpecification)){
							action.setEnabled(false);
						}
					}
				}
			}
		}
	}

	public void init(IAction action) {
	}

	public void dispose() {
	}

	/**
	 * A null action, as passed by run(), takes the file from the current MSL editor.
	 */
	public void run(IAction action) {
		IFile mslFile = getMSLFile(action);
		if(mslFile!=null){
			MSLBagReportHandler reportHandler = new MSLBagReportHandler();
			MSLMappingRootSpecification mappingRootSpecification = getMappingRootSpecification(mslFile, reportHandler);
			if(mappingRootSpecification!= null){
				//validate MSL Model so that we can find new errors if any
				MSLMappingModelHelper.INSTANCE.validate(mappingRootSpecification);
	            // Any message in reportHandler, including those gathered while loading, blocks the
	            // wizard.
	            if (!reportHandler.getMessages().isEmpty()) {
	                MessageDialog.openError(Display.getCurrent().getActiveShell(), MSL_INVALID_TITLE, MSL_INVALID_MESSAGE);
	                return;
	            }
	            
	    		GenerationWizard genWizard = new GenerationWizard(mappingRootSpecification, mslFile); 
	    		WizardDialog genWizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(),genWizard);
	    		genWizardDialog.create();
	    		genWizardDialog.open();		
			}
		}
	}

	/**
	 * Both entry points end in run(IAction); the event is not used.
	 */
	public void runWithEvent(IAction action, Event event) {
		run(action);
	}

	public void run() {
		run(null);
	}
	
	/**
	 * Returns true when nothing needs saving, when the user keeps none selected, or after saving;
	 * it returns false on cancel or a null result. Save failures are logged and still give true,
	 * so the caller goes on to load from disk.
	 */
	private boolean saveAll(Shell shell, IFile selectedMSLFile) {
		IEditorPart[] dirtyDBMEditors = getFilteredDirtyEditors(selectedMSLFile);
		if(dirtyDBMEditors.length==0){
			return true;
		}
		SaveMessageDialog dlg = new SaveMessageDialog(shell, new AdaptableList(dirtyDBMEditors), new BaseWorkbenchContentProvider(), new WorkbenchPartLabelProvider(), SAVE_FILES_MESSAGE);
		// All dirty editors start selected; deselecting one shows the warning message.
		dlg.setInitialSelections(dirtyDBMEditors);
		dlg.setTitle(SAVE_FILES_TITLE);
		dlg.setWarningMessageOnDeselection(GeneratorUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_DIRTY_EDITOR_WARNING_MESSAGE);
		int result = dlg.open();
		if (result == IDialogConstants.CANCEL_ID) {
			return false;
		}

		Object[] resultObjs = dlg.getResult();
		if (resultObjs == null)
			return false;

		dirtyDBMEditors = new IEditorPart[resultObjs.length];
		for (int i = 0; i < resultObjs.length; i++) {
			dirtyDBMEditors[i] = (IEditorPart) resultObjs[i];
		}
		if (dirtyDBMEditors.length == 0) {
			return true;
		}
		final IEditorPart[] finalEditors = dirtyDBMEditors;

		IRunnableWithProgress progressOp = new IRunnableWithProgress() {

			public void run(IProgressMonitor monitor) {
				// One unit per editor, e.g. three editors give three units; a cancel stops after
				// the editor being saved.
				monitor.beginTask("", finalEditors.length);//$NON-NLS-1$
				for (int i = 0; i < finalEditors.length; i++) {
					finalEditors[i].doSave(new SubProgressMonitor(monitor, 1));
					if (monitor.isCanceled()) {
						break;
					}
				}
				monitor.done();
			}
		};

		ProgressMonitorJobsDialog progressDialog = new ProgressMonitorJobsDialog(shell);
		try {
			// Runs in the UI thread (not forked) and lets the user cancel.
			progressDialog.run(false, true, progressOp);
		} catch (InvocationTargetException e) {
			MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(), e);
		} catch (InterruptedException e) {
			MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(), e);
		}

		return true;

	}
	
	/**
	 * Loads the mapping with a throwaway handler only to learn its scenario. Dirty editors on the
	 * mapping file itself are always kept; others are kept when their file extension matches a
	 * scenario file type, compared without case. Returns an empty array when the model does not
	 * load.
	 */
	private IEditorPart[] getFilteredDirtyEditors(IFile mslFile) {
		MSLMappingRootSpecification mappingRootSpecification = loadModel(mslFile, new MSLBagReportHandler());
		if (mappingRootSpecification == null) {
			return new IEditorPart[0];
		}
		Scenario scenario = MappingModelPlugin.INSTANCE.getScenarioRegistry().getScenario(mappingRootSpecification.getScenario());
		String[] fileTypes = scenario.getInputAndOutputModelFileTypes();
		List result = new ArrayList();
		IEditorPart[] editorParts = getDirtyEditors();
		for (int i = 0; i < editorParts.length; i++) {
			IEditorInput input = editorParts[i].getEditorInput();
			if(input instanceof IFileEditorInput){
				IFile file = ((IFileEditorInput) input).getFile();
				if(!file.equals(mslFile)){
					for (int j = 0; j < fileTypes.length; j++) {
						if(file.getFileExtension().equalsIgnoreCase(fileTypes[j])){
							result.add(editorParts[i]); 
						}
					}					
				}
				else{
					result.add(editorParts[i]);
				}
			}
		}
		return (IEditorPart[]) result.toArray(new IEditorPart[result.size()]);
	}
	
	/**
	 * Searches every page of every workbench window and keeps one editor per editor input, the
	 * first found, so an input open in several pages is saved once.
	 */
	private IEditorPart[] getDirtyEditors() {
		Set inputs = new HashSet();
		List result = new ArrayList(0);
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow[] windows = workbench.getWorkbenchWindows();
		for (int i = 0; i < windows.length; i++) {
			IWorkbenchPage[] pages = windows[i].getPages();
			for (int x = 0; x < pages.length; x++) {
				IEditorPart[] editors = (pages[x]).getDirtyEditors();
				for (int z = 0; z < editors.length; z++) {
					IEditorPart ep = editors[z];
					IEditorInput input = ep.getEditorInput();
					if (!inputs.contains(input)) {
						inputs.add(input);
						result.add(ep);
					}
				}
			}
		}
		return (IEditorPart[]) result.toArray(new IEditorPart[result.size()]);
	}

    /**
     * Records the action so getMSLFile can later recognise calls coming from the editor.
     */
    public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		this.fAction = action;
		switchEditors(targetEditor);
	}

	public void setActiveEditor(IEditorPart editorPart){
		switchEditors(editorPart);
	}

	/**
	 * Returns the first root object of the loaded resource, or null when loading throws.
	 */
	private MSLMappingRootSpecification loadModel(IFile mslFile, IMSLReportHandler reportHandler){
		URI uri = URI.createFileURI(mslFile.getLocation().toOSString());
	    Resource resource = null;
	    try {
			resource = MSLMappingModelHelper.INSTANCE.load(uri, null, reportHandler, true);
		} catch (Exception e) {
	    	MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(), IStatus.ERROR, e, true);
		}
	    // a file that does not load (its error logged) has no mapping
	    return resource == null ? null : (MSLMappingRootSpecification) resource.getContents().get(0);
	}
	
	/**
	 * editorPart is the inherited current editor. Passing the current editor again does nothing,
	 * so the listener is never added twice. Otherwise the listener moves from the old editor to
	 * the new one and enablement is worked out again, starting from enabled; a non-mapping editor
	 * leaves it enabled.
	 */
	protected void switchEditors(IEditorPart editPart) {
		if (editPart != editorPart){
			if (editorPart instanceof MappingEditor){
				((MappingEditor)editorPart).getMappingDomain().getCommandStack().removeCommandStackListener(this);
			}
			
			// Always initially set the enabled to true
			this.setEnabled(true);

			if (editPart instanceof MappingEditor){
				((MappingEditor)editPart).getMappingDomain().getCommandStack().addCommandStackListener(this);
				
				MSLMappingRootSpecification rootSpec = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot)((MappingEditor)editPart).getMappingRoot());
				
				if (rootSpec != null){
					if (MappingHelperUtils.mappingRootContainsLogicalModel(rootSpec)) {
						//		disable the action if it contains Logical Data Objects
						this.setEnabled(false);
					}
					else {
						if(!rootSpec.isGenerate_SQL()){
							this.setEnabled(false);
						}
						else{
							//check that at least one deployment platform exists in the Mapping
							if(!mappingRootHasValidDeploymentPlatforms(rootSpec)){
								this.setEnabled(false);
							}
						}
					}
				}
			}
			// Set last, so the listener removal above acts on the previous editor.
			editorPart = editPart;
		}
	}

	/**
	 * Returns null when the editor branch finds no MSL editor or the selection's first element is
	 * not a file. The selection branch assumes the stored selection is structured.
	 */
	protected IFile getMSLFile(IAction action) {
		IFile mslFile = null;
		if(action == null || fAction == action){
			if(editorPart instanceof MSLEditor){
				mslFile = ((IFileEditorInput)((MSLEditor)editorPart).getEditorInput()).getFile();
			}
		}
		else{
			Object obj = ((IStructuredSelection)getSelection()).getFirstElement();
			if(obj instanceof IFile){
				mslFile = (IFile)obj;
			}
		}
		return mslFile;
	}
	
	/**
	 * Saving first means the file loaded from disk includes the user's saved edits. Returns null
	 * on cancel or failed load; otherwise the root is linked back to its workspace file.
	 */
	protected MSLMappingRootSpecification getMappingRootSpecification(IFile mslFile, MSLBagReportHandler reportHandler){
		if (!saveAll(Display.getCurrent().getActiveShell(), mslFile)){
			return null;
		}
		URI uri = URI.createFileURI(mslFile.getLocation().toOSString());
	    Resource mslResource = null;
	    try {
	    	mslResource = MSLMappingModelHelper.INSTANCE.load(uri, null, reportHandler, true);
		} catch (Exception e) {
	    	MSLEditorPlugin.getPlugin().log(e.getLocalizedMessage(), IStatus.ERROR, e, true);
		}

		if (mslResource == null) {
			return null; // it did not load: its error is logged
		}
		MSLMappingRootSpecification mappingRootSpecification = (MSLMappingRootSpecification) mslResource.getContents().get(0);
		mappingRootSpecification.setIResource(mslFile);
		
		return mappingRootSpecification;
	}
	
	/**
	 * Runs after each edit in the listened editor, re-enabling first so that an edit which clears
	 * a blocking condition makes the action available again.
	 */
	public void commandStackChanged(EventObject arg0) {
		this.setEnabled(true);	
		if (editorPart instanceof MappingEditor){
			MSLMappingRootSpecification rootSpec = ((MappingEditor)editorPart).getMappingRootSpecification();
			if (rootSpec != null){
				if (MappingHelperUtils.mappingRootContainsLogicalModel(rootSpec)) {
					//		disable the action if it contains Logical Data Objects
					this.setEnabled(false);
				}
				else {
					if(!rootSpec.isGenerate_SQL()){
						this.setEnabled(false);
					}
					else{
						//check that at least one deployment platform exists in the Mapping
						if(!mappingRootHasValidDeploymentPlatforms(rootSpec)){
							this.setEnabled(false);
						}
					}
				}
			}
		}
	}
	
	/**
	 * True when the generation helper finds at least one deployment platform for the mapping.
	 */
	private boolean mappingRootHasValidDeploymentPlatforms(MSLMappingRootSpecification rootSpec) {
		//check that at least one deployment platform exists in the Mapping
		GenerationHelper generationHelper = new GenerationHelperImpl();
		List deploymentPlatformsList = generationHelper.findDeploymentPlatforms(rootSpec);
		if(deploymentPlatformsList.isEmpty()){
			return false;
		}
		else{
			return true;
		}				
	}
}
