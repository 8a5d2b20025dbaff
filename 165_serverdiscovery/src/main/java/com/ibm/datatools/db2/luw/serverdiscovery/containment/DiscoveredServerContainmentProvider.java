/*
 * Places an LUW discovered server in the model tree: its parent is its LUW database, linked
 * through that database's servers feature, it has no children, and it belongs to one fixed group
 * id.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.containment;

import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.Collection;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/// The containment provider class for LUW discovered server, define the model tree hierarchy information
public class DiscoveredServerContainmentProvider extends AbstractContainmentProvider {

  public Collection getContainedElements( EObject obj ) {
    // A fresh empty list on each call, so no children appear under the server.
    Collection c = new Vector();
    return c;
  }

  public EObject getContainer( EObject obj ) {
    // The cast has no check, so an object that is not a discovered server throws
    // ClassCastException.
    return (( LUWDiscoveredServer )obj).getLUWDatabase();
  }

  public EStructuralFeature getContainmentFeature( EObject obj ) {
    return LUWPackage.eINSTANCE.getLUWDatabase_Servers();
  }

  public String getGroupId( EObject obj ) {
    return "serverdiscovery.DiscoveredServer";
  }
}
