/*
 * Picks the services handler for a filesystem deploy to a zSeries target. Every DB2Procedure gets
 * a deploy handler bound to the target connection info: the Java one for Java-language procedures
 * and the SQL one otherwise. Other routines get null and a not-installed message on standard
 * output.
 */
package com.ibm.datatools.db2.routines.deploy.java.filesystem;

import com.ibm.datatools.db2.routines.deploy.DeployPluginMessages;
import com.ibm.datatools.db2.routines.deploy.filesystem.DeployStatesFilesystem;
import com.ibm.datatools.db2.routines.deploy.filesystem.ServicesForZSeriesSqlSPDeploy;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class DeployStatesFilesystemZSeries extends DeployStatesFilesystem {
	public IRoutineServices getServices(Routine routine) {
            RoutineServices services = null;
            if (routine instanceof DB2Procedure) {
                if (routine.getLanguage().equalsIgnoreCase("Java")) {
                    ServicesForZSeriesJavaSPDeploy service2 = new ServicesForZSeriesJavaSPDeploy();
                    service2.setConInfo(conInfoTarget);
                    services = service2;
                } else {
                    // Unlike the LUW and iSeries selectors, the non-Java handler here also
                    // receives the target connection info directly.
                    ServicesForZSeriesSqlSPDeploy service2 = new ServicesForZSeriesSqlSPDeploy();
                    service2.setConInfo(conInfoTarget);
                    services = service2;
                }
            }
            // A null result comes back to the caller. A created handler gets the target info and
            // the routine before it is returned.
            if (services == null) {
            	String message = NLS.bind(DeployPluginMessages.SERVICES_NOT_INSTALLED,new Object[] {routine.getName()});
            	System.out.println(message);
            } else
                ((Services) services).setRoutine(conInfoTarget, routine);
            return (Services) services;
	}
}
