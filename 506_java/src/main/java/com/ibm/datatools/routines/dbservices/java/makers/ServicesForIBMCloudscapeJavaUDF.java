/*
 * Placeholder services for Java user-defined functions: setup stores the connection and routine,
 * build and getSource are empty, and run and drop only test the option type. Every request
 * therefore returns without doing any work and without raising an error.
 */
package com.ibm.datatools.routines.dbservices.java.makers;

import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ServicesForIBMCloudscapeJavaUDF 
   extends Services 
   implements RoutineServices
   {

public void setup(ConnectionInfo info,
                  Routine routine)
   {
   setRoutine(info,routine);   
   } // setup()
   

public void build(ServiceOptions aBuildOptions)
   throws Exception   
   {
   // not supported
   }
   
public void getSource(ServiceOptions serviceOptions)
   throws Exception
   {
   // not supported
   }

   

public void run(ServiceOptions aRunOptions)
   throws Exception
   {
   // Whether or not both checks pass, nothing is executed, and the same holds for drop.
   if ( aRunOptions != null )       
      {
      if ( aRunOptions instanceof RunOptions )
         {
         // implement run here...
         }
      }               
   } // run()

public void drop(ServiceOptions aDropOptions)
   throws Exception
   {
   if ( aDropOptions != null )       
      {
      if ( aDropOptions instanceof DropOptions )
         {      
         // implement drop here...         
         }
      }               
   
   } // drop()
   
   
}
