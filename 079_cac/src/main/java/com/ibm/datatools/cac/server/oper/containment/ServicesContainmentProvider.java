/*
 * Places an operational service in the containment tree. Its children are its tasks and its parent
 * is its server. Its containment feature is the server's services reference, and it reports the
 * services group ID.
 */
package com.ibm.datatools.cac.server.oper.containment;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.server.oper.impl.OperService;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ServicesContainmentProvider extends AbstractContainmentProvider
{
    public ServicesContainmentProvider()
    {
        super();
    }
     
    public Collection getContainedElements(EObject obj)
    {
        OperService service = (OperService)obj;
        Collection children = super.getContainedElements(obj);
        // OperService.getTasks loads the tasks from the server on first use, so listing the
        // children may trigger that load.
        children.addAll(service.getTasks());
        return children;
    }
    
    public EObject getContainer(EObject obj)
    {
        OperService service = (OperService)obj;
    	return service.getServer();
    }
   
    public EStructuralFeature getContainmentFeature(EObject obj)
    {
        return CACServerPackage.eINSTANCE.getCACServer_Services();
    }

    
  
  public String getGroupId(EObject obj)    
  {
      return OperGroupID.SERVICES;
  }
}
