/*
 * Shows a read-only combo for choosing a normalization value for a mapping. The choice is stored
 * as a string-to-string annotation under "sql:normalization" on the mapping's specification. The
 * constructor fills the combo from PropertyValueConstants.DB2XDB_NORMALIZATION_VALUES and saves on
 * each selection. update loads the selected mapping's annotation into the combo, falling back to
 * the first value. saveData turns a selection into an undoable set or add command on the editing
 * domain, and does nothing until update has supplied a mapping.
 */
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

public class NormalizationSection extends MappingGUIElement {

	/**
	 * Left offset in pixels for the combo; the label fills the space before it.
	 */
	public static final int MAPPINGLINE_LABEL_WIDTH = 130;
	private MSLMappingSpecification mappingSpec = null;
	/**
	 * Mapping last passed to update and the target of saveData.
	 */
	private MSLMapping fMapping;
	private CCombo normalizationCombo;
	
	private static final String ANNOTATION_KEY  = "sql:normalization"; //$NON-NLS-1$
	private static final String[] VALUES = PropertyValueConstants.DB2XDB_NORMALIZATION_VALUES;
	private static final String LABEL = MappingScenarioAXSDResources.NormalizationSection_Label;
	private static final String UNDO_REDO = MappingScenarioAXSDResources.NormalizationSection_UndoRedoLabel;
	
	public NormalizationSection(Composite parentComposite, TabbedPropertySheetPage page) {
		super(page);

	    //Normalization combo
	    this.normalizationCombo = getWidgetFactory().createCCombo(parentComposite, SWT.FLAT | SWT.READ_ONLY | SWT.BORDER);
	    
	    // Item order follows VALUES, so index 0 is the default used whenever no valid annotation
	    // exists.
	    for(int i = 0; i < VALUES.length; i++){
	      this.normalizationCombo.add(VALUES[i]);
	    }
	    this.normalizationCombo.setEditable(false);
	    // Preselects the first value so the combo is not blank before update runs.
	    this.normalizationCombo.select(0);
	    
	    FormData data = new FormData();
	    data.left = new FormAttachment(0, MAPPINGLINE_LABEL_WIDTH);
	    data.top = new FormAttachment(0, 4);
	    data.right = new FormAttachment(this.normalizationCombo, 150, SWT.LEFT);
	    this.normalizationCombo.setLayoutData(data);

	    CLabel normalizationLabel = getWidgetFactory().createCLabel(parentComposite, (LABEL + ":")); //$NON-NLS-1$

	    data = new FormData();
	    data.top = new FormAttachment(0, 0);
	    data.left = new FormAttachment(0, 0);
	    // The label ends 5 pixels left of the combo; the top attachment assigned next aligns it
	    // with the combo's top and replaces the one set above.
	    data.right = new FormAttachment(this.normalizationCombo, -5);
	    data.top = new FormAttachment(this.normalizationCombo, 0, SWT.TOP);
	    normalizationLabel.setLayoutData(data);
	    
	    // create listeners after gui model representation has been initialized and 
	    // layout manager(i.e. FormData object) has been added.
	    // by always calling saveData() view can be updated as soon as possible
	    this.normalizationCombo.addSelectionListener(new SelectionAdapter() {
	    	  public void widgetSelected(SelectionEvent e) {
	    	    NormalizationSection.this.saveData();
	    	  }
	    	});
	}
	
	/**
	 * Unlike the expression section, a missing annotation is always created, even when the combo
	 * still shows the default, so any selection leaves an explicit entry. An existing entry is
	 * changed only when its value differs from the combo text.
	 */
	protected void saveData() {
		if(this.fMapping != null && this.fMapping.getSpecification() != null) {
			EStringToStringMapEntryImpl entry = getNormalizationAnnotation(this.fMapping);
			if(entry != null) {
				//comparison needed to avoid empty change events
				String savedValue = ((EStringToStringMapEntryImpl) entry).getValue();
				if((!savedValue.equals(this.normalizationCombo.getText()))){
					CompoundCommand compoundCommand = new CompoundCommand(NormalizationSection.UNDO_REDO);
					Command setCommand = SetCommand.create(this.getEditingDomain(), entry,
		                    EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value(), this.normalizationCombo.getText());
					compoundCommand.append(setCommand);
					this.getEditingDomain().getCommandStack().execute(compoundCommand);
				}
			}
			else {						
				EStringToStringMapEntryImpl newEntry = (EStringToStringMapEntryImpl)EcoreFactory.eINSTANCE.create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
				newEntry.setKey(NormalizationSection.ANNOTATION_KEY);
				newEntry.setValue(NormalizationSection.this.normalizationCombo.getText());
				CompoundCommand compoundCommand = new CompoundCommand(NormalizationSection.UNDO_REDO);
				// The add targets the specification's annotations feature through the editing
				// domain, so it can be undone under the UNDO_REDO label.
				Command addNewEntry = AddCommand.create(this.getEditingDomain(), this.fMapping.getSpecification(), MSLPackage.eINSTANCE.getMSLComponent_Annotations(), newEntry);    
				compoundCommand.append(addNewEntry);
				this.getEditingDomain().getCommandStack().execute(compoundCommand);
			}
		}
	}
	
	/**
	 * Skips discovery annotations and returns the first other entry keyed ANNOTATION_KEY, or null.
	 * The specification must be non-null, because it is cast and read without a check.
	 */
	private EStringToStringMapEntryImpl getNormalizationAnnotation(MSLMapping mapping){
		EStringToStringMapEntryImpl entry = null;
		this.mappingSpec = (MSLMappingSpecification) mapping.getSpecification();
		EMap annotations  = this.mappingSpec.getAnnotations();
		for (Iterator e = annotations.entrySet().iterator(); e.hasNext();){
		   entry=(EStringToStringMapEntryImpl) e.next();
		   
		   // don't mess with discovery annotations
			if (DiscoveryAnnotationObject.isDiscoveryAnnotation(entry.getTypedKey()))
				continue;
			
		   if(entry.getKey().equals(ANNOTATION_KEY))
			   return entry;
		}
		return null;
	}
	
	public void update(MSLMapping mapping) {
	    // Stored first, so saveData later targets this mapping even when the checks below fail.
	    this.fMapping = mapping;
	    if((mapping != null) && (mapping.getSpecification() != null) && (this.normalizationCombo != null)) {
	    	EStringToStringMapEntryImpl entry = this.getNormalizationAnnotation(mapping);
	    	if (entry == null) { //no entry --> set default value
	        	this.normalizationCombo.select(0);
	        }
	        else {
	        	String savedValue = entry.getValue();
	        	// indexOf returns -1 when the stored value is not one of the combo's items.
	        	int itemPos = this.normalizationCombo.indexOf(savedValue);
	        	if (itemPos != -1) {
	        		this.normalizationCombo.select(itemPos);
	        	} else { //value not defined
	        		// Example: a stored value absent from VALUES is overwritten in the model with
	        		// VALUES[0] by a direct setValue, not through a command, and the combo then
	        		// shows that first item.
	        		entry.setValue(VALUES[0]);
	        		this.normalizationCombo.select(0);
	        	}
	        }
	    }
	}
}
