package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configurelogging.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Page for editing the primary and mirror log paths of a configure-logging command. Text edits
 * reach the model on focus loss and browse results reach it at once.
 */
public class LUWConfigureLoggingLocationPage extends AbstractGUIElement implements SelectionListener, FocusListener {

	public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

	/**
	 * Fixed width for the wrapping detail label, so the text wraps at 400 pixels and does not
	 * stretch the form.
	 */
	private final static int defaultLabelWidth = 400;
    private final int spacing = 5;
    private FormToolkit toolkit;
   
    private final LUWConfigureLoggingCommand configureLoggingCommand;
    
    // GUI stuff
    private SQLObject selection; 
    private Form l_Form;
    private Text logPathText;
    private Text mirrorLogPathText;
    private Button browseLogPath;
    private Button browseMirrorLogPath;    
   
    // decorations
    private ControlDecoration primaryLogPathProblem;

    // connection profile of DB for which we are configuring logging
    private final IConnectionProfile connectionProfile;
    private final ConnectionProfileUtilities connectionProfileUtilities;

    
    /**
     * The connection profile is resolved before fillBody, because the browse dialogs it creates
     * need it to list directories.
     */
    public LUWConfigureLoggingLocationPage(Composite parent,
			TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory,
			LUWConfigureLoggingCommand configureLoggingCommand) {
		this.configureLoggingCommand = configureLoggingCommand;
		
		AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(
				configureLoggingCommand);
		this.connectionProfileUtilities = modelHelper.getConnectionProfileUtilities();
		this.connectionProfile = connectionProfileUtilities.getConnectionProfile();
		
		fillBody(parent,tabbedPropertySheetWidgetFactory);
	}    
    
    /**
     * Creates a form to house the GUI controls for the page.
     * 
     * @param p_composite
     *            parent Composite
     */
	public void fillBody(Composite p_composite,
			TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory) {
		
		// This toolkit is created here and not from the widget factory passed in, which fillBody
		// does not use.
		toolkit = new FormToolkit(p_composite.getDisplay());
        l_Form = toolkit.createForm(p_composite);
        final FormToolkit formToolkit = toolkit;
        l_Form.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                formToolkit.dispose();
            }
        });
        l_Form.getBody().setLayout(new FormLayout());
        l_Form.setText(IAManager.CONFIG_LOGGING_LOCATION_TITLE);
        toolkit.decorateFormHeading(l_Form);
		
		Label detail1 = toolkit.createLabel(l_Form.getBody(), IAManager.CONFIG_LOGGING_LOCATION_DETAIL, SWT.WRAP);
		FormData detail1Data = new FormData();
	    detail1Data.width = defaultLabelWidth;
        detail1Data.top = new FormAttachment(0, spacing);
        detail1Data.left = new FormAttachment(0, 0);
        detail1.setLayoutData(detail1Data);

		// label for the primary log path location field
		Label logPathLabel = toolkit.createLabel(l_Form.getBody(), IAManager.CONFIG_LOGGING_LOCATION_ACTIVE_PATH, SWT.WRAP);
        FormData logPLData = new FormData();
        // A gap of spacing * 6 (30 pixels) separates the description from the first field.
        logPLData.top = new FormAttachment(detail1, spacing * 6, SWT.BOTTOM);
        logPLData.left = new FormAttachment(0, 0);
        logPathLabel.setLayoutData(logPLData);

        // primary log path edit field
		logPathText = toolkit.createText(l_Form.getBody(), 
				configureLoggingCommand.getNewLogPath(), SWT.BORDER);        
		logPathText.addFocusListener(this);
        
        // primary log path browse button
		browseLogPath= toolkit.createButton(l_Form.getBody(), IAManager.CONFIG_LOGGING_BROWSE, SWT.PUSH);
		browseLogPath.addSelectionListener(this);
		FormData browPrimData= new FormData();
		// The button is aligned to the top of the label so the label, text and button share one
		// row.
		browPrimData.top= new FormAttachment(logPathLabel, 0, SWT.TOP);
		browPrimData.right= new FormAttachment(100, 0);
		browseLogPath.setLayoutData(browPrimData);
	
		// put the edit field next to the label for the primary log path
		FormData logPTData= new FormData();
		logPTData.top= new FormAttachment(logPathLabel, 0, SWT.TOP);
		logPTData.left= new FormAttachment(logPathLabel, spacing, SWT.RIGHT);
		// The text stretches between the label and the browse button, 5 pixels from each.
		logPTData.right= new FormAttachment(browseLogPath, -spacing, SWT.LEFT);
		logPathText.setLayoutData(logPTData);
		
		// create field decoration for the primary log path in case of input errors
		primaryLogPathProblem = new ControlDecoration(logPathText, SWT.LEFT);
		Image image = IconManager.getImage(IconManager.ERROR);
		primaryLogPathProblem.setImage(image);            
		primaryLogPathProblem.setDescriptionText(IAManager.CONFIG_LOGGING_LOCATION_ACTIVE_PATH_PROBLEM);
		primaryLogPathProblem.hide();
		
		// label for the Mirror log path location field
		Label mirrorLogPathLabel = toolkit.createLabel(l_Form.getBody(), IAManager.CONFIG_LOGGING_LOCATION_MIRROR_LOGS, SWT.WRAP);
        FormData mirrorPLData = new FormData();
        // The mirror row sits spacing * 4 (20 pixels) below the primary label.
        mirrorPLData.top = new FormAttachment(logPathLabel, spacing * 4, SWT.BOTTOM);
        mirrorPLData.left = new FormAttachment(0, 0);
        mirrorLogPathLabel.setLayoutData(mirrorPLData);

        // Mirror log path edit field
		mirrorLogPathText = toolkit.createText(l_Form.getBody(), 
				configureLoggingCommand.getMirrorLogPath(), SWT.BORDER);        
		mirrorLogPathText.addFocusListener(this);
        
        // Mirror log path browse button
		browseMirrorLogPath= toolkit.createButton(l_Form.getBody(), IAManager.CONFIG_LOGGING_BROWSE, SWT.PUSH);
		browseMirrorLogPath.addSelectionListener(this);
		FormData browMirrorData= new FormData();
		browMirrorData.top= new FormAttachment(mirrorLogPathLabel, 0, SWT.TOP);
		browMirrorData.right= new FormAttachment(100, 0);
		browseMirrorLogPath.setLayoutData(browMirrorData);
	
		// put the edit field next to the label for the Mirror log path
		FormData mirrorPTData= new FormData();
		mirrorPTData.top= new FormAttachment(mirrorLogPathLabel, 0, SWT.TOP);
		mirrorPTData.left= new FormAttachment(mirrorLogPathLabel, spacing, SWT.RIGHT);
		mirrorPTData.right= new FormAttachment(browseMirrorLogPath, -spacing, SWT.LEFT);
		mirrorLogPathText.setLayoutData(mirrorPTData);

		// Runs once at build time so an empty initial primary path is flagged at once.
		validateInput();
	}

	/**
	 * Override of the Selection Listener API method, used to process "browse" 
	 * button events. Opens a Directory Dialog to allow user to
	 * browse for a directory, and updates the text field with the name of the 
	 * newly selected directory.
	 * 
	 * @param e
	 *            Browse Directory Button Event
	 */
	public void widgetSelected(SelectionEvent e) {
		// Only Button sources are handled; any other source just falls through to validation.
		Button b = null;
		Control c = (Control)e.widget;
		
		//Button was pressed
		if (c instanceof Button) 
				b = (Button) c;

		if(b != null){
			if (b.equals(browseLogPath)) {
				try {
					// initialize the directory dialog
					DirectoryDialog directoryDialog = new DirectoryDialog(c.getShell(), connectionProfile);
					directoryDialog.setPreSelection(logPathText.getText());
					
					// open returns null when the user cancels, and then the text and the model are
					// left unchanged.
					String newLogPath = directoryDialog.open();
					
					// user selected a directory
					if(newLogPath != null){
						// The chosen path is trimmed before it goes to the text and the model, so
						// both hold the same value.
						newLogPath = newLogPath.trim();
						logPathText.setText(newLogPath);
						AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
								LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_NewLogPath(), 
								newLogPath);
					}
				} catch(Exception ex) {
					// Failures from the dialog or the model update are logged and do not reach the
					// user, and validation still runs afterwards.
					Activator.getDefault().log(IStatus.ERROR, 0, ex.getMessage(), ex);
				}
			}
			else if (b.equals(browseMirrorLogPath)) {
				try {
					// initialize the directory dialog
					DirectoryDialog directoryDialog = new DirectoryDialog(c.getShell(), connectionProfile);
					directoryDialog.setPreSelection(mirrorLogPathText.getText());
					
					String mirrorLogPath = directoryDialog.open();
					
					// user selected a directory
					if(mirrorLogPath != null) {
						mirrorLogPath = mirrorLogPath.trim();
						mirrorLogPathText.setText(mirrorLogPath);
						AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
								LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_MirrorLogPath(), 
								mirrorLogPath);
					}
				} catch(Exception ex) {
					Activator.getDefault().log(IStatus.ERROR, 0, ex.getMessage(), ex);
				}
			}
		}
		// Runs after every selection, including cancelled dialogs and failed updates.
		validateInput();
	}	

	/**
	 * Updates the command model with the path in the corresponding
	 * text field when that field loses focus.
	 * 
	 * @param e
	 *            FocusEvent fired when controls lose focus.
	 */
	public void focusLost(FocusEvent e) {
		// Typed text reaches the model only here, so an edit that never loses focus is not written
		// to the command.
		Text t=null;
		Control c= (Control) e.widget;
		if (c instanceof Text) 
			t = (Text)e.widget;
		if (t != null) {
			// Unlike the browse path, typed text is stored untrimmed.
			if (t.equals(logPathText)) {
				// update the command model
				AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
						LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_NewLogPath(), 
						logPathText.getText());
			}
			else if (t.equals(mirrorLogPathText)) {
				// update the command model
				AbstractCommandModelHelper.setModelSingleFeatureValue(configureLoggingCommand, 
						LUWConfigureLoggingCommandPackage.eINSTANCE.getLUWConfigureLoggingCommand_MirrorLogPath(), 
						mirrorLogPathText.getText());
			}
		}
		// Runs after any focus loss, including focus loss from controls this page does not handle.
		validateInput();
	}

	/**
	 * Required by the FocusListener interface.
	 */
	public void focusGained(FocusEvent e) {
	}
	
	/**
	 * Required by the SelectionListener interface. This method does nothing.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}	
	
	/**
	 * Verify that input is valid.
	 * The primary log path is required.
	 * Mirror log path is optional. 
	 */
	public void validateInput(){
		// primary log path is required        	
    	if (logPathText.getText() == null || logPathText.getText().trim().equals("")) {
    		
    		// The hover text is shown straight away, not only when the pointer rests on the field,
    		// so the error is visible without hovering.
    		primaryLogPathProblem.show();
    		primaryLogPathProblem.showHoverText(primaryLogPathProblem.getDescriptionText());
    	} 
    	else primaryLogPathProblem.hide();
	}
}
