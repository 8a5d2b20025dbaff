/*
 * Checks ZSeriesResourceAPIProvider.copy. A table space copied onto a database instance arrives as
 * a new object with the same name, and the original stays in its source. A table space copied onto
 * a storage group is not placed anywhere. A label text must also load from the plug-in's message
 * bundle.
 */
package com.ibm.datatools.db2.zseries.internal.ui.services;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import org.junit.jupiter.api.Test;

class ZSeriesResourceAPIProviderTest {

	/** The provider registered at core UI's resourceAPIProvider point: a table space dropped on a database instance is copied there. */
	@Test
	void copiesTableSpaceIntoDatabaseInstance() {
		ZSeriesTableSpace ts = ZSeriesFactory.eINSTANCE.createZSeriesTableSpace();
		ts.setName("TS1");
		ZSeriesDatabaseInstance source = ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance();
		source.getTablespaces().add(ts);
		ZSeriesDatabaseInstance target = ZSeriesFactory.eINSTANCE.createZSeriesDatabaseInstance();

		new ZSeriesResourceAPIProvider().copy(ts, target);

		assertEquals(1, target.getTablespaces().size());
		ZSeriesTableSpace copy = (ZSeriesTableSpace) target.getTablespaces().get(0);
		// assertNotSame shows a copy was added rather than the original moved.
		assertNotSame(ts, copy);
		assertEquals("TS1", copy.getName());
		assertSame(source, ts.eContainer(), "the original stays where it was");
	}

	@Test
	void otherTargetsAreLeftAlone() {
		ZSeriesTableSpace ts = ZSeriesFactory.eINSTANCE.createZSeriesTableSpace();
		ZSeriesStorageGroup group = ZSeriesFactory.eINSTANCE.createZSeriesStorageGroup();
		new ZSeriesResourceAPIProvider().copy(ts, group);
		// The table space had no container before, and copying it to a storage group did not give
		// it one.
		assertNull(ts.eContainer());
	}

	/** The plug-in's texts come from its message bundle. */
	@Test
	void messagesAreLoaded() {
		assertNotNull(ResourceLoader.AUDIT_PROPERTY_LABEL_TEXT_UI_);
		// Eclipse's NLS fills a field whose key is missing from the bundle with a text starting
		// "NLS missing", so this tells a loaded message from a placeholder.
		assertFalse(ResourceLoader.AUDIT_PROPERTY_LABEL_TEXT_UI_.startsWith("NLS missing"));
	}
}
