package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.preferences.InstanceScope;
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
import org.osgi.service.prefs.Preferences;

/**
 * Section for editing referenced model information.
 */
public class ReferencedModelInfoSection extends AbstractEditorSection {

	private static final ILabelProvider workbenchLabelProvider = WorkbenchLabelProvider.getDecoratingWorkbenchLabelProvider();
	
	private static final String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_REF_TITLE;
	private static final String DESCRIPTION = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_REF_DESCRIPTION;
	private static final String REFERENCES = ResourceLoader.DATATOOLS_CORE_UI_REFERENCES;
	private static final String REFRESH = ResourceLoader.DATATOOLS_CORE_UI_REFRESH_ACTION;
	
	protected Table table;
	
	protected Button referencesButton;
	
	/**
	 * Read once when the section is built; a later change to the preference is not seen until a
	 * new section is made.
	 */
	Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui"); //$NON-NLS-1$
	/**
	 * Defaults to false, which keeps the references button disabled whatever is selected.
	 */
	boolean enableCrossModelReferences = instanceNode.getBoolean("data_model_cross_model_references_key", false); //$NON-NLS-1$
	
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractEditorSection#dispose()
	 */
	public void dispose () {
		table = null;
	}
	
	/**
	 * Add models to the list of models to refresh
	 * 
	 * @param project The project/context that the models will be managed in
	 * @param models A list of the models to be added
	 */
	protected void addModels (IProject project, Collection<String> models) {
		// Snapshot taken before adding, so paths repeated inside models are filtered only by the
		// lists addToList builds.
		TableItem [] items = table.getItems();
		Iterator<String> iterator = models.iterator();
		while (iterator.hasNext()) {
			String model = (String)iterator.next();
			// Skips a path already shown in the table, so adding the same model twice leaves one
			// row.
			if (modelExists(items, model)) {
				continue;			
			}
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(model);
			item.setImage(getImage(project, model));
		}
	}
	
	/**
	 * Determine if the model already exists in the list.
	 * 
	 * @param items The list of referenced models
	 * @param model The path of the model currently being added
	 * @return true if path is already in the list, otherwise return false.
	 */
	private boolean modelExists (TableItem [] items, String model) {
		int n = items.length;
		for (int i = 0; i < n; i++) {
			// Exact, case-sensitive text match on the stored path.
			if (items[i].getText().equals(model)) {
				return true;
			}
		}
		return false;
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
		IResource file = project.getWorkspace().getRoot().findMember(modelPath);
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
	
	/**
	 * Add to the list only if the model selected is not
	 * the same as the current model being edited.
	 * 
	 * @param project the project of the selected model
	 * @param models the model paths to add
	 * @param modelsList the list of unique paths
	 */
	private void addToList (IProject project, Object[] models, List modelsList) {
		IFile currentModelFile = editor.getEclipseFile();
		int n = models.length;
		for (int i = 0; i < n; i++) {
			String modelPath = (String)models[i];
			IFile file = getModelFile(project, modelPath);
			// Keeps a path only if it is new to the list, names an existing file and is not the
			// model being edited.
			if (!modelsList.contains(modelPath) && file != null && !file.equals(currentModelFile)) {
				modelsList.add(modelPath);
			}
		}
	}
	
	/**
	 * Add the given naming and domain model list containing an array of 
	 * model paths and store them as a list of unique paths into the given table.
	 * 
	 * @param project The project containing the naming and domain model list 
	 * @param namings List of naming models
	 * @param domains List of domain models
	 */
	private void addModels (IProject project, Object[] namings, Object[] domains) {
		// Sized for both arrays; glossary paths are added before domain paths, and a path in both
		// appears once.
		List<String> modelsList = new ArrayList<String>((namings.length+domains.length));
		addToList(project, namings, modelsList);
		addToList(project, domains, modelsList);
		addModels(project, modelsList);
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
		gridData.widthHint = 20;
		table.setLayoutData(gridData);
		getToolkit().paintBordersFor(composite);

		table.addSelectionListener(new SelectionListener() {
			// update the references button state for the new selection
			public void widgetSelected(SelectionEvent e) {
				updateButton();
			}

			// handle the default selection which should open the selected
			// referenced model
			public void widgetDefaultSelected(SelectionEvent e) {
				String current = ((TableItem)e.item).getText();
				if (current != null) {
					openModel((IProject)table.getData(), current);
				}
			}
		});

		
		getSection().setClient(composite);
		getSection().setExpanded(true);

		gridData = new GridData(GridData.FILL_BOTH
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL);
		getSection().setLayoutData(gridData);

		TableWrapData td = new TableWrapData(TableWrapData.FILL_GRAB);
		getSection().setLayoutData(td);
		Composite sub = new Composite(composite, SWT.NULL);
		layout = new GridLayout();
		layout.numColumns = 1;
		sub.setLayout(layout);
		GridData gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		gd.verticalSpan = 3;
		sub.setLayoutData(gd);

		
		referencesButton = new Button(sub, SWT.PUSH);
		referencesButton.setText(REFERENCES);
		referencesButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL
						| GridData.VERTICAL_ALIGN_BEGINNING));
		referencesButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				handleReferences(event);
			}
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		
		// refresh button reloads the list of referenced models.
		Button refreshButton = new Button(sub, SWT.PUSH);
		refreshButton.setText(REFRESH);
		refreshButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL
						| GridData.VERTICAL_ALIGN_BEGINNING));
		refreshButton.addSelectionListener(new SelectionListener() {
			// refresh the list of related models.
			public void widgetSelected(SelectionEvent event) {
				// Rebuilds the whole table, which also drops the current selection.
				refresh();
			}
			public void widgetDefaultSelected(SelectionEvent event) {}
		});
	}
	
	/**
	 * Update the references button for opening related model information to the correct enablement
	 */
	protected void updateButton () {
		int [] selections = table.getSelectionIndices();
		if (selections.length == 0) {
			referencesButton.setEnabled(false);
		}
		else if (enableCrossModelReferences){
			referencesButton.setEnabled(true);
		}
		else
			referencesButton.setEnabled(false);
	}
	
	/**
	 * Handle references event
	 */
	protected void handleReferences (SelectionEvent event) {
		// do nothing
	}

	/**
	 * Construct a referenced model section.
	 * 
	 * @param editor The editor this section belongs to.
	 * @param form The form to which this section should be added.
	 * @param parent The composite parent.
	 */
	public ReferencedModelInfoSection (DataModelEditor editor, IManagedForm form, Composite parent) {
		super(editor, form, parent);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractEditorSection#refresh()
	 */
	public void refresh() {
		// Cleared first so each refresh rebuilds the list from the project preferences rather than
		// appending.
		table.removeAll();
		super.refresh();
		// load the collection of referenced models from the project preferences.
		IProject project = editor.getEclipseFile().getProject();
		if (project != null) {
			table.setData(project);
			// Glossary and domain model paths stored for the project are merged into one unique
			// list.
			addModels(project, PreferenceUtil.getGlossaryModelStrings(project), PreferenceUtil.getDomainModelStrings(project));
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
