package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Function;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Function</b></em>'.
 * @generated
 */
public class FunctionImpl extends ReportObjectImpl implements Function {
	/**
	 * @generated
	 */
	public FunctionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.FUNCTION;
	}

} //FunctionImpl
