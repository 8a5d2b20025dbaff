/*
 * Tells the containment framework that a remote column sits in its table's "columns" feature and
 * belongs to the remote-column group.
 */
package com.ibm.datatools.db2.luw.remotecatalog.containment;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ECatRemoteColumnContainmentProvider extends AbstractContainmentProvider
{
	public ECatRemoteColumnContainmentProvider()
	{
		super();
	}

	public EObject getContainer(EObject child)
	{
		// The child must be an ECatRemoteColumn, or the cast fails.
		return ((ECatRemoteColumn) child).getTable();
	}

	public EStructuralFeature getContainmentFeature(EObject child)
	{		
		// The feature is looked up by name on the table's class, so a column with no table throws
		// here.
		return getContainer(child).eClass().getEStructuralFeature("columns");
	}
	
	public String getGroupId(EObject eObject)
	{
		return ECatRemoteGroupID.REMOTE_COLUMN;
	}
}
