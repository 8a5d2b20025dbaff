// Stand-in for com.ibm.xtools.comparemerge.emf.itemprovider.IAdapterFactoryCreator of the compare-merge framework
// (another product, not served): makes the adapter factory that labels a kind of model's elements in a merge.
package com.ibm.xtools.comparemerge.emf.itemprovider;

import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.emf.common.notify.AdapterFactory;

public interface IAdapterFactoryCreator {

	AdapterFactory createAdapterFactory(IContentType contentType);
}
