/*
 * Builds the target page of a DB2 LUW export assistant and keeps its widgets in step with an
 * LUWExportCommand model. The page gathers the output directory or file, LOB and XML output paths
 * and file names, the separate-file and XML options, and the document code page for DEL exports.
 * Text fields are checked and written to the model when focus leaves them, while buttons and the
 * combo write to the model as soon as they are selected. The path and file validity flags are
 * shared state: validateFilePath or the browse handler sets them, and validateInput and
 * updateModel read them. When the model's file format changes, the code page controls are shown or
 * hidden.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.exportTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportGenericModifierConstant;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWAdminCmdJobChangeListener;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.common.LUWAdminCommandUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.AbstractModelChangeObserverGUIElement;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWExportTableTargetPage extends AbstractModelChangeObserverGUIElement implements SelectionListener, FocusListener {

	/**
	 * Each ID is stored on its widget under the SWTBot widget key, so UI tests can find the
	 * control without depending on its label text.
	 */
	public static final String BROWSE_BUTTON_ID                    = "LUWExportTableTargetPage.browseButton"; //$NON-NLS-N$
	public static final String FILEPATH_TEXT_ID                    = "LUWExportTableTargetPage.filePathText"; //$NON-NLS-N$
	public static final String FILENAME_TEXT_ID                    = "LUWExportTableTargetPage.fileNameText"; //$NON-NLS-N$
	public static final String DIRECTORY_BUTTON_ID                 = "LUWExportTableTargetPage.directoryPathButton"; //$NON-NLS-N$
	public static final String FILE_BUTTON_ID                      = "LUWExportTableTargetPage.filePathButton"; //$NON-NLS-N$
	public static final String LOBPATHS_TEXT_ID                    = "LUWExportTableTargetPage.lobPathsText"; //$NON-NLS-N$
	public static final String LOBSPATH_BROWSE_BUTTON_ID           = "LUWExportTableTargetPage.lobPathsBrowseButton"; //$NON-NLS-N$
	public static final String LOBFILENAMES_TEXT_ID                = "LUWExportTableTargetPage.lobFileNamesText"; //$NON-NLS-N$
	public static final String LOBSINSEPFILES_CHECKBOX_ID          = "LUWExportTableTargetPage.lobsInSepFilesCheckBox"; //$NON-NLS-N$
	public static final String XMLPATHS_TEXT_ID                    = "LUWExportTableTargetPage.xmlPathsText"; //$NON-NLS-N$
	public static final String XMLPATHS_BROWSE_BUTTON_ID           = "LUWExportTableTargetPage.xmlPathsBrowseButton"; //$NON-NLS-N$
	public static final String XMLFILENAMES_TEXT_ID                = "LUWExportTableTargetPage.xmlFileNamesText"; //$NON-NLS-N$
	public static final String XMLSINSEPFILES_CHECKBOX_ID          = "LUWExportTableTargetPage.xmlsInSepFilesCheckBox"; //$NON-NLS-N$
	public static final String DOCUMENT_CODEPAGE_COMBO_ID          = "LUWExportTableTargetPage.documentCodePageCombo"; //$NON-NLS-N$
	public static final String XMLSAVESCHEMA_CHECKBOX_ID           = "LUWExportTableTargetPage.xmlSaveSchemaButton"; //$NON-NLS-N$
	public static final String XMLNODECLARATION_CHECKBOX_ID        = "LUWExportTableTargetPage.xmlNoDeclaration"; //$NON-NLS-N$

	
	
	/**
	 * This is the command being edited. Every model write on this page targets it, and the
	 * superclass constructor receives the same object.
	 */
	private LUWExportCommand exportCommand = null;
	
	private Form form;
	
	private Text filePathText;
	private Button browseButton;
	private Text fileNameText;
	/**
	 * Each decoration draws an error icon to the left of its text field; validateInput shows or
	 * hides it and sets its hover text.
	 */
	private ControlDecoration fileNameError;
	private ControlDecoration filePathError;
	private Button   filePathButton;
	private Button   directoryPathButton;
	private Text lobPathsText;
	private ControlDecoration lobPathsError;
	private Button lobPathsBrowseButton;
	private Text lobFileNamesText;
	private Button lobsInSepFilesCheckBox;
	private Text xmlPathsText;
	private ControlDecoration xmlPathsError;
	private Button xmlPathsBrowseButton;
	private Text xmlFileNamesText;
	private Button xmlsInSepFilesCheckBox;
	private Button xmlSaveSchemaButton;
	private Button xmlNoDeclarationButton;
	/**
	 * The selection here maps to the XMLCHAR and XMLGRAPHIC DEL modifiers. Its label is kept as a
	 * field so hideShowDELOptions can hide both together.
	 */
	private Combo  documentCodePageCombo; //Combo to set XMLCHAR,XMLGRAPHIC modifiers
	private Label  documentCodePageLabel;
	
	/**
	 * updateModel rebuilds these lists from the LOB or XML path text, and validateInput then reads
	 * them to build the error text. updateModel must therefore run before validateInput for the
	 * same field.
	 */
	private ArrayList<String> invalidLobPaths = new ArrayList<String>();
	private ArrayList<String> invalidXmlPaths = new ArrayList<String>();
	
	/**
	 * These flags hold the result of the last path and file-name check. The browse handler and
	 * validateFilePath set them, updateModel reads them to decide whether to write a full path or
	 * an empty one, and the public getters expose them.
	 */
	private boolean isPathValid = false;
	private boolean isFileValid = false;
	/**
	 * The server access check runs lazily, on the first call to validateFilePath that finds a file
	 * system service. The result is cached in hasAccess, and this flag stops the check from
	 * running again.
	 */
	private boolean isCheckedAccess = false;
	
	private FileSystemService fileSystemService;
	private boolean hasAccess = false;
	/**
	 * The order of these entries matters: index 0, the Unicode entry, is the combo's initial
	 * selection. widgetSelected matches the selected text against these same constants.
	 */
	private String[] documentCodePageStrings = { 
			IAManager.EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_UNICODE,
			IAManager.EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_CHARACTER,
			IAManager.EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_GRAPHIC
	};
	
	/**
	 * Display.getCurrent() returns null when called off a UI thread, so the page must be
	 * constructed on the SWT UI thread. This color is used to restore normal text after the grey
	 * placeholder.
	 */
	private Color systemForegroundColor = Display.getCurrent()
			.getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);

	
	
	
	/**
	 * fillBody must run first because it creates form, and the dispose listener below is attached
	 * to form. The job change listener is registered with the global job manager and is removed
	 * only when the form is disposed.
	 */
	public LUWExportTableTargetPage(Composite parent, TabbedPropertySheetWidgetFactory factory, LUWExportCommand exportCommand) {
		super(exportCommand);
		this.exportCommand = exportCommand;
		fillBody(parent, factory);
		
		//Create a job change listener and set it to listen for Job completion
        final IJobManager jobManager = Job.getJobManager();
		final IJobChangeListener jobChangeListener = new LUWAdminCmdJobChangeListener(exportCommand);
		
		jobManager.addJobChangeListener(jobChangeListener);

		form.addDisposeListener(new DisposeListener() {

			public void widgetDisposed(DisposeEvent arg0) {
				jobManager.removeJobChangeListener(jobChangeListener);
			}

		});		
	}

	/**
	 * Builds two groups stacked in a form layout. The first holds the directory or file radio
	 * buttons and the path and name fields; the second holds the LOB and XML settings. The path
	 * text starts with the model's file path, but the file name text starts empty.
	 */
	public void fillBody(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
		
		String currentFilePath = exportCommand.getFilePath();
		
	
		form = formToolkit.createForm(parent);

		Composite body = form.getBody();
		
		final FormLayout fillBodyLayout = new FormLayout();
		fillBodyLayout.marginHeight = 10;
		fillBodyLayout.marginWidth = 10;
		body.setLayout(fillBodyLayout);
		
		//==================================== GroupBox to select a directory or a file path
		final Group fileAccessGroup = formToolkit.createGroup(body,
				IAManager.EXPORT_TABLE_TARGET_FILE_PATH_GROUP);

		final FormLayout layoutFileAccessGroup = new FormLayout();
		layoutFileAccessGroup.marginHeight = 10;
		layoutFileAccessGroup.marginWidth = 10;
		fileAccessGroup.setLayout(layoutFileAccessGroup);

		final FormData layoutDataFileGroup = new FormData();
		layoutDataFileGroup.top = new FormAttachment(0, 0);
		layoutDataFileGroup.left = new FormAttachment(0, 0);
		fileAccessGroup.setLayoutData(layoutDataFileGroup);
	
        // Directory mode is selected by default. In this mode the name field is not checked
        // against the server (see validateFilePath and validateInput).
        directoryPathButton = formToolkit.createButton(fileAccessGroup, 
        		IAManager.EXPORT_TABLE_TARGET_DIRECTORY_PATH_BUTTON, SWT.RADIO);
        directoryPathButton.setData("org.eclipse.swtbot.widget.key", DIRECTORY_BUTTON_ID);
        directoryPathButton.addSelectionListener(this);
        directoryPathButton.setSelection(true);
		final FormData layoutDataTB = new FormData();
		layoutDataTB.top = new FormAttachment(0, 0);
		layoutDataTB.left = new FormAttachment(0,0);
		directoryPathButton.setLayoutData(layoutDataTB);
		
			
		filePathButton = formToolkit.createButton(fileAccessGroup, 
				IAManager.EXPORT_TABLE_TARGET_FILE_PATH_BUTTON, SWT.RADIO);
		filePathButton.setData("org.eclipse.swtbot.widget.key", FILE_BUTTON_ID);
		filePathButton.addSelectionListener(this);
		final FormData layoutDataFB = new FormData();
		layoutDataFB.top = new FormAttachment(directoryPathButton, 7, SWT.BOTTOM);
		layoutDataFB.left = new FormAttachment(directoryPathButton, 0,SWT.LEFT);
		filePathButton.setLayoutData(layoutDataFB);
			

	//========================================== File path GUI
        final Label filePathLabel = formToolkit.createLabel(fileAccessGroup, 
				IAManager.EXPORT_TABLE_TARGET_FILE_PATH_LABEL, SWT.WRAP);
		final FormData layoutDataFPL = new FormData();
		layoutDataFPL.top = new FormAttachment(filePathButton, 7, SWT.BOTTOM);
		layoutDataFPL.left = new FormAttachment(filePathButton,0,SWT.LEFT);
		layoutDataFPL.width = 75;
		filePathLabel.setLayoutData(layoutDataFPL);
		
		filePathText = formToolkit.createText(fileAccessGroup, currentFilePath, SWT.BORDER);
		filePathText.setData("org.eclipse.swtbot.widget.key", FILEPATH_TEXT_ID);
	    filePathText.addFocusListener(this);
		final FormData layoutDataFPT = new FormData();
		layoutDataFPT.top = new FormAttachment(filePathLabel, 0, SWT.TOP);
		layoutDataFPT.left = new FormAttachment(filePathLabel, 28, SWT.RIGHT);
		layoutDataFPT.width = 400;
		filePathText.setLayoutData(layoutDataFPT);    
		AccessibilityUtils.associateLabelAndText(filePathLabel, filePathText);
		
	      
		browseButton    = formToolkit.createButton(fileAccessGroup, 
				IAManager.EXPORT_TABLE_TARGET_BROWSE_BUTTON_LABEL, SWT.PUSH);
		browseButton.setData("org.eclipse.swtbot.widget.key", BROWSE_BUTTON_ID);
		browseButton.addSelectionListener(this);
		browseButton.setToolTipText(IAManager.EXPORT_TABLE_TARGET_BROWSE_BUTTON_TOOLTIP);
		final FormData layoutDataBB = new FormData();
		layoutDataBB.top = new FormAttachment(filePathText, 0, SWT.TOP);
		layoutDataBB.left = new FormAttachment(filePathText,7,SWT.RIGHT);
		browseButton.setLayoutData(layoutDataBB);
		
		// Both file decorations start visible because neither validity flag has been set yet. The
		// LOB and XML decorations below start hidden.
		filePathError = new ControlDecoration(filePathText, SWT.LEFT);
		Image errorImage = IconManager.getImage(IconManager.ERROR);
		filePathError.setImage(errorImage);
		filePathError.setDescriptionText(IAManager.EXPORT_TABLE_TARGET_PATH_ERROR);
		filePathError.show();
		
		
		final Label fileNameLabel = formToolkit.createLabel(
				fileAccessGroup, 
				IAManager.EXPORT_TABLE_TARGET_FILE_NAME_LABEL, SWT.WRAP);
		final FormData layoutDataTFNL = new FormData();
		layoutDataTFNL.top = new FormAttachment(filePathLabel, 7, SWT.BOTTOM);
		layoutDataTFNL.left = new FormAttachment(filePathLabel,0,SWT.LEFT);
		layoutDataTFNL.width = 75;
		fileNameLabel.setLayoutData(layoutDataTFNL);
		
		// Attaching both the left and right edges to filePathText gives the name field exactly the
		// width of the path field.
		fileNameText = formToolkit.createText(fileAccessGroup, "", SWT.BORDER);
		fileNameText.setData("org.eclipse.swtbot.widget.key", FILENAME_TEXT_ID);
		final FormData layoutDataFNT = new FormData();
		fileNameText.addFocusListener(this);
		layoutDataFNT.top = new FormAttachment(fileNameLabel, 0, SWT.TOP);
		layoutDataFNT.left = new FormAttachment(filePathText, 0, SWT.LEFT); 
		layoutDataFNT.right = new FormAttachment(filePathText, 0,SWT.RIGHT);
		fileNameText.setLayoutData(layoutDataFNT);    
		AccessibilityUtils.associateLabelAndText(fileNameLabel, fileNameText);
		
		
		fileNameError = new ControlDecoration(fileNameText, SWT.LEFT);
		fileNameError.setImage(errorImage);
		fileNameError.setDescriptionText(IAManager.EXPORT_TABLE_TARGET_FILE_ERROR);
		fileNameError.show();
		
		//============================================== lob and xml output paths
		final Group lobXmlPathsGroup = formToolkit
				.createGroup(
						body,
						IAManager.EXPORT_TABLE_TARGET_LOB_XML_GROUP);

		final FormLayout layoutLobXmlGroup = new FormLayout();
		layoutLobXmlGroup.marginHeight = 10;
		layoutLobXmlGroup.marginWidth = 10;
		lobXmlPathsGroup.setLayout(layoutLobXmlGroup);

		final FormData layoutDataLobXmlGroup = new FormData();
		layoutDataLobXmlGroup.top = new FormAttachment(fileAccessGroup, 14, SWT.BOTTOM);
		layoutDataLobXmlGroup.left = new FormAttachment(fileAccessGroup,0,SWT.LEFT);
		lobXmlPathsGroup.setLayoutData(layoutDataLobXmlGroup);

		final Label lobLabel = formToolkit.createLabel(lobXmlPathsGroup, 
				IAManager.EXPORT_TABLE_TARGET_LOB_PATHS_LABEL, SWT.WRAP);
		final FormData layoutDataLL = new FormData();
		layoutDataLL.top = new FormAttachment(0, 0);
		layoutDataLL.left = new FormAttachment(0,0);
		lobLabel.setLayoutData(layoutDataLL);

		lobPathsText = formToolkit.createText(lobXmlPathsGroup, "", SWT.BORDER);
		lobPathsText.setData("org.eclipse.swtbot.widget.key", LOBPATHS_TEXT_ID);
		lobPathsText.addFocusListener(this);
		AccessibilityUtils.associateLabelAndText(lobLabel, lobPathsText);
		final FormData layoutDataLobInput = new FormData();
		layoutDataLobInput.top = new FormAttachment(lobLabel, 7, SWT.BOTTOM);
		layoutDataLobInput.left = new FormAttachment(lobLabel, 0, SWT.LEFT);
		layoutDataLobInput.width = 500;
		lobPathsText.setLayoutData(layoutDataLobInput);
		// If the model has no LOB paths and the field is blank, this fills the field with the grey
		// placeholder text.
		updateTextBasedOnModel(lobPathsText);
 
		lobPathsError = new ControlDecoration(lobPathsText, SWT.LEFT);
		lobPathsError.setImage(errorImage);
		lobPathsError.setDescriptionText(IAManager.EXPORT_TABLE_TARGET_MULTIPATH_ERROR);
		lobPathsError.hide();
		
		lobPathsBrowseButton = formToolkit.createButton(lobXmlPathsGroup, 
				IAManager.EXPORT_TABLE_TARGET_ADDPATH_BUTTON_LABEL, SWT.PUSH);
		lobPathsBrowseButton.setData("org.eclipse.swtbot.widget.key", LOBSPATH_BROWSE_BUTTON_ID);
		lobPathsBrowseButton.addSelectionListener(this);
		lobPathsBrowseButton.setToolTipText(IAManager.EXPORT_TABLE_TARGET_BROWSE_BUTTON_TOOLTIP);
		final FormData layoutDataLBB = new FormData();
		layoutDataLBB.top = new FormAttachment(lobPathsText, 0, SWT.TOP);
		layoutDataLBB.left = new FormAttachment(lobPathsText,7,SWT.RIGHT);
		lobPathsBrowseButton.setLayoutData(layoutDataLBB);


		
		final Label lobFileNamesLabel = formToolkit
				.createLabel(lobXmlPathsGroup,
						IAManager.EXPORT_TABLE_TARGET_LOB_FILES_LABEL, SWT.WRAP);
		final FormData layoutDataLFL = new FormData();
		layoutDataLFL.top = new FormAttachment(lobPathsText, 7, SWT.BOTTOM);
		layoutDataLFL.left = new FormAttachment(lobPathsText,0,SWT.LEFT);
		lobFileNamesLabel.setLayoutData(layoutDataLFL);

		lobFileNamesText = formToolkit.createText(lobXmlPathsGroup, "", SWT.BORDER);
		lobFileNamesText.setData("org.eclipse.swtbot.widget.key", LOBFILENAMES_TEXT_ID);
		lobFileNamesText.addFocusListener(this);
		AccessibilityUtils.associateLabelAndText(lobFileNamesLabel, lobFileNamesText);
		final FormData layoutDataLFInput = new FormData();
		layoutDataLFInput.top = new FormAttachment(lobFileNamesLabel, 7, SWT.BOTTOM);
		layoutDataLFInput.left = new FormAttachment(lobFileNamesLabel, 0, SWT.LEFT);
		layoutDataLFInput.width = 500;
		lobFileNamesText.setLayoutData(layoutDataLFInput);
		updateTextBasedOnModel(lobFileNamesText);
		
		
		lobsInSepFilesCheckBox = formToolkit.createButton(lobXmlPathsGroup, IAManager.EXPORT_TABLE_TARGET_LOBSINSEPFILES, SWT.CHECK);
		lobsInSepFilesCheckBox.setData("org.eclipse.swtbot.widget.key", LOBSINSEPFILES_CHECKBOX_ID);
		lobsInSepFilesCheckBox.addSelectionListener(this);
		final FormData layoutDataLsCB = new FormData();	
		layoutDataLsCB.top = new FormAttachment(lobFileNamesText, 7, SWT.BOTTOM);
		layoutDataLsCB.left = new FormAttachment(lobFileNamesText, 0, SWT.LEFT);
		lobsInSepFilesCheckBox.setLayoutData(layoutDataLsCB);
		// The checkbox state comes from whether the LOBSINSEPFILES key is present in the generic
		// modifier map; the value stored under the key is not used.
		lobsInSepFilesCheckBox.setSelection(exportCommand.getModifiersGeneric().containsKey(LUWExportGenericModifierConstant.LOBSINSEPFILES.getLiteral()));

		final Label xmlLabel = formToolkit.createLabel(
				lobXmlPathsGroup, 
				IAManager.EXPORT_TABLE_TARGET_XML_PATHS_LABEL);
		final FormData layoutDataXL = new FormData();
		layoutDataXL.top = new FormAttachment(lobsInSepFilesCheckBox, 28, SWT.BOTTOM);
		layoutDataXL.left = new FormAttachment(lobsInSepFilesCheckBox, 0,SWT.LEFT);
		xmlLabel.setLayoutData(layoutDataXL);

		xmlPathsText = formToolkit.createText(lobXmlPathsGroup, "", SWT.BORDER);
		xmlPathsText.setData("org.eclipse.swtbot.widget.key", XMLPATHS_TEXT_ID);
		xmlPathsText.addFocusListener(this);
		AccessibilityUtils.associateLabelAndText(xmlLabel, xmlPathsText);
		final FormData layoutDataXmlInput = new FormData();
		layoutDataXmlInput.top = new FormAttachment(xmlLabel, 7,SWT.BOTTOM);
		layoutDataXmlInput.left = new FormAttachment(xmlLabel,0,SWT.LEFT);
		layoutDataXmlInput.width = 500;
		xmlPathsText.setLayoutData(layoutDataXmlInput);    
		updateTextBasedOnModel(xmlPathsText); 

		
		xmlPathsError = new ControlDecoration(xmlPathsText, SWT.LEFT);
		xmlPathsError.setImage(errorImage);
		xmlPathsError.setDescriptionText(IAManager.EXPORT_TABLE_TARGET_MULTIPATH_ERROR);
		xmlPathsError.hide();
	
		xmlPathsBrowseButton = formToolkit.createButton(lobXmlPathsGroup, 
				IAManager.EXPORT_TABLE_TARGET_ADDPATH_BUTTON_LABEL, SWT.PUSH);
		xmlPathsBrowseButton.setData("org.eclipse.swtbot.widget.key", XMLPATHS_BROWSE_BUTTON_ID);
		xmlPathsBrowseButton.addSelectionListener(this);
		xmlPathsBrowseButton.setToolTipText(IAManager.EXPORT_TABLE_TARGET_BROWSE_BUTTON_TOOLTIP);
		final FormData layoutDataXBB = new FormData();
		layoutDataXBB.top = new FormAttachment(xmlPathsText, 0, SWT.TOP);
		layoutDataXBB.left = new FormAttachment(xmlPathsText,7,SWT.RIGHT);
		xmlPathsBrowseButton.setLayoutData(layoutDataXBB);
		
		
		 
		final Label xmlFileNamesLabel = formToolkit
				.createLabel(lobXmlPathsGroup,
						IAManager.EXPORT_TABLE_TARGET_XML_FILES_LABEL, SWT.WRAP);
		final FormData layoutDataXFL = new FormData();
		layoutDataXFL.top = new FormAttachment(xmlPathsText, 7, SWT.BOTTOM);
		layoutDataXFL.left = new FormAttachment(xmlPathsText,0,SWT.LEFT);
		xmlFileNamesLabel.setLayoutData(layoutDataXFL);

		xmlFileNamesText = formToolkit.createText(lobXmlPathsGroup, "", SWT.BORDER);
		xmlFileNamesText.setData("org.eclipse.swtbot.widget.key", XMLFILENAMES_TEXT_ID);
		xmlFileNamesText.addFocusListener(this);
		AccessibilityUtils.associateLabelAndText(xmlFileNamesLabel, xmlFileNamesText);
		final FormData layoutDataXFInput = new FormData();
		layoutDataXFInput.top = new FormAttachment(xmlFileNamesLabel, 7, SWT.BOTTOM);
		layoutDataXFInput.left = new FormAttachment(xmlFileNamesLabel, 0, SWT.LEFT);
		layoutDataXFInput.width = 500;
		xmlFileNamesText.setLayoutData(layoutDataXFInput);
		updateTextBasedOnModel(xmlFileNamesText);   

		
		xmlsInSepFilesCheckBox = formToolkit.createButton(lobXmlPathsGroup, IAManager.EXPORT_TABLE_TARGET_XMLINSEPFILES, SWT.CHECK);
		xmlsInSepFilesCheckBox.setData("org.eclipse.swtbot.widget.key", XMLSINSEPFILES_CHECKBOX_ID);
		xmlsInSepFilesCheckBox.addSelectionListener(this);
		final FormData layoutDataXsCB = new FormData();	
		layoutDataXsCB.top = new FormAttachment(xmlFileNamesText, 7, SWT.BOTTOM);
		layoutDataXsCB.left = new FormAttachment(xmlFileNamesText, 0, SWT.LEFT);
		xmlsInSepFilesCheckBox.setLayoutData(layoutDataXsCB);
		xmlsInSepFilesCheckBox.setSelection(exportCommand.getModifiersGeneric().containsKey(LUWExportGenericModifierConstant.XMLINSEPFILES.getLiteral()));
		
        //XML save schema and xml declaration options 
		createAdditionalXmlOptionsUI(lobXmlPathsGroup, formToolkit);
		
		//Document codepage combo to set XMLCHAR, XMLGRAPHIC modifiers 
		documentCodePageLabel = formToolkit.createLabel(lobXmlPathsGroup,
				 IAManager.EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_LABEL, SWT.WRAP);
		final FormData layoutDataDCPL = new FormData();
		layoutDataDCPL.top = new FormAttachment(xmlNoDeclarationButton, 21,SWT.BOTTOM);
		layoutDataDCPL.left = new FormAttachment(xmlNoDeclarationButton, 0,
				SWT.LEFT);
		documentCodePageLabel.setLayoutData(layoutDataDCPL);

		// The read-only style limits the combo to the three code page strings. The initial
		// selection is always the first entry, and the model's DEL modifiers are not read here.
		documentCodePageCombo = new Combo(lobXmlPathsGroup, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		documentCodePageCombo.setItems(documentCodePageStrings);
		documentCodePageCombo.select(0);
		documentCodePageCombo.setData("org.eclipse.swtbot.widget.key", DOCUMENT_CODEPAGE_COMBO_ID);
		
		documentCodePageCombo.addSelectionListener(this);
		final FormData layoutDataDCPC = new FormData();
		
		layoutDataDCPC.top = new FormAttachment(documentCodePageLabel, 0,
				SWT.TOP);
		layoutDataDCPC.left = new FormAttachment(documentCodePageLabel, 7,
				SWT.RIGHT);
		documentCodePageCombo.setLayoutData(layoutDataDCPC);
		AccessibilityUtils.associateLabelAndText(documentCodePageLabel, documentCodePageCombo);
			
	}
	
	/*
	 *  Create additional xml options checkbox
	 * 
	 */
	private void createAdditionalXmlOptionsUI(final Composite parent,
			TabbedPropertySheetWidgetFactory formToolkit) {
		// Adds the save-schema and no-declaration checkboxes below the XML separate-files
		// checkbox. Their initial states are read from the model.
		xmlSaveSchemaButton = formToolkit.createButton(parent,
				IAManager.EXPORT_TABLE_TARGET_XMLSAVESCHEMA, SWT.CHECK);
		xmlSaveSchemaButton.setData("org.eclipse.swtbot.widget.key", XMLSAVESCHEMA_CHECKBOX_ID);
		final FormData layoutDataXSSB = new FormData();
		layoutDataXSSB.top = new FormAttachment(xmlsInSepFilesCheckBox, 21, SWT.BOTTOM);
		layoutDataXSSB.left = new FormAttachment(xmlsInSepFilesCheckBox, 0, SWT.LEFT);
		xmlSaveSchemaButton.setLayoutData(layoutDataXSSB);
		xmlSaveSchemaButton.addSelectionListener(this);
		xmlSaveSchemaButton.setSelection(exportCommand.isXmlSaveSchema());
		
		xmlNoDeclarationButton = formToolkit.createButton(parent,
				IAManager.EXPORT_TABLE_TARGET_XMLNODECLARATION, SWT.CHECK);
		xmlNoDeclarationButton.setData("org.eclipse.swtbot.widget.key", XMLNODECLARATION_CHECKBOX_ID);
		final FormData layoutDataXNDB = new FormData();
		layoutDataXNDB.top = new FormAttachment(xmlSaveSchemaButton, 7, SWT.BOTTOM);
		layoutDataXNDB.left = new FormAttachment(xmlSaveSchemaButton, 0, SWT.LEFT);
		xmlNoDeclarationButton.setLayoutData(layoutDataXNDB);
		xmlNoDeclarationButton.addSelectionListener(this); 
		// This checkbox is inverted: it is checked when the XMLNODECLARATION modifier is absent,
		// and so when the XML declaration is kept. updateModel applies the same inversion when
		// writing back.
		xmlNoDeclarationButton.setSelection(!exportCommand.getModifiersGeneric().containsKey(LUWExportGenericModifierConstant.XMLNODECLARATION.getLiteral()));
	}
		
	/**
	 * Finds the model list that belongs to the given text field. Fields that are not one of the
	 * four LOB/XML fields get null and are treated as empty. The grey placeholder is shown only
	 * when the model list is null or empty and the field is blank; otherwise the normal foreground
	 * color is restored. The placeholder is plain text, so focusGained clears it by comparing
	 * against the same label.
	 */
	private void updateTextBasedOnModel(Text textToUpdate) {
		Color color = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
		EList<String> commandValue = null;

		if (textToUpdate == lobPathsText)
			commandValue = this.exportCommand.getLobPaths();
		else if (textToUpdate == lobFileNamesText)
			commandValue = this.exportCommand.getLobFiles();
		else if (textToUpdate == xmlPathsText)
			commandValue = this.exportCommand.getXmlPaths();
		else if (textToUpdate == xmlFileNamesText)
			commandValue = this.exportCommand.getXmlFiles();

		if ((commandValue == null || (commandValue.size() < 1)) && (textToUpdate.getText().trim().isEmpty())){
			textToUpdate.setText(IAManager.EXPORT_TABLE_TARGET_LOB_XML_COMMA_LABEL);
			textToUpdate.setForeground(color);
		}
		else {
			textToUpdate.setForeground(this.systemForegroundColor);
		}
	}

	
	public void widgetDefaultSelected(SelectionEvent arg0) {
		
	}
	
	/**
	 * Sends each selection event to the action for its widget. The browse buttons open a directory
	 * or file chooser, the radio buttons re-check the file name, the path browse buttons append a
	 * directory, the checkboxes toggle modifiers, and the combo sets the code page DEL modifiers.
	 */
	public void widgetSelected(SelectionEvent evt) {
		
		Control control = (Control) evt.widget;
		Button button = null;
		Combo combo = null;
		if (control instanceof Button) {
			button = (Button) control;
		}
		if (control instanceof Combo) {
			combo = (Combo) control;
		}

		if (button != null) {
			if (button == this.browseButton) {
				String directoryPath = null;
				try {
					String currentFilePath = this.filePathText.getText().trim();
					// In directory mode, a directory picked from the chooser is trusted and
					// isPathValid is set without a server check. The model then gets the path plus
					// the current file name.
					if (directoryPathButton.getSelection()) {
						directoryPath = LUWAdminCommandUtilities.getDirectoryPathFromDirectoryStructure(
								currentFilePath, button.getShell(), this.exportCommand);
						if (directoryPath != null) {
							this.filePathText.setText(directoryPath);
							this.isPathValid = true;
							validateInput(filePathText);
							updateModel(filePathText);
						}
					}else{
						String filePath = LUWAdminCommandUtilities.getFilePathFromDirectoryStructure(
								currentFilePath, this.form.getShell(),
								this.exportCommand);
			
						if (filePath != null) {
							
							// Example: a chosen file /exp/out/t.del splits into /exp/out/ and
							// t.del, which go into the path and name fields. Both flags are forced
							// true because the chooser returned an existing file.
							String[] sFilePath = splitFilePathIntoDirectoryAndFileName(filePath);
							if (sFilePath.length > 0)
								this.filePathText.setText(sFilePath[0]);
							if (sFilePath.length > 1)
								this.fileNameText.setText(sFilePath[1]);
							
							this.isPathValid = true;
							this.isFileValid = true;
							validateInput(filePathText);
							validateInput(fileNameText);
							
							updateModel(filePathText);
						}
						
					}
				} catch (Exception ex) {
					Activator.getDefault().log(
							IStatus.ERROR,
							IStatus.OK,
							"Could not browse for file path \n"
									+ ex.getMessage(), ex);
				}
			} else if (((button == this.filePathButton) || (button == this.directoryPathButton)) && button.getSelection()){		
					
				this.validateFilePath((Object)fileNameText);
				validateInput(this.fileNameText);
				updateModel(this.fileNameText);
			
			} else if (button == this.lobPathsBrowseButton || button == this.xmlPathsBrowseButton) {
				String directoryPath = null;
				try {
					directoryPath = LUWAdminCommandUtilities.getDirectoryPathFromDirectoryStructure(null,
							button.getShell(), this.exportCommand);
					if (directoryPath != null) {
						// Both path browse buttons share this code, and only the target field
						// differs. The placeholder is cleared first so the chosen directory is not
						// appended to it. Example: text "/a" plus chosen "/b" becomes "/a, /b".
						Text textToUpdate = lobPathsText;

						if (button == xmlPathsBrowseButton)
							textToUpdate = xmlPathsText;

						if (textToUpdate.getText().trim().equals(IAManager.EXPORT_TABLE_TARGET_LOB_XML_COMMA_LABEL))
							textToUpdate.setText("");

						if (!textToUpdate.getText().trim().isEmpty())
							textToUpdate.append(", ");

						textToUpdate.append(directoryPath.trim());
						// updateModel comes before validateInput because it refills the invalid
						// path list that validateInput reports.
						updateModel(textToUpdate);
						validateInput(textToUpdate);
						updateTextBasedOnModel(textToUpdate);
					}
				} catch (Exception ex) {
					Activator.getDefault().log(
							IStatus.ERROR,
							IStatus.OK,
							"Could not browse for file path \n"
									+ ex.getMessage(), ex);
				}
			} else if (button == this.lobsInSepFilesCheckBox || button == this.xmlsInSepFilesCheckBox) {
				EMap<String, String> genericModifiers = this.exportCommand
						.getModifiersGeneric();
				String key = LUWExportGenericModifierConstant.LOBSINSEPFILES.getLiteral();

				if (button == this.xmlsInSepFilesCheckBox) {
					key = LUWExportGenericModifierConstant.XMLINSEPFILES.getLiteral();
				}

				if (button.getSelection()) {
					// A separate-files option is represented by the presence of its key in the
					// generic modifier map, with a null value. Unchecking the box removes the key.
					genericModifiers.put(key, null);
				} else {
					genericModifiers.removeKey(key);
				}
			}
			else if(button == this.xmlSaveSchemaButton || button == this.xmlNoDeclarationButton){
				updateModel(button);
			}
		} else if (combo != null) {
			if (combo == this.documentCodePageCombo) {
				EMap<String, String> delModifiers = exportCommand
						.getModifiersDEL();
				// At most one of XMLCHAR and XMLGRAPHIC is left in the DEL modifiers. The Unicode
				// choice removes both, and each of the other choices removes its opposite before
				// adding its own key.
				String selection = documentCodePageCombo.getText().trim();
				
				if(selection.equals(IAManager.EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_UNICODE)) {
					delModifiers.removeKey(LUWExportDELModifierConstant.XMLCHAR.getLiteral());
					delModifiers.removeKey(LUWExportDELModifierConstant.XMLGRAPHIC.getLiteral());
				}
				else if(selection.equals(IAManager.EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_CHARACTER)) {
					delModifiers.removeKey(LUWExportDELModifierConstant.XMLGRAPHIC.getLiteral());
					delModifiers.put(LUWExportDELModifierConstant.XMLCHAR.getLiteral(), null);

				} 
				else if(selection.equals(IAManager.EXPORT_TABLE_TARGET_DOCUMENT_CODEPAGE_GRAPHIC)) {
					delModifiers.removeKey(LUWExportDELModifierConstant.XMLCHAR.getLiteral());
					delModifiers.put(LUWExportDELModifierConstant.XMLGRAPHIC.getLiteral(), null);
				}
			}
		}
		
	}
	
	
	/**
	 * Model updates only affect the visibility of the DEL-only code page controls.
	 */
	@Override
	public void update(EObject eobject, boolean hasNotifications) {
		hideShowDELOptions();
	}
	

	/**
	 * The code page label and combo are visible only when the export file format is DEL. Other
	 * modifiers are left as they are when these controls are hidden.
	 */
	private void hideShowDELOptions() {
		final boolean deEnabled = exportCommand.getFileFormat() == LUWExportFileFormatEnum.DEL;
		documentCodePageCombo.setVisible(deEnabled);
		documentCodePageLabel.setVisible(deEnabled);
	}

	/**
	 * Splits at the last separator and keeps the separator on the directory part. Example:
	 * C:\exp\t.ixf gives C:\exp\ and t.ixf. With no separator, lastIndexOf returns -1, so the
	 * directory is "" and the name is the whole string.
	 */
	private String[] splitFilePathIntoDirectoryAndFileName(String filePath) {
		String[] splitString = { "", "" };
		String separator = getSeparator(filePath);
		splitString[0] = filePath
				.substring(0, filePath.lastIndexOf(separator) + 1);
		splitString[1] = filePath.substring(filePath.lastIndexOf(separator) + 1);
		return splitString;
	}


	/**
	 * When one of the four LOB/XML fields gains focus while it shows the placeholder, the
	 * placeholder is cleared and the normal color restored so the user types into an empty field.
	 */
	public void focusGained(final FocusEvent e) {
		
		
		Text text = null;
		if (e.widget instanceof Text) {
			text = (Text) e.widget;
		}
		
		if ((text != null  && (text == this.lobPathsText || text == this.lobFileNamesText || text == this.xmlPathsText || text == this.xmlFileNamesText) && (text.getText().trim().equals(IAManager.EXPORT_TABLE_TARGET_LOB_XML_COMMA_LABEL)))) {
			text.setForeground(this.systemForegroundColor);
			text.setText("");
		}
	}
	
	/*
	 * When focus is lost, validate the input and update the model with the new value.
	 */
	public void focusLost(FocusEvent e) {
		Control control = (Control) e.widget;
		
		if(control instanceof Text) {
			Text text = (Text)control;
			
			// When the path field loses focus, the path is checked before the file name, because
			// the file check builds its full path from the path field. When the name field loses
			// focus, only the name is re-checked, since the path flag still holds. The model
			// always receives the combined file path.
			if (text == this.filePathText || text == this.fileNameText){
				if (text == this.filePathText)
					this.validateFilePath((Object)filePathText);
				this.validateFilePath((Object)fileNameText);
				validateInput(this.filePathText);
				validateInput(this.fileNameText);
				updateModel(this.filePathText);
			}
			else {
				// The other fields write to the model first, then report invalid paths, and
				// finally restore the placeholder if the model list ended up empty.
				updateModel(text);
				validateInput(text);
				updateTextBasedOnModel(text);
			}
		}
	}
	

	
	/**
	 * Returns "/" only when the path starts with a slash; every other path gets a backslash.
	 * Example: /home/u gives "/", C:\exp gives "\".
	 */
	private String getSeparator(String path) {
		String accessMethod = "\\";
		if (path.startsWith("/"))
			accessMethod = "/";
		return accessMethod;
	}

	/**
	 * Shows or hides the decoration for one field. An empty file name always shows its error. A
	 * non-empty name is judged by isFileValid in file mode and is accepted in directory mode. The
	 * path uses isPathValid as set earlier. The LOB and XML decorations list each invalid path
	 * after the base message. The method only reads state and never checks the server itself.
	 */
	public void validateInput(Widget text) {
		if (text == this.fileNameText) {
			String fileName = this.fileNameText.getText().trim();
			if (fileName.isEmpty()) {
				this.fileNameError.show();
			} else if (this.filePathButton.getSelection()) {
				if (this.isFileValid ) {
					this.fileNameError.hide();
				} else
					this.fileNameError.show();
			}else	this.fileNameError.hide();
		} else if (text == this.filePathText) {
				if (this.isPathValid) {
					this.filePathError.hide();
				} 
				else
					this.filePathError.show();
		} else if (text == this.lobPathsText) {
			if (this.invalidLobPaths.size() > 0) {
				StringBuffer errorMessage = new StringBuffer(IAManager.EXPORT_TABLE_TARGET_MULTIPATH_ERROR);
				for (String path : invalidLobPaths) {
					errorMessage.append(" ").append(path);
				}
				this.lobPathsError.setDescriptionText(errorMessage.toString());
				this.lobPathsError.show();
			} else
				this.lobPathsError.hide();
			
		} else if (text == this.xmlPathsText) {
			if (this.invalidXmlPaths.size() > 0) {
				StringBuffer errorMessage = new StringBuffer(IAManager.EXPORT_TABLE_TARGET_MULTIPATH_ERROR);
				for (String path : invalidXmlPaths) {
					errorMessage.append(" ").append(path);
				}
				this.xmlPathsError.setDescriptionText(errorMessage.toString());
				this.xmlPathsError.show();
			} else
				this.xmlPathsError.hide();
			
		} 
	}
	
	/*
	 * If a widget is passed, only the path and file validity flags are updated;
	 * the model is not changed.
	 * 
	 * If a string is passed, it is checked for being an existing directory on the server.
	 */
	private boolean validateFilePath(Object filePath) {
		// The widget argument updates isPathValid or isFileValid. The string argument returns
		// whether that path is a directory on the server.
		IConnectionDescriptor descriptor = LUWAdminCommandUtilities.getConnectionDescriptor(this.exportCommand);
		
		// If no file system service can be obtained, isCheckedAccess stays false, so the lookup is
		// tried again on the next call. Until then hasAccess stays false.
		if (!this.isCheckedAccess) {
			if (this.fileSystemService == null) {
				AbstractCommandModelHelper commandModelHelper = ExpertAssistantUtilities.getAdminCommandModelHelper(this.exportCommand);
				fileSystemService = commandModelHelper.getFileSystemService(20);
			}
			if (this.fileSystemService!=null) {
				this.hasAccess = this.fileSystemService.checkAccess(descriptor, new NullProgressMonitor());
				this.isCheckedAccess = true;
			}
		}
		
		// When the server cannot be reached, neither flag is checked against the server: each flag
		// just records whether its field is non-empty, and the method returns true. As a result,
		// every LOB or XML path is accepted in that case.
		if (this.hasAccess) {
			if (filePath instanceof Widget) {
				String path = this.filePathText.getText().trim();
				
				// An empty path makes the path invalid for both widget cases. The file flag is
				// left unchanged here.
				if (path.isEmpty()){
					this.isPathValid = false;
					return false;
				}
				
				try {
					if (filePath == this.fileNameText) {
						// In directory mode, the file name is valid whenever it is non-empty, and
						// its existence is not checked.
						if (!this.filePathButton.getSelection()) {
							this.isFileValid = !this.fileNameText.getText().trim().isEmpty();
							return true;
						}
						
						
						String fileName = this.fileNameText.getText().trim();
						if (fileName.isEmpty()) {
							this.isFileValid = false;
							return false;
						}
						
						// Joins the path and name with the separator taken from the path, adding
						// one only if it is missing. Example: path /tmp/out and name t.del give
						// /tmp/out/t.del. The file is valid only if that path exists on the
						// server.
						String separator = getSeparator(path);
						StringBuffer fullPath = new StringBuffer();
						fullPath.append(path);
						if (!path.endsWith(separator))
							fullPath.append(separator);
						fullPath.append(fileName);
						
						this.isFileValid = this.fileSystemService.exists(descriptor, fullPath.toString(), new NullProgressMonitor());
					} else if (filePath == this.filePathText) {
						this.isPathValid = this.fileSystemService.isDirectory(descriptor, path, new NullProgressMonitor()); 
					}
				} catch (Exception e) {
					Activator.getDefault().log(IStatus.ERROR, IStatus.OK, "Failure in checking for directory " + path + " \n" + e.getMessage(), e);
					return true;
				}
			} else if (filePath instanceof String) {
				try {
					return this.fileSystemService.isDirectory(descriptor, (String)filePath, new NullProgressMonitor()); 
				} catch (Exception e) {
					Activator.getDefault().log(IStatus.ERROR, IStatus.OK, "Failure in checking for directory " + (String)filePath + " \n" + e.getMessage(), e);
					return true;
				}
			}
		} else {
			this.isPathValid = !this.filePathText.getText().trim().isEmpty();
			this.isFileValid = !this.fileNameText.getText().trim().isEmpty();
		}
		return true;
	}
	
	/*
	 * Synchronizes the model with the input of the given widget.
	 */
	public void updateModel(Widget text) {
		LUWExportCommandPackage pak = LUWExportCommandPackage.eINSTANCE;
		EAttribute filePathEAttribute = pak.getLUWExportCommand_FilePath();
		EAttribute xmlSaveSchemaEAttribute = pak.getLUWExportCommand_XmlSaveSchema();
		if (text == this.fileNameText || text == this.filePathText) {
			String fileName = this.fileNameText.getText().trim();
			
			// The model gets a joined path only when both flags are true. Otherwise the file path
			// feature is set to the empty string, so an invalid entry never remains in the model
			// as a partial path.
			if (this.isPathValid && this.isFileValid) {
				String path = this.filePathText.getText().trim();
				String separator = getSeparator(path);
				StringBuffer fullPath = new StringBuffer();
				fullPath.append(path);
				if (!path.endsWith(separator))
					fullPath.append(separator);
				fullPath.append(fileName);
				
				AbstractCommandModelHelper.setModelSingleFeatureValue(exportCommand, filePathEAttribute, fullPath.toString());
			}
			else
				AbstractCommandModelHelper.setModelSingleFeatureValue(this.exportCommand, filePathEAttribute, "");
		} else if (text == this.lobPathsText) {
			// Clears the invalid list before parsing, so it reflects only the current text. Each
			// comma-separated entry is trimmed. Entries that validateFilePath accepts go into
			// newValues, and rejected non-blank entries are recorded for validateInput.
			this.invalidLobPaths.removeAll(this.invalidLobPaths);
			String lobPaths = this.lobPathsText.getText().trim();
			String[] splittedLobPaths = lobPaths.split(",");
			EList<String> commandValues = this.exportCommand.getLobPaths();
			EList<String> newValues = new BasicEList<String>();
			
			for (String aPath : splittedLobPaths) {
				if (validateFilePath(aPath.trim()))
					newValues.add(aPath.trim());
				else if (!aPath.trim().isEmpty())
					this.invalidLobPaths.add(aPath.trim());
			}

			// retainAll drops model entries that are no longer in the parsed text, and addAll then
			// appends the parsed entries in the order they appear in the text.
			commandValues.retainAll(newValues);
			commandValues.addAll(newValues);
		} else if (text == this.lobFileNamesText) {
			// File name entries get no server check; only blank entries are skipped. Example: "f1,
			// ,f2" gives [f1, f2].
			String lobFiles = this.lobFileNamesText.getText().trim();
			String[] splittedLobFiles = lobFiles.split(",");
			EList<String> commandValues = this.exportCommand.getLobFiles();
			EList<String> newValues = new BasicEList<String>();

			for (String aFile : splittedLobFiles) {
				if (!aFile.trim().isEmpty()) {
					newValues.add(aFile.trim());
				}
			}
			commandValues.retainAll(newValues);
			commandValues.addAll(newValues);
		}  else if (text == this.xmlPathsText) {
			// Parses the XML paths the same way as the LOB paths, with invalid entries collected
			// in their own list.
			this.invalidXmlPaths.removeAll(this.invalidXmlPaths);
			String xmlPaths = this.xmlPathsText.getText().trim();
			String[] splittedXmlPaths = xmlPaths.split(",");
			EList<String> commandValues = this.exportCommand.getXmlPaths();
			EList<String> newValues = new BasicEList<String>();

			for (String aPath : splittedXmlPaths) {
				if (validateFilePath(aPath.trim()))
					newValues.add(aPath.trim());
				else if (!aPath.trim().isEmpty())
					this.invalidXmlPaths.add(aPath.trim());
			}
			commandValues.retainAll(newValues);
			commandValues.addAll(newValues);
		} else if (text == this.xmlFileNamesText) {
			String xmlFiles = this.xmlFileNamesText.getText().trim();
			String[] splittedXmlFiles = xmlFiles.split(",");
			EList<String> commandValues = this.exportCommand.getXmlFiles();
			EList<String> newValues = new BasicEList<String>();

			for (String aFile : splittedXmlFiles) {
				if (!aFile.trim().isEmpty()) {
					newValues.add(aFile.trim());
				}
			}
			
			commandValues.retainAll(newValues);
			commandValues.addAll(newValues);
		} 
		
		else if (text == this.xmlSaveSchemaButton) {
			// The schema option is a boolean model attribute, written through the helper rather
			// than stored as a modifier.
			AbstractCommandModelHelper.setModelSingleFeatureValue(this.exportCommand, xmlSaveSchemaEAttribute, this.xmlSaveSchemaButton.getSelection());
		}
		
		else if (text == this.xmlNoDeclarationButton) {
			EMap<String, String> modifiersGeneric = this.exportCommand.getModifiersGeneric();
			// An unchecked box adds the XMLNODECLARATION key with a null value, and a checked box
			// removes it. This is the reverse of the state loaded in createAdditionalXmlOptionsUI.
			if(!xmlNoDeclarationButton.getSelection())
				modifiersGeneric.put(LUWExportGenericModifierConstant.XMLNODECLARATION.getLiteral(), null);
			else
				modifiersGeneric.remove(LUWExportGenericModifierConstant.XMLNODECLARATION.getLiteral());
		}
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}


	/**
	 * Returns a list holding only the file format feature, the one model value this page needs to
	 * watch.
	 */
	public List<EStructuralFeature> getFeaturesToBeObserved() {
		List<EStructuralFeature> structFeat = new ArrayList<EStructuralFeature>();
		LUWExportCommandPackage pak = LUWExportCommandPackage.eINSTANCE;
		structFeat.add(pak.getLUWExportCommand_FileFormat());
		return structFeat;
	}
	/**
	 * The only change that affects this page is the file format, which decides whether the DEL
	 * code page controls are visible.
	 */
	@Override
	public void handleModelChange(Notification msg) {
		hideShowDELOptions();
	}

	/**
	 * Exposes the path and name fields and their validity flags for callers outside the page. The
	 * flags reflect the last check, not the current text.
	 */
	public Text getFilePathText() {
		return filePathText;
	}

	public Text getFileNameText() {
		return fileNameText;
	}

	public boolean isPathValid() {
		return isPathValid;
	}

	public boolean isFileValid() {
		return isFileValid;
	}	
}
