/*
 * Adds and removes a project's module on Eclipse WTP servers, finds a server by its name, and
 * reports whether a web project is deployed to a named server and whether a server is running.
 * Changes to a server go through a working copy that is saved right away. Lookups scan
 * ServerCore's full server list on every call, so there is no cache to keep up to date.
 */
package com.ibm.datatools.dsws.tooling.shared;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerWorkingCopy;
import org.eclipse.wst.server.core.ServerCore;
import org.eclipse.wst.server.core.ServerUtil;

public class DSWSServerUtil {

    public static void addProjectToServer(IProject project, IServer server) throws CoreException {
        org.eclipse.wst.server.core.IModule module = DSWSEclipseUtil.getModule(project);
        // Module changes are made on a working copy; the save below applies them to the server.
        IServerWorkingCopy serverWC = server.createWorkingCopy();
        ServerUtil.modifyModules(serverWC, new org.eclipse.wst.server.core.IModule[] {module}, null, null);
        // Passing true forces the save even if the server changed after the working copy was made.
        serverWC.save(true, new NullProgressMonitor());
    }

    public static void removeProjectFromServer(IProject project, IServer server) throws CoreException {
        org.eclipse.wst.server.core.IModule module = DSWSEclipseUtil.getModule(project);
        IServerWorkingCopy serverWC = server.createWorkingCopy();
        // Same flow as addProjectToServer, except that the module goes in the remove argument of
        // modifyModules.
        ServerUtil.modifyModules(serverWC, null, new org.eclipse.wst.server.core.IModule[] {module}, null);
        serverWC.save(true, new NullProgressMonitor());
    }
    
    public static IServer getWebServer(String webServerName) {
    	// A null or empty name matches nothing, so no servers are scanned.
    	if (webServerName == null || webServerName.length() == 0)
    		return null;
   	    
        IServer[] servers = ServerCore.getServers();
        if (servers.length > 0) { 
            for (int i=0; i<servers.length; i++) {
                String sn = getWebServerNameHost(servers[i]);
                // Returns the first server whose name matches exactly, case-sensitively; null if
                // none matches.
                if (sn.equals(webServerName))
                    return servers[i];
            }
        }
        return null;
    }
    
    /**
     * Returns the server's name alone; getWebServer compares this value against the name it was
     * given.
     */
    public static String getWebServerNameHost(IServer server) {
        String name = server.getName();
        return name;
    }

    public static boolean isDeployed(String webProjectName, String webServerName) {
        boolean isDeployed = false;
        IProject project = DSWSProjectUtil.getProject(webProjectName);
        // A web project that is missing from the workspace counts as not deployed.
        if (project.exists()) {
		    // if there is no real webServer, we know it is not deployed
		    if (webServerName == null || webServerName.length() == 0) {
		    	isDeployed = false;
		    } else {
	        	IModule module = ServerUtil.getModule(project);
	            // Lists every server that has the project's module added.
	            IServer[] servers = ServerUtil.getServersByModule(module, new NullProgressMonitor());
	            for (int i=0;i<servers.length;i++) {
	            	// Compares by reference with the server found by name, and getWebServer scans
	            	// all servers again on each pass through the loop.
	            	if (servers[i] == getWebServer(webServerName)) {
	            		isDeployed = true;
	            		break;
	            	}
	            }
		    }
        }        
        return isDeployed;
    }


    /** Whether the server is running. */
    public static boolean isStarted(IServer server) {
        // A null server counts as not started.
        return server != null && server.getServerState() == IServer.STATE_STARTED;
    }
}
