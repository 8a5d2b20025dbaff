/*
 * Builds the attributes details section for an entity: an attribute table plus a group of three
 * check boxes. The boxes add or remove a system-time period, add or remove a business-time period,
 * and set whether the primary key is unique over the business period. Each box's listener
 * unregisters itself, builds a command, executes it through the plugin's command manager,
 * registers itself again and calls refresh. refresh then rereads the entity's periods and primary
 * key to set every box, so the model, not the click, decides what the boxes finally show. The
 * button and listener fields are filled by createControls and read by refresh, so createControls
 * must run before refresh.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.TemporalPeriod;
import com.ibm.db.models.logical.TemporalPeriodType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details section whose controls are built once in createControls and whose check box states are
 * recomputed from the selected entity on each refresh.
 */
public class AttributeDetails extends AbstractDMDetailsSection {

	/**
	 * The three check boxes are created in createControls; refresh clears them and then selects
	 * them again from the entity's periods and primary key.
	 */
	private Button sysPeriodButton, busPeriodButton, uniqueOverBusinessPeriodButton;
	/**
	 * Each handler is kept in a field so that it can remove itself from its button while it
	 * changes the model and add itself back afterwards.
	 */
	private Listener sysPeriodButtonHandler = null, 
	                 busPeriodButtonHandler = null, 
	                 uniqueOverBusinessPeriodButtonHandler = null; 
	
	/**
	 * Key of the detail entry in the entity's "UDP" annotation that is removed together with the
	 * system period.
	 */
	private static final String IDA_HISTORY_TABLE_NAME="ida:HistoryTableName"; //$NON-NLS-1$
	
	/**
	 * Constructor.
	 */
	public AttributeDetails() {
		super();
	}

	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The base section is initialised with the page's widget factory before any child controls
		// are created on the parent.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		
		AttributeTable attributeTable = null;
		// The attribute table shares the composite with the temporal group and is registered
		// through addGUIElement so the base section handles it with its other elements.
		attributeTable = new AttributeTable(composite, aTabbedPropertySheetPage.getWidgetFactory(), null, this);
		addGUIElement(attributeTable);
		
		// This composite is used to set the Temporal Data Attributes section on the Attributes tab of this
		// Entity properties section.
		Composite temporalAttributesComposite = new Composite(composite, SWT.NONE);
		// Three-column grid with a 10-pixel left margin and no other margins; it holds the group
		// that frames the temporal check boxes.
		GridLayout periodsParentLayout = new GridLayout();
		periodsParentLayout.numColumns = 3;
		periodsParentLayout.marginLeft = 10;
		periodsParentLayout.marginWidth = 0;
		periodsParentLayout.marginHeight = 0;
		temporalAttributesComposite.setLayout(periodsParentLayout);
		temporalAttributesComposite.setBackground(composite.getBackground());
		GridData gd = new GridData(GridData.VERTICAL_ALIGN_CENTER);
		
		// A group composite used to show the group header
		Group periodAttributesGroup = new Group(temporalAttributesComposite, SWT.NONE);
		periodAttributesGroup.setText(ResourceLoader.TEMPORAL_ATTRIBUTES);
		// Three equal-width columns, one for each check box created below, so the three boxes sit
		// on one row inside 10-pixel margins.
		GridLayout groupLayout = new GridLayout(3, true);
		groupLayout.marginHeight = 10;
		groupLayout.marginWidth = 10;
		groupLayout.verticalSpacing = 20;
		GridData groupGd = new GridData(GridData.FILL_HORIZONTAL);
		periodAttributesGroup.setLayout(groupLayout);
		periodAttributesGroup.setBackground(composite.getBackground());
		periodAttributesGroup.setLayoutData(groupGd);
		
		
		// The button to set if there is a system period or not
		sysPeriodButton = factory.createButton(periodAttributesGroup, ResourceLoader.SYSTEM_PERIOD_ATTR_LABEL, SWT.CHECK);
		sysPeriodButton.setToolTipText(ResourceLoader.SYSTEM_PERIOD_LABEL);
		// Adds a system period when the box is checked and removes the period, its begin and end
		// attributes and the history-table detail when it is unchecked.
		sysPeriodButtonHandler = new Listener(){
			public void handleEvent(Event event) {
				onSysPeriodButtonSelectionChanged(event);
			}
			
			private void onSysPeriodButtonSelectionChanged(Event aEvent) {
				
				// When the checkbox is checked or unchecked on the table, update the data model details
				sysPeriodButton.removeListener(SWT.Selection, sysPeriodButtonHandler); 

				// SWT has already toggled the box, so getSelection returns the new state: true
				// means the user asks for a system period.
				if (sysPeriodButton.getSelection()) {
					// Handle button 'selected' state. (convert to temporal table)
					if (getElement() instanceof Entity) {
						Entity entityModified = (Entity)getElement();
						EList temporalPeriodList = entityModified.getPeriods();
						Iterator<TemporalPeriod> iterTemporalPeriodList=temporalPeriodList.iterator();
						// The whole period list is scanned; if a system period is already there,
						// no command runs, so this branch never adds a second system period.
						boolean isSysPeriodAvail = false;
						TemporalPeriod tp;
						while(iterTemporalPeriodList.hasNext()){
							tp=iterTemporalPeriodList.next();
							if (tp.getType().equals(TemporalPeriodType.SYSTEM_TIME_LITERAL)){
								isSysPeriodAvail = true;
							}
						}
						if (!isSysPeriodAvail){
							// The factory builds the command that makes the entity
							// system-temporal; executing it through the shared command manager
							// sends the change through that manager.
							IDataToolsCommand cmd = LogicalCommandFactory.INSTANCE.convertToSystemTemporalCommand(ResourceLoader.ADD_SYSTEM_PERIOD,entityModified); 
							DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
						}
					}
				} else {
					// Handle button 'unselected' state. (delete temporal attributes, etc...)
					DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
							ResourceLoader.REMOVE_SYSTEM_PERIOD);
					// All removal steps are composed into one transactional command so that a
					// single execute applies them together.
					if (getElement() instanceof Entity) {
						Entity entityModified = (Entity)getElement();
						EAnnotation anno = entityModified.getEAnnotation("UDP");
						// indexOfKey finds the position of the entry in the details map, and that
						// entry object is what RemoveCommand takes out of the annotation's details
						// list.
						if(anno != null && anno.getDetails().containsKey(IDA_HISTORY_TABLE_NAME)){
							int arrayIndex = anno.getDetails().indexOfKey(IDA_HISTORY_TABLE_NAME);
							IDataToolsCommand ctm = new RemoveCommand
									(ResourceLoader.REMOVE_SYSTEM_PERIOD, anno,
											EcorePackage.eINSTANCE.getEAnnotation_Details(), anno.getDetails().get(arrayIndex));
							cmd.compose(ctm);
						}
						EList temporalPeriodList = entityModified.getPeriods();
						Iterator<TemporalPeriod> iterTemporalPeriodList=temporalPeriodList.iterator();
						TemporalPeriod tp;
						
						// cmd is executed only when a system period is found; with none, nothing
						// composed above is applied.
						while(iterTemporalPeriodList.hasNext()){
							tp=iterTemporalPeriodList.next();
							if (tp.getType().equals(TemporalPeriodType.SYSTEM_TIME_LITERAL)){
								
								// Delete the "begin" attribute from the entity.
								RemoveCommand removeBeginAttributeFromEntityCmd = new RemoveCommand(ResourceLoader.REMOVE_SYSTEM_PERIOD,
										entityModified, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), tp.getBeginAttribute());
								// The begin and end attributes are removed from the entity first;
								// the SetCommands below then clear the period's references to them
								// before the period itself is removed.
								cmd.compose(removeBeginAttributeFromEntityCmd);
								
								// Delete the "end" attribute from the entity.
								RemoveCommand removeEndAttributeFromEntityCmd = new RemoveCommand(ResourceLoader.REMOVE_SYSTEM_PERIOD,
										entityModified, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), tp.getEndAttribute());
								cmd.compose(removeEndAttributeFromEntityCmd);
								
								// Remove Begin attribute from SYSTEM_PERIOD
								SetCommand removeBeginAttributeSysPeriodCmd = new SetCommand(ResourceLoader.SYS_PERIOD_BEGIN_CHANGE,
										tp, LogicalDataModelPackage.eINSTANCE.getTemporalPeriod_BeginAttribute(), null);
								cmd.compose(removeBeginAttributeSysPeriodCmd);
								
								// Remove End attribute from SYSTEM_PERIOD
								SetCommand removeEndAttributeSysPeriodCmd = new SetCommand(ResourceLoader.SYS_PERIOD_END_CHANGE, tp, 
										LogicalDataModelPackage.eINSTANCE.getTemporalPeriod_EndAttribute(), null);
								cmd.compose(removeEndAttributeSysPeriodCmd);
								
								// Delete the temporal period from the entity.
								RemoveCommand removeTemporalCmd = new RemoveCommand(ResourceLoader.REMOVE_SYSTEM_PERIOD, entityModified, 
										LogicalDataModelPackage.eINSTANCE.getEntity_Periods(), tp);
								cmd.compose(removeTemporalCmd);
								
								// Executing removes tp from the periods list being iterated, so
								// the loop has to stop here; only the first system period found is
								// removed.
								DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
								break;
							}								
						}
					}
				}
				
				// register to listen to selections again.
				sysPeriodButton.addListener(SWT.Selection, sysPeriodButtonHandler); 
				// refresh resets the box from the model, so if no command ran (for example the
				// period already existed) the box still matches the entity.
				refresh();
			}
		};
		sysPeriodButton.addListener ( SWT.Selection, sysPeriodButtonHandler );
		
		// The button to set if there is an application (business) period or not
		busPeriodButton = factory.createButton( periodAttributesGroup, ResourceLoader.APPLICATION_PERIOD_ATTR_LABEL, SWT.CHECK);
		busPeriodButton.setToolTipText(ResourceLoader.APPLICATION_PERIOD_LABEL);
		// Same pattern as the system handler, for the business-time period; unchecking also clears
		// the primary key's no-overlap flag.
		busPeriodButtonHandler = new Listener(){
			public void handleEvent(Event event) {
				onBusPeriodButtonSelectionChanged(event);
			}

			private void onBusPeriodButtonSelectionChanged(Event aEvent) {

				// When the checkbox is checked or unchecked on the table, update the data model details
				busPeriodButton.removeListener(SWT.Selection, busPeriodButtonHandler); 

				// The new state after the toggle: true asks for a business period.
				if (busPeriodButton.getSelection()) {
					// Handle button 'selected' state. (convert to temporal table)
					if (getElement() instanceof Entity) {
						Entity entityModified = (Entity)getElement();
						EList temporalPeriodList = entityModified.getPeriods();
						Iterator<TemporalPeriod> iterTemporalPeriodList = temporalPeriodList.iterator();
						boolean isBusPeriodAvail = false;
						TemporalPeriod tp;
						while(iterTemporalPeriodList.hasNext()){
							tp = iterTemporalPeriodList.next();
							if (tp.getType().equals(TemporalPeriodType.BUSINESS_TIME_LITERAL)){
								isBusPeriodAvail = true;
							}
						}
						// The business period is added only if none exists yet.
						if (!isBusPeriodAvail) {
							IDataToolsCommand cmd = LogicalCommandFactory.INSTANCE.convertToApplicationTemporalCommand(ResourceLoader.ADD_APPLICATION_PERIOD,entityModified); 
							DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
						}
					}
				} else {
					// Handle button 'unselected' state. (delete temporal attributes, etc...)
					DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.REMOVE_APPLICATION_PERIOD);
					if (getElement() instanceof Entity) {
						Entity entityModified = (Entity)getElement();
						// If the "Unique over Application Period" was checked ON, then deselect it first
						PrimaryKey primaryKey = entityModified.getPrimaryKey();
						// When a primary key exists, its BusinessPeriodWithoutOverlaps flag is set
						// to false inside the same composite, so the flag and the period removal
						// are applied by one execute.
						if (null != primaryKey) {
							SetCommand removeBusPeriodFromPrimaryKeyCmd = new SetCommand(ResourceLoader.BUS_TIME_WITHOUT_OVERLAP,
																					primaryKey,
																					LogicalDataModelPackage.eINSTANCE.getAlternateKey_BusinessPeriodWithoutOverlaps(),
																					false);
							cmd.compose(removeBusPeriodFromPrimaryKeyCmd);
						}
						
						// Now delete the other attributes and temporal
						EList temporalPeriodList = entityModified.getPeriods();
						Iterator<TemporalPeriod> iterTemporalPeriodList = temporalPeriodList.iterator();
						TemporalPeriod tp;
						// As in the system handler, cmd runs only when a business period is found,
						// and the break after execute stops iterating the list that the command
						// has just changed.
						while(iterTemporalPeriodList.hasNext()){
							tp = iterTemporalPeriodList.next();
							if (tp.getType().equals(TemporalPeriodType.BUSINESS_TIME_LITERAL)){
								
								// Delete the "begin" attribute from the entity.
								RemoveCommand removeBeginAttributeCmd = new RemoveCommand(ResourceLoader.REMOVE_APPLICATION_PERIOD,
										entityModified, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), tp.getBeginAttribute());
								cmd.compose(removeBeginAttributeCmd);
								
								// Delete the "end" attribute from the entity.
								RemoveCommand removeEndAttributeCmd = new RemoveCommand(ResourceLoader.REMOVE_APPLICATION_PERIOD,
										entityModified, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), tp.getEndAttribute());
								cmd.compose(removeEndAttributeCmd);
								
								// Remove Begin attribute from BUSINESS_PERIOD
								SetCommand removeBeginAttributeBusPeriodCmd = new SetCommand(ResourceLoader.BUS_PERIOD_BEGIN_CHANGE, 
										tp,	LogicalDataModelPackage.eINSTANCE.getTemporalPeriod_BeginAttribute(), null);
								cmd.compose(removeBeginAttributeBusPeriodCmd);
								
								// Remove End attribute from BUSINESS_PERIOD
								SetCommand removeEndAttributeBusPeriodCmd = new SetCommand(ResourceLoader.BUS_PERIOD_END_CHANGE, tp,
										LogicalDataModelPackage.eINSTANCE.getTemporalPeriod_EndAttribute(), null);
								cmd.compose(removeEndAttributeBusPeriodCmd);
								
								// Delete the temporal period from the entity.
								RemoveCommand removeTemporalCmd = new RemoveCommand(ResourceLoader.REMOVE_APPLICATION_PERIOD, entityModified, 
										LogicalDataModelPackage.eINSTANCE.getEntity_Periods(), tp);
								cmd.compose(removeTemporalCmd);
								DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
								break;
							}
						}
					}
				}

				// register to listen to selections again.
				busPeriodButton.addListener(SWT.Selection, busPeriodButtonHandler); 
				// Re-reads the model so the business box and the unique box reflect the result of
				// the command.
				refresh();
			}
		};
		busPeriodButton.addListener(SWT.Selection, busPeriodButtonHandler);
		
		// The button for setting if the PK has unique over business period
		uniqueOverBusinessPeriodButton = factory.createButton( periodAttributesGroup, ResourceLoader.UNIQUE_BUSINESS_PERIOD_LABEL, SWT.CHECK);
		uniqueOverBusinessPeriodButton.setToolTipText(ResourceLoader.UNIQUE_BUSINESS_PERIOD_LABEL );
		// Writes the box's new state into the primary key's BusinessPeriodWithoutOverlaps flag.
		uniqueOverBusinessPeriodButtonHandler = new Listener(){
			public void handleEvent(Event event) { 
				onUniqueOverBusinessPeriodButtonSelectionChanged(event);
			}

			private void onUniqueOverBusinessPeriodButtonSelectionChanged(Event aEvent) {

				// When the checkbox is checked or unchecked on the table, update the data model details
				uniqueOverBusinessPeriodButton.removeListener(SWT.Selection, uniqueOverBusinessPeriodButtonHandler); 
				
				DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.BUS_TIME_WITHOUT_OVERLAP);
				
				// Handle setting uniqueness over business period attr.
				boolean uniqueOverBusPeriod = uniqueOverBusinessPeriodButton.getSelection();
				
				if (getElement() instanceof Entity) {
					
					Entity entityModified = (Entity)getElement();
					// refresh shows this box only when the entity has a primary key, so the key is
					// read here without a further check.
					PrimaryKey primaryKey = entityModified.getPrimaryKey();
					// Now set the value
					
					SetCommand setBusPeriodWithoutOverlapsCmd = new SetCommand(ResourceLoader.BUS_TIME_WITHOUT_OVERLAP,
															 				primaryKey,
															 				LogicalDataModelPackage.eINSTANCE.getAlternateKey_BusinessPeriodWithoutOverlaps(),
															 				uniqueOverBusPeriod);
					cmd.compose(setBusPeriodWithoutOverlapsCmd);

					// Even a single SetCommand is wrapped in a composite transactional command
					// before it is executed.
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					
				}

				// register to listen to selections again.
				uniqueOverBusinessPeriodButton.addListener(SWT.Selection, uniqueOverBusinessPeriodButtonHandler); 
				// refresh recomputes enabled and selected state, so the box follows the stored
				// flag.
				refresh();
			}
		};
		uniqueOverBusinessPeriodButton.addListener(SWT.Selection, uniqueOverBusinessPeriodButtonHandler);
		
	}

	public boolean shouldUseExtraSpace() {
		// Asks the tabbed page to give this section the extra vertical space.
		return true;
	}

	public int getMinimumHeight() {
		// Minimum height in pixels requested for the section.
		return 50;
	}

	@Override
    public void refresh() {
        // The base refresh runs first; the temporal boxes are then set from the current element.
        super.refresh();
        
        // Only entities update the boxes; for any other element they keep their previous state.
        if(getElement() instanceof Entity) {
        	
        	// Every box is cleared and the unique box hidden first, so the loop below only has to
        	// switch states on.
        	sysPeriodButton.setSelection(false);
        	busPeriodButton.setSelection(false);
        	uniqueOverBusinessPeriodButton.setSelection(false);
        	uniqueOverBusinessPeriodButton.setVisible(false);
        	
        	Entity entity = (Entity)getElement();
        	List<TemporalPeriod> temporalPeriodList = entity.getPeriods();
        	Iterator<TemporalPeriod> iterTemporalPeriodList = temporalPeriodList.iterator();
        	TemporalPeriod tp;
        	Attribute busPeriodBeginAttr, busPeriodEndAttr;
        	busPeriodBeginAttr = busPeriodEndAttr = null;
        	boolean isBusPeriodAttrPartOfPk = false;
        	// Each system period selects the system box; each business period selects the business
        	// box, and the flag becomes true if its begin or end attribute is in the primary key.
        	// Example: a key on (ID, BEGIN_DT) with a business period BEGIN_DT..END_DT sets the
        	// flag, so the unique box is shown but disabled and left unchecked.
        	while(iterTemporalPeriodList.hasNext()) {
        		tp = iterTemporalPeriodList.next();
        		if (tp.getType().equals(TemporalPeriodType.SYSTEM_TIME_LITERAL)) {
        			sysPeriodButton.setSelection(true);
        		} else if (tp.getType().equals(TemporalPeriodType.BUSINESS_TIME_LITERAL)) {
        			busPeriodButton.setSelection(true);
        			busPeriodBeginAttr = tp.getBeginAttribute();
        			busPeriodEndAttr = tp.getEndAttribute();
        			if (busPeriodBeginAttr.isPartOfPrimaryKey() || busPeriodEndAttr.isPartOfPrimaryKey()) {
        				isBusPeriodAttrPartOfPk = true;
        			}
        		}
        	}
        	
        	// The unique box is shown only when the entity has a primary key.
        	if (null != entity.getPrimaryKey()) {
        		uniqueOverBusinessPeriodButton.setVisible(true);
        		if (isBusPeriodAttrPartOfPk) {
        			// In the case of a business period, if the PK is over the start/end date columns, then a PK cannot
        			// be unique over business period.  The button will be disabled in this case and will have the selection state of false.
        			uniqueOverBusinessPeriodButton.setEnabled(false);
        		} else {
        			// Enabled only when no business period attribute is in the key; its selection
        			// then mirrors the key's stored flag.
        			uniqueOverBusinessPeriodButton.setEnabled(true);
        			PrimaryKey pk = entity.getPrimaryKey();
        			if (pk.isBusinessPeriodWithoutOverlaps()) {
        				uniqueOverBusinessPeriodButton.setSelection(true);
        			} else {
        				uniqueOverBusinessPeriodButton.setSelection(false);
        			}
        		}
        	}
        }
    }

	/**
	 * Delegates directly to the base class.
	 */
	@Override
	public void enableResourceSetListener(){
		
		super.enableResourceSetListener();
	}

	/**
	 * Delegates directly to the base class.
	 */
	@Override
	public void disableResourceSetListener(){
		super.disableResourceSetListener();
	}
}
