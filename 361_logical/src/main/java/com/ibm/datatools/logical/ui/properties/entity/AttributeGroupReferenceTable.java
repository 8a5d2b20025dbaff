/*
 * Shows the attribute groups an entity references in a property section, as a two-column table of
 * name and qualified path with New and Delete tool items. update stores the entity and read-only
 * flag and rebuilds the viewer input from AttributeGroupReferenceList. New opens a group selection
 * dialog and runs an add command; Delete runs remove commands for the selected row's group and
 * then moves the selection and cursor. Every path ends in onColumnTableItemSelectionChanged, which
 * keeps the Delete button and the table cursor in step with the selection, and every handler reads
 * the entity and readOnly fields that update sets.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.AttributeGroupTreeLabelProvider;
import com.ibm.datatools.logical.ui.properties.common.DataTypeSelectionDialog;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class AttributeGroupReferenceTable extends AbstractGUIElement
		implements IPropertyElement {
	/**
	 * Shared by all instances; supplies the tooltips, column titles, icons and command labels.
	 */
	private static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	// main widget
	private Table attributeReferenceTable = null;

	/**
	 * Represents the viewer of the attribute group reference table
	 */
	private TableViewer attributeReferenceTableViewer = null;

	// table cursor
	private CommonTableCursor cursor;

	private Entity entity = null;

	/**
	 * Set on each update call; canModify returns its negation, and the selection handler returns
	 * early while it is true.
	 */
	private boolean readOnly = false;

	private Image newColumnImage = null;

	private Image deleteColumnImage = null;

	private ToolItem newColumnToolItem = null;

	private ToolItem deleteColumnToolItem = null;

	// cell indexes

	/**
	 * Represents the group name column position in the table
	 */
	protected static final int GROUP_NAME_COLUMN_INDEX = 0;

	/**
	 * Represents the group path column position in the table
	 */
	protected static final int REFERENCE_URI_COLUMN_INDEX = 1;

	// others variables
	private String[] columnNames = new String[] {
       resourceLoader.queryString("ATTRIBUTE_GROUP_NAME_TEXT"), //$NON-NLS-1$ 
       resourceLoader.queryString("ATTRIBUTE_GROUP_PATH_TEXT") //$NON-NLS-1$
	};
	
	/**
	 * Read by openDialogBox as the selection dialog's title.
	 */
	public static String DIALOG_TITLE =   resourceLoader.queryString("ATTRIBUTE_GROUP_DIALOG_TITLE_TEXT");

	/**
	 * The factory and attachedControl parameters are not used here; widgets are created directly
	 * on the composite.
	 */
	public AttributeGroupReferenceTable(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout);

		final ToolBar toolbar = new ToolBar(composite, SWT.FLAT);
		// Gives the toolbar focus when it is clicked.
		toolbar.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				toolbar.setFocus();
			}
		});
		toolbar.setBackground(composite.getBackground());

		newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		newColumnToolItem.setToolTipText(resourceLoader
				.queryString("NEW_BUTTON_TEXT")); //$NON-NLS-1$
		newColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/new.gif");
		newColumnToolItem.setImage(newColumnImage);
		newColumnToolItem.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			} //do nothing
		});

		deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		// Starts disabled because no row is selected yet; onColumnTableItemSelectionChanged turns
		// it on once a row is selected.
		deleteColumnToolItem.setEnabled(false);
		deleteColumnToolItem.setToolTipText(resourceLoader
				.queryString("DELETE_BUTTON_TEXT")); //$NON-NLS-1$
		deleteColumnImage = resourceLoader
				.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/delete.gif");
		deleteColumnToolItem.setImage(deleteColumnImage);
		deleteColumnToolItem.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}

			public void widgetDefaultSelected(SelectionEvent event) {
			} //do nothing
		});

		// SWT.SINGLE allows at most one selected row, which onDeleteSelected relies on when it
		// reads getSelection()[0].
		attributeReferenceTable = new Table(composite, SWT.FULL_SELECTION
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
		attributeReferenceTable.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		// The 50-pixel hints match the minimum height that the AttributeGroupReferences section
		// reports.
		data.heightHint = 50;
		data.widthHint = 50;
		attributeReferenceTable.setLayoutData(data);

		attributeReferenceTableViewer = new TableViewer(attributeReferenceTable);
		attributeReferenceTableViewer.setUseHashlookup(true);
		// The column property names are the localized titles, in the same order as the column
		// index constants.
		attributeReferenceTableViewer.setColumnProperties(columnNames);

		attributeReferenceTable
				.addSelectionListener(new SelectionListener() {

					public void widgetSelected(SelectionEvent event) {
						onColumnTableItemSelectionChanged(event);
					}

					public void widgetDefaultSelected(SelectionEvent event) {
					} // do nothing
				});

		// The editor array is indexed by GROUP_NAME_COLUMN_INDEX and REFERENCE_URI_COLUMN_INDEX,
		// so its slots line up with the columns created below.
		CellEditor[] editors = new CellEditor[2];

		// name column
		TableColumn tableColumn = new TableColumn(attributeReferenceTable,
				SWT.LEFT, GROUP_NAME_COLUMN_INDEX);
		tableColumn.setText(resourceLoader
				.queryString("ATTRIBUTE_GROUP_NAME_TEXT")); //$NON-NLS-1$
		tableColumn.setWidth(150);

		TextCellEditor groupNameEditor = new TextCellEditor(
				attributeReferenceTable);
		editors[GROUP_NAME_COLUMN_INDEX] = groupNameEditor;

		// path column
		tableColumn = new TableColumn(attributeReferenceTable, SWT.LEFT,
				REFERENCE_URI_COLUMN_INDEX);
		tableColumn.setText(resourceLoader
				.queryString("ATTRIBUTE_GROUP_PATH_TEXT")); //$NON-NLS-1$
		tableColumn.setWidth(150);

		TextCellEditor referenceURIEditor = new TextCellEditor(
				attributeReferenceTable);
		editors[REFERENCE_URI_COLUMN_INDEX] = referenceURIEditor;

		// cell editors
		attributeReferenceTableViewer.setCellEditors(editors);

		// content
		attributeReferenceTableViewer
				.setLabelProvider(new AttributeGroupReferenceLabelProvider(this));

		attributeReferenceTableViewer
				.setContentProvider(new AttributeGroupReferenceContentProvider());

		// The label provider and cell modifier both receive this table, so they can call back into
		// it, for example canModify.
		attributeReferenceTableViewer
				.setCellModifier(new AttributeGroupReferenceCellModifier(this));

		// cursor
		cursor = new CommonTableCursor(attributeReferenceTableViewer);		
	}

	/**
	 * A null object clears the input and returns at once. A non-Entity object leaves entity null,
	 * so the old input stays and only the cursor is redrawn.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		
		this.readOnly = readOnly;

		if (obj==null) {
			entity = null;
			attributeReferenceTableViewer.setInput(null);
			attributeReferenceTableViewer.refresh();
			cursor.redraw();
			return;			
		}
		
		if (obj instanceof Entity) {
			entity = (Entity) obj;
		} else {
			entity = null;
		}

		// Nothing more is done once the widget is disposed, though readOnly and entity have
		// already been updated.
		if (attributeReferenceTable.isDisposed()) {
			return;
		}

		if (entity != null) {

			// A fresh AttributeGroupReferenceList is built on every call, so the rows reflect the
			// entity's current references.
			attributeReferenceTableViewer.setInput(new AttributeGroupReferenceList(entity));					
			attributeReferenceTableViewer.refresh();

			// When modifiable, this enables delete as well; the call below turns it off again
			// when nothing is selected.
			EnableButtons(canModify());

			// need to refresh this
			onColumnTableItemSelectionChanged(null);

			// The cursor is shown only when there is a row to sit on.
			if (attributeReferenceTable.getItemCount() > 0)
				cursor.setVisible(true);
		}

		cursor.redraw();
	}
	
	

    /**
     * Returns a fixed-size list backed by the columnNames array.
     */
    public List getColumnNames() 
	{
		return Arrays.asList(columnNames);
	}

	
	/**
	 * Refreshes the given element's labels for the named properties without rebuilding the input.
	 */
	public void update(SQLObject obj, String[] properties) {
			attributeReferenceTableViewer.update(obj, properties);
	}

	public boolean canModify() {
		return !readOnly;
	}

	/**
	 * Does nothing but refresh the selection state when no entity is set, for example after
	 * update(null, ...).
	 */
	public void onNewSelected(SelectionEvent event) {

		if(entity != null) {
			
			// Closes any open cell editor before the modal dialog opens.
			saveEditorValue();
		
			AttributeGroup selAttrbGroup = (AttributeGroup)openDialogBox();
			// The result is null when the dialog is cancelled; a group that is already added is
			// skipped, so no duplicate reference command runs.
			if(selAttrbGroup != null  && !(LogicalUIPlugin.getDefault().attrbuteGroupAlreadyAdded(selAttrbGroup, entity, null))) {
				IDataToolsCommand cmd = LogicalCommandFactory.INSTANCE.createAddEntityAttributeGroupCommand(resourceLoader.queryString("ADD_ATTRIBUTE_GROUP_REFERENCE_CHANGE"), entity, selAttrbGroup);
			    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
			}			
		}
		
		// select the inserted column in the table
		onColumnTableItemSelectionChanged(event);
	}

	/**
	 * Works in two steps: for a plain-string row it first removes the entity's attributes taken
	 * from that group, then it removes every referenced group whose qualified name matches the
	 * row.
	 */
	public void onDeleteSelected(SelectionEvent event) {
		
		
		attributeReferenceTableViewer.cancelEditing();

		if (attributeReferenceTable.getSelectionCount() > 0)
		{
			// Math.max turns a -1 selection index into 0, although the selection count check above
			// already means a row is selected.
			int selectedItemIndex = Math.max(0, attributeReferenceTable
					.getSelectionIndex());

			Object attrbGroupRef = attributeReferenceTable
					.getSelection()[0].getData();
			
			List attributeGroupList = new ArrayList();
			// Holds the row's group path: the group URI for a resolved reference, or the string
			// itself for a plain row.
			String attrGroupNS = attrbGroupRef instanceof AttributeGroupReference
					? ((AttributeGroupReference) attrbGroupRef).getGroupURI()
					: String.valueOf(attrbGroupRef);

			// A plain URI row names a group that no longer resolves: the attributes that
			// reference it are removed as the attribute table removes them.
			if (!(attrbGroupRef instanceof AttributeGroupReference)) {
				// All matching attribute removals are composed into one command, so they run
				// through the command manager as a single execute call.
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(resourceLoader.queryString("DELETE_ATTRIBUTE_CHANGE"));
				for (Iterator attrbIter = entity.getAttributes().iterator(); attrbIter.hasNext();) {
					Attribute attribute = (Attribute) attrbIter.next();
					String referenceURI = attribute.getAttributeReference() == null ? null : attribute.getAttributeReference().getReferenceURI();
					// The part of the reference URI up to and including its last '/' is compared
					// with the group path plus '/'. For example, "pkg/Grp/attr" gives "pkg/Grp/",
					// which matches "pkg/Grp". A URI with no '/' gives the empty string, which
					// never matches.
					if (referenceURI != null && referenceURI.substring(0, referenceURI.lastIndexOf("/") + 1).equals(attrGroupNS + "/")) {
						cmd.compose(LogicalCommandFactory.INSTANCE.createRemoveEntityAttributeCommand(resourceLoader.queryString("DELETE_ATTRIBUTE_CHANGE"), attribute, true));
					}
				}
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		
			// Looks up the referenced groups again, after any attribute removals above.
			attributeGroupList  = LogicalUIPlugin.getDefault().getReferencedAttributeGroups(entity);
		    Iterator agIter = attributeGroupList.iterator();
		    
		    while(agIter.hasNext()){
		    	AttributeGroup attributeGroup = (AttributeGroup)agIter.next();	
		    	if(NamespaceHelper.getQualifiedName(attributeGroup).equals(attrGroupNS)){
		    
				    // Each matching group is removed with its own command and then has its own
				    // selection relocation.
				    ICommand cmd = LogicalCommandFactory.INSTANCE.createRemoveEntityAttributeGroupCommand(resourceLoader.queryString("DELETE_ATTRIBUTE_CHANGE"),entity,attributeGroup);
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		    		
				
				    attributeReferenceTable.setFocus();
		
					// if there is still table items to show, relocate selection
					selectedItemIndex = Math.min(attributeReferenceTable
							.getItemCount() - 1, selectedItemIndex);
					// selectedItemIndex is clamped to the last row. For example, deleting row 2 of
					// 3 leaves 2 rows, so min(1, 2) selects row 1.
					if (attributeReferenceTable.getSelectionCount() == 0
							&& attributeReferenceTable.getItemCount() > 0) {
						attributeReferenceTableViewer
								.setSelection(new StructuredSelection(
										attributeReferenceTableViewer
												.getElementAt(selectedItemIndex)));
		
					}
		
					// cursor
					if (attributeReferenceTable.getItemCount() > 0)
						cursor.setSelection(selectedItemIndex, cursor.getColumn());
		    	}
		    	
		    }// end of while
		    
		}
		// refresh on selection change
		onColumnTableItemSelectionChanged(null);
	}

	/**
	 * The event is null when called internally; it is the New tool item's event when a group was
	 * just added.
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent event) {

		// if can not modify the object
		if (!canModify()) return;

		// Both the Delete button and the cursor update are skipped in read-only mode, so the
		// buttons keep the state EnableButtons gave them.
		if (attributeReferenceTable.getSelectionCount() > 0) {

			// enable the delete button
			deleteColumnToolItem.setEnabled(true);

			int selectedItemIndex = attributeReferenceTable
					.getSelectionIndex();
			int nbItem = attributeReferenceTable.getItemCount();
			// selectedItemIndex, nbItem and index are computed but not read below.
			int index = attributeReferenceTable.getSelectionIndex();

			// if the new button is clicked
			if (event != null && event.getSource().equals(newColumnToolItem))
				cursor.setSelection(attributeReferenceTable
						.getSelectionIndex(), GROUP_NAME_COLUMN_INDEX);
			else
				cursor.setSelection(attributeReferenceTable
						.getSelectionIndex(), cursor.getColumn());

		} else {
			// disable the delete button
			deleteColumnToolItem.setEnabled(false);
		}		
	}

	/**
	 * Returns the entity set by the last update, or null; AttributeGroupTreeContentProvider reads
	 * it to find the groups already referenced.
	 */
	public EObject getObject() {
		return this.entity;
	}

	/**
	 * Checks every cell editor and deactivates each one that is active.
	 */
	protected void saveEditorValue() {

		// commit value
		if (attributeReferenceTableViewer.isCellEditorActive()) {

			CellEditor[] editors = attributeReferenceTableViewer
					.getCellEditors();
			for (int i = 0; i < editors.length; i++) {

				CellEditor editor = editors[i];

				if (editor.isActivated()) {
					editor.deactivate();
				}

			}
		}
	}

	/**
	 * Enable or disable buttons based on editability of the field
	 * 
	 * @param modify
	 */
	private void EnableButtons(boolean modify) {

		// Delete is enabled along with New here; the selection handler called afterwards disables
		// it again when no row is selected.
		this.newColumnToolItem.setEnabled(modify);
		this.deleteColumnToolItem.setEnabled(modify);

	}
	
	
	
	/**
	 * Returns the first selected group when the dialog ends with OK, otherwise null. The
	 * one-element array simply starts as null.
	 */
	private Object openDialogBox() {
		
		Object[] returnValue = new Object[1];
		// The content provider receives this table, so it can exclude the groups the entity
		// already references.
		DataTypeSelectionDialog dlg = new DataTypeSelectionDialog( attributeReferenceTable.getShell(), new AttributeGroupTreeLabelProvider(), new AttributeGroupTreeContentProvider(this));
		dlg.setValidator(new AttributeGroupSelectionValidator());
		dlg.setInput(entity);
		dlg.setTitle(DIALOG_TITLE);
		dlg.setAllowMultiple(false);
		dlg.open();
		
		// Only the first result is taken; setAllowMultiple(false) limits the dialog to one choice.
		if(dlg.getReturnCode() == Dialog.OK) {
			returnValue[0] = dlg.getResult()[0];
		}
		return returnValue[0];
	}

}
