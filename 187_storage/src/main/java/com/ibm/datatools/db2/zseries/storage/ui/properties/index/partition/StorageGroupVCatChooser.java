/*
 * Modal dialog that lets the user point one zSeries partition at either a storage group or a VCAT,
 * chosen by radio button and picked from a read-only combo. createDialogArea builds the widgets.
 * initData then loads the storage groups and VCATs of the database that owns the table space or
 * index, fills both combos, preselects the partition's current choice and sets enablement through
 * updateEnablement. okPressed turns the chosen branch into one composite of set commands on the
 * partition and runs it through the plugin's command manager. The two object lists keep the same
 * order as the combo items, so a combo selection index picks the matching model object.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesVCAT;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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

public class StorageGroupVCatChooser extends Dialog {

    private Button fUseStorageGroup;
    private Button fUseVCat;
    /**
     * Model objects behind fStorageGroups; entry i here is item i in the combo, which okPressed
     * relies on when it maps the selection back.
     */
    private List fStorageGroupObjects;
    /**
     * Model objects behind fVCats, in the same order as the combo items.
     */
    private List fVCatObjects;
    private Combo fStorageGroups;
    private Combo fVCats;
    /**
     * Table space or index whose database supplies the choices; initData handles only these two
     * types.
     */
    private SQLObject sqlObject;
    /**
     * Partition changed on OK; initData also reads its current storage group and VCAT to preselect
     * them.
     */
    private ZSeriesPartition fPartition;
    private Group fStorageGroup;
    private Group fVCatGroup;

    /**
     * Only stores the arguments. No widgets exist until createDialogArea runs, and initData must
     * run after that because it fills and selects widgets and reads the OK button.
     */
    protected StorageGroupVCatChooser(Shell parentShell, SQLObject obj, ZSeriesPartition partition) {
        super(parentShell);
        sqlObject = obj;
        fPartition = partition;
    }

    protected void okPressed() {
        // At most one branch runs, chosen by the selected radio. If neither radio is selected, as
        // when initData found no match for the partition, no command runs and the dialog just
        // closes.
        if (fUseStorageGroup.getSelection()) {
            // The selection index is valid here because the radio is enabled only when the combo
            // has items, and initData selects an item whenever there are any.
            ZSeriesStorageGroup storageGroup = (ZSeriesStorageGroup) fStorageGroupObjects.get(fStorageGroups.getSelectionIndex());
            DataToolsCompositeCommand composite = new DataToolsCompositeCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_STORAGEGROUP_VCAT);
            // The three sets keep the partition consistent: storage-group mode on, VCAT cleared,
            // then the new group stored.
            composite.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_UseStorageGroup(), Boolean.TRUE)); //$NON-NLS-1$
            composite.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_Vcat(), null)); //$NON-NLS-1$
            composite.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_StorageGroup(), storageGroup)); //$NON-NLS-1$
            // Running the composite through the command manager applies all the sets as one
            // command under a single label.
            DataToolsPlugin.getDefault().getCommandManager().execute(composite);
        } else if (fUseVCat.getSelection()) {
            ZSeriesVCAT vcat = (ZSeriesVCAT) fVCatObjects.get(fVCats.getSelectionIndex());
            DataToolsCompositeCommand composite = new DataToolsCompositeCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_STORAGEGROUP_VCAT);
            // Mirror of the storage group branch, except that Erase is also forced to FALSE when a
            // VCAT is used.
            composite.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_UseStorageGroup(), Boolean.FALSE)); //$NON-NLS-1$
            composite.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_Vcat(), vcat)); //$NON-NLS-1$
            composite.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_StorageGroup(), null)); //$NON-NLS-1$
            composite.compose(CommandFactory.INSTANCE.createSetCommand("", fPartition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_Erase(), Boolean.FALSE)); //$NON-NLS-1$
            DataToolsPlugin.getDefault().getCommandManager().execute(composite);
        }

        // Called last so the dialog closes only after the model change has been executed.
        super.okPressed();
    }

    protected Control createDialogArea(Composite parent) {
        // Radio buttons and groups go straight onto the dialog's composite, each radio above the
        // group that holds its label and combo.
        Composite composite = (Composite) super.createDialogArea(parent);

        fUseStorageGroup = new Button(composite, SWT.RADIO);
        fStorageGroup = new Group(composite, SWT.NULL);
        fStorageGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        fStorageGroup.setLayout(new GridLayout(2, false));
        fUseStorageGroup.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USESTORAGEGROUP);
        fUseStorageGroup.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                updateEnablement();
            }
        });
        Label label = new Label(fStorageGroup, SWT.NULL);
        label.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_STORAGEGROUP2);
        fStorageGroups = new Combo(fStorageGroup, SWT.READ_ONLY);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        // Gives the storage group combo a preferred width of 150 pixels while still letting it
        // fill horizontally.
        gd.widthHint = 150;
        fStorageGroups.setLayoutData(gd);

        fUseVCat = new Button(composite, SWT.RADIO);
        fVCatGroup = new Group(composite, SWT.RADIO);
        fVCatGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        fVCatGroup.setLayout(new GridLayout(2, false));
        fUseVCat.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_USEVCAT);
        fUseVCat.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                updateEnablement();
            }
        });
        label = new Label(fVCatGroup, SWT.NULL);
        label.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_VCAT);
        fVCats = new Combo(fVCatGroup, SWT.READ_ONLY);
        fVCats.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        getShell().setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHOOSER_TITLE);
        return composite;
    }

    /**
     * Each combo and its group are enabled only when their radio is selected and the combo has
     * items, and each radio is enabled only when its combo has items. For example, with three
     * storage groups and no VCATs, the VCAT radio, group and combo stay disabled whatever is
     * selected.
     */
    private void updateEnablement() {
        fVCats.setEnabled(fUseVCat.getSelection() && fVCats.getItemCount() > 0);
        fVCatGroup.setEnabled(fUseVCat.getSelection() && fVCats.getItemCount() > 0);
        fStorageGroups.setEnabled(fUseStorageGroup.getSelection() && fStorageGroups.getItemCount() > 0);
        fStorageGroup.setEnabled(fUseStorageGroup.getSelection() && fStorageGroups.getItemCount() > 0);
        fUseStorageGroup.setEnabled(fStorageGroups.getItemCount() > 0);
        fUseVCat.setEnabled(fVCats.getItemCount() > 0);
    }

    /**
     * Fills both combos from the owning database and preselects the partition's current values. It
     * needs the widgets from createDialogArea and the OK button, so it runs after the dialog's
     * contents exist.
     */
    public void initData() {

        fStorageGroupObjects = null;
        fVCatObjects = null;
        // Table spaces reach the database through their database instance, indexes through table,
        // schema and database; only these two types fill the lists used below.
        if (sqlObject instanceof ZSeriesTableSpace) {
            ZSeriesDatabase zDB = ((ZSeriesTableSpace) sqlObject).getDatabaseInstance().getDatabase();
            fStorageGroupObjects = zDB.getStorageGroups();
            if (zDB instanceof ZSeriesDatabase) {
                // touch each storage group's VCAT reference
                Iterator sgItor = fStorageGroupObjects.iterator();
                while (sgItor.hasNext()) {
                    ZSeriesStorageGroup sg = (ZSeriesStorageGroup) sgItor.next();
                    sg.getVcat();
                }
            }
            fVCatObjects = ((ZSeriesTableSpace) sqlObject).getDatabaseInstance().getDatabase().getVcats();
        } else if (sqlObject instanceof ZSeriesIndex) {
            ZSeriesDatabase zDB = (ZSeriesDatabase) ((ZSeriesIndex) sqlObject).getTable().getSchema().getDatabase();
            fStorageGroupObjects = zDB.getStorageGroups();
            if (zDB instanceof ZSeriesDatabase) {
                // touch each storage group's VCAT reference
                Iterator sgItor = fStorageGroupObjects.iterator();
                while (sgItor.hasNext()) {
                    ZSeriesStorageGroup sg = (ZSeriesStorageGroup) sgItor.next();
                    sg.getVcat();
                }
            }
            fVCatObjects = ((ZSeriesDatabase) ((ZSeriesIndex) sqlObject).getTable().getSchema().getDatabase()).getVcats();
        }

        // This index is shared by both loops. It is reset to 0 before the VCAT loop, so when no
        // VCAT matches, the VCAT combo selects index 0.
        int selectionIndex = 0;

        // Matching is by name, not by identity, and a match selects the storage-group radio.
        ZSeriesStorageGroup selectedStorageGroup = fPartition.getStorageGroup();
        String[] groupNames = new String[fStorageGroupObjects.size()];

        for (int i = 0; i < fStorageGroupObjects.size(); i++) {
            ZSeriesStorageGroup group = (ZSeriesStorageGroup) fStorageGroupObjects.get(i);
            groupNames[i] = group.getName();
            if (selectedStorageGroup != null)
                if (group.getName().equals(selectedStorageGroup.getName())) {
                    selectionIndex = i;
                    fUseStorageGroup.setSelection(true);
                    fUseVCat.setSelection(false);
                }
        }
        fStorageGroups.setItems(groupNames);
        // The select call is skipped for an empty list, so the combo then has no selection.
        if (groupNames.length > 0)
            fStorageGroups.select(selectionIndex);

        ZSeriesVCAT selectedVCat = fPartition.getVcat();
        selectionIndex = 0;
        String[] vCatNames = new String[fVCatObjects.size()];
        for (int i = 0; i < fVCatObjects.size(); i++) {
            ZSeriesVCAT vcat = (ZSeriesVCAT) fVCatObjects.get(i);
            vCatNames[i] = vcat.getName();
            // Because this loop runs second, a VCAT match overrides a storage group match and
            // leaves only the VCAT radio selected.
            if (selectedVCat != null)
                if (vcat.getName().equals(selectedVCat.getName())) {
                    selectionIndex = i;
                    fUseVCat.setSelection(true);
                    fUseStorageGroup.setSelection(false);
                }
        }
        fVCats.setItems(vCatNames);
        if (vCatNames.length > 0)
            fVCats.select(selectionIndex);

        // With no storage groups and no VCATs there is nothing to choose, so OK is disabled.
        if (fVCats.getItemCount() == 0 && fStorageGroups.getItemCount() == 0) {
            getButton(IDialogConstants.OK_ID).setEnabled(false);
        }
        // Runs last so enablement reflects the items and radio selections just set.
        updateEnablement();
    }
}
