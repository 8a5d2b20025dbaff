/*
 * Backs the cell editors of the return-table view. getValue turns a column's name, type or
 * character-set setting into the text or combo index the editor shows, and modify turns the edited
 * value back into model changes. Combo cells travel as indices into the page's choice lists, so
 * getValue and modify must both read the same lists from the page. Renames and encoding or subtype
 * edits run as commands, while type edits go through PropertyUtil; after each edit of a non-null
 * item the page refreshes that property.
 */
package com.ibm.datatools.db2.zseries.ui.properties.function;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import java.util.Arrays;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Edits the return table of a z/OS table function in place: a column's name, its data type, and
 * for character columns the encoding scheme and subtype of its character set (created with the
 * default encoding where the column has none). Each change is a command of the data tools'
 * command manager.
 */
public class ReturnTableCellModifier implements ICellModifier {

	/**
	 * Cell properties are the page's column labels and are matched by string equality; labels 2
	 * and 3 are the encoding and subtype cells.
	 */
	private static final String ENCODING = TableReturnType.COLUMN_LABELS[2];
	private static final String SUBTYPE = TableReturnType.COLUMN_LABELS[3];

	private final TableReturnType m_page;

	public ReturnTableCellModifier(TableReturnType page) {
		this.m_page = page;
	}

	/** Any cell while the page may be changed; encoding and subtype only of character columns. */
	public boolean canModify(Object element, String property) {
		// A page that refuses changes blocks every cell, before any property is looked at.
		if (!m_page.canModify()) {
			return false;
		}
		if (property.equals(ENCODING) || property.equals(SUBTYPE)) {
			// A column with no data type gives false here, since instanceof is false for null.
			return ((Column) element).getDataType() instanceof CharacterStringDataType;
		}
		return true;
	}

	public Object getValue(Object element, String property) {
		Column col = (Column) element;
		if (property.equals(TableReturnType.COLUMN_LABELS[0])) {
			// A null name shows as empty text rather than reaching the text editor as null.
			return col.getName() == null ? "" : col.getName(); //$NON-NLS-1$
		}
		if (property.equals(TableReturnType.COLUMN_LABELS[1])) {
			// the column's own type is put first in the choices, and chosen
			m_page.resetDatatypeComboValues();
			// A column without a data type adds an empty entry, so the combo still has a first
			// item to select.
			m_page.addDatatype(col.getDataType() == null ? "" : PropertyUtil.getFullyQualifiedDataType(col)); //$NON-NLS-1$
			return Integer.valueOf(0);
		}
		// Without a character set both cells look up empty text among the choices.
		ZSeriesCharacterSet charSet = ReturnTableLabelProvider.characterSet(col);
		String text = ""; //$NON-NLS-1$
		if (property.equals(ENCODING) && charSet != null) {
			text = ReturnTableLabelProvider.encodingText(charSet.getEncodingScheme());
		} else if (property.equals(SUBTYPE) && charSet != null) {
			text = ReturnTableLabelProvider.subtypeText(charSet.getSubtype());
		}
		// indexOf gives -1 when the text is not among the page's choices, and max turns that into
		// 0; text found at position 2 selects 2, text not found selects the first choice.
		return Integer.valueOf(Math.max(0, Arrays.asList(m_page.getChoices(property)).indexOf(text)));
	}

	public void modify(Object element, String property, Object value) {
		if (element == null) {
			return;
		}
		// Unlike canModify and getValue, modify receives the table item, and the column is its
		// data.
		Column col = (Column) ((TableItem) element).getData();
		if (property.equals(TableReturnType.COLUMN_LABELS[0])) {
			// An unchanged name executes no command.
			if (!value.toString().equals(col.getName())) {
				EStructuralFeature name = col.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
				DataToolsPlugin.getDefault().getCommandManager().execute(
						CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, col, name, value.toString()));
			}
		} else if (property.equals(TableReturnType.COLUMN_LABELS[1])) {
			int index = ((Integer) value).intValue();
			// A negative index means the combo text matches no list entry, so the typed text
			// itself is taken as the type.
			String datatype = index < 0 ? m_page.getDatatypeCombo().getText() : m_page.getChoices(property)[index];
			// The type is set only when it differs from the column's current fully qualified type.
			if (!datatype.equals(PropertyUtil.getFullyQualifiedDataType(col))) {
				PropertyUtil.INSTANCE.setFullyQualifiedDataType(col, datatype, SQLObjectUtilities.getDatabase(col));
			}
		} else if (property.equals(ENCODING) || property.equals(SUBTYPE)) {
			int index = ((Integer) value).intValue();
			// A negative index means nothing was picked from the list, and the character set is
			// left as it is.
			if (index >= 0) {
				setCharacterSet(col, property, m_page.getChoices(property)[index]);
			}
		}
		m_page.update(col, new String[] { property });
	}

	/** Sets the encoding scheme or subtype chosen (given as the page's option) on the column's character set. */
	private void setCharacterSet(Column col, String property, String option) {
		// Non-character columns have no character set, so nothing is changed for them.
		if (!(col.getDataType() instanceof CharacterStringDataType)) {
			return;
		}
		CharacterStringDataType type = (CharacterStringDataType) col.getDataType();
		String label = property.equals(ENCODING)
				? com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_CHANGE_ENCODING
				: com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_CHANGE_SUBTYPE;
		// Creating a missing set and setting its field are composed into one command, so they run
		// together as one step.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		ZSeriesCharacterSet charSet = ReturnTableLabelProvider.characterSet(col);
		if (charSet == null) {
			charSet = ZSeriesFactory.eINSTANCE.createZSeriesCharacterSet();
			// A new set starts with the default encoding, so picking only a subtype still leaves a
			// defined encoding.
			charSet.setEncodingScheme(ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL);
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, type,
					type.eClass().getEStructuralFeature("characterSet"), charSet)); //$NON-NLS-1$
		}
		if (property.equals(ENCODING)) {
			ZSeriesCharacterSetEncodingScheme scheme = ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL;
			// Each named scheme is matched by its shown text; an option matching none of them
			// keeps DEFAULT.
			for (ZSeriesCharacterSetEncodingScheme s : new ZSeriesCharacterSetEncodingScheme[] { ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL,
					ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL, ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL }) {
				if (ReturnTableLabelProvider.encodingText(s).equals(option)) {
					scheme = s;
				}
			}
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, charSet,
					charSet.eClass().getEStructuralFeature("encodingScheme"), scheme)); //$NON-NLS-1$
		} else {
			// Any option other than the SBCS and mixed ones maps to UNDEFINED.
			ZSeriesCharacterSetSubtype subtype = ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL;
			if (option.equals(TableReturnType.SBCS_DATA_OPTION)) {
				subtype = ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL;
			} else if (option.equals(TableReturnType.MIXED_DATA_OPTION)) {
				subtype = ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL;
			}
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, charSet,
					charSet.eClass().getEStructuralFeature("subtype"), subtype)); //$NON-NLS-1$
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
}
