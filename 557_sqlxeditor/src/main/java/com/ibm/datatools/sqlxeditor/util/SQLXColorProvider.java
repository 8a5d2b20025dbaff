/*
 * Loads seven SQL text colors from the JFace color registry into public static RGB fields and
 * derives a high-contrast set that reuses them, except for a yellow keyword color. A theme
 * listener registered in the constructor re-reads one changed color from the current theme and
 * repaints the active SQLX editor's viewer. getColor caches one SWT Color per RGB value, and
 * dispose unregisters the listener and releases those colors, so each provider should be disposed
 * once when its editor is done with it.
 */
package com.ibm.datatools.sqlxeditor.util;

import com.ibm.datatools.sqlxeditor.SQLXEditor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.themes.ITheme;
import org.eclipse.ui.themes.IThemeManager;

/**
 *  This class uses the theme color registry to provide the coloring
 *  for the basic text colors in the editor.
 *  
 *  This provides a mechanism for moving all the color information for the 
 *  editor to a common location, and refreshes the editor when the theme
 *  colors change.
 */
public class SQLXColorProvider {

	/**
	 * These IDs serve both as registry keys and as the property names that the theme listener
	 * compares event properties against.
	 */
	public static final String SQL_COMMENT_COLOR_ID						= "SQLEDITOR_SINGLECOMMENT_COLOR";
	public static final String SQL_MULTILINE_COMMENT_COLOR_ID			= "SQLEDITOR_MULTICOMMENT_COLOR";
	public static final String SQL_QUOTED_LITERAL_COLOR_ID				= "SQLEDITOR_QUOTEDLITERAL_COLOR";
	public static final String SQL_KEYWORD_COLOR_ID						= "SQLEDITOR_KEYWORD_COLOR";
	public static final String SQL_IDENTIFIER_COLOR_ID					= "SQLEDITOR_IDENTIFIER_COLOR";
	public static final String SQL_DELIMITED_IDENTIFIER_COLOR_ID		= "SQLEDITOR_DELIMITEDID_COLOR";
	public static final String SQL_DEFAULT_COLOR_ID						= "SQLEDITOR_TEXT_COLOR";

	/**
	 * These statics stay null until a provider is constructed; every instance writes the same
	 * fields, so the most recent construction or theme event decides their values.
	 */
	public static RGB SQL_COMMENT_COLOR = null;
	public static RGB SQL_MULTILINE_COMMENT_COLOR = null;
	public static RGB SQL_QUOTED_LITERAL_COLOR = null;
	public static RGB SQL_KEYWORD_COLOR = null;
	public static RGB SQL_IDENTIFIER_COLOR = null;
	public static RGB SQL_DELIMITED_IDENTIFIER_COLOR = null;
	public static RGB SQL_DEFAULT_COLOR = null;
	public static RGB SQL_HC_COMMENT_COLOR = null;
	public static RGB SQL_HC_MULTILINE_COMMENT_COLOR = null;
	public static RGB SQL_HC_QUOTED_LITERAL_COLOR = null;
	public static RGB SQL_HC_KEYWORD_COLOR = null;
	public static RGB SQL_HC_IDENTIFIER_COLOR = null;
	public static RGB SQL_HC_DELIMITED_IDENTIFIER_COLOR = null;
	public static RGB SQL_HC_DEFAULT_COLOR = null;
	
	/** The color registry used. */
	protected static ColorRegistry gColorRegistry;
	
	/** The colors created so far, keyed by RGB value. */
	protected Map<RGB,Color> fColorTable = new HashMap<RGB,Color>(10);
	
	/** Listener for theme color changes */
	protected IPropertyChangeListener fThemeChangeListener;
	
	/**
	 * Constructor
	 */
	public SQLXColorProvider() {
		// The static registry reference is reassigned by each constructor call, but the listener
		// below reads the current theme's registry instead.
		gColorRegistry = JFaceResources.getColorRegistry();
		SQL_COMMENT_COLOR = gColorRegistry.getRGB(SQL_COMMENT_COLOR_ID);
		SQL_MULTILINE_COMMENT_COLOR = gColorRegistry.getRGB(SQL_MULTILINE_COMMENT_COLOR_ID);
		SQL_QUOTED_LITERAL_COLOR = gColorRegistry.getRGB(SQL_QUOTED_LITERAL_COLOR_ID);
		SQL_KEYWORD_COLOR = gColorRegistry.getRGB(SQL_KEYWORD_COLOR_ID);
		SQL_IDENTIFIER_COLOR = gColorRegistry.getRGB(SQL_IDENTIFIER_COLOR_ID);
		SQL_DELIMITED_IDENTIFIER_COLOR = gColorRegistry.getRGB(SQL_DELIMITED_IDENTIFIER_COLOR_ID);
		SQL_DEFAULT_COLOR = gColorRegistry.getRGB(SQL_DEFAULT_COLOR_ID);
		
		// High contrast uses the same core colors, except for yellow keywords
		SQL_HC_COMMENT_COLOR = SQL_COMMENT_COLOR;
		SQL_HC_MULTILINE_COMMENT_COLOR = SQL_MULTILINE_COMMENT_COLOR;
		SQL_HC_QUOTED_LITERAL_COLOR = SQL_QUOTED_LITERAL_COLOR;
		// RGB(255, 255, 0) is full red plus full green, which is the yellow keyword color.
		SQL_HC_KEYWORD_COLOR = new RGB(255, 255, 0);
		SQL_HC_IDENTIFIER_COLOR = SQL_IDENTIFIER_COLOR;
		SQL_HC_DELIMITED_IDENTIFIER_COLOR = SQL_DELIMITED_IDENTIFIER_COLOR;
		SQL_HC_DEFAULT_COLOR = SQL_DEFAULT_COLOR;
		
		IWorkbench workbench = PlatformUI.getWorkbench();
		final IThemeManager themeManager = workbench.getThemeManager();	

		// The anonymous listener captures the final themeManager so it can look up the current
		// theme each time an event arrives.
		fThemeChangeListener= new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				boolean refreshEditor = false;
				
				ITheme currentTheme = themeManager.getCurrentTheme();
				ColorRegistry colorRegistry = currentTheme.getColorRegistry();

				// Only one branch can match a property; events for unrelated properties leave
				// refreshEditor false, so nothing is repainted.
				if (event.getProperty().equals(SQL_COMMENT_COLOR_ID)) {
					SQL_COMMENT_COLOR = colorRegistry.getRGB(SQL_COMMENT_COLOR_ID);
					refreshEditor = true;
				}
				else if (event.getProperty().equals(SQL_MULTILINE_COMMENT_COLOR_ID)) {
					SQL_MULTILINE_COMMENT_COLOR = colorRegistry.getRGB(SQL_MULTILINE_COMMENT_COLOR_ID);
					refreshEditor = true;
				}
				else if (event.getProperty().equals(SQL_QUOTED_LITERAL_COLOR_ID)) {
					SQL_QUOTED_LITERAL_COLOR = colorRegistry.getRGB(SQL_QUOTED_LITERAL_COLOR_ID);
					refreshEditor = true;
				}
				else if (event.getProperty().equals(SQL_KEYWORD_COLOR_ID)) {
					SQL_KEYWORD_COLOR = colorRegistry.getRGB(SQL_KEYWORD_COLOR_ID);
					refreshEditor = true;
				}
				else if (event.getProperty().equals(SQL_IDENTIFIER_COLOR_ID)) {
					SQL_IDENTIFIER_COLOR = colorRegistry.getRGB(SQL_IDENTIFIER_COLOR_ID);
					refreshEditor = true;
				}
				else if (event.getProperty().equals(SQL_DELIMITED_IDENTIFIER_COLOR_ID)) {
					SQL_DELIMITED_IDENTIFIER_COLOR = colorRegistry.getRGB(SQL_DELIMITED_IDENTIFIER_COLOR_ID);
					refreshEditor = true;
				}
				else if (event.getProperty().equals(SQL_DEFAULT_COLOR_ID)) {
					SQL_DEFAULT_COLOR = colorRegistry.getRGB(SQL_DEFAULT_COLOR_ID);
					refreshEditor = true;
				}
				
				// The presentation is invalidated before the refresh so the viewer rebuilds its
				// styled ranges from the new RGB values rather than reusing cached styles.
				if (refreshEditor) {
					SourceViewer sourceViewer = getSourceViewer();
					if (sourceViewer != null) {
						sourceViewer.invalidateTextPresentation();
						sourceViewer.refresh();
					}
				}
			}
		};
		// The theme manager holds this listener until dispose removes it, which keeps this
		// provider reachable until then.
		themeManager.addPropertyChangeListener(fThemeChangeListener);
	}
	
	/**
	 * Release all of the color resources held onto by the receiver.
	 */	
	public void dispose() {
		// The listener is removed before the colors are freed so a late theme event cannot refresh
		// the viewer while its colors are being disposed.
		PlatformUI.getWorkbench().getThemeManager().removePropertyChangeListener(fThemeChangeListener);
		Collection<Color> c = fColorTable.values();
		Iterator<Color> colorTableValuesIter = c.iterator();
		Color color;
		while (colorTableValuesIter.hasNext()) {
			color = colorTableValuesIter.next();
			color.dispose();
		}
	}
	
	/**
	 * Return the color that is stored in the color table under the given RGB
	 * value.
	 * 
	 * @param rgb the RGB value
	 * @return the color stored in the color table for the given RGB value
	 */
	public Color getColor(RGB rgb) {
		// The lookup relies on RGB equality, so two separate RGB(255, 255, 0) instances map to the
		// same cached Color.
		Color color = (Color) fColorTable.get(rgb);
		if (color == null) {
			// Display.getCurrent is null off the UI thread, so this should be called from the UI
			// thread; the new Color is owned by the table and freed in dispose, not by callers.
			color = new Color(Display.getCurrent(), rgb);
			fColorTable.put(rgb, color);
		}
		return color;
	}
	
	protected SourceViewer getSourceViewer() {
		SourceViewer sourceViewer = null;
		
		// The active editor is either a SQLX editor itself or a form editor whose active page may
		// be one; any other case returns null and skips the refresh.
		IEditorPart part = SQLXEditorPluginActivator.getActivePage().getActiveEditor();
		if (part instanceof SQLXEditor) {
			SQLXEditor editor = (SQLXEditor)part;
			ISourceViewer iSourceViewer = editor.getEditorSourceViewer();
			if (iSourceViewer instanceof SourceViewer)
				sourceViewer = (SourceViewer)iSourceViewer;
		} else if (part instanceof FormEditor) {
			FormEditor formEditor = (FormEditor)part;
			// The form editor's active page replaces part, so the check below examines the nested
			// editor rather than the form.
			part = formEditor.getActiveEditor();
			if (part instanceof SQLXEditor) {
				SQLXEditor editor = (SQLXEditor)part;
				ISourceViewer iSourceViewer = editor.getEditorSourceViewer();
				if (iSourceViewer instanceof SourceViewer)
					sourceViewer = (SourceViewer)iSourceViewer;
			}
		}
		
		return sourceViewer;
	}
}
