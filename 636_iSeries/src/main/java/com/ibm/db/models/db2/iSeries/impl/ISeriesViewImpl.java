package com.ibm.db.models.db2.iSeries.impl;

import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.iSeries.ISeriesView;
import com.ibm.db.models.db2.impl.DB2ViewImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ISeriesView</b></em>'.
 * @generated
 */
public class ISeriesViewImpl extends DB2ViewImpl implements ISeriesView {
	/**
	 * @generated
	 */
	public ISeriesViewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ISeriesPackage.Literals.I_SERIES_VIEW;
	}

} //ISeriesViewImpl
