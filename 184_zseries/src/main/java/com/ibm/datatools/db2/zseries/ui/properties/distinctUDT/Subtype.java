/*
 * Shows and edits the subtype of the character set behind a distinct type's source type, using a
 * read-only combo box with three choices: empty, SBCS data and mixed data. For character types
 * other than graphic ones, update shows the combo and selects the choice that matches the
 * character set's subtype; for non-character types it hides the combo and its label. A selection
 * builds one composite command and runs it through the plugin's command manager. When the source
 * type has no character set, that command first attaches a new zSeries character set with the
 * default encoding, then sets its subtype. update has to store the distinct type before a
 * selection, because the handler reads it.
 */
package com.ibm.datatools.db2.zseries.ui.properties.distinctUDT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;
import com.ibm.db.models.db2.zSeries.ZSeriesDistinctUserDefinedType;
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

/**
 * This class creates the subtype combo box of the distinct type's source data type.
 * Used in DistinctUDTDetails.
 */
public class Subtype extends AbstractGUIElement{
	
	private static final String BUTTON_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_SUBTYPE;

	private static final String COMMAND_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_CHANGE_SUBTYPE;
	
	/**
	 * The empty option stands for an undefined subtype. Any text that matches neither of the other
	 * two options also maps to undefined in onSubtypeChanged.
	 */
	private static final String NONE_DATA_OPTION = "";

	private static final String SBCS_DATA_OPTION = "SBCS Data";

	private static final String MIXED_DATA_OPTION = "Mixed Data";
			
	private CLabel subtypeLabel;
	
	private CCombo subtypeComboxBox;

	private Listener subtypeListener;

	/**
	 * Set by update and read by the selection handler. It stays null until the first update with a
	 * non-null object.
	 */
	private ZSeriesDistinctUserDefinedType distinctUDT;

	public Subtype(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// Create the combo box
		this.subtypeComboxBox = factory.createCCombo(composite,
				SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY);
		FormData data = new FormData();
		// The combo box starts 115 pixels from the left edge and ends at 30 percent of the
		// composite's width, below the attached control.
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(30, 0);
		data.top = new FormAttachment(attachedControl, 0);
		this.subtypeComboxBox.setLayoutData(data);
		
		// Create the label
		this.subtypeLabel = factory.createCLabel(composite, BUTTON_LABEL,
				SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label spans from the left edge to 5 pixels short of the combo box and is centred
		// vertically on it.
		data.right = new FormAttachment(this.subtypeComboxBox, -5);
		data.top = new FormAttachment(this.subtypeComboxBox, 0, SWT.CENTER);
		this.subtypeLabel.setLayoutData(data);
		
		// Create the listener
		this.subtypeListener = new Listener() {

			@Override
			public void handleEvent(Event event) {
				onSubtypeChanged(subtypeComboxBox, event);
			}
		};

		// Attach the listener to the combo box
		this.subtypeComboxBox.addListener(SWT.Selection, this.subtypeListener);
		// Both selection and default selection go to one handler, so a pick with the mouse and a
		// confirm with Enter both update the model.
		this.subtypeComboxBox.addListener(SWT.DefaultSelection, this.subtypeListener);
		
		// Add combo box items
		this.subtypeComboxBox.setItems(new String[] { NONE_DATA_OPTION, SBCS_DATA_OPTION, MIXED_DATA_OPTION });
	}

	public void update(SQLObject obj, boolean readOnly) {
		
		// A null object leaves the widgets and the stored distinct type unchanged.
		if (obj == null)
			return;
		
		this.distinctUDT = (ZSeriesDistinctUserDefinedType) obj;
		m_readOnly = readOnly;
		
		final DataType datatype = distinctUDT.getPredefinedRepresentation();
		if (datatype instanceof CharacterStringDataType) 
		{
			// CHARACTER_SET field is enabled for character datatypes only.
			final String name = datatype.getName();
			// Graphic types return before the visibility calls. The combo box keeps whatever
			// visibility and selection the previous object left.
			if (name.compareTo("DBCLOB") == 0 || name.compareTo("GRAPHIC") == 0 || name.compareTo("VARGRAPHIC") == 0)
			{
				// Graphic types have no subtype: leave the subtype box as is
				return;
			}
			this.subtypeComboxBox.setVisible(true);
			this.subtypeLabel.setVisible(true);
			
			final CharacterSet charSet = ((CharacterStringDataType) datatype).getCharacterSet();
		
			// A missing or non-zSeries character set leaves the previous selection in place and
			// skips super.update.
			if (charSet != null  && charSet instanceof ZSeriesCharacterSet)
			{
				final ZSeriesCharacterSetSubtype subtype = ((ZSeriesCharacterSet) charSet).getSubtype();
				// A subtype that matches none of the three literals keeps index 0, the empty
				// option. For example, FOR_MIXED_DATA_LITERAL gives indexOf("Mixed Data") = 2.
				int indx = 0;
				if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL)) {
					
					indx = subtypeComboxBox.indexOf(MIXED_DATA_OPTION);

				} else if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL)) {

					indx = subtypeComboxBox.indexOf(SBCS_DATA_OPTION);

				} else if (subtype.equals(ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL)) {
					
					indx = subtypeComboxBox.indexOf(NONE_DATA_OPTION);
				}
				// indexOf returns -1 when no item matches, and this guard keeps select from being
				// called with that value.
				if (indx >= 0) {
					subtypeComboxBox.select(indx);
				}
				super.update(obj, readOnly);
			}
		} 
		else 
		{
			// non-character datatypes do not have subtype
			this.subtypeComboxBox.setVisible(false);
			this.subtypeLabel.setVisible(false);
		}
	}

	/**
	 * This method sets SUBTYPE field of characterset. This action is applicable
	 * for all character datatypes
	 * 
	 * @param subtypeComboxBox
	 * @param e
	 */
	private void onSubtypeChanged(CCombo subtypeComboxBox, Event e) {

		final String val = subtypeComboxBox.getItem(subtypeComboxBox
				.getSelectionIndex());

		final DataType datatype = distinctUDT.getPredefinedRepresentation();
		if (datatype != null && datatype instanceof CharacterStringDataType) {
			CharacterSet characterSet = ((CharacterStringDataType) datatype).getCharacterSet();
			
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(
					COMMAND_LABEL);
			
			// Without a character set, two set commands go into the composite ahead of the subtype
			// command. The first attaches a new zSeries character set to the data type (the
			// feature is taken by index from the data type's class), and the second gives it the
			// default encoding scheme. The subtype command below targets that same new object, so
			// all of them run as one command.
			if (characterSet == null) 
			{
				// no character set yet: create one with the default encoding
				characterSet = ZSeriesFactory.eINSTANCE.createZSeriesCharacterSet();
				EStructuralFeature feature = ((CharacterStringDataType)datatype).eClass().getEStructuralFeature(13);
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, 
						(CharacterStringDataType)datatype, feature, characterSet));
				ZSeriesCharacterSetEncodingScheme encoding = ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL;
				feature = ((ZSeriesCharacterSet)characterSet).eClass().getEStructuralFeature("encodingScheme"); //$NON-NLS-1$
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, 
						(ZSeriesCharacterSet)characterSet, feature, encoding));
			}

			if (characterSet != null  && characterSet instanceof ZSeriesCharacterSet )
			{
				// The text match ignores case. For example, "SBCS Data" maps to
				// FOR_SBCS_DATA_LITERAL, while the empty option stays UNDEFINED_LITERAL.
				ZSeriesCharacterSetSubtype subtype = ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL;
				if (val.equalsIgnoreCase(MIXED_DATA_OPTION)) {

					subtype = ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL;

				} else if (val.equalsIgnoreCase(SBCS_DATA_OPTION)) {

					subtype = ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL;
				}
				EStructuralFeature feature = ((ZSeriesCharacterSet)characterSet).eClass().getEStructuralFeature("subtype"); //$NON-NLS-1$
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, 
						(ZSeriesCharacterSet)characterSet, feature, subtype));
	
			}
			// The composite is run even when the existing character set is not a zSeries one; in
			// that case it holds no set commands.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/**
	 * Elements placed after this one anchor on the combo box.
	 */
	public Control getAttachedControl() {
		return this.subtypeComboxBox;
	}

}
