/*
 * Builds the Files tab of a load command editor and keeps the load command model in step with what
 * the user picks there. fillBody lays out every widget once, and this object is registered as the
 * selection, focus and modify listener for them. Widget events flow through widgetSelected,
 * focusLost and modifyText, which write the load mode, file format, file names or query statement
 * into the model through LUWGenericCommandModelHelper. Choosing the cursor format swaps the file
 * path controls for a query text area. The fileTextBoxControlDecorationIsVisible flag carries the
 * file path error state across those swaps.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWAdminCmdJobChangeListener;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWAdminCommandUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.BasicEList;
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
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as the listener for its own widgets, so each handler first works out which widget fired by
 * comparing the event source with the fields below.
 */
public class LUWLoadFilesPage extends AbstractGUIElement implements
		SelectionListener, FocusListener, ModifyListener {
	private Form form = null;
	private Button delButton = null;
	private LUWLoadCommand loadCommand = null;
	private Button ixfButton = null;
	private Button ascButton = null;
	private Button cursorButton = null;
	private Text fileTextBox = null;
	private Button fileBrowseButton = null;
	/**
	 * Error marker on the file path box. It is shown or hidden from processFilePaths and
	 * showHideFilePathAndSelectQueryControls.
	 */
	private ControlDecoration fileTextBoxControlDecoration = null;
	private int defaultWidth = 500;
	private int textBoxWidth = 300;
	/**
	 * Extra pixels added to the file box's left offset so the left-side error decoration has room
	 * beside the label.
	 */
	private int DECORATORMARGIN = 7;
	/**
	 * Display.getCurrent() only returns a display on the UI thread, so this class must be built
	 * there. System colors belong to the display and are not disposed by this class.
	 */
	private Color grey = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
	/**
	 * Restores normal text color once the grey placeholder text in the file box is replaced by
	 * real input.
	 */
	private Color systemForegroundColor = Display.getCurrent().getSystemColor(
			SWT.COLOR_WIDGET_FOREGROUND);
	/**
	 * Combo items are enum literals, so LUWLoadModeEnum.get(combo.getText()) can turn the selected
	 * text straight back into a mode.
	 */
	private String[] modeTypes = { LUWLoadModeEnum.INSERT.getLiteral(),
			LUWLoadModeEnum.REPLACE.getLiteral() };
	/**
	 * Failure-recovery choices are stored in the same LoadMode feature as insert or replace. Only
	 * one of the two combos is applied at a time.
	 */
	private String[] failureActionTypes = { LUWLoadModeEnum.RESTART.getLiteral(),
			LUWLoadModeEnum.TERMINATE.getLiteral() };
	private Text selectQueryText = null;
	private Label selectQueryLabel = null;
	private Label filePathLabel = null;
	private ControlDecoration selectQueryTextDecorator = null;
	/**
	 * Remembers whether the file path input is currently in error. It is needed because hiding the
	 * file controls for the cursor format also hides the decoration, and switching back must
	 * restore it.
	 */
	private boolean fileTextBoxControlDecorationIsVisible = false;
	private Combo actionCombo = null;
	private Button actionButton = null;
	private Button failureActionButton = null;
	private Combo failureActionCombo = null;
	private AbstractCommandModelHelper commandModelHelper = null;

	/**
	 * fillBody must run before the dispose listener is added, because it is what creates form.
	 */
	public LUWLoadFilesPage(Composite parent, TabbedPropertySheetWidgetFactory factory,
			LUWLoadCommand loadCommand) {
		this.loadCommand = loadCommand;
		this.commandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(loadCommand);
		fillBody(parent, factory);
		final IJobManager jobManager = Job.getJobManager();
		// The job change listener is added to the global job manager. Removing it when the form is
		// disposed keeps it from outliving this page.
		final IJobChangeListener jobChangeListener = new LUWAdminCmdJobChangeListener(this.loadCommand);
		jobManager.addJobChangeListener(jobChangeListener);
		form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent de) {
				jobManager.removeJobChangeListener(jobChangeListener);
			}
		});
	}

	/**
	 * Lays out three groups from top to bottom: the load action radios, the file format radios,
	 * and then the file path row. The select-statement area sits in the same place as the file
	 * path row and starts hidden. Every widget registers this object as its listener.
	 */
	public void fillBody(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		TabbedPropertySheetWidgetFactory formToolkit = factory;
		form = formToolkit.createForm(parent);
		Composite body = form.getBody();
		body.setLayout(new FormLayout());
		form.setText(IAManager.LOAD_FILES_TAB_HEADER);
		formToolkit.decorateFormHeading(form);
		FormText formText = ExpertAssistantUIUtilities.createFormText(formToolkit, body, IAManager.LOAD_FILES_TAB_DETAILS, SWT.WRAP);
		FormData fd = new FormData();
		fd.top = new FormAttachment(0, 10);
		fd.left = new FormAttachment(0, 10);
		fd.width = defaultWidth;
		formText.setLayoutData(fd);
		Composite actionsComposite = new Composite(body, SWT.NONE);
		fd = new FormData();
		fd.top = new FormAttachment(formText, 12, SWT.BOTTOM);
		fd.left = new FormAttachment(0, 10);
		actionsComposite.setLayoutData(fd);
		actionsComposite.setLayout(new FormLayout());
		actionButton = formToolkit.createButton(actionsComposite,
				IAManager.LOAD_ACTION_LABEL, SWT.RADIO);
		fd = new FormData();
		fd.top = new FormAttachment(0, 0);
		fd.left = new FormAttachment(0, 0);
		actionButton.setLayoutData(fd);
		// Matches the initial enabled combo: the action combo is active and the failure combo is
		// disabled below.
		actionButton.setSelection(true);
		actionButton.addSelectionListener(this);
		// The swtbot widget key lets SWTBot UI tests find this control. The other setData calls do
		// the same.
		actionButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadFilesPage.actionButton");
		actionCombo = new Combo(actionsComposite, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		fd = new FormData();
		fd.top = new FormAttachment(0, 0);
		fd.left = new FormAttachment(actionButton, 5, SWT.RIGHT);
		actionCombo.setLayoutData(fd);
		actionCombo.setItems(modeTypes);
		actionCombo.addSelectionListener(this);
		actionCombo.select(0);
		actionCombo.setData("org.eclipse.swtbot.widget.key", "LUWLoadFilesPage.actionCombo");
		// This radio shares actionsComposite with actionButton, so SWT groups the two and
		// selecting one clears the other.
		failureActionButton = formToolkit.createButton(
				actionsComposite, IAManager.LOAD_FAILURE_ACTIONS, SWT.RADIO);
		fd = new FormData();
		fd.top = new FormAttachment(0, 0);
		// Placed at 52 percent of the composite width, which puts the failure options in a second
		// column.
		fd.left = new FormAttachment(52, 0);
		failureActionButton.setLayoutData(fd);
		failureActionButton.addSelectionListener(this);
		failureActionButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadFilesPage.failureActionButton");
		failureActionCombo = new Combo(actionsComposite, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		fd = new FormData();
		fd.top = new FormAttachment(0, 0);
		fd.left = new FormAttachment(failureActionButton, 5, SWT.RIGHT);
		failureActionCombo.setLayoutData(fd);
		failureActionCombo.setItems(failureActionTypes);
		failureActionCombo.addSelectionListener(this);
		failureActionCombo.select(0);
		failureActionCombo.setEnabled(false);
		failureActionCombo.setData("org.eclipse.swtbot.widget.key", "LUWLoadFilesPage.failureActionCombo");
		formToolkit.adapt(actionsComposite);
		formText = ExpertAssistantUIUtilities.createFormText(formToolkit, body,IAManager.LOAD_SELECT_FILE_FORMAT_LABEL, SWT.WRAP);
		fd = new FormData();
		fd.width = defaultWidth;
		fd.top = new FormAttachment(actionsComposite, 18, SWT.BOTTOM);
		fd.left = new FormAttachment(0, 10);
		formText.setLayoutData(fd);
		// Create composite for selecting file format options.
		//This button group contains 4 buttons - DEL, IXF, ASC and Cursor
		actionsComposite = formToolkit.createComposite(body, SWT.NONE);
		fd = new FormData();
		fd.top = new FormAttachment(formText, 12, SWT.BOTTOM);
		fd.left = new FormAttachment(0, 10);
		actionsComposite.setLayoutData(fd);
		actionsComposite.setLayout(new FormLayout());
		this.delButton = formToolkit.createButton(actionsComposite,
				IAManager.LOAD_DEL_BUTTON_LABEL, SWT.RADIO);
		fd = new FormData();
		fd.top = new FormAttachment(formText, 6, SWT.BOTTOM);
		fd.left = new FormAttachment(0, 10);
		this.delButton.setLayoutData(fd);
		// DEL is preselected. changeFileFormat later skips any choice that equals the model's
		// current format.
		this.delButton.setSelection(true);
		this.delButton.addSelectionListener(this);
		this.delButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadFilesPage.delButton");
		this.ascButton = formToolkit.createButton(actionsComposite,
				IAManager.LOAD_ASC_BUTTON_LABEL, SWT.RADIO);
		fd = new FormData();
		fd.top = new FormAttachment(this.delButton, 6, SWT.BOTTOM);
		fd.left = new FormAttachment(0, 10);
		this.ascButton.setLayoutData(fd);
		this.ascButton.addSelectionListener(this);
		this.ascButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadFilesPage.ascButton");
		this.ixfButton = formToolkit.createButton(actionsComposite,
				IAManager.LOAD_IXF_BUTTON_LABEL, SWT.RADIO);
		fd = new FormData();
		fd.top = new FormAttachment(this.ascButton, 6, SWT.BOTTOM);
		fd.left = new FormAttachment(0, 10);
		this.ixfButton.setLayoutData(fd);
		this.ixfButton.addSelectionListener(this);
		this.ixfButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadFilesPage.ixfButton");
		this.cursorButton = formToolkit.createButton(actionsComposite,
				IAManager.LOAD_CURSOR_BUTTON_LABEL, SWT.RADIO);
		fd = new FormData();
		fd.top = new FormAttachment(this.ixfButton, 6, SWT.BOTTOM);
		fd.left = new FormAttachment(0, 10);
		this.cursorButton.setLayoutData(fd);
		this.cursorButton.addSelectionListener(this);
		this.cursorButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadFilesPage.cursorButton");
		filePathLabel = formToolkit.createLabel(body,
				IAManager.LOAD_INPUT_FILE_TEXT_BOX_LABEL);
		fd = new FormData();
		fd.top = new FormAttachment(actionsComposite, 18, SWT.BOTTOM);
		fd.left = new FormAttachment(0, 10);
		this.filePathLabel.setLayoutData(fd);
		// create load file text Box
		this.fileTextBox = formToolkit.createText(body, "", SWT.BORDER);
		FormData loadFileTextBoxData = new FormData();
		loadFileTextBoxData.top = new FormAttachment(this.filePathLabel, 0,
				SWT.TOP);
		// The offset works out to 5 + 7 = 12 pixels to the right of the label.
		loadFileTextBoxData.left = new FormAttachment(this.filePathLabel, 5
				+ DECORATORMARGIN, SWT.RIGHT);
		loadFileTextBoxData.width = this.textBoxWidth;
		this.fileTextBox.setLayoutData(loadFileTextBoxData);
		this.fileTextBox.addFocusListener(this);
		// Grey placeholder text stands in for an empty value until focusGained clears it.
		this.fileTextBox.setForeground(grey);
		this.fileTextBox
		.setText(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA);
		this.fileTextBox.setData("org.eclipse.swtbot.widget.key", "LUWLoadFilesPage.loadFileTextBox");
		// create a control decoration to show the error message
		fileTextBoxControlDecoration = new ControlDecoration(fileTextBox, SWT.LEFT);
		Image image = IconManager.getImage(IconManager.ERROR);
		fileTextBoxControlDecoration.setImage(image);
		fileTextBoxControlDecoration
		.setDescriptionText(IAManager.LOAD_INPUT_FILE_IS_REQUIRED_ERROR_MESSAGE);
		// Shown at start because the box holds only the placeholder, which counts as no input.
		fileTextBoxControlDecoration.show();
		fileTextBoxControlDecorationIsVisible = true;
		// create a browse button
		fileBrowseButton = formToolkit.createButton(body, IAManager.LOAD_BROWSE_BUTTON_LABEL, SWT.PUSH);
		FormData loadFileBrowseButtonData = new FormData();
		loadFileBrowseButtonData.top = new FormAttachment(filePathLabel, 0,
				SWT.TOP);
		loadFileBrowseButtonData.left = new FormAttachment(fileTextBox, 5,
				SWT.RIGHT);
		this.fileBrowseButton.setLayoutData(loadFileBrowseButtonData);
		this.fileBrowseButton
		.setToolTipText(IAManager.LOAD_BROWSE_BUTTON_TOOL_TIP);
		this.fileBrowseButton.addSelectionListener(this);
		this.fileBrowseButton.setData("org.eclipse.swtbot.widget.key", "LUWLoadFilesPage.loadFileBrowseButton");
		// Attached to the same composite bottom as filePathLabel, so the two overlap. Visibility
		// decides which one the user sees.
		selectQueryLabel = formToolkit.createLabel(body, IAManager.LOAD_SELECT_STATEMENT_TEXT_BOX_LABEL, SWT.WRAP);
		fd = new FormData();
		fd.width = defaultWidth;
		fd.top = new FormAttachment(actionsComposite, 18, SWT.BOTTOM);
		fd.left = new FormAttachment(0, 10);
		selectQueryLabel.setLayoutData(fd);
		selectQueryLabel.setVisible(false);
		selectQueryText = formToolkit.createText(body, "", SWT.V_SCROLL
				| SWT.WRAP | SWT.BORDER);
		fd = new FormData();
		fd.top = new FormAttachment(selectQueryLabel, 6, SWT.BOTTOM);
		fd.left = new FormAttachment(0, 10);
		fd.height = 64;
		fd.width = defaultWidth;
		selectQueryText.setLayoutData(fd);
		selectQueryText.addModifyListener(this);
		selectQueryText.setVisible(false);
		selectQueryText.setData("org.eclipse.swtbot.widget.key", "LUWLoadFilesPage.selectQueryText");
		AccessibilityUtils.associateLabelAndText(selectQueryLabel,selectQueryText);
		// create a control decoration to show the error message
		selectQueryTextDecorator = new ControlDecoration(selectQueryText,
				SWT.LEFT);
		selectQueryTextDecorator.setImage(image);
		selectQueryTextDecorator
		.setDescriptionText(IAManager.LOAD_SELECT_QUERY_ERROR_MESSAGE);
		// The empty-query marker starts hidden and is only shown once the cursor format is chosen,
		// or when the query is emptied.
		selectQueryTextDecorator.hide();
		final Table list = new Table(body, SWT.BORDER);
		FormData data = new FormData();
		data.top = new FormAttachment(this.filePathLabel, 0, SWT.BOTTOM);
		data.height = 500;
		list.setLayoutData(data);
		list.setVisible(false);
		formToolkit.adapt(body);
	}

	public void widgetDefaultSelected(SelectionEvent arg0) {
	}

	/**
	 * A radio button fires for both the button being selected and the one being cleared, so every
	 * branch also checks getSelection(). One button event can pass through both the action chain
	 * and the format chain, but each button matches at most one branch.
	 */
	public void widgetSelected(SelectionEvent event) {
		Control control = (Control) event.widget;
		Button table = null;
		Combo combo = null;
		if (control instanceof Button)
			table = (Button) control;
		else if (control instanceof Combo)
			combo = (Combo) control;
		if (table != null) {
			if (table.equals(this.actionButton) && table.getSelection()) {
				this.actionCombo.setEnabled(true);
				this.failureActionCombo.setEnabled(false);
				// The mode comes from the text of the combo that goes with the chosen radio. For
				// example, picking the action radio while the combo shows REPLACE stores REPLACE.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_LoadMode(),
						LUWLoadModeEnum.get(this.actionCombo.getText()));
			} else if (table.equals(this.failureActionButton)
					&& table.getSelection()) {
				this.actionCombo.setEnabled(false);
				this.failureActionCombo.setEnabled(true);
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_LoadMode(),
						LUWLoadModeEnum.get(this.failureActionCombo.getText()));
			}
			if (table.equals(this.delButton) && table.getSelection()) {
				changeFileFormat(LUWLoadFileFormatEnum.DEL);
			} else if (table.equals(this.ixfButton) && table.getSelection()) {
				changeFileFormat(LUWLoadFileFormatEnum.IXF);
			} else if (table.equals(this.ascButton) && table.getSelection()) {
				changeFileFormat(LUWLoadFileFormatEnum.ASC);
			} else if (table.equals(this.cursorButton) && table.getSelection()) {
				changeFileFormat(LUWLoadFileFormatEnum.CURSOR);
			} else if (table.equals(this.fileBrowseButton)) {
				// A null result means no path was chosen, and the text box is then left as it is.
				String newFilePath = LUWAdminCommandUtilities
						.getFilePathFromDirectoryStructure(this.fileTextBox
								.getText(), form.getShell(), this.loadCommand);
				if (newFilePath != null) {
					// Existing real input is kept and the new path is appended. For example,
					// "a.del" plus a chosen "b.del" becomes "a.del, b.del". When only the
					// placeholder is there, it is replaced instead.
					if (!this.fileTextBox.getText().equals(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA))
						newFilePath = this.fileTextBox.getText() + ", "
						+ newFilePath;
					this.fileTextBox.setText(newFilePath);
					this.fileTextBox.setForeground(this.systemForegroundColor);
					// Validates the updated text right away, since setting text by code does not
					// move focus and focusLost would not run.
					processFilePaths();
				}
			}
		} else if (combo != null) {
			// Changing a combo only matters for its own radio, because the other combo is disabled
			// while its radio is not selected.
			if (combo.equals(this.actionCombo)) {
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_LoadMode(),
						LUWLoadModeEnum.get(this.actionCombo.getText()));
			}else if (combo.equals(this.failureActionCombo)){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_LoadMode(),
						LUWLoadModeEnum.get(this.failureActionCombo.getText()));
			}
		}
	}

	/**
	 * Clears the placeholder on entry so the user types into an empty box. Text that differs from
	 * the placeholder after trimming is left alone.
	 */
	public void focusGained(FocusEvent event) {
		Text textBox = null;
		Control control = (Control) event.widget;
		if (control instanceof Text) {
			textBox = (Text) control;
		}
		if (textBox != null && textBox == this.fileTextBox
				&& textBox.getText().trim().equals(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA)) {
			textBox.setForeground(this.systemForegroundColor);
			textBox.setText("");
		}
	}

	/**
	 * File path validation runs when focus leaves the file box, not on each keystroke.
	 */
	public void focusLost(FocusEvent event) {
		Control control = (Control) event.widget;
		Text textBox = null;
		if (control instanceof Text) {
			textBox = (Text) control;
		}
		if (textBox.equals(this.fileTextBox)) {
			processFilePaths();
		}
	}

	/**
	 * Rebuilds the model's file name list from the text box each time it is called. It first
	 * removes the current names, then adds all parsed paths only if every one of them passes
	 * validateFilePath. For example, "a, b" with b invalid leaves the model with no file names and
	 * shows the invalid-paths message followed by " b". Empty input puts the placeholder back and
	 * shows the required-file message.
	 */
	protected void processFilePaths() {
		LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_FileNames(), loadCommand.getFileNames());
		String textString = this.fileTextBox.getText().trim();
		@SuppressWarnings("unchecked")
		List<String> validPaths = new BasicEList();
		// default message is used when no file path is provided
		String message = IAManager.LOAD_INPUT_FILE_IS_REQUIRED_ERROR_MESSAGE;	
		if (!textString.isEmpty()) {
			List<String> inputPaths = LUWAdminCommandUtilities
					.getListFromCommaSeperatedString(textString);
			List<String> invalidPaths = new ArrayList<String>();
			for (String currentPath : inputPaths) {
				if (LUWAdminCommandUtilities.validateFilePath(currentPath,
						loadCommand, commandModelHelper))
					validPaths.add(currentPath);
				else
					invalidPaths.add(currentPath);
			}
			// A single bad path keeps all paths out of the model, so the model never holds a
			// partly valid list.
			if (invalidPaths.size() > 0) {
				StringBuffer errorMessage = new StringBuffer(
						IAManager.LOAD_INVALID_FILE_PATHS);
				for (String invalidPath : invalidPaths)
					errorMessage.append(" ").append(invalidPath);
				fileTextBoxControlDecorationIsVisible = true;
				message = errorMessage.toString();
			} else {
				LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_FileNames(), validPaths);
				// The decoration is hidden only in this branch, where there is at least one path
				// and all of them are valid.
				fileTextBoxControlDecorationIsVisible = false;
			}
		} else {
			this.fileTextBox.setForeground(this.grey);
			this.fileTextBox
			.setText(IAManager.LOAD_SEPERATE_MULTIPLE_VALUES_WITH_COMMA);
			fileTextBoxControlDecorationIsVisible = true;
		}
		// Updating both the hover and the description keeps the tooltip shown later in step with
		// the most recent message.
		if (this.fileTextBoxControlDecorationIsVisible) {
			fileTextBoxControlDecoration.show();
			fileTextBoxControlDecoration.showHoverText(message);
			fileTextBoxControlDecoration.setDescriptionText(message);
		} else
			fileTextBoxControlDecoration.hide();
	}

	/**
	 * Writes the trimmed query text into the model on every edit, so the model always matches the
	 * visible text. An empty result is still written, and the required marker is shown.
	 */
	public void modifyText(ModifyEvent e) {
		Text text = null;
		Control control = (Control) e.widget;
		if (control instanceof Text) {
			text = (Text) e.widget;
		}
		if (text != null && text.equals(this.selectQueryText)) {
			String textString = this.selectQueryText.getText().trim();
			LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand,
					LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_QueryStatement(),
					textString);
			if (textString.isEmpty()) {
				selectQueryTextDecorator.show();
				// Reuses the description set in fillBody as the hover message, since the query
				// error has only one message.
				selectQueryTextDecorator.showHoverText(selectQueryTextDecorator
						.getDescriptionText());
			} else
				selectQueryTextDecorator.hide();
		}
	}
	
	/**
	 * Visibility is switched before the model is updated. Because of the early return, picking the
	 * format the model already holds changes neither the controls nor the model.
	 */
	private void changeFileFormat(LUWLoadFileFormatEnum newFormat){
		LUWLoadFileFormatEnum cursorFormat = LUWLoadFileFormatEnum.CURSOR;
		LUWLoadFileFormatEnum oldFormat = this.loadCommand.getFileFormat();
    	//ignore update if the selected file format is already set
    	if(oldFormat == newFormat) return;
    	boolean isCursonFormatSelected = newFormat.equals(cursorFormat);
    	showHideFilePathAndSelectQueryControls(isCursonFormatSelected);
		LUWGenericCommandModelHelper.setModelSingleFeatureValue(loadCommand, LUWLoadCommandPackage.eINSTANCE.getLUWLoadCommand_FileFormat(), newFormat);
	}
	
	/**
	 * File path controls and query controls are shown for opposite values of the flag, so exactly
	 * one input set is visible at a time.
	 */
	private void showHideFilePathAndSelectQueryControls(boolean isCursorFormatSelected){
		filePathLabel.setVisible(!isCursorFormatSelected);
		fileTextBox.setVisible(!isCursorFormatSelected);
		fileBrowseButton.setVisible(!isCursorFormatSelected);
		//if isCursorFormatSelected equals true, then fileTextBoxControlDecoration should be hidden
		//also if isCursorFormatSelected equals false, then fileTextBoxControlDecoration should be visible only if
		//fileTextBoxControlDecorationIsVisible equals true, i.e. the file path is not valid and the error message
		//is to be displayed
		if(fileTextBoxControlDecorationIsVisible && !isCursorFormatSelected)
			fileTextBoxControlDecoration.show();
		else
			fileTextBoxControlDecoration.hide();	
		selectQueryLabel.setVisible(isCursorFormatSelected);
		selectQueryText.setVisible(isCursorFormatSelected);
		// Checked again on each switch to cursor, so an empty query is flagged even if the user
		// has never typed in the area.
		if(selectQueryText.getText().trim().isEmpty() && isCursorFormatSelected)
			selectQueryTextDecorator.show();
		else
			selectQueryTextDecorator.hide();
	}

	/**
	 * Returns a fixed notice string. It takes no input, and nothing in this class calls it.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
