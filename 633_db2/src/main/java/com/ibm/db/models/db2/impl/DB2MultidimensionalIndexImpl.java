package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2MultidimensionalIndex;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>DB2MultidimensionalIndex</b></em>'.
 * @generated
 */
public class DB2MultidimensionalIndexImpl extends DB2IndexImpl implements DB2MultidimensionalIndex {
	/**
	 * @generated
	 */
	public DB2MultidimensionalIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_MULTIDIMENSIONAL_INDEX;
	}

} //DB2MultidimensionalIndexImpl
