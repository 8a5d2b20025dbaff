/*
 * Imports an XML Schema file into a package of a logical or domain model. The page has a read-only
 * path field filled by a file dialog, and a tree of workspace projects, models and packages. Each
 * browse or tree selection re-runs one check, which marks the page complete only when the file
 * loads as an XSD resource and a Package is selected. On finish, the wizard asks the command
 * factory for an import command built from the selected package and the path as a file URI. It
 * runs that command through the plug-in's command manager and then asks the "dbm" explorer service
 * to update the package node.
 */
package com.ibm.datatools.logical.ui.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.DomainDatabaseModel;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.logical.ui.command.XSDTransformCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.db.models.logical.Package;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.xsd.util.XSDResourceImpl;

/**
 * The wizard class to import a xsd model file as logical object model into one
 * model.
 * 
 */
public class ImportXSDWizard extends Wizard implements IImportWizard {

	/**
	 * Created in addPages; performFinish reads the chosen schema path and destination package from
	 * it.
	 */
	private ImportXSDWizardPage page;

	/**
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		// Finish is enabled only after the page is complete, and the page check requires a Package
		// selection and a file that loads as an XSD resource. The package and path read here are
		// therefore the values that check validated.
		ICommand importXSDCommand = XSDTransformCommandFactory.INSTANCE.createImportXSDTypesCommand(this.page.getDestinationPackage(), URI.createFileURI(this.page.getXSDFilePath()));
		DataToolsPlugin.getDefault().getCommandManager().execute(
				importXSDCommand);
		// Refreshes the destination package's explorer node so the imported content shows up
		// there.
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").updateNode(this.page.getDestinationPackage()); //$NON-NLS-1$
		return true;
	}

	/**
	 * init the wizard.
	 * 
	 * @param workbench
	 *            the workbench
	 * @param selection
	 *            the selection on the workbench
	 * 
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
	 *      org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	public void addPages() {
		// The page has no title image, and its title text comes from the resource bundle.
		this.page = new ImportXSDWizardPage("ImportXSDWizardPage", ResourceLoader.getResourceLoader().queryString("wizards.ImportXSDWizard.ImportXSDWizardPage.title"), null); //$NON-NLS-1$
		addPage(this.page);
	}

	/**
	 * This is the only page of the import xsd wizard.
	 * 
	 * 
	 */
	private class ImportXSDWizardPage extends WizardPage {
		private Text schemaText;

		private TreeViewer selectPackageViewer;

		public ImportXSDWizardPage(String pageName, String title,
				ImageDescriptor titleImage) {
			super(pageName, title, titleImage);
			// Starts incomplete, so Finish stays disabled until setXSDImportInformationComplete
			// approves both a schema file and a package.
			super.setPageComplete(false);
		}

		public void createControl(Composite parent) {
			Composite importXSDComposite = new Composite(parent, SWT.NONE);
			importXSDComposite.setLayout(new GridLayout(1, false));
			importXSDComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

			// Create the top composite.
			Composite selectSchemaComposite = new Composite(importXSDComposite,
					SWT.NONE);
			selectSchemaComposite.setLayout(new GridLayout(3, false));
			selectSchemaComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			// Select schema label
			CLabel schemaLabel = new CLabel(selectSchemaComposite, SWT.LEFT);
			schemaLabel.setText(ResourceLoader.getResourceLoader().queryString(
					"wizards.ImportXSDWizard.ImportXSDWizardPage.schemaLabel")); //$NON-NLS-1$

			// Select schema text box
			this.schemaText = new Text(selectSchemaComposite, SWT.SINGLE
					| SWT.BORDER | SWT.LEFT);
			this.schemaText
					.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// No modify listener is attached, so a path set only through the browse dialog is
			// always followed by validation.
			this.schemaText.setEditable(false);

			// Browse button
			Button browseButton = new Button(selectSchemaComposite,
					SWT.PUSH | SWT.CENTER);
			browseButton.setText(ResourceLoader.getResourceLoader().queryString(
							"wizards.ImportXSDWizard.ImportXSDWizardPage.browseButtonLabel")); //$NON-NLS-1$
			browseButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Opens the file dialog on the display's active shell, which is the wizard
					// dialog while it has focus.
					selectSchemaFile(e.widget.getDisplay().getActiveShell());
				}
			});

			// Separator
			Label seperator = new Label(importXSDComposite, SWT.HORIZONTAL
					| SWT.SEPARATOR);
			seperator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			this.selectPackageViewer = new TreeViewer(importXSDComposite,
					SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);

			this.selectPackageViewer.getTree().setLayoutData(
					new GridData(GridData.FILL_BOTH));

			this.selectPackageViewer
					.setContentProvider(new LogicalModelPackageContentProvider());
			this.selectPackageViewer
					.setLabelProvider(new LogicalModelPackageLabelProvider());
			// With the workspace as the input, the content provider expands it level by level:
			// design projects, then model files, then nested packages.
			this.selectPackageViewer.setInput(ResourcesPlugin.getWorkspace());

			this.selectPackageViewer
					.addSelectionChangedListener(new ISelectionChangedListener() {

						public void selectionChanged(SelectionChangedEvent event) {
							// Re-validates both selections, not just the package, because the
							// error message and the completion state depend on both.
							setXSDImportInformationComplete();
						}

					});

			setControl(importXSDComposite);
		}

		public String getXSDFilePath() {
			return this.schemaText.getText();
		}

		public Package getDestinationPackage() {
			// Returns null when the tree has no selection; callers reach this only after the
			// completion check has confirmed that the first element is a Package.
			return (Package) ((IStructuredSelection) this.selectPackageViewer
					.getSelection()).getFirstElement();
		}

		/**
		 * Validates both inputs; when several fail, the message set last wins. The schema-file
		 * error is set after the package error, so it takes priority. For example, with no file
		 * and a project node selected, the page shows the schema-file message. When both checks
		 * pass, any earlier error is cleared.
		 */
		private void setXSDImportInformationComplete() {
			boolean isSchemaSelected = false;
			// A path that doesn't name an existing file skips loading and leaves isSchemaSelected
			// false.
			if ((new Path(getXSDFilePath())).toFile().exists()) {
				try {
					// Loads the file into a new ResourceSet on every check, with demand loading
					// on. EMF picks the resource implementation from its registry, and only an XSD
					// resource counts as a schema. A runtime load failure is reported with the
					// same not-XSD message.
					if (new ResourceSetImpl().getResource(URI
							.createFileURI(getXSDFilePath()), true) instanceof XSDResourceImpl) {
						isSchemaSelected = true;
						setErrorMessage(null);
					} else {
						setErrorMessage(ResourceLoader.getResourceLoader().queryString(
								"wizards.ImportXSDWizard.ImportXSDWizardPage.notXSDFileError")); //$NON-NLS-1$
					}
				} catch (RuntimeException e) {
					setErrorMessage(ResourceLoader.getResourceLoader().queryString(
						"wizards.ImportXSDWizard.ImportXSDWizardPage.notXSDFileError")); //$NON-NLS-1$
				}
			}

			boolean isPackageSelected = ((IStructuredSelection) this.selectPackageViewer
					.getSelection()).getFirstElement() instanceof Package;

			if (!isPackageSelected) {
				setErrorMessage(ResourceLoader.getResourceLoader().queryString(
						"wizards.ImportXSDWizard.packageNotSelectedDialog.messageFormat")); //$NON-NLS-1$
			}
			if (!isSchemaSelected) {
				setErrorMessage(ResourceLoader.getResourceLoader().queryString(
						"wizards.ImportXSDWizard.schemaFileNotSelectedDialog.messageFormat")); //$NON-NLS-1$
			}
			if (isSchemaSelected && isPackageSelected) {
				setErrorMessage(null);
			}
			// The page-complete flag drives the wizard's Finish button.
			setPageComplete(isSchemaSelected && isPackageSelected);
		}

		private void selectSchemaFile(Shell currentShell) {
			FileDialog fileDialog = new FileDialog(currentShell, SWT.OPEN);
			fileDialog.setFilterNames(new String[] { ResourceLoader.getResourceLoader().queryString(
					"wizards.ImportXSDWizard.ImportXSDWizardPage.browseDialog.xmlSchemaFilterName"), //$NON-NLS-1$
					ResourceLoader.getResourceLoader().queryString(
							"wizards.ImportXSDWizard.ImportXSDWizardPage.browseDialog.allFilesFilterName") }); //$NON-NLS-1$
			// Filter names and extensions pair up by index, so the schema filter shows *.xsd and
			// the second entry shows all files.
			fileDialog.setFilterExtensions(new String[] { "*.xsd", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
			String schemaFilePath = fileDialog.open();
			// Cancelling returns null and keeps the previous path, but validation still runs so
			// the page state stays current.
			if (schemaFilePath != null) {
				this.schemaText.setText(schemaFilePath);
			}
			setXSDImportInformationComplete();
		}

		/**
		 * Supplies tree icons from the connectivity label service for every element. Text comes
		 * from the project display name, the model's name or the package name, depending on the
		 * node type.
		 */
		private class LogicalModelPackageLabelProvider extends LabelProvider {

			public Image getImage(Object element) {
				return org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager.INSTANCE.getLabelService(
						element).getIcon();
			}

			public String getText(Object element) {
				if (element instanceof IDatabaseDesignProject) {
					return ((IDatabaseDesignProject) element).getDisplayName();
				} else if (element instanceof IModel) {
					return ((IModel) element).getModel().getName();
				} else if (element instanceof Package) {
					return ((Package) element).getName();
				}
				// Any other element falls back to the default label, which is the element's
				// toString.
				return super.getText(element);
			}
		}

		/**
		 * <code>LogicalModelPackageContentProvider</code> is the content
		 * provider for the select package tree. It will display the logical
		 * packages under selected logical model.
		 * 
		 *  
		 */
		private class LogicalModelPackageContentProvider extends
				BaseWorkbenchContentProvider {

			/**
			 * Builds one tree level per element type. The workspace yields open projects that have
			 * a loaded model, wrapped as DatabaseDesignProject. A project yields its top-level
			 * .ldm/.ddm files whose EMF resource is loaded, as model nodes. A model yields its
			 * root Packages, and a Package yields its child Packages. Any other element yields an
			 * empty array.
			 */
			public Object[] getChildren(Object element) {
				List childrenList = new ArrayList();

				if (element instanceof IWorkspace) {
					IProject[] projects = ((IWorkspace) element).getRoot()
							.getProjects();
					for (int i = 0; i < projects.length; i++) {
						if (projects[i].isOpen()
								&& projectHasLogicalModels(projects[i])) {
							DatabaseDesignProject dp = new DatabaseDesignProject(
									projects[i]);
							childrenList.add(dp);

						}
					}
				} else if (element instanceof IDatabaseDesignProject) {
					IProject project = ((IDatabaseDesignProject) element)
							.getProject();
					if (project.isOpen()) {
						try {
							IResource[] resources = ((DatabaseDesignProject) element)
									.getProject().members(IContainer.INCLUDE_PHANTOMS);
							for (int i = 0; i < resources.length; i++) {
								if (isLogicalModel(resources[i]) || isDomainModel(resources[i])) {
									Resource emfResource = null;
									emfResource = EMFUtilities
											.getEMFResource(resources[i]);
									// Only resources that are already loaded are shown; this
									// provider never triggers a load itself.
									if (emfResource != null
											&& emfResource.isLoaded()) {
										IModel model = getModelNode(resources[i]);
										model.setResource(resources[i]);
										childrenList.add(model);
									}
								}
							}
						} catch (Exception e) {
							// Failures are shown as the page's error message instead of being
							// thrown; the next validation pass may overwrite this message.
							setErrorMessage(e.toString());
						}
					}
				} else if (element instanceof IModel) {
					SQLObject[] rootElements = ((IModel) element).getRoots();
					childrenList.addAll(getPackages(Arrays.asList(rootElements)));
				} else if (element instanceof Package) {
					childrenList.addAll(getPackages(((Package) element)
							.getChildren()));
				}
				return childrenList.toArray();
			}

			/**
			 * Keeps only Package instances, in their original order, so other root objects and
			 * child objects are hidden from the tree.
			 */
			private List getPackages(List contents) {
				List packagesList = new ArrayList(contents.size());
				Iterator contentsIterator = contents.iterator();
				while (contentsIterator.hasNext()) {
					Object contentsElement = contentsIterator.next();
					if (contentsElement instanceof Package) {
						packagesList.add(contentsElement);
					}
				}
				return packagesList;
			}

			/**
			 * Applies the same file test as getChildren (plus an IFile check) so a project appears
			 * only if expanding it would show at least one model. Projects without the database
			 * design nature, closed projects and CoreException failures all yield false.
			 */
			private boolean projectHasLogicalModels(IProject project) {
				try {
					if (project.isOpen()) {
						if (!(project
								.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature"))) { //$NON-NLS-1$
							return false;
						}
						IResource[] resources = project.members(IContainer.INCLUDE_PHANTOMS);
						for (int i = 0; i < resources.length; i++) {
							if (resources[i] instanceof IFile) {
								if (isLogicalModel(resources[i]) || isDomainModel(resources[i])) {
									try {
										Resource emfResource = EMFUtilities
												.getEMFResource(resources[i]);
										if (emfResource != null
												&& emfResource.isLoaded()) {
											return true;
										}
									} catch (Exception e) {
										// A failure loading one candidate does not hide the
										// project; the remaining files are still checked.
										continue;
									}
								}
							}
						}
						return false;

					}
					return false;

				} catch (CoreException e) {
					return false;
				}
			}
			
			/**
			 * A .ddm file becomes a domain model node; every other accepted file becomes a logical
			 * model node.
			 */
			private IModel getModelNode(IResource resource) {
				if (isDomainModel(resource)) {
					return new DomainDatabaseModel();
				}
				return new LogicalDatabaseModel();
			}

			private boolean isDomainModel(IResource resource) {
				String fileExtension = resource.getFileExtension();
				// The comparison ignores case, so "Model.DDM" matches. A resource with no
				// extension has a null extension and is rejected.
				if (fileExtension != null && fileExtension.equalsIgnoreCase("ddm")) { //$NON-NLS-1$
					return true;
				}
				return false;
			}
			
			private boolean isLogicalModel(IResource resource) {
				String fileExtension = resource.getFileExtension();				
				if (fileExtension != null && fileExtension.equalsIgnoreCase("ldm")) { //$NON-NLS-1$
					return true;
				}
				return false;
			}
		}
	}
}
