/*
 * Maps model objects to storage-diagram viz elements and back by handing each one to an
 * ElementVizProvider made by an ordered list of factories. Each lookup first tries the MMI
 * resource cache, then two provider tables keyed by model element and by viz reference. When a
 * factory matches, both tables are filled, so a later lookup from either side finds the same
 * provider. The constructor stores the instance that getInstance returns, which the semantic
 * provider uses to resolve diagram elements.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.viz.sqlmodel.internal.util.DependencyVizProvider;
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

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * The VizProvider for the LUW storage diagram that supports domain model <-> viz element mapping for the following model elements:
 *  1) DatabaseModel
 *  2) Database
 *  3) Table Spaces
 *  4) Tables
 *  5) Materialized Query Tables
 *  6) Buffer Pools
 *  7) Partition Groups
 *  8) Table Realization relationships
 *  9) Index Table Realization relationships
 * 10) Dependencies
 */

public class LUWStorageDiagramVizProvider extends AbstractModelMappingProvider implements IModelMappingProvider 
{	
	/**
	 * Factories are tried in this order and the first that accepts wins, so reordering changes
	 * which provider handles an object that two factories both accept.
	 */
	public LUWStorageDiagramVizProvider(){
		List providerFactoriessList=new ArrayList();
		providerFactoriessList.add(new DatabaseModelProvider.DatabaseModelProviderFactory());
		providerFactoriessList.add(new LUWDatabaseProvider.LUWDatabaseProviderFactory());
		providerFactoriessList.add(new LUWTableSpaceProvider.LUWTableSpaceProviderFactory());
		providerFactoriessList.add(new LUWTableProvider.LUWTableProviderFactory());
		providerFactoriessList.add(new LUWMaterializedQueryTableProvider.LUWMaterializedQueryTableProviderFactory());
		providerFactoriessList.add(new LUWBufferPoolProvider.LUWBufferPoolProviderFactory());
		providerFactoriessList.add(new LUWPartitionGroupProvider.LUWPartitionGroupProviderFactory());
		providerFactoriessList.add(new LUWTableRealizationProvider.LUWRegularTableRealizationProviderFactory());
		providerFactoriessList.add(new LUWIndexTableRealizationProvider.LUWIndexTableRealizationProviderFactory());
		providerFactoriessList.add(new DependencyVizProvider.DependencyVizProviderFactory());
		providerFactories=Collections.unmodifiableList(providerFactoriessList);
		// getInstance returns whichever instance was constructed last, and null before any
		// construction.
		instance=this;	
	}
	
	/**
	 * Expects a provider for this pair, as canAdapt reports; otherwise getProvider returns null
	 * and the call on it fails. A cached element for the same reference and kind is returned
	 * before the provider adapts anew.
	 */
	public EObject adapt(TransactionalEditingDomain domain, Object psmElement, EClass targetKind){
		ElementVizProvider provider=getProvider(psmElement, targetKind);
		StructuredReferenceKey key=new StructuredReferenceKey(provider.createVizRef(provider.getModifier()), targetKind);
		EObject element=MMIResourceCache.getCachedElement(domain, key);
		if (element!=null)
			return element;
		return provider.adapt();
	}
	 
	public EObject resolve(TransactionalEditingDomain domain, StructuredReference vizRef, EClass eClass){
		StructuredReferenceKey key=new StructuredReferenceKey(vizRef, eClass);
		EObject element=MMIResourceCache.getCachedElement(domain, key);
		if (element!=null)
			return element;
		// A table's realization read from a saved diagram is known only once its table space's component has been
		// shown (which makes its realizations again): that component is found first.
		if (vizRef.getProperty(LUWTableRealizationProxyElement.TABLESPACE_URI)!=null)
			domain.getResourceSet().getEObject(URI.createURI(vizRef.getProperty(LUWTableRealizationProxyElement.TABLESPACE_URI)), true);
		// Like adapt, expects canResolve to be true for this reference.
		return getProvider(vizRef).resolve();
	}
	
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
	 * Accepts every operation; whether an object is handled is decided by canAdapt and canResolve.
	 */
	public boolean provides(IOperation operation){
		return true;
	}
	
	public StructuredReference createVizRef(Object psmElement, EClass languageElementKind){
		ElementVizProvider provider=getProvider(psmElement, languageElementKind);
		return provider.createVizRef(provider.getModifier());
	}	
	
	/**
	 * Expects a provider for the reference, as canResolve reports.
	 */
	public Object resolveToPSMElement(StructuredReference vizRef){
		return getProvider(vizRef).resolveToPSMElement();
	}		
	
	/**
	 * Key pairing a model object with its element kind, so one object adapted as two kinds gets
	 * two providers.
	 */
	private static class PSMElementInfo{
		PSMElementInfo(Object psmElement, EClass elementKind){
			this.psmElement=psmElement;
			this.elementKind=elementKind;
		}	
		final Object psmElement;
		final EClass elementKind;
        public boolean equals(Object otherObject) {
			// A key with a null model object equals nothing, not even itself.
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
			// Combines the two hashes as 31 * h(psmElement) + h(elementKind); for example, hashes
			// 2 and 5 give 67. Keys that are equal share both fields and so share the hash.
			int result = psmElement == null ? 0 : psmElement.hashCode();
			return 31 * result + (elementKind == null ? 0 : elementKind.hashCode());
		}
	}
	
	/**
	 * Both tables hold the same providers and are kept in step by the two getProvider methods.
	 */
	private final Hashtable providersByPSMElement=new Hashtable();
	private final Hashtable providersByVizRef=new Hashtable();

	private final List providerFactories;

	private static LUWStorageDiagramVizProvider instance;
	public static LUWStorageDiagramVizProvider getInstance(){
		return instance;
	}
	
	/**
	 * A cache hit skips the factory scan; a miss scans factories in constructor order.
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
				// Also registers the provider under its viz reference, so resolve and
				// resolveToPSMElement for that reference reuse it.
				providersByVizRef.put(provider.getVizRef(provider.getModifier()), provider);
				return provider;
			}
		}
		// No factory matched; nothing is cached, so the next call for this pair scans again.
		return null;
	}
	
	private ElementVizProvider getProvider(StructuredReference vizRef){	
		if (providersByVizRef.containsKey(vizRef))
			return (ElementVizProvider)providersByVizRef.get(vizRef);
		
		for (Iterator providerFactoriesIterator=providerFactories.iterator(); providerFactoriesIterator.hasNext(); ){
			ElementVizProvider.ElementVizProviderFactory providerFactory=(ElementVizProvider.ElementVizProviderFactory)providerFactoriesIterator.next();
			if (providerFactory.isProviderForVizRef(vizRef)){
				ElementVizProvider provider=providerFactory.getProvider(vizRef);
				providersByVizRef.put(vizRef, provider);
				// The reverse entry is keyed with the factory's own element kind, which must match
				// the kind later passed to adapt for the cache to hit.
				providersByPSMElement.put(new PSMElementInfo(provider.getPsmElement(), providerFactory.getElementKind()), provider);
				return provider;
			}
		}	
		// No factory accepts the reference; nothing is cached.
		return null;
	}
}
