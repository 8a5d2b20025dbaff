package com.ibm.datatools.aqt.dse2.ds311;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyArranger;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.IPath;
import org.eclipse.ui.IStartup;

/**
 * This class performs one-time migration steps for a new workspace.
 */
public class EarlyStartupWorkspaceMigrator implements IStartup {

	private final static String COPYRIGHT =
		"*************************************************************\n" +
		"Licensed Materials - Property of Sample Vendor\n" +
		"5697-DA5\n" +
		"(C) Copyright Sample Vendor 2010, 2015.\n" +
		"US Government Users Restricted Rights -\n" +
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
		"Contract with Sample Vendor\n" +
		"*************************************************************";

	/**
	 * On the first start of a workspace, restores the property arrangement state
	 * and deletes the property_arrangement.dat file of com.ibm.datatools.uom.ui.
	 */
    @Override
	public void earlyStartup() {

    	// Requires the activator to be started, since its state location holds the marker file.
    	final IPath statePath = Activator.getDefault().getStateLocation();
    	//if the file "alreadyMigratedWorkspace.dat" did not exist before, do the removal now
    	File alreadyMigratedWorkspace =
    		statePath.append("alreadyMigratedWorkspace.dat").toFile();
    	try {
			// createNewFile is atomic and returns true only when the marker did not exist, so the
			// migration runs once per workspace; later starts see false and skip it.
			if(alreadyMigratedWorkspace.createNewFile() ) { 
        		//first time workspace is started: do one-time migration stuff now
				try {
					// Any failure here is swallowed so the file deletion below still runs on the
					// first start.
					PropertyArranger.restoreState(null);
				} catch (Exception e) {
					//ignoring exception
				}
        		System.out.println(alreadyMigratedWorkspace.toString()+
        		" did not yet exist - deleting .metadata./plugins/com.ibm.datatools.uom.ui/property_arrangement.dat");
        		// The state location ends in this plug-in's own folder; dropping that last segment
        		// gives the shared plugins folder, whose sibling folder holds the arrangement
        		// file.
        		final IPath propertyFilePath = 
        			statePath.removeLastSegments(1).
        			append("com.ibm.datatools.uom.ui").
        			append("property_arrangement.dat");
				// A false result, for example when the file is absent, is only logged; the marker
				// already exists, so the deletion is not retried on later starts.
				if(propertyFilePath.toFile().delete()) {
					System.out.println("deleted file " + propertyFilePath.toString());
				} else {
					System.out.println("could not delete file " + propertyFilePath.toString());
				}
        	}
		} catch (IOException e) {
			//ignore: the migration is skipped
		}
    }
}
