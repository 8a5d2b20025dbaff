/*
 * Lists a server's children for the containment tree: the base provider's children, then all
 * configuration records, then all configuration schemas, in that order, under the server group ID.
 */
package com.ibm.datatools.cac.server.oper.containment;

import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;

public class ServerContainmentProvider extends AbstractContainmentProvider
{
    public ServerContainmentProvider()
    {
        super();
    }
     
    public Collection getContainedElements(EObject obj)
    {
        // The cast assumes the object is an OperServer; any other type throws ClassCastException.
        OperServer server = (OperServer)obj;
        Collection children = super.getContainedElements(obj);
        children.addAll(server.getConfigRecord());
        children.addAll(server.getConfigSchema());
        return children;
    }
   
  public String getGroupId(EObject obj)    
  {
      return OperGroupID.SERVER;
  }
}
