/*
 * Shows and edits the documentation annotation of one mapping in a multi-line text area that
 * wraps. update loads the annotation value into the text. When the text loses focus, saveData
 * compares it with the stored value and writes any change through the editing domain's command
 * stack as an undoable compound command. getDocumentationAnnotation finds the annotation afresh on
 * each load and save, as the entry in the mapping specification's annotations whose key matches
 * the documentation key.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

import com.ibm.datatools.metadata.discovery.result.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;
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
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * View documentation associated with mapping objects
 * 
 *
 */
public class DocumentationSection extends MappingGUIElement {
	
	/**
	 * Label of each compound command that saveData builds, shown for undo and redo.
	 */
	private static final String UNDO_REDO = MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_DOCUMENTATION_UNDOREDO;
	//comps  
	private MSLMappingSpecification mappingSpec = null;
	/**
	 * Mapping last passed to update, possibly null; saveData does nothing while it is null.
	 */
	private MSLMapping fMapping;
	private StyledText documentationText = null;
	private Listener documentationTextListener = null;
	
	/**
	 * Creates the documentation text area
	 */
	public DocumentationSection( Composite composite, TabbedPropertySheetPage tabbedPropertySheetPage ){
		super( tabbedPropertySheetPage );
		
		// A bordered composite stretched to all four edges of the parent by form attachments at 0
		// and 100 percent. It holds the text in a single-column grid with no margins.
		Composite textComposite = new Composite(composite, SWT.FLAT | SWT.BORDER);
		textComposite.setBackground(composite.getBackground());
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
	    data.top = new FormAttachment(0, 0);
	    data.bottom = new FormAttachment(100, 0);
	    data.right = new FormAttachment(100, 0);
	    textComposite.setLayoutData(data);
	    GridLayout gridLayout = new GridLayout(1, true);
	    gridLayout.marginHeight = 0;
	    gridLayout.marginWidth = 0;
	    textComposite.setLayout(gridLayout);
	    
	    documentationText = new StyledText( textComposite, SWT.MULTI | SWT.FLAT | SWT.WRAP | SWT.V_SCROLL );
	    GridData gridData = new GridData( GridData.FILL_BOTH );
	    // FILL_BOTH stretches the text over the composite; the 50 by 50 pixel hints only set its
	    // preferred size.
	    gridData.widthHint = 50;
	    gridData.heightHint = 50;
	    documentationText.setLayoutData( gridData );
	    
	    //attach listeners
	    documentationTextListener = new Listener(){
	    	public void handleEvent( Event e )
	    	{
	    		saveData();
	    	}
	    	
	    };
	    
	    // Edits are written back only when focus leaves the text, not on each keystroke.
	    documentationText.addListener( SWT.FocusOut, documentationTextListener );
	   }
	
	/**
	 * When the text box loses focus, save the value of the documentation 
	 * back to the backing store
	 */
	protected void saveData(){
		
		if( fMapping != null ){
			EStringToStringMapEntryImpl entry = getDocumentationAnnotation( fMapping );
			
			if( entry != null ){
				String savedDocumentation = entry.getValue();
				
				// Whitespace-only values on both sides count as equal. For example, a stored value
				// of two spaces and a typed newline clear the widget and issue no command.
				if( savedDocumentation.trim().equals("") && documentationText.getText().trim().equals("") ){
					//both are blank, nothing to save
					documentationText.setText("");
					return;
				}
				
				// The comparison is exact, so a change in surrounding whitespace alone still
				// counts as an edit.
				if( !savedDocumentation.equals( documentationText.getText() ) ){
						
					Command setCommand = null;
					CompoundCommand compoundCommand = new CompoundCommand( UNDO_REDO );
					// Text that is blank after trimming is stored as an empty string and the entry
					// is kept; any other text is stored untrimmed.
					if( documentationText.getText().trim().equals("") )//$NON-NLS-1$
					{
						setCommand = SetCommand.create( getEditingDomain(), entry, 
							EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value(), 
							documentationText.getText().trim() );
					}
					else
						setCommand = SetCommand.create( getEditingDomain(), entry, 
								EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value(), 
								documentationText.getText() );
					
					compoundCommand.append(setCommand);

					getEditingDomain().getCommandStack().execute( compoundCommand );
					
				}
			}else{
				//there is no documentation associated with this mapping
				if( !documentationText.getText().equals("")){ //$NON-NLS-1$
					
					// The new entry gets its key and value before it is added. Only the add itself
					// goes through the command, so undoing it removes the whole entry.
					EStringToStringMapEntryImpl newEntry = (EStringToStringMapEntryImpl) EcoreFactory.eINSTANCE.create( (EcorePackage.eINSTANCE.getEStringToStringMapEntry()));
					newEntry.setKey( DocumentationAnnotationObject.DOCUMENTATION_KEY);
					newEntry.setValue( (String)documentationText.getText() );
					CompoundCommand compoundCommand = new CompoundCommand( UNDO_REDO );
					
					Command addNewEntry = AddCommand.create( getEditingDomain(), fMapping.getSpecification(), MSLPackage.eINSTANCE.getMSLComponent_Annotations(), newEntry );
					compoundCommand.append(addNewEntry);

					getEditingDomain().getCommandStack().execute( compoundCommand );
					
				}else{
					//there is no documentation and none is wanted
					documentationText.setText("");
				}
			}
		}
	}
	
	/**
	 * Update the mapping object
	 * @param mapping MSLMapping
	 */
	public void update( MSLMapping mapping ){
		// The mapping is stored even when it is null or has no specification. The text is
		// refreshed only when the mapping, its specification and the widget all exist; otherwise
		// it keeps its current content.
		fMapping = mapping;
		if( mapping != null && 
			mapping.getSpecification() != null && 
			documentationText != null){

			EStringToStringMapEntryImpl entry =  getDocumentationAnnotation( mapping );
			
			if( entry == null ){
				documentationText.setText("");
			}else{
				documentationText.setText( entry.getValue() );
			}
		}
	}
	
	public Control getAttachedControl() {
		return documentationText;
	}
	
	public void EnableControls(boolean b) {
		// Toggles editability only; the widget itself stays enabled.
		documentationText.setEditable(b);
	}
	
	
	/**
	 * Get the documentation annotation from the mapping object
	 * @param mapping MSLMapping
	 * @return EStringToStringMapEntry
	 */
	@SuppressWarnings("unchecked")
	private EStringToStringMapEntryImpl getDocumentationAnnotation( MSLMapping mapping ){

		// Returns null when there is no mapping, no specification or no annotation map.
		if( mapping == null ||
			(mapping != null &&
		     mapping.getSpecification() == null))
			return null;
		
		// Also caches the specification in mappingSpec as a side effect.
		mappingSpec = mapping.getSpecification();

		if( mappingSpec.getAnnotations() == null )
			return null;

		EMap annotations = mappingSpec.getAnnotations();
		
		EStringToStringMapEntryImpl entry;

		Iterator it = annotations.entrySet().iterator();

		while( it.hasNext() ){

			entry = (EStringToStringMapEntryImpl)it.next();
			// Returns the first entry whose trimmed key equals the documentation key and that is
			// not a discovery annotation; any later matching entries are never reached.
			if( !DiscoveryAnnotationObject.isDiscoveryAnnotation( entry.getTypedKey() ) && 
				DocumentationAnnotationObject.isDocumentationAnnotation( entry.getTypedKey() ))
			{
				return entry;
			}

		}
		return  null;
	}
}
