/*
 * Shows and edits the identity settings (start, increment, minimum, maximum, cycle) of a Sequence
 * or an identity Column on a tabbed property sheet. The constructor builds four labelled text
 * fields and a check box stacked in a FormLayout column. update picks the IdentitySpecifier out of
 * the selected object into m_is, hides everything when there is none, and copies its values into
 * the widgets. Each widget's listener compares the widget with m_is, runs an undoable set command
 * through the plugin's command manager when they differ, and then calls update again so the
 * widgets show the model's values.
 */
package com.ibm.datatools.modeler.properties.sequence;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.math.BigInteger;

import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * SequenceProperties displays the Identity property
 * of any Identity Column or Sequence.
 *
 */
public class SequenceProperties extends AbstractGUIElement {

	    private Text m_startText;
       private CLabel m_startLabel;           
	    private Listener m_startValueChangedHandler = null;
	    
       private Text m_incrementText;
       private CLabel m_incLabel;
       private Listener m_incrementValueChangedHandler = null;
	    
       private Text m_minimumText;         
       private CLabel m_minLabel;
       private Listener m_minValueChangedHandler = null;
	    
       private Text m_maximumText;
       private CLabel m_maxLabel;
       private Listener m_maxValueChangedHandler = null;
       
	    private Button m_cycleCheckBox;
       
	    /**
	     * The specifier being edited; update sets it and every change handler reads it, returning
	     * at once while it is null.
	     */
	    protected IdentitySpecifier m_is;

	    /**
	     * Create the SequenceProperties
	     * @param parent
	     * @param factory
	     * @param attachedControl
	     */
	    public SequenceProperties(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		    super();
		    // Widgets exist only after this call, so update, showControls and EnableControls
		    // depend on the constructor having run.
		    createControls(parent, factory, attachedControl);
	    }
	    
	    public void createControls(Composite parent,  TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		    m_startText = factory.createText(parent, "");
		    FormData data = new FormData();
		    // Text fields start 110 pixels from the parent's left edge and stretch to its right
		    // edge, leaving the gap for the labels.
		    data.left = new FormAttachment(0, 110);
		    data.right = new FormAttachment(100, 0);
		    // With no control to attach to, the start field sits at the top of the parent;
		    // otherwise it sits 4 pixels below the given control.
		    if( attachedControl == null ) {
			   data.top = new FormAttachment( 0, 0 );
		    }
		    else {
			   data.top = new FormAttachment( attachedControl, 4, SWT.BOTTOM);
		    }
		    m_startText.setLayoutData(data);
		 
	        m_startValueChangedHandler = new TextChangeListener(){
	            protected void changeProperty(Event event) {
	                onStartValueChanged(m_startText, event);
	            }};
		    // Both losing focus and pressing Enter (DefaultSelection) commit the typed value
		    // through the same handler.
		    m_startText.addListener(SWT.FocusOut, m_startValueChangedHandler);
	        m_startText.addListener(SWT.DefaultSelection, m_startValueChangedHandler);
	        
	        m_startLabel = factory.createCLabel(parent, "", SWT.NONE);
	        m_startLabel.setText(ResourceLoader.STARTVALUE_TEXT);
	 
	        data = new FormData();
	        data.left = new FormAttachment(0, 0);
	        // Each label spans from the parent's left edge to 5 pixels short of its text field and
	        // is centred vertically on that field.
	        data.right = new FormAttachment(m_startText, -5);
	        data.top = new FormAttachment(m_startText, 0, SWT.CENTER);
	        m_startLabel.setLayoutData(data);
	        AccessibilityUtils.associateLabelAndText(m_startLabel, m_startText);
	        
	        
	        
	        m_incrementText = factory.createText(parent, "");
	        data = new FormData();
	        // The other fields copy the start field's left and right edges, so all four line up in
	        // one column, each 4 pixels below the one before.
	        data.left = new FormAttachment(m_startText, 0, SWT.LEFT);
	        data.right = new FormAttachment(m_startText, 0, SWT.RIGHT);
	        data.top = new FormAttachment(m_startText, 4, SWT.BOTTOM);
	        m_incrementText.setLayoutData(data);
	        
	        m_incrementValueChangedHandler = new TextChangeListener(){
            protected void changeProperty(Event event) {
                onIncrementValueChanged(m_incrementText, event);
            }};
	        m_incrementText.addListener(SWT.FocusOut, m_incrementValueChangedHandler);
			   m_incrementText.addListener(SWT.DefaultSelection, m_incrementValueChangedHandler);
			    
	        m_incLabel = factory.createCLabel(parent,"", SWT.NONE);
	        m_incLabel.setText(ResourceLoader.INCREMENT_TEXT);
			    
	        data = new FormData();
	        data.left = new FormAttachment(0, 0);
	        data.right = new FormAttachment(m_incrementText, -5);
	        data.top = new FormAttachment(m_incrementText, 0, SWT.CENTER);
	        m_incLabel.setLayoutData(data);
	        AccessibilityUtils.associateLabelAndText(m_incLabel, m_incrementText);
			     
	        m_minimumText = factory.createText(parent, "");
	        data = new FormData();
	        data.left = new FormAttachment(m_startText, 0, SWT.LEFT);
	        data.right = new FormAttachment(m_startText, 0, SWT.RIGHT);
	        data.top = new FormAttachment(m_incrementText, 4, SWT.BOTTOM);
	        m_minimumText.setLayoutData(data);
			    
	        m_minValueChangedHandler = new TextChangeListener(){
            protected void changeProperty(Event event) {
                onMinimumValueChanged(m_minimumText, event);
            }};
	        m_minimumText.addListener(SWT.FocusOut, m_minValueChangedHandler);
			   m_minimumText.addListener(SWT.DefaultSelection, m_minValueChangedHandler);
	        
	        m_minLabel = factory.createCLabel(parent, "", SWT.NONE);
	        m_minLabel.setText(ResourceLoader.MINIMUM_TEXT);
				    
	        data = new FormData();
	        data.left = new FormAttachment(0, 0);
	        data.right = new FormAttachment(m_minimumText, -5);
	        data.top = new FormAttachment(m_minimumText, 0, SWT.CENTER);
	        m_minLabel.setLayoutData(data);
				    
				    
	        m_maximumText = factory.createText(parent, "");
	        data = new FormData();
	        data.left = new FormAttachment(m_startText, 0, SWT.LEFT);
	        data.right = new FormAttachment(m_startText, 0, SWT.RIGHT);
	        data.top = new FormAttachment(m_minimumText, 4, SWT.BOTTOM);
	        m_maximumText.setLayoutData(data);
			    
	        m_maxValueChangedHandler = new TextChangeListener(){
            protected void changeProperty(Event event) {
                onMaximumValueChanged(m_maximumText, event);
            }};
	        m_maximumText.addListener(SWT.FocusOut, m_maxValueChangedHandler);
			   m_maximumText.addListener(SWT.DefaultSelection, m_maxValueChangedHandler);
	        
	        m_maxLabel = factory.createCLabel(parent, "", SWT.NONE);
	        m_maxLabel.setText(ResourceLoader.MAXIMUM_TEXT);
				    
	        data = new FormData();
	        data.left = new FormAttachment(0, 0);
	        data.right = new FormAttachment(m_maximumText, -5);
	        data.top = new FormAttachment(m_maximumText, 0, SWT.CENTER);
	        m_maxLabel.setLayoutData(data);
				    
				    
			
	        // The check box carries its own text, so it needs no separate label and is aligned to
	        // the left edge under the maximum field.
	        m_cycleCheckBox = factory.createButton(parent, ResourceLoader.CYCLE_TEXT, SWT.CHECK | SWT.FLAT);
	        data = new FormData();
	        data.left = new FormAttachment(0, 0);
	        data.top = new FormAttachment(m_maximumText, 4, SWT.BOTTOM);
	        m_cycleCheckBox.setLayoutData(data);
	        m_cycleCheckBox.addListener(SWT.Selection, new Listener(){

		    public void handleEvent(Event event) {
		        onCycleToggled(m_cycleCheckBox, event);
		        
		    }});
	    }
	 
        /**
	     * Method used to update UI with latest model.
	     * @param obj SQLObject out of which Identity can
	     * be picked up.
	     * @param readOnly
	     */
       public void update(SQLObject obj, boolean readOnly) {
          // m_readOnly is inherited and is kept here so the change handlers can pass the same flag
          // back when they refresh.
          m_readOnly = readOnly;
           if (obj != null) {
                // An object that is neither a Sequence nor a Column leaves m_is as it was. The
                // handlers rely on this: they pass m_is itself back in, and it matches neither
                // branch, so the same specifier is refreshed.
                if (obj instanceof Sequence) {
                    m_is = ((Sequence)obj).getIdentity();
                }
                else if (obj instanceof Column) {
                    m_is = ((Column)obj).getIdentitySpecifier();
                }

                if (m_is == null) {
                    // When there is no specifier, all controls are hidden and the method returns
                    // before super.update is reached.
                    showControls(false);
                    return;
                }
                else
                    showControls(true);
				BigInteger sv = m_is.getStartValue();
				String svStr = null;
				// A null start value leaves svStr null, so the field keeps whatever text it
				// already had rather than being cleared.
				if(sv != null)
					svStr = sv.toString();
				
				// Text is set only when it differs from the model string, so a field that already
				// matches is not rewritten.
				if(svStr!=null && (m_startText.getText().compareTo(svStr) != 0))
					m_startText.setText(svStr);
                    

				BigInteger iv = m_is.getIncrement();
				String ivStr = null;
				if(iv != null)
					ivStr = iv.toString();
			
				if (ivStr != null && (m_incrementText.getText().compareTo(ivStr) != 0))
					m_incrementText.setText(ivStr);

				BigInteger min = m_is.getMinimum();
				// Unlike start and increment, minimum and maximum default to an empty string, so a
				// null value in the model clears the field.
				String minStr = "";
				if(min != null)
					minStr = min.toString();

				if(minStr !=null && (m_minimumText.getText().compareTo(minStr) != 0 ))
					m_minimumText.setText(minStr);
				
				BigInteger max = m_is.getMaximum();
				// Same rule as the minimum: a null maximum shows as an empty field, which the
				// maximum handler reads back as null.
				String maxStr = "";
				if(max != null)
					maxStr = max.toString();

				if(maxStr !=null && (m_maximumText.getText().compareTo(maxStr) != 0 ))
					m_maximumText.setText(maxStr);
                    
                boolean co = m_is.isCycleOption();
                if (co != m_cycleCheckBox.getSelection())
                    m_cycleCheckBox.setSelection(co);

            }
            else
                m_is = null;
           // Reached both for a shown specifier and for a null object, which also clears m_is.
           super.update(obj, readOnly);
        }
        
        private void onStartValueChanged(Object src, Event event) {
            
            if (m_is == null)
                return;
			BigInteger val = m_is.getStartValue();
			try{
				// Nothing is done when the text matches the model. For example, model 5 and text
				// "5" give no command, and an empty field with a null start value also counts as
				// unchanged.
				if (m_startText.getText().compareTo(val == null ? "" : val.toString()) != 0) {
                    // The feature is looked up by its model attribute name, so this string must
                    // match the specifier's attribute exactly.
                    final EStructuralFeature feature = m_is.eClass().getEStructuralFeature("startValue");
                    
                    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
                            ResourceLoader.STARTVALUE_CHANGE,
                            m_is,
                            feature,
                            new BigInteger(m_startText.getText()));
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);                    
					// Refreshing after the command writes the model's value back into the field,
					// showing its canonical form; for example, "007" becomes "7".
					update(m_is, m_readOnly);
				}
			}
			catch(NumberFormatException e)
			{			
                // User entered a string that can't be converted to a number.
                // Ignore exception and reset to orig string. 
                update(m_is, m_readOnly);
			}
        }
        
        private void onIncrementValueChanged(Object src, Event event) {
            
            if (m_is == null)
                return;
			BigInteger val = m_is.getIncrement();
			try{
				// Works like the start handler: unchanged text does nothing, and unparsable or
				// empty text over a non-null value falls to the catch and is reset.
				if (m_incrementText.getText().compareTo(val == null ? "" : val.toString()) != 0) {
                    // Attribute name of the increment feature on the specifier; it must match the
                    // model.
                    final EStructuralFeature feature = m_is.eClass().getEStructuralFeature("increment");
                    
                    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
                            ResourceLoader.INCREMENTVALUE_CHANGE,
                            m_is,
                            feature,
                            new BigInteger(m_incrementText.getText()));
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);                    
					update(m_is, m_readOnly);
				}
			}
			catch(NumberFormatException e)
			{			
                // User entered a string that can't be converted to a number.
				// Ignore exception and reset to orig string. 
                update(m_is, m_readOnly);
			}
        }
    
        private void onMinimumValueChanged(Object src, Event event) {

            if (m_is == null)
                return;
			BigInteger val = m_is.getMinimum();
			String valString = "";
			if( val != null )
			{
			   valString = val.toString();
			}
			// Unlike the start and increment handlers, an empty field is accepted here and means
			// that no minimum is set.
			String newValString = m_minimumText.getText();
				
			try{
			   // Check if the value has changed.
				if (m_minimumText.getText().compareTo(valString) != 0) {
					
				   // User has made a change. Create a change command.
				   // Null out the minimum value if the user has deleted the field's contents.
					
				   BigInteger newVal = null;
				   // For example, a minimum of 1 with the field cleared gives "" against "1", so a
				   // command runs that sets the minimum to null.
				   if( newValString.length() != 0 )
				   {
					   newVal = new BigInteger( newValString );
				   }
				
				   final EStructuralFeature feature = m_is.eClass().getEStructuralFeature("minimum");
                    
				   ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
                            ResourceLoader.MINIMUMVALUE_CHANGE,
                            m_is,
                            feature,
                            newVal);
                    // The command manager runs the command, so the change is made through the
                    // command framework rather than by a direct setter call.
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);                    
 				   // After the refresh, a null minimum shows as an empty field, which matches what
 				   // was typed, so the next focus-out does nothing.
 				   update(m_is, m_readOnly);
				
				}
			}
			catch(NumberFormatException e)
			{			
	               // User entered a string that can't be converted to a number.
                   // Ignore exception and reset to orig string. 
                   update(m_is, m_readOnly);
			}
        }
		
        /**
         * Mirrors the minimum handler, using the maximum attribute and an empty field to mean no
         * maximum.
         */
        private void onMaximumValueChanged(Object src, Event event) {

            if (m_is == null)
                return;
			BigInteger val = m_is.getMaximum();
			String valString = "";
			if( val != null )
			{
		   	   valString = val.toString();
			}
			// The text is read once and used both for the change test and for parsing, so they
			// agree.
			String newValString = m_maximumText.getText();
				
			try{
				// Check if the value has changed.
				if (m_maximumText.getText().compareTo(valString) != 0) {
					
					// User has made a change. Create a change command.
					// Null out the maximum value if the user has deleted the field's contents.   
					
					BigInteger newVal = null;
					if( newValString.length() != 0 )
					{
						newVal = new BigInteger( newValString );
					}
				
					final EStructuralFeature feature = m_is.eClass().getEStructuralFeature("maximum");
                    
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
                            ResourceLoader.MAXIMUMVALUE_CHANGE,
                            m_is,
                            feature,
                            newVal);
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);                    
                    
					// The refresh makes the field show the model's value after the command has
					// run.
					update(m_is, m_readOnly);
				
				}
			}
			catch(NumberFormatException e)
			{			
	           	// User entered a string that can't be converted to a number.
                // Ignore exception and reset to orig string. 
                update(m_is, m_readOnly);
			}
        }

    /**
     * All nine widgets are shown or hidden together; update hides them when the selected object
     * has no identity specifier.
     */
    public void showControls(boolean showControls) {
        m_cycleCheckBox.setVisible(showControls);
        m_incrementText.setVisible(showControls);
        m_incLabel.setVisible(showControls);
        m_maximumText.setVisible(showControls);
        m_maxLabel.setVisible(showControls);
        m_minimumText.setVisible(showControls);
        m_minLabel.setVisible(showControls);
        m_startText.setVisible(showControls);
        m_startLabel.setVisible(showControls);
    }
    
    /**
     * Text fields are made read-only rather than disabled, so their values stay selectable, while
     * the check box is disabled outright.
     */
    public void EnableControls(boolean enable){
		m_cycleCheckBox.setEnabled(enable);
		m_incrementText.setEditable(enable);
		m_maximumText.setEditable(enable);
		m_minimumText.setEditable(enable);
		m_startText.setEditable(enable);
	}

    private void onCycleToggled(Object src, Event event) {
        if (m_is == null)
            return;
        // A set command is made only when the check box state differs from the model, so a
        // repeated selection event with no change does nothing.
        boolean isCycle = m_is.isCycleOption();
        if (isCycle != m_cycleCheckBox.getSelection()) {
            
            final EStructuralFeature feature = m_is.eClass().getEStructuralFeature("cycleOption");
            
            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
                    ResourceLoader.CYCLEOPTION_CHANGE,
                    m_is,
                    feature,
                    new Boolean(m_cycleCheckBox.getSelection()));
            // No refresh follows because the check box already shows the value just written.
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);                    
        }
        
    }
    
}
