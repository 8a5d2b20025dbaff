/*
 * A base title-area dialog that collects where a comparison report's XML data and rendered output
 * go, the output format, and whether to overwrite without warning. Widget edits, browse results
 * and stored settings all pass through handleXMLOutputLocationChanged or
 * handleOutputLocationChanged. Those validate the path, show an error, enable or disable OK, and
 * copy accepted values into the shared descriptor. The descriptor is never assigned here, so a
 * subclass must set it before any widget fires an event. It must also call createXMLOutputGroup,
 * createReportOutputGroup and createOverwrite before initializeFromDialogSettings, which fills
 * those widgets. On OK, both locations are test-created on disk before the dialog closes.
 */
package com.ibm.datatools.compare.ui.extensions.report.dialogs;

import com.ibm.ccl.erf.birt.internal.generate.ReportOutputFormatUtil;
import com.ibm.datatools.compare.ui.extensions.Activator;
import com.ibm.datatools.compare.ui.extensions.report.messages.Messages;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.views.navigator.ResourceComparator;

public abstract class AbstractReportDialog extends TitleAreaDialog  {

    /**
     * Keys under which values are stored in an IDialogSettings section; OVERWRITE, XML_LOC, FORMAT
     * and OUTPUT_LOC are the ones read and written in this class.
     */
    protected static final String OVERWRITE = "OVERWRITE";
    protected static final String XML_LOC = "XML_LOC";
    protected static final String FORMAT = "FORMAT";
    protected static final String OUTPUT_LOC = "OUTPUT_LOC";
    protected static final String LEFT_IMPACT_ANALYSIS = "LEFT_IMPACT_ANALYSIS";
    protected static final String RIGHT_IMPACT_ANALYSIS = "RIGHT_IMPACT_ANALYSIS";
    protected static final String RECURSIVE_IMPACT = "RECURSIVE_IMPACT";

    private String infopop = null;
    /**
     * Holds the values accepted so far; each handler writes into it, and
     * saveDialogSettings(IDialogSettings) reads back from it rather than from the text fields.
     */
    protected ReportConfigurationDescriptor descriptor;
    protected Button overwriteButton;
    protected Combo outputFormat;
    protected Text outputLocation;
    protected Text xmlLocation;
    
    /**
     * A workspace tree picker with an extra file-name field below the tree. Its validator accepts
     * a choice only when a resource is selected and the name field is non-empty, so OK leaves it
     * with both set.
     */
    private class ReportOutputLocationDialog extends
            ElementTreeSelectionDialog {
        public ReportOutputLocationDialog(Shell parent,
                ILabelProvider labelProvider,
                ITreeContentProvider contentProvider) {
            super(parent, labelProvider, contentProvider);
            setValidator(new ISelectionStatusValidator() {

                public IStatus validate(Object[] selection) {
                    IStatus status = null;
                    if (selection == null || selection.length == 0) {
                        status = new Status(IStatus.ERROR,
                                "com.ibm.datatools.compare.ui.extensions", IStatus.ERROR, //$NON-NLS-1$
                                Messages.AbstractReportDialog_Select_Project_Folder, null);
                    }
                    else {
                        // selectedFile mirrors the name field and is updated by the field's modify
                        // listener.
                        if (selectedFile == null || selectedFile.length() == 0) {
                            status = new Status(IStatus.ERROR, "com.ibm.datatools.compare.ui.extensions", //$NON-NLS-1$
                                    IStatus.ERROR, Messages.AbstractReportDialog_Enter_File_Name, null);
                        } else {
                            status = new Status(IStatus.OK, "com.ibm.datatools.compare.ui.extensions", //$NON-NLS-1$
                                    0, "", null); //$NON-NLS-1$
                        }
                    }
                    return status;
                }
            });
        }

        /**
         * Field for the file name; it is filled automatically when a file is picked in the tree.
         */
        private Text locationText;

        /**
         * The resource last selected in the tree: a project, folder or file; null until something
         * is chosen.
         */
        private IResource selectedLocation;

        private String selectedFile;

        /**
         * Joins the selected resource and typed name into a workspace-relative path, adding an xml
         * extension when none is given. For folder /proj/out and name diff, the result is
         * /proj/out/diff, then proj/out/diff.xml. For file /proj/a.xml and name b, the file
         * segment is replaced, giving proj/b.xml. Returns null when no resource was selected.
         */
        public String getSelectedXMLLocation() {
            if (this.selectedLocation == null) 
                return null;
            IPath path = this.selectedLocation.getFullPath();
            // If the selected file's own name is still in the field, the path is kept as it is.
            // Otherwise the typed name is appended to the folder, or to the file's parent folder.
            if (!path.lastSegment().equals(this.selectedFile))
                path = (this.selectedLocation.getType() == IResource.FILE ? path.removeLastSegments(1) : path).append(this.selectedFile);
            String extension = path.getFileExtension();
            if (extension == null || extension.length() < 1) 
                path = path.addFileExtension("xml"); //$NON-NLS-1$
            return path.makeRelative().toString();
        }

        /**
         * Adds a two-column row with a label and the name field under the standard tree area. It
         * also wires both controls so that the tree selection and the typed name stay in step.
         */
        protected Control createDialogArea(Composite parent) {
            Composite composite = (Composite) super.createDialogArea(parent);

            Composite fileComposite = new Composite(composite, SWT.NONE);
            GridData fileCompositeData = new GridData(SWT.FILL, SWT.FILL, true, false);
            fileComposite.setLayoutData(fileCompositeData);
            fileComposite.setLayout(new GridLayout(2, false));
            Label locationLabel = new Label(fileComposite, SWT.NONE);
            locationLabel.setText(Messages.CSReport_reportOutput_browseWorkspaceDialog_label);
            GridData locationLabelData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
            locationLabel.setLayoutData(locationLabelData);
            locationText = new Text(fileComposite, SWT.BORDER);
            locationText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

            locationText.addModifyListener(new ModifyListener() {

                public void modifyText(ModifyEvent e) {
                    // Enables OK only for a non-empty name. updateOKStatus then re-runs the
                    // validator, which can disable OK again if no resource is selected.
                    if (locationText.getText().length() <= 0)
                        ReportOutputLocationDialog.this.getButton(IDialogConstants.OK_ID).setEnabled(false);
                    else
                        ReportOutputLocationDialog.this.getButton(IDialogConstants.OK_ID).setEnabled(true);
                    selectedFile = locationText.getText();
                    updateOKStatus();
                }

            });
            // Picking a file copies its name into the field. Picking a folder or project clears
            // the field, which through the modify listener disables OK until a name is typed. The
            // cast assumes every tree element is an IResource.
            getTreeViewer().addSelectionChangedListener(new ISelectionChangedListener() {

                public void selectionChanged(SelectionChangedEvent event) {
                    ISelection selection = event.getSelection();
                    if (selection instanceof IStructuredSelection) {
                        IResource resource = (IResource) ((IStructuredSelection) selection).getFirstElement();
                        selectedLocation = resource;
                        if (resource != null && resource.getType() == IResource.FILE)
                            locationText.setText(resource.getFullPath().lastSegment());
                        else
                            locationText.setText(""); //$NON-NLS-1$
                    }
                }

            });
            // When the workspace shows exactly one top-level item, such as a single project, it is
            // preselected so the user need not click it.
            if (getTreeViewer().getTree().getItemCount() == 1)
                setInitialSelection(getTreeViewer().getTree().getItem(0).getData());
            return composite;
        }

        /**
         * Same joining as getSelectedXMLLocation, but a missing extension is taken from the format
         * chosen in the combo. There is no null check, so it relies on the validator having
         * required a selection before OK.
         */
        public String getSelectedLocation() {
            IPath path = this.selectedLocation.getFullPath();
            if (!path.lastSegment().equals(this.selectedFile))
                path = (this.selectedLocation.getType() == IResource.FILE ? path.removeLastSegments(1) : path).append(this.selectedFile);
            String extension = path.getFileExtension();
            if (extension == null || extension.length() < 1) 
                path = path.addFileExtension(AbstractReportDialog.this.getFormatExtension());
            return path.makeRelative().toString();
        }

    }

    public AbstractReportDialog(Shell parentShell) {
        super(parentShell);
    }
    
    protected boolean isResizable() {
        return true;
    }

    public ReportConfigurationDescriptor getDescriptor() {
        return this.descriptor;
    }

    /**
     * The checkbox spans three columns to fill a full row of the three-column group layouts used
     * here.
     */
    protected void createOverwrite(Composite composite) {
        this.overwriteButton = new Button(composite, SWT.CHECK);
        this.overwriteButton.setText(Messages.CSReport_reportOutput_overrideButton_text);
        GridData overwriteButtonData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        overwriteButtonData.horizontalSpan = 3;
        this.overwriteButton.setLayoutData(overwriteButtonData);
        this.overwriteButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleOverwriteWithoutWarningButtonPressed();
            }
        });
    }
    
    /**
     * Keeps the output file name in line with the chosen format. With location C:/r/report.html
     * and a format whose extension is pdf, the extension is swapped to give C:/r/report.pdf,
     * written with OS separators. A name without an extension just gets .pdf added.
     */
    private void handleFormatChanged() {
        int typeIndex = this.outputFormat.getSelectionIndex();
        String location = this.outputLocation.getText();
        String format = ReportOutputFormatUtil.getSupportedFormat(typeIndex);
        String extension = ReportOutputFormatUtil.getFileExtension(format);
        if (!location.endsWith("." + extension))  { //$NON-NLS-1$
            IPath path = new Path(location);
            path = path.removeFileExtension().addFileExtension(extension);
            String newPath = path.toOSString();
            // setText also fires the field's modify listener, which re-validates the new path
            // before the descriptor is set directly on the next line.
            this.outputLocation.setText(newPath);
            this.descriptor.setOutputLocation(newPath);
        }
        // The format is stored even when the location already had the right extension.
        this.descriptor.setOutputFormat(format);
    }

    /**
     * Lays out a three-column group: a label, a text spanning two columns, then a full-width row
     * of browse buttons.
     */
    protected void createXMLOutputGroup(Composite composite) {
        Group group = new Group(composite, SWT.NONE);
        group.setText(Messages.CSReport_xmlOutputGroup_text);
        group.setLayout(new GridLayout(3, false));
        group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        Label filenameLabel = new Label(group, SWT.NONE);
        filenameLabel.setText(Messages.CSReport_xmlOutput_locationLabel_text);
        filenameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

        this.xmlLocation = new Text(group, SWT.BORDER);
        GridData xmlLocationData = new GridData(SWT.FILL,SWT.FILL, true, false);
        xmlLocationData.horizontalSpan = 2;
        this.xmlLocation.setLayoutData(xmlLocationData);
        // Validates on every keystroke. Passing false keeps the handler from writing text back
        // into the field whose change it is handling.
        this.xmlLocation.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                handleXMLOutputLocationChanged(xmlLocation.getText(), false);
            }
        });

        createXMLOutputGroupBrowseButtons(group);
    }

    /**
     * The button row spans all three columns and is right-aligned, with the two buttons side by
     * side.
     */
    private Composite createXMLOutputGroupBrowseButtons(Composite parent) {
        Composite result = new Composite(parent, SWT.NONE);
        GridData buttonCompositeData = new GridData(SWT.RIGHT, SWT.FILL, true, false);
        buttonCompositeData.horizontalSpan = 3;
        result.setLayoutData(buttonCompositeData);
        result.setLayout(new GridLayout(2, false));
        createXMLBrowseWorkspaceOutputButton(result);
        createXMLBrowseFileSystemOutputButton(result);
        return result;
    }

    private Button createXMLBrowseWorkspaceOutputButton(Composite parent) {
        Button result = new Button(parent, SWT.PUSH);
        result.setText(Messages.CSReport_xmlGroup_browseWorkspaceButton_text);
        result.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        result.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleXMLWorkspaceOutputButtonPressed();
            }
        });
        return result;
    }

    /**
     * Opens the workspace picker over the workspace root. The content provider drops files whose
     * extension is not xml but keeps folders and projects so they can be walked.
     */
    protected void handleXMLWorkspaceOutputButtonPressed() {
        ReportOutputLocationDialog dialog = new ReportOutputLocationDialog(getShell(), new WorkbenchLabelProvider(), new WorkbenchContentProvider() {
            public Object[] getChildren(Object element) {
                List children = new ArrayList(Arrays.asList(super.getChildren(element)));
                ListIterator i = children.listIterator();
                while (i.hasNext()) {
                    Object child = i.next();
                    if (child instanceof IResource) {
                        IResource resource = (IResource) child;
                        // IResource.FILE is a bit flag, so the mask tests for files. The compare
                        // is case-sensitive, so a file ending in .XML is hidden.
                        if ((resource.getType() & IResource.FILE) > 0 && !"xml".equals(resource.getFileExtension())) //$NON-NLS-1$
                            i.remove();
                    }
                }
                return children.toArray();
            }
        }){
            protected Control createDialogArea(Composite parent) {
                Control result = super.createDialogArea(parent);
                return result;
            }
        };
        dialog.setTitle(Messages.CSReport_xmlOutput_browseWorkspaceDialog_title);
        dialog.setMessage(Messages.CSReport_xmlOutput_browseWorkspaceDialog_message);
        dialog.setInput(ResourcesPlugin.getWorkspace().getRoot());
        dialog.setComparator(new ResourceComparator(ResourceComparator.NAME));
        // A chosen path is passed with setText true, so the field shows the value stored in the
        // descriptor.
        if (dialog.open() == Window.OK) 
            handleXMLOutputLocationChanged(dialog.getSelectedXMLLocation(), true);
    }
    
    private Button createXMLBrowseFileSystemOutputButton(Composite parent) {
        Button result = new Button(parent, SWT.PUSH);
        result.setText(Messages.CSReport_xmlGroup_browseFileButton_text);
        result.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        result.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleXMLFileSystemOutputButtonPressed();
            }
        });
        return result;
    }

    /**
     * A save-style native file dialog, prefilled with the current field text and filtered to xml
     * files. open() returns null on cancel, and then nothing changes.
     */
    protected void handleXMLFileSystemOutputButtonPressed() {
        String filePath = this.xmlLocation.getText();
        FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
        dialog.setFilterExtensions(new String[]{"*.xml"}); //$NON-NLS-1$
        dialog.setFileName(filePath);
        filePath = dialog.open();
        if (filePath != null)
            handleXMLOutputLocationChanged(filePath, true);
    }
    
    /**
     * Does nothing beyond what verifyXMLOutputLocation did when the path is rejected. When it is
     * accepted, it clears the error, stores the path and re-enables OK only if the report location
     * also passes. That second check can bring back the report location's error message right
     * after it was cleared.
     */
    private void handleXMLOutputLocationChanged(String newLocation, boolean setText) {
        if (verifyXMLOutputLocation(newLocation)) {
            setErrorMessage(null);
            this.descriptor.setXMLLocation(newLocation);
            if (setText)
                this.xmlLocation.setText(this.descriptor.getXMLLocation());
            if (verifyOutputLocation(this.outputLocation.getText()) && getButton(IDialogConstants.OK_ID) != null)
                getButton(IDialogConstants.OK_ID).setEnabled(true);
        }
    }
    
    /**
     * Checks run in order: empty text, bad characters in any segment, then whether the descriptor
     * resolves the path (true marks the XML location). Each failure sets its own message and
     * disables OK. getButton returns null until JFace builds the button bar, after the dialog
     * area, so edits made while the area is built skip the button.
     */
    private boolean verifyXMLOutputLocation(String newLocation) {
        if (newLocation != null && newLocation.length() == 0) {
            setErrorMessage(Messages.AbstractReportDialog_XML_Output_Location_Must_Be_Specified);
            if (getButton(IDialogConstants.OK_ID) != null)
                getButton(IDialogConstants.OK_ID).setEnabled(false);
            return false;
        } else if (!isValidPath(newLocation)) {
            setErrorMessage(Messages.AbstractReportDialog_Xml_Path_Invalid);
            if (getButton(IDialogConstants.OK_ID) != null)
                getButton(IDialogConstants.OK_ID).setEnabled(false);
            return false;
        }
        else {
            try {
                // An exception while resolving is shown with its localized message and ends in the
                // final return false.
                String absoluteLocation = this.descriptor.getAbsoluteLocation(newLocation, true);
                if (absoluteLocation != null) {
                    return true;
                }
                else {
                    setErrorMessage(Messages.AbstractReportDialog_Xml_Path_Invalid);
                    if (getButton(IDialogConstants.OK_ID) != null)
                        getButton(IDialogConstants.OK_ID).setEnabled(false);
                    return false;
                }
            } catch (Exception e) {
                setErrorMessage(Activator.formatMessage(Messages.AbstractReportDialog_XML_Output_Location_Invalid, new String[]{e.getLocalizedMessage()}));
                if (getButton(IDialogConstants.OK_ID) != null)
                    getButton(IDialogConstants.OK_ID).setEnabled(false);
            }
            return false;
        }
    }
    
    /**
     * Windows is detected by the platform file separator being a backslash.
     */
    private static final boolean WINDOWS = File.separatorChar == '\\';

    /**
     * Returns true if every segment of the given path is valid.
     * 
     * @see #isValidSegment(String)
     */
    public boolean isValidPath(String path) {
        // Path splits the text at separators and each piece is checked. For reports/a?b.html, the
        // segments are reports and a?b.html, and the second fails on the question mark.
        Path test = new Path(path);
        for (int i = 0, max = test.segmentCount(); i < max; i++) {
            if (!isValidSegment(test.segment(i)))
                return false;
        }
        return true;
    }
    
    /**
     * Returns true if the given path segment is non-empty and contains none of
     * the characters rejected for the current platform, and false if not.
     * Does not consider device-relative names, ("C:") or UNC names (("\\") 
     * or other more specific path segment rules.
     * 
     * @see #isValidPath(String)
     */
    public boolean isValidSegment(String segment) {
        int size = segment.length();
        if (size == 0)
            return false;
        for (int i = 0; i < size; i++) {
            char c = segment.charAt(i);
            if (c == '/')
                return false;
            if (WINDOWS) {
                if (c == '\\' || c == ':' || c == '*' || c == '?' || c == '"' || c == '<' || c == '>' || c == '|')
                    return false;
            } else {
                // Outside Windows, the backquote and apostrophe are also refused, so a name like
                // it's.html passes on Windows but fails elsewhere.
                if (c == '\\' || c == ':' || c == '*' || c == '?' || c == '"' || c == '<' || c == '>' || c == '|' || c == '`' || c == '\'')
                    return false;
            }
        }
        return true;
    }
    
    /**
     * The first row holds a label and a location text spanning two columns. The second row holds
     * the format label, the combo and the browse buttons in the third column.
     */
    protected void createReportOutputGroup(Composite composite) {
        Group group = new Group(composite, SWT.NONE);
        group.setText(Messages.CSReport_reportOutputGroup_text);
        group.setLayout(new GridLayout(3, false));
        group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        Label filenameLabel = new Label(group, SWT.NONE);
        filenameLabel.setText(Messages.CSReport_reportOutput_locationLabel_text);
        filenameLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

        this.outputLocation = new Text(group, SWT.BORDER);
        GridData outputLocationData = new GridData(SWT.FILL,SWT.FILL, true, false);
        outputLocationData.horizontalSpan = 2;
        this.outputLocation.setLayoutData(outputLocationData);
        this.outputLocation.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                handleOutputLocationChanged(outputLocation.getText(), false);
            }
        });

        Label formatLabel = new Label(group, SWT.NONE);
        formatLabel.setText(Messages.CSReport_reportOutput_formatLabel_text);
        formatLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

        this.outputFormat = new Combo(group, SWT.BORDER | SWT.READ_ONLY);
        this.outputFormat.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
        // Items are added in getSupportedFormats order, so a combo index is also the index passed
        // to getSupportedFormat. handleFormatChanged, getFormatExtension and
        // initializeFromDialogSettings rely on that match.
        for(String format : ReportOutputFormatUtil.getSupportedFormats()) 
            this.outputFormat.add(ReportOutputFormatUtil.getDisplayName(format));
        this.outputFormat.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleFormatChanged();
            }
        });

        createReportOutputGroupBrowseButtons(group);
    }

    private Composite createReportOutputGroupBrowseButtons(Composite parent) {
        Composite result = new Composite(parent, SWT.NONE);
        result.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false));
        result.setLayout(new GridLayout(2, false));
        createBrowseWorkspaceOutputButton(result);
        createBrowseFileSystemOutputButton(result);
        return result;
    }

    private Button createBrowseWorkspaceOutputButton(Composite parent) {
        Button result = new Button(parent, SWT.PUSH);
        result.setText(Messages.CSReport_reportGroup_browseWorkspaceButton_text);
        result.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        result.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleWorkspaceOutputButtonPressed();
            }
        });
        return result;
    }
    
    private Button createBrowseFileSystemOutputButton(Composite parent) {
        Button result = new Button(parent, SWT.PUSH);
        result.setText(Messages.CSReport_reportGroup_browseFileButton_text);
        result.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        result.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleFileSystemOutputButtonPressed();
            }
        });
        return result;
    }

    /**
     * Like the XML picker, but files are kept only when their extension matches the format
     * selected at the moment each folder's children are read.
     */
    private void handleWorkspaceOutputButtonPressed() {
        ReportOutputLocationDialog dialog = new ReportOutputLocationDialog(getShell(), new WorkbenchLabelProvider(), new WorkbenchContentProvider() {
            public Object[] getChildren(Object element) {
                List children = new ArrayList(Arrays.asList(super.getChildren(element)));
                ListIterator i = children.listIterator();
                while (i.hasNext()) {
                    Object child = i.next();
                    if (child instanceof IResource) {
                        IResource resource = (IResource) child;
                        if ((resource.getType() & IResource.FILE) > 0 && !getFormatExtension().equals(resource.getFileExtension()))
                            i.remove();
                    }
                }
                return children.toArray();
            }
        }){
            protected Control createDialogArea(Composite parent) {
                Control result = super.createDialogArea(parent);
                return result;
            }
        };
        dialog.setTitle(Messages.CSReport_reportOutput_browseWorkspaceDialog_title);
        dialog.setMessage(Messages.CSReport_reportOutput_browseWorkspaceDialog_message);
        dialog.setInput(ResourcesPlugin.getWorkspace().getRoot());
        ResourceComparator comparator = new ResourceComparator(ResourceComparator.NAME);
        dialog.setComparator(comparator);
        if (dialog.open() == Window.OK) 
            handleOutputLocationChanged(dialog.getSelectedLocation(), true);
    }

    /**
     * Save dialog filtered to *.<extension> of the selected format and prefilled with the current
     * text; a null result means cancel.
     */
    private void handleFileSystemOutputButtonPressed() {
        String filePath = this.outputLocation.getText();
        FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
        dialog.setFilterExtensions(new String[]{"*." + getFormatExtension()}); //$NON-NLS-1$
        dialog.setFileName(filePath);
        filePath = dialog.open();
        if (filePath != null)
            handleOutputLocationChanged(filePath, true);
    }

    /**
     * Maps the combo's selection index to a format and then to its file extension; it needs a
     * selection, which initializeFromDialogSettings always makes.
     */
    private String getFormatExtension() {
        String  format = ReportOutputFormatUtil.getSupportedFormat(this.outputFormat.getSelectionIndex()); 
        return ReportOutputFormatUtil.getFileExtension(format);
    }
    
    /**
     * Mirror of handleXMLOutputLocationChanged for the report location. OK is re-enabled only when
     * the XML field also verifies.
     */
    private void handleOutputLocationChanged(String newLocation, boolean setText) {
        if (verifyOutputLocation(newLocation)) {
            setErrorMessage(null);
            this.descriptor.setOutputLocation(newLocation);
            if (setText)
                this.outputLocation.setText(this.descriptor.getOutputLocation());
            if (verifyXMLOutputLocation(this.xmlLocation.getText()) && getButton(IDialogConstants.OK_ID) != null)
                 getButton(IDialogConstants.OK_ID).setEnabled(true);
        }
    }
    
    /**
     * Same order of checks as verifyXMLOutputLocation, with its own messages; the false flag marks
     * the report location when resolving.
     */
    private boolean verifyOutputLocation(String newLocation) {
        if (newLocation != null && newLocation.length() == 0) {
            setErrorMessage(Messages.AbstractReportDialog_Report_Output_Location_Must_Be_Specified);
            if (getButton(IDialogConstants.OK_ID) != null)
                getButton(IDialogConstants.OK_ID).setEnabled(false);
            return false;
        } else if (!isValidPath(newLocation)) {
            setErrorMessage(Messages.AbstractReportDialog_Report_Path_Invalid);
            if (getButton(IDialogConstants.OK_ID) != null)
                getButton(IDialogConstants.OK_ID).setEnabled(false);
            return false;
        }
        else {
            try {
                String absoluteLocation = this.descriptor.getAbsoluteLocation(newLocation, false);
                if (absoluteLocation != null) {
                    return true;
                }
                else {
                    setErrorMessage(Messages.AbstractReportDialog_Report_Path_Invalid);
                    if (getButton(IDialogConstants.OK_ID) != null)
                        getButton(IDialogConstants.OK_ID).setEnabled(false);
                    return false;
                }
            } catch (Exception e) {
                setErrorMessage(Activator.formatMessage(Messages.AbstractReportDialog_Report_Output_Location_Invalid, new String[]{e.getLocalizedMessage()}));
                if (getButton(IDialogConstants.OK_ID) != null)
                    getButton(IDialogConstants.OK_ID).setEnabled(false);
            }
            return false;
        }
    }
    /**
     * Copies the checkbox state straight into the descriptor on every click.
     */
    private void handleOverwriteWithoutWarningButtonPressed() {
        this.descriptor.setOverwriteWithoutWarning(this.overwriteButton.getSelection());
    }
    
    /**
     * Fills the XML location, then the format, then the report location, because the default
     * report location depends on the selected format. Saved locations are reused only if the
     * descriptor resolves them to a non-null absolute path; otherwise a default built with
     * getPrefix is used. setText triggers the modify listeners, so each value is validated as
     * well.
     */
    protected void initializeFromDialogSettings(IDialogSettings section) {
        if (section.get(XML_LOC) != null && this.descriptor.getAbsoluteLocation(section.get(XML_LOC), true) != null) {
            this.xmlLocation.setText(section.get(XML_LOC));
            this.descriptor.setXMLLocation(section.get(XML_LOC));
        }
        else {
            String defaultXMLLocation = ReportConfigurationDescriptor.getDefaultReportLocation("xml", getPrefix()); //$NON-NLS-1$
            this.xmlLocation.setText(defaultXMLLocation);
            this.descriptor.setXMLLocation(defaultXMLLocation);
        }
        // A stored format is used only if it is still supported. The loop then finds its combo
        // index, since the combo lists the same formats in the same order.
        if (section.get(FORMAT) != null && Arrays.asList(ReportOutputFormatUtil.getSupportedFormats()).contains(section.get(FORMAT))) {
            for(int index = 0; index < this.outputFormat.getItemCount(); index++) {
                if (ReportOutputFormatUtil.getSupportedFormat(index).equals(section.get(FORMAT))) {
                    this.outputFormat.select(index);
                    String format = ReportOutputFormatUtil.getSupportedFormat(index);
                    this.descriptor.setOutputFormat(format);
                    break;
                }
            }
        }
        else{
            // With no usable stored format, html is selected when supported; otherwise the first
            // entry (index 0) is used.
            int defaultIndex = 0;
            String[] supportedFormats = ReportOutputFormatUtil.getSupportedFormats();
            for (int index = 0; index < supportedFormats.length; index++) {
                if ("html".equals(supportedFormats[index])) { //$NON-NLS-1$
                    defaultIndex = index;
                    break;
                }
            }
            this.outputFormat.select(defaultIndex);
            String format = ReportOutputFormatUtil.getSupportedFormat(defaultIndex);
            this.descriptor.setOutputFormat(format);
        }
        if (section.get(OUTPUT_LOC) != null && this.descriptor.getAbsoluteLocation(section.get(OUTPUT_LOC), false) != null) {
            this.outputLocation.setText(section.get(OUTPUT_LOC));
            this.descriptor.setOutputLocation(section.get(OUTPUT_LOC));
        }
        else {
            // The default report location takes its extension from the format just chosen, so it
            // agrees with the combo.
            int typeIndex = this.outputFormat.getSelectionIndex();
            String format = ReportOutputFormatUtil.getSupportedFormat(typeIndex);
            String defaultOutputLocation = ReportConfigurationDescriptor.getDefaultReportLocation(format, getPrefix());
            this.outputLocation.setText(defaultOutputLocation);
            this.descriptor.setOutputLocation(defaultOutputLocation);
        }

        // When no overwrite value was stored, the checkbox and descriptor are left as they were.
        if (section.get(OVERWRITE) != null) {
            this.overwriteButton.setSelection(section.getBoolean(OVERWRITE));
            this.descriptor.setOverwriteWithoutWarning(section.getBoolean(OVERWRITE));
        }
    }

    /**
     * Prefix passed to getDefaultReportLocation for both default locations; subclasses can
     * override it.
     */
    protected String getPrefix() {
        return "tmp";
    }
    
    /**
     * Stores the descriptor's values, which are the ones last accepted by validation, not
     * necessarily the raw field text.
     */
    protected void saveDialogSettings(IDialogSettings section) {
        section.put(OUTPUT_LOC, this.descriptor.getOutputLocation());
        section.put(FORMAT, this.descriptor.getOutputFormat());
        section.put(XML_LOC, this.descriptor.getXMLLocation());
        section.put(OVERWRITE, this.descriptor.isOverwriteWithoutWarning());
    }
    
    /**
     * If a location cannot be created on disk, OK is disabled and the dialog stays open with the
     * error. Otherwise the no-argument settings hook runs before the dialog closes.
     */
    protected void okPressed() {
        if (!testLocations()) {
            getButton(IDialogConstants.OK_ID).setEnabled(false);
            return;
        }
        saveDialogSettings();
        super.okPressed();
    }

    /**
     * Does nothing here; it runs only after both locations passed testLocations and before the
     * dialog closes.
     */
    protected void saveDialogSettings() {
    }
    
    /**
     * Tests both locations even if the first fails. Their messages are joined with a newline into
     * one error, and any message at all makes the result false.
     */
    protected boolean testLocations() {
        boolean result = true;
        StringBuffer buf = new StringBuffer(120);
        try {
            this.testLocation(this.descriptor.getAbsoluteLocation(this.xmlLocation.getText(), true));
        }
        catch(IOException e) {
            buf.append(Activator.formatMessage(Messages.AbstractReportDialog_XML_Output_Location_Invalid, new String[]{e.getLocalizedMessage()})).append('\n');
        }
        try {
            this.testLocation(this.descriptor.getAbsoluteLocation(this.outputLocation.getText(), false));
        }
        catch(IOException e) {
            buf.append(Activator.formatMessage(Messages.AbstractReportDialog_Report_Output_Location_Invalid, new String[]{e.getLocalizedMessage()})); 
        }
        String message = buf.toString();
        if (message.length() > 0) {
            this.setErrorMessage(message);
            result = false;
        }
        return result;
    }
    
    // Checks that the file can be created; a file created only for the check is removed again.
    private void testLocation(String path) throws IOException {
        // A null path, as when the descriptor cannot resolve the text, is skipped. An existing
        // file is left untouched and not checked further, and an IOException from createNewFile
        // (for example, a missing parent folder) reaches testLocations.
        if (path == null)
            return;
        boolean status = false;
        File f = null;
        try {
            f = new File(path);
            if (!f.exists()) 
                status = f.createNewFile();
        }
        finally {
            if (status) {
                f.delete();
            }
        }
    }
}
