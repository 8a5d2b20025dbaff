// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.impl.XMLTableColumnDefinitionOrdinalityImpl of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query.impl;

import org.eclipse.datatools.modelbase.sql.xml.query.SQLXMLQueryModelPackage;
import org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionOrdinality;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>XMLTableColumnDefinitionOrdinality</b></em>'.
 * @generated
 */
public class XMLTableColumnDefinitionOrdinalityImpl extends XMLTableColumnDefinitionItemImpl implements XMLTableColumnDefinitionOrdinality {
	/**
	 * @generated
	 */
	public XMLTableColumnDefinitionOrdinalityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLXMLQueryModelPackage.Literals.XML_TABLE_COLUMN_DEFINITION_ORDINALITY;
	}

} //XMLTableColumnDefinitionOrdinalityImpl
