package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.ZSeriesArrayIndexElementType;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.ElementTypeImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ZSeriesArrayIndexElementType</b></em>'.
 * @generated
 */
public class ZSeriesArrayIndexElementTypeImpl extends ElementTypeImpl implements ZSeriesArrayIndexElementType {
	/**
	 * @generated
	 */
	public ZSeriesArrayIndexElementTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE;
	}

} //ZSeriesArrayIndexElementTypeImpl
