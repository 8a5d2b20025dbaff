/*
 * Supplies syntax colors for the routine editor. The constructor loads six shared static RGB
 * values from the JFace color registry and registers a theme listener that replaces the matching
 * value and refreshes the active routine editor whenever one of those six theme colors changes.
 * getColor turns an RGB into an SWT Color, creating each distinct value once and caching it until
 * dispose releases the cached colors and unregisters the listener. Because the RGB fields are
 * static, every provider instance shares them, and constructing another provider reloads them.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.RoutinesPlugin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.themes.ITheme;
import org.eclipse.ui.themes.IThemeManager;

/**
 * This class is the color provider for the UDF and SP editor.
 * It reads its colors from the color registry and the current theme.
 */
public class RoutineColorProvider {

	/**
	 * These are static and reloaded by each constructor call, so all providers and their users see
	 * the last value written by any of them.
	 */
	public static RGB MULTI_LINE_COMMENT;
	public static RGB SINGLE_LINE_COMMENT;
	public static RGB KEYWORD;
	public static RGB TYPE;
	public static RGB STRING;
	public static RGB DEFAULT;

	/**
	 * Fixed values that no registry lookup or theme event changes, unlike the six fields above.
	 */
	public static RGB JAVADOC_KEYWORD = new RGB(0, 128, 0);
	public static RGB JAVADOC_TAG = new RGB(128, 128, 128);
	public static RGB JAVADOC_LINK = new RGB(128, 128, 128);
	public static RGB JAVADOC_DEFAULT = new RGB(0, 128, 128);

	/**
	 * Keyed by RGB, whose value equality lets equal colors share one Color; every entry is owned
	 * here and disposed in dispose().
	 */
	protected Map fColorTable = new HashMap(10);
	private IPropertyChangeListener themeChangeListener;

	private static ColorRegistry registry;

	public static String SINGLE_LINE_COMMENT_COLOR_ID = "SQLEDITOR_SINGLECOMMENT_COLOR"; //$NON-NLS-1$
	public static String MULTI_LINE_COMMENT_COLOR_ID = "SQLEDITOR_MULTICOMMENT_COLOR"; //$NON-NLS-1$
	public static String KEYWORD_COLOR_ID = "SQLEDITOR_KEYWORD_COLOR"; //$NON-NLS-1$
	public static String TYPE_COLOR_ID = "SQLEDITOR_IDENTIFIER_COLOR"; //$NON-NLS-1$
	public static String STRING_COLOR_ID = "SQLEDITOR_DELIMITEDID_COLOR"; //$NON-NLS-1$
	public static String DEFAULT_COLOR_ID = "SQLEDITOR_TEXT_COLOR"; //$NON-NLS-1$

	public RoutineColorProvider() 
	{
		// Initial values come from the global JFace registry, while later updates in the listener
		// come from the current theme's own registry.
		ColorRegistry colorRegistry = JFaceResources.getColorRegistry();
		SINGLE_LINE_COMMENT = colorRegistry
				.getRGB(SINGLE_LINE_COMMENT_COLOR_ID);
		MULTI_LINE_COMMENT = colorRegistry
				.getRGB(MULTI_LINE_COMMENT_COLOR_ID);
		KEYWORD = colorRegistry.getRGB(KEYWORD_COLOR_ID);
		TYPE = colorRegistry.getRGB(TYPE_COLOR_ID);
		STRING = colorRegistry.getRGB(STRING_COLOR_ID);
		DEFAULT = colorRegistry.getRGB(DEFAULT_COLOR_ID);

		IThemeManager themeManager = PlatformUI.getWorkbench()
				.getThemeManager();
		// Updates the matching static color when a theme color changes and refreshes the active
		// routine editor; this listener is removed from the theme manager in dispose().
		themeChangeListener = new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				boolean refreshEditor = false;
				ITheme currentTheme = themeManager.getCurrentTheme();

				// At most one branch matches a given property; events for any other property leave
				// refreshEditor false, so the editor is not refreshed.
				if (event.getProperty().equals(SINGLE_LINE_COMMENT_COLOR_ID)){
					SINGLE_LINE_COMMENT = currentTheme.getColorRegistry().getRGB(
							SINGLE_LINE_COMMENT_COLOR_ID);
					refreshEditor = true;
				}
				else if (event.getProperty().equals(MULTI_LINE_COMMENT_COLOR_ID)){
					MULTI_LINE_COMMENT = currentTheme.getColorRegistry().getRGB(
							MULTI_LINE_COMMENT_COLOR_ID);
					refreshEditor = true;
				}
				else if (event.getProperty().equals(KEYWORD_COLOR_ID)){
					KEYWORD = currentTheme.getColorRegistry().getRGB(
							KEYWORD_COLOR_ID);
					refreshEditor = true;
				}
				else if (event.getProperty().equals(TYPE_COLOR_ID)){
					TYPE = currentTheme.getColorRegistry().getRGB(
							TYPE_COLOR_ID);
					refreshEditor = true;
				}
				else if (event.getProperty().equals(STRING_COLOR_ID)){
					STRING = currentTheme.getColorRegistry().getRGB(
							STRING_COLOR_ID);
					refreshEditor = true;
				}
				else if (event.getProperty().equals(DEFAULT_COLOR_ID)){
					DEFAULT = currentTheme.getColorRegistry().getRGB(
							DEFAULT_COLOR_ID);
					refreshEditor = true;
				}

				if (refreshEditor)
					refreshSourceViewer();
			}
		};
		themeManager.addPropertyChangeListener(themeChangeListener);
	}

	public void dispose() {
		// The null check and reset mean a second dispose does not try to remove the listener
		// again.
		if (themeChangeListener != null) {
			PlatformUI.getWorkbench().getThemeManager()
					.removePropertyChangeListener(themeChangeListener);
			themeChangeListener = null;
		}
		Iterator e = fColorTable.values().iterator();
		while (e.hasNext())
			((Color) e.next()).dispose();
	}

	/**
	 * Colors are created lazily on the calling thread's current display and reused after that; for
	 * example, two calls with new RGB(0, 128, 0) return the same Color instance because the second
	 * lookup finds the first one in the table.
	 */
	public Color getColor(RGB rgb) {
		Color color = (Color) fColorTable.get(rgb);
		if (color == null) {
			color = new Color(Display.getCurrent(), rgb);
			fColorTable.put(rgb, color);
		}
		return color;
	}

	/**
	 * Refreshes only when the active editor is a RoutineEditor and leaves any other editor alone;
	 * the returned viewer is always null.
	 */
	protected SourceViewer refreshSourceViewer() 
	{
		// Get current active editor and refresh its text
		IEditorPart part = RoutinesPlugin.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		if (part instanceof RoutineEditor) {
			((RoutineEditor) part).refreshSource();
		}
		return null;
	}
}
