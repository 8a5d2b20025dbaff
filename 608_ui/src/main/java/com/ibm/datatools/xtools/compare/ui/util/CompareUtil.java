/*
 * Reads the compare/merge UI preferences from the instance-scope node
 * "com.ibm.datatools.xtools.compare.ui". Each flag defaults to false when unset.
 */
package com.ibm.datatools.xtools.compare.ui.util;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.Preferences;

public class CompareUtil
{
    
    public static boolean isDefaultMerge()
    {
        Preferences preferences = InstanceScope.INSTANCE.getNode("com.ibm.datatools.xtools.compare.ui");
        boolean isParentChildModeEnabled = preferences.getBoolean("compare_merge_parent_child_merge_mode", false);
        // Inverted, so the default merge applies unless parent-child mode is enabled. With the key
        // unset, this returns true.
        return !isParentChildModeEnabled;
    }
    
    public static boolean isFullPath()
    {
        

        Preferences preferences = InstanceScope.INSTANCE.getNode("com.ibm.datatools.xtools.compare.ui");
        boolean isFullPathEnabled = preferences.getBoolean("compare_merge_use_full_path", false);
        return isFullPathEnabled;
    }
}
