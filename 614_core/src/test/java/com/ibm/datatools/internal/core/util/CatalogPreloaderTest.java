/*
 * Checks that CatalogPreloader.preLoad raises no EMF notification on a table, even when the table
 * clears its trigger list the first time that list is read. DefinitionRegistryStandIn.install
 * provides the extension registry. A contribution then declares the logicalContainment point that
 * the preloader's containment service reads.
 */
package com.ibm.datatools.internal.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.tables.impl.PersistentTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.junit.jupiter.api.Test;

class CatalogPreloaderTest {

	/** A catalog table that empties its triggers before loading them (as the Derby catalog's does) tells its listeners nothing while preloaded. */
	@Test
	void preloadingTellsTheListenersNothing() throws Exception {
		DefinitionRegistryStandIn.install();
		// the containment point the preloader's containment service reads
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point" //$NON-NLS-1$
				+ " id=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\" name=\"containment\"/></plugin>").getBytes("UTF-8")), //$NON-NLS-1$ //$NON-NLS-2$
				ContributorFactorySimple.createContributor("preloader.test"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
		// The loaded flag makes the clear happen only on the first getTriggers call; later calls
		// return the list untouched.
		PersistentTableImpl table = new PersistentTableImpl() {
			private boolean loaded;

			@Override
			public EList getTriggers() {
				if (!loaded) {
					loaded = true;
					super.getTriggers().clear();
				}
				return super.getTriggers();
			}
		};
		List<Notification> heard = new ArrayList<Notification>();
		// An EContentAdapter follows the table and its contents, so any change made during
		// preloading would land in heard.
		table.eAdapters().add(new EContentAdapter() {
			@Override
			public void notifyChanged(Notification n) {
				heard.add(n);
			}
		});
		new CatalogPreloader().preLoad(table);
		// Nothing may have been recorded: not the trigger clear, nor any other change.
		assertEquals(List.of(), heard);
	}
}
