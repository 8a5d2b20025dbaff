/*
 * Folder-like EMF object that only groups real objects and holds nothing but a name. It answers
 * the operation-object calls with neutral values: refresh does nothing, it is not a system object,
 * and it has no command or server.
 */
package com.ibm.datatools.cac.server.oper.impl;

import com.ibm.datatools.cac.oper.command.CacCmd;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Represents virtual objects used in categorizing real objects.
 */
public class IVirtualObject extends EObjectImpl implements IOperObject
{
    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void refresh()
    {
        // virtual folder doesn't need refresh
    }

    public boolean isSystemObject()
    {
        return false;
    }

    public CacCmd getCommand()
    {
        return null;
    }

    public OperServer getOperServer()
    {
        return null;
    }
    /**
     * These overrides replace EMF's resource, inverse-reference and container bookkeeping with
     * methods that do nothing and return a null notification chain. Attaching a virtual object to
     * a resource or container therefore leaves its internal links unchanged.
     */
    public NotificationChain eSetResource(
        Resource.Internal resource, NotificationChain notifications)
    {
     return null;
    }
      
    
    public NotificationChain eInverseAdd(
        InternalEObject otherEnd, int featureID,
        Class baseClass, NotificationChain notifications)       
    { 
      return null;
    }
    public NotificationChain eInverseRemove(
            InternalEObject otherEnd, int featureID,
            Class baseClass, NotificationChain notifications)
    {
      return null;
    }
    public NotificationChain eBasicSetContainer(
            InternalEObject newContainer,
            int newContainerFeatureID,
            NotificationChain notifications)
    {
        return null;
    }
    public NotificationChain eBasicRemoveFromContainer( NotificationChain notifications)
    {
        return null;
    }
    /**
     * Setting a proxy URI is ignored as well.
     */
    public void eSetProxyURI(URI uri)
    {
    }
}
