/*
 * Checks that the return-temporal-data provider fills its submenu with the business time and
 * system time queries that a DB2 table's periods call for. It also checks that plugin.xml holds a
 * SELECT template for each of the six query kinds. table builds the LUW table, and menuFor runs
 * the provider over a menu tree shaped like the Data menu and reads back the submenu's labels. The
 * first test compares those labels, while the second parses plugin.xml from the class path on its
 * own.
 */
package com.ibm.datatools.core.db2.ui.extensions.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.db2.ui.extensions.util.ResourceLoader;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.ActionContext;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Return Temporal Data: the queries offered for a DB2 table's periods and the templates they start from. */
class ReturnPeriodTemporalDataProviderTest {

	/**
	 * System time is modelled by giving the table a history table and business time by one period
	 * of type BUSINESS_TIME, so table(true, true) has both and table(false, false) has neither.
	 */
	private static DB2Table table(boolean systemTime, boolean businessTime) {
		DB2Table table = LUWFactory.eINSTANCE.createLUWTable();
		if (systemTime) {
			table.setHistoryTable(LUWFactory.eINSTANCE.createLUWTable());
		}
		if (businessTime) {
			DB2Period period = DB2ModelFactory.eINSTANCE.createDB2Period();
			period.setType(DB2PeriodType.BUSINESS_TIME_LITERAL);
			table.getPeriods().add(period);
		}
		return table;
	}

	/** The labels of the temporal submenu after the provider filled it for the table ("|" marks slot1). */
	private static List<String> menuFor(DB2Table table) {
		MenuManager menu = new MenuManager("root");
		MenuManager data = new MenuManager("Data", "org.eclipse.datatools.connectivity.sqm.server.ui.data");
		// The submenu carries the menu id the provider's class declares and gets a slot1 separator
		// before the provider runs; the expected lists below show business queries added before
		// that separator and system queries after it.
		MenuManager temporal = new MenuManager(ResourceLoader.RETURN_TEMPORAL_DATA, ReturnTemporalDataProvider.RETURN_TEMPORAL_DATA_MENU_ID);
		temporal.add(new Separator("slot1"));
		data.add(temporal);
		menu.add(data);
		ReturnPeriodTemporalDataProvider provider = new ReturnPeriodTemporalDataProvider();
		// The table reaches the provider only through the action context's selection, so the
		// context must be set before fillContextMenu is called.
		provider.setContext(new ActionContext(new StructuredSelection(table)));
		provider.fillContextMenu(menu);
		List<String> labels = new ArrayList<String>();
		for (IContributionItem item : temporal.getItems()) {
			// Every item that is not a separator is cast to an action contribution item, so the
			// provider may add nothing but actions and separators here; the label is the action's
			// text.
			labels.add(item instanceof Separator ? "|" : ((org.eclipse.jface.action.ActionContributionItem) item).getAction().getText());
		}
		return labels;
	}

	/** A bitemporal table gets business then system time queries, an application or system period table its own three, a plain table none. */
	@Test
	void queriesFollowTheTablePeriods() {
		// For a bitemporal table the three business time queries come before the slot1 separator
		// and the three system time queries after it, each group in as-of, from-to, between-and
		// order.
		assertEquals(List.of(ResourceLoader.BUS_TIME_AS_OF, ResourceLoader.BUS_TIME_FROM_TO, ResourceLoader.BUS_TIME_BETWEEN_AND, "|",
				ResourceLoader.SYS_TIME_AS_OF, ResourceLoader.SYS_TIME_FROM_TO, ResourceLoader.SYS_TIME_BETWEEN_AND), menuFor(table(true, true)));
		// The one-period cases only count labels by their first word, so they rely on the label
		// texts beginning with Business or System and do not fix the order.
		assertEquals(3, menuFor(table(false, true)).stream().filter(l -> l.startsWith("Business")).count());
		assertEquals(3, menuFor(table(true, false)).stream().filter(l -> l.startsWith("System")).count());
		assertEquals(List.of("|"), menuFor(table(false, false)));
	}

	/** Each query type finds a SELECT template of the SQL context by its description, with the table's place. */
	@Test
	void everyQueryHasItsTemplate() throws Exception {
		NodeList templates;
		// plugin.xml is read from the root of the test class path, and getElementsByTagName
		// collects template elements at any depth of the document.
		try (InputStream in = getClass().getResourceAsStream("/plugin.xml")) {
			templates = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("template");
		}
		for (String description : new String[] { "system_time as", "system_time from", "system_time between", "business_time as",
				"business_time from", "business_time between" }) {
			boolean found = false;
			for (int i = 0; i < templates.getLength(); i++) {
				Element t = (Element) templates.item(i);
				// The "|=" keeps a match once found while the scan goes on over every template. A
				// template counts only if its context is sql, its name is SELECT in any case, its
				// description contains the phrase and its first pattern mentions ${table_name}.
				// The && chain stops at the first failed condition, so the pattern is looked up
				// only for templates that pass the first three.
				found |= "sql".equals(t.getAttribute("contextTypeId")) && "SELECT".equalsIgnoreCase(t.getAttribute("name"))
						&& t.getAttribute("description").contains(description) && t.getElementsByTagName("pattern").item(0).getTextContent().contains("${table_name}");
			}
			// The description is the failure message, so a failure names the query kind that has
			// no template.
			assertTrue(found, description);
		}
	}
}
