/*
 * Builds the "learn more" upgrade hyperlink shown for unlicensed features and opens a component's
 * page in the workbench's external browser. A static block loads three resource tables once, when
 * the class is first used. The link's click listener passes the component to openInfoCenter, which
 * looks it up in the name and link tables and hands the resulting address to viewHTMLWithBrowser.
 * Failures while loading or opening are traced only when tracing or logging is on, and are never
 * rethrown.
 */
package com.ibm.datatools.dsoe.ui.license;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public class UpgradeFeatureUtil {

	/**
	 * Class name passed as the source in trace calls.
	 */
	public static final String CLASS_NAME = UpgradeFeatureUtil.class.getName();

	/**
	 * Maps a component's toString() to a display name; having an entry here is what gives a
	 * component its own link key in openInfoCenter.
	 */
	private static Properties component2Name = new Properties();

	/**
	 * Maps a component key, or "DEFAULT", to a link address; it is read with loadFromXML rather
	 * than as a plain properties file.
	 */
	private static Properties component2Link = new Properties();

	private static Properties componentInfoMap = new Properties();

	static {

		// Each resource loads on its own. A resource that is not there, or an IOException (only
		// traced), leaves that table empty, so later lookups in it return null.
		InputStream inStream = UpgradeFeatureUtil.class
				.getResourceAsStream("featureName.properties");
		try {
			if (inStream != null)
				component2Name.load(inStream);
		} catch (IOException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "static",
						"failed to init featureName.properties");
			}
		} finally {
			closeQuietly(inStream);
		}

		inStream = UpgradeFeatureUtil.class
				.getResourceAsStream("featureInfoMap.properties");
		try {
			if (inStream != null)
				componentInfoMap.load(inStream);
		} catch (IOException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "static",
						"failed to init featureInfoMap.properties");
			}
		} finally {
			closeQuietly(inStream);
		}

		inStream = UpgradeFeatureUtil.class
				.getResourceAsStream("featureLink.xml");
		try {
			if (inStream != null)
				component2Link.loadFromXML(inStream);
		} catch (IOException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "static",
						"failed to init featureLink.xml");
			}
		} finally {
			closeQuietly(inStream);
		}
	}

	/**
	 * Builds the hyperlink inside container with the given font, and a click opens the page for
	 * component. The two images are looked up by file name through ImageEntry, one for the normal
	 * state and one for hover.
	 */
	public static ImageHyperlink createUpgradeLink(Composite container,
			final COMPONENT component, Font font) {
		ImageHyperlink link = new ImageHyperlink(container, SWT.NONE);

		link.setText(OSCUIMessages.LICENSE_LINK_LEARN_MORE);
		link.setToolTipText(OSCUIMessages.LICENSE_UNLICENSED_TOOLTIP);
		link.setImage(ImageEntry.createImage("Upsell_16norm.png"));
		link.setHoverImage(ImageEntry.createImage("Upsell_16roll.png"));

		final Color color = getUpgradeTextColor();
		link.setForeground(color);
		link.setUnderlined(true);

		link.setFont(font);

		link.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				UpgradeFeatureUtil.openInfoCenter(component);
			}
		});
		
		color.dispose();

		return link;
	}

	/**
	 * A component with an entry in the name table uses its own key, and any other uses "DEFAULT".
	 * getProperty falls back to componentName when the link table has no entry for the key. So a
	 * named component without a link passes its name as the address, and an unnamed one with no
	 * DEFAULT entry passes null.
	 */
	private static void openInfoCenter(COMPONENT component) {
		String componentName = component2Name.getProperty(component.toString());
		String hrefKey = null;
		if (componentName == null) {
			hrefKey = "DEFAULT";
		} else {
			hrefKey = component.toString();
		}

		String href = component2Link.getProperty(hrefKey, componentName);
		UpgradeFeatureUtil.viewHTMLWithBrowser(componentName, href);

	}

	/**
	 * Ignores null and swallows a close failure, so no IOException from closing can leave the
	 * static initializer.
	 */
	private static void closeQuietly(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				// nothing more to do
			}
		}
	}

	/**
	 * Each call creates a new SWT Color on the default display, which stays allocated until it is
	 * disposed.
	 */
	private static Color getUpgradeTextColor() {
		RGB blue = new RGB(0, 0x48, 0x81);
		Color color = new Color(Display.getDefault(), blue);
		return color;
	}

	/**
	 * Each call returns a new 8-point Verdana font on the default display; like any SWT Font it
	 * stays allocated until the caller disposes it.
	 */
	public static Font getUpgradeTextFont() {
		FontData fontData = new FontData("Verdana", 8, SWT.NONE);
		Font font = new Font(Display.getDefault(), fontData);
		return font;
	}

	/**
	 * A malformed address or a browser that fails to open is only traced, so the caller gets no
	 * sign that nothing opened.
	 */
	public static void viewHTMLWithBrowser(String name, String href) {
		IWorkbenchBrowserSupport support = PlatformUI.getWorkbench()
				.getBrowserSupport();
		try {
			support.getExternalBrowser().openURL(new URL(href));
		} catch (MalformedURLException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, UpgradeFeatureUtil.class
						.getName(), "viewHTMLWithBrowser",
						"Malformed URL exception when opening html file "
								+ href);
		} catch (PartInitException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, UpgradeFeatureUtil.class
						.getName(), "viewHTMLWithBrowser",
						"Exception when opening html file " + href);
		}
	}

}
