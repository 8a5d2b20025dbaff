package com.ibm.datatools.schema.manager.server.extensions.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.internal.core.util.PrivilegedObjectFilter;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The helper class for working with database object privileges model.
 */
public class PrivilegeHelper {
    public static final String DB_VENDOR_DB2_ZOS = "DB2 UDB zSeries"; //$NON-NLS-1$
    public static final int DB2_ZOS_MIN_MAJOR_VERSION = 8;
    public static final String DB_VENDOR_DB2_LUW = "DB2 UDB"; //$NON-NLS-1$
    public static final int DB2_LUW_MIN_MAJOR_VERSION = 9;
    private static final String DB_VENDOR_INFORMIX = "Informix"; //$NON-NLS-1$
    public static final int INFORMIX_MIN_MAJOR_VERSION = 10;
    public static final String Group = "Group"; //$NON-NLS-1$
    public static final String Role = "Role"; //$NON-NLS-1$
    private static final String LUW_GENERIC_NICKNAME = "LUWGenericNickname"; //$NON-NLS-1$

    /**
     * The filters are loaded from the extension registry on first use and kept for all later
     * calls.
     */
    private static ArrayList filters = null;

    // Only static methods.
    private PrivilegeHelper() {
    }

    /**
     * Checks if the passed object is supported by the database privilege model.
     * 
     * @param eObj passed object.
     * @return <code>true</code> if object correctly represented in privileges
     *         model.
     */
    public static boolean isSupportedPrivilegedDbObject(EObject eObj) {

        if (!(eObj instanceof SQLObject)) {
            return false;
        }

        SQLObject obj = (SQLObject) eObj;
        // An object counts as supported as soon as any single filter accepts it for its database.
        Database db = PropertyUtil.getDatabase(obj);

        // Create filters.
        if (filters == null) {
            filters = getFilterProviders();
        }

        Iterator it = filters.iterator();
        while (it.hasNext()) {
            PrivilegedObjectFilter filter = (PrivilegedObjectFilter) it.next();
            if (filter.isSupported(db, obj)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if vendor of the passed database object supports
     * privileges\ownership management.
     * 
     * @param eObj passed object.
     * @return <code>true</code> if vendor of the passed database object
     *         supports privileges\ownership management.
     */
    public static boolean isSupportedDatabase(EObject eObj) {

        // Vendor names are matched as exact strings against the constants above.
        String vendor = getDbObjectDbVendor(eObj);
        if (vendor == null) {
            return false;
        }
        if (vendor.equals(DB_VENDOR_DB2_ZOS) || vendor.equals(DB_VENDOR_DB2_LUW)
                || vendor.equals(DB_VENDOR_INFORMIX)) {
            return true;
        }
        return false;
    }

    /**
     * Checks if privileges of the passed object can be altered.
     * 
     * @param obj the object to check, expected to be an EObject.
     * @return <code>true</code> if privileges of the object can be altered.
     */
    public static boolean isSupportedAlterPrivilegedDbObject(Object obj) {
        if (obj == null || !(obj instanceof EObject))
            return false;
        EObject eObj = (EObject) obj;
        Database db = SQLObjectUtilities.getDatabase(eObj);
        if (db == null)
            return false;

        // Altering privileges is limited to the two DB2 vendors, so Informix objects return false
        // here even though isSupportedDatabase accepts them.
        String vendor = db.getVendor();
        if (!vendor.equals(PrivilegeHelper.DB_VENDOR_DB2_ZOS)
                && !vendor.equals(PrivilegeHelper.DB_VENDOR_DB2_LUW))
            return false;

        // Objects contained in a generic nickname are not supported.
        EObject container = ContainmentServiceImpl.INSTANCE.getContainer(eObj);
        // Containment is checked before the filters, so objects inside a generic nickname are
        // rejected whatever the filters say.
        if (container != null) {
            EClass containerClass = container.eClass();
            if (LUW_GENERIC_NICKNAME.equals(containerClass.getName()))
                return false;
        }

        // Filter support is checked first. Authorization identifiers that no filter accepts still
        // pass when their vendor is supported.
        if (isSupportedPrivilegedDbObject(eObj))
            return true;
        // Authorization identifiers are supported if their vendor is supported
        if (eObj instanceof AuthorizationIdentifier
                && isSupportedDatabase(eObj))
            return true;
        return false;
    }

    /**
     * Creates array of the <code>PrivilegedObjectFilter</code> implementations.
     * 
     * @return array of the <code>PrivilegedObjectFilter</code> implementations
     */
    private static ArrayList getFilterProviders() {
        // Only "filterType" elements are read. A filter that fails to load is logged and skipped,
        // so the list can end up empty, and then no object is supported.
        ArrayList filters = new ArrayList();
        IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
                "com.ibm.datatools.core", "privilegedObjectFilter"); //$NON-NLS-1$ //$NON-NLS-2$
        IExtension[] extensions = extensionPoint.getExtensions();

        for (int i = 0; i < extensions.length; i++) {
            IConfigurationElement[] configElements = extensions[i]
                    .getConfigurationElements();
            for (int j = 0; j < configElements.length; j++) {
                if (configElements[j].getName().equals("filterType")) //$NON-NLS-1$
                {
                    PrivilegedObjectFilter filter = null;

                    try {
                        filter = (PrivilegedObjectFilter) configElements[j]
                                .createExecutableExtension("class"); //$NON-NLS-1$

                        // Add only valid objects.
                        if (filter != null) {
                            filters.add(filter);
                        }
                    } catch (CoreException e) {
                        IStatus status = new Status(
                                IStatus.ERROR,
                                RDBCorePlugin.getDefault().getBundle()
                                        .getSymbolicName(), IStatus.ERROR,
                                "The error was detected when creating the privileged object filter " //$NON-NLS-1$
                                        + configElements[j].getAttribute("class"), //$NON-NLS-1$
                                e);
                        DataToolsPlugin.getDefault().getLog().log(status);
                    }
                }
            }
        }

        return filters;
    }

    /**
     * Gets the vendor of the passed object's db if any.
     * 
     * @param eObj checked object.
     * @return vendor of the passed object's db if any.
     */
    private static String getDbObjectDbVendor(EObject eObj) {
        // Returns null for non-SQLObjects and for objects without a database.
        String vendor = null;
        if (eObj instanceof SQLObject) {
            Database db = PropertyUtil.getDatabase((SQLObject) eObj);
            if (db != null)
                vendor = db.getVendor();
        }
        return vendor;
    }
}
