package com.ibm.datatools.javatool.plus.ui.actions.profileColumns;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeViewer;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Shows the performance columns (the statements' profiled or monitored metrics) in the SQL outline's viewers (ProfileView.show); one instance, checked while they are shown.
 */
public class AddPerformanceColumnAction extends Action {

    private static AddPerformanceColumnAction instance;

    private ProfileView profileView;

    private AddPerformanceColumnAction() {
        super(PlusResourceLoader.Profiler_Performance_Columns, IAction.AS_RADIO_BUTTON);
        setToolTipText(PlusResourceLoader.Profiler_Show_Performance_Columns);
    }

    /** The action, acting on the given view from now on. */
    public static synchronized AddPerformanceColumnAction getInstance(ProfileView view) {
        if (instance == null)
            instance = new AddPerformanceColumnAction();
        instance.profileView = view;
        if (view != null)
            instance.setChecked(view.getProfileDataType() == ProfileTreeViewer.ProfileDataType.MetricsColumns);
        return instance;
    }

    public void run() {
        if (profileView != null) {
            profileView.show(ProfileTreeViewer.ProfileDataType.MetricsColumns);
            setChecked(true);
        }
    }
}
