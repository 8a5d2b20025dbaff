package com.ibm.db.models.db2.iSeries.impl;

import com.ibm.db.models.db2.iSeries.ISeriesGlobalVariable;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.luw.impl.LUWGlobalVariableImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ISeriesGlobalVariable</b></em>'.
 * @generated
 */
public class ISeriesGlobalVariableImpl extends LUWGlobalVariableImpl implements ISeriesGlobalVariable {
	/**
	 * @generated
	 */
	public ISeriesGlobalVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ISeriesPackage.Literals.I_SERIES_GLOBAL_VARIABLE;
	}

} //ISeriesGlobalVariableImpl
