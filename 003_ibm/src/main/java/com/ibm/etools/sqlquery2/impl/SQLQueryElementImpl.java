package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryElement;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SQLQueryElement</b></em>'.
 * @generated
 */
public abstract class SQLQueryElementImpl extends EObjectImpl implements SQLQueryElement {
	/**
	 * @generated
	 */
	public SQLQueryElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_QUERY_ELEMENT;
	}

} //SQLQueryElementImpl
