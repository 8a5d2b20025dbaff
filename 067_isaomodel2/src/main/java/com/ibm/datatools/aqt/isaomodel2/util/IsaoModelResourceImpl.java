package com.ibm.datatools.aqt.isaomodel2.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.aqt.isaomodel2.util.IsaoModelResourceFactoryImpl
 * @generated
 */
public class IsaoModelResourceImpl extends XMLResourceImpl {
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IsaoModelResourceImpl(URI uri) {
		super(uri);
	}

}
