/*
 * Resolves where an LUW table space is contained, since it can hang under either a partition group
 * or a buffer pool. All three methods apply the same precedence: the partition group wins when
 * set, the buffer pool is used otherwise, and null comes back for anything that is not a table
 * space or has neither owner. Keeping that order identical keeps the container, sibling list and
 * reference these methods return consistent with one another.
 */
package com.ibm.datatools.db2.luw.storage.catalog;

import com.ibm.datatools.internal.core.util.IDataElementUncommonContainment;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public class LUWDataElementUtilities implements IDataElementUncommonContainment {

	public LUWDataElementUtilities() {
	}

	public Collection getSiblings(SQLObject sqlobj) {
		Collection collection = null;
		if (sqlobj instanceof LUWTableSpace) {
			LUWTableSpace ts = (LUWTableSpace) sqlobj;
			LUWPartitionGroup group = ts.getGroup();
			if (group != null)
				collection = group.getTableSpaces();
			else {
				LUWBufferPool bp = ts.getBufferPool();
				if (bp != null)
					collection = bp.getTableSpaces();
			}
		}
		return collection;
	}

	public EObject getContainer(SQLObject sqlobj) {
		Object container = null;
		if (sqlobj instanceof LUWTableSpace) {
			LUWTableSpace ts = (LUWTableSpace) sqlobj;
			LUWPartitionGroup group = ts.getGroup();
			if (group != null)
				container = group;
			else {
				LUWBufferPool bp = ts.getBufferPool();
				if (bp != null)
					container = bp;
			}
		}
		return (EObject) container;
	}

	/**
	 * Returns the table-spaces reference of whichever owner getContainer picks for the same input,
	 * so changing the precedence in one method means changing it in all three.
	 */
	public EReference getFeature(SQLObject sqlobj) {
		EReference feature = null;
		if (sqlobj instanceof LUWTableSpace) {
			LUWTableSpace ts = (LUWTableSpace) sqlobj;
			LUWPartitionGroup group = ts.getGroup();
			if (group != null)
				feature = LUWPackage.eINSTANCE.getLUWPartitionGroup_TableSpaces();
			else {
				LUWBufferPool bp = ts.getBufferPool();
				if (bp != null)
					feature = LUWPackage.eINSTANCE.getLUWBufferPool_TableSpaces();
			}
		}
		return feature;
	}
}
