package com.ibm.datatools.adm.explorer.ui.workingsets;

import com.ibm.datatools.adm.explorer.ui.Activator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.IWorkingSetManager;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

public class ConnectionWorkingSetServices {

  /** the working set preference ID */
	private static final String WORKINGSET_PREFERENCE_ID = "connection_workingset_preference_id";
     
  /** the category ID of working sets for the navigator viewer */
  public static final String WORKINGSET_CATEGORY_ID = "com.ibm.datatools.adm.explorer.ui.workingsets";
  
	/**
	 * A null value means the selection has not been loaded from preferences yet. After the first
	 * load, only setSelectedWorkingSets replaces it.
	 */
	private static IWorkingSet[] selectedWorkingSets = null;

	/**
	 * Get all the working sets
	 * 
	 * @return all working sets of the workbench
	 */
  public static IWorkingSet[] getAllWorkingSets() {
		return PlatformUI.getWorkbench().getWorkingSetManager()
				.getWorkingSets();
	}

  /**
   * Get all the DB working sets
   * 
   * @return the connection working sets (empty if none are found)
   */
  public static IWorkingSet[] getAllConnectionWorkingSets() {
    List wsList = new ArrayList();
    IWorkingSet[] workingSets = getAllWorkingSets();
    if (workingSets != null) {
      for (IWorkingSet workingSet : workingSets) {
        // only return DB working sets as opposed to ALL working sets
        // because non-db2 working sets can be selected from 2 different views
        // but are filtered out when results are displayed in DSE view
        if ("com.ibm.datatools.dse.ui.workingset.ConnectionWorkingSetPage".equals(
        workingSet.getId())){
          // Names containing | are rewritten before being returned, so that saving the selection
          // can join them unambiguously.
          fixWorkingSetNameFromBeforeVersion22(workingSet);
          wsList.add(workingSet);
        }
      }
    }
    // Never null; it is an empty array when no connection working sets exist.
    return (IWorkingSet[]) wsList.toArray(new IWorkingSet[0]);
  }
  
	/**
	 * Get all the selected working set
	 * 
	 * @return the currently selected working sets
	 */
	public static IWorkingSet[] getSelectedWorkingSets() {
		return getSelectedWorkingSetsFromPreference();
	}

  /**
   * Set the Selected working set in shared preference store.
   * 
   * @param workingSets
   *          the currently selected working sets
   */
  public static void setSelectedWorkingSets(IWorkingSet[] workingSets) {
    // The cache is updated before saving, so later reads use it rather than re-reading the
    // preference.
    selectedWorkingSets = workingSets;
    saveSelectedWorkingSetsInPreference(workingSets);
  }

  /**
   * Get the selected working sets, loading them from the shared preference
   * store on first use. The store keeps the working set names separated by
   * | (pipe).
   * 
   * @return The selected connection working sets.
   */
  public static IWorkingSet[] getSelectedWorkingSetsFromPreference() {
    if (selectedWorkingSets == null) {
      loadSelectedWorkingSetsFromPreference();
    }

    return selectedWorkingSets;
  }

  private static void loadSelectedWorkingSetsFromPreference() {
    String selectedWorkingSetsName = Activator.getDefault()
        .getPluginPreferences().getString(WORKINGSET_PREFERENCE_ID);

    if (selectedWorkingSetsName != null && !selectedWorkingSetsName.isEmpty()) {
      // Names that no longer resolve, or that belong to other working set types, are dropped
      // silently. For example, "A|Gone|B" yields A and B if Gone was deleted.
      String[] names = selectedWorkingSetsName.split("\\|");
      List<IWorkingSet> wsList = new ArrayList<IWorkingSet>();

      for (String workingSetName : names) {
        IWorkingSet ws = PlatformUI.getWorkbench().getWorkingSetManager()
            .getWorkingSet(workingSetName);
        if (ws != null
            && "com.ibm.datatools.dse.ui.workingset.ConnectionWorkingSetPage"
                .equals(
                    ws.getId())) {
          wsList.add(ws);
        }
      }
      selectedWorkingSets = (IWorkingSet[]) wsList.toArray(new IWorkingSet[0]);

    } else {
      selectedWorkingSets = new IWorkingSet[0];
    }
  }
  
  public static void saveSelectedWorkingSetsInPreference(IWorkingSet[] workingSets) {
    // A null or empty array stores "", which loads back as an empty selection.
    String wsNames = "";
    if (workingSets != null) {
      for (IWorkingSet ws : workingSets) {
        if (!wsNames.isEmpty()) {
          wsNames += "|";
        }
        // Because a name containing | would split in two on load, such names are rewritten by
        // fixWorkingSetNameFromBeforeVersion22.
        wsNames += ws.getName();
      }
    }
    // Don't bother checking if we actually changed anything
    // New working set could just have reused the name of an old working set
    // and set it to the same value.
    Activator.getDefault().getPluginPreferences().setValue(WORKINGSET_PREFERENCE_ID,
        wsNames);
  }

  /**
   * Removes any references in all connection working sets to the given
   * {@link IConnectionProfile}.
   * 
   * @param profileToRemove
   *          is the {@link IConnectionProfile} to remove.
   */
  public static void removeProfileFromWorkingSets(IConnectionProfile profileToRemove) {

    IWorkingSet[] workingSets = getAllConnectionWorkingSets();
    if (workingSets == null) {
      return;
    }

    boolean workingSetsUpdated = false;

    for (IWorkingSet workingSet : workingSets) {
      if (containsProfile(workingSet, profileToRemove)) {
        removeProfileFromWorkingSet(workingSet, profileToRemove);
        workingSetsUpdated = true;
      }
    }

    // The viewer is refreshed once, and only when at least one working set actually changed.
    if (workingSetsUpdated) {
      CommonViewer dseViewer = Utility.getAdminExplorerViewer();
      //Refresh the viewer to reflect ANY changes to working sets.
      dseViewer.refresh(ProfileManager.getInstance().getCategory(WORKINGSET_CATEGORY_ID));
    }
  }

  /**
   * Determines if the given {@link IWorkingSet} directly contains the
   * specified {@link IConnectionProfile}.
   * 
   * @param ws
   *          The {@link IWorkingSet} to search.
   * @param profileToFind
   *          The {@link IConnectionProfile} to look for.
   * @return True if and only if the given working set contains the given
   *         {@link IConnectionProfile}.
   */
  public static boolean containsProfile(IWorkingSet ws, IConnectionProfile profileToFind) {
    if (ws == null) {
      return false;
    }
    for (IAdaptable member : ws.getElements()) {
      if (member instanceof IConnectionProfile) {
        // Uses equals, not identity.
        if (profileToFind.equals(member)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Removes any references to the given {@link IConnectionProfile} from the
   * specified working set.
   * @param ws is the {@link IWorkingSet} from which to remove the profile.
   * @param profileToRemove is the {@link IConnectionProfile} to remove.
   */
  public static void removeProfileFromWorkingSet(IWorkingSet ws,  IConnectionProfile profileToRemove) {
    if (ws == null) {
      return;
    }
    
    List<IAdaptable> remainingElements = new ArrayList<IAdaptable>();
    
    // loop through all elements of the working set and copy all of
    // the database elements we don't want to delete
    for (IAdaptable member : ws.getElements()) {
      // Only connection profiles are copied. Elements of any other type are dropped from the
      // working set along with profileToRemove.
      if (member instanceof IConnectionProfile) {
        if (!profileToRemove.equals(member)) {
          remainingElements.add(member);
        }
      } 
    }
    
    // set the new workingset elements
    ws.setElements(remainingElements.toArray(new IAdaptable[0]));
  }

  /**
   * Name of working sets from before v2.2 allowed the | character in the name,
   * which is not allowed anymore because of using the | char as delimiter in
   * the preference store. This method removes the "|" char from working set
   * "name".
   * 
   * @param workingSet the working set to rename
   */
  private static void fixWorkingSetNameFromBeforeVersion22(IWorkingSet workingSet) {
    if (!workingSet.getName().contains("|")) {
      return;
    }

    // The set is removed from the manager before renaming, then re-added under a name the manager
    // accepts.
    IWorkingSetManager manager = PlatformUI.getWorkbench()
        .getWorkingSetManager();

    // IWorkingSet.setName doesn't ensure the uniqueness of the name so we
    // must remove it and change it ourself.
    manager.removeWorkingSet(workingSet);
    // Example: "a|b" becomes "ab". If adding throws, "ab1", "ab2" and so on are tried in turn.
    String basename = workingSet.getName().replace("|", "");
    String tempName = basename;
    int count = 1;
    while (true) {
      try {
        workingSet.setName(tempName);
        manager.addWorkingSet(workingSet);
        return;
      } catch (Exception e) {
        tempName = basename + (count++);
      }
    }
  }

  public static String copyright()
  {
    return "Licensed Materials - Property of Example 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
}
