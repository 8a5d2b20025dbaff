/*
 * Plug-in activator that keeps the instance the framework creates in a static field for
 * getDefault. On start it registers a listener, so that repository setup failures appear as error
 * dialogs.
 */
package com.ibm.datatools.connection.repository.internal.ui;

import com.ibm.datatools.connection.internal.repository.RepositoryConnection;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class RepositoryUIPlugin extends AbstractUIPlugin {
    /**
     * Null until the framework constructs the activator.
     */
    private static RepositoryUIPlugin plugin = null;

    public RepositoryUIPlugin() {
        plugin = this;
    }

    public static RepositoryUIPlugin getDefault() {
        return plugin;
    }

    public void start(BundleContext context) throws Exception {
        super.start(context);
        RepositoryConnection.addRepositoryConnectionListener(new RepositoryConnectionListener());
    }

}
