package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeCurrentRow;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>OLAPGroupTypeCurrentRow</b></em>'.
 * @generated
 */
public class OLAPGroupTypeCurrentRowImpl extends OLAPGroupTypeRowsSpecificationImpl implements OLAPGroupTypeCurrentRow {
	/**
	 * @generated
	 */
	public OLAPGroupTypeCurrentRowImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_GROUP_TYPE_CURRENT_ROW;
	}

} //OLAPGroupTypeCurrentRowImpl
