/*
 * Joins the naming pattern table's providers and cell modifier to a bare viewer. A pattern parsed
 * from its string fills the rows, and the modifier edits a row's type and optional flag. After a
 * move, the pattern is written back to a string. uiPlugin() runs first and sets up the UI plug-in
 * with a proxied bundle only once per JVM.
 */
package com.ibm.datatools.naming.ui.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * The naming pattern table of the naming standard page, as it joins its viewer: the stored pattern
 * shown by its content and label providers, a row's type and optional flag edited through its cell
 * modifier, and the pattern string stored back.
 */
class NamingPatternTableTest {

	@Test
	void patternShownEditedAndStored() throws Exception {
		uiPlugin();
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			Table table = new Table(shell, SWT.FULL_SELECTION);
			new TableColumn(table, SWT.LEFT, NamingPatternTable.TYPE_COLUMN_INDEX);
			new TableColumn(table, SWT.LEFT, NamingPatternTable.OPTIONAL_COLUMN_INDEX);
			TableViewer viewer = new TableViewer(table);
			// The column labels also serve as the viewer's column properties, the names the cell
			// modifier is given below.
			viewer.setColumnProperties(NamingPatternTable.COLUMN_LABELS);
			viewer.setContentProvider(new NamingPatternContentProvider());
			viewer.setLabelProvider(new NamingPatternLabelProvider());
			// Elements are separated by ";" and "?" marks one as optional. This gives three rows
			// with the second optional, whose types read back as indexes 0, 2 and 1 of
			// TYPES_STRING.
			NamingPattern pattern = new NamingPattern("{PW};{MOD}?;{CW};");
			viewer.setInput(pattern);

			assertEquals(3, table.getItemCount());
			assertEquals(NamingPatternElement.TYPES_STRING[0], table.getItem(0).getText(0));
			assertEquals("true", table.getItem(1).getText(1));
			assertEquals(NamingPatternElement.TYPES_STRING[1], table.getItem(2).getText(0));

			// The modifier is given viewer::refresh, and the item's texts are expected to show the
			// new values right after each edit.
			NamingPatternCellModifier modifier = new NamingPatternCellModifier(viewer::refresh);
			TableItem second = table.getItem(1);
			assertEquals(Integer.valueOf(2), modifier.getValue(second.getData(), NamingPatternTable.COLUMN_LABELS[0]));
			modifier.modify(second, NamingPatternTable.COLUMN_LABELS[0], Integer.valueOf(3));
			modifier.modify(second, NamingPatternTable.COLUMN_LABELS[1], Boolean.FALSE);
			assertEquals(NamingPatternElement.TYPES_STRING[3], table.getItem(1).getText(0));
			assertEquals("false", table.getItem(1).getText(1));

			// Moving the edited element up puts it first; it is written as {BT}, type index 3,
			// with no "?" since it is no longer optional.
			pattern.moveUp(1);
			assertEquals("{BT};{PW};{CW};", ReferencePropertyUtil.INSTANCE.getStringFromNamingPatternElements(pattern));
		} finally {
			shell.dispose();
		}
	}

	/** The core user interface plug-in the table's texts are read through: its bundle at this build's classes. */
	private static void uiPlugin() throws Exception {
		// A DMPlugin made earlier is kept, so its bundle is not replaced.
		if (DMPlugin.getDefault() != null) {
			return;
		}
		DMPlugin ui = new DMPlugin();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "getEntry" -> DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
					case "getSymbolicName" -> "com.ibm.datatools.core.ui";
					default -> method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null;
				});
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(ui, bundle);
	}
}
