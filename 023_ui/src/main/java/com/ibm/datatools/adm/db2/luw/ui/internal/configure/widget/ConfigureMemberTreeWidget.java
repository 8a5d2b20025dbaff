/*
 * Builds and drives a configuration tree for one member of a multi-member setup, together with a
 * reset button and an "apply to" combo whose entries list all members, the current member and each
 * member by number. The constructor copies the model's check-box items and registers a shared
 * listener on the member model. The tree, reset button and combo are then set up through
 * construct(), which expects the reset button to exist already. Edits, selection changes and view
 * switches all end in updateMembers() or refreshAfterChangedContext(), which push dirty parameters
 * to the selected members and tell the configure input that its state changed.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.widget;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureCheckBoxLabelProvider;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureColumnLabelProvider;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureContentProvider;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureEditingSupport;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureMemberContentProvider;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureSorter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureMemberInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants.ColumnIndex;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.widgets.Form;

public class ConfigureMemberTreeWidget extends ConfigureTreeWidget {

	/**
	 * Member model from the configure input, used as the source of members, parameters and dirty
	 * state.
	 */
	private ConfigureMemberInstance memberModel;
	/**
	 * Combo set through setCombos; many methods check it for null, so the widget also works
	 * without one.
	 */
	private Combo applyMemberCombo;
	/**
	 * Local copy of the model's check-box items, taken once in the constructor; member lookups and
	 * the combo's member entries are built from this list.
	 */
	private List<CheckBoxListItem> checkBoxItems;

	public ConfigureMemberTreeWidget(Form form, ConfigureInput configureInput, Composite parent,
			boolean isDatabase) {
		super(form, configureInput, parent);
		this.memberModel = configureInput.getMemberModel();
		checkBoxItems = new ArrayList<CheckBoxListItem>();
		for (CheckBoxListItem item : memberModel.getCheckBoxList()) {
			checkBoxItems.add(item);
		}
		// One listener instance serves both model property changes and, later, combo selection
		// events.
		listeners = new ConfigureTreeWidgetListener(this);
		memberModel.addPropertyChangeListener(listeners);
	}
	
	public void buildResetButton() {
		
		// Starts disabled because nothing is dirty yet; refreshUI enables it once the model
		// reports a change.
		reset.setEnabled(false);
		reset.setToolTipText(IAManager.ConfigureMemberTreeWidget_ResetButtonToolTip);
		final FormData resetData = new FormData();
		resetData.left = new FormAttachment(0,0);
		// Attaches the button's top to the parent composite with a 5-pixel offset, and buildTree
		// places the tree 5 pixels below the button.
		resetData.top = new FormAttachment(parent, 5);
		reset.setLayoutData(resetData);
		reset.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				resetAfterAction();
			}
		});
		

	}

	public void setCombos(Combo apply) {
		this.applyMemberCombo = apply;
	}

	/**
	 * Without the reset button there is nothing to anchor the tree's layout to, so construction is
	 * skipped entirely.
	 */
	public void construct() {
		if (reset == null)
			return;
		buildResetButton();
		buildTree();
		populateComboBoxes();
	}

	public void populateComboBoxes() {
		if (applyMemberCombo == null)
			return;

		applyMemberCombo.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
		applyMemberCombo.setItems(getApplyItems());
		// Selects entry 0, the all-members entry, and keeps the combo disabled until a parameter
		// becomes dirty.
		applyMemberCombo.select(0);
		applyMemberCombo.setEnabled(false);

		applyMemberCombo.addSelectionListener(listeners);
	}


	/**
	 * Fixed entries come first: 0 is all members, 1 is the current member with its number in
	 * parentheses, 2 is a separator line, and members follow from index 3. For example, with
	 * members 0 and 1 the result has five items, ending with the member label followed by 0 and
	 * then by 1.
	 */
	public String[] getApplyItems() {
		String[] memberInfo = getMemberInformation();
		String[] additionalItems = new String[3 + memberInfo.length];

		additionalItems[0] = IAManager.ConfigureMemberTreeWidget_AllSelection; 
		additionalItems[1] = IAManager.ConfigureMemberTreeWidget_CurrentMemberOnly + " (" + IAManager.ConfigureMemberTreeWidget_Member + " " + memberModel.getCurrentMember() + ")"; //$NON-NLS-2$ //$NON-NLS-3$
		additionalItems[2] = "----------------------------------"; //$NON-NLS-1$

		int count = 3;
		for (String member : memberInfo) {
			additionalItems[count++] = member;
		}

		return additionalItems;
	}

	/**
	 * Rebuilds the combo items after the current member changes, while trying to keep an
	 * equivalent selection.
	 */
	public void refreshApplyCombo() {
		int currentSelection = applyMemberCombo.getSelectionIndex();
		String memberNumber = null;
		// If the current-member entry was selected, its old member number is read from the text
		// before the items are replaced, because the text of that entry changes with the new
		// current member.
		if (currentSelection == ConfigureConstants.ApplyToMember.CURRENT.eval()) {
			String fullString = applyMemberCombo.getItem(currentSelection);
			memberNumber = extractMemberNumber(fullString);
		}
		applyMemberCombo.setItems(getApplyItems());
		if (memberNumber != null) {
			// Scans only the member entries from index 3 and selects the one whose second
			// space-separated word matches the old number, so the choice follows that member
			// rather than the new current one.
			for (int i = 3; i < applyMemberCombo.getItems().length; i++) {
				String member = applyMemberCombo.getItems()[i];
				String[] pieces = member.split(" "); //$NON-NLS-1$
				if (pieces[1].equals(memberNumber)) {
					applyMemberCombo.select(i);
					break;
				}
			}
		}
		else {
			// Any other selection keeps the same index, which still means the same fixed entry or
			// the same member position.
			applyMemberCombo.select(currentSelection);
		}
		configureInput.updated();
	}

	/**
	 * Takes the last space-separated word and drops its final character, the closing parenthesis.
	 * For example, a last word of "3)" gives "3".
	 */
	protected String extractMemberNumber(String fullString) {
		String[] pieces = fullString.split(" "); //$NON-NLS-1$
		String partInfo = pieces[pieces.length -1].trim();
		return partInfo.substring(0, partInfo.length()-1);
	}

	protected String[] getMemberInformation() {
		// The array is sized from the model's item count but filled from the local check-box list,
		// so both are expected to hold the same number of entries.
		String[] memberInfo = new String[memberModel.getNumberOfItems()];
		int count = 0;
		for (CheckBoxListItem item : checkBoxItems) {
			memberInfo[count] = IAManager.ConfigureMemberTreeWidget_Member + " " + item.getMember(); //$NON-NLS-1$
			count++;
		}
		return memberInfo;
	}
	
	public void buildTree() {

		Tree tree = treeViewer.getTree();
		// Lay out the tree below the reset button
		FormData treeData = new FormData();
		treeData.left = new FormAttachment(0, 0);
		treeData.top = new FormAttachment(reset, 5);
		// Sizes the tree to show 25 rows at the tree's current item height.
		treeData.height = (tree.getItemHeight()) * 25;
		treeData.width = 600;
		tree.setLayoutData(treeData);

		// The member content provider supplies the parameters used as viewer input here and in
		// refreshModel.
		provider = new ConfigureMemberContentProvider(configureInput, memberModel, treeViewer);
		memberModel.setCurrentMember(memberModel.getCurrentMember());

		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		tree.setToolTipText(IAManager.Configure_Tree_ToolTip);
		// Listeners are set up before the columns and input are added, so they are in place before
		// any content exists.
		listeners.setupListeners();
		buildTree(provider);

		treeViewer.setInput(provider.getParameters());
		treeViewer.expandAll();
	}
	protected void buildTree(ConfigureContentProvider  provider) {
		treeViewer.setContentProvider(provider);
		// Build columns and cell editors
		
		// Name column
		TreeViewerColumn nameColumn = new TreeViewerColumn(treeViewer, SWT.LEFT);
		nameColumn.getColumn().setWidth(220);
		nameColumn.getColumn().setText(ConfigureConstants.NAME_COLUMN);
		nameColumn.setLabelProvider(new ConfigureColumnLabelProvider(ColumnIndex.NAME));
		nameColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Every column header follows the same rule: clicking the column already sorted
				// flips the order, and clicking a new column sorts it ascending.
				if (lastColumnChosen == ColumnIndex.NAME) {
					reverseSort = !reverseSort;
				}
				else {
					lastColumnChosen = ColumnIndex.NAME;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(ColumnIndex.NAME, reverseSort));
			}
		});
		// Each column gets its own editing support bound to this widget, through which edits reach
		// refreshUI.
		nameColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, ColumnIndex.NAME,
				this));
		
		// Value column
		TreeViewerColumn valueColumn = new TreeViewerColumn(treeViewer, SWT.LEFT);
		valueColumn.getColumn().setWidth(110);
		valueColumn.getColumn().setText(ConfigureConstants.VALUE_COLUMN);
		valueColumn.setLabelProvider(new ConfigureColumnLabelProvider(ColumnIndex.VALUE));
		valueColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen == ColumnIndex.VALUE) {
					reverseSort = !reverseSort;
				}
				else {
					lastColumnChosen = ColumnIndex.VALUE;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(ColumnIndex.VALUE, reverseSort));
			}
		});
		valueColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, ColumnIndex.VALUE,
				this));
		
		// Deferred value column
		TreeViewerColumn newValueColumn = new TreeViewerColumn(treeViewer, SWT.LEFT);
		String newValueToolTipText = IAManager.ConfigureDeferredTooltip;
		newValueColumn.getColumn().setToolTipText(newValueToolTipText);
		newValueColumn.getColumn().setWidth(100);
		newValueColumn.getColumn().setText(ConfigureConstants.DEFERREDVALUE_COLUMN);
		newValueColumn.setLabelProvider(new ConfigureColumnLabelProvider(ColumnIndex.DEFERREDVALUE));
		newValueColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen == ColumnIndex.DEFERREDVALUE) {
					reverseSort = !reverseSort;
				}
				else {
					lastColumnChosen = ColumnIndex.DEFERREDVALUE;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(ColumnIndex.DEFERREDVALUE, reverseSort));
			}
		});
		newValueColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, ColumnIndex.DEFERREDVALUE,
				this));
		
		// Automatic column
		TreeViewerColumn automaticColumn = new TreeViewerColumn(treeViewer, SWT.CENTER);
		String automaticToolTipText = IAManager.ConfigureAutomaticTooltip;
		automaticColumn.getColumn().setToolTipText(automaticToolTipText);
		automaticColumn.getColumn().setWidth(75);
		automaticColumn.getColumn().setText(ConfigureConstants.AUTOMATIC_COLUMN);
		automaticColumn.setLabelProvider(new ConfigureCheckBoxLabelProvider(ColumnIndex.AUTOMATIC));
		automaticColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen == ColumnIndex.AUTOMATIC) {
					reverseSort = !reverseSort;
				}
				else {
					lastColumnChosen = ColumnIndex.AUTOMATIC;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(ColumnIndex.AUTOMATIC, reverseSort));
			}
		});
		automaticColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, ColumnIndex.AUTOMATIC,
				this));
		
		// Immediate column
		TreeViewerColumn immediateColumn = new TreeViewerColumn(treeViewer, SWT.CENTER);		
		String objectType = ""; //$NON-NLS-1$
		String objectAction = ""; //$NON-NLS-1$
		objectType = IAManager.ConfigureDatabase;
		objectAction = IAManager.ConfigureReactivated;
		String[] immediateStrings = new String[] { objectType, objectAction };			
		// The tooltip template is filled with the database object type and the reactivation action
		// text.
		String immediateToolTipText = NLS.bind(IAManager.ConfigureImmediateTooltip, immediateStrings);	
		immediateColumn.getColumn().setToolTipText(immediateToolTipText);
		immediateColumn.getColumn().setWidth(75);
		immediateColumn.getColumn().setText(ConfigureConstants.IMMEDIATE_COLUMN);
		immediateColumn.setLabelProvider(new ConfigureCheckBoxLabelProvider(ColumnIndex.IMMEDIATE));
		immediateColumn.getColumn().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (lastColumnChosen == ColumnIndex.IMMEDIATE) {
					reverseSort = !reverseSort;
				}
				else {
					lastColumnChosen = ColumnIndex.IMMEDIATE;
					reverseSort = false;
				}
				treeViewer.setSorter(new ConfigureSorter(ColumnIndex.IMMEDIATE, reverseSort));
			}
		});
		immediateColumn.setEditingSupport(new ConfigureEditingSupport(treeViewer, ColumnIndex.IMMEDIATE,
				this));
		treeViewer.setColumnProperties(ConfigureConstants.COLUMN_NAMES);
		// The initial sort is ascending by name, matching the state the header listeners expect on
		// first click.
		reverseSort = false;
		lastColumnChosen = ColumnIndex.NAME;
		treeViewer.setSorter(new ConfigureSorter(ColumnIndex.NAME, reverseSort));
	}

	/**
	 * Only when the model is dirty are the provider's parameters reset and all member selections
	 * cleared.
	 */
	public void reconcileUI() {
		ConfigureMemberInstance inst = this.getMemberModel();
		if (inst.isDirty()) {
			provider.resetParameters();
			selectAll(false);
		}
	}
	
	/**
	 * Falls back to the configure input when the field has not been set yet.
	 */
	public ConfigureMemberInstance getMemberModel() {
		if (memberModel == null)
			return configureInput.getMemberModel();
		return memberModel;
	}

	/**
	 * When a widget in the editable treeviewer is changed, 
	 * make sure the leftover selection checkboxes are satisfied.
	 * 
	 * @param parameter
	 */
	public void refreshUI(ConfigureParameter parameter) {
		// The model's current member is switched to the edited parameter's member only while the
		// selection is decided, and restored at the end, so the displayed member does not change.
		ConfigureMemberInstance inst = this.getMemberModel();
		inst.parameterChanged(parameter);
		String currentMember = inst.getCurrentMember();
		if (!parameter.getMemberNumber().equals(currentMember))
			inst.setCurrentMember(parameter.getMemberNumber());
		// If the member is no longer dirty after the change, no members are selected; otherwise
		// all are, so the change applies everywhere by default.
		if (inst.isCurrentMemberDirty() == false) {
			selectAll(false);
		}
		else {
			selectAll(true);
		}
		reset.setEnabled(inst.isDirty());
		if (applyMemberCombo != null) {
			applyMemberCombo.setEnabled(inst.isDirty());
			// Resets the combo to the all-members entry after every edit, in line with the
			// select-all above.
			applyMemberCombo.select(0);
		}
		inst.setCurrentMember(currentMember);
	}
	
	protected void updateMembers() {
		// Re-sync the tree viewer
		List<ConfigureParameter> dirty = memberModel.getParameters().getDirtyParameters();
		memberModel.updateMembers(dirty);
		treeViewer.refresh();
		refreshAfterChangedContext();
	}
	
	/**
	 * Order matters: the model's current member is set first, so refreshModel, the combo labels
	 * and the enabled state all see the new member.
	 */
	public void switchView(String memberNumber) {
		this.memberModel.setCurrentMember(memberNumber);
		refreshModel();
		refreshApplyCombo();
		refreshAfterChangedContext();
	}

	public void refreshAfterChangedContext() {
		if (applyMemberCombo != null) {
			// The combo is enabled only while the current member has unsaved changes.
			if (getMemberModel().isCurrentMemberDirty()) {
				applyMemberCombo.setEnabled(true);
			}
			else {
				applyMemberCombo.setEnabled(false);
			}
		}
		configureInput.modified();
		configureInput.updated();
	}
	
	public void resetAfterAction() {
		// reset the UI to reflect the model
		
		reconcileUI(); 
		
		//Make sure the configure GUI's dirty state is the same as the models so when it
		//shuts down it won't prompt to apply if the model doesn't need it.
		configureInput.modified();
		// Both notifications are sent after reconciling, so listeners see the model's state after
		// the reset.
		configureInput.updated();
		
		reset.setEnabled(false);
		if (applyMemberCombo != null) {
			applyMemberCombo.setEnabled(false);
		}
	}
	
	/**
	 * Resetting the input rebuilds the rows for the current member, and the form header then shows
	 * that member's number.
	 */
	public void refreshModel() {
		this.treeViewer.setInput(provider.getParameters());
		treeViewer.expandAll();
		treeViewer.refresh();
		form.setText(IAManager.ConfigureMemberTreeWidget_MemberConfigurationHeader + getMemberModel().getCurrentMember());
	}
	
	public Combo getApplyCombo() { return applyMemberCombo; }
	
	/**
	 * @param shouldSelect If true all members will be selected. If false, no members will be selected.
	 */
	public void selectAll(boolean shouldSelect) {
		// Every selection change ends in updateMembers, so dirty values are re-applied to the new
		// set of selected members.
		memberModel.selectAll(shouldSelect);
		updateMembers();
	}
	
	public void selectCurrentMember() {
		// Clears all selections first, so exactly the current member stays selected.
		memberModel.selectAll(false);
		selectMember(memberModel.getCurrentMember(), true);
		updateMembers();
	}
	
	public void selectMember(String member) {
		// Same as selectCurrentMember but for a given member number.
		memberModel.selectAll(false);
		selectMember(member, true);
		updateMembers();
	}
	
	protected void selectMember(String member, boolean shouldSelect) {
		memberModel.selectItem(findMember(member), shouldSelect);
	}
	
	/**
	 * Linear search by member string over the local check-box list; returns null when no item
	 * matches, and selectMember passes that result to the model unchanged.
	 */
	protected CheckBoxListItem findMember(String member) {
		for (int i = 0; i < checkBoxItems.size(); i++) {
			if (checkBoxItems.get(i).getMember().equals(member)) {
				return checkBoxItems.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Returns a fixed notice string and touches no widget or model state.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Acme Software 5724-X85 \u00A9 Copyright Acme Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights -" +//$NON-NLS-N$
		" Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-N$
	}

}
