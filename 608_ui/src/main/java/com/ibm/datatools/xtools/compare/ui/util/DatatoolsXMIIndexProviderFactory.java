/*
 * Hands out index providers for XMI content.
 */
package com.ibm.datatools.xtools.compare.ui.util;

import com.ibm.xtools.emf.index.provider.IIndexProvider;
import com.ibm.xtools.emf.index.xmi.providers.XMIIndexProviderFactory;

import org.eclipse.core.runtime.content.IContentType;

public class DatatoolsXMIIndexProviderFactory extends XMIIndexProviderFactory
{
    private IIndexProvider defaultProvider = null;

    public DatatoolsXMIIndexProviderFactory()
    {
        super();
    }

    public IIndexProvider createIndexProvider(IContentType contentType)
    {
        // Created lazily on first request, after which the same provider is returned for every
        // content type.
        if (defaultProvider == null)
        {
            defaultProvider = new DatatoolsXMIIndexProvider();
        }
        return defaultProvider;
    }
}
