/*
 * Builds the options page for a set-table-integrity command and keeps its widgets and a
 * LUWSetTableIntegrityCommand model in step in both directions. The constructor first gathers the
 * non-SYS schemas of the database that holds the command's first target table. fillBody then
 * stacks the page's sections, loads each widget from the model and registers the page as its
 * SelectionListener. A user selection goes through widgetSelected to updateModel, which writes one
 * model feature, and then to follow-up steps that show or hide sections by integrity state, enable
 * dependent checkboxes, or reload the exception-table names for a chosen schema. Combo item
 * indices and enum integer values are used interchangeably, so each label array must follow its
 * enum's order.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.settableintegrity.pages;

import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityAccessModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCascadeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityIncrementalEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityOnlineOptionsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityStateEnum;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.HashMap;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * <BR>
 * A page for the Set Table Integrity options
 */
public class LUWSetTableIntegrityOptionsPage extends ExpertAssistantPage implements SelectionListener
{
    /**
     * IDs and widget variables for combos and checkboxes on the page
     */
    public static final String INTEGRITY_STATE_COMBO_ID                    = "LUWSetTableIntegrityOptionsPage.integrityStateCombo";
    /**
     * Each ID is passed as the identifier argument of the matching
     * createComboBesidePreviousControl or createCheckBoxBelowPreviousControl call below. Every
     * constant is used by exactly one widget, so renaming a value changes how that single widget
     * is identified. It has no effect on layout or on the command model.
     */
    public static final String CASCADE_COMBO_ID                            = "LUWSetTableIntegrityOptionsPage.cascadeCombo";
    public static final String MQT_CHECKBOX_ID                             = "LUWSetTableIntegrityOptionsPage.mqtCheckBox";
    public static final String FOREIGN_KEY_TABLES_CHECKBOX_ID              = "LUWSetTableIntegrityOptionsPage.foreignKeyTablesCheckBox";
    public static final String STAGING_TABLES_CHECKBOX_ID                  = "LUWSetTableIntegrityOptionsPage.stagingTablesCheckBox";
    public static final String ACCESS_MODE_COMBO_ID                        = "LUWSetTableIntegrityOptionsPage.accessModeCombo";
    public static final String FULL_ACCESS_CHECKBOX_ID                     = "LUWSetTableIntegrityOptionsPage.fullAccessCheckBox";
    public static final String REFERENTIAL_CONSTRAINTS_CHECKBOX_ID         = "LUWSetTableIntegrityOptionsPage.referentialConstraintsCheckBox";
    public static final String CHECK_CONSTRAINTS_CHECKBOX_ID               = "LUWSetTableIntegrityOptionsPage.checkConstraintsCheckBox";
    public static final String MATERIALIZED_QUERY_TABLE_CHECKBOX_ID        = "LUWSetTableIntegrityOptionsPage.materializedQueryTableConstraintsCheckBox";
    public static final String GENERATED_COLUMN_CHECKBOX_ID                = "LUWSetTableIntegrityOptionsPage.generatedColumnCheckBox";
    public static final String STAGING_CHECKBOX_ID                         = "LUWSetTableIntegrityOptionsPage.stagingCheckBox";
    public static final String TABLE_ACCESS_COMBO_ID                       = "LUWSetTableIntegrityOptionsPage.tableAccessCombo";
    public static final String INCREMENTAL_COMBO_ID                        = "LUWSetTableIntegrityOptionsPage.incrementalCombo";
    public static final String FORCE_GENERATED_CHECKBOX_ID                 = "LUWSetTableIntegrityOptionsPage.forceGeneratedCheckBox";
    public static final String GENERATE_IDENTITY_CHECKBOX_ID               = "LUWSetTableIntegrityOptionsPage.generateIdentityCheckBox";
    public static final String REFRESH_DEFERRED_CHECKBOX_ID                = "LUWSetTableIntegrityOptionsPage.refreshDeferredCheckBox";
    public static final String REFRESH_AGE_ANY_CHECKBOX_ID                 = "LUWSetTableIntegrityOptionsPage.refreshAgeAnyCheckBox";
    public static final String REFRESH_ALLOW_QUERY_OPTIMIZATION_CHECKBOX_ID = "LUWSetTableIntegrityOptionsPage.refreshAllowQueryOptimizationCheckBox";
    public static final String PRUNE_CHECKBOX_ID                           = "LUWSetTableIntegrityOptionsPage.pruneCheckBox";
    public static final String EXCEPTION_TABLE_SCHEMA_COMBO_ID             = "LUWSetTableIntegrityOptionsPage.exceptionTableSchemaCombo";
    public static final String EXCEPTION_TABLE_COMBO_ID                    = "LUWSetTableIntegrityOptionsPage.exceptionTableCombo";
    
    // String arrays for all the different combos
    private final String setTableIntegrityStates[] = 
    {
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_STATE_IMMEDIATE_CHECKED,
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_STATE_IMMEDIATE_UNCHECKED,
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_STATE_FULL_ACCESS,
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_STATE_PRUNE,
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_STATE_OFF
    };
    
    /**
     * Item positions here are read as LUWSetTableIntegrityCascadeEnum values. createCascadeCombo
     * selects index getCascade().getValue(), and updateModel stores
     * LUWSetTableIntegrityCascadeEnum.get(selectionIndex). Reordering these labels without
     * reordering the enum would show and save the wrong cascade choice.
     */
    private final String cascadeOptions[] =
    {
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_DEFAULT,
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_IMMEDIATE,
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_DEFERRED,
    };
    
    /**
     * Same index-to-enum contract as the cascade labels, here against
     * LUWSetTableIntegrityAccessModeEnum. For example, a model value of 2 selects the third label,
     * and picking the third label stores get(2).
     */
    private final String accessModeOptions[] =
    {
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_ACCESS_MODE_OPTIONS_DEFAULT,
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_ACCESS_MODE_OPTIONS_NOACCESS,
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_ACCESS_MODE_OPTIONS_READACCESS
    };
    
    /**
     * These labels are matched by index to LUWSetTableIntegrityOnlineOptionsEnum, not to an enum
     * named after table access. tableAccessCombo both reads and writes the command's OnlineOptions
     * feature.
     */
    private final String tableAccessOptions[] =
    {
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_NO_ACCESS,
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_READ_ACCESS,
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_WRITE_ACCESS
    };
    
    /**
     * Matched by index to LUWSetTableIntegrityIncrementalEnum, the same way as the other label
     * arrays.
     */
    private final String incrementalOptions[] =
    {
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_INCREMENTAL_AUTOMATIC,
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_INCREMENTAL_INCREMENTAL,
        IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_INCREMENTAL_NOT_INCREMENTAL
    };
    
    // Lists of available schemas and tables
    private HashMap<String, Schema> schemaList = new HashMap<String, Schema>();
    /**
     * Maps table name to table for the schema currently chosen in exceptionTableSchemaCombo.
     * updateExceptionTableCombo clears and refills it on each schema selection, and updateModel
     * looks the chosen exception-table name up here to store the LUWTable itself. schemaList,
     * filled once by populateSchemaList, plays the same role for schema names.
     */
    private HashMap<String, LUWTable> tableList = new HashMap<String, LUWTable>();
    
    // Command model used to maintain state for page
    private LUWSetTableIntegrityCommand setTableIntegrityCommand;
    
    // All the various combos and checkboxes
    private CCombo integrityStateCombo;
    /**
     * All widget fields below are assigned during construction by fillBody and its helpers.
     * updateModel and widgetSelected tell the source of an event apart by comparing references
     * against these fields.
     */
    private CCombo cascadeCombo;
    private Button mqtCheckBox;
    private Button foreignKeyTablesCheckBox;
    private Button stagingTablesCheckBox;
    private CCombo accessModeCombo;
    /**
     * The section composites are the units that hideOrShowAppropriateIntegrityStateOptions makes
     * visible or hidden. Several of them are attached below the same anchor, so they share screen
     * space and only the ones fitting the current state show.
     */
    private Composite cascadeOptionsComposite;
    private Composite accessModeOptionsComposite;
    private Composite fullAccessComposite;
    private Button fullAccessCheckBox;
    private Composite uncheckedIntegrityOptionsComposite;
    private Button referentialConstraintsCheckBox;
    private Button checkConstraintsCheckBox;
    private Button materializedQueryTableConstraintsCheckBox;
    private Button generatedColumnCheckBox;
    private Button stagingCheckBox;
    private Composite exceptionTableComposite;
    private CCombo exceptionTableSchemaCombo;
    private CCombo exceptionTableCombo;
    private Composite checkedOptionsComposite;
    private CCombo tableAccessCombo;
    private CCombo incrementalCombo;
    private Button forceGeneratedCheckBox;
    private Button generateIdentityCheckBox;
    private Button refreshDeferredCheckBox;
    private Button pruneCheckBox;
    private Button refreshAgeAnyCheckBox;
    private Button refreshAllowQueryOptimizationCheckBox;
    
    // Widths used for the combos and labels
    private int comboWidth = 200;
    /**
     * comboWidth and labelWidth are passed as the width argument only in the checked-options and
     * exception-table sections. The state, cascade and access-mode controls use helper overloads
     * without a width.
     */
    private int labelWidth = 200;
    
    // Composites that hold just the "checked options" label and the "exception table" label
    private Composite checkedOptionsCompositeLabelComposite;
    /**
     * These label holders are separate from checkedOptionsComposite and exceptionTableComposite.
     * The visibility code must therefore toggle them too, or the titles would stay on screen when
     * their sections are hidden.
     */
    private Composite exceptionTableCompositeLabelComposite;
    
    /**
     * Constructor
     * 
     * @param parentComposite Parent composite
     * @param setTableIntegrityCommand Command object used to maintain the state of all the options on the
     * page
     */
    public LUWSetTableIntegrityOptionsPage(Composite parentComposite, TabbedPropertySheetWidgetFactory factory, LUWSetTableIntegrityCommand setTableIntegrityCommand)
    {
        // The header text goes to the base page, which is expected to provide outerMostComposite
        // and widgetFactory, both of which fillBody uses.
        super(parentComposite, factory, IAManager.SET_TABLE_INTEGRITY_OPTIONS_HEADER);
        this.setTableIntegrityCommand = setTableIntegrityCommand;
        // Must run before fillBody: createExceptionTableSchemaCombo builds its items from
        // schemaList, and an empty map at that point would give an empty schema combo.
        populateSchemaList();
        fillBody();
    }
    
    /**
     * Overrides the base page hook so the outermost FormLayout puts 14 pixels between the edges of
     * attached controls, which spaces the stacked sections apart.
     */
    protected void setupOuterMostCompositeSpacing(FormLayout outerMostCompositeLayout)
    {
        outerMostCompositeLayout.spacing = 14;
    }
    
    /**
     * The list of schemas available in this database for the exception table schema combo
     */
    private void populateSchemaList()
    {
        // Only add non-system (starts with "SYS") schemas to the list
        LUWTable table = (LUWTable)((CommandObject)setTableIntegrityCommand.getCommandObjects().get(0)).getSqlObject();
        // The schemas come from the database that owns the first command object's table. The code
        // requires at least one command object whose SQL object is an LUWTable: with none, get(0)
        // throws, and with another type, the cast fails.
        EList<Schema> schemas = table.getSchema().getDatabase().getSchemas();
        for (Schema schema : schemas)
        {
            // startsWith is case-sensitive, so a schema named "sysfoo" or "Sys1" is kept. Only
            // names beginning with the exact upper-case prefix are dropped.
            if (!schema.getName().startsWith("SYS"))
            {
                // The map is keyed by schema name, so a repeated name keeps the last schema seen.
                // Because it is a HashMap, the schema combo's item order follows hash iteration,
                // not database or alphabetical order.
                schemaList.put(schema.getName(), schema);
            }
        }
    }
    
    /**
     * Creates the overall layout of all the other composites/controls on the page
     */
    private void fillBody()
    {
        // The introduction text is pinned to the container on both attachment sides, which makes
        // it the top anchor for everything below.
        FormText setTableIntegrityDetailsIntroductionLabel = createFormText(outerMostComposite, IAManager.SET_TABLE_INTEGRITY_OPTIONS_DETAIL);
        attachControlBelowPreviousControl(setTableIntegrityDetailsIntroductionLabel, null,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.CONTAINER,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.CONTAINER);
        
        // The integrity-state row gets its own composite, and the cascade and full-access sections
        // are both attached beneath it.
        Composite setIntegrityStateComposite = createCompositeBelowPreviousControl(outerMostComposite, setTableIntegrityDetailsIntroductionLabel, 1, 1);

        // The state label is created through ExpertAssistantUIUtilities with the widget factory,
        // unlike the section titles, which use the page's own createFormText.
        Control setTableIntegrityStateLabel = ExpertAssistantUIUtilities.createFormText(widgetFactory, setIntegrityStateComposite, IAManager.SET_TABLE_INTEGRITY_OPTIONS_STATE_LABEL);
        attachControlBelowPreviousControl(setTableIntegrityStateLabel, null,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.CONTAINER,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.NONE);

        // The call order below matters. createAccessModeOptions uses cascadeOptionsComposite, and
        // the unchecked and checked sections use fullAccessComposite, so each must exist before
        // the section attached beneath it. Cascade and full access share the state row as anchor,
        // and unchecked and checked options share fullAccessComposite. They overlap in position,
        // and hideOrShowAppropriateIntegrityStateOptions decides which of each pair is visible.
        createIntegrityStateCombo(setIntegrityStateComposite, setTableIntegrityStateLabel);
        createCascadeOptions(outerMostComposite, setIntegrityStateComposite);
        createAccessModeOptions(outerMostComposite, cascadeOptionsComposite);
        createFullAccessComposite(outerMostComposite, setIntegrityStateComposite);
        createUncheckedIntegrityOptionsComposite(outerMostComposite, fullAccessComposite);
        createCheckedOptionsComposite(outerMostComposite, fullAccessComposite);
        createExceptionTableComposite(outerMostComposite, checkedOptionsComposite);
    }
    
    /**
     * Reapplies the model-driven state: section visibility from the integrity state, and
     * enablement of the refresh-deferred sub-options. The boolean argument, blah, is not used. The
     * cascade checkbox enablement is not recomputed here; it is set at creation and on cascade
     * combo changes.
     */
    @Override
    public void update(EObject eObject, boolean blah)
    {
        hideOrShowAppropriateIntegrityStateOptions();
        enableOrDisableRefreshDeferredSubOptions();
    }
    
    /**
     * Creates and adds all controls for the integrity state options (checked, unchecked, etc)
     * 
     * @param setIntegrityStateComposite Composite to which to add the controls
     * @param setTableIntegrityStateLabel Previous control that was created
     */
    private void createIntegrityStateCombo(Composite setIntegrityStateComposite, Control setTableIntegrityStateLabel)
    {
        integrityStateCombo = createComboBesidePreviousControl(setIntegrityStateComposite, setTableIntegrityStates, 
                setTableIntegrityStateLabel, null, INTEGRITY_STATE_COMBO_ID);
        
        // CCombo.select takes the enum's integer value as the item index, so
        // setTableIntegrityStates must list its labels in LUWSetTableIntegrityStateEnum value
        // order. For example, a model value of 2 shows the third label, and choosing that label
        // makes updateModel store LUWSetTableIntegrityStateEnum.get(2) again.
        integrityStateCombo.select(setTableIntegrityCommand.getIntegrityState().getValue());
        // Registering after select keeps the programmatic selection from reaching widgetSelected
        // and rewriting the model with its own value.
        addAppropriateListener(integrityStateCombo, SWT.Selection);

        AccessibilityUtils.associateLabelAndText(setTableIntegrityStateLabel, integrityStateCombo);
    }
    
    /**
     * Create all controls for the cascade options
     * 
     * @param outerMostComposite Parent composite
     * @param cascadeOptionsPreviousControl Previous control that was created
     */
    private void createCascadeOptions(Composite outerMostComposite, Control cascadeOptionsPreviousControl)
    {
        // The cascade section sits below the integrity-state row. It is shown only while the state
        // is OFF.
        cascadeOptionsComposite = createCompositeBelowPreviousControl(outerMostComposite, cascadeOptionsPreviousControl, 1, 2);
        Label cascadeOptionsLabel = createLabel(cascadeOptionsComposite, IAManager.SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_LABEL);
        attachControlBelowPreviousControl(cascadeOptionsLabel, null,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.CONTAINER,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.NONE);
        
        createCascadeCombo(cascadeOptionsComposite, cascadeOptionsLabel);

        AccessibilityUtils.associateLabelAndText(cascadeOptionsLabel, cascadeCombo);

        // The descendant-table checkboxes get their own composite below the cascade label, so they
        // are stacked under the combo row rather than beside it.
        Composite descendantTablesComposite = createCompositeBelowPreviousControl(cascadeOptionsComposite, cascadeOptionsLabel, 1, 2);
 
        // Add cascade table options checkboxes
        createMQTCheckBox(descendantTablesComposite, null);
        createForeignKeyTablesCheckBox(descendantTablesComposite, mqtCheckBox);
        createStagingTablesCheckBox(descendantTablesComposite, foreignKeyTablesCheckBox);
        
        // Sets the initial enablement from the model's cascade value. This needs all three
        // checkboxes to exist already, so it must stay after their create calls.
        enableOrDisableCascadeTableOptions();
    }
    
    /**
     * Enable or disable the cascade table options checkboxes, depending on whether the
     * cascade combo is set to "immediate" or not
     */
    private void enableOrDisableCascadeTableOptions()
    {
        // Only CASCADEIMMEDIATE enables the three descendant-table boxes. Their model values stay
        // as they are when disabled; only the widgets become inert.
        boolean enable = setTableIntegrityCommand.getCascade() == LUWSetTableIntegrityCascadeEnum.CASCADEIMMEDIATE;
        mqtCheckBox.setEnabled(enable);
        foreignKeyTablesCheckBox.setEnabled(enable);
        stagingTablesCheckBox.setEnabled(enable);
    }
    
    /**
     * Third descendant-table option, placed beneath the foreign-key box and loaded from the
     * model's isCascadeStaging value.
     */
    private void createStagingTablesCheckBox(Composite descendantTablesComposite, Control foreignKeyOption)
    {
        stagingTablesCheckBox = createCheckBoxBelowPreviousControl(descendantTablesComposite,
            IAManager.SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_STAGING_TABLES,
            foreignKeyOption,
            IAManager.SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_STAGING_TABLES_HOVERHELP,
            STAGING_TABLES_CHECKBOX_ID);

        stagingTablesCheckBox.setSelection(setTableIntegrityCommand.isCascadeStaging());
        addAppropriateListener(stagingTablesCheckBox, SWT.Selection);
    }
    
    /**
     * Second descendant-table option, placed beneath the MQT box and loaded from
     * isCascadeForeignKey.
     */
    private void createForeignKeyTablesCheckBox(Composite descendantTablesComposite, Control mqtOption)
    {
        foreignKeyTablesCheckBox = createCheckBoxBelowPreviousControl(descendantTablesComposite,
            IAManager.SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_FOREIGN_KEY_TABLES,
            mqtOption,
            IAManager.SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_FOREIGN_KEY_TABLES_HOVERHELP,
            FOREIGN_KEY_TABLES_CHECKBOX_ID);

        foreignKeyTablesCheckBox.setSelection(setTableIntegrityCommand.isCascadeForeignKey());
        addAppropriateListener(foreignKeyTablesCheckBox, SWT.Selection);
    }
    
    /**
     * Create the "Cascade to Materialized Query Table Immediately" option checkbox
     * 
     * @param cascadeOptionsComposite Composite to which to add the checkbox
     * @param cascadeOptionsLabel Previous control created
     */
    private void createMQTCheckBox(Composite cascadeOptionsComposite, Control cascadeOptionsLabel)
    {
        // The caller passes null as the previous control, making this the first box in
        // descendantTablesComposite.
        mqtCheckBox = createCheckBoxBelowPreviousControl(cascadeOptionsComposite, 
            IAManager.SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_MQT,
            cascadeOptionsLabel,
            IAManager.SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_MQT_HOVERHELP,
            MQT_CHECKBOX_ID);

        // Loads the box from the model before the listener is attached, so initialisation does not
        // fire updateModel.
        mqtCheckBox.setSelection(setTableIntegrityCommand.isCascadeMQT());
        addAppropriateListener(mqtCheckBox, SWT.Selection);
    }
    
    /**
     * Create the cascade combo
     * 
     * @param cascadeOptionsComposite Composite to which to add the combo 
     * @param cascadeOptionsLabel Previous control
     */
    private void createCascadeCombo(Composite cascadeOptionsComposite, Control cascadeOptionsLabel)
    {
        cascadeCombo = createComboBesidePreviousControl(cascadeOptionsComposite, cascadeOptions, 
                cascadeOptionsLabel, IAManager.SET_TABLE_INTEGRITY_OPTIONS_CASCADE_OPTIONS_HOVERHELP, CASCADE_COMBO_ID);
        
        // Uses the cascade enum's integer value as the item index, which relies on the order of
        // cascadeOptions.
        cascadeCombo.select(setTableIntegrityCommand.getCascade().getValue());
        addAppropriateListener(cascadeCombo, SWT.Selection);   
    }
    
    /**
     * Create all controls for the access mode options
     * 
     * @param outerMostComposite Parent composite
     * @param accessModePreviousControl Previous control that was created
     */
    private void createAccessModeOptions(Composite outerMostComposite, Control accessModePreviousControl)
    {
        // Attached below cascadeOptionsComposite. Visibility is toggled with the cascade section,
        // so both appear only for the OFF state.
        accessModeOptionsComposite = createCompositeBelowPreviousControl(outerMostComposite, accessModePreviousControl, 1, 2);
        Control accessModeOptionsLabel = createFormText(accessModeOptionsComposite, IAManager.SET_TABLE_INTEGRITY_OPTIONS_ACCESS_MODE_OPTIONS_LABEL);
        attachControlBelowPreviousControl(accessModeOptionsLabel, null,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.CONTAINER,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.NONE);
                
        createAccessModeCombo(accessModeOptionsComposite, accessModeOptionsLabel);
    }
    
    /**
     * Create the access mode combo
     * 
     * @param accessModeOptionsComposite Composite to which to add the combo
     * @param accessModeOptionsLabel Previous control
     */
    private void createAccessModeCombo(Composite accessModeOptionsComposite, Control accessModeOptionsLabel)
    {
        accessModeCombo = createComboBesidePreviousControl(accessModeOptionsComposite,
                accessModeOptions, accessModeOptionsLabel,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_ACCESS_MODE_OPTIONS_HOVERHELP, ACCESS_MODE_COMBO_ID);

        // Initial selection taken from the access-mode enum value, under the same index contract
        // as the other combos.
        accessModeCombo.select(setTableIntegrityCommand.getAccessMode().getValue());
        addAppropriateListener(accessModeCombo, SWT.Selection);        

        AccessibilityUtils.associateLabelAndText(accessModeOptionsLabel, accessModeCombo);
    }

    /**
     * Create the controls shown for the unchecked integrity state options
     * 
     * @param outerMostComposite Parent composite
     * @param fullAccessComposite Previous control
     */
    private void createUncheckedIntegrityOptionsComposite(Composite outerMostComposite, Control fullAccessComposite)
    {
        // Anchored below fullAccessComposite, the same anchor as the checked-options section. Only
        // one of the two is visible for a given integrity state, so they can share the position.
        uncheckedIntegrityOptionsComposite = createCompositeBelowPreviousControl(outerMostComposite, fullAccessComposite, 2, 2);
        Control uncheckedIntegrityOptionsCompositeLabel = createFormText(uncheckedIntegrityOptionsComposite, IAManager.SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS);
        attachControlBelowPreviousControl(uncheckedIntegrityOptionsCompositeLabel, null,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.CONTAINER,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.NONE);
                
        // The inner composite holds the five constraint checkboxes beneath the section title.
        Composite uncheckedIntegrityOptionsInnerComposite = createCompositeBelowPreviousControl(uncheckedIntegrityOptionsComposite, uncheckedIntegrityOptionsCompositeLabel);
        
        // The five boxes are chained, each passing the previously created box as its anchor. The
        // first gets null so it starts at the top of the inner composite. Reordering these calls
        // needs the anchor arguments changed to match.
        createReferentialConstraintsCheckBox(uncheckedIntegrityOptionsInnerComposite, null);
        createCheckConstraintsCheckBox(uncheckedIntegrityOptionsInnerComposite, referentialConstraintsCheckBox);
        createMaterializedQueryTableConstraintsCheckBox(uncheckedIntegrityOptionsInnerComposite, checkConstraintsCheckBox);
        createGeneratedColumnCheckBox(uncheckedIntegrityOptionsInnerComposite, materializedQueryTableConstraintsCheckBox);
        createStagingCheckBox(uncheckedIntegrityOptionsInnerComposite, generatedColumnCheckBox);
    }
    
    /**
     * Create all controls shown in the exception table section
     * 
     * @param rightComposite Parent composite
     * @param checkedOptionsPreviousComposite Previous control that was created
     */
    private void createExceptionTableComposite(Composite rightComposite, Control checkedOptionsPreviousComposite)
    {
        // Create "Exception Table" label
        exceptionTableCompositeLabelComposite = createCompositeBelowPreviousControl(rightComposite, checkedOptionsPreviousComposite, 1, 2);
        // The title lives in its own composite, exceptionTableCompositeLabelComposite, so it can
        // be hidden with the exception-table controls.
        Control exceptionTableLabel = createFormText(exceptionTableCompositeLabelComposite, IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_TABLE_TITLE);
        attachControlBelowPreviousControl(exceptionTableLabel, null,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.CONTAINER,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.NONE);
        
        // Create composite that holds the exception table schema and name controls
        exceptionTableComposite = createCompositeBelowPreviousControl(rightComposite, exceptionTableCompositeLabelComposite, 1, 3, 3);

        // Create exception table schema label and schema combo
        Label exceptionTableSchemaLabel = createLabelBelowPreviousControl(exceptionTableComposite,
            IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_SCHEMA_LABEL,
            null, labelWidth);
        // The schema combo sits beside its label. Selecting a schema fills the table-name combo
        // created next.
        createExceptionTableSchemaCombo(exceptionTableComposite, exceptionTableSchemaLabel);

        // Create exception table name label and name combo
        Label exceptionTableNameLabel = createLabelBelowPreviousControl(exceptionTableComposite,
            IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_TABLE_LABEL,
            exceptionTableSchemaLabel, labelWidth);
        // The table-name label is anchored under the schema label, giving a two-row grid of label
        // and combo.
        createExceptionTableCombo(exceptionTableComposite, exceptionTableNameLabel);
    }
    
    /**
     * Create all controls shown in the checked options section
     * 
     * @param rightComposite Parent composite
     * @param previousComposite Previous control that was created
     */
    private void createCheckedOptionsComposite(Composite rightComposite, Control previousComposite)
    {
        // Create "Checked Options" label
        checkedOptionsCompositeLabelComposite = createCompositeBelowPreviousControl(rightComposite, previousComposite, 1, 2);
        // The checked-options title gets its own composite so the visibility code can hide it
        // separately from checkedOptionsComposite.
        Control checkedOptionsLabel = createFormText(checkedOptionsCompositeLabelComposite, IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TITLE);
        attachControlBelowPreviousControl(checkedOptionsLabel, null, 
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.CONTAINER,
                com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage.AttachmentType.NONE);
        
        // Composite that holds all of the checked options components
        checkedOptionsComposite = createCompositeBelowPreviousControl(rightComposite, checkedOptionsCompositeLabelComposite, 1, 3, 3);
        
        // Create table access combo and label
        Label tableAccessLabel = createLabelBelowPreviousControl(checkedOptionsComposite, IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_LABEL, null, labelWidth);
        // The table-access combo uses comboWidth, and its label uses labelWidth, so the labels in
        // this grid line up.
        createTableAccessCombo(checkedOptionsComposite, tableAccessLabel);
        
        // Create incremental combo and label
        Label incrementalLabel = createLabelBelowPreviousControl(checkedOptionsComposite, IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_INCREMENTAL_LABEL, tableAccessLabel, labelWidth);
        // The incremental row is anchored under the table-access label, not under the combo.
        createIncrementalCombo(checkedOptionsComposite, incrementalLabel);
        
        // Create all checkboxes
        createForceGeneratedCheckBox(checkedOptionsComposite, incrementalLabel);
        // Each checkbox is anchored to the one created just before it. The first, force generated,
        // is anchored to incrementalLabel.
        createGenerateIdentityCheckBox(checkedOptionsComposite, forceGeneratedCheckBox);
        createPruneCheckBox(checkedOptionsComposite, generateIdentityCheckBox);
        // Refresh-deferred must be created before its sub-option composite, which uses it as an
        // anchor. It must also exist before enableOrDisableRefreshDeferredSubOptions can run.
        createRefreshDeferredCheckBox(checkedOptionsComposite, pruneCheckBox);

        // Last two boxes only apply if deferred is enabled
        Composite refreshDeferredSuboptionComposite = createCompositeBelowPreviousControl(checkedOptionsComposite, refreshDeferredCheckBox, 0, 1);
        // The allow-query-optimization box is first in the sub-option composite. The
        // refresh-age-any box is anchored beneath it, even though the parameter of
        // createRefreshAgeAnyCheckBox is named refreshDeferredCheckBox.
        createRefreshAllowQueryOptimizationCheckBox(refreshDeferredSuboptionComposite, null);
        createRefreshAgeAnyCheckBox(refreshDeferredSuboptionComposite, refreshAllowQueryOptimizationCheckBox);
    }
    
    /**
     * Create the Force Generated checkbox for checked options
     * 
     * @param checkedOptionsComposite Parent composite
     * @param incrementalCombo Previous control
     */
    private void createForceGeneratedCheckBox(Composite checkedOptionsComposite, Control incrementalCombo)
    {
        // The previous control passed in is incrementalLabel, despite the parameter name, so this
        // box lines up under the incremental row.
        forceGeneratedCheckBox = createCheckBoxBelowPreviousControl(checkedOptionsComposite, 
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_FORCE_GENERATED,
                incrementalCombo,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_FORCE_GENERATED_HOVERHELP, 
                FORCE_GENERATED_CHECKBOX_ID);
        
        // Initial state from isForceGenerated. The listener is attached afterwards, so this does
        // not write back to the model.
        forceGeneratedCheckBox.setSelection(setTableIntegrityCommand.isForceGenerated());
        addAppropriateListener(forceGeneratedCheckBox, SWT.Selection);
    }
    
    /**
     * Create the Generate Identity checkbox for checked options
     * 
     * @param checkedOptionsComposite Parent composite
     * @param forceGeneratedCheckBox Previous control
     */
    private void createGenerateIdentityCheckBox(Composite checkedOptionsComposite, Control forceGeneratedCheckBox)
    {
        // Anchored beneath the force-generated box.
        generateIdentityCheckBox = createCheckBoxBelowPreviousControl(checkedOptionsComposite,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_GENERATE_IDENTITY,
                forceGeneratedCheckBox,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_GENERATE_IDENTITY_HOVERHELP, 
                GENERATE_IDENTITY_CHECKBOX_ID);

        // Loaded from isGenerateIdentity before the listener is registered.
        generateIdentityCheckBox.setSelection(setTableIntegrityCommand.isGenerateIdentity());
        addAppropriateListener(generateIdentityCheckBox, SWT.Selection);
    }
    
    /**
     * Create the Refresh Deferred checkbox for checked options
     * 
     * @param checkedOptionsComposite Parent composite
     * @param pruneCheckBox Previous control
     */
    private void createRefreshDeferredCheckBox(Composite checkedOptionsComposite, Control pruneCheckBox)
    {
        // Anchored beneath the prune box, which is created just before it, and itself the anchor
        // of the sub-option composite.
        refreshDeferredCheckBox = createCheckBoxBelowPreviousControl(checkedOptionsComposite,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_DEFERRED,
                pruneCheckBox,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_DEFERRED_HOVERHELP, 
                REFRESH_DEFERRED_CHECKBOX_ID);
        
        // Loaded from isRefreshDeferred. Clicking this box also updates the enablement of the two
        // sub-options, through updateModel.
        refreshDeferredCheckBox.setSelection(setTableIntegrityCommand.isRefreshDeferred());
        addAppropriateListener(refreshDeferredCheckBox, SWT.Selection);
    }
    
    /**
     * Create the PRUNE checkbox for checked options
     * 
     * @param checkedOptionsComposite Parent composite
     * @param generateIdentityCheckBox Previous control
     */
    private void createPruneCheckBox(Composite checkedOptionsComposite, Control generateIdentityCheckBox)
    {
        // Created before refresh-deferred and placed between generate-identity and
        // refresh-deferred.
        pruneCheckBox = createCheckBoxBelowPreviousControl(checkedOptionsComposite,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_PRUNE,
                generateIdentityCheckBox,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_PRUNE_HOVERHELP, 
                PRUNE_CHECKBOX_ID);
        
        // Loaded from isPrune before the listener is registered.
        pruneCheckBox.setSelection(setTableIntegrityCommand.isPrune());
        addAppropriateListener(pruneCheckBox, SWT.Selection);
    }
    
    /**
     * Create the Refresh any checkbox for checked options
     * 
     * @param checkedOptionsComposite Parent composite
     * @param refreshDeferredCheckBox Previous control
     */
    private void createRefreshAgeAnyCheckBox(Composite checkedOptionsComposite, Control refreshDeferredCheckBox)
    {
        // Enabled only while the model's refresh-deferred flag is true, as set by
        // enableOrDisableRefreshDeferredSubOptions.
        refreshAgeAnyCheckBox = createCheckBoxBelowPreviousControl(checkedOptionsComposite,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_AGE_ANY,
                refreshDeferredCheckBox,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_AGE_ANY_HOVERHELP, 
                REFRESH_AGE_ANY_CHECKBOX_ID);

        // Loaded from isRefreshAny. When disabled, it keeps its model value.
        refreshAgeAnyCheckBox.setSelection(setTableIntegrityCommand.isRefreshAny());
        addAppropriateListener(refreshAgeAnyCheckBox, SWT.Selection);
    }
    
    /**
     * Create the REFRESH ALLOW QUERY OPTIMIZATION checkbox for checked options
     * 
     * @param checkedOptionsComposite Parent composite
     * @param refreshDeferredCheckBox Previous control
     */
    private void createRefreshAllowQueryOptimizationCheckBox(Composite checkedOptionsComposite, Control refreshDeferredCheckBox)
    {
        // The caller passes null here, so this is the top box in the refresh-deferred sub-option
        // composite.
        refreshAllowQueryOptimizationCheckBox = createCheckBoxBelowPreviousControl(checkedOptionsComposite,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_ALLOW_QUERY_OPTIMIZATION,
                refreshDeferredCheckBox,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_REFRESH_ALLOW_QUERY_OPTIMIZATION_HOVERHELP, 
                REFRESH_ALLOW_QUERY_OPTIMIZATION_CHECKBOX_ID);

        // Loaded from isAllowQueryOptimization. It shares the refresh-deferred enablement rule
        // with the refresh-age-any box.
        refreshAllowQueryOptimizationCheckBox.setSelection(setTableIntegrityCommand.isAllowQueryOptimization());
        addAppropriateListener(refreshAllowQueryOptimizationCheckBox, SWT.Selection);
    }
    
    /**
     * Create incremental combo for checked options
     * 
     * @param checkedOptionsComposite Parent composite
     * @param incrementalLabel Previous control
     */
    private void createIncrementalCombo(Composite checkedOptionsComposite, Control incrementalLabel)
    {
        // This overload takes comboWidth, so the combo matches the table-access combo above it.
        incrementalCombo = createComboBesidePreviousControl(checkedOptionsComposite,
                incrementalOptions, incrementalLabel,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_INCREMENTAL_HOVERHELP, INCREMENTAL_COMBO_ID, comboWidth);
        
        // Index taken from the incremental enum value, and written back by updateModel with
        // LUWSetTableIntegrityIncrementalEnum.get.
        incrementalCombo.select(setTableIntegrityCommand.getIncremental().getValue());
        addAppropriateListener(incrementalCombo, SWT.Selection);
        AccessibilityUtils.associateLabelAndText(incrementalLabel, incrementalCombo);
    }
    
    /**
     * Create table access combo for checked options
     * 
     * @param checkedOptionsComposite Parent composite
     * @param tableAccessLabel Previous control
     */
    private void createTableAccessCombo(Composite checkedOptionsComposite, Control tableAccessLabel)
    {
        // Create table access combo
        tableAccessCombo = createComboBesidePreviousControl(checkedOptionsComposite,
                tableAccessOptions, tableAccessLabel,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_OPTIONS_TABLE_ACCESS_HOVERHELP, TABLE_ACCESS_COMBO_ID, comboWidth);

        // The table-access combo reflects the command's OnlineOptions feature. The enum value must
        // equal the position in tableAccessOptions.
        tableAccessCombo.select(setTableIntegrityCommand.getOnlineOptions().getValue());
        addAppropriateListener(tableAccessCombo, SWT.Selection);
        
        AccessibilityUtils.associateLabelAndText(tableAccessLabel, tableAccessCombo);
    }

    /**
     * Create combo to pick schema for exception table
     * 
     * @param exceptionTableComposite Parent composite
     * @param exceptionTableSchemaLabel Previous control
     */
    private void createExceptionTableSchemaCombo(Composite exceptionTableComposite, Control exceptionTableSchemaLabel)
    {
        // The schema names are copied out of schemaList's key set in hash-iteration order. When
        // every schema in the database starts with "SYS", the array is empty.
        String schemaArray[] = schemaList.keySet().toArray(new String[schemaList.keySet().size()]);
        
        exceptionTableSchemaCombo = createComboBesidePreviousControl(exceptionTableComposite,
            schemaArray, exceptionTableSchemaLabel,
            IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_SCHEMA_HOVERHELP, EXCEPTION_TABLE_SCHEMA_COMBO_ID, comboWidth);

        // No item is selected at first. Until a schema is picked, the exception-table combo stays
        // disabled and the model's exception table is not touched.
        addAppropriateListener(exceptionTableSchemaCombo, SWT.Selection);
        AccessibilityUtils.associateLabelAndText(exceptionTableSchemaLabel, exceptionTableSchemaCombo);
    }
    
    /**
     * Create combo to pick exception table
     * 
     * @param exceptionTableComposite Parent composite
     * @param exceptionTableNameLabel Previous control
     */
    private void createExceptionTableCombo(Composite exceptionTableComposite, Control exceptionTableNameLabel)
    {
        // Dummy array for the initial rendering. populated once a schema is selected
        String blah[] = new String[]{"                "};
        
        // The single item made of spaces only gives the combo content for its first rendering.
        // updateExceptionTableCombo replaces it with real table names when a schema is chosen.
        exceptionTableCombo = createComboBesidePreviousControl(exceptionTableComposite,
            blah, exceptionTableNameLabel,
            IAManager.SET_TABLE_INTEGRITY_OPTIONS_CHECKED_INTEGRITY_EXCEPTION_TABLE_HOVERHELP, EXCEPTION_TABLE_COMBO_ID, comboWidth);

        addAppropriateListener(exceptionTableCombo, SWT.Selection);
        // Disabled so no table can be chosen before a schema. updateExceptionTableCombo enables it
        // after a schema lookup succeeds.
        exceptionTableCombo.setEnabled(false);

        AccessibilityUtils.associateLabelAndText(exceptionTableNameLabel, exceptionTableCombo);
    }

    /**
     * Create the Referential Constraints checkbox for unchecked integrity options
     * 
     * @param uncheckedIntegrityOptionsInnerComposite Parent composite
     * @param uncheckedIntegrityOptionsCompositeLabel Previous control
     */
    private void createReferentialConstraintsCheckBox(Composite uncheckedIntegrityOptionsInnerComposite, Control uncheckedIntegrityOptionsCompositeLabel)
    {
        // Given null as the previous control by its caller, this is the first box in the
        // unchecked-options inner composite.
        referentialConstraintsCheckBox = createCheckBoxBelowPreviousControl(uncheckedIntegrityOptionsInnerComposite, 
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_REFERENTIAL_CONSTRAINTS,
                uncheckedIntegrityOptionsCompositeLabel,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_REFERENTIAL_CONSTRAINTS_HOVERHELP, 
                REFERENTIAL_CONSTRAINTS_CHECKBOX_ID);

        // Loaded from isReferentialConstraints before the listener is added.
        referentialConstraintsCheckBox.setSelection(setTableIntegrityCommand.isReferentialConstraints());
        addAppropriateListener(referentialConstraintsCheckBox, SWT.Selection);
    }
    
    /**
     * Create the Check Constraints checkbox for unchecked integrity options
     * 
     * @param uncheckedIntegrityOptionsInnerComposite Parent composite
     * @param referentialConstraintsCheckBox Previous control
     */
    private void createCheckConstraintsCheckBox(Composite uncheckedIntegrityOptionsInnerComposite, Control referentialConstraintsCheckBox)
    {
        // Anchored beneath the referential-constraints box.
        checkConstraintsCheckBox = createCheckBoxBelowPreviousControl(uncheckedIntegrityOptionsInnerComposite, 
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_CHECK_CONSTRAINTS,
                referentialConstraintsCheckBox,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_CHECK_CONSTRAINTS_HOVERHELP, 
                CHECK_CONSTRAINTS_CHECKBOX_ID);

        // Loaded from isCheckConstraints.
        checkConstraintsCheckBox.setSelection(setTableIntegrityCommand.isCheckConstraints());
        addAppropriateListener(checkConstraintsCheckBox, SWT.Selection);
    }
    
    /**
     * Create the Materialized Query Table checkbox for unchecked integrity options
     * 
     * @param uncheckedIntegrityOptionsInnerComposite Parent composite
     * @param checkConstraints Previous control
     */
    private void createMaterializedQueryTableConstraintsCheckBox(Composite uncheckedIntegrityOptionsInnerComposite, Control checkConstraints)
    {
        // Anchored beneath the check-constraints box. This is an unchecked-state option, separate
        // from the cascade MQT box.
        materializedQueryTableConstraintsCheckBox = createCheckBoxBelowPreviousControl(uncheckedIntegrityOptionsInnerComposite, 
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_MATERIALIZED_QUERY_TABLE,
                checkConstraints,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_MATERIALIZED_QUERY_TABLE_HOVERHELP, 
                MATERIALIZED_QUERY_TABLE_CHECKBOX_ID);

        // Loaded from isMaterializedQueryTable.
        materializedQueryTableConstraintsCheckBox.setSelection(setTableIntegrityCommand.isMaterializedQueryTable());
        addAppropriateListener(materializedQueryTableConstraintsCheckBox, SWT.Selection);
    }
    
    /**
     * Create the Generated Column checkbox for unchecked integrity options
     * 
     * @param uncheckedIntegrityOptionsInnerComposite Parent composite
     * @param materializedQueryTableConstraints Previous control
     */
    private void createGeneratedColumnCheckBox(Composite uncheckedIntegrityOptionsInnerComposite, Control materializedQueryTableConstraints)
    {
        // Anchored beneath the materialized-query-table box.
        generatedColumnCheckBox = createCheckBoxBelowPreviousControl(uncheckedIntegrityOptionsInnerComposite, 
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_GENERATED_COLUMN,
                materializedQueryTableConstraints,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_GENERATED_COLUMN_HOVERHELP, 
                GENERATED_COLUMN_CHECKBOX_ID);

        // Loaded from isGeneratedColumn.
        generatedColumnCheckBox.setSelection(setTableIntegrityCommand.isGeneratedColumn());
        addAppropriateListener(generatedColumnCheckBox, SWT.Selection);
    }
    
    /**
     * Create the Staging checkbox for unchecked integrity options
     * 
     * @param uncheckedIntegrityOptionsInnerComposite Parent composite
     * @param generatedColumn Previous control
     */
    private void createStagingCheckBox(Composite uncheckedIntegrityOptionsInnerComposite, Control generatedColumn)
    {
        // Last of the unchecked options, anchored beneath the generated-column box. It is separate
        // from stagingTablesCheckBox in the cascade section.
        stagingCheckBox = createCheckBoxBelowPreviousControl(uncheckedIntegrityOptionsInnerComposite, 
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_STAGING, 
                generatedColumn,
                IAManager.SET_TABLE_INTEGRITY_OPTIONS_UNCHECKED_INTEGRITY_OPTIONS_STAGING_HOVERHELP, 
                STAGING_CHECKBOX_ID);

        // Loaded from isStaging, which is a different model feature from isCascadeStaging.
        stagingCheckBox.setSelection(setTableIntegrityCommand.isStaging());
        addAppropriateListener(stagingCheckBox, SWT.Selection);
    }
    
    /**
     * Create all controls for the full access composite/section.
     * 
     * @param outerMostComposite Parent composite
     * @param setIntegrityStateComposite Previous control
     */
    private void createFullAccessComposite(Composite outerMostComposite, Control setIntegrityStateComposite)
    {
        // Anchored below the integrity-state row, the same anchor as the cascade section. The two
        // overlap, and visibility decides which shows: full access for the checked or unchecked
        // states, cascade for OFF.
        fullAccessComposite = createCompositeBelowPreviousControl(outerMostComposite, setIntegrityStateComposite, 1, 2);
        Control fullAccessCompositeLabel = createFormText(fullAccessComposite, IAManager.SET_TABLE_INTEGRITY_OPTIONS_FULL_ACCESS_COMPOSITE_LABEL);
        // The title uses a bottom-left attachment to the state row instead of the container
        // attachment used by the other section titles.
        attachControlToBottomLeftOfPreviousControl(fullAccessCompositeLabel, setIntegrityStateComposite, false, -1);
        
        // The checkbox gets its own nested composite below the title.
        Composite fullAccessCheckBoxComposite = createCompositeBelowPreviousControl(fullAccessComposite, fullAccessCompositeLabel, 0, 1);        
        fullAccessCheckBox = createCheckBoxBelowPreviousControl(fullAccessCheckBoxComposite,
            IAManager.SET_TABLE_INTEGRITY_OPTIONS_FULL_ACCESS, null,
            IAManager.SET_TABLE_INTEGRITY_OPTIONS_FULL_ACCESS_HOVERHELP,
            FULL_ACCESS_CHECKBOX_ID);
        
        // Loaded from isFullAccess before the listener is registered.
        fullAccessCheckBox.setSelection(setTableIntegrityCommand.isFullAccess());
        addAppropriateListener(fullAccessCheckBox, SWT.Selection);
    }

    /**
     * Add the appropriate listener based on the control type passed in
     * 
     * @param control Control to which to add the listener
     * @param specifiedEventType Type of listener to add
     */
    private void addAppropriateListener(Control control, int specifiedEventType)
    {
        // Only SWT.Selection is handled. Any other event type, or a control that is neither a
        // CCombo nor a Button, gets no listener and silently produces no model updates.
        if (specifiedEventType == SWT.Selection)
        {
            // CCombo and Button each declare addSelectionListener separately, so the cast picks
            // the right method. In both cases this page is the listener.
            if (control instanceof CCombo)
            {
                ((CCombo) control).addSelectionListener(this);
            }
            else if (control instanceof Button)
            {
                ((Button) control).addSelectionListener(this);
            }
        }
    }
    
    /**
     * Method copyright()
     */
    public static String copyright()
    {
        // Returns a constant notice string and reads no page state.
        return "Licensed Materials - Property of Example Corp 5724-X85 " 
            + "\u00A9 Copyright Example Corp. 2005, 2014. All Rights Reserved. "
            + "US Government Users Restricted Rights - "
            + "Use, duplication or disclosure restricted by GSA ADP "
            + "Schedule Contract with Example Corp.";
    } //end method copyright()

    /**
     * Default selection, such as pressing Enter in a combo, does nothing here. Only widgetSelected
     * changes the model.
     */
    public void widgetDefaultSelected(SelectionEvent e)
    {
    
    }

    /**
     * Method widgetSelected.
     * 
     * 
     */
    public void widgetSelected(SelectionEvent e)
    {
        // The cast to Control holds for every widget this page listens to, since
        // addAppropriateListener registers only CCombos and Buttons.
        Control control = (Control) e.widget;
        if (control instanceof Button)
        {
            // Checkboxes only need their model feature written. Any side effect, such as the
            // refresh-deferred enablement, is handled inside updateModel.
            widgetSelected(e, (Button) control);
        }
        else if (control instanceof CCombo)
        {
            // Combos go to an overload that also runs combo-specific follow-up steps after the
            // model write.
            widgetSelected(e, (CCombo) control);
        }
    }

    private void widgetSelected(SelectionEvent event, CCombo combo)
    {
        // The model is written first on purpose. The follow-up methods below read the command, not
        // the widget, so calling them before updateModel would act on the old value.
        updateModel(combo);
                
        // Need to hide/show various options based on integrity state
        if (combo == cascadeCombo)
        {
            // Re-enables or disables the three descendant-table boxes from the freshly stored
            // cascade value.
            enableOrDisableCascadeTableOptions();
        }
        else if (combo == integrityStateCombo)
        {
            // A state change can swap whole sections. For example, switching to OFF shows cascade
            // and access mode and hides full access, unchecked, checked and exception-table
            // sections.
            hideOrShowAppropriateIntegrityStateOptions();
        }
        else if (combo == exceptionTableSchemaCombo)
        {
            // Picking a schema rebuilds the table-name list. updateModel has no branch for the
            // schema combo, so this step is the only effect of selecting a schema.
            updateExceptionTableCombo();
        }
    }

    /**
     * Method updateExceptionTableCombo.
     * 
     * 
     */
    private void updateExceptionTableCombo()
    {
        // The lookup uses the combo text as the key. If the text matches no schemaList key,
        // nothing changes and the table combo keeps its previous items and enabled state.
        Schema tempSchema = schemaList.get(exceptionTableSchemaCombo.getText());
        if (tempSchema != null)
        {
            EList<?> tableEList = tempSchema.getTables();
            // Clearing first keeps tables from an earlier schema out of both the list and the
            // names updateModel can resolve.
            tableList.clear();

            for (Object table : tableEList)
            {
                // Only LUWTable entries are kept. Any other kind of table in the schema is left
                // out of the choices.
                if (table instanceof LUWTable)
                {
                    LUWTable blah = (LUWTable) table;
                    // Keyed by name, so if two tables share a name, the later one replaces the
                    // earlier.
                    tableList.put(blah.getName(), blah);
                }
            }

            // Keep in mind that certain schemas may have no tables
            exceptionTableCombo.setEnabled(true);

            // Names come out in HashMap iteration order. An empty schema gives an empty array,
            // leaving the combo enabled but with no items.
            String tableNameArray[] = tableList.keySet().toArray(new String[tableList.keySet().size()]);
            exceptionTableCombo.setItems(tableNameArray);
        }
    }
    
    /**
     * Method hideOrShowAppropriateIntegrityStateOptions.
     * 
     * Based on integrity state, hide/show the controls on the option section of the page
     */
    public void hideOrShowAppropriateIntegrityStateOptions()
    {
        // The three flags are mutually exclusive. States other than immediate checked, immediate
        // unchecked and OFF leave all three false, so every section below is hidden and only the
        // state row remains.
        boolean isUncheckedIntegrityState = setTableIntegrityCommand.getIntegrityState() 
            == LUWSetTableIntegrityStateEnum.IMMEDIATEUNCHECKED;
        
        boolean isCheckedIntegrityState = setTableIntegrityCommand.getIntegrityState() 
            == LUWSetTableIntegrityStateEnum.IMMEDIATECHECKED;
        
        boolean isOffIntegrityState = setTableIntegrityCommand.getIntegrityState() 
            == LUWSetTableIntegrityStateEnum.OFF;
        
        // Controls that are shown only when integrity state is "off"
        cascadeOptionsComposite.setVisible(isOffIntegrityState);
        // Access mode always follows the cascade section. Both show only for OFF.
        accessModeOptionsComposite.setVisible(isOffIntegrityState);
        
        // Controls that are shown only when integrity state is "unchecked"
        uncheckedIntegrityOptionsComposite.setVisible(isUncheckedIntegrityState);
        
        // Controls that are shown only when integrity state is "checked" or "unchecked"
        fullAccessComposite.setVisible(isCheckedIntegrityState || isUncheckedIntegrityState);
        
        // Controls that are shown only when integrity state is "checked"
        checkedOptionsCompositeLabelComposite.setVisible(isCheckedIntegrityState);
        // The titles and bodies of the checked and exception-table sections are toggled together,
        // so no title is left visible without its controls.
        exceptionTableCompositeLabelComposite.setVisible(isCheckedIntegrityState);
        exceptionTableComposite.setVisible(isCheckedIntegrityState);
        checkedOptionsComposite.setVisible(isCheckedIntegrityState);
    }
    
    /**
     * Method enableOrDisableRefreshDeferredSubOptions.
     * 
     * 
     */
    public void enableOrDisableRefreshDeferredSubOptions()
    {
        // Both sub-options follow the model flag, not the checkbox, so they are right after
        // update() as well as after a click. For example, clearing refresh-deferred disables both
        // boxes but keeps their stored values.
        refreshAgeAnyCheckBox.setEnabled(setTableIntegrityCommand.isRefreshDeferred());
        refreshAllowQueryOptimizationCheckBox.setEnabled(setTableIntegrityCommand.isRefreshDeferred());
    }

    /**
     * Method widgetSelected.
     * 
     * @param event SelectionEvent
     * @param btn Button
     */
    private void widgetSelected(SelectionEvent event, Button btn)
    {
        // Button events only write the model. The refresh-deferred enablement runs from inside
        // updateModel.
        updateModel(btn);
    }
    
    /**
     * Method updateModel.
     * 
     * 
     */
    protected void updateModel(Control control)
    {
        // The package singleton provides the EMF feature for each command attribute written below.
        LUWSetTableIntegrityCommandPackage LUWSetTableIntegrityPackage = LUWSetTableIntegrityCommandPackage.eINSTANCE;
        
        // Update command model with new/user-selected state
        if (control == integrityStateCombo)
        {
            // Enum values are looked up by the combo's selection index, the inverse of the
            // select(getValue()) call made at creation.
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_IntegrityState(),
                    LUWSetTableIntegrityStateEnum.get(integrityStateCombo.getSelectionIndex())
            );
        }
        else if (control == cascadeCombo)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_Cascade(),
                    LUWSetTableIntegrityCascadeEnum.get(cascadeCombo.getSelectionIndex())
                );
        }
        else if (control == accessModeCombo)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_AccessMode(),
                    LUWSetTableIntegrityAccessModeEnum.get(accessModeCombo.getSelectionIndex())
                );
        }
        else if (control == mqtCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_CascadeMQT(),
                    mqtCheckBox.getSelection()
                );
        }
        else if (control == foreignKeyTablesCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_CascadeForeignKey(),
                    foreignKeyTablesCheckBox.getSelection()
                );
        }
        else if (control == stagingTablesCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_CascadeStaging(),
                    stagingTablesCheckBox.getSelection()
                );
        }
        else if (control == fullAccessCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_FullAccess(),
                    fullAccessCheckBox.getSelection()
                );
        }
        else if (control == referentialConstraintsCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_ReferentialConstraints(),
                    referentialConstraintsCheckBox.getSelection()
                );
        }
        else if (control == checkConstraintsCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_CheckConstraints(),
                    checkConstraintsCheckBox.getSelection()
                );
        }
        else if (control == materializedQueryTableConstraintsCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_MaterializedQueryTable(),
                    materializedQueryTableConstraintsCheckBox.getSelection()
                );
        }
        else if (control == generatedColumnCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_GeneratedColumn(),
                    generatedColumnCheckBox.getSelection()
                );
        }
        else if (control == stagingCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_Staging(),
                    stagingCheckBox.getSelection()
                );
        }
        else if (control == exceptionTableCombo)
        {
            // Stores the LUWTable found by the combo text in tableList. If the text names no key,
            // for example before a schema is chosen, null is stored as the exception table.
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_ExceptionTable(),
                    tableList.get(exceptionTableCombo.getText())
                );
        }
        else if (control == tableAccessCombo)
        {
            // The table-access combo writes the OnlineOptions feature, matching how
            // createTableAccessCombo loaded it.
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_OnlineOptions(),
                    LUWSetTableIntegrityOnlineOptionsEnum.get(tableAccessCombo.getSelectionIndex())
                );
        }
        else if (control == incrementalCombo)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_Incremental(),
                    LUWSetTableIntegrityIncrementalEnum.get(incrementalCombo.getSelectionIndex())
                );
        }
        else if (control == forceGeneratedCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_ForceGenerated(),
                    forceGeneratedCheckBox.getSelection()
                );
        }
        else if (control == generateIdentityCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_GenerateIdentity(),
                    generateIdentityCheckBox.getSelection()
                );
        }
        else if (control == refreshDeferredCheckBox)
        {
            // The model is set before the sub-options are refreshed, because
            // enableOrDisableRefreshDeferredSubOptions reads isRefreshDeferred from the command.
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_RefreshDeferred(),
                    refreshDeferredCheckBox.getSelection()
                );
            
            // This is the only control whose model write also changes other widgets' enablement
            // inside updateModel.
            enableOrDisableRefreshDeferredSubOptions();
        }
        else if (control == pruneCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_Prune(),
                    pruneCheckBox.getSelection()
                );
        }
        else if (control == refreshAgeAnyCheckBox)
        {   
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_RefreshAny(),
                    refreshAgeAnyCheckBox.getSelection()
                );
        }
        else if (control == refreshAllowQueryOptimizationCheckBox)
        {
            AbstractCommandModelHelper.setModelSingleFeatureValue(setTableIntegrityCommand,
                    LUWSetTableIntegrityPackage.getLUWSetTableIntegrityCommand_AllowQueryOptimization(),
                    refreshAllowQueryOptimizationCheckBox.getSelection()
                );
        }
    }

    // ===============================================
    // Accessor methods
    // ===============================================

    public Button getMqtCheckBox()
    {
        // The accessors return the page's own widget references, set during construction. Changing
        // them through these getters changes the live page, but does not run updateModel.
        return mqtCheckBox;
    }

    public Button getForeignKeyTablesCheckBox()
    {
        return foreignKeyTablesCheckBox;
    }

    public Button getStagingTablesCheckBox()
    {
        return stagingTablesCheckBox;
    }

    public CCombo getIntegrityStateCombo()
    {
        return integrityStateCombo;
    }

    public CCombo getCascadeCombo()
    {
        return cascadeCombo;
    }

    public CCombo getAccessModeCombo()
    {
        return accessModeCombo;
    }

    public Composite getCascadeOptionsComposite()
    {
        return cascadeOptionsComposite;
    }

    public Composite getAccessModeOptionsComposite()
    {
        return accessModeOptionsComposite;
    }

    public Composite getFullAccessComposite()
    {
        return fullAccessComposite;
    }

    public Button getFullAccessCheckBox()
    {
        return fullAccessCheckBox;
    }

    public Composite getUncheckedIntegrityOptionsComposite()
    {
        return uncheckedIntegrityOptionsComposite;
    }

    public Button getReferentialConstraintsCheckBox()
    {
        return referentialConstraintsCheckBox;
    }

    public Button getCheckConstraintsCheckBox()
    {
        return checkConstraintsCheckBox;
    }

    public Button getMaterializedQueryTableConstraintsCheckBox()
    {
        return materializedQueryTableConstraintsCheckBox;
    }

    public Button getGeneratedColumnCheckBox()
    {
        return generatedColumnCheckBox;
    }

    public Button getStagingCheckBox()
    {
        return stagingCheckBox;
    }

    public Composite getExceptionTableComposite()
    {
        return exceptionTableComposite;
    }

    public CCombo getExceptionTableSchemaCombo()
    {
        return exceptionTableSchemaCombo;
    }

    public CCombo getExceptionTableCombo()
    {
        return exceptionTableCombo;
    }

    public Composite getCheckedOptionsComposite()
    {
        return checkedOptionsComposite;
    }

    public CCombo getTableAccessCombo()
    {
        return tableAccessCombo;
    }

    public CCombo getIncrementalCombo()
    {
        return incrementalCombo;
    }

    public Button getForceGeneratedCheckBox()
    {
        return forceGeneratedCheckBox;
    }
    
    public Button getGenerateIdentityCheckBox()
    {
        return generateIdentityCheckBox;
    }
    
    public Button getRefreshDeferredCheckBox()
    {
        return refreshDeferredCheckBox;
    }
    
    public Button getPruneCheckBox()
    {
        return pruneCheckBox;
    }

    public Button getRefreshAgeAnyCheckBox()
    {
        return refreshAgeAnyCheckBox;
    }

    public Button getRefreshAllowQueryOptimizationCheckBox()
    {
        return refreshAllowQueryOptimizationCheckBox;
    }
}
