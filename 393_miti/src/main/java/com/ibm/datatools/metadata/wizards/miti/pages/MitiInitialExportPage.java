/*
 * Wizard page where the user picks an export bridge, a workspace model file and a target file.
 * While building its controls, it points the MIMB bridge interface at a MetaIntegration home
 * directory inside an OS-specific bundle. It then sends an XML request for the export bridge list
 * and fills a sorted combo from the reply. Choosing a bridge sends a second request for that
 * bridge's description and parameters. Each request goes through executeMiti and then getDocument,
 * which turn a request string into a parsed reply or null. validatePage runs after every change
 * and decides page completion, and the chosen bridge identifier, parameters, model location,
 * project and target path are exposed through protected getters.
 */
package com.ibm.datatools.metadata.wizards.miti.pages;

import MITI.bridges.BridgeInfo;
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

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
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
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Acts as its own SelectionListener, but only the bridge combo registers it; the two browse
 * buttons use their own anonymous adapters.
 */
public class MitiInitialExportPage extends WizardPage implements SelectionListener {

    boolean useDefaults = true;

    private Button bridgeExportButton;

    private Button BridgeOutputButton;

    /**
     * Holds the target file path chosen through handleBrowse and returned by getInputFile.
     */
    private Text mitiInputChoices;

    /**
     * Holds the workspace path of the chosen model, filled by getProject.
     */
    private Text mitiOutputChoices;

    private IProject selectedProject = null;

    private Text bridgeText;

    private Label InputLabel;

    private Label inputProjectLabel;

    protected Combo mitiBridgeChoices;

    private BridgeInfo selectedBridge;

    /**
     * Absolute file-system location of the chosen model, set together with selectedProject when
     * the model dialog returns exactly one resource.
     */
    private String selectedModel = null;

    /**
     * Language code of the default locale; it is inserted into both XML requests and passed to
     * MIRModelBridgeInterface.execute.
     */
    private String curLanguage;

    /**
     * Identifier read from the selected bridge's element; it stays empty until setSelectedBridge
     * runs.
     */
    private String selectedBridgeIdentifier = ""; //$NON-NLS-1$

    /**
     * BridgeParameter elements from the latest parsed bridge-information reply; it is null until
     * such a reply has been parsed.
     */
    private NodeList bridgeParameterList;

    /**
     * Created on the first successful getDocument call and reused for every later reply.
     */
    private DocumentBuilder builder;

    private static ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

    /**
     * These message strings are instance fields looked up when the page is constructed, while the
     * static ones below are looked up once when the class loads.
     */
    private String MODELTYPE = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_MODELTYPE"); //$NON-NLS-1$

    private String BROWSE = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_BROWSE"); //$NON-NLS-1$

    private String BROWSE1 = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_BROWSE1"); //$NON-NLS-1$

    private String BRIDGE_ERROR = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_BRIDGE_ERROR"); //$NON-NLS-1$

    private String INPUTFILE_ERROR = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_INPUTFILE_ERROR"); //$NON-NLS-1$

    private String PROJECT_ERROR = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_PROJECT_ERROR"); //$NON-NLS-1$

    private String OUTPUT_ERROR_EXISTS = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_OUTPUT_ERROR_EXISTS"); //$NON-NLS-1$

    private static String PAGEONE_TITLE = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_PAGEONE_TITLE"); //$NON-NLS-1$

    private static String PAGEONE_DESC = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIEXPORT_PAGEONE_DESC"); //$NON-NLS-1$

    private static String MODEL_TO_EXPORT = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MODEL_TO_EXPORT"); //$NON-NLS-1$

    private static String EXPORT_TO = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.EXPORT_TO"); //$NON-NLS-1$

    private static String CHOOSE_MODEL_DESC = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.CHOOSE_MODEL_DESC"); //$NON-NLS-1$

    private static String EXPORT_MODEL = resourceLoader
            .queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.EXPORT_MODEL"); //$NON-NLS-1$

    /**
     * Starts true and is set to true again by the combo handler whenever another bridge is chosen.
     */
    private boolean bridgeChange = true;

    /**
     * The page starts incomplete; curLanguage is captured here before any request string is built.
     */
    protected MitiInitialExportPage(String pageName) {
        super(pageName);
        setPageComplete(false);
        setTitle(PAGEONE_TITLE);
        setDescription(PAGEONE_DESC);
        curLanguage = Locale.getDefault().getLanguage();
    }

    protected MitiInitialExportPage(String pageName, String title,
            ImageDescriptor titleImage) {
        super(pageName, MitiInitialExportPage.PAGEONE_TITLE, titleImage);
    }

    /**
     * The widgets must exist before validatePage reads them, so createMITIInfoGroup runs first.
     * validatePage usually sets an error on a fresh page, and the two clears afterwards make the
     * page open showing its description even though it stays incomplete.
     */
    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL
                | GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL
                | GridData.GRAB_HORIZONTAL));

        initializeDialogUnits(composite);

        createMITIInfoGroup(composite);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
                "com.ibm.datatools.metadata.wizards.miti.mod_exp_bridg");
        setPageComplete(validatePage());
        // Show description on opening
        setMessage(null);
        setErrorMessage(null);
        setControl(composite);
    }

    private final void createMITIInfoGroup(Composite parent) {
        initializeDialogUnits(parent);
        mitiFilesSetup(parent);
    }

    /**
     * Lays out three-column rows: bridge label plus combo spanning two columns, then model label,
     * text and browse button, then target label, text and browse button. Below them is a read-only
     * description box spanning all three columns.
     */
    private void mitiFilesSetup(Composite parent) {
        Label BridgeLabelLabel = new Label(parent, SWT.NONE);
        BridgeLabelLabel.setText(MODELTYPE);
        BridgeLabelLabel.setFont(parent.getFont());

        mitiBridgeChoices = new Combo(parent, SWT.BORDER | SWT.READ_ONLY);

        // Fill the Bridge list...
        final String requestBridgeList = "<?xml version='1.0' encoding='UTF-8'?><GetBridgeListRequest direction='EXPORT' specification='true' language='" //$NON-NLS-1$
                + curLanguage + "' userIdentity='system'/>"; //$NON-NLS-1$
        String mitiPlugin = "";
        // Any OS other than win32 resolves the linux bundle.
        if (Platform.getOS().equals("win32")) {
            mitiPlugin = "com.ibm.datatools.metadata.wizards.miti.win32";
        } else {
            mitiPlugin = "com.ibm.datatools.metadata.wizards.miti.linux";
        }
        URL url = Platform.getBundle(mitiPlugin).getEntry("/");
        String loc = ""; //$NON-NLS-1$
        // If resolving the bundle URL throws, loc stays empty and the home directory becomes just
        // "MetaIntegration".
        try {
            loc = Platform.resolve(url).getFile();
        } catch (Exception e1) {
        }
        loc += "MetaIntegration";
        MIRModelBridgeInterface.setHomeDirectory(loc);

        // The home directory must be set before this first execute call.
        final String replyBridgeList = executeMiti(requestBridgeList);
        final Document document = getDocument(replyBridgeList);

        // getDocument returns null when parsing fails (including the empty string executeMiti
        // returns after an IOException); such a reply is handled here like an error response.
        final Element replyRoot = document == null ? null : document.getDocumentElement();
        // The sorted name list gives the combo order, and the table maps each display name back to
        // its DisplayName element.
        Vector<Element> bridges = new Vector<Element>();
        List bridgeNames = new ArrayList();
        Hashtable bridgeHashT = new Hashtable();
        // An error response adds nothing to the combo, so it stays empty; select(0) then selects
        // nothing, and no bridge is set up at the end of mitiFilesSetup.
        if (replyRoot == null || replyRoot.getNodeName().equals("MimbErrorResponse"))
        {
        } else
        {
            final NodeList bridgesList = document
                    .getElementsByTagName("Bridge");
            for (int bridgelib = 0, bridgeCount = 0; bridgelib < bridgesList
                    .getLength(); bridgelib++) {
                final Element bridge = (Element) bridgesList.item(bridgelib);

                // Each DisplayName element becomes one combo entry, so a bridge with several
                // display names appears several times. setSelectedBridge later reads
                // bridgeIdentifier from the chosen element's parent node.
                final NodeList displayNames = bridge
                        .getElementsByTagName("DisplayName");
                for (int j = 0; j < displayNames.getLength(); j++, bridgeCount++) {
                    final Element node = (Element) displayNames.item(j);
                    bridges.addElement(node);
                    String displayName = node.getAttribute("bridgeDisplayName");
                    bridgeNames.add(displayName);
                    // Duplicate display names both stay in the list, but the table and the combo
                    // data keep only the last element put under that name.
                    bridgeHashT.put(displayName, node);
                }
            }
            // Natural String order is case-sensitive, so for example "Zeta" sorts before "alpha".
            Collections.sort(bridgeNames);
            for (int i = 0; i < bridgeNames.size(); i++) {
                String bridgeName = (String) bridgeNames.get(i);
                Element node = (Element) bridgeHashT.get(bridgeName);
                mitiBridgeChoices.add(bridgeName);
                mitiBridgeChoices.setData(bridgeName, node);
            }
        }

        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        mitiBridgeChoices.setLayoutData(gd);

        // Preselects the first name in sorted order. The listener is attached after this call, and
        // the initial bridge is loaded at the end of this method instead.
        mitiBridgeChoices.select(0);
        mitiBridgeChoices.addSelectionListener(this);

        // Input project
        inputProjectLabel = new Label(parent, SWT.NONE);
        inputProjectLabel.setText(MODEL_TO_EXPORT);

        mitiOutputChoices = new Text(parent, SWT.BORDER | SWT.READ_ONLY | SWT.SINGLE);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.widthHint = 200;
        mitiOutputChoices.setLayoutData(gd);
        // getProject sets this read-only text programmatically, which fires this listener and
        // revalidates the page.
        mitiOutputChoices.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                boolean valid = validatePage();
                setPageComplete(valid);
            }
        });

        BridgeOutputButton = new Button(parent, SWT.PUSH);
        BridgeOutputButton.setText(BROWSE);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.widthHint = 61;
        BridgeOutputButton.setLayoutData(gd);
        BridgeOutputButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                getProject(mitiOutputChoices);
            }
        });

        // Input file
        InputLabel = new Label(parent, SWT.NONE);

        InputLabel.setText(EXPORT_TO);

        mitiInputChoices = new Text(parent, SWT.BORDER | SWT.READ_ONLY | SWT.SINGLE);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 1;
        gd.widthHint = 200;
        mitiInputChoices.setLayoutData(gd);
        // handleBrowse fills this read-only field, and this listener then revalidates the page.
        mitiInputChoices.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                boolean valid = validatePage();
                setPageComplete(valid);
            }
        });

        bridgeExportButton = new Button(parent, SWT.PUSH);
        bridgeExportButton.setText(BROWSE1);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.widthHint = 61;
        bridgeExportButton.setLayoutData(gd);
        bridgeExportButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleBrowse(mitiInputChoices);
            }
        });

        gd = new GridData(GridData.FILL_BOTH);
        gd.horizontalSpan = 3;
        bridgeText = new Text(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL
                | SWT.READ_ONLY | SWT.MULTI);

        gd.heightHint = 200;
        gd.widthHint = 200;
        bridgeText.setLayoutData(gd);

        // Runs last because setSelectedBridge writes the bridge description into bridgeText, which
        // is only created just above.
        int selection = mitiBridgeChoices.getSelectionIndex();
        if (selection != -1) {
            String selBridge = mitiBridgeChoices.getItem(selection);
            // Initialize the object for use for the getBridgeInfoRequest
            Element selectedElement = (Element) mitiBridgeChoices.getData(selBridge);
            setSelectedBridge(selectedElement);
        }
    }

    /**
     * Checks are made in order: bridge, then model, then target file, and the first failure sets
     * its error and returns false. For example, with a bridge and model chosen and an existing
     * target file, the page is complete but shows the OUTPUT_ERROR_EXISTS warning.
     */
    protected boolean validatePage() {
        // User should choose a bridge

        if (mitiBridgeChoices.getSelectionIndex() == -1) {
            setErrorMessage(BRIDGE_ERROR);
            return false;
        }

        // User should choose a model to export
        if (mitiOutputChoices.getText().length() == 0) {
            setErrorMessage(PROJECT_ERROR);
            return false;
        }

        // User should choose a target file
        if (mitiInputChoices.getText().length() == 0) {
            setErrorMessage(INPUTFILE_ERROR);
            return false;
        }

        // Warn if the target file already exists
        File ipFile = new File(mitiInputChoices.getText());
        if (ipFile.exists()) {
            setMessage(OUTPUT_ERROR_EXISTS, IMessageProvider.WARNING);
            setErrorMessage(null);
            return true;
        }

        // Clearing the error and the message removes a warning set earlier, so the "exists"
        // warning goes away after the user picks a new file.
        setErrorMessage(null);
        setMessage(null);
        setDescription(PAGEONE_DESC);
        return true;
    }

    /**
     * The text is replaced only for a non-empty path, so cancelling the dialog keeps the earlier
     * target.
     */
    private String handleBrowse(Text setText) {
        String file = getFile();
        if (file != null && file.length() > 0) {
            setText.setText(file);
        }

        return file;
    }

    /**
     * Returns an empty string on cancel; otherwise it joins the dialog's filter path and file
     * name, e.g. "/work" and "out.xml" become "/work/out.xml" on a platform whose separator is
     * "/".
     */
    private String getFile() {
        String result = "";
        FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);

        if (dialog.open() == null) {
            return result;
        }
        String path = dialog.getFilterPath();
        String file = dialog.getFileName();

        result = path + File.separator + file;
        return result;
    }

    /**
     * Opens a tree over the workspace root that shows only model files and the folders leading to
     * them. On OK, it stores the resource's project and file-system location and writes its
     * workspace path into containerText.
     */
    private void getProject(final Text containerText) {
        ILabelProvider lp = new WorkbenchLabelProvider();
        ITreeContentProvider cp = new WorkbenchContentProvider();
        ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(
                getShell(), lp, cp);
        dialog.setInput(ResourcesPlugin.getWorkspace().getRoot());
        dialog.setComparator(new ViewerSorter());
        dialog.setMessage(CHOOSE_MODEL_DESC);
        dialog.setTitle(EXPORT_MODEL);

        // Add the filetypes filter
        dialog.addFilter(new ViewerFilter() {
            // Files pass only with a dbm, ldm or ddm extension, compared case-insensitively, so
            // files without an extension are hidden. Folders pass when some descendant passes,
            // found by calling select recursively. Projects and anything else always pass.
            public boolean select(Viewer viewer, Object parentElement,
                    Object element) {
                if (element instanceof IFile) {
                    String extension = ((IFile) element).getFileExtension();
                    String[] filetypes = { "dbm", "ldm", "ddm" };
                    if (extension == null || filetypes == null) {
                        return false;
                    }
                    for (int i = 0; i < filetypes.length; i++) {
                        if (extension.equalsIgnoreCase(filetypes[i])) {
                            return true;
                        }
                    }
                    return false;
                } else if (element instanceof IFolder) {
                    IFolder folder = (IFolder) element;
                    try {
                        IResource[] resources = folder.members();
                        for (int i = 0; i < resources.length; i++) {
                            if (select(viewer, folder, resources[i])) {
                                return true;
                            }
                        }

                    } catch (CoreException e) {
                        // A folder whose members cannot be read is still shown.
                        return true;
                    }
                    return false;
                }
                return true;
            }

        });
        // Only files may be selected, not folders or projects
        dialog.setValidator(new ISelectionStatusValidator() {
            // An empty selection loops zero times and gets OK; the result.length check below then
            // ignores it.
            public IStatus validate(Object[] selection) {
                for (int i = 0; i < selection.length; i++) {
                    if (selection[i] instanceof IFolder) {
                        return new Status(IStatus.ERROR,
                                "com.ibm.datatools.metadata.wizards.miti",
                                IStatus.ERROR, "", null);
                    } else if (selection[i] instanceof IProject) {
                        return new Status(IStatus.ERROR,
                                "com.ibm.datatools.metadata.wizards.miti",
                                IStatus.ERROR, "", null);
                    }
                }
                return new Status(IStatus.OK,
                        "com.ibm.datatools.metadata.wizards.miti", IStatus.OK,
                        "", null);
            }
        });
        if (dialog.open() == Window.OK) {
            Object[] result = dialog.getResult();

            // Only a single selected resource is taken; setting containerText fires its modify
            // listener and so revalidates the page.
            if (result.length == 1) {
                selectedProject = ((IResource) result[0]).getProject();
                selectedModel = ((IResource) result[0]).getLocation()
                        .toOSString();
                containerText.setText(((IResource) result[0]).getFullPath()
                        .toOSString());
            }
        }
    }

    public boolean useDefaults() {
        return useDefaults;
    }

    public void widgetDefaultSelected(SelectionEvent e) {
        // Nothing to do here

    }

    /**
     * For a combo event, the combo text is the display name whose stored element is looked up. The
     * bridge information is then re-requested and bridgeChange is marked true. The page is
     * revalidated for any source.
     */
    public void widgetSelected(SelectionEvent e) {
        Object obj = e.getSource();
        if (obj instanceof Combo) {
            String selectedBridge = ((Combo) obj).getText();
            Element selectedElement = (Element) ((Combo) obj)
                    .getData(selectedBridge);
            setSelectedBridge(selectedElement);
            setUpdateBridge(true);
        }
        boolean valid = validatePage();
        setPageComplete(valid);
    }

    /**
     * Stores the identifier before sending the request. If the reply cannot be parsed, the method
     * returns with the new identifier set while the description text and parameter list still hold
     * the previous bridge's values.
     */
    private void setSelectedBridge(Element inBridge) {
        Element selBridge = inBridge;
        String bridgeIdent = ((Element) selBridge.getParentNode())
                .getAttribute("bridgeIdentifier");
        setSelectedBridgeIdentifier(bridgeIdent);

        final String bridgeInfoRequest = "<?xml version='1.0' encoding='UTF-8'?><GetBridgeInformationRequest bridgeIdentifier='"
                + bridgeIdent
                + "' direction='EXPORT' userIdentity='system' language='"
                + curLanguage + "'/>";
        final String replyInfoRequest = executeMiti(bridgeInfoRequest);
        final Document documentInfo = getDocument(replyInfoRequest);
        if (documentInfo == null)
            return;

        final Element replyRoot = documentInfo.getDocumentElement();
        if (replyRoot.getNodeName().equals("MimbErrorResponse"))
        {
        } else
        {
            final NodeList bridgesInfo = documentInfo
                    .getElementsByTagName("GetBridgeInformationResponse");
            // If the reply has no GetBridgeInformationResponse element, item(0) is null and the
            // description text is left as it was.
            final Element bridgeInfo = (Element) bridgesInfo.item(0);

            if (bridgeInfo != null) {
                bridgeText.setText(bridgeInfo.getAttribute("description"));
            }
        }

        // Parameters are read even from an error response; in that case getElementsByTagName just
        // returns an empty list, so callers see zero parameters and not null, while a reply that
        // cannot be parsed returns above.
        final NodeList bridgesParameters = documentInfo
                .getElementsByTagName("BridgeParameter");
        setBridgeParameterList(bridgesParameters);
    }

    private String executeMiti(final String request)
    // Sends the XML request to the MIMB bridge interface and returns its reply
    {
        // On IOException, reply stays empty after logging and tracing, and getDocument then fails
        // to parse it and returns null.
        String requestString = request;
        String reply = ""; //$NON-NLS-1$
        try {
            reply = MIRModelBridgeInterface.execute(requestString, curLanguage,
                    null, null);

        } catch (IOException ioExc) {

            MitiPlugin.getDefault().log(
                    "MITIInitialExportPage:executeMiti:"
                            + ioExc.getLocalizedMessage(), null);
            MitiPlugin.getDefault().trace(ioExc.getLocalizedMessage());
        }
        return reply;
    }

    /**
     * The factory turns off external general and parameter entities, external DTD loading and
     * entity-reference expansion before the builder is made. The reply is parsed from its UTF-8
     * bytes. Any exception is logged and null is returned; if it happens while configuring the
     * factory, builder stays null and the next call tries again.
     */
    private Document getDocument(String inRequest) {

        Document document = null;
        try {
            if (builder == null) {
                final DocumentBuilderFactory factory = DocumentBuilderFactory
                        .newInstance();
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                factory.setExpandEntityReferences(false);
                builder = factory.newDocumentBuilder();
            }

            document = builder.parse(new ByteArrayInputStream(inRequest
                    .getBytes("utf-8"))); //$NON-NLS-1$
        } catch (Exception e) {

            MitiPlugin.getDefault().log(
                    "MITIInitialExportPage:getDocument:"
                            + e.getLocalizedMessage(), null);
            MitiPlugin.getDefault().trace(e.getLocalizedMessage());
        }

        return document;
    }

    protected void setBridgeParameterList(NodeList inBridgeParm) {
        bridgeParameterList = inBridgeParm;
    }

    /**
     * Returns null until setSelectedBridge has parsed a reply, and an empty list when the reply
     * had no BridgeParameter elements.
     */
    protected NodeList getBridgeParameterList() {
        return bridgeParameterList;
    }

    private void setSelectedBridgeIdentifier(String selBridge) {
        selectedBridgeIdentifier = selBridge;
    }

    protected String getSelectedBridgeIdentifier() {
        return selectedBridgeIdentifier;
    }

    protected BridgeInfo getSelectedBridge() {
        return selectedBridge;
    }

    /**
     * Set only when the model dialog returns exactly one resource, so it is null before that.
     */
    protected String getSelectedModel() {
        return selectedModel;
    }

    protected IProject getSelectedProject() {
        return selectedProject;
    }

    /**
     * Returns the target path exactly as shown in the field, which is empty if nothing was chosen.
     */
    protected String getInputFile() {
        return mitiInputChoices.getText();
    }

    protected boolean getUpdateBridge() {
        return bridgeChange;
    }

    /**
     * Within this class, only the combo selection handler calls this, always with true.
     */
    protected void setUpdateBridge(boolean updateBridge) {
        bridgeChange = updateBridge;
    }
}
