/*
 * Property-sheet section that shows a group's name in one read-only text field. setInput keeps the
 * first selected Group, createControls builds the field and its label, and refresh, called when
 * the section is about to be shown, copies the name into the field. refresh needs createControls
 * and setInput to have run first.
 */
package com.ibm.datatools.connection.repository.internal.ui.properties;

import com.ibm.datatools.appmgmt.connectionconfig.group.Group;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class GroupGeneralDetailsSection implements ISection {	
	private TabbedPropertySheetWidgetFactory factory;
	private Group group;
	
	private Text nameText;
		
	public GroupGeneralDetailsSection() {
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
		// The text field starts 110 pixels from the left, leaving that space for the label.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		nameText.setLayoutData(data);
		
		CLabel Label = factory.createCLabel(composite, Messages.getString("GroupGeneralDetailsSection.NameLabelText")); 
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before the text field and is centred on it vertically.
		data.right = new FormAttachment(nameText, -5);
		data.top = new FormAttachment(nameText, 0, SWT.CENTER);
		Label.setLayoutData(data);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#dispose()
	 */
	public void dispose() {
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#getMinimumHeight()
	 */
	public int getMinimumHeight() {
		// Set length of section
		return -1;
	}
	
	public void refresh() {
		// Reads the group stored by the most recent setInput that received a Group.
		String groupName = group.getName();
		
		// A null name clears the text, so the name of a group shown earlier does not stay on
		// screen.
		if(groupName != null) {
			nameText.setText(groupName);
		} else {
			nameText.setText("");
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#setInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		if(selection instanceof IStructuredSelection) {
			Object selected = ((IStructuredSelection)selection).getFirstElement();
			
			// A selection that is not a Group leaves the previous group in place, so refresh would
			// show that group again.
			if(selected instanceof Group) {
				group = (Group)selected;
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
