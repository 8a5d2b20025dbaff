package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.tuningreport.TuningReportPlugin;
import com.ibm.datatools.dsoe.tuningreport.reportgenerator.ReportGenerator;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogTable;
import com.ibm.datatools.dsoe.tuningreport.table.TableName;
import com.ibm.datatools.dsoe.tuningreport.table.TwoPartName;
import com.ibm.datatools.dsoe.tuningreport.table.impl.CatalogIndexImpl;
import com.ibm.datatools.dsoe.tuningreport.table.impl.CatalogTableImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The catalog section of the tuning report: a referenced table with its foreign keys, here none,
 * whose index has no key columns.
 */
public class DatabaseCatalogInfoTest {

	@BeforeAll
	public static void plugin() {
		// the report's texts are read once its plug-in is there
		new TuningReportPlugin();
	}

	@Test
	public void aTableWhoseIndexHasNoKeyColumnsShowsItsForeignKeys() {
		CatalogTableImpl table = new CatalogTableImpl();
		table.setName(new TableName("TS1", "U1", "T1", null));
		CatalogIndexImpl index = new CatalogIndexImpl();
		index.setName(new TwoPartName("U1", "IX1"));
		table.getIndexList().add(index);
		final List<CatalogTable> tables = new ArrayList<CatalogTable>();
		tables.add(table);
		ReportGenerator data = new ReportGenerator((ExplainInfo) null) {
			public List<CatalogTable> getCatalogReport() {
				return tables;
			}
		};
		String html = new DatabaseCatalogInfo(data).buildhtml();
		// no foreign keys are shown as a bold "-"
		assertTrue(html.contains("<b>-</b>"), html);
	}
}
