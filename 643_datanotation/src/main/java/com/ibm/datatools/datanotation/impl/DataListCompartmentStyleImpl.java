package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.DataListCompartmentStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DataListCompartmentStyle</b></em>'.
 * @generated
 */
public class DataListCompartmentStyleImpl extends EObjectImpl implements DataListCompartmentStyle {
	/**
	 * @generated
	 */
	public DataListCompartmentStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.DATA_LIST_COMPARTMENT_STYLE;
	}

} //DataListCompartmentStyleImpl
