/*
 * Builds the add-storage form of the storage management task. fillBody creates a form with its own
 * FormToolkit, a wrapped description label and the add-storage group, which holds a
 * NewStoragePathsUI followed by an OldStoragePathsUI bound to the same input. widgetSelected
 * switches which group is visible, flips the input's add mode to match, then revalidates.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement.StorageManagementTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DB2LuwStorageManagement extends AbstractGUIElement implements SelectionListener{
	/**
	 * Shared with the path UIs, which receive this same object in fillAddStorageGroup.
	 */
	private final StorageManagementTAInput input;
	private Form form;
	private Label formDesc;

	//Storage Option group
	private Group storageOptionGroup;
	private Button addStorageButton;
	private Button viewStorageButton; 

	//Add Storage group
	private Group addStorageGroup;

	//View Storage group
	private Group viewStorageGroup;

	public static String copyright()
	{
		return "Licensed Materials - Property of Acme Software 5724-X85 \u00a9 Copyright Acme Software Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software Corp.";
	}

	public DB2LuwStorageManagement(Composite p_composite, TaskAssistantInput input){
		// The cast requires a StorageManagementTAInput, and the whole form is built during
		// construction.
		this.input = (StorageManagementTAInput)input;
		this.fillBody(p_composite);
	}

	public void fillBody(Composite p_composite) {
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		form = toolkit.createForm(p_composite);
		// The toolkit created here belongs to this form, so it is disposed together with it.
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.setText(IAManager.DB2LuwStorageManagement_AddStorageTitle);
		toolkit.decorateFormHeading(form);
		final Composite body = form.getBody();
		final FormLayout formLayout = new FormLayout();
		body.setLayout(formLayout);

		// Offset in pixels passed to the group's FormAttachment.
		final int spacing = 10;
		
		//Form desc
		this.formDesc = toolkit.createLabel(body, IAManager.DB2LuwStorageManagement_AddStorageDescription, SWT.WRAP);
		
		//Storage option group
		fillStorageOptionGroup(spacing, toolkit, body);
		
		//Add storage group
		fillAddStorageGroup(spacing, toolkit, body);
		
		//View storage group
		fillViewStorageGroup(spacing, toolkit, body);
		
		validateInput();
	}

private void fillStorageOptionGroup(int spacing, FormToolkit toolkit, Composite body) {
	
}

private void fillAddStorageGroup(int spacing, FormToolkit toolkit, Composite body) {

	addStorageGroup = new Group(body, SWT.NULL);
	FormData data = new FormData();
	// Anchors the group spacing pixels below the description label, so formDesc must be created
	// before this runs, as fillBody does.
	data.top = new FormAttachment(formDesc, spacing, SWT.BOTTOM);
	addStorageGroup.setLayoutData(data);
	addStorageGroup.setLayout(new GridLayout());

	// Both path UIs go into the group's single-column GridLayout, so the new paths appear above
	// the existing ones.
	new NewStoragePathsUI(toolkit, addStorageGroup, input);
	new OldStoragePathsUI(toolkit, addStorageGroup, input);
	
	// adapt gives the group the toolkit's form colours.
	toolkit.adapt(addStorageGroup);
}

private void fillViewStorageGroup(int spacing, FormToolkit toolkit, Composite body) {
	
}

public void widgetDefaultSelected(SelectionEvent e) {	}

	/**
	 * Acts only on controls whose parent is a Group, and only when the event source is the option
	 * button now selected, so an event from a button being turned off changes nothing.
	 */
	public void widgetSelected(SelectionEvent e) {
		final Control ctrl = (Control) e.widget;
		if(ctrl.getParent() instanceof Group){
			final Group g = (Group) ctrl.getParent();
			Button b = null;
			if (g.equals(storageOptionGroup)){
				b = (Button) ctrl;
				if( b.equals(this.addStorageButton) && this.addStorageButton.getSelection()){
					addStorageGroup.setVisible(true);
					viewStorageGroup.setVisible(false);
					// Keeps the input's mode in step with the visible group; setAddStorage also
					// calls updated().
					input.setAddStorage(true); 
				} else if (b.equals(this.viewStorageButton) && this.viewStorageButton.getSelection()){
					addStorageGroup.setVisible(false);
					viewStorageGroup.setVisible(true);
					input.setAddStorage(false);
				}
			} else if (g.equals(addStorageGroup)){
					
			} else if (g.equals(viewStorageGroup)){
				
			}
		}
		
		validateInput();
	}

	public void validateInput() {
		return;
	}
}
