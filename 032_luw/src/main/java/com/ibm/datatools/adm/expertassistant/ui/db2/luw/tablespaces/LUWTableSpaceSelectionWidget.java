/*
 * Builds a check-box table of a command's table spaces and keeps the command, the select-all box
 * and an error decoration in step with the checks. The constructor adds one row per table space
 * from getAvailableTableSpaces and checks those that match the initial list. After that, both the
 * table and the select-all box pass each changed check through choose to the subclass's
 * addTableSpace or removeTableSpace. After each change, refreshState recomputes the select-all box
 * from the checked rows and shows or hides the decoration. Each row's data is its table space
 * object, which getSelectedTableSpaces reads back.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.tablespaces;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Chooses table spaces of the command's database for a command that works on some of them
 * (roll forward, restore): a group with the description, the database's table spaces by name
 * and data type with a check box each (the initial ones checked), and a check box choosing
 * them all. Checking or clearing a table space calls {@link #addTableSpace} or
 * {@link #removeTableSpace}, which put it into or take it out of the command.
 * <p>
 * Temporary table spaces are only offered when asked for. Choosing none is an error, marked
 * while the widget is enabled and the decoration is automatic.
 */
public abstract class LUWTableSpaceSelectionWidget {

	/**
	 * AUTOMATIC leaves the decision to refreshState, while SHOW and HIDE fix the decoration
	 * whatever the checks are.
	 */
	public enum ErrorDecoratorState {
		/** shown when no table space is chosen */
		AUTOMATIC,
		/**
		 * Shown even when table spaces are chosen or the table is disabled.
		 */
		SHOW,
		/**
		 * Never shown.
		 */
		HIDE
	}

	/**
	 * Read by getAvailableTableSpaces to find the database. It is protected and not final, so
	 * subclasses can reach and replace it.
	 */
	protected LUWGenericCommand adminCommand;
	/**
	 * When false, temporary table spaces are left out of the rows.
	 */
	private final boolean includeTemporaryTableSpaces;
	private final Group containerGroup;
	private final Table table;
	private final Button selectAllButton;
	private final ControlDecoration errorDecoration;
	/**
	 * Starts as AUTOMATIC and is changed only through handleErrorDecoration.
	 */
	private ErrorDecoratorState errorDecoratorState = ErrorDecoratorState.AUTOMATIC;

	public LUWTableSpaceSelectionWidget(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, String descriptionText,
			LUWGenericCommand adminCommand, LUWTableSpace[] initialTableSpaces, boolean includeTemporaryTableSpaces) {
		this.adminCommand = adminCommand;
		this.includeTemporaryTableSpaces = includeTemporaryTableSpaces;

		// The group has an empty title; the optional description label below carries the text.
		containerGroup = widgetFactory.createGroup(parent, ""); //$NON-NLS-1$
		containerGroup.setLayout(new GridLayout(1, false));
		if (descriptionText != null) {
			Label description = widgetFactory.createLabel(containerGroup, descriptionText, SWT.WRAP);
			GridData descriptionData = new GridData(SWT.FILL, SWT.TOP, true, false);
			descriptionData.widthHint = 450;
			description.setLayoutData(descriptionData);
		}
		selectAllButton = widgetFactory.createButton(containerGroup, IAManager.TABLESPACE_SELECTION_WIDGET_SELECT_ALL, SWT.CHECK);
		selectAllButton.setData("org.eclipse.swtbot.widget.key", "LUWTableSpaceSelectionWidget.selectAllButton"); //$NON-NLS-1$ //$NON-NLS-2$
		// SWT.CHECK gives each row a check box. Check changes arrive as selection events whose
		// detail is SWT.CHECK.
		table = widgetFactory.createTable(containerGroup, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		table.setData("org.eclipse.swtbot.widget.key", "LUWTableSpaceSelectionWidget.table"); //$NON-NLS-1$ //$NON-NLS-2$
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableColumn name = new TableColumn(table, SWT.LEFT);
		name.setText(IAManager.DB_BACKUP_INTRO_NAME);
		name.setWidth(200);
		TableColumn type = new TableColumn(table, SWT.LEFT);
		type.setText(IAManager.DB_BACKUP_INTRO_DATA_TYPE);
		type.setWidth(150);
		GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tableData.heightHint = 120;
		tableData.horizontalIndent = 8;
		table.setLayoutData(tableData);
		// The decoration sits at the table's top left and starts hidden; the refreshState call at
		// the end of the constructor sets its first real state.
		errorDecoration = new ControlDecoration(table, SWT.LEFT | SWT.TOP);
		errorDecoration.setImage(FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage());
		errorDecoration.setDescriptionText(IAManager.TABLESPACE_SELECTION_WIDGET_NONE_SELECTED_ERROR);
		errorDecoration.hide();

		// A null initial array is treated as nothing chosen.
		List<LUWTableSpace> initial = initialTableSpaces == null ? new ArrayList<LUWTableSpace>() : Arrays.asList(initialTableSpaces);
		LUWTableSpaceListingLabelProvider labels = new LUWTableSpaceListingLabelProvider();
		// Runs inside the constructor, after adminCommand and includeTemporaryTableSpaces are set,
		// so an override can use both.
		for (LUWTableSpace tableSpace : getAvailableTableSpaces()) {
			TableItem item = new TableItem(table, SWT.NONE);
			// Uses the same texts as the listing provider. For example, the type USER_TEMP becomes
			// "user temp", then "user temporary", then "User temporary".
			item.setText(0, labels.getColumnText(tableSpace, 0));
			item.setText(1, labels.getColumnText(tableSpace, 1));
			item.setData(tableSpace);
			// Initial checks are only shown: addTableSpace is not called for them, so the command
			// is not changed here.
			item.setChecked(contains(initial, tableSpace));
		}
		labels.dispose();

		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Selecting a row without changing its check is ignored.
				if (e.detail == SWT.CHECK && e.item instanceof TableItem) {
					TableItem item = (TableItem) e.item;
					choose((LUWTableSpace) item.getData(), item.getChecked());
					refreshState();
				}
			}
		});
		selectAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean all = selectAllButton.getSelection();
				for (TableItem item : table.getItems()) {
					// Only rows whose check actually changes go to choose, so a table space that
					// is already chosen is not added a second time.
					if (item.getChecked() != all) {
						item.setChecked(all);
						choose((LUWTableSpace) item.getData(), all);
					}
				}
				refreshState();
			}
		});
		refreshState();
	}

	private static boolean contains(List<LUWTableSpace> tableSpaces, LUWTableSpace tableSpace) {
		for (LUWTableSpace candidate : tableSpaces) {
			// Matches by identity or by an equal non-null name, so a different object with the
			// same name counts as chosen. A candidate with a null name matches only itself.
			if (candidate == tableSpace || (candidate.getName() != null && candidate.getName().equals(tableSpace.getName()))) {
				return true;
			}
		}
		return false;
	}

	private void choose(LUWTableSpace tableSpace, boolean chosen) {
		if (chosen) {
			addTableSpace(tableSpace);
		} else {
			removeTableSpace(tableSpace);
		}
	}

	/**
	 * The table spaces offered: those of the database the command's connection holds (without
	 * the temporary ones unless asked for), none when it cannot be read.
	 */
	protected List<LUWTableSpace> getAvailableTableSpaces() {
		List<LUWTableSpace> tableSpaces = new ArrayList<LUWTableSpace>();
		// A missing helper, missing connection utilities or a database that is not an LUWDatabase
		// each give an empty list, and so an empty table.
		AbstractCommandModelHelper helper = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
		Object database = helper == null || helper.getConnectionProfileUtilities() == null ? null
				: helper.getConnectionProfileUtilities().getDatabaseFromProfile();
		if (database instanceof LUWDatabase) {
			for (Object tableSpace : ((LUWDatabase) database).getTablespaces()) {
				if (tableSpace instanceof LUWTableSpace && (includeTemporaryTableSpaces
						|| !LUWGenericCommandModelHelper.isTemporaryTableSpace((LUWTableSpace) tableSpace))) {
					tableSpaces.add((LUWTableSpace) tableSpace);
				}
			}
		}
		return tableSpaces;
	}

	/** puts the table space into the command */
	protected abstract void addTableSpace(LUWTableSpace tableSpace);

	/** takes the table space out of the command */
	protected abstract void removeTableSpace(LUWTableSpace tableSpace);

	public Group getContainerGroup() {
		return containerGroup;
	}

	public Table getTable() {
		return table;
	}

	/** the table spaces checked */
	public List<LUWTableSpace> getSelectedTableSpaces() {
		List<LUWTableSpace> selected = new ArrayList<LUWTableSpace>();
		for (TableItem item : table.getItems()) {
			if (item.getChecked()) {
				selected.add((LUWTableSpace) item.getData());
			}
		}
		return selected;
	}

	public void setEnabled(boolean enabled) {
		table.setEnabled(enabled);
		// The select-all box stays disabled when there are no rows, even when enabled is true.
		selectAllButton.setEnabled(enabled && table.getItemCount() > 0);
		// A refresh is needed because AUTOMATIC marks an empty choice only while the table is
		// enabled, so disabling the table hides the mark.
		refreshState();
	}

	public void handleErrorDecoration(ErrorDecoratorState state) {
		// The state is kept for later refreshes, so SHOW or HIDE holds through check changes until
		// AUTOMATIC is set again.
		errorDecoratorState = state;
		refreshState();
	}

	private void refreshState() {
		List<LUWTableSpace> selected = getSelectedTableSpaces();
		// The select-all box is checked only when every row is checked: 3 of 4 checked clears it,
		// and so do no rows at all.
		selectAllButton.setSelection(table.getItemCount() > 0 && selected.size() == table.getItemCount());
		// Example: with AUTOMATIC, an enabled table and nothing checked, the mark is shown; with
		// the same choice and the table disabled, it is hidden.
		boolean show = errorDecoratorState == ErrorDecoratorState.SHOW
				|| (errorDecoratorState == ErrorDecoratorState.AUTOMATIC && table.isEnabled() && selected.isEmpty());
		if (show) {
			errorDecoration.show();
		} else {
			errorDecoration.hide();
		}
	}
}
