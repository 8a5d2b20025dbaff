/*
 * Picks the services handler for a filesystem deploy to an LUW target. Java procedures get a Java
 * deploy handler bound to the target connection info. Other procedures get the SQL procedure
 * handler, and user-defined functions get the SQL UDF handler. Any other routine gets null and a
 * not-installed message on standard output.
 */
package com.ibm.datatools.db2.routines.deploy.java.filesystem;

import com.ibm.datatools.db2.routines.deploy.DeployPluginMessages;
import com.ibm.datatools.db2.routines.deploy.filesystem.DeployStatesFilesystem;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.luw.ServicesForLUWSQLSP;
import com.ibm.datatools.routines.dbservices.luw.ServicesForLUWSQLUDF;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class DeployStatesFilesystemLUW extends DeployStatesFilesystem {
	public IRoutineServices getServices(Routine routine) {
            RoutineServices services = null;
            if (routine instanceof DB2Procedure) {
                if (routine.getLanguage().equalsIgnoreCase("Java")) {
                    ServicesForLUWJavaSPDeploy service2 = new ServicesForLUWJavaSPDeploy();
                    service2.setConInfo(conInfoTarget);
                    services = service2;
                } else
                    services = new ServicesForLUWSQLSP();
            } else if (routine instanceof DB2UserDefinedFunction) {
                // User-defined functions get the SQL UDF handler whatever their language, since
                // the language is not checked here.
                services = new ServicesForLUWSQLUDF();
            }
            // Only a created handler receives the target connection info and the routine through
            // the two-argument setRoutine.
            if (services == null) {
            	String message = NLS.bind(DeployPluginMessages.SERVICES_NOT_INSTALLED,new Object[] {routine.getName()});
            	System.out.println(message);
            } else
                ((Services) services).setRoutine(conInfoTarget, routine);
            return (Services) services;
	}
}
