/*
 * Creates this package's model objects and converts its one data type, choosing by classifier ID.
 * Classes map as 0 to ModelManager, 1 to ModelMap and 3 to the EObject-to-EObject map entry, while
 * data type 4 is ModelManagerException. Any other ID throws IllegalArgumentException, and string
 * conversion falls back to the generic EFactoryImpl behaviour.
 */
package com.ibm.datatools.metadata.modelmgr.impl;

import com.ibm.datatools.metadata.modelmgr.ModelManager;
import com.ibm.datatools.metadata.modelmgr.ModelManagerException;
import com.ibm.datatools.metadata.modelmgr.ModelMap;
import com.ibm.datatools.metadata.modelmgr.ModelMgrFactory;
import com.ibm.datatools.metadata.modelmgr.ModelMgrPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ModelMgrFactoryImpl extends EFactoryImpl implements ModelMgrFactory
{
	public static final String copyright = "Copyright (c)2004 by Acme Software.  All rights reserved";

	public EObject create(EClass eClass)
	{
		// ID 2 has no case, so it reaches the exception like any unknown classifier.
		switch (eClass.getClassifierID())
		{

			case 0 :
				return createModelManager();
			case 1 :
				return createModelMap();
			case 3 :
				// createEObjectToEObjectMapEntry is typed as Map.Entry, so it is cast to fit
				// create's EObject return type.
				return (EObject)createEObjectToEObjectMapEntry();
		}
		throw new IllegalArgumentException(
			"The class '" + eClass.getName() + "' is not a valid classifier");
	}

	public Object createFromString(EDataType eDataType, String initialValue)
	{
		switch (eDataType.getClassifierID())
		{

			case 4 :
				return createModelManagerExceptionFromString(eDataType, initialValue);
		}
		throw new IllegalArgumentException(
			"The datatype '" + eDataType.getName() + "' is not a valid classifier");
	}

	public String convertToString(EDataType eDataType, Object instanceValue)
	{
		switch (eDataType.getClassifierID())
		{

			case 4 :
				return convertModelManagerExceptionToString(eDataType, instanceValue);
		}
		throw new IllegalArgumentException(
			"The datatype '" + eDataType.getName() + "' is not a valid classifier");
	}

	public ModelManager createModelManager()
	{
		ModelManagerImpl modelManager = new ModelManagerImpl();
		return modelManager;
	}

	public ModelMap createModelMap()
	{
		ModelMapImpl modelMap = new ModelMapImpl();
		return modelMap;
	}

	public Map.Entry createEObjectToEObjectMapEntry()
	{
		EObjectToEObjectMapEntryImpl eObjectToEObjectMapEntry = new EObjectToEObjectMapEntryImpl();
		return eObjectToEObjectMapEntry;
	}

	public ModelManagerException createModelManagerExceptionFromString(EDataType eDataType, String initialValue)
	{
		// Uses EFactoryImpl's generic string conversion and casts the result; a value of another
		// type fails with ClassCastException.
		return (ModelManagerException)super.createFromString(eDataType, initialValue);
	}

	public String convertModelManagerExceptionToString(EDataType eDataType, Object instanceValue)
	{
		return super.convertToString(eDataType, instanceValue);
	}

	public ModelMgrPackage getModelMgrPackage()
	{
		// Casts the package that this factory instance belongs to, while getPackage below always
		// returns the static singleton.
		return (ModelMgrPackage)getEPackage();
	}

	public static ModelMgrPackage getPackage()
	{
		return ModelMgrPackage.eINSTANCE;
	}

}
