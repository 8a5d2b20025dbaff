package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.CmDataSource;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>CmDataSource</b></em>'.
 * @generated
 */
public class CmDataSourceImpl extends MacroImpl implements CmDataSource {
	/**
	 * @generated
	 */
	public CmDataSourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.CM_DATA_SOURCE;
	}

} //CmDataSourceImpl
