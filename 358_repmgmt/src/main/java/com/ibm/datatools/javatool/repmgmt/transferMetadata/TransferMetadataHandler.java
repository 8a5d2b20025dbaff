/*
 * Base for transferring a project's metadata either to a file or over a database connection:
 * getHandler picks the subclass from the argument's type, callers set the MetadataProperties, and
 * subclasses implement transfer. The protected getters read the runtime group name, version name
 * and two boolean flags from those properties. export gathers the project's bind, gen and pdq
 * properties files and streams them, with the project name, to the repository manager's export.
 */
package com.ibm.datatools.javatool.repmgmt.transferMetadata;

import com.ibm.datatools.appmgmt.repository.RepositoryManagerImpl;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.JavaModelException;

public abstract class TransferMetadataHandler {
	protected IProject project;
	protected MetadataProperties metadataProps;
	
	public static TransferMetadataHandler getHandler(Object nameOrConnection) throws Exception {
	    TransferMetadataHandler handler = null;
	    try {
	        // A String selects the file handler; any other object is cast to Connection, and if
	        // that cast fails the exception is swallowed and null is returned.
	        handler = (nameOrConnection instanceof String) ? new TransferMetadataFileHandler((String)nameOrConnection): new TransferMetadataConnectionHandler((Connection)nameOrConnection);
	    }
	    catch (ClassCastException e) {}
	    return handler;
	}
	
	public void setMetadataProperties(MetadataProperties props) {
	    metadataProps = props;
	}
	
	protected String getRuntimeGroupName() {
	    String groupName = "";
	    if (metadataProps != null) {
	        // Gives "" only when no properties are set; a missing key gives null.
	        groupName = (String)metadataProps.get("RuntimeGroupName");
	    }
	    return groupName;
	}
	
	protected boolean isRuntimeGroupVersionExists() {
	    String retValue = "";
        if (metadataProps != null) {
            // String.valueOf turns a missing value into "null", which parseBoolean reads as false;
            // only the text "true", in any case, gives true.
            retValue = String.valueOf(metadataProps.get("RuntimeGroupVersionExists"));
        }
        return Boolean.parseBoolean(retValue);
	}
	
    protected boolean isRuntimeGroupVersionActive() {
        String retValue = "";
        if (metadataProps != null) {
            retValue = String.valueOf(metadataProps.get("RuntimeGroupVersionIsActive"));
        }
        return Boolean.parseBoolean(retValue);
    }
   
    protected String getRuntimeGroupVersionName() {
        String versionName = "";
        if (metadataProps != null) {
            versionName = (String)metadataProps.get("RuntimeGroupVersion");
        }
        return versionName;
    }
	
    protected void export(FileOutputStream os) throws CoreException, MetadataException {
        InputStream bindPropsIS = null;
        InputStream genPropsIS = null;
        InputStream pdqPropsIS = null;
    	// project must be set before export is called, since it is used here without a check.
    	IFolder pureQueryFolder = project.getFolder("pureQueryFolder"); 
		IFile binPropsFile = pureQueryFolder.getFile("Default.bindProps");
		IFile genPropsFile = pureQueryFolder.getFile("Default.genProps");
		IFile pdqProps = getPdqPropsFile(project);
        
        try {
        if (binPropsFile.isAccessible()) {
            bindPropsIS = binPropsFile.getContents();
        }
        if (genPropsFile.isAccessible()) {
            genPropsIS = genPropsFile.getContents();
        }
        if (pdqProps.isAccessible()) {
            pdqPropsIS = pdqProps.getContents();
        }
			
		// A file name is passed only together with its opened stream, so an inaccessible file
		// reaches the repository manager as a null name and null stream.
		String pdqPropsFileName = pdqPropsIS == null ? null: pdqProps.getName();
        String bindPropsFileName = bindPropsIS == null ? null: binPropsFile.getName();
        String genPropsFileName = genPropsIS == null ? null: genPropsFile.getName();
        RepositoryManagerImpl repManager = RepositoryManagerImpl.getDefaultInstance();
        repManager.export(project.getName(), os, bindPropsFileName, bindPropsIS, genPropsFileName, genPropsIS, pdqPropsFileName, pdqPropsIS);
        } finally {
            closeQuietly(bindPropsIS);
            closeQuietly(genPropsIS);
            closeQuietly(pdqPropsIS);
        }
    }
    
    private static void closeQuietly(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }
    
    private IFile getPdqPropsFile(IProject project) {
        // This default is kept only when there are no source folders or the lookup throws before
        // the loop assigns; otherwise the first source folder holding the file wins, and if none
        // does the last folder's path is returned, for example test/pdq.properties for folders src
        // and test.
        IFolder pureQueryFolder = project.getFolder("pureQueryFolder");
        IFile pdqProps = pureQueryFolder.getFile("pdq.properties");
        try {
            String relativePath = "";
            String[] sourceFolders = PlusUIPlugin.getJavaProjectSourceDirectories(project);
            for (String srcFolder : sourceFolders) {
                relativePath = srcFolder + File.separator + "pdq.properties";
                pdqProps = project.getFile(relativePath);
                if (pdqProps.exists()) {
                    break;
                }
            }
        } catch (JavaModelException e) {
        } catch (CoreException e) {
        }
        return pdqProps;
    }
    
	public abstract void transfer(IProject project) throws Exception;

}
