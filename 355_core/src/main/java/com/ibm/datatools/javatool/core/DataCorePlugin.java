/*
 * Acts as the bundle's activator and as a single shared instance. The constructor publishes the
 * instance that getDefault returns, start registers a ResourceListener on the workspace for
 * pre-delete and post-build events, and stop unregisters it. The static writeLog helpers reach
 * this plugin's log through getDefault, so they work only between construction and stop. The
 * string constants hold the fully qualified class names of the pureQuery annotation types and of
 * Data, so callers can match them as plain strings.
 */
package com.ibm.datatools.javatool.core;

import com.ibm.data.licensecheck.DataLicenseCheck;
import com.ibm.pdq.annotation.Call;
import com.ibm.pdq.annotation.Column;
import com.ibm.pdq.annotation.ColumnOverride;
import com.ibm.pdq.annotation.ColumnOverrides;
import com.ibm.pdq.annotation.GeneratedKey;
import com.ibm.pdq.annotation.Handler;
import com.ibm.pdq.annotation.Id;
import com.ibm.pdq.annotation.Select;
import com.ibm.pdq.annotation.Sql;
import com.ibm.pdq.annotation.Table;
import com.ibm.pdq.annotation.Update;
import com.ibm.pdq.runtime.Data;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class DataCorePlugin extends Plugin {

  public static final String PLUGIN_ID = "com.ibm.datatools.javatool.core"; //$NON-NLS-1$
  public static final String COLUMN_ANNOTATION_NAME = Column.class.getName();
  public static final String COLUMN_OVERRIDE_NAME = ColumnOverride.class.getName();
  public static final String COLUMN_OVERRIDES_NAME = ColumnOverrides.class.getName();
  public static final String GENERATEDKEY_ANNOTATION_NAME = GeneratedKey.class.getName();
  public static final String ID_ANNOTATION_NAME = Id.class.getName();
  public static final String TABLE_ANNOTATION_NAME = Table.class.getName();
  public static final String CALL_ANNOTATION_NAME = Call.class.getName();
  public static final String HANDLER_ANNOTATION_NAME = Handler.class.getName();
  public static final String SELECT_ANNOTATION_NAME = Select.class.getName();
  public static final String SQL_ANNOTATION_NAME = Sql.class.getName();
  public static final String UPDATE_ANNOTATION_NAME = Update.class.getName();

  public static final String D0_DATA_NAME = Data.class.getName();

  public static final String DEFAULT_TRANSFORM_CODEGEN = "com.ibm.datatools.javatool.transform.codegen"; //$NON-NLS-1$

  /**
   * Set by the constructor and cleared in stop; read by getDefault and by every writeLog overload.
   */
  private static DataCorePlugin plugin;

  /**
   * Kept so that stop can remove the same listener instance that start registered.
   */
  private ResourceListener resourceListener;

  public DataCorePlugin() {
    plugin = this;
  }

  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);

    // Runs after super.start and before the listener is registered, so if it throws, start fails
    // and no listener is added.
    DataLicenseCheck.licenseCheck(this, "com.ibm.datatools.javatool.feature", "1.1.0");

    this.resourceListener = new ResourceListener();
    IWorkspace workspace = ResourcesPlugin.getWorkspace();
    // The two event types are OR-ed into one mask, so the listener is called only for these kinds
    // of event.
    workspace.addResourceChangeListener(resourceListener, IResourceChangeEvent.PRE_DELETE
        | IResourceChangeEvent.POST_BUILD);

  }

  @Override
  public void stop(BundleContext context) throws Exception {
    // From here on getDefault returns null, so a writeLog call made during or after stop would
    // throw NullPointerException.
    plugin = null;
    super.stop(context);

    ResourcesPlugin.getWorkspace().removeResourceChangeListener(this.resourceListener);
    ResourcesPlugin.getWorkspace().removeSaveParticipant(this);
  }

  public static DataCorePlugin getDefault() {
    return plugin;
  }

  public static void writeLog(int severity, int code, String message, Throwable throwable) {
    // The status is tagged with the bundle's symbolic name as its plugin id.
    getDefault().getLog().log(
        new Status(severity, getDefault().getBundle().getSymbolicName(), code, message, throwable));
  }

  public static void writeLog(IStatus status) {
    getDefault().getLog().log(status);
  }

  public static void writeLog(Throwable throwable) {
    // Logged at INFO severity with code 0, using the throwable's toString as the message.
    writeLog(IStatus.INFO, 0, throwable.toString(), throwable);
  }

  public static IWorkspace getWorkspace() {
    return ResourcesPlugin.getWorkspace();
  }

}
