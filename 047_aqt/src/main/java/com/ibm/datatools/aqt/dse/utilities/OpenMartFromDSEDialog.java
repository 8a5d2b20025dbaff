/*
 * Lets the user pick where an accelerator data mart is opened: a new project named in a text field
 * or an existing project chosen from a table, plus the mart's name. Every change to either choice
 * flows through updateProject or the mart-name listener into updateTitleAreaMessage. That method
 * validates the project name with the workspace and then the mart name within that project, and
 * shows an error, a warning or a prompt. The overridden setErrorMessage ties that error state to
 * the Open button. After the dialog closes, callers read the outcome from getMartName, getProject,
 * overwriteMart and definesNewProject.
 */
package com.ibm.datatools.aqt.dse.utilities;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.utilities.AcceleratorProjectsTableViewer;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.MartNameUtility;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Holds the user's choice in projectName, project, martName, overrideMart and isUserDefined; the
 * widget fields exist only after createDialogArea has run.
 */
public class OpenMartFromDSEDialog extends TitleAreaDialog {
    private Button newProjectRadioButton;

    private Label newProjectLabel;

    private Text newProjectText;

    private Button existingProjectRadioButton;

    private AcceleratorProjectsTableViewer aptv;

    private Label martNameLabel;

    private Text martNameText;

    private Button openButton;

    /**
     * Workspace handle for projectName, or null when that name fails workspace validation; a
     * non-null handle may name a project that does not exist yet.
     */
    private IProject project;

    private String martName;

    /**
     * Name that all validation uses; it is replaced by the text field or the selected table row on
     * each change, even when invalid.
     */
    private String projectName;

    // flag to determine if user chose the mart to override or not
    private boolean overrideMart;

    /**
     * True on the new-project path and when the constructor's project is found in the table; the
     * existing-project radio sets it false. Only definesNewProject reads it.
     */
    private boolean isUserDefined;

    /**
     * Constructor
     * 
     * @param parentShell
     * @param martName
     * @param projectName
     */
    public OpenMartFromDSEDialog(Shell parentShell, String martName, String projectName) {
        super(parentShell);
        this.martName = martName;
        this.projectName = projectName;
        // getProject only builds a handle, so this works for names not yet in the workspace;
        // createDialogArea later asks exists() to pick the initial radio.
        this.project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
        this.setTitleImage(ImageProvider.getImage("wizard/OpenDataMart"));
    }

    /**
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(DSEMessages.OPEN_MART_FROM_DSE);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(newShell, "com.ibm.datatools.aqt.doc.t_dwa_copy_dep_data_mart");
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // Kept in a field so setErrorMessage can enable or disable this button.
        this.openButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OPEN_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    /**
     * @see org.eclipse.jface.dialogs.TitleAreaDialog#createContents(Composite)
     */
    @Override
    protected Control createContents(Composite parent) {
        Control control = super.createContents(parent);
        // The title is set after super.createContents, which is where the title area is built.
        this.setTitle(DSEMessages.OPEN_ACCELERATOR_MART);
        return control;
    }

    /**
     * Method called by the framework to create dialog contents
     * 
     * @param parent
     * @return
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        Composite parentComposite = (Composite) super.createDialogArea(parent);

        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        // Preferred height of 350 pixels; content taller than the dialog scrolls inside the
        // composite below.
        data.heightHint = 350;
        parentComposite.setLayoutData(data);

        /* The composite that controls scrolling */
        ScrolledComposite scroller = new ScrolledComposite(parentComposite, SWT.H_SCROLL | SWT.V_SCROLL);
        scroller.setLayoutData(new GridData(GridData.FILL_BOTH));
        Composite topComposite = new Composite(scroller, SWT.NONE);
        topComposite.setLayout(new GridLayout(1, false));
        topComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
        topComposite.setFont(parent.getFont());

        Composite composite = new Composite(topComposite, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        composite.setLayout(new FormLayout());

        // Must run before the branch below, which reads the radio buttons, text field and table
        // created here.
        this.createDataMartComponents(composite);

        // An existing project starts on the existing-project path with its row selected; otherwise
        // the new-project text, prefilled with the name, is active.
        if (this.project.exists()) {
            this.newProjectText.setEnabled(false);
            this.aptv.getTable().setEnabled(true);
            this.newProjectRadioButton.setSelection(false);
            this.existingProjectRadioButton.setSelection(true);
            // Select the project in the view table
            TableItem[] items = this.aptv.getTable().getItems();
            // Matches each row's text against the name; the loop continues after a match, so with
            // duplicate rows the last one stays selected.
            for (int i = 0; i < this.aptv.getTable().getItemCount(); i++) {
                if (items[i].getText().equals(this.projectName)) {
                    this.aptv.getTable().setSelection(this.aptv.getTable().getItem(i));
                    this.isUserDefined = true;
                }
            }
        } else {
            this.newProjectText.setEnabled(true);
            this.aptv.getTable().setEnabled(false);
            this.isUserDefined = true;
            // The text field already holds projectName, so this re-derives project (null if the
            // name is invalid) and refreshes the title-area message.
            this.updateProject(this.newProjectText.getText());
        }

        // An empty table disables the existing-project radio; its listener selects row 0 and reads
        // getSelection()[0], which would fail with no rows.
        if (this.aptv.getTable().getItemCount() == 0) {
            this.existingProjectRadioButton.setEnabled(false);
        }

        this.updateTitleAreaMessage();
        scroller.setContent(topComposite);
        // The minimum size is the content's preferred size, so scroll bars appear only when the
        // dialog is made smaller than that.
        scroller.setMinSize(topComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, topComposite.computeSize(
                SWT.DEFAULT, SWT.DEFAULT).y);
        scroller.setExpandHorizontal(true);
        scroller.setExpandVertical(true);
        return parentComposite;
    }

    /**
     * Method that create the data mart components of the GUI
     * 
     * @param parent
     */
    private void createDataMartComponents(Composite parent) {
        Group dataMartGroup = new Group(parent, SWT.NONE);
        dataMartGroup.setLayout(new FormLayout());
        FormData data = new FormData();
        data.top = new FormAttachment(0, 4);
        // The group's bottom sits 4 pixels above 80% of the composite's height, leaving room for
        // the mart-name row attached below it.
        data.bottom = new FormAttachment(80, -4);
        data.left = new FormAttachment(0, 4);
        data.right = new FormAttachment(100, -4);
        dataMartGroup.setLayoutData(data);

        dataMartGroup.setText(DSEMessages.PROJECT_TO_STORE);

        data = new FormData();
        data.top = new FormAttachment(0, 8);
        data.left = new FormAttachment(0, 4);
        this.newProjectRadioButton = new Button(dataMartGroup, SWT.RADIO);
        this.newProjectRadioButton.setText(DSEMessages.CREATE_NEW_PROJECT);
        this.newProjectRadioButton.setLayoutData(data);
        // Index 0 marks the new-project radio and index 1 the existing-project radio;
        // RadioListener branches on it.
        this.newProjectRadioButton.addSelectionListener(new RadioListener(0));

        data = new FormData();
        data.top = new FormAttachment(this.newProjectRadioButton, 4);
        // A 24-pixel left offset indents the name row under its radio button.
        data.left = new FormAttachment(0, 24);
        this.newProjectLabel = new Label(dataMartGroup, SWT.NONE);
        this.newProjectLabel.setText(DSEMessages.NAME);
        this.newProjectLabel.setLayoutData(data);

        data = new FormData();
        data.top = new FormAttachment(this.newProjectRadioButton, 4);
        data.left = new FormAttachment(this.newProjectLabel, 4);
        data.right = new FormAttachment(100, -4);
        this.newProjectText = new Text(dataMartGroup, SWT.BORDER);
        // The text is set before the modify listener is added, so filling it here does not call
        // updateProject.
        this.newProjectText.setText(this.projectName);
        this.newProjectText.setLayoutData(data);
        this.newProjectText.addModifyListener(new newProjectTextModifyListener());

        data = new FormData();
        data.top = new FormAttachment(this.newProjectText, 12);
        data.left = new FormAttachment(0, 4);
        this.existingProjectRadioButton = new Button(dataMartGroup, SWT.RADIO);
        this.existingProjectRadioButton.setText(DSEMessages.USE_EXISTING_PROJECT);
        this.existingProjectRadioButton.setLayoutData(data);
        this.existingProjectRadioButton.addSelectionListener(new RadioListener(1));
        this.existingProjectRadioButton.setToolTipText(DSEMessages.OpenMartFromDSEDialog_ExistingProjectToolTip);

        data = new FormData();
        data.top = new FormAttachment(this.existingProjectRadioButton, 8);
        data.bottom = new FormAttachment(100, -8);
        data.left = new FormAttachment(0, 24);
        data.right = new FormAttachment(100, -4);
        // The listeners treat each row's text as a project name.
        this.aptv = new AcceleratorProjectsTableViewer(dataMartGroup);
        this.aptv.getTable().setLayoutData(data);
        this.aptv.getTable().addSelectionListener(new AcceleratorProjectsTableViewerSelectionListener());
        this.aptv.getTable().setToolTipText(DSEMessages.OpenMartFromDSEDialog_SelectProjectToolTip);

        data = new FormData();
        data.top = new FormAttachment(dataMartGroup, 12);
        data.left = new FormAttachment(0, 8);
        // The mart-name row lives on the outer composite, not in the group, and is attached 12
        // pixels below the group.
        this.martNameLabel = new Label(parent, SWT.NONE);
        this.martNameLabel.setText(DSEMessages.DATA_MART_NAME);
        this.martNameLabel.setLayoutData(data);
        this.martNameLabel.setToolTipText(DSEMessages.OpenMartFromDSEDialog_MartNameToolTip);

        data = new FormData();
        data.top = new FormAttachment(dataMartGroup, 12);
        data.left = new FormAttachment(this.martNameLabel, 4);
        data.right = new FormAttachment(100, -4);
        this.martNameText = new Text(parent, SWT.BORDER);
        // Filled before its listener is added, so martName is only replaced by later edits.
        this.martNameText.setText(this.martName);
        this.martNameText.setToolTipText(DSEMessages.OpenMartFromDSEDialog_MartNameToolTip);
        this.martNameText.setLayoutData(data);
        this.martNameText.addModifyListener(new MartNameTextModifyListener());
    }

    private class newProjectTextModifyListener implements ModifyListener {
        public void modifyText(ModifyEvent e) {
            // Each edit re-targets the dialog at the typed name and revalidates it.
            updateProject(((Text) e.getSource()).getText());
        }
    }

    private class AcceleratorProjectsTableViewerSelectionListener implements SelectionListener {
        public void widgetDefaultSelected(SelectionEvent e) {
            // Do nothing by default in this Handler
        }

        public void widgetSelected(SelectionEvent e) {
            if ((e.getSource()) instanceof Table) {
                Table table = (Table) e.getSource();
                // The first selected row's text becomes the project name.
                updateProject(table.getSelection()[0].getText());
            }
        }

    }

    private class RadioListener implements SelectionListener {
        int index;

        public RadioListener(int index) {
            this.index = index;
        }

        public void widgetDefaultSelected(SelectionEvent e) {
            // Do nothing by default in this Handler
        }

        public void widgetSelected(SelectionEvent e) {
            // New-project path: the table is disabled and the typed name becomes the target.
            if (this.index == 0) {
                aptv.getTable().setEnabled(false);
                newProjectText.setEnabled(true);
                updateProject(newProjectText.getText());
                isUserDefined = true;
            } else {
                aptv.getTable().setEnabled(true);
                newProjectText.setEnabled(false);
                // With no selection, row 0 is selected first so getSelection()[0] has an element;
                // createDialogArea disables this radio when the table is empty.
                if (aptv.getTable().getSelection().length == 0) {
                    aptv.getTable().setSelection(0);
                }
                updateProject(aptv.getTable().getSelection()[0].getText());
                // False here makes definesNewProject return false for any selected project.
                isUserDefined = false;
            }
            updateTitleAreaMessage();
        }

    }

    private class MartNameTextModifyListener implements ModifyListener {

        public void modifyText(ModifyEvent e) {
            if ((e.getSource()) instanceof Text) {
                Text text = (Text) e.getSource();
                // Only martName changes here; the project stays as it was, but the mart name is
                // rechecked against it below.
                martName = text.getText();
            }
            updateTitleAreaMessage();
        }
    }

    @Override
    public void setErrorMessage(String newErrorMessage) {
        super.setErrorMessage(newErrorMessage);
        // openButton is null while createDialogArea runs, because the button bar is built after
        // the dialog area.
        if (this.openButton != null) {

            // Any non-null error disables Open and clearing it enables Open; warnings set through
            // setMessage leave the button alone.
            if (newErrorMessage == null) {
                this.openButton.setEnabled(true);
            } else {
                this.openButton.setEnabled(false);
            }
        }
    }

    private void updateTitleAreaMessage() {
        // Clears the previous error first, which also re-enables Open, so only a check that fails
        // below disables it again.
        this.setErrorMessage(null);
        // update messages

        // project name
        IStatus projectNameStatus = ResourcesPlugin.getWorkspace().validateName(this.projectName,
                IResource.PROJECT);
        // The mart name is checked only when the project name is valid; a name like a/b fails here
        // and the mart check is skipped.
        if (!projectNameStatus.isOK()) {
            this.setErrorMessage(projectNameStatus.getMessage());
        } else {
            // mart name
            IStatus status = MartNameUtility.validateMartNameInProject(this.martName, this.projectName);
            // ERROR disables Open; WARNING is shown as the mart-already-exists message and sets
            // overrideMart, which overwriteMart then reports, with Open still enabled.
            if (status.getSeverity() == IStatus.ERROR) {
                this.setErrorMessage(status.getMessage());
            } else if (status.getSeverity() == IStatus.WARNING) {
                this.setMessage(DSEMessages.MART_NAME_ALREADY_EXISTS, IMessageProvider.WARNING);
                this.overrideMart = true;
            } else {
                // A clean check clears overrideMart, so renaming away from an existing mart undoes
                // the earlier warning.
                this.overrideMart = false;
                this.setMessage(DSEMessages.CLICK_OK_TO_FINISH, IMessageProvider.NONE);
            }
        }
    }

    /**
     * check if the mart already exists in the project
     * 
     * @return
     */
    private boolean checkMartAlreadyExists() {
        if (this.project == null) {
            return false;
        }
        IFolder dataMartFolder = project.getFolder(this.martName);
        if (dataMartFolder.findMember("default.mart") != null) { //$NON-NLS-1$
            return true;
        }
        return false;
    }

    /**
     * Method called when the target project changes; updates the project name and the project
     * member according to this change
     * 
     * @param newName The name of the new project selected
     */
    private void updateProject(String newName) {
        // projectName is stored even when invalid, so updateTitleAreaMessage reports the error for
        // exactly what the user entered.
        this.projectName = newName;
        IStatus status = ResourcesPlugin.getWorkspace().validateName(newName, IResource.PROJECT);
        if (status.isOK()) {
            this.project = ResourcesPlugin.getWorkspace().getRoot().getProject(newName);
        } else {
            // A null project signals an invalid name to getProject callers.
            this.project = null;
        }
        this.updateTitleAreaMessage();
    };

    /**
     * Returns the mart-name text as last edited, or the constructor value if never edited.
     */
    public String getMartName() {
        return this.martName;
    }

    /**
     * Returns the selected Eclipse project
     * 
     * @return
     */
    public IProject getProject() {
        // Null if the last name was invalid, and possibly a project that does not exist yet;
        // definesNewProject tells the two valid cases apart.
        return this.project;
    }

    /**
     * Returns true if the user has indicated he wants to override the existing mart in the default
     * project
     * 
     * @return
     */
    public boolean overwriteMart() {
        // True when the last validation returned WARNING for the mart name.
        return this.overrideMart;
    }

    /**
     * Return true if the user defines a project name that does not exist. Return false if user selects
     * an existing project
     * 
     * @return
     */
    public boolean definesNewProject() {
        // i is 0 when the project exists and 1 otherwise. Example: a typed name X not in the
        // workspace gives isUserDefined true and i 1, so true; after picking an existing row
        // isUserDefined is false, so false.
        int i = ResourcesPlugin.getWorkspace().getRoot().getProject(this.projectName).exists() ? 0 : 1;
        return (this.isUserDefined && i != 0) ? true : false;
    }
 // end of definesNewProject()

    /**
     * Change the styles to make this dialog resizable
     * 
     * @see org.eclipse.jface.window.Window#setShellStyle(int)
     */
    @Override
    protected void setShellStyle(int newShellStyle) {
        // resizable + maximizable
        super.setShellStyle(newShellStyle | SWT.RESIZE | SWT.MAX);
    }
}
