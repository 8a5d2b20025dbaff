/*
 * Offers a submenu for marking columns and attributes as fact measures, together with a
 * RemoveDimensionalNotation action. fillContextMenu first checks the current selection: every
 * Attribute or Column must have a container classified as a Fact, and a single failure drops the
 * whole submenu. When run, the measure action composes one set-measure-type command with
 * MeasureType.ADDITIVE for each selected Column or Attribute not already a Measure, and executes
 * them together.
 */
package com.ibm.datatools.dimensional.ui.actions.providers;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.datatools.dimensional.ui.actions.RemoveDimensionalNotation;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.MeasureType;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.logical.Attribute;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Provides contribution to a Column or Attribute object for setting it to a fact measure
 *
 */
public class SetMeasureActionProvider extends AbstractCommandAwareActionProvider {
    public void init(ICommonActionExtensionSite aSite) {
        super.init(aSite);
        // The provider is stored so fillContextMenu can read the selection and the actions receive
        // events from the same source.
        this.selectionProvider = aSite.getViewSite().getSelectionProvider();
    }
    
    public void fillContextMenu(IMenuManager menu) {
    	// the menu is only offered when every selected column or attribute belongs to a fact
    	boolean validSelection = true;
    	// This requires the provider's selection to be a StructuredSelection.
    	StructuredSelection ss = (StructuredSelection)this.selectionProvider.getSelection();
    	Iterator it = ss.iterator();
    	// Objects that are neither an Attribute nor a Column are ignored. An empty selection
    	// leaves validSelection true, so the submenu still appears.
    	while(it.hasNext()) {
    		Object o = it.next();
    		if (o instanceof Attribute) {
    			Attribute att = (Attribute)o;
    			// The containment service supplies the owner. An attribute with no container makes
    			// the whole selection invalid.
    			SQLObject parent = (SQLObject) DataToolsPlugin.getDefault().getContainmentService().getContainer(att);
    			if ((parent == null)
    			 || !(DimensionalHelper.getClassification(parent) instanceof Fact)) {
    				validSelection = false;
    				// The loop stops at the first element whose owner is missing or is not a Fact.
    				// Example: two columns from a fact plus one from a dimension hide the submenu.
    				break;
    			}
    		} else if (o instanceof Column) {
    			Column col = (Column)o;
    			SQLObject parent = (SQLObject) DataToolsPlugin.getDefault().getContainmentService().getContainer(col);
    			if ((parent == null)
    			 || !(DimensionalHelper.getClassification(parent) instanceof Fact)) {
    				validSelection = false;
    				break;
    			}
    		}
    	}
    	if (validSelection) {
    		// The submenu reuses the label and menu id of the dimensional notation submenu.
    		MenuManager subMenu = new MenuManager(ResourceLoader.SET_DIMENSIONAL_NOTATION_ACTION, "com.ibm.datatools.dimensional.ui.actions.providers.SetDimensionalNotationActionProvider");
	    	subMenu.add(new ActionContributionItem(new SetToMeasureAction()));
	    	RemoveDimensionalNotation action = new RemoveDimensionalNotation();
	    	// The remove action is given the current context selection directly.
	    	action.selectionChanged(new SelectionChangedEvent(this.selectionProvider, this.getContext().getSelection()));
	    	subMenu.add(new ActionContributionItem(action));
	    	menu.appendToGroup("group.com.ibm.datatools.project.core.dimensional", subMenu);
    	}
    }
    
    private class SetToMeasureAction extends AbstractAction {
        protected void initialize() {
            if (SetMeasureActionProvider.this.getContext() != null
             && SetMeasureActionProvider.this.getContext().getSelection() != null
             && !SetMeasureActionProvider.this.getContext().getSelection().isEmpty()) {
                 // The action gets the provider's viewer before the selection event, and only when
                 // a non-empty selection exists.
                 setCommonViewer(viewer);
                 selectionChanged(new SelectionChangedEvent(SetMeasureActionProvider.this.selectionProvider, SetMeasureActionProvider.this.getContext().getSelection()));
            }
            initializeAction(Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure.gif"),
                        Activator.getDefault().getImageRegistry().getDescriptor("icons/Measure.gif"),
                        ResourceLoader.MEASURE_TYPE, ResourceLoader.MEASURE_TYPE);
        }
        
        public void run() {
            try {            
                DataToolsCompositeTransactionalCommand setDimTyeCmd = new DataToolsCompositeTransactionalCommand("");
                Iterator it = this.getMultipleSelection(SQLObject.class).iterator();
                while(it.hasNext()) {
                    Object selected = it.next();
                    // Only Column and Attribute objects are considered, and one already classified
                    // as a Measure of any type is left as it is.
                    if ((selected instanceof Column) || (selected instanceof Attribute)) {
                    	Classification cl = DimensionalHelper.getClassification((SQLObject)selected);
                    	if (cl instanceof Measure)
                    		continue;
                    	// Every new measure is created as ADDITIVE; this menu offers no other
                    	// measure type.
                    	IDataToolsCommand cmd = DimensionalCommandFactory.INSTANCE.createSetMeasureTypeCommand("", (SQLObject)selected, MeasureType.ADDITIVE, true);
                        setDimTyeCmd.compose(cmd);
                    }
                }
                // No command runs when every selected item was already a measure or none was a
                // Column or Attribute.
                if (!setDimTyeCmd.isEmpty())
                    execute(setDimTyeCmd);
            } catch (NullSelectionException nse) {
                // Failures are only printed, and run returns normally.
                nse.printStackTrace();
            } catch (ExecutionException ee) {
                ee.printStackTrace();
            }            
        }
    }
}
