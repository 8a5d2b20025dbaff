package com.ibm.datatools.appmgmt.common.all.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.api.exception.AppDoesNotExistException;
import com.ibm.datatools.appmgmt.common.all.api.exception.AppExistsException;

import java.io.InputStream;
import java.util.List;

/**
 * An application mangement interface that is capable of managing applications and version of objects 
 * in the application graph
 *
 */
public interface AppManager
{
    /**
     * Creates an application
     * 
     * @param applicationName The name of the application
     * @param versionName The version of the application
     * @return An application object
     * @throws AppExistsException Thrown if the application already exists
     * @throws MetadataException Thrown if an exception occurs interacting with the metadata repository 
     */
    App createApp(String applicationName, String versionName) throws AppExistsException, MetadataException;
    /**
     * Removes the specified application. If the application is removed, any objects in the graph associated with
     * the application will be deleted; any shared objects whose application version will be updated. 
     * 
     * @param app The app to remove
     * @throws AppDoesNotExistException Thrown if the application does not exist
     * @throws MetadataException Thrown if an exception occurs interacting with the metadata repository 
     */
    void removeApp(App app) throws AppDoesNotExistException, MetadataException;
    /**
     * @return A list of Application objects managed by the AppManager from @see ManagerFactory#getAppManager(Connection, String)
     * @throws MetadataException Thrown if an exception occurs interacting with the metadata repository 
     */
    public List<App> getApps() throws MetadataException;
    
    /**
     * Lists the files associated with the application
     * 
     * @param app The application
     * @return List of file information associated with the application 
     * @throws MetadataException Thrown if an exception occurs interacting with the metadata repository 
     */
    public List<MDFileInfo> listFilesFor(App app ) throws MetadataException;
    
    /**
     * Provides access to the file specified by fileInfo object
     * 
     * @param fileInfo The fileInfo
     * @return A file stream
     * @throws MetadataException Thrown if an exception occurs interacting with the metadata repository 
     */
    public InputStream getFile(MDFileInfo fileInfo) throws MetadataException;
}
