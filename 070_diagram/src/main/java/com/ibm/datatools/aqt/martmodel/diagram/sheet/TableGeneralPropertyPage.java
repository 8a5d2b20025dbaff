/*
 * Property section that shows a selected diagram table's schema, name and comment read-only and
 * lets the user edit its fact table status through a checkbox and two radio buttons. setInput
 * resolves the selection to the edit part owning a Table, records its editing domain and moves a
 * single change listener from the previous table onto the new one. That listener calls refresh on
 * model changes, so edits made from these controls or elsewhere redraw the section. Each control
 * writes a new FactTableStatus through the editing domain and then calls refresh, which copies the
 * model back into every widget.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import com.ibm.datatools.aqt.martmodel.FactTableStatus;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart;
import com.ibm.datatools.aqt.martmodel.util.MartModelUtilities;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TableGeneralPropertyPage extends AbstractModelerPropertySection implements IPropertySourceProvider {

	/**
	 * Table currently shown; it stays null until setInput finds a Table, and refresh does nothing
	 * while it is null.
	 */
	private Table domainModel;
	private Text textDescription;
	private Text textTable;
	private Text textSchema;
	private Button buttonSystemDetermined;
	/**
	 * Accessibility listener currently attached to the checkbox, kept so refresh can remove it
	 * before adding a fresh one.
	 */
	private GenericAccessibleAdapter accessibleAdapter;
	/**
	 * Listener placed on the domainModel's adapter list; it is not bound to a target, so getTarget
	 * reports none, setTarget ignores the call, and it claims no adapter type.
	 */
	private final org.eclipse.emf.common.notify.Adapter adapter = new org.eclipse.emf.common.notify.Adapter() {
		public void notifyChanged(org.eclipse.emf.common.notify.Notification notification) {
			// No need to refresh when the adapter is being removed
        	if ( notification.getEventType() != Notification.REMOVING_ADAPTER ) refresh();
		}

		public Notifier getTarget() {
			return null;
		}

		public void setTarget(Notifier newTarget) {
			// Do nothing (nothing to add to the target)
		}

		public boolean isAdapterForType(Object type) {
			return false;
		}
	};
	private Button buttonIsFact;
	private Button buttonIsDim;


	public void createControls(Composite parent, 
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createFlatFormComposite(parent);

		Label label = getWidgetFactory().createLabel(composite, Messages.SCHEMA_LABEL);
		textSchema = getWidgetFactory().createText(composite, "");
		textSchema.setEditable(false);

		Label label1 = getWidgetFactory().createLabel(composite, Messages.TABLE_LABEL);
		textTable = getWidgetFactory().createText(composite, "");
		textTable.setEditable(false);

		Label label2 = getWidgetFactory().createLabel(composite, Messages.DESCRIPTION_LABEL);
		textDescription = getWidgetFactory().createText(composite, "", SWT.H_SCROLL|SWT.V_SCROLL);
		textDescription.setEditable(false);

		Label label3 = getWidgetFactory().createLabel(composite, Messages.FACT_TABLE_LABEL);
		buttonSystemDetermined = getWidgetFactory().createButton(composite, Messages.SYSTEM_DETERMINED_TEXT, SWT.CHECK);
		// Toggling the checkbox writes a status built from the current one: while the status is
		// system-determined, the current fact flag is carried into the second constructor
		// argument; otherwise a fixed (false, true) status is written. refresh then resyncs the
		// checkbox and the radio enablement from the model.
		buttonSystemDetermined.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) { }

			public void widgetSelected(SelectionEvent e) {
				if (domainModel.getFactTableStatus().isSystemStatus()) {
					if (domainModel.getFactTableStatus().isFactTable()) {
						domainModel.setFactTableStatus(getEditingDomain(), new FactTableStatus(true, true));
					}
					else {
						domainModel.setFactTableStatus(getEditingDomain(), new FactTableStatus(true, false));
					}
				}
				else {
					domainModel.setFactTableStatus(getEditingDomain(), new FactTableStatus(false, true));
				}
				refresh();
			}

		});

		Composite composite3 = getWidgetFactory().createFlatFormComposite(composite);
		buttonIsFact = getWidgetFactory().createButton(composite3, Messages.IS_FACT_TABLE, SWT.RADIO);
		buttonIsFact.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) { }

			public void widgetSelected(SelectionEvent e) {
				// SWT sends widgetSelected to the radio being cleared as well as the one being
				// set; this guard lets only the newly selected button write to the model.
				if (!buttonIsFact.getSelection()) return;
				domainModel.setFactTableStatus(getEditingDomain(), new FactTableStatus(true, true));
				refresh();
			}

		});
		buttonIsDim = getWidgetFactory().createButton(composite3, Messages.IS_DIMENTION_TABLE, SWT.RADIO);
		buttonIsDim.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) { }

			public void widgetSelected(SelectionEvent e) {
				// Same guard as the fact radio, so deselecting the dimension button writes
				// nothing.
				if (!buttonIsDim.getSelection()) return;
				domainModel.setFactTableStatus(getEditingDomain(), new FactTableStatus(true, false));
				refresh();
			}

		});

		// Pick whichever of the schema, description and fact labels has the most characters; the
		// value column is anchored after it so those rows line up. For lengths 6, 11 and 9 the
		// description label wins. The table label is left out because it sits mid-row after the
		// schema field.
		Label label4 = label;
		if (label4.getText().length() < label2.getText().length()) {
			label4 = label2;
		}
		if (label4.getText().length() < label3.getText().length()) {
			label4 = label3;
		}
		FormData layoutData = new FormData();
		layoutData.left = new FormAttachment(0, 5);
		layoutData.top = new FormAttachment(textSchema, 0, SWT.CENTER);
		label.setLayoutData(layoutData);

		layoutData = new FormData();
		// Schema and table fields share the first row: the schema field ends at 40 percent of the
		// width and the table field, placed after its label, ends at 80 percent.
		layoutData.left = new FormAttachment(label4, 5);
		layoutData.right = new FormAttachment(40, -5);
		layoutData.top = new FormAttachment(0, 4);
		textSchema.setLayoutData(layoutData);

		layoutData = new FormData();
		layoutData.left = new FormAttachment(textSchema, 5);
		layoutData.top = new FormAttachment(textTable, 0, SWT.CENTER);
		label1.setLayoutData(layoutData);

		layoutData = new FormData();
		layoutData.left = new FormAttachment(label1, 5);
		layoutData.right = new FormAttachment(80, -5);
		layoutData.top = new FormAttachment(0, 4);
		textTable.setLayoutData(layoutData);

		layoutData = new FormData();
		layoutData.left = new FormAttachment(0, 5);
		layoutData.top = new FormAttachment(textTable, 4);
		label2.setLayoutData(layoutData);

		layoutData = new FormData();
		layoutData.left = new FormAttachment(label4, 5);
		layoutData.right = new FormAttachment(80, -5);
		layoutData.top = new FormAttachment(textTable, 4);
		// Fixed height gives the scrolling description field room for several lines.
		layoutData.height = 70;
		textDescription.setLayoutData(layoutData);

		layoutData = new FormData();
		layoutData.left = new FormAttachment(0, 5);
		layoutData.top = new FormAttachment(textDescription, 4);
		label3.setLayoutData(layoutData);

		layoutData = new FormData();
		layoutData.left = new FormAttachment(label4, 5);
		layoutData.top = new FormAttachment(label3, 0, SWT.CENTER);
		layoutData.right = new FormAttachment(100, -5);
		buttonSystemDetermined.setLayoutData(layoutData);
		buttonSystemDetermined.setToolTipText(Messages.TableGeneralPropertyPage_SystemDeterminedToolTip);

		layoutData = new FormData();
		// The radio group sits below the checkbox, indented 25 pixels past the fact label's right
		// edge.
		layoutData.left = new FormAttachment(label3, 25);
		layoutData.top = new FormAttachment(buttonSystemDetermined, 0);
		composite3.setLayoutData(layoutData);

		layoutData = new FormData();
		layoutData.left = new FormAttachment(0, 5);
		// Negative offsets pull the stacked radio buttons closer to each other and to the checkbox
		// above them.
		layoutData.top = new FormAttachment(0, -5);
		buttonIsFact.setLayoutData(layoutData);

		layoutData = new FormData();
		layoutData.left = new FormAttachment(0, 5);
		layoutData.top = new FormAttachment(buttonIsFact, -5);
		buttonIsDim.setLayoutData(layoutData);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.aqt.doc.r_dwa_table_general_props");

	}

	/*
	 * PropertySource
	 */
	public IPropertySource getPropertySource(Object object) {
		// Resolution order: the object itself, then an item property source from the adapter
		// factory wrapped for the property sheet, then the object's IAdaptable adapter; null when
		// none of these applies.
		if( object instanceof IPropertySource )
			return (IPropertySource)object;

		AdapterFactory adapterFactory = getAdapterFactory( object );
		if( adapterFactory != null ) {
			IItemPropertySource ips = (IItemPropertySource)adapterFactory.adapt(object, IItemPropertySource.class);
			if( ips != null )
				return new PropertySource(object, ips);
		}
		if( object instanceof IAdaptable )
			return (IPropertySource)((IAdaptable)object).getAdapter(IPropertySource.class);

		return null;
	}

	protected IPropertySourceProvider getPropertySourceProvider() {
		return this;
	}

	/**
	 * Selection elements are used unchanged.
	 */
	protected Object transformSelection( Object object ) {
		return object;
	}

	public void setInput(org.eclipse.ui.IWorkbenchPart part, org.eclipse.jface.viewers.ISelection selection) {
		// For a non-empty structured selection only the first element is examined; any other
		// selection goes straight to the superclass.
		if (!selection.isEmpty() && selection instanceof StructuredSelection) {
			Object item = ((IStructuredSelection)selection).getFirstElement();
			Object part1 = item;
			EObject eObject = null;
			// A selected compartment is resolved to its enclosing table edit part, so the table's
			// properties are shown.
			if (item instanceof CompartmentEditPart) {
				// Walk up to the owning table edit part
				do {
					part1 = ((EditPart)part1).getParent();
				} while (!(part1 instanceof TableEditPart));
			}
			Object model = null;
			if (part1 instanceof TableEditPart) {
				final TableEditPart tablePart = (TableEditPart) part1;
				setEditingDomain(tablePart.getEditingDomain());
				model = tablePart.getModel();
			}
			else if (part1 instanceof TreeEditPart) {
				setEditingDomain((TransactionalEditingDomain) (((TreeEditPart)part1).getEditingDomain()));
				model = ((EditPart)part1).getModel();
			}
			// For a notation node every copy of the listener is first removed from the previous
			// table; domainModel is replaced only when the node's element is a Table.
			if (model instanceof org.eclipse.gmf.runtime.notation.Node) {
				final org.eclipse.gmf.runtime.notation.Node node = (org.eclipse.gmf.runtime.notation.Node) model;
				eObject = node.getElement();
				if (domainModel != null) {
					while (domainModel.eAdapters().contains(adapter)) {
						domainModel.eAdapters().remove(adapter);
					}
				}
				if (eObject instanceof Table) {
					domainModel = (Table) eObject;
					// Clearing existing copies before adding keeps the adapter on the list exactly
					// once, so one model change triggers one refresh.
					while (domainModel.eAdapters().contains(adapter)) {
						domainModel.eAdapters().remove(adapter);
					}
					domainModel.eAdapters().add(adapter);
				}
			}
			StructuredSelection selection1 = new StructuredSelection(selection);
			super.setInput(part, selection1);
		}
		else {
			super.setInput(part, selection);
		}
	}

	protected AdapterFactory getAdapterFactory( Object object ) {
		// Prefers the section's own editing domain; failing that, looks up the transactional
		// domain that owns the object and uses its adapter factory.
		if( getEditingDomain() instanceof org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain )
			return ((org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain)getEditingDomain()).getAdapterFactory();
		TransactionalEditingDomain ted = TransactionUtil.getEditingDomain(object);
		if( ted != null )
			return ((org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain)ted).getAdapterFactory();
		return null;
	}

	public void refresh() {
		// Nothing is shown until setInput has found a Table. A null comment, name or schema is
		// displayed as a dash.
		if (domainModel != null) {
			if (domainModel.getComment() != null) {
				textDescription.setText(domainModel.getComment());
			}
			else {
				textDescription.setText("-");
			}
			if (domainModel.getName() != null) {
				textTable.setText(domainModel.getName());
			}
			else {
				textTable.setText("-");
			}
			if (domainModel.getSchema() != null) {
				textSchema.setText(domainModel.getSchema());
			}
			else {
				textSchema.setText("-");
			}
			buttonSystemDetermined.setText(NLS.bind(Messages.SYSTEM_DETERMINED_ADVANCED_TEXT, domainModel.getName()));
			// Each refresh replaces the previous accessible listener on the checkbox.
			if (accessibleAdapter != null) {
				buttonSystemDetermined.getAccessible().removeAccessibleListener(accessibleAdapter);
			}
			accessibleAdapter = new GenericAccessibleAdapter(Messages.FACT_TABLE_LABEL + NLS.bind(Messages.SYSTEM_DETERMINED_ADVANCED_TEXT, domainModel.getName()));
			buttonSystemDetermined.getAccessible().addAccessibleListener(accessibleAdapter);
			// A system-determined status disables both radios, leaving them as a read-only view of
			// the fact flag; otherwise the user may choose.
			if (domainModel.getFactTableStatus().isSystemStatus()) {
				buttonSystemDetermined.setSelection(true);
				buttonIsDim.setEnabled(false);
				buttonIsFact.setEnabled(false);
			}
			else {
				buttonSystemDetermined.setSelection(false);
				buttonIsDim.setEnabled(true);
				buttonIsFact.setEnabled(true);
			}
			// Exactly one radio is selected, mirroring the fact flag whether or not the radios are
			// enabled.
			if (domainModel.getFactTableStatus().isFactTable()) {
				buttonIsFact.setSelection(true);
				buttonIsDim.setSelection(false);
			}
			else {
				buttonIsDim.setSelection(true);
				buttonIsFact.setSelection(false);
			}
		}
	}

	public void dispose() {
		// Detach the change listener so later model changes no longer call refresh on disposed
		// widgets.
		MartModelUtilities.removeAdapterFromEObject(domainModel, adapter);
		super.dispose();
	}

}
