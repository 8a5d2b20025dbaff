/*
 * Shows the type of a z/OS database package as read-only text, with a caption label to its left.
 * `initialize` places the value label either below a given control or at a fixed offset at the
 * top, then attaches the caption to it. `update` maps the package's type literal to display text,
 * and `getAttachedControl` returns the value label, which lets another element be placed below
 * this one.
 */
package com.ibm.datatools.db2.zseries.ui.properties.db2packages;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.PackageType;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * UI element that shows the Type for packages
 */
public class Type extends AbstractGUIElement implements ISortableElement {
	private CLabel m_typeLabel;

	@Override
	public void initialize(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_typeLabel = factory.createCLabel(parent, "");

		FormData data = new FormData();
		// With a control to attach to, the value label takes that control's left and right edges
		// and sits 4 pixels below it; otherwise it starts 110 pixels from the left edge and runs
		// to the right edge.
		if (attachedControl != null) {
			data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
			data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		} else {
			data.left = new FormAttachment(0, 110);
			data.right = new FormAttachment(100, 0);
			data.top = new FormAttachment(0, 0);
		}
		m_typeLabel.setLayoutData(data);

		CLabel Label = factory.createCLabel(parent,
				ResourceLoader.ZSeries_Package_Options_Type);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The caption fills the space from the left edge to 5 pixels before the value label and is
		// centered on the value label's height.
		data.right = new FormAttachment(m_typeLabel, -5);
		data.top = new FormAttachment(m_typeLabel, 0, SWT.CENTER);
		Label.setLayoutData(data);
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {  
		// A null object or a null type leaves the label's last text unchanged.
		if (obj != null) {
			ZSeriesDatabasePackage dbpackage = (ZSeriesDatabasePackage) obj;
			if (dbpackage.getType() != null) {
				PackageType type = dbpackage.getType();

				if (PackageType.CREATED_BY_BIND_PACKAGE_LITERAL
						.equals(type)) {
					m_typeLabel
							.setText(ResourceLoader.ZSeries_Package_Options_Type_blank);
				} else if (PackageType.IS_NATIVE_SQL_PACKAGE_LITERAL
						.equals(type)) {
					m_typeLabel
							.setText(ResourceLoader.ZSeries_Package_Options_Type_N);
				} else if (PackageType.IS_TRIGGER_PACKAGE_LITERAL
						.equals(type)) {
					m_typeLabel
							.setText(ResourceLoader.ZSeries_Package_Options_Type_T);
				} else {
					// Any type other than the three handled literals shows an empty label.
					m_typeLabel.setText("");
				}
			}
		}
	}

	/**
	 * Returns the value label, so the next element can align with it.
	 */
	public Control getAttachedControl() {
		return m_typeLabel;
	}

	public String getLabelString() {
		return ResourceLoader.ZSeries_Package_Options_Type;
	}
}
