/*
 * Shows and edits the order flag of a DB2 identity specifier, found through a column or a
 * sequence, as a single check box. The constructor places the box and hooks its selection
 * listener. update then records the owner, sets the tick from the specifier and decides whether
 * the box is usable. Each tick change writes the new flag as a set command through the plug-in's
 * command manager. It looks the specifier up again from the stored owner, so update must first
 * have run with a column or a sequence.
 */
package com.ibm.datatools.db2.internal.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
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
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IdentityOrder extends AbstractGUIElement {
	private Button m_orderCheckBox;

	private Listener m_orderConstantListener;

	private SQLObject m_owner;

	public IdentityOrder(Composite composite, TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl) {
		m_orderCheckBox = widgetFactory.createButton(composite, ResourceLoader
				.IDENTITY_ORDER_LABEL_TEXT_UI, SWT.CHECK);
		m_orderCheckBox.setSize(new Point(140, 21));
		m_orderCheckBox.setEnabled(false);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// Placed 4 pixels below the attached control, or 5 pixels from the composite's top when
		// none is given.
		if (attachedControl != null)
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		else
			data.top = new FormAttachment(0, 5);
		m_orderCheckBox.setLayoutData(data);
		m_orderCheckBox.computeSize(SWT.DEFAULT, SWT.DEFAULT);

		m_orderCheckBox.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent evt) {
			}

			public void widgetSelected(SelectionEvent evt) {
				onIdentityOrderChecked();
			}
		});

	}

	public void update(SQLObject obj, boolean readOnly) {
		m_readOnly = readOnly;

		if (m_orderCheckBox.isDisposed())
			return;
		// As in the cache element, a catalog column of a column-store table is forced to
		// read-only.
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
			// Only a DB2 identity specifier that is not system-generated enables the box and loads
			// its order flag; in any other case the box is disabled and keeps its previous tick.
			if (!(is != null && is instanceof DB2IdentitySpecifier && !((DB2IdentitySpecifier) is)
					.isSystemGenerated()))
				showControls(false);
			else {
				showControls(true);
				DB2IdentitySpecifier db2is = (DB2IdentitySpecifier) is;
				boolean isOrder = db2is.isOrder();
				m_orderCheckBox.setSelection(isOrder);
			}
		}
		// Applied after showControls so that read-only mode wins over the enabling above.
		if (m_readOnly)
			EnableControls(false);

	}

	private IdentitySpecifier getIdentitySpecifier() {
		IdentitySpecifier is = null;
		if (m_owner instanceof Column)
			is = ((Column) m_owner).getIdentitySpecifier();
		else if (m_owner instanceof Sequence)
			is = ((Sequence) m_owner).getIdentity();
		return is;
	}

	private void onIdentityOrderChecked() {
		setOrder(m_orderCheckBox.getSelection());
	}

	private void setOrder(boolean isOrder) {
		// the order attribute of the identity specifier
		EStructuralFeature feature = getIdentitySpecifier().eClass().getEStructuralFeature("order");

		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				ResourceLoader.IDENTITY_ORDER_SET_COMMAND_LABEL, getIdentitySpecifier(), feature,
				new Boolean(isOrder));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

	}

	/**
	 * Showing and hiding here only enable or disable the box; it never becomes invisible.
	 */
	public void showControls(boolean visible) {
		EnableControls(visible);
	}

	public void EnableControls(boolean enable) {
		m_orderCheckBox.setEnabled(enable);
	}

}
