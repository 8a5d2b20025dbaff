/*
 * Shows a check box bound to the "sql:truncate" annotation on a mapping's specification, and
 * writes the user's changes back to that annotation. update receives the selected MSLMapping,
 * remembers it, and sets the box from the annotation's value. It falls back to the default strings
 * when the annotation is missing or its value is unrecognized. Ticking or clearing the box calls
 * saveData, which either changes the existing entry's value or adds a new entry, in both cases
 * through the editing domain's command stack so the change can be undone. saveData does nothing
 * until update has supplied a mapping that has a specification.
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TruncateSection extends MappingGUIElement 
{
	
	/**
	 * Overwritten as a side effect each time getTruncateAnnotation runs, so it holds the
	 * specification of the last mapping looked up.
	 */
	private MSLMappingSpecification mappingSpec = null;
    /**
     * Set by update and read by saveData; while it is null, clicks on the box change nothing in
     * the model.
     */
    private MSLMapping fMapping;
	private Button truncateCheckbox;
	
	private static final String LABEL = MappingScenarioAXSDResources.TruncateSection_Label;
	
	private static final String[] VALUES_TRUE = PropertyValueConstants.DB2XDB_TRUNCATE_VALUES_TRUE;
	private static final String[] VALUES_FALSE = PropertyValueConstants.DB2XDB_TRUNCATE_VALUES_FALSE;
	/**
	 * The default shares the false list, so a mapping without the annotation is shown using the
	 * first false value.
	 */
	private static final String[] VALUES_DEFAULT = VALUES_FALSE;
	
	private static final String ANNOTATION_KEY = "sql:truncate";	
	private static final String UNDO_REDO = MappingScenarioAXSDResources.TruncateSection_UndoRedoLabel;
	
	public TruncateSection(Composite parentComposite, TabbedPropertySheetPage page)
	{
		super(page);
	
		truncateCheckbox = getWidgetFactory().createButton(parentComposite, LABEL, SWT.CHECK);
	
		FormData data = new FormData();
		data.top = new FormAttachment(0, ITabbedPropertyConstants.VSPACE);
		data.left = new FormAttachment(0, 0);
		truncateCheckbox.setLayoutData(data);
		// Each click writes straight to the model, so there is no separate apply step.
		truncateCheckbox.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e) {saveData();}
		});
	}
	
	/**
	 * Returns the first non-discovery annotation whose key equals "sql:truncate" exactly
	 * (case-sensitive), or null when there is none; every entry in the map is cast to
	 * EStringToStringMapEntryImpl.
	 */
	private EStringToStringMapEntryImpl getTruncateAnnotation( MSLMapping mapping ) {
		mappingSpec = mapping.getSpecification();
		EMap annotations = mappingSpec.getAnnotations();
			
        Iterator it = annotations.entrySet().iterator();
        EStringToStringMapEntryImpl entry;
        while (it.hasNext()) 
        {
        	entry = (EStringToStringMapEntryImpl)it.next();
        	if ( !DiscoveryAnnotationObject.isDiscoveryAnnotation(entry.getTypedKey())) 
        	{
        		if (entry.getKey().equals(ANNOTATION_KEY)) 
        		{
        			return entry;
        		}
        	}
        }

		return null;
    }
	
	protected void saveData() 
	{
		if (fMapping != null && fMapping.getSpecification() != null ) 
		{
			EStringToStringMapEntryImpl entry = getTruncateAnnotation(fMapping);
			if ( entry != null ) 
			{
				// The stored text is trimmed first, so a value padded with spaces still matches
				// one of the known spellings.
				Boolean truncate = getBooleanValue(entry.getValue().trim());
				// A command is issued only when the stored text is unrecognized or disagrees with
				// the box. For example, a stored true value with the box checked issues no
				// command, which keeps no-op entries off the undo stack.
				boolean editValue = (truncate == null || truncate.booleanValue() != truncateCheckbox.getSelection() ); 
				if( editValue ) 
				{
                    String newValue;
                    if (truncateCheckbox.getSelection()) 
                    {
                        // The first element of each list is the spelling written to the model; the
                        // other elements are only accepted when reading.
                        newValue = VALUES_TRUE[0];
                    } 
                    else 
                    {
                        newValue = VALUES_FALSE[0];
                    }                    		
                    // Wrapping the set in a labelled compound command gives the undo and redo menu
                    // entries their text.
                    CompoundCommand compoundCommand = new CompoundCommand(UNDO_REDO);
                    Command setCommand = SetCommand.create(getEditingDomain(), entry, EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value(), newValue);                    
                    compoundCommand.append(setCommand);
                    getEditingDomain().getCommandStack().execute(compoundCommand);
				}
			} 
			else 
			{
			    // With no annotation yet, a detached entry is built, given its key and value, then
			    // added to the specification's annotations through an AddCommand so the addition
			    // is undoable.
			    EStringToStringMapEntryImpl newEntry = (EStringToStringMapEntryImpl)EcoreFactory.eINSTANCE.create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
			    newEntry.setKey(ANNOTATION_KEY);
			    
                if (truncateCheckbox.getSelection()) 
                {
                    newEntry.setValue(VALUES_TRUE[0]);
                } 
                else 
                {
                    newEntry.setValue(VALUES_FALSE[0]);
                }                    		
                
                CompoundCommand compoundCommand = new CompoundCommand(UNDO_REDO);
                Command addNewEntry = AddCommand.create(getEditingDomain(), fMapping.getSpecification(), MSLPackage.eINSTANCE.getMSLComponent_Annotations(), newEntry);
                compoundCommand.append(addNewEntry);
                getEditingDomain().getCommandStack().execute(compoundCommand);
			}
				
		}
	}	
	
	public void update(MSLMapping mapping)
	{
		fMapping = mapping;
		
		if (mapping == null || mapping.getSpecification() == null || truncateCheckbox == null ) {
			return;
		}
		
		EStringToStringMapEntryImpl entry = getTruncateAnnotation(mapping);
		if ( entry == null ) {
			// Boolean.valueOf(String) is true only for "true" in any case, so the initial box
			// state depends on the text of the default constant.
			truncateCheckbox.setSelection(Boolean.valueOf(VALUES_DEFAULT[0]));
		} else {
			Boolean truncate = getBooleanValue(entry.getValue().trim()); 
			if (truncate == null ) {
				// An unrecognized value is rewritten to the default directly on the entry, outside
				// the command stack.
				entry.setValue(VALUES_DEFAULT[0]);
				truncateCheckbox.setSelection(Boolean.valueOf(VALUES_DEFAULT[0]));
			} else
				truncateCheckbox.setSelection(truncate);
		}
		
		return;
	}
	
	/**
	 * Matches the text ignoring case against the true and false lists, pairing them by index; the
	 * first hit wins, and null means neither list holds the text.
	 */
	private static Boolean getBooleanValue(String strValue) {
		Boolean boolValue = null;
		for (int i=0;i<VALUES_TRUE.length;i++) {
			if (strValue.equalsIgnoreCase(VALUES_TRUE[i]))
				return Boolean.TRUE;
			else if (strValue.equalsIgnoreCase(VALUES_FALSE[i]))
				return Boolean.FALSE;
		}
		return boolValue;
	}

	
    public void setTruncateOptionEnablement(boolean enabled)
	 {
		truncateCheckbox.setEnabled(enabled);
	 }

}
