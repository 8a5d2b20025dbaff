package com.ibm.datatools.sqlwizard;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Updates the button states when the available-columns tree selection changes.
 */
final class TreeSelectionAdapter extends SelectionAdapter
{
	/**
	 * The page whose buttons are updated on each selection.
	 */
	final SQLWizardNBColumns owner;

	TreeSelectionAdapter(SQLWizardNBColumns snbc) {
		this.owner = snbc;
	}

	public void widgetSelected(
        SelectionEvent event)
    {
     this.owner.enableDisablePushButtons();
    }
  }
