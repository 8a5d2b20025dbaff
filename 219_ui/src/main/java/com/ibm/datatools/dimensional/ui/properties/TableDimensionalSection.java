/*
 * Shows and edits how a table is classified in the dimensional model: as fact, dimension,
 * outrigger, bridge or none. update reads the table's classification through DimensionalHelper,
 * selects the matching radio button, and mirrors the classification's user-defined flag into the
 * checkbox and into whether the radio buttons are enabled. Clicking a radio button or the checkbox
 * builds a command from DimensionalCommandFactory and runs it through the DataToolsPlugin command
 * manager, but only when the command reports it can execute. Every handler acts on the table last
 * passed to update.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.services.IDimensionalNavigationService;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class TableDimensionalSection extends AbstractGUIElement {

	/**
	 * When checked, this marks the current classification as user defined and enables the type
	 * radio buttons; when cleared, it does the reverse.
	 */
	private Button changeTypeCheckbox;
	private Button factTblButton;
	private Button dimensionTblButton;
	private Button outriggerTblButton; 
	private Button bridgeTblButton;
	private Button undefinedTblButton; 
	/**
	 * Read-only list of the fact tables related to a dimension; its row is shown only when the
	 * table is a dimension.
	 */
	private Text relatedFacts;
	
	/**
	 * Set by update and targeted by every command built here; it keeps its previous value when
	 * update receives something that is not a Table.
	 */
	private Table table;
	
	/**
	 * Constructor for new section
	 * 
	 * @param parent
	 * @param widgetfactory
	 */
	public TableDimensionalSection(Composite parent,
			TabbedPropertySheetWidgetFactory widgetfactory, Control lastControl) {
		createControls(parent, widgetfactory, lastControl);
	}

	/**
	 * Creates controls for properties section
	 * 
	 * @param parent
	 * @param widgetfactory
	 * @param lastObject
	 */
	private void createControls(Composite parent,
			TabbedPropertySheetWidgetFactory widgetfactory, Control lastObject) {

		parent.setLayout(new GridLayout(1, false));

		changeTypeCheckbox = widgetfactory.createButton(parent, ResourceLoader.CHANGE_TABLE_TYPE, SWT.CHECK);
		changeTypeCheckbox.setToolTipText(ResourceLoader.CHANGE_TABLE_TYPE_TOOLTIP);
		changeTypeCheckbox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// updateUserDefined runs before the buttons are enabled or disabled, and it acts
				// on whichever radio button is selected at that moment.
				if(changeTypeCheckbox.getSelection()){
					updateUserDefined(true);
					setEnabledTypeButtons(true);
				}
				else{
					updateUserDefined(false);
					setEnabledTypeButtons(false);
				}
			}
		});
		
		Group typeGroup = widgetfactory.createGroup(parent, ResourceLoader.TYPE_LABEL);
		GridDataFactory.defaultsFor(typeGroup).applyTo(typeGroup);
		typeGroup.setLayout(new GridLayout(1, false));
		factTblButton = widgetfactory.createButton(typeGroup, ResourceLoader.FACT_TABLE_TYPE, SWT.RADIO);
		factTblButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// SWT sends a selection event both to the radio button being cleared and to the
				// one being chosen, so this check lets only the newly chosen button issue a
				// command.
				if(factTblButton.getSelection()){
					// usage 1: fact
					ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetDimensionalUsageCommand(ResourceLoader.DIM_USAGE_CHANGE, table, 1, true);
					
					if(cmd.canExecute()){
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
				}
			}
		});
		dimensionTblButton = widgetfactory.createButton(typeGroup, ResourceLoader.DIMENSION_TABLE_TYPE, SWT.RADIO);
		dimensionTblButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(dimensionTblButton.getSelection()){
					// usage 0: dimension
					ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetDimensionalUsageCommand(ResourceLoader.DIM_USAGE_CHANGE, table, 0, true);
					
					if(cmd.canExecute()){
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
				}
			}
		});
		outriggerTblButton = widgetfactory.createButton(typeGroup, ResourceLoader.OUTRIGGER_TABLE_TYPE, SWT.RADIO);
		outriggerTblButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(outriggerTblButton.getSelection()){
					// usage 2: outrigger
					ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetDimensionalUsageCommand(ResourceLoader.DIM_USAGE_CHANGE, table, 2, true);
					
					if(cmd.canExecute()){
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
				}
			}
		});
		bridgeTblButton = widgetfactory.createButton(typeGroup, ResourceLoader.BRIDGE_TABLE_TYPE, SWT.RADIO);
		bridgeTblButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(bridgeTblButton.getSelection()){
					// usage 3: bridge
					ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetDimensionalUsageCommand(ResourceLoader.DIM_USAGE_CHANGE, table, 3, true);
					
					if(cmd.canExecute()){
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
				}
			}
		});
		undefinedTblButton = widgetfactory.createButton(typeGroup, ResourceLoader.UNDEFINED_TABLE_TYPE, SWT.RADIO);
		undefinedTblButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if(undefinedTblButton.getSelection()){
					// Choosing none removes the table's dimensional usage rather than setting a
					// usage number.
					ICommand cmd = DimensionalCommandFactory.INSTANCE.createRemoveDimensionalUsageCommand(ResourceLoader.DIM_USAGE_CHANGE, table);
							
					if(cmd.canExecute()){
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
				}
			}
		});
		
		Composite relatedFactComposite = widgetfactory.createComposite(parent);
		relatedFactComposite.setLayout(new GridLayout(3, false));
		Label relatedFactsLabel = widgetfactory.createLabel(relatedFactComposite, ResourceLoader.RELATED_FACTS + ":");
		GridDataFactory.defaultsFor(relatedFactsLabel).applyTo(relatedFactsLabel);
		relatedFacts = widgetfactory.createText(relatedFactComposite, "");
		// The text spans the remaining two of the row's three columns, next to the label.
		GridDataFactory.generate(relatedFacts, 2, 1);
		relatedFacts.setEditable(false);
		// The row stays hidden until update finds that the table is a dimension.
		relatedFactComposite.setVisible(false);
	}
	
	/**
	 * Enables or disables all five type radio buttons together.
	 */
	private void setEnabledTypeButtons(boolean state){
		factTblButton.setEnabled(state);
		dimensionTblButton.setEnabled(state);
		outriggerTblButton.setEnabled(state);
		bridgeTblButton.setEnabled(state);
		undefinedTblButton.setEnabled(state);
	}
	
	/**
	 * Finds the classification object that matches the selected radio button and sets its
	 * user-defined flag through a command. With undefined selected, or no classification of the
	 * selected type, o stays null and nothing changes.
	 */
	private void updateUserDefined(Boolean userDefined) {

		Object o = null;
		if(factTblButton.getSelection()){
			o = DimensionalHelper.getFact(table);
		}
		else if(dimensionTblButton.getSelection()){
			o = DimensionalHelper.getDimension(table);
		}
		else if(outriggerTblButton.getSelection()){
			o = DimensionalHelper.getOutrigger(table);
		}
		else if(bridgeTblButton.getSelection()){
			o = DimensionalHelper.getBridge(table);
		}
		
		if(o == null){
			return;
		}
		ICommand cmd = 
				DimensionalCommandFactory.INSTANCE.
					createSetDimensionalUserDefinedCommand (ResourceLoader.USER_DEFINED_CHANGE, (Classification)o,
																			userDefined);
		if(cmd.canExecute()){
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		
		Object eObject = null;
		if(obj != null && obj instanceof Table){
			
			table = ((Table)obj);		
		}
		// Radios are cleared first because selecting one from code does not clear its siblings.
		// Setting a selection from code also sends no selection event, so this refresh issues no
		// commands.
		if(table != null){		
			clearSelections();
			// Types are checked in the order fact, dimension, outrigger, bridge; the first one
			// found decides the button, and undefined is chosen only when all four are absent.
			eObject = DimensionalHelper.getFact(table);
			if(eObject != null){
				factTblButton.setSelection(true);
				relatedFacts.getParent().setVisible(false);
			} else {
				eObject = DimensionalHelper.getDimension(table);
				if(eObject != null){
					dimensionTblButton.setSelection(true);
					IDimensionalNavigationService navService = (IDimensionalNavigationService)PlatformUI.getWorkbench().getService(IDimensionalNavigationService.class);
					if(navService != null) {
						Collection<Fact> facts = navService.getFacts((Dimension)eObject);
						// Joins the fact table names with ", " and then drops the trailing
						// separator. For example, facts Sales and Orders give "Sales, Orders, ",
						// which is trimmed to "Sales, Orders". With no facts the builder stays
						// empty and the text is blank.
						StringBuilder builder = new StringBuilder(facts.size()*30);
						for(Fact f:facts) {
							Table factTable = (Table)f.getSQLObject();
							builder.append(factTable.getName());
							builder.append(", ");
						}
						if(builder.length()>1) {
							builder.setLength(builder.length()-2);
						}
						relatedFacts.setText(builder.toString());
						relatedFacts.getParent().setVisible(true);
					} else {
						// Without the navigation service there is no way to look up facts, so the
						// text is cleared.
						relatedFacts.setText("");
					}
				} 
				else{
					eObject = DimensionalHelper.getOutrigger(table);
					if(eObject != null){
						outriggerTblButton.setSelection(true);
						relatedFacts.getParent().setVisible(false);
					}
					else{
						eObject = DimensionalHelper.getBridge(table);
						if(eObject != null){
							bridgeTblButton.setSelection(true);
							relatedFacts.getParent().setVisible(false);
						}
						else{
							undefinedTblButton.setSelection(true);
							relatedFacts.getParent().setVisible(false);
						}
					}
				} 
			}
			// eObject is null only in the undefined case, which leaves the checkbox cleared and
			// the radios disabled. Otherwise both follow the classification's user-defined flag,
			// so the type can be changed only when the flag is set.
			if(eObject != null){
				changeTypeCheckbox.setSelection(((Classification)eObject).getUserDefined());
				setEnabledTypeButtons(((Classification)eObject).getUserDefined());
			}
			else{
				changeTypeCheckbox.setSelection(false);
				setEnabledTypeButtons(false);
			}
		}
		super.update(obj, readOnly);
	}
	
	private void clearSelections() {
		factTblButton.setSelection(false);
		dimensionTblButton.setSelection(false);
		outriggerTblButton.setSelection(false);
		bridgeTblButton.setSelection(false);
		undefinedTblButton.setSelection(false);
	}
}
