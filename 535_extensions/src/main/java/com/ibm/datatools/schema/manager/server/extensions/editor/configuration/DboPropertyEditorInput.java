package com.ibm.datatools.schema.manager.server.extensions.editor.configuration;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of a database object's property editor: the object (a new one not yet in the database, or an
 * existing one), whose changes are recorded from the time the input is initialized.
 */
public class DboPropertyEditorInput implements IEditorInput {

	private final DboPropertyConfiguration configuration;
	private final EObject object;
	private boolean isNew;
	/** Whether the editor manages the privileges on the database itself (the object is then the database). */
	private final boolean manageDBPrivilege;
	/** Whether the editor edits the object's privileges rather than its properties. */
	private boolean privilegeEditor;

	/** @param object the model object edited (an EObject) */
	public DboPropertyEditorInput(DboPropertyConfiguration configuration, Object object) {
		this(configuration, object, false);
	}

	public DboPropertyEditorInput(DboPropertyConfiguration configuration, Object object, boolean manageDBPrivilege) {
		this.configuration = configuration;
		this.object = (EObject) object;
		this.manageDBPrivilege = manageDBPrivilege;
	}

	public DboPropertyConfiguration getConfiguration() {
		return configuration;
	}

	public EObject getSelectedObj() {
		return object;
	}

	public boolean isManageDBPrivilege() {
		return manageDBPrivilege;
	}

	public boolean isPrivilegeEditor() {
		return privilegeEditor;
	}

	public void setPrivilegeEditor(boolean privilegeEditor) {
		this.privilegeEditor = privilegeEditor;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	/**
	 * Sets the configuration on the object and starts recording its changes (in the data tools command
	 * manager, so the edits can be undone). False for no object.
	 */
	public boolean initializeDboPropertyConfiguration(final EObject obj) {
		if (obj == null)
			return false;
		configuration.setEditedObject(obj);
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				ChangeUtilities.initializeChangeRecorder(obj);
			}
		});
		return true;
	}

	public boolean exists() {
		return !isNew;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return object instanceof SQLObject && ((SQLObject) object).getName() != null ? ((SQLObject) object).getName() : ""; //$NON-NLS-1$
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return getName();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return adapter.isInstance(object) ? adapter.cast(object) : null;
	}

	public boolean equals(Object obj) {
		return obj instanceof DboPropertyEditorInput && ((DboPropertyEditorInput) obj).object == object;
	}

	public int hashCode() {
		return object == null ? 0 : object.hashCode();
	}
}
