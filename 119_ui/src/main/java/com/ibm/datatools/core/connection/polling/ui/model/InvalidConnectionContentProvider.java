/*
 * Feeds a checkbox table with the profiles of a PollingConnectionList, and refreshes the table
 * whenever that list reports a change. inputChanged moves the provider's listener from the old
 * list to the new one.
 */
package com.ibm.datatools.core.connection.polling.ui.model;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

public class InvalidConnectionContentProvider implements
		IStructuredContentProvider, InvalidConnectionListener {
	private CheckboxTableViewer viewer ;
	public Object[] getElements(Object inputElement) {
		// Any other input type yields null instead of an array.
		if (inputElement instanceof PollingConnectionList)
			return ((PollingConnectionList)inputElement).getProfileList().toArray();
		else
			return null;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The cast throws if the provider is attached to any other viewer type.
		this.viewer = (CheckboxTableViewer)viewer;
		if (oldInput != null)
			removeListenerFrom((PollingConnectionList)oldInput);
		if (newInput != null)
			addListenerTo((PollingConnectionList)newInput);
	}

	/**
	 * Adds a listener to the specified connection
	 * @param connectionList
	 */
	private void addListenerTo(PollingConnectionList connectionList) {
		connectionList.addListener(this);
	}
	
	/**
	 * Removes the listener from the specified connection
	 * @param connectionList
	 */
	private void removeListenerFrom(PollingConnectionList connectionList) {
		connectionList.removeListener(this);
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.ibm.datatools.core.connection.polling.ui.model.InvalidConnectionListener#update()
	 */
	public void update() {
		// List changes can be fired from any thread, so the refresh is posted to the UI thread.
		Display.getDefault().asyncExec(new Runnable(){
			public void run(){
				// The table may be disposed by the time the runnable runs, for example after the
				// dialog closes.
				if (!viewer.getTable().isDisposed())
					viewer.refresh();
			}
		});
	}

}
