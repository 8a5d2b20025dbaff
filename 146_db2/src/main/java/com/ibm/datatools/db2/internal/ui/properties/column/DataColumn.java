/*
 * Builds and drives a column's data-type property section: a Datatype selector plus a fixed-size
 * array of dependent property widgets, each placed under an earlier widget's control. A datatype
 * change goes through onDataTypeChanged, which refreshes every dependent element and then hands
 * the column to a vendor-specific DataModelUpdateHandler found through an extension point. An
 * interval-qualifier change refreshes only precision and scale. update forces read-only mode from
 * the owning table's kind before doUpdate clears the controls and reloads the datatype, and both
 * AddElements overloads (run from the constructors) must fill m_dataType and m_dependentElements
 * before any update or event method runs.
 */
package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.db2.internal.ui.properties.sequence.DB2SequenceProperties;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.modeler.properties.column.DomainChangeEvent;
import com.ibm.datatools.modeler.properties.column.IntervalQualifier;
import com.ibm.datatools.modeler.properties.column.IntervalQualifierChangeEvent;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesGlobalTemporaryTable;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DataColumn extends AbstractGUIElement {
	/**
	 * Elements are stored in layout order; the first overload fills all slots, while the second
	 * leaves the last slot null when no LobUnit is created, which is why every loop checks for
	 * null.
	 */
	protected AbstractGUIElement[] m_dependentElements;
	protected IntervalQualifier m_intervalQualifier ;
	private Column m_column = null;
	private Datatype m_dataType;
	/**
	 * Matches the 13 elements the first AddElements overload creates: precision, lob unit, scale,
	 * default, primary key, not null, generated, logged, compact, generate type, row change
	 * timestamp, sequence properties and interval qualifier.
	 */
	private static final int NUM_DEPENDENT_ELEMENTS = 13;

	public DataColumn(Composite parent, TabbedPropertySheetWidgetFactory owner, Control info) {
		AddElements(parent, owner, info);
	}
	public DataColumn(Composite parent, TabbedPropertySheetWidgetFactory owner, Control info, boolean isReadOnly, Object SQLObj) {
		AddElements(parent, owner, info, isReadOnly, SQLObj);
	}
	protected void AddElements(Composite parent, TabbedPropertySheetWidgetFactory oFactory, Control info) {
		// nCounter is the next free slot, while i is the slot whose control anchors the next
		// widget; i falls behind because the row change timestamp is anchored by index rather than
		// by i.
		int nCounter = 0;
		int i = 0;
		// position of the Generated element
		int index = 0;
		m_dataType =
			new Datatype(parent, oFactory, null, new Listener() {
				public void handleEvent(Event evt) {
					onDataTypeChanged(evt);
				}
			});
		m_dependentElements = new AbstractGUIElement[NUM_DEPENDENT_ELEMENTS];
		// Precision is the only dependent anchored to the datatype control; each later widget is
		// placed relative to an element already in the array.
		DB2Precision db2Prec = new DB2Precision(parent,oFactory,m_dataType.getAttachedControl());
		m_dependentElements[nCounter++] = db2Prec;
		LobUnit lobUnit = new LobUnit(parent, oFactory, m_dependentElements[i++].getAttachedControl());
		m_dependentElements[nCounter++] = lobUnit;
		db2Prec.setLobUnit(lobUnit);
		m_dependentElements[nCounter++] = new DB2Scale(parent,oFactory,m_dependentElements[i++].getAttachedControl());
		DefaultValue dv = new DefaultValue(parent,oFactory, m_dependentElements[i++].getAttachedControl());
		m_dependentElements[nCounter++] = dv;
		m_dependentElements[nCounter++] = getPrimaryKeyControl(parent,oFactory,m_dependentElements[i++].getAttachedControl());
		m_dependentElements[nCounter++] = new DB2NotNull(parent,oFactory,m_dependentElements[i++].getAttachedControl());
		Generated gen = new Generated(parent, oFactory, m_dependentElements[i++].getAttachedControl(), dv);
		m_dependentElements[nCounter++] = gen;
		// Records the Generated slot (6 here) so it can be cast back later to wire in the generate
		// type and sequence properties.
		index = nCounter - 1;
		m_dependentElements[nCounter++] = new Logged(parent, oFactory, m_dependentElements[i++].getAttachedControl());
		m_dependentElements[nCounter++] = new Compact(parent, oFactory, m_dependentElements[i++].getAttachedControl());
		DB2GenerateType gType = new DB2GenerateType(parent, oFactory, m_dependentElements[i++].getAttachedControl());
		m_dependentElements[nCounter++] = gType;
		// Anchored on the Generated control and not on the last widget; i is not advanced, so the
		// sequence properties below anchor to the generate type in slot 9.
		m_dependentElements[nCounter++] = new RowChangeTimestamp(parent, oFactory, m_dependentElements[index].getAttachedControl(), gen, gType);
		// After this, slot nCounter-1 (11) holds the sequence properties, which the next lines
		// hide and attach to Generated along with the generate type.
		m_dependentElements[nCounter++] = new DB2SequenceProperties(parent, oFactory, m_dependentElements[i++].getAttachedControl());
		((Generated)m_dependentElements[index]).setIdentityGenerationType(gType);
		((DB2SequenceProperties)m_dependentElements[nCounter-1]).showControls(false);
		((Generated)m_dependentElements[index]).setSequenceProperties((DB2SequenceProperties)m_dependentElements[nCounter-1]);
	       // i is 10 here, so the interval qualifier anchors to the row change timestamp; its
	       // listener sends qualifier changes to onIntervalQualifierChanged.
	       m_intervalQualifier = new IntervalQualifier(parent,oFactory,m_dependentElements[i++].getAttachedControl(), new Listener() {
				public void handleEvent(Event evt) {
					onIntervalQualifierChanged(evt);
				}
				});
		m_dependentElements[nCounter++] = m_intervalQualifier;

	}
	   	public void clearControls()
	{
		if(m_dataType != null)
		m_dataType.clearControls();
	  	// Null slots, left by the second AddElements overload, are skipped.
	  	int numDependents = m_dependentElements.length;
		for (int curDependent = 0; curDependent < numDependents; curDependent++) {
			if (m_dependentElements[curDependent] != null)
			{
				m_dependentElements[curDependent].clearControls();
			}
		}
	}
	/**
	 * Stores the column and read-only flag that the event handlers reuse later; only the datatype
	 * is reloaded here, and dependents are refreshed when a DatatypeChangeEvent reaches
	 * onDataTypeChanged.
	 */
	public void doUpdate(SQLObject obj, boolean readonly)
	{
		m_column = (Column)obj;
		m_readOnly = readonly;
		clearControls();
		m_dataType.update(m_column,readonly);
	}
	public void update(SQLObject obj, boolean readonly)
	{
		if(obj!=null){
			Table colTable = ((Column)obj).getTable();
			// A column whose table is neither persistent nor a zSeries or LUW temporary table is
			// shown read-only; a column with no table keeps the caller's flag.
			if((colTable!=null) && (!(colTable instanceof PersistentTable))&&!(colTable instanceof ZSeriesGlobalTemporaryTable) && !(colTable instanceof LUWTemporaryTable)){
				readonly = true;
			}
			// Columns of a temporal history table are also locked.
			if(TemporalUtility.isHistoryTableColumn((Column)obj)){
				readonly=true;
			}
		}
		doUpdate(obj,readonly);
		super.update(obj,readonly);
	}
    /**
     * Unlike the two-argument update, this overload skips the table-kind and history checks and
     * uses the caller's flag as given.
     */
    public void update(SQLObject sqlObject, boolean isReadOnly,
            boolean updateBasedOnExistingValue) {
        this.doUpdate(sqlObject, isReadOnly);
        super.update(sqlObject, isReadOnly, updateBasedOnExistingValue);
    }
    public void onDataTypeChanged(Event e){
		// Other event types are ignored.
		if(e instanceof DatatypeChangeEvent){		
			SQLObject theObj =   ( (DatatypeChangeEvent)e).getObject() ;
			boolean selectedDatatype = ((DatatypeChangeEvent) e).isSelectedDatatype();
			int numDependents = m_dependentElements.length;
			for (int curDependent = 0; curDependent < numDependents; curDependent++) {
				if (m_dependentElements[curDependent] != null)
				{
					int nextIndex = curDependent + 1;
					// Re-links precision to its LobUnit on every change, but only when the LobUnit
					// sits in the very next slot, which holds in both layouts whenever a LobUnit
					// was created.
					if(m_dependentElements[curDependent] instanceof DB2Precision && nextIndex < numDependents && m_dependentElements[nextIndex] != null && m_dependentElements[nextIndex] instanceof LobUnit){
						((DB2Precision) m_dependentElements[curDependent]).setLobUnit((LobUnit) m_dependentElements[nextIndex]);
					}
					// m_intervalQualifier is set by both AddElements overloads, so precision and
					// scale take the three-argument update carrying isSelectedDatatype, and every
					// other element gets the plain update.
					if ((m_dependentElements[curDependent] instanceof DB2Precision || m_dependentElements[curDependent] instanceof DB2Scale) && m_intervalQualifier != null) {
						m_dependentElements[curDependent].update(theObj, m_readOnly, selectedDatatype);
					}else {
						m_dependentElements[curDependent].update(theObj,m_readOnly);
					}

				}
			}
			// Runs only after all dependents are refreshed, so the vendor handler sees the column
			// as the widgets left it.
			updateOtherDependentElements(theObj);
		
		}
	}

    public void onIntervalQualifierChanged(Event e) {
       
	if (e instanceof IntervalQualifierChangeEvent) {
	    SQLObject theObj = ((IntervalQualifierChangeEvent) e).getObject();
	    int numDependents = m_dependentElements.length;

	    for (int curDependent = 0; curDependent < numDependents; curDependent++) {
		if (m_dependentElements[curDependent] != null) {
		    // Only precision and scale react to a qualifier change, always with true as the third
		    // argument.
		    if (m_dependentElements[curDependent] instanceof DB2Precision && m_intervalQualifier != null) {
			m_dependentElements[curDependent].update(theObj, m_readOnly, true);
		    } else if (m_dependentElements[curDependent] instanceof DB2Scale && m_intervalQualifier != null) {
			m_dependentElements[curDependent].update(theObj, m_readOnly, true);
		    }
		}
	    }
	}
    }

	public void onDomainChanged(Event e){
		if(e instanceof DomainChangeEvent){	
			Column theColumn =  ( (DomainChangeEvent)e).getColumn() ;
			// A domain change reloads just the datatype element, using the stored read-only flag.
			m_dataType.update(theColumn, m_readOnly);
		}
	}

	/*
	 * Lets the data model product of the object's database do its own updates on the data model for properties that it may want to populate or alter in some way. 
	 */
	
	private void updateOtherDependentElements(SQLObject sqlObject) {
		Database dbProduct = SQLObjectUtilities.getDatabase(sqlObject);
		// The vendor string is matched against the database attribute of each registered handler;
		// no match or a failed creation yields null, and the model update is skipped.
		DataModelUpdateHandler updateHandler = DataModelGenericUpdateHandler.getModelUpdateHandler(dbProduct.getVendor());
		if (updateHandler != null)
			updateHandler.updateModel(sqlObject);
	}
    /**
     * SQLObj must be a Column whose data type is a PredefinedDataType, since both casts below
     * assume it.
     */
    private void AddElements(Composite parent, TabbedPropertySheetWidgetFactory oFactory, Control info,boolean isReadOnly, Object SQLObj) {
        int nCounter = 0;
        int i = 0;
        // position of the Generated element
        int index = 0;
        m_dataType = new Datatype(parent, oFactory, null, new Listener() {
            public void handleEvent(Event evt) {
                onDataTypeChanged(evt);
            }
        });
        m_dependentElements = new AbstractGUIElement[NUM_DEPENDENT_ELEMENTS];
        Database db = SQLObjectUtilities.getDatabase((SQLObject)SQLObj);
        DB2Precision precision = new DB2Precision(parent, oFactory, m_dataType.getAttachedControl());
        m_dependentElements[nCounter++] = precision;
        DataType dataType = ((Column)SQLObj).getDataType();
        PredefinedDataType pdt = (PredefinedDataType) dataType;
        boolean isPrecisionVisible = (PropertyUtil.isLeadingPrecisionSupported(db, pdt) || PropertyUtil.isPrecisionSupported(db, pdt));
        boolean isLengthVisible = PropertyUtil.isLengthSupported(db, pdt);
        boolean isScaleVisible = (PropertyUtil.isScaleSupported(db, pdt) || PropertyUtil.isLengthSemanticSupported(db, pdt) || PropertyUtil.isTrailingPrecisionSupported(db, pdt));
        // The LobUnit is created only when the type supports a length, so without it every later
        // slot shifts down by one.
        if (isLengthVisible) {
            LobUnit lobUnit = new LobUnit(parent, oFactory, m_dependentElements[i++].getAttachedControl());
            m_dependentElements[nCounter++] = lobUnit;
            precision.setLobUnit(lobUnit);
        }

        // Anchors to the LobUnit (slot 1) when one exists, otherwise to precision (slot 0),
        // because i only advanced inside the length branch.
        DB2Scale scale = new DB2Scale(parent, oFactory, m_dependentElements[i++].getAttachedControl());
        m_dependentElements[nCounter++] = scale;
      	DefaultValue dv = new DefaultValue(parent,oFactory,scale.getAttachedControl());
		m_dependentElements[nCounter++] = dv;
		// Resets i to the default value's slot (3 with a LobUnit, 2 without) so the primary key
		// always sits under the default value whatever the layout.
		i = nCounter - 1;
		m_dependentElements[nCounter++] = getPrimaryKeyControl(parent,oFactory,m_dependentElements[i++].getAttachedControl());
		m_dependentElements[nCounter++] = new DB2NotNull(parent,oFactory,m_dependentElements[i++].getAttachedControl());
		Generated gen = new Generated(parent, oFactory, m_dependentElements[i++].getAttachedControl(), dv);
		m_dependentElements[nCounter++] = gen;
		// Generated lands in slot 6 with a LobUnit and slot 5 without; the casts below rely on
		// this saved index.
		index = nCounter - 1;
		m_dependentElements[nCounter++] = new Logged(parent, oFactory, m_dependentElements[i++].getAttachedControl());
		m_dependentElements[nCounter++] = new Compact(parent, oFactory, m_dependentElements[i++].getAttachedControl());
		DB2GenerateType gType = new DB2GenerateType(parent, oFactory, m_dependentElements[i++].getAttachedControl());
		m_dependentElements[nCounter++] = gType;
		m_dependentElements[nCounter++] = new RowChangeTimestamp(parent, oFactory, m_dependentElements[index].getAttachedControl(), gen, gType);
		m_dependentElements[nCounter++] = new DB2SequenceProperties(parent, oFactory, m_dependentElements[i++].getAttachedControl());
		((Generated)m_dependentElements[index]).setIdentityGenerationType(gType);
		((DB2SequenceProperties)m_dependentElements[nCounter-1]).showControls(false);
		((Generated)m_dependentElements[index]).setSequenceProperties((DB2SequenceProperties)m_dependentElements[nCounter-1]);
        m_intervalQualifier = new IntervalQualifier(parent, oFactory, m_dependentElements[i++].getAttachedControl(), new Listener() {
            public void handleEvent(Event evt) {
                onIntervalQualifierChanged(evt);
            }
        });
        m_dependentElements[nCounter++] = m_intervalQualifier;

    }
    /**
     * Overridable hook for the primary-key element; this class supplies a DB2PrimaryKey anchored
     * under the default value's control.
     */
    protected AbstractGUIElement getPrimaryKeyControl(Composite parent, TabbedPropertySheetWidgetFactory oFactory, Control theControl) {
        return new DB2PrimaryKey(parent,oFactory,theControl);
    }
}
