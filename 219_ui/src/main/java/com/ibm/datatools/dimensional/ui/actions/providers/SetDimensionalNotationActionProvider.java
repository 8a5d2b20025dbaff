/*
 * Builds a dimensional notation submenu for tables and entities, with four type-setting actions
 * (dimension, fact, outrigger and bridge) plus a RemoveDimensionalNotation action. fillContextMenu
 * passes each action its type through the shared dimType field: it assigns the value first, then
 * constructs an action whose initialize copies it. When run, an action gathers one set-usage
 * command for each selected Table or Entity not already of that type into a composite
 * transactional command, and executes that command once. The selection provider captured in init
 * is the source of the selection events given to each action.
 */
package com.ibm.datatools.dimensional.ui.actions.providers;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.datatools.dimensional.ui.actions.RemoveDimensionalNotation;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.logical.Entity;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Provides contribution to Table and Entity objects for applying the dimensional type, i.e. "Set As Dimension"
 * or "Set As Outrigger".  Only selected tables or entities that do not already have their dimensional
 * classification set to the chosen type are changed.
 *
 */
public class SetDimensionalNotationActionProvider extends AbstractCommandAwareActionProvider {
    // dimensional type (0 dimension, 1 fact, 2 outrigger, 3 bridge) picked up by the next SetDimensionalTypeAction
    private int dimType;
    
    public void init(ICommonActionExtensionSite aSite) {
        super.init(aSite);
        // The view's selection provider is kept so the actions built later receive
        // selection-changed events from the same source.
        this.selectionProvider = aSite.getViewSite().getSelectionProvider();
    }
    
    public void fillContextMenu(IMenuManager menu) {
        MenuManager subMenu = new MenuManager(ResourceLoader.SET_DIMENSIONAL_NOTATION_ACTION, "com.ibm.datatools.dimensional.ui.actions.providers.SetDimensionalNotationActionProvider");
        // Each assignment must come directly before its constructor call, because initialize
        // copies whatever dimType holds when it runs. If the order is changed, entries get the
        // wrong type.
        dimType = 0;
        subMenu.add(new ActionContributionItem(new SetDimensionalTypeAction()));
        dimType = 1;
        subMenu.add(new ActionContributionItem(new SetDimensionalTypeAction()));
        dimType = 2;
        subMenu.add(new ActionContributionItem(new SetDimensionalTypeAction()));
        dimType = 3;
        subMenu.add(new ActionContributionItem(new SetDimensionalTypeAction()));
        RemoveDimensionalNotation action = new RemoveDimensionalNotation();
        // The remove action gets the current context selection here, as the inner actions do in
        // their initialize.
        action.selectionChanged(new SelectionChangedEvent(this.selectionProvider, this.getContext().getSelection()));
        subMenu.add(new ActionContributionItem(action));
        menu.appendToGroup("group.com.ibm.datatools.project.core.dimensional", subMenu);
    }
    
    private class SetDimensionalTypeAction extends AbstractAction {
        /**
         * This is fixed when initialize runs: 0 is dimension, 1 fact, 2 outrigger, 3 bridge. Later
         * changes to dimType do not affect it.
         */
        private int dimensionalType;
        
        protected void initialize() {
            this.dimensionalType = SetDimensionalNotationActionProvider.this.dimType;
            // A selection event is sent only when the context exists and holds a non-empty
            // selection; otherwise no event is sent.
            if (SetDimensionalNotationActionProvider.this.getContext() != null
             && SetDimensionalNotationActionProvider.this.getContext().getSelection() != null
             && !SetDimensionalNotationActionProvider.this.getContext().getSelection().isEmpty()) {
                 selectionChanged(new SelectionChangedEvent(SetDimensionalNotationActionProvider.this.selectionProvider, SetDimensionalNotationActionProvider.this.getContext().getSelection()));
            }
            // Both image descriptors and both text arguments get the same value for each type. A
            // dimensionalType outside 0 to 3 matches no case, so initializeAction is not called.
            switch (this.dimensionalType) {
            case 0:
                initializeAction(Activator.getDefault().getImageRegistry().getDescriptor("icons/Dimension.gif"),
                        Activator.getDefault().getImageRegistry().getDescriptor("icons/Dimension.gif"),
                        ResourceLoader.DIMENSION_TYPE, ResourceLoader.DIMENSION_TYPE);
                break;
            case 1:
                initializeAction(Activator.getDefault().getImageRegistry().getDescriptor("icons/Fact.gif"),
                        Activator.getDefault().getImageRegistry().getDescriptor("icons/Fact.gif"),
                        ResourceLoader.FACT_TYPE, ResourceLoader.FACT_TYPE);
                break;
            case 2:
                initializeAction(Activator.getDefault().getImageRegistry().getDescriptor("icons/Outrigger.gif"),
                        Activator.getDefault().getImageRegistry().getDescriptor("icons/Outrigger.gif"),
                        ResourceLoader.OUTRIGGER_TYPE, ResourceLoader.OUTRIGGER_TYPE);
                break;
            case 3:
                initializeAction(Activator.getDefault().getImageRegistry().getDescriptor("icons/Bridge.gif"),
                        Activator.getDefault().getImageRegistry().getDescriptor("icons/Bridge.gif"),
                        ResourceLoader.BRIDGE_TYPE, ResourceLoader.BRIDGE_TYPE);
                break;
            }
        }
        
        public void run() {
            try {
                // All changes are composed into one transactional command, so a change to several
                // objects runs as a single execute call.
                DataToolsCompositeTransactionalCommand setDimTyeCmd = new DataToolsCompositeTransactionalCommand("");
                Iterator it = this.getMultipleSelection(SQLObject.class).iterator();
                while(it.hasNext()) {
                    Object selected = it.next();
                    // SQLObjects in the selection that are neither a Table nor an Entity get no
                    // command.
                    if ((selected instanceof Table) || (selected instanceof Entity)) {
                        Classification cl = DimensionalHelper.getClassification((SQLObject)selected);
                        // An object whose classification already matches the chosen type is
                        // skipped; an unclassified object or one of another type falls through and
                        // gets a command. Example: choosing Dimension for three tables, one
                        // already a Dimension, composes two commands.
                        switch (dimensionalType) {
                        case 0:
                            if (cl instanceof Dimension)
                                continue;
                            break;
                        case 1:
                            if (cl instanceof Fact)
                                continue;
                            break;
                        case 2:
                            if (cl instanceof Outrigger)
                                continue;
                            break;
                        case 3:
                            if (cl instanceof Bridge)
                                continue;
                            break;
                        }
                        // The int type code goes to the factory unchanged, with the same empty
                        // label used for the composite.
                        IDataToolsCommand cmd = DimensionalCommandFactory.INSTANCE.createSetDimensionalUsageCommand("", (SQLObject)selected, this.dimensionalType, true);
                        setDimTyeCmd.compose(cmd);
                    }
                }
                // The command is executed only if at least one object needed changing; if every
                // selected object already had the type, nothing runs.
                if (!setDimTyeCmd.isEmpty())
                    execute(setDimTyeCmd);
            } catch (NullSelectionException nse) {
                // Either failure is printed to standard error, and run then returns normally.
                nse.printStackTrace();
            } catch (ExecutionException ee) {
                ee.printStackTrace();
            }            
        }
    }
}
