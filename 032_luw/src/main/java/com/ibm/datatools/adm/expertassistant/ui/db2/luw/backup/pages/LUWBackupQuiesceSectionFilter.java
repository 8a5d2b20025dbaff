package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;

import org.eclipse.jface.viewers.IFilter;

/**
 * This class is a filter for section pages for Quiesce in LUWBackupCommand
 */
public class LUWBackupQuiesceSectionFilter implements IFilter {
    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }

  
    /**
     * tests whether the object passed is LUWBackupCommand or not
     * 
     * return true if object is LUWBackupCommand.
     */
    public boolean select(Object objectToTest) {
        // Accepts only LUWBackupCommand instances; null and every other type give false, so the
        // quiesce section shows for backup commands alone.
        if (objectToTest instanceof LUWBackupCommand) {
            return true;
        }
        return false;
    }
}
