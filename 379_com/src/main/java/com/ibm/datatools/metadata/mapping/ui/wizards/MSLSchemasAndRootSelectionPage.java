package com.ibm.datatools.metadata.mapping.ui.wizards;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.GreyedCheckboxTreeViewer;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.ResourceTreeSelectionDialog;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.SchemaFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page that allows the selection of a schema and schema roots.
 * 
 */
public class MSLSchemasAndRootSelectionPage extends WizardPage implements
        IMSLSourceTargetWizardPage {

    private Text fFileText;
    private GreyedCheckboxTreeViewer fTreeViewer;
    /**
     * the view provider
     */
    private IViewContentProvider fViewProvider = new ComposedViewProvider();

    private int fSide;
    private String[] fFiletypes;
    private SchemaFilter schemaFilter = new SchemaFilter();
    private MSLRootHelper fRootHelper;
    private Object fPreselection;
    protected List fFilterOut;
    private IResource fResource;
    private String fHelpContextId;

    /**
     * Create the wizard page
     * 
     * Construct a MSLSchemasAndRootSelectionPage based on the side (source or
     * target) and root helper parameters.
     * 
     * <code>rootHelper</code> should be the MSLRootHelper that contains the
     * MSLRootSpecification.
     * 
     * @param pageName
     *            is the name of the page
     * @param side
     *            indicates left (source) or right (target) side of equation
     * @param rootHelper
     *            is the MSLRootHelper
     * @param helpContextId
     *            the help context to use for the Wizard page
     */
    public MSLSchemasAndRootSelectionPage(String pageName, int side,
            MSLRootHelper rootHelper, String helpContextId) {
        super(pageName);
        fSide = side;
        fRootHelper = rootHelper;
        fHelpContextId = helpContextId;
        setTitle(MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_TITLE);
        setDescription(MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_DESCRIPTION);
        setImageDescriptor(MSLEditorPlugin.getInstance().getImageDescriptor(
                "wizban/add_schema_wiz")); //$NON-NLS-1$
    }

    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        PlatformUI
                .getWorkbench()
                .getHelpSystem()
                .setHelp(container, fHelpContextId);
        GridLayout layout = new GridLayout(1, false);
        container.setLayout(layout);

        // Schema browse and selection group
        // Filename label
        Label fileTextLabel = new Label(container, SWT.NONE);

        // side 1 is the source side
        if (fSide == 1)
            fileTextLabel
                    .setText(MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_FILELABEL_SOURCE);
        else
            fileTextLabel
                    .setText(MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_FILELABEL_TARGET);

        GridData data = new GridData();
        fileTextLabel.setLayoutData(data);

        // Browse/filename text field.
        Composite browseTextComposite = new Composite(container, SWT.NONE);
        GridLayout browseTextCompositeLayout = new GridLayout(2, false);
        browseTextCompositeLayout.marginHeight = 0;
        browseTextCompositeLayout.marginWidth = 0;
        browseTextComposite.setLayout(browseTextCompositeLayout);
        data = new GridData(GridData.FILL_HORIZONTAL);
        browseTextComposite.setLayoutData(data);

        fFileText = new Text(browseTextComposite, SWT.SINGLE | SWT.BORDER);
        GridData sourcegd = new GridData(GridData.FILL_HORIZONTAL);
        fFileText.setLayoutData(sourcegd);
        fFileText.setEditable(false);

        // browse for file
        Button browseButton = new Button(browseTextComposite, SWT.PUSH);
        browseButton
                .setText(MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_BROWSEBUTTON);
        data = new GridData();
        browseButton.setLayoutData(data);

        // SelectionListener to react to browse button click.
        browseButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleBrowse();
            }
        });

        // Tree Group
        // Label
        Label schemaTreeLabel = new Label(container, SWT.NONE);

        if (fSide == 1)
            schemaTreeLabel
                    .setText(MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_TREELABEL_SOURCE);
        else
            schemaTreeLabel
                    .setText(MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_TREELABEL_TARGET);

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 3;
        schemaTreeLabel.setLayoutData(data);

        // Tree(viewer). All the schema selection stuff happens here.
        fTreeViewer = new GreyedCheckboxTreeViewer(container);
        fTreeViewer.addFilter(schemaFilter);
        fTreeViewer.addFilter(new ViewerFilter() {
            public boolean select(Viewer viewer, Object parentElement,
                    Object element) {
                // Only non-root wrapper nodes can be hidden; with no filter list set, everything
                // is shown.
                if (fFilterOut == null
                        || !(element instanceof IWrapperNode)
                        || ((IWrapperNode) element).isRootStructureNode())
                    return true;

                MSLResourceSpecification wrapperSpec = ((IWrapperNode) element)
                        .getMSLResourceSpecification();

                for (Iterator iter = fFilterOut.iterator(); iter.hasNext();) {
                    MSLResourceSpecification mslResourceSpecification = (MSLResourceSpecification) iter
                            .next();
                    // A node is hidden when it has a root and its location matches an entry in the
                    // filter list, and that entry either names the same root or names no root at
                    // all, which hides every root of that location.
                    if (wrapperSpec.getRoot() != null
                            && wrapperSpec.getLocation().equals(
                                    mslResourceSpecification.getLocation())
                            && (mslResourceSpecification.getRoot() == null || mslResourceSpecification
                                    .getRoot().equals(wrapperSpec.getRoot())))
                        return false;
                }

                return true;
            }
        });
        // SelectionListener to react to selection changes
        fTreeViewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                // The selection is pushed into the root helper before the buttons update, so that
                // page completion is judged on the current checks.
                saveSelectionToModel();
                // Changing selection may change whether Finish and Next
                // buttons should be active
                getWizard().getContainer().updateButtons();
            }
        });

        IContentProvider contentProvider = fViewProvider.getContentProvider();
        ILabelProvider labelProvider = fViewProvider.getLabelProvider();
        ViewerSorter sortProvider = fViewProvider.getSortProvider();
        fTreeViewer.setContentProvider(contentProvider);
        fTreeViewer.setLabelProvider(labelProvider);
        fTreeViewer.setSortProvider(sortProvider);
        // The location comparer makes the viewer match elements by location rather than identity;
        // setCheckedElements in changeFile depends on this to find nodes built from a separate
        // resource set.
        fTreeViewer.setComparer(new LocationComparer());

        data = new GridData(GridData.FILL_BOTH);
        data.horizontalSpan = 3;
        fTreeViewer.getControl().setLayoutData(data);

        // If there was a preselection set, handle it.
        if (fPreselection != null) {
            // An IFile preselection comes from setPreselection(IResource[]), which has already set
            // fResource, so handleFileTextChanged can load it directly.
            if (fPreselection instanceof IFile) {
                fFileText.setText(getFileName((IFile) fPreselection));
                handleFileTextChanged();
            } else if (fPreselection instanceof List) {
                if (!((List) fPreselection).isEmpty()) {
                    // Only the first resource specification of a list preselection is used; its
                    // workspace-relative location is resolved to a member of the workspace.
                    MSLResourceSpecification resourceSpec = (MSLResourceSpecification) (((List) fPreselection)
                            .iterator()).next();
                    fResource = ResourcesPlugin.getWorkspace().getRoot()
                            .findMember(resourceSpec.getLocation());

                    // getFileName dereferences the resource, so the text is only set if the
                    // location still names a workspace member.
                    if (fResource != null)
                        fFileText.setText(getFileName(fResource));
                    handleFileTextChanged();
                }
            }
            // The preselection is cleared so that it is applied only once, when the control is
            // first created.
            fPreselection = null;
        }

        setControl(container);
    }

    /*
     * Method getFileName(IResource file): It is required to attach " *" at the
     * end of the file name for the dirty files.
     */
    private String getFileName(IResource file) {
        // A resource with a dirty open editor shows as, for example, "/proj/a.xsd *"; any parts
        // lookup result without a dirty editor leaves the plain path.
        String fileName = file.getFullPath().toString();
        IEditorPart[] parts = EditorPartUtil.findEditorParts(file);
        if (EditorPartUtil.containsDirtyEditor(parts))
            fileName += " *";
        return fileName;
    }

    /*
     * @see IWizardPage#getNextPage()
     */
    public IWizardPage getNextPage() {
        // The selection is saved again before moving on, so the next page sees it even if no check
        // event fired.
        saveSelectionToModel();
        return super.getNextPage();
    }

    /**
     * Save the selection state to the root object.
     * 
     */
    protected void saveSelectionToModel() {
        // Inform the model that the selection has changed.
        Object[] checkedElements = fTreeViewer.getCheckedElements();

        // Only schema nodes are kept; other checked nodes, such as greyed parents, are dropped
        // before the selection is handed to the helper.
        List sel = new ArrayList();
        for (int i = 0; i < checkedElements.length; i++) {
            // Make sure we are dealing with schema objects
            if (fViewProvider.isSchemaNode(checkedElements[i]))
                sel.add(checkedElements[i]);
        }
        // Side 1 is the source side; every other value is treated as the target.
        if (fSide == 1)
            fRootHelper.setSourceSelection(sel.toArray());
        else
            fRootHelper.setTargetSelection(sel.toArray());

    }

    /**
     * Method called when the text of the path selector changes.
     * 
     */
    private void handleFileTextChanged() {

        // With no resource chosen, any earlier error is cleared and nothing is loaded.
        if (fResource == null) {
            setErrorMessage(null);
            return;
        }

        ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());

        try {
            dialog.open();
            dialog
                    .getProgressMonitor()
                    .beginTask(
                            NLS
                                    .bind(
                                            MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_PROGRESS_LOADING,
                                            new String[] { fResource
                                                    .getFullPath().toString() }),
                            100);

            // The monitor runs over 100 units: 20 are reported before loading and the rest in
            // finally, so the dialog always completes and closes, even on failure.
            dialog.getProgressMonitor().worked(20);

            // A resource that was deleted or made inaccessible after being chosen shows an error
            // instead of being loaded.
            if (fResource == null || !fResource.exists()
                    || !fResource.isAccessible()) {
                setErrorMessage(MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_ERROR_INVALIDFILE);
            } else {

                setErrorMessage(null);
                changeFile(fResource);

                // Check if the file has dirty editor(s)
                boolean dirtyEditor = false;
                IEditorPart[] parts = EditorPartUtil.findEditorParts(fResource);
                dirtyEditor = EditorPartUtil.containsDirtyEditor(parts);

                // A dirty editor is flagged because only the saved file contents are loaded.
                if (dirtyEditor)
                    setMessage(MappingUIResources.MAPPING_WIZARD_DIRTYWARNING,
                            WizardPage.WARNING);
                else
                    setMessage(MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_DESCRIPTION);
            }

        } catch (CoreException e) {
            ErrorDialog
                    .openError(
                            getShell(),
                            MappingUIResources.MAPPING_EDITOR_ERROR_LOADSCHEMAFILE_TITLE,
                            MappingUIResources.MAPPING_EDITOR_ERROR_LOADSCHEMAFILE_MESSAGE,
                            e.getStatus());
            MSLEditorPlugin.getDefault().log(null, e);
        } catch (Exception e) {
            MSLEditorPlugin.getDefault().log(null, e);
        } finally {
            dialog.getProgressMonitor().worked(100);
            dialog.close();
        }
    }

    /**
     * Lets the user choose a file and loads it into the page.
     */
    protected void handleBrowse() {
        String path = null;
        if (fResource != null)
            path = fResource.getFullPath().toString();
        IResource file = browse(path);
        // A cancelled browse keeps the earlier choice, which the text field still shows.
        if (file == null)
            return;
        fResource = file;

        fFileText.setText(getFileName(file));
        handleFileTextChanged();
        // The buttons are refreshed because changeFile has just replaced this side's selection.
        getWizard().getContainer().updateButtons();
    }

    private IResource browse(String path) {

        // fFiletypes is set in setVisible, so the browse filter uses the extensions the wizard
        // reports for this side.
        ResourceTreeSelectionDialog dialog = ResourceTreeSelectionDialog
                .createDialog(
                        getShell(),
                        fFiletypes,
                        ((IMSLWizard) getWizard()).getProject(),
                        null,
                        fSide == 1 ? MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_FILECHOOSER_SOURCE
                                : MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_FILECHOOSER_TARGET,
                        false);
        dialog.setMessage(MappingUIResources.MAPPING_EDITOR_ACTIONS_ONEFILE);
        if (path != null)
            dialog
                    .setInitialSelection(ResourcesPlugin.getWorkspace()
                            .getRoot().findMember(path));

        dialog.create();
        PlatformUI
                .getWorkbench()
                .getHelpSystem()
                .setHelp(
                        dialog.getShell(),
                        fSide == 1 ? "com.ibm.datatools.metadata.mapping.ui.mdmgr_map_src" : "com.ibm.datatools.metadata.mapping.ui.mdmgr_map_trgt"); //$NON-NLS-1$ //$NON-NLS-2$
        // Only the first result is taken; the dialog is created for a single file.
        if (dialog.open() == Window.OK)
            return ((IResource) dialog.getFirstResult());
        return null;

    }

    /**
     * @param iresource
     * @throws CoreException
     */
    private void changeFile(IResource iresource) throws CoreException {
        List newTreeInput = null;

        // A separate resource set is used, so that trial-loading the file does not affect any
        // resource set the model already uses.
        ResourceSet dummyResourceSet = new ResourceSetImpl();

        // Check for problems with the file
        boolean error = false;
        try {
            // The load option is passed as a string key and asks the schema loader to track
            // element locations.
            dummyResourceSet.getLoadOptions().put("XSD_TRACK_LOCATION",
                    Boolean.TRUE);
            Resource schemaResource = dummyResourceSet
                    .getResource(URI.createURI(iresource.getLocation().toFile()
                            .toURI().toString()), true);
            // Only the first load diagnostic is shown; any error stops the file from being added
            // to the root specification.
            List errors = schemaResource.getErrors();
            if (errors.size() > 0) {
                error = true;
                setErrorMessage(((Resource.Diagnostic) errors.get(0))
                        .getMessage());
            }
        } catch (Exception e) {
            error = true;
            setErrorMessage(e.getMessage());
        }

        // Remove the old file entry of this side
        if (fSide == 1) {
            // This side's inputs or outputs are always cleared, even on error, so each side holds
            // at most one file, and none after a failed load.
            fRootHelper.getMSLRootSpecification().getInputs().clear();
            // If no error setup new input
            if (!error)
                fRootHelper.addSource(iresource.getFullPath().toString(), null,
                        null);
            newTreeInput = fRootHelper.getMSLRootSpecification().getInputs();
        } else {
            fRootHelper.getMSLRootSpecification().getOutputs().clear();
            // If no error setup new output
            if (!error)
                fRootHelper.addTarget(iresource.getFullPath().toString(), null,
                        null);
            newTreeInput = fRootHelper.getMSLRootSpecification().getOutputs();
        }

        // Set the new tree as a tree viewer input.
        // Find the resource and resolve it in the new resource set.
        MSLResourceSpecification mslResource = MSLFactory.eINSTANCE
                .createMSLResourceSpecification();
        mslResource.setLocation(iresource.getFullPath().toString());

        // The specification is attached to a temporary root so that it has a container before it
        // is resolved.
        MSLMappingRootSpecification tempRoot = MSLFactory.eINSTANCE
                .createMSLMappingRootSpecification();
        tempRoot.getInputs().add(mslResource);

        // The specification is resolved against the resource set that was just loaded, so the file
        // is not parsed a second time.
        ModelResolver.resolveResource(mslResource, null, dummyResourceSet);

        // The tree shows the helper's live input or output list, while the checked elements come
        // from the separately resolved specification and are matched by location.
        fTreeViewer.setInput(newTreeInput);
        fTreeViewer.expandAll();

        // Now fill in the preselection.
        List preselection = new ArrayList();

        // Initial proposal is for root items
        List proposals = fViewProvider.getInitialSchemaProposal(mslResource);
        // When no root proposal is given, all schema objects of the file are offered instead.
        if (proposals == null) {
            // We did not get a proposal for root, so just get whatever this
            // shema proposes.
            proposals = fViewProvider.getSchemaObjects(mslResource);
        }
        preselection.addAll(proposals);
        fTreeViewer.setCheckedElements(preselection
                .toArray(new Object[preselection.size()]));
        // The proposal is saved at once, so the helper matches the checks before any user change.
        saveSelectionToModel();
    }

    /**
     * Set a preselection for the wizard page.
     * 
     * The first of the given resources is used as the preselected file.
     * 
     * @param resources
     *            the resources to preselect.
     */
    public void setPreselection(IResource[] resources) {
        // An empty array leaves the existing preselection and resource unchanged.
        if (resources.length > 0) {
            fPreselection = resources[0];
            fResource = resources[0];
        }

    }

    /**
     * Set a preselection for the wizard page.
     * 
     * If the preselection is a list it must be a list of MSLResourceSpecifation
     * representing the location.
     * 
     * @param preselection
     *            Object that can handle the preselection.
     */
    public void setPreselection(List preselection) {
        fPreselection = preselection;
    }

    public void setFilterList(List filterOut) {
        fFilterOut = filterOut;
    }

    public String getFileText() {
        return fFileText.getText();
    }

    public void setVisible(boolean visible) {
        // Set the file extensions allowed
        if (fSide == 1)
            fFiletypes = ((IMSLWizard) getWizard()).getInputFileTypes();
        else
            fFiletypes = ((IMSLWizard) getWizard()).getOutputFileTypes();

        super.setVisible(visible);
    }
}
