/*
 * Checks that the reconciling SQL viewer turns syntax errors in its document into error
 * annotations. The setup makes the SQL editor plug-in usable without a running platform. It gives
 * the activator a proxy bundle and a color provider whose colors are all black. parse then sets
 * the SQL and pumps display events until annotations appear or 20 seconds pass. The test expects
 * the first error to be of the parse-error type and to sit on the second line.
 */
package com.ibm.datatools.routines.core.ui.sqlviewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.sqlxeditor.util.SQLXColorProvider;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;

/**
 * The reconciling SQL viewer of the routine pages (SQLViewer's source): the source parsed as it is edited, its syntax
 * errors kept as error annotations (underlined, with their line for the ruler hover).
 */
class SQLExternalReconcilingSourceViewerTest {

	/** Outside the workbench: the SQL editor plug-in whose scanners and colors the viewer takes. */
	@BeforeAll
	static void plugin() throws Exception {
		// Reuses the activator that is already running if there is one, so a second test class
		// does not build another.
		SQLXEditorPluginActivator editor = SQLXEditorPluginActivator.getDefault() != null ? SQLXEditorPluginActivator.getDefault()
				: new SQLXEditorPluginActivator();
		URL location = SQLXEditorPluginActivator.class.getProtectionDomain().getCodeSource().getLocation();
		// Plugin keeps its bundle in a private field. The proxy put there answers getEntry with
		// the location of the editor's own classes and getSymbolicName with the plug-in id. It
		// answers false or 0 for boolean, int and long results, and null for everything else.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(editor, Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
						: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.sqlxeditor" //$NON-NLS-1$ //$NON-NLS-2$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null));
		// the SQL colors, which the editor reads from the running workbench's theme: plain black here
		Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe"); //$NON-NLS-1$
		unsafeField.setAccessible(true);
		// allocateInstance skips the constructor, so the provider's fields keep their default
		// values. Its color table is therefore null until it is set just below.
		SQLXColorProvider colors = (SQLXColorProvider) ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(SQLXColorProvider.class);
		Field table = SQLXColorProvider.class.getDeclaredField("fColorTable"); //$NON-NLS-1$
		table.setAccessible(true);
		table.set(colors, new HashMap<RGB, Object>());
		// getFields lists only public fields; each public static RGB field is overwritten with
		// black.
		for (Field rgb : SQLXColorProvider.class.getFields()) {
			if (rgb.getType() == RGB.class && Modifier.isStatic(rgb.getModifiers())) {
				rgb.set(null, new RGB(0, 0, 0));
			}
		}
		// Stores the prepared provider in the activator, which the viewer's scanners read.
		Field provider = SQLXEditorPluginActivator.class.getDeclaredField("fColorProvider"); //$NON-NLS-1$
		provider.setAccessible(true);
		provider.set(editor, colors);
	}

	/**
	 * Returns as soon as any annotation exists, after about 20000 ms, or if the thread is
	 * interrupted. An empty list therefore means nothing arrived in that time.
	 */
	private static List<Annotation> parse(SQLExternalReconcilingSourceViewer source, String sql) {
		source.getDocument().set(sql);
		source.update();
		Display display = Display.getDefault();
		long end = System.currentTimeMillis() + 20000;
		List<Annotation> annotations = new ArrayList<Annotation>();
		do {
			while (display.readAndDispatch()) {
				// run what the parse job left for the display
			}
			// Cleared on each round so the list holds only the model's latest annotations, without
			// duplicates from earlier rounds.
			annotations.clear();
			for (Iterator<?> it = source.getAnnotationModel().getAnnotationIterator(); it.hasNext();) {
				annotations.add((Annotation) it.next());
			}
			if (!annotations.isEmpty()) {
				break;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				break;
			}
		} while (System.currentTimeMillis() < end);
		return annotations;
	}

	@Test
	void syntaxErrorsAreShownAsErrorAnnotations() {
		Shell shell = new Shell(Display.getDefault());
		try {
			SQLExternalReconcilingSourceViewer viewer = new SQLExternalReconcilingSourceViewer(shell, "", null); //$NON-NLS-1$
			List<Annotation> errors = parse(viewer, "SELECT * FROM T1;\nSELEC X FROMM T2;"); //$NON-NLS-1$
			assertFalse(errors.isEmpty());
			assertTrue(viewer.isErrorsExist());
			assertEquals(SQLExternalReconcilingSourceViewer.SQL_PARSE_ERROR_TYPE, errors.get(0).getType());
			assertEquals(2, ((SQLXExternalAnnotation) errors.get(0)).getStartLineNumber());
		} finally {
			shell.dispose();
		}
	}
}
