package com.ibm.datatools.metadata.generation.ui.actions;

import com.ibm.datatools.metadata.generation.ui.GeneratorsUIPlugin;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.ide.IDE;

/**
 * The Class WriteGeneratedQueryOperation.
 *
 */
public class WriteGeneratedQueryOperation extends WorkspaceModifyOperation {
    
    /** The action. */
    IQueryGenerationAction action;
    
    /** The generated query. */
    String generatedQuery;

    /**
     * Instantiates a new write generated query operation.
     * 
     * @param action the action that generated the query
     * @param query the generated query text
     */
    public WriteGeneratedQueryOperation(IQueryGenerationAction action, String query) {
        super();
        this.action = action;
        this.generatedQuery = query;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.actions.WorkspaceModifyOperation#execute(org.eclipse.core.runtime.IProgressMonitor)
     */
    protected void execute(IProgressMonitor monitor) throws CoreException,
            InvocationTargetException, InterruptedException {
        // Use the ResourceSet belonging to the MSL model to write the query file
        byte[] queryBytes = generatedQuery.getBytes();
        IFile queryFile = action.getQueryFile();
        // With no target file, nothing is written, the editor is not opened and the monitor is not
        // marked done.
        if (queryFile == null) {
        	return;
        }
        try
        {
	        // The old file is deleted first so the output stream creates it afresh; the delete is
	        // forced but keeps no history.
	        if (queryFile.exists())
	        {
	        	queryFile.delete(true, false, monitor);
	        }
	        // The platform resource URI is built from the workspace path and turned back into a
	        // URI for the model's URI converter.
	        URI queryURI = URI.createURI(URI.createPlatformResourceURI(queryFile.getFullPath().toString()).toString());
	        ResourceSet rs = MSLMappingModelHelper.getResourceSet(action.getModel());
	        OutputStream fos = rs.getURIConverter().createOutputStream(queryURI);
	        // The stream is closed whether or not the write succeeds; if write throws, the error
	        // is passed on and the editor is not opened.
	        try {
	        	fos.write(queryBytes);
	        } finally {
	        	fos.close();
	        }
        }
        catch (IOException e) {
			e.printStackTrace();
			throw new InvocationTargetException(e);
		}
        // Step ID 15 names the write step and reports 15 units of work.
        monitor.setTaskName(action.getDescription(15));
        monitor.worked(15);

        // The editor is opened later on the UI thread, because this operation may run off it;
        // failures there are logged, not thrown.
        action.getShell().getDisplay().asyncExec(new Runnable() {
            public void run() {
                try {
                    IWorkbenchPage page = PlatformUI.getWorkbench()
                            .getActiveWorkbenchWindow()
                            .getActivePage();
                    IDE.openEditor(page, action.getQueryFile());
                } catch (Exception e) {
                    GeneratorsUIPlugin.getDefault().log(e.getMessage(), e);
                }
            }
        });
        monitor.done();
    }
}
