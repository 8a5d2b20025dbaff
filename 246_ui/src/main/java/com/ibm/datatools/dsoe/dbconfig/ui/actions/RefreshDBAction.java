/*
 * Adds a context-menu action that, for one DB2 LUW or z/OS catalog object selected in the Data
 * Source Explorer, reloads the tuning catalog info cache for that object's database. On each
 * selection change, isSelectionOK looks up the object's database connection info and platform
 * flags and stores them in fields. run later reads those fields, so it acts on the last selection
 * that was checked. run gets a connection through ConnectionFactory, parses host and port from the
 * profile URL, re-establishes the profile connection, and then passes the connection to the LUW or
 * z/OS cache update. Failures are traced and reported in a message box.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.explain.luw.impl.LUWCatalogInfoCache;
import com.ibm.datatools.dsoe.explain.zos.impl.ZOSCatalogInfoCache;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * 
 * the refresh database catalog info in the cache action
 * 
 *
 */
public class RefreshDBAction extends AbstractAction

{
    /**
     * Class name given to most Tracer calls; the exit traces in run pass a literal name instead.
     */
    String classname = RefreshDBAction.class.getName(); //$NON-NLS-1$

    /**
     * Set by isSelectionOK and read by run, so run acts on whatever the last selection check left
     * here. It is cleared at the start of each check, so a failed database lookup leaves it null.
     */
    ConnectionInfo coninfo = null;
    Connection con = null;
    IConnectionProfile profile = null;
    String dbname = ""; //$NON-NLS-1$
    String[] uidpwd = null;
    String dbalias = ""; //$NON-NLS-1$
    String url = ""; //$NON-NLS-1$
    String hostname = ""; //$NON-NLS-1$
    /**
     * Default that is kept when the profile URL names no port; because this is a field, a later
     * run keeps the port parsed by an earlier run when its own URL has none.
     */
    String portnum = "50000"; //$NON-NLS-1$

    /**
     * Recomputed by isSelectionOK only when connection info is found, and left unchanged
     * otherwise; run checks isLUW first, so if both were true the LUW path would run.
     */
    boolean isLUW = false;
    boolean isZOS = false;

    /**
     * The selected catalog object; run refreshes it on the LUW path before updating the cache.
     */
    ICatalogObject source = null;

    /**
     * Constructor to create a new refresh action
     *
     */
    public RefreshDBAction()
    {
    }

    /**
     * internal method to perform initialization
     * 
     */
    protected void initialize()
    {
        // A malformed icon URL is only traced, and then initializeAction is skipped, so the action
        // gets neither its image nor its label.
        try
        {

            ImageDescriptor descriptor = ImageDescriptor.createFromURL(new URL(
                    "platform:/plugin/com.ibm.datatools.dsoe.dbconfig.ui/icons/refreshDB.gif")); //$NON-NLS-1$

            initializeAction(descriptor, descriptor, DBCConstants.DBR_MENU_ITEM,
                    DBCConstants.DBR_MENU_ITEM);
        }
        catch (MalformedURLException e)
        {
            if (Tracer.isEnabled())
                Tracer.exception(0, "RefreshDBAction", "initialize()", e);
        }
    }

    /**
     * Enables the action only for a suitable selection.
     */
    public void selectionChanged(SelectionChangedEvent event)
    {
        super.selectionChanged(event);
        // Enablement follows isSelectionOK on every change, and the same call refreshes the fields
        // that run relies on.
        this.setEnabled(isSelectionOK(event));
    }

    /**
     * @param event
     * @return true if selection is ok, otherwise false
     */
    private boolean isSelectionOK(SelectionChangedEvent event)
    {
        String methodName = "isSelectionOK";
        ISelectionProvider provider = event.getSelectionProvider();
        // Both are cleared first so that a rejected selection cannot leave an earlier database's
        // details behind for run.
        source = null;
        coninfo = null;
        try
        {
            // A NullSelectionException means there is no usable single selection, so the action is
            // disabled at once.
            source = (ICatalogObject) this.getUniqueSelection(ICatalogObject.class);
        }
        catch (NullSelectionException e)
        {
            return false;
        }

        if (source != null)
        {
            try
            {
                source = (ICatalogObject) this.getUniqueSelection(ICatalogObject.class);
                if (source == null)
                {
                    // Falls back to adapting the unique selection to a catalog object.
                    source = (ICatalogObject) ((IAdaptable) this
                            .getUniqueSelection(IAdaptable.class)).getAdapter(ICatalogObject.class);
                }
                if (source != null)
                {
                    Database db = (Database) source.getCatalogDatabase();

                    // Maps the object's database to its registered connection info; if that is
                    // null, the next call throws, and the catch leaves coninfo null, which
                    // disables the action.
                    coninfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);

                    coninfo.getSharedConnection();
                }

            }
            catch (Exception e)
            {
                // Failures here are only traced; the method goes on and returns false unless
                // coninfo was set before the exception.
                if (Tracer.isEnabled())
                    Tracer.trace(0, classname, methodName,
                            "Exception found when processing selected source: " + e.getMessage()); //$NON-NLS-1$

            }

            if (coninfo != null)
            {
                isZOS = DBConUtil.isDBZOS(coninfo);
                isLUW = DBConUtil.isUNO(coninfo);

                // Returns true only for a DB2 z/OS or LUW database shown in the Data Source
                // Explorer navigator; any other viewer or platform falls through to false.
                if (provider instanceof CommonViewer)
                {
                    if (isLUW || isZOS)
                    {
                        String viewID = ((CommonViewer) provider).getNavigatorContentService()
                                .getViewerId();
                        if (viewID
                                .equals("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator")) //$NON-NLS-1$
                        {
                            return true;
                        }
                    }
                }

            }
        }

        return false;
    }

    /**
     *run the refresh action
     * 
     */
    public void run()
    {
        String methodName = "run";
        if (Tracer.isEnabled())
            Tracer.entry(0, classname, methodName,
                    "Entering refreshg db catalog for tuning");

        // Local connection that hides the field of the same name; this is the connection the cache
        // update receives.
        Connection con = null;
        try
        {
            if (coninfo != null)
            {
                // If the factory call below throws, con keeps this shared connection, so the later
                // retry runs only when both attempts gave null.
                con = (Connection) coninfo.getSharedConnection();

                //ensure a new connection instead of a connection in shared pool.
                try
                {
                    // The factory hands back the profile's connection (a z/OS profile's own cached
                    // one), which the profile's other users share, so it is not closed here.
                    con = (Connection) ConnectionFactory.buildConnection(coninfo);
                }
                catch (DSOEException e)
                {
                    if (Tracer.isEnabled())
                        Tracer.trace(0, classname, methodName,
                                "failed to get database connection for " + coninfo.getDatabaseName());
                }

                profile = (IConnectionProfile) coninfo.getConnectionProfile();

                {
                    dbalias = coninfo.getName();
                }

                {
                    dbname = ConnectionProfileUtility.getDatabaseName(profile);
                }

                {
                    uidpwd = ConnectionProfileUtility.getUidPwd(profile);

                }

                {
                    url = ConnectionProfileUtility.getURL(profile);
                    if (url.indexOf("//") != -1) //$NON-NLS-1$
                    {
                        StringTokenizer st = new StringTokenizer(url, "//"); //$NON-NLS-1$
                        if (st.hasMoreTokens())
                        {
                            st.nextToken();
                            if (st.hasMoreTokens())
                            {
                                // nextToken("/") changes the delimiter set to '/' and returns the
                                // host:port segment, which is then split on ':'.
                                StringTokenizer st1 = new StringTokenizer(st.nextToken("/"), ":"); //$NON-NLS-1$ //$NON-NLS-2$
                                if (st1.hasMoreTokens())
                                    hostname = st1.nextToken();
                                if (st1.hasMoreTokens())
                                    portnum = st1.nextToken();
                            }
                        }
                    }

                }

                // If the profile connection cannot be re-established, the user is told that
                // refresh is not supported, and nothing is refreshed.
                if (!DBConUtil.reestablishConnection(coninfo, false, true, false))
                {

                    if (Tracer.isEnabled())
                        Tracer.trace(0, classname, methodName,
                                "Refreshing database catalog info is not supported for "
                                        + ((coninfo != null) ? coninfo.getDatabaseName()
                                                + coninfo.getDatabaseProductVersion() : ""));

                    // The box is parented to the first shell of the current display;
                    // Display.getCurrent returns null off the UI thread, so run has to be called
                    // on that thread.
                    MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],
                            SWT.OK | SWT.ICON_INFORMATION);
                    box.setText(DBCConstants.DBR_MENU_ITEM);
                    String message = DBCResource.getText("DB_REFRESH_NOT_SUPPORTED");
                    box.setMessage(message);
                    box.open();

                    if (Tracer.isEnabled())
                        Tracer.exit(0, "RefreshDBAction", "run",
                                "Exiting refresh db catalog for tuning");
                    return;
                }

                // Second attempt, made only when neither the shared connection nor the first
                // factory call produced a connection.
                if (con == null && coninfo != null)
                {
                    if (Tracer.isEnabled())
                        Tracer.trace(0, classname, methodName,
                                "attempting to reconnect to " + coninfo.getDatabaseName());

                    try
                    {
                        con = (Connection) ConnectionFactory.buildConnection(coninfo);
                    }
                    catch (DSOEException e)
                    {
                        if (Tracer.isEnabled())
                            Tracer.trace(0, classname, methodName,
                                    "failed to reestablish database connection for "
                                            + coninfo.getDatabaseName() + "\n" + "Exception = "
                                            + e.getMessage());

                        MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],
                                SWT.OK | SWT.ICON_ERROR);
                        box.setText(DBCConstants.DBR_MENU_ITEM);

                        // The error text is filled with the database name and the factory's
                        // exception message.
                        String message = DBCResource.getMessage("ERROR_REFRESH_DB_CATALOG",
                                new String[] { coninfo.getDatabaseName(), e.getMessage() });
                        box.setMessage(message);
                        box.open();

                        if (Tracer.isEnabled())
                            Tracer.exit(0, "RefreshDBAction", "run",
                                    "Exiting refresh db catalog for tuning");
                        return;
                    }

                }

                // The LUW path refreshes the selected catalog object first and then rebuilds the
                // LUW cache with the chosen connection.
                if (isLUW)
                {
                    if (Tracer.isEnabled())
                    {
                        Tracer.trace(0, classname, methodName,
                                "Refreshing db catalog for DB2 LUW " + coninfo.getDatabaseName());
                    }
                    if (source != null)
                    {
                        source.refresh();
                    }

                    if (Tracer.isEnabled())
                    {
                        Tracer.trace(0, classname, methodName,
                                "Refreshing DB2 LUW cache manager.");
                    }
                    LUWCatalogInfoCache.updateCacheOnce(con, true);

                }
                else if (isZOS)
                {
                    if (Tracer.isEnabled())
                    {
                        Tracer.trace(0, classname, methodName,
                                "Refreshing DB2 z/OS cache manager.");
                    }
                    // The z/OS path updates only the cache; the selected catalog object is not
                    // refreshed.
                    ZOSCatalogInfoCache.updateCacheOnce(con, true);
                }
            }
        }
        catch (Exception e)
        {
            // Any other exception from the steps above, including the cache updates, ends here
            // with a generic error box and an early return.
            if (Tracer.isEnabled())
            {
                Tracer.trace(0, classname, methodName,
                        "Refreshing DB2 LUW cache manager exception : " + e.getMessage());

            }

            MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],
                    SWT.OK | SWT.ICON_ERROR);
            box.setText(DBCConstants.DBR_MENU_ITEM);
            String message = DBCResource.getText("ERROR_REFRESH_DB_CATALOG"); //$NON-NLS-1$

            box.setMessage(message);
            box.open();

            if (Tracer.isEnabled())
                Tracer.exit(0, "RefreshDBAction", "run",
                        "Exiting refresh db catalog for tuning");

            return;
        }

        // Normal exit trace, reached after a successful update or when coninfo was null.
        if (Tracer.isEnabled())
            Tracer.exit(0, "RefreshDBAction", "run",
                    "Exiting refresh db catalog for tuning");

    }
}
