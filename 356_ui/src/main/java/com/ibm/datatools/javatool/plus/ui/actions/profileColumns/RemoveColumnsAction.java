package com.ibm.datatools.javatool.plus.ui.actions.profileColumns;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeViewer;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Shows no profile columns in the SQL outline's viewers (ProfileView.show); one instance, checked while they are shown.
 */
public class RemoveColumnsAction extends Action {

    private static RemoveColumnsAction instance;

    private ProfileView profileView;

    private RemoveColumnsAction() {
        super(PlusResourceLoader.Profiler_No_Columns, IAction.AS_RADIO_BUTTON);
        setToolTipText(PlusResourceLoader.Profiler_Show_No_Columns);
    }

    /** The action, acting on the given view from now on. */
    public static synchronized RemoveColumnsAction getInstance(ProfileView view) {
        if (instance == null)
            instance = new RemoveColumnsAction();
        instance.profileView = view;
        if (view != null)
            instance.setChecked(view.getProfileDataType() == ProfileTreeViewer.ProfileDataType.NoColumns);
        return instance;
    }

    public void run() {
        if (profileView != null) {
            profileView.show(ProfileTreeViewer.ProfileDataType.NoColumns);
            setChecked(true);
        }
    }
}
