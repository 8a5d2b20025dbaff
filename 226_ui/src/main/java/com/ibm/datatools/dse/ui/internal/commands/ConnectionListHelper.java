package com.ibm.datatools.dse.ui.internal.commands;

import com.ibm.datatools.adm.explorer.system.manager.SystemManagerService;
import com.ibm.datatools.dse.ui.AdministratorUIPlugin;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.AllDatabasesFolder;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListEditorInput;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;

/**
 * This class provides method to open the object list editor that contains all
 * the databases.
 * 
 */
public class ConnectionListHelper {
  /**
   * Opens the connection list, or activates it if it is already open in the
   * given page.
   * 
   * @param page
   *          The page in which to look for the connection list.
   */
  public static void openConnectionList(IWorkbenchPage page) {

    // A null page makes the call a no-op.
    if (page == null)
      return;

    try {
      // create the connection list editor input here
      ObjectListEditorInput oleInput = createObjectListInputForAllDatabases();
      if (oleInput == null)
        return;
      // findEditor matches by editor input, so the input's equality decides whether an existing
      // list is reused or a new editor is opened.
      IEditorPart editor = page.findEditor(oleInput);

      if (editor == null) {
        // A new editor opens in the given page, so that page can activate it.
        editor = page.openEditor(oleInput,
            "com.ibm.datatools.dse.ui.editors.ObjectList");
      }
      // This guards the cast below; an editor of any other type is left untouched.
      if (!(editor instanceof ObjectListEditor))
        return;

      // The editor is activated only when it is not already the active one.
      if (page.getActiveEditor() != editor)
        page.activate(editor);
      ObjectListEditor ole = (ObjectListEditor) editor;
      // The input's selection is pushed into the editor, both for a reused editor and for a newly
      // opened one.
      ole.sourceSelectionChanged(ole, oleInput.selection);
    } catch (PartInitException e) {
      AdministratorUIPlugin.log(e);
    }
  }

  private static ObjectListEditorInput createObjectListInputForAllDatabases() {
    AllDatabasesFolder folder = new AllDatabasesFolder(null,
        IAManager.ObjectList_connections);

    // The input is null when the registry reports no properties for the all-databases folder.
    return PropertyRegistry.containerHasProperties(folder) ? new ObjectListEditorInput(
        null, new StructuredSelection(folder))
        : null;
  }

  /**
   * This method returns an array of IConnectionProfiles, sorted by name, that
   * 
   * 1. Use the org.eclipse.datatools.connectivity.db.category connection category;
   * 2. Have a vendor that is supported by the system manager extension point.
   * 
   * @return An array of IConnectionProfiles that in the category and
   *         have a vendor that is supported by the system manager.
   */
  public static IConnectionProfile[] getDatabaseConnectionProfiles() {
    List<IConnectionProfile> profiles = getSupportedConnectionProfiles();
    // The default-locale collator orders names by language rules rather than by raw char values.
    final Collator collator = Collator.getInstance(Locale.getDefault());
    Comparator<IConnectionProfile> comparator = new Comparator<IConnectionProfile>() {
      public int compare(IConnectionProfile profile1, IConnectionProfile profile2) {

        CollationKey key1, key2;
        key1 = collator.getCollationKey(profile1.getName());
        key2 = collator.getCollationKey(profile2.getName());
        return key1.compareTo(key2);
      }
    };
    // The sort happens in place on a freshly built list, so each call returns a new array.
    Collections.sort(profiles, comparator);
    return profiles.toArray(new IConnectionProfile[0]);
  }

  /**
   * This method returns a list of database connection profiles that are
   * supported. The definition for "supported" is that there is a
   * ISystemManager extension whose vendor matches the supported definition for
   * the profile.
   * 
   * @return An List of IConnectionProfile objects that are supported.
   * @see getAllConnectionProfiles().
   */
  private static List<IConnectionProfile> getSupportedConnectionProfiles() {
    List<IConnectionProfile> profiles = new ArrayList<IConnectionProfile>();
    // The filter keeps the order returned by ProfileManager; ordering by name happens only in the
    // caller.
    for (IConnectionProfile profile : getAllConnectionProfiles()) {
      if (isProfileSupported(profile))
        profiles.add(profile);
    }
    return profiles;
  }

  /**
   * This method returns all connection profiles in the database category.
   * 
   * @return An array of all database connections.
   */
  private static IConnectionProfile[] getAllConnectionProfiles() {
    // Only profiles in this connectivity category are considered; the id must match exactly.
    return ProfileManager.getInstance().getProfilesByCategory(
        "org.eclipse.datatools.connectivity.db.category");
  }

  /**
   * This method checks if a connection profile is "supported". The definition
   * of "supported" is that the connection vendor matches that of a
   * ISystemManager service.
   * 
   * @param profile
   *          The IConnectionProfile to check.
   * @return true if the connection vendor is supported by a
   *         ISystemManager; false otherwise.
   */
  private static boolean isProfileSupported(IConnectionProfile profile) {
    // A profile with no vendor entry passes null to the system manager lookup.
    String vendor = profile.getBaseProperties().getProperty(
        "org.eclipse.datatools.connectivity.db.vendor");
    // A profile counts as supported exactly when a system manager is registered for its vendor.
    if (SystemManagerService.getSystemManager(vendor) != null)
      return true;
    return false;
  }

  public static String copyright() {
    return "Licensed Materials - Property of Acme Software 5724-X85 " +//$NON-NLS-1$
        "© Copyright Acme Software 2005, 2010. All Rights Reserved. " +//$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +//$NON-NLS-1$
        "GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
  }
}
