/*
 * Checks the older glossary editor's table helpers. The content provider lists a glossary's words
 * as rows, and the sorter, with its compare called directly, orders them by name or by
 * abbreviation.
 */
package com.ibm.datatools.naming.ui.editors_old;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.Word;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The older glossary editor's table: a glossary's words as its rows, sorted by name or abbreviation. */
class GlossarySorterTest {

	private static Word word(Glossary glossary, String name, String abbreviation) {
		Word word = NamingModelFactory.eINSTANCE.createWord();
		word.setName(name);
		word.setAbbreviation(abbreviation);
		glossary.getWords().add(word);
		return word;
	}

	@Test
	void wordsAreSortedByNameOrAbbreviation() {
		Glossary glossary = NamingModelFactory.eINSTANCE.createGlossary();
		Word number = word(glossary, "Number", "NBR"); //$NON-NLS-1$ //$NON-NLS-2$
		Word customer = word(glossary, "Customer", "CUST"); //$NON-NLS-1$ //$NON-NLS-2$
		Word amount = word(glossary, "Amount", "AMT"); //$NON-NLS-1$ //$NON-NLS-2$

		// Rows come in the glossary's own order, the order the words were added, without sorting.
		Object[] rows = new GlossaryContentProvider().getElements(glossary);
		assertArrayEquals(new Object[] { number, customer, amount }, rows);
		// Input that is not a glossary gives no rows.
		assertEquals(0, new GlossaryContentProvider().getElements("no glossary").length); //$NON-NLS-1$

		Object[] byName = rows.clone();
		// The sorter is called with no viewer; by name the order is Amount, Customer, Number.
		Arrays.sort(byName, (a, b) -> new GlossarySorter(GlossarySorter.NAME).compare(null, a, b));
		assertArrayEquals(new Object[] { amount, customer, number }, byName);

		Object[] byAbbreviation = rows.clone();
		// By abbreviation the order is AMT, CUST, NBR, the same as by name.
		Arrays.sort(byAbbreviation, (a, b) -> new GlossarySorter(GlossarySorter.ABBREVIATION).compare(null, a, b));
		assertArrayEquals(new Object[] { amount, customer, number }, byAbbreviation);
	}
}
