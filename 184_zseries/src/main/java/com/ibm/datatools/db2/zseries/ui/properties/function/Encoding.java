/*
 * Shows and edits the encoding scheme of a DB2 user-defined function's scalar return type when
 * that type is a character string. The constructor lays out a read-only drop-down and its label,
 * and routes both selection events to one handler. update must run first: it records the function,
 * empties and refills the list, and selects the item matching the current ZSeriesCharacterSet
 * encoding, or hides both widgets for other return types. A selection builds one composite command
 * and runs it through the plugin's command manager. If the type has no character set, the command
 * first adds a new ZSeriesCharacterSet with an undefined subtype, then sets the chosen encoding.
 */
package com.ibm.datatools.db2.zseries.ui.properties.function;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Encoding extends AbstractGUIElement
{

    private static final String BUTTON_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_ENCODING;

    /**
     * Label given to the composite command and to every set command composed into it.
     */
    private static final String COMMAND_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_CHANGE_ENCODING;
    /**
     * Constants for displaying different types of encoding option
     */
    public static final String NONE_ENCODING_OPTION = ""; //$NON-NLS-1$
    /**
     * Item texts of the combo; the change handler also compares the selected text against them
     * ignoring case, so changing one changes both what is shown and how a selection is mapped.
     */
    public static final String ASCII_ENCODING_OPTION = "ASCII"; //$NON-NLS-1$
    public static final String EBCDIC_ENCODING_OPTION = "EBCDIC"; //$NON-NLS-1$
    public static final String UNICODE_ENCODING_OPTION = "UNICODE"; //$NON-NLS-1$

    private CLabel encodingLabel;

    private CCombo encodingComboxBox;

    private Listener encodingListener;

    /**
     * Set by update and read by the change handler, which relies on update having run first.
     */
    private DB2UserDefinedFunction userDefinedFunc;

    public Encoding( Composite composite, TabbedPropertySheetWidgetFactory tabbedpropertysheetwidgetfactory,
            Control relatedControl )
    {
        // create encoding combo box
        encodingComboxBox = tabbedpropertysheetwidgetfactory.createCCombo( composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN );
        // The combo starts 115 pixels from the parent's left edge, ends at 30% of its width, and
        // sits 4 pixels below relatedControl.
        FormData formData = new FormData();
        formData.left = new FormAttachment( 0, 115 );
        formData.right = new FormAttachment( 30, 0 );
        formData.top = new FormAttachment( relatedControl, 4, SWT.BOTTOM );
        encodingComboxBox.setLayoutData( formData );

        // create encoding label
        encodingLabel = tabbedpropertysheetwidgetfactory.createCLabel( composite, BUTTON_LABEL, SWT.NONE );
        // The label fills from the left edge to 5 pixels short of the combo and is centred
        // vertically on it.
        formData = new FormData();
        formData.left = new FormAttachment( 0, 0 );
        formData.right = new FormAttachment( encodingComboxBox, -5 );
        formData.top = new FormAttachment( encodingComboxBox, 0, SWT.CENTER );
        encodingLabel.setLayoutData( formData );

        encodingListener = new Listener()
        {

            public void handleEvent( Event event )
            {
                onencodingChanged( encodingComboxBox, event );
            }
        };

        // Both plain selection and default selection, such as pressing Enter in the combo, go to
        // the same handler.
        encodingComboxBox.addListener( SWT.Selection, encodingListener );
        encodingComboxBox.addListener( SWT.DefaultSelection, encodingListener );

    }

    /**
     * obj must be a DB2UserDefinedFunction or the cast throws; a null obj returns at once and
     * leaves the widgets as they were.
     */
    public void update( SQLObject obj, boolean readOnly )
    {
        if (obj == null)
            return;
        userDefinedFunc = (DB2UserDefinedFunction) obj;

        // Routines flagged by PropertyUtility are shown read-only whatever the caller asked for.
        if(PropertyUtility.shouldDisableRoutineProperty(userDefinedFunc))
            readOnly = true;

        m_readOnly = readOnly;
        
        // Emptying the list first keeps repeated updates from piling up duplicate items.
        this.clearControls();

        // datatype stays null when the function has no return scalar, which sends control to the
        // hiding branch.
        DataType datatype = null;
        if (userDefinedFunc != null && userDefinedFunc.getReturnScalar()!= null )
            datatype=userDefinedFunc.getReturnScalar().getDataType();
        
        // if it is character datatype we need to display the encoding control
        if ( datatype != null && datatype instanceof CharacterStringDataType )
        {
            encodingComboxBox.setVisible( true );
            encodingLabel.setVisible( true );

            // pupulate the encoding combo box with Ascii, Ebcdic and Unicode options
            encodingComboxBox.setItems( new String[]
                { ASCII_ENCODING_OPTION, EBCDIC_ENCODING_OPTION, UNICODE_ENCODING_OPTION } );

            // Only a ZSeriesCharacterSet carries an encoding, so a null or other character set
            // leaves the three items listed but none selected.
            CharacterSet charSet = ((CharacterStringDataType) datatype).getCharacterSet();

            if ( charSet != null )
            {
                if ( charSet instanceof ZSeriesCharacterSet ) // the encoding will be set only for ZSeriesCharacterSet
                {

                    ZSeriesCharacterSetEncodingScheme encoding = ( (ZSeriesCharacterSet) charSet ).getEncodingScheme();

                    // Example: an EBCDIC encoding gives indexOf("EBCDIC") = 1 in [ASCII, EBCDIC,
                    // UNICODE] and selects item 1; an encoding outside the four checked keeps indx
                    // 0 and selects ASCII.
                    int indx = 0;
                    if ( encoding.equals( ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL ) )
                        indx = encodingComboxBox.indexOf( ASCII_ENCODING_OPTION );
                    else if ( encoding.equals( ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL ) )
                        indx = encodingComboxBox.indexOf( EBCDIC_ENCODING_OPTION );
                    else if ( encoding.equals( ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL ) )
                        indx = encodingComboxBox.indexOf( UNICODE_ENCODING_OPTION );
                    else if ( encoding.equals( ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL ) )
                        indx = encodingComboxBox.indexOf( NONE_ENCODING_OPTION );

                    // indexOf returns -1 for text that is not in the list, and this guard skips
                    // the selection in that case.
                    if ( indx >= 0 )
                        encodingComboxBox.select( indx );

                    // apply the read-only state
                    super.update(obj,readOnly);
                }
            }

        }
        else
        {
            // Non-character return types have no encoding, so the label and combo are hidden.
            encodingComboxBox.setVisible( false );
            encodingLabel.setVisible( false );
        }
    }

    

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
     */
    public void clearControls()
    {
        // Dropping every item also clears the selection; update refills the list afterwards.
        encodingComboxBox.removeAll();
    }

    /**
     * Turns the selected text into an encoding scheme and writes it to the return type's character
     * set through one composite command.
     */
    private void onencodingChanged( CCombo encodingComboxBox2, Event event )
    {
        String val = encodingComboxBox2.getItem( encodingComboxBox2.getSelectionIndex() );

        DataType datatype = userDefinedFunc.getReturnScalar().getDataType();
        if ( datatype != null && datatype instanceof CharacterStringDataType )
        {
            Object characterSet = ( (CharacterStringDataType) datatype ).getCharacterSet();
            
            // need to compose the command as the defualt calharcterset will be added if the encoding is
            // seleted when the characterset is null 
            DataToolsCompositeCommand cmd = new DataToolsCompositeCommand( COMMAND_LABEL );
            
            // With no character set yet, a new ZSeriesCharacterSet is created and two set commands
            // are queued: one attaches it to the data type, the next gives it an undefined
            // subtype. The encoding command below then joins the same composite.
            if ( characterSet == null )
            {
                
                characterSet = ZSeriesFactory.eINSTANCE.createZSeriesCharacterSet();
                // feature 13: the data type's character set
                EStructuralFeature feature = ( (CharacterStringDataType) datatype ).eClass().getEStructuralFeature(
                        13 );
                
                // first need to set the defult characterset
                cmd.compose( CommandFactory.INSTANCE.createSetCommand( COMMAND_LABEL,
                        (CharacterStringDataType) (datatype), feature, characterSet ) );

                
                // also set the subtype to undefined
                ZSeriesCharacterSetSubtype subtype = ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL;
                feature = ( (ZSeriesCharacterSet) (characterSet) ).eClass().getEStructuralFeature("subtype"); //$NON-NLS-1$

                cmd.compose(CommandFactory.INSTANCE.createSetCommand( COMMAND_LABEL,
                        (ZSeriesCharacterSet) (characterSet), feature, subtype ) );
            }

            // characterSet is non-null here on both paths, but only a ZSeriesCharacterSet gets an
            // encoding command; for any other kind the composite stays empty.
            if ( characterSet != null )
            {
                if ( characterSet instanceof ZSeriesCharacterSet ) // the encoding will be set only for ZSeriesCharacterSet
                {

                    // Text matching none of the three options, such as the empty string, keeps
                    // DEFAULT_LITERAL; for example "Unicode" matches UNICODE ignoring case and
                    // gives UNICODE_LITERAL.
                    ZSeriesCharacterSetEncodingScheme encoding = ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL;
                    if ( val.equalsIgnoreCase( ASCII_ENCODING_OPTION ) )
                        encoding = ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL;
                    else if ( val.equalsIgnoreCase( EBCDIC_ENCODING_OPTION ) )
                        encoding = ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL;
                    else if ( val.equalsIgnoreCase( UNICODE_ENCODING_OPTION ) )
                        encoding = ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL;

                    EStructuralFeature feature = ( (ZSeriesCharacterSet) (characterSet) ).eClass()
                            .getEStructuralFeature("encodingScheme"); //$NON-NLS-1$

                    cmd.compose(CommandFactory.INSTANCE.createSetCommand( COMMAND_LABEL,
                            (ZSeriesCharacterSet) (characterSet), feature, encoding ) );
                }
            }
           
            // All queued set commands run together as one command through the plugin's command
            // manager.
            DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
           
        }

    }


    /**
     * Exposes the combo so another element can position itself relative to it.
     */
    public Control getAttachedControl() {
        return encodingComboxBox;
    }
}
