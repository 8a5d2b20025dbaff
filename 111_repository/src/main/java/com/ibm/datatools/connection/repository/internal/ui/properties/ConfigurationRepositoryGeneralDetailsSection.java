/*
 * Property-sheet section that shows a connection profile's name and URL in two read-only text
 * fields. setInput records the first selected profile and keeps one connection listener attached
 * to it, moving the listener when a different profile is selected. When that managed connection
 * opens or closes, the listener queues refresh on the UI thread so the fields are reread. refresh
 * needs both createControls and setInput to have run first, and dispose detaches the listener from
 * the current profile.
 */
package com.ibm.datatools.connection.repository.internal.ui.properties;

import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;
import org.eclipse.datatools.connectivity.ManagedConnectionAdapter;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ConfigurationRepositoryGeneralDetailsSection implements ISection {	
	private TabbedPropertySheetWidgetFactory factory;
	private IConnectionProfile connectionProfile;
	private IManagedConnectionListener connectListener;
	
	private Text nameText;
	private Text urlText;
	
	public ConfigurationRepositoryGeneralDetailsSection() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeHidden()
	 */
	public void aboutToBeHidden() {
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeShown()
	 */
	public void aboutToBeShown() {
		refresh();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		factory = page.getWidgetFactory();
		
		Composite composite = factory.createFlatFormComposite(parent);
		FormData data;

		// Name
		nameText = factory.createText(composite, "", SWT.READ_ONLY);
		data = new FormData();
		// Text fields start 110 pixels from the left edge; the label fills the space to their
		// left.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		nameText.setLayoutData(data);
		
		CLabel nameLabel = factory.createCLabel(composite, Messages.getString("ConfigurationRepositoryGeneralDetailsSection.Name"));
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before the text field and is centred on it vertically.
		data.right = new FormAttachment(nameText, -5);
		data.top = new FormAttachment(nameText, 0, SWT.CENTER);
		nameLabel.setLayoutData(data);
				
		// URL
		urlText = factory.createText(composite, "", SWT.READ_ONLY);
		data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		// The URL field sits 4 pixels below the bottom of the name field, so the two rows stack.
		data.top = new FormAttachment(nameText, 4, SWT.BOTTOM);
		urlText.setLayoutData(data);
		
		CLabel urlLabel = factory.createCLabel(composite, Messages.getString("ConfigurationRepositoryGeneralDetailsSection.URL"));
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(urlText, -5);
		data.top = new FormAttachment(urlText, 0, SWT.CENTER);
		urlLabel.setLayoutData(data);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#dispose()
	 */
	public void dispose() {
		// Detaches the listener from the profile it was added to, so later connection events no
		// longer call refresh on this section.
		connectionProfile.getManagedConnection("com.ibm.datatools.connection.repository.Connection").removeConnectionListener(connectListener);
		connectListener = null;
		connectionProfile = null;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#getMinimumHeight()
	 */
	public int getMinimumHeight() {
		// Set length of section
		return -1;
	}
	
	public void refresh() {
		// Uses the profile stored by setInput and the text fields built by createControls.
		nameText.setText(connectionProfile.getName());
		// A profile without a URL property gives null here, and that null is shown as an empty
		// field.
		String url = connectionProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL");
		urlText.setText(url == null ? "" : url);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#setInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		if(selection instanceof IStructuredSelection) {
			Object selected = ((IStructuredSelection)selection).getFirstElement();
			
			if(selected instanceof IConnectionProfile) {
				// Switching to another profile removes the listener from the old profile first;
				// reselecting the same profile keeps the existing listener, so it is never added
				// twice.
				if(connectListener != null && connectionProfile != selected){
					connectionProfile.getManagedConnection("com.ibm.datatools.connection.repository.Connection").removeConnectionListener(connectListener);
					connectListener = null;
				}
				connectionProfile = (IConnectionProfile)selected;
				
				// The listener is attached to the current profile, and moved when another profile
				// is selected.
				if(connectListener == null){
					// refresh sets SWT widgets, which must happen on the UI thread, so both
					// callbacks queue it through asyncExec whatever thread delivers the connection
					// event.
					connectListener = new ManagedConnectionAdapter() {
						public void opened(ConnectEvent event) {
							Display.getDefault().asyncExec(new Runnable() {
								/* (non-Javadoc)
								 * @see java.lang.Runnable#run()
								 */
								public void run() {
									refresh();
								}
							});
						}
						
						public void closed(ConnectEvent event) {
							Display.getDefault().asyncExec(new Runnable() {
								/* (non-Javadoc)
								 * @see java.lang.Runnable#run()
								 */
								public void run() {
									refresh();
								}
							});
						}
					};
					connectionProfile.getManagedConnection("com.ibm.datatools.connection.repository.Connection").addConnectionListener(connectListener);
				}
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#shouldUseExtraSpace()
	 */
	public boolean shouldUseExtraSpace() {
		// The section keeps its own height and does not take spare vertical space on the page.
		return false;
	}	
}
