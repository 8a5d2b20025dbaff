// Stand-in for com.ibm.xtools.emf.index.xmi.providers.XMIIndexProviderFactory of another product's model index (not
// served): makes the index provider of XMI model files; factories are registered per file extension at this bundle's
// indexProviders point.
package com.ibm.xtools.emf.index.xmi.providers;

import org.eclipse.core.runtime.content.IContentType;

import com.ibm.xtools.emf.index.provider.IIndexProvider;

public class XMIIndexProviderFactory {

	public IIndexProvider createIndexProvider(IContentType contentType) {
		return new XMIIndexProvider2();
	}
}
