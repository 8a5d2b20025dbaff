/*
 * Builds, drops, runs and fetches the source of a Java stored procedure by picking a worker
 * object, passing it the caller's options through inherited setters, and then invoking it. setup
 * hands the routine, and optionally a connection, to the inherited setRoutine. The other methods
 * then read the inherited myConnectionInfo, myRoutine and myDB2Version fields. Build, drop and
 * getSource use an LUW worker when myDB2Version.isAtLeast(8,2) is true and a UNO worker otherwise,
 * while run uses the same runner in every case. The chosen worker is kept in an inherited field
 * such as builderUsed.
 */
package com.ibm.datatools.routines.dbservices.luw.java;

import com.ibm.db.models.db2.DB2Routine;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPLUWBuilder;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPLUWDropper;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPLUWGetter;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPUNOBuilder;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPUNODropper;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPUNOGetter;
import com.ibm.datatools.routines.dbservices.makers.GenJavaSPUNORunner;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ServicesForLUWJavaSP extends Services implements RoutineServices
{

    public void setup(Routine aRoutine)
    {
        setRoutine(aRoutine);
    }

    public void setup(ConnectionInfo aConnectionInfo, Routine aRoutine)
    {

        setRoutine(aConnectionInfo, aRoutine);

    }

    public void build(ServiceOptions aServiceOptions) throws Exception
    {

        // Options that are null or not BuildOptions make build return silently without building,
        // so no error reaches the caller.
        if (aServiceOptions == null || !(aServiceOptions instanceof BuildOptions ))
        {
            return;
        }

        {
            // The version alone decides which builder class does the work, and both are given the
            // same connection and routine.
            if (myDB2Version.isAtLeast(8,2))
            {
                builderUsed = new JavaSPLUWBuilder(myConnectionInfo, myRoutine);
            }
            else
            {
                builderUsed = new JavaSPUNOBuilder(myConnectionInfo, myRoutine);
            }
        }


        // Options are applied before buildIt so the builder runs with the caller's settings; any
        // exception from buildIt propagates to the caller.
        setBuilderOptions(builderUsed, aServiceOptions);
        builderUsed.buildIt();

    }

    public void drop(ServiceOptions aServiceOptions) throws Exception
    {

        // Same guard as build, but it requires DropOptions.
        if (aServiceOptions == null || !(aServiceOptions instanceof DropOptions ))
        {
            return;
        }

        {
            if (myDB2Version.isAtLeast(8,2))
            {
                dropperUsed = new JavaSPLUWDropper(myConnectionInfo, myRoutine);
            }
            else
            {
                dropperUsed = new JavaSPUNODropper(myConnectionInfo, myRoutine);
            }
        }

        setDropperOptions(dropperUsed, aServiceOptions);
        dropperUsed.dropIt();

    }

    public void run(ServiceOptions aServiceOptions) throws Exception
    {

        if (aServiceOptions == null || !(aServiceOptions instanceof RunOptions ))
        {
            return;
        }

        // No version check here, so every run goes through the generic Java SP runner.
        runnerUsed = new GenJavaSPUNORunner(myConnectionInfo, myRoutine);
        setRunnerOptions(runnerUsed, aServiceOptions);
        runnerUsed.runIt();

    }

    public void getSource(ServiceOptions aServiceOptions) throws Exception
    {

        // Unlike the other operations, the options are not type-checked, and myRoutine is cast to
        // DB2Routine, so a routine of another type fails with ClassCastException.
        if (myDB2Version.isAtLeast(8,2))
        {
            getterUsed = new JavaSPLUWGetter(myConnectionInfo, (DB2Routine) myRoutine);
        }
        else
        {
            getterUsed = new JavaSPUNOGetter(myConnectionInfo, (DB2Routine) myRoutine);
        }

        setGetterOptions(getterUsed, aServiceOptions);
        getterUsed.getIt();

    }


}
