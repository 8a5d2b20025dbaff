/*
 * Two tests register anonymous IEditPartAdapter listeners for one table and one diagram through
 * EditPartAdapter's static registerAdapter. Each test then sends the table a change to its name by
 * eNotify, and every listener records a word in the shared heard list. The first test has a
 * listener that calls cleanUpEditPartAdapter from inside its own notifyChanged, and expects
 * delivery to still reach the last listener. The second test removes a listener before the change,
 * and expects exactly one entry from the listener that stays.
 */
package com.ibm.datatools.diagram.internal.er.editparts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.providers.editing.DataToolsEditHelperTest;

/** The diagram's adapter hands a change of a table to each of its listeners. */
public class EditPartAdapterTest {

	@Test
	public void aListenerThatLeavesDuringAChangeLetsTheOthersHearIt() throws Exception {
		// The platform setup runs before any model or notation object is created, as in the second
		// test.
		DataToolsEditHelperTest.platform();
		final PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		final Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		final List<String> heard = new ArrayList<String>();
		// the first, as an edit part leaving the diagram, takes itself off the table's listeners
		EditPartAdapter.registerAdapter(new IEditPartAdapter() {
			public void notifyChanged(Notification notification) {
				heard.add("leaving"); //$NON-NLS-1$
				// The removal happens while the table is still delivering this same notification
				// to its listeners.
				EditPartAdapter.cleanUpEditPartAdapter(this, table, diagram);
			}
		}, table, diagram);
		// Each anonymous listener captures its own final loop variable, so the two record "second"
		// and "third".
		for (final String name : new String[] { "second", "third" }) { //$NON-NLS-1$ //$NON-NLS-2$
			EditPartAdapter.registerAdapter(new IEditPartAdapter() {
				public void notifyChanged(Notification notification) {
					heard.add(name);
				}
			}, table, diagram);
		}
		// A SET of the ENamedElement name from null to "BIN"; ENotificationImpl takes an
		// InternalEObject, hence the cast, and eNotify hands it to the table's adapters.
		table.eNotify(new ENotificationImpl((InternalEObject) table, Notification.SET, EcorePackage.Literals.ENAMED_ELEMENT__NAME, null, "BIN")); //$NON-NLS-1$
		// Only the last-registered listener is checked, since it is the one a removal during
		// delivery could skip; the list is the failure message.
		assertTrue(heard.contains("third"), heard.toString()); //$NON-NLS-1$
	}

	@Test
	public void aListenerThatCleansUpForATableLeavesTheOtherListening() throws Exception {
		DataToolsEditHelperTest.platform();
		final PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		final Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		final List<String> heard = new ArrayList<String>();
		IEditPartAdapter leaving = new IEditPartAdapter() {
			public void notifyChanged(Notification notification) {
				heard.add("leaving"); //$NON-NLS-1$
			}
		};
		EditPartAdapter.registerAdapter(leaving, table, diagram);
		EditPartAdapter.registerAdapter(new IEditPartAdapter() {
			public void notifyChanged(Notification notification) {
				heard.add("staying"); //$NON-NLS-1$
			}
		}, table, diagram);
		// Removal happens here, before any notification, unlike the first test.
		EditPartAdapter.cleanUpEditPartAdapter(leaving, table, diagram);
		// Clearing makes the assertion count only what the later notification delivers.
		heard.clear();
		table.eNotify(new ENotificationImpl((InternalEObject) table, Notification.SET, EcorePackage.Literals.ENAMED_ELEMENT__NAME, null, "BIN")); //$NON-NLS-1$
		// An exact list: "leaving" must be absent and "staying" must be heard exactly once, not
		// duplicated.
		assertEquals(Collections.singletonList("staying"), heard); //$NON-NLS-1$
	}
}
