/*
 * Routes build, drop and run requests for a Java stored procedure to worker objects for this
 * server, each made fresh per call from myConnectionInfo and myRoutine after setup has passed the
 * connection and routine to setRoutine. build and drop act only when the options are of the
 * matching type and myDB2Version is at least 10.0, while run checks only the option type. Any
 * other options make the call return quietly, and getSource does nothing at all.
 */
package com.ibm.datatools.routines.dbservices.java.makers;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.makers.GenJavaSPUNORunner;
import com.ibm.datatools.routines.dbservices.makers.JavaSPIBMCloudscapeDropper;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ServicesForIBMCloudscapeJavaSP 
   extends Services 
   implements RoutineServices
   {

public void setup(ConnectionInfo info,
                  Routine routine)
   {
   setRoutine(info,routine);   
   } // setup()
   

public void build(ServiceOptions aServiceOptions)
   throws Exception   
   {
   // instanceof is false for null, so the null test adds nothing; when any condition fails, build
   // returns without building and without raising an error.
   if ( ( aServiceOptions != null       ) &&
        ( aServiceOptions instanceof BuildOptions ) && 
        myDB2Version.isAtLeast(10,0) )
      {
      // A new builder is made for every call and kept in builderUsed, replacing any earlier one.
      builderUsed  = new JavaSPIBMCloudscapeBuilder(myConnectionInfo,
                                               myRoutine);
      // Options are set on the builder before buildIt so the build runs with them.
      setBuilderOptions(builderUsed,aServiceOptions); 
      builderUsed.buildIt();                   
      }
   } // build()
   

public void getSource(ServiceOptions serviceOptions)
   throws Exception
   {
   // not supported
   }

public void drop(ServiceOptions aServiceOptions)
   throws Exception 
   {
   if ( ( aServiceOptions != null       ) &&
        ( aServiceOptions instanceof DropOptions ) && 
        myDB2Version.isAtLeast(10,0) )
      {
      dropperUsed  = new JavaSPIBMCloudscapeDropper(myConnectionInfo,
                                                myRoutine);
      setDropperOptions(dropperUsed,aServiceOptions); 
      dropperUsed.dropIt();                   
      }
   } // drop()
   

public void run(ServiceOptions aServiceOptions)
   throws Exception
   {
   // Unlike build and drop, run has no version test, so any RunOptions reach the runner.
   if ( ( aServiceOptions != null       ) &&
        ( aServiceOptions instanceof RunOptions ) )      
      {
      runnerUsed  = new GenJavaSPUNORunner(myConnectionInfo,
                                                   myRoutine);
      setRunnerOptions(runnerUsed,aServiceOptions); 
      runnerUsed.runIt();
      }               
   } // run()
   
   
}
