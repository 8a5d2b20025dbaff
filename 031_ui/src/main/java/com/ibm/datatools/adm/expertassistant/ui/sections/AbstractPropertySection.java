/*
 * Always-expanded section that hosts a tabbed property sheet for the editor's admin command and
 * runs generated statements against the database. createPropertyEntry builds the sheet and selects
 * the current command. refresh and dispose forward to that sheet, so createPropertyEntry must run
 * first. scheduleCommands makes sure the connection profile is complete, prompting if needed. It
 * then builds a script job from a factory picked by database vendor and version, fed either by
 * given statement strings or by change commands generated from the model. Last, it lets the
 * subclass attach a listener and schedules the job in the background.
 */
package com.ibm.datatools.adm.expertassistant.ui.sections;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractEditor;
import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractFormPage;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantSite;
import com.ibm.datatools.changecmd.core.ExecuteChangeListJob;
import com.ibm.datatools.core.sqlxeditor.extensions.execute.SQLX2ExecuteScriptJobFactory;
import com.ibm.datatools.core.sqlxeditor.extensions.execute.SQLX2ExecuteScriptJobService;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJob;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.PageSite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public abstract class AbstractPropertySection extends AbstractSection {  
    
    public AbstractPropertySection(AbstractFormPage page, Composite form) {
        super(page, form, Section.TITLE_BAR | Section.EXPANDED);
        createClient(getSection());
    }
    
    @Override
    protected abstract void createClient(Section section);
    
    protected abstract AbstractMessagesSection getMessagesSection();
    
    protected abstract void addExecutionListenerToJob(ExecuteChangeListJob executeChangeListJob);
    
    protected TabbedPropertySheetPage hostProperty(Composite ctrl)  {
        
        // The sheet page is bound to the editor and its input, and the site wraps the editor
        // reference.
        ExpertAssistantPropertySheetPage page = new ExpertAssistantPropertySheetPage(this.getExpertAssistantEditor(), this.getExpertAssistantEditor().getEditorInput());
        ExpertAssistantSite site = new ExpertAssistantSite(this.getExpertAssistantEditor().getEditorReference(), this.getExpertAssistantEditor());
        
        // init must come before createControl, so the page has its site when it builds its
        // controls.
        page.init(new PageSite(site));
        page.createControl(ctrl);
        
        return page;
    }
    
    protected AbstractEditor getExpertAssistantEditor() {
        return this.getPage().getEditor();
    }
    
    protected void updatePropertySheetPage() {
        
        StructuredSelection selection = null;
        AdminCommand adminCommand = this.getExpertAssistantInput().getAdminCommand();
        // With no admin command, an empty selection is passed, which clears the sheet.
        if (adminCommand != null) {
            selection = new StructuredSelection(adminCommand);
        } else {
            selection = new StructuredSelection();
        }
        
        // Requires propertySheetPage to be set, so createPropertyEntry must have run.
        propertySheetPage.selectionChanged(this.getExpertAssistantEditor(), selection);
    }
    
    /**
     * Set only by createPropertyEntry; dispose and refresh dereference it.
     */
    protected TabbedPropertySheetPage propertySheetPage;
    protected void createPropertyEntry(Composite ctrl) {
        propertySheetPage = hostProperty(ctrl);
        updatePropertySheetPage();
    }
    
    public void scheduleCommands(ArrayList <String> commandsArrayList)  {
        
        ConnectionInfo connectionInfo = this.getConnectionUtilities().getConnectionInfo();
        
        IConnectionProfile connectionProfile = this.getConnectionUtilities().getConnectionProfile();
        
        // Opens the connection properties dialog, which blocks until closed, only when the profile
        // is incomplete.
        if (!connectionProfile.arePropertiesComplete()) {
            launchConnectionProperties(connectionProfile);
        }
        
        // Checked again because the user may cancel or leave the dialog incomplete; in that case
        // nothing runs.
        if (!connectionProfile.arePropertiesComplete()) {
            return;
        }
        
        // The factory is chosen from the profile's vendor and version, so one job type can differ
        // per database.
        SQLX2ExecuteScriptJobFactory factory = SQLX2ExecuteScriptJobService.getFactory(this.getConnectionUtilities().getDatabaseVendorFromProfile(), this.getConnectionUtilities().getDatabaseVersion());
        //use the passed in commands if there are any, otherwise generate them
        SQLExecuteScriptJob job = null;

        // A non-null list, even an empty one, is run exactly as given; only null makes statements
        // be generated from the model.
        if (commandsArrayList != null) {
            
            job = factory.createSQLExecuteScriptJob("Expert Assistant",
                            connectionProfile, null, 
                            ExpertAssistantUtilities.getAdminCommandName((this.getExpertAssistantInput().getAdminCommand())),
                            commandsArrayList, null, connectionInfo == null ? null : connectionInfo.getSharedConnection(), false);
            
        } else  {
            ArrayList<ChangeCommand> adminCommandStatementsArrayList = generateAdminCommandChangeCommands(this.getExpertAssistantInput().getExpertAssistantCommand());
            // The job is created with no statement list and the generated change list is attached
            // afterwards. This requires the factory's job to be an ExecuteChangeListJob.
            job = factory.createSQLExecuteScriptJob("Expert Assistant",
                connectionProfile, null, 
                ExpertAssistantUtilities.getAdminCommandName((this.getExpertAssistantInput().getAdminCommand())),
                null, null, connectionInfo == null ? null : connectionInfo.getSharedConnection(), false);
            
            //now set the change list on the job
            ((ExecuteChangeListJob) job).setChangeList(adminCommandStatementsArrayList);
        }
        
        //let the subclass listen to the job's execution
        ExecuteChangeListJob executeChangeListJob = (ExecuteChangeListJob) job.getAdapter(ExecuteChangeListJob.class);
        // The listener is attached only when the job adapts to ExecuteChangeListJob, which is done
        // before scheduling so no execution events are missed.
        if (executeChangeListJob != null) {
            addExecutionListenerToJob(executeChangeListJob);
        }
        
        //run it in the background
        job.schedule();
    }

    @Override
    public void dispose()  {
        // Releases the hosted property sheet page; this requires createPropertyEntry to have run.
        propertySheetPage.dispose();
    }

    @Override
    public void refresh()  {
        // Override to handle page refresh
        propertySheetPage.refresh();
    }

    protected void refreshTitle() {
        // The section title tracks the current admin command's display name.
        this.getSection().setText(ExpertAssistantUtilities.getAdminCommandName((this.getExpertAssistantInput().getAdminCommand())));
    }
    
    // open the connection properties page
    protected void launchConnectionProperties(final IConnectionProfile profile)
    {
        // syncExec blocks the caller until the dialog work finishes on the UI thread, so the
        // second completeness check in scheduleCommands sees the result.
        Display.getDefault().syncExec(new Runnable(){
            public void run()
            {
                try {
                    SQLXDBUtils.launchConnectionProperties(profile, Display.getDefault().getActiveShell());
                }
                catch(Exception ex){
                    // The failure is rethrown unchecked and keeps only the original message, not
                    // its cause.
                    throw new UnsupportedOperationException(ex.getMessage());
                }
            }
        });
    }    
}
