package com.ibm.datatools.metadata.mapping.scenario.axsd.editor;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingRootSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;
import com.ibm.datatools.metadata.mapping.scenario.axsd.AXSDMappingPlugin;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;
import com.ibm.datatools.metadata.mapping.scenario.axsd.editor.util.ReconnectHelper;
import com.ibm.datatools.metadata.mapping.scenario.axsd.generator.AXSDGenerator;
import com.ibm.datatools.metadata.mapping.scenario.axsd.generator.GeneratorMessage;
import com.ibm.datatools.metadata.mapping.scenario.axsd.generator.GeneratorResult;
import com.ibm.datatools.metadata.mapping.scenario.axsd.generator.MSLGenerator;
import com.ibm.datatools.metadata.mapping.ui.internal.MSLModelEditor;
import com.ibm.datatools.metadata.mapping.ui.util.BookmarkUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.FileEditorInput;

/**
 * The mapping editor.
 * 
 * 
 */
public class AXSDEditor extends MSLModelEditor {

	public static final String EDITOR_ID = AXSDMappingPlugin.SCENARIO_ID + ".editor.AXSDEditor"; //$NON-NLS-1$ 
	
	/*
	 * Resource set used to resolve the input and output models of the editor.
	 */
	private ResourceSet fResourceSet;	
	
	// used to save/restore bookmarks on open/close
	private Hashtable mappingIDTable_msl_axsd;
	private Hashtable mappingIDTable_axsd_msl;
		
	/**
	 * Stores a reference to the resource that contains the model loaded for this editor instance.
	 * 
	 */
	private IResource fResource;

	/*
	 * Inherit from parent doc
	 */
	protected MSLMappingRootSpecification loadModel(IFile file, URI mappingURI)
			throws IOException, CoreException {
		// A new resource set is made for each load, so models resolved by an earlier load are not
		// reused.
		fResourceSet = new ResourceSetImpl();
		fResource = file;

		// Verify that the input is in a DDP Nature
		
		if(!isDDPNature(file)) {
			throw new IOException(MappingScenarioAXSDResources.AXSD_editor_init_error_noddp);
		}
		
		// generate MSL from xmldoc and DDP model
		MSLGenerator generator = new MSLGenerator();
		// Generation runs before the bookmark remapping because that remapping uses the ID table
		// built here.
		GeneratorResult result = generator.generateMSLModelFromAXSD(file, mappingURI);
		mappingIDTable_axsd_msl = generator.getMappingIDTableAXSDtoMSL();
		
		// restore bookmarks.
		BookmarkUtility.mapBookmarkIDs(mappingIDTable_axsd_msl, file);
		
		/*
		 * Notify the user of any messages
		 */
		if (!result.getMessages().isEmpty()) {
			// The most severe message type sets the icon: an error ends the scan at once, and a
			// warning only raises it above information.
			int dialogImageType = MessageDialog.INFORMATION;
			Iterator iter = result.getMessages().iterator();
			while (iter.hasNext()) {
				GeneratorMessage message = (GeneratorMessage)iter.next();
				// message type 1 is an error, 2 a warning
				if (message.getMessageType() == 1) {
					dialogImageType = MessageDialog.ERROR;
					break;
				} else if (message.getMessageType() == 2) {
					dialogImageType = MessageDialog.WARNING;
				}
			}
			// The dialog is modal, so loading waits until the user dismisses it.
			GenerationMessageDialog dialog = new GenerationMessageDialog(getSite().getShell(), result.getMessages(), file.getName(), dialogImageType);
			dialog.open();
		}

        // Resolve the paths of the input and output models
        resolvePaths(result.getRootSpecification());
		
		// successful!
		return result.getRootSpecification();
	}
	
	/*
	 * Inherit from parent doc
	 */
	protected boolean saveModel(URI mappingURI, MSLMappingRootSpecification mslRoot) {

		AXSDGenerator generator = new AXSDGenerator();
		GeneratorResult result = generator.generateAXSDFromMSLModel(mappingURI, mslRoot);
		// Kept so dispose() can move bookmarks to the IDs written by this save.
		mappingIDTable_msl_axsd = generator.getMappingIDTableMSLtoAXSD();

		boolean result2 = false;
		// get files that require save to disk
		List modifiedFiles = result.getModifiedFiles();
		// add the mapping file
		List<IFile> filesToValidate = new ArrayList<IFile>(modifiedFiles);
		// The mapping file itself is checked for read-only along with the generated files.
		filesToValidate.add((IFile)fResource);
		
		// will we need to overwrite any read-only files?
		IStatus status = validateSave(filesToValidate);
		if (status.getSeverity() == IStatus.OK) {
			// prompt if other files will be overwritten on disk
			if (modifiedFiles != null && modifiedFiles.size() > 0) {
				SaveConfirmationDialog dialog = new SaveConfirmationDialog(getSite().getShell(), modifiedFiles);
				// The save goes ahead only if the user confirms here.
				if (dialog.open() != Dialog.OK) {
					return false;
				}
			}
			try {
				// Nothing is written when validation fails; the method then returns false and the
				// editor stays dirty.
				generator.commitSave();
				result2 = true;
			} catch (IOException ioe) {
		        org.eclipse.jface.dialogs.MessageDialog.openError(
		              getDesignViewer().getControl().getShell(),
		              "", //$NON-NLS-1$
		              ioe.getLocalizedMessage());
		        result2 = false;
			}
		}
		
		return result2;
		
	}
	
	
	/**
	 * Check the files for read-only before saving.
	 * @param modifiedFiles the files that will be written by the save
	 * @return the status of the edit validation
	 */
	protected IStatus validateSave(List<IFile> modifiedFiles)
	{
		IStatus returnStatus = new Status(IStatus.OK, AXSDMappingPlugin.getDefault().getBundle().getSymbolicName(), 0, "default: OK to edit", null); //$NON-NLS-1$
		if (modifiedFiles != null) {
	        	IWorkspace ws = fResource.getWorkspace();
				/*
				 * Determine if any resources are read-only.  If so, ask the
				 * workspace to validate the edit of those files.
				 */
				List<IFile> readOnlyFiles = new ArrayList<IFile>();
				for (IFile moddedFile : modifiedFiles) {
				    ResourceAttributes ras = moddedFile.getResourceAttributes();
				    // Assumes each file exists; a file with no resource attributes would cause a
				    // NullPointerException here.
				    if (ras.isReadOnly()) {
				    	readOnlyFiles.add(moddedFile);
				    }
				}
				IFile[] fileArray = new IFile[readOnlyFiles.size()];
				for (int index = 0; index < fileArray.length; index++) {
					fileArray[index] = (IFile)readOnlyFiles.get(index);
				}
				if (fileArray.length > 0) {
					// Only read-only files go to the workspace, which may ask the user to make
					// them writable; needs a current Display, so this runs on the UI thread.
					returnStatus = ws.validateEdit(fileArray, Display.getCurrent().getActiveShell());
				}
		}
		else {
			returnStatus = new Status(IStatus.OK, AXSDMappingPlugin.getDefault().getBundle().getSymbolicName(), 0, "default: OK to edit", null); //$NON-NLS-1$
		}
		return returnStatus;
	}
	
	/**
	 * @see org.eclipse.ui.part.EditorPart#doSaveAs()
	 */
	public void doSaveAs() {
		
		// Save As is not supported
		
	}

	/**
	 * Inherit from parent doc
	 */
	protected void initDragAndDrop() {
		/*
		 * Drag and drop is not supported by this editor.
		 */
	}

	/**
	 * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		// Save As is not supported
		return false;
		
	}
	
	/**
	 * post gui init. common code
	 */
	public void postInitMappingModel(boolean creatingFlag)
	{
		super.postInitMappingModel(creatingFlag);
	}
	
	/**
	 * Return true if the project of the given file has the database development nature.
	 * 
	 * @return boolean
	 * 
	 */
	private boolean isDDPNature(IFile file)
	throws CoreException
	{
		// A missing or closed project makes hasNature throw CoreException, which then fails the
		// load.
		final String ddpNature="com.ibm.datatools.project.dev.DatabaseDevelopmentNature";
		IProject currentProject =  file.getProject();
		return currentProject.hasNature(ddpNature);
	}
	
    /**
     * Resolves pathways. Use the declared paths in the MSLResourceSpecifications to load the real EObjects.
     * 
     * @param mslMappingRootSpec The MappingRootSpecification for which to resolve paths.
     * 
     */
    protected void resolvePaths(MSLMappingRootSpecification mslMappingRootSpec)
    {       
        /*
         * Load the input models first.
         */
        List inputs = mslMappingRootSpec.getInputs();
        
        // Inputs that cannot be loaded are skipped, so path resolution later works only with the
        // resources that did load.
        Iterator iter = inputs.iterator();
        
        while(iter.hasNext()) {
        	MSLResourceSpecification spec = (MSLResourceSpecification)iter.next();
        	
            try {
                // Just load the resource, not the EObject inside
                ModelResolver.resolveResource(spec, null, fResourceSet);
            } catch (CoreException ce) {
            	// trace and ignore resources that cannot be loaded
            	MappingModelPlugin.
            		INSTANCE.
            		trace("Ignored input MSLResourceSpecification: " + spec.getLocation() + "/" + spec.getRoot()); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }        
        
        /*
         * The output resources are only loaded when the project's connection
         * has a shared database model.
         */
        List outputs = mslMappingRootSpec.getOutputs();
        
        if (outputs.size() > 0)
        {
            // Outputs are loaded only when the project has a connection whose shared database is
            // present after reconnecting.
            ConnectionInfo connectionInfo =
                ProjectHelper.getConnectionInfo(((FileEditorInput)getEditorInput()).getFile().getProject());
            if (connectionInfo != null) {
                // restore the connection so that its shared database is available
                
                connectionInfo = new ReconnectHelper().restoreConnectionInfo(connectionInfo);
                
                if (connectionInfo.getSharedDatabase() != null) {
                    
                    iter = outputs.iterator();
                    
                    while(iter.hasNext()) {
                    	MSLResourceSpecification spec = (MSLResourceSpecification)iter.next();
                    	
                        try {
                        	// Just load the resource, not the EObject inside
                        	ModelResolver.resolveResource(spec, null, fResourceSet);
                        } catch (CoreException ce) {
                        	// trace and ignore resources that cannot be loaded
                        	MappingModelPlugin.
                        		INSTANCE.
                        		trace("Ignored output MSLResourceSpecification: " + spec.getLocation() + "/" + spec.getRoot()); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    }
                }
            }
        }
        
        // Now we finally resolve the paths
        ((MSLMappingRootSpecificationImpl)mslMappingRootSpec).resolvePaths();
    }

	/**
	 * Don't check for external resource changes.
	 */
	protected void checkResourceChanged(IWorkbenchPart part)
	{
	}
	
	public void dispose() {
		
		Hashtable mappingIDs = null;
		// Save IDs are preferred because they reflect the latest save; if nothing was saved, the
		// load table is inverted to map IDs back.
		if (mappingIDTable_msl_axsd != null) {
			mappingIDs = mappingIDTable_msl_axsd;
		} else if (mappingIDTable_axsd_msl != null) {
			mappingIDs = invertTable(mappingIDTable_axsd_msl);
		}
		
		if (mappingIDs!=null) {
			BookmarkUtility.mapBookmarkIDs(mappingIDs, fResource);
		}
		
		super.dispose();
	}

	
	/**
	 * utility method to reverse keys and values in Hashtable.
	 * 
	 * @param table
	 * @return the inverted table, or null if table is null
	 */
	private Hashtable invertTable(Hashtable table) {
		// Entries with a null key or value are dropped; if two keys share a value, the last one
		// enumerated wins.
		Hashtable invertedTable = new Hashtable();

		if(table == null) {
			return null;
		}
		
		for (Enumeration e = table.keys() ; e.hasMoreElements() ;) {
			String key = (String)e.nextElement();
			String value = (String)table.get(key);
			if (key != null && value != null) {
				invertedTable.put((String)value, (String)key);
			}
		}
		
	    return invertedTable;
	}	
}
