/*
 * Declares a contract for a tab that fills a TabFolder using a SQLXEditor2, reports an enabled
 * flag, and can be disposed.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.ui;

import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;

import org.eclipse.swt.widgets.TabFolder;

public interface ICustomTab {

	void populateContent(TabFolder container, SQLXEditor2 editor);

	String getPluginID();

	void dispose();

	boolean isEnable();

}
