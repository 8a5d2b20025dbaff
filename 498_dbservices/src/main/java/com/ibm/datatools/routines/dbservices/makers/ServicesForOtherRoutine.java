package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * ServicesForOtherRoutine provides generic run and drop services for
 * procedures and user-defined functions
 */
public class ServicesForOtherRoutine extends Services implements RoutineServices {

    /**
     * Default constructor
     */
    public ServicesForOtherRoutine() {
        // Creates the services with no routine; setup must supply one.
        super();
    }

    /**
     * Constructor with DB2Routine as parameter
     * 
     * @param routine -
     *            the routine to be worked with
     */
    public ServicesForOtherRoutine(DB2Routine routine) {
        super(routine);
    }

    /**
     * Set up the routine necessary to the object based on the routine parameter
     * 
     * @param routine
     *            the routine to be worked with
     */
    public void setup(Routine routine) {
        // Setup only records the routine; no connection work happens here.
        setRoutine(routine);
    }

    /**
     * Building is not supported; does nothing
     * 
     * @param options
     *            the build options
     */
    public void build(ServiceOptions options) throws Exception {
    }

    /**
     * Run the procedure or user-defined function based on the specified run
     * options
     * 
     * @param options
     *            the run options
     */
    public void run(ServiceOptions options) throws Exception {
        // Null or non-RunOptions options do nothing. A routine that is neither a procedure nor a
        // user-defined function also does nothing.
        if (options != null && (options instanceof RunOptions)) { // make sure
            // we get
            // something
            if (getRoutine() instanceof DB2Procedure) {
                // The runner is kept in the inherited field so it stays reachable after the run.
                // Options must be applied before runIt.
                runnerUsed = new GenericSPRunner(myConnectionInfo, myRoutine);
                setRunnerOptions(runnerUsed, options);
                runnerUsed.runIt();
            } else if (getRoutine() instanceof DB2UserDefinedFunction) {
                runnerUsed = new GenericUDFRunner(myConnectionInfo, myRoutine);
                setRunnerOptions(runnerUsed, options);
                runnerUsed.runIt();
            }
        }
    }

    /**
     * Drop the procedure or user-defined function based on the specified drop
     * options
     * 
     * @param options
     *            the drop options
     */
    public void drop(ServiceOptions options) throws Exception {
        // Null or non-DropOptions options do nothing, as does a routine of any other kind.
        if (options != null && (options instanceof DropOptions)) { // make sure
            // we get
            // something
            if (getRoutine() instanceof DB2Procedure) {
                // The dropper is kept in the inherited field, and its options are set before
                // dropIt.
                dropperUsed = new GenericSPDropper(myConnectionInfo, myRoutine);
                setDropperOptions(dropperUsed, options);
                dropperUsed.dropIt();
            } else if (getRoutine() instanceof DB2UserDefinedFunction) {
                dropperUsed = new GenericUDFDropper(myConnectionInfo, myRoutine);
                setDropperOptions(dropperUsed, options);
                dropperUsed.dropIt();
            }
        }
    }

    /**
     * Source retrieval is not supported and does nothing.
     */
    public void getSource(ServiceOptions options) throws Exception {
    }

}
