package com.ibm.datatools.sqlj.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.sqlj.core.SQLJCorePlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jdt.ui.text.IColorManager;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/**
 * The SQLJ editor's clause scanner: the key words of an SQLJ clause come in the SQLJ color of the
 * preferences (bold), a string literal with a key word in it does not, and a new SQLJ color of the
 * preferences is taken at once (under Xvfb).
 */
class SQLJScannerTest {

	@Test
	void keywordsInTheSQLJColorOfThePreferences() {
		Display display = Display.getDefault();
		Map<RGB, Color> colors = new HashMap<RGB, Color>();
		IColorManager manager = new IColorManager() {
			public Color getColor(RGB rgb) {
				return colors.computeIfAbsent(rgb, c -> new Color(display, c));
			}
			public Color getColor(String key) {
				return null;
			}
			public void dispose() {
			}
		};
		PreferenceStore store = new PreferenceStore();
		store.setDefault(SQLJCorePlugin.SQLJ_STRING_COLOR, "198,0,198"); //$NON-NLS-1$
		SQLJScanner scanner = new SQLJScanner(manager, store);

		String clause = "#sql [ctx] { SELECT NAME INTO :name FROM EMP WHERE NOTE = 'from' };"; //$NON-NLS-1$
		Document document = new Document(clause);
		scanner.setRange(document, 0, document.getLength());
		StringBuilder keywords = new StringBuilder();
		IToken token;
		while (!(token = scanner.nextToken()).isEOF()) {
			if (token.getData() instanceof TextAttribute) {
				TextAttribute attribute = (TextAttribute) token.getData();
				if (new RGB(198, 0, 198).equals(attribute.getForeground().getRGB())) {
					assertEquals(SWT.BOLD, attribute.getStyle());
					keywords.append(clause, scanner.getTokenOffset(), scanner.getTokenOffset() + scanner.getTokenLength()).append(' ');
				}
			}
		}
		assertEquals("#sql SELECT INTO FROM WHERE ", keywords.toString()); //$NON-NLS-1$

		scanner.adaptToColorChange(new PropertyChangeEvent(store, SQLJCorePlugin.SQLJ_STRING_COLOR, "198,0,198", "0,0,128")); //$NON-NLS-1$ //$NON-NLS-2$
		scanner.setRange(document, 0, 4);
		TextAttribute attribute = (TextAttribute) scanner.nextToken().getData();
		assertTrue(new RGB(0, 0, 128).equals(attribute.getForeground().getRGB()));
	}
}
