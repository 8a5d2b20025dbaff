package com.ibm.datatools.metadata.mapping.scenario.axsd.properties;

import com.ibm.datatools.metadata.discovery.result.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;
import com.ibm.datatools.metadata.mapping.scenario.axsd.properties.helper.PropertyValueConstants;
import com.ibm.datatools.metadata.mapping.ui.properties.MappingGUIElement;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * AXSD Database Line Content Handling Section.
 * 
 * 
 */
public class ContentHandlingSection extends MappingGUIElement {

	/*
	 * Constants for dealing with GUI labels
	 */
	public static final int MAPPINGLINE_LABEL_WIDTH = 130;

	// CCombo box for the content Handling property
	private CCombo contentHandlingCombo;

	// Mapping Specification for the content Handling
	private MSLMappingSpecification mappingSpec = null;

	// Local pointer to current Mapping
	private MSLMapping fMapping;

	/*
	 * CCombo box items for this element.
	 */
	private static final String[] VALUES = PropertyValueConstants.DB2XDB_CONTENT_HANDLING_VALUES;

	// Label for this element.
	private static final String LABEL = MappingScenarioAXSDResources.ContentHandlingSection_Label;

	// Association key for this element's annotation (if any) for the section.
	private static final String ANNOTATION_KEY = "sql:contentHandling"; //$NON-NLS-1$

	/*
	 * Undo/redo label for mode changes.
	 */
	private static final String UNDO_REDO = MappingScenarioAXSDResources.ContentHandlingSection_UndoRedoLabel;

	/**
	 * ContentHandlingSection constructor.
	 * 
	 * @param parentComposite
	 *            Composite
	 * @param page
	 *            TabbedPropertySheetPage
	 */
	public ContentHandlingSection(Composite parentComposite, TabbedPropertySheetPage page) {
		// Builds a read-only combo holding the content handling values, with its label to the
		// left; each selection is saved straight away.
		super(page);

		// Create a combo for the Content Handling section
		contentHandlingCombo = getWidgetFactory().createCCombo(parentComposite, SWT.READ_ONLY | SWT.BORDER | SWT.FLAT);
		for (int i = 0; i < VALUES.length; i++) {
			contentHandlingCombo.add(VALUES[i]);
		}

		contentHandlingCombo.setEditable(false);
		// The first value is the default, both for new rows and when no annotation exists.
		contentHandlingCombo.select(0);

		FormData data = new FormData();
		data.left = new FormAttachment(0, MAPPINGLINE_LABEL_WIDTH);
		data.top = new FormAttachment(0, 4);
		// The right edge is tied to the combo's own left side, which fixes its width at 150
		// pixels, starting at the 130-pixel label column.
		data.right = new FormAttachment(contentHandlingCombo, 150, SWT.LEFT);
		contentHandlingCombo.setLayoutData(data);

		// Label that is displayed before the Content Handling section
		CLabel contentHandlingLabel = getWidgetFactory().createCLabel(parentComposite, LABEL + ":"); //$NON-NLS-1$
		data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(contentHandlingCombo, -5);
		// This replaces the top set a few lines above, aligning the label with the combo's top.
		data.top = new FormAttachment(contentHandlingCombo, 0, SWT.TOP);
		contentHandlingLabel.setLayoutData(data);

		// Add a listener to the CCombo box
		contentHandlingCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				saveData();
			}
		});
	}

	/**
	 * Writes the selected value to the "sql:contentHandling" annotation as one undoable command,
	 * and only when it differs from the stored value.
	 */
	protected void saveData() {
		if (fMapping != null && fMapping.getSpecification() != null) {

			EStringToStringMapEntryImpl entry = getContentHandlingAnnotation(fMapping);

			if (entry != null) {
				String savedValue = entry.getValue();

				if (!savedValue.equals(contentHandlingCombo.getText())) {

					CompoundCommand compoundCommand = new CompoundCommand(UNDO_REDO);
					Command setCommand = SetCommand.create(getEditingDomain(), entry, EcorePackage.eINSTANCE
							.getEStringToStringMapEntry_Value(), contentHandlingCombo.getText());
					compoundCommand.append(setCommand);
					getEditingDomain().getCommandStack().execute(compoundCommand);
				}
			} else {
				// the user selected something from the combo box but it did not
				// previously exist in the annotations, add it now.
				EStringToStringMapEntryImpl newEntry = (EStringToStringMapEntryImpl) EcoreFactory.eINSTANCE
						.create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
				newEntry.setKey(ANNOTATION_KEY);
				newEntry.setValue(contentHandlingCombo.getText());

				CompoundCommand compoundCommand = new CompoundCommand(UNDO_REDO);
				Command addNewEntry = AddCommand.create(getEditingDomain(), fMapping.getSpecification(),
						MSLPackage.eINSTANCE.getMSLComponent_Annotations(), newEntry);
				compoundCommand.append(addNewEntry);
				getEditingDomain().getCommandStack().execute(compoundCommand);
			}
		}

	}

	/*
	 * Helper method to search Annotations for the content handling annotation
	 */
 	private EStringToStringMapEntryImpl getContentHandlingAnnotation(MSLMapping mapping) {

		mappingSpec = mapping.getSpecification();
		EMap annotations = mappingSpec.getAnnotations();
		Iterator it = annotations.entrySet().iterator();

		while (it.hasNext()) {
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) it.next();
			// Discovery annotations are ignored; the first user annotation with the key is
			// returned.
			if (!DiscoveryAnnotationObject.isDiscoveryAnnotation(entry.getTypedKey())) {
				if (entry.getKey().equals(ANNOTATION_KEY)) {
					return entry;
				}
			}
		}

		return null;
	}

	/**
	 * Method to populate the Mapping Line contentHandlingCombo box.
	 */

	//********** Update combo box when adding new properties to an existing Mapping ******//
	public void update(MSLMapping mapping) {

		// Keeps the mapping for later saves even when the checks below skip the refresh.
		fMapping = mapping;

		if (mapping != null && mapping.getSpecification() != null && contentHandlingCombo != null) {
			EStringToStringMapEntryImpl entry = getContentHandlingAnnotation(mapping);

			if (entry == null) {
				// if no value exists, set contentHandlingCombo box to default
				// value 1st position (0)

				contentHandlingCombo.select(0);
			} else {
				String savedValue = entry.getValue();
				int itemPos = contentHandlingCombo.indexOf(savedValue);
				if (itemPos != -1) {
					contentHandlingCombo.select(itemPos);
				} else {
					// if the restored value is out of bounds, set default value
					entry.setValue(VALUES[0]);
					contentHandlingCombo.select(0);
				}

			}
		}
	}
	
}
