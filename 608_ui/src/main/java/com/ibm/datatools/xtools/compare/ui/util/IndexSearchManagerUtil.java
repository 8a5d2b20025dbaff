/*
 * Looks up model objects by a single identifier in the workspace index, using the resource set
 * shared by DataToolsPlugin.
 */
package com.ibm.datatools.xtools.compare.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.xtools.emf.index.internal.search.IIndexSearchManager2;
import com.ibm.xtools.emf.index.search.IndexContext;
import com.ibm.xtools.emf.index.search.IndexException;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class IndexSearchManagerUtil
{

    public static Collection<EObject> findElementsById(IProgressMonitor monitor, String id)
    {
        ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
        IndexContext context = IndexContext.createWorkspaceContext(resourceSet);

        // The options map is changed in place on the context: the index is synchronized first,
        // unloaded resources are searched, and proxies are resolved.
        Map<String, Object> options = context.getOptions();
        options.put("SYNCHRONIZE_INDEX", Boolean.TRUE);
        options.put("SEARCH_UNLOADED_RESOURCES", Boolean.TRUE);
        options.put("RESOLVE_PROXIES", Boolean.TRUE);

        Set<String> idsToLookFor = Collections.singleton(id);
        // Stays an empty list if the search throws IndexException, so callers see a failed search
        // and a search with no match the same way.
        Collection<EObject> elements = Collections.<EObject> emptyList();
        try
        {
            elements = IIndexSearchManager2.INSTANCE.findEObjects(context, idsToLookFor, monitor);
        } catch (IndexException e)
        {
            // Eat exceptions here.
        }        
        return elements;
    }
}
