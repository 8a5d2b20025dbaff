package com.ibm.datatools.schema.manager.server.extensions.editor;

import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * The base of the database object editors: an editor on a database object's property editor input, showing one
 * managed form page that the subclass makes. The subclass undoes the object's recorded changes (undo) and
 * cleans up after them (cleanup) when the editor closes.
 */
public abstract class AbstractEditor extends EditorPart {

	/** The form page of this editor, made in createPartControl. */
	protected AbstractFormPage form;

	/** Makes the form page of this editor in the given parent. */
	protected abstract AbstractFormPage createFormPage(Composite parent);

	/** Cleans up the edited object when the editor closes. */
	public abstract void cleanup();

	/** Undoes the changes made to the edited object. */
	protected abstract void undo();

	/**
	 * Takes the input (a database object's property editor input) and names the editor after the object.
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		if (!(input instanceof DboPropertyEditorInput)) {
			throw new PartInitException("Input should be of type DboPropertyEditorInput"); //$NON-NLS-1$
		}
		setSite(site);
		setInput(input);
		Object selected = ((DboPropertyEditorInput) input).getSelectedObj();
		if (selected instanceof SQLObject && ((SQLObject) selected).getName() != null) {
			setPartName(((SQLObject) selected).getName());
		}
	}

	public void createPartControl(Composite parent) {
		form = createFormPage(parent);
		form.createFormContent();
	}

	public void doSave(IProgressMonitor monitor) {
	}

	public void doSaveAs() {
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public boolean isDirty() {
		return false;
	}

	public void setFocus() {
		if (form != null) {
			form.setFocus();
		}
	}

	public void dispose() {
		if (form != null) {
			form.dispose();
		}
		super.dispose();
	}
}
