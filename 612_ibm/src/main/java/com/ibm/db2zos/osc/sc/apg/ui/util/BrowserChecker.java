package com.ibm.db2zos.osc.sc.apg.ui.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.ui.PlatformUI;

/**
 * Finds the web browsers a report or plan page can be opened in: the workbench's internal browser
 * when the platform has one and the user chose it (the workbench's web browser preference), else
 * the external browsers found on this machine's PATH, the desktop's default opener first.
 */
public class BrowserChecker {

	/** The kinds of external browser looked for; a browser of no known kind is Other. */
	public enum BrowserType {
		IE("Internet Explorer", new String[0]), //$NON-NLS-1$
		Firefox("Firefox", new String[] { "firefox" }), //$NON-NLS-1$ //$NON-NLS-2$
		Chrome("Chrome", new String[] { "google-chrome", "chromium", "chromium-browser" }), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		Other("Other", new String[0]); //$NON-NLS-1$

		private final String name;
		private final String[] programs;

		private BrowserType(String name, String[] programs) {
			this.name = name;
			this.programs = programs;
		}

		public String getName() {
			return name;
		}
	}

	/** An external browser: its kind, the program that runs it, whether it is the default. */
	public static class Browser {
		private final BrowserType type;
		private final String path;
		private final String otherName;
		private boolean defaultBrowser;

		public Browser(BrowserType type, String path, String otherName) {
			this.type = type;
			this.path = path;
			this.otherName = otherName;
		}

		public BrowserType getType() {
			return type;
		}

		public String getPath() {
			return path;
		}

		/** The name shown for a browser of type Other. */
		public String getOtherName() {
			return otherName;
		}

		/** Browsers found here carry no version (only the registry of Windows tells it). */
		public String getMainVersion() {
			return ""; //$NON-NLS-1$
		}

		public boolean isDefaultBrowser() {
			return defaultBrowser;
		}
	}

	/** The browsers found on this machine. */
	public static class Browsers {
		private final List<Browser> externals = new ArrayList<Browser>();

		/** Internet Explorer, which is found only on Windows; none here. */
		public Browser getIEBrowser() {
			for (Browser browser : externals)
				if (browser.getType() == BrowserType.IE)
					return browser;
			return null;
		}

		public List<Browser> getAllExternalBrowsers() {
			return externals;
		}

		public List<Browser> getAvailables() {
			return externals;
		}

		public boolean externalBroswersAvailable() {
			return !externals.isEmpty();
		}

		/** The browser marked as default, else the first found, else null. */
		public Browser getDefaultBrowser() {
			for (Browser browser : externals)
				if (browser.isDefaultBrowser())
					return browser;
			return externals.isEmpty() ? null : externals.get(0);
		}
	}

	private static final String BROWSER_PREFERENCES = "org.eclipse.ui.browser"; //$NON-NLS-1$
	private static final String BROWSER_CHOICE = "browser-choice"; //$NON-NLS-1$
	private static final int INTERNAL = 0;

	/**
	 * The browsers on this machine's PATH: the desktop's opener (xdg-open, or open on a Mac) as
	 * the default, then Firefox and Chrome where installed.
	 */
	public static Browsers getAvailableBrowsers() {
		Browsers browsers = new Browsers();
		String opener = find(Platform.OS_MACOSX.equals(Platform.getOS()) ? "open" : "xdg-open"); //$NON-NLS-1$ //$NON-NLS-2$
		if (opener != null) {
			Browser browser = new Browser(BrowserType.Other, opener, "System default browser"); //$NON-NLS-1$
			browser.defaultBrowser = true;
			browsers.externals.add(browser);
		}
		for (BrowserType type : BrowserType.values()) {
			for (String program : type.programs) {
				String path = find(program);
				if (path != null) {
					browsers.externals.add(new Browser(type, path, type.getName()));
					break;
				}
			}
		}
		return browsers;
	}

	private static String find(String program) {
		String pathVar = System.getenv("PATH"); //$NON-NLS-1$
		if (pathVar == null)
			return null;
		for (String dir : pathVar.split(File.pathSeparator)) {
			File file = new File(dir, program);
			if (file.isFile() && file.canExecute())
				return file.getAbsolutePath();
		}
		return null;
	}

	/** Opens the address in the given external browser; false when it could not be started. */
	public static boolean openURL(Browser browser, String url) {
		if (browser == null || url == null)
			return false;
		try {
			new ProcessBuilder(browser.getPath(), url).start();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Whether the workbench runs and can show pages in an internal browser. */
	public static boolean canUseInternalWebBrowser() {
		return PlatformUI.isWorkbenchRunning()
				&& PlatformUI.getWorkbench().getBrowserSupport().isInternalWebBrowserAvailable();
	}

	/** Whether the user chose the internal browser in the workbench's web browser preference. */
	public static boolean isChoiceInternalWebBrowser() {
		return InstanceScope.INSTANCE.getNode(BROWSER_PREFERENCES).getInt(BROWSER_CHOICE, INTERNAL) == INTERNAL;
	}
}
