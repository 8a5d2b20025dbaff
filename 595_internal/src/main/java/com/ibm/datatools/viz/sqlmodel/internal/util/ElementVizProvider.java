package com.ibm.datatools.viz.sqlmodel.internal.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.core.ui.diagram.adapters.IVizTargetProxyAdapter;
import com.ibm.datatools.viz.sqlmodel.internal.adapters.ContainerAdapter;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceHandler;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * A provider is built either from a PSM element or from a structured reference; the missing one is
 * derived lazily on first use.
 */
public abstract class ElementVizProvider extends AdapterImpl implements ITargetSynchronizer, Adapter, ISQLObjectAdapter {

	// static references
	private static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	protected static final TransactionalEditingDomain domain = DataToolsPlugin.getDefault().getEditingDomain();

	// pointer to psm element  
	private Object psmElement;
	// pointer to structured reference 
	private StructuredReference structuredReference; 

	// factory object
	private final ElementVizProviderFactory elementFactory;

	// property
	private static final String URI_PROPERTY = "uri";

	/**
	 * Resolves and adapts the containment hierarchy to represent in viz
	 * @param Object The PSM object to resolve 
	 * @param EObject The vizElement to be adapted to
	 *
	 */
	private void adaptContainer (Object psmElement, EObject vizElement) {
		// Non-EObject PSM elements, such as proxy elements, get no container adapter.
		if (psmElement instanceof EObject) {
			EObject current = (EObject) psmElement;
			new ContainerAdapter((EObject) current, vizElement, getContainer(current));
		}
	}

	/**
	 * Resolves the structured reference to resolve the PSM element and adapt it in viz
	 * @return EObject The resolved PSM element as a viz element 
	 */
	public EObject resolve() {
		// Always re-resolves from the structured reference, replacing any cached PSM element; a
		// null result yields a null viz element without adapting.
		psmElement = resolveToPSMElement();
		if (null == psmElement)	return null;
		return adapt();
	}

	/**
	 * This method provides support of feature synchronization (UML synchronizeFeature method)
	 * Only the name of a named element is synchronized from the SQL object
	 * @param EObject The viz element to synchronize
	 * @param EStructuralFeature The viz element feature 
	 * @param Object The hint associated with the feature change
	 * @return boolean Always true
	 */
	public boolean synchronizeFeature(EObject element,
			EStructuralFeature feature, Object hint) {
		if(feature == UMLPackage.eINSTANCE.getNamedElement_Name() && element instanceof NamedElement){
			if(getPsmElement() instanceof SQLObject){
				((NamedElement) element).setName(((SQLObject)getPsmElement()).getName());
			}
		}
		// Returns true even when no feature was synchronized.
		return true;
	}

	/**
	 * Takes the resolved PSM element and adapt to viz elements 
	 * @return EObject The viz element(s) as EObject
	 */
	public EObject adapt() {
		EObject vizElement = doAdapt();
		// The container adapter needs the viz element, so it is attached only after doAdapt has
		// built it.
		adaptContainer(getPsmElement(), vizElement);
		return vizElement;
	}

	/**
	 * Abstract method implemented by all specific providers
	 * @return EObject The viz element(s) as EObject
	 */
	public abstract EObject doAdapt();

	/**
	 * Abstracted method to get the structured reference modifier
	 * @return IStructuredReferenceModifier The modifier referenced for getting structured ref handlers/elements 
	 */
	public abstract IStructuredReferenceModifier getModifier();

	/**
	 * Gets the PSM element and creates a structured reference for viz
	 * @param IStructuredReferenceModifier The modifier referenced for the structured reference 
	 */
	public StructuredReference createVizRef(IStructuredReferenceModifier modifier) {
		// The modifier argument is ignored; the reference is built from the cached PSM element
		// through the factory's handler.
		return createVizRef(psmElement);
	}

	/**
	 * Resolves this ElementVizProvider's object to a PSM element.  
	 * Which were coming from structured reference
	 * @return Object The resolved EObject element from the structure reference  
	 */
	public Object resolveToPSMElement() {

		// Proxy references are marked by the "isProxyElement" property; anything else is treated
		// as a plain SQL object reference located by its "uri" property.
		String proxyProperty = structuredReference.getProperty("isProxyElement");
		if(null != proxyProperty && proxyProperty.equals("true")){
			return VizProxyElement.resolve(structuredReference);

		} else {
			// Requires the "uri" property to be present for non-proxy references.
			return SQLObjectFactory.resolveURI(URI.createURI(structuredReference.getProperty(URI_PROPERTY)));
		}
	}

	/**
	 * @return SQLObject The PSM element of this ElementVizProvider's representation
	 */
	public SQLObject getSQLObject() {
		return getPsmElement() instanceof SQLObject ? (SQLObject)getPsmElement() : null;
	}

	/**
	 * @return Object The PSM element of this ElementVizProvider's representation
	 */
	public Object getPsmElement() {

		// Resolves lazily, so a provider built from a structured reference only touches the model
		// when asked; a failed resolve returns null and is retried on the next call.
		if (null == psmElement) {
			psmElement = resolveToPSMElement();			
		}

		return psmElement;
	}

	/**
	 * Returns a viz reference for this ElementVizProvider given the modifier
	 * @param IStructuredReferenceModifier The modifier of the structure ref 
	 * @return StructuredReference The structured reference for the viz reference 
	 */
	public StructuredReference getVizRef(IStructuredReferenceModifier modifiers) {

		// Created once and cached, so every UML element built by this provider shares the same
		// reference.
		if (null == structuredReference) {
			structuredReference = createVizRef(modifiers);
		}
		return structuredReference;
	}

	public void verifyFeatureContents(EObject object, EStructuralFeature feature, Object hint) {
	}

	/**
	 * Gets the container element for the current containment element
	 * @param EObject the current containing element
	 * @return The container EObject convert method 
	 */
	protected EObject getContainer(EObject current) {
		return containmentService.getContainer(current);
	}

	/**
	 * Protected constructor which takes in the PSM Object element that needs to be adapted to 
	 * UML Model element and a pointer to ElementVizProviderFactory  
	 * @param Object the PSM element to adapt to
	 * @param ElementVizProviderFactory adapter factory to get the Viz object
	 */
	protected ElementVizProvider(Object psmElement, ElementVizProviderFactory elementFactory) {
		this.psmElement = psmElement;
		this.elementFactory = elementFactory;
	}

	/**
	 * Protected constructor which takes in the StructuredReference that needs to be adapted to 
	 * UML Model element and a pointer to ElementVizProviderFactory  
	 * @param StructuredReference the PSM element to adapt to
	 * @param ElementVizProviderFactory adapter factory to get the Viz object
	 */
	protected ElementVizProvider(StructuredReference vizRef, ElementVizProviderFactory elementFactory) {
		this.structuredReference = vizRef;
		this.elementFactory = elementFactory;
	}

	/**
	 * This method returns the structure reference object for a given element in PSM model
	 * @param Object The element for which the structure reference to be created
	 * @return StructuredReference Return the structure reference to a given PSM element
	 */
	protected StructuredReference createVizRef(Object element) {
		// The factory's handler id selects which registered handler builds the reference.
		IStructuredReferenceHandler handler = (IStructuredReferenceHandler)StructuredReferenceService.getInstance().getHandler(elementFactory.getVizRefHandlerId());
		return handler.getStructuredReference(domain, element);
	}

	/**
	 * Creates a Dependency element
	 * @param IStructuredReferenceModifier The structure reference modifier
	 * @param Namedelement The client end of the dependency relationship
	 * @param Namedelement The supplier end of the dependency relationship 
	 * @return Dependency The created Dependency element  
	 */
	protected Dependency createDependency(IStructuredReferenceModifier modifier, NamedElement client, NamedElement supplier) {
		return UMLElementFactory.createDependency(getVizRef(modifier), this, client, supplier);
	}

	/**
	 * Creates a ComponentRealization element
	 * @param IStructuredReferenceModifier The structure reference modifier
	 * @param Component The owning component 
	 * @param Classifier The classifier realizing the component 
	 * @return Realization The created realization element  
	 */		
	protected Realization createComponentRealization(IStructuredReferenceModifier modifier, Component component, Classifier realizeToClassifier) {
		return UMLElementFactory.createComponentRealization(getVizRef(modifier), this, component, realizeToClassifier);
	}	

	/**
	 * Creates a attribute element
	 * @param IStructuredReferenceModifier The structure reference modifier
	 * @param Class The parent class
	 * @param String The name of the property(attribute)  
	 * @return Property The created Property(attribute)
	 */	
	protected Property createAttribute(IStructuredReferenceModifier modifier, org.eclipse.uml2.uml.Class umlClass, String name) {
		return UMLElementFactory.createAttribute(getVizRef(modifier), this, umlClass, name);
	}

	/**
	 * Creates a classifier element
	 * @param IStructuredReferenceModifier The structure reference modifier
	 * @param String The name of the Class element  
	 * @return org.eclipse.uml2.uml.Class The created Class element
	 */	
	protected org.eclipse.uml2.uml.Class createClass(IStructuredReferenceModifier modifier, String name) {
		// Requires the PSM element to be a SQLObject; otherwise the cast throws.
		return UMLElementFactory.createClass(getVizRef(modifier), this, (SQLObject)psmElement, name);
	}	

	/**
	 * Creates a class element for a given psm object (SQLObject) and name and its parent
	 * @param IStructuredReferenceModifier The structure reference modifier
	 * @param String The name of the Class element  
	 * @param SQLObject The parent SQLObject 
	 * @return org.eclipse.uml2.uml.Class The created Class element
	 */		 
	protected org.eclipse.uml2.uml.Class createClass(IStructuredReferenceModifier modifier, String name, SQLObject psmElement) {
		return UMLElementFactory.createClass(getVizRef(modifier), this, psmElement, name);
	}

	/**
	 * Creates a component element for a given psm object (SQLObject) and name 
	 * @param IStructuredReferenceModifier The structure reference modifier
	 * @param String The name of the Component element  
	 * @return Component The created Component element
	 */		 
	protected Component createComponent(IStructuredReferenceModifier modifier, String name) {
		return UMLElementFactory.createComponent(getVizRef(modifier), this, (SQLObject)psmElement, name);
	}


	/**
	 * Creates a component element for a given psm object (SQLObject) and name and its parent
	 * @param IStructuredReferenceModifier The structure reference modifier
	 * @param String The name of the Component element  
	 * @param SQLObject The parent SQLObject 
	 * @return Component The created Component element
	 */	
	protected Component createComponent(IStructuredReferenceModifier modifier, String name, SQLObject psmElement) {
		return UMLElementFactory.createComponent(getVizRef(modifier), this, psmElement, name);
	}

	/**
	 * Creates a Model element
	 * @param IStructuredReferenceModifier The structure reference modifier
	 * @return Model The created Model element
	 */	
	protected Model createModel(IStructuredReferenceModifier modifier) {
		// The model is named after the reference's "uri" property.
		return UMLElementFactory.createModel(getVizRef(modifier), this, getVizRef(modifier).getProperty(URI_PROPERTY));
	}

	/**
	 * Returns the existing ENamedElement 
	 * @param List The EList list of the ENamedElement's
	 * @param String The name of the feature to get  
	 * @return ENamedElement The existing ENamedElement 
	 */	
	protected ENamedElement getENamedElement(List elements, String name){
		for(Iterator iter = elements.iterator(); iter.hasNext();){
			ENamedElement element = (ENamedElement)iter.next();
			// First match wins; an element with a null name throws here.
			if(element.getName().equals(name))
				return element;
		}
		return null;
	}

	/**
	 * Returns the existing NamedElement 
	 * @param List The EList list of the ENamedElement's
	 * @param String The name of the feature to get  
	 * @return NamedElement The existing NamedElement 
	 */	
	protected NamedElement getUMLNamedElement(List elements, String name){
		for(Iterator iter = elements.iterator(); iter.hasNext();){
			NamedElement element = (NamedElement)iter.next();
			// For relationships the search matches on their target names rather than the
			// relationship's own name.
			if(element instanceof DirectedRelationship){
				for(Iterator targetIter = ((DirectedRelationship)element).getTargets().iterator(); targetIter.hasNext();){
					NamedElement target = (NamedElement)targetIter.next();
					if(target.getName().equals(name))
						return target;
				}

			}else if(element.getName().equals(name))
				return element;
		}
		return null;
	}

	/**
	 * Removes and adds the EList of elements in the UML model.
	 * This method check to see if the PSM model element exists in the UML Model 
	 * if it doesn't then add it.
	 * @param EObject The EObject which contains the EList of ENamedElement's
	 * @param EReference The EReference psm feature reference
	 * @param EReference The EReference uml feature reference  
	 */	
	protected void synchronizeElementLists(EObject vizElement, EReference psmFeature, EReference vizFeature){
		// First removes viz entries with no PSM counterpart, then adapts PSM entries missing from
		// the viz list; matching is by name only.
		List psmElements = (List)((EObject)getPsmElement()).eGet(psmFeature);
		List vizElements = (List)vizElement.eGet(vizFeature);

		for(Iterator iter = vizElements.iterator(); iter.hasNext();){
			NamedElement element = (NamedElement)iter.next();
			if(element instanceof DirectedRelationship){
				for(Iterator targetIter = new ArrayList(((DirectedRelationship)element).getTargets()).iterator(); targetIter.hasNext();){
					NamedElement target = (NamedElement)targetIter.next();
					if(getENamedElement(psmElements, target.getName()) == null && element instanceof Dependency){
						// Unmatched targets are dropped; a relationship left with no targets is
						// removed entirely.
						((Dependency)element).getSuppliers().remove(target);
					}
				}
				if(((DirectedRelationship)element).getTargets().isEmpty()) {
					iter.remove();					
				}
			}else if(getENamedElement(psmElements, element.getName()) == null){
				iter.remove();
			}
		}
		for(Iterator iter = psmElements.iterator(); iter.hasNext();){
			ENamedElement element = (ENamedElement)iter.next();
			if(getUMLNamedElement(vizElements, element.getName()) == null){
				// The mapping service creates the missing viz element, typed by the viz feature's
				// reference type.
				ModelMappingService.getInstance().adapt(domain, element, vizFeature.getEReferenceType());				
			}
		}
	}

	/**
	 * The ElementFeatureChangeListener class is used to adapt the elements to the target and
	 * set the features of the adapted elements to dirty when they are changed.
	 *
	 */ 
	protected class ElementFeatureChangeListener implements Adapter, IVizTargetProxyAdapter {

		/*
		 *  Holds the feature Map of id's and EStructuralfeatures
		 *  Holds the feature id key used to get the list from the featureMap
		 */ 
		private final Class featureIdKey;
		private Map featureMap = new HashMap(); 

		/*
		 * The viz target element to adapt
		 */ 
		private final ITarget vizElement;

		/*
		 * The target notification
		 */
		private Notifier notifierTarget;

		/**
		 * Constructs the ElementFeatureChangeListener for the given id and viz target
		 * @param Class the feature id key
		 * @param ITarget the target viz element to adapt
		 */
		public ElementFeatureChangeListener(Class featureIdKey, ITarget vizElement) {
			this.featureIdKey = featureIdKey;
			this.vizElement = vizElement;

			// add the named element feature to list for changing
			addFeature(1, UMLPackage.eINSTANCE.getNamedElement_Name());
		}

		/**
		 * Notifies the viz target when a notification has been changed		
		 * @param Notification the notification that has changed
		 */
		public void notifyChanged(Notification notification) {

			if (null == notification)
				return;

			Object newValue = notification.getNewValue();
			Object oldValue = notification.getOldValue();

			// The identity check skips the common unchanged case before calling equals; null on
			// either side counts as a change.
			if (newValue != oldValue) {
				if (null == newValue || null == oldValue ||
						(false == newValue.equals(oldValue))) {
					// Feature id is taken relative to featureIdKey, so ids in featureMap must be
					// in that class's numbering.
					Integer id = new Integer(notification.getFeatureID(featureIdKey));

					if (true == featureMap.containsKey(id)) {
						List l = (List)featureMap.get(id);
						for (Iterator i = l.iterator(); i.hasNext(); ) {
							EStructuralFeature feature = (EStructuralFeature)i.next();
							// Every viz feature registered for the changed PSM feature id is
							// marked dirty.
							vizElement.setDirty(feature, null);
						}
					}
				}
			}
		}

		/**
		 * Returns the target notifier
		 * @return Notifier the target to return
		 */
		public Notifier getTarget() {
			return notifierTarget;
		}

		/**
		 * Set the target notifier for this listener
		 * @param Notifier the target to set to this listener
		 */
		public void setTarget(Notifier newTarget) {
			notifierTarget = newTarget;
		}

		/**
		 * Returns the viz target element this listener adapts to
		 */
		public EObject getTargetProxy() {
			return (EObject) vizElement;
		}

		/**
		 * Indicate if the adapter is for a given type
		 * @param Object the feature to check if adapted
		 */
		public boolean isAdapterForType(Object type) {
			// not used
			return false;
		}

		/**
		 * Add the given feature to the list
		 * @param int the id to add the feature to
		 * @param EStructuralFeature the feature to add to the list
		 */
		protected void addFeature(int id, EStructuralFeature feature) {
			Integer i = new Integer(id);
			// Several viz features may share one id; each is appended to that id's list.
			if (false == featureMap.containsKey(i)) {
				featureMap.put(i, new ArrayList());
			}

			List l = (List)featureMap.get(i);
			l.add(feature);
		}
	}

	/**
	 * The ElementVizProviderFactory abstract class is the parent class for all 
	 * XProviderFactory classes
	 *
	 */ 
	public abstract static class ElementVizProviderFactory {

		// reference to handler id
		private final String vizRefHandlerId;
		
		// reference to associated uml element type
		private final EClass umlElementKind;

		/**
		 * Protected constructor which takes handler id string and UML element type 
		 * @param String handlerId
		 * @param EClass umlElementKind
		 */
		protected ElementVizProviderFactory(String vizRefHandlerId, EClass umlElementKind) {
			this.vizRefHandlerId = vizRefHandlerId;
			this.umlElementKind = umlElementKind;
		}

		/**
		 * This method is used to check if this provider is capable of creating a 
		 * Class provider element
		 * @param Object The element in the psm model to check
		 * @param EClass The uml element type to check
		 */
		public boolean isProviderForType(Object psmElement, EClass umlElementKind) {
			// Both the UML kind and the PSM type must match.
			return umlElementKind == this.umlElementKind && isProviderForType(psmElement);
		}

		/**
		 * Gets the uml element type 
		 * @return Class The uml element type
		 */
		public EClass getElementKind() {
			return umlElementKind;
		}

		/**
		 * Gets the handler id
		 * @return String Returns the handler id
		 */
		public String getVizRefHandlerId() {
			return vizRefHandlerId;
		}

		/**
		 * Indicates if this provider handles the given viz reference
		 * @param vizRef The structured reference to check
		 * @return boolean
		 */
		public boolean isProviderForVizRef(StructuredReference vizRef) {
			// Matches references whose provider id equals this factory's handler id.
			return vizRef.getProviderId().equals(vizRefHandlerId);
		}

		/*
		 *  Abstract methods
		 */ 
		public abstract ElementVizProvider getProvider(Object psmElement);
		public abstract ElementVizProvider getProvider(StructuredReference vizRef);
		protected abstract boolean isProviderForType(Object element);
	}
}
