/*
 * Two check boxes stacked under attachedControl write the index's clustered and padded features.
 * Both features are looked up by name on the index's EMF class, so the padded box is only usable
 * for index classes that define that feature. update copies the model values into the boxes and
 * sets their enablement, and each click becomes a set command.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Check boxes of an index's clustered flag and, where its model has one, its padded flag; each
 * change goes through the command manager, so it can be undone.
 */
public class IndexClusteredPadded extends AbstractGUIElement {

	/**
	 * Names passed to getEStructuralFeature; a name the index's class lacks yields null.
	 */
	private static final String CLUSTERED = "clustered"; //$NON-NLS-1$
	private static final String PADDED = "padded"; //$NON-NLS-1$

	private final Button m_clusteredCheckBox;
	private final Button m_paddedCheckBox;
	private Index m_index;

	public IndexClusteredPadded(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_clusteredCheckBox = factory.createButton(composite, ResourceLoader.CLUSTERED_CHECKBOX_TEXT, SWT.FLAT | SWT.CHECK);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// With no control above, the box is pinned to the composite's top; otherwise it sits 4
		// pixels below that control.
		data.top = attachedControl != null ? new FormAttachment(attachedControl, 4, SWT.BOTTOM) : new FormAttachment(0, 0);
		m_clusteredCheckBox.setLayoutData(data);

		m_paddedCheckBox = factory.createButton(composite, ResourceLoader.PADDED_CHECKBOX_TEXT, SWT.FLAT | SWT.CHECK);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(m_clusteredCheckBox, 4, SWT.BOTTOM);
		m_paddedCheckBox.setLayoutData(data);

		m_clusteredCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				set(CLUSTERED, ResourceLoader.CLUSTERED_CHANGE, m_clusteredCheckBox.getSelection());
			}
		});
		m_paddedCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				set(PADDED, ResourceLoader.PADDED_CHANGE, m_paddedCheckBox.getSelection());
			}
		});
	}

	private EStructuralFeature feature(String name) {
		// Null both when no index is set and when the index's class has no feature of that name,
		// which set and update treat as nothing to write.
		return m_index == null ? null : m_index.eClass().getEStructuralFeature(name);
	}

	private void set(String name, String label, boolean value) {
		EStructuralFeature feature = feature(name);
		// A click with no index or no such feature changes nothing in the model.
		if (feature == null)
			return;
		// Boolean.valueOf boxes the check state for EMF's reflective set.
		ICommand command = CommandFactory.INSTANCE.createSetCommand(label, m_index, feature, Boolean.valueOf(value));
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}

	public void update(SQLObject obj, boolean readOnly) {
		m_index = obj instanceof Index ? (Index) obj : null;
		EStructuralFeature padded = feature(PADDED);
		m_clusteredCheckBox.setSelection(m_index != null && m_index.isClustered());
		// The value is read reflectively with eGet; padded != null also guarantees m_index is not
		// null here, because feature returns null without an index.
		m_paddedCheckBox.setSelection(padded != null && Boolean.TRUE.equals(m_index.eGet(padded)));
		m_clusteredCheckBox.setEnabled(m_index != null && !readOnly);
		// For an index whose class has no padded feature, the box is unchecked and disabled even
		// when not read-only.
		m_paddedCheckBox.setEnabled(padded != null && !readOnly);
		super.update(obj, readOnly);
	}

	public Control getAttachedControl() {
		return m_paddedCheckBox;
	}

	public void EnableControls(boolean enable) {
		m_clusteredCheckBox.setEnabled(enable && m_index != null);
		// Uses the same existence tests as update, recomputing the padded feature each time.
		m_paddedCheckBox.setEnabled(enable && feature(PADDED) != null);
	}
}
