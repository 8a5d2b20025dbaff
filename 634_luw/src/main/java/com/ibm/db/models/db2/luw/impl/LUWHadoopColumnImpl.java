package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWHadoopColumn;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>LUWHadoopColumn</b></em>'.
 * @generated
 */
public class LUWHadoopColumnImpl extends LUWColumnImpl implements LUWHadoopColumn {
	/**
	 * @generated
	 */
	public LUWHadoopColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_HADOOP_COLUMN;
	}

} //LUWHadoopColumnImpl
