/*
 * Builds one check box on a tabbed property form that edits the quiesce flag of a backup command,
 * and keeps the box in line with the connection state, the logging type and the database
 * availability type. The constructor calls fillBody, then initialize, and initialize reads the
 * profile and button that fillBody sets. A user click goes through widgetSelected into the
 * command's quiesce feature. A change to the observed availability feature comes back through
 * handleModelChange, which may hide or disable the box and then writes the box's checked state
 * back to quiesce.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.backup.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.util.AbstractModelChangeObserverGUIElement;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Page holding the quiesce database option of the LUW Backup Command.
 */
public class LUWBackupQuiescePage extends AbstractModelChangeObserverGUIElement
        implements SelectionListener {
    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }

    /**
     * Command whose quiesce feature this page writes; it is also the starting point for finding
     * the connection profile and the command attributes.
     */
    private LUWBackupCommand luwBackupCommand;

    /**
     * Check box that mirrors the quiesce feature; it stays null until fillBody creates it.
     */
    private Button quiesceDatabaseButton;
    /**
     * Profile found in fillBody; initialize and handleModelChange both read its connection state.
     */
    private ConnectionProfile connectionProfile;

    /**
     * @param parentComposite
     * @param tabbedPropertySheetWidgetFactory
     * @param luwBackupCommand
     */
    public LUWBackupQuiescePage(Composite parentComposite,
            TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
            LUWBackupCommand luwBackupCommand) {
        super(luwBackupCommand);
        this.luwBackupCommand = luwBackupCommand;
        // Order matters: initialize dereferences connectionProfile and quiesceDatabaseButton,
        // which only fillBody assigns, so swapping these calls would throw a NullPointerException.
        fillBody(parentComposite, tabbedPropertySheetWidgetFactory);
        initialize();
    }

    /**
     * This method fills the body of the propertySheetPage.
     * 
     * @param parentComposite : Parent Composite over which controls will be
     * created.
     * @param tabbedPropertySheetWidgetFactory : {@link TabbedPropertySheetWidgetFactory}
     */
    private void fillBody(Composite parentComposite,
            TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory) {

        // The connection profile comes from the command's admin model helper rather than from a
        // constructor argument.
        ConnectionProfileUtilities connectionProfileUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(luwBackupCommand)
                .getConnectionProfileUtilities();

        this.connectionProfile = connectionProfileUtilities.getConnectionProfile();

        Form luwBackupQuiescePageForm = tabbedPropertySheetWidgetFactory.createForm(parentComposite);
        // FormLayout is needed so the FormData attachments below take effect on the button.
        luwBackupQuiescePageForm.getBody().setLayout(new FormLayout());
        quiesceDatabaseButton =
                tabbedPropertySheetWidgetFactory.createButton(luwBackupQuiescePageForm.getBody(),
                        IAManager.DB_BACKUP_OPTIONS_QUIESCE_DB, SWT.CHECK);
        FormData quiesceDatabaseButtonFormData = new FormData();
        // The left edge sits at 4% of the body width (numerator 4 over FormAttachment's default
        // denominator 100) and the top is flush with the body.
        quiesceDatabaseButtonFormData.left = new FormAttachment(4, 0);
        quiesceDatabaseButtonFormData.top = new FormAttachment(0, 0);
        quiesceDatabaseButton.setLayoutData(quiesceDatabaseButtonFormData);
        // Key that SWTBot tests use to find this widget; renaming the string breaks any test that
        // looks it up.
        quiesceDatabaseButton.setData("org.eclipse.swtbot.widget.key", "LUWBackupQuiescePage.quiesceDatabaseButton");
        quiesceDatabaseButton.addSelectionListener(this);
    }

    /**
     * Handles the selection of a widget.
     * 
     * @param selectionEvent the <code>SelectionEvent</code>
     */

    public void widgetSelected(SelectionEvent selectionEvent) {
        // The cast assumes the event source is a Control; in this class the listener is registered
        // only on the check box.
        Control eventControl = (Control) selectionEvent.widget;
        Button selectedButton = null;
        if (eventControl instanceof Button) {
            selectedButton = (Button) eventControl;
            // Copies the box's new checked state, true or false, into the command's quiesce
            // feature.
            if ((selectedButton != null) && (selectedButton.equals(quiesceDatabaseButton))) {
                AbstractCommandModelHelper.setModelSingleFeatureValue(luwBackupCommand,
                        LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(),
                        selectedButton.getSelection());
            }
        }
    }

    /**
     * Default selection rarely used like double click event.Empty implementation is enough.
     * Handles the default selection of a widget.
     * 
     * @param selectionEvent the <code>SelectionEvent</code>
     */
    public void widgetDefaultSelected(SelectionEvent selectionEvent) {
    }

    /**
     * Sets the box's starting state. SWT's setSelection sends no SelectionEvent, so widgetSelected
     * does not run and the model's quiesce value is left unchanged here.
     */
    private void initialize() {

        // connection state 0: disconnected
        if (connectionProfile.getConnectionState() != 0) {

            LUWBackupCommandAttributes luwBackupCommandAttributes =
                    (LUWBackupCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(luwBackupCommand);

            // Circular logging: the box is checked and disabled, so the user cannot clear it.
            if (luwBackupCommandAttributes.getDatabaseLoggingType().equals(IAManager.CIRCULAR)) {

                quiesceDatabaseButton.setSelection(true);
                quiesceDatabaseButton.setEnabled(false);
            }

            // Archive logging: the box is checked and also hidden from view.
            if (luwBackupCommandAttributes.getDatabaseLoggingType().equals(IAManager.ARCHIVE)) {

                quiesceDatabaseButton.setSelection(true);
                quiesceDatabaseButton.setVisible(false);

            }
        }

        // Disconnected: the box starts unchecked and enabled, leaving the choice to the user.
        if (connectionProfile.getConnectionState() == 0) {

            quiesceDatabaseButton.setSelection(false);
            quiesceDatabaseButton.setEnabled(true);

        }
    }
    
    /**
	 * Method to handle model changes
	 */
    @Override
    public void handleModelChange(Notification notification)
    {
    	// Notifications whose notifier is not an LUWBackupCommand fall through and change nothing.
    	Object notifier = notification.getNotifier() ;
    	// This local shadows the field. The write further down uses this.luwBackupCommand, the
    	// field, and not the notifier.
    	LUWBackupCommand luwBackupCommand;
    
    	if(notifier instanceof LUWBackupCommand)
    	{
    		luwBackupCommand = (LUWBackupCommand)notifier ;
    	
    		// The feature ID is taken relative to LUWBackupCommand.class; any other feature hits
    		// the default branch and is ignored.
    		switch(notification.getFeatureID(LUWBackupCommand.class))
    		{
    		
    		// database availability type feature
    		case 8:
    		
    			// connection state 1: connected
    			if(connectionProfile.getConnectionState() == 1)
    			{
    				// Availability literal for value 1: the box is shown but disabled. Literal for
    				// value 0: the box is hidden. Other values leave it as it is.
    				if(luwBackupCommand.getDatabaseAvailabilityType() == LUWBackupDatabaseAvailabilityType.get(1))
    				{
    					
    						quiesceDatabaseButton.setVisible(true);
        					quiesceDatabaseButton.setEnabled(false);
    				}
    			
    				if(luwBackupCommand.getDatabaseAvailabilityType() == LUWBackupDatabaseAvailabilityType.get(0))
    				{
    				
        					quiesceDatabaseButton.setVisible(false);
    					
    				}
    		
    			}
    			// Runs on every availability change, connected or not, so the box's current
    			// checked state decides quiesce even while the box is hidden or disabled.
    			AbstractCommandModelHelper.setModelSingleFeatureValue(this.luwBackupCommand,
                        LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_Quiesce(),
                        quiesceDatabaseButton.getSelection());
    			
    			
    			break;
    			
    		default:
    			break;
    		
   
    		 }
    	}
    	
    }
    
    /**
	 * Gets the features to be observed
	 */
    
    public List<EStructuralFeature> getFeaturesToBeObserved()
    {
    	// The one feature observed; the case branch in handleModelChange expects notifications for
    	// it.
    	List<EStructuralFeature> featuresToBeObservedList = new ArrayList<EStructuralFeature>();
    	featuresToBeObservedList.add(LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType());
    	return featuresToBeObservedList;
    }

}
