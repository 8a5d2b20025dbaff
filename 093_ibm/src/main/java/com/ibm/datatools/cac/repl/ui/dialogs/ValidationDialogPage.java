/*
 * Validation page used by the dialog: it adds no mappings, and on each button refresh it
 * revalidates with false, then forces pending repaints of its control.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.repl.ui.common.ValidationPage;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

public class ValidationDialogPage extends ValidationPage
{
	protected ValidationDialogPage(String pageName, String helpId, Subscription sub)
	{
		super(pageName, helpId, sub);
	}

  @Override
  protected void addNewMappings()
  {
    // No new mapping is needed for validation dialog
  }
  
  @Override
  protected void refreshButtons()
  {
    getFieldHandler().validateInput(false);
    getControl().update();
  }

}
