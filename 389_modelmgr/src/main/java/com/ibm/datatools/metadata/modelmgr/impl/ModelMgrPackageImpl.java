/*
 * Builds and holds the EMF metadata for the modelmgr namespace: four classes (ModelManager,
 * ModelMap, ModelTransformer, EObjectToEObjectMapEntry) and one data type wrapping
 * ModelManagerException. The static init() is the entry point. It reuses or creates the single
 * package object, makes sure the Ecore and modelxforms packages are available, and then runs two
 * phases over both packages: createPackageContents builds empty classifiers and references, and
 * initializePackageContents names and types them. The feature getters find each reference by its
 * position in the owning class's feature list, so they depend on the creation order used in
 * createPackageContents.
 */
package com.ibm.datatools.metadata.modelmgr.impl;

import com.ibm.datatools.metadata.modelmgr.ModelManager;
import com.ibm.datatools.metadata.modelmgr.ModelManagerException;
import com.ibm.datatools.metadata.modelmgr.ModelMap;
import com.ibm.datatools.metadata.modelmgr.ModelMgrFactory;
import com.ibm.datatools.metadata.modelmgr.ModelMgrPackage;
import com.ibm.datatools.metadata.modelmgr.ModelTransformer;
import com.ibm.datatools.metadata.modelmgr.modelxforms.impl.ModelXformsPackageImpl;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.impl.EcorePackageImpl;

public class ModelMgrPackageImpl extends EPackageImpl implements ModelMgrPackage
{
  public static final String copyright =
  "Copyright (c)2004 by IBM Corp.  All rights reserved";

  /**
   * Each classifier field stays null until createPackageContents runs, so getters called earlier
   * return null or throw.
   */
  private EClass modelManagerEClass = null;
    private EClass modelMapEClass = null;
    private EClass modelTransformerEClass = null;
    private EClass eObjectToEObjectMapEntryEClass = null;

	private EDataType modelManagerExceptionEDataType = null;

  private ModelMgrPackageImpl()
  {
	// Passes the namespace URI and the factory singleton; getModelMgrFactory later returns this
	// same factory instance.
	super("http:///com/ibm/datatools/metadata/modelmgr/modelmgr.ecore", ModelMgrFactory.eINSTANCE); 
  }
  
  /**
   * This static flag is shared by the whole class, so init() builds the metadata at most once per
   * class loader.
   */
  private static boolean isInited = false;

  public static ModelMgrPackage init()
  {
  	// On later calls, whatever is registered under the namespace URI is returned and cast to
  	// ModelMgrPackage.
  	if (isInited) return (ModelMgrPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/metadata/modelmgr/modelmgr.ecore");

    // Obtain or create and register package
    ModelMgrPackageImpl theModelMgrPackage = 
      (ModelMgrPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/metadata/modelmgr/modelmgr.ecore") instanceof ModelMgrPackageImpl 
      	? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/metadata/modelmgr/modelmgr.ecore") 
      	: new ModelMgrPackageImpl());
	// The flag is set before the Ecore and modelxforms setup and before contents are built. A
	// second call to init() made while those steps run takes the early return above.
	isInited = true;
  
    // Obtain or create and register interdependencies
    EcorePackageImpl.init();
  
    // Load packages
    ModelXformsPackageImpl theModelXformsPackage = (ModelXformsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/metadata/modelmgr/modelxforms.ecore") instanceof EPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/metadata/modelmgr/modelxforms.ecore") : ModelXformsPackageImpl.eINSTANCE);

	// Create package meta-data objects
    theModelMgrPackage.createPackageContents();
    // Both packages are created before either is initialized, so all classes and references of
    // both exist before either initializePackageContents call looks them up.
    theModelXformsPackage.createPackageContents();

    // Initialize created meta-data
    theModelMgrPackage.initializePackageContents();
    theModelXformsPackage.initializePackageContents();

    // The same object can later be fetched from the registry under the namespace URI by the
    // early-return path.
    return theModelMgrPackage;
  }

  public EClass getModelManager() {
  	return modelManagerEClass;
  }

  public EReference getModelManager_OriginalModels() {
  	// Index 0 is the first reference created for ModelManager in createPackageContents; indexes 1
  	// and 2 follow that same creation order.
  	return (EReference)modelManagerEClass.getEStructuralFeatures().get(0);
  }

  public EReference getModelManager_DerivedModels() {
  	return (EReference)modelManagerEClass.getEStructuralFeatures().get(1);
  }

  public EReference getModelManager_ModelMaps() {
  	return (EReference)modelManagerEClass.getEStructuralFeatures().get(2);
  }

  public EClass getModelMap() {
  	return modelMapEClass;
  }

  public EReference getModelMap_Original2DerivedMap() {
  	// Indexes 0 to 5 match the six createEReference calls on modelMapEClass, in the order
  	// original2DerivedMap, derived2OriginalMap, ModelManager, derivedModel, originalModel,
  	// transformer.
  	return (EReference)modelMapEClass.getEStructuralFeatures().get(0);
  }

  public EReference getModelMap_Derived2OriginalMap() {
  	return (EReference)modelMapEClass.getEStructuralFeatures().get(1);
  }

  public EReference getModelMap_ModelManager() {
  	return (EReference)modelMapEClass.getEStructuralFeatures().get(2);
  }

  public EReference getModelMap_DerivedModel() {
  	return (EReference)modelMapEClass.getEStructuralFeatures().get(3);
  }

  public EReference getModelMap_OriginalModel() {
  	return (EReference)modelMapEClass.getEStructuralFeatures().get(4);
  }

  public EReference getModelMap_Transformer() {
  	return (EReference)modelMapEClass.getEStructuralFeatures().get(5);
  }

  public EClass getModelTransformer() {
	  return modelTransformerEClass;
  }

	public EClass getEObjectToEObjectMapEntry() {
		return eObjectToEObjectMapEntryEClass;
	}

	public EReference getEObjectToEObjectMapEntry_Key() {
		// Here the key is feature 1 and the value is feature 0, because initializePackageContents
		// names feature 0 "value" and feature 1 "key".
		return (EReference)eObjectToEObjectMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public EReference getEObjectToEObjectMapEntry_Value() {
		return (EReference)eObjectToEObjectMapEntryEClass.getEStructuralFeatures().get(0);
	}

  public EDataType getModelManagerException() {
  	return modelManagerExceptionEDataType;
  }

  public ModelMgrFactory getModelMgrFactory() {
	// The factory is the one given to the constructor, cast back to its specific type.
	return (ModelMgrFactory)getEFactoryInstance();
  }
  
  private boolean isCreated = false;

  public void createPackageContents()
  {
    // The instance flag makes repeated calls no-ops, so each classifier and reference is created
    // only once.
    if (isCreated) return;
    isCreated = true;

    // Classifier IDs run from 0 to 3 for the classes and 4 for the data type. Reference IDs are
    // positions within their class, and the getters above rely on them.
    modelManagerEClass = createEClass(0);
    createEReference(modelManagerEClass, 0);
    createEReference(modelManagerEClass, 1);
    createEReference(modelManagerEClass, 2);

    modelMapEClass = createEClass(1);
    createEReference(modelMapEClass, 0);
    createEReference(modelMapEClass, 1);
    createEReference(modelMapEClass, 2);
    createEReference(modelMapEClass, 3);
    createEReference(modelMapEClass, 4);
    createEReference(modelMapEClass, 5);

    modelTransformerEClass = createEClass(2);
    // ModelTransformer gets no references; it is given only operations later.
    eObjectToEObjectMapEntryEClass = createEClass(3);
    createEReference(eObjectToEObjectMapEntryEClass, 0);
    createEReference(eObjectToEObjectMapEntryEClass, 1);

    modelManagerExceptionEDataType = createEDataType(4);
  }

  private boolean isInitialized = false;

  public void initializePackageContents()
  {
    // The guard works like the one in createPackageContents; this method also expects that method
    // to have run first, or every classifier field is still null.
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("modelmgr");
    setNsPrefix("modelmgr");
    setNsURI("http:///com/ibm/datatools/metadata/modelmgr/modelmgr.ecore");

    // The Ecore package is read from the registry, which init() fills by calling
    // EcorePackageImpl.init() before this method runs.
    EcorePackageImpl theEcorePackage = (EcorePackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2002/Ecore");

    initEClass(modelManagerEClass, ModelManager.class, "ModelManager", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // A lower bound of 0 with an upper bound of -1 makes the reference unbounded and many-valued.
    // It is non-composite and resolves proxies, so it points at models held elsewhere without
    // containing them.
    initEReference(getModelManager_OriginalModels(), theEcorePackage.getEObject(), null, "originalModels", null, 0, -1, ModelManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getModelManager_DerivedModels(), theEcorePackage.getEObject(), null, "derivedModels", null, 0, -1, ModelManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // modelMaps contains its ModelMap objects and is paired with ModelMap's ModelManager reference
    // as its opposite, so the two ends stay in step.
    initEReference(getModelManager_ModelMaps(), getModelMap(), getModelMap_ModelManager(), "modelMaps", null, 0, -1, ModelManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Operations are declared only as signatures here: return type, named parameters and
    // ModelManagerException as the declared exception.
    EOperation op = addEOperation(modelManagerEClass, theEcorePackage.getEObject(), "transform");
    addEParameter(op, theEcorePackage.getEObject(), "originalComponent");
    addEParameter(op, getModelTransformer(), "transformer");
    addEException(op, getModelManagerException());

    op = addEOperation(modelManagerEClass, ecorePackage.getEBooleanObject(), "addToTransform");
    addEParameter(op, theEcorePackage.getEObject(), "originalComponent");
    addEParameter(op, theEcorePackage.getEObject(), "derivedModel");
    addEException(op, getModelManagerException());

    op = addEOperation(modelManagerEClass, ecorePackage.getEBooleanObject(), "removeFromTransform");
    addEParameter(op, theEcorePackage.getEObject(), "originalComponent");
    addEParameter(op, theEcorePackage.getEObject(), "derivedModel");
    addEException(op, getModelManagerException());

    // getDerivedComponentFor is declared twice. The one-argument form returns a list, and the
    // two-argument form returns one object for a given derived model.
    op = addEOperation(modelManagerEClass, theEcorePackage.getEEList(), "getDerivedComponentFor");
    addEParameter(op, theEcorePackage.getEObject(), "originalComponent");

    op = addEOperation(modelManagerEClass, theEcorePackage.getEObject(), "getDerivedComponentFor");
    addEParameter(op, theEcorePackage.getEObject(), "originalComponent");
    addEParameter(op, theEcorePackage.getEObject(), "derivedModel");

    op = addEOperation(modelManagerEClass, theEcorePackage.getEObject(), "getOriginalComponentFor");
    addEParameter(op, theEcorePackage.getEObject(), "derivedComponent");

    op = addEOperation(modelManagerEClass, theEcorePackage.getEEList(), "getDerivedModelsFor");
    addEParameter(op, theEcorePackage.getEObject(), "sourceModel");
    
    op = addEOperation(modelManagerEClass, theEcorePackage.getEObject(), "getOriginalModelFor");
    addEParameter(op, theEcorePackage.getEObject(), "targetModel");

    initEClass(modelMapEClass, ModelMap.class, "ModelMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Both maps contain entries of the map-entry class defined below, one entry per key/value pair
    // of EObjects.
    initEReference(getModelMap_Original2DerivedMap(), getEObjectToEObjectMapEntry(), null, "original2DerivedMap", null, 0, -1, ModelMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getModelMap_Derived2OriginalMap(), getEObjectToEObjectMapEntry(), null, "derived2OriginalMap", null, 0, -1, ModelMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // This is the 1..1 back reference to the containing ModelManager. It is marked transient, so
    // it is not stored separately and is implied by the containment.
    initEReference(getModelMap_ModelManager(), getModelManager(), getModelManager_ModelMaps(), "ModelManager", null, 1, 1, ModelMap.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // derivedModel and originalModel are declared 0..-1 and are therefore many-valued, like the
    // lists on ModelManager.
    initEReference(getModelMap_DerivedModel(), theEcorePackage.getEObject(), null, "derivedModel", null, 0, -1, ModelMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getModelMap_OriginalModel(), theEcorePackage.getEObject(), null, "originalModel", null, 0, -1, ModelMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Each ModelMap needs exactly one transformer. The reference is non-composite, so the
    // transformer is not owned by the map.
    initEReference(getModelMap_Transformer(), getModelTransformer(), null, "transformer", null, 1, 1, ModelMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // ModelTransformer is abstract and an interface, so it defines operations for implementers and
    // has no instances of its own.
    initEClass(modelTransformerEClass, ModelTransformer.class, "ModelTransformer", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    addEOperation(modelTransformerEClass, ecorePackage.getEString(), "getName");

    op = addEOperation(modelTransformerEClass, getModelMap(), "createFrom");
    addEParameter(op, theEcorePackage.getEObject(), "originalModel");
    addEException(op, getModelManagerException());

    op = addEOperation(modelTransformerEClass, ecorePackage.getEBooleanObject(), "addToTransform");
    addEParameter(op, theEcorePackage.getEObject(), "originalComponent");
    addEParameter(op, getModelMap(), "mapping");
    addEException(op, getModelManagerException());

    op = addEOperation(modelTransformerEClass, ecorePackage.getEBooleanObject(), "removeFromTransform");
    addEParameter(op, theEcorePackage.getEObject(), "originalComponent");
    addEParameter(op, getModelMap(), "mapping");
    addEException(op, getModelManagerException());

    // The instance class is Map.Entry and is not a generated class. With single key and value
    // features, this is the EMF pattern for a map-entry class, used for the two map references
    // above.
    initEClass(eObjectToEObjectMapEntryEClass, Map.Entry.class, "EObjectToEObjectMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
    // Value is initialized before key so the calls follow feature positions 0 and 1.
    initEReference(getEObjectToEObjectMapEntry_Value(), theEcorePackage.getEObject(), null, "value", null, 1, 1, Map.Entry.class,  !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getEObjectToEObjectMapEntry_Key(), theEcorePackage.getEObject(), null, "key", null, 1, 1, Map.Entry.class,  !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // The exception type becomes a serializable data type so operations can list it as their
    // thrown exception.
    initEDataType(modelManagerExceptionEDataType, ModelManagerException.class, "ModelManagerException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

    // Attaches the finished package to a resource under its namespace URI.
    createResource("http:///com/ibm/datatools/metadata/modelmgr/modelmgr.ecore");
  }

}
