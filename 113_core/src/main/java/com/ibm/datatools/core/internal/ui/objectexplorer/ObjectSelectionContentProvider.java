/*
 * Supplies the tree for picking schema objects related to a given object: getElements records that
 * object as the input and gathers candidate roots, and getChildren then filters each node's
 * contained elements against it. Candidate roots come from two places: root elements of resources
 * loaded in the plugin's resource set, and the shared databases of connected profiles. Every
 * filter decision goes through CompareTester.INSTANCE, which asks either whether an object is
 * comparable to the input or whether it may contain something comparable. getElements must run
 * before getChildren, because getChildren reads the stored input.
 */
package com.ibm.datatools.core.internal.ui.objectexplorer;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for Object Selection tree full of schema objects
 * 
 */
public class ObjectSelectionContentProvider implements ITreeContentProvider {

    /**
     * Set only by getElements and read by getChildren. Both use it to decide which objects
     * qualify, and both remove it from their results so the object never lists itself.
     */
    private SQLObject inputElement;

    public ObjectSelectionContentProvider() {
        super();
    }

    /**
     * Runs the containment service's displayable children through the same comparability test used
     * for roots, so the tree shows only paths that lead to comparable objects.
     */
    public Object[] getChildren(Object parentElement) {
        if (parentElement instanceof SQLObject) {

            // A node that is comparable to the input and not expandable becomes a leaf with no
            // children; a node that is not expandable but also not comparable still gets its
            // children filtered below.
            if (!isExpandable((SQLObject) parentElement)) {
                if (CompareTester.INSTANCE.isComparable(((SQLObject) parentElement), inputElement))
                  return new Object[0];
            }
                
            
            ContainmentService s = DataToolsPlugin.getDefault().getContainmentService();
            Collection c = s.getContainedDisplayableElements((EObject) parentElement);
            // The input itself is dropped here as well as from the roots, so it cannot appear
            // anywhere in the tree.
            c.remove(inputElement);

            // keep only comparables and elements that may contain a comparable
            for (Iterator containedElementsIterator = c.iterator(); containedElementsIterator.hasNext();) {
                final SQLObject containedElement = (SQLObject) containedElementsIterator.next();

                // A child survives if it is comparable itself or might hold a comparable
                // descendant; any other child is removed through the iterator, which is what makes
                // removal during the loop legal.
                if (CompareTester.INSTANCE.isComparable(containedElement, inputElement) || CompareTester.INSTANCE.containsPotentialComparable(containedElement, inputElement)) {
                    continue;
                } else {
                    containedElementsIterator.remove();
                }
            }

            return c.toArray();
        }

        // Anything that is not an SQLObject is treated as a fresh input, which also replaces the
        // stored input element.
        return getElements(parentElement);
    }

    /**
     * Is given object an expandable child of the object that was passed to this
     * ContentProvider in getElements(Object)?
     */
    protected boolean isExpandable(SQLObject parentElement) {
        // Default hook for subclasses; returning false means comparable nodes always end as
        // leaves.
        return false;
    }

    public Object getParent(Object element) {
        return DataToolsPlugin.getDefault().getContainmentService().getContainer((EObject) element);
    }

    public boolean hasChildren(Object element) {
        // Always true, so every node shows an expand control even when getChildren later returns
        // nothing.
        return true;
    }

    /**
     * @param inputElement
     *            instance of schema object that we are using as the root element
     *            in this tree
     * @return Array of objects that are in the containment hierarchy
     */
    public Object[] getElements(Object inputElement) {
        // Stored for getChildren; calling this again with another object changes how the existing
        // tree's children are filtered.
        this.inputElement = (SQLObject) inputElement;

        ContainmentService s = DataToolsPlugin.getDefault().getContainmentService();
        // Candidate roots are compared with the top of the input's containment chain rather than
        // with the input itself, so only roots of the same kind are kept.
        final SQLObject inputRootElement = (SQLObject)s.getRootElement(this.inputElement);

        Collection roots = new ArrayList();

        ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
        for (Iterator resourceItor = rs.getResources().iterator(); resourceItor.hasNext();) {
            Resource rc = (Resource) resourceItor.next();
            EObject[] r = ResourceUtil.getRootElements(rc);
            for (int i = 0; i < r.length; i++) {
                if (r[i] instanceof SQLObject) {
                    // A resource root is kept when it matches the input's root and either may
                    // contain the input-comparable objects or is itself comparable to the input.
                    if (CompareTester.INSTANCE.isComparable(inputRootElement, (SQLObject)r[i])
                        && (CompareTester.INSTANCE.containsPotentialComparable((SQLObject)r[i], (SQLObject)inputElement)
                            || CompareTester.INSTANCE.isComparable((SQLObject)r[i], (SQLObject)inputElement))) {
                        roots.add(r[i]);
                    }
                }
            }
        }

        // Now let's see if we have profiles we can get schema elements for.
        IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
        int totalProfiles = profiles.length;
        for (int profileCount = 0; profileCount < totalProfiles; profileCount++) {
            IConnectionProfile profile = profiles[profileCount];
            IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$            
            // Profiles without a ConnectionInfo-managed connection, or whose connection is not
            // open, add nothing.
            if (managedConnection == null || managedConnection.getConnection() == null) {
                // Profile is not connected; skip it.
                continue;
            }
            
            ConnectionInfo connectionInfo = (ConnectionInfo)managedConnection.getConnection().getRawConnection();
            Database database = connectionInfo.getSharedDatabase();
            if (database != null) {
                // Databases use a looser test than resource roots: matching the input's root is
                // enough on its own.
                if (CompareTester.INSTANCE.isComparable(inputRootElement, database)
                    || CompareTester.INSTANCE.containsPotentialComparable(database, (SQLObject)inputElement)) {
                    roots.add(database);
                    
                }
            }

        }

        // The input may itself be a root, for example a Database picked directly, so it is taken
        // out here.
        roots.remove(this.inputElement);

        return roots.toArray();
    }

    public void dispose() {
        // do nothing
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // do nothing
    }

}
