/*
 * Export wizard that writes the domains the user checks to an XML schema file. addPages builds the
 * single page, which holds a read-only path field filled from a save dialog and a checkbox tree
 * rooted at the workspace. The tree's content provider lists open projects with loadable .ldm or
 * .ddm models, then those models, then packages that contain domains, then the domains themselves.
 * Each file choice or check change re-evaluates the page, so Finish is enabled only with a path
 * and at least one checked domain. performFinish asks before replacing an existing file, then
 * passes the checked domains and a file URI to XSDTransformCommandFactory.
 */
package com.ibm.datatools.logical.ui.wizards;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.DomainDatabaseModel;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.logical.ui.command.XSDTransformCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.db.models.logical.Domain;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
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
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;

public class ExportXSDWizard extends Wizard implements IExportWizard {

	/**
	 * Created in addPages; performFinish reads both the target path and the checked domains from
	 * it, so it must exist before Finish is pressed.
	 */
	private ExportXSDWizardPage page;

	public boolean performFinish() {
		
		// Make sure that the file is not already taken
		String xsdFilePath = page.getXSDFilePath();
		File xsdFile = new Path(xsdFilePath).toFile();
		// The path comes only from the browse dialog, so it names a file the user picked and may
		// already exist.
		if (xsdFile.exists()) {
			// ask the user whether the existing file may be overwritten, note that
			// the message needs to be formatted properly
			String fileExistsTitle = ResourceLoader.getResourceLoader().queryString("wizards.ExportXSDWizard.fileExistsDialog.title");
			// The chosen path is the single argument passed to the localized message format.
			String fileExistsMessage = MessageFormat.format(ResourceLoader.getResourceLoader().queryString("wizards.ExportXSDWizard.fileExistsDialog.messageFormat"), new String[]{xsdFilePath});
			// A "No" answer returns false, which keeps the wizard open so the user can choose
			// another file.
			if (MessageDialog.openQuestion(getShell(), fileExistsTitle, fileExistsMessage)) {
				// delete then continue on
				xsdFile.delete();
			} else {
				// cancel finish
				return false;
			}
		}
		
		// getSelectedDomains drops any checked projects, models and packages, so only Domain
		// objects are exported; URI.createFileURI turns the file system path into an EMF file URI.
		XSDTransformCommandFactory.INSTANCE.exportXSDTypes(page.getSelectedDomains(), URI.createFileURI(xsdFilePath));
				
		return true;
	}

	/**
	 * The selection is ignored; the tree always starts from the whole workspace.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		// No title image is given for the page.
		page = new ExportXSDWizardPage("ExportXSDWizardPage", //$NON-NLS-1$
				ResourceLoader.getResourceLoader().queryString("wizards.ExportXSDWizard.ExportXSDWizardPage.title"), null);
		addPage(page);
	}

	/**
	 * Page that prompts the user for the XSD file and the domains to export.
	 */
	private class ExportXSDWizardPage extends WizardPage {

		private Text schemaDirectoryText;
		private ContainerCheckedTreeViewer selectDomainsViewer;

		/**
		 * @param pageName
		 * @param title
		 * @param titleImage
		 */
		public ExportXSDWizardPage(String pageName, String title, ImageDescriptor titleImage) {
			super(pageName, title, titleImage);
			// Finish stays disabled until setXSDImportInformationComplete sees both a path and a
			// checked domain.
			setPageComplete(false);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
		 */
		public void createControl(Composite parent) {
			Composite importXSDComposite = new Composite(parent, SWT.NONE);

			// create layout for the dialog area
			GridLayout layout = new GridLayout(1, false);
			importXSDComposite.setLayout(layout);
			// create layout data for the dialog area
			GridData layoutData = new GridData(GridData.FILL_BOTH);
			importXSDComposite.setLayoutData(layoutData);

			// Create a composite where the user can browse the file system for
			// the desired xml schema
			Composite selectSchemaDirectoryComposite = new Composite(importXSDComposite, SWT.NONE);
			layout = new GridLayout(3, false);
			selectSchemaDirectoryComposite.setLayout(layout);
			layoutData = new GridData(GridData.FILL_HORIZONTAL);
			selectSchemaDirectoryComposite.setLayoutData(layoutData);

			CLabel schemaDirectoryLabel = new CLabel(selectSchemaDirectoryComposite, SWT.LEFT);
			schemaDirectoryLabel.setText(ResourceLoader.getResourceLoader().queryString("wizards.ExportXSDWizard.ExportXSDWizardPage.schemaDirectoryLabel"));
			
			schemaDirectoryText = new Text(selectSchemaDirectoryComposite, SWT.LEFT | SWT.BORDER | SWT.SINGLE);
			layoutData = new GridData(GridData.FILL_HORIZONTAL);
			schemaDirectoryText.setLayoutData(layoutData);
			// Read-only, so the path can only be set through selectSchemaFile, which appends
			// ".xsd" when it is missing.
			schemaDirectoryText.setEditable(false);

			Button browseButton = new Button(selectSchemaDirectoryComposite, SWT.CENTER | SWT.PUSH);
			browseButton.setText(ResourceLoader.getResourceLoader().queryString("wizards.ExportXSDWizard.ExportXSDWizardPage.browseButtonLabel"));
			
			browseButton.addSelectionListener(new SelectionAdapter() {

				/*
				 * (non-Javadoc)
				 * 
				 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
				 */
				public void widgetSelected(SelectionEvent e) {
					Shell currentShell = e.widget.getDisplay().getActiveShell();
					selectSchemaFile(currentShell);

				}

			});

			// create label for the separator
			Label seperator = new Label(importXSDComposite, SWT.SEPARATOR | SWT.HORIZONTAL);
			layoutData = new GridData(GridData.FILL_HORIZONTAL);
			seperator.setLayoutData(layoutData);
			
			// Create a tree control where the user can select the domains to be exported, the tree needs to show
			// all the domains nested underneath logical data models
			selectDomainsViewer = new ContainerCheckedTreeViewer(importXSDComposite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
			layoutData = new GridData(GridData.FILL_BOTH);
			selectDomainsViewer.getTree().setLayoutData(layoutData);
			selectDomainsViewer.setContentProvider(new LogicalModelPackageContentProvider());
			selectDomainsViewer.setLabelProvider(new LogicalModelPackageLabelProvider());
			// The workspace is the root input; getChildren expands it into matching projects.
			selectDomainsViewer.setInput(ResourcesPlugin.getWorkspace());
			selectDomainsViewer.addCheckStateListener(new ICheckStateListener() {
				public void checkStateChanged(CheckStateChangedEvent event) {
					setXSDImportInformationComplete();
				}
			});

			setControl(importXSDComposite);
		}
		
		public String getXSDFilePath() {
			return schemaDirectoryText.getText();
		}

		/**
		 * Keeps only Domain instances, in their original order; e.g. [package P, domain D1, domain
		 * D2] gives [D1, D2], and an empty list gives an empty list.
		 */
		private List getDomains(List contents) {
			List domainsList = new ArrayList(contents.size());
			Object contentsElement = null;

			for (Iterator contentsIterator = contents.iterator(); contentsIterator.hasNext();) {
				contentsElement = contentsIterator.next();
				if (contentsElement instanceof Domain) {
					domainsList.add(contentsElement);
				}
			}

			return domainsList;
		}
		
		public List getSelectedDomains() {
			return getDomains(Arrays.asList(selectDomainsViewer.getCheckedElements()));
		}
		
		private void setXSDImportInformationComplete() {
			// An empty path counts the same as no path.
			boolean isSchemaSelected = schemaDirectoryText.getText() != null && !schemaDirectoryText.getText().equals(""); 
			boolean areDomainsChecked =	getSelectedDomains().size() > 0;
			
			// The error appears only when the path is missing; with a path but no checked domain
			// the current message is left unchanged and only completion turns false.
			if (!isSchemaSelected) {
				setErrorMessage(ResourceLoader.getResourceLoader().queryString("wizards.ExportXSDWizard.schemaLocationNotSelectedDialog.messageFormat"));
			}

			if (isSchemaSelected && areDomainsChecked) {
				// clear error message
				setErrorMessage(null);
			}
			
			setPageComplete(isSchemaSelected && areDomainsChecked);
		}

		private void selectSchemaFile(Shell currentShell) {
			FileDialog fileDialog = new FileDialog(currentShell, SWT.SAVE);
			fileDialog.setFilterNames(new String[] {
				ResourceLoader.getResourceLoader().queryString("wizards.ExportXSDWizard.ExportXSDWizardPage.browseDialog.xmlSchemaFilterName")
			});
			fileDialog.setFilterExtensions(new String[] {
				"*.xsd"
			});
			
			// open returns null when the dialog is cancelled, leaving the previous path in the
			// field.
			String schemaFilePath = fileDialog.open();
			
			// For example "/out/types" becomes "/out/types.xsd", while "/out/types.xsd" is kept as
			// is.
			if (schemaFilePath != null && !schemaFilePath.endsWith(".xsd")) {
				schemaFilePath += ".xsd"; //$NON-NLS-1$
			}

			if (schemaFilePath != null) {
				schemaDirectoryText.setText(schemaFilePath);
			}
			
			// Runs even after a cancel so the page state and error message stay in step with the
			// field.
			setXSDImportInformationComplete();
		}

		/**
		 * Label provider for the tree control
		 */
		private class LogicalModelPackageLabelProvider extends LabelProvider {
			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
			 */
			public Image getImage(Object element) {
				// The icon comes from the DataTools label service for whatever node type the
				// element is.
				return IDataToolsUIServiceManager.INSTANCE.getLabelService(element).getIcon();
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
			 */
			public String getText(Object element) {
				// Each tree level has its own name source; any other element falls back to
				// LabelProvider's default text.
				if (element instanceof IDatabaseDesignProject) {
					return ((IDatabaseDesignProject) element).getDisplayName();
				} else if (element instanceof IModel) {
					return ((IModel) element).getModel().getName();
				} else if (element instanceof com.ibm.db.models.logical.Package) {
					return ((com.ibm.db.models.logical.Package) element).getName();
				} else if (element instanceof Domain) { 
					return ((Domain) element).getName();
				} 
				return super.getText(element);
			}
		}

		/**
		 * Content provider for the tree control, only projects with logical or
		 * domain models, those models, packages containing domains and the
		 * domains themselves are shown in the tree
		 */
		private class LogicalModelPackageContentProvider extends BaseWorkbenchContentProvider {
			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.ui.model.BaseWorkbenchContentProvider#getChildren(java.lang.Object)
			 */
			public Object[] getChildren(Object element) {

				// Children by level: workspace to projects, project to model nodes, model to
				// packages, package to subpackages and domains.
				List childrenList = new ArrayList();
				if (element instanceof IWorkspace) {
					IWorkspace workspace = (IWorkspace) element;
					IProject[] projects = workspace.getRoot().getProjects();
					for (int i = 0; i < projects.length; i++) {
						// A project is listed only when it is open and projectHasLogicalModels
						// finds a loadable model in it.
						if (projects[i].isOpen()) {
							// Open projects only
							if (projectHasLogicalModels(projects[i])) {
								// Only list the project if it as one or more
								// logical data models within the project
								childrenList.add(new DatabaseDesignProject(projects[i]));
							}
						}
					}
				}

				else if (element instanceof IDatabaseDesignProject) {
					IProject project = ((IDatabaseDesignProject) element).getProject();
					if (project.isOpen()) {
						// Any exception while listing or loading ends the scan silently, and the
						// children found so far are still returned.
						try {
							IResource[] resources = ((DatabaseDesignProject) element).getProject().members(IResource.FILE);
							for (int i = 0; i < resources.length; i++) {
								if (isLogicalModel(resources[i]) || isDomainModel(resources[i])) {
									Resource emfResource = EMFUtilities.getEMFResource(resources[i]);
									// Same load test as projectHasLogicalModels, so only models
									// that deserialize are shown.
									if (emfResource != null && emfResource.isLoaded()) {
										// A fresh node is made on each call and tied to its file
										// through setResource.
										IModel model = getModelNode(resources[i]);
										model.setResource(resources[i]);
										childrenList.add(model);
									}
								}
							}
						} catch (Exception e) {
						}
					}
				}
				
				if (element instanceof IModel) {
					// Only packages holding at least one domain somewhere below them are kept from
					// the model roots.
					childrenList.addAll(getPackages(Arrays.asList(((IModel) element).getRoots())));
				} else if (element instanceof com.ibm.db.models.logical.Package) {
					// return other packages (if any) and return the domains (if any)
					childrenList.addAll(getPackages(((com.ibm.db.models.logical.Package) element).getChildren()));
					// Subpackages come before domains, so domains appear after the nested
					// packages.
					childrenList.addAll(getDomains(((com.ibm.db.models.logical.Package) element).getContents()));
				}

				return childrenList.toArray();
			}
			
			/**
			 * Uses LogicalModelContainment's recursive domain lookup to hide packages with no
			 * domains at any depth; e.g. a package whose only child package holds one domain is
			 * kept.
			 */
			private List getPackages(List contents) {
				List packagesList = new ArrayList(contents.size());
				Object contentsElement = null;

				for (Iterator contentsIterator = contents.iterator(); contentsIterator.hasNext();) {
					contentsElement = contentsIterator.next();
					if (contentsElement instanceof com.ibm.db.models.logical.Package) {
						if (LogicalModelContainment.eINSTANCE.getDomainsRecursively((com.ibm.db.models.logical.Package) contentsElement).size() > 0) {
							packagesList.add(contentsElement);
						}
					}
				}

				return packagesList;
			}

			/**
			 * Predicate to check to make sure that the specified project is
			 * Open, has the database design nature, and has one or more
			 * loadable logical or domain models inside
			 * 
			 * @param project
			 * @return whether the project has such models
			 */
			private boolean projectHasLogicalModels(IProject project) {
				// Returns true at the first .ldm or .ddm file whose EMF resource loads; an
				// exception while loading any model file ends the scan with false, and a
				// CoreException from the nature or member lookups also gives false.
				try {
					if (project.isOpen()) {
						// Only projects carrying the database design nature are searched.
						if (project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
							IResource[] resources = project.members(IResource.FILE);
							for (int i = 0; i < resources.length; i++) {
								// Non-file members are skipped before the extension checks.
								if (!(resources[i] instanceof IFile)) {
									continue;
								}
								if (isLogicalModel(resources[i]) || isDomainModel(resources[i])) {
									try {
										// Make sure that model is deserializable
										Resource emfResource = EMFUtilities.getEMFResource(resources[i]);
										if (emfResource != null && emfResource.isLoaded()) {
											return true;
										}
									} catch (Exception e) {
										return false;
									}
								}
							}
						}

					}
				} catch (CoreException e) {
					return false;
				}
				return false;
			}

			/**
			 * Callers pass only .ldm or .ddm files, so anything that is not a domain model becomes
			 * a logical model node.
			 */
			private IModel getModelNode(IResource resource) {
				if (isDomainModel(resource)) {
					return (new DomainDatabaseModel());
				}
				return (new LogicalDatabaseModel());
			}

			private boolean isDomainModel(IResource resource) {
				// The match ignores case, so "types.DDM" counts; a resource with no extension
				// gives false.
				return "ddm".equalsIgnoreCase(resource.getFileExtension());
			}

			private boolean isLogicalModel(IResource resource) {
				return "ldm".equalsIgnoreCase(resource.getFileExtension());
			}
		}
	}
}
