/*
 * Combo box, with a label, that shows and sets the encoding scheme of a z/OS distinct type whose
 * source type is a character string. update selects the item that matches the character set's
 * scheme, and hides both controls for non-character source types. A selection builds one composite
 * command that creates a character set where needed and sets its scheme, then runs it through the
 * plugin's command manager. distinctUDT carries the type from update to the selection handler.
 */
package com.ibm.datatools.db2.zseries.ui.properties.distinctUDT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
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
 * This class creates the encoding scheme combo box (ASCII, EBCDIC, Unicode or the default) of a
 * distinct type whose source data type is a character string. Used in DistinctUDTDetails, below
 * the subtype.
 */
public class Encoding extends AbstractGUIElement {

	private static final String LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_ENCODING;
	private static final String COMMAND_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_CHANGE_ENCODING;
	/** The combo's items, in the order of SCHEMES; the default encoding shows as empty. */
	private static final String[] OPTIONS = { "", "ASCII", "EBCDIC", "UNICODE" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	/**
	 * Matches OPTIONS position for position, so combo index 2 ("EBCDIC") maps to EBCDIC_LITERAL.
	 */
	private static final ZSeriesCharacterSetEncodingScheme[] SCHEMES = { ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL,
			ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL, ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL,
			ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL };

	private CLabel encodingLabel;
	private CCombo encodingComboBox;
	private ZSeriesDistinctUserDefinedType distinctUDT;

	public Encoding(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// Read-only, so the selection index always points into OPTIONS and SCHEMES, or is -1.
		this.encodingComboBox = factory.createCCombo(composite, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 115);
		// The combo runs from 115 px to 30% of the section's width.
		data.right = new FormAttachment(30, 0);
		data.top = new FormAttachment(attachedControl, 4);
		this.encodingComboBox.setLayoutData(data);
		this.encodingLabel = factory.createCLabel(composite, LABEL, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 px left of the combo and is vertically centred on it.
		data.right = new FormAttachment(this.encodingComboBox, -5);
		data.top = new FormAttachment(this.encodingComboBox, 0, SWT.CENTER);
		this.encodingLabel.setLayoutData(data);
		Listener listener = new Listener() {
			public void handleEvent(Event event) {
				onEncodingChanged();
			}
		};
		this.encodingComboBox.addListener(SWT.Selection, listener);
		this.encodingComboBox.addListener(SWT.DefaultSelection, listener);
		this.encodingComboBox.setItems(OPTIONS);
	}

	public void update(SQLObject obj, boolean readOnly) {
		// A null object changes nothing, and the controls keep showing the previous type.
		if (obj == null)
			return;
		// The cast requires that only z/OS distinct types are passed in.
		this.distinctUDT = (ZSeriesDistinctUserDefinedType) obj;
		m_readOnly = readOnly;
		DataType datatype = distinctUDT.getPredefinedRepresentation();
		boolean character = datatype instanceof CharacterStringDataType;
		// non-character data types have no encoding scheme
		this.encodingComboBox.setVisible(character);
		this.encodingLabel.setVisible(character);
		if (character) {
			CharacterSet charSet = ((CharacterStringDataType) datatype).getCharacterSet();
			// Index 0, the empty default item, is selected when there is no z/OS character set or
			// when its scheme matches none of SCHEMES.
			int index = 0;
			if (charSet instanceof ZSeriesCharacterSet) {
				ZSeriesCharacterSetEncodingScheme scheme = ((ZSeriesCharacterSet) charSet).getEncodingScheme();
				for (int i = 0; i < SCHEMES.length; i++) {
					if (SCHEMES[i].equals(scheme)) {
						index = i;
					}
				}
			}
			this.encodingComboBox.select(index);
			// The base update runs only for character source types.
			super.update(obj, readOnly);
		}
	}

	/**
	 * Sets the encoding scheme of the character set of the source data type, giving the data type
	 * a character set first where it has none; one command, so one undo.
	 */
	private void onEncodingChanged() {
		int index = encodingComboBox.getSelectionIndex();
		// Before any update there is no type, so the handler returns.
		DataType datatype = distinctUDT == null ? null : distinctUDT.getPredefinedRepresentation();
		if (index < 0 || !(datatype instanceof CharacterStringDataType)) {
			return;
		}
		CharacterStringDataType stringType = (CharacterStringDataType) datatype;
		CharacterSet characterSet = stringType.getCharacterSet();
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(COMMAND_LABEL);
		if (characterSet == null) {
			characterSet = ZSeriesFactory.eINSTANCE.createZSeriesCharacterSet();
			// The new character set is attached to the data type through its "characterSet"
			// feature, found by name on the data type's EClass, as a step of the same command.
			EStructuralFeature feature = stringType.eClass().getEStructuralFeature("characterSet"); //$NON-NLS-1$
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, stringType, feature, characterSet));
		}
		// A character set just created here is always a z/OS one; an existing character set of
		// another kind gets no scheme.
		if (characterSet instanceof ZSeriesCharacterSet) {
			EStructuralFeature feature = characterSet.eClass().getEStructuralFeature("encodingScheme"); //$NON-NLS-1$
			// Selecting "UNICODE" (index 3) stores UNICODE_LITERAL, and the empty item stores
			// DEFAULT_LITERAL.
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, characterSet, feature, SCHEMES[index]));
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * The next element in the section attaches below the combo.
	 */
	public Control getAttachedControl() {
		return this.encodingComboBox;
	}
}
