package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.CmDataSource;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * An implementation of the model object '<em><b>CmDataSource</b></em>'.
 * @generated
 */
public class CmDataSourceImpl extends EObjectImpl implements CmDataSource {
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

	/**
	 * @generated NOT
	 */
	public FeatureMap getMixed() {
		// the data source's connection text as its mixed content
		if (mixed == null) mixed = new BasicFeatureMap(this, -1);
		return mixed;
	}

	/**
	 * @generated NOT
	 */
	protected FeatureMap mixed;

} //CmDataSourceImpl
