package com.ibm.datatools.metadata.mapping.scenario.axsd.editor;

import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.loading.IExternalModelResourceLoader;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * An external resource loader for specs with a location prefix of ":DDP:".
 * 
 */
public class DDPResourceLoader implements IExternalModelResourceLoader {
    
    /**
     * Location prefix identifier which indicates that this resource loader
     * should be used to load the resource which is located after the prefix.
     * 
     */
    public static final String LOADER_LOCATION_PREFIX = ":DDP:"; //$NON-NLS-1$ 
    

    /**
     * Loads the model. Gets the shared database of the project's connection.
     * 
     * @param resourceSet The resourceSet to which to add the new resources.
     * @param location The location of the resource of which to load.
     * 
     * @return An EObject of the loaded resource; the root object. 
     * 
     */
    public EObject loadModel(ResourceSet resourceSet, String location) {
        // Everything after ":DDP:" is taken as the project name, for example ":DDP:Proj" gives
        // "Proj". Callers should check isLoaderForLocation first.
        String projectName = location.substring(LOADER_LOCATION_PREFIX.length());
        
        ConnectionInfo connectionInfo = 
            ProjectHelper.getConnectionInfo(projectName);
        
        // Throws a NullPointerException if the project has no connection info.
        Database database =  connectionInfo.getSharedDatabase();
        
        return database;
    }
    
    public boolean isLoaderForLocation(String location) {
        if((location != null) && (location.startsWith(LOADER_LOCATION_PREFIX))) {
            return true;
        }
        
        return false;
    }

    /**
     * The object which serves as a source for this spec. In this case, the source
     * is the DDP Project. Retrieves the project for display in the viewer.
     * 
     * @param location Indicates the location from which to get the source object.
     * 
     * @return The source object.
     * 
     */
    public Object getSourceObject(String location)
    {
        String projectName = location.substring(LOADER_LOCATION_PREFIX.length());
        
        // Returns a project handle even if no such project exists.
        return ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
    }
    
    /**
     * Gets the display string for the viewer.
     * 
     * @param spec The MSLResourceSpecification whose String is needed for display purposes.
     * 
     * @return The string to display in the viewer.
     * 
     */
    public String getDisplayString(MSLResourceSpecification spec)
    {
        // Shows only the last path segment, for example a root of "db/SCHEMA1" gives SCHEMA1. With
        // no slash, lastIndexOf returns -1, so the whole root is shown.
        return MappingScenarioAXSDResources.resourceloader_display_schema +  
        		"=\"" + //$NON-NLS-1$
        		spec.getRoot().substring(spec.getRoot().lastIndexOf("/")+1) + //$NON-NLS-1$
        		"\"";  //$NON-NLS-1$
    }
}
