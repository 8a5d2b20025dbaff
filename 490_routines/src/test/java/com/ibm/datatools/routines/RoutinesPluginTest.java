package com.ibm.datatools.routines;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The language key of a start page's language choice, in a plug-in without translations (no resource bundle). */
class RoutinesPluginTest {

	@Test
	void aLanguageWithoutTranslationsIsItsOwnKey() {
		new RoutinesPlugin();

		assertEquals("SQL", RoutinesPlugin.getLanguageKey("SQL")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
