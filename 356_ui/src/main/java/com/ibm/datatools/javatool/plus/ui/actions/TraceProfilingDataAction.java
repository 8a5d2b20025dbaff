package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.plus.ui.util.RepositoryUtil;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Debug action (shown with -DDUMP_METADATA_OPTION=true) that turns the tracing of loaded profiling
 * data on and off (RepositoryUtil's trace file).
 */
public class TraceProfilingDataAction extends Action {

    public TraceProfilingDataAction() {
        super("Trace Profiling Data", IAction.AS_CHECK_BOX);
        setChecked(RepositoryUtil.isTraceProfileData());
    }

    public void run() {
        RepositoryUtil.setTraceProfileData(isChecked());
    }
}
