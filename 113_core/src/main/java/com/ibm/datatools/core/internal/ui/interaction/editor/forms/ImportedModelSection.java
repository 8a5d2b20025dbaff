package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Section for editing imported model information.
 *
 */
public class ImportedModelSection extends AbstractEditorSection {

	private static final ILabelProvider workbenchLabelProvider = WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider();
	
	private static final String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_IMPORT_TITLE;
	private static final String DESCRIPTION = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_IMPORT_DESCRIPTION;
	private static final String ADD = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_ADD;
	private static final String REMOVE = ResourceLoader.DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_REMOVE;
	
	protected Table table;
	/**
	 * Initialised while the object is built, from the editor field the superclass sets; needs an
	 * editor with a non-null file.
	 */
	protected IProject project = editor.getEclipseFile().getProject();
	protected Button removeButton;
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractEditorSection#dispose()
	 */
	public void dispose () {
		// Only drops the reference; the project and remove button are kept.
		table = null;
	}
	
	/**
	 * Add models to the list of models to refresh
	 * 
	 * @param project The project/context that the models will be managed in
	 * @param models A list of the models to be added
	 */
	protected void addModels (IProject project, Collection<String> models) {
		Iterator<String> iterator = models.iterator();
		while (iterator.hasNext()) {
			// The table is not cleared here; callers rely on refresh to empty it first, and
			// duplicate paths each get a row.
			String model = (String)iterator.next();
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(model);
			item.setImage(getImage(project, model));
		}
	}
	
	/**
	 * Get an image associated with a particular model.
	 * 
	 * @param project The project that the model is managed in
	 * @param model The path of the model in the workspace
	 * @return Image associated with the model
	 */
	private Image getImage (IProject project, String model) {
		IFile file = getModelFile(project, model);
		// A path that names no file gives a null file, and the image comes from the label provider
		// for that null.
		return workbenchLabelProvider.getImage(file);
	}
	
	/**
	 * Get the model file from the workspace using the project the model.
	 * 
	 * @param project The project managing this model
	 * @param modelPath The path associated with the model
	 * @return The model file
	 */
	private IFile getModelFile (IProject project, String modelPath) {
		IFile modelFile = null;
		// Looks the path up from the workspace root, so it must be workspace-relative; the project
		// serves only to reach the workspace.
		IResource file = project.getWorkspace().getRoot().findMember(modelPath);
		// Folders and projects are returned as null, same as paths not found.
		if (file != null && file instanceof IFile) {
			modelFile = (IFile)file;
		}
		return modelFile;
	}
	
	/**
	 * Open the named model.
	 * 
	 * @param project The project that the model is managed in
	 * @param modelPath The path that the model can be found
	 */
	private void openModel (IProject project, String modelPath) {
		IFile file = getModelFile(project, modelPath);
		if (file != null) {
			new FileOpenAction(file).run();			
		}
	}
	
	/*
	 *  (non-Javadoc)
	 *  
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractEditorSection#createSectionControls()
	 */
	protected void createSectionControls() {
		getSection().setActiveToggleColor(getToolkit().getHyperlinkGroup().getActiveForeground());
		Composite composite = getToolkit().createComposite(getSection(), SWT.WRAP);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		table = getToolkit().createTable(composite, SWT.NONE);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL
						| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
						| GridData.GRAB_VERTICAL);
		gridData.heightHint = 100;
		// Small width hint so the table grows with the grab flags rather than forcing a wide
		// section.
		gridData.widthHint = 20;
		table.setLayoutData(gridData);
		getToolkit().paintBordersFor(composite);

		table.addSelectionListener(new SelectionListener() {
			// update the remove button state for the new selection
			public void widgetSelected(SelectionEvent e) {
				updateButton();
			}

			// handle the default selection which should open the selected
			// model
			public void widgetDefaultSelected(SelectionEvent e) {
				String current = ((TableItem)e.item).getText();
				if (current != null) {
					// The project comes from the table data that refresh stores; before that it is
					// null.
					openModel((IProject)table.getData(), current);
				}
			}
		});

		
		getSection().setClient(composite);
		getSection().setExpanded(true);

		gridData = new GridData(GridData.FILL_BOTH
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL);
		// Replaced by the TableWrapData just below; the section's parent decides which kind
		// counts.
		getSection().setLayoutData(gridData);

		TableWrapData td = new TableWrapData(TableWrapData.FILL_GRAB);
		getSection().setLayoutData(td);
		Composite sub = new Composite(composite, SWT.NULL);
		layout = new GridLayout();
		layout.numColumns = 1;
		sub.setLayout(layout);
		GridData gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		// Spans three rows so the button column stays at the top beside the table.
		gd.verticalSpan = 3;
		sub.setLayoutData(gd);

		// land on add button to permit adding model information.
		Button newButton = new Button(sub, SWT.PUSH);
		newButton.setText(ADD);
		newButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL
						| GridData.VERTICAL_ALIGN_BEGINNING));
		newButton.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				handleNew();
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});

		// remove button to permit removing model information.
		removeButton = new Button(sub, SWT.PUSH);
		removeButton.setText(REMOVE);
		removeButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL
						| GridData.VERTICAL_ALIGN_BEGINNING));
		removeButton.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				handleRemove(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
	}

	/**
	 * Update the remove button for refreshing model information to the correct enablement
	 */
	protected void updateButton () {
		// Remove is enabled only while at least one row is selected.
		int [] selections = table.getSelectionIndices();
		if (selections.length == 0) {
			removeButton.setEnabled(false);
		} else {
			removeButton.setEnabled(true);
		}
	}

	/**
	 * Handle remove event
	 */
	protected void handleRemove (SelectionEvent event) {
		// do nothing
	}

	/**
	 * Handle new event 
	 */
	protected void handleNew () {
		// do nothing
	}
	
	/**
	 * Construct an imported model section.
	 * 
	 * @param editor The editor this section belongs to.
	 * @param form The form to which this section should be added.
	 * @param parent The composite parent.
	 */
	public ImportedModelSection (DataModelEditor editor, IManagedForm form, Composite parent) {
		super(editor, form, parent);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractEditorSection#refresh()
	 */
	public void refresh() {
		// Cleared before the superclass refresh so rows added during it are not wiped.
		table.removeAll();
		super.refresh();
		// remember the project on the table for opening models.
		if (project != null) {
			// Stored so default selection in the table can resolve the path against this project.
			table.setData(project);
		}
	}
	
	/*
	 * (non-Javadoc) 
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractEditorSection#getTitle()
	 */
	protected String getTitle() {
		return TITLE;
	}
	
	/*
	 * (non-Javadoc) 
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractEditorSection#getDescription()
	 */
	protected String getDescription() {
		return DESCRIPTION;
	}
}
