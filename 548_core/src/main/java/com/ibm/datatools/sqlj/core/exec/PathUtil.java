package com.ibm.datatools.sqlj.core.exec;

import java.io.File;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;

/**
 * Utility for path manipulation
 */
public 
class PathUtil {

    public static final String copyright = "(c) Copyright IBM Corporation 2003.";

    /**
     * @param path the path to resolve. If path exists as a file it is
     *             returned as-is; otherwise it is resolved as a workspace
     *             resource relative to the specified project or the
     *             workspace root.
     * @param project the starting point for resolving the path.
     * @return resolved path. if unabled to resolve, empty string will
     *         be returned.
     */
    public static String 
    makeOSAbsolute( IProject  project, 
                    IPath path ) {
    
        //Try path as-is.
        File testAsFile = new File( path.toOSString() );
        // An existing file-system path takes precedence over a workspace lookup.
        if( testAsFile.exists() ) return path.toOSString(); 

        IResource target = getResource( project, path );

        // An empty string, not null, means the path could not be resolved.
        if ( target == null || !target.exists() )
            return ""; 

		IPath filesystemLocation = target.getLocation();
		// When the resource has no local file-system location, the original path is returned
		// unchanged.
		if ( filesystemLocation == null)
			return path.toOSString();
			
        return filesystemLocation.toOSString();
    }

    /**
     * @param p the project/plugin.
     * @return the path to java output directory. This must be an absolute path.
     */
    public static String
    getOSOutputDirectory( IProject p ) {
        // getProjectOutputContainer falls back to the project itself, so a missing output folder
        // still yields a location.
        return getProjectOutputContainer( p ).getLocation().toOSString();
    }

    /**
     * @param project the project used to resolve relative paths
     * @param path the path to look up.
     * @return the resource, or null if path is null or not found.
     */
    public static IResource 
    getResource( IProject project, 
                 IPath path ) {
        if ( path == null )
            return null;

        // An absolute path is resolved from the workspace root; a relative path is resolved from
        // the project.
        if ( path.isAbsolute() )
            return ResourcesPlugin.getWorkspace().getRoot().findMember( path );
        else 
            return project.findMember( path ); 
    }

    /**
     * @param p the project/plugin
     * @return the output container. Will be a project folder or the project
     *          itself; null only if p is null.
     */
    public static IContainer
    getProjectOutputContainer( IProject p ) {

        if ( p == null )
            return null;

        try {
            IJavaProject jp = JavaCore.create( p );
            IResource jc = PathUtil.getResource( p, jp.getOutputLocation() );
            // If the output location is missing or is not a container, the project itself is used.
            if ( jc == null || !jc.exists() || !( jc instanceof IContainer) ) {
                return p;
            }
            return (IContainer) jc;
        }
        catch ( JavaModelException e ) {
            return p;
        }
    }

    /**
     * @param str an absolute path (directory or file)
     * @return the path enclosed in quotes if on windows and not already
     *          quoted; otherwise the path unchanged.
     */
    public static String 
    encloseInQuotes( String str )
    { 
        if ( !isWindows() ) return str;

        int len = str.length();
        // A string that is already quoted is not quoted again; "" is quoted, giving a pair of
        // quote characters.
        if (len > 0 && str.charAt(0) == '"' && str.charAt(len - 1) == '"')
          return str;

        // e.g. C:\my dir becomes "C:\my dir", so the space no longer splits the entry.
        StringBuffer buf = new StringBuffer(len + 2);
        buf.append('\"').append(str).append('\"');

        return buf.toString();
    }

    /**
     * @return true if the platform is windows
     */
    private static boolean
    isWindows() { 
        // Windows is detected by the os.name prefix, e.g. "Windows 10".
        return System.getProperty("os.name").startsWith("Windows"); 
    }
}
