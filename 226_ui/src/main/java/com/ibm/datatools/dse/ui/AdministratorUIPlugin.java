/*
 * Plug-in activator that keeps its one running instance reachable through a static field and
 * persists two pieces of UI state across sessions. On start it records itself, then reads custom
 * properties and the property arrangement from serialized files in the plug-in state location. On
 * stop it writes them back before clearing the instance. The file helpers resolve their paths
 * through getDefault(), so they work only while that static field is set. A static log method
 * turns any throwable into a status entry in the plug-in's log.
 */
package com.ibm.datatools.dse.ui;

import com.ibm.datatools.dse.ui.internal.databases.listview.ObjectListDatabasesContentProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyArranger;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class AdministratorUIPlugin extends AbstractUIPlugin {

    public AdministratorUIPlugin() {

        ObjectListDatabasesContentProvider test = new ObjectListDatabasesContentProvider();

    }

    // The plug-in ID
    public static final String PLUGIN_ID = "com.ibm.datatools.dse.ui"; //$NON-NLS-1$

    /**
     * Set in start and cleared in stop, so getDefault returns null outside that window.
     */
    private static AdministratorUIPlugin plugin;

    /**
     * Both names are resolved against the plug-in state location, and save and restore must use
     * the same name for each kind of state.
     */
    private static final String CP_FILENAME = "custom_properties.dat"; //$NON-NLS-1$

    private static final String PA_FILENAME = "property_arrangement.dat"; //$NON-NLS-1$

    private AdminExplorerSelectionListener dseSelectionListener;

    @Override
	public void start(BundleContext context) throws Exception {
        super.start(context);
        // Must come before restoreState, because the file helpers reach the state location through
        // getDefault().
        plugin = this;
        restoreState();
        dseSelectionListener = new AdminExplorerSelectionListener();
    }

    @Override
	public void stop(BundleContext context) throws Exception {
        // Runs before plugin is cleared, because getSaveFile also goes through getDefault().
        saveState();
        plugin = null;
        super.stop(context);
    }

    /**
     * Creates the file if it is absent. Opening the FileOutputStream truncates any earlier
     * contents, so each save replaces the previous state.
     */
    private ObjectOutputStream getSaveFile(String filename) throws IOException {
        File file = getDefault().getStateLocation().append(filename).toFile();
        if (!file.exists()) {
            file.createNewFile();
        }
        ObjectOutputStream objout = new ObjectOutputStream(new FileOutputStream(file));
        return objout;
    }

    /**
     * Returns null when no file exists yet, as on a first run, and the caller then skips that part
     * of the restore.
     */
    private ObjectInputStream getRestoreFile(String filename) throws IOException {
        File file = getDefault().getStateLocation().append(filename).toFile();
        if (!file.exists()) {
            return null;
        }
        FileInputStream fin = new FileInputStream(file);
        try {
            return new ObjectInputStream(fin);
        } catch (IOException e) {
            // The ObjectInputStream constructor reads the stream header, so an empty or truncated
            // file fails here; the raw stream is closed before rethrowing.
            fin.close();
            throw e;
        }
    }

    private void closeSaveFile(ObjectOutputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
        }
    }

    private void closeRestoreFile(ObjectInputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
        }
    }

    private void saveState() {
        ObjectOutputStream cp_objout = null;
        ObjectOutputStream pa_objout = null;

        // Custom properties are written first. If that step throws, the arrangement file is not
        // written; the error is printed and finally closes whichever streams were opened.
        try {
            cp_objout = getSaveFile(CP_FILENAME);
            PropertyRegistry.saveCustomProperties(cp_objout);

            pa_objout = getSaveFile(PA_FILENAME);
            PropertyArranger.saveState(pa_objout);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeSaveFile(cp_objout);
            closeSaveFile(pa_objout);
        }
    }

    private void restoreState() {
        ObjectInputStream cp_objin = null;
        ObjectInputStream pa_objin = null;
        try {
            cp_objin = getRestoreFile(CP_FILENAME);
            if (cp_objin != null) {
                PropertyRegistry.loadCustomProperties(cp_objin);
            }

            // Opened only after the custom properties were read without an IOException; if that
            // read throws, the arrangement is not restored.
            pa_objin = getRestoreFile(PA_FILENAME);
            if (pa_objin != null) {
                PropertyArranger.restoreState(pa_objin);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeRestoreFile(cp_objin);
            closeRestoreFile(pa_objin);
        }
    }

    /**
     * Logs the specified throwable to the UI plug-in's log.
     * 
     * @param t
     *            the throwable
     */
    public static void log(Throwable t) {
        String message = t.getMessage();
        Throwable old = t;

        Throwable error = t;
        IStatus status = null;
        // Worked cases: a wrapper around a CoreException logs that exception's own status
        // unchanged. A wrapper around a plain exception with message "x" builds an ERROR status
        // with "x" and the inner exception. A wrapper with no target logs itself with its own
        // message.
        if (t instanceof InvocationTargetException) {
            error = ((InvocationTargetException) t).getTargetException();
            if (error == null) {
                error = old;
            } else if (error.getMessage() != null) {
                message = error.getMessage();
            }
        }
        if (error instanceof CoreException) {
            status = ((CoreException) error).getStatus();
        } else {
            status = new Status(IStatus.ERROR, PLUGIN_ID, 0, message, error);
        }
        // Needs a started plug-in, since getDefault() is null otherwise.
        getDefault().getLog().log(status);

    }

    /**
     * Returns the plug-in's IWorkbenchHelpSystem
     * 
     * @return the IWorkbench help system
     */
    public IWorkbenchHelpSystem getHelpSystem() {
        return getWorkbench().getHelpSystem();
    }

    /**
     * Returns the default plugin instance.
     * 
     * @return this plugin's default instance
     */
    public static AdministratorUIPlugin getDefault() {
        return plugin;
    }

    public AdminExplorerSelectionListener getDseSelectionListener() {
        return dseSelectionListener;
    }

    public static String copyright() {
        return Copyright.IBM_COPYRIGHT;
    }

}
