/*
 * Builds the first page of a mart-creation wizard, where the user picks an accelerator project
 * from a table and types a mart name. createControl lays out a scrolled composite holding the
 * project table, a button that runs the new-project wizard, and the name field. Table selection
 * changes and name edits both go to updateTitleAreaMessage, which validates the name against the
 * chosen project and sets page completion. setSelection must be called before createControl so
 * that its element can preselect a project; otherwise the first listed accelerator project is
 * chosen. The wizard reads the outcome through getReferencedProject and getMartName.
 */
package com.ibm.datatools.aqt.project.wizards;

import com.ibm.datatools.aqt.project.AcceleratorProjectFactory;
import com.ibm.datatools.aqt.project.DataMartsFolder;
import com.ibm.datatools.aqt.project.IAcceleratorProject;
import com.ibm.datatools.aqt.project.IMart;
import com.ibm.datatools.aqt.utilities.AcceleratorProjectsTableViewer;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.aqt.utilities.MartNameUtility;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * First page of the wizard to create a mart
 * 
 * 
 */
public class NewAcceleratorMartWizardFirstPage extends WizardPage {

	/**
	 * Width hint for the mart name field.
	 */
	protected static final int TEXT_LENGTH_LAYER = 300;
	/**
	 * Table height in lines of text; getDefaultFontHeight multiplies it by the font height.
	 */
	private static final int PROJECT_LIST_MULTIPLIER = 15;

	AcceleratorProjectsTableViewer acceleratorProjectsTableViewer;
	private Text martName;
	/**
	 * Read only by selectRightProjectInReferencedProjectsViewer during createControl, so setting
	 * it later has no effect on the page.
	 */
	private IStructuredSelection initialSelection;
	protected Composite composite;
	protected Composite martComposite;
	protected ScrolledComposite sc;

	public NewAcceleratorMartWizardFirstPage(String pageName) {
		super(pageName);
		setImageDescriptor(ImageDescriptor.createFromImage(ImageProvider.getImage("wizard/DataMart"))); //$NON-NLS-1$
	}

	public void createControl(Composite parent) {
		setTitle(AqtWizardMessages.MART_TITLE);
		setDescription(AqtWizardMessages.SELECT_PROJECT_ENTER_MART_NAME);
		Font font = parent.getFont();

		sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		composite = new Composite(sc, SWT.NONE);

		GridLayout layout = new GridLayout();

		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		composite.setLayoutData(data);
		composite.setFont(font);

		final Label labelProjects = new Label(composite, SWT.NONE);
		labelProjects.setText(AqtWizardMessages.REFERENCED_PROJECTS_TITLE);
		labelProjects.setFont(font);

		Composite cc = new Composite(composite, SWT.NONE);
		GridLayout gridLayout = new GridLayout(2, false);
		cc.setLayout(gridLayout);

		GridData layoutData = new GridData();
		layoutData.horizontalAlignment = GridData.FILL;
		layoutData.grabExcessHorizontalSpace = true;
		cc.setLayoutData(layoutData);

		acceleratorProjectsTableViewer = new AcceleratorProjectsTableViewer(cc);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		// For a font with height 9 this gives 15 * 9 = 135; with no font data it falls back to 15
		// * 10 = 150.
		gridData.heightHint = getDefaultFontHeight(acceleratorProjectsTableViewer.getTable(), PROJECT_LIST_MULTIPLIER);
		acceleratorProjectsTableViewer.getTable().setLayoutData(gridData);

		// ADD THE NEW BUTTON...
		Button button = new Button(cc, SWT.NONE);
		button.setText(AqtWizardMessages.NewAcceleratorMartWizardFirstPage_NEW_PPP);
		GridData datafill = new GridData();

		button.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				NewAcceleratorProjectWizard wizard = new NewAcceleratorProjectWizard();
				// The first workbench window supplies both the workbench for init and the parent
				// shell of the dialog.
				IWorkbenchWindow ww = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
				wizard.init(ww.getWorkbench(), null);

				WizardDialog wizardDialog = new WizardDialog(ww.getShell(), wizard);
				wizardDialog.create();
				wizardDialog.open();
				IProject newProject = wizard.getNewProject();
				// Resetting the input reloads the table so a project just created in the dialog is
				// listed before the search below.
				acceleratorProjectsTableViewer.setInput(ResourcesPlugin.getWorkspace());
				// Rows are matched to the new project by identity; if no row matches, the
				// selection and the title message stay as they were.
				for (int i = 0; i < acceleratorProjectsTableViewer.getTable().getItemCount(); i++) {
					if (acceleratorProjectsTableViewer.getTable().getItem(i).getData() == newProject) {
						acceleratorProjectsTableViewer.getTable().setSelection(i);
						// Selecting directly on the SWT table fires no viewer selection event, so
						// the message and completion state are refreshed by hand here.
						updateTitleAreaMessage();
						break;
					}
				}
			}

		});
		datafill.widthHint = 80;
		datafill.verticalAlignment = SWT.TOP;
		button.setLayoutData(datafill);

		martComposite = new Composite(composite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		martComposite.setLayout(layout);

		final Label labelMart = new Label(martComposite, SWT.NONE);
		labelMart.setText(AqtWizardMessages.NAME_OF_THE_MART);
		labelMart.setToolTipText(AqtWizardMessages.NewAcceleratorProjectWizardFirstPage_TypeUniqueName);

		martName = new Text(martComposite, SWT.BORDER);

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = TEXT_LENGTH_LAYER;
		martName.setLayoutData(data);
		martName.setFont(composite.getFont());

		martName.setToolTipText(AqtWizardMessages.NewAcceleratorProjectWizardFirstPage_TypeUniqueName);

		acceleratorProjectsTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				updateTitleAreaMessage();
			}
		});

		martName.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				updateTitleAreaMessage();
			}
		});

		sc.setContent(composite);
		// The minimum size is the content's preferred size, so scrollbars appear once the page is
		// smaller than that.
		sc.setMinSize(composite.computeSize(-1, -1).x, composite.computeSize(-1, -1).y);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		// Runs after the listeners are registered, so a viewer selection made here also triggers
		// updateTitleAreaMessage.
		selectRightProjectInReferencedProjectsViewer();

		setMessage(AqtWizardMessages.SELECT_PROJECT_ENTER_MART_NAME);
		// The name field is still empty, so the page cannot be finished yet whatever project was
		// preselected.
		setPageComplete(false);
		setControl(sc);
	}

	void updateTitleAreaMessage() {
		// Clearing first keeps an earlier error from lingering once the input becomes valid or
		// incomplete.
		setErrorMessage(null);
		if (acceleratorProjectsTableViewer.getSelection().isEmpty() || martName.getText().length() == 0) {
			setMessage(AqtWizardMessages.SELECT_PROJECT_ENTER_MART_NAME);
			setPageComplete(false);
			return;
		}
		setMessage(AqtWizardMessages.CREATE_NEW_MART);
		final IProject project = (IProject) ((IStructuredSelection) acceleratorProjectsTableViewer
				.getSelection()).getFirstElement();
		// ERROR shows the utility's own message, WARNING is reported with a fixed "already exists"
		// text, and any other severity completes the page.
		IStatus status = MartNameUtility.validateMartNameInProject(martName.getText(), project);
		if (status.getSeverity() == IStatus.ERROR) {
			setErrorMessage(status.getMessage());
			setPageComplete(false);
		} else if (status.getSeverity() == IStatus.WARNING) {
			setErrorMessage(AqtWizardMessages.MART_NAME_ALREADY_EXISTS);
			setPageComplete(false);
		} else {
			setPageComplete(true);
		}
	}

	/**
	 * Maps the initial element to its workspace project: an accelerator project directly, a marts
	 * folder or a mart through its parent project. Only the first case also reveals the row. With
	 * no usable initial element, it falls back to the first table row.
	 */
	protected void selectRightProjectInReferencedProjectsViewer() {
		if (initialSelection != null) {
			Object init = initialSelection.getFirstElement();
			if (init != null) {
				if (init instanceof IAcceleratorProject) {
					IAcceleratorProject project = (IAcceleratorProject) init;
					acceleratorProjectsTableViewer.setSelection(new StructuredSelection(project.getProject()), true);
					return;
				}
				if (init instanceof DataMartsFolder) {
					DataMartsFolder folder = (DataMartsFolder) init;
					acceleratorProjectsTableViewer.setSelection(new StructuredSelection(folder.getParentProject()
							.getProject()));
					return;
				}

				if (init instanceof IMart) {
					IMart mart = (IMart) init;
					acceleratorProjectsTableViewer
							.setSelection(new StructuredSelection(mart.getParentProject().getProject()));
					return;
				}
			}
		}
		// Also reached when the initial element is of another type, or when the selection is
		// empty.
		Object el = acceleratorProjectsTableViewer.getElementAt(0);
		if (el != null && el instanceof IProject) {
			IAcceleratorProject p = AcceleratorProjectFactory.getInstance().getIAcceleratorProject((IProject) el,
					false);
			// A first row that the factory does not resolve to an accelerator project leaves the
			// table unselected.
			if (p != null) {

				acceleratorProjectsTableViewer.setSelection(new StructuredSelection(p.getProject()), true);
			}
		}

	}

	/**
	 * Utility method that returns true if the given project name contains any
	 * characters that are not valid for the name of a project
	 * 
	 * @param name
	 *            The name of the project to check
	 * @return true if the name is not valid or cannot be checked
	 */
	public static boolean hasIllegalChars(String name) {
		try {
			// Builds a project handle only, then checks that its full path (the name with a
			// leading slash) is a valid path string.
			IPath projectPath = ResourcesPlugin.getWorkspace().getRoot().getProject(name).getFullPath();
			return !projectPath.isValidPath(projectPath.toString());
		} catch (Exception e) {
			// Any failure while checking, such as a name the workspace rejects, counts as illegal.
			return true;
		}
	}

	/**
	 * Uses the height of the first FontData entry, or 10 if the font reports none. For example, 15
	 * lines at height 12 give 180.
	 */
	private static int getDefaultFontHeight(Control control, int lines) {
		FontData[] viewerFontData = control.getFont().getFontData();
		int fontHeight = 10;
		if (viewerFontData.length > 0) {
			fontHeight = viewerFontData[0].getHeight();
		}
		return lines * fontHeight;
	}

	public IProject getReferencedProject() {
		if (acceleratorProjectsTableViewer.getSelection().isEmpty()) {
			return null;
		}
		// Only the first element of a structured selection is returned, cast to IProject; any
		// other selection type yields null.
		if (acceleratorProjectsTableViewer.getSelection() instanceof IStructuredSelection) {
			return (IProject) ((IStructuredSelection) acceleratorProjectsTableViewer.getSelection()).getFirstElement();
		}
		return null;
	}

	public String getMartName() {
		// Returned as typed, without trimming.
		return martName.getText();
	}

	/**
	 * Must be called before createControl to affect which project is preselected.
	 */
	public void setSelection(IStructuredSelection se) {
		this.initialSelection = se;
	}

}
