/*
 * Shows and edits how a logical entity is classified in a dimensional model: as fact, dimension,
 * outrigger, bridge or undefined. createControls builds a user-defined checkbox, a group of five
 * type radio buttons and a hidden, read-only field listing related fact tables. update looks up
 * the entity's classification in a fixed order, selects the matching radio, fills the
 * related-facts list for dimensions and sets the checkbox and button enablement from the
 * classification's user-defined flag. Radio clicks and checkbox toggles become ICommands from
 * DimensionalCommandFactory that are checked with canExecute and run through the DataToolsPlugin
 * command manager.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.decorators.DimensionalDecorator;
import com.ibm.datatools.dimensional.ui.services.IDimensionalNavigationService;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.logical.Entity;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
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

/**
 * Implementation for the entity dimensional properties page
 * 
 */
public class EntityDimensionalSection extends AbstractGUIElement {

    // isUserDefined button
    private Button changeTypeCheckbox;
    
    // entity type buttons
    private Button factEntityButton;
    /**
     * All five type radios share typeGroup, so SWT keeps exactly one of them selected; update
     * enables them only when the current classification is user-defined.
     */
    private Button dimensionEntityButton;
    private Button outriggerEntityButton;
    private Button bridgeEntityButton;
    private Button undefinedEntityButton;
    
    // text field representing related fact tables
    private Text relatedFacts;
    
    // keep track of the entity
    private Entity entity;

    /**
     * The entity field stays null until update is first called with an Entity, and every handler
     * passes that field to its command.
     */
    public EntityDimensionalSection(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        createControls(parent, factory, attachedControl);
    }

    /*
     * Creates the controls
     */
    private void createControls(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
        parent.setLayout(new GridLayout(1, false));

        // user defined property
        changeTypeCheckbox = factory.createButton(parent, ResourceLoader.CHANGE_ENTITY_TYPE, SWT.CHECK);
        // The checkbox starts unchecked; update later sets it from the classification's
        // user-defined flag.
        changeTypeCheckbox.setSelection(false);
        changeTypeCheckbox.setToolTipText(ResourceLoader.CHANGE_ENTITY_TYPE_TOOLTIP);
        changeTypeCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // Toggling stores the flag on the current classification and then enables or
                // disables the radios; for an unmapped entity only the enabling takes effect,
                // which lets the user pick a type.
                if (changeTypeCheckbox.getSelection()) {
                    updateUserDefined(true);
                    setEnabledTypeButtons(true);
                } else {
                    updateUserDefined(false);
                    setEnabledTypeButtons(false);
                }
            }
        });

        // entity type group
        Group typeGroup = factory.createGroup(parent, ResourceLoader.TYPE_LABEL);
        // A single column stacks the five radio buttons vertically.
        typeGroup.setLayout(new GridLayout(1, false));

        // fact entity button (usage 1)
        factEntityButton = factory.createButton(typeGroup, ResourceLoader.FACT_ENTITY_TYPE, SWT.RADIO);
        // Default grid data is applied to the group itself so it is laid out inside the parent's
        // grid.
        GridDataFactory.defaultsFor(typeGroup).applyTo(typeGroup);
        factEntityButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // Deselected radios also receive selection events, so only the newly selected
                // button issues a command.
                if (factEntityButton.getSelection()) {
                    // Usage code 1 is sent for the fact type; the other buttons send 0, 2 and 3,
                    // as noted above each one.
                    ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetDimensionalUsageCommand(
                    		ResourceLoader.DIM_USAGE_CHANGE, 
                            entity, 
                            1, true);
                    if (cmd.canExecute()) {
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                }
            }
        });
        
        // dimension entity button (usage 0)
        dimensionEntityButton = factory.createButton(typeGroup, ResourceLoader.DIMENSION_ENTITY_TYPE, SWT.RADIO);
        dimensionEntityButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                if (dimensionEntityButton.getSelection()) {
                    ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetDimensionalUsageCommand(
                    		ResourceLoader.DIM_USAGE_CHANGE,
                            entity, 
                            0, true);
                    if (cmd.canExecute()) {
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                }
            }
        });
        
        // outrigger entity button (usage 2)
        outriggerEntityButton = factory.createButton(typeGroup, ResourceLoader.OUTRIGGER_ENTITY_TYPE, SWT.RADIO);
        outriggerEntityButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                if (outriggerEntityButton.getSelection()) {
                    ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetDimensionalUsageCommand(
                    		ResourceLoader.DIM_USAGE_CHANGE, 
                            entity, 
                            2, true);
                    if (cmd.canExecute()) {
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                }
            }
        });
        
        // bridge entity button (usage 3)
        bridgeEntityButton = factory.createButton(typeGroup, ResourceLoader.BRIDGE_ENTITY_TYPE, SWT.RADIO);
        bridgeEntityButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                if (bridgeEntityButton.getSelection()) {
                    ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetDimensionalUsageCommand(
                    		ResourceLoader.DIM_USAGE_CHANGE, 
                            entity, 
                            3, true);
                    if (cmd.canExecute()) {
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                }
            }
        });
        
        // undefined entity button
        undefinedEntityButton = factory.createButton(typeGroup, ResourceLoader.UNDEFINED_ENTITY_TYPE, SWT.RADIO);
        undefinedEntityButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                if (undefinedEntityButton.getSelection()) {
                    // The undefined type has no usage code; it removes the entity's dimensional
                    // usage instead.
                    ICommand cmd = DimensionalCommandFactory.INSTANCE.createRemoveDimensionalUsageCommand(
                    		ResourceLoader.DIM_USAGE_CHANGE, 
                            entity);
                    if (cmd.canExecute()) {
                        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    }
                }
            }
        });

        // related fact table list
        Composite relatedFactComposite = factory.createComposite(parent);
        // Three columns: the label takes one and the text field spans the other two.
        relatedFactComposite.setLayout(new GridLayout(3, false));
        Label relatedFactsLabel = factory.createLabel(relatedFactComposite, ResourceLoader.RELATED_FACTS + ":");
        GridDataFactory.defaultsFor(relatedFactsLabel).applyTo(relatedFactsLabel);
        relatedFacts = factory.createText(relatedFactComposite, "");
        // generate gives the text field a horizontal span of 2 and a vertical span of 1.
        GridDataFactory.generate(relatedFacts, 2, 1);
        relatedFacts.setEditable(false);
        // The related-facts row stays hidden until update finds a dimension mapping.
        relatedFactComposite.setVisible(false);
    }

    /**
     * Only the radio buttons are affected; the user-defined checkbox stays enabled at all times.
     */
    private void setEnabledTypeButtons(boolean state) {
    	factEntityButton.setEnabled(state);
    	dimensionEntityButton.setEnabled(state);
    	outriggerEntityButton.setEnabled(state);
    	bridgeEntityButton.setEnabled(state);
    	undefinedEntityButton.setEnabled(state);
    }
    
    /**
     * The classification is taken from whichever radio is selected, not looked up again from the
     * model.
     */
    private void updateUserDefined(Boolean userDefined) {
        // populate with dimensional object
        Classification dimObj = null;
        if (factEntityButton.getSelection()) {
            dimObj = DimensionalHelper.getFact(entity);
        } else if (dimensionEntityButton.getSelection()) {
            dimObj = DimensionalHelper.getDimension(entity);
        } else if (outriggerEntityButton.getSelection()) {
            dimObj = DimensionalHelper.getOutrigger(entity);
        } else if (bridgeEntityButton.getSelection()) {
            dimObj = DimensionalHelper.getBridge(entity);
        }
        // When the undefined radio or no radio is selected there is no classification to flag, so
        // no command is created.
        if (dimObj == null) {
            return;
        }
        ICommand cmd = DimensionalCommandFactory.INSTANCE.createSetDimensionalUserDefinedCommand(
        		ResourceLoader.USER_DEFINED_CHANGE,  
        		dimObj, 
        		userDefined);
        if (cmd.canExecute()) {
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        }
    }
    
    /*
     * Reevaluates the SWT controls based on the dimensional mapping of the given entity
     * and then calls super.update(obj, readOnly)
     * 
     * @param obj the entity that's the focus of the properties view
     * @param readOnly whether the properties are read only
     */
    @Override
    public void update(SQLObject obj, boolean readOnly) {
        // source object is an entity
        Classification dimObj = null;
        // A null or non-Entity argument keeps the entity already stored, and the widgets are
        // rebuilt for it.
        if (obj != null && obj instanceof Entity) {
            entity = (Entity)obj;
        }
        if (entity != null) {
            // Clearing all radios first ensures exactly one radio is set below for the current
            // entity.
            clearSelections();
            Fact fact = DimensionalHelper.getFact(entity);
            // dimObj always holds the result of the last lookup, so after the cascade it is either
            // the first classification found, in the order fact, dimension, outrigger, bridge, or
            // null.
            dimObj = fact;
            if (fact != null) {
                factEntityButton.setSelection(true);
                relatedFacts.getParent().setVisible(false);
            } else {
                Classification dimension = DimensionalHelper.getDimension(entity);
                dimObj = dimension;
                if (dimension != null) {
                    dimensionEntityButton.setSelection(true);

                    // The related facts come from a workbench service; if it is not registered the
                    // field is emptied and the row's visibility is left as it was.
                    IDimensionalNavigationService navService = (IDimensionalNavigationService) PlatformUI.getWorkbench().
                            getService(IDimensionalNavigationService.class);
                    if (navService != null) {
                        // list the related fact tables
                        Collection<Fact> facts = navService.getFacts((Dimension) dimension);
                        // The initial capacity is only a size estimate of 30 characters per fact
                        // name.
                        StringBuilder builder = new StringBuilder(facts.size() * 30);
                        for (Fact f : facts) {
                            Entity factEntity = (Entity)f.getSQLObject();
                            builder.append(factEntity.getName()).append(", ");
                        }
                        // Each name is followed by ", ", so for facts A and B the text is "A, B, "
                        // (length 6) and trimming two characters gives "A, B"; an empty collection
                        // leaves length 0 and skips the trim.
                        if (builder.length() > 1) {
                            // lop off the extra comma
                            builder.setLength(builder.length() - 2);
                        }
                        relatedFacts.setText(builder.toString());
                        relatedFacts.getParent().setVisible(true);
                    } else {
                        // no navigation service available
                        relatedFacts.setText("");
                    }
                } else {
                    Outrigger outrigger = DimensionalHelper.getOutrigger(entity);
                    dimObj = outrigger;
                    if (outrigger != null) {
                        outriggerEntityButton.setSelection(true);
                        relatedFacts.getParent().setVisible(false);
                    } else {
                        Bridge bridge = DimensionalHelper.getBridge(entity);
                        dimObj = bridge;
                        if (bridge != null) {
                            bridgeEntityButton.setSelection(true);
                            relatedFacts.getParent().setVisible(false);
                        } else {
                            // dimensional unmapped entity (default)
                            undefinedEntityButton.setSelection(true);
                            relatedFacts.getParent().setVisible(false);
                        }
                    }
                }
            }
            // The checkbox mirrors the classification's user-defined flag and the radios are
            // enabled only when it is true; an unmapped entity gets an unchecked box and disabled
            // radios.
            if(dimObj!=null){
            	changeTypeCheckbox.setSelection(dimObj.getUserDefined());
            	setEnabledTypeButtons(dimObj.getUserDefined());
            }
            else{
            	changeTypeCheckbox.setSelection(false);
            	setEnabledTypeButtons(false);
            }
        }
        // Decorators are refreshed on every update, even when no entity is set.
        DimensionalDecorator.getDecorator().refresh();
        super.update(obj, readOnly);
    }

    /**
     * Resets state of all button controls
     */
    private void clearSelections() {
        // Only selections are reset; enablement and related-facts visibility are set again later
        // in update.
        factEntityButton.setSelection(false);
        dimensionEntityButton.setSelection(false);
        outriggerEntityButton.setSelection(false);
        bridgeEntityButton.setSelection(false);
        undefinedEntityButton.setSelection(false);
    }

}
