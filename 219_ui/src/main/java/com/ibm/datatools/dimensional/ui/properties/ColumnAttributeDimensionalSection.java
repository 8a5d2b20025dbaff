/*
 * Builds the dimensional part of a column's details panel, which lets the user mark the column as
 * a measure and set the measure's type, aggregate function or aggregation rules. Each widget
 * listener turns a user choice into a command on the column held in sqlObj and runs it through the
 * plugin's command manager. update() takes a new column, clears the old selections and then sets
 * selection and enablement from the model. Every listener acts on sqlObj, which is assigned only
 * when update() gets a non-null object, so update() must run before any user interaction. The
 * measure controls are enabled only when the column's container resolves to a fact.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.MeasureType;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ColumnAttributeDimensionalSection extends AbstractGUIElement{
		
	private Button isMeasureCheckbox;
	private Button nonAdditiveMeasureButton;
	private Button additiveMeasureButton;
	private CCombo aggFuncListCombo;
	private Button semiAdditiveMeasureButton;
	private Button editAggRuleButton;
	/**
	 * The combo is filled from this array, and onAggregationFuncChanged maps the selected index
	 * back into it, so both must keep the same order.
	 */
	private final String[] aggFuncList = { "SUM", "AVG", "MAX", "MIN", "STDDEV", "COUNT"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	private Listener aggFuncChangedHandler = null;
	
	/**
	 * This is the column currently shown. update() sets it, and every listener and the aggregation
	 * rule dialog act on it.
	 */
	private SQLObject sqlObj;
	
	/* Creates an entire UI for dimensional section in column's "Details" tab
	 * 
	 * @parent ColumnDimensionalDetails parent UI
	 * @TabbedPropertySheetWidgetFactory factory in use
	 * @param attachedControl must set to null
	 */
	public ColumnAttributeDimensionalSection(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl){
		createControls(parent, factory, attachedControl);
	}
	


	private void createControls(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl){
		// A single-column grid stacks the checkbox above the measure type group.
		parent.setLayout(new GridLayout(1, false));
		
		/*
		 * This section is about measure column
		 */
		isMeasureCheckbox = factory.createButton(parent, ResourceLoader.IS_MEASURE, SWT.CHECK );
		isMeasureCheckbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event){
				// Checking the box creates a measure only if the column has none, so an existing
				// measure keeps its type. Unchecking deletes the measure if there is one. Commands
				// run only when canExecute() is true; otherwise the click changes nothing in the
				// model.
				if(isMeasureCheckbox.getSelection()==true){
					Measure measure = DimensionalHelper.getMeasure(sqlObj);
					if(measure==null){
						ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureTypeCommand(ResourceLoader.CREATE_MEASURE, sqlObj, MeasureType.ADDITIVE, true);
						if(cmd.canExecute()){
							DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
						}
					}
				} else {
					Measure measure = DimensionalHelper.getMeasure(sqlObj);
					if (measure != null) {
						ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.DELETE_MEASURE, measure);
						if(cmd.canExecute()){
							DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
						}
					}
				}
			}
		});

		// measure type
		
		Group typeGroup = factory.createGroup(parent, ResourceLoader.TYPE_LABEL);
		// With a FormLayout, each radio button and each indented label/control row is attached to
		// the row above it.
		typeGroup.setLayout(new FormLayout());
		
		nonAdditiveMeasureButton = factory.createButton(typeGroup, ResourceLoader.NON_ADDITIVE_MEASURE_TYPE, SWT.RADIO);
		nonAdditiveMeasureButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event){
				// SWT radio buttons also fire a selection event on the button being deselected.
				// This check makes only the newly selected type issue a command.
				if(nonAdditiveMeasureButton.getSelection() == true){
					ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureTypeCommand(ResourceLoader.MEASURE_TYPE_CHANGE, sqlObj, MeasureType.NONADDITIVE, true);
					if(cmd.canExecute()){
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
				}
			}
		});
		
		additiveMeasureButton = factory.createButton(typeGroup, ResourceLoader.ADDITIVE_MEASURE_TYPE, SWT.RADIO);
		additiveMeasureButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event){
				if(additiveMeasureButton.getSelection() == true){
					ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureTypeCommand(ResourceLoader.MEASURE_TYPE_CHANGE, sqlObj, MeasureType.ADDITIVE, true);
					if(cmd.canExecute()){
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
					
					//Aggregation Function
					aggFuncListCombo.setEnabled(true);
				}
			}
		});
		
		semiAdditiveMeasureButton = factory.createButton(typeGroup, ResourceLoader.SEMI_ADDITIVE_MEASURE_TYPE, SWT.RADIO);
		semiAdditiveMeasureButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event){
				if(semiAdditiveMeasureButton.getSelection() == true){
					ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureTypeCommand(ResourceLoader.MEASURE_TYPE_CHANGE, sqlObj, MeasureType.SEMI_ADDITIVE, true);
					if(cmd.canExecute()){
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
					
					//Aggregation Rule
					editAggRuleButton.setEnabled(true);
				}
			}
		});
		
		// The rows run top to bottom as non-additive, additive, the aggregate function row,
		// semi-additive and then the aggregation rules row, each 5 pixels from the left edge.
		FormData data = new FormData();
		data.left = new FormAttachment(0,5);
		data.top = new FormAttachment(0,5);
		nonAdditiveMeasureButton.setLayoutData(data);
		data = new FormData();
		data.left = new FormAttachment(0,5);
		data.top = new FormAttachment(nonAdditiveMeasureButton,5);
		additiveMeasureButton.setLayoutData(data);
		
		
		final Label aggFuncLabel = factory.createLabel(typeGroup, ResourceLoader.AGGREGATION_FUNCTION_LABEL, SWT.RIGHT); 
		aggFuncListCombo = factory.createCCombo(typeGroup, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN | SWT.BORDER);
		aggFuncListCombo.setItems(aggFuncList);
		aggFuncListCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onAggregationFuncChanged();
			}
		});
		
		data = new FormData();
		data.top = new FormAttachment(additiveMeasureButton);
		GC gc = new GC(aggFuncLabel);
		// place the combo just right of the indented label text
		data.left = new FormAttachment(0, 20+gc.stringExtent(aggFuncLabel.getText()).x+3);
		// A GC holds a native graphics resource, so it is disposed as soon as the measurement is
		// done.
		gc.dispose();
		aggFuncListCombo.setLayoutData(data);
		
		data = new FormData();
		data.left = new FormAttachment(0, 20); //Align Aggregation labels
		// Attaching the label's bottom to the combo's center makes the label sit level with the
		// combo instead of at the top of the group.
		data.bottom = new FormAttachment(aggFuncListCombo,0,SWT.CENTER); 
		aggFuncLabel.setLayoutData(data);
		
		data = new FormData();
		data.left = new FormAttachment(0,5);
		data.top = new FormAttachment(aggFuncListCombo,0,SWT.LEFT);
		semiAdditiveMeasureButton.setLayoutData(data);
		
		
		
		final Label aggRuleLabel = factory.createLabel(typeGroup, ResourceLoader.AGGREGATION_RULES_LABEL, SWT.RIGHT); 
		editAggRuleButton = factory.createButton(typeGroup, "...", SWT.FLAT); //$NON-NLS-1$
		editAggRuleButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// The dialog is parented to the button's shell and gets the current column
				// directly.
				AggregationRuleDialog dlg = new AggregationRuleDialog(editAggRuleButton.getShell(), sqlObj);
				dlg.open();
			}
		});
		
		data = new FormData();
		data.top = new FormAttachment(semiAdditiveMeasureButton,0);
		gc = new GC(aggRuleLabel); 
		data.left = new FormAttachment(0, 20+gc.stringExtent(aggRuleLabel.getText()).x+3);
		gc.dispose();
		editAggRuleButton.setLayoutData(data);
		
	    // The button's visible text is only "...", so screen readers are given the rules label as
	    // its accessible name.
	    editAggRuleButton.getAccessible().addAccessibleListener( new AccessibleAdapter() {
		    public void getName(AccessibleEvent event) {
		    	event.result = ResourceLoader.AGGREGATION_RULES_LABEL;
		    }
	    });
		
		
		data = new FormData();
		data.left = new FormAttachment(0,20);
		data.bottom = new FormAttachment(editAggRuleButton, 0, SWT.CENTER);
		aggRuleLabel.setLayoutData(data);
	}
	

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly){
		Measure measure = null;
		// A null object skips the whole refresh, leaving the previous column and widget state in
		// place, but still reaches super.update.
		if(obj != null){
			this.sqlObj = obj;
			
			//Clear all controls first 
			clearSelections();
			
			// The fact is looked up from the column's container, not from the column itself.
			// Without a fact, every measure control, including the checkbox, is disabled.
			Fact fact = DimensionalHelper.getFact((SQLObject)this.sqlObj.eContainer());
			if(fact == null){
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
			
			measure = DimensionalHelper.getMeasure(sqlObj);
			// With no measure, the type controls are disabled, but the checkbox keeps the
			// enablement set just above, so a measure can still be created.
			if(measure == null){
				isMeasureCheckbox.setSelection(false);
				enableControls(false);
			} else if (measure.getType().getValue() == 0){ // additive
				isMeasureCheckbox.setSelection(true);
				
				//Additive Measure
				additiveMeasureButton.setSelection(true);
				
				// The combo is editable only in a fact context. setText shows the stored aggregate
				// even though the combo is read-only for the user.
				aggFuncListCombo.setEnabled(fact != null);
				aggFuncListCombo.setText(measure.getAggregate());
				
				
			} else if (measure.getType().getValue() == 1){ // semi-additive
				isMeasureCheckbox.setSelection(true);

				//Semi-Additive Measure
				semiAdditiveMeasureButton.setSelection(true);
				
				editAggRuleButton.setEnabled(fact != null);

			} else if (measure.getType().getValue() == 2) { // nonadditive	
				isMeasureCheckbox.setSelection(true);
				
				//Non-additive Measure
				nonAdditiveMeasureButton.setSelection(true);
				
			} 
		}
		
		
		// This runs for null objects too, after this class has finished adjusting the widgets.
		super.update(obj, readOnly);

	}
	
	/**
	 * Neither the checkbox nor the radio buttons' enablement is touched here; update() sets those
	 * next.
	 */
	private void clearSelections(){
		nonAdditiveMeasureButton.setSelection(false);
		
		additiveMeasureButton.setSelection(false);
		aggFuncListCombo.setEnabled(false);
		
		semiAdditiveMeasureButton.setSelection(false);
		editAggRuleButton.setEnabled(false);
	}
	
	/**
	 * The flag applies to the three type radio buttons, the combo and the rules button; the
	 * checkbox is not affected.
	 */
	private void enableControls(boolean enableControls){
		additiveMeasureButton.setEnabled(enableControls);
		nonAdditiveMeasureButton.setEnabled(enableControls);
		semiAdditiveMeasureButton.setEnabled(enableControls);
		aggFuncListCombo.setEnabled(enableControls);
		editAggRuleButton.setEnabled(enableControls);
	}
	
	private void onAggregationFuncChanged() {
		// The selection index is mapped back into aggFuncList. For example, picking the third item
		// gives index 2, which is "MAX".
		final String aggFunc = aggFuncList[aggFuncListCombo.getSelectionIndex()];
		final ICommand cmd = DimensionalCommandFactory.INSTANCE.
								createSetMeasureAggregateCommand(ResourceLoader.AGGREGATE_CHANGE, sqlObj, aggFunc);
		if(cmd.canExecute()) {
			// Unlike the other listeners, this one wraps the command in a RunnableWithResult for
			// runCommand. An ExecutionException is turned into an ERROR status carrying this
			// bundle's symbolic name, exposed through getStatus(), instead of being thrown.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(
					new RunnableWithResult<CommandResult>(){
						IStatus status = null;
						
						public void run() {
							try {
								cmd.execute(new NullProgressMonitor(), null);
							} catch (ExecutionException e) {
								status = new Status(IStatus.ERROR, Activator.getDefault().getBundle().getSymbolicName(), IStatus.ERROR, e.getMessage(), e);
							}
						}
						
						public void setStatus(IStatus status) {
							this.status = status;
						}
	
						public IStatus getStatus() {
							return status;
						}
	
						public CommandResult getResult() {
							return cmd.getCommandResult();
						}
					}
				);
		}
		// Focus goes back to the combo whether or not the command could run.
		aggFuncListCombo.setFocus();   
	}
	
}
