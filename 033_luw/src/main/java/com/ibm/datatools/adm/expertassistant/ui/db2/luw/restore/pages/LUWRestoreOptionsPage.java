/*
 * Builds the restore options form and keeps it in step with the restore command model. fillBody
 * stacks four groups: a quiesce check box, a replace-history check box, a restore-log check box
 * with a directory field and browse button, and offline/online radio buttons that start hidden.
 * The page is its own selection, focus and modify listener, so every widget event lands in
 * widgetSelected, focusLost or modifyText. These write the online flag, history replacement or log
 * target directory into the command and then call validateInput. update works the other way,
 * reading the command to force or free the quiesce check and to show the online radios.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The UI for adding options to the restore command.
 */
public class LUWRestoreOptionsPage extends AbstractGUIElement implements SelectionListener, FocusListener,
	ModifyListener
{
    /**
     * The command every handler writes into and update reads from; it is set once in the
     * constructor.
     */
    private LUWRestoreCommand m_restoreCommand					= null;
    /**
     * Attributes of the same command, read by update to decide whether the online radios are
     * shown.
     */
    private LUWRestoreCommandAttributes m_restoreCommandAttributes = null;
    /**
     * Supplies the connection profile handed to the directory dialog when the browse button is
     * pressed.
     */
    private ConnectionProfileUtilities m_connectionUtilities	= null;
    /**
     * The form built by fillBody; its shell parents the directory dialog.
     */
    private Form m_Form 										= null;

    private Group quiesceGroup									= null;
    /**
     * Checked means quiesce, which the handlers store as online being false rather than as a flag
     * of its own.
     */
    private Button quiesceButton								= null;

    private Group historyGroup									= null;
    private Button historyButton								= null;
    
    private Group restoreLogFileGroup							= null;
    private Button restoreLogFileButton							= null;
    private Text logText										= null;
    private Button logBrowseButton								= null;

    private Group onlineGroup									= null;
    private Button offlineButton								= null;
    private Button onlineButton									= null;
 
    /**
     * Error marker beside the log directory field, shown by validateInput when the field is
     * required but blank.
     */
    private ControlDecoration logDec							= null;


	/**
	 * Creates the UI
	 * @param parentComposite The parent composite.
	 * @param factory Widget factory.
	 * @param parent Parent object.
	 * @param restoreCommand The restore command being edited.
	 */
	public LUWRestoreOptionsPage(Composite parentComposite, TabbedPropertySheetWidgetFactory factory,
		Object parent, LUWRestoreCommand restoreCommand)
	{
		m_restoreCommand = restoreCommand;
		// The attributes object must be an LUWRestoreCommandAttributes, or this cast throws
		// ClassCastException.
		m_restoreCommandAttributes = (LUWRestoreCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(m_restoreCommand);
		m_connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(m_restoreCommand).getConnectionProfileUtilities();

		// Widgets are built only after the three model fields above are set.
		fillBody(parentComposite);
	}

	/**
	 * Creates the widgets for each section of this property page.
	 * @param parentComposite The parent composite
	 */
	private void fillBody(Composite parentComposite)
	{
	           
        // Create the main form
        final FormToolkit toolkit = new FormToolkit(parentComposite.getDisplay());
        // The form, not this page, owns the toolkit, so the dispose listener below frees the
        // toolkit exactly when the form goes away.
        m_Form = toolkit.createForm(parentComposite);
        m_Form.addDisposeListener(new DisposeListener()
        {
            public void widgetDisposed(DisposeEvent e)
            {
                toolkit.dispose();
            }
        });
        // The body uses FormLayout so each group can attach to the bottom edge of the one above
        // it.
        m_Form.getBody().setLayout(new FormLayout());
        
        m_Form.setText(IAManager.RESTORE_OPTIONS_PAGE_TITLE);
        toolkit.decorateFormHeading(m_Form);      
        
        Composite body = m_Form.getBody();
        
        // Start with the quiesce db group.
        quiesceGroup = new Group(body, SWT.NONE);
        quiesceGroup.setText(IAManager.RESTORE_OPTIONS_PAGE_QUIESCE_GROUP);

        FormData quiesceGroupData = new FormData();
        // The quiesce group is pinned to the top-left of the body and has no right attachment, so
        // its width comes from its content; the groups below copy its left and right edges.
        quiesceGroupData.top = new FormAttachment(0, 4);
        quiesceGroupData.left = new FormAttachment(0, 0);        
        quiesceGroup.setLayoutData(quiesceGroupData);              

        FormLayout quiesceGroupLayout = new FormLayout();
        quiesceGroup.setLayout(quiesceGroupLayout);
        
        // Add the quiesce button
        quiesceButton = toolkit.createButton(quiesceGroup, IAManager.RESTORE_OPTIONS_PAGE_QUIESCE_DATABASE_CHECK, SWT.CHECK);

        FormData quiesceBData = new FormData();
        quiesceBData.top = new FormAttachment(0, 4);
        quiesceBData.left = new FormAttachment(0, 5);        
        quiesceButton.setLayoutData(quiesceBData);
                
        quiesceButton.addSelectionListener(this);
        
        toolkit.adapt(quiesceGroup);       
        
        //
        // Start the history group
        historyGroup = new Group(body, SWT.NONE);
        historyGroup.setText(IAManager.RESTORE_OPTIONS_PAGE_HISTORY_GROUP);

        FormData historyGroupData = new FormData();
        // Attaching top, left and right to the quiesce group stacks this group 4 pixels below it
        // with the same width.
        historyGroupData.top = new FormAttachment(quiesceGroup, 4, SWT.BOTTOM);
        historyGroupData.left = new FormAttachment(quiesceGroup, 0, SWT.LEFT);
        historyGroupData.right = new FormAttachment(quiesceGroup, 0, SWT.RIGHT);    
        historyGroup.setLayoutData(historyGroupData);
        historyGroup.setLayout(new FormLayout());

        // Add the history button
        historyButton = toolkit.createButton(historyGroup, IAManager.RESTORE_OPTIONS_PAGE_HISTORY_REPLACE_CHECK, SWT.CHECK);

        FormData historyBData = new FormData();
        historyBData.top = new FormAttachment(0, 4);
        historyBData.left = new FormAttachment(0, 5);        
        historyButton.setLayoutData(historyBData);

        historyButton.addSelectionListener(this);      
                
        toolkit.adapt(historyGroup);
        
        
        // 
        // Add the restore log options  
        //
        restoreLogFileGroup = new Group(body, SWT.NONE);
        restoreLogFileGroup.setText(IAManager.RESTORE_OPTIONS_PAGE_RESTORE_LOG_GROUP);
        restoreLogFileGroup.setLayout(new FormLayout());
        
        FormData logGData = new FormData();
        // Same chaining one level down: 4 pixels below the history group and matching its left and
        // right edges.
        logGData.top = new FormAttachment(historyGroup, 4, SWT.BOTTOM);
        logGData.left = new FormAttachment(historyGroup, 0, SWT.LEFT);
        logGData.right = new FormAttachment(historyGroup, 0, SWT.RIGHT);        
        restoreLogFileGroup.setLayoutData(logGData);
        
        // Buttons
        restoreLogFileButton = toolkit.createButton(restoreLogFileGroup, IAManager.RESTORE_OPTIONS_PAGE_RESTORE_LOG_CHECK,
        	SWT.CHECK);

        FormData logBData = new FormData();
        logBData.top = new FormAttachment(0, 4);
        logBData.left = new FormAttachment(0, 5);
        restoreLogFileButton.setLayoutData(logBData);
        restoreLogFileButton.addSelectionListener(this);
        
        //
        // Add control to set the restore log directory.
        //
        Label logLabel = toolkit.createLabel(restoreLogFileGroup, IAManager.RESTORE_OPTIONS_PAGE_RESTORE_LOG_DIRECTORY_LABEL,
        	SWT.NONE);
        
        FormData logLData = new FormData();
        // The label sits under the check box and lines up with its left edge, so the directory row
        // is indented the same way.
        logLData.top = new FormAttachment(restoreLogFileButton, 4, SWT.BOTTOM);
        logLData.left = new FormAttachment(restoreLogFileButton, 0, SWT.LEFT);
        logLabel.setLayoutData(logLData);
        
        logBrowseButton = toolkit.createButton(restoreLogFileGroup, "...", SWT.PUSH);

        FormData logBBData = new FormData();
        logBBData.top = new FormAttachment(logLabel, 0, SWT.TOP);
        // The browse button is pinned 5 pixels in from the group's right edge, with its top level
        // with the label.
        logBBData.right = new FormAttachment(100, -5);        
        logBrowseButton.setLayoutData(logBBData);
        // Browse and the text field start disabled and are enabled only while the restore-log
        // check box is selected.
        logBrowseButton.setEnabled(false);
        logBrowseButton.addSelectionListener(this);
        
        
        
        logText = toolkit.createText(restoreLogFileGroup, "", SWT.BORDER);        
       
        FormData logTData = new FormData();
        logTData.top = new FormAttachment(logLabel, 0, SWT.TOP);
        logTData.left = new FormAttachment(logLabel, 10, SWT.RIGHT);
        // The field stretches from 10 pixels right of the label to 5 pixels left of the browse
        // button, so it takes up whatever width is left.
        logTData.right = new FormAttachment(logBrowseButton, -5, SWT.LEFT);
        logText.setLayoutData(logTData);
        logText.setEnabled(false);
        logText.addFocusListener(this);
        logText.addModifyListener(this);
        // The directory text is capped at 255 characters.
        logText.setTextLimit(255);
        	        
        // The decoration is drawn to the left of the field and stays hidden until validateInput
        // finds a blank directory.
        logDec = new ControlDecoration(logText, SWT.LEFT);
        Image image = IconManager.getImage(IconManager.ERROR);            
        logDec.setImage(image);
        logDec.setDescriptionText(IAManager.RESTORE_OPTIONS_PAGE_RESTORE_LOG_DIRECTORY_ERROR);
        logDec.hide();
        
        toolkit.adapt(restoreLogFileGroup);
        
        //
        // Now create the online options
        //
        onlineGroup = new Group(body, SWT.NONE);
        FormData onlineGData = new FormData();
        onlineGData.top = new FormAttachment(restoreLogFileGroup, 4, SWT.BOTTOM);
        // Unlike the groups above, this one attaches to the body's left edge directly and has no
        // right attachment.
        onlineGData.left = new FormAttachment(0, 0);

        onlineGroup.setText(IAManager.RESTORE_OPTIONS_PAGE_ONLINE_GROUP);
        onlineGroup.setLayoutData(onlineGData);
        // GridLayout with its defaults stacks the detail label and the two radios in one column.
        onlineGroup.setLayout(new GridLayout());

        toolkit.createLabel(onlineGroup, IAManager.RESTORE_OPTIONS_PAGE_ONLINE_GROUP_DETAIL, SWT.WRAP);
        
        // offline button.
        offlineButton = toolkit.createButton(onlineGroup, IAManager.RESTORE_OPTIONS_PAGE_ONLINE_GROUP_OFFLINE_RADIO, SWT.RADIO);
        // Offline starts selected; this only sets the widget and does not write to the model.
        offlineButton.setSelection(true);
        offlineButton.addSelectionListener(this);
        
        // online button.
        onlineButton = toolkit.createButton(onlineGroup, IAManager.RESTORE_OPTIONS_PAGE_ONLINE_GROUP_ONLINE_RADIO, SWT.RADIO);
        onlineButton.addSelectionListener(this);      
        
        // Hidden until update sees that only part of the database is being restored.
        onlineGroup.setVisible(false);
        
        toolkit.adapt(onlineGroup);
	}

	/*
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.emf.ecore.EObject, boolean)
	 */
	@Override
	public void update(EObject eObject, boolean modelChanged) 
	{
		// After the base update, the widgets are brought into line with the current command state.
		super.update(eObject, modelChanged);
		
		// An offline restore always requires the quiesce.
		if (m_restoreCommand.isOnline())
		{
			quiesceButton.setEnabled(true);
		}
		else
		{
			// When the command is offline, the quiesce box is forced on and locked, so the user
			// cannot clear it.
			quiesceButton.setSelection(true);
			quiesceButton.setEnabled(false);
		}
		
		//
		// Disable the quiesce group for a new database restore.
		//
		boolean restoreGroupIsValid = (m_restoreCommand.getRestoreType() != LUWRestoreType.NEW_DATABASE);		
		// For a NEW_DATABASE restore the whole quiesce group, and with it the check box, is
		// disabled; for every other restore type it is enabled.
		quiesceGroup.setEnabled(restoreGroupIsValid);
		
		//
		// Only show the online option if we are restoring a part of the database.
		//
		onlineGroup.setVisible(!m_restoreCommandAttributes.isRestoreEntireDatabase());
	}

	/**
	 * Validates the user input and updates message controls.
	 */
	private void validateInput()
	{
		//
		// Make sure the restore log is valid.
		//
		if (restoreLogFileButton.getSelection())
		{
			// The check only matters while restore-log is selected; a null or whitespace-only
			// directory, such as "   ", shows the marker.
			String logTextString = logText.getText();
			if ( (logTextString == null) || (logTextString.trim().length() <= 0) )
			{
				logDec.show();
				// The hover text is popped up at once, not left until the pointer moves over the
				// marker.
				logDec.showHoverText(logDec.getDescriptionText());
			}
			else
			{
				logDec.hide();
				logDec.hideHover();
			}
		}
		else
		{
			// With restore-log cleared, the marker and its hover are hidden whatever the field
			// holds.
			logDec.hide();
			logDec.hideHover();
		}
	}

	/*
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {} 

	/*
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) 
	{
		// Only Buttons register this handler, so the cast to Control holds; the instanceof check
		// guards the narrowing to Button.
		Control control = (Control)e.widget;
		Button button = null;
		if (control instanceof Button)
		{
			button = (Button)control;
		}
		
		// button
		if (button != null)
		{
			// The event source is compared against each button field in turn to pick the matching
			// model update.
			if (button.equals(quiesceButton))
			{
				// Quiesce and online are opposites here: checking quiesce stores online = false.
				m_restoreCommand.setOnline(!button.getSelection());
			}
			else if (button.equals(historyButton))
			{
				m_restoreCommand.setReplaceHistoryFile(button.getSelection());
			}
			else if (button.equals(restoreLogFileButton))
			{
				//
				// Set the target log directory.
				//
				if (button.getSelection())
				{
					// Checking the box copies the field's trimmed text into the model at once, so
					// a directory typed earlier is not lost.
					m_restoreCommand.setLogTargetDirectory(logText.getText().trim());
				}
				else
				{
					// Clearing the box removes the target directory from the model by setting it
					// to null.
					m_restoreCommand.setLogTargetDirectory(null);
				}
				
				// The field and browse button follow the check box, which keeps them usable only
				// while a directory is wanted.
				logText.setEnabled(button.getSelection());
				logBrowseButton.setEnabled(button.getSelection());				
			}
			else if (button.equals(logBrowseButton))
			{         	
				// The current field text becomes the dialog's starting selection.
				String currpath = logText.getText();
				DirectoryDialog dir;
				try 
				{
					dir = new DirectoryDialog(m_Form.getShell(), m_connectionUtilities.getConnectionProfile());
					dir.setPreSelection(currpath);
					String path = dir.open();
					// A null path means the dialog was closed without a choice, and the field is
					// left as it was; setting the text fires modifyText, which writes the path to
					// the model.
					if (path != null) 
					{
						logText.setText(path);
	        		}
				}
				catch (Exception ex) 
				{
					// Any failure while building or opening the dialog is logged as an error and
					// the page carries on.
					Activator.getDefault().log(IStatus.ERROR, 0, "Failed to open DirectoryDialog: " + ex.getMessage(), ex);
				}
			}
			else if (button.equals(onlineButton) || button.equals(offlineButton))
			{
				// Both radios share this branch and always read onlineButton, so the deselect
				// event of one radio and the select event of the other store the same value.
				m_restoreCommand.setOnline(onlineButton.getSelection());
			}
		}
		
		// Validation runs after every button event, including ones that matched no branch.
		validateInput();
	}

	/*
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent e) {}

	/*
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) 
	{
		Control control = (Control)e.widget;
		Text text = null;
		if (control instanceof Text)
		{
			text = (Text)control;
		}
		
		// Only focus leaving the log directory field changes the model; other controls just
		// revalidate.
		if ((text != null) && (text.equals(logText)))
		{
			// Like the other writes, this stores the text trimmed, so leading or trailing
			// spaces do not reach the model.
			m_restoreCommand.setLogTargetDirectory(text.getText().trim());
		}
		
		// Revalidating on focus loss brings the marker up to date after the user leaves the field.
		validateInput();
	} 
	
	/*
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) 
	{
		Control control = (Control)e.widget;
		Text text = null;
		if (control instanceof Text)
		{
			text = (Text)control;
		}
		
		if ((text != null) && (text.equals(logText)))
		{
			// The trimmed directory is written through the generic single-feature setter, keyed by
			// the LogTargetDirectory feature from the command package.
			AbstractCommandModelHelper.setModelSingleFeatureValue(m_restoreCommand,
				LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_LogTargetDirectory(),
				logText.getText().trim());
			
			// Validation runs on every change, so the marker always follows the current text.
			validateInput();
		}		
	}	  

    /**
     * Returns a fixed legal notice string and reads no instance state.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
