package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLCollectionRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class MSLCollectionRefinementImpl extends MSLRefinementImpl implements MSLCollectionRefinement {
	public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved."; //$NON-NLS-1$

	protected MSLCollectionRefinementImpl() {
		super();
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 * @generated
	 */
	protected EClass eStaticClass() {
		return MSLPackage.Literals.MSL_COLLECTION_REFINEMENT;
	}

} //MSLCollectionRefinementImpl
