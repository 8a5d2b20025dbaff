/*
 * Displays an LUW database package's optimization class as a labeled read-only text field.
 * initialize builds the controls and update writes the value. The element also reports its field
 * and label so OptionsSection can chain and sort it.
 */
package com.ibm.datatools.db2.luw.ui.properties.db2package;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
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

public class OptimizationClass extends AbstractGUIElement implements ISortableElement {

	private Text m_optimizationClassLabel;

	public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {  // $codepro.audit.disable extraOrder

		m_optimizationClassLabel = AccessibilityUtils.createReadOnlyText(composite, ""); //$NON-NLS-1$
		FormData data = new FormData();
		// The field lines up under the attached control's left and right edges with a 4-pixel gap.
		// With no attached control, it begins 120 pixels from the left at the top of the
		// composite.
		if (attachedControl != null) {
			data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
			data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		} else {
			data.left = new FormAttachment(0, 120);
			data.right = new FormAttachment(100, 0);
			data.top = new FormAttachment(0, 0);
		}
		m_optimizationClassLabel.setLayoutData(data);
		CLabel Label = factory.createCLabel(composite, ResourceLoader.OPTIMIZATION_CLASS);
		data = new FormData();
		// As in NumberOfSections, the label is anchored to the form's right side minus 5 pixels
		// and centered on the field's vertical midpoint.
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, -5);
		data.top = new FormAttachment(m_optimizationClassLabel, 0, SWT.CENTER);
		Label.setLayoutData(data);
		AccessibilityUtils.associateLabelAndText(Label, m_optimizationClassLabel);
	}

	public void update(SQLObject obj, boolean readOnly) {  // $codepro.audit.disable extraOrder

		// Nothing is written for a null object; otherwise the cast expects an LUWDatabasePackage.
		if (obj != null) {
			LUWDatabasePackage dbpackage = (LUWDatabasePackage) obj;
			// The integer class becomes its decimal text, so 5 shows as "5".
			int cl = dbpackage.getOptimizationClass();
						
			m_optimizationClassLabel.setText(Integer.toString(cl));
		}
	}

	public Control getAttachedControl() {
		return m_optimizationClassLabel;
	}

	/**
	 * Return the labelString value.
	 *
	 * @see com.ibm.datatools.db2.internal.ui.properties.ISortableElement#getLabelString()
	 */
	public String getLabelString() {
		return ResourceLoader.OPTIMIZATION_CLASS;
	}

}
