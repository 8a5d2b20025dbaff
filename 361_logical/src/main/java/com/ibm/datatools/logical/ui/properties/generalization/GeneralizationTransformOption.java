package com.ibm.datatools.logical.ui.properties.generalization;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationPhysicalOption;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The Class GeneralizationTransformOption.
 */
public class GeneralizationTransformOption extends AbstractGUIElement {

	/** The generalization option combo. */
	private CCombo generalizationOptionCombo = null;
	
	/** The generalization set, whose physical option this row shows and sets. */
	private GeneralizationSet generalizationSet = null;
	
	/** The generalization option listener. */
	private Listener generalizationOptionListener = null;
	
	/** The generalization option label. */
	private CLabel generalizationOptionLabel = null;
	
	/** The resource loader. */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/** The separate table option text. */
	private static String SEPARATE_TABLE_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("SEPARATE_TABLE_OPTION_TEXT");
	
	/** The roll up option text. */
	private static String ROLL_UP_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("ROLL_UP_OPTION_TEXT");
	
	/** The roll down option text. */
	private static String ROLL_DOWN_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("ROLL_DOWN_OPTION_TEXT");


	/**
	 * Instantiates a new generalization transform option.
	 *
	 * @param composite the composite
	 * @param widgetFactory the widget factory
	 * @param attachedControl the attached control
	 */
	public GeneralizationTransformOption(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
		// Read-only, so the selected text is always one of the three option strings added below.
		generalizationOptionCombo = widgetFactory.createCCombo(composite, SWT.READ_ONLY | SWT.FLAT | SWT.DROP_DOWN);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		// Attached to the top of the composite, so this combo is the first row.
		data.top = new FormAttachment(0, 0);
		generalizationOptionCombo.setLayoutData(data);

		generalizationOptionLabel = widgetFactory.createCLabel(composite, ResourceLoader.getResourceLoader().queryString("TRANSFORM_AS_TEXT"), SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(generalizationOptionCombo, -5);
		data.top = new FormAttachment(generalizationOptionCombo, 0, SWT.CENTER);
		generalizationOptionLabel.setLayoutData(data);

		generalizationOptionListener = new Listener() {
			public void handleEvent(Event e) {
				onSelection(e);
			}
		};

		generalizationOptionCombo.addListener(SWT.Selection, generalizationOptionListener);
		generalizationOptionCombo.addListener(SWT.DefaultSelection, generalizationOptionListener);
		// The order of these items matches the physical option values 0, 1 and 2 used in update.
		generalizationOptionCombo.add(SEPARATE_TABLE_OPTION_TEXT);
		generalizationOptionCombo. add(ROLL_UP_OPTION_TEXT); 
		generalizationOptionCombo.add(ROLL_DOWN_OPTION_TEXT);
		generalizationOptionCombo.select(0);
	}
	
	/**
	 * On selection.
	 *
	 * @param e the e
	 */
	private void onSelection(Event e) {
		try {
			String selectedOption = null;
			int i = generalizationOptionCombo.getSelectionIndex();
			if (i >= 0) {
				selectedOption = generalizationOptionCombo.getItem(i);
			} 

			GeneralizationPhysicalOption physicalOption = null;
			// Fails with a NullPointerException when nothing is selected, since selectedOption
			// stays null.
			if (selectedOption.equalsIgnoreCase(SEPARATE_TABLE_OPTION_TEXT)) {
				physicalOption = GeneralizationPhysicalOption.SEPARATE_TABLE_LITERAL;  
			} else if (selectedOption.equalsIgnoreCase(ROLL_UP_OPTION_TEXT)) {
				physicalOption = GeneralizationPhysicalOption.ROLL_UP_LITERAL; 
			} else if (selectedOption.equalsIgnoreCase(ROLL_DOWN_OPTION_TEXT)) {
				physicalOption = GeneralizationPhysicalOption.ROLL_DOWN_LITERAL;
			}
			
			// A text that matches no option changes nothing.
			if (physicalOption != null && generalizationSet != null) {
				// The feature is looked up by name on the generalization set's EClass, so the string must
				// match the model feature name.
				EStructuralFeature feature = generalizationSet.eClass().getEStructuralFeature("physicalOption");
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("PHYSICAL_OPTION_CHANGE"), generalizationSet, feature, physicalOption);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);					
			}		
		} catch (InvalidOperationException invalidOperation) {
			// On a refused change the combo shows again the option the set still holds.
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), resourceLoader.queryString("MESSAGE_TITLE"));
			// Restore combo to original state
			generalizationOptionCombo.select(generalizationSet.getPhysicalOption().getValue());
		} 
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject sqlobject, boolean updateCachedValue) {
		if (sqlobject != null && sqlobject instanceof Generalization) {
			Generalization generalization = (Generalization)sqlobject;
			
			generalizationSet = generalization.getGeneralizationSet();
			if (generalizationSet != null) {
				// The set's option (this model keeps it on the generalization set); the switch handles only 0, 1
				// and 2.
				int physicalOption = generalizationSet.getPhysicalOption().getValue();
				// 0 = separate table, 1 = roll up, 2 = roll down
				switch (physicalOption) {
					case 0:
						generalizationOptionCombo.select(generalizationOptionCombo.indexOf(SEPARATE_TABLE_OPTION_TEXT));
						break;
					case 1:
						generalizationOptionCombo.select(generalizationOptionCombo.indexOf(ROLL_UP_OPTION_TEXT));
						break;
					case 2:
						generalizationOptionCombo.select(generalizationOptionCombo.indexOf(ROLL_DOWN_OPTION_TEXT));
						break;
				}
			} 
			
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return generalizationOptionCombo;
	}
}
