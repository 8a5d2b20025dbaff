package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWHadoopRowFormat;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWHadoopRowFormat</b></em>'.
 * @generated
 */
public abstract class LUWHadoopRowFormatImpl extends EObjectImpl implements LUWHadoopRowFormat {
	/**
	 * @generated
	 */
	public LUWHadoopRowFormatImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_HADOOP_ROW_FORMAT;
	}

} //LUWHadoopRowFormatImpl
