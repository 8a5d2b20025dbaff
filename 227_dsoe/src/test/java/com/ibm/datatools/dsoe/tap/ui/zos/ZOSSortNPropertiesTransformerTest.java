/*
 * Puts one sort flag in the context and checks that the transformer lists the sort reasons as rows
 * of NAME and VALUE, four in all and in a fixed order, whether or not the context holds a flag for
 * them.
 */
package com.ibm.datatools.dsoe.tap.ui.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The sort properties of a z/OS plan step, shown as named rows in the access plan table. */
class ZOSSortNPropertiesTransformerTest {

	@Test
	void eachSortReasonIsARowWithItsTextAndValue() {
		Map<String, IData> context = new HashMap<String, IData>();
		// The value has spaces around it and the row's VALUE is expected as the trimmed Y; sort
		// unique, absent from the context, gets an empty string.
		context.put("db2zos.sort.SORTN_ORDERBY", new Property("SORTN_ORDERBY", " Y "));
		DataSet table = (DataSet) new ZOSSortNPropertiesTransformer().transform(context, null, "DB2ZOS", null);

		List<Map<String, IData>> rows = table.getItems();
		assertEquals(4, rows.size());
		assertEquals("Sort unique", ((Property) rows.get(0).get("NAME")).getValue());
		assertEquals("", ((Property) rows.get(0).get("VALUE")).getValue());
		assertEquals("Sort order by", ((Property) rows.get(1).get("NAME")).getValue());
		assertEquals("Y", ((Property) rows.get(1).get("VALUE")).getValue());
	}
}
