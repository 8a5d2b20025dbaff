package com.ibm.datatools.metadata.modelmgr.impl;

import com.ibm.datatools.metadata.modelmgr.ModelManager;
import com.ibm.datatools.metadata.modelmgr.ModelManagerException;
import com.ibm.datatools.metadata.modelmgr.ModelMap;
import com.ibm.datatools.metadata.modelmgr.ModelMgrFactory;
import com.ibm.datatools.metadata.modelmgr.ModelMgrPackage;
import com.ibm.datatools.metadata.modelmgr.ModelMrgrResources;
import com.ibm.datatools.metadata.modelmgr.ModelTransformer;
import com.ibm.datatools.metadata.modelmgr.ModelmgrPlugin;
import com.ibm.db.models.db2.DB2ModelPackage;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.osgi.util.NLS;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDSchema;
import org.osgi.framework.Bundle;

/**
 * The ModelManager class, which declares the methods needed to take an Original model, which 
 * is one of a some supported set of model types, into a target Derived model.
 */
public class ModelManagerImpl extends EObjectImpl implements ModelManager {
	/**
	 * Class-level constant; the manager never reads it, so changing it has no effect on behaviour.
	 */
	public static final String copyright = 
		"Copyright (c)2004 by IBM Corp.  All rights reserved";


// optional map keys for the transformAndCombine options
 public static final String GUI_OPTION_GENERATE_ELEMENT_NAME = "GUI Option Generate Element Name";
 public static final String GUI_OPTION_ROOT_ELEMENT_NAME = "GUI Option Root Element Name";

	/**
	 * The cached value of the '{@link #getOriginalModels() <em>Original Models</em>}' reference list.
	 * @see #getOriginalModels()
	 */
	protected EList originalModels = null;
	/**
	 * The cached value of the '{@link #getDerivedModels() <em>Derived Models</em>}' reference list.
	 * @see #getDerivedModels()
	 */
	protected EList derivedModels = null;
	/**
	 * The cached value of the '{@link #getModelMaps() <em>Model Maps</em>}' containment reference list.
	 * @see #getModelMaps()
	 */
	protected EList modelMaps = null;

	/**
	 * Constructs an instance of this class and registers the set of model transformers that support
	 * the supported model types.
	 * @see #transform(EObject)
	 */
	protected ModelManagerImpl() {
		super();
		registerTransformers();
	}
		
	// get some supported set of transformers and their package URIs 
	// from the plugin.xml
	
	protected void registerTransformers() {
		// a list of supported transformers is obtained from the plugin.xml stored in the
		// model manager project
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		// No extension registry means the code is running outside Eclipse, so only the SQL
		// transformer is registered, by class name, and plugin.xml contributions are never
		// consulted.
		if (extensionRegistry == null) {
			registerSQLManagersForStandaloneExecution();
			return;
		}
		// get extension point for this manager and eclipse plugin project
		IExtensionPoint 
					extensionPoint = 
						extensionRegistry.getExtensionPoint(
							"com.ibm.datatools.metadata.modelmgr",
							"modelTransformer");	
		// A missing extension point is tolerated silently: the registry map keeps whatever it
		// already held, and transform later fails with "no suitable ModelTransformer" for
		// unregistered types.
		if (extensionPoint != null) {
			// get array of extensions from this extension point
			IExtension[] extensions = extensionPoint.getExtensions();
			// iterate through these extensions
			for (int i = 0; i < extensions.length; i++) {
				// get configuration elements for this current extension
				IConfigurationElement[] configElements = extensions[i]
									.getConfigurationElements();
				// iterate through them
				for (int j = 0; j < configElements.length; j++) {
					// only "transformer" elements are registered
					if(configElements[j].getName().equals("transformer")) {
						// The packageURI attribute is the registry key, so two transformer
						// elements with the same URI leave only the last one loaded in the map.
						String packageURI = configElements[j].getAttribute("packageURI");
						Class transformerClass = null;
						try {
							String transformerClassName = 
									configElements[j].getAttribute("class");
							
							// The class is loaded through the bundle that declared the extension,
							// so it resolves against that plugin's classpath rather than this
							// one's.
							Bundle bundle = Platform.getBundle(
									configElements[j]
									               .getDeclaringExtension()
									               .getNamespace());
							
			    			// A ClassNotFoundException here is only traced, which leaves
			    			// transformerClass null so the entry is skipped and registration of
			    			// the remaining elements continues.
			    			transformerClass = bundle.loadClass(transformerClassName);
						} catch (ClassNotFoundException e) {
							// trace the error
							ModelmgrPlugin.getDefault().trace(
									e.getMessage(), e);
						}
						// Only a successfully loaded class is stored; the map holds classes, not
						// transformer instances.
						if (transformerClass != null)
							ModelTransformer.Registry.INSTANCE
							.getTypeToTransformerMap().
								put(packageURI, transformerClass);
					}    
				}
			}
		}
	}
	
	/**
	 * Returns the model manager EClass of the model manager package.
	 */
	protected EClass eStaticClass() {
		return ModelMgrPackage.eINSTANCE.getModelManager();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>Original Models</b></em>' reference list.
	 * The list contents are of type {@link org.eclipse.emf.ecore.EObject}.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Original Models</em>' reference list.
	 */
	public EList getOriginalModels() {
		// Lists are created lazily on first access, so eIsSet checks the field for null instead of
		// calling the getter, which would create an empty list.
		if (originalModels == null) {
			// Feature ID 0 must match the case labels in eGet, eSet, eUnset and eIsSet.
			Class cls = EObject.class;
			// feature 0: original models
			originalModels = new EObjectResolvingEList(
						cls, this, 0);
		}
		return originalModels;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>Derived Models</b></em>' reference list.
	 * The list contents are of type {@link org.eclipse.emf.ecore.EObject}.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Derived Models</em>' reference list.
	 */
	public EList getDerivedModels() {
		if (derivedModels == null) {
			// Feature ID 1 must match the derived-models case in the reflective methods.
			Class cls = EObject.class;
			// feature 1: derived models
			derivedModels = new EObjectResolvingEList(
					cls, this, 1);
		}
		return derivedModels;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the value of the '<em><b>Model Maps</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.datatools.metadata.modelmgr.ModelMap}.
	 * It is bidirectional and its opposite is '{@link com.ibm.datatools.metadata.modelmgr.ModelMap#getModelManager <em>Model Manager</em>}'.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Model Maps</em>' containment reference list.
	 * @see com.ibm.datatools.metadata.modelmgr.ModelMap#getModelManager
	 */
	public EList getModelMaps() {
		if (modelMaps == null) {
			// Feature ID 2 is both this list's ID and the ModelMap-side opposite ID; adding or
			// removing a map updates the map's container and its model manager reference through
			// eInverseAdd and eInverseRemove.
			Class cls = ModelMap.class;
			// feature 2: model maps; opposite feature 2: the map's model manager
			modelMaps = new EObjectContainmentWithInverseEList(
					cls, this, 2,
					2);
		}
		return modelMaps;
	}
	
	/**
	 * Method that transforms the supplied OriginalComponent model using the provided ModelTransformer.
	 */
	public EObject transform(EObject originalComponent, ModelTransformer transformer)throws ModelManagerException {
		if (originalComponent == null) {
			String msg = ModelMrgrResources.SQL2XSDTransformerImpl_6;
			ModelManagerException me = new ModelManagerException(msg);
			ModelmgrPlugin.getDefault().trace("The OriginalComponent parameter must not be null.", me);
			throw me;
		}
		ModelMap map = null;
//		 check if transformer supplied - if so, use it
		if (transformer == null) { 
		// no transformer specified, use default one for this type of original model
		// look up the transformer for the OriginalComponent class
			transformer = ModelTransformer
						   .Registry
						   .INSTANCE
						   .getTransformerForType(originalComponent);
	       // With no registered transformer, schema input is passed through as its own derived
	       // model; any other type is an error.
	       if (transformer == null) {
	    	   // support passthrough for schema models
	    	   if (originalComponent instanceof XSDConcreteComponent) {
	    			// The pass-through map gets no transformer, so addToTransform and
	    			// removeFromTransform throw for it instead of returning; they return early for
	    			// schema components before reaching such a map.
	    			map = ModelMgrFactory.eINSTANCE.createModelMap();
	    			// Setting the manager adds the map to getModelMaps through the containment
	    			// opposite, so later lookups can find it.
	    			map.setModelManager(this);
	    			// put the source model into the map twice -- once for each role
	    			XSDSchema xsdSchema = null;
	    			// A component other than a schema is reduced to its owning schema, so the
	    			// whole schema becomes both original and derived model.
	    			if (originalComponent instanceof XSDSchema)
	    				xsdSchema = (XSDSchema)originalComponent;
	    			else
	    				xsdSchema = ((XSDConcreteComponent)originalComponent).getSchema();
	    			// A component not yet attached to a schema still yields a map, but with empty
	    			// model lists and no entries added to this manager.
	    			if (xsdSchema != null) {
				    	map.getDerivedModel().add(xsdSchema);
		    			map.getOriginalModel().add(xsdSchema);
		    			this.getDerivedModels().add(xsdSchema);
		    			this.getOriginalModels().add(xsdSchema);	
	    			}
	    			return (EObject)map;// if pass through supported, return the map
	    		   }
	    	   String className = originalComponent.getClass().getName();
	    	   String[] args = {className};
	    	   // Both the message and the trace name the runtime class of the input, which is the
	    	   // type the registry lookup failed for.
	    	   String msg = NLS.bind(ModelMrgrResources.ModelManagerImpl_1, args); // ModelTransformer Registry failed to find a provider
	    	   ModelManagerException me = new ModelManagerException(msg);
	    	   ModelmgrPlugin.getDefault().trace("There is no suitable ModelTransformer registered for " + className, me); //$NON-NLS-1$
	    	   ModelmgrPlugin.getDefault().log("ModelManagerImpl:transform: There is no suitable ModelTransformer registered for " + className, me); //$NON-NLS-1$
	    	   throw me;
	       }
		}
	//since there are no errors so far, we have a transformer, let's do the transformation
		
		// create a new ModelMap - which maintains mappings from original model
		// to derived model for a given tranformer
		map = transformer.createFrom(originalComponent);
		// need to set the model manager and the transformer
		map.setModelManager(this);
		// The transformer must be stored on the map because addToTransform and removeFromTransform
		// find it there.
		map.setTransformer(transformer);

		// add models involved to models lists in this manager
		this.getDerivedModels().addAll(map.getDerivedModel());
		// Models are appended without checking for duplicates, so transforming the same input
		// twice lists it twice.
		this.getOriginalModels().addAll(map.getOriginalModel());
		return (EObject)map;
	}
	
	/**
	 * Method that transforms the supplied OriginalComponent model using the ModelTransformer registered for 
	 * that component.
	 */
	public EObject transform(EObject originalComponent)throws ModelManagerException {
		if (originalComponent == null) {
			String msg = ModelMrgrResources.SQL2XSDTransformerImpl_6;
			ModelManagerException me = new ModelManagerException(msg);
			ModelmgrPlugin.getDefault().trace("The OriginalComponent parameter must not be null.", me);
			throw me;
		}
		// An explicit null transformer selects registry lookup and schema pass-through in the
		// two-argument overload.
		ModelMap map = (ModelMap)transform(originalComponent, null);
		return (EObject)map;
	}
	/** Perform transform on an array of input models to a single XSDSchema.
	 * 
	 * @param originalComponentArray
	 * @return XSDSchema equivalent of a group of input models
	 * 
	 */
	public XSDSchema transformAndCombine(EObject[] originalComponentArray)throws ModelManagerException {
		// use JUST the first element to key off of
		ModelTransformer transformer = ModelTransformer
									   .Registry
									   .INSTANCE
									   .getTransformerForType(originalComponentArray[0]);
		// Only element 0 picks the transformer, so all elements are expected to be of a type that
		// one transformer handles. An empty array throws ArrayIndexOutOfBoundsException, and an
		// unregistered first type causes a NullPointerException here.
		XSDSchema derivedSchema = transformer.createAndCombine(originalComponentArray);
		return derivedSchema;
	}
	/** Perform transform on an array of input models to a single XSDSchema.
	 *  
	 *  When using this method, use the pre-defined string constants defined for "standard" keys
	 * 
	 * @param originalComponentArray
	 * @param options HashMap containing name/value pairs of optional additional information - 
	 * using one or more of the GUI_OPTION_XXX constants for the keys to the hash map.
	 * 
	 * @return XSDSchema equivalent of a group of input models
	 * 
	 */
	public XSDSchema transformAndCombine(EObject[] originalComponentArray, HashMap options)throws ModelManagerException {
		// use JUST the first element to key off of
		ModelTransformer transformer = ModelTransformer
									   .Registry
									   .INSTANCE
									   .getTransformerForType(originalComponentArray[0]);
		// Same selection rule as the overload without options; the options map is handed to the
		// transformer, with keys from the GUI_OPTION constants.
		XSDSchema derivedSchema = transformer.createAndCombine(originalComponentArray, options);
		return derivedSchema;
	}

	/**
	 * Add the given originalComponent to the identified model map's mapping -- as long as originalComponent is part of that
	 * original model.
	 */
	public boolean addToTransform(EObject originalComponent, EObject derivedModel)throws ModelManagerException {
		if (originalComponent == null) {
			String msg = ModelMrgrResources.SQL2XSDTransformerImpl_6;
			ModelManagerException me = new ModelManagerException(msg);
			ModelmgrPlugin.getDefault().trace("The OriginalComponent parameter must not be null.", me);
			throw me;
		}
		// schema components are passed through unchanged
		if (originalComponent instanceof XSDConcreteComponent)
			return true;
		
		// The first map whose derived models contain derivedModel wins; later maps holding the
		// same derived model are never consulted.
		Iterator mapIterator = getModelMaps().iterator();
		while(mapIterator.hasNext()) {
			ModelMap modelMap = (ModelMap)mapIterator.next();
			if (modelMap.getDerivedModel().contains(derivedModel)) {
				ModelTransformer t = modelMap.getTransformer();
				if (t != null) {
					t.addToTransform(originalComponent, modelMap);	
					return true;
				} else {
					String msg = ModelMrgrResources.ModelManagerImpl_2;
   	               ModelManagerException e = new ModelManagerException(msg);
   	               ModelmgrPlugin.getDefault().trace("The OriginalComponent parameter must not be null.", e);
   	               ModelmgrPlugin.getDefault().log(
   	                       "ModelManagerImpl:addToTransform: " +
   	                       "The OriginalComponent parameter must not be null.", e);
   	               throw e;
				}
			}
		}
		// False means no map holds derivedModel, which includes a derivedModel that is null or was
		// never produced by transform.
		return false;
	}
	/**
	 * Remove the given originalComponent from the identified model map's mapping.
	 */
	public boolean removeFromTransform(EObject originalComponent, EObject derivedModel)throws ModelManagerException {
		if (originalComponent == null) {
			String msg = ModelMrgrResources.SQL2XSDTransformerImpl_6;
			ModelManagerException me = new ModelManagerException(msg);
			ModelmgrPlugin.getDefault().trace("The OriginalComponent parameter must not be null.", me);
			throw me;
		}
		// schema components are passed through unchanged
		if (originalComponent instanceof XSDConcreteComponent)
			return true;
		
 		// Lookup mirrors addToTransform: the first map containing derivedModel decides, and a map
 		// without a transformer throws.
 		Iterator mapIterator = getModelMaps().iterator();
		while(mapIterator.hasNext()) {
			ModelMap modelMap = (ModelMap)mapIterator.next();
			if (modelMap.getDerivedModel().contains(derivedModel)) {
				ModelTransformer t = modelMap.getTransformer();
				if (t != null) {
					t.removeFromTransform(originalComponent, modelMap);	
					return true;
				} else {
					String msg = ModelMrgrResources.ModelManagerImpl_3;
	               ModelManagerException e = new ModelManagerException(msg);
	               ModelmgrPlugin.getDefault().trace(
	                   "The transform function must be called before the removeFromTransform function.", e);
	               ModelmgrPlugin.getDefault().log(
	                       "ModelManagerImpl:addToTransform: " +
	                       "The transform function must be called before the removeFromTransform function.", e);
	               throw e;
				}
			}
		}
		// False means no map owns derivedModel, so nothing was removed.
		return false;
	}

	/**
	 * Retrieve list of derived components for the identified original component in the derived model in all model maps.
	 */
	public EList getDerivedComponentFor(EObject originalComponent) {
		// The result is a fresh list; changing it does not affect any map.
		BasicEList dcList = new BasicEList();
		// schema components are passed through; others are looked up in the maps
		if (!(originalComponent instanceof XSDConcreteComponent)) {
			Iterator mapIterator = getModelMaps().iterator();
			while(mapIterator.hasNext()) {
				ModelMap modelMap = (ModelMap)mapIterator.next();
				// Every map is searched, so one original component used in several transforms
				// yields one derived component per map, in map order.
				if (modelMap.getOriginal2DerivedMap().containsKey(originalComponent)) {
					EObject derivedComp = (EObject)modelMap.getOriginal2DerivedMap().get(originalComponent);
					dcList.add(derivedComp);
				}
			}
			return dcList;
		}
//		else passthru, so pass back one-entry list with itself in it.
		dcList.add(originalComponent);
		return dcList;
	}

	/**
	 * Retrieve the derived component for the identified original component in the identified derived model.
	 */
	public EObject getDerivedComponentFor(EObject originalComponent, EObject derivedModel){
		// a schema component is its own derived component
		if (originalComponent instanceof XSDConcreteComponent)
			return originalComponent;
		
		Iterator mapIterator = getModelMaps().iterator();
		while(mapIterator.hasNext()) {
			ModelMap modelMap = (ModelMap)mapIterator.next();
			if (modelMap.getDerivedModel().contains(derivedModel)) {
				// Returns the map's entry even when it is null, ending the search; a null here can
				// mean the component is not mapped in that model.
				EObject derivedComp = (EObject)modelMap.getOriginal2DerivedMap().get(originalComponent);
				return derivedComp;
			}
		}
		return null;
	}
	
	/**
	 * Get the original component that maps to the given derived component.
	 */
	public EObject getOriginalComponentFor(EObject derivedComponent) {
		Iterator mapIterator = getModelMaps().iterator();
		while(mapIterator.hasNext()) {
			ModelMap modelMap = (ModelMap)mapIterator.next();
			// Searching stops at the first map with a mapping for derivedComponent.
			if (modelMap.getDerived2OriginalMap().containsKey(derivedComponent)) {
				EObject originalComp = (EObject)modelMap.getDerived2OriginalMap().get(derivedComponent);
				return originalComp;
			}
		}
		// An unmapped component is returned unchanged, so callers cannot tell "not found" from a
		// pass-through schema component.
		return derivedComponent;
	}

	
	/**
	 * Retrieve derived model associated with the identified source model in model map.
	 */
	public EList getDerivedModelsFor(EObject sourceModel) {
		BasicEList dmList = new BasicEList();
		Iterator mapIterator = getModelMaps().iterator();
		while(mapIterator.hasNext()) {
			ModelMap modelMap = (ModelMap)mapIterator.next();
			if (modelMap.getOriginalModel().contains(sourceModel)) {
				// Only the first derived model of each matching map is reported; a matching map
				// with an empty derived list throws IndexOutOfBoundsException.
				EObject derivedModel = (EObject)modelMap.getDerivedModel().get(0);
				dmList.add(derivedModel);
			}
		}
		return dmList;
	}

	/**
	 * Retrieve original model associated with the identified derived model in the model map.
	 */
	public EObject getOriginalModelFor(EObject targetModel) {
		Iterator mapIterator = getModelMaps().iterator();
		while(mapIterator.hasNext()) {
			ModelMap modelMap = (ModelMap)mapIterator.next();
			if (modelMap.getDerivedModel().contains(targetModel)) {
				// Only the first original model of the matching map is returned, even if the map
				// lists several.
				EObject originalModel = (EObject)modelMap.getOriginalModel().get(0);
				return originalModel;
			}
		}
		return null;
	}
	
/**
 * eInverseAdd
 * @param otherEnd
 * @param featureID
 * @param baseClass
 * @param msgs
 * @return
 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Non-negative IDs are this object's own features; negative IDs mean this object is being
		// placed in a container.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2: // model maps
					// Uses basicAdd rather than add so the inverse is not set a second time while
					// the map is already attaching itself.
					return ((InternalEList)getModelMaps()).basicAdd(otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// An object has at most one container, so it is detached from the old one before being set
		// into the new one.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

/**
 * eInverseRemove
 * @param otherEnd
 * @param featureID
 * @param baseClass
 * @param msgs
 * @return
 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2: // model maps
					return ((InternalEList)getModelMaps()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative feature ID here means this object is leaving its container.
		return eBasicSetContainer(null, featureID, msgs);
	}


	/**
	* getter
	* @see org.eclipse.emf.ecore.EObject#eGet(EStructuralFeature, boolean)
	*/
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // original models
				return getOriginalModels();
			case 1: // derived models
				return getDerivedModels();
			case 2: // model maps
				return getModelMaps();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	* setter
	* @see org.eclipse.emf.ecore.EObject#eSet(EStructuralFeature, Object)
	*/
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // original models
				getOriginalModels().clear();
				// The new value must be a Collection; anything else throws ClassCastException
				// after the list has already been cleared.
				getOriginalModels().addAll((Collection)newValue);
				return;
			case 1: // derived models
				getDerivedModels().clear();
				getDerivedModels().addAll((Collection)newValue);
				return;
			case 2: // model maps
				getModelMaps().clear();
				// Replacing the maps removes the old ones from containment, which clears their
				// manager reference through the inverse.
				getModelMaps().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

/**
 * Unset the eFeature
 * @see org.eclipse.emf.ecore.EObject#eUnset(EStructuralFeature)
 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // original models
				getOriginalModels().clear();
				return;
			case 1: // derived models
				getDerivedModels().clear();
				return;
			case 2: // model maps
				getModelMaps().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	
/**
 * Determines if the feature has been set.
 * @see org.eclipse.emf.ecore.EObject#eIsSet(EStructuralFeature)
 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // original models
				// An empty list counts as unset, matching eUnset, which clears the list but does
				// not null it.
				return originalModels != null && !originalModels.isEmpty();
			case 1: // derived models
				return derivedModels != null && !derivedModels.isEmpty();
			case 2: // model maps
				return modelMaps != null && !modelMaps.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}


/**
 * Force model manager to register SQLModel-to-DerivedModel transform -- for use when not
 * running inside of eclipse and trying to refer to a DB2 model as the original model.
 */
 private boolean registrationDone = false;
	/**
	 * Static, so the loaded class is shared by all managers, while registrationDone is kept per
	 * instance.
	 */
	static Class sqlTransformerClass;


 	/**
 	 * Registers the SQL transformer under the DB2 model namespace URI, overwriting any class
 	 * already stored under that key.
 	 */
 	public void registerSQLManagersForStandaloneExecution() {
 		//	 recovery from stand-alone execution being referenced by this instance
 		if (!registrationDone) {
 			Map typeToTransformerMap = ModelTransformer.Registry.INSTANCE.getTypeToTransformerMap();
 			String nsURI = DB2ModelPackage.eINSTANCE.getNsURI();

			Class cls = sqlTransformerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.datatools.metadata.modelmgr.modelxforms.impl.SQL2XSDTransformerImpl");
				} catch (ClassNotFoundException e) {
					// Rethrown as an Error because a missing transformer class cannot be recovered
					// from outside Eclipse.
					throw new NoClassDefFoundError(e.getMessage());
				}
				sqlTransformerClass = cls;
			}
			typeToTransformerMap.put(nsURI, cls);
			registrationDone = true;
		}
	}
}
