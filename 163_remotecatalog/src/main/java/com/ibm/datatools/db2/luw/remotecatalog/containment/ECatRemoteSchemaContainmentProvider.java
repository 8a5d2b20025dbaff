/*
 * Places a remote schema under the LUW federated server of its ECat remote database, in that
 * server's "schemas" feature, and tags it with the remote-schema group id. A schema whose database
 * is not an ECat remote database gets neither a container nor a feature.
 */
package com.ibm.datatools.db2.luw.remotecatalog.containment;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ECatRemoteSchemaContainmentProvider extends AbstractContainmentProvider
{
	public ECatRemoteSchemaContainmentProvider()
	{
		super();
	}

	public EObject getContainer(EObject child)
	{
		// A schema whose database is a plain Database, or is null, fails this test and gets no
		// container.
		if(((ECatRemoteSchema)child).getDatabase() instanceof ECatRemoteDatabase){
				return ((ECatRemoteSchema) child).getRemoteDatabase().getLUWServer();
			}else
			return null;
	}

	public EStructuralFeature getContainmentFeature(EObject child)
	{
		
		// A null container, such as a schema outside an ECat remote database, yields no
		// containment feature.
		EObject container = getContainer(child);
		if (container == null) return null;
		return container.eClass().getEStructuralFeature("schemas");
	}
		
	public String getGroupId(EObject eObject)
	{
		return ECatRemoteGroupID.REMOTE_SCHEMA;
	}
}
