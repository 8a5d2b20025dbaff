package com.ibm.datatools.naming.ui.services;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingStandard;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * This service creates an NDM model
 * 
 */
public class CreateNDMModelService {
    
    private static final char SLASH = '/';
    private String modelExtension;
    
    /**
     * Return a unique model name for the given project.
     */
    private String getUniqueModelName(IProject project, String modelName) {
        String newName = modelName;
        int suffix = 1;
        IResource[] resources = null;
        try {
            resources = project.members();
        } catch (CoreException e) {
            //Do nothing
        }
        // If members() threw, resources is still null and this line fails with a
        // NullPointerException.
        int n = resources.length;
        for (int i = 0; i < n; i++) {
            IResource resource = resources[i];
            String tempName = newName + modelExtension;
            // The match ignores case, so "MODEL.NDM" also counts as taken.
            if (tempName.toLowerCase().equals(resource.getName().toLowerCase())){
                newName = modelName + ++suffix;                
                // restart the scan from the first member with the new name
                i = -1;
            }
        }
        return newName;
        
    }

    /**
     * Creates the new NDM model.
     * 
     * @param task
     *            is the operational text
     * @param namingStandardName
     *            is the name of the naming std
     * @param project
     *            is the selected project
     * @param modelName
     *            is the name of the model
     * @param monitor
     *            is the progress monitor
     * @return Resource
     * @throws Exception
     */
    public Resource createNDMModel(String task, String namingStandardName
    		, NamingStandard newNamingStandard, IProject project, String modelName
    		, IProgressMonitor monitor, boolean save
    		) throws Exception {
   	    // Set before getUniqueModelName is called, because that method reads this field to build
   	    // candidate file names.
   	    modelExtension = ".ndm";
        // Two units of work are declared but only one is reported; done() completes the task.
        monitor.beginTask(MessageFormat.format(task, modelName), 2);

        try {
            ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
            // The resource is created in the shared plugin resource set, so it stays visible to
            // other users of that set after this method returns.
            Resource r = rs.createResource( URI
                    .createPlatformResourceURI(project.getName()
                            + SLASH + getUniqueModelName(project,modelName)
                            + modelExtension));
            // A supplied naming standard is used as it is; namingStandardName only names a newly
            // created one.
            if (newNamingStandard == null) {
	            newNamingStandard = NamingModelFactory.eINSTANCE.createNamingStandard();
	            newNamingStandard.setName(namingStandardName);
            }
            r.getContents().add(newNamingStandard);
    
            // With save false the model exists only in memory and nothing is written to the
            // project.
            if (save) {
	            Map options = new HashMap();
	            options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
	            options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$

	            // The options write an XML declaration and encode the file as UTF-8.
	            try {
	                r.save(options);
	            } catch (Exception e) {
	                rs.getResources().remove(r);
	                throw e;
	            }
            }
            monitor.worked(1);
            
            return r;
            
        } catch (Exception e) {
            // The cause is printed and then replaced, so callers see only the generic "Model not
            // created" message.
            e.printStackTrace();
            throw new Exception("Model not created");
        } finally {
            monitor.done();
        }
    }
    
}
