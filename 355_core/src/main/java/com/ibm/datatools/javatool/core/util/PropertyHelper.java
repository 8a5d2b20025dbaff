package com.ibm.datatools.javatool.core.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class PropertyHelper {

    /**
     * Retrieve the default Gen Properties file for the given project
     * @param project
     * @return String containing the Absolute path to the default gen property file
     */
    public static String getDefaultGenPropFile(IProject project  ) {
        // The lookup ignores case, so "default.genprops" also matches.
        return findPropsFile(project, "Default.genProps");  //$NON-NLS-1$
    }
    
    /**
     * Retrieve the default Bind Properties file for the given project
     * @param project
     * @return String containing the Absolute path to the default bind property file
     */
    public static String getDefaultBindPropFile(IProject project  ) {
        return findPropsFile(project, "Default.bindProps");  //$NON-NLS-1$
    }
    
    
    /**
     * Find the absolute path of the file in the pureQueryFolder for the given project 
     * @param project
     * @param fileName
     * @return
     */
    protected static String findPropsFile(IProject project, String fileName) {
        try {
            // Only direct members of this folder are searched, not subfolders.
            IFolder pqFolder = project.getFolder("pureQueryFolder");  //$NON-NLS-1$
            if(pqFolder.exists()){
            IResource[] members = pqFolder.members();
            for (int i = 0; i < members.length; ++i) {
                // Match the requested file name, ignoring case
                if (members[i] instanceof IFile && 
                        ((IFile) members[i]).getName().equalsIgnoreCase(fileName)) {
                    // Returns the first match in member order; getLocation gives the file-system
                    // path of the file.
                    return ((IFile) members[i]).getLocation().toOSString();
                }
            }
            }
}
 catch (CoreException e) {
            // A failed folder listing is treated the same as a file that was not found.
            return null;
        }
        return null;
    }

}
