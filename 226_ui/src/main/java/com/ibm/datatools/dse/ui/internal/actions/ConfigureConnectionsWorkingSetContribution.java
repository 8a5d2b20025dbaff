package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.uom.ui.internal.actions.ConfigureConnectionsWorkingSetAction;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

/**
 * This class is used to register an item in Connections and Working Sets
 * context menu for configure working set.
 * 
 * 
 */
public class ConfigureConnectionsWorkingSetContribution extends ContributionItem {
	
	/**
	 * Constructor method
	 */
	public ConfigureConnectionsWorkingSetContribution() {
		super();
	}

	/**
	 * Selection listener to the menu item configure working set
	 */
	private SelectionListener configureWSListener = new SelectionListener() {
		// Only a plain selection runs the action. Default selection is ignored.
		public void widgetSelected(SelectionEvent e) {
			configureConnectionsWorkingSet();
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	};
	
	/**
	 * Open the dialog to allow the user to configure connections working sets
	 *
	 */
	public void configureConnectionsWorkingSet(){
		// A new action is created for each click, so nothing carries over between invocations.
		ConfigureConnectionsWorkingSetAction ACT = new ConfigureConnectionsWorkingSetAction();
	    ACT.run();
	}

	/**
	 * Add a slot to begin the configure action
	 * 
	 * @see org.eclipse.jface.action.ContributionItem#fill(org.eclipse.swt.widgets.Menu,
	 *      int)
	 */
	public void fill(Menu menu, int index) {
		// The item is inserted at the given index of the
		// menu, or appended at its end for a negative index.
		MenuItem mi = (index >= 0) ? new MenuItem(menu, SWT.PUSH, index) : new MenuItem(menu, SWT.PUSH);
		mi.setText(IAManager.ConfigureConnectionsWorkingSetAction_ConfigureConnectionsWorkingSet);
		mi.addSelectionListener(configureWSListener);		
	}
	
	/**
	 * Returns the Copyright.
	 * 
	 * @return String the <code>Copyright</code>
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}	
}
