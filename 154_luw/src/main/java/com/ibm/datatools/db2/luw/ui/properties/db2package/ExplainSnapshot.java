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

/**
 * Read-only field showing whether explain snapshots are taken for the package's statements (all,
 * none, on reoptimization, or for eligible statements).
 */
public class ExplainSnapshot extends AbstractGUIElement implements ISortableElement {

	private Text m_explainSnapshotLabel;

	/**
	 * Same layout rule as the sibling elements: under attachedControl with 4 pixels gap, or 120
	 * pixels in at the top.
	 */
	public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {  // $codepro.audit.disable extraOrder

		m_explainSnapshotLabel = AccessibilityUtils.createReadOnlyText(composite, ""); //$NON-NLS-1$
		FormData data = new FormData();
		if (attachedControl != null) {
			data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
			data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		} else {
			data.left = new FormAttachment(0, 120);
			data.right = new FormAttachment(100, 0);
			data.top = new FormAttachment(0, 0);
		}
		m_explainSnapshotLabel.setLayoutData(data);
		CLabel Label = factory.createCLabel(composite, ResourceLoader.EXPLAIN_SNAPSHOT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before the explain snapshot field and is centered on it.
		data.right = new FormAttachment(m_explainSnapshotLabel, -5);
		data.top = new FormAttachment(m_explainSnapshotLabel, 0, SWT.CENTER);
		Label.setLayoutData(data);
		AccessibilityUtils.associateLabelAndText(Label, m_explainSnapshotLabel);
	}

	public void update(SQLObject obj, boolean readOnly) {  // $codepro.audit.disable extraOrder

		if (obj != null) {
			LUWDatabasePackage dbpackage = (LUWDatabasePackage) obj;

			m_explainSnapshotLabel.setText(getText(dbpackage.getExplainSnapshot()));
		}
	}

	/** The text of the catalog's explain snapshot value (A, N, R, Y or the words); another value is shown as it is. */
	static String getText(String value) {
		if (value == null) {
			return ""; //$NON-NLS-1$
		}
		String v = value.trim().toUpperCase();
		if (v.equals("A") || v.equals("ALL")) { //$NON-NLS-1$ //$NON-NLS-2$
			return ResourceLoader.EXPLAIN_SNAPSHOT_ALL;
		} else if (v.equals("N") || v.equals("NO")) { //$NON-NLS-1$ //$NON-NLS-2$
			return ResourceLoader.EXPLAIN_SNAPSHOT_NO;
		} else if (v.equals("R") || v.equals("REOPT")) { //$NON-NLS-1$ //$NON-NLS-2$
			return ResourceLoader.EXPLAIN_SNAPSHOT_REOPT;
		} else if (v.equals("Y") || v.equals("YES")) { //$NON-NLS-1$ //$NON-NLS-2$
			return ResourceLoader.EXPLAIN_SNAPSHOT_YES;
		}
		return value;
	}

	public Control getAttachedControl() {
		return m_explainSnapshotLabel;
	}

	/**
	 * Return the labelString value.
	 *
	 * @see com.ibm.datatools.db2.internal.ui.properties.ISortableElement#getLabelString()
	 */
	public String getLabelString() {
		return ResourceLoader.EXPLAIN_SNAPSHOT;
	}

}
