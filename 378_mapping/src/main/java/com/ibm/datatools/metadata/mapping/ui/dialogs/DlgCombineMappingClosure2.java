/*
 * SWT key listener that, on each key release, copies the dialog's result file name text into its
 * _sResultingMapFileName field and then calls validate().
 */
package com.ibm.datatools.metadata.mapping.ui.dialogs;

import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;

final class DlgCombineMappingClosure2 extends KeyAdapter {
	
	final DlgCombineMapping owner;

	//---------------------------------------------------------------------------------------
	DlgCombineMappingClosure2(DlgCombineMapping dialog)
	{
		owner = dialog;
	} // end DlgCombineMappingClosure2(DlgCombineMapping dialog)

	
	//---------------------------------------------------------------------------------------
	public void keyReleased(KeyEvent e)
	{
		// Copied first so that validate() sees the text as just typed.
		owner._sResultingMapFileName = owner._textResultingMapFileName.getText();
		owner.validate();
	} //end public void keyReleased(KeyEvent e)
	
    
}
