package com.ibm.datatools.xtools.compare.ui.internal.itemprovider;

import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.diagram.notation.itemprovider.NotationAdapterFactory;
import com.ibm.xtools.comparemerge.emf.itemprovider.IAdapterFactoryCreator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

/**
 * Creates an item provider for the base model. The item provider that this
 * creator creates is item provider based.
 * 
 */
public class DatatoolsAdapterFactoryCreator implements IAdapterFactoryCreator {
    /**
     * {@inheritDoc}
     */
    public AdapterFactory createAdapterFactory(IContentType contentType) {
    	// The cast selects the MergeSessionInfo overload; without it the call would resolve to
    	// this method and recurse.
    	return createAdapterFactory((MergeSessionInfo) null);
    }

    /**
     * Creates a Composed Adapter Factory to be used as the Item Provider
     * in the Editing Domain.
     * 
     * The following settings are used:
     * <OL>
     *      <LI>NotationAdapterFactory</LI>
     *      <LI>DatatoolsAdapterFactory, using the ProjectExplorerLabelProvider for labels</LI>
     *      <LI>ReflectiveItemProviderAdapterFactory</LI>
     *      <LI>ResourceItemProviderAdapterFactory</LI>
     * </OL>
     * 
     * @param sessionInfo MergeSessionInfo object
     * @return AdapterFactory The composed adapter factory to use as Item Provider.
     */
    public AdapterFactory createAdapterFactory(MergeSessionInfo sessionInfo) {
        // Create the list of item adapter factories.
        //
        List factories = new ArrayList();
        NotationAdapterFactory naf = new NotationAdapterFactory ();
        factories.add(naf);
        // Order matters: the composed factory asks each factory in turn, so notation objects are
        // served before this factory, and the reflective and resource factories only cover types
        // nobody earlier claimed.
        factories.add(new DatatoolsAdapterFactory());
        factories.add(new ReflectiveItemProviderAdapterFactory());
        factories.add(new ResourceItemProviderAdapterFactory());
        ComposedAdapterFactory composedAdaterFactory = new ComposedAdapterFactory(factories);
        // The notation factory gets the composed factory after it is built so that it can delegate
        // child lookups to the whole chain.
        naf.setComposedAdapterFactory (composedAdaterFactory);
        return composedAdaterFactory;
    }

}
