/*
 * SWT selection listener that calls update() on the owning DlgCombineMapping whenever a selection
 * event reaches it.
 */
package com.ibm.datatools.metadata.mapping.ui.dialogs;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class DlgCombineMappingClosure extends SelectionAdapter {
	
	final DlgCombineMapping owner;

	DlgCombineMappingClosure(DlgCombineMapping dialog)
	{
		owner = dialog;
	} //end constructor

	
	//---------------------------------------------------------------------------------------
	public void widgetSelected(SelectionEvent e)
	{
		owner.update();
	} //end public void widgetSelected(SelectionEvent e)



}
