package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.NamespaceType1;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>NamespaceType1</b></em>'.
 * @generated
 */
public class NamespaceType1Impl extends NamespaceTypeImpl implements NamespaceType1 {
	/**
	 * @generated
	 */
	public NamespaceType1Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.NAMESPACE_TYPE1;
	}

} //NamespaceType1Impl
