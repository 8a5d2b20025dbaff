/*
 * Declares the contract for a transformer. createFrom builds a ModelMap from a root,
 * addToTransform and removeFromTransform edit an existing map, and createAndCombine merges several
 * roots into one XSDSchema, with or without an options map.
 */
package com.ibm.datatools.metadata.modelmgr;

import com.ibm.datatools.metadata.modelmgr.util.ModelTransformerRegistry;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDSchema;

public interface ModelTransformer extends EObject {

	public static final String copyright = "Copyright (c)2004 by IBM Corp.  All rights reserved"; //$NON-NLS-1$
	
    public String getName();
	
	public ModelMap createFrom(EObject root) throws ModelManagerException;
	
	public boolean addToTransform(EObject component, ModelMap map) throws ModelManagerException;
	
	public boolean removeFromTransform(EObject root, ModelMap map) throws ModelManagerException;
	
	public XSDSchema createAndCombine(EObject[] roots) throws ModelManagerException;

	public XSDSchema createAndCombine(EObject[] roots, HashMap options) throws ModelManagerException;
	
	/**
	 * Maps model types to transformers; its shared INSTANCE is a ModelTransformerRegistry created
	 * when this interface is first initialized.
	 */
	public static interface Registry {
	    public static final ModelTransformer.Registry INSTANCE = new ModelTransformerRegistry();
	    public Map getTypeToTransformerMap();
	    public ModelTransformer getTransformerForType(Object modelType);
	}
}
