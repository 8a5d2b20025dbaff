/*
 * Shows a property-sheet section where a user marks a logical attribute as a measure and sets its
 * measure type, aggregation function and aggregation rules. createControls builds the widgets
 * once. Each widget handler builds a command from a command factory and runs it through the data
 * tools command manager, so every model edit goes through a command. update runs on each
 * selection: it stores the attribute, clears the radios, enables controls only when the
 * attribute's entity has a fact, and copies the current measure's type and aggregate into the
 * widgets. Every handler reads the shared attribute field, so update must have received an
 * Attribute before any widget event fires.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.MeasureType;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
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

public class AttributeDimensionalSection extends AbstractGUIElement
{
	// UI-controls
	private Button isMeasureCheckbox;
	private Button nonAdditiveMeasureButton;
	private Button additiveMeasureButton;
	private CCombo aggFuncListCombo;
	private Button semiAdditiveMeasureButton;
	private Button editAggRuleButton;
	
	/**
	 * The combo's items come from this array, and onAggregationFuncChanged looks up the chosen
	 * function by the combo's selection index, so the array order must match the item order; index
	 * 1, for example, yields "AVG".
	 */
	private final String[] aggFuncList = new String[]{"SUM", "AVG", "MAX","MIN","STDDEV","COUNT"};	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	/**
	 * One listener object is shared by the combo's focus-out, selection and default-selection
	 * events.
	 */
	private Listener aggFuncChangedHandler = null;

	//Datamodel
	private Attribute attribute;
	
	/**
	 * The widgets are built at once, but attribute stays null until update supplies one.
	 */
	public AttributeDimensionalSection(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		createControls(parent, factory, attachedControl);
	}
	
	private void createControls(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) 
	{
		// A single column stacks the measure checkbox above the type group.
		parent.setLayout(new GridLayout(1, false)) ;
		
		// Is Measure checkbox
		isMeasureCheckbox = factory.createButton(parent, ResourceLoader.IS_MEASURE, SWT.CHECK) ;
		isMeasureCheckbox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event)
			{
				// When checked, a measure is created only if the attribute has none yet, so
				// checking an attribute that already has a measure adds no second one.
				if (isMeasureCheckbox.getSelection() )
				{
					Measure measure = DimensionalHelper.getMeasure(attribute);
					if (measure == null) {
						// The new measure is attached as an extension of the attribute through the
						// SQLObject extensions feature, and the add command routes the change
						// through the command manager.
						EStructuralFeature extFeature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();
						measure = DimensionalFactory.eINSTANCE.createMeasure();
						measure.setUserDefined(true);
						ICommand cmd = CommandFactory.INSTANCE.createAddCommand(ResourceLoader.CREATE_MEASURE, attribute, extFeature, measure);
						if (cmd.canExecute()) {
							DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
						}
					}						
				}
				else
				{
					// Unchecking deletes the attribute's measure; if it has none, nothing happens.
					Measure measure = DimensionalHelper.getMeasure(attribute);
					if (measure != null) {	
						ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.DELETE_MEASURE,measure);
						if (cmd.canExecute()) {
							DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
						}
					}
				}				
			}
		});
		
		// Measure Type group
		Group typeGroup = factory.createGroup(parent, ResourceLoader.TYPE_LABEL); 
		// Two columns: each radio spans both columns, and each label sits beside its control in
		// the indented row below.
		typeGroup.setLayout(new GridLayout(2, false));
		
		// Non-additive button
		nonAdditiveMeasureButton = factory.createButton(typeGroup, ResourceLoader.NON_ADDITIVE_MEASURE_TYPE, SWT.RADIO);
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		nonAdditiveMeasureButton.setLayoutData(gridData);
		nonAdditiveMeasureButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) 
			{		
				// Radio buttons also fire selection events when they lose their selection, so the
				// command runs only for the button that became selected.
				if (nonAdditiveMeasureButton.getSelection())
				{
					ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureTypeCommand(
							ResourceLoader.MEASURE_TYPE_CHANGE,
							attribute, MeasureType.NONADDITIVE, true);
					if (cmd.canExecute()) {
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
				}
			}
		});
		
		//additive button
		additiveMeasureButton = factory.createButton(typeGroup, ResourceLoader.ADDITIVE_MEASURE_TYPE, SWT.RADIO);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		additiveMeasureButton.setLayoutData(gridData);
		additiveMeasureButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (additiveMeasureButton.getSelection())
				{	
					ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureTypeCommand(ResourceLoader.MEASURE_TYPE_CHANGE,
							attribute, MeasureType.ADDITIVE, true);
					if (cmd.canExecute()) {
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
					// After the type change the combo is enabled; it is disabled again only by
					// clearSelections or enableControls, both called from update.
					aggFuncListCombo.setEnabled(true);					
				}
			}
		});
		
		// Aggregation function combo
		Label aggFuncLabel = factory.createLabel(typeGroup, ResourceLoader.AGGREGATION_FUNCTION_LABEL + ":", SWT.RIGHT);	
		gridData = new GridData();
		// The indent sets the label and its combo below the additive radio.
		gridData.horizontalIndent = 15;
		aggFuncLabel.setLayoutData(gridData);

		// READ_ONLY keeps the text limited to the listed items, so the selection index always maps
		// into aggFuncList.
		aggFuncListCombo = factory.createCCombo(typeGroup, SWT.BORDER|SWT.DROP_DOWN|SWT.FLAT|SWT.READ_ONLY);
		aggFuncListCombo.setItems(aggFuncList);

		aggFuncChangedHandler = new Listener () {
			public void handleEvent (Event e) {
				onAggregationFuncChanged();
			}
		};
		aggFuncListCombo.addListener (SWT.FocusOut, aggFuncChangedHandler);
		aggFuncListCombo.addListener (SWT.Selection, aggFuncChangedHandler);
		// FocusOut, Selection and DefaultSelection all route to the same handler, so one choice
		// can reach the handler more than once; the handler reads the selected index
		// rather than the text.
		aggFuncListCombo.addListener (SWT.DefaultSelection, aggFuncChangedHandler);
		
		//semi-additive button
		semiAdditiveMeasureButton = factory.createButton(typeGroup, ResourceLoader.SEMI_ADDITIVE_MEASURE_TYPE, SWT.RADIO);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		semiAdditiveMeasureButton.setLayoutData(gridData);
		semiAdditiveMeasureButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) 
			{
				if (semiAdditiveMeasureButton.getSelection()) 
				{
					ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureTypeCommand(ResourceLoader.MEASURE_TYPE_CHANGE,
									attribute, MeasureType.SEMI_ADDITIVE, true);
					if (cmd.canExecute()) {
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
					// The rules button is enabled here and disabled again only through update's
					// helpers.
					editAggRuleButton.setEnabled(true);	
				}
			}
		});
		
		// Aggregation rule button
		Label aggRuleLabel = factory.createLabel(typeGroup, ResourceLoader.AGGREGATION_RULES_LABEL + ":", SWT.RIGHT);
		gridData = new GridData();
		gridData.horizontalIndent = 15;
		aggRuleLabel.setLayoutData(gridData);
		editAggRuleButton = factory.createButton(typeGroup, "...", SWT.FLAT); //$NON-NLS-1$
		editAggRuleButton.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event e) {
				// A new dialog is built on each click, bound to whatever attribute update last
				// stored.
				AggregationRuleDialog dlg = new AggregationRuleDialog(editAggRuleButton.getShell(), attribute);
				dlg.open();
			}
		});
	}
	
	@Override
	public void update(SQLObject obj, boolean readOnly)
	{
		Measure measure = null;
		
		// A null or non-Attribute object leaves the previously stored attribute in place, so the
		// widgets show that attribute again.
		if(obj!=null && obj instanceof Attribute) {
			attribute = (Attribute) obj;
		}

		if(attribute !=null) {
			// Radio selections from the previous attribute must be cleared first, since the
			// branches below only ever set a selection to true.
			clearSelections();	 //clear all previous selections/initialization
			Entity entity = attribute.getEntity();
			// The fact is looked up from the attribute's owning entity; its presence alone decides
			// whether the controls may be edited.
			Fact fact =  DimensionalHelper.getFact(entity);
			if(fact == null) { //if its not fact, disable all controls
				isMeasureCheckbox.setEnabled(false);
				additiveMeasureButton.setEnabled(false);
				nonAdditiveMeasureButton .setEnabled(false);
				semiAdditiveMeasureButton.setEnabled(false);
				aggFuncListCombo.setEnabled(false);
				editAggRuleButton.setEnabled(false);
			} else { //otherwise enable all controls
				isMeasureCheckbox.setEnabled(true);
				additiveMeasureButton.setEnabled(true);
				nonAdditiveMeasureButton .setEnabled(true);
				semiAdditiveMeasureButton.setEnabled(true);
			}
	
			// With no measure the checkbox is cleared and every type control is disabled, even
			// when the entity has a fact.
			measure = DimensionalHelper.getMeasure(attribute);
			if(measure == null) {
				isMeasureCheckbox.setSelection(false);
				enableControls(false);
			}	
			else if(measure.getType().getValue() == 0) // additive
			{
				isMeasureCheckbox.setSelection(true);
				additiveMeasureButton.setSelection(true);
				// The combo is enabled only for a fact, matching the disabled state of the other
				// controls.
				aggFuncListCombo.setEnabled(fact != null);
				aggFuncListCombo.setText(measure.getAggregate());
			}
			else if(measure.getType().getValue() == 1) // semi-additive
			{
				isMeasureCheckbox.setSelection(true);
				semiAdditiveMeasureButton.setSelection(true);
				// For semi-additive measures only the rules button is enabled; the combo stays
				// disabled from clearSelections.
				editAggRuleButton.setEnabled(fact != null);
			}
			else if(measure.getType().getValue() == 2) // non-additive
			{
				isMeasureCheckbox.setSelection(true);
				nonAdditiveMeasureButton.setSelection(true);
			}
		}			
		// The superclass update runs last, after the widgets reflect the model.
		super.update(obj, readOnly);
	}
	
	/**
	 * Resets the radios and disables the combo and rules button; it leaves the checkbox and the
	 * radios' enabled state for update to set.
	 */
	private void clearSelections()
	{
		nonAdditiveMeasureButton.setSelection(false);
		additiveMeasureButton.setSelection(false);
		aggFuncListCombo.setEnabled(false);
		semiAdditiveMeasureButton.setSelection(false);
		editAggRuleButton.setEnabled(false);
	}
	
	/**
	 * Enables or disables the type radios, the combo and the rules button together; the measure
	 * checkbox is not affected.
	 */
	private void enableControls(boolean enableControls)
	{
		additiveMeasureButton.setEnabled(enableControls);
		nonAdditiveMeasureButton .setEnabled(enableControls);
		semiAdditiveMeasureButton.setEnabled(enableControls);
		aggFuncListCombo.setEnabled(enableControls);
		editAggRuleButton.setEnabled(enableControls);
	}
	

	private void onAggregationFuncChanged() {
		int selectionIndex = aggFuncListCombo.getSelectionIndex();
		// nothing selected yet (e.g. focus lost without a choice)
		if (selectionIndex < 0) {
			return;
		}
		String aggFunc = aggFuncList[selectionIndex];
		// Because focus-out and selection both call this method, one choice can arrive twice; if
		// the measure already holds the chosen function, say "SUM" against "SUM", no command is
		// built.
		Measure currentMeasure = DimensionalHelper.getMeasure(attribute);
		if (currentMeasure != null && aggFunc.equals(currentMeasure.getAggregate())) {
			return;
		}
		
		ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureAggregateCommand(	ResourceLoader.AGGREGATE_CHANGE,
				attribute, aggFunc);
		
		if (cmd.canExecute()) {
			// The command runs inside runCommand through a RunnableWithResult; an
			// ExecutionException is caught in run and kept as an ERROR status carrying this
			// bundle's symbolic name, so run never throws it.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new RunnableWithResult<CommandResult>() {

				IStatus status = null;
				
				public void run() {
					try {
						cmd.execute(new NullProgressMonitor(), null);
					} catch (ExecutionException e) {
					    status = new Status(IStatus.ERROR, Activator.getDefault().getBundle().getSymbolicName(), IStatus.ERROR, e.getMessage(), e);
					}	
				}
				
				public void setStatus(IStatus status)
				{
					this.status = status;
				}
				
				public IStatus getStatus()
				{
					return status;
				}
				
				public CommandResult getResult() {
					// The result comes straight from the command once it has run.
					return cmd.getCommandResult();
				}
			});				
		}
		// Focus goes back to the combo on every path that reaches here, whether or not the command
		// could execute.
		aggFuncListCombo.setFocus();
	}
			
}
