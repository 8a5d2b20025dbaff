package com.ibm.datatools.dsoe.vph.common.ui.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

/**
 * The fonts of the plan hint graphs, one per font data and device, made once
 * (a null device is the default display).
 */
public class FontRegistry {

	private static final FontRegistry instance = new FontRegistry();

	private final Map<Device, Map<FontData, Font>> fonts = new HashMap<Device, Map<FontData, Font>>();

	public static FontRegistry getInstance() {
		return instance;
	}

	public synchronized Font getFont(Device device, FontData fontData) {
		if (device == null) {
			device = Display.getDefault();
		}
		Map<FontData, Font> deviceFonts = fonts.get(device);
		if (deviceFonts == null) {
			deviceFonts = new HashMap<FontData, Font>();
			fonts.put(device, deviceFonts);
		}
		Font font = deviceFonts.get(fontData);
		if (font == null || font.isDisposed()) {
			font = new Font(device, fontData);
			deviceFonts.put(fontData, font);
		}
		return font;
	}
}
