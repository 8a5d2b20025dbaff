package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.ZSeriesForeignKey;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import org.eclipse.datatools.modelbase.sql.constraints.impl.ForeignKeyImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ZSeriesForeignKey</b></em>'.
 * @generated
 */
public class ZSeriesForeignKeyImpl extends ForeignKeyImpl implements ZSeriesForeignKey {
	/**
	 * @generated
	 */
	public ZSeriesForeignKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_FOREIGN_KEY;
	}

} //ZSeriesForeignKeyImpl
