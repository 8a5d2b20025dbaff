/*
 * Declares the EMF package metadata for the modelmgr model. It gives the package name, namespace
 * URI and prefix, and an integer ID for each classifier and each of its features. It also has
 * getters for the EClass, EReference and EDataType objects those IDs stand for.
 */
package com.ibm.datatools.metadata.modelmgr;

import com.ibm.datatools.metadata.modelmgr.impl.ModelMgrPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ModelMgrPackage extends EPackage{
	
	public static final String copyright = "Copyright (c)2004 by IBM Corp.  All rights reserved"; //$NON-NLS-1$

	public static final String eNAME = "modelmgr"; //$NON-NLS-1$

	public static final String eNS_URI = "http:///com/ibm/datatools/metadata/modelmgr/modelmgr.ecore"; //$NON-NLS-1$

	public static final String eNS_PREFIX = "modelmgr"; //$NON-NLS-1$

	/**
	 * Set when the interface is first initialized, from ModelMgrPackageImpl.init().
	 */
	public static final ModelMgrPackage eINSTANCE = ModelMgrPackageImpl.init();

	/**
	 * Classifier IDs run 0 to 4 in the order ModelManager, ModelMap, ModelTransformer, map entry,
	 * exception. Feature IDs restart at 0 in each class, so each FEATURE_COUNT equals the last
	 * feature ID plus one; for example, ModelManager has features 0 to 2 and a count of 3.
	 */
	public static final int MODEL_MANAGER = 0;
	
	public static final int MODEL_MANAGER__ORIGINAL_MODELS = 0;
	
	public static final int MODEL_MANAGER__DERIVED_MODELS = 1;
	
	public static final int MODEL_MANAGER__MODEL_MAPS = 2;
	
	public static final int MODEL_MANAGER_FEATURE_COUNT = 3;
	
	public static final int MODEL_MAP = 1;
	
	public static final int MODEL_MAP__ORIGINAL2_DERIVED_MAP = 0;
	
	public static final int MODEL_MAP__DERIVED2_ORIGINAL_MAP = 1;
	
	public static final int MODEL_MAP__MODEL_MANAGER = 2;
	
	public static final int MODEL_MAP__DERIVED_MODEL = 3;
	
	public static final int MODEL_MAP__ORIGINAL_MODEL = 4;
	
	public static final int MODEL_MAP__TRANSFORMER = 5;

	public static final int MODEL_MAP_FEATURE_COUNT = 6;
	
	public static final int MODEL_TRANSFORMER = 2;
	
	/**
	 * The transformer class has no structural features, so it has no feature ID constants.
	 */
	public static final int MODEL_TRANSFORMER_FEATURE_COUNT = 0;
	
	public static final int EOBJECT_TO_EOBJECT_MAP_ENTRY = 3;

	/**
	 * Here the value comes before the key, so VALUE is 0 and KEY is 1.
	 */
	public static final int EOBJECT_TO_EOBJECT_MAP_ENTRY__VALUE = 0;

	public static final int EOBJECT_TO_EOBJECT_MAP_ENTRY__KEY = 1;

	public static final int EOBJECT_TO_EOBJECT_MAP_ENTRY_FEATURE_COUNT = 2;
	
	/**
	 * The exception is an EDataType, as getModelManagerException shows, so it has no feature IDs
	 * or count.
	 */
	public static final int MODEL_MANAGER_EXCEPTION = 4;
		
	public EClass getModelManager();
	
	public EReference getModelManager_OriginalModels();
	
	public EReference getModelManager_DerivedModels();
	
	public EReference getModelManager_ModelMaps();
	
	public EClass getModelMap();
	
	public EReference getModelMap_Original2DerivedMap();
	
	public EReference getModelMap_Derived2OriginalMap();
	
	public EReference getModelMap_ModelManager();
	
	public EReference getModelMap_DerivedModel(); 
	
	public EReference getModelMap_OriginalModel(); 
	
	public EReference getModelMap_Transformer(); 
	
	public EClass getModelTransformer();
	
	public EClass getEObjectToEObjectMapEntry();
	
	public EReference getEObjectToEObjectMapEntry_Key();
	
	public EReference getEObjectToEObjectMapEntry_Value();
	
	public EDataType getModelManagerException();
	
	public ModelMgrFactory getModelMgrFactory();
}
