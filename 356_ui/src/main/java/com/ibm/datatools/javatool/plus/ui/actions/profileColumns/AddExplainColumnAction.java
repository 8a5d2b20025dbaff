package com.ibm.datatools.javatool.plus.ui.actions.profileColumns;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeViewer;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Shows the explain columns (cost, cardinality, scans, joins of each statement) in the SQL outline's viewers (ProfileView.show); one instance, checked while they are shown.
 */
public class AddExplainColumnAction extends Action {

    private static AddExplainColumnAction instance;

    private ProfileView profileView;

    private AddExplainColumnAction() {
        super(PlusResourceLoader.Profiler_EXPLAIN_Columns, IAction.AS_RADIO_BUTTON);
        setToolTipText(PlusResourceLoader.Profiler_Show_EXPLAIN_Columns);
    }

    /** The action, acting on the given view from now on. */
    public static synchronized AddExplainColumnAction getInstance(ProfileView view) {
        if (instance == null)
            instance = new AddExplainColumnAction();
        instance.profileView = view;
        if (view != null)
            instance.setChecked(view.getProfileDataType() == ProfileTreeViewer.ProfileDataType.EXPLAINColumns);
        return instance;
    }

    public void run() {
        if (profileView != null) {
            profileView.show(ProfileTreeViewer.ProfileDataType.EXPLAINColumns);
            setChecked(true);
        }
    }
}
