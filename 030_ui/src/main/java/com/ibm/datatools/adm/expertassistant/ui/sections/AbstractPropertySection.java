package com.ibm.datatools.adm.expertassistant.ui.sections;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractEditor;
import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractFormPage;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPageSite;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantSite;
import com.ibm.datatools.adm.expertassistant.util.ExpertAssistantExecutionPreferencesFactory;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.sqltools.result.ui.ResultsViewUIPlugin;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Abstract DB Task Property section
 * 
 */
public abstract class AbstractPropertySection extends AbstractSection
{
	/**
	 * Builds a property sheet page inside parent, bound to the editor through a site made from the
	 * editor reference. init must run before createControl.
	 */
	protected ExpertAssistantPropertySheetPage hostProperty(Composite parent)
	{
		ExpertAssistantPropertySheetPage propertySheetPage = new ExpertAssistantPropertySheetPage(
				getExpertAssistantEditor());

		ExpertAssistantSite site = new ExpertAssistantSite(getExpertAssistantEditor().getEditorReference(),
				getExpertAssistantEditor());
		propertySheetPage.init(new ExpertAssistantPageSite(site));
		propertySheetPage.createControl(parent);
		return propertySheetPage;
	}

	protected AbstractEditor getExpertAssistantEditor()
	{
		return getPage().getEditor();
	}

	protected ExpertAssistantPropertySheetPage propertySheetPage;

	public AbstractPropertySection(AbstractFormPage page, Composite parent)
	{
		// Always created with a title bar and expanded. The subclass's createClient runs inside
		// this constructor, before the subclass's own field initializers have run.
		super(page, parent, (ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED));
		createClient(getSection());
	}

	@Override
	protected abstract void createClient(Section section);
	
	protected abstract AbstractMessagesSection getMessagesSection();

	protected abstract void addExecutionListenerToScript(final ExpertAssistantScript script);
	
	/**
	 * Runs each of the ExpertAssistantScripts on their associated server.
	 */
	public void runExpertAssistantScripts(){
		/**
		 * Don't allow the Select Filter dialog to open for an unknown connection profile.
		 */
		ResultsViewUIPlugin.getDefault().getPreferenceStore().setValue("org.eclipse.datatools.sqltools.result.ResultsFilterDialog.unknownProfile", true);
		
		/***
		 * Launch separate thread to process each script.
		 */
		Thread parentExpertAssistantExecutionThread = new Thread(new Runnable(){

			// Runs off the UI thread. Scripts run in list order, and the loop stops at the first
			// failed script or when the user cancels the connection wizard. Later scripts never
			// run.
			public void run(){
				ArrayList<ExpertAssistantScript> expertAssistantScripts = null;
				
				AdminCommand adminCommand = getExpertAssistantInput().getExpertAssistantCommand().getMainCommand();
				if(expertAssistantScripts == null){
					// Generated here with the flag false, while the viewer and export paths pass
					// true.
					expertAssistantScripts = generateExpertAssistantScriptsAndMaskSensitiveInformation(
							getExpertAssistantInput().getExpertAssistantCommand(), false);
				}

				//Iterate through scripts and run each one
				Iterator<ExpertAssistantScript> iterator = expertAssistantScripts.iterator();
				ExpertAssistantScript expertAssistantScript;
				boolean scriptSuccessful;
				while (iterator.hasNext()){
					//run each script in turn, halting processing on a failed
					//script or on user cancellation
					expertAssistantScript = iterator.next();
					IConnectionDescriptor descriptor = expertAssistantScript.getConnectionDescriptor();
					// A script without its own descriptor falls back to the section's default
					// connection descriptor.
					if(descriptor == null){
						descriptor = getConnectionUtilities().getConnectionDescriptor();
					}
					
					if (descriptor.getConnectionProfile() != null){
						IConnectionProfile connectionProfile = descriptor.getConnectionProfile();
						// Incomplete profile properties open the properties wizard. Cancelling it
						// stops this script and all remaining ones.
						if(!connectionProfile.arePropertiesComplete()){
							final boolean completed = launchConnectionProperties(connectionProfile);
							if (!completed){
								break;
							}
						}
					}
					
					// The listener is attached before execute so that it observes this run.
					addExecutionListenerToScript(expertAssistantScript);
					expertAssistantScript.execute(adminCommand);
					scriptSuccessful = expertAssistantScript.isScriptExecutionSuccessful();
					if(scriptSuccessful == false){
						break;
					}
				}
			}
		});
		
		parentExpertAssistantExecutionThread.start();
	}


	@Override
	public void dispose()
	{
		// Also drops the execution preferences registered for the main admin command from the
		// shared factory.
		propertySheetPage.dispose();
		
		//Remove the execution preferences registered for the AdminCommand.
		AdminCommand adminCommand = getExpertAssistantInput().getExpertAssistantCommand().getMainCommand();
		ExpertAssistantExecutionPreferencesFactory.getInstance().removeExecutionPreferencesFromFactory(adminCommand);
	}

	@Override
	public void refresh()
	{
		propertySheetPage.refresh();
	}

	/**
	 * Refresh the section to show the most recent values
	 * for the section title.
	 */
	protected void refreshTitle(){
		getSection().setText(ExpertAssistantUtilities.
				getAdminCommandName(getExpertAssistantInput().getAdminCommand()));
	}

	/**
	 * Launch the {@link IConnectionProfile} properties wizard.
	 * @param connectionProfile The connection profile whose properties are to be completed.
	 * @return {@code true} if the properties wizard was completed; {@code false} otherwise.
	 */
	public static boolean launchConnectionProperties(final IConnectionProfile connectionProfile)
	{
		
		// A list is used because the anonymous Runnable cannot assign a local variable. It gets
		// exactly one entry, and only if the wizard returns without throwing.
		final ArrayList<Boolean> results = new ArrayList<Boolean>();
		// syncExec blocks the calling thread until the wizard closes on the UI thread. This lets
		// the method be called from the background execution thread.
		Display.getDefault().syncExec(new Runnable()
		{

			public void run()
			{
				try
				{
					results.add(Boolean.valueOf(SQLXDBUtils.launchConnectionProperties(connectionProfile,
							Display.getDefault().getActiveShell())));
				}
				catch (Exception e)
				{
					// Any exception from the wizard is rethrown unchecked, carrying only its
					// message. The original exception is not kept as the cause.
					throw new UnsupportedOperationException(e.getMessage());
				}
			}
		});
		// Anything other than exactly one true result counts as not completed.
		if ((results.size() == 1) && results.get(0).booleanValue())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Return the copyright statement for the class.
	 * 
	 * @return A string representing the copyright statement.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Vendor. Copyright Example Vendor. All Rights Reserved.";
	}

}
