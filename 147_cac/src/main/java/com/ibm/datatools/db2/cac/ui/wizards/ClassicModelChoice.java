package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.Iterator;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The classic model (.dbm whose root is a classic database) a table wizard maps into and the
 * schema chosen in it, as the wizards' first pages ask for them; a schema name typed that the
 * model does not hold is made by the wizard.
 */
public class ClassicModelChoice {

	private final WizardPageWithHelp page;
	private final Runnable changed;
	String projectPath = null;
	CACDatabase database = null;
	CACSchema selectedSchema = null;
	String initModelName = null;
	Text modelText;
	Combo schemaCombo;
	boolean modelIsValid = false;
	private final ModifyListener schemaListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			selectedSchema = null;
			changed.run();
		}
	};

	/**
	 * @param page the page holding the fields (their validation is its field handler's)
	 * @param changed what the page does when the model or schema changes
	 */
	public ClassicModelChoice(WizardPageWithHelp page, Runnable changed) {
		this.page = page;
		this.changed = changed;
	}

	/**
	 * As much as a selected object reaches (a folder node standing for its parent): a table or
	 * schema its schema, database and model, a database its model, a model its project, a project
	 * itself. False for any other object, which the page may read itself.
	 */
	public boolean initializeFrom(Object object) {
		if (object instanceof VirtualNode) {
			object = ((VirtualNode) object).getParent();
		}
		if (object instanceof DatabaseDesignProject) {
			projectPath = ((DatabaseDesignProject) object).getProject().getFullPath().toOSString();
		} else if (object instanceof PhysicalDatabaseModel) {
			initializeFromModel((IFile) ((PhysicalDatabaseModel) object).getModel());
		} else if (object instanceof CACDatabase) {
			initializeFromDatabase((CACDatabase) object);
		} else if (object instanceof CACSchema) {
			initializeFromSchema((CACSchema) object);
		} else if (object instanceof CACTable) {
			initializeFromSchema((CACSchema) ((CACTable) object).getSchema());
		} else {
			return false;
		}
		return true;
	}

	private void initializeFromSchema(CACSchema schema) {
		selectedSchema = schema;
		initializeFromDatabase((CACDatabase) schema.getDatabase());
	}

	private void initializeFromDatabase(CACDatabase db) {
		database = db;
		initializeFromModel(EMFUtilities.getIFile(db.eResource()));
	}

	private void initializeFromModel(IFile file) {
		if (file == null) {
			return;
		}
		initModelName = file.getFullPath().toOSString();
		IContainer project = file.getParent();
		if (projectPath == null) {
			projectPath = project.getFullPath().toOSString();
		}
	}

	public void createControls(Composite container, String modelLabel, String schemaLabel) {
		new Label(container, SWT.NULL).setText(modelLabel);
		modelText = new Text(container, SWT.BORDER | SWT.SINGLE);
		modelText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		ControlDecorationHandler modelHandler = FieldHandler.createRequiredDecorator(page.getFieldHandler(),
				Messages.TableCopybookWizardFirstPage_10, modelText);
		modelHandler.addValidationRule(new IValidationRule() {
			public ValidationMessage validateText(String text) {
				return validateModel();
			}
		});
		modelText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				modelIsValid = false;
				changed.run();
			}
		});
		Button button = new Button(container, SWT.PUSH);
		button.setText(Messages.BROWSE2);
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleModelBrowse();
			}
		});
		FieldHandler.adjustForRequiredIcon(button);

		new Label(container, SWT.NULL).setText(schemaLabel);
		schemaCombo = new Combo(container, SWT.DROP_DOWN);
		schemaCombo.setTextLimit(8);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		schemaCombo.setLayoutData(gd);
		ControlDecorationHandler schemaHandler = FieldHandler.createRequiredDecorator(page.getFieldHandler(),
				Messages.TableCopybookWizardFirstPage_27, schemaCombo);
		schemaHandler.addValidationRule(new IValidationRule() {
			public ValidationMessage validateText(String text) {
				return validateSchema();
			}
		});
		schemaCombo.addModifyListener(schemaListener);
	}

	public void fillInitialModel() {
		if (initModelName != null) {
			modelText.setText(initModelName);
		}
	}

	private void handleModelBrowse() {
		ResourceChooserDialog dialog = new ResourceChooserDialog(page.getShell(), ResourcesPlugin.getWorkspace().getRoot(), false,
				null, true);
		dialog.showClosedProjects(false);
		dialog.setFileFilter(new String[] { "dbm" }); //$NON-NLS-1$
		dialog.setProjectNatureFilter(new String[] { "com.ibm.datatools.core.ui.DatabaseDesignNature" }); //$NON-NLS-1$
		dialog.setValidator(new IDataSelectionValidator() {
			public String isValid(IStructuredSelection sel) {
				Object element = sel.getFirstElement();
				return element instanceof IFile && classicDatabase((IFile) element) != null ? null
						: Messages.TableCopybookWizardFirstPage_30;
			}
		});
		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			if (result != null) {
				IStructuredSelection sel = (IStructuredSelection) result[0];
				modelText.setText(((IResource) sel.getFirstElement()).getFullPath().toOSString());
			}
		}
	}

	ValidationMessage validateModel() {
		if (modelIsValid) {
			return null;
		}
		String name = modelText.getText().trim();
		if (name.length() == 0) {
			return new ValidationMessage(Messages.TableCopybookWizardFirstPage_10);
		}
		if (!name.toLowerCase().endsWith(".dbm")) { //$NON-NLS-1$
			return new ValidationMessage(Messages.TableCopybookWizardFirstPage_11);
		}
		IFile file = projectFile(name, projectPath);
		if (file == null) {
			return new ValidationMessage(Messages.TableCopybookWizardFirstPage_12);
		}
		if (!file.exists()) {
			return new ValidationMessage(Messages.TableCopybookWizardFirstPage_13);
		}
		CACDatabase db = classicDatabase(file);
		if (db == null) {
			return new ValidationMessage(Messages.TableCopybookWizardFirstPage_30);
		}
		database = db;
		loadSchemas();
		modelIsValid = true;
		return null;
	}

	/**
	 * The workspace file a name gives, a bare name taken in the project (e.g. "a.cpy" in "/P" is
	 * "/P/a.cpy"); null when it names no file (a bare name with no project known).
	 */
	public static IFile projectFile(String name, String projectPath) {
		IPath path = new Path(name);
		if (path.segmentCount() == 1 && projectPath != null) {
			path = new Path(projectPath + '/' + name);
		}
		return path.segmentCount() < 2 ? null : ResourcesPlugin.getWorkspace().getRoot().getFile(path);
	}

	/** The classic database at the root of a model file, or null. */
	private CACDatabase classicDatabase(IFile file) {
		try {
			new FileOpenAction(file).run();
			Resource resource = EMFUtilities.getEMFResource(file);
			if (resource != null) {
				EObject[] roots = ResourceUtil.getRootElements(resource);
				if (roots.length > 0 && roots[0] instanceof CACDatabase) {
					return (CACDatabase) roots[0];
				}
			}
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return null;
	}

	/**
	 * The model's schemas listed, the one chosen (or typed) before kept; names longer than
	 * the combo takes are marked and refused when chosen.
	 */
	private void loadSchemas() {
		String current = schemaCombo.getText();
		schemaCombo.removeModifyListener(schemaListener);
		schemaCombo.removeAll();
		int index = -1;
		for (Iterator it = database.getSchemas().iterator(); it.hasNext();) {
			CACSchema schema = (CACSchema) it.next();
			schemaCombo.add(schema.getName().length() <= 8 ? schema.getName()
					: schema.getName() + " " + Messages.TableCopybookWizardFirstPage_35); //$NON-NLS-1$
			if (schema == selectedSchema || schema.getName().equals(current)) {
				index = schemaCombo.getItemCount() - 1;
			}
		}
		if (index > -1) {
			schemaCombo.select(index);
		} else {
			schemaCombo.setText(current);
		}
		schemaCombo.addModifyListener(schemaListener);
	}

	ValidationMessage validateSchema() {
		String name = schemaCombo.getText().trim();
		if (schemaCombo.getSelectionIndex() == -1) {
			if (name.length() == 0) {
				return new ValidationMessage(Messages.TableCopybookWizardFirstPage_27);
			}
			if (name.indexOf(' ') != -1 || name.indexOf('.') != -1 || name.indexOf('-') != -1) {
				return new ValidationMessage(Messages.TableCopybookWizardFirstPage_28);
			}
		} else if (name.indexOf(Messages.TableCopybookWizardFirstPage_35) > -1) {
			return new ValidationMessage(name);
		}
		return null;
	}

	/** The schema chosen, or the model's schema of the name typed (any case); null if new. */
	public CACSchema getSelectedSchema() {
		if (selectedSchema == null && database != null) {
			String name = schemaCombo.getText().trim();
			for (Iterator it = database.getSchemas().iterator(); it.hasNext();) {
				CACSchema schema = (CACSchema) it.next();
				if (schema.getName().equalsIgnoreCase(name)) {
					selectedSchema = schema;
					break;
				}
			}
		}
		return selectedSchema;
	}

	public String getSelectedSchemaName() {
		return schemaCombo.getText().trim().toUpperCase();
	}

	public CACDatabase getDatabase() {
		return database;
	}

	/** The project of the selection or of the model (null if neither is known). */
	public String getProjectPath() {
		return projectPath;
	}

	public void setProjectPath(String projectPath) {
		this.projectPath = projectPath;
	}

	/** The model and schema fields, disabled or enabled together. */
	public void setEnabled(boolean enabled) {
		modelText.setEnabled(enabled);
		schemaCombo.setEnabled(enabled);
	}
}
