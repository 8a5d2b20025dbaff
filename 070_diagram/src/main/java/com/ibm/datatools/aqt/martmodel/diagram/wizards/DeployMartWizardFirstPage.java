/*
 * Builds a wizard page where the user picks a target accelerator from a three-column table and
 * sees the mart's estimated size next to each accelerator's available memory. When an accelerator
 * name is passed in, the page also asks whether the mart comes from a workspace project or from an
 * XML file, and reads that file's text. createControl builds the widgets, opens the mart when no
 * name is given, fills the table and preselects a row. The page's fields (selectedDWA,
 * selectedDWAinfo, xmlText, domainModel, estimatedSize) are shared by the listeners, setTitleText
 * (validation and page completion) and setWarning. The wizard reads the result through the public
 * getters, and dispose unregisters the mart and registry listeners.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.composites.LoadMartLockModeComposite;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorUtil;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ImportMartUtility;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.listeners.MartSizeListener;
import com.ibm.datatools.aqt.martmodel.util.MartResourceFactoryImpl;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;
import com.ibm.datatools.aqt.martmodel.utilities.sp.DeployMartUtility;
import com.ibm.datatools.aqt.utilities.AbstractListAcceleratorUtility;
import com.ibm.datatools.aqt.utilities.AcceleratorRegistry;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.IAcceleratorInfo;
import com.ibm.datatools.aqt.utilities.IAcceleratorSizeListener;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.ListAcceleratorUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Implements IAcceleratorSizeListener so the accelerator registry can report memory changes; the
 * page registers itself in setupListViewer and unregisters in dispose.
 */
public class DeployMartWizardFirstPage extends WizardPage implements IAcceleratorSizeListener {

    /** Private constant used to define the height of the Data Warehouse Accelerator Viewer list height */
    private static final int DWA_LIST_MULTIPLIER = 15;

    /** The profile to retrieve the accelerators from. */
    private final IConnectionProfile profile;

    /**
     * The selected accelerator.<br>
     * Can be <code>null</code>: The user did not yet select one.
     */
    AbstractListAcceleratorUtility.ListAcceleratorItem selectedDWA;

    /**
     * The info about the currently selected accelerator. <br>
     * Can be <code>null</code> if the user did not select an accelerator yet.
     */
    IAcceleratorInfo selectedDWAinfo;

    /** The xml text. */
    String xmlText = ""; //$NON-NLS-1$

    /** Backup for Text while switching between sources. */
    String backupTextForImport = null;

    /** Backup for Text while switching between sources. */
    String backupTextForExisting = null;

    /** The accelerator name, if we access the wizard from the DSE. */
    private final String acceleratorNameIfKnown;

    /** The selected extern deploy file, selected by the user. */
    File selectedExternFile;

    /** Flag that will indicate if we have to deploy the mart data or not. */
    boolean loadDataMart;

    /** The load mart lock mode composite. */
    LoadMartLockModeComposite loadMartLockModeComposite;

    /** The radio button import mart - "From File system" */
    Button radioButtonImportMart;

    /** The radio button import mart - "from Accelerator Project" */
    Button radioButtonExistingMart;

    /** Whether the mart comes from an accelerator project; kept for reading after the page is disposed. */
    private boolean useWorkspaceMart = true;

    /** The table. */
    private Table table;

    /** The dwa list viewer. */
    private TableViewer dwaListViewer;

    /** The text xml mart. */
    Text textXMLMart;

    /** The browse button for basing to a xml file. */
    Button browseButtonXMLFile;

    /** The text workspace mart. */
    Text textWorkspaceMart;

    /** The browse button for base to a mart. */
    Button browseButtonAccelProject;

    /** The source, if there is one. */
    private final IFolder martFolder;

    /** The task after deployment group. */
    Group taskAfterDeploymentGroup;

    /** The accelerators. */
    ArrayList<AbstractListAcceleratorUtility.ListAcceleratorItem> accelerators;

    /** The accelerator size infos. */
    ArrayList<IAcceleratorInfo> acceleratorSizeInfos;

    /** The estimated size. */
    String estimatedSize;

    // if mart changes, update estimated size
    /** The mart size listener. */
    MartSizeListener martSizeListener = new MartSizeListener() {
        // Ignores both arguments: the size is read again from domainModel, and the table input is
        // rebuilt so the estimated-size column shows the new value.
        @Override
        public void handleMartSizeChanged(Mart mart, double totalSize) {
            // Does nothing while domainModel is null, so a size event that arrives before a mart
            // is known leaves the table unchanged.
            setEstimatedSize();
            updateEstimatedSize();
        }
    };

    /** The domain model. */
    Mart domainModel;

    /**
     * Instantiates a new deploy mart wizard first page.
     * 
     * @param pageName
     *            the page name
     * @param profile
     *            the profile
     * @param acceleratorNameIfKnown
     *            the accelerator name if known
     * @param martFolder
     *            the source to get Mart from, optional
     */
    protected DeployMartWizardFirstPage(String pageName, IConnectionProfile profile, String acceleratorNameIfKnown, IFolder martFolder) {
        super(pageName);
        this.profile = profile;
        this.martFolder = martFolder;
        // Keeps Next/Finish disabled until setTitleText has validated a selected accelerator and
        // mart source.
        setPageComplete(false);
        this.acceleratorNameIfKnown = acceleratorNameIfKnown;

    }

    /**
     * Creates the control.
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {

        setTitle(AqtWizardMessages.DEPLOY_LABEL);
        Font font = parent.getFont();
        // The work area sits inside a scrolled composite, so the page gets scroll bars when the
        // dialog is smaller than its content.
        ScrolledComposite sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);

        Composite workArea = new Composite(sc, SWT.NONE);
        workArea.setLayout(new GridLayout(1, false));
        workArea.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        workArea.setFont(font);

        // The source group exists only in this mode. setTitleText, setWarning and
        // setIsUseingWorkspaceMart read its radio buttons and text fields only when
        // acceleratorNameIfKnown is non-null, so in diagram mode those fields can stay null.
        if (acceleratorNameIfKnown != null) {
            createDataMartFromGroup(workArea);
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_dwa_deploy_data_mart_dse"); //$NON-NLS-1$
        } else {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_dwa_deploy_data_mart_dpe"); //$NON-NLS-1$
        }

        // The table and viewer must exist before setupListViewer, which sets their input and adds
        // the selection listener.
        createLabelAndListViewer(workArea, font);
        if (acceleratorNameIfKnown == null) {
            // Needs a non-null martFolder; without "default.mart_diagram" the mart is not opened.
            openMart();
        }
        // Fills the table and preselects a row. In diagram mode, preselect uses
        // viewer.setSelection, which fires the selection listener added just before, so
        // selectedDWAinfo is set and the page is validated.
        setupListViewer();

        if (acceleratorNameIfKnown == null) {
            // Computes the estimated size from the opened mart and rebuilds the table, so column 1
            // shows a size instead of the not-available text.
            getEstimatedSize();
        }
        // Created after the table, so it sits below it in the one-column grid. It also does not
        // yet exist while preselect runs, which is why updateAfterDeploymentGroup checks it for
        // null.
        createTaskAfterDeploymentGroup(workArea);

        sc.setContent(workArea);
        // The minimum size is the work area's natural size; below it the scrolled composite shows
        // scroll bars instead of shrinking the controls.
        sc.setMinSize(workArea.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, workArea.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        setTitleText();
        // Runs after setTitleText so a memory warning, if any, replaces the plain "press OK"
        // message.
        setWarning();
        setControl(sc);
        // Applies the group's visibility for the preselected accelerator now that the group
        // exists; the call during preselect found no group yet.
        updateAfterDeploymentGroup();

        if (acceleratorNameIfKnown != null) {
            // Starts in workspace-project mode, which enables that text field and Browse button
            // and disables the file-system pair.
            setIsUseingWorkspaceMart(true);
        }
    }

    /**
     * Creates the label and list viewer.
     * 
     * @param workArea
     *            the work area
     * @param font
     *            the font
     * @return the composite
     */
    private Composite createLabelAndListViewer(Composite workArea, Font font) {
        // Two-column grid: the label spans both columns and the table fills the first.
        Group dwaGroup = new Group(workArea, SWT.NONE);
        dwaGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        dwaGroup.setText(AqtWizardMessages.DeployMartWizardFirstPage_OnAccelerator);

        dwaGroup.setLayout(new GridLayout(2, false));

        // Create the labels
        Label selectDWALabel = new Label(dwaGroup, SWT.NONE);
        // The label text includes the connection profile's name.
        selectDWALabel.setText(NLS.bind(AqtWizardMessages.SELECT_DWA_LABEL, profile.getName()));
        selectDWALabel.setFont(font);
        GridData selectDWALabelLayoutData = new GridData();
        selectDWALabelLayoutData.horizontalSpan = 2;
        selectDWALabelLayoutData.horizontalAlignment = SWT.FILL;
        selectDWALabelLayoutData.grabExcessHorizontalSpace = true;
        selectDWALabel.setLayoutData(selectDWALabelLayoutData);

        // Create the data warehouse accelerators list viewer
        table = new Table(dwaGroup, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        table.setFont(workArea.getFont());
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        // The table height is the multiplier times the font height in points; for a 9-point font
        // that is 15 * 9 = 135.
        data.heightHint = getDefaultFontHeight(table, DWA_LIST_MULTIPLIER);
        table.setLayoutData(data);

        dwaListViewer = new TableViewer(table);
        dwaListViewer.setLabelProvider(getLabelProvider());
        dwaListViewer.setContentProvider(getContentProvider());
        dwaListViewer.setComparator(new ViewerComparator());

        createColumns();
        table.setFocus();

        return null;
    }

    /**
     * Creates the columns.
     */
    private void createColumns() {

        // The title order must match the row layout built by the content provider: index 0 holds
        // the accelerator item, 1 the estimated size, 2 the accelerator info. The label provider
        // reads cells by that column index.
        String[] titles = { AqtWizardMessages.DeployMartWizardFirstPage_ACCELERATOR, AqtWizardMessages.DeployMartWizardFirstPage_ESTIMATED_SPACE_REQUIRED,
                AqtWizardMessages.DeployMartWizardFirstPage_SPACE_AVAILABLE };

        for (int i = 0; i < titles.length; i++) {
            createColumn(i, titles);
        }
    }

    /**
     * Creates a specific column.
     * 
     * @param i
     *            the current columns nt
     * @param titles
     *            the titles
     */
    protected void createColumn(int i, String[] titles) {
        // Width is chosen by matching the title text: 150 for the accelerator column, 200 for
        // estimated space, 150 for available space.
        TableColumn column = new TableColumn(table, SWT.LEAD, i);
        column.setText(titles[i]);
        if (titles[i].equals(AqtWizardMessages.DeployMartWizardFirstPage_ACCELERATOR)) {
            column.setWidth(150);
        }
        if (titles[i].equals(AqtWizardMessages.DeployMartWizardFirstPage_ESTIMATED_SPACE_REQUIRED)) {
            column.setWidth(200);
        }
        if (titles[i].equals(AqtWizardMessages.DeployMartWizardFirstPage_SPACE_AVAILABLE)) {
            column.setWidth(150);
        }
    }

    /**
     * Update the "Task after deployment" visibility depending on the type of the selected accelerator
     */
    void updateAfterDeploymentGroup() {
        // Both null checks are needed because the selection listener calls this before the group
        // is created and before any row is chosen. A virtual accelerator hides the load-data
        // options.
        if (selectedDWA != null && taskAfterDeploymentGroup != null) {
            boolean isVisible = !selectedDWA.isVirtual();
            taskAfterDeploymentGroup.setVisible(isVisible);
        }
    }

    /**
     * Creates the data mart from group.
     * 
     * @param parent
     *            the parent
     */
    private void createDataMartFromGroup(Composite parent) {
        // Create a group for the Mart import
        Group importMartGroup = new Group(parent, SWT.NONE);
        // Two columns: a path text field with its Browse button; each radio button spans both.
        importMartGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        importMartGroup.setText(AqtWizardMessages.DeployMartWizardFirstPage_From);
        importMartGroup.setLayout(new GridLayout(2, false));

        // Choice between existing Mart or import Mart
        radioButtonExistingMart = new Button(importMartGroup, SWT.RADIO);
        radioButtonExistingMart.setText(AqtWizardMessages.DeployMartWizardFirstPage_AcceleratorProject);
        GridData data = new GridData();
        data.horizontalSpan = 2;
        radioButtonExistingMart.setLayoutData(data);
        radioButtonExistingMart.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                // do nothing by default
            }

            public void widgetSelected(SelectionEvent e) {
                // SWT also sends selection events to a radio button that loses its selection, so
                // the work runs only for the button that became selected.
                if (radioButtonExistingMart.getSelection()) {
                    setIsUseingWorkspaceMart(true);
                    // Each source keeps its own backup of mart text, so switching back and forth
                    // restores the text loaded for the workspace mart.
                    xmlText = backupTextForExisting;
                    setTitleText();
                    // The workspace source has a domain model, so the estimated size is recomputed
                    // and the table refreshed.
                    setEstimatedSize();
                    updateEstimatedSize();
                }
            }
        });

        radioButtonExistingMart.setToolTipText(AqtWizardMessages.DeployMartWizardFirstPage_ExistingMartToolTip);

        // existing Mart
        textWorkspaceMart = new Text(importMartGroup, SWT.BORDER);
        GridData layoutData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        // The indent nests the text field visually under its radio button.
        layoutData.horizontalIndent = 20;
        textWorkspaceMart.setLayoutData(layoutData);
        // Every edit revalidates the page, including edits made in code by setText.
        textWorkspaceMart.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                setTitleText();
            }
        });
        textWorkspaceMart.setToolTipText(AqtWizardMessages.DeployMartWizardFirstPage_ExistingMartToolTip);
        textWorkspaceMart.getAccessible().addAccessibleListener(
                new GenericAccessibleAdapter(AqtWizardMessages.DeployMartWizardFirstPage_AcceleratorProject));

        browseButtonAccelProject = new Button(importMartGroup, SWT.PUSH);
        browseButtonAccelProject.setText(AqtWizardMessages.DeployMartWizardFirstPage_Browse);
        GridData data1 = new GridData();
        data1.minimumWidth = 61;
        browseButtonAccelProject.setLayoutData(data1);
        browseButtonAccelProject.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                // do nothing by default here
            }

            public void widgetSelected(SelectionEvent e) {

                // Get the 'select mart' wizard for the first page validation
                SelectMartWizard selectMartWizard = new SelectMartWizard();
                selectMartWizard.init(PlatformUI.getWorkbench(), null);

                // Create and open the wizard dialog
                WizardDialog dialog = new WizardDialog(browseButtonAccelProject.getShell(), selectMartWizard);
                dialog.open();

                if (selectMartWizard.isFinished()) {
                    if (selectMartWizard.getStartingPage() instanceof SelectMartWizardFirstPage) {
                        // GetSize is run directly on the UI thread, not in a new thread; it
                        // updates the path text, xmlText and domainModel.
                        Runnable r = new GetSize(selectMartWizard);
                        r.run();
                        updateEstimatedSize();
                    }

                } else {
                    xmlText = null;
                    backupTextForExisting = null;
                }
                // After a successful choice the backup holds the XML text set by GetSize, or null
                // if GetSize found no editor or the user declined to save.
                backupTextForExisting = xmlText;
                setTitleText();
                setWarning();

            }
        });

        radioButtonImportMart = new Button(importMartGroup, SWT.RADIO);
        radioButtonImportMart.setText(AqtWizardMessages.DeployMartWizardFirstPage_FileSystem);
        GridData data2 = new GridData();
        data2.horizontalSpan = 2;
        radioButtonImportMart.setLayoutData(data2);
        radioButtonImportMart.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                // do nothing by default
            }

            public void widgetSelected(SelectionEvent e) {
                // The file-system source has no domain model here, so estimatedSize is cleared and
                // column 1 shows the not-available text.
                if (radioButtonImportMart.getSelection()) {
                    setIsUseingWorkspaceMart(false);
                    xmlText = backupTextForImport;
                    setTitleText();
                    estimatedSize = null;
                    updateEstimatedSize();
                }
            }
        });
        radioButtonImportMart.setToolTipText(AqtWizardMessages.DeployMartWizardFirstPage_ImportMartToolTip);

        textXMLMart = new Text(importMartGroup, SWT.BORDER);
        GridData data3 = new GridData(SWT.FILL, SWT.CENTER, true, false);
        data3.horizontalIndent = 20;
        textXMLMart.setLayoutData(data3);
        textXMLMart.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                setTitleText();
            }
        });
        textXMLMart.setToolTipText(AqtWizardMessages.DeployMartWizardFirstPage_ImportMartToolTip);
        textXMLMart.getAccessible().addAccessibleListener(
                new GenericAccessibleAdapter(AqtWizardMessages.DeployMartWizardFirstPage_FileSystem));

        browseButtonXMLFile = new Button(importMartGroup, SWT.PUSH);
        browseButtonXMLFile.setText(AqtWizardMessages.DeployMartWizardFirstPage_Browse);
        GridData data4 = new GridData();
        data4.minimumWidth = 61;
        browseButtonXMLFile.setLayoutData(data4);
        browseButtonXMLFile.addSelectionListener(new SelectionListener() {

            // Clears every piece of file-import state. Emptying the text field fires its modify
            // listener, which revalidates the page.
            private void deleteOldStuff() {
                xmlText = null;
                backupTextForImport = null;
                selectedExternFile = null;
                textXMLMart.setText(""); //$NON-NLS-1$
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                // do nothing by default
            }

            public void widgetSelected(SelectionEvent e) {
                FileDialog fileDialog = new FileDialog(browseButtonXMLFile.getShell(), SWT.OPEN);
                fileDialog.setText(AqtWizardMessages.DeployMartWizardFirstPage_OpemXML);
                fileDialog.setFilterPath("C:/"); //$NON-NLS-1$
                // The dialog offers XML files first and all files second.
                String[] filterExt = { "*.xml", "*.*" }; //$NON-NLS-1$ //$NON-NLS-2$
                fileDialog.setFilterExtensions(filterExt);
                String deployFile = fileDialog.open();

                if (deployFile != null) {
                    // set the file path in the text control
                    textXMLMart.setText(deployFile);
                    selectedExternFile = new File(deployFile);

                    // Choosing a file also switches the radio buttons to the file-system source.
                    setIsUseingWorkspaceMart(false);

                    // For a path that does not exist, xmlText and its backup keep their earlier
                    // values; setTitleText reports the missing file from the text field.
                    if (selectedExternFile.exists()) {
                        BufferedReader reader = null;

                        try {
                            // The file is decoded as UTF-8 whatever its declared encoding.
                            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(selectedExternFile), "UTF-8"); //$NON-NLS-1$
                            reader = new BufferedReader(inputStreamReader);
                            xmlText = ""; //$NON-NLS-1$
                            // read text
                            StringBuilder textBuffer = new StringBuilder();
                            try {
                                // Lines are re-joined with '\n' and each line gets one, so
                                // "a\r\nb" becomes "a\nb\n".
                                while (reader.ready()) {
                                    String nextLine = reader.readLine();
                                    if (nextLine == null) {
                                        break;
                                    }
                                    textBuffer.append(nextLine).append('\n');
                                }
                                xmlText = textBuffer.toString();
                            } catch (IOException e2) {
                                // A read error discards the path, file, text and backup instead of
                                // keeping partial text.
                                deleteOldStuff();
                            }
                        } catch (UnsupportedEncodingException e1) {
                            deleteOldStuff();
                        } catch (FileNotFoundException e3) {
                            deleteOldStuff();
                        } finally {
                            // Closing the BufferedReader also closes the wrapped reader and file
                            // stream; a failure on close is dropped.
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e1) {
                                    // ignore
                                }
                            }
                        }
                        // The backup is set only after reading; it is null if reading failed.
                        backupTextForImport = xmlText;
                    }

                } else {
                    // Cancelling the file dialog clears an earlier file choice as well.
                    deleteOldStuff();
                }
                setTitleText();

            }
        });
    }

    /**
     * Creates the task after deployment group.
     * 
     * @param parent
     *            the parent
     */
    private void createTaskAfterDeploymentGroup(Composite parent) {

        taskAfterDeploymentGroup = new Group(parent, SWT.NONE);
        GridData taskLayoutData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        taskAfterDeploymentGroup.setLayoutData(taskLayoutData);
        taskAfterDeploymentGroup.setText(AqtWizardMessages.DeployMartWizardFirstPage_TasksAfterDeployment);
        // FormLayout: the checkbox sits 4 pixels from the left and 8 from the top, and the
        // lock-mode composite is indented 22 pixels below it, 8 pixels above the group's bottom
        // edge.
        taskAfterDeploymentGroup.setLayout(new FormLayout());

        final Button loadDataCheckBox = new Button(taskAfterDeploymentGroup, SWT.CHECK);
        FormData formData = new FormData();
        formData.left = new FormAttachment(0, 4);
        formData.top = new FormAttachment(0, 8);
        loadDataCheckBox.setLayoutData(formData);
        loadDataCheckBox.setText(AqtWizardMessages.DeployMartWizardFirstPage_LoadDataMart);
        loadDataCheckBox.setToolTipText(AqtWizardMessages.DeployMartWizardFirstPage_LoadMartToolTip);

        loadMartLockModeComposite = new LoadMartLockModeComposite(taskAfterDeploymentGroup, SWT.NONE);
        formData = new FormData();
        formData.left = new FormAttachment(0, 22);
        formData.top = new FormAttachment(loadDataCheckBox, 8);
        formData.bottom = new FormAttachment(100, -8);
        loadMartLockModeComposite.setLayoutData(formData);
        // Lock modes are disabled until the load-data checkbox is ticked.
        loadMartLockModeComposite.setEnabled(false);
        loadMartLockModeComposite.setToolTipText(AqtWizardMessages.DeployMartWizardFirstPage_ApplyLocks);

        loadDataCheckBox.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                // EMPTY
            }

            public void widgetSelected(SelectionEvent e) {
                Button btnCheck = (Button) e.getSource();
                // This is the only place loadDataMart changes; isLoadDataMart reports it to the
                // wizard.
                loadDataMart = btnCheck.getSelection();
                loadMartLockModeComposite.setEnabled(loadDataMart);
            }
        });
    }

    /**
     * Sets the list viewer.
     */
    private void setupListViewer() {
        // get the list of all DWAs for the current selected profile
        DatabaseUtilityFactory factory = (DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY.getInstance(profile);
        Connection sqlConnection = null;
        try {
            sqlConnection = factory.getConnectionManager().getSQLConnection(profile);
        } catch (CoreException e1) {
            MessageBox dialog = new MessageBox(getShell(), SWT.ICON_ERROR);
            dialog.setMessage(e1.getLocalizedMessage());
            dialog.open();
            return;
        }
        // If no utility is found for the profile, the table stays empty, but the selection
        // listener and preselect still run.
        AbstractListAcceleratorUtility accelUtility = (AbstractListAcceleratorUtility) DatabaseLookupService.lookup(ListAcceleratorUtility.class).forConnectionProfile(profile);

        if (accelUtility != null) {

            accelerators = accelUtility.getAccelerators(sqlConnection, profile.getName());
            acceleratorSizeInfos = AcceleratorRegistry.getInstance().getAcceleratorsSizeInfo(profile.getName());

            // From here on, registry memory changes call acceleratorRamUsageChanged on this page.
            AcceleratorRegistry.getInstance().addListener(this);

            if (acceleratorSizeInfos != null) {
                // Sorted by accelerator name; the content provider pairs the i-th accelerator with
                // the i-th entry of this list.
                Collections.sort(acceleratorSizeInfos, new Comparator<IAcceleratorInfo>() {
                    public int compare(IAcceleratorInfo arg0, IAcceleratorInfo arg1) {
                        return arg0.getName().compareTo(arg1.getName());
                    }
                });
            }

            // The input is the array of accelerator items; getElements turns it into one
            // three-cell row per accelerator.
            dwaListViewer.setInput(accelerators.toArray(new AbstractListAcceleratorUtility.ListAcceleratorItem[accelerators.size()]));

        }

        // Add selection listener
        dwaListViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                if (event.getSelection() instanceof IStructuredSelection) {
                    IStructuredSelection sel = (IStructuredSelection) event.getSelection();
                    // Each row element is the Object[] built by the content provider. An empty or
                    // non-row selection keeps the previous selectedDWA and selectedDWAinfo, but
                    // the page is still revalidated.
                    if (sel.getFirstElement() instanceof Object[]) {
                        selectedDWA = (AbstractListAcceleratorUtility.ListAcceleratorItem) ((Object[]) sel.getFirstElement())[0];
                        // Cell 2 is null when the registry had no size infos; selectedDWAinfo then
                        // becomes null and no memory warning can be raised.
                        if (((Object[]) sel.getFirstElement())[2] != null) {
                            selectedDWAinfo = (IAcceleratorInfo) ((Object[]) sel.getFirstElement())[2];
                        } else {
                            selectedDWAinfo = null;
                        }
                        updateAfterDeploymentGroup();
                    }
                }
                setTitleText();
                setWarning();
            }
        });

        // If there is a selected dwa, call listener to change the wizard title
        preselect();
    }

    /**
     * Preselect
     */
    private void preselect() {
        // search the current selected accelerator
        for (int i = 0; i < dwaListViewer.getTable().getItems().length; i++) {
            // Each table item's data is the row array built by the content provider; cell 0 is the
            // accelerator item.
            Object[] obj = (Object[]) dwaListViewer.getTable().getItem(i).getData();
            AbstractListAcceleratorUtility.ListAcceleratorItem utility = (AbstractListAcceleratorUtility.ListAcceleratorItem) obj[0];
            // When acceleratorNameIfKnown is null, equals returns false for every row, so this
            // loop selects nothing in diagram mode.
            if (utility.getName().equals(acceleratorNameIfKnown)) {
                // Table.select changes only the widget and fires no viewer event, so selectedDWA
                // and selectedDWAinfo are set directly here.
                dwaListViewer.getTable().select(i);
                selectedDWA = utility;
                selectedDWAinfo = (IAcceleratorInfo) obj[2];
                break;
            }
        }

        // In diagram mode the first displayed row is chosen; viewer.setSelection fires the
        // selection listener, which sets selectedDWAinfo and validates the page.
        if (dwaListViewer.getElementAt(0) != null && acceleratorNameIfKnown == null) {
            if (dwaListViewer.getElementAt(0) instanceof Object[]) {
                selectedDWA = (AbstractListAcceleratorUtility.ListAcceleratorItem) ((Object[]) dwaListViewer.getElementAt(0))[0];
            }
            dwaListViewer.setSelection(new StructuredSelection(dwaListViewer.getElementAt(0)));
        }
    }

    /**
     * Refresh the selection
     */
    private void refreshSelection() {
        // After setInput the viewer holds new row arrays, so the old selection no longer matches.
        // The row is found by identity of its accelerator item, which comes from the same
        // accelerators list, and is selected again through the viewer, firing the listener.
        for (int i = 0; i < dwaListViewer.getTable().getItemCount(); i++) {
            if (dwaListViewer.getElementAt(i) instanceof Object[]) {
                if (selectedDWA == (AbstractListAcceleratorUtility.ListAcceleratorItem) ((Object[]) dwaListViewer.getElementAt(i))[0]) {
                    dwaListViewer.setSelection(new StructuredSelection(dwaListViewer.getElementAt(i)));
                }
            }
        }
    }

    /**
     * Gets the selected dwa.
     * 
     * @return the selected dwa
     */
    public AbstractListAcceleratorUtility.ListAcceleratorItem getSelectedDWA() {
        return selectedDWA;
    }

    /**
     * Validates the page and sets the wizard messages.
     */
    protected void setTitleText() {
        if (dwaListViewer.getSelection() != null && selectedDWA != null) {
            // The duplicate check needs a mart name: the folder's name when a folder was given,
            // otherwise the name parsed from xmlText. With neither, the check is skipped.
            if (martFolder != null || (xmlText != null && !xmlText.equals(""))) { //$NON-NLS-1$
                String martSourceName = null;
                if (martFolder != null) {
                    martSourceName = martFolder.getName();
                } else {
                    martSourceName = DeployMartUtility.getMartNameFromXMLText(xmlText);
                }

                // A mart that already exists on the chosen accelerator blocks the page whatever
                // the source.
                if (AcceleratorRegistry.getInstance().martExists(profile.getName(), selectedDWA.getName(), martSourceName)) {
                    setErrorMessage(AqtWizardMessages.DeployMartWizardFirstPage_DataMartExists);
                    setPageComplete(false);
                    return;
                }
            }

            // Diagram mode needs no source checks, so the page is complete once an accelerator is
            // chosen and the mart is new on it.
            if (acceleratorNameIfKnown == null) {
                setErrorMessage(null);
                setMessage(AqtWizardMessages.DeployMartWizardFirstPage_DEPLOY_FROM_DIAGRAM_PRESSOK);
                setPageComplete(true);
                return;
            }

            // check if the selected from DSE accelerator is correct
            if (acceleratorNameIfKnown != null) {

                // If "Import mart" is selected, check the mart path/file validity
                if (radioButtonImportMart.getSelection() && (textXMLMart.getText() != null && !textXMLMart.getText().isEmpty())) {
                    String fileName = textXMLMart.getText();

                    setErrorMessage(null);

                    File theFile = new File(fileName);
                    if (!theFile.exists()) {
                        setErrorMessage(AqtWizardMessages.DeployMartWizardFirstPage_SELECTED_XML_NOT_EXISTENT);
                        setPageComplete(false);
                        return;
                    }

                    String error = null;
                    if (!ImportMartUtility.canImportMart(theFile)) {
                        error = AqtWizardMessages.DeployMartWizardFirstPage_InvalidDataMartDefinition;
                    }

                    if (error != null) {
                        setErrorMessage(error);
                        setPageComplete(false);
                        return;
                    }

                }

                // If "Existing mart" is selected, check the mart path validity
                if ((textWorkspaceMart.getText() != null && !textWorkspaceMart.getText().isEmpty()) && (radioButtonExistingMart.getSelection())) {

                    Path default_mart_path = new Path(textWorkspaceMart.getText() + "/default.mart"); //$NON-NLS-1$
                    IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

                    setErrorMessage(null);

                    if (!root.exists(default_mart_path)) {
                        setErrorMessage(AqtWizardMessages.DeployMartWizardFirstPage_SELECTED_MART_NOT_EXISTENT);
                        setPageComplete(false);
                        return;
                    }
                }

                // set ok only if a radio button is selected as well as a folder/file
                if (((radioButtonExistingMart.getSelection()) && (textWorkspaceMart.getText() != null && !textWorkspaceMart.getText().isEmpty()))
                        || ((radioButtonImportMart.getSelection()) && (textXMLMart.getText() != null && !textXMLMart.getText().isEmpty()))) {

                    // Inside this branch one of the radio buttons is selected, so ok is true and
                    // the page completes.
                    boolean ok = radioButtonExistingMart.getSelection() || radioButtonImportMart.getSelection();
                    setPageComplete(ok);
                    if (ok) {
                        setMessage(NLS.bind(AqtWizardMessages.DeployMartWizardFirstPage_DEPLOY_FROM_DSE_PRESSOK, acceleratorNameIfKnown));
                        return;
                    }
                }
                // Reached when no source is chosen or the chosen source has an empty path.
                setPageComplete(false);
                setErrorMessage(null);
                setMessage(AqtWizardMessages.DeployMartWizardFirstPage_SelectMart);
            }
            return;
        }
        // Shown when no accelerator is selected.
        setErrorMessage(AqtWizardMessages.SELECT_DWA);
        setPageComplete(false);

    }

    /**
     * Gets the label provider to use for the dwaList viewer.
     * 
     * @return the label provider
     */
    private ITableLabelProvider getLabelProvider() {
        return new ITableLabelProvider() {
            public Image getColumnImage(Object element, int columnIndex) {
                // Only the accelerator cell (column 0) gets an icon: one image for virtual
                // accelerators, another for the rest.
                Object[] obj = (Object[]) element;
                if (obj[columnIndex] instanceof AbstractListAcceleratorUtility.ListAcceleratorItem) {
                    if (((AbstractListAcceleratorUtility.ListAcceleratorItem) obj[columnIndex]).isVirtual()) {
                        return ImageProvider.getImage("AcceleratorExplainOnly-16"); //$NON-NLS-1$
                    } else {
                        return ImageProvider.getImage("Accelerators-16"); //$NON-NLS-1$
                    }
                }
                return null;
            }

            public String getColumnText(Object element, int columnIndex) {
                Object[] obj = (Object[]) element;
                // A null cell, i.e. column 2 when the registry gave no size infos, shows the
                // not-available text.
                if (obj[columnIndex] == null) {
                    return AqtWizardMessages.DeployMartWizardFirstPage_NA;
                }
                if (obj[columnIndex] instanceof AbstractListAcceleratorUtility.ListAcceleratorItem) {
                    AbstractListAcceleratorUtility.ListAcceleratorItem item = (AbstractListAcceleratorUtility.ListAcceleratorItem) obj[columnIndex];
                    String result = item.getName();
                    if (item.isVirtual()) {
                        result += " " + AqtWizardMessages.DeployMartWizardFirstPage_VirtualTag; //$NON-NLS-1$
                    }
                    return result;
                } else if (obj[columnIndex] instanceof IAcceleratorInfo) {
                    // A RAM value of -1 means unknown: virtual accelerators show not-available,
                    // others show the no-information text. Any other value is formatted by
                    // convertToReadableSize.
                    if (((IAcceleratorInfo) obj[columnIndex]).getRAMAvailable() != -1) {
                        return TableSizeInfo.convertToReadableSize(((IAcceleratorInfo) obj[columnIndex]).getRAMAvailable());
                    } else if (((IAcceleratorInfo) obj[columnIndex]).isVirtual()) {
                        return AqtWizardMessages.DeployMartWizardFirstPage_NA;
                    } else {
                        return AqtWizardMessages.DeployMartWizardFirstPage_NO_INFORMATION_AVAILABLE;
                    }
                } else if (obj[columnIndex] instanceof String) {
                    // Column 1 holds the estimated-size string or the not-available text.
                    return (String) obj[columnIndex];
                }
                return "-"; // should never append //$NON-NLS-1$
            }

            public void addListener(ILabelProviderListener listener) {
                // Nothing to implement
            }

            public void dispose() {
                // Nothing to implement
            }

            public boolean isLabelProperty(Object element, String property) {
                return false;
            }

            public void removeListener(ILabelProviderListener listener) {
                // Nothing to implement
            }
        };
    }

    /**
     * Gets the content provider to use for the dwaList viewer.
     * 
     * @return the content provider
     */
    private IContentProvider getContentProvider() {
        return new IStructuredContentProvider() {

            public Object[] getElements(Object inputElement) {

                // Builds one row of three cells per accelerator, e.g. two accelerators give
                // {item0, size, info0} and {item1, size, info1}.
                Object[][] ret = new Object[accelerators.size()][3];
                // put the accelerators in the list
                for (int i = 0; i < accelerators.size(); i++) {

                    for (int j = 0; j < 3; j++) {
                        switch (j) {
                        case 0:
                            // A non-item input puts an empty array in cell 0, which the label
                            // provider shows as "-".
                            if (inputElement instanceof AbstractListAcceleratorUtility.ListAcceleratorItem[]) {
                                ret[i][j] = ((Object[]) inputElement)[i];
                            } else {
                                ret[i][j] = new Object[0];
                            }
                            break;
                        case 1:
                            // Every row shows the same estimated size, since there is a single
                            // mart.
                            if (estimatedSize == null) {
                                ret[i][j] = AqtWizardMessages.DeployMartWizardFirstPage_NA;
                            } else {
                                ret[i][j] = estimatedSize;
                            }
                            break;
                        case 2:
                            if (acceleratorSizeInfos != null) {
                                // Relies on the size-info list having an entry for each
                                // accelerator index.
                                ret[i][j] = acceleratorSizeInfos.get(i);
                            } else {
                                ret[i][j] = null;
                            }
                            break;
                        default:
                            ret[i][j] = "-"; //$NON-NLS-1$
                        }

                    }

                }

                return ret;

            }

            public void dispose() {
                // Nothing to implement
            }

            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
                // Nothing to implement
            }
        };
    }

    /**
     * Gets the default font height for a specific multiplier. {@link FontData#getHeight()} is sometimes too simple to calculate with the exact height, so therefore we have a multiplier.
     * 
     * @param control
     *            the font height for to calculate
     * @param multiplier
     *            the multiplier
     * @return the default font height for
     */
    private static int getDefaultFontHeight(Control control, int multiplier) {
        // FontData height is in points; with no font data a height of 10 is used, giving 15 * 10 =
        // 150 for the table.
        FontData[] fontData = control.getFont().getFontData();
        int fontHeight = 10;
        if (fontData.length > 0) {
            fontHeight = fontData[0].getHeight();
        }
        return multiplier * fontHeight;
    }

    /**
     * Sets the is using workspace mart.
     * 
     * @param value
     *            the new is using workspace mart
     */
    void setIsUseingWorkspaceMart(boolean value) {
        // Keeps the two radio buttons mutually exclusive and enables only the controls of the
        // chosen source. The widgets are created in createDataMartFromGroup, so this must run
        // after it.
        useWorkspaceMart = value;
        radioButtonExistingMart.setSelection(value);
        textWorkspaceMart.setEnabled(value);
        browseButtonAccelProject.setEnabled(value);
        radioButtonImportMart.setSelection(!value);
        textXMLMart.setEnabled(!value);
        browseButtonXMLFile.setEnabled(!value);

    }

    /**
     * Gets the xML text of the used Mart.
     * 
     * @return the xML text
     */
    public String getXMLText() {
        return xmlText;
    }

    /**
     * Checks if the user wants to load the Mart Data.
     * 
     * @return the mart data
     */
    public boolean isLoadDataMart() {
        return loadDataMart;
    }

    /**
     * Gets the lock mode.
     * 
     * @return the lock mode
     */
    public LoadMartLockModeComposite.LockModes getLockMode() {
        // Delegates to the lock-mode composite, so createControl must have run first.
        return loadMartLockModeComposite.getLockMode();
    }

    /**
     * Sets the estimated size of the mart and displays a warning if necessary.
     */
    protected void setEstimatedSize() {
        if (domainModel != null) {
            // Uses the first string returned for the mart's total and partial size as the text for
            // the estimated-size column.
            estimatedSize = TableSizeUtility.getMartLabelText(domainModel.getTotalSize(), domainModel.getPartialSize())[0];
            // A new size may now exceed the selected accelerator's free memory, so the warning is
            // checked again.
            setWarning();
        }
    }

    /**
     * Sets the warning message about insufficient accelerator memory, if applicable.
     */
    protected void setWarning() {

        // With a known accelerator, domainModel describes the workspace mart, so the warning is
        // checked only when that source is chosen; in diagram mode it is checked every time.
        if (acceleratorNameIfKnown != null) { // from DSE
            if (radioButtonExistingMart.getSelection()) {
                setWarningMessage();
            }
        } else {
            setWarningMessage();
        }
    }

    /**
     * Sets a warning when the mart needs more than the selected accelerator's free RAM. A total
     * size of -1 means unknown, and the partial size is compared instead; a RAM value of -1 skips
     * the check. For example, a total of 5000 against 4000 available warns. It only sets a warning
     * and never clears one.
     */
    protected void setWarningMessage() {

        if (selectedDWAinfo != null && domainModel != null) {
            if (domainModel.getTotalSize() != -1) {
                if (selectedDWAinfo.getRAMAvailable() != -1 && domainModel.getTotalSize() > selectedDWAinfo.getRAMAvailable()) {
                    setMessage(AqtWizardMessages.DeployMartWizardFirstPage_EstimatedSpaceRequiredExceedsRemaining, IMessageProvider.WARNING);
                }
            } else {
                if (selectedDWAinfo.getRAMAvailable() != -1 && domainModel.getPartialSize() > selectedDWAinfo.getRAMAvailable()) {
                    setMessage(AqtWizardMessages.DeployMartWizardFirstPage_EstimatedSpaceRequiredExceedsRemaining, IMessageProvider.WARNING);
                }
            }
        }
    }

    /**
     * Update estimated size.
     */
    protected void updateEstimatedSize() {
        // Rebuilding the input makes the content provider read the current estimatedSize; the
        // selection is then restored because the rows are new objects.
        dwaListViewer.setInput(accelerators.toArray(new AbstractListAcceleratorUtility.ListAcceleratorItem[accelerators.size()]));
        refreshSelection();

    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.DialogPage#dispose()
     */
    @Override
    public void dispose() {
        // Removes this page from the mart model and from the registry, so neither keeps notifying
        // a disposed page.
        if (domainModel != null) {
            domainModel.removeMartSizeListener(martSizeListener);
        }
        AcceleratorRegistry.getInstance().removeListener(this);
        super.dispose();
    };

    /**
     * Opens the Mart and updates the estimated size.
     */
    public void getEstimatedSize() {
        // Opens the mart first so domainModel is set before the size is computed.
        openMart();
        setEstimatedSize();
        updateEstimatedSize();
    }

    /**
     * Open the Mart.
     * 
     */
    public void openMart() {
        MartDiagramEditor diagramPart = null;

        // findMember returns null if "default.mart_diagram" is missing; the mart is then not opened.
        IResource diagram = martFolder.findMember("default.mart_diagram"); //$NON-NLS-1$
        if (diagram == null) {
            return;
        }
        // Reuses an editor already open on this diagram, which keeps its model and unsaved
        // changes.
        diagramPart = MartDiagramUtilities.findEditor(diagram.getFullPath());
        if (diagramPart == null) {
            // Otherwise builds a platform resource URI for the diagram file, opens it in an
            // editor, and then looks that editor up.
            URI resourceURI = URI.createPlatformResourceURI(diagram.getFullPath().toOSString(), true);
            Resource originalResource = new MartResourceFactoryImpl().createResource(resourceURI);
            try {
                MartDiagramEditorUtil.openDiagram(originalResource);
            } catch (PartInitException e) {
                // If opening fails, the error is printed and domainModel keeps its previous value.
                e.printStackTrace();
                return;
            }

            diagramPart = MartDiagramUtilities.findEditor();
        }

        // Assumes diagramPart is non-null here; if no editor is found after opening, this
        // dereference throws.
        domainModel = (Mart) ((Diagram) ((MartEditPart) diagramPart.getDiagramEditPart()).getModel()).getElement();

        // Size changes in this model now refresh the estimated size through martSizeListener.
        domainModel.addMartSizeListener(martSizeListener);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.aqt.utilities.IAcceleratorSizeListener#acceleratorRamUsageChanged(java.lang.String, java.lang.String)
     */
    public void acceleratorRamUsageChanged(String profilName, String acceleratorName) {
        // Both arguments are ignored. The content-provider check skips updates that arrive before
        // the viewer is set up.
        if (dwaListViewer.getContentProvider() != null) {

            // should work for all possible cases
            Display.getDefault().syncExec(new Runnable() {
                public void run() {
                    // Size infos are fetched again and sorted by name, matching the order the
                    // content provider expects.
                    acceleratorSizeInfos = AcceleratorRegistry.getInstance().getAcceleratorsSizeInfo(profile.getName());

                    if (acceleratorSizeInfos != null) {
                        Collections.sort(acceleratorSizeInfos, new Comparator<IAcceleratorInfo>() {
                            public int compare(IAcceleratorInfo arg0, IAcceleratorInfo arg1) {
                                return arg0.getName().compareTo(arg1.getName());
                            }
                        });
                    }

                    dwaListViewer.setInput(accelerators.toArray(new AbstractListAcceleratorUtility.ListAcceleratorItem[accelerators.size()]));
                }
            });

        }

    }

    /**
     * Gets the mart name.
     * 
     * @return the mart name
     */
    public String getMartName() {
        // A workspace mart supplies its model's name. Otherwise the name is parsed from xmlText,
        // and null is returned when there is no text.
        if (domainModel != null && useWorkspaceMart) {
            return domainModel.getName();
        } else if (xmlText != null && !xmlText.equals("")) { //$NON-NLS-1$
            return DeployMartUtility.getMartNameFromXMLText(xmlText);
        } else {
            return null;
        }
    }

    /**
     * Class for getting the size of the Mart.
     * 
     */
    class GetSize implements Runnable {

        /**
         * Instantiates a new gets the size.
         * 
         */
        public GetSize(SelectMartWizard smw) {

            // Holds the finished select-mart wizard whose chosen editor and XML text are copied
            // into the page.
            this.selectMartWizard = smw;
        }

        private SelectMartWizard selectMartWizard;

        public void run() {

            // The cast relies on the caller checking that the starting page is a
            // SelectMartWizardFirstPage.
            SelectMartWizardFirstPage smwf = (SelectMartWizardFirstPage) selectMartWizard.getStartingPage();
            MartDiagramEditor diagramPart = smwf.getMartDiagramEditor();

            boolean doSave = true;
            // A dirty editor asks the user to save first; declining makes doSave false and takes
            // the else branch, leaving the mart unchosen.
            if (diagramPart != null && diagramPart.isDirty()) {
                doSave = diagramPart.askUserSaveBeforeDeploy();
                if (doSave) {
                    diagramPart.doSave(new NullProgressMonitor());
                }
            }

            if (doSave && diagramPart != null) {
                // Setting the path text fires its modify listener, which revalidates the page with
                // the new path.
                textWorkspaceMart.setText(smwf.getMartPath());

                // The XML comes from the select-mart wizard and is later used for the
                // duplicate-name check and getMartName.
                xmlText = selectMartWizard.getXMLText();
                setIsUseingWorkspaceMart(true);
                MartEditPart part = (MartEditPart) diagramPart.getDiagramEditPart();
                // The size listener is moved to the new model; otherwise the old model would keep
                // calling this page.
                if (domainModel != null) {
                    domainModel.removeMartSizeListener(martSizeListener);
                }
                domainModel = (Mart) ((Diagram) part.getModel()).getElement();

                // Subscribes to the model of the newly chosen editor; the listener on a model
                // selected earlier was removed above.
                domainModel.addMartSizeListener(martSizeListener);

                // The new model's size fills column 1 and may raise the memory warning.
                setEstimatedSize();
                updateEstimatedSize();
            } else {
                // The user declined to save or no editor was found, so the workspace mart text and
                // its backup are cleared.
                xmlText = null;
                backupTextForExisting = null;
            }

        }
    }
}
