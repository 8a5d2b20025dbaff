/*
 * Shows and edits the dimensional measure settings of a table column in a tabbed properties page.
 * createControls builds a measure checkbox and a group of measure-type radio buttons, plus an
 * aggregation-function combo and an aggregation-rules button. update loads the selected column,
 * resets the widgets and rebuilds their state from the column's measure and its table's fact
 * mapping. Every user action is turned into an ICommand from DimensionalCommandFactory or
 * CommandFactory, checked with canExecute and run through the DataToolsPlugin command manager, so
 * the listeners never change the model directly.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.MeasureType;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Implementation for the column dimensional properties page
 * 
 */
public class ColumnDimensionalSection extends AbstractGUIElement {

    // checkbox button corresponding to the dimensional isMeasure setting
    private Button isMeasureCheckbox;

    // radio buttons representing the measure type
    private Button nonAdditiveMeasureButton;
    private Button additiveMeasureButton;
    /**
     * Holds exactly the entries of aggFuncList, in the same order, so a selection index maps
     * straight back into that array; it is enabled only while the additive type applies.
     */
    private CCombo aggFuncListCombo;
    private Button semiAdditiveMeasureButton;
    /**
     * Opens the aggregation rule dialog for the current column; update enables it only for a
     * semi-additive measure.
     */
    private Button editAggRuleButton;

    // aggregation function list
    private final String[] aggFuncList = new String[] {
            "SUM", "AVG", "MAX", "MIN", "STDDEV", "COUNT"
    };

    // aggregation function change listener; never assigned
    private Listener aggFuncChangedHandler = null;
    
    // the associated column
    private Column column;
    
    /**
     * All widgets are built here, but the column field stays null until the first update call, so
     * each handler relies on update having run with a Column first.
     */
    public ColumnDimensionalSection(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        createControls(parent, factory, attachedControl);
    }

    /*
     * Creates the controls
     */
    private void createControls(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        // A single column stacks the measure checkbox above the type group.
        parent.setLayout(new GridLayout(1, false));

        // is measure property
        isMeasureCheckbox = factory.createButton(parent, ResourceLoader.IS_MEASURE, SWT.CHECK);
        isMeasureCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // The handler reads the checkbox state after the click, so a checked box means the
                // user just turned the column into a measure.
                if (isMeasureCheckbox.getSelection()) {
                    // selected - if no measure mapping exists, create one
                    Measure measure = DimensionalHelper.getMeasure(column);
                    // A measure is created only when none exists, which keeps an existing
                    // measure's type and aggregate if the box is re-checked; new measures always
                    // start as additive.
                    if (measure == null) {
                        // create an additive measure mapping
                        ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureTypeCommand(
                        		ResourceLoader.CREATE_MEASURE, column, MeasureType.ADDITIVE, true);
                        // Commands that report they cannot run are dropped silently, with no
                        // message; the same guard is used by every handler in this class.
                        if (cmd.canExecute()) {
                            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                        }
                    }
                } else {
                    // deselected - remove an existing measure mapping
                    Measure measure = DimensionalHelper.getMeasure(column);
                    // Unchecking deletes the whole measure mapping through the generic delete
                    // command, so its type and aggregate are lost rather than kept.
                    if (measure != null) {
                        // delete measure mapping
                        ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.DELETE_MEASURE, measure);
                        if (cmd.canExecute()) {
                            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                        }
                    }
                }
            }
        });
        
        // measure type group
        Group typeGroup = factory.createGroup(parent, ResourceLoader.TYPE_LABEL);
        // Two columns let each radio button span the full width while a label and its control
        // (combo or "..." button) share one row under their radio.
        typeGroup.setLayout(new GridLayout(2, false));

        // non-additive measure type button
        nonAdditiveMeasureButton = factory.createButton(typeGroup, ResourceLoader.NON_ADDITIVE_MEASURE_TYPE, SWT.RADIO);
        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        nonAdditiveMeasureButton.setLayoutData(gridData);
        nonAdditiveMeasureButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // SWT also sends a selection event to the radio that is being deselected, so this
                // check makes sure only the newly chosen type issues a command.
                if (nonAdditiveMeasureButton.getSelection()) {
                    ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureTypeCommand(ResourceLoader.MEASURE_TYPE_CHANGE, 
                            column, MeasureType.NONADDITIVE, true);
                    if (cmd.canExecute()) {
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                }
            }
        });
        
        // additive measure type button
        additiveMeasureButton = factory.createButton(typeGroup, ResourceLoader.ADDITIVE_MEASURE_TYPE, SWT.RADIO);
        gridData = new GridData();
        gridData.horizontalSpan = 2;
        additiveMeasureButton.setLayoutData(gridData);
        additiveMeasureButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                if (additiveMeasureButton.getSelection()) {
                    ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureTypeCommand(ResourceLoader.MEASURE_TYPE_CHANGE, 
                            column, MeasureType.ADDITIVE, true);
                    if (cmd.canExecute()) {
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                    // The combo is enabled here after the type change; it is disabled again only
                    // through clearSelections or enableControls during update.
                    aggFuncListCombo.setEnabled(true);
                }
            }
        });

        // aggregation function label
        Label aggFuncLabel = factory.createLabel(typeGroup, ResourceLoader.AGGREGATION_FUNCTION_LABEL + ":", SWT.RIGHT);
        gridData = new GridData();
        // The 15-pixel indent visually nests the aggregation label under the additive radio above
        // it.
        gridData.horizontalIndent = 15;
        aggFuncLabel.setLayoutData(gridData);

        // aggregation function list combo
        aggFuncListCombo = factory.createCCombo(typeGroup, SWT.READ_ONLY | SWT.DROP_DOWN | SWT.FLAT | SWT.BORDER);
        aggFuncListCombo.setItems(aggFuncList);
        aggFuncListCombo.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	// Each pick in the read-only combo goes straight to a model command through
            	// onAggregationFuncChanged.
            	onAggregationFuncChanged();
            }
        });
        
        // semi-additive measure type button
        semiAdditiveMeasureButton = factory.createButton(typeGroup, ResourceLoader.SEMI_ADDITIVE_MEASURE_TYPE, SWT.RADIO);
        gridData = new GridData();
        gridData.horizontalSpan = 2;
        semiAdditiveMeasureButton.setLayoutData(gridData);
        semiAdditiveMeasureButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                if (semiAdditiveMeasureButton.getSelection()) {
                    ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureTypeCommand(ResourceLoader.MEASURE_TYPE_CHANGE, 
                            column, MeasureType.SEMI_ADDITIVE, true);
                    if (cmd.canExecute()) {
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                    // Mirrors the additive case: choosing semi-additive enables the rules button,
                    // which otherwise stays disabled after update.
                    editAggRuleButton.setEnabled(true);
                }
            }
        });
        
        // aggregation rules label
        Label aggRuleLabel = factory.createLabel(typeGroup, ResourceLoader.AGGREGATION_RULES_LABEL + ":", SWT.RIGHT);
        gridData = new GridData();
        gridData.horizontalIndent = 15;
        aggRuleLabel.setLayoutData(gridData);

        // edit aggregation rules button
        editAggRuleButton = factory.createButton(typeGroup, "...", SWT.FLAT);
        editAggRuleButton.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
            	// The dialog receives whatever column update last stored; the result of open is
            	// not used here.
            	AggregationRuleDialog dlg = new AggregationRuleDialog(editAggRuleButton.getShell(), column);
            	dlg.open();
            }
        });
        // The button's visible text is only "...", so the accessible name supplies the rules label
        // to assistive tools.
        editAggRuleButton.getAccessible().addAccessibleListener(new AccessibleAdapter() {
            @Override
            public void getName(AccessibleEvent e) {
                e.result = ResourceLoader.AGGREGATION_RULES_LABEL;
            }
        });
    }

    /*
     * Resets the controls based on the measure mapping of the given column and then
     * calls super.update(obj, readOnly)
     * 
     * @param obj the column that's the focus of the properties view
     * @param readOnly whether the properties are read only
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {
        // source object is a column
        Measure measure = null;
        // A null or non-Column argument keeps the previously stored column, so the widgets are
        // refreshed for that earlier column instead.
        if (obj != null && obj instanceof Column) {
            column = (Column)obj;
        }
        if (column != null) {
            // Selections are cleared first so radios and enablement from a previously shown column
            // cannot carry over.
            clearSelections();
            Table table = column.getTable();
            Fact fact = DimensionalHelper.getFact(table);
            // Without a fact mapping on the owning table every measure control, including the
            // checkbox, is disabled; with one, the checkbox and radios are enabled and the measure
            // lookup below decides the rest.
            if (fact == null) {
                isMeasureCheckbox.setEnabled(false);
                additiveMeasureButton.setEnabled(false);
                nonAdditiveMeasureButton.setEnabled(false);
                semiAdditiveMeasureButton.setEnabled(false);
                aggFuncListCombo.setEnabled(false);
                editAggRuleButton.setEnabled(false);
            } else {
                isMeasureCheckbox.setEnabled(true);
                additiveMeasureButton.setEnabled(true);
                nonAdditiveMeasureButton.setEnabled(true);
                semiAdditiveMeasureButton.setEnabled(true);
            }
            
            // see if a measure exists for this column
            measure = DimensionalHelper.getMeasure(column);

            // reset the measure property checkbox
            if (measure == null) {
                // not a measure
                isMeasureCheckbox.setSelection(false);
                
                // reset enabled/disabled state of controls
                enableControls(false);
            } else {
                // The type's integer value selects the branch: 0 is shown as additive, 1 as
                // semi-additive and 2 as non-additive; any other value leaves all radios cleared
                // while the checkbox stays unchanged.
                if (measure.getType().getValue() == 0) {
                    // additive measure
                    isMeasureCheckbox.setSelection(true);
                    additiveMeasureButton.setSelection(true);
                    aggFuncListCombo.setEnabled(true);
                    // The combo displays the aggregate string stored on the measure, so a value
                    // outside aggFuncList would appear as text with no matching index.
                    aggFuncListCombo.setText(measure.getAggregate());
                } else if (measure.getType().getValue() == 1) {
                    // semiadditive measure
                    isMeasureCheckbox.setSelection(true);
                    semiAdditiveMeasureButton.setSelection(true);
                    editAggRuleButton.setEnabled(true);
                } else if (measure.getType().getValue() == 2) {
                    // non-additive measure
                    isMeasureCheckbox.setSelection(true);
                    nonAdditiveMeasureButton.setSelection(true);
                }
            }
        }
        // The superclass update runs in every case, even when no column has ever been set.
        super.update(obj, readOnly);
    }

    /**
     * Resets state of all button controls
     */
    private void clearSelections() {
        // Only the radio selections and the two dependent controls are reset; the checkbox and the
        // radios' enabled state are left for update to set.
        nonAdditiveMeasureButton.setSelection(false);
        additiveMeasureButton.setSelection(false);
        aggFuncListCombo.setEnabled(false);
        semiAdditiveMeasureButton.setSelection(false);
        editAggRuleButton.setEnabled(false);
    }

    /**
     * Enables/disables controls
     * @param enableControls true to enable the measure type controls
     */
    private void enableControls(boolean enableControls) {
        // The measure checkbox is left out on purpose so the user can still make the column a
        // measure while the type controls are disabled.
        additiveMeasureButton.setEnabled(enableControls);
        nonAdditiveMeasureButton.setEnabled(enableControls);
        semiAdditiveMeasureButton.setEnabled(enableControls);
        aggFuncListCombo.setEnabled(enableControls);
        editAggRuleButton.setEnabled(enableControls);
    }

    /*
     * Selection supplied from the dropdown list
     */
    private void onAggregationFuncChanged() {
        // The index points into the same array given to setItems, so for example index 1 yields
        // "AVG" and index 5 yields "COUNT".
        String aggFunc = aggFuncList[aggFuncListCombo.getSelectionIndex()];
        ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureAggregateCommand(
        		ResourceLoader.AGGREGATE_CHANGE, column, aggFunc);
        if (cmd.canExecute()) {
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
        // Focus is put back on the combo after the command has run.
        aggFuncListCombo.setFocus();    	
    }
    
}
