/*
 * Checks the text the label provider gives for each column of a captured statement, using the
 * column ids stored on the table to pick the attribute. The source shows as the package cache
 * view's name, the double shows at the scale from the preference store, and the timestamp shows
 * without its fraction of a second.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.sql.Timestamp;
import java.util.HashMap;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * The list of captured statements: a statement read from the LUW package cache shows its source
 * as the package cache view, its decimal columns at the preferred scale and its timestamps to the
 * second.
 */
class CaptureOutputTableLabelProviderTest {

	@Test
	void showsAStatementCapturedFromThePackageCache() {
		final PreferenceStore store = new PreferenceStore();
		// The value 2 stored under key 6 is the scale that the expected text for column 2 is
		// formatted with.
		store.setValue("6", 2);
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			Table table = new Table(shell, 0);
			// The provider looks up its columns through this string array stored on the table, so
			// column index n shows the attribute named by the nth id.
			table.setData(TableColumns.TableKey.COLUMN_IDS.toString(),
					new String[] { "STMT_TEXT", "SOURCE", "AVG_CPU_TIME", "INSERT_TIMESTAMP" });
			HashMap<String, Object> attrs = new HashMap<String, Object>();
			attrs.put("SOURCE", "LUWPACKAGECACHE");
			attrs.put("AVG_CPU_TIME", Double.valueOf(1.5));
			// The timestamp carries .123 seconds, which the expected text of column 3 drops.
			attrs.put("INSERT_TIMESTAMP", Timestamp.valueOf("2026-12-15 12:30:45.123"));
			SQL sql = SQLManager.create("SELECT * FROM EMP", attrs);

			CaptureOutputTableLabelProvider provider = new CaptureOutputTableLabelProvider(table);
			// The statement text column answers the text the SQL was created with, not an
			// attribute from the map.
			assertEquals("SELECT * FROM EMP", provider.getColumnText(sql, 0));
			// The raw attribute LUWPACKAGECACHE is shown as the name of the matching ViewType
			// constant.
			assertEquals(ViewType.LUWPACKAGECACHE.toString(), provider.getColumnText(sql, 1));
			// 1.5 at scale 2 is expected to read exactly as StringUtils.format(1.5, 2) gives it.
			assertEquals(com.ibm.datatools.dsoe.common.util.StringUtils.format(1.5, 2), provider.getColumnText(sql, 2));
			assertEquals("2026-12-15 12:30:45", provider.getColumnText(sql, 3));
		} finally {
			shell.dispose();
		}
	}
}
