package com.ibm.datatools.dsoe.wsa.generate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wsa.WSAIndex;

import org.junit.jupiter.api.Test;

/**
 * An analysis of table U1.T1 in DB1.TS1 with one index U1.X1, written by the saver and read back
 * by the loader.
 */
class WLStatisticsAnalysisInfoSaverTest {

	/** an index whose extension type is not one the analysis knows (a spatial index) keeps its statistics */
	@Test
	void anIndexWithoutExtensionTypeLoadsBackWithItsStatistics() throws Exception {
		WLStatisticsAnalysisInfoImpl info = new WLStatisticsAnalysisInfoImpl();
		info.setStatus(EventStatusType.FINISHED);
		WSADatabaseImpl database = new WSADatabaseImpl();
		database.setName("DB1");
		WSATablespaceImpl tablespace = new WSATablespaceImpl();
		tablespace.setName("TS1");
		tablespace.setDatabase(database);
		database.addReferencedTablespace(tablespace);
		WSATableImpl table = new WSATableImpl();
		table.setCreator("U1");
		table.setName("T1");
		table.setType(TableType.TABLE);
		table.setTablespace(tablespace);
		tablespace.addReferencedTable(table);
		WSAIndexImpl index = new WSAIndexImpl();
		index.setCreator("U1");
		index.setName("X1");
		index.setFullKeyCard(100);
		index.setTable(table);
		table.addIndex(index);
		((WSAExplanationImpl) info.getExplanation()).addDatabase(database);

		WLStatisticsAnalysisInfoImpl loaded = new WLStatisticsAnalysisInfoImpl();
		loaded.fromStream(info.toStream());

		WSAIndex loadedIndex = loaded.getExplanation().getTables().iterator().next().getIndexes().iterator().next();
		assertEquals("U1.X1", loadedIndex.getCreator() + "." + loadedIndex.getName());
		assertEquals(100, loadedIndex.getFullKeyCard());
	}
}
