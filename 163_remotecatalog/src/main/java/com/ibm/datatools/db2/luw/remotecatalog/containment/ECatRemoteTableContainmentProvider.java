/*
 * Tells the containment framework that a remote table sits in its schema's "tables" feature and
 * belongs to the remote-table group.
 */
package com.ibm.datatools.db2.luw.remotecatalog.containment;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ECatRemoteTableContainmentProvider extends AbstractContainmentProvider
{
	public ECatRemoteTableContainmentProvider()
	{
		super();
	}

	public EObject getContainer(EObject child)
	{
		// The child must be an ECatRemoteTable, or the cast fails.
		return ((ECatRemoteTable) child).getSchema();
	}

	public EStructuralFeature getContainmentFeature(EObject child)
	{
			// A table with no schema makes getContainer return null, and this lookup then throws.
			return getContainer(child).eClass().getEStructuralFeature("tables");
	}
	
	public String getGroupId(EObject eObject)
	{
		return ECatRemoteGroupID.REMOTE_TABLE;
	}
}
