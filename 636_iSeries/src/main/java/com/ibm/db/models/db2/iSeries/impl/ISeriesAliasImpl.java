package com.ibm.db.models.db2.iSeries.impl;

import com.ibm.db.models.db2.iSeries.ISeriesAlias;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.impl.DB2AliasImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ISeriesAlias</b></em>'.
 * @generated
 */
public class ISeriesAliasImpl extends DB2AliasImpl implements ISeriesAlias {
	/**
	 * @generated
	 */
	public ISeriesAliasImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ISeriesPackage.Literals.I_SERIES_ALIAS;
	}

} //ISeriesAliasImpl
