package com.ibm.datatools.xtools.compare.ui.internal.strategy;

import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Entity Container of Package Deltas.
 */

public class PackageDeltaContainer
{

    private EObject container = null;

    private EObject parent = null;

    private List containerDeltas = new ArrayList();

    private CompositeDelta compositeDelta;

    private Resource base;

    private Resource contributor;
    
    private Map extendedContainer = new HashMap();

    public EObject getPackage()
    {
        return container;
    }

    public EObject getParent()
    {
        return parent;
    }

    public void setParent(EObject parent)
    {
        this.parent = parent;
    }

    public List getPackageDeltas()
    {
        return containerDeltas;
    }

    public PackageDeltaContainer(EObject packagee)
    {
        this.container = packagee;
    }

    /**
     * Duplicates are kept; deltas are stored in the order they were added.
     */
    public void addPackageDelta(Object o)
    {
        containerDeltas.add(o);
    }

    public Iterator packageDeltaIterator()
    {
        return containerDeltas.iterator();
    }

    /**
     * Returns the extended container stored under the given key.
     * 
     * @param key
     *            the lookup key
     * @return Object the stored container, or null if there is none
     */
    public Object getExtendedContainer(Object key)
    {
        // A null key or an unknown key returns null, as does a key stored with a null value.
        if (key != null && this.extendedContainer.containsKey(key))
            return extendedContainer.get(key);

        return null;
    }
    
    /**
     * Stores an extended container under the given key unless the key is
     * already in use.
     * 
     * @param key
     *            the lookup key
     * @param container
     *            the container to store
     * @return boolean true if the container was stored
     */
    public boolean putExtendedContainer(Object key, Object container)
    {
        // The first value stored under a key wins; later puts do not overwrite it and return
        // false.
        if (key != null && !this.extendedContainer.containsKey(key)) {
            extendedContainer.put(key, container);
            return true;
        }

        return false;
    }

    public CompositeDelta getCompositeDelta()
    {
        return compositeDelta;
    }

    public void setCompositeDelta(CompositeDelta compositeDelta)
    {
        this.compositeDelta = compositeDelta;
    }

    /**
     * @return Returns the base.
     */
    public Resource getBase()
    {
        return base;
    }

    /**
     * @param base
     *            The base to set.
     */
    public void setBase(Resource base)
    {
        this.base = base;
    }

    /**
     * @return Returns the contributor.
     */
    public Resource getContributor()
    {
        return contributor;
    }

    /**
     * @param contributor
     *            The contributor to set.
     */
    public void setContributor(Resource contributor)
    {
        this.contributor = contributor;
    }

}
