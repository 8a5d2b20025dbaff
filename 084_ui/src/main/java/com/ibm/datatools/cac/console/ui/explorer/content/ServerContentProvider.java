/*
 * Supplies the children for each level of the console explorer tree: root, operator node, server,
 * and the config-record and services folders under a server. getChildren(Object) dispatches on the
 * element's type. Folder levels copy the server's model lists and store that copy in a folder node
 * that has no children yet. The server level builds two new folder nodes on each call.
 */
package com.ibm.datatools.cac.console.ui.explorer.content;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.services.ServicesManager;
import com.ibm.datatools.cac.console.ui.virtual.IConfigRecordNode;
import com.ibm.datatools.cac.console.ui.virtual.INodeServiceFactory;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.console.ui.virtual.IServicesNode;
import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.emf.ecore.EObject;

/**
 * Provides content for the console explorer.
 */
public class ServerContentProvider {
    private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];
    private static final INodeServiceFactory factory = ServicesManager.INSTANCE.getNodeServiceFactory();

    /**
     * An empty collection yields the shared empty array and leaves the parent unchanged. Otherwise
     * a virtual-node parent with no children yet is given the collection, so only its first
     * non-empty result is stored; the array is rebuilt on every call.
     */
    protected static Object[] getArraysFromCollection(Object parent, Collection collection) {
        if (collection.isEmpty()) {
            return EMPTY_ELEMENT_ARRAY;
        } else {
            if (parent instanceof IVirtualNode && !((IVirtualNode) parent).hasChildren()) {
                ((IVirtualNode) parent).addChildren(collection);
            }
            return collection.toArray(new Object[collection.size()]);
        }
    }

    /**
     * @pre parentElement != null
     */
    private static Object[] getCACServerChildren(CACServer parentElement) {
        // Return an array consisting of Config Records & Services
        return new Object[] { factory.makeConfigRecordNode(parentElement, Messages.CONFIG_RECORDS, Messages.CONFIG_RECORDS),
                factory.makeServicesNode(parentElement, Messages.SERVICES, Messages.SERVICES) };
    }

    private static Collection getChildren(List children) {
        // Copies the model list, casting each element to EObject; an element of any other type
        // throws ClassCastException.
        List list = new ArrayList(children.size());

        for (Iterator it = children.iterator(); it.hasNext();) {
            EObject child = (EObject) it.next();
            list.add(child);
        }
        return list;
    }

    /**
     * @pre parentElement != null
     */
    private static Object[] getConfigRecordChildren(final IConfigRecordNode parentElement) {
        // The folder's parent is the server that getCACServerChildren passed when it made the
        // folder.
        CACServer server = (CACServer) parentElement.getParent();
        List childrenList = server.getConfigRecord();
        return getArraysFromCollection(parentElement, getChildren(childrenList));
    }

    /**
     * @pre parentElement != null
     */
    private static Object[] getServicesNodeChildren(final IServicesNode parentElement) {
        CACServer server = (CACServer) parentElement.getParent();
        List serviceList = server.getServices();
        return getArraysFromCollection(parentElement, getChildren(serviceList));
    }

    /**
     * Returns the children of the given explorer element, or an empty array if it has none.
     */
    public static Object[] getChildren(Object parentElement) {
        if (parentElement instanceof IRootNode) {
            return ((IRootNode) parentElement).getChildrenArray();
        }
        if (parentElement instanceof IOperatorNode) {

            // An operator node has exactly one child, its server object.
            List list = new ArrayList(1);
            list.add(((IOperatorNode) parentElement).getOperServer());
            return list.toArray();

        } else if (parentElement instanceof OperServer) {
            // An OperServer is accepted as a CACServer here and yields the config-record and
            // services folders.
            return getCACServerChildren((OperServer) parentElement);

        } else if (parentElement instanceof IConfigRecordNode) {
            return getConfigRecordChildren((IConfigRecordNode) parentElement);

        } else if (parentElement instanceof IServicesNode) {
            return getServicesNodeChildren((IServicesNode) parentElement);
        } else
            return EMPTY_ELEMENT_ARRAY;
    }

}
