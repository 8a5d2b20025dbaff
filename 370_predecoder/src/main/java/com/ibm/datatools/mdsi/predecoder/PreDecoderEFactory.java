package com.ibm.datatools.mdsi.predecoder;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Factory that creates plain dynamic instances of any given class.
 */
public class PreDecoderEFactory extends EFactoryImpl {
	
	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.impl.EFactoryImpl#create(org.eclipse.emf.ecore.EClass)
	 */
	public EObject create(EClass eClass) {
		// basicCreate builds a generic dynamic object, so no generated implementation class is
		// needed for the given EClass.
		return basicCreate(eClass);
	}
		
}
