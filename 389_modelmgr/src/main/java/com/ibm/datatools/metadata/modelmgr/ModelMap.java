/*
 * Declares the EMF record of one transformation: two EMaps pairing original and derived objects in
 * each direction, a back-reference to its ModelManager, the original and derived model lists, and
 * the transformer used.
 */
package com.ibm.datatools.metadata.modelmgr;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface ModelMap extends EObject {

	public static final String copyright = "Copyright (c)2004 by IBM Corp.  All rights reserved"; //$NON-NLS-1$
	
	public EMap getOriginal2DerivedMap();
	
	public EMap getDerived2OriginalMap();
	
	public ModelManager getModelManager();
	
	public void setModelManager(ModelManager value);
	
	public EList getDerivedModel();
	
	public EList getOriginalModel(); 
	
	public ModelTransformer getTransformer();
	
	public void setTransformer(ModelTransformer value);
}
