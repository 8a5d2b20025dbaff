/*
 * Shows the name of a dependency's target end in a read-only text, and lets the user pick another
 * target with a "..." button. The button opens a single-choice tree dialog over
 * ObjectTreeContentProvider. update records the dependency, refreshes the text and enables the
 * button. onBrowse then issues a set command on "targetEnd" and calls update again, so the text
 * shows the new target. A null or non-dependency object leaves the text empty and the button
 * disabled.
 */
package com.ibm.datatools.modeler.properties.dependency;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.ObjectTreeLabelProvider;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The object a dependency depends on (its target end): shown by name, chosen with "..." from the
 * models' objects (ObjectTreeContentProvider); the choice is a command of the data tools' command
 * manager.
 */
public class DependentObject extends AbstractGUIElement {

	private final Text m_targetText;
	private final Button m_browseButton;
	/**
	 * The dependency last passed to update, or null when that object was not a dependency;
	 * onBrowse and EnableControls both check it first.
	 */
	private Dependency m_dependency;

	/**
	 * The button is laid out first because the text's right edge attaches to it, and the label's
	 * right edge attaches to the text; the row's vertical position comes from the button alone.
	 */
	public DependentObject(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_browseButton = factory.createButton(parent, "...", SWT.FLAT); //$NON-NLS-1$
		FormData data = new FormData();
		data.right = new FormAttachment(100, 0);
		data.top = attachedControl == null ? new FormAttachment(0, 0) : new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_browseButton.setLayoutData(data);
		m_targetText = factory.createText(parent, "", SWT.READ_ONLY); //$NON-NLS-1$
		data = new FormData();
		// The text starts 110 pixels from the left, leaving that width for the label.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(m_browseButton, -5);
		data.top = new FormAttachment(m_browseButton, 0, SWT.CENTER);
		m_targetText.setLayoutData(data);
		CLabel label = factory.createCLabel(parent, ResourceLoader.TARGET_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_targetText, -5);
		data.top = new FormAttachment(m_targetText, 0, SWT.CENTER);
		label.setLayoutData(data);
		m_browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				onBrowse();
			}
		});
	}

	public void update(SQLObject obj, boolean readOnly) {
		super.update(obj, readOnly);
		m_dependency = obj instanceof Dependency ? (Dependency) obj : null;
		EObject target = m_dependency == null ? null : m_dependency.getTargetEnd();
		// A target that is not an SQLObject, or that has no name, shows as an empty text.
		m_targetText.setText(target instanceof SQLObject && ((SQLObject) target).getName() != null ? ((SQLObject) target).getName() : ""); //$NON-NLS-1$
		m_browseButton.setEnabled(m_dependency != null && !readOnly);
	}

	private void onBrowse() {
		if (m_dependency == null)
			return;
		ElementTreeSelectionDialog dialog = new ElementTreeSelectionDialog(m_browseButton.getShell(), new ObjectTreeLabelProvider(),
				new ObjectTreeContentProvider(m_dependency));
		dialog.setTitle(ResourceLoader.SELECT_DEPENDENT_OBJECT_TEXT);
		dialog.setInput(m_dependency);
		dialog.setAllowMultiple(false);
		// Nothing changes when the dialog is cancelled, when it returns something other than an
		// SQLObject, or when it returns the current target, so reselecting the same object issues
		// no command.
		if (dialog.open() != Window.OK || !(dialog.getFirstResult() instanceof SQLObject) || dialog.getFirstResult() == m_dependency.getTargetEnd())
			return;
		DataToolsPlugin.getDefault().getCommandManager().execute(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DEPENDENT_OBJECT_CHANGE,
				m_dependency, m_dependency.eClass().getEStructuralFeature("targetEnd"), dialog.getFirstResult())); //$NON-NLS-1$
		// Calling update again refreshes the shown name from the changed dependency.
		update(m_dependency, m_readOnly);
	}

	/**
	 * The button marks this row, and elements attached below this one go under it.
	 */
	public Control getAttachedControl() {
		return m_browseButton;
	}

	public void EnableControls(boolean enable) {
		m_browseButton.setEnabled(enable && m_dependency != null);
	}
}
