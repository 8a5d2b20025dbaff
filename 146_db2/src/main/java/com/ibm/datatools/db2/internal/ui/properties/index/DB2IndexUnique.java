/*
 * Shows a row of three check boxes on the DB2 index properties tab and keeps them in step with the
 * selected Index model object. update reads the index and sets each box's selection, visibility
 * and enablement, using reflection for the where-not-null flag and TemporalUtility for the
 * business period columns. Each selection handler writes its change through a command run by the
 * DataToolsPlugin command manager, or through TemporalUtility for the business period box. It then
 * calls update again so the dependent boxes are recomputed from the model. Handlers act on the
 * index stored by the last update call, so update must run with a non-null source first.
 */
package com.ibm.datatools.db2.internal.ui.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import java.lang.reflect.Method;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Class for handling the DB2 unique index property
 */
public class DB2IndexUnique extends AbstractGUIElement {
	
	/**
	 * Toggles Index.unique; it starts disabled and stays so until update sees an index that is not
	 * an encoded vector index.
	 */
	private Button		m_uniqueCheckBox;
	/**
	 * Shown only while the index is unique and its model class has an isWhereNotNull method.
	 */
	private Button		m_wherenotnullCheckBox;
	/**
	 * Shown only for a unique index on a DB2Table, when the server supports temporal tables and
	 * the table has both business period begin and end columns.
	 */
	private Button      m_busTimeWithoutOverlap;
	/**
	 * Kept in a field so onUniqueBusPeriodButtonSelectionChanged can detach and reattach this same
	 * listener instance.
	 */
	private Listener    uniqueBusPeriodButtonHandler = null;
	/**
	 * The index shown by the last update call; null until then and after dispose.
	 */
	private Index		m_index;

	/**
	 * Lays out the three boxes left to right on one row with FormData attachments, each attached
	 * to the top edge of parent.
	 */
	public DB2IndexUnique(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control availableControl)
	{
        m_uniqueCheckBox = widgetFactory.createButton(parent, "", SWT.CHECK | SWT.FLAT);
        m_uniqueCheckBox.setSize(new Point(120, 23));
        m_uniqueCheckBox.setEnabled(false);
        FormData data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.top = new FormAttachment(0, 0);
        m_uniqueCheckBox.setLayoutData(data);
        m_uniqueCheckBox.setText(ResourceLoader.UNIQUE_CHECKBOX_TEXT);
        m_uniqueCheckBox.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event e)
            {
                onUniqueSelected(m_uniqueCheckBox, e);
            }
        });

        m_wherenotnullCheckBox = widgetFactory.createButton(parent, "", SWT.CHECK | SWT.FLAT);
        m_wherenotnullCheckBox.setSize(new Point(120, 23));
        m_wherenotnullCheckBox.setEnabled(false);
        data = new FormData();
        // Attaching the left edge to the unique box places this box directly to its right with no
        // gap.
        data.left = new FormAttachment(m_uniqueCheckBox, 0);
        data.top = new FormAttachment(0, 0);
        m_wherenotnullCheckBox.setLayoutData(data);
        m_wherenotnullCheckBox.setText(ResourceLoader.WHERENOTNULL_CHECKBOX_TEXT);
        m_wherenotnullCheckBox.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event e)
            {
                onWhereNotNullSelected();
            }
        });        

        m_busTimeWithoutOverlap = widgetFactory.createButton(parent, ResourceLoader.UNIQUE_BUSINESS_PERIOD_LABEL, SWT.CHECK);
        m_busTimeWithoutOverlap.setSize(new Point(120, 23));
        data = new FormData();
        // SWT.RIGHT attaches to the right edge of the where-not-null box, leaving a 5-pixel gap.
        data.left = new FormAttachment(m_wherenotnullCheckBox, 5,SWT.RIGHT);
        data.top = new FormAttachment(0, 0);
        m_busTimeWithoutOverlap.setLayoutData(data);
        
        // This handler needs to be visible at class-level. (See below.)
        
        m_busTimeWithoutOverlap.setToolTipText(ResourceLoader.UNIQUE_BUSINESS_PERIOD_LABEL);
        uniqueBusPeriodButtonHandler = new Listener() {
            public void handleEvent(Event e) {
                onUniqueBusPeriodButtonSelectionChanged(e);
            }
        };
        m_busTimeWithoutOverlap.addListener(SWT.Selection, uniqueBusPeriodButtonHandler);
	}
	
	public void dispose()
	{
		m_uniqueCheckBox = null;
		m_wherenotnullCheckBox = null;
		m_busTimeWithoutOverlap = null;
		m_index = null;
	}
	
	/**
	 * Rebuilds all three boxes from source; a null source or an encoded vector index gets every
	 * box cleared and disabled. The business period box reads m_readOnly itself, while the other
	 * two boxes are disabled in the final step.
	 */
	public void update(SQLObject source, boolean readOnly)
	{
		m_index = (Index)source;
		m_readOnly = readOnly;

		// Source is cast to DB2Index here, so any non-null source must be a DB2Index.
		if (m_index != null && !((DB2Index)m_index).isEncodedVector())
		{
			boolean	unique_checked = getUnique(m_index);		
			m_uniqueCheckBox.setSelection(unique_checked);
			if (queryEnableUnique(m_index))
				m_uniqueCheckBox.setEnabled(true);
			else
				m_uniqueCheckBox.setEnabled(false);
								
	        // The box is reset to hidden, unchecked and disabled first, so it reappears only when
	        // all the temporal checks below pass.
	        m_busTimeWithoutOverlap.setVisible(false);
	        m_busTimeWithoutOverlap.setSelection(false);
            m_busTimeWithoutOverlap.setEnabled(false);

	        if (unique_checked) {
                try {
                    // Use reflection to determine support for WHERE NOT NULL index
                    Method method = m_index.getClass().getMethod("isWhereNotNull" , null);
                    // getMethod throws rather than returning null when the method is missing, so
                    // the catch below is what hides the box; a null result from invoke also ends
                    // there when it is unboxed.
                    if (method != null) {
                        m_wherenotnullCheckBox.setVisible(true);
            	        m_wherenotnullCheckBox.setEnabled(true);

            	        Boolean where = (Boolean)method.invoke(m_index, null);
            			m_wherenotnullCheckBox.setSelection(where.booleanValue());
                    }
                } catch (Exception e) {
                    // method does not exist or could not be found
            		m_wherenotnullCheckBox.setVisible(false);
                }
                // Business period handling needs a database, server temporal support and a
                // DB2Table; otherwise the box stays as reset above.
                if (SQLObjectUtilities.getDatabase(source) != null && TemporalUtility.isTemporalSupportedByDBServer(source) 
                        && m_index.getTable() instanceof DB2Table) {
                    DB2Table table = (DB2Table)m_index.getTable();
                    DB2Column busBeginColumn = TemporalUtility.getBusPeriodBeginColumn(table);
                    DB2Column busEndColumn = TemporalUtility.getBusPeriodEndColumn(table);
                    EList indexKeyColumns = m_index.getMembers();
                    boolean hasBusPeriodCol = false;
                    // Check to see if the index key columns explicitly contain the business period begin or end column
                    if (! ((DB2Index)m_index).isBusPeriodWithoutOverlap() ) {
                        // The scan is skipped when the index is already marked without overlap,
                        // leaving hasBusPeriodCol false so the box stays enabled and can be
                        // unchecked. Example: key columns (ID, BUS_START) with BUS_START as the
                        // begin column give hasBusPeriodCol true, and the box is shown but
                        // disabled below.
                        for (int i = 0; i < indexKeyColumns.size(); i++) {
                            IndexMember im = (IndexMember)indexKeyColumns.get(i);
                            if (im.getColumn() != null) {
                                String keyColName = im.getColumn().getName();
                                // Columns are matched by name with case-sensitive equals; a member
                                // with no column is skipped.
                                if ((busBeginColumn != null && keyColName.equals(busBeginColumn.getName())) ||
                                    (busEndColumn != null && keyColName.equals(busEndColumn.getName()))) {
                                    hasBusPeriodCol = true;
                                }
                            }
                        }
                    
                    }
                    // Set the button values
                    if (busBeginColumn != null && busEndColumn != null) {
                        m_busTimeWithoutOverlap.setVisible(true);
                        m_busTimeWithoutOverlap.setEnabled(!m_readOnly);
                        m_busTimeWithoutOverlap.setSelection(((DB2Index)m_index).isBusPeriodWithoutOverlap());
                        // A period column in the key disables the box even when the element is not
                        // read only.
                        if (hasBusPeriodCol) m_busTimeWithoutOverlap.setEnabled(false);
                    }
                }

		} else {
			// A non-unique index never shows where-not-null; the business period box was already
			// hidden above.
			m_wherenotnullCheckBox.setVisible(false);
		}
	} else {
		m_uniqueCheckBox.setEnabled(false);
		m_uniqueCheckBox.setSelection(false);
		m_wherenotnullCheckBox.setVisible(false);
		m_busTimeWithoutOverlap.setVisible(false);
		m_busTimeWithoutOverlap.setSelection(false);
		m_busTimeWithoutOverlap.setEnabled(false);
	}	

	// If readOnly is true, do not want user to modify any of the information
    if (m_readOnly) {
        m_uniqueCheckBox.setEnabled(false);
        m_wherenotnullCheckBox.setEnabled(false);
    }

    }
	
	/**
	 * Writes the new unique value, then calls update, which shows or hides the dependent boxes.
	 */
	private void onUniqueSelected(Object source, Event event) 
	{
		if (m_index != null){
			setUnique(m_index, m_uniqueCheckBox.getSelection());
			update(m_index, m_readOnly);
		}
	}

    private void onWhereNotNullSelected() 
    {
        if (m_index != null) 
        {
        	// The feature is looked up by the name whereNotNull on the index's EClass; the value
        	// written is the box's current state.
        	EStructuralFeature sf = m_index.eClass().getEStructuralFeature("whereNotNull"); //$NON-NLS-1$

        	// execute command
        	ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
        			ResourceLoader.WHERENOTNULL_CHANGE,
        			m_index,
        			sf,
        			new Boolean(m_wherenotnullCheckBox.getSelection()));
        	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);         

        	// The refresh reads the stored flag back into the box after the command has run.
        	update(m_index, m_readOnly);
        }
    }

	/**
	 * Plain read of Index.isUnique, used by update to set the unique box.
	 */
	public boolean getUnique(Index index) 
	{
		boolean unique = index.isUnique();
		return unique;
	}
	
	/**
	 * Builds one composite command so the unique change and any removal of included members run in
	 * a single execute call. Turning unique off on a database whose vendor equals "DB2 UDB",
	 * ignoring case, also removes every included member.
	 */
	public void setUnique(Index index, boolean value) {
        String label = ResourceLoader.UNIQUE_CHANGE;
		EStructuralFeature sf = m_index.eClass().getEStructuralFeature("unique");
        int uniqueInt = 16;
		
        DataToolsCompositeTransactionalCommand ctc = new DataToolsCompositeTransactionalCommand(label);
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				label,
				index,
				sf,
                new Boolean(value));
		ctc.compose(cmd);
		
		// Send the command to clear the included columns list if it is going from 
		// unique to non-unique. Only do this for LUW databases.
		Database db = SQLObjectUtilities.getDatabase(index);
		boolean isDB2LUW = false;
		if (db != null) {
		    isDB2LUW = db.getVendor().equalsIgnoreCase("DB2 UDB");
		}
		if (!value && isDB2LUW) {
			// The removal commands target the feature looked up on the index's EClass by the
			// numeric ID in uniqueInt, not by name.
			sf = m_index.eClass().getEStructuralFeature(uniqueInt);
			EList list = index.getIncludedMembers();
			int size = list.size();
			// One remove command is composed per included member, all built from the list as it
			// stands before any of them runs; three included members give three remove commands.
			for (int i=0; i < size; i++) {
				EObject y = (EObject)list.get(i);
				cmd = CommandFactory.INSTANCE.createRemoveCommand(
						label,
						index,
						sf,
						y);
				ctc.compose(cmd);
			}
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(ctc);
	}


	
    /**
     * Always returns true, so update enables the unique box for every index that is not an encoded
     * vector index, unless it is read only.
     */
    public boolean queryEnableUnique(Index constraint)
    {	    	 
    	return true;
    }

    /**
     * Returns the where-not-null box, the middle control of the row.
     */
    public Control getAttachedControl() {
        return m_wherenotnullCheckBox;
    }

    /**
     * Only LUW and zSeries tables are handled; any other table throws a RuntimeException. The new
     * state comes from the box's current selection and is written through TemporalUtility, then
     * update redraws the row.
     */
    public void onUniqueBusPeriodButtonSelectionChanged(Event event) {
        Table table = m_index.getTable();
        if (table instanceof ZSeriesTable || table instanceof LUWTable) { // Support for either z Series or LUW table
            if (m_busTimeWithoutOverlap.getSelection()) {
                // The handler is detached during the model change so a Selection event raised on
                // the box meanwhile is not handled again, and it is reattached before update.
                m_busTimeWithoutOverlap.removeListener(SWT.Selection, uniqueBusPeriodButtonHandler);
                TemporalUtility.setIndexBusinessTimeWithoutOverlap((DB2Index)m_index, true);      
                m_busTimeWithoutOverlap.addListener(SWT.Selection, uniqueBusPeriodButtonHandler);
                update(m_index, m_readOnly);
                
            } else if (!m_busTimeWithoutOverlap.getSelection()) {
                m_busTimeWithoutOverlap.removeListener(SWT.Selection, uniqueBusPeriodButtonHandler);
                TemporalUtility.setIndexBusinessTimeWithoutOverlap((DB2Index)m_index, false);      
                m_busTimeWithoutOverlap.addListener(SWT.Selection, uniqueBusPeriodButtonHandler);
                update(m_index, m_readOnly);
                
            }
        } else {
            // Should not happen.
            throw new RuntimeException("This method should not be invoked");
        }
        
    }
}
