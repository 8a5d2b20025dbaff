/*
 * Offers one marker fix that repairs logical-model generalizations and entities holding broken
 * proxy references. The marker's elementId attribute lists ids separated by whitespace, which are
 * looked up in the EMF resource of the marker's file. The fix is reported only when one of those
 * ids names an Entity. When it runs inside the data tools command manager, each named
 * Generalization is repaired first. Then each named Entity has every proxy it holds either
 * re-pointed at a matching object from a file of the same project, or removed, and each
 * re-pointing is recorded in resolvedProxy so that other proxies in the resource with the same old
 * URI follow it.
 */
package com.ibm.datatools.validation.designsuggestions.ui.resolution;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.validation.designsuggestions.ui.l10n.Messages;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;
import org.eclipse.ui.IMarkerResolutionGenerator2;

public class InvalidLogicalGeneralizationResolution implements IMarkerResolutionGenerator, IMarkerResolutionGenerator2{

	
	private static final String REBUILD_GENERALIZATION = Messages.rebuild_logical_generalization;
	
	/**
	 * Maps the URI a proxy held before re-pointing to the URI of the object found for it, and the
	 * first mapping for an old URI is kept. It is null until the fix runs, and it is read only on
	 * paths that start in run, which sets a fresh map.
	 */
	private HashMap<URI, URI> resolvedProxy;
	
	public IMarkerResolution[] getResolutions(IMarker marker) {
		return new IMarkerResolution[] { RebuildGenerelization() };
	}
	
	public boolean hasResolutions(IMarker marker) {
		return hasUnresolvedGeneralization(marker);
	}
	
	private boolean hasUnresolvedGeneralization(IMarker marker) {
		try{
			Resource resource = EMFUtilities.getEMFResource(marker.getResource());
			if (resource != null) {
				EMFUtilities.getOrLoadEMFResource(resource
						.getURI());
				// A missing attribute gives an empty string, so there are no tokens and the answer
				// is false; any exception, including a resource that is not an XMLResource, is
				// printed and also gives false.
				String elementIds = marker.getAttribute("elementId", "");
				StringTokenizer ids = new StringTokenizer(elementIds);
				while (ids.hasMoreTokens()) {
					String id = ids.nextToken();
					EObject object = ((XMLResource) resource).getEObject(id);
					if (object != null && object instanceof Entity) 
						return true;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Keeps only ids that resolve to a Generalization, in attribute order; unlike
	 * hasUnresolvedGeneralization, exceptions here are not caught.
	 */
	private Collection<Generalization> getGeneralizations(IMarker marker){
		List<Generalization> generalizations = new LinkedList<Generalization>();
		Resource resource = EMFUtilities.getEMFResource(marker.getResource());
		if (resource != null) {
			EMFUtilities.getOrLoadEMFResource(resource
					.getURI());
			String elementIds = marker.getAttribute("elementId", "");
			StringTokenizer ids = new StringTokenizer(elementIds);
			while (ids.hasMoreTokens()) {
				String id = ids.nextToken();
				EObject object = ((XMLResource) resource).getEObject(id);
				if (object != null && object instanceof Generalization) 
					generalizations.add((Generalization) object);
			}
		}
		return generalizations;
	}
	
	private Collection<Entity> getEntities(IMarker marker){
		List<Entity> entities = new LinkedList<Entity>();
		Resource resource = EMFUtilities.getEMFResource(marker.getResource());
		if (resource != null) {
			EMFUtilities.getOrLoadEMFResource(resource
					.getURI());
			String elementIds = marker.getAttribute("elementId", "");
			StringTokenizer ids = new StringTokenizer(elementIds);
			while (ids.hasMoreTokens()) {
				String id = ids.nextToken();
				EObject object = ((XMLResource) resource).getEObject(id);
				if (object != null && object instanceof Entity) 
					entities.add((Entity) object);
			}
		}
		return entities;
	}
	
	/**
	 * Looks for the proxy's real target in one candidate resource, first by the fragment of the
	 * proxy URI, then as an object there of the proxy's EClass that references entity. A missing
	 * target, or one that is itself a proxy, returns false with nothing changed; otherwise the
	 * same proxy object is kept but given the target's URI.
	 */
	private boolean ResolveProxy(EObject entity, InternalEObject proxy, Resource resource, Collection<EStructuralFeature.Setting> features){
		EObject reference = findProxyReference(resource, proxy.eProxyURI());
		if (reference == null)
			reference = findCrossReferencer(resource, entity, proxy);
		
		if (reference == null || reference.eIsProxy()) {
			return false;
		} else {
			URI uri = EcoreUtil.getURI(reference);
			if (!resolvedProxy.containsKey(proxy.eProxyURI()))
				resolvedProxy.put(proxy.eProxyURI(), uri);
			proxy.eSetProxyURI(uri);
			resetReference(proxy, features);
			return true;
		}
	}

	private EObject findProxyReference(Resource resource, URI uri){
		return resource.getEObject(uri.fragment()); 
	}
	
	/**
	 * Returns the holder of the first setting whose EClass equals the proxy's exactly, so
	 * subclasses do not match; returns null when none does.
	 */
	private EObject findCrossReferencer(Resource resource, EObject referenced, InternalEObject proxy) {
		Collection<EStructuralFeature.Setting> crossReferencer = EcoreUtil.UsageCrossReferencer.find(referenced, resource);
		
		for (Iterator iterator = crossReferencer.iterator(); iterator.hasNext();) {
			EStructuralFeature.Setting setting = (EStructuralFeature.Setting) iterator.next();
			EObject object = setting.getEObject();
			if (object.eClass() == proxy.eClass() )
				return object;
		}
		
		return null;
	}
	
	/**
	 * Called after the proxy's URI has changed: the unchanged proxy object is stored again in each
	 * referencing feature, keeping its list position, so every holder's feature is written once
	 * more.
	 */
	private void resetReference(EObject proxy, Collection<EStructuralFeature.Setting> features){
		for (EStructuralFeature.Setting setting : features) {
			EStructuralFeature feature = setting.getEStructuralFeature();

			if (FeatureMapUtil.isMany(setting.getEObject(), feature)) {
				// For multiplicity-many features, put the proxy back at its
				// index in the list.
				@SuppressWarnings("unchecked")
				List<Object> list = (List<Object>) setting.getEObject().eGet(feature);
				list.set(list.indexOf(proxy), proxy);
			} else {
				// For single-values, we need to put the proxy back in the
				// feature.
				setting.getEObject().eSet(feature,proxy);

			}
		}
	}
	
	/**
	 * Covers every proxy referenced from container or from anything it contains; each one is
	 * resolved from some project file or cut from all features that refer to it.
	 */
	private void removeReference(EObject container){
		Map<EObject, Collection<EStructuralFeature.Setting>> map = EcoreUtil.ProxyCrossReferencer.find(container);
		for (EObject proxy : map.keySet()) {
			Collection<EStructuralFeature.Setting> eFeatures = map.get(proxy);
			if (! canBeResolved(container, (InternalEObject)proxy, container.eResource(), eFeatures))
				removeReference(proxy, eFeatures);
		}
	}
	
	private boolean canBeResolved(EObject container, InternalEObject proxy, Resource resource,
			Collection<EStructuralFeature.Setting> features) {
		// The project is the second URI segment: platform:/resource/Sales/model.ldm has segments
		// resource, Sales and model.ldm, giving Sales. Only files directly in the project are
		// tried, and the first one that yields a target ends the scan.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(resource.getURI().segment(1));
		try {
			for (IResource member : project.members()) {
				if (member instanceof IFile) {
					Resource r = EMFUtilities.getEMFResource(member);
					if (r != null && ResolveProxy(container, proxy, r, features)){
						resolveAllRelatedProxy(resource);
						return true;
					}
				}
			}
		} catch (CoreException e) {
			// If members() fails, as it does for a closed project, the proxy counts as
			// unresolvable and the caller removes it.
			e.printStackTrace();
		}
		return false;
	}
	
	private void removeReference(EObject proxy, Collection<EStructuralFeature.Setting> features){
		for (EStructuralFeature.Setting setting : features) {
			EStructuralFeature feature = setting.getEStructuralFeature();

			if (FeatureMapUtil.isMany(setting.getEObject(), feature)) {
				// For multiplicity-many features, remove the proxy from the list.
				@SuppressWarnings("unchecked")
				List<Object> list = (List<Object>) setting.getEObject().eGet(feature);
				list.remove(proxy);
			} else {
				// For single-values, clear the feature.
				setting.getEObject().eSet(feature,null);

			}
		}
	}
	
	
	/**
	 * Resolves or removes the generalization's proxies only when its subtype is a proxy; a real
	 * subtype is then linked to a foreign key and to the generalization.
	 */
	private void resolveGeneralization(Generalization generalization){
		Entity subType = generalization.getSubtype();
	
		// a proxy subtype means an unresolved super type or sub type
		if (subType != null && subType.eIsProxy()) {
			removeReference(generalization);
		}
		
		// Read again because removeReference may have re-pointed the subtype proxy or set the
		// feature to null.
		subType = generalization.getSubtype();
		if (subType == null || subType.eIsProxy()) { 
			return;
		}
		
		// A new foreign key is made only when none of the subtype's keys is a ForeignKey tied to
		// this very generalization.
		if (!hadForeignkey(subType, generalization)) {
			ForeignKey fk = LogicalDataModelFactory.eINSTANCE.createForeignKey();
			subType.getKeys().add(fk);
			generalization.setForeignKey(fk);
		}
		
		if (!hasGeneralization(subType, generalization)){
			// The entity is held in subType, so clearing the link before adding the generalization
			// to its list loses nothing.
			generalization.setSubtype(null);
			subType.getGeneralizations().add(generalization);
		}
		
	}
	
	private boolean hadForeignkey(Entity entity, Generalization generalization){
		for (Iterator<Key> iter = entity.getKeys().iterator(); iter.hasNext(); ) {
			Key ref = iter.next();
			if (ref instanceof ForeignKey && ( ((ForeignKey) ref).getGeneralization() == generalization))
				return true;
		}
		return false;
	}
	
	private boolean hasGeneralization(Entity entity, Generalization generalization){
		for (Iterator<Generalization> iter = entity.getGeneralizations().iterator(); iter.hasNext(); ) {
			Generalization ref = iter.next();
			if (ref == generalization)
				return true;
		}
		return false;
	}
	
	/**
	 * Gives each proxy in the resource whose URI is a recorded old URI the matching new URI;
	 * proxies with unrecorded URIs are left alone.
	 */
	private void resolveAllRelatedProxy(Resource resource){
		Map<EObject, Collection<EStructuralFeature.Setting>> map = EcoreUtil.ProxyCrossReferencer.find(resource);
		for (EObject proxy : map.keySet()) {
			if (resolvedProxy.containsKey(((InternalEObject) proxy).eProxyURI()))
				((InternalEObject) proxy).eSetProxyURI(resolvedProxy.get(((InternalEObject) proxy).eProxyURI()));
		}
	}

	private IMarkerResolution RebuildGenerelization(){
		return new IMarkerResolution() {
			
			public String getLabel() {
				return REBUILD_GENERALIZATION;
			}
			
			public void run(final IMarker marker) {
				DataToolsPlugin.getDefault().getCommandManager()
				.runCommand(new Runnable() {
					public void run() {
						// initial hash table for restore proxy
						resolvedProxy = new HashMap<URI, URI>();
						// Generalizations go first, so the entity pass sees any proxy they
						// re-pointed under its new URI.
						for (Generalization relationship : getGeneralizations(marker))
							resolveGeneralization(relationship);
						Collection<Entity> coll = getEntities(marker);
						for (Entity entity : coll)
							removeReference(entity);
					}
				});
			}
		};
	}
}
