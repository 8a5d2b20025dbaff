/*
 * Builds WSAColumnImpl objects by hand and reads cells through the details view's label provider.
 * The provider is an inner class, so a view instance is needed to create it. Each test first
 * installs an empty preference store by creating a PrefUIPlugin subclass. One test checks the
 * name, the cardinality, the frequent-value count and the summed row count; the other checks that
 * an eight-digit cardinality is shown in full.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColumnImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAFrequencyImpl;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.jupiter.api.Test;

/**
 * The column details of the LUW statistics advisor review: a column's row shows its name, how many
 * frequent values its statistics hold and how many rows those values count together.
 */
class ReviewWSARecoDetailsViewTest {

	/**
	 * Returns one frequent-value record: its sequence number, its quoted column value, and how
	 * many rows hold that value.
	 */
	private static WSAFrequencyImpl frequency(int seqno, String value, long count) {
		WSAFrequencyImpl f = new WSAFrequencyImpl();
		f.setSeqno(seqno);
		f.setColValue(value);
		f.setValCount(count);
		return f;
	}

	@Test
	void aColumnRowShowsItsFrequentValuesAndTheirRowCount() {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		WSAColumnImpl column = new WSAColumnImpl();
		column.setName("STATUS");
		column.setCard(3);
		column.addFrequencyRecord(frequency(1, "'OPEN'", 700));
		column.addFrequencyRecord(frequency(2, "'CLOSED'", 250));

		ReviewWSARecoDetailsView view = new ReviewWSARecoDetailsView();
		ReviewWSARecoDetailsView.WSATableColDetailsLableProvider provider = view.new WSATableColDetailsLableProvider();

		assertEquals("STATUS", provider.getColumnObject(column, 0));
		// Cardinality comes back as a string, while columns 4 and 5 return numbers: 2 records, and
		// 700 + 250 = 950 rows.
		assertEquals("3", provider.getColumnObject(column, 1));
		assertEquals(2, provider.getColumnObject(column, 4));
		assertEquals(950, provider.getColumnObject(column, 5));
	}

	@Test
	void aColumnOfTenMillionRowsShowsItsWholeCardinality() {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		WSAColumnImpl column = new WSAColumnImpl();
		column.setName("ORDER_ID");
		column.setCard(12345678);

		ReviewWSARecoDetailsView view = new ReviewWSARecoDetailsView();
		ReviewWSARecoDetailsView.WSATableColDetailsLableProvider provider = view.new WSATableColDetailsLableProvider();

		// All eight digits appear, with no grouping or rounding.
		assertEquals("12345678", provider.getColumnObject(column, 1));
	}
}
