/*
 * Shows a table's storage organization in a read-only-style combo box and lets the user change it.
 * The constructor builds the label and combo and routes selection events to onStorageTypeChanged.
 * update() records the table, decides whether editing is allowed and selects the matching combo
 * item. A user change may first go through liveValidateBeforeConvertion, then modifyStorageType
 * runs a composite command, and refreshPropertiesView rebuilds the tabbed page when the
 * column-store status flips. The fields table and currentSelection are shared by all these steps,
 * so update() must run before a change can take effect.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.ErrorDetailsDialog;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.l10n.Messages;
import com.ibm.datatools.db2.util.validator.DB2ColumnTableModelLiveValidator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Display the storage type for UDB table.
 * 
 */
public class StorageType extends AbstractGUIElement {
    private FormText storageLabel;
    /**
     * Holds the three entries of storageTypeNameArray; items are looked up by text, not position.
     */
    private CCombo sotrageTypeComboBox;
    private Listener domainListener = null;

    /**
     * Kept in a field because the deferred dialog runnable reads it after
     * liveValidateBeforeConvertion has returned.
     */
    private String[] errorMsgs;
    private DB2Table table;

    String[] storageTypeNameArray = {
            ResourceLoader.STORAGE_DEFAULT_COMBO_ITEM_TEXT, ResourceLoader.STORAGE_ROW_COMBO_ITEM_TEXT,
            ResourceLoader.STORAGE_COLUMN_COMBO_ITEM_TEXT };

    /**
     * Text last applied by select(); used to ignore re-selection of the same item and to revert
     * the combo after a refused change.
     */
    private String currentSelection;

    public StorageType(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        storageLabel = null;
        storageLabel = factory.createFormText(composite, true);
        FormData data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(attachedControl, 5, 1024);
        storageLabel.setLayoutData(data);
        storageLabel.setText(ResourceLoader.STORAGE_LABEL_TEXT, false, false);

        // The label's preferred width decides the combo's left offset: a width of 120 gives 120 +
        // 15 = 135, while any width up to 105 uses the fixed 110, so combos line up across short
        // labels.
        int labelWidth = storageLabel.computeSize(-1, -1).x;
        sotrageTypeComboBox = factory.createCCombo(composite, 8388620);
        data = new FormData();
        if (labelWidth > 105) {
            data.left = new FormAttachment(0, labelWidth + 15);
        } else
            data.left = new FormAttachment(0, 110);

        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 4, 1024);
        sotrageTypeComboBox.setToolTipText(ResourceLoader.STORAGE_COMBO_TOOLTIP_TEXT);
        sotrageTypeComboBox.setLayoutData(data);

        domainListener = new Listener() {
            public void handleEvent(Event event) {
                onStorageTypeChanged(sotrageTypeComboBox, event);
            }
        };
        // Both event types go to one handler; duplicate notifications are harmless because
        // onStorageTypeChanged returns when the text equals currentSelection.
        sotrageTypeComboBox.addListener(13, domainListener);
        sotrageTypeComboBox.addListener(14, domainListener);

        sotrageTypeComboBox.setItems(storageTypeNameArray);

    }

    /**
     * Objects that are not DB2Table are ignored, leaving the previous table and state. Catalog
     * objects are always read-only. Temporal tables are also read-only. Otherwise a
     * CreateTableType annotation of 1 or 2 forces read-only, and any other value, or no
     * annotation, uses the readOnly argument.
     */
    public void update(SQLObject obj, boolean readOnly) {
        if (obj != null && obj instanceof DB2Table) {
            this.table = (DB2Table) obj;
            if (obj instanceof ICatalogObject) {
                m_readOnly = true;
            } else if (!DB2UIUtility.isTimePeriodTemporalTable((DB2Table) obj)
                    && ((DB2Table) obj).getTemporalTable() == null) {
                EAnnotation annotation = this.table.getEAnnotation("CreateTableType");
                if (annotation != null) {
                    String strTableCreateType = this.table.getEAnnotationDetail(annotation,
                            "CreateTableType");
                    int tableType = -1;
                    try {
                        // A missing or non-numeric detail leaves tableType at -1, so the readOnly
                        // argument decides.
                        tableType = Integer.valueOf(strTableCreateType).intValue();
                    } catch (Exception e) {
                    }

                    if (tableType == 1 || tableType == 2) {
                        m_readOnly = true;
                    } else {
                        m_readOnly = readOnly;
                    }
                } else {
                    m_readOnly = readOnly;
                }
            } else {
                m_readOnly = true;
            }

            DB2Table table = (DB2Table) obj;
            // The literals are compared by identity; an organization other than these three leaves
            // the combo and currentSelection unchanged.
            if (DB2TableOrganization.UNSPECIFIED_LITERAL == table.getOrganizeBy()) {
                select(ResourceLoader.STORAGE_DEFAULT_COMBO_ITEM_TEXT);
            } else if (DB2TableOrganization.COLUMN_LITERAL == table.getOrganizeBy()) {
                select(ResourceLoader.STORAGE_COLUMN_COMBO_ITEM_TEXT);
            } else if (DB2TableOrganization.ROW_LITERAL == table.getOrganizeBy()) {
                select(ResourceLoader.STORAGE_ROW_COMBO_ITEM_TEXT);
            }
            sotrageTypeComboBox.setEnabled(!m_readOnly);
        }
    }

    /**
     * Does nothing when the name is not among the items, for example after clearControls() has
     * emptied the combo.
     */
    private void select(String name) {
        int index = sotrageTypeComboBox.indexOf(name);
        if (index >= 0) {
            sotrageTypeComboBox.select(index);
            currentSelection = name;
        }
    }

    /**
     * The chosen text picks a target organization. Validation runs only when the change would move
     * the table into or out of column storage, and a failed validation aborts before any model
     * change.
     */
    private void onStorageTypeChanged(Object source, Event event) {
        String st = sotrageTypeComboBox.getText();
        if (table == null || st.equals(currentSelection))
            return;
        // if the cmd is to change the storage type of the current selected table
        if (st.equals(ResourceLoader.STORAGE_DEFAULT_COMBO_ITEM_TEXT)) {
            boolean isColumnStorage_before = DB2UIUtility.isColumnStore(table);
            // True exactly when column-store status before differs from the database default, i.e.
            // when switching to the default would flip the table's effective storage.
            if ((isColumnStorage_before && !DB2UIUtility.isDBDefaultOrganizeByColumn(table))
                    || (!isColumnStorage_before && DB2UIUtility.isDBDefaultOrganizeByColumn(table))) {
                if (!liveValidateBeforeConvertion())
                    return;
            }
            modifyStorageType(DB2TableOrganization.UNSPECIFIED_LITERAL);
            // Re-read after the command so the view is refreshed only if the storage kind actually
            // changed.
            boolean isColumnStorage1_after = DB2UIUtility.isColumnStore(table);
            if (isColumnStorage_before != isColumnStorage1_after)
                refreshPropertiesView();
        } else if (st.equals(ResourceLoader.STORAGE_ROW_COMBO_ITEM_TEXT)) {
            boolean refresh = false;
            boolean isColumnStorage = DB2UIUtility.isColumnStore(table);
            // Only leaving column storage needs validation and a refresh.
            if (isColumnStorage) {
                if (!liveValidateBeforeConvertion())
                    return;
                refresh = true;
            }
            modifyStorageType(DB2TableOrganization.ROW_LITERAL);
            if (refresh)
                refreshPropertiesView();
        } else if (st.equals(ResourceLoader.STORAGE_COLUMN_COMBO_ITEM_TEXT)) {
            boolean refresh = false;
            boolean isColumnStorage = DB2UIUtility.isColumnStore(table);
            // Only entering column storage needs validation and a refresh.
            if (!isColumnStorage) {
                if (!liveValidateBeforeConvertion())
                    return;
                refresh = true;
            }
            modifyStorageType(DB2TableOrganization.COLUMN_LITERAL);
            if (refresh)
                refreshPropertiesView();
        }
    }

    protected EStructuralFeature getTableOrganizeByFeature() {
        EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Table_OrganizeBy();
        return feature;
    }

    public Control getAttachedControl() {
        return this.storageLabel;
    }

    public void clearControls() {
        sotrageTypeComboBox.removeAll();
    }

    /**
     * Returns early when the organization value is already the target. Otherwise the restore step
     * from DB2UIUtility is added first for value 2, or for value 0 when the database default is
     * column, and the set command follows, so both run as one composite command.
     */
    private void modifyStorageType(DB2TableOrganization type) {
        EStructuralFeature feature = getTableOrganizeByFeature();
        Object oldValue = table.getOrganizeBy();
        if (((DB2TableOrganization) oldValue).getValue() == type.getValue())
            return;
        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
                ResourceLoader.DATATOOLS_DB2_LUW_UI_ACTIONS_STORAGE_TYPE);
        if (type.getValue() == 2
                || type.getValue() == 0 && DB2UIUtility.isDBDefaultOrganizeByColumn(table))
            DB2UIUtility.composeCommandForRestoreLimitedAttrsByColumnStorage(table, cmd);
        cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_TABLE_STORAGE_TYPE, table,
                feature, type, oldValue));
        if (!cmd.isEmpty())
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }

    /**
     * The page is told about a dummy selection and then the table again, so it rebuilds its
     * sections for the table instead of treating it as an unchanged selection; this runs deferred
     * on the UI thread, after the current event and command complete.
     */
    private void refreshPropertiesView() {
        String propertyViewId = "org.eclipse.ui.views.PropertySheet";
        IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        PropertySheet pv = (PropertySheet) wp.findView(propertyViewId);
        if (pv != null) {
            Display.getCurrent().asyncExec(new Runnable() {
                public void run() {
                    IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                    IWorkbenchPart part = wp.getActivePart();
                    PropertySheet pv = (PropertySheet) wp.findView("org.eclipse.ui.views.PropertySheet");
                    if (pv != null) {
                        IPage page = pv.getCurrentPage();
                        if (page != null && page instanceof TabbedPropertySheetPage) {
                            ((TabbedPropertySheetPage) page).selectionChanged(part, new StructuredSelection(
                                    new Object()));
                            ((TabbedPropertySheetPage) page).selectionChanged(part,
                                    new StructuredSelection(table));
                        }
                    }
                }
            });
        }
    }

    /**
     * This routine validates the to-removed columns if the table is convereted from column-store table to row
     * store table
     */
    private boolean liveValidateBeforeConvertion() {
        // Checks in two stages. If the table is currently column-store and the default is not
        // column or the target is row, the change is refused outright. Given how
        // onStorageTypeChanged calls this, every move out of column storage is refused here, and
        // every move into it goes on to the model validator.
        if (table == null)
            return true;
        if (DB2UIUtility.isColumnStore(table)
                && (!DB2UIUtility.isDBDefaultOrganizeByColumn(table) || sotrageTypeComboBox.getText().equals(
                        ResourceLoader.STORAGE_ROW_COMBO_ITEM_TEXT))) {

            // The dialog opens later on the UI thread, while the combo is reverted at once so the
            // displayed choice matches the model.
            Display.getCurrent().asyncExec(new Runnable() {
                public void run() {
                    ErrorDetailsDialog edd = new ErrorDetailsDialog(
                            ResourceLoader.VALIDATION_COLUMN_TABLE_ERROR_DLG_TITLE,
                            Messages.VALIDATION_COLUMN_TABLE_TO_ROW_TABLE, new String[] { Messages.VALIDATION_COLUMN_TABLE_TO_ROW_TABLE });
                    edd.open();
                }
            });
            select(currentSelection);
            return false;
        }
        // A null or empty result means the table passes; any message blocks the change and is
        // listed in the dialog.
        errorMsgs = DB2ColumnTableModelLiveValidator.validate(table);
        if (errorMsgs != null && errorMsgs.length > 0) {
            Display.getCurrent().asyncExec(new Runnable() {
                public void run() {
                    ErrorDetailsDialog edd = new ErrorDetailsDialog(
                            ResourceLoader.VALIDATION_COLUMN_TABLE_ERROR_DLG_TITLE,
                            ResourceLoader.VALIDATION_COLUMN_TABLE_ERROR_SUMMARY, errorMsgs);
                    edd.open();
                }
            });
            select(currentSelection);
            return false;
        }

        return true;
    }
}
