/*
 * Checks that XMLColumnLabelSelector picks an LUW column only when its contained type is an XML
 * data type, and that XMLIndexLabelSelector picks an LUW index by its DB2IndexType.
 */
package com.ibm.datatools.core.db2.luw.ui.properties.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWIndex;

import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.junit.jupiter.api.Test;

/**
 * The explorer labels of XML columns and XML indexes: which LUW columns and indexes take them.
 */
class XMLLabelSelectorsTest {

	@Test
	void onlyColumnsOfTheXmlTypeAreXmlColumns() {
		LUWColumn doc = LUWFactory.eINSTANCE.createLUWColumn();
		XMLDataType xml = SQLDataTypesFactory.eINSTANCE.createXMLDataType();
		xml.setName("XML");
		xml.setPrimitiveType(PrimitiveType.XML_TYPE_LITERAL);
		doc.setContainedType(xml);
		LUWColumn id = LUWFactory.eINSTANCE.createLUWColumn();
		id.setContainedType(SQLDataTypesFactory.eINSTANCE.createIntegerDataType());
		XMLColumnLabelSelector selector = new XMLColumnLabelSelector();
		assertTrue(selector.select(doc));
		assertFalse(selector.select(id));
		// A column with no contained type is not selected, and the selector does not throw.
		assertFalse(selector.select(LUWFactory.eINSTANCE.createLUWColumn()));
	}

	@Test
	void onlyXmlIndexTypesAreXmlIndexes() {
		XMLIndexLabelSelector selector = new XMLIndexLabelSelector();
		LUWIndex index = LUWFactory.eINSTANCE.createLUWIndex();
		// Goes through every DB2IndexType literal on one reused index. Exactly the types with
		// values 3, 4, 5 and 6 must be selected, and the type's name is the failure message.
		for (Object each : DB2IndexType.VALUES) {
			DB2IndexType type = (DB2IndexType) each;
			index.setIndexType(type);
			int value = type.getValue();
			boolean xml = value == 3 || value == 4 || value == 5 || value == 6;
			assertTrue(selector.select(index) == xml, type.getName());
		}
	}
}
