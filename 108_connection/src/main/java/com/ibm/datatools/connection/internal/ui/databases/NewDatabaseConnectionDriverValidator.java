package com.ibm.datatools.connection.internal.ui.databases;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverValidator;

public class NewDatabaseConnectionDriverValidator extends DriverValidator {

	/**
	 * Constructor for DriverValidator.
	 */
	public NewDatabaseConnectionDriverValidator(DriverInstance driverInstance) {
		super(driverInstance);
	}
	
	/**
	 * Validates the existing jar list files for the selected driver.
	 * 
	 * @return
	 */
	public boolean areSavedJarFilesValid() {
		return super.validateJarListFiles();
	}
	
	/**
	 * During the driver edit phase on the driver selection page, we want
	 * a different validation method call in order to perform the necessary
	 * actions.
	 * 
	 * @param jarList
	 * @return
	 */
	public String[] getInvalidJarFileSelections(String[] jarList) {
		// Each path is checked only for existence; a directory path, or any other existing path,
		// counts as valid.
		List invalidJars = new ArrayList();
		for (int i=0;i<jarList.length;i++) {
			String path = jarList[i];
			File testFile = new File(path);
			// Existence is resolved against the process working directory when the path is
			// relative.
			if (!testFile.exists()) {
				invalidJars.add(path);
			}
		}
		// Empty input gives an empty array, never null, so callers can test the length directly.
		String[] result = new String[invalidJars.size()];
		result = (String[])invalidJars.toArray(result);
		return result;
	}
	
	public boolean isEmptyJarListOK() {
		return super.isEmptyJarListOK();
	}
}
