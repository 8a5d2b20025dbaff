/*
 * Walks a project's directory tree on disk and hands each file whose name ends in ".sql" to
 * processSQLFile. Errors are printed and not rethrown: a MetadataException ends the whole sync,
 * while any exception from one file is caught so the walk goes on to the remaining files. The
 * writer is built once per instance from the repository configuration's schema.
 */
package com.ibm.datatools.appmgmt.xtool.metadata.datastudio.sqlscripts;

import com.ibm.datatools.appmgmt.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.metadata.sql.DependenciesWriter;
import com.ibm.datatools.appmgmt.repository.RepositoryConfiguration;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.resources.IProject;

/**
 * Retrieve the SQL Script metadata
 *
 */
public class SQLScript {
	/**
	 * Runs as part of the constructor, so a failure in RepositoryConfiguration.getInstance() or
	 * DependenciesWriter surfaces from new SQLScript().
	 */
	private DependenciesWriter writer = new DependenciesWriter(RepositoryConfiguration.getInstance().getDBSchema());
	public SQLScript() {
	}
	
	/**
	 * Sync the SQL Script in the specified project
	 * @param project the project whose SQL Scripts are used
	 */
	public void sync(IProject project) {	
		try {
			getSQLScripts(project);
		} catch (MetadataException exception) {
			exception.printStackTrace();
		}
	}
	
	/**
	 * Get the SQL Scripts of the project
	 * @param project
	 */
	private void getSQLScripts(IProject project) throws MetadataException {
		File path = project.getLocation().toFile();

		// A project location that is not a directory gives no scan at all.
		if (path.isDirectory()) {
			getSQLScripts(project, path);
		}			
	}
	private void getSQLScripts(IProject project, File path) throws MetadataException {
		if (path.isDirectory()) {
            File[] listOfFiles = path.listFiles();
            // File.listFiles returns null when the directory cannot be read, so that subtree is
            // skipped.
            if (listOfFiles == null) {
            	return;
            }
            // Recursion depth equals the depth of the directory tree.
            for (int i = 0; i < listOfFiles.length; i++) {           
				getSQLScripts(project, listOfFiles[i]);
            }            
        } else if (path.getName().equals(".") || path.getName().equals("..")) {
        	return;
        } else if (path.getName().endsWith(".sql")) {

			// Catching per file keeps one bad script from stopping the walk of its siblings.
			try {
				processSQLFile(project, path);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
        }	
	}
	
	
	private void processSQLFile(IProject project, File sqlFile) throws IOException, MetadataException, ConnectionException {
		
	}

}
