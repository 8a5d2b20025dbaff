/*
 * Builds the restore page with two radio buttons, pending and active, grouped under a description
 * label on a forms-toolkit form. The constructor stores the restore command and its attributes and
 * lays out the controls. update enables the radios only when the command allows the choice, and
 * any click on either radio writes the active radio's state to the rollforward command's Complete
 * feature.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollforwardCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWRestoreFinalStatePage extends AbstractGUIElement implements SelectionListener {
	

	private LUWRestoreCommand m_restoreCommand = null;
	/**
	 * Fetched once in the constructor; update reads archive logging from it.
	 */
	private LUWRestoreCommandAttributes m_restoreCommandAttributes = null;
	private Form m_Form = null;
	private Group stateGroup = null;
	private Button pendingStateButton = null;
	private Button activeStateButton = null;

	/**
	 * Constructor for LUWRestoreFinalStatePage.
	 */
	public LUWRestoreFinalStatePage(Composite composite,
			TabbedPropertySheetWidgetFactory widgetfactory, Object e, LUWRestoreCommand restoreCommand) {
		super();
		m_restoreCommand = restoreCommand;
		// Must be set before any update call, since update reads it.
		m_restoreCommandAttributes = (LUWRestoreCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(m_restoreCommand);
		fillBody(composite);
	}
	
	/**
	 * Method fillBody.
	 */
	private void fillBody(final Composite composite) {

		final FormToolkit toolkit = new FormToolkit(composite.getDisplay());
		m_Form = toolkit.createForm(composite);
		// The toolkit holds display resources, so disposing it with the form ties its lifetime to
		// the page's controls.
		m_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
				toolkit.dispose();
			}
		});
		m_Form.getBody().setLayout(new FormLayout());
		m_Form.setText(IAManager.RESTORE_FINAL_STATE_PAGE_TITLE);

		toolkit.decorateFormHeading(m_Form);
		final Composite body = m_Form.getBody();

		// Page description
		Label detailsLabel = toolkit.createLabel(body,
				IAManager.RESTORE_FINAL_STATE_PAGE_DETAIL, 65);
		final FormData descriptionData = new FormData();
		descriptionData.top = new FormAttachment(0, 0);
		descriptionData.left = new FormAttachment(0, 0);
		descriptionData.width = 400;
		detailsLabel.setLayoutData(descriptionData);



		stateGroup = new Group(body, SWT.NONE);

		final FormData rollforwardGData = new FormData();
		// The group sits 4 pixels below the description label, flush with the left edge.
		rollforwardGData.top = new FormAttachment(detailsLabel, 4, SWT.BOTTOM);
		rollforwardGData.left = new FormAttachment(0,0);
		stateGroup.setLayoutData(rollforwardGData);

		// Layout for state group
		final FormLayout rollforwardGroupLayout = new FormLayout();
		stateGroup.setLayout(rollforwardGroupLayout);

		// Pending state button
		pendingStateButton = toolkit.createButton(stateGroup,IAManager.RESTORE_FINAL_STATE_PAGE_PENDING_BUTTON,SWT.RADIO);
		final FormData restoreOnlyBData = new FormData();
		restoreOnlyBData.top = new FormAttachment(0, 4);
		restoreOnlyBData.left = new FormAttachment(0, 5);
		pendingStateButton.setLayoutData(restoreOnlyBData);
		// Pending starts selected; only widgetSelected writes the model, so this default reaches
		// the rollforward command only after a click.
		pendingStateButton.setSelection(true);
		// Both radios report to this page's widgetSelected.
		pendingStateButton.addSelectionListener(this);
		

		// Active state button
		activeStateButton = toolkit.createButton(stateGroup,IAManager.RESTORE_FINAL_STATE_PAGE_ACTIVE_BUTTON,SWT.RADIO);
		final FormData rollBData = new FormData();
		rollBData.top = new FormAttachment(pendingStateButton, 4, SWT.BOTTOM);
		// Stacked 4 pixels under the pending button and left-aligned with it.
		rollBData.left = new FormAttachment(pendingStateButton, 0, SWT.LEFT);
		activeStateButton.setLayoutData(rollBData);
		activeStateButton.addSelectionListener(this);
		
		// Finish layouts
		toolkit.adapt(stateGroup);

	}



	/**
	 * Recomputes enablement from the current command on each update; m_readOnly is only passed on
	 * to the superclass.
	 */
	public void update(final EObject obj, final boolean m_readOnly) {
		
		super.update(obj, m_readOnly);
		// Both radios are enabled only if all three hold: the restore type is not NEW_DATABASE,
		// the database uses archive logging, and rollforward is requested. For example, a restore
		// into a new database with rollforward on still disables them.
		if (!m_restoreCommand.getRestoreType().equals(LUWRestoreType.NEW_DATABASE) 
				&& m_restoreCommandAttributes.isDatabaseArchiveLogging() && m_restoreCommand.isRollForward()){
			activeStateButton.setEnabled(true);
			pendingStateButton.setEnabled(true);
		}
		else {
			activeStateButton.setEnabled(false);
			pendingStateButton.setEnabled(false);
		}		
	}


	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(final SelectionEvent e) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(final SelectionEvent e) {
		final Control sw = (Control) e.widget;

		Button b = null;
		if (sw instanceof Button)
			b = (Button) sw;
		
		// Ignores other widgets, and does nothing when the restore command has no rollforward
		// command to update.
		if (b != null && (b.equals(pendingStateButton) || b.equals(activeStateButton)) && m_restoreCommand.getRollForwardCommand() != null) {
			// Reads the active radio rather than the event source, so whichever radio fired,
			// Complete becomes true when active is chosen and false when pending is chosen; SWT
			// signals both the newly selected and the deselected radio, and each call writes the
			// same value.
			AbstractCommandModelHelper.setModelSingleFeatureValue(m_restoreCommand.getRollForwardCommand(),
					LUWRollforwardCommandPackage.eINSTANCE.getLUWRollForwardCommand_Complete(), activeStateButton.getSelection());
		}
		
	}
	
	/**
	 * Method copyright.
	 * @return String
	 */
	public static String copyright()
	{
		// Returns a fixed licence notice made of concatenated literals.
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright"
			+ " Example Vendor 2005, 2009. All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, "
			+ "duplication or disclosure restricted by GSA "
			+ "ADP Schedule Contract with Example Vendor.";
	}
	
}
