/*
 * Declares an EMF object holding original models, derived models and the model maps linking them.
 * transform turns a component into a derived one, with a given ModelTransformer or without one,
 * and transformAndCombine merges several roots into one XSDSchema. addToTransform and
 * removeFromTransform edit a transformation, and the lookups go between the original and derived
 * sides.
 */
package com.ibm.datatools.metadata.modelmgr;

import java.util.HashMap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDSchema;

public interface ModelManager extends EObject{
	
	public static final String copyright = "Copyright (c)2004 by IBM Corp.  All rights reserved"; //$NON-NLS-1$
	
	public EList getOriginalModels();
	
	public EList getDerivedModels();
	
	public EList getModelMaps();
	
	public EObject transform(EObject component, ModelTransformer transformer) throws ModelManagerException;
	
	public EObject transform(EObject component) throws ModelManagerException;
	
	public org.eclipse.xsd.XSDSchema transformAndCombine(EObject[] roots, java.util.HashMap options) throws ModelManagerException;
	
	public org.eclipse.xsd.XSDSchema transformAndCombine(EObject[] roots) throws ModelManagerException;
	
	public boolean addToTransform(EObject model, EObject component) throws ModelManagerException;
	
	public boolean removeFromTransform(EObject model, EObject root) throws ModelManagerException ;
	
	/**
	 * Returns a list because one original may have derived components in several models; the
	 * overload below narrows the lookup to one model.
	 */
	public EList getDerivedComponentFor(EObject original);
	
	public EObject getDerivedComponentFor(EObject original, EObject model);
	
	public EObject getOriginalComponentFor(EObject derived);
	
    public EList getDerivedModelsFor(EObject orig); 
    
    public EObject getOriginalModelFor(EObject deriv);
}
