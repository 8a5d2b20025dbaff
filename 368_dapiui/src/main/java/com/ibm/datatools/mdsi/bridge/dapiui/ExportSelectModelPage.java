/*
 * Wizard page that lets the user pick one database model file from the workspace for export, set
 * verbose and classified options, and name a log file. A tree viewer rooted at the workspace lists
 * open projects that have the DatabaseDesignNature and contain a file whose extension matches
 * modelType, and under each project its matching files as DatabaseModel nodes. Selecting a model
 * node records its path in fileLocation and fills the log field with a default name in that
 * model's folder. validatePage needs both a non-blank log path and a selected model. On any page
 * not built as physical, glossary and logical radio buttons switch modelType and rebuild the tree,
 * and the wizard reads the choices through the getters.
 */
package com.ibm.datatools.mdsi.bridge.dapiui;

import com.ibm.datatools.mdsi.bridge.dapiui.explorer.providers.content.node.DatabaseModel;
import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;

@SuppressWarnings("restriction")
public class ExportSelectModelPage extends WizardPage implements SelectionListener {
	protected List ecoreModels = new ArrayList();
	protected boolean isDirty = true;
	private TreeViewer selectModelViewer;
	protected Button createNewButton;
	protected Button overwriteButton;
	protected Button verbose;
	protected Text logFileText;
	protected Button browseLocation;
	protected Button btnGlossary;
	protected Button btnLogical;
	protected Button classified;

	/**
	 * Values for modelType: a page built with PHYSICAL_MODEL shows the classified checkbox and no
	 * radio buttons, while any other value shows the glossary and logical radio buttons instead.
	 */
	public static final int PHYSICAL_MODEL = 0;
	public static final int GLOSSARY_MODEL = 1;
	public static final int LOGICAL_MODEL = 2;

	/**
	 * Set by the constructor and changed by the radio handlers; it drives both the extension
	 * filter in isExportableModel and the branch taken by getFileLocation.
	 */
	private int modelType;
	/**
	 * OS path of the model node most recently selected in the tree, set by the selection listener.
	 */
	private String fileLocation;

	// Keep track of the log file location
	private String logFileLocation;
	/**
	 * Last selection read from the tree; the radio handlers reset it to null when they rebuild the
	 * tree.
	 */
	private StructuredSelection selection = null;
	/**
	 * True only while a DatabaseModel node is the selected tree element; validatePage depends on
	 * it.
	 */
	private boolean isModelSelected = false;

	/**
	 * Create a new wizard page instance.
	 * 
	 * @param pageId
	 *            the unique id for the page
	 */
	public ExportSelectModelPage(String pageId, int modelType) {
		super(pageId);
		this.modelType = modelType;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	/**
	 * Create page's control.
	 * 
	 * @param parent
	 *            the parent widget
	 */
	public void createControl(Composite parent) {
		// The page starts incomplete and becomes complete only once a model node is selected and
		// the log field is non-blank.
		setPageComplete(false);
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label seperator = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		seperator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		GridData gd = new GridData();

		if (modelType != PHYSICAL_MODEL) {
			btnGlossary = new Button(composite, SWT.RADIO);
			btnGlossary
					.setText(DapiUIResources._UI_ExportSelectProjectPage_export_ndm);
			gd.horizontalSpan = 3;
			btnGlossary.setLayoutData(gd);
			btnGlossary.setSelection(true);
			btnLogical = new Button(composite, SWT.RADIO);
			btnLogical
					.setText(DapiUIResources._UI_ExportSelectProjectPage_export_ldm);
			gd = new GridData();
			gd.horizontalSpan = 3;
			btnLogical.setLayoutData(gd);

			// Switching to glossary clears the selection state and sets modelType before resetting
			// the input, so the content provider filters the rebuilt tree for ndm files; the null
			// check guards against the viewer not yet being assigned.
			btnGlossary.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {

				}

				public void widgetSelected(SelectionEvent e) {
					if (btnGlossary.getSelection()) {
						selection = null;
						isModelSelected = false;
						modelType = GLOSSARY_MODEL;
						if (selectModelViewer != null) {
							selectModelViewer.setInput(ResourcesPlugin.getWorkspace());
							selectModelViewer.refresh();
							selectModelViewer.expandToLevel(2);
						}

					}
					// Right after a reset this always yields false, because isModelSelected was
					// just cleared.
					setPageComplete(validatePage());

				}

			});

			// Same reset as the glossary handler, but the rebuilt tree lists ldm and ddm files.
			btnLogical.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {

				}

				public void widgetSelected(SelectionEvent e) {
					if (btnLogical.getSelection()) {
						selection = null;
						isModelSelected = false;
						modelType = LOGICAL_MODEL;
						if (selectModelViewer != null) {

							selectModelViewer.setInput(ResourcesPlugin.getWorkspace());
							selectModelViewer.refresh();
							selectModelViewer.expandToLevel(2);
						}

					}
					setPageComplete(validatePage());

				}

			});

		}

		// SWT.SINGLE means getFirstElement in the selection listener is the only selected element.
		selectModelViewer = new TreeViewer(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		selectModelViewer.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
		selectModelViewer.setContentProvider(new ExportableModelContentProvider());
		selectModelViewer.setLabelProvider(new ExportableModelLabelProvider());
		selectModelViewer.setInput(ResourcesPlugin.getWorkspace());
		// Level 2 opens each project node so its model files are visible without further clicks.
		selectModelViewer.expandToLevel(2);
		selectModelViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {

				selection = (StructuredSelection) selectModelViewer.getSelection();
				
				// Only a model node completes the page; selecting any other node clears
				// isModelSelected, so a previously chosen model no longer counts in
				// validatePage.
				if (selection.getFirstElement() instanceof DatabaseModel) {
					isModelSelected = true;
					// Completion is set directly here; the setText on the log field below fires
					// the Modify listener, which re-runs validatePage with a non-blank path.
					setPageComplete(true);
					String projectLocation = ((DatabaseModel) selection.getFirstElement()).getModel()
							.getLocation().toOSString();
					
					((DatabaseModel) selection.getFirstElement()).getModel();
					setFileLocation(((DatabaseModel) selection.getFirstElement()).getModel().getLocation()
							.toOSString());
					
					// default log file goes into the model's folder
					int temp = projectLocation.lastIndexOf(File.separator);
					// Keeps everything up to and including the last separator; for example
					// "C:\ws\proj\a.dbm" becomes "C:\ws\proj\", and the default name plus ".log"
					// is appended.
					projectLocation = projectLocation.substring(0, temp + 1);
					String default_log_file_name = DapiUIResources._UI_ExportSelectProjectPage_default_decode_log;
					logFileText.setText(projectLocation + default_log_file_name + ".log"); //$NON-NLS-1$

				} else {
					isModelSelected = false;
					setPageComplete(false);
				}

			}
		});
		// Only the physical page gets this checkbox; isClassified returns false when it was never
		// created.
		if (modelType == PHYSICAL_MODEL) {
			classified = new Button(composite, SWT.CHECK);
			classified.setText(DapiUIResources._UI_ExportSelectProjectPage_classifiedObject);
			classified.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		}

		verbose = new Button(composite, SWT.CHECK);
		verbose.setText(DapiUIResources._UI_ExportSelectProjectPage_verbose);
		verbose.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label logLable = new Label(composite, SWT.NONE);
		logLable.setText(DapiUIResources._UI_ExportSelectProjectPage_logFile_label);
		logLable.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Composite logGroup = new Composite(composite, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 0;
		logGroup.setLayout(layout);
		logGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		logFileText = new Text(logGroup, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		// The small width hint stops the field from sizing itself to its text, while
		// FILL_HORIZONTAL still stretches it across the column.
		gd.widthHint = 32;
		logFileText.setLayoutData(gd);
		logFileText.setFont(composite.getFont());
		// Each edit of the log path re-runs validatePage, so clearing the field makes the page
		// incomplete again.
		logFileText.addListener(SWT.Modify, fieldModifyListener);

		browseLocation = new Button(logGroup, SWT.PUSH);
		browseLocation.setFont(composite.getFont());
		browseLocation.setText(DapiUIResources._UI_ExportSelectProjectPage_browse);
		gd = new GridData();
		browseLocation.setLayoutData(gd);
		// The page itself handles the Browse click in widgetSelected.
		browseLocation.addSelectionListener(this);

		setControl(composite);

	}

	/**
	 * Field initializers run during construction, so this listener already exists when
	 * createControl attaches it.
	 */
	private Listener fieldModifyListener = new Listener() {
		public void handleEvent(Event e) {

			setPageComplete(validatePage());
		}
	};

	protected boolean isModelPageCurrentPage() {
		return isCurrentPage();
	}

	/**
	 * Returns whether this page's controls currently all contain valid values.
	 * 
	 * @return <code>true</code> if all controls are valid, and
	 *         <code>false</code> if at least one is invalid
	 */
	protected boolean validatePage() {
		boolean valid = true;
		// A blank or whitespace-only log path fails first; otherwise the page is valid only if a
		// model node is selected.
		if (logFileText.getText().trim().length() == 0) {
			valid = false;
		} else if (!isModelSelected) {
			valid = false;
		}
		return valid;
	}

	public boolean isModelSelected() {
		return isModelSelected;
	}
	
	/**
	 * Returns the viewer's selection object rather than the model node, so callers must unwrap the
	 * first element themselves.
	 */
	public Object getSelectedModel(){
		return selectModelViewer.getSelection();
	}

	/**
	 * Supplies a two-level tree: the workspace yields qualifying projects, and each project yields
	 * its exportable files as model nodes.
	 */
	private class ExportableModelContentProvider extends BaseWorkbenchContentProvider {
		public Object[] getChildren(Object element) {
			List childrenList = new ArrayList();
			if (element instanceof IWorkspace) {
				IProject[] projects = ((IWorkspace) element).getRoot().getProjects();

				for (int i = 0; i < projects.length; i++) {
					if (projectHasExportableModels(projects[i])) {
						// Wrapping the project lets the next getChildren call for it take the
						// IDatabaseDesignProject branch.
						childrenList.add(new DatabaseDesignProject(projects[i]));
					}
				}

			} else if (element instanceof IDatabaseDesignProject) {
				IProject project = ((IDatabaseDesignProject) element).getProject();
				if (project.isOpen()) {

					try {
						// If listing the files throws CoreException, the children collected so far
						// are returned.
						IResource[] resources = (IResource[]) DapiuiPlugin.getAllFilesFromProject(project).toArray(
								new IResource[0]);
						
						for (int i = 0; i < resources.length; i++) {

							if (isExportableModel(resources[i])) {
								// Each matching file gets a fresh node bound to its resource; the
								// label provider and the selection listener later read the model
								// through getModel().
								IModel model = getModelNode(resources[i]);
								model.setResource(resources[i]);
								childrenList.add(model);
							}
						}
					} catch (CoreException e) {
					}

				}
			}
			return childrenList.toArray();

		}

		/**
		 * Returns false for a closed project, a project without the nature, or on CoreException,
		 * and true as soon as one IFile with a matching extension is found.
		 */
		private boolean projectHasExportableModels(IProject project) {
			try {
				if (project.isOpen()) {
					// Ensure that we only deal with projects of nature
					// DatabaseDesignNature
					if (!project
							.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) { //$NON-NLS-1$
						return false;
					}
					IResource[] resources = (IResource[]) DapiuiPlugin.getAllFilesFromProject(project).toArray(
							new IResource[0]);
					for (int i = 0; i < resources.length; i++) {
						if (resources[i] instanceof IFile && isExportableModel(resources[i])) {
							return true;
						}
					}
					return false;
				} else {
					return false;
				}

			} catch (CoreException e) {
				return false;
			}

		}

		/**
		 * Always builds a new empty DatabaseModel; the resource argument is not used and is
		 * attached by the caller through setResource.
		 */
		private IModel getModelNode(IResource resource) {

			DatabaseModel modelNode = null;
				modelNode = new DatabaseModel();

			return modelNode;

		}

		/**
		 * Extension matching is exact and case-sensitive: physical accepts "dbm", logical accepts
		 * "ldm" or "ddm", and any other modelType accepts "ndm"; a file without an extension never
		 * matches.
		 */
		private boolean isExportableModel(IResource resource) {
			String selectedExtension = resource.getFileExtension();
			if (modelType == PHYSICAL_MODEL) {
				return "dbm".equals(selectedExtension);
			} else if (modelType == LOGICAL_MODEL) {
				if ("ldm".equals(selectedExtension) || "ddm".equals(selectedExtension)) 
					return true;
				else 
					return false;
			} else {
				return "ndm".equals(selectedExtension);
			} 
		}
	}

	private class ExportableModelLabelProvider extends LabelProvider {
		public Image getImage(Object element) {
			return super.getImage(element);
		}

		public String getText(Object element) {
			if (element instanceof IDatabaseDesignProject) {
				return ((IDatabaseDesignProject) element).getDisplayName();
			} else if (element instanceof IModel) {
				// This local shadows the modelType field; it holds the model's name, which becomes
				// the tree label.
				String modelType = ((IModel) element).getModel().getName();
				return modelType;
			} else {
				return super.getText(element);
			}

		}
	}

	public String getFileLocation() {
		// Glossary and physical pages return the path of the selected model; for logical the path
		// comes from the wizard's temporary ndm file, which requires the wizard to be an
		// ExportGlossaryModelWizard or the cast fails.
		if (modelType == GLOSSARY_MODEL || modelType == PHYSICAL_MODEL)
			return fileLocation;
		else if (modelType == LOGICAL_MODEL) {	
			return ((ExportGlossaryModelWizard)getWizard()).getTempNdmFileName();
		} else 
			return null;
	}

	public void setFileLocation(String fileLocation) {
		this.fileLocation = fileLocation;
	}

	/**
	 * Reads the checkbox directly, so it is only usable after createControl has run.
	 */
	public boolean isVerbose() {
		return verbose.getSelection();
	}

	public boolean isClassified() {
		if (classified != null)
			return classified.getSelection();
		else 
			return false;
	}

	/**
	 * The table of database parameters (value, tag) passed to the export; this page has none, so
	 * the export runs without them.
	 */
	public Table getDbmParams() {
		return null;
	}

	/**
	 * Reflects the logical radio button; on a physical page the button does not exist and the
	 * result is false.
	 */
	public boolean isLogicalModel() {
		if (btnLogical != null)
			return btnLogical.getSelection();
		else 
			return false;
	}
	
	/**
	 * The result comes from the text field, so it is either what the user typed or the default
	 * filled in when a model was selected.
	 */
	public String getLogFileLocation() {
		return logFileText.getText().trim();
	}

	public void setLogFileLocation(String logfileLocation) {
		this.logFileLocation = logfileLocation;
	}

	/**
	 * @see SelectionListener#widgetDefaultSelected(SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * @see SelectionListener#widgetSelected(SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {

		Object obj = e.getSource();
		// Only the Browse button registers this page as its listener, but the source is still
		// checked before opening the dialog.
		if (obj == browseLocation) {
			FileDialog fileDialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.OPEN);
			String[] extAr = { "*.log" }; //$NON-NLS-1$
			fileDialog.setFilterExtensions(extAr);
			String logFile = logFileText.getText();
			if (logFile != null && logFile.trim().length() > 0) {
				// Starts the dialog at the current log path when one is entered.
				fileDialog.setFilterPath(logFile.trim());
			}
			String fname = fileDialog.open();
			// A cancelled dialog returns null and leaves the field unchanged; otherwise setText
			// fires the Modify listener and revalidates the page.
			if (fname != null && fname.trim().length() > 0) {
				logFileText.setText(fname.trim());
			}
		}

	}

}
