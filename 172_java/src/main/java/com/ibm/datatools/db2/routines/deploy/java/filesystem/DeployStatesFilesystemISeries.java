/*
 * Picks the services handler for a filesystem deploy to an iSeries target. Every DB2Procedure gets
 * one: a Java deploy handler bound to the target connection info for Java procedures, and an SQL
 * procedure handler otherwise. Other routines get null and a not-installed message on standard
 * output.
 */
package com.ibm.datatools.db2.routines.deploy.java.filesystem;

import com.ibm.datatools.db2.routines.deploy.DeployPluginMessages;
import com.ibm.datatools.db2.routines.deploy.filesystem.DeployStatesFilesystem;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.iseries.ServicesForISeriesSqlSP;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class DeployStatesFilesystemISeries extends DeployStatesFilesystem {
	public IRoutineServices getServices(Routine routine) {
            RoutineServices services = null;
            if (routine instanceof DB2Procedure) {
                // The language is compared ignoring case. The SQL handler gets no setConInfo call
                // and receives the target info only through the two-argument setRoutine below.
                if (routine.getLanguage().equalsIgnoreCase("Java")) {
                    ServicesForISeriesJavaSPDeploy service2 = new ServicesForISeriesJavaSPDeploy();
                    service2.setConInfo(conInfoTarget);
                    services = service2;
                } else
                    services = new ServicesForISeriesSqlSP();
            }
            // A created handler is given the target connection info and the routine before it is
            // returned.
            if (services == null) {
            	String message = NLS.bind(DeployPluginMessages.SERVICES_NOT_INSTALLED,new Object[] {routine.getName()});
            	System.out.println(message);
            } else
                ((Services) services).setRoutine(conInfoTarget, routine);
            return (Services) services;
	}
}
