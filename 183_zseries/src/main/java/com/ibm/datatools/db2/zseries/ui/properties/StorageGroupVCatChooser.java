/*
 * Lets the user pick either a storage group or a VCAT for a partition and writes that choice back
 * to the partition model. createDialogArea builds two radio buttons, each followed by a group
 * holding a read-only combo. initData must run after the dialog's controls and buttons exist: it
 * fills both combos from the owning database and preselects the partition's current choice.
 * updateEnablement keeps the radios, groups and combos consistent with that choice and with which
 * lists are empty. okPressed turns the selected radio and combo entry into one composite set
 * command.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;
import com.ibm.datatools.core.DataToolsPlugin;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A dialog that allows user to choose either a VCAT or storage group from a
 * list.
 */
public class StorageGroupVCatChooser extends Dialog {
	private Button fUseStorageGroup, fUseVCat;
	/**
	 * Model objects in the same order as the names in the matching combo, so a combo selection
	 * index is also an index into these lists.
	 */
	private List fStorageGroupObjects, fVCatObjects;
	private Combo fStorageGroups, fVCats;

	private SQLObject sqlObject;
	private ZSeriesPartition fPartition;
	private Group fStorageGroup;
	private Group fVCatGroup;

	/**
	 * Creates a new StorageGroupVCatChooser.
	 * @param shell The parent shell for this dialog.
	 * @param sqlObject The root SQLObject we're editing
	 * @param fPartition The ZSeriesPartition we're editing
	 */
	protected StorageGroupVCatChooser(Shell shell, SQLObject sqlObject, ZSeriesPartition fPartition) {
		super(shell);
		this.sqlObject = sqlObject;
		this.fPartition = fPartition;
	}

	protected void okPressed() {
		// Use storage group
		if (fUseStorageGroup.getSelection()) {
			// The combo was filled in list order by initData, so the selection index picks the
			// matching storage group object.
			ZSeriesStorageGroup sg = (ZSeriesStorageGroup) fStorageGroupObjects.get(fStorageGroups.getSelectionIndex());
			// All three features are set inside one composite, so the use-storage-group flag, the
			// VCAT and the storage group change together: choosing a storage group also clears the
			// VCAT.
			CompositeCommand cc = new CompositeCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_STORAGEGROUP_VCAT);
			cc.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_UseStorageGroup(), Boolean.TRUE));
			cc.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_Vcat(), null));
			cc.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_StorageGroup(), sg));
			DataToolsPlugin.getDefault().getCommandManager().execute(cc);
		}
		// Use a VCAT
		else if (fUseVCat.getSelection()) {
			// Mirror of the storage group branch: the flag becomes false, the VCAT is set and the
			// storage group is cleared.
			ZSeriesVCAT vc = (ZSeriesVCAT) fVCatObjects.get(fVCats.getSelectionIndex());
			CompositeCommand cc = new CompositeCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_STORAGEGROUP_VCAT);
			cc.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_UseStorageGroup(), Boolean.FALSE));
			cc.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_Vcat(), vc));
			cc.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_StorageGroup(), null));
			DataToolsPlugin.getDefault().getCommandManager().execute(cc);
		}

		// If neither radio is selected, no command is issued and the dialog simply closes.
		super.okPressed();
	}

	// Overridden
	protected Control createDialogArea(Composite parent) {
		Composite c = (Composite) super.createDialogArea(parent);

		// Each radio button sits directly in the dialog area, followed by the group holding its
		// combo, so the radio appears above the controls it governs.
		fUseStorageGroup = new Button(c, SWT.RADIO);
		fStorageGroup = new Group(c, SWT.NONE);
		fStorageGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fStorageGroup.setLayout(new GridLayout(2, false));
		fUseStorageGroup.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USESTORAGEGROUP);
		// Toggling either radio re-runs updateEnablement, so only the chosen side's combo stays
		// usable.
		fUseStorageGroup.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateEnablement();
			}
		});
		Label l = new Label(fStorageGroup, SWT.NONE);
		l.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_STORAGEGROUP2);

		fStorageGroups = new Combo(fStorageGroup, SWT.READ_ONLY);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// Keeps the storage group combo at least about 150 pixels wide, even when its names are
		// short.
		gd.widthHint = 150;
		fStorageGroups.setLayoutData(gd);

		fUseVCat = new Button(c, SWT.RADIO);
		fVCatGroup = new Group(c, SWT.RADIO);
		fVCatGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fVCatGroup.setLayout(new GridLayout(2, false));
		fUseVCat.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USEVCAT);
		fUseVCat.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateEnablement();
			}
		});
		l = new Label(fVCatGroup, SWT.NONE);
		l.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_VCAT);
		fVCats = new Combo(fVCatGroup, SWT.READ_ONLY);
		fVCats.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		getShell().setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHOOSER_TITLE);
		return c;
	}

	final void updateEnablement() {
		// A combo and its group are enabled only when their radio is selected and the combo has
		// items. A radio is enabled only when its combo has items, so an empty list can never be
		// chosen.
		fVCats.setEnabled(fUseVCat.getSelection() && fVCats.getItemCount() > 0);
		fVCatGroup.setEnabled(fUseVCat.getSelection() && fVCats.getItemCount() > 0);
		fStorageGroups.setEnabled(fUseStorageGroup.getSelection() && fStorageGroups.getItemCount() > 0);
		fStorageGroup.setEnabled(fUseStorageGroup.getSelection() && fStorageGroups.getItemCount() > 0);
		fUseStorageGroup.setEnabled(fStorageGroups.getItemCount() > 0);
		fUseVCat.setEnabled(fVCats.getItemCount() > 0);
	}

	// Initialize the storage group & VCAT objects from the SQLObject
	public void initData() {
		fStorageGroupObjects = null;
		fVCatObjects = null;

		// A table space reaches its database through its database instance. An index goes through
		// its table and schema, and that database is cast to the zSeries type.
		if (sqlObject instanceof ZSeriesTableSpace) {
			fStorageGroupObjects = ((ZSeriesTableSpace) sqlObject).getDatabaseInstance().getDatabase().getStorageGroups();
			fVCatObjects = ((ZSeriesTableSpace) sqlObject).getDatabaseInstance().getDatabase().getVcats();
		}
		else if (sqlObject instanceof ZSeriesIndex) {
			fStorageGroupObjects = ((ZSeriesDatabase) ((ZSeriesIndex) sqlObject).getTable().getSchema().getDatabase()).getStorageGroups();
			fVCatObjects = ((ZSeriesDatabase) ((ZSeriesIndex) sqlObject).getTable().getSchema().getDatabase()).getVcats();
		}

		int index = 0;

		// Existing selections are matched by name, not by object identity. For example, with
		// storage groups A, B and C and a partition on B, index becomes 1, B is preselected and
		// the storage group radio is turned on.
		ZSeriesStorageGroup currentSG = fPartition.getStorageGroup();
		String[] sgNames = new String[fStorageGroupObjects.size()];
		for (int i = 0; i < fStorageGroupObjects.size(); i++) {
			ZSeriesStorageGroup sg = (ZSeriesStorageGroup) fStorageGroupObjects.get(i);
			sgNames[i] = sg.getName();
			if (currentSG != null && sg.getName().equals(currentSG.getName())) {
				index = i;
				fUseStorageGroup.setSelection(true);
				fUseVCat.setSelection(false);
			}
		}
		fStorageGroups.setItems(sgNames);
		// select is skipped on an empty list because there is no index 0 to pick.
		if (sgNames.length > 0)
			fStorageGroups.select(index);

		index = 0;

		ZSeriesVCAT currentVC = fPartition.getVcat();
		String[] vcNames = new String[fVCatObjects.size()];
		for (int i = 0; i < fVCatObjects.size(); i++) {
			ZSeriesVCAT vc = (ZSeriesVCAT) fVCatObjects.get(i);
			vcNames[i] = vc.getName();
			// This loop runs after the storage group loop, so if the partition matches both, the
			// VCAT radio wins. If neither matches, neither radio is set by this method.
			if (currentVC != null && vc.getName().equals(currentVC.getName())) {
				index = i;
				fUseVCat.setSelection(true);
				fUseStorageGroup.setSelection(false);
			}
		}
		fVCats.setItems(vcNames);
		if (vcNames.length > 0)
			fVCats.select(index);

		// With nothing to choose on either side, OK is disabled. getButton is only non-null once
		// the button bar has been created.
		if (fVCats.getItemCount() == 0 && fStorageGroups.getItemCount() == 0) {
			this.getButton(IDialogConstants.OK_ID).setEnabled(false);
		}

		updateEnablement();
	}
}
