/*
 * Holds one table cell's display text together with a color code and turns codes "1" to "9" into
 * background and foreground AWT colors, chosen once in the constructor. Any other code falls back
 * to DEFAULT_COLOR on blue. toString returns the text so the cell shows as plain text. The static
 * getBgColor and getFgColor give the same mapping as strings for markup output.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import java.awt.Color;


public class DescriptorInfoTableCellValue {

	private String displayText;

	private String colorCode;

	private Color displayBGColor;

	private Color displayFGColor;

	/**
	 * Codes are compared without regard to case, so only the digit strings below select a color.
	 */
	public static String COLOR_STR_1 = "1";

	public static String COLOR_STR_2 = "2";

	public static String COLOR_STR_3 = "3";

	public static String COLOR_STR_4 = "4";

	public static String COLOR_STR_5 = "5";

	public static String COLOR_STR_6 = "6";

	public static String COLOR_STR_7 = "7";

	public static String COLOR_STR_8 = "8";

	public static String COLOR_STR_9 = "9";

	/**
	 * COLOR_TYPE_n is the background for code n; codes outside "1" to "9" use DEFAULT_COLOR.
	 */
	public static Color COLOR_TYPE_1 = new Color(255, 255, 200);

	public static Color COLOR_TYPE_2 = new Color(140, 200, 255);

	public static Color COLOR_TYPE_3 = new Color(200, 200, 255);

	public static Color COLOR_TYPE_4 = new Color(200, 255, 255);

	public static Color COLOR_TYPE_5 = new Color(200, 255, 200);

	public static Color COLOR_TYPE_6 = new Color(192, 192, 192); // gray

	public static Color COLOR_TYPE_7 = new Color(230, 190, 250); // smoth violet

	public static Color COLOR_TYPE_8 = new Color(255, 200, 220);

	public static Color COLOR_TYPE_9 = new Color(255, 188, 202); // pink

	public static Color DEFAULT_COLOR = new Color(255, 220, 220);

	public static Color COLOR_FG_1 = Color.red;

	public static Color COLOR_FG_DEFAULT = Color.blue;

	public DescriptorInfoTableCellValue(String displayText, String colorCode) {
		this.displayText = displayText;
		// The code is trimmed before it is stored, so " 2 " selects the same colors as "2"; a null
		// code throws NullPointerException here.
		this.colorCode = colorCode.trim();
		chooseDisplayedColor(colorCode);
	}

	public String toString() {
		return displayText;
	}

	public static String getBgColor(String colorCode) {
		// Each hex string holds the same RGB as the matching constant, e.g. "#8cc8ff" is 140, 200,
		// 255 as in COLOR_TYPE_2. The code is not trimmed here, so " 2" falls through to
		// "#ffdcdc".
		if (colorCode.compareToIgnoreCase(COLOR_STR_1) == 0)
			return "#ffffc8";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_2) == 0)
			return "#8cc8ff";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_3) == 0)
			return "#c8c8ff";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_4) == 0)
			return "#c8ffff";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_5) == 0)
			return "#c8ffc8";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_6) == 0)
			return "#c0c0c0";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_7) == 0)
			return "#e6befa";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_8) == 0)
			return "#ffc8dc";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_9) == 0)
			return "#ffbcca";

		else
			return "#ffdcdc";

	}

	public static String getFgColor(String colorCode) {
		// Gives "red" only for "2" and "black" only for "6"; every other code, known or not, gives
		// "blue", which matches chooseDisplayedColor.
		if (colorCode.compareToIgnoreCase(COLOR_STR_1) == 0)
			return "blue";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_2) == 0)
			return "red";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_3) == 0)
			return "blue";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_4) == 0)
			return "blue";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_5) == 0)
			return "blue";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_6) == 0)
			return "black";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_7) == 0)
			return "blue";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_8) == 0)
			return "blue";

		else if (colorCode.compareToIgnoreCase(COLOR_STR_9) == 0)
			return "blue";

		else
			return "blue";
	}


	/**
	 * 
	 * Business Logic: setting the color of displayed attribution
	 * 
	 */
	private void chooseDisplayedColor(String colorCode) {
		// Compares the trimmed field rather than the parameter, so the colors follow the trimmed
		// code.
		if (this.colorCode.compareToIgnoreCase(COLOR_STR_1) == 0) {
			this.displayBGColor = COLOR_TYPE_1;
			this.displayFGColor = COLOR_FG_DEFAULT;

		}

		else if (this.colorCode.compareToIgnoreCase(COLOR_STR_2) == 0) {
			this.displayBGColor = COLOR_TYPE_2;
			this.displayFGColor = COLOR_FG_1;

		}

		else if (this.colorCode.compareToIgnoreCase(COLOR_STR_3) == 0) {
			this.displayBGColor = COLOR_TYPE_3;
			this.displayFGColor = COLOR_FG_DEFAULT;

		}

		else if (this.colorCode.compareToIgnoreCase(COLOR_STR_4) == 0) {
			this.displayBGColor = COLOR_TYPE_4;
			this.displayFGColor = COLOR_FG_DEFAULT;

		}

		else if (this.colorCode.compareToIgnoreCase(COLOR_STR_5) == 0) {
			this.displayBGColor = COLOR_TYPE_5;
			this.displayFGColor = COLOR_FG_DEFAULT;

		}

		else if (this.colorCode.compareToIgnoreCase(COLOR_STR_6) == 0) {
			this.displayBGColor = COLOR_TYPE_6;
			this.displayFGColor = Color.black;

		}

		else if (this.colorCode.compareToIgnoreCase(COLOR_STR_7) == 0) {
			this.displayBGColor = COLOR_TYPE_7;
			this.displayFGColor = COLOR_FG_DEFAULT;

		}

		else if (this.colorCode.compareToIgnoreCase(COLOR_STR_8) == 0) {
			this.displayBGColor = COLOR_TYPE_8;
			this.displayFGColor = COLOR_FG_DEFAULT;

		}

		else if (this.colorCode.compareToIgnoreCase(COLOR_STR_9) == 0) {
			this.displayBGColor = COLOR_TYPE_9;
			this.displayFGColor = COLOR_FG_DEFAULT;

		}

		else {
			this.displayBGColor = DEFAULT_COLOR;
			this.displayFGColor = COLOR_FG_DEFAULT;
		}
	}


	public String getDisplayText() {
		return this.displayText;
	}

	public Color getDisplayBGColor() {
		return this.displayBGColor;
	}

	public Color getDisplayFGColor() {
		return this.displayFGColor;
	}



	public boolean isLabel() {
		// True only for code "6", the same code that gets the gray background and black text.
		if (colorCode.compareToIgnoreCase(COLOR_STR_6) == 0)
			return true;
		else
			return false;
	}

}
