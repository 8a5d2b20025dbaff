/*
 * Reports location choice 1 to the import page when its widget is selected; what index 1 means is
 * left to buttonLocationSelected.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

final class LocationOptionOneAdapter extends SelectionAdapter {
	final ImportReferenceSelectionPage page;
	
	LocationOptionOneAdapter(ImportReferenceSelectionPage page){
		this.page = page;
	}
	
	public void widgetSelected(SelectionEvent e) {
		page.buttonLocationSelected(1);
	}  
}
