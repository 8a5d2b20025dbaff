/*
 * Shows a multiple HADR setup as a table whose first row is the primary database and whose
 * following rows are the command's standby databases, in list order, and lets the user add, remove
 * and reorder standbys with four buttons. invalidate() rebuilds the table input from the command,
 * and updateControls() then sets which buttons are enabled from the selected row and the row
 * count. Button presses reach widgetSelected, which changes the standby list through the command
 * model helper and then calls invalidate() again. Each table selection is written into the command
 * attributes as the selected database and passed on to listeners registered through
 * addSelectionChangedListener.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.setupmultiplehadr.LUWSetupMultipleHADRCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A table listing the primary and standby databases of a multiple HADR setup,
 * with buttons to add, remove and reorder the standby databases.
 */
public class LUWSetupMultipleHADRDatabasesTableWidget implements SelectionListener {
	/**
	 * Header labels, one per column; position i here, position i in columnWeight and the INDEX_
	 * constants below all refer to the same column.
	 */
	private String [] columnHeader = new String[] {IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_TYPE_COLUMN_NAME, 
			IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_CONNECTION_PROFILE_COLUMN_NAME, 
			IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_HOST_COLUMN_NAME,  
			IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_INSTANCE_COLUMN_NAME,
			IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_ROLE_COLUMN_NAME};

	/**
	 * Relative column widths for the TableColumnLayout. They total 580, so the host column gets
	 * 160/580, about 28% of the table width.
	 */
	private int [] columnWeight = new int[] {120, 100, 160, 100, 100};
	private static final int INDEX_TYPE = 0;
	private static final int INDEX_CONNECTION = 1;
	private static final int INDEX_HOST = 2;
	private static final int INDEX_INSTANCE = 3;
	private static final int INDEX_ROLE = 4;
	TabbedPropertySheetWidgetFactory widgetFactory;
	TableViewer dbTable;
	/**
	 * External listeners that receive every table selection event after the widget has handled it
	 * itself.
	 */
	List<ISelectionChangedListener> selectionChangedListeners;
	LUWSetupMultipleHADRCommand setupMultipleHADRCommand;
	LUWSetupMultipleHADRCommandModelHelper setupMultipleHADRCommandModelHelper;
	/**
	 * Holds the connection profiles, kept as a primary profile plus a standby list in step with
	 * the command's standby list, and the currently selected database.
	 */
	LUWSetupMultipleHADRCommandAttributes setupMultipleHADRCommandAttributes;
	private Button addButton;
	private Button removeButton;
	private Button moveUpButton;
	private Button moveDownButton;
	
	/**
	 * Constructor.
	 */
	public LUWSetupMultipleHADRDatabasesTableWidget(LUWSetupMultipleHADRCommand setupMultipleHADRCommand, Composite parent, TabbedPropertySheetWidgetFactory widgetFactory) { 		
		// The attributes and helper must be resolved before createControls, because the label
		// providers read them whenever rows are drawn; invalidate runs last because it needs
		// dbTable.
		this.setupMultipleHADRCommand = setupMultipleHADRCommand;
		this.setupMultipleHADRCommandAttributes = (LUWSetupMultipleHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(setupMultipleHADRCommand);
		this.setupMultipleHADRCommandModelHelper = (LUWSetupMultipleHADRCommandModelHelper) (Object) ExpertAssistantUtilities.getAdminCommandModelHelper(setupMultipleHADRCommand);
		this.widgetFactory = widgetFactory;
		this.selectionChangedListeners = new ArrayList<ISelectionChangedListener>(1);

		this.errorIcon = IconManager.getImage(IconManager.ERROR);

		createControls(parent);
		invalidate();
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}
	
	/**
	 * This is a label provider. It computes the display strings for the table
	 * rows within the table.
	 * 
	 */
	private class DatabasesTableLabelProvider extends ColumnLabelProvider {
		/**
		 * Column this provider renders, matching one of the INDEX_ constants.
		 */
		final int columnIndex;
		
		public DatabasesTableLabelProvider(int columnIndex) { 
			this.columnIndex = columnIndex; 
		}
		
		
		@Override
		public Image getImage(Object element) {
			// Only the connection column gets an icon: a standby whose profile entry, at its
			// position in the standby list, is null shows the error icon, and the primary row
			// never does.
			if (columnIndex == 1) {
				LUWSetupMultipleHADRDatabase database = (LUWSetupMultipleHADRDatabase) element;
				if (database instanceof LUWSetupMultipleHADRStandbyDatabase) {
					int index = setupMultipleHADRCommand.getStandbyDatabases().indexOf(database);
					IConnectionProfile connectionProfile = (IConnectionProfile) setupMultipleHADRCommandAttributes.getStandbyConnectionProfiles().get(index);
					if (connectionProfile == null) {
						return errorIcon;
					}
				}	
			}
			return null;
		}

		@Override
		public String getText(Object element) {
			LUWSetupMultipleHADRDatabase database = (LUWSetupMultipleHADRDatabase) element;
			// Type
			if (columnIndex == INDEX_TYPE) {
				if (element instanceof LUWSetupMultipleHADRPrimaryDatabase) {
					return IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_PRIMARY_DATABASE;
				} else {
					// The first standby in the command's list is the principal standby and every
					// later one is auxiliary; with standbys [A, B, C], A is principal and B and C
					// are auxiliary.
					int index = setupMultipleHADRCommand.getStandbyDatabases().indexOf(database);
					if (index == 0) {
						return IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_PRINCIPAL_STANDBY;
					} else {
						return IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_AUXILIARY_STANDBY;
					}
				}
			// Connection Profile name
			} else if (columnIndex == INDEX_CONNECTION) {
				IConnectionProfile connectionProfile = null;
				if (element instanceof LUWSetupMultipleHADRPrimaryDatabase) {
					connectionProfile = (IConnectionProfile) setupMultipleHADRCommandAttributes.getPrimaryConnectionProfile();
				} else if (element instanceof LUWSetupMultipleHADRStandbyDatabase) {
					LUWSetupMultipleHADRStandbyDatabase standbyDatabase = (LUWSetupMultipleHADRStandbyDatabase) element;
					// Standby profiles are looked up by the standby's position in the command's
					// list, so the two lists must stay in the same order; an element not found
					// (index -1) leaves the cell blank.
					int index = setupMultipleHADRCommand.getStandbyDatabases().indexOf(standbyDatabase);
					if (index >= 0) {
						connectionProfile = (IConnectionProfile) setupMultipleHADRCommandAttributes.getStandbyConnectionProfiles().get(index);
					}
				}
				return  connectionProfile != null ?  connectionProfile.getName() : "";
			// Location (Host)
			} else if (columnIndex == INDEX_HOST) {
				String hostName = database.getHostName();
				if (hostName == null || hostName.isEmpty()) {
					// A missing or empty host name shows a placeholder text instead of an empty
					// cell.
					hostName = IAManager.SETUP_MULTIPLE_HADR_UNKNOWN_HOSTNAME;
				}
				return hostName;
			// Instance name
			} else if (columnIndex == INDEX_INSTANCE) {
				String instanceName = database.getInstanceName();
				if (instanceName == null || instanceName.isEmpty()) {
					instanceName = IAManager.SETUP_MULTIPLE_HADR_UNKNOWN_INSTANCE;
				}
				return instanceName;
			// Role
			} else if (columnIndex == INDEX_ROLE) {
				return database.getDatabaseRole().getName();
			}
			
			return "";
		}
		
		@Override
		public String getToolTipText(Object element) {
			if (columnIndex == INDEX_CONNECTION) {
				// If there is no connection profile, the tooltip asks to specify one
				LUWSetupMultipleHADRDatabase database = (LUWSetupMultipleHADRDatabase)element;
				// Uses the model helper to find the database's profile, so the tooltip asks for a
				// profile on both the primary and the standby rows.
				IConnectionProfile connectionProfile = setupMultipleHADRCommandModelHelper.getConnectionProfile(database);
				if (connectionProfile == null) {
					return IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_SPECIFY_CONNECTION_PROFILE_TOOLTIP;
				}
			}
			return super.getToolTipText(element);
		}
	}
	
	/**
	 * This class provides the structured content to be displayed within the table
	 * of databases.
	 * 
	 */
	private class DatabasesTableContentProvider implements IStructuredContentProvider {
		public void dispose() { }
	
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { }
	
		public Object[] getElements(Object inputElement) {
			// The viewer input is expected to be the Object[] built by invalidate, with the
			// primary first and the standbys after it.
			return (Object[]) inputElement;
		}
	}
	
	/**
	 * This class handles selection changes in the database table
	 * 
	 */
	private class SelectionChangedHandler implements ISelectionChangedListener {
		public SelectionChangedHandler() { }
		
		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			// When database selection changes, update the buttons' enable state
			updateControls();

			// The first selected element, or null when the selection is empty, becomes the
			// selected database in the command attributes before listeners are notified, so
			// listeners can read it from there.
			IStructuredSelection selection = (IStructuredSelection) event.getSelection();

			// Update the selected database with the newly selected one
			setupMultipleHADRCommandAttributes.setSelectedDatabase((LUWSetupMultipleHADRDatabase) selection.getFirstElement());
			
			// notify the registered listeners
			notifySelectionChanged(event);
		}
	}
	
	/**
	 * Forwards an event to each registered listener in order; the move handlers pass null here, so
	 * listeners must tolerate a null event.
	 */
	protected void notifySelectionChanged(SelectionChangedEvent event) {
		for (ISelectionChangedListener listener : selectionChangedListeners) {
			listener.selectionChanged(event);
		}
	}
	
	/**
	 * This method instantiates all of the controls for this widget
	 * 
	 * @param parent the parent composite.
	 */
	private void createControls(Composite parent) {
		/* 
		 * ADD BUTTON 
		 */
		addButton = widgetFactory.createButton(parent, "", SWT.FLAT);
		// Buttons are attached left to right along the top edge with 7-pixel gaps, using FormData,
		// so the parent is expected to use a FormLayout.
		addButton.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/new.gif"));
		FormData newButtonData = new FormData();
		newButtonData.left = new FormAttachment(0, 0);
		newButtonData.top = new FormAttachment(0, 7);
		addButton.setLayoutData(newButtonData);
		addButton.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_ADD_SATNDBY_DATABASE_BUTTON_TOOLTIP); 
		// Every button starts disabled; the first real enable state is set by updateControls when
		// the constructor calls invalidate.
		addButton.setEnabled(false);
		// The widget listens to all four buttons itself, and widgetSelected tells them apart by
		// comparing event.widget.
		addButton.addSelectionListener(this);

		/* 
		 * REMOVE BUTTON 
		 */
		removeButton = widgetFactory.createButton(parent, "", SWT.FLAT);
		removeButton.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/delete_enabled.gif"));
		FormData deleteButtonData = new FormData();
		deleteButtonData.left = new FormAttachment(addButton, 7);
		deleteButtonData.top = new FormAttachment(0, 7);
		removeButton.setLayoutData(deleteButtonData);
		removeButton.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_REMOVE_STANDBY_DATABASE_BUTTON_TOOLTIP); 
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(this);

		/* 
		 * MOVE UP BUTTON 
		 */
		moveUpButton = widgetFactory.createButton(parent, "", SWT.FLAT);
		moveUpButton.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/uparrow.gif"));
		FormData moveUpButtonData = new FormData();
		moveUpButtonData.left = new FormAttachment(removeButton, 7);
		moveUpButtonData.top = new FormAttachment(0, 7);
		moveUpButton.setLayoutData(moveUpButtonData);
		moveUpButton.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_MOVE_UP_STANDBY_DATABASE_BUTTON_TOOLTIP); 
		moveUpButton.setEnabled(false);
		moveUpButton.addSelectionListener(this);

		/* 
		 * MOVE DOWN BUTTON 
		 */
		moveDownButton = widgetFactory.createButton(parent, "", SWT.FLAT);
		moveDownButton.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/downarrow.gif"));
		FormData moveDownButtonData = new FormData();
		moveDownButtonData.left = new FormAttachment(moveUpButton, 7);
		moveDownButtonData.top = new FormAttachment(0, 7);
		moveDownButton.setLayoutData(moveDownButtonData);
		moveDownButton.setToolTipText(IAManager.SETUP_MULTIPLE_HADR_DATABASE_WIDGET_MOVE_DOWN_STANDBY_DATABASE_BUTTON_TOOLTIP);
		moveDownButton.setEnabled(false);
		moveDownButton.addSelectionListener(this);
		
		/* 
		 * DATABASE TABLE VIEWER 
		 */
		Composite dbTableComposite = widgetFactory.createComposite(parent);
		// The table gets its own composite because a TableColumnLayout must be the layout of a
		// composite that contains only the table.
		dbTable = new TableViewer(dbTableComposite, 67600);
		dbTable.getTable().setLinesVisible(true);
		dbTable.getTable().setHeaderVisible(true);

		// create the table columns
		TableColumnLayout dbTableLayout = new TableColumnLayout();

		for (int index = 0; index < columnHeader.length; index ++) {
			String label = columnHeader[index];
			int weight = columnWeight[index];
			TableViewerColumn column = new TableViewerColumn(dbTable, SWT.NONE);
			column.getColumn().setText(label);
			// Each column gets its own label provider instance that knows its column index, which
			// is how getText and getImage choose what to render.
			column.setLabelProvider(new DatabasesTableLabelProvider(index));
			dbTableLayout.setColumnData(column.getColumn(), new ColumnWeightData(weight));
		}

		// set the layout data
		FormData dbTableCompositeData = new FormData();
		// The table sits directly below the button row and stretches across the full width of the
		// parent.
		dbTableCompositeData.top = new FormAttachment(addButton, 0);
		dbTableCompositeData.left = new FormAttachment(0, 0);
		dbTableCompositeData.right = new FormAttachment(100, 0);
		
		// The height leaves room for the header and exactly four rows plus 8 pixels, matching the
		// four-row limit that updateControls enforces on the add button.
		int height = dbTable.getTable().getHeaderHeight() + dbTable.getTable().getItemHeight()*4 + 8;
		dbTableCompositeData.height = height;
		dbTableComposite.setLayoutData(dbTableCompositeData);

		dbTable.setContentProvider(new DatabasesTableContentProvider());
		
		// enable tool tip for the table viewer
		ColumnViewerToolTipSupport.enableFor(dbTable, ToolTip.NO_RECREATE);
		
		dbTable.addSelectionChangedListener(new SelectionChangedHandler());
		
		// Gives the table the look of the tabbed property sheet's other widgets.
		widgetFactory.adapt(dbTable.getTable());

		// set the layout
		dbTableComposite.setLayout(dbTableLayout);
	}
	
	/**
	 * Updates the enable state of widgets based on selection
	 */
	protected void updateControls() {
		// Row 0 is always the primary, so a selected index above 0 means a standby is selected;
		// with no selection the index is -1, which disables remove and both move buttons.
		IStructuredSelection selection = (IStructuredSelection) dbTable.getSelection();
		int selectedIndex = dbTable.getTable().getSelectionIndex();
		int databaseCount = dbTable.getTable().getItemCount();
				
		// the remove button is enabled if a standby is selected
		if (selection != null && ! selection.isEmpty() && selectedIndex > 0) {
			removeButton.setEnabled(true);
		} else {
			removeButton.setEnabled(false);
		}
		
		// "move up" button is enabled if a standby other than the first one is selected
		if (selectedIndex <= 1) {
			moveUpButton.setEnabled(false);
		} else {
			moveUpButton.setEnabled(true);
		}

		// "move down" is enabled if a standby other than the last one is selected
		if (selectedIndex > 0 && selectedIndex < (databaseCount-1)) {
			moveDownButton.setEnabled(true);
		} else {
			moveDownButton.setEnabled(false);
		}
		
		// add button is enabled if there are less than 4 databases in the list
		if (databaseCount < 4) {
			addButton.setEnabled(true);
		} else {
			addButton.setEnabled(false);
		}
	}

	/**
	 * Resets the table input from the primary and standby databases of the command model
	 */
	public void invalidate() {
		// The primary database is always included in the input to the databases table viewer
		LUWSetupMultipleHADRDatabase primaryDatabase = setupMultipleHADRCommand.getPrimaryDatabase();
	
		// get the standbys
		EList<LUWSetupMultipleHADRStandbyDatabase> standbyDatabases = setupMultipleHADRCommand.getStandbyDatabases();
		
		// create an array and add the databases to it
		Object []databases = new Object[standbyDatabases.size() + 1];
		databases[0] = primaryDatabase;
		
		// Table row i holds standby i - 1, which is why updateControls can treat any row index
		// above 0 as a standby.
		for (int index = 1; index <= standbyDatabases.size(); index ++) {
			databases[index] = standbyDatabases.get(index - 1);
		}

		// Setting new input makes the viewer ask the content provider for the rows again, so
		// additions, removals and new order all show up; refresh() only redraws the existing
		// input.
		dbTable.setInput(databases);
		
		updateControls();
	}
	
	/**
	 * Redraws the rows of the current input, for example after a profile or host name changes,
	 * without rebuilding the list, and then recomputes the button states.
	 */
	public void refresh() {
		dbTable.refresh();
		updateControls();
	}
	
	/**
	 * Returns the database selected in the table
	 * @return the selected database, or null if nothing is selected
	 */
	public LUWSetupMultipleHADRDatabase getSelectedDatabase() {
		IStructuredSelection selection = (IStructuredSelection) dbTable.getSelection();
		if (selection != null && !selection.isEmpty()) {
			// Only the first element is returned; the selection never holds the buttons' state,
			// which updateControls reads separately from the table.
			return (LUWSetupMultipleHADRDatabase) selection.getFirstElement();
		}
		return null;
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangedListeners.add(listener);
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionChangedListeners.remove(listener);
	}
	
	@Override
	public void widgetSelected(SelectionEvent event) {
		// The helper performs the model change for each button, and every branch calls
		// invalidate() afterwards so the table reflects the new standby list.
		LUWSetupMultipleHADRCommandModelHelper modelHelper = (LUWSetupMultipleHADRCommandModelHelper) (Object) ExpertAssistantUtilities.getAdminCommandModelHelper(setupMultipleHADRCommand);
		if (addButton == event.widget) {
			LUWSetupMultipleHADRStandbyDatabase standbyDatabase = modelHelper.addStandbyDatabase();
			invalidate();

			// The helper may return null instead of a new standby, in which case the selection is
			// left as it is.
			if (standbyDatabase != null) {
				dbTable.setSelection(new StructuredSelection(standbyDatabase));
			}
		} else if (removeButton == event.widget) {
			LUWSetupMultipleHADRDatabase selectedDatabase = getSelectedDatabase();
			// The primary, or an empty selection, is ignored, so only standbys are ever removed or
			// moved.
			if (! (selectedDatabase instanceof LUWSetupMultipleHADRStandbyDatabase)) {
				return;
			}
			
			LUWSetupMultipleHADRStandbyDatabase standbyDatabase = (LUWSetupMultipleHADRStandbyDatabase) selectedDatabase;
			modelHelper.removeStandbyDatabase(standbyDatabase);
			invalidate();
			
		} else if (moveDownButton == event.widget) {
			LUWSetupMultipleHADRDatabase selectedDatabase = getSelectedDatabase();
			if (! (selectedDatabase instanceof LUWSetupMultipleHADRStandbyDatabase)) {
				return;
			}
			
			LUWSetupMultipleHADRStandbyDatabase standbyDatabase = (LUWSetupMultipleHADRStandbyDatabase) selectedDatabase;
			// false moves the standby down and true, in the move-up branch, moves it up; listeners
			// are then told with a null event because the selected database is unchanged while its
			// position and role may have changed.
			modelHelper.moveStandbyDatabase(standbyDatabase, false);
			invalidate();
			notifySelectionChanged(null);
			
		} else if (moveUpButton == event.widget) {
			LUWSetupMultipleHADRDatabase selectedDatabase = getSelectedDatabase();
			if (! (selectedDatabase instanceof LUWSetupMultipleHADRStandbyDatabase)) {
				return;
			}
			
			LUWSetupMultipleHADRStandbyDatabase standbyDatabase = (LUWSetupMultipleHADRStandbyDatabase) selectedDatabase;
			modelHelper.moveStandbyDatabase(standbyDatabase, true);
			invalidate();
			notifySelectionChanged(null);
		}
	}

	public void updateDatabase(LUWSetupMultipleHADRDatabase database) {
		// A null property list tells the viewer to refresh every label of that single row instead
		// of the whole table.
		dbTable.update(database, null);
	}
	
	@Override
	public void widgetDefaultSelected(SelectionEvent event) {
		/* nothing */
	}
	
	/**
	 * Returns the copyright text.
	 * 
	 * @return The copyright text.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, " +
			   "duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	/**
	 * Error image shown in the connection column for a standby without a connection profile; it is
	 * loaded in the constructor.
	 */
	protected Image errorIcon;

}
