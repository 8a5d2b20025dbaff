/*
 * Links the table viewer's cell editing to the model. getValue gives the key or value of a map
 * entry as a non-null string. modify turns an edit into a command run by the plugin's command
 * manager. A name edit renames the entry inside the UDP annotation of the element held by the
 * UserDefinedProperty and records the name in its history, while a value edit sets the entry's
 * value feature. Both methods choose the case by comparing the property string with
 * UserDefinedProperty.COLUMN_LABELS.
 */
package com.ibm.datatools.modeler.UDProperties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class UserDefinedPropertyCellModifier implements ICellModifier {

	/** The global resource loader instance. */
	public static final ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	/**
	 * Panel that supplies the edited element, refreshes rows and keeps the name history.
	 */
	private UserDefinedProperty m_udProperty = null;

	/**
	 * Construct a cell modifier for the user defined properties table.
	 * 
	 * @param udp
	 *            the user defined property element that owns these columns.
	 */
	public UserDefinedPropertyCellModifier(UserDefinedProperty udp) {
		super();
		m_udProperty = udp;
	}

	public boolean canModify(Object element, String property) {
		// all cells are modifiable
		return true;
	}

	/**
	 * Here the element is the entry itself, whereas modify receives the TableItem; an unknown
	 * property gives the empty string.
	 */
	public Object getValue(Object element, String property) {
		EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) element;
		String temp = null;
		String str = "";
		if (property.equals(UserDefinedProperty.COLUMN_LABELS[0])) {
			temp = entry.getTypedKey();
			if (temp != null)
				str = temp;
		} else if (property.equals(UserDefinedProperty.COLUMN_LABELS[1])) {
			temp = entry.getTypedValue();
			if (temp != null)
				str = temp;
		}

		return str;
	}

	/**
	 * Text equal to the row's current text returns early, so no command runs and the history is
	 * not touched.
	 */
	public void modify(Object element, String property, Object value) {
		if (element == null)
			return;

		try {
			TableItem item = (TableItem) element;
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) item
					.getData();

			if (property.equals(UserDefinedProperty.COLUMN_LABELS[0])) {
				if (item.getText().compareTo((String) value) == 0) {
					return;
				}

				// We need to update the key property for the entry in command.
				EModelElement me = m_udProperty.getModelElement();
				// With no element, or below with no UDP annotation, the rename is dropped without
				// a message.
				if (me == null)
					return;
				EAnnotation annotation = me
						.getEAnnotation("UDP");
				if (annotation != null) {

					ICommand cmd = CommandFactory.INSTANCE
							.createModifyAnnotationEntryKeyCommand(
									ResourceLoader.MODIFY_USER_DEFINED_PROPERTY_NAME,
									annotation, entry.getKey(),
									value.toString());
					// The rename runs only if the command can execute, but the row refresh and
					// history update follow in every case.
					if (cmd.canExecute())
						DataToolsPlugin.getDefault().getCommandManager()
								.execute(cmd);

					m_udProperty.update(entry, new String[] { property });
					m_udProperty.updateHistory((String) value);
				}
			} else if (property
					.equals(UserDefinedProperty.COLUMN_LABELS[1])) {
				if (item.getText(1).compareTo((String) value) == 0) {
					return;
				}
					
				// The value feature is found by name, as in the dialog editor, so both edit paths
				// change the model through the same kind of set command.
				EStructuralFeature feature = entry.eClass()
								.getEStructuralFeature("value");
				
				
				ICommand cmd = CommandFactory.INSTANCE
				.createSetCommand(
						ResourceLoader.MODIFY_USER_DEFINED_PROPERTY_VALUE,
						entry, feature, value.toString());
				
				DataToolsPlugin.getDefault().getCommandManager()
				.execute(cmd);
				// Refreshes just the edited column of this row.
				m_udProperty.update(entry, new String[] { property });
						
			} 
		} catch (Exception e) {

			// Failures, such as a cast error, are printed and the edit is dropped.
			e.printStackTrace();
		}
	}
}
