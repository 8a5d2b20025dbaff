package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.re.CatalogPreloadProvider;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import com.ibm.datatools.internal.core.util.CatalogPreloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.impl.TransactionChangeRecorder;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Change recorder utility class.
 * 
 */
public class ChangeUtilities {

    /*
     * Map with key: root EObject, value: DataToolsChangeRecorder
     */
    private static HashMap map = new HashMap();

    /* Map for catalog preloaders key: db product name, value: preloader */
    private static Hashtable preloaders = new Hashtable();

    /**
     * Resolves the preload provider for the database's product and caches it per product name.
     * Only a provider created from the extension is cached. When none is found, or creating it
     * fails, a new default CatalogPreloader is returned on every call and nothing is cached.
     */
    private static CatalogPreloadProvider getCatalogPreloder(Database db) {
        DatabaseDefinition dd = DataToolsPlugin.getDefault()
                .getDatabaseDefinitionRegistry().getDefinition(db);
        String product = dd.getProduct();
        CatalogPreloadProvider provider = (CatalogPreloadProvider) preloaders
                .get(product);
        if (provider != null)
            return provider;

        // Scans every "loader" element of the catalogPreloader extension point and stops at the
        // first whose product attribute equals the product name.
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint ep = registry.getExtensionPoint(
                "com.ibm.datatools.core", "catalogPreloader"); //$NON-NLS-1$ //$NON-NLS-2$
        IExtension[] extensions = ep.getExtensions();
        for (int i = 0; i < extensions.length; i++) {
            IConfigurationElement[] ces = extensions[i]
                    .getConfigurationElements();
            for (int c = 0; c < ces.length; c++) {
                if (ces[c].getName().equals("loader")) { //$NON-NLS-1$
                    String pname = ces[c].getAttribute("product"); //$NON-NLS-1$
                    // A loader element without a product attribute gives null here, and that
                    // throws.
                    if (pname.equals(product)) {
                        try {
                            provider = (CatalogPreloadProvider) ces[c]
                                    .createExecutableExtension("provider"); //$NON-NLS-1$
                            // This break leaves only the inner loop. The outer loop goes on
                            // through the other extensions, so a later match can replace a
                            // provider that was already created.
                            break;
                        } catch (CoreException e) {
                            IStatus status = new Status(
                                    IStatus.ERROR,
                                    RDBCorePlugin.getDefault().getBundle()
                                            .getSymbolicName(),
                                    IStatus.ERROR,
                                    "The error was detected when creating the catalog preloader for "
                                            + pname, e);

                            DataToolsPlugin.getDefault().getLog().log(status);
                            // After a creation failure the provider stays null, and the default
                            // preloader is used unless a later extension matches.
                            break;
                        }
                    }
                }
            }
        }

        if (provider != null) {
            preloaders.put(product, provider);
            return provider;
        } else
            return new CatalogPreloader();
    }

    private static final ResourceSet resourceSet = DataToolsPlugin.getDefault()
            .getResourceSet();
    private static final ContainmentService containmentService = RDBCorePlugin
            .getDefault().getContainmentService();

    private static final String SDO_CHANGE_RECORDER = "SDOChangeRecorder"; //$NON-NLS-1$

    /**
     * Initialize a <code>DataToolsChangeRecorder</code> and begin recording
     * change description for an EObject under a database element. If the target
     * object is not under a database element, no<code>DataToolsChangeRecorder</code>
     * is initialized.
     * 
     * @param object
     */
    public static void initializeChangeRecorder(EObject object) {
        // Recorders are keyed by the topmost container. Climbing first makes sure that lookups
        // from any child reach the same map entry.
        while (object.eContainer() != null) {
            object = object.eContainer();
        }
        EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(object);
        if (root instanceof Database) {
            // The recorder is created before preloading, and recording begins only after
            // preloading. That way the objects loaded by the preloader are not recorded as
            // changes.
            createChangeRecorder(object);
            Database db = (Database) root;
            CatalogPreloadProvider provider = getCatalogPreloder(db);
            provider.preLoad((EObject) object);

            DataToolsChangeRecorder dtcr = getChangeRecorder(object);
            if (dtcr != null) {
                dtcr.beginRecording();
                /*
                 * Navigate resource contents and remove the first SDO change
                 * recorder adapter found on each view.
                 */
                if (object.eResource() != null) {
                    // Only the first adapter whose class name ends with SDOChangeRecorder is
                    // removed from each View. The break stops the search on that view.
                    for (Iterator iter = object.eResource().getAllContents(); iter
                            .hasNext();) {
                        Object o = iter.next();
                        if (o instanceof View) {
                            View v = (View) o;
                            Iterator adapterIter = v.eAdapters().iterator();
                            while (adapterIter.hasNext()) {
                                Object adapter = adapterIter.next();
                                String adapterClassName = adapter.getClass()
                                        .getName();
                                if (adapterClassName != null
                                        && adapterClassName
                                                .endsWith(SDO_CHANGE_RECORDER)) {
                                    adapterIter.remove();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Initialize a <code>DataToolsChangeRecorder</code> and begin recording
     * change description for an EObject under a privilege on database element.
     * It includes all parents like Group/User, Schema, Table, etc. If the
     * target object is not under a privilege on database element, no
     * <code>DataToolsChangeRecorder</code>is initialized.
     * 
     * @param object
     */
    public static void initializePrivilegeChangeRecorder(EObject object) {
        // Same as initializeChangeRecorder, except that it preloads access control (privileges)
        // instead of the full catalog.
        while (object.eContainer() != null) {
            object = object.eContainer();
        }
        EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(object);
        if (root instanceof Database) {
            createChangeRecorder(object);
            Database db = (Database) root;
            CatalogPreloadProvider provider = getCatalogPreloder(db);
            provider.preLoadAccessControl((EObject) object);

            DataToolsChangeRecorder dtcr = getChangeRecorder(object);
            if (dtcr != null) {
                dtcr.beginRecording();

                if (object.eResource() != null) {
                    for (Iterator iter = object.eResource().getAllContents(); iter
                            .hasNext();) {
                        Object o = iter.next();
                        if (o instanceof View) {
                            View v = (View) o;
                            Iterator adapterIter = v.eAdapters().iterator();
                            while (adapterIter.hasNext()) {
                                Object adapter = adapterIter.next();
                                String adapterClassName = adapter.getClass()
                                        .getName();
                                if (adapterClassName != null
                                        && adapterClassName
                                                .endsWith(SDO_CHANGE_RECORDER)) {
                                    adapterIter.remove();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Create a <code>DataToolsChangeRecorder</code> for a target object. The
     * target object can be any objects, e.g. a database element like table,
     * view, etc., or a non database element, a GMFNotation, RDMNotation Node or
     * Edge.
     * 
     * @param object
     */
    public static void createChangeRecorder(EObject object) {
        // Idempotent: a second call for the same object keeps the existing recorder. The key is
        // expected to be the top container, because getChangeRecorder looks entries up under that
        // key.
        if (map.get(object) == null) {
            DataToolsChangeRecorder dtcr = new DataToolsChangeRecorder(object);
            map.put(object, dtcr);
        }
    }

    /**
     * Return the <code>DataToolsChangeRecorder</code> associated with the
     * target object.
     * 
     * @param eObject
     * @return <code>DataToolsChangeRecorder</code>
     */
    public static DataToolsChangeRecorder getChangeRecorder(EObject eObject) {
        // Lookup always uses the topmost container, so asking with any contained object finds the
        // recorder of its root.
        while (eObject.eContainer() != null) {
            eObject = eObject.eContainer();
        }
        return (DataToolsChangeRecorder) map.get(eObject);
    }

    /**
     * Remove the <code>DataToolsChangeRecorder</code> associated with the
     * target object.
     * 
     * @param eObject
     */
    public static void removeChangeRecorder(EObject eObject) {
        DataToolsChangeRecorder cr = getChangeRecorder(eObject);
        if (cr != null) {
            // Recording is stopped and the recorder is disposed before the map entry is removed.
            // Nothing is done when no recorder exists.
            cr.endRecording();
            cr.dispose();
            while (eObject.eContainer() != null) {
                eObject = eObject.eContainer();
            }
            map.remove(eObject);
        }
    }

    /**
     * Returns true, if the <code>DataToolsChangeRecorder</code> has no changes
     * recorded or if the <code>DataToolsChangeRecorder</code> cant be found.
     * 
     * @param object
     * @return true or false
     */
    public static boolean isChangesEmpty(EObject object) {
        // With no recorder, this reports empty (true).
        boolean isEmpty = true;

        DataToolsChangeRecorder cr = getChangeRecorder(object);
        if (cr != null) {
            isEmpty = cr.isChangesEmpty();
        }
        return isEmpty;
    }

    /**
     * Returns true, if the target object is in an active session which has a
     * <code>DataToolsChangeRecorder</code> associated. The target object is
     * either the same as the root object or having the same root resource. The
     * root object is the first object under which the change recorder is
     * initialized.
     * 
     * @param root
     * @return <code>boolean</code>
     */
    public static boolean isInSession(EObject root) {
        // Objects that are not in a resource set are never treated as in session.
        if (root == null || root.eResource() == null
                || root.eResource().getResourceSet() == null)
            return false;

        if (getChangeRecorder(root) != null)
            return true; // simple case, just an object

        EObject rootElement = null;
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (java.util.Map.Entry) iter.next();
            rootElement = (EObject) entry.getKey();
            // Any recorded root that shares this object's resource also counts, even when it is a
            // different object.
            if (root == rootElement
                    || root.eResource().equals(rootElement.eResource())) {
                return true; // also return true, if it has the same resource
            }
        }
        return false;
    }

    /**
     * Empties every list of the recorder's change description and unloads the resource holding it.
     * The recorder is removed from the resource set's adapters only when that resource is not
     * null. Does nothing when the object has no resource or no recorder exists.
     */
    public static void cleanChangeRecorder(EObject data) {
        if (data.eResource() != null) {
            ResourceSet rs = data.eResource().getResourceSet();
            DataToolsChangeRecorder currentChangeRecorder = getChangeRecorder(data);
            if (currentChangeRecorder != null) {
                ChangeDescription changeDescription = currentChangeRecorder
                        .getDataToolsChangeDescription();
                // The cached detach list is cleared through the recorder because that list is the
                // same one isChangesEmpty reads.
                currentChangeRecorder.getObjectsToDetach().clear();
                changeDescription.getObjectsToAttach().clear();
                changeDescription.getObjectChanges().clear();
                changeDescription.getResourceChanges().clear();
                Resource r = changeDescription.eResource();
                if (r != null) {
                    if (rs.getResources().contains(r)) {
                        rs.getResources().remove(r);
                        r.unload();
                    } else {
                        r.unload();
                    }
                    if (rs.eAdapters().contains(currentChangeRecorder))
                        rs.eAdapters().remove(currentChangeRecorder);
                }
            }
        }
    }

    /**
     * Clears all changes for the target object and removes the resource of
     * the target object's root container from the shared resource set.
     * 
     * @param data
     * @param refresh
     *            if true, the target object's parent ICatalogObject will be
     *            refreshed.
     */
    public static void clear(EObject data, boolean refresh) {

        // A null object is ignored. clearForPrivilegesOnDB has no such guard.
        if (data == null) {
            return;
        }
        // Get the root container of the passed-in data object
        EObject rootContainer = data;
        while (rootContainer.eContainer() != null) {
            rootContainer = rootContainer.eContainer();
        }

        boolean doRefresh = false;
        final DataToolsChangeRecorder changeRecorder = getChangeRecorder(rootContainer);
        if (changeRecorder == null)
            return;

        // Pending commands are flushed only when changes exist. That same condition is what allows
        // the refresh later.
        if (!isChangesEmpty(rootContainer)) {
            DataToolsPlugin.getDefault().getCommandManager().flush();
            doRefresh = true;
        }

        // endRecording runs through the command manager rather than directly.
        DataToolsPlugin.getDefault().getCommandManager()
                .runCommand(new Runnable() {
                    public void run() {
                        changeRecorder.endRecording();
                    }

                });

        // The change description is cleaned before the recorder is removed, because removing it
        // disposes the recorder and drops the map entry.
        cleanChangeRecorder(rootContainer);
        removeChangeRecorder(rootContainer);

        Resource resource = rootContainer.eResource();
        // DataModelResource instances are left in the shared resource set and keep their contents.
        if (resource != null
                && !(resource instanceof DataModelResource)) {
            try {
                if (resourceSet.getResources().contains(resource))
                    resourceSet.getResources().remove(resource);
            } finally {
                // Adapters are stripped and the contents cleared even if removing the resource
                // from the set throws.
                removeAdapters(resource);
                resource.getContents().clear();
            }
        }
        if (doRefresh && refresh) {
            while (rootContainer.eContainer() != null) {
                rootContainer = rootContainer.eContainer();
            }
            if (rootContainer instanceof ICatalogObject) {
                ICatalogObject catalogObject = (ICatalogObject) ((ICatalogObject) rootContainer)
                        .getCatalogDatabase();
                // Refreshes the catalog database of the root, not the root itself. Runs only when
                // changes were discarded and the caller asked for a refresh.
                catalogObject.refresh(); // refresh the model object
            }
        }

    }

    /**
     * Clears all changes for the target object and removes the resource of
     * the target object's root container from the shared resource set.
     * 
     * @param data
     * @param refresh
     *            if true, the target object's parent ICatalogObject will be
     *            refreshed.
     */
    public static void clearForPrivilegesOnDB(EObject data, boolean refresh) {
        // Get the root container of the passed-in data object
        EObject rootContainer = data;
        while (rootContainer.eContainer() != null) {
            rootContainer = rootContainer.eContainer();
        }

        boolean doRefresh = false;
        final DataToolsChangeRecorder changeRecorder = getChangeRecorder(rootContainer);
        if (changeRecorder == null)
            return;

        if (!isChangesEmpty(rootContainer)) {
            DataToolsPlugin.getDefault().getCommandManager().flush();
            doRefresh = true;
        }

        DataToolsPlugin.getDefault().getCommandManager()
                .runCommand(new Runnable() {
                    public void run() {
                        changeRecorder.endRecording();
                    }
                });

        cleanChangeRecorder(rootContainer);
        removeChangeRecorder(rootContainer);
        Resource resource = rootContainer.eResource();
        if (resource != null
                && !(resource instanceof DataModelResource)) {
            try {
                if (resourceSet.getResources().contains(resource))
                    resourceSet.getResources().remove(resource);
            } finally {
                removeAdaptersForPrivilegesOnDB(resource);
                resource.getContents().clear();
            }
        }
        if (doRefresh && refresh) {
            while (rootContainer.eContainer() != null) {
                rootContainer = rootContainer.eContainer();
            }
            if (rootContainer instanceof ICatalogObject) {
                ICatalogObject catalogObject = (ICatalogObject) ((ICatalogObject) rootContainer)
                        .getCatalogDatabase();
                catalogObject.refresh(); // refresh the model object
            }
        }
    }

    /**
     * Removes the transaction change recorder adapters from an object.
     * 
     * @param eo
     */
    private static void removeAdapters(EObject eo) {
        // Iterates over a copy so that removing from the live adapter list cannot break the
        // iteration.
        List adapters = eo.eAdapters();
        List toBeRemoved = new ArrayList();
        toBeRemoved.addAll(adapters);
        Iterator iter = toBeRemoved.iterator();
        while (iter.hasNext()) {
            Object o = iter.next();
            if (o instanceof TransactionChangeRecorder) {
                adapters.remove(o);
            }
        }
    }

    /**
     * Removes all adapters from the resource and the transaction change
     * recorder adapters from its contents and their contained elements.
     * 
     * @param r
     */
    private static void removeAdapters(Resource r) {
        Iterator iter = r.eAdapters().iterator();
        while (iter.hasNext()) {
            Object o = iter.next();
            if (o instanceof TransactionChangeRecorder) {
                iter.remove();
            } else if (o instanceof CrossReferenceAdapter) {
                ((CrossReferenceAdapter) o).unsetTarget(r);
                iter.remove();
            }
        }
        r.eAdapters().clear();

        iter = r.getContents().iterator();
        while (iter.hasNext()) {
            EObject eo = (EObject) iter.next();
            removeAdapters(eo);
            // Only the containment service's view of contained elements is walked here. The
            // privilege variant walks all EMF contents instead.
            Iterator i1 = ContainmentServiceImpl.INSTANCE
                    .getAllContainedElements(eo).iterator();
            while (i1.hasNext()) {
                EObject e1 = (EObject) i1.next();
                removeAdapters(e1);
            }
        }

    }

    /**
     * 
     * Remove all adapters from resource while keeping all of the sub elements.
     * 
     * @param r
     */
    private static void removeAdaptersForPrivilegesOnDB(Resource r) {
        Iterator iter = r.eAdapters().iterator();
        while (iter.hasNext()) {
            Object o = iter.next();
            if (o instanceof TransactionChangeRecorder) {
                iter.remove();
            } else if (o instanceof CrossReferenceAdapter) {
                ((CrossReferenceAdapter) o).unsetTarget(r);
                iter.remove();
            }
        }
        r.eAdapters().clear();

        // getAllContents visits every nested object, so each element of the tree loses its
        // transaction change recorder adapters.
        for (Iterator iterator = r.getAllContents(); iterator.hasNext();) {
            EObject eo = (EObject) iterator.next();
            removeAdapters(eo);
        }

    }

    /**
     * Gets an ArrayList of related open objects, or the objects with
     * relationship the input parameter.
     * 
     * @param root
     * @return ArrayList of related open objects
     */
    public static ArrayList getRelatedOpenObjects(EObject root) {

        ArrayList list = new ArrayList(4);

        Iterator iter = map.entrySet().iterator();
        EObject rootElement = null;
        while (iter.hasNext()) {
            Map.Entry entry = (java.util.Map.Entry) iter.next();
            rootElement = (EObject) entry.getKey();
            // A root counts as related when it equals the given object, when either contains the
            // other, or when both share a non-null containment root element. All other roots are
            // skipped.
            if (!rootElement.equals(root)
                    && !EMFUtilities.isContained(rootElement, root)
                    && !EMFUtilities.isContained(root, rootElement)
                    && (containmentService.getRootElement(rootElement) == null || !containmentService
                            .getRootElement(rootElement).equals(
                                    containmentService.getRootElement(root))))
                continue;
            else
                list.add(rootElement);
        }
        return list;

    }
}
