/*
 * Handles drop and run for a Java user-defined function, while build and getSource do nothing.
 * Drop and run each check the options type, create one fixed worker (an SQL UDF dropper or a
 * generic UDF runner) with the inherited connection and routine, apply the options and invoke it.
 * No database version is consulted.
 */
package com.ibm.datatools.routines.dbservices.luw.java;

import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.luw.sql.udf.SqlUDFUNODropper;
import com.ibm.datatools.routines.dbservices.makers.GenericUDFRunner;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ServicesForLUWJavaUDF extends Services implements RoutineServices
{

    public void setup(Routine aRoutine)
    {
        setRoutine(aRoutine);
    }

    public void setup(ConnectionInfo aConnectionInfo, Routine aRoutine)
    {

        setRoutine(aConnectionInfo, aRoutine);

    }

    public void build(ServiceOptions aBuildOptions) throws Exception
    {

        // nothing to build for a Java UDF
        return;

    }

    public void drop(ServiceOptions aDropOptions) throws Exception
    {

        // Null or non-DropOptions input returns without dropping. Otherwise the SqlUDFUNODropper
        // class from the sql.udf package does the drop for this Java UDF.
        if (aDropOptions == null || !(aDropOptions instanceof DropOptions ))
        {
            return;
        }

        dropperUsed = new SqlUDFUNODropper(myConnectionInfo, myRoutine);
        setDropperOptions(dropperUsed, aDropOptions);
        dropperUsed.dropIt();

    }

    public void getSource(ServiceOptions options) throws Exception
    {
        // no getSource for UDF

    }

    public void run(ServiceOptions aRunOptions) throws Exception
    {

        // Null or non-RunOptions input returns without running. Otherwise the options are set
        // before runIt so the runner sees them.
        if (aRunOptions == null || !(aRunOptions instanceof RunOptions ))
        {
            return;
        }
        else
        {
            runnerUsed = new GenericUDFRunner(myConnectionInfo, myRoutine);
            setRunnerOptions(runnerUsed, aRunOptions);
            runnerUsed.runIt();
        }
    }

}
