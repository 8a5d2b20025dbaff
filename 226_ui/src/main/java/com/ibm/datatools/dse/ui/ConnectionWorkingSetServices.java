package com.ibm.datatools.dse.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.IWorkingSetManager;
import org.eclipse.ui.PlatformUI;

/**
 * <p>
 * Provides method for retrieving/saving information concerning working sets.
 * 
 */
public class ConnectionWorkingSetServices {
    /**
     * The preference key used to save the selected working set names
     */
    private static final String CONNECTION_WORKINGSET_PREFERENCE_ID = "connection_workingset_preference_id"; // $NON-NLS-1$

    /**
     * The delimiter used to separate working set names
     */
    private static final String DELIMITER = "|"; // $NON-NLS-1$

    /**
     * A cached array of IWorkingSet selected
     */
    private static IWorkingSet[] selectedWorkingSets = null;

    /**
     * Get all working sets from the workbench
     * 
     * @return IWorkingSet[]
     */
    public static IWorkingSet[] getAllWorkingSets() {
        return PlatformUI.getWorkbench().getWorkingSetManager()
                .getWorkingSets();
    }

    /**
     * Get all the working sets with the connection working set ID
     * 
     * @return IWorkingSet[]
     */
    public static IWorkingSet[] getAllConnectionWorkingSets() {
        List<IWorkingSet> workingSetList = new ArrayList<IWorkingSet>();
        IWorkingSet[] workingSets = getAllWorkingSets();
        if (workingSets != null && workingSets.length > 0) {
            for (IWorkingSet workingSet : workingSets) {
                if (DseUIConstants.ConnectionWorkingSetID.equals(
                        workingSet.getId())) {
                    
                    // Side effect: any matching set with '|' in its name is renamed in the
                    // workbench manager here.
                    fixWorkingSetName(workingSet);
                    
                    workingSetList.add(workingSet);
                }
            }
        }
        return workingSetList.toArray(new IWorkingSet[0]);
    }

    /**
     * @return Returns the selectedWorkingSets.
     */
    public static IWorkingSet[] getSelectedWorkingSets() {
        return getSelectedWorkingSetsFromPreference();
    }

    /**
     * @param workingSets
     *            The selectedWorkingSets to set.
     */
    public static void setSelectedWorkingSets(
            IWorkingSet[] workingSets) {
        // The cache is updated before the preference. The array is kept as passed, not copied.
        selectedWorkingSets = workingSets;
        saveSelectedWorkingSetsInPreference(workingSets);
    }

    public static IWorkingSet[] getSelectedWorkingSetsFromPreference() {
        if (selectedWorkingSets == null) {
            loadSelectedWorkingSetsFromPreference();
        }
        return selectedWorkingSets;
    }

    private static void loadSelectedWorkingSetsFromPreference() {
        String selectedWorkingSetsName = AdministratorUIPlugin.getDefault()
                .getPluginPreferences().getString(
                        CONNECTION_WORKINGSET_PREFERENCE_ID);

        if (selectedWorkingSetsName == null
                || selectedWorkingSetsName.isEmpty()) {
            selectedWorkingSets = new IWorkingSet[0];
            return;
        }

        // split takes a regex, so '|' must be escaped, or it would split between every character.
        String[] names = selectedWorkingSetsName.split("\\" + DELIMITER); // $NON-NLS-1$

        List<IWorkingSet> list = new ArrayList<IWorkingSet>();

        for (String workingSetName : names) {
            IWorkingSet ws = PlatformUI.getWorkbench()
                    .getWorkingSetManager().getWorkingSet(workingSetName);
            // Names that no longer exist, or belong to another kind of working set, are dropped
            // silently.
            if (ws != null && DseUIConstants.ConnectionWorkingSetID.equals(ws.getId())) {
                list.add(ws);
            }
        }

        selectedWorkingSets = list.toArray(new IWorkingSet[0]);
    }

    public static void saveSelectedWorkingSetsInPreference(
            IWorkingSet[] workingSets) {
        if (workingSets == null || workingSets.length == 0) {
            AdministratorUIPlugin.getDefault().getPluginPreferences()
                    .setValue(CONNECTION_WORKINGSET_PREFERENCE_ID, ""); // $NON-NLS-1$
            return;
        }

        else {
            // Names are joined with '|'. Example: sets "A" and "B" are stored as "A|B". A name
            // holding '|' would split wrongly on reload.
            String wsNames = "";

            for (IWorkingSet ws : workingSets) {
                String name = ws.getName();
                if (!wsNames.isEmpty()) {
                    wsNames += DELIMITER + name;
                } else {
                    wsNames = name;
                }
            }
            
            AdministratorUIPlugin.getDefault().getPluginPreferences()
                    .setValue(CONNECTION_WORKINGSET_PREFERENCE_ID, wsNames);
        }
    }
    
    /**
     * Working set names containing '|' cannot be stored in the preference, since '|' separates
     * the names there. Such a working set is re-added without the '|', with a numeric suffix
     * appended until the working set manager accepts the name.
     * @param workingSet
     */
    private static void fixWorkingSetName(IWorkingSet workingSet) {
        if (!workingSet.getName().contains(DELIMITER)) {
            return;
        }
        
        IWorkingSetManager manager = PlatformUI.getWorkbench().getWorkingSetManager();
        // Removed first so the set can be added back under its new name.
        manager.removeWorkingSet(workingSet);
        
        String basename = workingSet.getName().replace(DELIMITER, "");
        
        int count = 1;
        
        String tempName = basename;
        
        while (true) {
        
            try {
                workingSet.setName(tempName);
                manager.addWorkingSet(workingSet);
                break;
            } catch (Exception e) {
                // Any failure to add retries with the next suffix. Example: "a|b" is tried as
                // "ab", then "ab1", "ab2", and so on.
                tempName = basename + count;
                count++;
            }
        }
        
    }
    

    public static String copyright() {
        return Copyright.IBM_COPYRIGHT;
    }
}
