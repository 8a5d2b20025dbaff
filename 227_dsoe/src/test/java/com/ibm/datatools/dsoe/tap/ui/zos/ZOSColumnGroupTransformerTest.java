/*
 * Builds the context the transformer reads: one column group row holding its cardinality, a data
 * set of its column rows and a distribution data set, all stored under the colgroup key. The
 * transformer turns it into a table of one row per group, with the column names joined by a comma
 * into NAME. A distribution row carrying only a TYPE is expected to yield an empty distribution.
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

/** The column groups of a z/OS plan step, each a row of its cardinality, its column names and its distribution. */
class ZOSColumnGroupTransformerTest {

	private static Map<String, IData> row(String name, String value) {
		Map<String, IData> row = new HashMap<String, IData>();
		row.put(name, new Property(name, value));
		return row;
	}

	@Test
	void aGroupWhoseDistributionHasNoFrequenciesIsARowWithAnEmptyDistribution() {
		DataSet columns = new DataSet();
		columns.addItem(row("db2zos.column.NAME", "A"));
		columns.addItem(row("db2zos.column.NAME", "B"));
		DataSet coldist = new DataSet();
		coldist.addItem(row("db2zos.coldist.TYPE", "C"));
		Map<String, IData> group = row("db2zos.colgroup.COLGROUPCARD", "12");
		group.put("db2zos.colgroup.columns", columns);
		group.put("db2zos.coldist", coldist);
		DataSet groups = new DataSet();
		groups.addItem(group);
		Map<String, IData> context = new HashMap<String, IData>();
		context.put("db2zos.colgroup", groups);

		// The second and fourth arguments are null, so the transformer is expected to work from
		// the context alone.
		DataSet table = (DataSet) new ZOSColumnGroupTransformer().transform(context, null, "DB2ZOS", null);

		List<Map<String, IData>> rows = table.getItems();
		assertEquals(1, rows.size());
		assertEquals("A,B", ((Property) rows.get(0).get("db2zos.colgroup.NAME")).getValue());
		assertEquals("12", ((Property) rows.get(0).get("db2zos.colgroup.COLGROUPCARD")).getValue());
		assertEquals(0, ((DataSet) rows.get(0).get("db2zos.coldist")).getItems().size());
	}
}
