/*
 * Listens for SWT selection events from a button and keeps the action bar it was built with;
 * default selection does nothing.
 */
package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.javatool.plus.ui.widgets.PerformanceDataSetActionBar;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class ComparePerformanceDataHandler implements SelectionListener {

	private PerformanceDataSetActionBar actionBar;
	
	public ComparePerformanceDataHandler(PerformanceDataSetActionBar actionBar){
		this.actionBar = actionBar;
	}
	
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// The cast assumes the listener is attached only to a Button; any other event source
		// throws ClassCastException.
		Button button = (Button)e.getSource();
		button.getSelection();

	}

}
