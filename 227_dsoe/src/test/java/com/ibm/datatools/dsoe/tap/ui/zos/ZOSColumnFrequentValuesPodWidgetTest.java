/*
 * Builds the statistics pod widgets on a real SWT shell, feeds them nested data sets of rows and
 * reads the resulting tree. A column's frequent values come from the data set under the column
 * row's coldist entry, whose first row maps freqSameTime to a data set of frequency rows. A column
 * group puts its first distribution row's values on the group row itself and the other rows under
 * it as children. Each test makes its widget with create, then calls initialize with the data, and
 * disposes the toolkit and shell in finally.
 */
package com.ibm.datatools.dsoe.tap.ui.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.tap.core.model.DataSet;
import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.jupiter.api.Test;

/** The statistics pods of a z/OS access plan table show the columns' frequent values and the column groups' distributions. */
class ZOSColumnFrequentValuesPodWidgetTest {

	/**
	 * Wraps the column definitions in a CONFIGURATION property as a CDATA section, so the inner
	 * Columns markup reaches the widget as one text value and not as child elements of the Widget
	 * document.
	 */
	private static BaseWidgetInfo info(String columns) throws Exception {
		String xml = "<Widget><Properties><Property name=\"CONFIGURATION\"><![CDATA[<Columns>" + columns
				+ "</Columns>]]></Property></Properties></Widget>";
		BaseWidgetInfo info = new BaseWidgetInfo();
		info.load(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
		return info;
	}

	/**
	 * Reads the arguments in pairs, name then value, each becoming a Property under its name;
	 * every call here passes an even count.
	 */
	private static Map<String, IData> row(String... nameValues) {
		Map<String, IData> row = new HashMap<String, IData>();
		for (int i = 0; i < nameValues.length; i += 2)
			row.put(nameValues[i], new Property(nameValues[i], nameValues[i + 1]));
		return row;
	}

	/**
	 * Adds the rows in argument order, and the tests index tree items by that order: 'CA', added
	 * second, is read as child 1.
	 */
	private static DataSet set(Map<String, IData>... rows) {
		DataSet set = new DataSet();
		for (Map<String, IData> r : rows)
			set.addItem(r);
		return set;
	}

	@Test
	@SuppressWarnings("unchecked")
	void columnsWithDistributionRowsListTheirFrequentValues() throws Exception {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		FormToolkit toolkit = new FormToolkit(display);
		try {
			BaseWidgetInfo info = info("<Column key=\"db2zos.freq.VALUE\"/><Column key=\"db2zos.freq.FREQUENCY\"/>");
			ZOSColumnFrequentValuesPodWidget pod = new ZOSColumnFrequentValuesPodWidget();
			// create returns the control the pod draws in; the tests cast it to Tree to read its
			// columns and items.
			Tree tree = (Tree) pod.create(shell, toolkit, 0, info, new KeyAdapter() {});

			Map<String, IData> dist = new HashMap<String, IData>();
			dist.put("db2zos.coldist.freqSameTime", set(row("db2zos.freq.VALUE", "'NY'", "db2zos.freq.FREQUENCY", "0.4"),
					row("db2zos.freq.VALUE", "'CA'", "db2zos.freq.FREQUENCY", "0.1")));
			Map<String, IData> state = row("db2zos.column.NAME", "STATE");
			state.put("db2zos.coldist", set(dist));
			Map<String, IData> id = row("db2zos.column.NAME", "ID");
			// ID gets an empty distribution set, so it is expected to produce no tree item,
			// leaving STATE as the only one.
			id.put("db2zos.coldist", new DataSet());
			// The first map is an empty context and the data set holds the column rows; the last
			// two arguments are the platform name and an empty string.
			pod.initialize(new HashMap<String, IData>(), set(state, id), info, "DB2ZOS", "");

			assertEquals(1, tree.getItemCount());
			TreeItem column = tree.getItem(0);
			assertEquals("STATE", column.getText(0));
			assertEquals(2, column.getItemCount());
			// Child 1 is the second frequency row: text 0 shows its VALUE and text 1 its
			// FREQUENCY, in the order of the Column entries of the configuration.
			assertEquals("'CA'", column.getItem(1).getText(0));
			assertEquals("0.1", column.getItem(1).getText(1));
		} finally {
			toolkit.dispose();
			shell.dispose();
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void aColumnGroupsFirstDistributionRowSharesTheGroupRow() throws Exception {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		FormToolkit toolkit = new FormToolkit(display);
		try {
			// The first two column keys, n and c, appear in no row, yet the asserts expect the
			// group's NAME and COLGROUPCARD in those columns, so the widget fills them by
			// position.
			BaseWidgetInfo info = info("<Column key=\"n\"/><Column key=\"c\"/><Column key=\"db2zos.coldist.FREQUENCYF\"/>");
			ZOSColumnGroupPodWidget pod = new ZOSColumnGroupPodWidget();
			Tree tree = (Tree) pod.create(shell, toolkit, 0, info, new KeyAdapter() {});

			Map<String, IData> group = row("db2zos.colgroup.NAME", "(A,B)", "db2zos.colgroup.COLGROUPCARD", "12");
			group.put("db2zos.coldist", set(row("db2zos.coldist.FREQUENCYF", "0.5"), row("db2zos.coldist.FREQUENCYF", "0.2")));
			pod.initialize(new HashMap<String, IData>(), set(group), info, "DB2ZOS", "");

			TreeItem root = tree.getItem(0);
			assertEquals("(A,B)", root.getText(0));
			assertEquals("12", root.getText(1));
			// The group row also carries 0.5 from the first distribution row, so only the second
			// row, 0.2, becomes a child.
			assertEquals("0.5", root.getText(2));
			assertEquals(1, root.getItemCount());
			assertEquals("0.2", root.getItem(0).getText(2));
		} finally {
			toolkit.dispose();
			shell.dispose();
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void aColumnWhoseFilterCannotBeLoadedLeavesThePodEmpty() throws Exception {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		FormToolkit toolkit = new FormToolkit(display);
		try {
			// The FREQUENCY column names a filter class that cannot be loaded; the test expects
			// the pod to end with no columns and no items rather than to throw.
			BaseWidgetInfo info = info("<Column key=\"db2zos.freq.VALUE\"/><Column key=\"db2zos.freq.FREQUENCY\" filter=\"com.ibm.datatools.dsoe.tap.ui.zos.NoSuchFilter\"/>");
			ZOSColumnFrequentValuesPodWidget pod = new ZOSColumnFrequentValuesPodWidget();
			Tree tree = (Tree) pod.create(shell, toolkit, 0, info, new KeyAdapter() {});

			Map<String, IData> dist = new HashMap<String, IData>();
			dist.put("db2zos.coldist.freqSameTime", set(row("db2zos.freq.VALUE", "'NY'", "db2zos.freq.FREQUENCY", "0.4")));
			Map<String, IData> state = row("db2zos.column.NAME", "STATE");
			state.put("db2zos.coldist", set(dist));
			pod.initialize(new HashMap<String, IData>(), set(state), info, "DB2ZOS", "");

			assertEquals(0, tree.getColumnCount());
			assertEquals(0, tree.getItemCount());
		} finally {
			toolkit.dispose();
			shell.dispose();
		}
	}
}
