package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.appmgmt.profiler.opm.OPMAPIRepositoryManagerImpl;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Debug action (shown with -DDUMP_METADATA_OPTION=true) that turns the tracing of the data
 * extracted from the performance monitor repository on and off.
 */
public class TraceOPMExtractDataAction extends Action {

    public TraceOPMExtractDataAction() {
        super("Trace Performance Monitor Extract Data", IAction.AS_CHECK_BOX);
        setChecked(OPMAPIRepositoryManagerImpl.isTraceOPMExtractData());
    }

    public void run() {
        OPMAPIRepositoryManagerImpl.setTraceOPMExtractData(isChecked());
    }
}
