package com.ibm.datatools.routines.java.ui.wizard.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.ui.wizard.pages.ICreatePageSqlStatements;

/**
 * The Visual Explain button of a create wizard's SQL statements page: the button the page's clicks go to; a click on
 * a page of a DB2 for Linux, UNIX and Windows server closes the Visual Explain shown before, and explains nothing
 * without the page's connection.
 */
class VisualExplainButtonHandlerTest {

	@Test
	void buttonOfThePageClosesThePreviousVisualExplain() {
		Shell shell = new Shell(Display.getDefault());
		try {
			List<String> clicks = new ArrayList<String>();
			Button button = new VisualExplainButtonHandler().createButton(shell, new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					clicks.add("explain"); //$NON-NLS-1$
				}
			});
			assertEquals(RoutinesMessages.SQLSTATEMENTPAGE_EXPLAIN, button.getText());
			button.notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
			assertEquals(1, clicks.size());

			List<String> calls = new ArrayList<String>();
			ICreatePageSqlStatements page = (ICreatePageSqlStatements) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { ICreatePageSqlStatements.class }, (p, m, args) -> {
						calls.add(m.getName());
						Class<?> r = m.getReturnType();
						return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
					});
			new VisualExplainButtonHandler().widgetSelected(new SQLStatement("SELECT * FROM T1"), page); //$NON-NLS-1$
			assertEquals(List.of("closeVisualExplain", "is390", "getConnectionInfo"), calls); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} finally {
			shell.dispose();
		}
	}
}
