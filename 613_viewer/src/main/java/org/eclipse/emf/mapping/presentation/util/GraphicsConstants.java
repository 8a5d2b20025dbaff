/*
 * Holds, in static fields shared by every user of the class, the colours and the width that
 * mapping lines are drawn with. There is one unselected and one selected colour for each of plain,
 * group, discovered and invalid mappings. Each current value starts as its public default and is
 * read and replaced only through its getter and setter. Nothing here checks a new value, so a
 * setter stores null, or a zero or negative width, as given.
 */
package org.eclipse.emf.mapping.presentation.util;

import org.eclipse.swt.graphics.Color;

/**
 * The colours and width the mapping viewers draw mapping lines with: plain, group (set), discovered (not yet
 * accepted) and invalid mappings, each selected or not. The defaults are the preference page's defaults; the
 * page sets the current values from the preference store.
 */
public class GraphicsConstants {

	/**
	 * Created once when the class loads, with a null device. The components are red, green and
	 * blue from 0 to 255, so this one is black and the next one is pure blue.
	 */
	public static final Color defaultMappingUnselectedLineColor = new Color(null, 0, 0, 0);
	public static final Color defaultMappingSelectedLineColor = new Color(null, 0, 0, 255);
	public static final Color defaultMappingGroupUnselectedLineColor = new Color(null, 0, 128, 0);
	public static final Color defaultMappingGroupSelectedLineColor = new Color(null, 0, 192, 0);
	public static final Color defaultDiscoveredMappingUnselectedLineColor = new Color(null, 128, 128, 128);
	public static final Color defaultDiscoveredMappingSelectedLineColor = new Color(null, 255, 128, 0);
	public static final Color defaultInvalidMappingUnselectedLineColor = new Color(null, 192, 0, 0);
	public static final Color defaultInvalidMappingSelectedLineColor = new Color(null, 255, 0, 0);

	/**
	 * Until a setter replaces them, the current colours are the very same objects as the defaults,
	 * not copies. Disposing a current colour that is still at its default therefore disposes the
	 * default too.
	 */
	private static Color mappingUnselectedLineColor = defaultMappingUnselectedLineColor;
	private static Color mappingSelectedLineColor = defaultMappingSelectedLineColor;
	private static Color mappingGroupUnselectedLineColor = defaultMappingGroupUnselectedLineColor;
	private static Color mappingGroupSelectedLineColor = defaultMappingGroupSelectedLineColor;
	private static Color discoveredMappingUnselectedLineColor = defaultDiscoveredMappingUnselectedLineColor;
	private static Color discoveredMappingSelectedLineColor = defaultDiscoveredMappingSelectedLineColor;
	private static Color invalidMappingUnselectedLineColor = defaultInvalidMappingUnselectedLineColor;
	private static Color invalidMappingSelectedLineColor = defaultInvalidMappingSelectedLineColor;

	/**
	 * Starts at 1. There is no default constant for the width, so code that puts the values back
	 * to their defaults has to use 1 itself.
	 */
	private static int mappingLineWidth = 1;

	public static Color getMappingUnselectedLineColor() {
		return mappingUnselectedLineColor;
	}

	/**
	 * Each setter only swaps the shared reference: the colour it replaces is not disposed here.
	 * Whoever calls the getter next receives the new colour.
	 */
	public static void setMappingUnselectedLineColor(Color color) {
		mappingUnselectedLineColor = color;
	}

	public static Color getMappingSelectedLineColor() {
		return mappingSelectedLineColor;
	}

	public static void setMappingSelectedLineColor(Color color) {
		mappingSelectedLineColor = color;
	}

	public static Color getMappingGroupUnselectedLineColor() {
		return mappingGroupUnselectedLineColor;
	}

	public static void setMappingGroupUnselectedLineColor(Color color) {
		mappingGroupUnselectedLineColor = color;
	}

	public static Color getMappingGroupSelectedLineColor() {
		return mappingGroupSelectedLineColor;
	}

	public static void setMappingGroupSelectedLineColor(Color color) {
		mappingGroupSelectedLineColor = color;
	}

	public static Color getDiscoveredMappingUnselectedLineColor() {
		return discoveredMappingUnselectedLineColor;
	}

	public static void setDiscoveredMappingUnselectedLineColor(Color color) {
		discoveredMappingUnselectedLineColor = color;
	}

	public static Color getDiscoveredMappingSelectedLineColor() {
		return discoveredMappingSelectedLineColor;
	}

	public static void setDiscoveredMappingSelectedLineColor(Color color) {
		discoveredMappingSelectedLineColor = color;
	}

	public static Color getInvalidMappingUnselectedLineColor() {
		return invalidMappingUnselectedLineColor;
	}

	public static void setInvalidMappingUnselectedLineColor(Color color) {
		invalidMappingUnselectedLineColor = color;
	}

	public static Color getInvalidMappingSelectedLineColor() {
		return invalidMappingSelectedLineColor;
	}

	public static void setInvalidMappingSelectedLineColor(Color color) {
		invalidMappingSelectedLineColor = color;
	}

	public static int getMappingLineWidth() {
		return mappingLineWidth;
	}

	/**
	 * The width is stored as given, with no range check.
	 */
	public static void setMappingLineWidth(int width) {
		mappingLineWidth = width;
	}
}
