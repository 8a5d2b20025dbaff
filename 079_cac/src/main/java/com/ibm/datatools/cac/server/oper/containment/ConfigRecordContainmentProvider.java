/*
 * Supplies the containment tree position of a configuration record. Its children are the base
 * provider's children plus the record's fields, and its parent is the owning server. It is grouped
 * under the config-record group ID.
 */
package com.ibm.datatools.cac.server.oper.containment;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ConfigRecordContainmentProvider extends AbstractContainmentProvider
{
    public ConfigRecordContainmentProvider()
    {
        super();
    }
     
    public Collection getContainedElements(EObject obj)
    {
        ConfigRecord config = (ConfigRecord)obj;
        // The record's fields are appended after whatever the base provider returns, so they come
        // last in the child list.
        Collection children = super.getContainedElements(obj);
        children.addAll(config.getFields());
        return children;
    }
    
    public EObject getContainer(EObject obj)
    {
        ConfigRecord config = (ConfigRecord)obj;
    	return config.getCACServer();
    }
   
    public EStructuralFeature getContainmentFeature(EObject obj)
    {
        return CACServerPackage.eINSTANCE.getCACServer_ConfigRecord();
    }

    
  
  public String getGroupId(EObject obj)    
  {
      return OperGroupID.CONFIG_RECORD;
  }
}
