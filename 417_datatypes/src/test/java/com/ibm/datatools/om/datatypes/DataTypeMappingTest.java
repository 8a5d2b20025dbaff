/*
 * These tests load the Oracle 10 to DB2 UDB V9.5 mapping with init, then check how
 * getTargetDataTypeProp picks a target from a source type's length or precision and scale.
 */
package com.ibm.datatools.om.datatypes;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

class DataTypeMappingTest {

	@Test
	void oracleToDb2TargetsBySize() {
		DataTypeMapping mapping = DataTypeMapping.getInstance();
		mapping.init("Oracle", "10", "DB2 UDB", "V9.5");
		String[] src = mapping.getSrcTypeList();
		// Keys are a type name with a length range, or a precision and scale range.
		assertEquals("DECIMAL", mapping.getDataTypLst().get("NUMBER[1..31,0..31]"));
		assertTrue(mapping.getAllowedDataTypLst().get("CHAR[255..2000]").contains("CLOB"));
		assertEquals("31", mapping.getLengthMinMax().get("DECIMAL").get(1));

		HashMap<String, String> lengths = new HashMap<String, String>();
		lengths.put("VARCHAR2[1..4000]", "500");
		// A target length of 500 is set for the VARCHAR2 range, so a VARCHAR2 of length 100 maps
		// to length 500.
		mapping.updateDataTypeMapping(new HashMap<String, String>(mapping.getDataTypLst()), src, lengths, null);
		assertEquals("DECIMAL", mapping.getTargetDataTypeProp("NUMBER", null, 10, 2).getTargetDataType());
		// A precision of 38 lies outside 1..31, so NUMBER gets DECFLOAT instead of DECIMAL.
		assertEquals("DECFLOAT", mapping.getTargetDataTypeProp("NUMBER", null, 38, 0).getTargetDataType());
		assertEquals("CHAR", mapping.getTargetDataTypeProp("CHAR", 10, null, null).getTargetDataType());
		assertEquals("VARCHAR", mapping.getTargetDataTypeProp("CHAR", 300, null, null).getTargetDataType());
		assertEquals(500, mapping.getTargetDataTypeProp("VARCHAR2", 100, null, null).getTargetLen());
		assertEquals("TIMESTAMP", mapping.getTargetDataTypeProp("DATE", null, null, null).getTargetDataType());
	}

	@Test
	void typeOutsideEveryRangeGetsNoTarget() {
		DataTypeMapping mapping = DataTypeMapping.getInstance();
		mapping.init("Oracle", "10", "DB2 UDB", "V9.5");
		mapping.updateDataTypeMapping(new HashMap<String, String>(mapping.getDataTypLst()), mapping.getSrcTypeList(), null, null);
		// A length of 3000 lies outside every CHAR range, so there is no target type.
		assertNull(mapping.getTargetDataTypeProp("CHAR", 3000, null, null).getTargetDataType());
	}
}
