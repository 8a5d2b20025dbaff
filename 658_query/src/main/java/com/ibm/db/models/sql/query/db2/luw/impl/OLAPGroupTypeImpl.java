package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupType;
import org.eclipse.datatools.modelbase.sql.query.impl.SQLQueryObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>OLAPGroupType</b></em>'.
 * @generated
 */
public abstract class OLAPGroupTypeImpl extends SQLQueryObjectImpl implements OLAPGroupType {
	/**
	 * @generated
	 */
	public OLAPGroupTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2LUWQueryPackage.Literals.OLAP_GROUP_TYPE;
	}

} //OLAPGroupTypeImpl
