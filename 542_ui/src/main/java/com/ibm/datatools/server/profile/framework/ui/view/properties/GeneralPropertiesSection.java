/*
 * Shows the general properties of one server profile in a tabbed properties sheet. createControls
 * builds four read-only text fields, one for each of name, product, version and connection profile
 * name, each with a label on its left. setInput stores the selected profile, and refresh copies
 * its values into the fields. The properties framework calls these in order, so refresh needs both
 * the controls and the profile to exist first.
 */
package com.ibm.datatools.server.profile.framework.ui.view.properties;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.util.ServerProfileUtil;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class GeneralPropertiesSection extends AbstractPropertySection {

	/**
	 * Set by setInput and read by refresh; it stays null until a selection has been given.
	 */
	private IServerProfile profile; 
	
	private Text nameTxt;
	
	private Text serverProductTxt;
	
	private Text serverVersionTxt;
	
	private Text connProfileTxt;
	
	public GeneralPropertiesSection() {
		super();
	}

	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		TabbedPropertySheetWidgetFactory factory = aTabbedPropertySheetPage.getWidgetFactory();
		Composite composite = factory.createFlatFormComposite(parent);
		FormData data;
		
		// Width in pixels of the label column. Every text field starts this far from the left
		// edge, so all four fields line up.
		int labelLength = 120;
		
		//Name label
		nameTxt = factory.createText(composite, "",SWT.READ_ONLY); //$NON-NLS-1$
		data = new FormData();
		// Pins the field 120 pixels from the left and stretches it to the right edge (100%).
		data.left = new FormAttachment(0, labelLength);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0,0);
		nameTxt.setLayoutData(data);
		CLabel nameLabel = factory.createCLabel(composite, FrameworkResourceLoader.ServerProfileGeneralProperties_NAME);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label's right edge ends 5 pixels short of the field's left edge, so it fills the
		// label column.
		data.right = new FormAttachment(nameTxt, -5);
		// Centres the label vertically on its field, so label and field share one row.
		data.top = new FormAttachment(nameTxt, 0, SWT.CENTER);
		nameLabel.setLayoutData(data);
		
		//Server product
		serverProductTxt = factory.createText(composite, "",SWT.READ_ONLY); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0, labelLength);
		data.right = new FormAttachment(100, 0);
		// Stacks this row 4 pixels below the name field. Each later row attaches to the bottom of
		// the row above in the same way.
		data.top = new FormAttachment(nameTxt, 4, SWT.BOTTOM);
		serverProductTxt.setLayoutData(data);
		
		
		CLabel serverProductLbl = factory.createCLabel(composite, FrameworkResourceLoader.ConnectionProfile_dbTypeLabel);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(serverProductTxt, -5);
		data.top = new FormAttachment(serverProductTxt, 0, SWT.CENTER);
		serverProductLbl.setLayoutData(data);
		
		//Server Version
		serverVersionTxt = factory.createText(composite, "",SWT.READ_ONLY); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0, labelLength);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(serverProductTxt, 4, SWT.BOTTOM);
		serverVersionTxt.setLayoutData(data);
		
		
		CLabel serverVersionLbl = factory.createCLabel(composite, FrameworkResourceLoader.ConnectionProfile_dbVersionLabel);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(serverVersionTxt, -5);
		data.top = new FormAttachment(serverVersionTxt, 0, SWT.CENTER);
		serverVersionLbl.setLayoutData(data);
		
		//connection profile name label
		connProfileTxt = factory.createText(composite, "",SWT.READ_ONLY); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0, labelLength);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(serverVersionTxt, 4, SWT.BOTTOM);
		connProfileTxt.setLayoutData(data);
		
		
		CLabel connProfileLbl = factory.createCLabel(composite, FrameworkResourceLoader.ConnectionProfile_conProfileNameLabel);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(connProfileTxt, -5);
		data.top = new FormAttachment(connProfileTxt, 0, SWT.CENTER);
		connProfileLbl.setLayoutData(data);
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// Only a structured selection whose first element is a server profile is accepted; any
		// other input fails the assertion.
		Assert.isTrue(selection instanceof IStructuredSelection);
        Object obj = ((IStructuredSelection) selection).getFirstElement();
		Assert.isTrue(obj instanceof IServerProfile);
		profile = (IServerProfile) obj;
	}
	
	/**
	 * Text fields show the profile's current values. Product and version go through the utility's
	 * display string methods, not the raw model values.
	 */
	public void refresh(){
		nameTxt.setText(profile.getName());
		connProfileTxt.setText(profile.getConnectionProfileName());
		serverProductTxt.setText(ServerProfileUtil.getInstance().getProductDisplayString(profile));
		serverVersionTxt.setText(ServerProfileUtil.getInstance().getVersionDisplayString(profile));
	}
	

}
