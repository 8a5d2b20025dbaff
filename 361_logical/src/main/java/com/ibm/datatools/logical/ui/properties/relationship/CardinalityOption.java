/*
 * Builds the radio buttons and range fields that edit the cardinality of a relationship's child
 * end, and writes each choice back to the model as a command. update loads the child end into the
 * widgets: a non-empty minimum and maximum select the range option and fill its two text fields;
 * otherwise the radio matching the cardinality literal is selected. Choosing one of the four fixed
 * options sets that literal and nulls both range bounds in one composite command, while choosing
 * the range option only fills in missing bounds with 0 and 1. The two text fields are checked as
 * the user types and are written to the model when they lose focus or the user presses Enter.
 * Every handler reads the relationship field that update sets, so nothing is written until update
 * has supplied a relationship.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class represents the inner area of the Cardinality group.
 */
public class CardinalityOption extends AbstractGUIElement {

    private Relationship relationship; /** relationship instance shown in this propertyview*/
    /**
     * All five radios are created in the same parent composite, which SWT treats as one radio
     * group, so selecting one deselects the others.
     */
    private Button zeroOrMoreButton;
    private Button oneOrMoreButton;
    private Button zeroOrOneButton;
    private Button exactlyOneButton;
    private Button rangeButton;
    /**
     * Range bounds as the user sees them. They stay disabled except when update loads a child end
     * that has both bounds.
     */
    private Text atleastText;
    private Label atleastLabel;
    private Text atmostText;
    private Label atmostLabel;

    private static ResourceLoader resourceLoader = ResourceLoader
            .getResourceLoader();

    /**
     * Creates an instance of a CardinalityOption pane. 
     * 
     * @param parent The parent composite.
     * 
     * @param widgetFactory The parent widget factory.
     * 
     * @param previousControl The control to be attached above the Cardinality option pane.         
     */
	public CardinalityOption(Composite parent,TabbedPropertySheetWidgetFactory widgetFactory, Control previousControl) {
    	// The widgets exist from construction on, but they are empty and no relationship is
    	// attached until update is called.
    	createControls(parent, widgetFactory, previousControl);
     }

    private void createControls(Composite parent,TabbedPropertySheetWidgetFactory widgetFactory, Control previousControl) {
    	
    	// add zero or more button
    	zeroOrMoreButton = widgetFactory.createButton(parent,
    			resourceLoader.queryString("ZERO_OR_MORE_TEXT"), SWT.RADIO | SWT.FLAT);
    	// Each radio is pinned to the left edge and placed 5 pixels below the control before it,
    	// so the buttons stack in creation order, starting under previousControl.
    	FormData data = new FormData();
    	data.left = new FormAttachment(0, 0);
    	data.top = new FormAttachment(previousControl, 5);    	
    	this.zeroOrMoreButton.setLayoutData(data);    	
    	this.zeroOrMoreButton.addListener(SWT.Selection, new Listener() { 
    		public void handleEvent(Event event) {CardinalityOption.this.onZeroOrMoreSelected(event);}
    	});
    	
    	// add one or more button
    	this.oneOrMoreButton = widgetFactory.createButton(parent,
    			resourceLoader.queryString("ONE_OR_MORE_TEXT"), SWT.RADIO | SWT.FLAT);
    	data = new FormData();
    	data.left = new FormAttachment(0, 0);
    	data.top = new FormAttachment(zeroOrMoreButton, 5);    	
    	this.oneOrMoreButton.setLayoutData(data);
    	this.oneOrMoreButton.addListener(SWT.Selection, new Listener() { 
    		public void handleEvent(Event event) {CardinalityOption.this.onOneOrMoreSelected(event);}
    	});
    	
    	// add zero or one button
    	this.zeroOrOneButton = widgetFactory.createButton(parent,
    			resourceLoader.queryString("ZERO_OR_ONE_TEXT"), SWT.RADIO | SWT.FLAT);
    	data = new FormData();
    	data.left = new FormAttachment(0, 0);
    	data.top = new FormAttachment(oneOrMoreButton, 5);    	
    	this.zeroOrOneButton.setLayoutData(data);
    	this.zeroOrOneButton.addListener(SWT.Selection, new Listener() { 
    		public void handleEvent(Event event) {CardinalityOption.this.onZeroOrOneSelected(event);}
    	});
    	
    	// add exactly one button
    	this.exactlyOneButton = widgetFactory.createButton(parent,
    			resourceLoader.queryString("EXACTLY_ONE_TEXT"), SWT.RADIO | SWT.FLAT);
    	data = new FormData();
    	data.left = new FormAttachment(0, 0);
    	data.top = new FormAttachment(zeroOrOneButton, 5);    	
    	this.exactlyOneButton.setLayoutData(data);
    	this.exactlyOneButton.addListener(SWT.Selection, new Listener() { 
    		public void handleEvent(Event event) {CardinalityOption.this.onExactlyOneSelected(event);}
    	});
    	
    	// add range radio button
    	this.rangeButton = widgetFactory.createButton(parent,
    			resourceLoader.queryString("RANGE_TEXT"), SWT.RADIO | SWT.FLAT);
    	data = new FormData();
    	data.left = new FormAttachment(0, 0);
    	data.top = new FormAttachment(exactlyOneButton, 5);    	
    	this.rangeButton.setLayoutData(data);
    	this.rangeButton.addListener(SWT.Selection, new Listener() { 
    		public void handleEvent(Event event) {CardinalityOption.this.onRangeSelected(event);}
    	});


    	// Add atleast text
    	this.atleastText = widgetFactory.createText(parent, "", SWT.NONE);
    	data = new FormData();
    	// The text fields are indented 105 pixels so that the labels, placed at 20 pixels, fit to
    	// their left. The width of 50 keeps the fields short.
    	data.left = new FormAttachment(0, 105);
    	data.top = new FormAttachment(rangeButton, 5);  
    	data.width=50;
    	this.atleastText.setLayoutData(data);
    	
    	Listener atleastTextListener=new Listener() { 
    		public void handleEvent(Event event) {CardinalityOption.this.atleastEventListener(event);}
    	};
    	// The model is written on focus loss or Enter (DefaultSelection), not on each keystroke,
    	// so text that is only half typed never reaches the model.
    	this.atleastText.addListener(SWT.FocusOut, atleastTextListener);
    	this.atleastText.addListener(SWT.DefaultSelection, atleastTextListener);
    	
    	//The possible values for atLeast range are integer values
    	
    	VerifyListener atLeastVerifyListener=new  VerifyListener() {
    		public void verifyText(VerifyEvent event) {
			    String originalText = ((Text)event.widget).getText();
			    // Rebuilds the text as it would be after the edit by replacing characters
			    // start..end with the inserted text. For "12" with "a" inserted at position 1, the
			    // result is "1a2", which fails to parse, so the edit is refused.
			    String newText = new StringBuilder(originalText.substring(0,event.start)).append(event.text).append(originalText.substring(event.end)).toString();
			    // An empty result is allowed so the field can be cleared; atleastEventListener
			    // then puts the model value back.
			    if(newText.length()>0)
        		{
				    try {
				      // A lone "-", letters, or a number outside the long range throw
				      // NumberFormatException. A parsed negative such as "-3" is refused as well,
				      // so only whole numbers of 0 or more can be typed.
				      Long i = new Long(newText);
				      if(i<0)
				    	  event.doit = false;
				    } catch(NumberFormatException e){
				    	event.doit = false;
				    }
        		}
    		}
    	};
		this.atleastText.addVerifyListener(atLeastVerifyListener);

        //add atleast label
    	this.atleastLabel = widgetFactory.createLabel(parent, resourceLoader.queryString("ATLEAST_TEXT"), SWT.NONE);
    	data = new FormData();
    	data.left = new FormAttachment(0, 20);
    	// The label is vertically centered on its text field rather than stacked below it.
    	data.top = new FormAttachment(this.atleastText, 0, SWT.CENTER);
    	this.atleastLabel.setLayoutData(data);
    	

    	//Add atmost text
    	this.atmostText = widgetFactory.createText(parent, "", SWT.NONE);
    	data = new FormData();
    	data.left = new FormAttachment(0, 105);
    	// The maximum field sits 5 pixels below the minimum field, at the same indent.
    	data.top = new FormAttachment(atleastText, 5);  
    	data.width=50;
    	this.atmostText.setLayoutData(data);
    	
    	Listener atmostTextListener=new Listener() { 
    		public void handleEvent(Event event) {CardinalityOption.this.atmostEventListener(event);}
    	};
    	this.atmostText.addListener(SWT.FocusOut, atmostTextListener);
    	this.atmostText.addListener(SWT.DefaultSelection, atmostTextListener);
    	
    	//  The possible values for atMost range are "N", "*" or an integer value
    	VerifyListener atMostVerifyListener=new  VerifyListener() {
    		public void verifyText(VerifyEvent event) {
			    String originalText = ((Text)event.widget).getText();
			    String newText = new StringBuilder(originalText.substring(0,event.start)).append(event.text).append(originalText.substring(event.end)).toString();
			    if(newText.length()>0)
        		{
        			// "n", "N" or "*" is accepted only as the whole content; "N5" falls through to
        			// parsing and is refused.
        			if(newText.equalsIgnoreCase("n") || newText.equals("*"))
        				return;
				    try {
				      Long i = new Long(newText);
				      if(i<0)
				    	  event.doit = false;
				    } catch(NumberFormatException e){
				    	event.doit = false;
				    }
        		}
    		}
    	};
    	this.atmostText.addVerifyListener(atMostVerifyListener);

       
    	//add atmost label
    	this.atmostLabel = widgetFactory.createLabel(parent, resourceLoader.queryString("ATMOST_TEXT"), SWT.NONE);
    	data = new FormData();
    	data.left = new FormAttachment(0, 20);
    	data.top = new FormAttachment(this.atmostText, 0, SWT.CENTER);
    	this.atmostLabel.setLayoutData(data);
    	

    }
    


    /**
     * Casts the object to Relationship and keeps it for the handlers. A null relationship, or one
     * with fewer than two ends, leaves every widget as it was.
     */
    public void update(SQLObject db, boolean readOnly) {
        
        relationship=(Relationship)db;
        
        if((relationship!=null)&&relationship.getRelationshipEnds().size()>=2){
            
            // Clearing first deselects every radio, empties and disables the range fields, and
            // re-enables the radios that an earlier read-only update disabled.
            clearControls();

            // find range control
            
            String minCardinality=this.relationship.getChildEnd().getMinCardinality();
            String maxCardinality=this.relationship.getChildEnd().getMaxCardinality();
            
            // The range takes precedence whenever both bounds are non-empty, whatever the
            // cardinality literal says. With a bound missing, the literal picks the radio, and a
            // literal matching none of the four leaves all radios off.
            if((minCardinality!=null&&minCardinality.length()>0)&&(maxCardinality!=null&&maxCardinality.length()>0)){
                
                // set text
                atleastText.setText(minCardinality);
                atmostText.setText(maxCardinality);
                rangeButton.setSelection(true);
                enableRangeLimits(true);

            }else if(this.relationship.getChildEnd().getCardinality().equals(CardinalityType.ZERO_TO_MANY_LITERAL)){
                //Zero or more selected
                this.zeroOrMoreButton.setSelection(true);
            }else if(this.relationship.getChildEnd().getCardinality().equals(CardinalityType.ONE_TO_MANY_LITERAL)){
                //ONE or more selected
                this.oneOrMoreButton.setSelection(true);
            }else if(this.relationship.getChildEnd().getCardinality().equals(CardinalityType.ZERO_TO_ONE_LITERAL)){
                //ZERO or ONE selected
                this.zeroOrOneButton.setSelection(true);
            }else if(this.relationship.getChildEnd().getCardinality().equals(CardinalityType.ONE_LITERAL)){
                //EXACTLY ONE selected
                this.exactlyOneButton.setSelection(true);
            }    
            // disableAll runs after the selection is set, so a read-only view still shows the
            // current choice.
            if(readOnly){
                disableAll();
            }
        }
    }
    
    private void onZeroOrMoreSelected(Event event){
        String key="RELATIONSHIP_CARDINALITY_CHANGE";
        DataToolsCompositeCommand cc=new DataToolsCompositeCommand(key);
        // SWT sends Selection both to the radio losing the selection and to the one gaining it.
        // Checking getSelection makes only the newly chosen button issue a command.
        boolean buttonselected=this.zeroOrMoreButton.getSelection();    
        
        if(this.relationship!=null&&buttonselected){
            // get structural feature
            EStructuralFeature sf=this.relationship.getChildEnd().eClass().getEStructuralFeature("cardinality");
            // The literal is set and both bounds are nulled in one composite. If the bounds
            // stayed, update would keep preferring the range over the new literal.
            cc.compose(CommandFactory.INSTANCE.createSetCommand(key,this.relationship.getChildEnd(),sf,CardinalityType.ZERO_TO_MANY_LITERAL));
            clearRangeValues(cc);
            DataToolsPlugin.getDefault().getCommandManager().execute(cc);
        }
    }

    /**
     * Same flow as onZeroOrMoreSelected, but sets ONE_TO_MANY_LITERAL.
     */
    private void onOneOrMoreSelected(Event event){
        String key="RELATIONSHIP_CARDINALITY_CHANGE";
        DataToolsCompositeCommand cc=new DataToolsCompositeCommand(key);
        boolean buttonselected=this.oneOrMoreButton.getSelection();    
        
        if(this.relationship!=null&&buttonselected){
            // get structural feature
            EStructuralFeature sf=this.relationship.getChildEnd().eClass().getEStructuralFeature("cardinality");
            cc.compose(CommandFactory.INSTANCE.createSetCommand(key,this.relationship.getChildEnd(),sf,CardinalityType.ONE_TO_MANY_LITERAL));
            clearRangeValues(cc);
            DataToolsPlugin.getDefault().getCommandManager().execute(cc);
        }
    }

    /**
     * Same flow as onZeroOrMoreSelected, but sets ZERO_TO_ONE_LITERAL.
     */
    private void onZeroOrOneSelected(Event event){
        String key="RELATIONSHIP_CARDINALITY_CHANGE";
        DataToolsCompositeCommand cc=new DataToolsCompositeCommand(key);
        boolean buttonselected=this.zeroOrOneButton.getSelection();    
        
        if(this.relationship!=null&&buttonselected){
            // get structural feature
            EStructuralFeature sf=this.relationship.getChildEnd().eClass().getEStructuralFeature("cardinality");
            cc.compose(CommandFactory.INSTANCE.createSetCommand(key,this.relationship.getChildEnd(),sf,CardinalityType.ZERO_TO_ONE_LITERAL));
            clearRangeValues(cc);
            DataToolsPlugin.getDefault().getCommandManager().execute(cc);
        }
    }

    /**
     * Same flow as onZeroOrMoreSelected, but sets ONE_LITERAL.
     */
    private void onExactlyOneSelected(Event event){
        String key="RELATIONSHIP_CARDINALITY_CHANGE";
        DataToolsCompositeCommand cc=new DataToolsCompositeCommand(key);
        boolean buttonselected=this.exactlyOneButton.getSelection();    
        
        if(this.relationship!=null&&buttonselected){
            // get structural feature
            EStructuralFeature sf=this.relationship.getChildEnd().eClass().getEStructuralFeature("cardinality");
            cc.compose(CommandFactory.INSTANCE.createSetCommand(key,this.relationship.getChildEnd(),sf,CardinalityType.ONE_LITERAL));
            clearRangeValues(cc);
            DataToolsPlugin.getDefault().getCommandManager().execute(cc);
        }
    }
    
    /**
     * Leaves the cardinality literal unchanged. If the child end already has both bounds, no
     * command is built or run.
     */
    private void onRangeSelected(Event event){
        String key="RELATIONSHIP_CARDINALITY_CHANGE";
        DataToolsCompositeCommand cc=new DataToolsCompositeCommand(key);
        boolean buttonselected=this.rangeButton.getSelection();    
        
        if(this.relationship!=null&&buttonselected){
                       
            // check if both mincardinality and max card is valid
            if(this.relationship.getChildEnd().getMinCardinality()==null||this.relationship.getChildEnd().getMinCardinality().length()<=0 ||
               this.relationship.getChildEnd().getMaxCardinality()==null ||this.relationship.getChildEnd().getMaxCardinality().length()<=0 ){
                
                //initialize these properties to 0-1
                int minCardinality=0;
                // Missing bounds become "0" and "1". They are written as strings, the same form
                // the text fields write.
                int maxCardinality=1;
                
                
                // set structural feature for min cardinality
                EStructuralFeature sf=this.relationship.getChildEnd().eClass().getEStructuralFeature("minCardinality");
                cc.compose(CommandFactory.INSTANCE.createSetCommand(key,this.relationship.getChildEnd(),sf,Integer.toString(minCardinality)));
            
                // set structural feature for max cardinality
                sf=this.relationship.getChildEnd().eClass().getEStructuralFeature("maxCardinality");
                cc.compose(CommandFactory.INSTANCE.createSetCommand(key,this.relationship.getChildEnd(),sf,Integer.toString(maxCardinality)));
                                    
                // Both bound changes run as one composite, so the child end is never left with
                // only one bound set.
                DataToolsPlugin.getDefault().getCommandManager().execute(cc);
                
            }
        }
    }
    
    private void enableRangeLimits(boolean value){
        this.atleastText.setEnabled(value);
        this.atmostText.setEnabled(value);
        this.atleastLabel.setEnabled(value);
        this.atmostLabel.setEnabled(value);        
    }
    
 
    
    /**
     * Runs on focus loss or Enter. A non-empty value that differs from the child end's minimum is
     * written with one set command, and an equal value issues none, so tabbing through the field
     * adds no command. An empty field is refilled from the model instead of clearing the bound.
     */
    private void atleastEventListener(Event event){
        String minCardinality=this.atleastText.getText();
        
        if(this.relationship!=null){
            if(minCardinality!=null&&minCardinality.length()>0){
                if(!minCardinality.equals(this.relationship.getChildEnd().getMinCardinality())){
                    // set structural feature for min cardinality
                    EStructuralFeature sf=this.relationship.getChildEnd().eClass().getEStructuralFeature("minCardinality");
                    IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand("RELATIONSHIP_CARDINALITY_CHANGE",this.relationship.getChildEnd(),sf,minCardinality);    
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                }
            }else{
                // set the minCardinality to last known value
                this.atleastText.setText(this.relationship.getChildEnd().getMinCardinality());
            }
        }
        
    }

    /**
     * Works like atleastEventListener for the maximum bound, whose text may also be "n", "N" or
     * "*".
     */
    private void atmostEventListener(Event event){
        String maxCardinality=this.atmostText.getText();
        
        if(this.relationship!=null){
            if(maxCardinality!=null&&maxCardinality.length()>0){
                if(!maxCardinality.equals(this.relationship.getChildEnd().getMaxCardinality())){
                    // set structural feature for max cardinality
                    EStructuralFeature sf=this.relationship.getChildEnd().eClass().getEStructuralFeature("maxCardinality");
                    IDataToolsCommand cmd = CommandFactory.INSTANCE.createSetCommand("RELATIONSHIP_CARDINALITY_CHANGE",this.relationship.getChildEnd(),sf,maxCardinality);    
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                }
            }else{
                // set the maxCardinality to last known value
                this.atmostText.setText(this.relationship.getChildEnd().getMaxCardinality());
            }
        }
        
    }

    /**
     * Adds two commands that set the minimum and maximum bound to null to cc without running them;
     * the caller executes the composite.
     */
    private void clearRangeValues(DataToolsCompositeCommand cc){
        if(this.relationship!=null){
            // set structural feature for min cardinality
            EStructuralFeature sf=this.relationship.getChildEnd().eClass().getEStructuralFeature("minCardinality");
            cc.compose(CommandFactory.INSTANCE.createSetCommand("RELATIONSHIP_CARDINALITY_CHANGE",this.relationship.getChildEnd(),sf,null));
            
            // set structural feature for max cardinality
            sf=this.relationship.getChildEnd().eClass().getEStructuralFeature("maxCardinality");
            cc.compose(CommandFactory.INSTANCE.createSetCommand("RELATIONSHIP_CARDINALITY_CHANGE",this.relationship.getChildEnd(),sf,null));
        }
    }

    /**
     * Both steps re-enable the radios, so after this call all five radios are enabled and
     * deselected, and the range fields are empty and disabled.
     */
    public void clearControls() {
        clearNonRangeControls();
        clearRangeControls();
    }
    
    
    /**
     * Undoes the radio part of disableAll. The range fields and their labels keep their own
     * enabled state.
     */
    public void enableRadioButtons(){

        zeroOrMoreButton.setEnabled(true);
        oneOrMoreButton.setEnabled(true);
        zeroOrOneButton.setEnabled(true);
        exactlyOneButton.setEnabled(true);
        rangeButton.setEnabled(true);
    }
    
    public void clearNonRangeControls(){

        enableRadioButtons();
        zeroOrMoreButton.setSelection(false);
        oneOrMoreButton.setSelection(false);
        zeroOrOneButton.setSelection(false);
        exactlyOneButton.setSelection(false);
    }
    
    /**
     * Empties the range fields and disables them together with their labels.
     */
    public void clearRangeControls(){
        enableRadioButtons();
        rangeButton.setSelection(false);
        atleastText.setText("");
        atmostText.setText("");
        enableRangeLimits(false);
    }

    public void EnableControls(boolean value) {
        super.EnableControls(value);
    }

    /**
     * @return last control
     */
    public Control getAttachedControl() {
        // atmostLabel is the last widget created and is centered on the lowest text field, so the
        // next element can attach below this pane.
        return this.atmostLabel;
    }

    /*
     * Disables all controls.
     */
	private void disableAll() {
		// Everything stays disabled until the next update, whose clearControls re-enables the
		// radios.
		zeroOrMoreButton.setEnabled(false);
		oneOrMoreButton.setEnabled(false);
		zeroOrOneButton.setEnabled(false);
		exactlyOneButton.setEnabled(false);
		rangeButton.setEnabled(false);
		atleastLabel.setEnabled(false);
		atmostLabel.setEnabled(false);
		atleastText.setEnabled(false);
		atmostText.setEnabled(false);
	}
}
