/*
 * Shows the command scripts generated from the expert assistant command in a read-only SQLX
 * viewer, with Edit, Run and Export buttons above it. The scripts are regenerated and written to
 * the viewer each time the section expands and on each model change notification; export
 * regenerates them separately rather than reading the viewer. Each regeneration sets
 * commandsGenerated, which, together with the page's syntax validator, decides whether Run is
 * enabled. Run expands and reveals the messages section, updates its start time, then hands
 * execution to the page's property section.
 */
package com.ibm.datatools.adm.expertassistant.ui.sections;

import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractFormPage;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPage;
import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.CommandHelper;
import com.ibm.datatools.changecmd.core.script.export.ScriptDecoratorExtensionPointManager;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.util.SQLXSourceViewerSupport;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.forms.widgets.FormUtil;

/**
 * Section to display DB Task commands
 * 
 */
public class ExpertAssistantCommandsSection extends AbstractCommandsSection
{
	/** The button that allows the DB2 commands to be opened in a SQLX editor */
	protected Button editButton;

	/**
	 * The button that opens the export script dialog with the concatenated generated scripts.
	 */
	protected Button saveButton;

	/** The button that allows the DB2 commands to be processed/executed */
	protected Button runButton;
	
	/** The source viewer used to display the DB2 command statements. */
	protected ISQLXSourceViewer adminCommandStatementsViewer;

	/**
	 * True only when the most recent refresh produced at least one script with statements; false
	 * when generation returns null or every script is empty.
	 */
	private boolean commandsGenerated;

	public ExpertAssistantCommandsSection(AbstractFormPage page, Composite parent)
	{
		super(page, parent);
		// The section starts collapsed, so the viewer is first filled when the user expands it
		// (see the listener below) or when a model change arrives.
		getSection().setExpanded(false);
		getSection().addExpansionListener(new ExpansionAdapter()
		{
			public void expansionStateChanged(final ExpansionEvent e)
			{
				// getState() is true on expanding; collapsing does nothing.
				if (e.getState())
				{
					// Section is expanding. Regenerate the scripts.
					refreshExpertAssistantScripts();
					// This only disables Run, both here and in the property section, when nothing
					// was generated; it never re-enables it, which is left to
					// handleModelChangeNotification or setEnabledStatusForRunButton.
					if (commandsGenerated == false)
					{
						runButton.setEnabled(false);
						((ExpertAssistantPropertySection)getPage().getPropertySection())
						        .setEnabledStatusForRunButton(false);
					}
				}
			}
		});
	}

	@Override
	protected void createClient(Section section)
	{
		FormToolkit toolkit = getToolkit();
		// Gap in pixels between adjacent buttons and between the button row and the viewer.
		final int offset = 10;

		// add description to top
		final FormText headerText = toolkit.createFormText(section, true);
		// The two true flags make FormText parse markup tags and turn URLs into links in the
		// description text.
		headerText.setText(IAManager.DB_EDITOR_COMMAND_SECTION_DESCRIPTION, true, true);
		section.setDescriptionControl(headerText);

		// create intermediate composite for buttons and command text box
		Composite parentComposite = toolkit.createComposite(section);
		FormLayout parentLayout = new FormLayout();
		parentComposite.setLayout(parentLayout);

		// add buttons
		editButton = toolkit.createButton(parentComposite, IAManager.DB_EDITOR_COMMAND_SECTION_EDITOR, SWT.PUSH);
		editButton.setToolTipText(IAManager.DB_EDITOR_COMMAND_SECTION_EDITOR_TOOLTIP);
		editButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				// do nothing
			}
			public void widgetSelected(SelectionEvent e)
			{
				openSQLXEditor();
			}
		});
		FormData editButtonFormData = new FormData();
		// Edit is pinned to the top-left corner of the FormLayout; Run and Export are chained to
		// its right.
		editButtonFormData.top = new FormAttachment(0, 0);
		editButtonFormData.left = new FormAttachment(0, 0);
		editButton.setLayoutData(editButtonFormData);

		runButton = toolkit.createButton(parentComposite, IAManager.DB_EDITOR_SETTINGS_SECTION_RUN, SWT.PUSH);
		runButton.setToolTipText(IAManager.DB_EDITOR_SETTINGS_SECTION_RUN_TOOLTIP);
		runButton.setImage(ResourceLoader.getResourceLoader().queryImageFromRegistry("run.gif"));
		runButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				// The messages section is expanded and scrolled into view before running, so
				// output from the run is visible.
				if (!getPage().getMessagesSection().getSection().isExpanded())
				{
					getPage().getMessagesSection().getSection().setExpanded(true);
				}
				// make sure that the ExpertAssistantMessages section will be visible
				FormUtil.ensureVisible(getPage().getMessagesSection().getSection());
				// update the start time
				((ExpertAssistantMessagesSection)getPage().getMessagesSection()).updateStartTime();
				// run the commands
				((ExpertAssistantPropertySection)getPage().getPropertySection()).runExpertAssistantScripts();
			}
		});
		FormData runButtonData = new FormData();
		runButtonData.top = new FormAttachment(0, 0);
		// Run sits at the top edge, 10 pixels to the right of Edit.
		runButtonData.left = new FormAttachment(editButton, offset, SWT.RIGHT);
		runButton.setLayoutData(runButtonData);

		saveButton = toolkit.createButton(parentComposite, IAManager.DB_EDITOR_SETTINGS_SECTION_EXPORT, SWT.PUSH);
		saveButton.setToolTipText(IAManager.DB_EDITOR_SETTINGS_SECTION_EXPORT_TOOLTIP);
		saveButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				// do nothing
			}
			public void widgetSelected(SelectionEvent e)
			{
				// The dialog is parented to the shell that holds this button.
				launchExportScriptDialog(saveButton.getShell());
			}
		});
		FormData exportData = new FormData();
		// Export shares Run's top edge and sits 10 pixels to its right.
		exportData.top = new FormAttachment(runButton, 0, SWT.TOP);
		exportData.left = new FormAttachment(runButton, offset, SWT.RIGHT);
		saveButton.setLayoutData(exportData);

		// add DB command source viewer
		Composite adminCommandStatementsParentComposite = toolkit.createComposite(parentComposite);
		GridLayout toolkitLayout = new GridLayout();
		adminCommandStatementsParentComposite.setLayout(toolkitLayout);
		FormData adminCommandSectionData = new FormData();
		// The viewer area starts 10 pixels below Run and stretches from 0% to 100% of the width.
		adminCommandSectionData.top = new FormAttachment(runButton, offset, SWT.BOTTOM);
		adminCommandSectionData.left = new FormAttachment(0, 0);
		adminCommandSectionData.right = new FormAttachment(100, 0);
		adminCommandStatementsParentComposite.setLayoutData(adminCommandSectionData);
		// A bordered composite with 2-pixel margins frames the viewer and fills and grabs all
		// spare space in its grid cell.
		Composite adminCommandStatementsViewerComposite = new Composite(adminCommandStatementsParentComposite, SWT.BORDER);
		GridLayout adminCommandStatementsViewerGridLayout = new GridLayout();
		adminCommandStatementsViewerGridLayout.marginHeight = 2;
		adminCommandStatementsViewerGridLayout.marginWidth = 2;
		adminCommandStatementsViewerComposite.setLayout(adminCommandStatementsViewerGridLayout);
		GridData adminCommandStatementsViewerGridData = new GridData();
		adminCommandStatementsViewerGridData.verticalAlignment = GridData.FILL;
		adminCommandStatementsViewerGridData.horizontalAlignment = GridData.FILL;
		adminCommandStatementsViewerGridData.grabExcessHorizontalSpace = true;
		adminCommandStatementsViewerGridData.grabExcessVerticalSpace = true;
		adminCommandStatementsViewerComposite.setLayoutData(adminCommandStatementsViewerGridData);
		createAdminCommandStatementsViewer(adminCommandStatementsViewerComposite);
		// Draws toolkit-style borders around the children of parentComposite, which plain SWT
		// composites inside a form do not get by default.
		toolkit.paintBordersFor(parentComposite);
		section.setClient(parentComposite);
		
		// section properties
		section.setText(IAManager.DB_EDITOR_COMMAND_SECTION_TITLE);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}

	/**
	 * Refresh the statement viewer when the AdminCommand model is changed.
	 */
	public void handleModelChangeNotification(Notification notification){
		refreshExpertAssistantScripts();
		// Run is enabled only when statements were generated and the page's validator reports no
		// failure. For example, valid syntax but every script empty leaves Run disabled.
		if (commandsGenerated == true
		        && !((ExpertAssistantPage)getPage()).getExpertAssistantCommandSyntaxValidator().validationFailed())
		{
			runButton.setEnabled(true);
		}
		else
		{
			runButton.setEnabled(false);
		}
	}

	/**
	 * Creates the DB command statement viewer.
	 * 
	 * @param composite The parent composite in which to place the source viewer.
	 */
    private void createAdminCommandStatementsViewer(Composite composite)
    {
		// Set the connection info for the Viewer.
		ConnectionInfo connectionInfo = (ConnectionInfo)getConnectionUtilities().getConnectionInfo();

		adminCommandStatementsViewer = SQLXSourceViewerSupport.createSQLXSourceViewer(composite, "", //$NON-NLS-1$
				connectionInfo, "", true); //$NON-NLS-1$

		Control adminCommandStatementsViewerControl = adminCommandStatementsViewer.getControl();
        GridData adminCommandStatementsViewerGridData = new GridData(GridData.FILL_BOTH);
        adminCommandStatementsViewerGridData.grabExcessHorizontalSpace = true;
        adminCommandStatementsViewerGridData.grabExcessVerticalSpace = true;
        // Requests an initial height of 300 pixels for the viewer.
        adminCommandStatementsViewerGridData.heightHint = 300;
		adminCommandStatementsViewerControl.setLayoutData(adminCommandStatementsViewerGridData);

        // The viewer is display-only; changes are made through the Edit button, which opens a SQLX
        // editor.
        adminCommandStatementsViewer.setEditable(false);

        StyledText styledText = adminCommandStatementsViewer.getTextWidget();
		// A null caret hides the cursor in the read-only text.
		styledText.setCaret(null);
		// Gives the text widget a lookup key for SWTBot UI tests.
		styledText.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
				"TaskAssistantCommandsSection.adminCommandStatementsViewer.styledText"); //$NON-NLS-1$
		styledText.addTraverseListener(new TraverseListener()
		{
			public void keyTraversed(TraverseEvent traverseEvent)
			{
				// stateMask must equal SWT.SHIFT exactly, so only plain Shift+Tab is forced
				// through; setting doit to true lets the traversal happen instead of the text
				// widget keeping focus.
				if (SWT.SHIFT == traverseEvent.stateMask && '\t' == traverseEvent.character)
				{
					// let Shift+Tab through so that focus leaves the viewer
					traverseEvent.doit = true;
				}
			}
		});

	}

	@Override
    public ArrayList<ExpertAssistantScript> refreshExpertAssistantScripts()
    {
		final ExpertAssistantCommand expertAssistantCommand = getExpertAssistantInput().getExpertAssistantCommand();
		// Passes true as the second argument, whereas the run path in AbstractPropertySection
		// passes false.
		ArrayList<ExpertAssistantScript> expertAssistantScripts = generateExpertAssistantScriptsAndMaskSensitiveInformation(expertAssistantCommand, true);

		// Reset before scanning so a true result from an earlier refresh does not survive a
		// regeneration that yields no statements.
		commandsGenerated = false;
		// When generation returns null, the viewer keeps its previous text, commandsGenerated
		// stays false and null is returned.
		if (expertAssistantScripts != null)
		{
			for (ExpertAssistantScript expertAssisantScript : expertAssistantScripts)
			{
				// The scan stops at the first non-empty script. For scripts holding 0, 3 and 0
				// statements, the flag turns true at the second.
				if (expertAssisantScript.getScriptStatements().size() > 0)
				{
					// At least one script contains statements.
					commandsGenerated = true;
					break;
				}
			}

			// Display commands in source viewer.
			adminCommandStatementsViewer.getDocument().set(CommandHelper.concatExpertAssistantScripts(expertAssistantScripts));
		}
		return expertAssistantScripts;
	}

	public boolean isCommandsGenerated()
	{
		return commandsGenerated;
	}

	/**
	 * Set the enablement status of the Run Command button displayed in the Commands
	 * section
	 * @param enabled {@code true} to enable the button; {@code false} to disable it.
	 */
	public void setEnabledStatusForRunButton(boolean enabled) {
		// Sets the button directly, without checking commandsGenerated or the syntax validator.
		runButton.setEnabled(enabled);
	}
	
	/**
	 * Launch the GUI to export the scripts to a file.
	 * @param shell The Shell to use in which to display the dialog.
	 */
    private void launchExportScriptDialog(Shell shell)
    {
		final ExpertAssistantCommand expertAssistantCommand = getExpertAssistantInput().getExpertAssistantCommand();
		// Regenerates the scripts from the current command instead of reading the viewer, and
		// exports them with the connection descriptor from the connection utilities rather than
		// any per-script descriptor.
		ArrayList<ExpertAssistantScript> expertAssistantScripts = generateExpertAssistantScriptsAndMaskSensitiveInformation(expertAssistantCommand, true);
		IConnectionDescriptor connectionDescriptor = getConnectionUtilities().getConnectionDescriptor();
		ScriptDecoratorExtensionPointManager.openExportScriptDialog(shell, connectionDescriptor, getToolkit(), CommandHelper.concatExpertAssistantScripts(expertAssistantScripts));
    }

}
