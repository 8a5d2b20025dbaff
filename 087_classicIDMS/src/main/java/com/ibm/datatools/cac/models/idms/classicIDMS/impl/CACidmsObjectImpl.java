package com.ibm.datatools.cac.models.idms.classicIDMS.impl;

import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsObject;
import com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;

/**
 * An implementation of the model object '<em><b>CACidmsObject</b></em>'.
 * @generated
 */
public class CACidmsObjectImpl extends ENamedElementImpl implements CACidmsObject {
	/**
	 * @generated
	 */
	public CACidmsObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ClassicIDMSPackage.Literals.CA_CIDMS_OBJECT;
	}

} //CACidmsObjectImpl
