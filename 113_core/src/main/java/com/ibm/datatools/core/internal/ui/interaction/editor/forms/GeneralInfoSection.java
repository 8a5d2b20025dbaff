package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.util.diagram.DiagramUtil;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.gmf.runtime.common.ui.services.editor.EditorService;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.views.properties.FilePropertySource;

/**
 * This class represents the General Info section of the physical model editor.
 * Supports both diagrammed and label-only models.
 */
public class GeneralInfoSection extends AbstractEditorSection {
	private static final String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_TITLE;
	private static final String DESCRIPTION = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_DESCRIPTION;
	private static final String NAME = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_NAME;
	private static final String LOCATION = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_LOCATION;
	private static final String SIZE = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_SIZE;
	private static final String COMPRESS_DIAGRAMS =  ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_COMPRESS_DIAGRAMS;
	private static final String COMPRESS_DIAGRAMS_TOOLTIP =  ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_COMPRESS_DIAGRAMS_TOOLTIP;
	private static final String LAST_MODIFIED = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_LAST_MODIFIED;
	private static final String EDITABLE = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_EDITABLE;
	private static final String TITLE_COMPRESS_DIALOG = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_COMPRESS_DIAGRAMS_DIALOG_TITLE;
	private static final String CONTENT_COMPRESS_DIALOG = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_COMPRESS_DIAGRAMS_DIALOG_MESSAGE;
	private static final String TITLE_SAVE_DIALOG = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_SAVE_MODEL_DIALOG_TITLE;
	private static final String CONTENT_SAVE_DIALOG = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_SAVE_MODEL_DIALOG_MESSAGE;
	private static final String COMPRESS = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_COMPRESS;
	private static final String UNCOMPRESS = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_UNCOMPRESS;
	private static final String BLANK= ""; //$NON-NLS-1$
	private static final String NOT_LOCAL= "<not local>"; //$NON-NLS-1$
	
	private FormLabelTextEntry modelName;
	private FormLabelTextEntry modelLocation;
	private FormLabelTextEntry modelSize;
	private FormLabelCheckboxEntry compressDiagrams;
	private FormLabelTextEntry modelLastModified;
	private FormLabelTextEntry modelEditable;
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractEditorSection#dispose()
	 */
	public void dispose () {
		// Only drops the field references; the widgets themselves belong to the section composite.
		modelName = null;
		modelLocation = null;
		modelSize = null;
		compressDiagrams = null;
		modelLastModified = null;
		modelEditable = null;
	}
	
	/**
	 * Construct a section.
	 * 
	 * @param editor
	 *            The editor this section belongs to.
	 * @param form
	 *            The form to which this section should be added.
	 * @param parent
	 *            The composite parent.
	 */
	public GeneralInfoSection(DataModelEditor editor, IManagedForm form,
			Composite parent) {
		super(editor, form, parent);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractEditorSection#createSectionControls()
	 */
	protected void createSectionControls() {
		Composite composite = getToolkit().createComposite(getSection());
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		getSection().setClient(composite);

		modelName = new FormLabelTextEntry(composite, getToolkit(),
				NAME, BLANK, SWT.SINGLE | SWT.READ_ONLY);
		modelLocation = new FormLabelTextEntry(composite, getToolkit(),
				LOCATION, BLANK, SWT.SINGLE | SWT.READ_ONLY);
		modelSize = new FormLabelTextEntry(composite, getToolkit(),
				SIZE, BLANK, SWT.SINGLE | SWT.READ_ONLY);
		// The checkbox exists only for models with a diagram resource; every later use checks for
		// null first.
		compressDiagrams = (isEditorModelSupportsDiagrams()) ? 
				new FormLabelCheckboxEntry(composite, getToolkit(),
						COMPRESS_DIAGRAMS, COMPRESS_DIAGRAMS_TOOLTIP, isCompressDiagrams(), 16416, true)
				: null;
		modelLastModified = new FormLabelTextEntry(composite, getToolkit(),
				LAST_MODIFIED, BLANK, SWT.SINGLE | SWT.READ_ONLY);
		modelEditable = new FormLabelTextEntry(composite, getToolkit(),
				EDITABLE, BLANK, SWT.SINGLE | SWT.READ_ONLY);

		TableWrapData td = new TableWrapData(TableWrapData.FILL_GRAB);
		td.colspan = 2;
		getSection().setLayoutData(td);
		getToolkit().paintBordersFor(composite);
		
		// The listener is attached after the initial checked state is set, so building the control
		// does not run the compression change.
		if (compressDiagrams != null) compressDiagrams.addSelectionListener(createCompressDiagramsSelectionListener());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractEditorSection#refresh()
	 */
	public void refresh() {
		super.refresh();

		// set properties values into proper label text field
		IFile file = editor.getEclipseFile();
		// Without an existing workbench file, nothing is filled in and every field keeps its
		// previous text, or blank on first display.
		if (file != null && file.exists()) {
			FilePropertySource filePropertySource = new FilePropertySource(
					file);
			// Drops the last four characters, meant for a dot plus three-letter extension, e.g.
			// "orders.dbm" gives "orders". A name shorter than four characters would make
			// substring throw.
			String text = file.getName().substring(0,
					file.getName().length() - 4);
			modelName.setText(text);
			text = (String) filePropertySource
					.getPropertyValue("org.eclipse.ui.location"); //$NON-NLS-1$
			// The file property source reports NOT_LOCAL for values it cannot read locally; those
			// are shown as empty instead of that marker.
			modelLocation.setText((text.equals(NOT_LOCAL))?BLANK:text);
			text = (String) filePropertySource
					.getPropertyValue("org.eclipse.ui.size"); //$NON-NLS-1$
			modelSize.setText((text.equals(NOT_LOCAL))?BLANK:text);
			// Re-read on each refresh so the checkbox follows the resource even when compression
			// changed elsewhere.
			if (compressDiagrams != null) compressDiagrams.setCheckedState(isCompressDiagrams());
			text = (String) filePropertySource
					.getPropertyValue("org.eclipse.ui.lastmodified"); //$NON-NLS-1$
			modelLastModified.setText((text.equals(NOT_LOCAL))?BLANK:text);
			text = (String) filePropertySource
					.getPropertyValue("org.eclipse.ui.editable"); //$NON-NLS-1$
			// Editable is the one property shown as reported, without the NOT_LOCAL check.
			modelEditable.setText(text);
		}
	}
	
	/**
	 * Check if editor's model supports diagramming by examining if a diagram resource
	 * exists for the model
	 * @return true if model has a diagram resource, else false
	 */
	private boolean isEditorModelSupportsDiagrams() { 
		return DiagramUtil.isModelSupportsDiagrams(editor.getEclipseFile());
	}
	
	/**
	 * Check if the model's diagram resource is compressed
	 * @return true if the model's diagram is compressed, else false
	 */
	private boolean isCompressDiagrams() { 
		return DiagramUtil.isCompressDiagrams(editor.getResource());
	}
	
	/**
	 * Set the model's diagram compression state
	 * @param compress true if the model's diagram resource should be compressed, 
	 *        else false.
	 */
	private void setCompressDiagrams(boolean compress) { 
		// Defaults to true so the change goes ahead without a prompt when no diagram of this model
		// is open.
		boolean canChangeDoSave = true;
		if (hasDiagramOpened(editor)) {
			// a diagram of this model is open, so ask before changing the compression
			canChangeDoSave = MessageDialog.openQuestion(Display.getDefault().getActiveShell(),
					TITLE_COMPRESS_DIALOG, CONTENT_COMPRESS_DIALOG);
		}
		// If the user declines, the resource is left alone and the checkbox is reset to match it.
		if (canChangeDoSave) {
			DiagramUtil.setCompressDiagrams(editor.getResource(), compress);
			
		} else {
			compressDiagrams.setCheckedState(isCompressDiagrams());
			return;
		}
		// The save prompt is built and offered only after the compression was changed above.
		String message;
		if (compress) {
			message = MessageFormat.format(CONTENT_SAVE_DIALOG,COMPRESS);
		} else {
			message = MessageFormat.format(CONTENT_SAVE_DIALOG,UNCOMPRESS);
		}
		// The save question is asked only when the editor has unsaved changes; saving goes through
		// the editor with a null progress monitor.
		if (editor.isDirty() && MessageDialog.openQuestion(Display.getDefault().getActiveShell(),
				TITLE_SAVE_DIALOG, message)) { 
			// force save
			editor.doSave(null);
		}
	}
	
	/**
	 * Detect if at least one diagram view is opened.
	 * @param thisEditor the editor whose model resource the diagrams are compared with
	 * 
	 * @return true if one exists else false
	 */
	private boolean hasDiagramOpened(DataModelEditor thisEditor){
		// Scans every registered editor part, not just those of this workbench page.
		List<IEditorPart> editors = EditorService.getInstance().getRegisteredEditorParts();
		for (IEditorPart editorPart : editors) {
			if (editorPart instanceof DiagramEditor) {
				// ensure that the diagram belongs to this editor's model
				if (((DiagramEditor)editorPart).getDiagram().eResource() == 
						thisEditor.getResource()) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Create a SelectionListener to listen and set the state of the checkbox entry
	 * @return the selection listener 
	 */
	private SelectionListener createCompressDiagramsSelectionListener() { 
		// Both normal and default selection apply the current checked state, so either event sets
		// compression the same way.
		return new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				setCompressDiagrams(compressDiagrams.getCheckedState());
			} //end widgetSelected
			public void widgetDefaultSelected(SelectionEvent e) {
				setCompressDiagrams(compressDiagrams.getCheckedState());
			} //end widgetDefaultSelected
		};
	} //end createCompressDiagramsSelectionListener
	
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
