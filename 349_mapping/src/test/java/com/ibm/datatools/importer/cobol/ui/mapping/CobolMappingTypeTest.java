package com.ibm.datatools.importer.cobol.ui.mapping;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.etools.cobol.COBOLAlphaNumericType;
import com.ibm.etools.typedescriptor.ArrayTD;
import com.ibm.etools.typedescriptor.InstanceTDBase;

import org.junit.jupiter.api.Test;

/**
 * The SQL type a COBOL data item maps to.
 */
class CobolMappingTypeTest {

	@Test
	void itemLengthComesFromItsSizeOrItsArrayStride() {
		COBOLAlphaNumericType picX = new COBOLAlphaNumericType();
		picX.setName("CUST-NAME");
		ICobolMappingType type = new AlphaNumericMappingType(picX);
		InstanceTDBase single = new InstanceTDBase();
		single.setSize("30");
		assertEquals("CUST-NAME", type.getName());
		assertEquals("CHAR(30)", type.getSignature(single));

		// a repeating item (OCCURS) maps one element: the stride, not the whole size
		InstanceTDBase repeated = new InstanceTDBase();
		repeated.setSize("120");
		ArrayTD occurs = new ArrayTD();
		occurs.setStride("12");
		repeated.getArrayDescr().add(occurs);
		assertEquals(12, type.getLength(repeated));
		assertEquals(0, type.getLength(null));
		assertNull(new AlphaNumericMappingType(null).getDataType());
	}
}
