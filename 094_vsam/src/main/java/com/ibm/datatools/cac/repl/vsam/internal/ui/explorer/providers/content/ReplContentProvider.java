/*
 * Supplies the children of data-source explorer tree nodes for subscriptions. A CACDatabase whose
 * containment group is the database group and whose version isn't "V101" gets one virtual
 * subscription node. Asking that node for its children reads the parent database's subscriptions
 * and keeps those whose group ID matches the node's. Results come back as arrays, and a virtual
 * parent keeps its first non-empty child list.
 */
package com.ibm.datatools.cac.repl.vsam.internal.ui.explorer.providers.content;

import com.ibm.datatools.cac.change.capture.ui.services.IServiceManager;
import com.ibm.datatools.cac.change.capture.ui.virtual.ICACSubscriptionNode;
import com.ibm.datatools.cac.change.capture.ui.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;

/**
 * The object explorer content provider for the subscription folder node.
 */
public class ReplContentProvider {
	
	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];	
	private static final IVirtualNodeServiceFactory factory = IServiceManager.INSTANCE.getNodeServiceFactory();
	private static final ContainmentService containmentService;
	static {
		containmentService = RDBCorePlugin.getDefault().getContainmentService();
	}
	private static final String SUBSCRIPTION = Messages.CLASSIC_SUBSCRIPTION;
	
	public ReplContentProvider() {}	
	
	/**
	 * Returns the children as an array. An empty collection yields the shared empty array and
	 * leaves the parent unchanged. Children are added to a virtual parent only when it has none
	 * yet, so expanding it again doesn't add them twice.
	 */
	protected	Object[]	getArraysFromCollection(		
			Object			parent,
			Collection		childrenObjects
			)
	{
		Object[] returnedObjects;
		
		if (childrenObjects.isEmpty()) {
			returnedObjects = EMPTY_ELEMENT_ARRAY;
		} else {
			if (parent instanceof IVirtualNode) {
				if (!((IVirtualNode) parent).hasChildren()) {
					((IVirtualNode) parent).addChildren(childrenObjects);
				}
			}			
			returnedObjects = childrenObjects.toArray(new Object[childrenObjects.size()]);
		}		
		return returnedObjects;
	}
	
	private Object[] getCACDatabaseChildren(CACDatabase parentElement) {
		return new Object[] {
				factory.makeCACSubscriptionNode(parentElement, 
						SUBSCRIPTION, SUBSCRIPTION)};
	}
	
	/**
	 * Filters by containment group, keeping in order each child whose group ID equals groupID.
	 * Every element must be an EObject or the cast throws.
	 */
	private Collection getChildren(String groupID, List children) {
		List list = new ArrayList(children.size());
		for (Iterator childI = children.iterator(); childI.hasNext();) {
			EObject child = (EObject) childI.next();
			if (groupID.equals(containmentService.getGroupId(child))) {
				list.add(child);
			}
		}
		return list;
	}
	
	private Object[] getCACSubscriptionNodeChildren(ICACSubscriptionNode parentElement) {
		// The cast relies on the node having been made under a CACDatabase, as
		// getCACDatabaseChildren does.
		CACDatabase database = (CACDatabase)parentElement.getParent();
		return getArraysFromCollection(parentElement, 
				getChildren(parentElement.getGroupID(), database.getSubscriptions()));
	}
	
	public Object[] getChildren(Object parentElement) {
		// Only the first matching branch runs; any other element, null included, gets the empty
		// array.
		if (parentElement instanceof CACDatabase && "core.sql.schema.Database".equals(containmentService.getGroupId((CACDatabase)parentElement)) && !(((CACDatabase)parentElement).getVersion().equals("V101")))  {
			return getCACDatabaseChildren((CACDatabase)parentElement);
		} else if (parentElement instanceof ICACSubscriptionNode) {
			return getCACSubscriptionNodeChildren((ICACSubscriptionNode)parentElement);
		}
		else {
			return EMPTY_ELEMENT_ARRAY;
		}
	}
}
