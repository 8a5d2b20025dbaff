/*
 * Base dialog for adding a fragment to an Informix table or editing an existing one; a null edit
 * fragment means add. createDialogArea builds a two-column grid, has addGridControls fill it (the
 * dbspace row here, more rows in subclasses) and, when editing, copies the fragment's values into
 * the fields. The OK button exists only after the area, so updateOKButton first runs from
 * createButtonsForButtonBar and then on each dbspace edit. okPressed gathers the model changes
 * into one composite command, built by createFragment for a new fragment or editFragment for an
 * existing one, and executes it before the dialog closes.
 */
package com.ibm.datatools.informix.storage.ui.properties.fragmentation;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.storage.ui.util.ResourceLoader;
import com.ibm.db.models.informix.schema.InformixDatabase;
import com.ibm.db.models.informix.storage.InformixStorageSpace;
import com.ibm.db.models.informix.tables.InformixFragment;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesPackage;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Adds a fragment to a table (editFragment null) or edits the given one. The dialog area is a
 * two-column grid that starts with the fragment's dbspace; subclasses add their rows and build the
 * fragment. OK runs all changes as one command.
 */
public abstract class FragmentDialog extends Dialog {

	protected InformixTable m_infxTable;
	protected InformixFragment m_editFragment;
	protected Text m_dbspaceText;

	public FragmentDialog(Shell parentShell, InformixTable infxTable, InformixFragment editFragment) {
		super(parentShell);
		m_infxTable = infxTable;
		m_editFragment = editFragment;
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Composite grid = new Composite(area, SWT.NONE);
		grid.setLayout(new GridLayout(2, false));
		grid.setLayoutData(new GridData(GridData.FILL_BOTH));
		addGridControls(grid);
		// Runs after every row, subclass rows included, has been created, so an override can fill
		// its own fields as well.
		if (m_editFragment != null) {
			initializeEditFragment();
		}
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The first update, once OK exists, matches the button to the values already in the
		// fields.
		updateOKButton();
	}

	protected void addGridControls(Composite grid) {
		Label dbspaceLabel = new Label(grid, SWT.NONE);
		dbspaceLabel.setText(ResourceLoader.FRAGMENTATION_DBSPACE_LABEL);
		m_dbspaceText = new Text(grid, SWT.BORDER);
		m_dbspaceText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_dbspaceText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Filling the fields for an edit fires this listener before the button bar is
				// built, while getButton(OK) is still null.
				if (getButton(OK) != null) {
					updateOKButton();
				}
			}
		});
	}

	protected abstract void updateOKButton();

	protected abstract void createFragment(DataToolsCompositeTransactionalCommand cmd);

	protected void okPressed() {
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
				m_editFragment == null ? "add fragment" : "edit fragment"); //$NON-NLS-1$ //$NON-NLS-2$
		if (m_editFragment == null) {
			createFragment(cmd);
		} else {
			editFragment(cmd);
		}
		// All the changes run through the command manager as a single command.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		super.okPressed();
	}

	/**
	 * Sets the dbspace named in the dialog on a new fragment.
	 */
	protected void setFragment(InformixFragment fragment, DataToolsCompositeTransactionalCommand cmd) {
		EStructuralFeature fragment_dbspace = TablesPackage.eINSTANCE.getInformixFragment_Dbspace();
		// The trimmed name is looked up in the table's database; an unknown name sets a null
		// dbspace.
		cmd.add(CommandFactory.INSTANCE.createSetCommand("set dbspace", //$NON-NLS-1$
				fragment, fragment_dbspace, findDbspace(m_dbspaceText.getText().trim())));
	}

	/**
	 * Appends the fragment to the table's fragments.
	 */
	protected void addFragmentToList(InformixFragment fragment, DataToolsCompositeTransactionalCommand cmd) {
		EStructuralFeature table_fragments = TablesPackage.eINSTANCE.getInformixTable_Fragments();
		// The add command places the fragment at the end of the table's fragments.
		cmd.add(CommandFactory.INSTANCE.createAddCommand("set fragment", //$NON-NLS-1$
				m_infxTable, table_fragments, fragment));
	}

	protected void initializeEditFragment() {
		InformixStorageSpace dbspace = m_editFragment.getDbspace();
		// An empty field stands for a fragment with no dbspace or with an unnamed one.
		m_dbspaceText.setText(dbspace == null || dbspace.getName() == null ? "" : dbspace.getName()); //$NON-NLS-1$
	}

	/**
	 * Sets the dbspace on the edited fragment when its name changed.
	 */
	protected void editFragment(DataToolsCompositeTransactionalCommand cmd) {
		String name = m_dbspaceText.getText().trim();
		InformixStorageSpace old = m_editFragment.getDbspace();
		// An unchanged name adds no command. A fragment without a dbspace always gets a set
		// command, and an empty name then sets null.
		if (old == null || !name.equals(old.getName())) {
			EStructuralFeature fragment_dbspace = TablesPackage.eINSTANCE.getInformixFragment_Dbspace();
			cmd.add(CommandFactory.INSTANCE.createSetCommand("set dbspace", //$NON-NLS-1$
					m_editFragment, fragment_dbspace, findDbspace(name)));
		}
	}

	/**
	 * The dbspace of the table's database with this name, null when the database has none so named.
	 */
	protected InformixStorageSpace findDbspace(String name) {
		// A table outside any schema, or one in a database that is not Informix, has no dbspaces
		// to find.
		Database db = m_infxTable.getSchema() == null ? null : m_infxTable.getSchema().getDatabase();
		if (db instanceof InformixDatabase) {
			return ((InformixDatabase) db).getDbspace(name);
		}
		return null;
	}
}
