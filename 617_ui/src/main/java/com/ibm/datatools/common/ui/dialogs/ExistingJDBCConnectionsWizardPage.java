package com.ibm.datatools.common.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;

/**
 * The wizard page on which the user chooses one of the existing JDBC database connections.
 */
public class ExistingJDBCConnectionsWizardPage extends ExistingConnectionsWizardPage {

	/** The list of connections as subclasses listen to it: each selection in it reaches the listeners added. */
	protected final ConnectionList dialogPage = new ConnectionList();

	public ExistingJDBCConnectionsWizardPage(String pageName) {
		super(pageName);
	}

	public void createControl(Composite parent) {
		super.createControl(parent);
		for (Control child : ((Composite) getControl()).getChildren()) {
			if (child instanceof Table) {
				child.addListener(SWT.Selection, e -> {
					for (Listener l : new ArrayList<Listener>(dialogPage.listeners)) {
						l.handleEvent(e);
					}
				});
			}
		}
	}

	/** The listeners of the connection list's selection. */
	public static class ConnectionList {
		private final List<Listener> listeners = new ArrayList<Listener>();

		public void addListener(Listener listener) {
			listeners.add(listener);
		}
	}
}
