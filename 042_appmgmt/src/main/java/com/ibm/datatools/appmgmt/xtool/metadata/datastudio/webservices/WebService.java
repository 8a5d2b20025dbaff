/*
 * Reads SQL statements out of the web services of a project. Under the project's
 * "DataServerWebServices" folder, each subdirectory is one service, and its ".metadata/config.xml"
 * file is parsed by a new WebServiceMetadataParser with this object as listener. The parser then
 * calls notifyStatement once per statement found. The fields project and webserviceName are set
 * during the walk, so a callback can read which project and service are current. Errors while
 * opening, parsing or closing a file are printed and processing moves on.
 */
package com.ibm.datatools.appmgmt.xtool.metadata.datastudio.webservices;

import com.ibm.datatools.appmgmt.metadata.sql.DependenciesWriter;
import com.ibm.datatools.appmgmt.repository.RepositoryConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.resources.IProject;
import org.xml.sax.SAXException;

/**
 * Extracts metadata out of WebServices
 *
 */
@SuppressWarnings("unused")
public class WebService implements WebServiceMetadataListener {
	
	private IProject project;
	private String webserviceName;
	private DependenciesWriter writer = new DependenciesWriter(RepositoryConfiguration.getInstance().getDBSchema());	

	/**
	 * Sync WebService metadata of the specified project
	 * @param project project to sync
	 */
	public void sync(IProject project) {
		getWebServices(project);
	}
	
	/**
	 * Called synchronously from within parser.parse, while webserviceName still holds the
	 * directory name of the service being parsed.
	 */
	public void notifyStatement(String operationName, String statement) {
		
	}
	
	/**
	 * Extract the WebService metadata from the project
	 * @param project project whose WebService metadata is extracted
	 */
	private void getWebServices(IProject project) {
		this.project = project;
		File path = project.getLocation().toFile();
		File webservicesPath = new File(path.getAbsolutePath() + "/DataServerWebServices");
		// Null when the folder is missing or unreadable, which the check below treats as "no web
		// services".
		File[] directories = webservicesPath.listFiles();
		
		// the project has no WebServices folder
		if (directories == null) {
			return;
		}
		
		for (int i = 0; i < directories.length; i++) {
			File directory = directories[i];
			
			if (!directory.getName().equals("..") && !directory.getName().equals(".")) {
				if (directory.isDirectory()) {
					processWebServices(directory);
				}
			}
		}
	}
	
	/**
	 * @param directory the WebService directory whose config file is processed
	 */
	private void processWebServices(File directory) {
		// Must be set before parsing starts, because callbacks during the parse rely on it.
		webserviceName = directory.getName();
		File configPath = new File(directory.getAbsolutePath() + "/.metadata/config.xml");
		
		if (configPath.exists()) {
			processWebServicesConfigFile(configPath);
		}
	}
	
	private void processWebServicesConfigFile(File configPath) {
		FileInputStream fs;
		
		// A file that cannot be opened is skipped; returning here also means fs is always assigned
		// when the finally block below closes it.
		try {
			fs = new FileInputStream(configPath);
		} catch (FileNotFoundException exception) {
			exception.printStackTrace();
			return;
		}
		try {
		
			WebServiceMetadataParser parser = new WebServiceMetadataParser();
			parser.parse(fs, this);			
		} catch (ParserConfigurationException exception) {
			exception.printStackTrace();
		} catch (SAXException exception) {
			exception.printStackTrace();
		} catch (IOException exception) {
			exception.printStackTrace();
		} finally {
			try {
				fs.close();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
	}
	
}
