/*
 * Pods are built by hand from three helpers: atomic makes one named value, set nests properties
 * under a name, and pod collects the top level. Each transformer receives a pod together with a
 * platform prefix and a pod type. The test checks the names and HTML fragments in the model it
 * returns, which are what the widgets show. The last test checks that the mini-plan handler
 * refuses a session the cache does not hold.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.AbstractProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AtomicProperty;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PodInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PropertySet;
import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.model.LUWIndexInfo;
import com.ibm.datatools.dsoe.ape.web.model.LUWTableInfo;
import com.ibm.datatools.dsoe.ape.web.model.NodeIdentifier;
import com.ibm.datatools.dsoe.ape.web.model.String_JT;
import com.ibm.datatools.dsoe.ape.web.model.ZOSTableInfo;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/** A node's pods as the adaptors give them, turned into what their widgets show: tables, indexes, predicates. */
class PodTransformersTest {

	/**
	 * Every atomic property is aligned left, which is why the index-key check below expects
	 * align='left' in its cells.
	 */
	private static AtomicProperty atomic(String name, String value) {
		AtomicProperty p = new AtomicProperty();
		p.setName(name);
		p.setValue(value);
		p.setAlignment("left");
		return p;
	}

	/**
	 * Elements keep the order of the arguments. The tests pass an empty name for the unnamed sets
	 * that hold one column, index or key each.
	 */
	private static PropertySet set(String name, AbstractProperty... elements) {
		PropertySet s = new PropertySet();
		s.setName(name);
		for (AbstractProperty e : elements)
			s.getElements().add(e);
		return s;
	}

	private static PodInfo pod(AbstractProperty... properties) {
		PodInfo pod = new PodInfo();
		for (AbstractProperty p : properties)
			pod.getProperties().add(p);
		return pod;
	}

	@Test
	void aLuwTablePodGivesItsNamePropertiesColumnsAndIndexKeys() {
		// Property names carry the db2luw prefix. A column and an index are each an unnamed set
		// inside a named list set, and the index keys nest one level deeper in the same way.
		PodInfo pod = pod(atomic("db2luw.table.SCHEMA", "S"), atomic("db2luw.table.NAME", "T"), atomic("db2luw.table.CARD", "1000"),
				set("db2luw.column", set("", atomic("db2luw.column.NAME", "ID"), atomic("db2luw.column.TYPE", "INTEGER"),
						atomic("db2luw.column.LENGTH", "4"), atomic("db2luw.column.SCALE", "0"), atomic("db2luw.column.NULLABLE", "N"),
						atomic("db2luw.column.DEFAULT", ""), atomic("db2luw.column.CARDINALITY", "1000"),
						atomic("db2luw.column.HIGH2KEY", "999"), atomic("db2luw.column.LOW2KEY", "2"))),
				set("db2luw.index", set("", atomic("db2luw.index.SCHEMA", "S"), atomic("db2luw.index.NAME", "IX1"),
						set("db2luw.indexkeys", set("", atomic("db2luw.indexkey.SEQUENCE", "1"),
								atomic("db2luw.indexkey.COLUMN", "ID"), atomic("db2luw.indexkey.ORDERING", "ASC"))))));

		LUWTableInfo table = (LUWTableInfo) new LUWTableTransformer().transform(null, pod, "db2luw", "table", Locale.ENGLISH);

		// The object name joins the schema and the table name with a dot.
		assertEquals("S.T", table.getObjectName());
		// Table properties such as the cardinality come back as an HTML table; the check looks
		// only for the cell that ends with the value.
		assertTrue(table.getPropsHTML().contains(">1000</td>"), table.getPropsHTML());
		// A column shows its name, two non-breaking spaces, then its type in brackets inside a
		// coloured span.
		assertEquals("ID&nbsp;&nbsp;[<span style='color:#996600'>INTEGER</span>]", table.getColumns().get(0).getName());
		LUWIndexInfo index = table.getIndexes().get(0);
		assertEquals("S.IX1", index.getName());
		assertTrue(index.getIndexKeyesHTML().contains("<td align='left'>ID</td><td align='left'>ASC</td>"), index.getIndexKeyesHTML());

		// no schema nor name: nothing to show
		LUWTableInfo none = (LUWTableInfo) new LUWTableTransformer().transform(null, pod(atomic("db2luw.table.CARD", "1")), "db2luw", "table", Locale.ENGLISH);
		// With neither schema nor name, the object name falls back to "-".
		assertEquals("-", none.getObjectName());
	}

	@Test
	void aLuwColumnWithNoDefaultNorStatisticsIsStillShown() {
		// This column has none of the default, cardinality and key statistics the first test gives
		// it, yet it must still come back with the same name form.
		PodInfo pod = pod(atomic("db2luw.table.SCHEMA", "S"), atomic("db2luw.table.NAME", "T"),
				set("db2luw.column", set("", atomic("db2luw.column.NAME", "ID"), atomic("db2luw.column.TYPE", "INTEGER"),
						atomic("db2luw.column.LENGTH", "4"), atomic("db2luw.column.SCALE", "0"), atomic("db2luw.column.NULLABLE", "Y"))));

		LUWTableInfo table = (LUWTableInfo) new LUWTableTransformer().transform(null, pod, "db2luw", "table", Locale.ENGLISH);

		assertEquals("ID&nbsp;&nbsp;[<span style='color:#996600'>INTEGER</span>]", table.getColumns().get(0).getName());
	}

	@Test
	void aZosTablePodGivesItsColumnsIndexesAndPartitions() {
		PodInfo pod = pod(atomic("db2zos.table.CREATOR", "SYSADM"), atomic("db2zos.table.NAME", "EMP"),
				set("db2zos.table.COLUMNS", set("", atomic("db2zos.column.NAME", "ID"), atomic("db2zos.column.TYPE", "INTEGER"))),
				set("INDEXES", set("", atomic("db2zos.index.CREATOR", "SYSADM"), atomic("db2zos.index.NAME", "IX1"))),
				set("PARTITIONS", set("", atomic("db2zos.tablepart.PARTITION", "1"), atomic("db2zos.tablepart.CARD", "500"))));

		ZOSTableInfo table = (ZOSTableInfo) new ZOSTableTransformer().transform(null, pod, "db2zos", "table", Locale.ENGLISH);

		assertEquals("SYSADM.EMP", table.getObjectName());
		// The z/OS column form is plainer than the LUW one: name, one space, then the type in
		// brackets, with no HTML.
		assertEquals("ID [INTEGER]", table.getColumns().get(0).getName());
		// Index names join the creator and the index name, as the table name does.
		assertEquals("SYSADM.IX1", table.getIndexes().get(0).getName());
		// A partition is named by the word Partition and the number from its tablepart property.
		assertEquals("Partition 1", table.getPartitions().get(0).getName());
	}

	@Test
	void predicatesAreNumberedAcrossTheirGroups() {
		// Two predicate groups, p1 and p2, each holding one predicate text.
		PodInfo pod = pod(set("PREDICATES", set("p1", atomic("db2luw.predicate.TEXT", "A = B")),
				set("p2", atomic("db2luw.predicate.TEXT", "C > 1"))));

		String html = ((String_JT) new LUWPredicatesTransformer().transform(null, pod, "db2luw", "predicate", Locale.ENGLISH)).getValue();

		// Numbering runs across the groups, so the second group's predicate is Predicate 2, not a
		// second Predicate 1. The positions in the HTML must run heading 1, its text, heading 2,
		// its text.
		int first = html.indexOf("Predicate 1"), second = html.indexOf("Predicate 2");
		assertTrue(first >= 0 && first < html.indexOf(">A = B</td>") && html.indexOf(">A = B</td>") < second
				&& second < html.indexOf(">C > 1</td>"), html);
	}

	@Test
	void aMiniPlanNodesPodsAreRefusedForASessionWithNoCachedPlan() {
		NodeIdentifier node = new NodeIdentifier();
		// Nothing was ever stored under this session id, so the handler finds no cached plan and
		// throws.
		node.setSessionId("no such session");
		node.setNodeId("n1");
		assertThrows(ServerRuntimeException.class, () -> new MiniplanDescriptorHandler().execute(node, Locale.ENGLISH));
	}
}
