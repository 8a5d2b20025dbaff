package com.ibm.datatools.routines.dbservices.makers;

import java.sql.Connection;

/**
 * Runner is an interface for the routine services manager to run routines.
 * The "RoutineServices" interface implentations use classes that implement
 * the interface to carry out the work.
 */
public interface Runner extends Maker
{
    /**
     * This is used to run the specified routine.
     */
    public void runIt();
    /**
     * Variant of runIt that works on the given connection; unlike the no-argument form it may
     * throw.
     */
    public void runIt(Connection con) throws Exception;

    /**
     * This is used to set the action that the runner is to follow.
     */
    public void setAction(String action);
    
    /**
     * Tuning values copied from the run options before runIt is called.
     */
    public void setMaxObjRetrieved(int max);
    public void setValLength(int max);
    public void setServerPort(int port);
    public void setBuildBeforeRun(boolean bbr);
    /** The parameters the call binds (null for the routine's own) and those the last run bound. */
    public void setCurrentRunParameterList(org.eclipse.emf.common.util.EList<org.eclipse.datatools.modelbase.sql.routines.Parameter> runList);
    public org.eclipse.emf.common.util.EList<org.eclipse.datatools.modelbase.sql.routines.Parameter> getCurrentRunParameterList();
}
