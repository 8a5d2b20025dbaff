package com.ibm.datatools.metadata.wizards.miti.pages;

import MITI.bridges.mimb.MIRModelBridgeInterface;

import com.ibm.datatools.metadata.wizards.miti.MitiPlugin;
import com.ibm.datatools.metadata.wizards.miti.util.ResourceLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MitiInitialPage extends WizardPage implements SelectionListener {
	// MITI Wrapper Invocation variables
	boolean useDefaults = true;

	private Button BridgeInputButton;

	private Button BridgeOutputButton;

	private Text mitiInputChoices;

	private Text mitiOutputChoices;

	private Text mitiOutputFile;

	private Text bridgeText;

	private Label InputLabel;

	private Label OutputFileLabel;

	private Label OutputProjectLabel;

	private Combo modelChoices;

	private String curLanguage;

	protected Combo mitiBridgeChoices;

	private String selectedBridgeIdentifier = ""; //$NON-NLS-1$

	private DocumentBuilder builder;

	private static ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

	private String MODELTYPE = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_MODELTYPE"); //$NON-NLS-1$

	private String MODELIMPORT = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_MODELIMPORT"); //$NON-NLS-1$

	private String MODELCHOICE = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_MODELCHOICE"); //$NON-NLS-1$

	private String MODELCHOICE1 = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_MODELCHOICE1"); //$NON-NLS-1$

	private String MODELCHOICE2 = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_MODELCHOICE2"); //$NON-NLS-1$

	private String MODELCHOICE3 = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_MODELCHOICE3"); //$NON-NLS-1$

	private String BROWSE = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_BROWSE"); //$NON-NLS-1$

	private String BROWSE1 = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_BROWSE1"); //$NON-NLS-1$

	private String FILENAME = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_FILENAME"); //$NON-NLS-1$

	private String BRIDGE_ERROR = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_BRIDGE_ERROR"); //$NON-NLS-1$

	private String INPUTFILE_ERROR = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_INPUTFILE_ERROR"); //$NON-NLS-1$

	private String INPUTFILE_ERROR_NOTEXIST = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_INPUTFILE_ERROR_NOTEXIST"); //$NON-NLS-1$

	private String PROJECT_ERROR = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_PROJECT_ERROR"); //$NON-NLS-1$

	private String OUTPUT_ERROR = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_OUTPUT_ERROR"); //$NON-NLS-1$

	private String OUTPUT_ERROR_EXISTS = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_OUTPUT_ERROR_EXISTS"); //$NON-NLS-1$

	private static String PAGEONE_TITLE = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_PAGEONE_TITLE"); //$NON-NLS-1$

	private static String TARGET_PROJECT = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_TARGET_PROJECT"); //$NON-NLS-1$

	private static String PAGEONE_DESC = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_PAGEONE_DESC"); //$NON-NLS-1$

	private static String FILESELECT = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_FILESELECT"); //$NON-NLS-1$

	private NodeList bridgeParameterList;

	private String outputpath = ""; //$NON-NLS-1$

	private String[] extensions = new String[0];

	private boolean bridgeChange = true;

	/**
	 * Constructor for MitiInitialPage.
	 */
	protected MitiInitialPage(String pageName) {
		super(pageName);
		// Finish stays disabled until validatePage passes in createControl or a listener.
		setPageComplete(false);
		// setTitle to provide the text on the wizard dialog
		setTitle(PAGEONE_TITLE);
		setDescription(PAGEONE_DESC);
	}

	/**
	 * Constructor for MitiInitialPage.
	 */
	protected MitiInitialPage(String pageName, String title,
			ImageDescriptor titleImage) {
		// The page title always comes from PAGEONE_TITLE, whatever title is passed in.
		super(pageName, PAGEONE_TITLE, titleImage);
		setDescription(PAGEONE_DESC);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Set a WorkBench help id for the composite
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
				"com.ibm.datatools.metadata.wizards.miti.mod_imp_bridge");
		// To check language set for locale
		curLanguage = Locale.getDefault().getLanguage();
		// Creates the setup dialog's contents
		// Create the dialog units (this also sets the size of the dialog)
		initializeDialogUnits(composite);
		// Create the main composite for this wizard page
		createMITIInfoGroup(composite);

		// Initialize the value of the finish button
		setPageComplete(validatePage());
		// The description is shown instead of an initial message; any error set by validatePage
		// remains.
		setMessage(null);
		setControl(composite);
	}

	/**
	 * Creates the panel holding the MITI import controls
	 */
	private final void createMITIInfoGroup(Composite parent) {

		// Create the dialog units (this also sets the size of the dialog)
		initializeDialogUnits(parent);

		// Set the target location
		mitiFilesSetup(parent);

	}

	/**
	 * Creates the MITI interface into this wizard
	 */
	private void mitiFilesSetup(Composite parent) {
		// grid for the Bridge Type label
		Label BridgeLabelLabel = new Label(parent, SWT.NONE);
		BridgeLabelLabel.setText(MODELTYPE);
		BridgeLabelLabel.setFont(parent.getFont());

		// grid for the Bridge Type combo
		mitiBridgeChoices = new Combo(parent, (SWT.READ_ONLY | SWT.BORDER));

		// To get the list of supported bridges
		String requestBridgeList = ""; //$NON-NLS-1$
		// The request embeds curLanguage, so createControl must set it before this runs. With
		// language "en" the request ends in language='en' userIdentity='system'/>.
		requestBridgeList = "<?xml version='1.0' encoding='UTF-8'?><GetBridgeListRequest direction='IMPORT' specification='true' language='"
				+ //$NON-NLS-1$
				curLanguage + "' userIdentity='system'/>"; //$NON-NLS-1$

		//define MITI path
		String mitiPlugin = "";
		// The bridge home lives in an OS-specific bundle: "win32" picks the win32 bundle and every
		// other OS picks the linux one.
		if (Platform.getOS().equals("win32"))
			mitiPlugin = "com.ibm.datatools.metadata.wizards.miti.win32";
		else
			mitiPlugin = "com.ibm.datatools.metadata.wizards.miti.linux";
		URL url = Platform.getBundle(mitiPlugin).getEntry("/");
		String loc = "";
		try {
			// If the bundle URL cannot be resolved, loc stays empty and the home directory becomes
			// just "MetaIntegration".
			loc = Platform.resolve(url).getFile();
		} catch (Exception e1) {
		}
		loc += "MetaIntegration";
		// The home directory must be set before the first executeMiti call below, because every
		// bridge request goes through MIRModelBridgeInterface.
		MIRModelBridgeInterface.setHomeDirectory(loc);

		// Execute the request for getting list of bridges
		String replyBridgeList = executeMiti(requestBridgeList);

		Document document = getDocument(replyBridgeList);
		Element replyRoot = document == null ? null : document.getDocumentElement();

		// Only list bridges when the GetBridgeList request succeeded
		if (replyRoot != null && !replyRoot.getNodeName().equals("MimbErrorResponse")) { //$NON-NLS-1$
			// Only the "Bridge" elements under a successful reply fill the combo; an error reply
			// leaves the combo empty.
			Vector<Element> bridges = new Vector<Element>();
			List bridgeNames = new ArrayList();
			Hashtable bridgeHashT = new Hashtable();
			NodeList bridgesList = document.getElementsByTagName("Bridge"); //$NON-NLS-1$
			int bridgeCount = 0;
			for (int bridgelib = 0; bridgelib < bridgesList.getLength(); bridgelib++) {
				Element bridge = (Element) bridgesList.item(bridgelib);
				NodeList displayNames = bridge
						.getElementsByTagName("DisplayName"); //$NON-NLS-1$
				// One Bridge element can carry several DisplayName children, and each becomes its
				// own combo entry. The entry's parent Bridge supplies the identifier later.
				for (int j = 0; j < displayNames.getLength(); j++, bridgeCount++) {
					final Element node = (Element) displayNames.item(j);
					bridges.addElement(node);
					String displayName = node
							.getAttribute("bridgeDisplayName"); //$NON-NLS-1$
					bridgeNames.add(displayName);
					// The table is keyed by display name, so if a name repeats, the later node
					// replaces the earlier one for that name. That name is still listed twice in
					// the combo.
					bridgeHashT.put(displayName, node);
				} // endfor
			} // endfor
			// The names are sorted for the combo; the table, not the list order, maps each name
			// back to its node.
			Collections.sort(bridgeNames);
			for (int i = 0; i < (bridgeNames.size()); i++) {
				final String bridgeName = (String) bridgeNames.get(i);
				final Element node = (Element) bridgeHashT.get(bridgeName);
				mitiBridgeChoices.add(bridgeName);
				// The combo stores the DisplayName element under its own display text.
				// widgetSelected and the initial details lookup read it back with that text.
				mitiBridgeChoices.setData(bridgeName, node);
			} // endfor
		} // endif

		// Set up the layout parameters for the Bridge Type drop down
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		mitiBridgeChoices.setLayoutData(gd);
		mitiBridgeChoices.addSelectionListener(this);
		// Selecting the first entry makes a bridge chosen from the start, so its details and file
		// filter are loaded at the end of this method.
		mitiBridgeChoices.select(0);

		// grid for the MITI input model label
		InputLabel = new Label(parent, SWT.NONE);
		InputLabel.setText(MODELIMPORT);

		// grid for the MITI source input model text box
		mitiInputChoices = new Text(parent, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		gd.widthHint = 200;
		mitiInputChoices.setLayoutData(gd);
		// Every editable control revalidates on change, so page completion always reflects the
		// current values.
		mitiInputChoices.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				final boolean valid = validatePage();
				setPageComplete(valid);
			}
		});

		// grid for the browse button for MITI source input file
		BridgeInputButton = new Button(parent, SWT.PUSH);
		BridgeInputButton.setText(BROWSE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 61;
		BridgeInputButton.setLayoutData(gd);
		BridgeInputButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The browse handler revalidates after the dialog, since a cancel leaves the text
				// unchanged and fires no modify event.
				MitiInitialPage.this.handleBrowse();
				final boolean valid = validatePage();
				setPageComplete(valid);
			}
		});

		// grid for the MITI output project textbox label
		OutputProjectLabel = new Label(parent, SWT.NONE);
		OutputProjectLabel.setText(TARGET_PROJECT);

		// grid for the target project for the MITI import
		mitiOutputChoices = new Text(parent, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 200;
		mitiOutputChoices.setLayoutData(gd);
		mitiOutputChoices.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				final boolean valid = validatePage();
				setPageComplete(valid);
			}
		});
		// grid for the browse button for the MITI output project
		BridgeOutputButton = new Button(parent, SWT.PUSH);
		BridgeOutputButton.setText(BROWSE1);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 61;
		BridgeOutputButton.setLayoutData(gd);
		BridgeOutputButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				MitiInitialPage.this.getProject(mitiOutputChoices);
				final boolean valid = validatePage();
				setPageComplete(valid);
			}
		});

		// grid for MITI output model type label
		Label ModelType = new Label(parent, SWT.NONE);
		ModelType.setText(MODELCHOICE);
		ModelType.setFont(parent.getFont());

		// grid for the MITI output model type combo
		modelChoices = new Combo(parent, (SWT.READ_ONLY | SWT.BORDER));
		modelChoices.add(MODELCHOICE1);
		modelChoices.add(MODELCHOICE2);
		modelChoices.add(MODELCHOICE3);
		modelChoices.select(0);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		modelChoices.setLayoutData(gd);
		modelChoices.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				final boolean valid = validatePage();
				setPageComplete(valid);
			}
		});

		// grid for MITI output model label
		OutputFileLabel = new Label(parent, SWT.NONE);
		OutputFileLabel.setText(FILENAME);

		mitiOutputFile = new Text(parent, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		mitiOutputFile.setLayoutData(gd);
		mitiOutputFile.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				final boolean valid = validatePage();
				setPageComplete(valid);
			}
		});

		// Add the layout information for the bridge details text box
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 3;
		// Create the text box for holding the bridge details
		bridgeText = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER);
		gd.heightHint = 200;
		gd.widthHint = 200;
		bridgeText.setLayoutData(gd);

		// Get the details of the selected bridge to display in the text box
		int selection = 0;
		// This reads back the entry picked by select(0) above and loads its description and file
		// extensions into bridgeText and the browse filter.
		selection = mitiBridgeChoices.getSelectionIndex();
		if (selection != -1) {
			String selBridge = mitiBridgeChoices.getItem(selection);
			Element selectedElement = (Element) mitiBridgeChoices
					.getData(selBridge);
			setSelectedBridge(selectedElement);
		}
	}

	/**
	 * Returns whether this page's controls currently all contain valid values.
	 */
	protected boolean validatePage() {
		//initially no bridge selected, so setting error message for MITI page
		if (mitiBridgeChoices.getSelectionIndex() == -1) {
			setErrorMessage(BRIDGE_ERROR);
			return false;
		}
		//if no inputfile selected, then there is an error, setting the error
		//message for MITI page
		if (mitiInputChoices.getText().length() == 0) {
			setErrorMessage(INPUTFILE_ERROR);
			return false;
		}

		// By this point the input text is never empty; the file must also exist on disk.
		if (mitiInputChoices.getText().length() != 0) {
			File ipFile = new File(mitiInputChoices.getText());
			if (!(ipFile.exists())) {
				setErrorMessage(INPUTFILE_ERROR_NOTEXIST);
				return false;
			}
		}

		//if no target project is null then there is an error, setting the error
		//message for MITI page
		if (mitiOutputChoices.getText().length() == 0) {
			setErrorMessage(PROJECT_ERROR);
			return false;
		}

		if (ResourcesPlugin.getWorkspace().getRoot().getProject(
				mitiOutputChoices.getText()) == null) {
			setErrorMessage(PROJECT_ERROR);
			return false;
		}

		//initially no outputfile text so setting an error message for MITI page
		if (mitiOutputFile.getText().length() == 0) {
			setErrorMessage(OUTPUT_ERROR);
			return false;
		}
		//capturing the output path using the project location and the
		//outputfile choosen.
		outputpath = ResourcesPlugin.getWorkspace().getRoot().getProject(
				mitiOutputChoices.getText()).getLocation()
				+ File.separator + mitiOutputFile.getText();
		// Index 0 adds no suffix, index 1 adds ".dbm" and index 2 adds ".ldm". For example,
		// project location /ws/p and name "m" with index 2 give /ws/p/m.ldm, using "/" as the
		// separator.
		if (modelChoices.getSelectionIndex() == 1) { //mitiOutputModelChoice is
													 //for .dbm file
			outputpath = outputpath + ".dbm"; //$NON-NLS-1$
		} else if (modelChoices.getSelectionIndex() == 2) { //mitiOutputModelChoice
														  // is for .ldm file
			outputpath = outputpath + ".ldm"; //$NON-NLS-1$
		}
		File ipFile = new File(outputpath);
		// An existing output file only raises a warning. The page still counts as complete, so the
		// file can be overwritten.
		if (ipFile.exists()) {
			this.setMessage(OUTPUT_ERROR_EXISTS, IMessageProvider.WARNING);
			this.setErrorMessage(null);
			return true;
		}

		// Clears any earlier warning, such as the overwrite notice, once the output no longer
		// exists.
		this.setMessage("");
		this.setErrorMessage(null);
		this.setDescription(PAGEONE_DESC);
		return true;
	}

	private String handleBrowse() {
		String file = getFile();
		//only update the input text box when a file was chosen
		if (file != null && file.length() > 0)
			mitiInputChoices.setText(file);
		return file;
	}

	/*
	 * Opens a file dialog for the input model
	 */
	private String getFile() {

		String result = ""; //$NON-NLS-1$
		FileDialog dialog = new FileDialog(getShell(), SWT.SINGLE);
		dialog.setFilterExtensions(extensions);
		String returnValue = dialog.open();

		// A cancelled dialog yields an empty string. handleBrowse then leaves the previous input
		// path in place.
		if (returnValue != null) {
			String path = dialog.getFilterPath();
			String file = dialog.getFileName();
			// The full path is rebuilt from the dialog's folder and file name, for example
			// C:\models plus a.xml giving C:\models\a.xml on Windows.
			result = path + File.separatorChar + file;
		}
		return result;
	}

	/*
	 * Opens a container dialog to pick the target project
	 */
	private void getProject(Text containerText) {

		ContainerSelectionDialog dialog = new ContainerSelectionDialog(
				getShell(), ResourcesPlugin.getWorkspace().getRoot(), false,
				FILESELECT);
		if (dialog.open() == ContainerSelectionDialog.OK) {
			Object[] result = dialog.getResult();
			// Only a single selected container is accepted; any other result leaves the text
			// unchanged.
			if (result.length == 1) {
				// This writes into the read-only project field, which fires its modify listener
				// and revalidates.
				containerText.setText(((Path) result[0]).uptoSegment(1).toOSString());
			}
		}
	}

	private String executeMiti(String request) {
		String requestString = request;
		String reply = ""; //$NON-NLS-1$
		//***** Execute the request
		try {
			// If an IOException occurs, the reply stays "", and getDocument then fails to parse it
			// and returns null.
			reply = MIRModelBridgeInterface.execute(requestString, curLanguage,
					null, null);
		} catch (IOException ioExc) {
			MitiPlugin.getDefault().log(
					"MITIInitialPage:executeMiti:"
							+ ioExc.getLocalizedMessage(), null);
			MitiPlugin.getDefault().trace(ioExc.getLocalizedMessage());
		}
		return reply;
	}

	private Document getDocument(String inRequest) {
		String request = inRequest;
		Document document = null;
		try {
			// The builder is created once, on first use, and reused for every later reply.
			if (builder == null) {
				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				builder = factory.newDocumentBuilder();
			}
			// The reply is encoded as UTF-8 to match the encoding declared in the requests.
			document = builder.parse(new ByteArrayInputStream(request
					.getBytes("utf-8"))); //$NON-NLS-1$
		} catch (Exception e) {
			MitiPlugin.getDefault().log(
					"MITIInitialPage:getDocument:"
							+ e.getLocalizedMessage(), null);
			MitiPlugin.getDefault().trace(e.getLocalizedMessage());
		} //endcatch
		// Returns null when creating the builder or parsing fails; the failure is only logged and
		// traced.
		return document;
	}

	/**
	 * Returns whether the default import bridge settings should be used.
	 * 
	 * @return <code>true</code> if the default setting should be used
	 *         <code>false</code> otherwise
	 */
	public boolean useDefaults() {
		return useDefaults;
	}

	// Interface methods for implementing the selection listener
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		// Get the source of the event
		Object obj = e.getSource();
		// A new bridge was chosen in the bridge combo
		if (obj instanceof Combo) {
			// Only mitiBridgeChoices registers this page as its listener, so a Combo source here
			// is always the bridge combo.
			String selectedBridge = ((Combo) obj).getText();
			Element selectedElement = (Element) ((Combo) obj)
					.getData(selectedBridge);
			setSelectedBridge(selectedElement);
			// This marks that the bridge changed, so later users of getUpdateBridge know the
			// selection is new.
			setUpdateBridge(true);
		}

		final boolean valid = validatePage();
		setPageComplete(valid);
	}

	// To display the description for the modeltype
	// and the supported file extensions for that type
	// from the dropdown selection
	private void setSelectedBridge(Element inBridge) {
		Element selBridge = inBridge;
		String bridgeInfoRequest = ""; //$NON-NLS-1$
		String replyInfoRequest = ""; //$NON-NLS-1$
		// Get the bridge identifier from the element information
		final String bridgeIdent = ((Element) selBridge.getParentNode())
				.getAttribute("bridgeIdentifier"); //$NON-NLS-1$
		setSelectedBridgeIdentifier(bridgeIdent);
		// To retrieve information of the bridge on every selection
		bridgeInfoRequest = "<?xml version='1.0' encoding='UTF-8'?><GetBridgeInformationRequest bridgeIdentifier='" + //$NON-NLS-1$
				bridgeIdent
				+ "' direction='IMPORT' userIdentity='system' language='" + //$NON-NLS-1$
				curLanguage + "'/>"; //$NON-NLS-1$
		// Execute the request
		replyInfoRequest = executeMiti(bridgeInfoRequest);
		Document documentInfo = getDocument(replyInfoRequest);
		if (documentInfo == null)
			return;
		Element replyRoot = documentInfo.getDocumentElement();
		if (!replyRoot.getNodeName().equals("MimbErrorResponse")) { //$NON-NLS-1$
			NodeList bridgesInfo = documentInfo
					.getElementsByTagName("GetBridgeInformationResponse"); //$NON-NLS-1$
			Element bridgeInfo = (Element) bridgesInfo.item(0);
			if (bridgeInfo != null) {
				bridgeText.setText(bridgeInfo.getAttribute("description")); //$NON-NLS-1$
			}
		}

		// For getting the list of valid file extensions from the wrapper
		NodeList bridgesParameters = documentInfo
				.getElementsByTagName("BridgeParameter"); //$NON-NLS-1$
		// Only the first BridgeParameter's FileExtension children feed the browse filter.
		Element bridgeParameterExt = (Element) bridgesParameters.item(0);
		NodeList bridgeExtensions = bridgeParameterExt == null ? null : bridgeParameterExt
				.getElementsByTagName("FileExtension"); //$NON-NLS-1$

		// The FileDialog gets a single filter entry that joins every extension with ";". For
		// example, extensions xml and xmi give "*.xml;*.xmi".
		extensions = new String[1];
		String extension = null;
		String extStr = new String();
		for (int q = 0; bridgeExtensions != null && q < (bridgeExtensions.getLength()); q++) {
			Element valuenode = (Element) bridgeExtensions.item(q);
			if (valuenode == null)
				continue;
			// normalize merges adjacent text nodes, so the first child holds the whole extension
			// text.
			valuenode.normalize();
			extension = "*." + ((org.w3c.dom.Text) valuenode.getFirstChild()).getData(); //$NON-NLS-1$
			if (q > 0) {
				extStr += ";"; //$NON-NLS-1$
			}
			extStr += extension;
		}
		// When no extensions are found, the single filter entry is the empty string.
		extensions[0] = extStr;
		// Keep the bridge parameters for the import
		setBridgeParameterList(bridgesParameters);
	}

	protected void setBridgeParameterList(NodeList inBridgeParm) {
		bridgeParameterList = inBridgeParm;
	}

	protected NodeList getBridgeParameterList() {
		return bridgeParameterList;
	}

	private void setSelectedBridgeIdentifier(String selBridge) {
		selectedBridgeIdentifier = selBridge;
	}

	protected String getSelectedBridgeIdentifier() {
		return selectedBridgeIdentifier;
	}

	/**
	 * The project is looked up by the text in the project field each time, not cached.
	 */
	protected IProject getSelectedProject() {
		return ResourcesPlugin.getWorkspace().getRoot().getProject(
				mitiOutputChoices.getText());
	}

	protected String getOutputFile() {
		return mitiOutputFile.getText();
	}

	protected String getInputFile() {
		return mitiInputChoices.getText();
	}

	protected int getModelType() {
		return modelChoices.getSelectionIndex();
	}

	protected String getBridgeType() {
		return mitiBridgeChoices.getText();
	}

	protected boolean getUpdateBridge() {
		return bridgeChange;
	}

	protected void setUpdateBridge(boolean updateBridge) {
		bridgeChange = updateBridge;
	}
}
