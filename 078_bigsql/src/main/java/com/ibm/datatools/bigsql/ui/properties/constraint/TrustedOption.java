/*
 * Shows a Trusted combo for a table constraint in a property sheet and writes the choice into the
 * constraint's LUWHadoopTableConstraintExtension. update runs first with the selected object: it
 * keeps the constraint, rebuilds the combo items for its kind and selects the item matching the
 * stored Boolean. A user selection then maps the item text to true, false or null. It either adds
 * a new extension carrying that value or sets the value on the existing one, each through an
 * undoable command run by the core command manager.
 */
package com.ibm.datatools.bigsql.ui.properties.constraint;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWHadoopTableConstraintExtension;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * TrustedOption sets the Big SQL TableConstraint extension Trusted.
 * The enablement can either be 'ENABLED', 'DISABLED' or 'NULL' (default); 'DISABLED' is only
 * offered for ForeignKeys and CheckConstraints.
 */
public class TrustedOption extends AbstractGUIElement {

	/**
	 * Its items are rebuilt on every update, so an index only means something against the current
	 * item list.
	 */
	private CCombo trustedOptions = null;
	/**
	 * Null until update receives a TableConstraint, and reset to null for anything else;
	 * onSelection writes nothing while it is null.
	 */
	private TableConstraint tableConstraint = null;
    
	/**
	 * Constructor.
	 * @param parent - The parent's composite
	 * @param widgetFactory - The widget factory for creating the widgets
	 * @param attachedControl - The control to attach to
	 */
	public TrustedOption (Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
		trustedOptions = widgetFactory.createCCombo(parent, SWT.DROP_DOWN);
		trustedOptions.select(trustedOptions.indexOf(ResourceLoader.DEFAULT_OPTION_TEXT));

		SelectionListener optionListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				onSelection(event);
			}
		};

		FormData optionData = new FormData();
		optionData.left = new FormAttachment(0, 140);
		// Placed 10 pixels below the control passed in, at a fixed 140-pixel left offset; the
		// label is then laid out against the combo.
		optionData.top = new FormAttachment(attachedControl, 10, SWT.NONE);
		trustedOptions.setLayoutData(optionData);
		trustedOptions.addSelectionListener(optionListener);

		CLabel trustedOptionLabel = widgetFactory.createCLabel(parent, ResourceLoader.TRUSTED_LABEL_TEXT);
		FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		labelData.right = new FormAttachment(trustedOptions, -5);
		labelData.top = new FormAttachment(trustedOptions, 0, SWT.CENTER);
		trustedOptionLabel.setLayoutData(labelData);
	}

	/**
	 * Performs necessary actions when selection is clicked
	 * @param e - event that triggered selection action
	 */
	private void onSelection(SelectionEvent e) {
		try {
			if (tableConstraint != null) {
				Boolean trusted = null;
				// Items are compared by text, ignoring case, so the mapping does not depend on
				// their order: for a foreign key the items are the enable, disable and default
				// texts, and picking the second gives false, while for any other constraint only
				// true or null can result.
				if (trustedOptions.getItem( trustedOptions.getSelectionIndex() ).equalsIgnoreCase(ResourceLoader.ENABLE_OPTION_TEXT))
					trusted = true;
				else if (trustedOptions.getItem( trustedOptions.getSelectionIndex() ).equalsIgnoreCase(ResourceLoader.DISABLE_OPTION_TEXT))
					trusted = false;
				else 
					trusted = null;

				LUWHadoopTableConstraintExtension luwTableConstraintExt = getLUWHadoopTableConstraintExtension(tableConstraint);
				
				if (luwTableConstraintExt == null) {
					// The value is set on the new extension before the add command runs, so one
					// command both attaches it and stores the choice.
					luwTableConstraintExt = LUWFactory.eINSTANCE.createLUWHadoopTableConstraintExtension();
					luwTableConstraintExt.setTrusted(trusted);
					EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions();
					// Adds to the constraint's generic extensions list, where
					// getLUWHadoopTableConstraintExtension finds it on the next selection or
					// update.
					ICommand command = CommandFactory.INSTANCE.createAddCommand("", tableConstraint, feature, luwTableConstraintExt);
					DataToolsPlugin.getDefault().getCommandManager().execute(command);
				}
				else {
					EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWHadoopTableConstraintExtension_Trusted();
					// An existing extension is changed in place, so a default choice stores null
					// rather than removing the extension.
					ICommand command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TRUSTED_CHANGE, luwTableConstraintExt, feature, trusted);
					DataToolsPlugin.getDefault().getCommandManager().execute(command);
				}
			}
		}
        catch (InvalidOperationException invalidOperation) {
            MessageBox.show(Display.getCurrent().getActiveShell(), 
                    invalidOperation.getLocalizedMessage(), ResourceLoader.MESSAGE_TITLE);
            // The combo shows the default item after a failed command; the stored value is not
            // read back until the next update.
            trustedOptions.select(trustedOptions.indexOf(ResourceLoader.DEFAULT_OPTION_TEXT));
        }
	}

	/**
	 * Updating Trusted options combo with a different selection, if needed.
	 */
	@Override
	public void update(SQLObject refObject, boolean readOnly) {
		super.update(refObject, readOnly);
		if (refObject != null && refObject instanceof TableConstraint) {
			tableConstraint = (TableConstraint)refObject;
			
			// Clear the options; DISABLED is only offered for foreign key and check constraints.
			if (tableConstraint instanceof ForeignKey || tableConstraint instanceof CheckConstraint) {
				trustedOptions.removeAll();
				trustedOptions.add(ResourceLoader.ENABLE_OPTION_TEXT);
				trustedOptions.add(ResourceLoader.DISABLE_OPTION_TEXT);
				trustedOptions.add(ResourceLoader.DEFAULT_OPTION_TEXT);
			}
			else {
				trustedOptions.removeAll();
				trustedOptions.add(ResourceLoader.ENABLE_OPTION_TEXT);
				trustedOptions.add(ResourceLoader.DEFAULT_OPTION_TEXT);
			}

			// The selection is restored here because removeAll above leaves nothing selected.
			LUWHadoopTableConstraintExtension luwTableConstraintExt = getLUWHadoopTableConstraintExtension(tableConstraint);
			if (luwTableConstraintExt == null) {
				trustedOptions.select(trustedOptions.indexOf(ResourceLoader.DEFAULT_OPTION_TEXT));
			}
			else {
				// Null is checked first because the comparisons below unbox the Boolean and would
				// fail on null.
				if (luwTableConstraintExt.getTrusted() == null) {
					trustedOptions.select(trustedOptions.indexOf(ResourceLoader.DEFAULT_OPTION_TEXT));
				}
				else if (luwTableConstraintExt.getTrusted() == true) {
					trustedOptions.select(trustedOptions.indexOf(ResourceLoader.ENABLE_OPTION_TEXT));
				}
				else if (luwTableConstraintExt.getTrusted() == false) {
					trustedOptions.select(trustedOptions.indexOf(ResourceLoader.DISABLE_OPTION_TEXT));
				}
			}
		}
		else {
			// Forgetting the constraint keeps later selections from writing to the previously
			// shown one.
			tableConstraint = null;
			clearControls();
		}		
	}
	
	/**
	 * @return The attached control
	 */
    public Control getAttachedControl() {
    	return trustedOptions;
    }	

	/**
	 * @param sqlObject - The sql object to find the extension
	 * @return The extension if it exists. If the extension does not exist, it returns null.
	 */
	private static LUWHadoopTableConstraintExtension getLUWHadoopTableConstraintExtension(SQLObject sqlObject) {

		// Returns the first LUWHadoopTableConstraintExtension among the object's extensions, or
		// null when there is none; each extension is cast to ObjectExtension on the way.
		Iterator iterator = sqlObject.getExtensions().iterator();
		while (iterator.hasNext()) {
			ObjectExtension OE = (ObjectExtension)iterator.next();
			if (OE instanceof LUWHadoopTableConstraintExtension) {
				return (LUWHadoopTableConstraintExtension)OE;
			}
		}
		return null;
	}    
    
}
