/*
 * Session index provider that keeps two resource sets, one for loading and one for parsing. Ending
 * a session unloads each resource in both sets and then drops the sets. Starting a session does no
 * setup.
 */
package com.ibm.datatools.xtools.compare.ui.util;

import com.ibm.xtools.emf.index.provider.ISessionIndexProvider;
import com.ibm.xtools.emf.index.search.IndexContext;
import com.ibm.xtools.emf.index.search.IndexException;
import com.ibm.xtools.emf.index.xmi.providers.XMIIndexProvider2;

import java.util.Iterator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class DatatoolsXMIIndexProvider extends XMIIndexProvider2 implements ISessionIndexProvider
{
    private ResourceSet resourceSetForLoading = null;
    private ResourceSet resourceSetForParsing = null;

    public DatatoolsXMIIndexProvider()
    {
        super();
    }

    public void disposeSessionCache() throws IndexException
    {
        // The null checks let dispose run more than once: after the first call, both sets are null
        // and later calls do nothing.
        if(resourceSetForLoading != null){
            for (Iterator i = 
               resourceSetForLoading.getResources().iterator(); i.hasNext(); ) {
                    Resource r = (Resource) i.next();
                    // Each resource is unloaded before its set is dropped, so its contents are
                    // released.
                    r.unload();
            }
            resourceSetForLoading = null;
        }
        if(resourceSetForParsing != null){
            for (Iterator i = 
               resourceSetForParsing.getResources().iterator(); i.hasNext(); ) {
                    Resource r = (Resource) i.next();
                    r.unload();
            }
            resourceSetForParsing = null;
        }
    }

    @Override
    public void initSessionCache(IndexContext context) throws IndexException
    {
    }
}
