package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class controls the Transform As properties in the property sheet.
 */

public class ColumnTransformOption extends AbstractGUIElement {

	private CCombo columnOptionCombo = null;
	private Column column = null; // the current sql column obj
	private Listener columnOptionListener = null;
	private CLabel columnOptionLabel = null;
	
	private static String XML_ATTRIBUTE_OPTION_TEXT = ResourceLoader.COL_XML_ATTRIBUTE_OPTION_TEXT;
	private static String ENTITIES_OPTION_TEXT = ResourceLoader.COL_ENTITIES_OPTION_TEXT;
	
	/**
	 * Used both as the annotation source and as the detail key, so lookups by either name find the
	 * same string.
	 */
	private static String COLUMN_TRANSFORM_AS_OPTION = "COLUMN_TRANSFORM_AS_OPTION";		// This string is saved in the EAnnotation as the key.
	private static String ENTITIES_OPTION = "ENTITIES_OPTION";								// This string is saved in the EAnnotation as the value.

	
	 /**
     * Constructs the necessary GUI elements.
     */
	public ColumnTransformOption(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
    {
        // Read-only, so the text can only be one of the two items added below and selection
        // changes arrive as index changes.
        columnOptionCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
        FormData data = new FormData();
        // The 110-pixel left offset leaves room for the label, which is attached to the combo's
        // left edge.
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(0, 0);
        columnOptionCombo.setLayoutData(data);
        columnOptionLabel = factory.createCLabel(composite, ResourceLoader.COL_TRANSFORM_AS_TEXT, SWT.NONE);
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(columnOptionCombo, -5);
        data.top = new FormAttachment(columnOptionCombo, 0, SWT.CENTER);
        columnOptionLabel.setLayoutData(data); 
    	columnOptionListener = new Listener()
    	{
    		public void handleEvent(Event e)
    		{
    			onSelection(e);
    		}
    	};
    	columnOptionCombo.addListener(SWT.Selection, columnOptionListener);
    	columnOptionCombo.addListener(SWT.DefaultSelection, columnOptionListener);
    	columnOptionCombo.add(XML_ATTRIBUTE_OPTION_TEXT);
    	columnOptionCombo.add(ENTITIES_OPTION_TEXT);
    	// Index 0 is the XML attribute item because it is added first; the error handler and
    	// update() rely on this default.
    	columnOptionCombo.select(0);			//default is the XML attribute string.
    }

	private void onSelection(Event e)
	{
    	try
    	{
    		//this gets the value stored in the combo.
	    	String selectedOption = null;
	    	int selectedIndex = columnOptionCombo.getSelectionIndex();
	    	if ( selectedIndex >= 0 )
	    	{
	    		selectedOption = columnOptionCombo.getItem(selectedIndex);
	    	}
	    	
	    	//now lets translate either option to the persisted string.
	    	String physicalOption = "";
	    	// If nothing is selected, selectedOption is still null here and this call throws a
	    	// NullPointerException.
	    	if ( selectedOption.equalsIgnoreCase(ENTITIES_OPTION_TEXT) )
	    	{
	    		physicalOption = ENTITIES_OPTION;
	    	} 
	    	// physicalOption starts as an empty string and is never null, so this block always
	    	// runs; the empty string leads to the remove branch below.
	    	if ((physicalOption != null))
	    	{
		    	// All edits are composed into one command so an annotation and its detail entry
		    	// are added as a single step.
		    	DataToolsCompositeCommand cmd = new DataToolsCompositeCommand("");
		    	//Check the case that we are adding the string "Entities" to the Eannotation for this column
		    	if (physicalOption.compareToIgnoreCase(ENTITIES_OPTION) == 0)
		    	{
			    	EAnnotation eAnnotation = column.getEAnnotation(COLUMN_TRANSFORM_AS_OPTION);
			    	// A new annotation is not attached yet; it is only queued in cmd, and the same
			    	// object then gets its detail entry queued below.
			    	if ( eAnnotation == null )
			    	{
			    		//No annotation yet, create the Eannotation.
			    		eAnnotation = (EAnnotation) EcoreFactory.eINSTANCE.create(EcorePackage.eINSTANCE.getEAnnotation());
						eAnnotation.setSource(COLUMN_TRANSFORM_AS_OPTION);
						EStructuralFeature feature = EcorePackage.eINSTANCE.getEModelElement_EAnnotations();
						cmd.compose( CommandFactory.INSTANCE.createAddCommand(ResourceLoader.COL_TRANSFORM_AS_CHANGE, column, feature, eAnnotation));
			    	} 

		    		if (eAnnotation != null)
		    		{
			    		// A newly created annotation always has no details, so a new annotation
			    		// always gets the entry added here.
			    		if ( eAnnotation.getDetails().isEmpty())
			    		{
			    			//Create the new Eannotation detail map entry.
			    	    	EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl) EcoreFactory.eINSTANCE.create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
			    	    	mapEntry.setTypedKey(COLUMN_TRANSFORM_AS_OPTION);
			    	    	mapEntry.setTypedValue(physicalOption);
							EStructuralFeature feature = EcorePackage.eINSTANCE.getEAnnotation_Details();
							cmd.compose( CommandFactory.INSTANCE.createAddCommand(ResourceLoader.COL_TRANSFORM_AS_CHANGE, eAnnotation, feature, mapEntry));
			    	     } 
				    	 else 
				    	 {
			    			//If we have a different value save the value.
		    				EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl) eAnnotation.getDetails().get(0);
		    				if (mapEntry.getTypedKey().compareToIgnoreCase(COLUMN_TRANSFORM_AS_OPTION) == 0)
		    	    		{
				    			// Comparison ignores case, so a stored value differing only in
				    			// case is left as it is.
				    			if ( mapEntry.getTypedValue().compareToIgnoreCase(physicalOption) != 0)
				    			{
									EStructuralFeature feature = EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value();
			    					cmd.compose( CommandFactory.INSTANCE.createSetCommand(ResourceLoader.COL_TRANSFORM_AS_CHANGE, mapEntry, feature, physicalOption));	    				
				    			}				    		
		    				} 	    		
			    		}
		    		}
		    	} else {	//Its the other String do get rid of the Eannotation they have chosen the default value.
			    	// Removing the whole annotation is how the default choice is persisted; a
			    	// column with no annotation needs no command.
			    	EAnnotation eAnnotation = column.getEAnnotation("COLUMN_TRANSFORM_AS_OPTION");
			    	if ( eAnnotation != null )
			    	{
						EStructuralFeature feature = EcorePackage.eINSTANCE.getEModelElement_EAnnotations();
						cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.COL_TRANSFORM_AS_CHANGE, column, feature, eAnnotation));
			    	} 
		    	} 
		    	// An empty composite, as when the stored value already matches, is skipped here
		    	// instead of being executed.
		    	if (cmd.canExecute())
		    	{
		    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		    	}
	    	}
    	} catch (InvalidOperationException invalidOperation) {
    		Shell activeShell = Display.getCurrent().getActiveShell();
    		String localizedMessage = invalidOperation.getLocalizedMessage();
    		MessageBox.show(activeShell, localizedMessage, ResourceLoader.MESSAGE_TITLE);
    		// Resets the view to the default after a failed command; the model is not reread.
    		columnOptionCombo.select(0); //select default when exception is caught.
    	}
	}
	
	/**
	 * This method will check the SQLObject on the property sheet to see if the Eannotation is present
	 * to populate the combo box.  Make this control visible for the XML column type only.
	 */
    @Override
    public void update(SQLObject obj, boolean readOnly)
    {
        // Anything other than a Column clears the controls and drops the current column, so later
        // selections have no target.
        if ((obj != null)  //only show for non catalog model XMLType Columns
        		&& (obj instanceof Column))
        {
            column = (Column) obj;
            DataType dataType = column.getDataType();
            // Catalog columns and columns that are not XML hide the control but still keep the
            // column reference.
            if (! (column instanceof ICatalogObject)
            		&& (dataType instanceof XMLDataType))
            {
            	//It the column is XML then we need to show the combo.
            	columnOptionCombo.setVisible(true);
            	columnOptionLabel.setVisible(true);
            	columnOptionCombo.setEnabled(!readOnly);

            	EAnnotation eAnnotation = column.getEAnnotation(COLUMN_TRANSFORM_AS_OPTION);
            	if  ( eAnnotation != null)
            	{
                	//see if ENTITIES option is persisted for this column.  
            		String physicalOption = column.getEAnnotationDetail(eAnnotation, COLUMN_TRANSFORM_AS_OPTION);
                	// getEAnnotationDetail's result is dereferenced without a null check, so an
                	// annotation lacking this key reaches here with whatever that call returns.
                	if ( physicalOption.equalsIgnoreCase(ENTITIES_OPTION))
                	{
                		columnOptionCombo.select(columnOptionCombo.indexOf(ENTITIES_OPTION_TEXT));
                	} else {
                		columnOptionCombo.select(columnOptionCombo.indexOf(XML_ATTRIBUTE_OPTION_TEXT));
                	}
            	}  else {
            		columnOptionCombo.select(columnOptionCombo.indexOf(XML_ATTRIBUTE_OPTION_TEXT));
            	}
            } else {
            	columnOptionCombo.setVisible(false);
            	columnOptionLabel.setVisible(false);
            }
        }
        else
        {
            column = null;
            clearControls();
        }
    }
    
    @Override
    public Control getAttachedControl()
    {
        return columnOptionCombo;
    }

}
