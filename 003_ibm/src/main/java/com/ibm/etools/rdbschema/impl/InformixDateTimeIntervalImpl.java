package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.InformixDateTimeInterval;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>InformixDateTimeInterval</b></em>'.
 * @generated
 */
public class InformixDateTimeIntervalImpl extends SQLIntervalImpl implements InformixDateTimeInterval {
	/**
	 * @generated
	 */
	public InformixDateTimeIntervalImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.INFORMIX_DATE_TIME_INTERVAL;
	}

} //InformixDateTimeIntervalImpl
