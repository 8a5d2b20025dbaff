/*
 * Static helpers for the UI: blank-string and integer checks, printer detection, text extraction
 * from DOM elements, SWT fonts and colors cached in the JFace registries, hex color conversion, a
 * yes/no dialog, and wrappers that send messages and exceptions to Tracer. The font and color
 * getters build registry keys from their inputs, so the same family, size and style, or the same
 * RGB, returns the same registry-owned object on each call.
 */
package com.ibm.datatools.dsoe.tap.ui.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.tap.ui.Messages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Shell;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Utility {
	/**
	 * Passed as the first argument to each Tracer call in this class.
	 */
	private static final int GUI = 0;
	
	public static boolean isEmptyString(String value) {
		// Strings made only of whitespace count as empty.
		if (value == null || value.trim().length() == 0) {
			return true;
		}
		return false;
	}

	public static boolean isBoolean(String value) {
		if (isEmptyString(value)) {
			return false;
		}
		try {
			Boolean.parseBoolean(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean isInteger(String value) {
		if (isEmptyString(value)) {
			return false;
		}
		try {
			// parseInt does not trim, so " 12 " gives false even though it passes the blank check;
			// values outside the int range, such as "3000000000", also give false.
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean isPrintable() {
		// Any Throwable from the printer query is printed and treated as no printer.
		try {
			PrinterData[] printerList = Printer.getPrinterList();

			if (printerList != null && printerList.length > 0) {
				return true;
			}
			return false;
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
	}

	public static String getTextFromElement(Element element) {
		if (element == null)
			return "";

		StringBuffer buffer = new StringBuffer();
		NodeList txts = element.getChildNodes();

		int txtCount = txts.getLength();

		// Only direct text and CDATA children are joined, so <a>x<b>y</b><![CDATA[z]]></a> gives
		// "xz".
		for (int j = 0; j < txtCount; j++) {
			Node txt = txts.item(j);
			if (txt.getNodeType() == Node.CDATA_SECTION_NODE) {
				buffer.append(txt.getNodeValue() + "");

			} else if (txt.getNodeType() == Node.TEXT_NODE) {
				buffer.append(txt.getNodeValue() + "");
			}
		}
		return buffer.toString();
	}

	public static Font getFont(String family, int size, int style) {
		Font font = null;
		// The key joins family, size and style, so Arial at size 10 with style 1 is cached under
		// "Arial101". The font is created and owned by the registry on first use.
		String key = family + Integer.toString(size) + Integer.toString(style);

		if (JFaceResources.getFontRegistry().hasValueFor(key))
			font = JFaceResources.getFontRegistry().get(key);
		else {
			JFaceResources.getFontRegistry().put(key, new FontData[] { new FontData(family, size, style) });
			font = JFaceResources.getFontRegistry().get(key);
		}
		return font;
	}

	public static Font getFont(Font font, int style) {
		if (font == null)
			return null;

		String family = "";
		int size = 0;

		FontData[] fontDatas = font.getFontData();
		if (fontDatas == null)
			return null;

		// If there are several FontData entries, the last non-null name and the last height win.
		for (int i = 0; i < fontDatas.length; i++) {
			FontData next = fontDatas[i];
			if (next.getName() != null) {
				family = next.getName();
			}
			size = next.getHeight();
		}

		return getFont(family, size, style);
	}

	public static Font getFont(Font font, int size, int style) {
		if (font == null)
			return null;

		String family = "";

		FontData[] fontDatas = font.getFontData();
		if (fontDatas == null)
			return null;

		for (int i = 0; i < fontDatas.length; i++) {
			FontData next = fontDatas[i];
			if (next.getName() != null) {
				family = next.getName();
			}
		}

		return getFont(family, size, style);
	}

	public static Color getColor(String colorString) {
		try {
			// The text is read as hex pairs RRGGBB, so "1A2B3C" gives 26, 43 and 60. A null, short
			// or non-hex string, or a value out of range (for example "1A2B3C4", whose blue part
			// is 0x3C4 = 964, which the RGB constructor rejects), falls back to gray 80, 80, 80.
			String newString = colorString.trim();
			String redString = newString.substring(0, 2);
			String greenString = newString.substring(2, 4);
			String blueString = newString.substring(4);
			int redValue = Integer.parseInt(redString, 16);
			int greenValue = Integer.parseInt(greenString, 16);
			int blueValue = Integer.parseInt(blueString, 16);

			return getColor(redValue, greenValue, blueValue);

		} catch (Exception e) {
			return getColor(80, 80, 80);
		}

	}

	public static String getColorString(RGB color) {
		int r = color.red;
		int g = color.green;
		int b = color.blue;
		// Each part is padded to two digits, so red 10, green 255 and blue 0 give "0aff00".
		String redHex = Integer.toString(r, 16);
		if (redHex.length() < 2) {
			redHex = "0" + redHex;
		}
		String greenHex = Integer.toString(g, 16);
		if (greenHex.length() < 2) {
			greenHex = "0" + greenHex;
		}
		String blueHex = Integer.toString(b, 16);
		if (blueHex.length() < 2) {
			blueHex = "0" + blueHex;
		}
		return redHex + greenHex + blueHex;
	}

	/**
	 * Parses the same RRGGBB form as getColor(String) but returns null instead of a fallback color
	 * on bad input.
	 */
	public static RGB getRGB(String colorString) {
		try {
			String newString = colorString.trim();
			String redString = newString.substring(0, 2);
			String greenString = newString.substring(2, 4);
			String blueString = newString.substring(4);
			int redValue = Integer.parseInt(redString, 16);
			int greenValue = Integer.parseInt(greenString, 16);
			int blueValue = Integer.parseInt(blueString, 16);
			return new RGB(redValue, greenValue, blueValue);

		} catch (Exception e) {
			return null;
		}

	}

	public static Color getColor(int red, int green, int blue) {
		return getColor(new RGB(red, green, blue));
	}

	public static Color getColor(RGB rgb) {
		if (rgb == null)
			return null;

		// The key is the RGB's text form, so equal RGB values share one registry color, which the
		// registry owns and disposes of.
		String key = rgb.toString();
		Color color = JFaceResources.getColorRegistry().get(key);
		if (color == null) {
			JFaceResources.getColorRegistry().put(key, rgb);
			color = JFaceResources.getColorRegistry().get(key);
		}

		return color;
	}

	/**
	 * Pops up a yes/no dialog to confirm an action to be taken.
	 * 
	 * @param title
	 *            the dialog title
	 * @param msg
	 *            the message to be displayed
	 * @param shell
	 *            the parent for the dialog
	 * @return the index of the button the user chose.
	 */
	public static int confirmAlert(String title, String msg, Shell shell) {
		String[] buttonText = { Messages.YES_LABEL, Messages.NO_LABEL };
		// The default button index 1 makes the No button the default.
		MessageDialog messageBox = new MessageDialog(shell, title, null, msg,
				MessageDialog.QUESTION, buttonText, 1);

		return messageBox.open();

	}
	
	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}
	
	/**
	 * Writes the message first and then the exception.
	 */
	public final static void exceptionTraceOnly(Throwable ex, String className, String methodName, String msg) {
		Tracer.trace(GUI, className, methodName, msg);
		Tracer.exception(GUI, className, methodName, ex);
	}
	
	/**
	 * Writes the exception first and then the message, the reverse of exceptionTraceOnly.
	 */
	public final static void exceptionLogTrace(Throwable ex, String className, String methodName, String msg) {
		Tracer.exception(GUI, className, methodName, ex);
		Tracer.trace(GUI, className, methodName, msg);
	}
	
	public final static void warningLogTrace(String className, String methodName, String msg) {
		Tracer.trace(GUI, className, methodName, msg);
	}
	
	public static Image getImage(String imageName) {
        return GraphicUtils.getImage(imageName);
    }
}
