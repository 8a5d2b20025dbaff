/*
 * Builds the single form page of the expert assistant editor. fillBody lays out a description with
 * documentation links and a connection section, then adds whatever property, watch, commands and
 * messages sections the UI handler for the admin command supplies, registering each with addPart.
 * A syntax validator subclass then watches the ExpertAssistantCommand and forwards each new target
 * and each model notification to the commands and property sections. When no handler is found, no
 * sections or validator are created, so the section getters and
 * getExpertAssistantCommandSyntaxValidator return null.
 */
package com.ibm.datatools.adm.expertassistant.ui.editor.configuration;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.common.ui.sections.ConnectionInformationSection;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractEditor;
import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractFormPage;
import com.ibm.datatools.adm.expertassistant.ui.handler.AbstractUIHandler;
import com.ibm.datatools.adm.expertassistant.ui.handler.UIHandlerExtensionPointManager;
import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.sections.AbstractMessagesSection;
import com.ibm.datatools.adm.expertassistant.ui.sections.AbstractSection;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantCommandSyntaxValidator;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.dbtools.common.link.constructor.DocumentationLinkConstructorService;
import com.ibm.dbtools.common.link.constructor.IDocumentationLinkConstructor;

import java.net.URL;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ExpertAssistantPage extends AbstractFormPage 
{
	//sections associated with this page.
	protected AbstractSection propertySection;
	protected AbstractSection commandsSection;
	/**
	 * Holds the DBA watch part first. A non-null messages section from the handler then replaces
	 * it here, although both remain registered as form parts.
	 */
	protected AbstractMessagesSection messagesSection;
	/**
	 * Stays null when no UI handler is found for the admin command.
	 */
	private ExpertAssistantCommandSyntaxValidator expertAssistantCommandSyntaxValidator;

	/**
	 * Fill up this form with the generic sections needed for a Database Tool. 
	 */
	protected void fillBody(Composite body, FormToolkit toolkit) 
	{	
    	// Standard body layout
    	updateBody(body);

    	// description
		String description = ExpertAssistantUtilities.getAdminCommandDescription(((ExpertAssistantInput)getEditor().getEditorInput()).getAdminCommand());
	    // -- use form text control for description as it allows for easy breaks and links to external help
		FormText editorDescription = toolkit.createFormText(body, true);
		// The clicked link's href arrives in hle.data and opens in a workbench browser under a
		// fixed id. Any failure, such as a malformed URL or a browser that cannot be created, is
		// swallowed, so the click simply does nothing.
		editorDescription.addHyperlinkListener(new HyperlinkAdapter()
		{
			public void linkActivated(HyperlinkEvent hle) 
			{
		        try
		        {	        				        		
		        	PlatformUI.getWorkbench().getBrowserSupport().createBrowser("com.ibm.datatools.adm.expertassistant.ui.db.manuals").openURL(new URL(hle.data.toString()));
	        	}
		        catch (Exception e)
		        {
	        	// nothing to do here
		        }
			}
		});
		
		// The model helper for the input's admin command supplies the connection profile utilities
		// used below for documentation links and the connection section.
		AbstractCommandModelHelper modelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(((ExpertAssistantInput)getEditor().getEditorInput()).getAdminCommand());
		
		// build links for documentation
		ConnectionProfileUtilities connectionUtilities = modelHelper.getConnectionProfileUtilities();
		String databaseVendor = connectionUtilities.getDatabaseVendorFromProfile();
		String databaseVersion = connectionUtilities.getDatabaseVersion();
		// The database vendor and version read from the connection profile select which
		// documentation link constructor builds the help links.
		IDocumentationLinkConstructor documentationURLConstructor = DocumentationLinkConstructorService.INSTANCE.getDocumentationLinkConstructor(databaseVendor, databaseVersion);
		AdminCommand adminCommand = ((ExpertAssistantInput)getEditor().getEditorInput()).getAdminCommand();
		// Either link may be null, and a null link is left out of the text entirely.
		String overviewURL = documentationURLConstructor.getCommandOverviewHTMLLink(adminCommand);
		String syntaxURL = documentationURLConstructor.getCommandSyntaxHTMLLink(adminCommand);
		// assemble final text with description and help links
		if (description!=null) description = "<form><p>" + description + "<br/>"; //$NON-NLS-1$ //$NON-NLS-2$ 
		else description = "<form><p>"; //$NON-NLS-1$
		// For example, with a description D, a non-null overview link and a null syntax link, the
		// text becomes "<form><p>D<br/>" + learn-about text + " " + link + ". " + "</p></form>".
		if (overviewURL != null) description = description + IAManager.EA_HELP_LINKS_LEARN_ABOUT+" "+overviewURL+ ". "; //$NON-NLS-1$ //$NON-NLS-2$
		if (syntaxURL != null) description = description + IAManager.EA_HELP_LINKS_VIEW_COMMAND_REFERENCE+" "+syntaxURL+ ". "; //$NON-NLS-1$ //$NON-NLS-2$
		description += "</p></form>"; //$NON-NLS-1$
		// The body uses a default GridLayout with one column, so this empty label becomes a blank
		// row after the description.
		toolkit.createLabel(body, ""); //$NON-NLS-1$
	    // The two true flags make FormText parse the form markup and turn URLs into hyperlinks,
	    // which are handled by the listener added above.
	    editorDescription.setText(description,true,true);
	    // set layout for description using grid data to the width
	    GridData editorDescriptionGridData = new GridData();
	    editorDescriptionGridData.horizontalAlignment = SWT.FILL;
	    editorDescriptionGridData.grabExcessHorizontalSpace = true;
	    // The 400-pixel width hint sets the preferred width of the wrapping text. FILL together
	    // with grabbing excess space still stretches it across the available width.
	    editorDescriptionGridData.widthHint = 400;
	    editorDescription.setLayoutData(editorDescriptionGridData);

    	// add the connection information section, common to all
    	addPart(new ConnectionInformationSection(this, connectionUtilities.getConnectionProfile()));

    	// spacer
    	toolkit.createLabel(body, ""); //$NON-NLS-1$
		
		// get the UIHandler associated with the admin command and get the sections associated with the
		// handler
    	UIHandlerExtensionPointManager uiHandlerExtensionPointManager = new UIHandlerExtensionPointManager();

    	// The handler is looked up through an extension point manager using the admin command.
    	// Everything in the block below depends on finding one.
    	AbstractUIHandler uiHandler = uiHandlerExtensionPointManager.getUIHandler(((ExpertAssistantInput)getEditor().getEditorInput()).getAdminCommand());

    	if (uiHandler != null) {

    		// CreatePropertySection section
            AbstractSection section = uiHandler.createPropertySection(this,body);
            // A handler may return null for any section. That section is then neither stored nor
            // added.
            if (section != null) {
        		propertySection = (AbstractSection)section;
    			// add the section 
    			addPart(section);
            } 
            
            // create DBAWatchSection
            IFormPart dbaWatchPart = uiHandler.createDBAWatchSection(this,body);
            if (dbaWatchPart != null) {
            	// The cast requires the watch part to be an AbstractMessagesSection; any other
            	// IFormPart type throws ClassCastException here.
            	messagesSection = (AbstractMessagesSection)dbaWatchPart;
	            addPart(messagesSection);
            }
            
            // create the CommandAssistantSection 
            IFormPart commandAssistantSection = uiHandler.createCommandsSection(this,body);
            if (commandAssistantSection != null) {
	            commandsSection = (AbstractSection)commandAssistantSection;
	            addPart(commandAssistantSection);
            }
            
            
    		// CreateMessagesSection section
            AbstractMessagesSection messagesSection = (AbstractMessagesSection)uiHandler.createMessagesSection(this,body);
            // This local variable shadows the field. When it is non-null, it overwrites the watch
            // part stored in the field above.
            if (messagesSection != null) {
	        	this.messagesSection = messagesSection;
				// add the section 
	            addPart(messagesSection);
	        } 

            // create the syntax validator for the expert assistant, which notifies the sections when the command changes
			expertAssistantCommandSyntaxValidator = new ExpertAssistantCommandSyntaxValidator()
			{
				// The super call runs first so the base validator finishes setting up the new
				// target before the sections react. The sections then receive null, because no
				// single change is being reported.
				@Override
				protected void initializeNewTarget()
				{
					super.initializeNewTarget();
					notifySections(null);						
				}

				@Override
				protected void handleNotification(Notification notification)
				{
					super.handleNotification(notification);
					// Each model notification is forwarded to the sections after the validator's
					// own handling has run.
					notifySections(notification);			
				}
			};
	    	// The command is set only after all sections are assigned, so notifySections already
	    	// sees them if the validator reports right away.
	    	expertAssistantCommandSyntaxValidator.setExpertAssistantCommand(((ExpertAssistantInput)getEditor().getEditorInput()).getExpertAssistantCommand());

    	}
		
	}
    
	/**
	 * Notifies the sections of the tool pane that the command has changed
	 * 
	 * @param notification EMF Notification
	 */
    private void notifySections(Notification notification) {
            	
    	// update the command section
        if (commandsSection != null) {
        	// The commands section is notified before the property section. Either section is
        	// skipped when the handler did not create it.
        	commandsSection.handleModelChangeNotification(notification);
        }

        // notify property section
        if (propertySection != null) {
        	propertySection.handleModelChangeNotification(notification);            	
        }    	
    	
    }
	
	/**
	 * @return the expertAssistantCommandSyntaxValidator
	 */
	public ExpertAssistantCommandSyntaxValidator getExpertAssistantCommandSyntaxValidator()
	{
		return expertAssistantCommandSyntaxValidator;
	}


	
	
	/**
	 * The title comes from the editor's input. The editor input must therefore already be set, as
	 * AbstractEditor.init does before createPartControl builds this page.
	 */
	public ExpertAssistantPage(AbstractEditor editor, Composite parent) {
		super(editor, parent, ExpertAssistantUtilities.getAdminCommandTitle(((ExpertAssistantInput)editor.getEditorInput()).getAdminCommand()));
	}
	
	public AbstractSection getPropertySection() {
		return propertySection;
	}

	public AbstractSection getCommandsSection() {
		return commandsSection;
	}

	public AbstractMessagesSection getMessagesSection() {
		return messagesSection;
	}
	
	public AbstractEditor getEditor() 
	{
		return super.getEditor();
	}
	
}
