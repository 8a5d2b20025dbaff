package com.ibm.datatools.publish.ui;

import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishDetailLevel;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.publish.ui.l10n.PublishResourceManager;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.gmf.runtime.common.ui.util.WindowUtil;
import org.eclipse.gmf.runtime.diagram.ui.image.ImageFileFormat;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Provides a dialog that asks user for some inputs required to publish an
 * entity to Web.
 */
public class DataModelPublishDialog extends Dialog {

	/**
	 * Help context id
	 */
	private final String helpId = "com.ibm.datatools.publish.ui.webpublishdb"; //$NON-NLS-1$

	/**
	 * Creates a new instance of <code>DataModelPublishDialog</code>.
	 * 
	 * @param parentShell
	 *            the parent shell or null to create a top-level shell
	 * @param context
	 *            the <code>IPublisherContext</code> object containing the
	 *            required properties already set.
	 * @param elementsToPublish
	 *            the elements to publish
	 */
	public DataModelPublishDialog(Shell parentShell, IPublisherContext context,List elementsToPublish) {
		super(parentShell);
		// The resize style is added here, before the shell exists. The context must be non-null
		// because setDefaultSettings reads its properties. The list is not checked here, but
		// createSelectedElementsArea requires it to be non-null with at least one element.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		Assert.isNotNull(context);
		myPublishContext = context;
		myElementsList = elementsToPublish;
	}

	/**
	 * Returns the destination directory path.
	 * 
	 * @return a <code>String</code> representing the directory path, or
	 *         <code>null</code> if no directory was selected.
	 */
	public String getDirectoryPath() {
		return myDirectoryPath;
	}

	/**
	 * Returns the publish context object. The caller can set and get properties
	 * on this context object.
	 * 
	 * @return A <code>IPublisherContext</code> object.
	 */
	public IPublisherContext getPublishContext() {
		return myPublishContext;
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(getTitle());
	}

	/**
	 * Create the contents of the dialog area
	 * 
	 * @param parent
	 *            the parent composite
	 * @return A <code>Control</code>.
	 */
	protected Control createDialogArea(Composite parent) {

		Composite composite = (Composite) super.createDialogArea(parent);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, helpId);

		initializeDialogUnits(composite);

		// Areas stack top to bottom in creation order. All controls must exist before the defaults
		// are applied. The saved settings are restored after the context defaults, so remembered
		// choices win.
		Composite selectedElementsArea = createSelectedElementsArea(composite);
		Composite detailLevelArea = createDetailLevelArea(composite);
		Composite optionsArea = createOptionsArea(composite);
		Composite folderSelectionArea = createFolderSelectionArea(composite);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		selectedElementsArea.setLayoutData(data);
		data = new GridData(GridData.FILL_HORIZONTAL);
		detailLevelArea.setLayoutData(data);
		data = new GridData(GridData.FILL_HORIZONTAL);
		optionsArea.setLayoutData(data);
		data = new GridData(GridData.FILL_HORIZONTAL);
		folderSelectionArea.setLayoutData(data);

		// Set default settings
		setDefaultSettings();
		// Restore previous settings (from plugin settings)
		restorePreviousSettings();

		return composite;
	}

	/**
	 * Builds the top-level group box containing all controls for entering the
	 * detail level of pages to be generated.
	 */
	private Composite createDetailLevelArea(Composite parent) {
		Font font = parent.getFont();

		// Create group container
		Group detailLevelGroup = new Group(parent, SWT.SHADOW_ETCHED_IN);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginHeight = 10;
		layout.marginWidth = 10;
		detailLevelGroup.setLayout(layout);
		detailLevelGroup.setFont(font);
		detailLevelGroup
				.setText(PublishResourceManager.PUB_DLG_DETAIL_LEVEL_GROUP);

		// Create the radio buttons for the detail level

		myMinimumDetailRadioButton = new Button(detailLevelGroup, SWT.RADIO);
		myMinimumDetailRadioButton
				.setText(PublishResourceManager.PUB_DLG_MIMIMUM_DETAIL);
		myMinimumDetailRadioButton.setFont(font);

		myFullDetailRadioButton = new Button(detailLevelGroup, SWT.RADIO);
		myFullDetailRadioButton
				.setText(PublishResourceManager.PUB_DLG_FULL_DETAIL);
		myFullDetailRadioButton.setFont(font);

		GridData data = new GridData();
		myMinimumDetailRadioButton.setLayoutData(data);

		data = new GridData();
		myMinimumDetailRadioButton.setLayoutData(data);

		return detailLevelGroup;

	}

	/**
	 * Builds the top-level group box containing all controls for entering the
	 * publishing Options configuration data.
	 */
	private Composite createOptionsArea(Composite parent) {
		Font font = parent.getFont();

		// Create group container
		Group optionsGroup = new Group(parent, SWT.SHADOW_ETCHED_IN);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 10;
		layout.marginWidth = 10;
		optionsGroup.setLayout(layout);
		optionsGroup.setFont(font);
		optionsGroup.setText(PublishResourceManager.PUB_DLG_OPTIONS_GROUP);
		myGenerateDiagramCheckBox = new Button(optionsGroup, SWT.CHECK);
		myGenerateDiagramCheckBox
				.setText(PublishResourceManager.PUB_DLG_GENERATE_DIAGRAM_CHECKBOX);
		myGenerateDiagramCheckBox.setFont(font);
		myGenerateDiagramCheckBox
				.addSelectionListener(new GenerateDiagramButtonSelectionListener());
		myDiagramFormatLabel = new Label(optionsGroup, SWT.NONE);
		myDiagramFormatLabel
				.setText(PublishResourceManager.PUB_DLG_DIAGRAM_IMAGE_FORMAT);
		myDiagramFormatLabel.setFont(font);
		myFileFormatCombo = new Combo(optionsGroup, SWT.DROP_DOWN
				| SWT.READ_ONLY);
		myFileFormatCombo.setFont(font);

		// A little blank spcae
		Label emptyVerticalSpace = new Label(optionsGroup, SWT.NONE);

		myExternalLinkCheckBox = new Button(optionsGroup, SWT.CHECK);
		myExternalLinkCheckBox
				.setText(PublishResourceManager.PUB_DLG_EXTERNAL_LINK);
		myExternalLinkCheckBox.setFont(font);
		myExternalLinkCheckBox
				.addSelectionListener(new ExternalLinkButtonSelectionListener());

		myLinkNameLabel = new Label(optionsGroup, SWT.NONE);
		myLinkNameLabel.setText(PublishResourceManager.PUB_DLG_LINK_NAME);
		myLinkNameLabel.setFont(font);
		myLinkNameEdit = new Text(optionsGroup, SWT.SINGLE | SWT.BORDER);
		myLinkNameEdit.setFont(font);

		// A nested two-column grid: the location label spans both columns, so the combo and the
		// Browse button share the next row. The spacer label added later also spans both columns
		// and takes its own row.
		Composite linkSelectionComposite = new Composite(optionsGroup, SWT.NONE);
		GridLayout linkLayout = new GridLayout();
		linkLayout.numColumns = 2;
		linkLayout.marginHeight = 0;
		linkLayout.marginWidth = 0;
		linkLayout.horizontalSpacing = 20;
		linkSelectionComposite.setLayout(linkLayout);

		myLinkLocationLabel = new Label(linkSelectionComposite, SWT.NONE);
		myLinkLocationLabel.setText(PublishResourceManager.PUB_DLG_LINK_LOCATION);
		myLinkLocationLabel.setFont(font);
		myLinkPathCombo = new Combo(linkSelectionComposite, SWT.DROP_DOWN
				| SWT.READ_ONLY);
		myLinkPathCombo.setFont(font);

		myLinkBrowseButton = new Button(linkSelectionComposite, SWT.PUSH);
		myLinkBrowseButton
				.setText(PublishResourceManager.PUB_DLG_OPTION_BROWSE_BUTTON_LABEL);
		myLinkBrowseButton.setFont(font);
		myLinkBrowseButton
				.addSelectionListener(new LinkBrowseButtonSelectionListener());

		myDisplayIconsCheckBox = new Button(optionsGroup, SWT.CHECK);
		myDisplayIconsCheckBox.setText(PublishResourceManager.PUB_DLG_DISPLAY_ICONS);
		myDisplayIconsCheckBox.setFont(font);

		myPreviewOutputCheckBox = new Button(optionsGroup, SWT.CHECK);
		myPreviewOutputCheckBox
				.setText(PublishResourceManager.PUB_DLG_PREVIEW_OUTPUT);
		myPreviewOutputCheckBox.setFont(font);
		myCleanDestCheckBox = new Button(optionsGroup, SWT.CHECK);
		myCleanDestCheckBox
				.setText(PublishResourceManager.PUB_DLG_CLEAN_DESTINATION);
		myCleanDestCheckBox.setFont(font);

		// The options group has two columns. Span-2 checkboxes each take a whole row, and each
		// indented label shares a row with its field under the checkbox that enables it.
		GridData data = new GridData();
		data.horizontalSpan = 2;
		myGenerateDiagramCheckBox.setLayoutData(data);
		data = new GridData();
		data.horizontalIndent = 20;
		myDiagramFormatLabel.setLayoutData(data);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 50;
		myFileFormatCombo.setLayoutData(data);

		data = new GridData();
		data.horizontalSpan = 2;
		data.heightHint = 4;
		emptyVerticalSpace.setLayoutData(data);

		data = new GridData();
		data.horizontalSpan = 2;
		myExternalLinkCheckBox.setLayoutData(data);
		data = new GridData();
		data.horizontalIndent = 20;
		myLinkNameLabel.setLayoutData(data);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 50;
		myLinkNameEdit.setLayoutData(data);

		data = new GridData();
		data.horizontalIndent = 20;
		data.horizontalSpan = 2;
		myLinkLocationLabel.setLayoutData(data);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		data.horizontalIndent = 20;
		myLinkPathCombo.setLayoutData(data);
		data = WindowUtil.makeButtonData(myLinkBrowseButton);
		myLinkBrowseButton.setLayoutData(data);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		linkSelectionComposite.setLayoutData(data);
		// A little blank spcae
		data = new GridData();
		data.horizontalSpan = 2;
		data.heightHint = 4;
		Label verticalSpace = new Label(linkSelectionComposite, SWT.NONE);
		verticalSpace.setLayoutData(data);
		
		data = new GridData();
		data.horizontalSpan = 2;
		myDisplayIconsCheckBox.setLayoutData(data);
		data = new GridData();
		data.horizontalSpan = 2;
		myPreviewOutputCheckBox.setLayoutData(data);
		data = new GridData();
		data.horizontalSpan = 2;
		myCleanDestCheckBox.setLayoutData(data);

		return optionsGroup;

	}

	/**
	 * Builds the composite showing the name of the selected element.
	 */
	private Composite createSelectedElementsArea(Composite parent) {
		Font font = parent.getFont();

		// Create container
		Composite selectedElementsComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		selectedElementsComposite.setLayout(layout);

		// Create and add label
		Label selectedElementsLabel = new Label(selectedElementsComposite,
				SWT.NONE);
		String selectedElementsLabelText = PublishResourceManager.DLG_SELECTED_ELEMENT;
		selectedElementsLabel.setText(selectedElementsLabelText);
		selectedElementsLabel.setFont(font);

		// Create and add selection area
		mySelectionText = new Text(selectedElementsComposite, SWT.SINGLE|SWT.BORDER|SWT.READ_ONLY);
		mySelectionText.setFont(font);
		//Set the selected elements name
		Assert.isNotNull(myElementsList);
		// Only the first element's name is shown. An element that is neither type leaves the text
		// empty.
		if (myElementsList.get(0) instanceof ENamedElement)
			mySelectionText.setText(((ENamedElement)myElementsList.get(0)).getName());
		else if (myElementsList.get(0) instanceof IModel)
			mySelectionText.setText(((IModel)myElementsList.get(0)).getModel().getName());
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		mySelectionText.setLayoutData(data);


		return selectedElementsComposite;
	}

	/**
	 * Builds the composite containing all controls for entering the
	 * folder location data.
	 */
	private Composite createFolderSelectionArea(Composite parent) {
		Font font = parent.getFont();

		// Create container
		Composite folderSelectionComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		folderSelectionComposite.setLayout(layout);

		// Create and add label
		Label folderSelectionLabel = new Label(folderSelectionComposite,
				SWT.NONE);
		String folderSelectionLabelText = PublishResourceManager.PUB_DLG_FOLDER_SELECTION_LABEL;
		folderSelectionLabel.setText(folderSelectionLabelText);
		folderSelectionLabel.setFont(font);

		// Create and add combo box
		myPathsCombo = new Combo(folderSelectionComposite, SWT.DROP_DOWN
				| SWT.READ_ONLY);
		myPathsCombo.setFont(font);

		// Create and add button
		Button browseButton = new Button(folderSelectionComposite, SWT.PUSH);
		String browseButtonText = PublishResourceManager.PUB_DLG_BROWSE_BUTTON_LABEL;
		browseButton.setText(browseButtonText);
		browseButton.setFont(font);
		browseButton
				.addSelectionListener(new BrowseButtonSelectionListener());

		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.widthHint = 500;
		folderSelectionLabel.setLayoutData(gridData);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = 100;
		myPathsCombo.setLayoutData(gridData);
		gridData = WindowUtil.makeButtonData(browseButton);
		browseButton.setLayoutData(gridData);

		return folderSelectionComposite;
	}

	/**
	 * Checks the destination folder chosen by the user: 
	 *     1- if it is read-only, warns the user and aborts, 
	 *     2- if it already contains published output 
	 *           2.1- cleans it directly when asked to, 
	 *           2.2- else asks the user whether to clean it, keep it or cancel.
	 *           
	 * @param dirPath
	 *            the path chosen by the user.
	 * @param cleanAndDoNotAsk
	 *            clean existing output without asking the user.
	 * @return <code>true</code> if publishing can go on, <code>false</code>
	 *         if it was aborted.
	 */
	protected boolean checkDestDir(String dirPath, boolean cleanAndDoNotAsk) {
		File outDir = new File(dirPath);
		// A remembered folder may no longer exist, so it is created again. If that fails, the
		// folder is reported as not writable below.
		if (!outDir.exists())
			outDir.mkdirs();
		// The current user does not have write rights on the folder, abort
		// the operation
		if (!outDir.isDirectory() || !outDir.canWrite()) {
			MessageBox messageBox = new MessageBox(this.getParentShell(),
					SWT.OK | SWT.ICON_ERROR);
			messageBox
					.setMessage(PublishResourceManager.PUBLISH_READONLY_DEST_FOLDER);
			messageBox.setText(getTitle());
			messageBox.open();
			return false;
		}
		// Only top-level "content" and "images" folders and "index.html" or "index.xml" files
		// count as earlier output. Nothing else is listed, so nothing else is ever deleted.
		// Appending '/' to a directory name and comparing with "content/" is the same as comparing
		// the bare name with "content".
		File[] files = outDir.listFiles(new FileFilter() {
			public boolean accept(File pathname) {
				String name = pathname.getName();
				// accept dirs images and content
				if (pathname.isDirectory()) {
					String tmp = new StringBuilder(name).append('/').toString();
					if (tmp.compareTo("content/") == 0 //$NON-NLS-1$
							|| tmp.compareTo("images/") == 0) //$NON-NLS-1$
						return true;
				}
				if ((name.compareTo("index.html") == 0) //$NON-NLS-1$
						|| (name
								.compareTo("index.xml") == 0)) //$NON-NLS-1$
					return true;
				return false;
			}
		});
		if (files.length == 0)
			return true;
		if (cleanAndDoNotAsk) {
			cleanFiles(files);
			return true;
		}
		// YES cleans and proceeds. NO keeps the existing output and still proceeds. Only CANCEL
		// aborts publishing.
		MessageBox messageBox = new MessageBox(this.getParentShell(), SWT.YES
				| SWT.NO | SWT.CANCEL | SWT.ICON_QUESTION);
		messageBox.setMessage(PublishResourceManager.NON_EMPTY_DEST_DIR);
		messageBox.setText(getTitle());
		int result = messageBox.open();
		if (SWT.CANCEL == result)
			return false;
		else if (SWT.YES == result) {
			cleanFiles(files);
		}
	
		return true;
	}

	/**
	 * Clean files from a path chosen by the user and previously filtered.
	 * 
	 * @param cleanFilesandDirs
	 *            a Filtered list of files and directories.
	 */
	protected void cleanFiles(File[] cleanFilesandDirs) {
		for (int i = 0; i < cleanFilesandDirs.length; i++) {
			if (cleanFilesandDirs[i].isDirectory())
				cleanDir(cleanFilesandDirs[i]);
			else
				cleanFilesandDirs[i].delete();
		}
	}

	/**
	 * Deletes the files directly inside the selected folder; subfolders are
	 * left untouched.
	 * 
	 * @param pathname
	 */
	protected void cleanDir(File pathname) {
		// Only files directly inside are deleted, and the folder itself is kept. Example:
		// content/a.html is removed, but content/sub/b.html and content/sub stay.
		File[] files = pathname.listFiles();
		for (int i = 0; i < files.length; i++) {
							if (files[i].isDirectory())
								continue;
							files[i].delete();
		}
	}

	/**
	 * Validates the input, stores the selected options in the publish context
	 * and remembers the dialog settings.
	 */
	protected void okPressed() {
		// Set output directory in publish context
		int selectedIndex = myPathsCombo.getSelectionIndex();
		// The combo is read-only, so its text is non-empty only when an item is selected. Once
		// validateDestDir passes, myDirectoryPath holds that item.
		if (selectedIndex >= 0)
			myDirectoryPath = myPathsCombo.getItem(selectedIndex);
		
		selectedIndex = myLinkPathCombo.getSelectionIndex();
		if (selectedIndex >= 0)
			myExternalLinkPath = myLinkPathCombo.getItem(selectedIndex);
		myLinkName = myLinkNameEdit.getText();    

		// Both validations and the destination check run before any context property is written.
		// An early return leaves the dialog open and the context unchanged.
		if (!validateExternalLink())
			return; 

		if (!validateDestDir())
			return;
		// This check runs last because it may delete files, either at once when the clean box is
		// ticked or after the user answers YES.
		if (!checkDestDir(myDirectoryPath, myCleanDestCheckBox.getSelection()))
			return;
		
		// Set rendering format in publish context
		selectedIndex = myFileFormatCombo.getSelectionIndex();
		if (selectedIndex >= 0) {
			myPublishContext
					.setPropertyValue(
							"DIAGRAM_FORMAT", //$NON-NLS-1$
							ImageFileFormat.resolveImageFormat(myFileFormatCombo
									.getItem(selectedIndex)));
		}

		// Settings are saved only after all checks passed, so a cancelled or invalid attempt does
		// not overwrite the remembered choices.
		rememberDialogSettings();
		// Set extract diagram flag in publish context
		myPublishContext.setPropertyValue(
				"EXTRACTING_DIAGRAMS", new Boolean( //$NON-NLS-1$
						myGenerateDiagramCheckBox.getSelection()));
		selectedIndex = myFileFormatCombo.getSelectionIndex();

		// Use icons
		myPublishContext.setPropertyValue(
				"USING_ICONS", //$NON-NLS-1$
				new Boolean(myDisplayIconsCheckBox.getSelection()));
		// Preview Output Flag
		myPublishContext.setPropertyValue(
				"PREVIEW_OUTPUT", //$NON-NLS-1$
				new Boolean(myPreviewOutputCheckBox.getSelection()));

		myPublishContext.setPropertyValue("OUTPUT_PATH", //$NON-NLS-1$
				myDirectoryPath);

		// Capacity is path + separator + "content/". Example: "/tmp/site" gives 9 + 1 + 8 = 18
		// characters, "/tmp/site/content/". On Windows, "C:\out" gives "C:\out\content/", with
		// mixed separators.
		StringBuffer buff = new StringBuffer(myDirectoryPath.length()
				+ File.separator.length() + "content/" //$NON-NLS-1$
						.length());
		buff.append(myDirectoryPath).append(File.separator)
				.append("content/"); //$NON-NLS-1$
		myPublishContext.setPropertyValue("CONTENT_PATH", buff //$NON-NLS-1$
				.toString());

		// The buffer is emptied and reused for the images path, e.g. "/tmp/site/images/".
		buff.delete(0, buff.length());
		buff.append(myDirectoryPath).append(File.separator).append(
				"images/"); //$NON-NLS-1$
		myPublishContext.setPropertyValue("IMAGES_PATH", buff //$NON-NLS-1$
				.toString());

		// Set detail level in publish context
		PublishDetailLevel selectedDetailLevel = PublishDetailLevel.MINIMUM;
		if (myFullDetailRadioButton.getSelection())
			selectedDetailLevel = PublishDetailLevel.FULL;

		myPublishContext.setPropertyValue("DETAIL_LEVEL", //$NON-NLS-1$
				selectedDetailLevel);
		myPublishContext.setPropertyValue("OVERVIEW_FILE", //$NON-NLS-1$
				"index.html"); //$NON-NLS-1$
		// Link properties are written only when the box is ticked. Otherwise the context keeps
		// whatever link values it already held.
		if (myExternalLinkCheckBox.getSelection()) {
			myPublishContext.setPropertyValue("EXTERNAL_LINK_NAME", myLinkName); //$NON-NLS-1$
			myPublishContext.setPropertyValue("EXTERNAL_LINK_PATH", myExternalLinkPath); //$NON-NLS-1$
		}
		super.okPressed();
	}

	private boolean validateExternalLink() {
		boolean bRet = true;
		if (myExternalLinkCheckBox.getSelection()) {
			String linkText = myLinkNameEdit.getText();
			String linkTarget = myLinkPathCombo.getText();

			if (linkText.length() <= 0) {
				MessageBox messageBox = new MessageBox(this.getParentShell(),
						SWT.OK | SWT.ICON_ERROR);
				messageBox
						.setMessage(PublishResourceManager.PUB_DLG_EXTERNAL_LINK_DESC_EMPTY);
				messageBox.setText(getTitle());
				messageBox.open();

				bRet = false;
			}

			if (linkTarget.length() <= 0) {
				MessageBox messageBox = new MessageBox(this.getParentShell(),
						SWT.OK | SWT.ICON_ERROR);
				messageBox
						.setMessage(PublishResourceManager.PUB_DLG_EXTERNAL_LINK_EMPTY);
				messageBox.setText(getTitle());
				messageBox.open();

				bRet = false;
			}
		}
		return bRet;
	}

	private boolean validateDestDir() {
		boolean bRet = true;
		String curDirectory = myPathsCombo.getText();

		if (curDirectory.length() <= 0) // No directory selected
		{
			MessageBox messageBox = new MessageBox(this.getParentShell(),
					SWT.OK | SWT.ICON_ERROR);
			messageBox.setMessage(PublishResourceManager.PUB_DLG_NO_OUPUT_FOLDER_SELECTED);
			messageBox.setText(getTitle());
			messageBox.open();

			bRet = false;
		}
		return bRet;
	}

	/**
	 * Set up the UI default settings 
	 */
	private void setDefaultSettings() {

		// Set UI default settings
		// Set publish level
		Object levelOfDetailObj = myPublishContext
				.getPropertyValue("DETAIL_LEVEL"); //$NON-NLS-1$
		// The context must already hold DETAIL_LEVEL, USING_ICONS, PREVIEW_OUTPUT,
		// EXTRACTING_DIAGRAMS and DIAGRAM_FORMAT with these exact types. These serve as the
		// dialog's starting values.
		Assert.isTrue(levelOfDetailObj instanceof PublishDetailLevel);
		PublishDetailLevel levelOfDetail = (PublishDetailLevel) levelOfDetailObj;
		if (levelOfDetail.equals(PublishDetailLevel.FULL)) {
			// Setting a radio button from code does not clear its sibling in SWT, so both buttons
			// are set explicitly.
			myFullDetailRadioButton.setSelection(true);
			myMinimumDetailRadioButton.setSelection(false);
			myFullDetailRadioButton.setFocus();
		} else {
			myFullDetailRadioButton.setSelection(false);
			myMinimumDetailRadioButton.setSelection(true);
			myMinimumDetailRadioButton.setFocus();
		}
		// Use icons//Display icons
		Object displayIcons = myPublishContext
				.getPropertyValue("USING_ICONS"); //$NON-NLS-1$
		Assert.isTrue(displayIcons instanceof Boolean);
		myDisplayIconsCheckBox.setSelection(((Boolean) displayIcons)
				.booleanValue());
		// Preview Output Flag
		Object previewOutput = myPublishContext
				.getPropertyValue("PREVIEW_OUTPUT"); //$NON-NLS-1$
		Assert.isTrue(previewOutput instanceof Boolean);
		myPreviewOutputCheckBox.setSelection(((Boolean) previewOutput)
				.booleanValue());
		// Diagrams options
		Object generateDiagrams = myPublishContext
				.getPropertyValue("EXTRACTING_DIAGRAMS"); //$NON-NLS-1$
		Assert.isTrue(generateDiagrams instanceof Boolean);
		myGenerateDiagramCheckBox.setSelection(((Boolean) generateDiagrams)
				.booleanValue());
		// Fill combo box fields with available diagram formats
		Object imageFormatObj = myPublishContext
				.getPropertyValue("DIAGRAM_FORMAT"); //$NON-NLS-1$
		Assert.isTrue(imageFormatObj instanceof ImageFileFormat);
		ImageFileFormat defaultFormat = (ImageFileFormat) imageFormatObj;

		int defaultSelection = 0;
		// Combo items follow the order of ImageFileFormat.VALUES, so a combo index equals a
		// position in that array. restoreOptions reselects a saved index, and okPressed maps the
		// item name back with resolveImageFormat. A context format not found in VALUES leaves the
		// first item selected.
		String[] imageFormatItems = new String[ImageFileFormat.VALUES.length];
		for (int index = 0; index < ImageFileFormat.VALUES.length; ++index) {
			ImageFileFormat curFormat = ImageFileFormat.VALUES[index];
			imageFormatItems[index] = curFormat.getName();
			if (curFormat.equals(defaultFormat))
				defaultSelection = index;
		}
		myFileFormatCombo.setItems(imageFormatItems);
		myFileFormatCombo.select(defaultSelection);

	}

	/**
	 * Restore the previous saved settings from the Publish Plug-in setting file
	 */
	private void restorePreviousSettings() {

		IDialogSettings publishDialogSettings = retrieveDialogSettingsObject();
		// Without a settings store, the context defaults set earlier stay in effect.
		if (publishDialogSettings == null)
			return;

		// Restore detail level
		restoreDetailLevel(publishDialogSettings);

		// Restore options
		restoreOptions(publishDialogSettings);

		// Restore content path combo box
		restorePathsComboBox(publishDialogSettings, myPathsCombo, PREVIOUS_PATHS_KEY,
				PREVIOUS_SELECTED_PATH_KEY);
	}

	/**
	 * @param publishDialogSettings
	 */
	private void restoreDetailLevel(IDialogSettings publishDialogSettings) {
		if (publishDialogSettings.get(LEVEL_OF_DETAIL_KEY) != null) {
			boolean fullDetails = true;
			try {
				int detailLevelInt = publishDialogSettings
						.getInt(LEVEL_OF_DETAIL_KEY);
				// The stored value is the ordinal written by rememberDetailLevel and is used
				// directly as an index into PublishDetailLevel.VALUES, so ordinals and array
				// positions must match. An unparsable value falls back to full detail.
				PublishDetailLevel levelOfDetail = PublishDetailLevel.VALUES[detailLevelInt];
				if (levelOfDetail.equals(PublishDetailLevel.FULL))
					fullDetails = true;
				else
					fullDetails = false;
			} catch (NumberFormatException e) {
				fullDetails = true;
			}
			if (fullDetails) {
				// Both radio buttons are set together for the same reason as in
				// setDefaultSettings.
				myFullDetailRadioButton.setSelection(true);
				myMinimumDetailRadioButton.setSelection(false);
				myFullDetailRadioButton.setFocus();
			} else {
				myFullDetailRadioButton.setSelection(false);
				myMinimumDetailRadioButton.setSelection(true);
				myMinimumDetailRadioButton.setFocus();
			}
		}
	}

	/**
	 * @param publishDialogSettings
	 */
	private void restoreOptions(IDialogSettings publishDialogSettings) {
		if (publishDialogSettings.get(GENERATE_DIAGRAMS_OPTION_KEY) != null) {
			myGenerateDiagramCheckBox.setSelection(publishDialogSettings
					.getBoolean(GENERATE_DIAGRAMS_OPTION_KEY));
			// This keeps the format label and combo enabled only when the restored diagram box is
			// ticked.
			updateFileFormatControls();
		}
		if (publishDialogSettings.get(EXTERNAL_LINK_OPTION_KEY) != null) {
			myExternalLinkCheckBox.setSelection(publishDialogSettings
					.getBoolean(EXTERNAL_LINK_OPTION_KEY));
		}
		// This is called whether or not a value was saved, so the link controls always match the
		// checkbox state after restoring.
		updateExternalLinkControls();

		String linkName = publishDialogSettings
				.get(LINK_NAME_OPTION_KEY);
		if (linkName != null) {
			myLinkNameEdit.setText(linkName);
		}

		restorePathsComboBox(publishDialogSettings, myLinkPathCombo, LINK_PATHS_KEY,
							 LINK_SELECTED_PATH_KEY);

		if (publishDialogSettings.get(DIAGRAM_FILE_FORMAT_KEY) != null) {
			try {
				// The saved value is a combo index and stays meaningful only while
				// ImageFileFormat.VALUES keeps its order. An unparsable value selects the first
				// format.
				myFileFormatCombo.select(publishDialogSettings
						.getInt(DIAGRAM_FILE_FORMAT_KEY));
			} catch (NumberFormatException e) {
				myFileFormatCombo.select(0);
			}

		}
		if (publishDialogSettings.get(DISPLAY_ICONS_OPTION_KEY) != null) {
			myDisplayIconsCheckBox.setSelection(publishDialogSettings
					.getBoolean(DISPLAY_ICONS_OPTION_KEY));
		}
		if (publishDialogSettings.get(PREVIEW_OUTPUT_KEY) != null) {
			myPreviewOutputCheckBox.setSelection(publishDialogSettings
					.getBoolean(PREVIEW_OUTPUT_KEY));
		}
		if (publishDialogSettings.get(CLEAN_DEST_KEY) != null) {
			myCleanDestCheckBox.setSelection(publishDialogSettings
					.getBoolean(CLEAN_DEST_KEY));
		}
	}

	private void restorePathsComboBox(IDialogSettings publishDialogSettings,
			Combo comboBox, String arrayKey, String indexKey) {
		// Restore content path combo box
		String[] previousPaths = publishDialogSettings
				.getArray(arrayKey);
		if (previousPaths == null)
			return;
		// An empty saved array leaves the combo empty with nothing selected. An unparsable index
		// selects the first item. SWT ignores an out-of-range index, including the -1 saved when
		// nothing was selected.
		comboBox.setItems(previousPaths);

		if (comboBox.getItemCount() == 0)
			return;
		try {
			int selectionIndex = publishDialogSettings
					.getInt(indexKey);
			comboBox.select(selectionIndex);
		} catch (NumberFormatException e) {
			comboBox.select(0);
		}

	}

	/**
	 * Return the dialog settings object for the current dialog settings
	 * section.
	 * 
	 * @return an <code>IDialogSettings</code> object or <code>null</code> if an
	 *         error occured.
	 */
	private IDialogSettings retrieveDialogSettingsObject() {
		Assert.isNotNull(myPathsCombo);
		IDialogSettings dialogSettings = PublishUIPlugin.getDefault()
				.getDialogSettings();

		if (dialogSettings == null)
			return null;

		IDialogSettings publishDialogSettings = dialogSettings
				.getSection(PUBLISH_DIALOG_SETTINGS_KEY);
		// The section is created on first use. This method returns null only when the plugin
		// provides no settings at all.
		if (publishDialogSettings == null) // Section does not exist yet, create
			// a new one.
			publishDialogSettings = dialogSettings
					.addNewSection(PUBLISH_DIALOG_SETTINGS_KEY);

		return publishDialogSettings;
	}

	/**
	 * Save dialog settings for future reference.
	 */
	private void rememberDialogSettings() {

		IDialogSettings publishDialogSettings = retrieveDialogSettingsObject();
		if (publishDialogSettings == null)
			return; // Something wrong happened, we can't store previous
		// settings !

		// Store detail level
		rememberDetailLevel(publishDialogSettings);

		// Store options
		rememberOptions(publishDialogSettings);

		// Store output path previous values and selected index
		rememberPathComboBoxItems(publishDialogSettings, myPathsCombo, PREVIOUS_PATHS_KEY,
				PREVIOUS_SELECTED_PATH_KEY);
	}

	/**
	 * @param publishDialogSettings
	 */
	private void rememberDetailLevel(IDialogSettings publishDialogSettings) {
		// Store detail level
		PublishDetailLevel detailLevel = PublishDetailLevel.MINIMUM;
		if (myFullDetailRadioButton.getSelection())
			detailLevel = PublishDetailLevel.FULL;
		// The ordinal is stored here and read back by restoreDetailLevel as an index into
		// PublishDetailLevel.VALUES.
		publishDialogSettings.put(LEVEL_OF_DETAIL_KEY, detailLevel
				.getOrdinal());
	}

	/**
	 * @param publishDialogSettings
	 */
	private void rememberOptions(IDialogSettings publishDialogSettings) {
		// Store options
		publishDialogSettings.put(GENERATE_DIAGRAMS_OPTION_KEY,
				myGenerateDiagramCheckBox.getSelection());
		publishDialogSettings.put(EXTERNAL_LINK_OPTION_KEY,
				myExternalLinkCheckBox.getSelection());
		publishDialogSettings.put(LINK_NAME_OPTION_KEY, myLinkNameEdit.getText());
		rememberPathComboBoxItems(publishDialogSettings, myLinkPathCombo, LINK_PATHS_KEY, LINK_SELECTED_PATH_KEY);
		publishDialogSettings.put(DIAGRAM_FILE_FORMAT_KEY,
				myFileFormatCombo.getSelectionIndex());
		publishDialogSettings.put(DISPLAY_ICONS_OPTION_KEY,
				myDisplayIconsCheckBox.getSelection());
		publishDialogSettings.put(PREVIEW_OUTPUT_KEY,
				myPreviewOutputCheckBox.getSelection());
		publishDialogSettings.put(CLEAN_DEST_KEY,
				myCleanDestCheckBox.getSelection());

	}

	private void rememberPathComboBoxItems(IDialogSettings publishDialogSettings,
			Combo comboBox, String arrayKey, String indexKey) {
		// Store output path previous values and selected index
		String[] previousPaths = comboBox.getItems();
		// An empty combo writes nothing, so earlier saved paths and the saved index remain in the
		// settings.
		if (previousPaths != null && previousPaths.length > 0) {
			publishDialogSettings
					.put(arrayKey, previousPaths);
			publishDialogSettings
					.put(indexKey, comboBox
							.getSelectionIndex());

		}
	}

	/**
	 * Update the state of the file format combo related controls.
	 */
	private void updateFileFormatControls() {
		boolean enabled = myGenerateDiagramCheckBox.getSelection();
		myFileFormatCombo.setEnabled(enabled);
		myDiagramFormatLabel.setEnabled(enabled);
	}

	private void updateExternalLinkControls() {
		boolean enabled = myExternalLinkCheckBox.getSelection();
		myLinkNameEdit.setEnabled(enabled);
		myLinkNameLabel.setEnabled(enabled);
		myLinkLocationLabel.setEnabled(enabled);
		myLinkPathCombo.setEnabled(enabled);
		myLinkBrowseButton.setEnabled(enabled);
	}

	private static final String PUBLISH_DIALOG_SETTINGS_KEY = "WebPublishDialog.Settings"; //$NON-NLS-1$

	private static final String PREVIOUS_SELECTED_PATH_KEY = "PreviousSelectedPath"; //$NON-NLS-1$

	private static final String PREVIOUS_PATHS_KEY = "PreviousPaths"; //$NON-NLS-1$

	private static final String DISPLAY_ICONS_OPTION_KEY = "DisplayIconsOption"; //$NON-NLS-1$

	private static final String GENERATE_DIAGRAMS_OPTION_KEY = "GenerateDiagramsOption"; //$NON-NLS-1$

	private static final String DIAGRAM_FILE_FORMAT_KEY = "DiagramFileFormat"; //$NON-NLS-1$

	private static final String EXTERNAL_LINK_OPTION_KEY = "ExternalLinkOption"; //$NON-NLS-1$

	private static final String LEVEL_OF_DETAIL_KEY = "LevelOfDetail"; //$NON-NLS-1$

	private static final String PREVIEW_OUTPUT_KEY = "PreviewOutput"; //$NON-NLS-1$

	private static final String CLEAN_DEST_KEY = "CleanDestDir"; //$NON-NLS-1$

	private static final String LINK_NAME_OPTION_KEY = "LinkName"; //$NON-NLS-1$

	private static final String LINK_PATHS_KEY = "LinkPaths"; //$NON-NLS-1$

	private static final String LINK_SELECTED_PATH_KEY = "LinkSelectedPath"; //$NON-NLS-1$

	private String myDirectoryPath = null;

	private String myExternalLinkPath = null;

	private String myLinkName = null;

	private Combo myPathsCombo;

	private Combo myFileFormatCombo;

	private Button myDisplayIconsCheckBox;

	private Button myExternalLinkCheckBox;

	private org.eclipse.swt.widgets.Label myLinkNameLabel;

	private org.eclipse.swt.widgets.Label myLinkLocationLabel;

	private Text myLinkNameEdit;

	private Combo myLinkPathCombo;

	private Button myLinkBrowseButton;
	

	private Button myPreviewOutputCheckBox;

	private Button myCleanDestCheckBox;

	private Button myGenerateDiagramCheckBox;

	private org.eclipse.swt.widgets.Label myDiagramFormatLabel;

	private IPublisherContext myPublishContext;

	private Button myMinimumDetailRadioButton;

	private Button myFullDetailRadioButton;

	private List myElementsList;

	private Text mySelectionText;

	private final class BrowseButtonSelectionListener extends SelectionAdapter {

		private BrowseButtonSelectionListener() {
			super();
		}

		public void widgetSelected(SelectionEvent event) {

			DirectoryDialog dirDialog = new DirectoryDialog(getShell());
			dirDialog.setMessage(PublishResourceManager.PUB_DLG_CHOOSE_DIR_MESSAGE);

			String curDirectory = myPathsCombo.getText();
			// The dialog starts in the current folder only when the combo text names a path that
			// exists.
			if (curDirectory.length() != 0) {
				File path = new File(curDirectory);
				if (path.exists())
					dirDialog.setFilterPath(new Path(curDirectory)
							.toOSString());
			}

			String newDirPath = dirDialog.open();
			if (newDirPath == null)
				return;

			// Check if this path is already in the combo box, if not, store it
			// and select it.
			int pathIndex = myPathsCombo.indexOf(newDirPath);
			if (pathIndex == -1) {
				// Only the first newly browsed folder is appended. Later new folders overwrite
				// that same slot, so each dialog adds at most one entry. Example: restored items
				// [A, B]; browsing C gives [A, B, C] with C at index 2, then browsing D gives [A,
				// B, D].
				if (myNewPathInsertIndex == -1) {
					myPathsCombo.add(newDirPath);
					myNewPathInsertIndex = myPathsCombo.indexOf(newDirPath);
				} else
					myPathsCombo.setItem(myNewPathInsertIndex, newDirPath);
				pathIndex = myNewPathInsertIndex;
			}
			if (pathIndex != -1)
				myPathsCombo.select(pathIndex);
		} // end method widgetSelected

		private int myNewPathInsertIndex = -1;
	} // end class

	private final class LinkBrowseButtonSelectionListener extends SelectionAdapter {

		private LinkBrowseButtonSelectionListener() {
			super();
		}

		public void widgetSelected(SelectionEvent event) {

			FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);

			String curFile = myLinkPathCombo.getText();
			File file = new File(curFile);
			String curDirectory = file.getParent();
			// getParent() is null for an empty or bare file name. The start folder is set only
			// when the current entry has an existing parent folder.
			if (curDirectory != null && curDirectory.length() != 0) {
				File path = new File(curDirectory);
				if (path.exists())
					fileDialog.setFilterPath(new Path(curDirectory)
							.toOSString());
			}

			String newFilePath = fileDialog.open();
			if (newFilePath == null)
				return;

			// Check if this path is already in the combo box, if not, store it
			// and select it.
			int pathIndex = myLinkPathCombo.indexOf(newFilePath);
			if (pathIndex == -1) {
				// Same single-slot rule as the folder combo: the first new file is appended and
				// later new files replace it, so the combo grows by at most one entry per dialog.
				if (myNewFileInsertIndex == -1) {
					myLinkPathCombo.add(newFilePath);
					myNewFileInsertIndex = myLinkPathCombo.indexOf(newFilePath);
				} else
					myLinkPathCombo.setItem(myNewFileInsertIndex, newFilePath);
				pathIndex = myNewFileInsertIndex;
			}
			if (pathIndex != -1)
				myLinkPathCombo.select(pathIndex);
		} // end method widgetSelected

		private int myNewFileInsertIndex = -1;
	} // end class

	private final class GenerateDiagramButtonSelectionListener extends
			SelectionAdapter {

		private GenerateDiagramButtonSelectionListener() {
			super();
		}

		public void widgetSelected(SelectionEvent event) {
			updateFileFormatControls();
		}
	} // end class


	private final class ExternalLinkButtonSelectionListener extends
	SelectionAdapter {

		private ExternalLinkButtonSelectionListener() {
			super();
		}

		public void widgetSelected(SelectionEvent e) {
			updateExternalLinkControls();
		}
	} // end class


	/**
	 * Used both as the shell title and as the title of every message box this dialog opens.
	 */
	protected String getTitle() {
		return PublishResourceManager.PUB_DLG_TITLE;
	}

}
