// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.impl.XMLValueFunctionImpl of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query.impl;

import org.eclipse.datatools.modelbase.sql.query.impl.ValueExpressionAtomicImpl;
import org.eclipse.datatools.modelbase.sql.xml.query.SQLXMLQueryModelPackage;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunction;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>XMLValueFunction</b></em>'.
 * @generated
 */
public abstract class XMLValueFunctionImpl extends ValueExpressionAtomicImpl implements XMLValueFunction {
	/**
	 * @generated
	 */
	public XMLValueFunctionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLXMLQueryModelPackage.Literals.XML_VALUE_FUNCTION;
	}

} //XMLValueFunctionImpl
