/*
 * Declares the EMF factory that creates ModelManager and ModelMap instances.
 */
package com.ibm.datatools.metadata.modelmgr;

import com.ibm.datatools.metadata.modelmgr.impl.ModelMgrFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ModelMgrFactory extends EFactory{
	
	public static final String copyright = "Copyright (c)2004 by IBM Corp.  All rights reserved"; //$NON-NLS-1$

	/**
	 * Built once, when the interface is first initialized, by constructing ModelMgrFactoryImpl and
	 * casting it to this interface.
	 */
	public static final ModelMgrFactory eINSTANCE = (ModelMgrFactory)new ModelMgrFactoryImpl();
	
	public ModelManager createModelManager();
	
	public ModelMap createModelMap();
	
	public ModelMgrPackage getModelMgrPackage();
	
}
