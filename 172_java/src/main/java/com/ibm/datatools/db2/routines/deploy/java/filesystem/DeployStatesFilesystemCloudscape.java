/*
 * Picks the services handler for a filesystem deploy to a Cloudscape target. Only Java stored
 * procedures get a handler, and it is bound to the target connection info. Any other routine gets
 * null, and a not-installed message is printed to standard output.
 */
package com.ibm.datatools.db2.routines.deploy.java.filesystem;

import com.ibm.datatools.db2.routines.deploy.DeployPluginMessages;
import com.ibm.datatools.db2.routines.deploy.filesystem.DeployStatesFilesystem;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class DeployStatesFilesystemCloudscape extends DeployStatesFilesystem {
	public IRoutineServices getServices(Routine routine) {
            RoutineServices services = null;
            if (routine instanceof DB2Procedure) {
                // The language is compared ignoring case, so "JAVA" and "java" both qualify.
                if (routine instanceof DB2Procedure && routine.getLanguage().equalsIgnoreCase("Java")) {
                    ServicesForIBMCloudscapeJavaSPDeploy service2 = new ServicesForIBMCloudscapeJavaSPDeploy();
                    service2.setConInfo(conInfoTarget);
                    services = service2;
                }
            }
            // When nothing matched, the message is printed and null is returned. Otherwise the
            // handler gets the target connection info and the routine through the two-argument
            // setRoutine before it is returned.
            if (services == null) {
            	String message = NLS.bind(DeployPluginMessages.SERVICES_NOT_INSTALLED,new Object[] {routine.getName()});
            	System.out.println(message);
            } else
                ((Services) services).setRoutine(conInfoTarget, routine);
            return (Services) services;
	}
}
