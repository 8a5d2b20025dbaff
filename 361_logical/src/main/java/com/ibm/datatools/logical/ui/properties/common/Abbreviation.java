/*
 * Edits the abbreviation of packaged content, attributes, keys, group attributes and inversion
 * entries through a labelled text field. update stores the selected object and fills the field
 * from its abbreviation. It hides the field for attribute groups and enables it according to the
 * read-only flag, except for attributes that carry an attribute reference, which stay disabled.
 * When focus leaves the field or Enter is pressed, onLeaveText compares the text with the stored
 * value. If they differ, it writes the text through a set command run by the command manager.
 */
package com.ibm.datatools.logical.ui.properties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.PackageContent;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The Abbreviation Property Control - <br>
 * <p>
 * Creates and controls the Abbreviation Property <br>
 * 
 */
public class Abbreviation extends AbstractGUIElement{

	private Text abbreviationText = null;
	
	/**
	 * Object from the last update; onLeaveText reads and writes its abbreviation.
	 */
	private SQLObject sqlObject = null;
	
	private Listener abbreviationTextListener = null;
	
	private Label abbreviationLabel = null;
		
	/**
	 * The text starts 110 pixels from the left and spans to the right edge; the label sits left of
	 * it, 5 pixels away, centred vertically.
	 */
	public Abbreviation( Composite composite, 
		 			 TabbedPropertySheetWidgetFactory factory, 
		 			 Control attachedControl)
	{
		abbreviationText = factory.createText( composite, "" );
		FormData data = new FormData();
		data.left = new FormAttachment( 0, 110 );
		data.right = new FormAttachment( 100, 0 );
		data.top = new FormAttachment( 0,0 );	
		abbreviationText.setLayoutData( data );
		
		abbreviationLabel = factory.createLabel( composite, ResourceLoader.getResourceLoader().queryString("ABBREVIATION_LABEL_TEXT"));
		data = new FormData();
		data.left = new FormAttachment( 0, 0 );
		data.right = new FormAttachment( abbreviationText, -5 );
		data.top = new FormAttachment( abbreviationText, 0, SWT.CENTER );
		abbreviationLabel.setLayoutData( data );
		
		abbreviationTextListener = new Listener() {
			public void handleEvent( Event e )
 			{
				onLeaveText(e);
 			}
 		};
		// Focus loss and default selection (Enter) both commit the typed value.
		abbreviationText.addListener(SWT.FocusOut, abbreviationTextListener );
		abbreviationText.addListener(SWT.DefaultSelection, abbreviationTextListener);	
	}

	/**
	 * Reads the current abbreviation with the same type dispatch as update; for any other type it
	 * stays null.
	 */
	private void onLeaveText( Event e )
	{
		String abbreviation = null;
		
		if(sqlObject instanceof PackageContent){
			abbreviation = ((PackageContent)sqlObject).getAbbreviation();
		}
		else if(sqlObject instanceof Attribute){
			abbreviation = ((Attribute)sqlObject).getAbbreviation();
		}
		else if(sqlObject instanceof Key){
			abbreviation = ((Key)sqlObject).getAbbreviation();			
		}
		else if(sqlObject instanceof GroupAttribute){
			abbreviation = ((GroupAttribute)sqlObject).getAbbreviation();					
		}
		else if(sqlObject instanceof InversionEntry){
			abbreviation = ((InversionEntry)sqlObject).getAbbreviation();								
		}
		
		// An unset abbreviation and an empty field count as no change, so no command writes an
		// empty string. A stored null with the text "CUST" goes on to the command.
		if(abbreviation == null){
			if (abbreviationText.getText().length() == 0 ||
				abbreviationText.getText().equals("")){
				return;
			}			
		}
		else{
			// Equal strings mean nothing to commit.
			if (abbreviation.compareTo(abbreviationText.getText()) == 0){
				return;
			}
		}
		
		// Both listeners are detached while the command runs, so focus or selection events raised
		// during execution cannot re-enter this handler; they are attached again afterwards.
		abbreviationText.removeListener(SWT.FocusOut, abbreviationTextListener );
		abbreviationText.removeListener(SWT.DefaultSelection, abbreviationTextListener);
		// The feature is looked up by the name "abbreviation" on the object's own EClass, so one
		// command path serves every supported type.
		EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("abbreviation");
		ICommand cmd=CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("ABBREVIATION_CHANGE"), sqlObject, feature, abbreviationText.getText());
	    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		abbreviationText.addListener(SWT.FocusOut, abbreviationTextListener );
		abbreviationText.addListener(SWT.DefaultSelection, abbreviationTextListener);	    
	}

	/**
	 * A null object only clears the stored reference; the field keeps its last text and state.
	 */
	public void update( SQLObject obj, boolean readOnly )
	{
		String name = null;		
		sqlObject = obj;
	
		if(sqlObject != null){
						
			if(sqlObject instanceof PackageContent){
				// Attribute groups are packaged content but show no abbreviation; name stays null,
				// so the field is also emptied.
				if(sqlObject instanceof AttributeGroup){
					abbreviationText.setVisible(false);
					abbreviationLabel.setVisible(false);
				}
				else{
					abbreviationText.setVisible(true);
					abbreviationLabel.setVisible(true);
					name = ((PackageContent)sqlObject).getAbbreviation();
				}
			}
			else if(sqlObject instanceof Attribute){
    			// attribute refinments do not allow editing of inherited properties
    			if (((Attribute)sqlObject).getAttributeReference() != null)
    				super.EnableControls(false);
				// For a refining attribute, controls are disabled here, and the enabling step at
				// the end skips it, so read-only never reopens it.
				name = ((Attribute)sqlObject).getAbbreviation();
			}

			else if(sqlObject instanceof Key){
				name = ((Key)sqlObject).getAbbreviation();
			}
			else if(sqlObject instanceof GroupAttribute){
				name = ((GroupAttribute)sqlObject).getAbbreviation();					
			}
			else if(sqlObject instanceof InversionEntry){
				name = ((InversionEntry)sqlObject).getAbbreviation();
			}
	
			if (name == null){
				abbreviationText.setText("");
			}else{
				abbreviationText.setText(name);
			}
			
			// True for anything but an attribute with an attribute reference, matching the
			// refinement case above.
			if (!(sqlObject instanceof Attribute) ||
				  (sqlObject instanceof Attribute && ((Attribute)sqlObject).getAttributeReference() == null))
				super.EnableControls(!readOnly);
		}
	}

	public Control getAttachedControl()
	{
		return abbreviationText;
	}
}
