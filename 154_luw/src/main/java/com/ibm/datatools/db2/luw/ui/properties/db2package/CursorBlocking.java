/*
 * Displays an LUW database package's cursor blocking setting as a labeled read-only text.
 * initialize must run before update, since it creates the field that update writes into.
 * getAttachedControl returns that field so OptionsSection can stack the next element under it, and
 * getLabelString gives the label OptionsSection sorts by.
 */
package com.ibm.datatools.db2.luw.ui.properties.db2package;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.luw.CursorBlockType;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class CursorBlocking extends AbstractGUIElement implements ISortableElement {

	private Text m_cursorBlockingLabel = null;

	public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {  // $codepro.audit.disable extraOrder

		m_cursorBlockingLabel = AccessibilityUtils.createReadOnlyText(composite, ""); //$NON-NLS-1$
		FormData data = new FormData();
		// With an attached control, the field takes that control's left and right edges and sits 4
		// pixels below it. Without one, it starts 120 pixels from the left, stretches to the right
		// edge and sits at the top.
		if (attachedControl != null) {
			data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
			data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		} else {
			data.left = new FormAttachment(0, 120);
			data.right = new FormAttachment(100, 0);
			data.top = new FormAttachment(0, 0);
		}
		m_cursorBlockingLabel.setLayoutData(data);
		CLabel Label = factory.createCLabel(composite, ResourceLoader.CURSOR_BLOCKING_LABEL);
		// The label spans from the left edge to 5 pixels before the field and is centered
		// vertically on it.
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_cursorBlockingLabel, -5);
		data.top = new FormAttachment(m_cursorBlockingLabel, 0, SWT.CENTER);
		Label.setLayoutData(data);
		AccessibilityUtils.associateLabelAndText(Label, m_cursorBlockingLabel);
	}

	public void update(SQLObject obj, boolean readOnly) {  // $codepro.audit.disable extraOrder

		if (obj != null) {
			// The cast expects an LUW database package; any other SQLObject type would throw
			// ClassCastException.
			LUWDatabasePackage dbpackage = (LUWDatabasePackage) obj;

			// A null cursor block leaves the previous text in place, while a non-null value
			// outside the three known literals clears it.
			if (dbpackage.getCursorBlock() != null) {
				CursorBlockType cursorBlock = dbpackage.getCursorBlock();
							
				if (CursorBlockType.BLOCK_ALL_CURSORS_LITERAL.equals(cursorBlock)) {
					m_cursorBlockingLabel.setText(ResourceLoader.BLOCK_ALL_CURSORS);
				} else if (CursorBlockType.NO_BLOCKING_LITERAL.equals(cursorBlock)) {
					m_cursorBlockingLabel.setText(ResourceLoader.NO_BLOCKING);
				} else if (CursorBlockType.BLOCK_UNAMBIGUOUS_CURSORS_LITERAL.equals(cursorBlock)) {
					m_cursorBlockingLabel.setText(ResourceLoader.BLOCK_UNAMBIGUOUS_CURSORS);
				} else {
					m_cursorBlockingLabel.setText("");
				}
			}
		}
	}

	public Control getAttachedControl() {
		return m_cursorBlockingLabel;
	}

	/**
	 * Return the labelString value.
	 *
	 * @see com.ibm.datatools.db2.internal.ui.properties.ISortableElement#getLabelString()
	 */
	public String getLabelString() {
		return ResourceLoader.CURSOR_BLOCKING_LABEL;
	}

}
