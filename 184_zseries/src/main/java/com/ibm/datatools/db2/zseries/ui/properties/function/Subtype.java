/*
 * Shows and edits the subtype of a DB2 user-defined function's character-string return type,
 * working the same way as the encoding element. update must run first. It stores the function and
 * refills the read-only list with an empty entry, "SBCS Data" and "Mixed Data". It then selects
 * the entry matching the current ZSeriesCharacterSet subtype, or hides the widgets for other
 * return types. Choosing an entry composes set commands, adding a new ZSeriesCharacterSet with the
 * default encoding when none exists, and runs them through the plugin's command manager.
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

public class Subtype extends AbstractGUIElement {

    private static final String BUTTON_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_SUBTYPE;

    private static final String COMMAND_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_CHANGE_SUBTYPE;

    /**
     * Constant values for displaying the subtype control
     */
    private static final String NONE_DATA_OPTION = ""; //$NON-NLS-1$

    /**
     * Item texts double as the keys the change handler compares ignoring case; the empty entry
     * stands for an undefined subtype.
     */
    private static final String SBCS_DATA_OPTION = "SBCS Data"; //$NON-NLS-1$

    private static final String MIXED_DATA_OPTION = "Mixed Data"; //$NON-NLS-1$

    private CLabel subtypeLabel;

    private CCombo subtypeComboxBox;

    private Listener subtypeListener;

    /**
     * Stored by update and read by the change handler, so update must come before any selection.
     */
    private DB2UserDefinedFunction userDefinedFunc;

    public Subtype(Composite composite, TabbedPropertySheetWidgetFactory tabbedpropertysheetwidgetfactory,
            Control relatedControl) {
        // create subtype combo box
        subtypeComboxBox = tabbedpropertysheetwidgetfactory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
        // Same geometry as the encoding combo: 115 pixels from the left, right edge at 30% of the
        // width, 4 pixels below relatedControl.
        FormData formData = new FormData();
        formData.left = new FormAttachment(0, 115);
        formData.right = new FormAttachment(30, 0);
        formData.top = new FormAttachment(relatedControl, 4, SWT.BOTTOM);
        subtypeComboxBox.setLayoutData(formData);

        // create subtype label
        subtypeLabel = tabbedpropertysheetwidgetfactory.createCLabel(composite, BUTTON_LABEL, SWT.NONE);
        // The label runs from the left edge to 5 pixels short of the combo and is centred on it
        // vertically.
        formData = new FormData();
        formData.left = new FormAttachment(0, 0);
        formData.right = new FormAttachment(subtypeComboxBox, -5);
        formData.top = new FormAttachment(subtypeComboxBox, 0, SWT.CENTER);
        subtypeLabel.setLayoutData(formData);

        subtypeListener = new Listener() {

            public void handleEvent(Event event) {
                onSubtypeChanged(subtypeComboxBox, event);
            }
        };

        // Selection and default selection both end in onSubtypeChanged.
        subtypeComboxBox.addListener(SWT.Selection, subtypeListener);
        subtypeComboxBox.addListener(SWT.DefaultSelection, subtypeListener);

    }

    /**
     * obj must be a DB2UserDefinedFunction or the cast throws; null returns at once without
     * touching the widgets.
     */
    public void update(SQLObject obj, boolean readOnly) {
        if (obj == null)
            return;
        userDefinedFunc = (DB2UserDefinedFunction) obj;

        // Read-only is forced for routines PropertyUtility marks, overriding the caller's flag.
        if(PropertyUtility.shouldDisableRoutineProperty(userDefinedFunc))
            readOnly = true;

        m_readOnly = readOnly;
        
        // The list is emptied before setItems so repeated updates start from an empty list.
        this.clearControls();

        DataType datatype = null;
        if (userDefinedFunc != null && userDefinedFunc.getReturnScalar()!= null )
            datatype=userDefinedFunc.getReturnScalar().getDataType();

        if (datatype != null && datatype instanceof CharacterStringDataType) {
            subtypeComboxBox.setVisible(true);
            subtypeLabel.setVisible(true);

            subtypeComboxBox.setItems(new String[] { NONE_DATA_OPTION, SBCS_DATA_OPTION, MIXED_DATA_OPTION });

            // A null or non-zSeries character set leaves all three entries listed but none
            // selected.
            CharacterSet charSet = ((CharacterStringDataType) datatype).getCharacterSet();
            if (charSet != null) {
                if (charSet instanceof ZSeriesCharacterSet) {

                    ZSeriesCharacterSetSubtype subtype = ((ZSeriesCharacterSet) charSet).getSubtype();

                    // Example: FOR_MIXED_DATA gives indexOf("Mixed Data") = 2 in ["", "SBCS Data",
                    // "Mixed Data"]; UNDEFINED gives index 0, the empty entry; any other subtype
                    // also keeps 0.
                    int indx = 0;
                    if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL))
                        indx = subtypeComboxBox.indexOf(MIXED_DATA_OPTION);
                    else if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL))
                        indx = subtypeComboxBox.indexOf(SBCS_DATA_OPTION);
                    else if (subtype.equals(ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL))
                        indx = subtypeComboxBox.indexOf(NONE_DATA_OPTION);

                    // Skips selection when indexOf returns -1 for text missing from the list.
                    if (indx >= 0)
                        subtypeComboxBox.select(indx);

                    // apply the read-only state
                    super.update(obj,readOnly);
                }
            }
        } else {
            // Only character types carry a subtype, so other return types hide the label and
            // combo.
            subtypeComboxBox.setVisible(false);
            subtypeLabel.setVisible(false);
        }
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
     */
    public void clearControls() {
        // Removing all items also drops the selection; update repopulates the list afterwards.
        subtypeComboxBox.removeAll();
    }

    /**
     * Maps the selected text to a subtype and sets it on the return type's character set in one
     * composite command.
     */
    private void onSubtypeChanged(CCombo subtypeComboxBox, Event e) {
        String val = subtypeComboxBox.getItem(subtypeComboxBox.getSelectionIndex());

        DataType datatype = userDefinedFunc.getReturnScalar().getDataType();
        if (datatype != null && datatype instanceof CharacterStringDataType) {
            Object characterSet = ((CharacterStringDataType) datatype).getCharacterSet();

            // need to compose the command as the defualt calharcterset will be added if the subtype is
            // seleted when the characterset is null 
            DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(COMMAND_LABEL);
            // if null is found we need to set default value
            if (characterSet == null) {
                // A fresh ZSeriesCharacterSet is built when the type has none. The queued commands
                // attach it to the data type and give it the default encoding before the subtype
                // command below is added.
                characterSet = ZSeriesFactory.eINSTANCE.createZSeriesCharacterSet();
                // feature 13: the data type's character set
                EStructuralFeature feature = ((CharacterStringDataType) datatype).eClass().getEStructuralFeature(
                        13);

                // first need to set the defult characterset
                cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, (CharacterStringDataType) (datatype),
                        feature, characterSet));

                // also set the encoding to default
                ZSeriesCharacterSetEncodingScheme encoding = ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL;
                // feature 13: the character set's encoding scheme
                feature = ((ZSeriesCharacterSet) (characterSet)).eClass().getEStructuralFeature(
                        13);

                cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, (ZSeriesCharacterSet) (characterSet),
                        feature, encoding));
            }

            // Non-null on both paths by now; only a ZSeriesCharacterSet receives the subtype
            // command.
            if (characterSet != null) {
                if (characterSet instanceof ZSeriesCharacterSet) // the subtype will be set only for ZSeriesCharacterSet
                {

                    // Unmatched text, including the empty entry, leaves UNDEFINED_LITERAL; "sbcs
                    // data" would match SBCS ignoring case and give FOR_SBCS_DATA_LITERAL.
                    ZSeriesCharacterSetSubtype subtype = ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL;
                    if (val.equalsIgnoreCase(MIXED_DATA_OPTION))
                        subtype = ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL;
                    else if (val.equalsIgnoreCase(SBCS_DATA_OPTION))
                        subtype = ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL;

                    // feature 14: the character set's subtype
                    EStructuralFeature feature = ((ZSeriesCharacterSet) (characterSet)).eClass().getEStructuralFeature(
                            14);

                    cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, (ZSeriesCharacterSet) (characterSet),
                            feature, subtype));

                }
            }
            
            // The whole composite, holding up to three set commands, is executed at once by the
            // plugin's command manager.
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            
        }

    }


    /**
     * SubtypeDetails reads this combo to place the encoding element below it.
     */
    public Control getAttachedControl() {
        return subtypeComboxBox;
    }
}
