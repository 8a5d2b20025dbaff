/*
 * Maps storage-model elements to visualization elements and back by delegating to per-kind element
 * providers. Eleven factories are tried in fixed order, and the first one that accepts an element
 * and kind, or a reference, supplies the provider. Providers are cached in two tables, one keyed
 * by element and kind and one by structured reference, and each lookup fills both, so adapting an
 * element lets its reference resolve to the same provider. adapt and resolve return an element
 * from MMIResourceCache when one is cached and ask the provider only otherwise.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.xtools.mmi.core.cache.MMIResourceCache;
import com.ibm.xtools.mmi.core.cache.StructuredReferenceKey;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.AbstractModelMappingProvider;
import com.ibm.xtools.mmi.core.services.map.IModelMappingProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * The VizProvider for the z/OS storage diagram that maps the model elements to their UML elements and back:
 * databases (to models and components), database instances (components, attributes, dependencies), storage
 * groups, table spaces (components, attributes, dependencies) and tables (components, dependencies).
 */

public class ZSeriesStorageDiagramVizProvider extends AbstractModelMappingProvider implements IModelMappingProvider 
{	
	/**
	 * The order of this list matters, because both getProvider methods return the first factory
	 * that accepts.
	 */
	public ZSeriesStorageDiagramVizProvider(){
		List providerFactoriessList=new ArrayList();
		providerFactoriessList.add(new ZSeriesDatabaseModelProvider.Factory());
		providerFactoriessList.add(new ZSeriesDatabaseComponentProvider.Factory());
		providerFactoriessList.add(new ZSeriesDatabaseInstanceComponentProvider.Factory());
		providerFactoriessList.add(new ZSeriesDatabaseInstanceAttributeProvider.Factory());
		providerFactoriessList.add(new ZSeriesDatabaseInstanceDependencyProvider.Factory());
		providerFactoriessList.add(new ZSeriesStorageGroupComponentProvider.Factory());
		providerFactoriessList.add(new ZSeriesTableSpaceComponentProvider.Factory());
		providerFactoriessList.add(new ZSeriesTableSpaceAttributeProvider.Factory());
		providerFactoriessList.add(new ZSeriesTableSpaceDependencyProvider.Factory());
		providerFactoriessList.add(new ZSeriesTableComponentProvider.Factory());
		providerFactoriessList.add(new ZSeriesTableDependencyProvider.Factory());
		providerFactories=Collections.unmodifiableList(providerFactoriessList);
		// The static instance is overwritten by each construction, so getInstance returns the most
		// recently built provider.
		instance=this;	
	}
	
	/**
	 * Precondition: canAdapt(psmElement, targetKind) is true, because the provider is used without
	 * a null check. The cache key pairs a freshly built reference, made with the provider's
	 * modifier, with the target kind.
	 */
	public EObject adapt(TransactionalEditingDomain domain, Object psmElement, EClass targetKind){
		ElementVizProvider provider=getProvider(psmElement, targetKind);
		StructuredReferenceKey key=new StructuredReferenceKey(provider.createVizRef(provider.getModifier()), targetKind);
		EObject element=MMIResourceCache.getCachedElement(domain, key);
		if (element!=null)
			return element;
		return provider.adapt();
	}
	 
	/**
	 * Precondition: canResolve(vizRef) is true. The cache is looked up with the given reference as
	 * it is.
	 */
	public EObject resolve(TransactionalEditingDomain domain, StructuredReference vizRef, EClass eClass){
		StructuredReferenceKey key=new StructuredReferenceKey(vizRef, eClass);
		EObject element=MMIResourceCache.getCachedElement(domain, key);
		if (element!=null)
			return element;
		return getProvider(vizRef).resolve();
	}
	
	/**
	 * A successful check also caches the provider it finds, so a later adapt with the same element
	 * and kind skips the factory scan.
	 */
	public boolean canAdapt(Object object, EClass langaugeElementKind){
		if (getProvider(object, langaugeElementKind)!=null)
			return true;
		return false;
	}

	public boolean canResolve(StructuredReference vizRef){
		if (getProvider(vizRef)!=null)
			return true;
		return false;
	}
	
	/**
	 * Accepts every operation, without looking at it.
	 */
	public boolean provides(IOperation operation){
		return true;
	}
	
	public StructuredReference createVizRef(Object psmElement, EClass languageElementKind){
		ElementVizProvider provider=getProvider(psmElement, languageElementKind);
		return provider.createVizRef(provider.getModifier());
	}	
	
	public Object resolveToPSMElement(StructuredReference vizRef){
		return getProvider(vizRef).resolveToPSMElement();
	}		
	
	/**
	 * The cache key pairs an element with its language kind, so one element mapped to different
	 * kinds gets separate providers. equals is false whenever psmElement is null, so a null
	 * element never gets a cache hit. Classes must match exactly.
	 */
	private static class PSMElementInfo{
		PSMElementInfo(Object psmElement, EClass elementKind){
			this.psmElement=psmElement;
			this.elementKind=elementKind;
		}	
		final Object psmElement;
		final EClass elementKind;
        public boolean equals(Object otherObject) {
			if (psmElement==null)
				return false;
			if(otherObject.getClass() != this.getClass())
				return false;
			else if(psmElement.equals(((PSMElementInfo) otherObject).psmElement) && elementKind.equals(((PSMElementInfo) otherObject).elementKind) )
				return true;
			else
				return false;		
		}	
        public int hashCode() {
			// The hash combines the two fields as 31 times the element's hash plus the kind's
			// hash, with null counted as 0. It stays consistent with equals.
			int result = psmElement == null ? 0 : psmElement.hashCode();
			return 31 * result + (elementKind == null ? 0 : elementKind.hashCode());
		}
	}
	
	/**
	 * Hashtable rejects null keys and values with NullPointerException. Every put in the two
	 * getProvider methods relies on non-null references and keys.
	 */
	private final Hashtable providersByPSMElement=new Hashtable();
	private final Hashtable providersByVizRef=new Hashtable();

	private final List providerFactories;

	private static ZSeriesStorageDiagramVizProvider instance;
	public static ZSeriesStorageDiagramVizProvider getInstance(){
		return instance;
	}
	
	/**
	 * On a cache hit the method returns the provider directly. Otherwise it scans the factories,
	 * stores the match under this key and under the provider's own reference, and returns it. It
	 * returns null when no factory accepts.
	 */
	private ElementVizProvider getProvider(Object psmElement, EClass languageElementKind){	
		PSMElementInfo info=new PSMElementInfo(psmElement, languageElementKind);
		if (providersByPSMElement.containsKey(info))
			return (ElementVizProvider)providersByPSMElement.get(info);
			
		for (Iterator providerFactoriesIterator=providerFactories.iterator(); providerFactoriesIterator.hasNext(); ){
			ElementVizProvider.ElementVizProviderFactory providerFactory=(ElementVizProvider.ElementVizProviderFactory)providerFactoriesIterator.next();
			if (providerFactory.isProviderForType(psmElement, languageElementKind)){
				ElementVizProvider provider=providerFactory.getProvider(psmElement);
				providersByPSMElement.put(info, provider);
				providersByVizRef.put(provider.getVizRef(provider.getModifier()), provider);
				return provider;
			}
		}
		return null;
	}
	
	/**
	 * The reverse lookup stores a match under this reference. It also stores it under the key
	 * pairing the provider's element with the factory's element kind. It returns null when no
	 * factory accepts the reference.
	 */
	private ElementVizProvider getProvider(StructuredReference vizRef){	
		if (providersByVizRef.containsKey(vizRef))
			return (ElementVizProvider)providersByVizRef.get(vizRef);
		
		for (Iterator providerFactoriesIterator=providerFactories.iterator(); providerFactoriesIterator.hasNext(); ){
			ElementVizProvider.ElementVizProviderFactory providerFactory=(ElementVizProvider.ElementVizProviderFactory)providerFactoriesIterator.next();
			if (providerFactory.isProviderForVizRef(vizRef)){
				ElementVizProvider provider=providerFactory.getProvider(vizRef);
				providersByVizRef.put(vizRef, provider);
				providersByPSMElement.put(new PSMElementInfo(provider.getPsmElement(), providerFactory.getElementKind()), provider);
				return provider;
			}
		}	
		return null;
	}
}
