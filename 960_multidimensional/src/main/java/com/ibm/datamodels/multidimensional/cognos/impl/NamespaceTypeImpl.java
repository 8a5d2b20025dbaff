package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.NamespaceType;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>NamespaceType</b></em>'.
 * @generated
 */
public class NamespaceTypeImpl extends SectionTypeImpl implements NamespaceType {
	/**
	 * @generated
	 */
	public NamespaceTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.NAMESPACE_TYPE;
	}

} //NamespaceTypeImpl
