/*
 * Builds and drives the advisor part of an assistant page: a form section showing the current
 * admin command's properties, buttons to validate and run it, and four arrows that move through
 * the command tree (parent, first supporting command, siblings). The section input holds the
 * current command; update swaps it, and each arrow handler calls update and then selects the
 * matching entry in the messages section's watch tree. Model change notifications re-read the
 * page's syntax validator to enable or disable the buttons and recompute which arrows apply.
 * Listeners attached to a change-list job post progress and outcome lines to the messages section
 * on the UI thread.
 */
package com.ibm.datatools.adm.expertassistant.ui.sections;

import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.model.util.ModelWalker;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPage;
import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantCommandSyntaxValidator;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchEntry;
import com.ibm.datatools.adm.expertassistant.visitor.AbstractModelVisitorDelegate;
import com.ibm.datatools.changecmd.core.AbstractExecuteCommandsListener;
import com.ibm.datatools.changecmd.core.ExecuteChangeListJob;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.forms.widgets.FormUtil;

/**
 * Property section whose widgets are built once in createClient; later calls such as
 * handleModelChangeNotification assume those fields are already set.
 */
public class AdvisorSection extends AbstractPropertySection {

	/**
	 * Pixel gap between neighbouring controls in the form layout, also used (negated) as the right
	 * inset of the property area.
	 */
	private static final int OFFSET = 10;

	/**
	 * Description control of the section, showing the default advisor text until something else
	 * replaces it.
	 */
	private FormText adminCommandDescription;

	private Button validateButton;
	/**
	 * Error icon at the button's left edge, shown with the validation message while the validate
	 * button is disabled and hidden while it is enabled.
	 */
	private ControlDecoration validateButtonDecoration;

	private Button runButton;
	/**
	 * Same pattern as the validate decoration, driven by setEnabledStatusForRunButton.
	 */
	private ControlDecoration runButtonDecoration;

	/**
	 * Up goes to the parent command, down to the first supporting command, left and right to the
	 * neighbouring siblings; updateEnabledStatusOfArrows sets their enabled state and tooltips.
	 */
	private ToolItem upArrowToolBarButton;
	private ToolItem downArrowToolBarButton;
	private ToolItem leftArrowToolBarButton;
	private ToolItem rightArrowToolBarButton;

	public AdvisorSection(ExpertAssistantPage page, Composite parent) {
		super(page, parent);
	}

	@Override
	protected AbstractMessagesSection getMessagesSection() {
		// Other methods cast this same section to DBAWatchSection to reach the watch tree.
		return getPage().getMessagesSection();
	}

	/**
	 * Makes the given command the section's current command and refreshes what depends on it.
	 */
	public void update(ExpertAssistantCommand newExpertAssistantCommand) {
		ExpertAssistantCommand oldExpertAssistantCommand = getExpertAssistantInput()
				.getExpertAssistantCommand();
		// Reference comparison: passing the command that is already current does nothing, so no
		// refresh or validator change happens.
		if (newExpertAssistantCommand != oldExpertAssistantCommand) {
			getExpertAssistantInput().setExpertAssistantCommand(
					newExpertAssistantCommand);
			updatePropertySheetPage();
			refreshTitle();
			// Keeps the page's syntax validator pointed at the same command the section now shows,
			// so later diagnostics describe it.
			ExpertAssistantCommandSyntaxValidator expertAssistantCommandSyntaxValidator = ((ExpertAssistantPage) getPage())
					.getExpertAssistantCommandSyntaxValidator();
			expertAssistantCommandSyntaxValidator
					.setExpertAssistantCommand(newExpertAssistantCommand);
		}
	}

	@Override
	@SuppressWarnings("unused")
	protected void addExecutionListenerToJob(
			ExecuteChangeListJob executeChangeListJob) {
		// Held in finals so the anonymous listener and runnables can capture them.
		final AbstractMessagesSection dbaWatchSection = getMessagesSection();
		// One-element array so the anonymous listener can write the flag.
		final boolean[] isExecutionFinished = new boolean[1];
		executeChangeListJob
				.addExecuteListener(new AbstractExecuteCommandsListener() {
					public void commandsExecuted(ChangeCommand command,
							final ChangeCommandResult result) {
						isExecutionFinished[0] = true;
						final Display display = dbaWatchSection.getSection()
								.getDisplay();
						// Once the display is gone nothing can be posted, so the result is
						// dropped.
						if (display.isDisposed())
							return;
						// Callbacks may arrive off the UI thread, so message updates are posted to
						// the display with asyncExec.
						display.asyncExec(new Runnable() {
							public void run() {
								// The section can be disposed between posting and running, so the
								// runnable checks again before touching it.
								if (dbaWatchSection.messagesDisposed())
									return;

								// Starts with the raw result text; the switch replaces it with a
								// localized message for known return codes.
								String resultString = result.getResult()
										.toString();
								int returnCode = result.getReturnCode();
								// Codes 0, 1, 2 and 4 map to succeeded, succeeded with warning,
								// failed and cancelled; any other code, for example 3, keeps the
								// raw result text.
								switch (returnCode) {
								case 0:
									resultString = IAManager.EA_MESSAGES_SECTION_SUCCEEDED;
									break;
								case 1:
									resultString = IAManager.EA_MESSAGES_SECTION_SUCCEEDED_WARNING;
									break;
								case 2:
									resultString = IAManager.EA_MESSAGES_SECTION_FAILED;
									break;
								case 4:
									resultString = IAManager.EA_MESSAGES_SECTION_CANCELLED;
									break;
								}
								dbaWatchSection.addMessage(resultString);
							}
						});
					}

					public void commandsRunning(ChangeCommand changeCommand) {
						final Display display = dbaWatchSection.getSection()
								.getDisplay();
						// Text taken before posting, so the runnable uses the command's text as it
						// was when the callback fired.
						final String commandString = changeCommand.toString();
						if (display.isDisposed())
							return;
						display.asyncExec(new Runnable() {
							public void run() {
								if (dbaWatchSection.messagesDisposed())
									return;
								dbaWatchSection
										.addMessage(IAManager.EA_MESSAGES_SECTION_STARTING
												+ " " + commandString);
							}
						});
					}
				});
	}

	@Override
	protected void createClient(Section section) {
		FormToolkit toolkit = getToolkit();
		ImageHyperlink previewLink = null;
		// Parse-tags is true, so the description text may carry form-text markup.
		adminCommandDescription = toolkit.createFormText(section, true);
		// Assign default description text that will be displayed before user chooses specific Admin command
		adminCommandDescription.setText(
				IAManager.EA_ADVISOR_SECTION_DESCRIPTION, true, true);
		section.setDescriptionControl(adminCommandDescription);
		Composite parentComposite = toolkit.createComposite(section);
		FormLayout parentLayout = new FormLayout();
		// Margin is 0 when the toolkit draws borders itself and 2 otherwise.
		parentLayout.marginWidth = toolkit.getBorderStyle() != SWT.NONE
				? 0
				: 2;
		parentComposite.setLayout(parentLayout);
		// Parent composite is attached to all four edges so it fills the section client area.
		FormData parentCompositeData = new FormData();
		parentCompositeData.left = new FormAttachment(0, 0);
		parentCompositeData.top = new FormAttachment(0, 0);
		parentCompositeData.right = new FormAttachment(100, 0);
		parentCompositeData.bottom = new FormAttachment(100, 0);
		parentComposite.setLayoutData(parentCompositeData);
		{
			previewLink = toolkit.createImageHyperlink(parentComposite,
					SWT.NONE);
			previewLink
					.setText(IAManager.EA_SETTINGS_SECTION_PREVIEW);
			previewLink
					.setToolTipText(IAManager.EA_SETTINGS_SECTION_PREVIEW_TOOLTIP);
			previewLink
					.setImage(IconManager
							.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui/icons/loading1.gif"));
			previewLink.addHyperlinkListener(new HyperlinkAdapter() {
				// Refreshes the commands section's statements, then expands, focuses and scrolls
				// to it so the generated text is visible.
				public void linkActivated(HyperlinkEvent event) {
					((CommandAssistantSection) getPage().getCommandsSection())
							.refreshAdminCommandStatements();
					getPage().getCommandsSection().getSection().setExpanded(
							true);
					getPage().getCommandsSection().getSection().setFocus();
					FormUtil.ensureVisible(getPage().getCommandsSection()
							.getSection());
				}
			});

			FormData previewLinkData = new FormData();
			previewLinkData.left = new FormAttachment(0, 0);
			previewLinkData.top = new FormAttachment(0, 0);
			previewLink.setLayoutData(previewLinkData);
		}
		{
			validateButton = toolkit.createButton(parentComposite,
					IAManager.EA_ADVISOR_SECTION_VALIDATE_BUTTON_TITLE,
					SWT.PUSH);
			validateButton
					.setToolTipText(IAManager.EA_ADVISOR_SECTION_VALIDATE_BUTTON_TOOLTIP);
			validateButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Walks the current admin command's model with the page's visitor delegate,
					// which first gets the messages section's parent watch entry.
					ModelWalker walker = new com.ibm.datatools.adm.expertassistant.model.util.ModelWalker();
					AbstractModelVisitorDelegate visitorDelegate = getModelVisitorDelegate();
					visitorDelegate
							.setParentDBAWatchEntry(((DBAWatchSection) getPage()
									.getMessagesSection())
									.getParentDBAWatchEntry());
					walker.setVisitorDelegate(visitorDelegate);
					walker.walk(getExpertAssistantInput().getAdminCommand());
				}
			});

			FormData validateButtonData = new FormData();
			// Controls chain left to right: preview link, validate button, run button, arrow
			// toolbar, each OFFSET pixels apart and top-aligned.
			validateButtonData.left = new FormAttachment(previewLink,
					OFFSET, SWT.RIGHT);
			validateButtonData.top = new FormAttachment(0, 0);
			validateButton.setLayoutData(validateButtonData);
			validateButtonDecoration = new ControlDecoration(validateButton,
					SWT.LEFT);
			validateButtonDecoration.setImage(ResourceLoader
					.getResourceLoader()
					.queryImageFromRegistry("error.gif"));
			// Starts hidden; handleModelChangeNotification shows it when validation disables the
			// button.
			validateButtonDecoration.hide();
		}

		{
			runButton = toolkit.createButton(parentComposite, IAManager.EA_SETTINGS_SECTION_RUN,
					SWT.PUSH);
			runButton
					.setToolTipText(IAManager.EA_SETTINGS_SECTION_RUN_TOOLTIP);
			runButton.setImage(ResourceLoader.getResourceLoader()
					.queryImageFromRegistry("run.gif"));
			runButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Opens and scrolls to the messages section before scheduling, so progress
					// lines from the job listener are in view.
					if (!getPage().getMessagesSection().getSection()
							.isExpanded())
						getPage().getMessagesSection().getSection()
								.setExpanded(true);
					FormUtil.ensureVisible(getPage().getMessagesSection()
							.getSection());
					// Hands the current commands to the inherited scheduler, whose job receives
					// the listener from addExecutionListenerToJob.
					scheduleCommands(null);
				}
			});

			FormData runButtonData = new FormData();
			runButtonData.top = new FormAttachment(validateButton, 0,
					SWT.TOP);
			runButtonData.left = new FormAttachment(validateButton,
					OFFSET, SWT.RIGHT);
			runButton.setLayoutData(runButtonData);
			runButtonDecoration = new ControlDecoration(runButton, SWT.LEFT);
			runButtonDecoration.setImage(ResourceLoader.getResourceLoader()
					.queryImageFromRegistry("error.gif"));
			runButtonDecoration.hide();
		}

		{
			// Flat toolbar holding the four arrow items, placed right of the run button.
			ToolBar arrowsToolBar = new ToolBar(parentComposite, SWT.FLAT);
			FormData arrowsToolBarData = new FormData();
			arrowsToolBarData.top = new FormAttachment(runButton, 0,
					SWT.TOP);
			arrowsToolBarData.left = new FormAttachment(runButton,
					OFFSET, SWT.RIGHT);
			arrowsToolBar.setLayoutData(arrowsToolBarData);

			{
				upArrowToolBarButton = new ToolItem(arrowsToolBar, SWT.NONE);
				upArrowToolBarButton
						.setImage(IconManager
								.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui/icons/up_arrow.gif"));
				upArrowToolBarButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						ExpertAssistantCommand parentCommand = getExpertAssistantInput()
								.getExpertAssistantCommand().getParent();
						// Same test updateEnabledStatusOfArrows uses to enable this item: a parent
						// must exist and have a main command.
						if (parentCommand != null
								&& parentCommand.getMainCommand() != null) {
							update(parentCommand);
							// Select specified admin command node in the
							// DBAWatch tree
							updateDBAWatchTreeSelection(parentCommand);
						}
					}
				});

			}

			{
				downArrowToolBarButton = new ToolItem(arrowsToolBar, SWT.NONE);
				downArrowToolBarButton
						.setImage(IconManager
								.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui/icons/down_arrow.gif"));
				downArrowToolBarButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						List<ExpertAssistantCommand> supportingCommandsList = getExpertAssistantInput()
								.getExpertAssistantCommand()
								.getSupportingCommands();
						// Always moves to the first supporting command; an empty list leaves the
						// selection unchanged.
						if (supportingCommandsList.size() > 0) {
							ExpertAssistantCommand childCommand = supportingCommandsList
									.get(0);
							update(childCommand);
							// Select specified admin command in the DBAWatch
							// tree
							updateDBAWatchTreeSelection(childCommand);
						}
					}
				});
			}

			{
				leftArrowToolBarButton = new ToolItem(arrowsToolBar, SWT.NONE);
				leftArrowToolBarButton
						.setImage(IconManager
								.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui/icons/left_arrow.gif"));
				leftArrowToolBarButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						ExpertAssistantCommand currentCommand = getExpertAssistantInput()
								.getExpertAssistantCommand();
						List<ExpertAssistantCommand> parentSupportingCommandsList = currentCommand
								.getParent().getSupportingCommands();
						// Example: at index 2 of four siblings, left moves to index 1; at index 0
						// nothing happens.
						int currentCommandIndex = parentSupportingCommandsList
								.indexOf(currentCommand);
						if (currentCommandIndex > 0) {
							// Find the left sibling and assign it as an input
							// data
							ExpertAssistantCommand previousSibling = parentSupportingCommandsList
									.get(currentCommandIndex - 1);
							update(previousSibling);
							// Select specified admin command in the DBAWatch
							// tree
							updateDBAWatchTreeSelection(previousSibling);
						}
					}
				});

			}

			{
				rightArrowToolBarButton = new ToolItem(arrowsToolBar, SWT.NONE);
				rightArrowToolBarButton
						.setImage(IconManager
								.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui/icons/right_arrow.gif"));
				rightArrowToolBarButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						ExpertAssistantCommand currentCommand = getExpertAssistantInput()
								.getExpertAssistantCommand();
						List<ExpertAssistantCommand> parentSupportingCommandsList = currentCommand
								.getParent().getSupportingCommands();
						int currentCommandIndex = parentSupportingCommandsList
								.indexOf(currentCommand);
						// Example: at index 2 of four siblings, right moves to index 3; at index 3
						// (size minus one) nothing happens.
						if (currentCommandIndex < parentSupportingCommandsList
								.size() - 1) {
							// Find the right sibling and assign it as an input
							// data
							ExpertAssistantCommand nextSibling = parentSupportingCommandsList
									.get(currentCommandIndex + 1);
							update(nextSibling);
							// Select specified admin command in the DBAWatch
							// tree
							updateDBAWatchTreeSelection(nextSibling);
						}
					}
				});

			}
		}
		{
			Composite propertyComposite = toolkit.createComposite(
					parentComposite, SWT.BORDER);
			propertyComposite.setLayout(new FormLayout());
			FormData propertyCompositeData = new FormData();
			// Property area sits under the preview link, left-aligned with it, OFFSET pixels from
			// the right edge and stretched to the bottom.
			propertyCompositeData.left = new FormAttachment(previewLink, 0,
					SWT.LEFT);
			propertyCompositeData.top = new FormAttachment(previewLink,
					OFFSET, SWT.BOTTOM);
			propertyCompositeData.right = new FormAttachment(100, -OFFSET);
			propertyCompositeData.bottom = new FormAttachment(100, 0);
			propertyComposite.setLayoutData(propertyCompositeData);

			// Inherited method that fills the bordered composite with the property entry controls.
			createPropertyEntry(propertyComposite);
		}
		// Lets the toolkit paint flat borders for the children of the parent composite, such as
		// the bordered property area.
		toolkit.paintBordersFor(parentComposite);
		section.setClient(parentComposite);

		// Section title is the current admin command's name at build time; refreshTitle changes it
		// when update switches commands.
		section
				.setText(ExpertAssistantUtilities
						.getAdminCommandName(getExpertAssistantInput()
								.getAdminCommand()));


		// Display.getCurrent returns a display only on the UI thread, so createClient must run
		// there.
		section.setTitleBarForeground(Display.getCurrent().getSystemColor(
				SWT.COLOR_BLUE));
		section.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	@Override
	public void handleModelChangeNotification(Notification notification) {
		ExpertAssistantCommandSyntaxValidator expertAssistantCommandSyntaxValidator = ((ExpertAssistantPage) getPage())
				.getExpertAssistantCommandSyntaxValidator();
		ExpertAssistantCommandSyntaxValidator.AdminCommandDiagnostic mainAdminCommandDiagnostic = expertAssistantCommandSyntaxValidator
				.getMainAdminCommandDiagnostic();
		// Main diagnostic errors disable both buttons; a failure elsewhere in validation disables
		// only run; otherwise both are enabled and decorations hidden.
		if (mainAdminCommandDiagnostic.hasValidationErrors()) {
			setEnabledStatusForValidateButton(false, mainAdminCommandDiagnostic
					.getValidationMessage());
			setEnabledStatusForRunButton(false,
					expertAssistantCommandSyntaxValidator
							.getValidationMessage());
		} else if (expertAssistantCommandSyntaxValidator
				.isValidationFailed()) {
			setEnabledStatusForValidateButton(true, null);
			setEnabledStatusForRunButton(false,
					expertAssistantCommandSyntaxValidator
							.getValidationMessage());
		} else {
			setEnabledStatusForValidateButton(true, null);
			setEnabledStatusForRunButton(true, null);
		}

		// Arrow state changes only with command structure, so it is recomputed for null (explicit
		// refresh) or command notifications, not other model changes.
		if (notification == null
				|| notification.getNotifier() instanceof ExpertAssistantCommand) {
			updateEnabledStatusOfArrows();
		}
	}

	/**
	 * Derives each arrow's enabled state and tooltip from the current command's position; each
	 * tooltip is a localized prefix plus the target command's name.
	 */
	private void updateEnabledStatusOfArrows() {
		ExpertAssistantCommand currentCommand = getExpertAssistantInput()
				.getExpertAssistantCommand();

		// parentCommand may be null here. The up arrow is then disabled, and the sibling checks
		// below then see no siblings.
		ExpertAssistantCommand parentCommand = currentCommand.getParent();
		if (parentCommand != null && parentCommand.getMainCommand() != null) {
			upArrowToolBarButton.setEnabled(true);
			String parentCommandName = ExpertAssistantUtilities
					.getAdminCommandName(parentCommand.getMainCommand());
			String upArrowToolTip = IAManager.EA_ADVISOR_SECTION_UP_ARROW_TOOLTIP
					+ " " + parentCommandName;
			upArrowToolBarButton.setToolTipText(upArrowToolTip);
		} else {
			upArrowToolBarButton.setEnabled(false);
			upArrowToolBarButton.setToolTipText(null);
		}

		// Down is enabled only when the current command has supporting commands, naming the first
		// one.
		List<ExpertAssistantCommand> currentSupportingCommandsList = currentCommand
				.getSupportingCommands();
		if (currentSupportingCommandsList.size() > 0) {
			downArrowToolBarButton.setEnabled(true);
			String firstChildName = ExpertAssistantUtilities
					.getAdminCommandName(currentSupportingCommandsList.get(0)
							.getMainCommand());
			String downArrowToolTip = IAManager.EA_ADVISOR_SECTION_DOWN_ARROW_TOOLTIP
					+ " " + firstChildName;
			downArrowToolBarButton.setToolTipText(downArrowToolTip);
		} else {
			downArrowToolBarButton.setEnabled(false);
			downArrowToolBarButton.setToolTipText(null);
		}

		// With no parent an empty list is used: indexOf gives -1 and size minus one is -1, so both
		// sibling checks below fail and left and right are disabled.
		List<ExpertAssistantCommand> parentSupportingCommandsList = parentCommand == null
				? Collections.<ExpertAssistantCommand> emptyList()
				: parentCommand.getSupportingCommands();
		int currentCommandIndex = parentSupportingCommandsList
				.indexOf(currentCommand);
		if (currentCommandIndex > 0) {
			leftArrowToolBarButton.setEnabled(true);
			String previousCommandName = ExpertAssistantUtilities
					.getAdminCommandName(parentSupportingCommandsList.get(
							currentCommandIndex - 1).getMainCommand());
			String leftArrowToolTip = IAManager.EA_ADVISOR_SECTION_LEFT_ARROW_TOOLTIP
					+ " " + previousCommandName;
			leftArrowToolBarButton.setToolTipText(leftArrowToolTip);
		} else {
			leftArrowToolBarButton.setEnabled(false);
			leftArrowToolBarButton.setToolTipText(null);
		}

		// Example: four siblings and index 3 gives 3 < 3 false, so right is disabled; index 1
		// enables it and names index 2.
		if (currentCommandIndex < parentSupportingCommandsList.size() - 1) {
			rightArrowToolBarButton.setEnabled(true);
			String nextCommandName = ExpertAssistantUtilities
					.getAdminCommandName(parentSupportingCommandsList.get(
							currentCommandIndex + 1).getMainCommand());
			String rightArrowToolTip = IAManager.EA_ADVISOR_SECTION_RIGHT_ARROW_TOOLTIP
					+ " " + nextCommandName;
			rightArrowToolBarButton.setToolTipText(rightArrowToolTip);
		} else {
			rightArrowToolBarButton.setEnabled(false);
			rightArrowToolBarButton.setToolTipText(null);
		}
	}

	/**
	 * Looks up the watch entry for the command's main command and selects it in the messages
	 * section's tree, keeping tree and advisor in step after arrow navigation.
	 */
	private void updateDBAWatchTreeSelection(
			ExpertAssistantCommand expertAssistantCommand) {
		DBAWatchEntry dbaWatchEntry = (DBAWatchEntry) ExpertAssistantUtilities
				.getAdminCommandDBAWatchEntry(expertAssistantCommand
						.getMainCommand());
		((DBAWatchSection) getMessagesSection())
				.setDBAWatchTreeSelection(dbaWatchEntry);
	}

	/**
	 * Returns a fixed legal notice string; nothing in this class calls it.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \u00a9 Copyright IBM Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}

	/**
	 * Enables or disables the run button; when disabled, the error decoration shows the given
	 * text.
	 */
	public void setEnabledStatusForRunButton(boolean enabled,
			String descriptionText) {
		runButton.setEnabled(enabled);
		if (enabled)
			runButtonDecoration.hide();
		else {
			// Null becomes an empty description so a message from an earlier failure is not kept.
			if (descriptionText != null)
				runButtonDecoration.setDescriptionText(descriptionText);
			else
				runButtonDecoration.setDescriptionText(""); //$NON-NLS-1$
			runButtonDecoration.show();
		}
	}

	/**
	 * Same behaviour as setEnabledStatusForRunButton, applied to the validate button and its
	 * decoration.
	 */
	public void setEnabledStatusForValidateButton(boolean enabled,
			String descriptionText) {
		validateButton.setEnabled(enabled);
		if (enabled)
			validateButtonDecoration.hide();
		else {
			if (descriptionText != null)
				validateButtonDecoration.setDescriptionText(descriptionText);
			else
				validateButtonDecoration.setDescriptionText(""); //$NON-NLS-1$
			validateButtonDecoration.show();
		}
	}
}
