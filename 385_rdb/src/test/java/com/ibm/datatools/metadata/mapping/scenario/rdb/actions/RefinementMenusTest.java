package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * A mapping's context menu: the Add..., Change... and Remove actions of each refinement kind sit in that kind's own
 * submenu of the refinement group, so the four groups don't read alike.
 */
class RefinementMenusTest {

	@Test
	void eachRefinementKindHasItsOwnSubmenu() throws Exception {
		String xml = Files.readString(Path.of("src/main/resources/plugin.xml")); //$NON-NLS-1$
		Map<String, String> submenus = new HashMap<>();
		Matcher menu = Pattern.compile("<scenarioMenu menuPath=\"mappingspane-mappings-refinement\" id=\"([^\"]+)\" label=\"([^\"]+)\"").matcher(xml); //$NON-NLS-1$
		while (menu.find()) {
			submenus.put(menu.group(1), menu.group(2));
		}
		Matcher action = Pattern.compile("actions\\.(?:Add|Change|Remove)(\\w+)Action\" menuPath=\"([^\"]+)\"").matcher(xml); //$NON-NLS-1$
		int actions = 0;
		while (action.find()) {
			assertEquals(action.group(1), submenus.get(action.group(2)), action.group());
			actions++;
		}
		assertEquals(12, actions);
	}
}
