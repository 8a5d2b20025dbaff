/*
 * Manages the plug-in's life cycle. On start it publishes itself as the shared instance, removes
 * leftover trace files from the plug-in state location, and registers every database service
 * provider contributed to the databaseSupport extension point. Each provider's identifier goes to
 * DatabaseIdentifierRegistry and the provider itself goes to DatabaseLookupService. On stop it
 * tells the GUI shadow trace zipper to end, deletes the trace files again and clears the shared
 * instance. Deleting trace files is best effort: any failure is swallowed, and a file that cannot
 * be deleted now is deleted when the JVM exits.
 */
package com.ibm.datatools.aqt.dbsupport;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.DatabaseServiceProvider;
import com.ibm.datatools.aqt.dbsupport.trace.GuiShadowTraceFilenameFilter;
import com.ibm.datatools.aqt.dbsupport.trace.GuiShadowTraceZipper;
import com.ibm.datatools.aqt.dbsupport.trace.SpTraceFilenameFilter;
import com.ibm.datatools.aqt.dbsupport.trace.VisualExplainTraceFilenameFilter;
import com.ibm.datatools.aqt.utilities.DatabaseIdentifierRegistry;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.File;
import java.io.FilenameFilter;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.statushandlers.StatusManager;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 * 
 */
public class Activator extends AbstractUIPlugin {
  
  // The plug-in ID
  public static final String PLUGIN_ID = "com.ibm.datatools.aqt.dbsupport"; //$NON-NLS-1$
  
  // The shared instance
  private static Activator plugin;
  
  //The copyright string
  private static final String COPYRIGHT = 
  "*************************************************************\n" + //$NON-NLS-1$
  "Licensed Materials - Property of Example\n" + //$NON-NLS-1$
  "5697-DAB\n" + //$NON-NLS-1$
  "(C) Copyright Example Corp. 2010, 2014.\n" + //$NON-NLS-1$
  "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
  "Contract with Example Corporation\n" + //$NON-NLS-1$
  "*************************************************************"; //$NON-NLS-1$
  
  /**
   * The constructor
   */
  public Activator() {
    // do nothing
  }

  @Override
  public void start(BundleContext context) throws Exception {
    // The base class must start first so that plug-in services used below, such as
    // getStateLocation, are available.
    super.start(context);
    plugin = this;
    deleteAllTraceFiles();
    determineAndInitializeSupportedDatabases();
  }

  @Override
  public void stop(BundleContext context) throws Exception {
    // This only sets the zipper's shutdown flag and wakes its thread. It does not wait for the
    // thread to finish.
    GuiShadowTraceZipper.shutDown();
    deleteAllTraceFiles();
    plugin = null;
    super.stop(context);
  }

  /**
   * Returns the shared instance
   * 
   * @return the shared instance
   */
  public static Activator getDefault() {
    return plugin;
  }
  
  private void determineAndInitializeSupportedDatabases() {
    IExtensionRegistry registry =
        Platform.getExtensionRegistry();
    IConfigurationElement[] config = registry
        .getConfigurationElementsFor(
            "com.ibm.datatools.aqt.databaseSupport"); //$NON-NLS-1$
    for (IConfigurationElement e : config) {
      try {
        // The provider that gets registered is a second instance, built through the class's public
        // no-argument constructor, not the object returned by createExecutableExtension. A class
        // without such a constructor, or one that is not a DatabaseServiceProvider, fails here and
        // is reported by the generic catch.
        DatabaseServiceProvider provider =
            (DatabaseServiceProvider) e
                .createExecutableExtension(
                    "databaseServiceProviderClass") //$NON-NLS-1$
                .getClass().getConstructor()
                .newInstance();
        DatabaseIdentifierRegistry.register(provider.getDatabaseIdentifier());
        DatabaseLookupService.register(provider);
      }
      catch (CoreException ex) {
        // A failing extension is reported and the loop moves on, so one bad contribution does not
        // stop the other providers from being registered.
        StatusManager sm = StatusManager.getManager();
        sm.handle(ex, PLUGIN_ID);
      }
      catch (Exception e1) {
        // Reflection and cast failures are wrapped in an ERROR status so they are reported like
        // the CoreException case.
        StatusManager sm = StatusManager.getManager();
        sm.handle(new DwaStatus(IStatus.ERROR, PLUGIN_ID, e1.getLocalizedMessage(), e1));
      }
    }
  }

  private void deleteAllTraceFiles() {
    FilenameFilter[] filenameFilters = {
        new SpTraceFilenameFilter(), new VisualExplainTraceFilenameFilter(),
        new GuiShadowTraceFilenameFilter("")};
    deleteAllTraceFiles(filenameFilters);
  }

  private void deleteAllTraceFiles(FilenameFilter ... filenameFilters) {
    try {
      if (filenameFilters == null)
        return;
      IPath statePath = getStateLocation();
      File workDir = statePath.toFile();
      if (workDir == null || !workDir.isDirectory())
        return;
      for (FilenameFilter fnFilter : filenameFilters) {
        // listFiles returns null on an I/O error. That filter is then skipped.
        File[] traceFiles = workDir.listFiles(fnFilter);
        if (traceFiles == null)
          continue;
        for (File traceFile : traceFiles) {
          if (!traceFile.delete()) {
            // A file that cannot be deleted now, for example one that is still open, is scheduled
            // for deletion when the JVM exits.
            traceFile.deleteOnExit();
          }
        }
      }
    }
    catch (Exception e) {
      // deleting trace files is best effort only
    }
  }
}
