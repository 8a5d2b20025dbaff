package com.ibm.datatools.uom.ui.internal.commands;

import com.ibm.datatools.adm.explorer.system.manager.SystemManagerService;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.AllDatabasesFolder;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditorInput;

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
 * Helper class containing static methods to open the connection list and to retrieve
 * the supported Connection Profiles sorted by name.
 */
@SuppressWarnings("restriction")
public class ConnectionListHelper
{

	/**
	 * Open the 'All Database Profiles' page.
	 * 
	 * This method translates into: a) finding or *creating* the All Database
	 * Profiles object list editor; b) activating the editor if possible; c)
	 * updating the editor's source selection -- thus forcing the editor to
	 * locate the previously established connection list page and activate it.
	 * Any failures are logged to the platform log.
	 */
	public static void openConnectionList(IWorkbenchPage page) {
        // Without a page there is nowhere to look for an existing editor, so the call does
        // nothing.
        if (page == null)
        	return;
        
        try {
            // The input is null when the folder has no registered properties; there is then no
            // list to open.
            ObjectListEditorInput oleInput = createObjectListInputForAllDatabases();
            if (oleInput == null)
            	return;
            IEditorPart editor = page.findEditor(oleInput);
            // An editor already open for an equal input is reused, so repeated calls do not open
            // duplicates.
            if (editor == null)
            {
	            // The editor opens on the page passed in, so that page can activate it.
	            IWorkbenchPage activepage = page;
	            editor = activepage.openEditor(oleInput, "com.ibm.datatools.dse.ui.editors.ObjectList");
            }
            
	        // Any other editor type cannot take a source selection, so the method stops here.
	        if(!(editor instanceof ObjectListEditor))
	            return;
	        // Activating only when needed avoids a redundant activation when the editor is already
	        // in front.
	        if(page.getActiveEditor() != editor)
	            page.activate(editor);
	        ObjectListEditor ole = (ObjectListEditor)editor;
	        // Re-sending the selection makes the editor find and activate the connection list page
	        // even when it was reused.
	        ole.sourceSelectionChanged(ole, oleInput.selection);
        }
        catch (PartInitException e) {
        	// Only editor init failures are caught and logged; other exceptions reach the caller.
        	AdministratorUIPlugin.log(e);
        }
 	}
   
	/**
	 * Creates and returns a new editor input that will produce the All Databases
	 * list page, or null if the All Databases folder has no registered properties.
	 */
	private static ObjectListEditorInput createObjectListInputForAllDatabases() {
		// The folder has no parent and is labelled with the connections string.
		AllDatabasesFolder folder = new AllDatabasesFolder(null, IAManager.ObjectList_connections);
		
		
		
		// Returns null when the folder has no registered properties, so callers must allow a null
		// input.
		return PropertyRegistry.containerHasProperties(folder) ? new ObjectListEditorInput(null, new StructuredSelection(folder)): null;
	}

    /**
     * Identifies supported Connection Profile objects, sorts them (by name) and returns them in a new array.
     * @return The collection of supported Connection Profile objects.
     */
	public static IConnectionProfile[] getDatabaseConnectionProfiles()
	{
	    // The list is a new ArrayList, so sorting it in place leaves the profile manager's array
	    // unchanged.
	    List<IConnectionProfile> profiles = getSupportedConnectionProfiles();
	    // locale-sensitive comparison of the profile names
	    final Collator collator = Collator.getInstance(Locale.getDefault());
	    Collections.sort(profiles, new Comparator<IConnectionProfile>()
	     {
	        @Override
	        public int compare(IConnectionProfile profile1, IConnectionProfile profile2)
	        {
	            // Collation keys order names by the default locale's rules rather than by raw char
	            // codes; a null name is not handled here.
	            CollationKey key1 = collator.getCollationKey(profile1.getName());
	            CollationKey key2 = collator.getCollationKey(profile2.getName());
	            return key1.compareTo(key2);
	        }});
	    
	    // The caller gets a new array sized to the filtered count; it is empty when no profile is
	    // supported.
	    return profiles.toArray(new IConnectionProfile[profiles.size()]);
	}
	
	/**
	 * Returns a collection of connection profiles whose connection profile vendor is supported by the Administrator tooling.
	 * @return The collection of connection profiles supported by the Administrator tooling.
	 */
	private static List<IConnectionProfile> getSupportedConnectionProfiles()
	{
	    // Keeps the order of getAllConnectionProfiles; sorting is left to the caller.
	    List<IConnectionProfile> profiles = new ArrayList<IConnectionProfile>();
	    for(IConnectionProfile profile :  getAllConnectionProfiles())
	    {
	        if(isProfileSupported(profile))
	        {
	            profiles.add(profile);
	        }
	    }
	    
	    return profiles;
	}
	
	/**
	 * Return all the database Connection Profile objects in the system.
	 * @return The collection of Connection Profile objects.
	 */
	private static IConnectionProfile[] getAllConnectionProfiles()
	{
	    // Only profiles in the database connectivity category are returned.
	    return ProfileManager.getInstance().getProfilesByCategory("org.eclipse.datatools.connectivity.db.category");
	}
	
    /**
     * Specifies whether the given connection profile is supported, i.e. whether a system manager
     * is registered for its vendor.
     * @param profile The profile to evaluate.
     * @return Whether the profile is supported.
     */
    private static boolean isProfileSupported(IConnectionProfile profile)
    {
        // A profile counts as supported only when a system manager is registered for its vendor
        // property, which may be absent.
        String vendor = profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor");
        if (SystemManagerService.getSystemManager(vendor) != null)
            return true;
        else
            return false;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }

}
