/*
 * Shows a mart Table's columns in a sortable, text-filterable check table, where each row's check
 * mirrors the Column's accelerated flag. setInput climbs from the selected edit part to the table
 * Node and moves an EContentAdapter onto the Table, so changes inside it call refresh. refresh
 * re-feeds the viewer and recomputes checks and graying. Toggling a row runs a SetCommand on the
 * accelerated attribute through the editing domain's command stack. The select-all and
 * deselect-all buttons batch these into one CompoundCommand while refresh is suppressed. Columns
 * whose data type is not supported are shown gray and kept unchecked.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ColumnTableColumnsContentProvider;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ColumnTableColumnsLabelProvider;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.TableViewSorter;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.FilterListener;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.TableViewerTextFilter;
import com.ibm.datatools.aqt.martmodel.util.MartModelUtilities;
import com.ibm.datatools.aqt.utilities.SupportedDatatypes;

import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TableColumnsPropertyPage extends AbstractModelerPropertySection implements IPropertySourceProvider {

	/**
	 * Gates refresh. SelectAllColumnsListener clears it while its compound command runs, so the
	 * adapter's notification for each column does not rebuild the table every time.
	 */
	private boolean refreshEnabled = true;
	
	protected boolean isRefreshEnabled() {
		return refreshEnabled;
	}

	protected void setRefreshEnabled(boolean refreshEnabled) {
		this.refreshEnabled = refreshEnabled;
	}

	/**
	 * Linear search of domainModel's columns by exact name; the first match wins and null means no
	 * column has that name. Callers pass the row's first cell text, which is the column name.
	 */
	private Column getColumForString(String name) {
		Iterator iterator = domainModel.getColumn().iterator();
		do {
			if (!iterator.hasNext()){
				return null;
			}		
			Column c = (Column) iterator.next(); 
			if( c. getName().equals(name)){
				return c;
			}
		} while (true);
	}

	private Table table; 
	private TableViewer tableViewerInProp;

	/**
	 * Table currently displayed; it carries the content adapter.
	 */
	private com.ibm.datatools.aqt.martmodel.Table domainModel;

	public TableColumnsPropertyPage() {
		super();
	}
	
	public boolean shouldUseExtraSpace() {
		return true;
	}
	
	@Override
	public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
		// FormLayout on the parent is needed because tableComposite is attached to parent
		// directly, below the description composite.
		parent.setLayout(new FormLayout());		
		IBaseLabelProvider labelProvider;
		IContentProvider contentProvider;
		
		labelProvider = new ColumnTableColumnsLabelProvider();
		contentProvider = new ColumnTableColumnsContentProvider();

		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
				
		Text txtDescription = new Text(composite, SWT.READ_ONLY);
		txtDescription.setText(Messages.SPECIFY_ACCELERATED_COLUMNS);
		txtDescription.setBackground(composite.getBackground());
		txtDescription.setVisible(true);

		// Attached 4 pixels below the description and stretched to the parent's remaining width
		// and height.
		Composite tableComposite = new Composite (parent, SWT.BORDER);
 		FormData tableCompositeData = new FormData();
 		tableCompositeData.top = new FormAttachment(composite, 4);
 		tableCompositeData.left = new FormAttachment(0, 5);
 		tableCompositeData.right = new FormAttachment(100, -5);
 		tableCompositeData.bottom = new FormAttachment(100, -4);
 		tableComposite.setLayoutData(tableCompositeData);
 		tableComposite.setLayout (new FormLayout ());
		
		TableViewerTextFilter tableTextFilter = new TableViewerTextFilter(tableComposite, SWT.NONE, true);
 		FormData filterTextData = new FormData();
 		filterTextData.top = new FormAttachment(0, 4);
 		filterTextData.left = new FormAttachment(0, 5);
 		tableTextFilter.setLayoutData(filterTextData);
		
		// SWT.CHECK gives each row the checkbox that stands for the accelerated flag.
		table = new Table(tableComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK);
		table.setHeaderVisible(true);

	  	FormData tableData = new FormData();		
	   tableData.top = new FormAttachment(tableTextFilter, 4);
	   tableData.left = new FormAttachment(0, 0);
	   tableData.right = new FormAttachment(100,  0);
	   tableData.bottom = new FormAttachment(100,  0);
	   table.setLayoutData(tableData);
 				
		table.setLinesVisible(true);
		
		tableViewerInProp = new TableViewer(table);
		tableViewerInProp.setUseHashlookup(true);
		tableViewerInProp.setContentProvider(contentProvider);
		tableViewerInProp.setLabelProvider(labelProvider);
		
		tableViewerInProp.setSorter(new TableViewSorter());
		
		// A filter change re-runs refresh, so the check states and gray rows are reapplied to the
		// rows that remain visible.
		FilterListener propTableFilterListener = new FilterListener() {	
			public void handleFilterEvent() {
				TableColumnsPropertyPage.this.refresh();
			}
		};
		tableTextFilter.addFilterListener(propTableFilterListener);
		tableTextFilter.setTableViewer(tableViewerInProp);
		
		tableTextFilter.getSelectAllButtonFilter().addSelectionListener(new SelectAllColumnsListener(true));
		tableTextFilter.getDeselectAllButtonFilter().addSelectionListener(new SelectAllColumnsListener(false));

		table.addSelectionListener (
		        new SelectionListener () {
		        	public void widgetSelected (SelectionEvent e) {
		        		// Only react to checkbox toggles, not to plain row selection
		        		if (e.item instanceof TableItem && e.detail != SWT.NONE)
		        		{
		        			TableItem item = (TableItem) e.item;
		        			Column colum = getColumForString(item.getText());
		        			
		        			// For an unsupported data type the checkbox is reverted and no command
		        			// is issued.
		        			if (colum != null && !SupportedDatatypes.isSupportedDatatype(colum.getDataType().getName()))
		        			{
		        				item.setChecked(false);
		        				return;
		        			}		        			
		        			
		        			if (colum != null){
		        				// The new value comes from the model flag, not from the checkbox.
		        				// For example, accelerated true leads to a command setting FALSE,
		        				// whatever the box now shows.
		        				if (colum.isAccelerated()){
		        					SetCommand setCommand = new SetCommand(getEditingDomain(), colum, MartPackage.eINSTANCE.getColumn_Accelerated(), Boolean.FALSE);
		        					getEditingDomain().getCommandStack().execute(setCommand);
		        				}
		        				else{
		        					SetCommand setCommand = new SetCommand(getEditingDomain(), colum, MartPackage.eINSTANCE.getColumn_Accelerated(), Boolean.TRUE);
		        					getEditingDomain().getCommandStack().execute(setCommand);
		        				}
		        			}
		        			
		        			// Re-syncs every row's check with the model after the command.
		        			refresh();
		        		}
		        	}
		        	public void widgetDefaultSelected(SelectionEvent e) {}
		        }
		    );

		
		// The order of this array fixes each column's index, which createColumn passes to the
		// header click handler.
		String[] titles = {
		        Messages.NAME_TEXT,
		        Messages.PRIMARY_KEY,
		        Messages.DATA_TYPE,
		        Messages.LENGTH,
		        Messages.SCALE,
		        Messages.NOT_NULL,
		        Messages.ESTIMATED_SIZE
		        };
		
		for (int i = 0; i < titles.length; i++) {
			createColumn(i, titles);
		}

		
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.aqt.doc.r_dwa_table_column_props");
		
	}

	/**
	 * The name column gets a fixed width of 200. The other columns are packed while the table is
	 * still empty, so they fit their header text, and the estimated-size column also gets a
	 * tooltip.
	 */
	protected void createColumn(int i, String[] title) {
		TableColumn column = new TableColumn(table, SWT.LEFT, i);
		column.setText(title[i]);
		column.addSelectionListener(new ColumnSelectionAdapter(i, tableViewerInProp, this));
        if (title[i].equals(Messages.NAME_TEXT)) {
            column.setWidth(200);
        }
        if (title[i].equals(Messages.PRIMARY_KEY)){
        	column.pack();
        }
        if (title[i].equals(Messages.DATA_TYPE)){
        	column.pack();
        }
        if (title[i].equals(Messages.LENGTH)){
        	column.pack();
        }
        if (title[i].equals(Messages.SCALE)){
        	column.pack();
        }
        if (title[i].equals(Messages.NOT_NULL)){
        	column.pack();
        }
        if (title[i].equals(Messages.ESTIMATED_SIZE)){
        	column.setToolTipText(Messages.TableColumnsPropertyPage_EstimatedColumnSizeTooltip);
        	column.pack();
        }
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IPropertySourceProvider#getPropertySource(java.lang.Object)
	 */
	public IPropertySource getPropertySource(Object object) {
		// Lookup order: the object itself, then an item property source from the adapter factory,
		// then IAdaptable; null if none applies.
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}

		// Need to get the property source for the specified object.
		AdapterFactory adapterFactory = getAdapterFactory(object);
		IItemPropertySource itemPropertySource = null;
		if (adapterFactory != null) {
			itemPropertySource = (IItemPropertySource) adapterFactory.adapt(
					object, IItemPropertySource.class);
		}
		if (itemPropertySource != null) {
			return new PropertySource(object, itemPropertySource);
		}
		if (object instanceof IAdaptable) {
			return (IPropertySource) ((IAdaptable) object)
					.getAdapter(IPropertySource.class);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#getPropertySourceProvider()
	 */
	protected IPropertySourceProvider getPropertySourceProvider() {
		return this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection#transformSelection(java.lang.Object)
	 */
	protected Object transformSelection(Object selection) {
		return selection;
	}

	/**
	 * An EContentAdapter also attaches to the contained objects, so edits to individual columns
	 * call refresh. super.notifyChanged must run first so the adapter follows children as they are
	 * added or removed.
	 */
	private final Adapter adapter = new EContentAdapter() { 
		@Override
		public void notifyChanged(Notification n) { 
			super.notifyChanged(n);
			// Skips the notice EMF sends when this adapter is removed, so detaching in setInput
			// and dispose does not refresh.
			if (n.getEventType() != Notification.REMOVING_ADAPTER){
 				refresh();
			}
			
		} 


	};

	public void setInput(IWorkbenchPart part, ISelection selection) {

		if (!selection.isEmpty() && selection instanceof StructuredSelection) {
			Object first = ((IStructuredSelection) selection).getFirstElement();
			// A selected compartment is climbed through its parents until the owning TableEditPart
			// is reached.
			if( first instanceof CompartmentEditPart){
				// Walk up from the compartment to the owning table edit part
				do {
					first = ( ( EditPart ) first ).getParent();
				} while(! ( first instanceof TableEditPart ) );
			}
			Object o = null;
			if( first instanceof TableEditPart ){
				TableEditPart tep = (TableEditPart) first;
				setEditingDomain(tep.getEditingDomain());
				o = tep.getModel();
			}else if ( first instanceof TreeEditPart ){
				// Outline tree edit parts supply their own editing domain, cast here to the
				// transactional type the section stores.
				setEditingDomain( (TransactionalEditingDomain)((TreeEditPart) first).getEditingDomain() );
				o = ((EditPart)first).getModel();
			}
			EObject element = null;


			
			if (o instanceof Node){
				Node n = (Node) o;
				element = n.getElement();

	    		// Removes every copy of the adapter from the previous table, looping until none is
	    		// left.
	    		if (domainModel != null){
	    			while (domainModel.eAdapters().contains(adapter)){
	    				domainModel.eAdapters().remove(adapter);	
	    			}
	    		}

				if (element instanceof com.ibm.datatools.aqt.martmodel.Table){
					domainModel = (com.ibm.datatools.aqt.martmodel.Table) element;
	    			// Clears any copies of the adapter on the new table before adding exactly one.
	    			// If the element is not a Table, domainModel keeps the old table, now
	    			// unobserved.
	    			while (domainModel.eAdapters().contains(adapter)){
	    				domainModel.eAdapters().remove(adapter);	
	    			}
					domainModel.eAdapters().add(adapter);
				}

				super.setInput(part, selection);
				return;
			}
			
			
		}
		// If we come here then we assume default behavior...
		super.setInput(part, selection);		
	}

	/**
	 * Same choice as in getPropertySource's caller: the section's domain if it has an adapter
	 * factory, otherwise the domain TransactionUtil finds for the object.
	 */
	protected AdapterFactory getAdapterFactory(Object object) {
		AdapterFactory adapterFactory = null;

		if (getEditingDomain() instanceof AdapterFactoryEditingDomain) {
			adapterFactory = ((AdapterFactoryEditingDomain) getEditingDomain()).getAdapterFactory();
		}else{
			TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(object);  
			if (domain != null){
				adapterFactory = ((AdapterFactoryEditingDomain) domain).getAdapterFactory();
			}
		}

		return adapterFactory;
	}

	/**
	 * Matches each row to model columns by name, checking every row against every column, and sets
	 * the check from accelerated. An unsupported type then overrides that: a column with
	 * accelerated true but an unsupported type shows gray and unchecked, while the model flag
	 * stays true.
	 */
	public void refresh() {
		if (isRefreshEnabled()){
			tableViewerInProp.setInput(domainModel);
			TableItem[] tItems = tableViewerInProp.getTable().getItems();
	
			for (int i = 0; i < tItems.length; i++){
				for (int j = 0; j < domainModel.getColumn().size(); j++){
					if (tItems[i].getText().equals(((Column)domainModel.getColumn().get(j)).getName())){
						Column column = (Column)domainModel.getColumn().get(j);
						if (column.isAccelerated()){
							tItems[i].setChecked(true);
		    			}
						else{
							tItems[i].setChecked(false);
						}	

						if (!SupportedDatatypes.isSupportedDatatype(column.getDataType().getName())){
							Color gray = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
							tItems[i].setForeground(gray);						
							tItems[i].setChecked(false);
						}

					}
				}
			}
		}
	}
	
	public void dispose() {
		// Detaches the content adapter from the displayed table, which may be null if no table was
		// selected.
		MartModelUtilities.removeAdapterFromEObject(domainModel, adapter);		
		super.dispose();
	}

    /**
     * Handles both buttons. select is true for select-all and false for deselect-all.
     */
    private class SelectAllColumnsListener implements SelectionListener {
        
        private final boolean select;
        
        public SelectAllColumnsListener(final boolean select) {
            super();
            this.select = select;
        }
        
        public void widgetDefaultSelected(final SelectionEvent e) {}
        
        public void widgetSelected(final SelectionEvent e) {        	
        	TableItem[] tableItems = tableViewerInProp.getTable().getItems();
        	CompoundCommand compoundCommand = new CompoundCommand(Messages.TableColumnsPropertyPage_SetAllAccelerated);
        	for (TableItem tableItem : tableItems) {
				// Only rows whose check differs from the target state produce a command.
				if (tableItem.getChecked() != select){
					tableItem.setChecked(select);
	
					Column c = getColumForString(tableItem.getText());
					// When selecting, unsupported columns are reverted and skipped; deselecting
					// still clears their flag.
					if (select && c != null && !SupportedDatatypes.isSupportedDatatype(c.getDataType().getName())){
						tableItem.setChecked(false);
						continue;
					}
					SetCommand setCommand = new SetCommand(getEditingDomain(), c, MartPackage.eINSTANCE.getColumn_Accelerated(), select?Boolean.TRUE:Boolean.FALSE);
					compoundCommand.append(setCommand);
					
				}
			}
			setRefreshEnabled(false);
			// An empty CompoundCommand cannot execute, so for example select-all with every row
			// already checked runs nothing.
			if (compoundCommand.canExecute()){
				getEditingDomain().getCommandStack().execute(compoundCommand);
			}
			setRefreshEnabled(true);
			// One refresh after re-enabling brings all rows back in line with the model.
			TableColumnsPropertyPage.this.refresh();
        }   
    }	



}
