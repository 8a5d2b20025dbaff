/*
 * Builds the names of a service's workspace projects and finds projects and their content folders
 * through the Eclipse workspace and component APIs. Each name is a fixed suffix (Web, EAR, EJB,
 * JMS) added either to the metadata's deployment file name or to the data project name followed by
 * the service name. getDeploymentProjectName chooses between the web name and the EAR name based
 * on the application server type. The folder lookups depend on DSWSEclipseUtil to find the
 * project's component.
 */
package com.ibm.datatools.dsws.tooling.shared;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.wst.common.componentcore.resources.IVirtualComponent;
import org.eclipse.wst.common.componentcore.resources.IVirtualFolder;

public class DSWSProjectUtil {

    public static IProject getProject(String projectName) {
        // The workspace root returns a handle even when no such project exists, so callers check
        // exists() before using it.
        return (ResourcesPlugin.getWorkspace().getRoot()).getProject(projectName);
    }
    
    public static String getWebProjectName(ToolingServiceMetadata metadata) {
        return metadata.getDeploymentFileName()+"Web";
    } 
    
    /**
     * Names are joined with no separator: data project "Proj" and service "Svc" give "ProjSvcWeb".
     */
    public static String getWebProjectName(String dataProjectName, String serviceName) {
        return dataProjectName+serviceName+"Web";
    } 

    public static String getEarProjectName(ToolingServiceMetadata metadata) {
        return metadata.getDeploymentFileName()+"EAR";
    }
    
    /** The EJB project of a service bound to SOAP over JMS. */
    public static String getEjbProjectName(ToolingServiceMetadata metadata) {
        return metadata.getDeploymentFileName()+"EJB";
    }

    /** The JMS router project of a service bound to SOAP over JMS. */
    public static String getJmsProjectName(ToolingServiceMetadata metadata) {
        return metadata.getDeploymentFileName()+"JMS";
    }

    public static String getEarProjectName(String dataProjectName, String serviceName) {
        return dataProjectName+serviceName+"EAR";
    }
    
    /**
     * Resolves where the project component's root folder is on the file system.
     */
    public static IPath getRootFolderPath(IProject project){
	    IVirtualComponent vcomp = DSWSEclipseUtil.getVirtualComponent(project.getName());
	    IVirtualFolder rootFolder = vcomp.getRootFolder();
	    IPath rootPath = null;
	    if (rootFolder != null) {
		    // A workspace-relative path of one segment is the project itself, so the project's
		    // location is used; a deeper path such as /P/WebContent is resolved as a folder under
		    // the workspace root.
		    if (rootFolder.getWorkspaceRelativePath().segmentCount() == 1)
		        rootPath = project.getLocation();
		    else
		        rootPath = DSWSEclipseUtil.getWorkspaceRoot().getFolder(rootFolder.getWorkspaceRelativePath()).getLocation();
	    }  
	    // Null when the component has no root folder.
	    return rootPath;
    }
    
    public static IPath getWebContentPath(IProject project) {
        IPath path = DSWSEclipseUtil.getWebContentPath(project);
        return path;
    }

    public static IPath getEarContentPath(IProject project) {
        // Uses the same helper as getWebContentPath, so it returns whatever path that helper gives
        // for the project.
        IPath path =  DSWSEclipseUtil.getWebContentPath(project);
        return path;
    }
    
    public static String getDeploymentProjectName(ToolingServiceMetadata metadata) {
        String projectName = metadata.getProjectName()+metadata.getServerName();
        String serverType = metadata.getAppServerType(); 
        // Only the exact string "APP_SERVER_TOMCAT_5" selects the Web project; any other type gets
        // the EAR project, and a null type throws NullPointerException.
        if (serverType.equals("APP_SERVER_TOMCAT_5")) {
            return getWebProjectName(metadata);
        }
        return getEarProjectName(metadata);
        
    }
}
