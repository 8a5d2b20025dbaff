/*
 * Shows and edits the ordered target list that the setup command's model holds for one standby
 * database, which the user picks from a read-only combo. The constructor builds the form and then
 * calls updateStandbyDatabases. That method copies the command's standbys into standbyDatabases,
 * so combo index i is list element i, and update calls it again unless the form is disposed. Every
 * redraw of the table goes through showTargetList. It reads the chosen standby afresh and then
 * recomputes the three buttons' enablement. The combo and the remove, move up and move down
 * buttons all land in widgetSelected, which changes the model and redraws with the moved row still
 * selected.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr.LUWSetupMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPage;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The Target List tab of setting up HADR on several databases: for the standby database chosen, the databases of its
 * HADR target list in order. The first is its principal: its host, HADR service and instance become the standby's
 * remote host, service and instance. A database can be taken out of the list or moved up or down in it.
 */
public class LUWSetupMultipleHADRTargetListPage extends AbstractGUIElement implements SelectionListener {
	/**
	 * Stored on widgets under the "org.eclipse.swtbot.widget.key" data key, the key SWTBot finds
	 * widgets by. This key and the four below name the combo, the table and the three buttons.
	 */
	public static final String STANDBY_COMBO_ID = "LUWSetupMultipleHADRTargetListPage.standbyCombo"; //$NON-NLS-1$

	public static final String TARGET_TABLE_ID = "LUWSetupMultipleHADRTargetListPage.targetTable"; //$NON-NLS-1$

	public static final String REMOVE_BUTTON_ID = "LUWSetupMultipleHADRTargetListPage.removeButton"; //$NON-NLS-1$

	public static final String MOVE_UP_BUTTON_ID = "LUWSetupMultipleHADRTargetListPage.moveUpButton"; //$NON-NLS-1$

	public static final String MOVE_DOWN_BUTTON_ID = "LUWSetupMultipleHADRTargetListPage.moveDownButton"; //$NON-NLS-1$

	private final TabbedPropertySheetWidgetFactory widgetFactory;
	private final LUWSetupMultipleHADRCommand setupHADRCommand;
	private final LUWSetupMultipleHADRCommandModelHelper setupHADRCommandModelHelper;
	/**
	 * Null until setExpertAssistantPage is called, and showTargetList skips the reflow while it is
	 * null.
	 */
	private ExpertAssistantPage expertAssistantPage;
	private Form form;
	/**
	 * Null until fillBody creates it, and selectedStandbyDatabase treats a null combo as no
	 * selection.
	 */
	private Combo standbyCombo;
	private TableViewer targetTable;
	private Button removeButton;
	private Button moveUpButton;
	private Button moveDownButton;

	/** The standby databases, in the order of the combo's items. */
	private final List<LUWSetupMultipleHADRStandbyDatabase> standbyDatabases = new ArrayList<LUWSetupMultipleHADRStandbyDatabase>();

	/**
	 * Order matters: fillBody must create the combo and table before updateStandbyDatabases fills
	 * and selects them. At that first call nothing is chosen yet, so the first standby, if there
	 * is one, gets selected.
	 */
	public LUWSetupMultipleHADRTargetListPage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			LUWSetupMultipleHADRCommand command) {
		this.widgetFactory = widgetFactory;
		this.setupHADRCommand = command;
		// Cast from the generic helper lookup, so the constructor throws a ClassCastException if
		// the command's helper is of another type.
		this.setupHADRCommandModelHelper = (LUWSetupMultipleHADRCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(command);
		fillBody(parent);
		updateStandbyDatabases();
	}

	/** The assistant's page, reflowed when the list changes. */
	public void setExpertAssistantPage(ExpertAssistantPage expertAssistantPage) {
		this.expertAssistantPage = expertAssistantPage;
	}

	/**
	 * Lays the body out as a two-column grid. The description, the button row and the table each
	 * span both columns, while the standby label and combo share one row.
	 */
	private void fillBody(Composite parent) {
		form = widgetFactory.createForm(parent);
		form.setText(IAManager.SETUP_MULTIPLE_HADR_TARGET_LIST_TITLE);
		Composite body = form.getBody();
		GridLayout bodyLayout = new GridLayout(2, false);
		bodyLayout.marginHeight = 7;
		bodyLayout.marginWidth = 7;
		body.setLayout(bodyLayout);
		widgetFactory.decorateFormHeading(form);
		widgetFactory.paintBordersFor(body);

		FormText formText = widgetFactory.createFormText(body, false);
		formText.setText(IAManager.SETUP_MULTIPLE_HADR_TARGET_LIST_DESCRIPTION, false, false);
		GridData formTextData = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		formTextData.widthHint = 600;
		formText.setLayoutData(formTextData);

		widgetFactory.createLabel(body, IAManager.SETUP_MULTIPLE_HADR_TARGET_LIST_STANDBY_LABEL);
		// Read-only, so the selection index can only point at one of the names built from
		// standbyDatabases.
		standbyCombo = new Combo(body, SWT.READ_ONLY | SWT.DROP_DOWN);
		standbyCombo.setData("org.eclipse.swtbot.widget.key", STANDBY_COMBO_ID); //$NON-NLS-1$
		standbyCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		widgetFactory.adapt(standbyCombo);
		// Choosing another standby reaches widgetSelected, which only redraws the table for it.
		standbyCombo.addSelectionListener(this);

		Composite buttons = widgetFactory.createComposite(body);
		// Three columns, one per icon button, so the buttons sit in a single row.
		GridLayout buttonsLayout = new GridLayout(3, false);
		buttonsLayout.marginWidth = 0;
		buttons.setLayout(buttonsLayout);
		buttons.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 2, 1));
		removeButton = createButton(buttons, "delete_enabled.gif", IAManager.SETUP_MULTIPLE_HADR_TARGET_LIST_REMOVE_BUTTON_TOOLTIP, REMOVE_BUTTON_ID); //$NON-NLS-1$
		moveUpButton = createButton(buttons, "uparrow.gif", IAManager.SETUP_MULTIPLE_HADR_TARGET_LIST_MOVE_UP_BUTTON_TOOLTIP, MOVE_UP_BUTTON_ID); //$NON-NLS-1$
		moveDownButton = createButton(buttons, "downarrow.gif", IAManager.SETUP_MULTIPLE_HADR_TARGET_LIST_MOVE_DOWN_BUTTON_TOOLTIP, MOVE_DOWN_BUTTON_ID); //$NON-NLS-1$

		// SWT.SINGLE allows at most one selected row, which selectedTargetIndex relies on when it
		// reads only the first selected element.
		targetTable = new TableViewer(body, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION);
		targetTable.getTable().setData("org.eclipse.swtbot.widget.key", TARGET_TABLE_ID); //$NON-NLS-1$
		targetTable.getTable().setHeaderVisible(true);
		targetTable.getTable().setLinesVisible(true);
		GridData tableData = new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1);
		tableData.heightHint = 120;
		targetTable.getTable().setLayoutData(tableData);
		// ArrayContentProvider takes the Object array that showTargetList sets as input, so rows
		// follow the target list's order.
		targetTable.setContentProvider(ArrayContentProvider.getInstance());
		// A row that is not the primary is labelled by its position in the chosen standby's list:
		// index 0 reads principal, every later index reads auxiliary. Because each redraw resets
		// the input, moving a row also changes these labels.
		addColumn(IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_TYPE_COLUMN_NAME, 140, new ColumnLabelProvider() {
			public String getText(Object element) {
				if (element instanceof LUWSetupMultipleHADRPrimaryDatabase) {
					return IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_PRIMARY_DATABASE;
				}
				// the standby takes over from the first of its list first
				return selectedStandbyDatabase().getTargetList().indexOf(element) == 0
						? IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_PRINCIPAL_STANDBY
						: IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_AUXILIARY_STANDBY;
			}
		});
		// A null or empty host name shows the unknown-host text, the same fallback standbyName
		// uses.
		addColumn(IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_HOST_COLUMN_NAME, 160, new ColumnLabelProvider() {
			public String getText(Object element) {
				String hostName = ((LUWSetupMultipleHADRDatabase) element).getHostName();
				return hostName == null || hostName.isEmpty() ? IAManager.SETUP_MULTIPLE_HADR_UNKNOWN_HOSTNAME : hostName;
			}
		});
		// Only a null service becomes blank here; an empty one is shown as it is.
		addColumn(IAManager.SETUP_MULTIPLE_HADR_TARGET_LIST_SERVICE_COLUMN_NAME, 100, new ColumnLabelProvider() {
			public String getText(Object element) {
				String service = ((LUWSetupMultipleHADRDatabase) element).getHadrService();
				return service == null ? "" : service; //$NON-NLS-1$
			}
		});
		addColumn(IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_INSTANCE_COLUMN_NAME, 120, new ColumnLabelProvider() {
			public String getText(Object element) {
				String instanceName = ((LUWSetupMultipleHADRDatabase) element).getInstanceName();
				return instanceName == null || instanceName.isEmpty() ? IAManager.SETUP_MULTIPLE_HADR_UNKNOWN_INSTANCE : instanceName;
			}
		});
		// Selecting a row only refreshes the buttons' enablement; the model is not touched.
		targetTable.addSelectionChangedListener(event -> updateButtons());
	}

	/**
	 * Builds a flat, icon-only button from the plug-in's icons folder. It starts disabled, and
	 * only updateButtons enables it once a row is selected. Its clicks go to widgetSelected
	 * together with the combo's.
	 */
	private Button createButton(Composite parent, String icon, String toolTip, String id) {
		Button button = widgetFactory.createButton(parent, "", SWT.FLAT); //$NON-NLS-1$
		button.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/" + icon)); //$NON-NLS-1$
		button.setToolTipText(toolTip);
		button.setData("org.eclipse.swtbot.widget.key", id); //$NON-NLS-1$
		button.setEnabled(false);
		button.addSelectionListener(this);
		return button;
	}

	/**
	 * Columns appear in the order they are added, and each label provider receives the row's model
	 * object.
	 */
	private void addColumn(String title, int width, ColumnLabelProvider labelProvider) {
		TableViewerColumn column = new TableViewerColumn(targetTable, SWT.NONE);
		column.getColumn().setText(title);
		column.getColumn().setWidth(width);
		column.setLabelProvider(labelProvider);
	}

	/** The name a standby database is listed under: its connection profile's, else its host's. */
	private String standbyName(LUWSetupMultipleHADRStandbyDatabase standbyDatabase) {
		IConnectionProfile connectionProfile = setupHADRCommandModelHelper.getConnectionProfile(standbyDatabase);
		if (connectionProfile != null) {
			return connectionProfile.getName();
		}
		String hostName = standbyDatabase.getHostName();
		return hostName == null || hostName.isEmpty() ? IAManager.SETUP_MULTIPLE_HADR_UNKNOWN_HOSTNAME : hostName;
	}

	/** Lists the command's standby databases again, keeping the one chosen where it is still there. */
	private void updateStandbyDatabases() {
		// Read before the list is rebuilt, because the combo's index refers to the old contents.
		LUWSetupMultipleHADRStandbyDatabase chosen = selectedStandbyDatabase();
		standbyDatabases.clear();
		// Copying the elements keeps combo indexes aligned with this list even if the command's
		// list later changes before the next refresh.
		standbyDatabases.addAll(setupHADRCommand.getStandbyDatabases());
		String[] names = new String[standbyDatabases.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = standbyName(standbyDatabases.get(i));
		}
		standbyCombo.setItems(names);
		// With [A, B, C] and B chosen, removing A gives [B, C], so indexOf yields 1 and B stays
		// chosen. If the chosen standby is gone, index 0 is used. With no standbys at all, nothing
		// is selected and the table shows an empty input.
		int index = standbyDatabases.indexOf(chosen);
		if (index < 0 && !standbyDatabases.isEmpty()) {
			index = 0;
		}
		if (index >= 0) {
			standbyCombo.select(index);
		}
		// Null redraws the table with no row selected.
		showTargetList(null);
	}

	/** The standby database chosen in the combo (null: none). */
	private LUWSetupMultipleHADRStandbyDatabase selectedStandbyDatabase() {
		// The index is also checked against the list's size, so a combo out of step with
		// standbyDatabases yields null instead of an exception.
		int index = standbyCombo == null ? -1 : standbyCombo.getSelectionIndex();
		return index < 0 || index >= standbyDatabases.size() ? null : standbyDatabases.get(index);
	}

	/** Shows the chosen standby's target list, the database given selected. */
	private void showTargetList(LUWSetupMultipleHADRDatabase selected) {
		LUWSetupMultipleHADRStandbyDatabase standbyDatabase = selectedStandbyDatabase();
		// A fresh array is set each time, so the table shows the model's order as of this call and
		// the Type labels are computed again.
		targetTable.setInput(standbyDatabase == null ? new Object[0] : standbyDatabase.getTargetList().toArray());
		if (selected != null) {
			// The true argument reveals the row, scrolling the table to it if needed.
			targetTable.setSelection(new StructuredSelection(selected), true);
		}
		updateButtons();
		// Relayout and reflow let the form and the assistant page resize to the table's new
		// contents.
		form.getBody().layout(true, true);
		if (expertAssistantPage != null) {
			expertAssistantPage.reflow(true);
		}
	}

	/**
	 * Looks the selected row up in the standby's live target list, not in the table's input array,
	 * so the index can be passed straight to the model's get and move calls. Returns -1 when no
	 * standby or no row is chosen.
	 */
	private int selectedTargetIndex() {
		LUWSetupMultipleHADRStandbyDatabase standbyDatabase = selectedStandbyDatabase();
		Object selected = ((IStructuredSelection) targetTable.getSelection()).getFirstElement();
		return standbyDatabase == null || selected == null ? -1 : standbyDatabase.getTargetList().indexOf(selected);
	}

	private void updateButtons() {
		int index = selectedTargetIndex();
		// For a list of 3: index 0 enables remove and move down, index 1 enables all three, and
		// index 2 enables remove and move up. With nothing selected (-1) all three are off.
		int count = selectedStandbyDatabase() == null ? 0 : selectedStandbyDatabase().getTargetList().size();
		removeButton.setEnabled(index >= 0);
		moveUpButton.setEnabled(index > 0);
		moveDownButton.setEnabled(index >= 0 && index < count - 1);
	}

	/**
	 * Serves the combo and the three buttons, told apart by event.widget.
	 */
	public void widgetSelected(SelectionEvent event) {
		if (event.widget == standbyCombo) {
			showTargetList(null);
			return;
		}
		LUWSetupMultipleHADRStandbyDatabase standbyDatabase = selectedStandbyDatabase();
		int index = selectedTargetIndex();
		// Without a chosen standby and a selected row there is nothing for a button to act on.
		if (standbyDatabase == null || index < 0) {
			return;
		}
		LUWSetupMultipleHADRDatabase target = (LUWSetupMultipleHADRDatabase) standbyDatabase.getTargetList().get(index);
		if (event.widget == removeButton) {
			// Target is cleared after the removal so the redraw selects no row, since the removed
			// database is no longer listed.
			setupHADRCommandModelHelper.removeDatabaseFromTargetList(standbyDatabase, target);
			target = null;
		} else if (event.widget == moveUpButton && index > 0) {
			// Target still refers to the moved database, so the redraw below selects it in its new
			// place.
			AbstractCommandModelHelper.moveUpModelFeatureValue(standbyDatabase,
					LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRStandbyDatabase_TargetList(), index);
		} else if (event.widget == moveDownButton && index < standbyDatabase.getTargetList().size() - 1) {
			AbstractCommandModelHelper.moveDownModelFeatureValue(standbyDatabase,
					LUWSetupMultipleHADRCommandPackage.eINSTANCE.getLUWSetupMultipleHADRStandbyDatabase_TargetList(), index);
		}
		showTargetList(target);
	}

	/**
	 * Default selection, such as pressing Enter, triggers nothing extra.
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	/** The standby databases may have changed on the Databases tab: they are listed again. */
	public void update(EObject eObj, boolean readOnly) {
		// Once the form is disposed, rebuilding would call methods on disposed widgets, so the
		// call is skipped.
		if (!form.isDisposed()) {
			updateStandbyDatabases();
		}
	}

	/**
	 * Returns the whole form, so the title, description, combo, buttons and table are placed
	 * together.
	 */
	@Override
	public Control getAttachedControl() {
		return form;
	}
}
