/*
 * Shows and edits the cache setting of a DB2 identity specifier, reached through either a column
 * or a sequence, as a check box with a numeric text field beside it. The constructor lays out both
 * widgets and wires their listeners. update must run next, because it stores the owner and loads
 * the current value, and every handler reads the specifier through that owner. Ticking the box
 * writes a default of 20, clearing it writes -1, and leaving the text writes any number of 2 or
 * more; each write is a set command run by the plug-in's command manager.
 */
package com.ibm.datatools.db2.internal.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2IdentitySpecifier;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IdentityCache extends AbstractGUIElement {
	private Button m_cacheCheckBox;

	private Text m_cacheConstantText;

	private Listener m_cacheConstantListener;

	private SQLObject m_owner;

	public IdentityCache(Composite composite,
			TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
		m_cacheCheckBox = widgetFactory.createButton(composite, ResourceLoader
				.IDENTITY_CACHE_LABEL_TEXT_UI, SWT.CHECK);
		m_cacheCheckBox.setSize(new Point(140, 21));
		m_cacheCheckBox.setEnabled(false);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The check box sits 4 pixels below the attached control, or 5 pixels from the top of the
		// composite when there is none.
		if (attachedControl != null)
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		else
			data.top = new FormAttachment(0, 5);
		m_cacheCheckBox.setLayoutData(data);

		Point pt = m_cacheCheckBox.computeSize(SWT.DEFAULT, SWT.DEFAULT);

		m_cacheConstantText = widgetFactory.createText(composite, "");
		data = new FormData();
		// The text field starts 3 pixels right of the check box when the box's natural width
		// exceeds 105 pixels; otherwise it starts at a fixed 110 pixels, so a 90-pixel box still
		// puts the field at 110. Its right edge stops at the middle of the composite.
		if (pt.x > 105)
			data.left = new FormAttachment(m_cacheCheckBox, 3, SWT.RIGHT);
		else
			data.left = new FormAttachment(0, 110);

		data.top = new FormAttachment(m_cacheCheckBox, 0, SWT.CENTER);
		data.right = new FormAttachment(50, 0);
		m_cacheConstantText.setLayoutData(data);

		AccessibilityUtils.associateCheckBoxandText(m_cacheCheckBox, m_cacheConstantText);

		m_cacheCheckBox.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent evt) {
			}

			public void widgetSelected(SelectionEvent evt) {
				onIdentityCacheChecked();
			}
		});

		m_cacheConstantListener = new Listener() {
			public void handleEvent(Event e) {
				onLeaveText();
			}
		};

		// Losing focus and pressing Enter in the field both commit the typed value through
		// onLeaveText.
		m_cacheConstantText.addListener(SWT.FocusOut, m_cacheConstantListener);
		m_cacheConstantText.addListener(SWT.DefaultSelection, m_cacheConstantListener);
	}

	public void update(SQLObject obj, boolean readOnly) {
		m_readOnly = readOnly;

		if (m_cacheCheckBox.isDisposed() || m_cacheConstantText.isDisposed())
			return;

		// For a catalog column that is not already read-only, a column-store table forces the
		// element into read-only mode.
		if (!readOnly && obj instanceof DB2Column && obj instanceof ICatalogObject) {
			Table table = ((DB2Column) obj).getTable();
			if (TableUtilities.isColumnStore(table)) {
				readOnly = true;
				m_readOnly = true;
			}
		}

		m_owner = obj;
		if (m_owner != null) {
			IdentitySpecifier is = getIdentitySpecifier();
			// The controls are shown only for a DB2 identity specifier that is not
			// system-generated; a null or any other specifier disables and hides them.
			if (!(is != null && is instanceof DB2IdentitySpecifier && !((DB2IdentitySpecifier) is)
					.isSystemGenerated()))
				showControls(false);
			else {
				showControls(true);
				DB2IdentitySpecifier db2is = (DB2IdentitySpecifier) is;
				int cacheVal = db2is.getCache();

				// A stored cache of 2 or more counts as cached and is shown in the field; 1, 0 or
				// -1 leave the box clear and the field empty and disabled.
				if (cacheVal > 1) {
					m_cacheCheckBox.setSelection(true);
					m_cacheConstantText.setEnabled(true);
					m_cacheConstantText.setText(Integer.toString(cacheVal));
				} else {
					m_cacheCheckBox.setSelection(false);
					m_cacheConstantText.setText("");
					m_cacheConstantText.setEnabled(false);
				}
			}
		}
		// Read-only mode is applied last so that it overrides the enabling done by
		// showControls(true).
		if (m_readOnly)
			EnableControls(false);

	}

	/**
	 * Returns the current owner's specifier: a column's identity specifier or a sequence's
	 * identity, and null for any other owner or before update has run.
	 */
	private IdentitySpecifier getIdentitySpecifier() {
		IdentitySpecifier is = null;
		if (m_owner instanceof Column)
			is = ((Column) m_owner).getIdentitySpecifier();
		else if (m_owner instanceof Sequence)
			is = ((Sequence) m_owner).getIdentity();
		return is;
	}

	private void onIdentityCacheChecked() {

		boolean isCached = m_cacheCheckBox.getSelection();
		((DB2IdentitySpecifier) getIdentitySpecifier()).getCache();
		m_cacheConstantText.setEnabled(isCached);
		if (isCached) {
			// Ticking writes 20 as the starting cache size; clearing writes -1, which update later
			// reads as not cached because it is not above 1.
			setCacheValue(20);
			m_cacheConstantText.setText(Integer.toString(20));
		} else {
			setCacheValue(-1);
			m_cacheConstantText.setText("");
		}

	}

	private void setCacheValue(int value) {
		// feature id 14 is the cache attribute of the identity specifier
		EStructuralFeature feature = getIdentitySpecifier().eClass().getEStructuralFeature(14);

		// The change is made as a set command on the specifier and executed through the plug-in's
		// command manager.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				ResourceLoader.IDENTITY_CACHE_SET_COMMAND_LABEL, getIdentitySpecifier(), feature,
				new Integer(value));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

	}

	private void onLeaveText() {
		IdentitySpecifier is = getIdentitySpecifier();
		// Does nothing unless the owner has a DB2 identity specifier.
		if (!(is != null && is instanceof DB2IdentitySpecifier))
			return;

		int oldValue = ((DB2IdentitySpecifier) is).getCache();
		try {
			int newVal = Integer.parseInt(m_cacheConstantText.getText());

			// Only values of 2 or more are stored; typing 1 or 0, or text that is not an integer,
			// puts the stored value back into the field, so with a stored 50 the field reverts to
			// "50".
			if (newVal >= 2)
				setCacheValue(newVal);
			else
				m_cacheConstantText.setText(Integer.toString(oldValue));

		} catch (NumberFormatException nfe) {
			m_cacheConstantText.setText(Integer.toString(oldValue));
		}
	}

	/**
	 * Hiding disables the check box and makes the field read-only and invisible; showing reverses
	 * all three. EnableControls alone leaves visibility as it is.
	 */
	public void showControls(boolean visible) {
		EnableControls(visible);
		m_cacheCheckBox.setEnabled(visible);
		m_cacheConstantText.setVisible(visible);
	}

	public void EnableControls(boolean enable) {
		m_cacheCheckBox.setEnabled(enable);
		m_cacheConstantText.setEditable(enable);
	}

}
