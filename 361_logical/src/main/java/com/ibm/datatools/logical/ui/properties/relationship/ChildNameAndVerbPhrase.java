/*
 * Shows the name of the entity at a relationship's child end and lets the user edit that end's
 * verb phrase, using the widgets inherited from NameAndVerbPhrase. The constructor relabels the
 * verb phrase field and attaches a handler that writes edits to the child end. update fills the
 * name and phrase fields from the model and uses empty text wherever the model value is null.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The PropertySection for the child on the general property view.
 */
public class ChildNameAndVerbPhrase extends NameAndVerbPhrase {
    
    /**
     * Constructor.
     * @param composite The parent composite
     * @param widgetFactory the widgetfactory of the tabbed property sheet.
     * @param previousControl The previous control which will locate on it
     */
    public ChildNameAndVerbPhrase(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory, Control previousControl) {
        super(composite, widgetFactory, previousControl);
        // The inherited verb phrase label is given the inverse verb phrase text, because this pane
        // edits the child end.
        this.verbPhraseLabel.setText(resourceLoader.queryString("INVERSE_VERB_PHRASE_LABEL_TEXT")); 
 
        //Override the verb phrase listener
        this.verbPhraseListener=new Listener() {
            public void handleEvent(Event event) {ChildNameAndVerbPhrase.this.onInverseVerbPhraseChanged(event);}};
        this.verbPhraseText.addListener(SWT.FocusOut, this.verbPhraseListener);
        this.verbPhraseText.addListener(SWT.DefaultSelection, this.verbPhraseListener);
  
    }
    
    /**
     * A null relationship, or one with no child end, writes nothing, and both fields keep the text
     * they had.
     */
    public void update(SQLObject object, boolean isReadOnly) {
        this.relationship=(Relationship)object;

        if(this.relationship!=null){
            clearControls();

            if(this.relationship.getChildEnd()!=null){
                Entity childEntity=this.relationship.getChildEnd().getEntity();
                if(childEntity!=null){
                    String name=childEntity.getName();
                    if(name!=null)
                        this.entityNameText.setText(name);
                    else
                        this.entityNameText.setText("");
                }else
                    this.entityNameText.setText("");

                String verbPhrase=this.relationship.getChildEnd().getVerbPhrase();
                if(verbPhrase!=null)
                    this.verbPhraseText.setText(verbPhrase);
                else
                    this.verbPhraseText.setText("");
            } //end if childEnd

        }
    }

    public void clearControls() {
    }

    public Control getAttachedControl() {
        // The verb phrase label is returned as the last control, so the next element attaches
        // below it.
        return this.verbPhraseLabel;
    }
    private void onInverseVerbPhraseChanged(Event event){
        String verbPhrase=this.verbPhraseText.getText();
        
        if(this.relationship!=null){
            RelationshipEnd childEnd=this.relationship.getChildEnd();
            
            // An unchanged phrase issues no command. When the model phrase is null it never equals
            // the field, so even empty text is written.
            if(childEnd!=null && !verbPhrase.equals(childEnd.getVerbPhrase())){
            EStructuralFeature sf=childEnd.eClass().getEStructuralFeature("verbPhrase");
    		// The command label comes from the VERB_PHRASE_CHANGE resource string.
    		ICommand cmd=CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("VERB_PHRASE_CHANGE"),childEnd,sf,verbPhraseText.getText());
    		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
           }
        }
    }
}
