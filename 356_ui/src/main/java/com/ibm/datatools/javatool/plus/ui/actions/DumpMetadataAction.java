package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.appmgmt.util.DumpUtilities;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;

/**
 * Debug action (shown with -DDUMP_METADATA_OPTION=true) that writes the metadata repository's
 * content to a temporary text file, whose path is printed to standard output.
 */
public class DumpMetadataAction extends Action {

    public DumpMetadataAction() {
        super("Dump Metadata");
    }

    public void run() {
        try {
            File dump = DumpUtilities.dumpMetadata(null);
            System.out.println("Metadata dump at " + dump.getAbsolutePath());
        }
        catch (Exception e) {
            PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..DumpMetadataAction.run()", e);
        }
    }
}
