/*
 * Builds the explorer tree beneath an Oracle database. Under the database it places one virtual
 * Tablespaces folder node. Under that folder it lists the database's tablespaces whose containment
 * group ID matches the folder's. Lists with at least one child are cached on a virtual parent node
 * that has no children yet, and any other parent gets an empty array.
 */
package com.ibm.datatools.oracle.storage.internal.ui.providers.explorer;

import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.oracle.storage.ui.virtual.INodeServiceFactory;
import com.ibm.datatools.oracle.storage.ui.virtual.IOracleTableSpaceNode;
import com.ibm.db.models.oracle.OracleDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;

public class StorageContentProvider {

	/**
	 * Shared empty result, returned instead of a new array whenever there are no children.
	 */
	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	private static final INodeServiceFactory factory = INodeServiceFactory.INSTANCE;

	/**
	 * Supplies the group ID of each model object, which decides both whether a database gets the
	 * folder and which tablespaces fall under it.
	 */
	private static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * Localised folder label, passed for both string arguments when the folder node is made.
	 */
	private static final String TABLE_SPACE = ResourceLoader.INSTANCE.queryString("DATATOOLS.ORACLE.STORAGE.TABLESPACE");  //$NON-NLS-1$

	/*
	 * ===================================================
	 * return an empty array when there are no children;
	 * otherwise cache them on a virtual parent node that
	 * has none yet and return them as an array
	 * =====================================================
	 */
	protected Object[] getArrays(Object parent, Collection collection) {
		// An empty collection returns at once, so nothing is added to the parent node.
		if(collection.isEmpty()) {
			return EMPTY_ELEMENT_ARRAY;
		}
		else{
			// Children are added only the first time, when the virtual node has none. Later calls
			// still return the freshly computed list without adding to the node again, so the
			// node's list keeps what it had at first expansion.
			if(parent instanceof IVirtualNode && ((IVirtualNode)parent).hasChildren() == false) {
				((IVirtualNode)parent).addChildren(collection);
			}
			// The result is a new array; for three matching tablespaces it holds those three.
			return collection.toArray(new Object[collection.size()]);
		}
	}

	/*
	 * ==========================================
	 * get the children belonging to the given group id
	 * ==========================================
	 */
	private Collection getChildren(String groupID, List children) {
		// Keeps the children's order; for example, with two tablespaces of which one has the
		// matching group ID, the result holds only that one.
		List list = new ArrayList(children.size());
		for(Iterator iterator = children.iterator(); iterator.hasNext(); ) {
			EObject child = (EObject) iterator.next();
			// groupID is the receiver, so a child whose group ID is null is skipped rather than
			// failing.
			if(groupID.equals(containmentService.getGroupId(child))) {
				list.add(child);
			}
		}
		return list;
	}

	/*
	 * ===============================================
	 * Oracle database's children: Tablespaces folder
	 * ===============================================
	 */
	private Object[] getOracleDatabaseChildren(OracleDatabase database) {
		// A new folder node is made on every call; the tablespaces themselves are listed only when
		// that node is expanded.
		return new Object[] { 
				factory.makeOracleTableSpaceNode(database, TABLE_SPACE, TABLE_SPACE) 
		};
	}

	/*
	 * ==============================================================
	 * children of IOracleTableSpaceNode are real table spaces
	 * ==============================================================
	 */
	private Object[] getOracleTableSpaceNodeChildren(IOracleTableSpaceNode parentElement) {
		// The folder node's parent is taken to be the OracleDatabase it was made for.
		OracleDatabase database = (OracleDatabase)parentElement.getParent();
		// Filters the database's tablespaces by the folder's group ID, then caches and returns
		// them.
		return getArrays(parentElement, getChildren(parentElement.getGroupID(), database.getTablespaces()));
	}

	/*
	 * ===============================================================
	 * return actual children of one particular parent content element
	 * ===============================================================
	 */
	public Object[] getChildren(Object parentElement) {
		// The folder is shown only for an OracleDatabase whose containment group ID is the core
		// database group. Every other database falls through to the empty result.
		if(parentElement instanceof OracleDatabase  && containmentService.getGroupId((OracleDatabase)parentElement) == "core.sql.schema.Database") { //$NON-NLS-1$
			return getOracleDatabaseChildren((OracleDatabase)parentElement);
		}
		else if(parentElement instanceof IOracleTableSpaceNode)
			return getOracleTableSpaceNodeChildren((IOracleTableSpaceNode)parentElement);
		// Any other element, including tablespaces themselves, has no children here.
		return EMPTY_ELEMENT_ARRAY;
	}
}
