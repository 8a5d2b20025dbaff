/*
 * Lets the user pick a workspace mapping model (.msl) and a file-system CSV target for the export
 * wizard, recording both choices for the wizard to read. Each Browse button opens a dialog whose
 * result is written into a read-only text field and into a matching field. Writing a text field
 * fires its modify listener, which reruns validatePage and sets whether the page is complete. The
 * page can finish only when both fields are filled and the target file does not exist yet.
 */
package com.ibm.datatools.metadata.mapping.export.ui.wizards;

import com.ibm.datatools.metadata.mapping.export.ui.MappingExportUIPlugin;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.views.navigator.ResourceComparator;

public class ExportToCSVFilePage extends WizardPage {

    /**
     * Read-only display of the chosen model path; only getProject writes it, and its modify
     * listener drives validation.
     */
    private Text modelText;

    /**
     * Read-only display of the chosen CSV path; only handleBrowse writes it.
     */
    private Text exportFileName;

    /**
     * Full workspace path of the chosen model in OS form, as written by getProject; null until a
     * model is chosen.
     */
    private String selURI;

    /**
     * File-system path of the CSV target, built by handleBrowse; null until one is chosen.
     */
    private String selPath;

    public ExportToCSVFilePage(String pageName) {
        super(pageName);

        // The page starts incomplete so the wizard cannot finish before both selections are made
        // and validated.
        setPageComplete(false);
        setTitle(MappingExportUIPlugin.getString("ExportToCSVFilePage.PageTitle")); //$NON-NLS-1$
        setDescription(MappingExportUIPlugin.getString("ExportToCSVFilePage.PageDescription")); //$NON-NLS-1$
    }

    /**
     * Builds a three-column grid in which each row holds a label, a text field and a Browse
     * button, first for the model and then for the export file.
     */
    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NULL);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.metadata.mapping.ui.export_csv"); //$NON-NLS-1$
        GridLayout layout = new GridLayout();
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        layout.numColumns = 3;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        Label mappingModelLabel = new Label(composite, SWT.NONE);
        mappingModelLabel.setText(MappingExportUIPlugin.getString("ExportToCSVFilePage.Model")); //$NON-NLS-1$
        modelText = new Text(composite, SWT.SINGLE | SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.widthHint = 200;
        modelText.setLayoutData(gd);
        // Not editable, so the path can change only through the Browse dialog, which keeps it a
        // path the dialog produced.
        modelText.setEditable(false);
        modelText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                boolean valid = validatePage();
                setPageComplete(valid);
            }
        });

        Button mappingModelButton = new Button(composite, SWT.PUSH);
        mappingModelButton.setText(MappingExportUIPlugin.getString("ExportToCSVFilePage.Browse")); //$NON-NLS-1$
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.widthHint = 61;
        mappingModelButton.setLayoutData(gd);
        mappingModelButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Opens the workspace model picker; the string argument has no effect on the
                // dialog.
                getProject("Text"); //$NON-NLS-1$
            }
        });

        Label exportFileLabel = new Label(composite, SWT.NONE);
        exportFileLabel.setText(MappingExportUIPlugin.getString("ExportToCSVFilePage.ExportTo")); //$NON-NLS-1$

        exportFileName = new Text(composite, SWT.SINGLE | SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 1;
        exportFileName.setLayoutData(gd);
        exportFileName.setEditable(false);
        exportFileName.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                boolean valid = validatePage();
                setPageComplete(valid);
            }
        });

        Button mappingModelFileButton = new Button(composite, SWT.PUSH);
        mappingModelFileButton.setText(MappingExportUIPlugin.getString("ExportToCSVFilePage.Browse")); //$NON-NLS-1$
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.widthHint = 61;
        mappingModelFileButton.setLayoutData(gd);
        mappingModelFileButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleBrowse();
            }
        });

        // Clears any message so the page opens without an error before the user has chosen
        // anything.
        setMessage(null);
        setErrorMessage(null);
        setControl(composite);

    }

    /**
     * Asks for a CSV save location and shows it; when the dialog is cancelled nothing changes.
     */
    private void handleBrowse() {

        String result = ""; //$NON-NLS-1$
        FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
        String[] extensions = new String[] { "*.csv" }; //$NON-NLS-1$
        dialog.setFilterExtensions(extensions);
        // FileDialog.open returns null on cancel, so the previous selection is kept.
        if (dialog.open() == null) {
            return;
        }

        String path = dialog.getFilterPath();
        String file = dialog.getFileName();

        // Joins the directory and file name, for example "/tmp" and "out.csv" give "/tmp/out.csv".
        result = path + File.separator + file;
        // Setting the text fires the modify listener, so validation runs at this point, including
        // the check that the file does not already exist.
        exportFileName.setText(result);
        setSelectedPath(result);

    }

    /**
     * Lets the user select a mapping model (.msl) file from the workspace.
     * @param containerText unused
     */
    private void getProject(String containerText) {

        ILabelProvider lp = new WorkbenchLabelProvider();
        ITreeContentProvider cp = new WorkbenchContentProvider();

        String[] extensions = new String[1];
        extensions[0] = ".msl"; //$NON-NLS-1$

        ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(getShell(), lp, cp);
        dialog.setInput(ResourcesPlugin.getWorkspace().getRoot());
        dialog.setComparator(new ResourceComparator(ResourceComparator.TYPE));
        dialog.setMessage(MappingExportUIPlugin.getString("ExportToCSVFilePage.SelectModel")); //$NON-NLS-1$
        dialog.setAllowMultiple(false);
        dialog.setTitle(MappingExportUIPlugin.getString("ExportToCSVFilePage.ExportModel"));
        dialog.setEmptyListMessage(MappingExportUIPlugin.getString("ExportToCSVFilePage.NoFilesError")); //$NON-NLS-1$

        // Shows projects and folders so the tree can be walked, and files only when the text after
        // their last dot equals "msl" ignoring case; "model.MSL" is shown, while "README" (no dot)
        // and "a.msl.bak" are hidden.
        dialog.addFilter(new ViewerFilter() {
            public boolean select(Viewer viewer, Object parent, Object object) {
                if (object instanceof IProject)
                    return true;
                if (object instanceof IFolder)
                    return true;
                else if (object instanceof IFile) {
                    String fileName = ((IFile) object).getName();
                    int dotLoc = fileName.lastIndexOf('.');
                    if (dotLoc != -1) {
                        String ext = fileName.substring(dotLoc + 1);
                        if (ext.equalsIgnoreCase("msl")) //$NON-NLS-1$
                            return true;
                    }
                }
                return false;
            }
        });

        if (dialog.open() == Window.OK) {
            Object[] result = dialog.getResult();
            // Multiple selection is off, so a successful result holds exactly one resource.
            if (result.length == 1) {

                // Uses the resource's full workspace path, such as "/Project/models/a.msl" with OS
                // separators, not a file-system location.
                String selPath = ((IResource) result[0]).getFullPath().toOSString();

                modelText.setText(selPath);
                setSelectedURI(selPath);
            }

        }
    }

    /**
     * Checks in a fixed order (model chosen, export file chosen, export file not yet on disk) and
     * reports only the first failure as the error message.
     */
    protected boolean validatePage() {
        // Check for valid model file name.
        if (modelText.getText().length() == 0) {
            setErrorMessage(MappingExportUIPlugin.getString("ExportToCSVFilePage.NoModelSelected")); //$NON-NLS-1$
            return false;
        }

        // Check for valid export file name.
        if (exportFileName.getText().length() == 0) {
            setErrorMessage(MappingExportUIPlugin.getString("ExportToCSVFilePage.NoExportFileSelected")); //$NON-NLS-1$
            return false;
        }

        // An existing file makes the page invalid, so the wizard never writes over a file the user
        // picked.
        File ipFile = new File(exportFileName.getText());
        if (ipFile.exists()) {
            setErrorMessage(MappingExportUIPlugin.getString("ExportToCSVFilePage.FileAlreadyExists")); //$NON-NLS-1$
            return false;
        }
        setErrorMessage(null);
        // Restores the page's normal description once every check passes.
        setDescription(MappingExportUIPlugin.getString("ExportToCSVFilePage.PageDescription")); //$NON-NLS-1$
        return true;
    }

    private void setSelectedURI(String inURI) {
        selURI = inURI;
    }

    /**
     * Returns the model's workspace path as stored by getProject, or null if none was chosen.
     */
    public String getSelectedURI() {
        return selURI;
    }

    private void setSelectedPath(String inPath) {
        selPath = inPath;
    }

    /**
     * Returns the CSV target path built by handleBrowse, or null if none was chosen.
     */
    public String getSelectedPath() {
        return selPath;
    }
}
