package com.ibm.datatools.attributesexplorer.utils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Represents a model of data points and attributes. At any given point in time, the DataModel uses its DataSource as
 * the source of Data.
 */
public class DataModel {

    // The data source for the data model.
    private Query                 fDataSource;

    // The attributes in the data model.
    private Attribute[]         fAttributes;

    // The points of data in the data model.
    private DataPoint[]         fDataPoints;
    
    // The data point to highlight in the visualization.
    private int                 fHighlitDataPoint = -1;

    // The data point that was previously highlighted.
    private int                 fOldHighlitDataPoint;

    // The number of points in the original collection of DataPoints
    private int                 originalDataPointCount;

    // Listens for changes in the points of the data in the constraint model.
    private ListSelectionListener fConstraintListener;

    // The listeners for this model.
    private Vector                fDataModelListeners;

    // The constraints that have changed and need to be processed.
    private boolean[]           fChangedConstraints;

    // The representation string for nulls.
    private String                fNullRepresentation = "";

    // The name of the source for the data in the model.
    private String                fDataSourceName = "";

    /**
     * Create an empty model
     */
    public DataModel() {
        this.initialise();
    }
    
    /**
     * Create a model with a data source and name. The data source is copied into the model.
     * 
     * @param dataSource
     * @param name
     */
    public DataModel(Query dataSource, String name) {
        // The model must be initialised before setDataSource, because dataChanged fires events
        // through the listener vector.
        this.initialise();
        this.setDataSource(dataSource);
        this.setDataSourceName(name);
    }
    
    /**
     * Return the data source for the model.
     * 
     * @return Query
     */
    public Query getDataSource() {
        return this.fDataSource;
    }
    
    /**
     * Return the attributes that make up the model. 
     * 
     * @return Attribute[]
     */
    public Attribute[] getAttributes() {
        return this.fAttributes;
    }

    /**
     * Return the string to represent null.
     * 
     * @return String
     */
    public String getNullRepresentation() {
        return this.fNullRepresentation;
    }

    /**
     * Set the string to represent null.  
     * 
     * Changing this value has no effect upon the model.
     * 
     * @param representation
     */
    public void setNullRepresentation(String representation) {
        this.fNullRepresentation = representation;
    }

    /**
     * Return the name of the source of the data.
     * 
     * @return String
     */
    public String getDataSourceName() {
        return this.fDataSourceName;
    }

    /**
     * Set the name of the source of the data.  Changing this value has no effect upon the model.
     * 
     * @param name
     */
    public void setDataSourceName(String name) {
        this.fDataSourceName = name;
    }

    /**
     * Return the index of the data point I'm highlighting or -1 if no data point is highlighted
     * 
     * @return int
     */
    public int getHighlightDataPoint() {
        return this.fHighlitDataPoint;
    }

    /**
     * Return the index of the data point that was highlighted or -1 if no data point was highlighted
     * 
     * @return int
     */
    public int getOldHighlightDataPoint() {
        return this.fOldHighlitDataPoint;
    }

    /**
     * Set the data point that I should highlight
     * 
     * @param index
     */
    public void setHighlightDataPoint(int index) {
        // This compares with the currently highlighted point, so only a real change updates the
        // highlight and notifies listeners.
        if ( this.fHighlitDataPoint != index ) {
            this.fOldHighlitDataPoint = this.fHighlitDataPoint;
            this.fHighlitDataPoint = index;
            this.fireDataChanged();
        }
    }

    /**
     * Return the original number of points in the data set. This is not necessarily equal to <tt>getDataPointCount()</tt>
     * because the model may be constrained
     * 
     * @return int
     */
    public int getOriginalDataPointCount() {
        return this.originalDataPointCount;
    }

    /**
     * Set the original number of points in the data set. 
     * This is not necessarily equal to <tt>getDataPointCount()</tt> because the model may be constrained.
     * 
     * @param originalRowCount
     */
    public void setOriginalDataPointCount(int originalRowCount) {
        this.originalDataPointCount = originalRowCount;
    }
    
    /**
     * Return the number of attributes in this model.
     * 
     * @return int
     */
    public int getAttributeCount() {
        // Attribute count follows the data source, not fAttributes. Loops that use it together
        // with getAttribute assume the two agree.
        return this.fDataSource == null ? 0 : this.fDataSource.getColumnCount();
    }

    /**
     * Return the attribute at the given index.
     * 
     * @param index
     * @return Attribute
     */
    public Attribute getAttribute(int index) {
        return this.fAttributes[index];
    }
    
    /**
     * Return the number of data points in this model.
     * 
     * @return int
     */
    public int getDataPointCount() {
        return this.fDataPoints == null ? 0 : this.fDataPoints.length;
    }
    
    /**
     * Return all the data points in this model.
     * 
     * @return DataPoint[]
     */
    public DataPoint[] getDataPoints() {
        return this.fDataPoints;
    }
    
    /**
     * Return the datapoint at the given index.
     * 
     * @param index
     * @return DataPoint
     */
    public DataPoint getDataPoint(int index) {
        return this.fDataPoints[index];
    }
    
    /**
     * Set the data for the model. This creates a new internal array of data which is a copy of the data source's data.
     * 
     * @param dataSource
     */
    public void setDataSource(Query dataSource) {
        final Query oldDataSource = this.fDataSource;
        this.fDataSource = dataSource;

        // Determine if the data structure has changed.
        boolean dataStructureChanged = true;
        // Swapping null for null counts as no structural change; a change between null and
        // non-null always counts as structural.
        if ( oldDataSource == null && this.fDataSource == null ) {
            dataStructureChanged = false;
        } 
        else if ( oldDataSource != null && this.fDataSource != null ) {
            if ( oldDataSource.getColumnCount() == this.fDataSource.getColumnCount() ) {
                dataStructureChanged = false;
                
                //same number of columns in both datasources
                for ( int i=0; i<oldDataSource.getColumnCount(); i++ ) {
                    // Column names and classes are compared with equals, so a null name or class
                    // from the old source throws here.
                    if ( !oldDataSource.getColumnName(i).equals(this.fDataSource.getColumnName(i)) || 
                        !oldDataSource.getColumnClass(i).equals(this.fDataSource.getColumnClass(i)) ) {
                        // different name or data type in at least one column
                        dataStructureChanged = true;
                        break;
                    }
                }
            }
        }
        
        // The data is always fully rebuilt; the flag only chooses which event is fired.
        this.dataChanged(dataStructureChanged);
    }

    /**
     * Add a listener for DataModelEvents to the model.
     * 
     * @param dataModelListener
     */
    public void addDataModelListener(DataModelListener dataModelListener) {
        // Duplicates are refused so a listener is notified once per event.
        if(!this.fDataModelListeners.contains(dataModelListener)) {
            this.fDataModelListeners.addElement(dataModelListener);
        }
    }
    
    /**
     * Remove a listener for DataModelEvents from the model.
     * 
     * @param dataModelListener
     */
    public void removeDataModelListener(DataModelListener dataModelListener) {
        this.fDataModelListeners.removeElement(dataModelListener);
    }    

    /**
     * Resets all of the constraints to include everything
     */
    public void resetAllConstraints() {
        for ( int i=0; i<this.getAttributeCount(); i++ ) {
            Constraint c = this.getAttribute(i).getConstraint();
            if ( c != null ) {
                // Clearing the selection fires a selection event, which re-evaluates this
                // constraint right away.
                c.clearSelection();
                c.setIncludeNulls(false);
            }
        }
    }
    
    /**
     * Initialise the data model.
     */
    private void initialise() {
        this.fDataModelListeners = new Vector(1, 1);
        this.fConstraintListener = new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Events are skipped while the selection is still adjusting, so dragging
                // re-evaluates only once at the end.
                if(!e.getValueIsAdjusting()) {
	                DataModel.this.flagConstraintChanged((Constraint)(e.getSource()));
                }
            }        
        };
        
    }

    /**
     * Fire an event to notify all listeners that the data in the model is changed.
     */
    private void fireDataChanged() {
        // Listeners are notified from a copy, so a listener that adds or removes listeners during
        // the event does not break the loop.
        final Enumeration listeners = ((Vector)this.fDataModelListeners.clone()).elements();
        final DataModelEvent dataModelEvent = new DataModelEvent(this);
        while(listeners.hasMoreElements()) {
            ((DataModelListener)(listeners.nextElement())).dataChanged(dataModelEvent);
        }
    }
    
    /**
     * Fire an event to notify all listeners that the structure of the data in the model is changed.
     */
    private void fireDataStructureChanged() {
        final Enumeration listeners = ((Vector)this.fDataModelListeners.clone()).elements();
        final DataModelEvent dataModelEvent = new DataModelEvent(this);
        while(listeners.hasMoreElements()) {
            ((DataModelListener)(listeners.nextElement())).dataStructureChanged(dataModelEvent);
        }
    }

    /**
     * Fire an event to notify all listeners that the data in the model is changed due to a constraint change.
     */
    private void fireConstraintChanged() {
        final Enumeration listeners = ((Vector)this.fDataModelListeners.clone()).elements();
        final DataModelEvent dataModelEvent = new DataModelEvent(this);
        while(listeners.hasMoreElements()) {
            ((DataModelListener)(listeners.nextElement())).constraintChanged(dataModelEvent);
        }
    }
    
    /**
     * Re-evaluate a constraint
     * 
     * @param constraint
     */
    private void constraintChanged(Constraint constraint) {
        // Listeners are notified only after the constraint has been evaluated and the segments
        // re-sorted.
        this.evaluateConstraint(constraint);
        for ( int i=0; i<this.getAttributeCount(); i++ ) {
            Segmentor  segmentor = this.getAttribute(i).getSegmentor();
            if (segmentor!=null) {
                segmentor.sortSegments();
            }
        }
        this.fireConstraintChanged();
    }
    
    /**
     * Evaluate all constraints for all data points. Does not notify listeners of the change
     */
    private void evaluateConstraints() {
        for ( int i=0; i<this.fDataPoints.length; i++ ) {
            DataPoint dataPoint = this.fDataPoints[i];
            // The failure count is rebuilt from zero, which keeps it equal to the number of false
            // flags for constrained attributes.
            dataPoint.constraintsFailed = 0;
            for ( int j=0; j<dataPoint.attributeValues.length; j++ ) {
                Constraint constraint = this.getAttribute(j).getConstraint();
                if ( constraint != null ) {
                    if ( !this.satisfiesConstraint(dataPoint, j, constraint) ) {
                        dataPoint.constraintsSatisfied[j] = false;
                        dataPoint.constraintsFailed++;
                    } 
                    else {
                        dataPoint.constraintsSatisfied[j] = true;
                    }
                }
            } 
        } 
    }
    
    /**
     * Evaluate a constraint for all data points. Does not notify listeners of the change
     * 
     * @param constraint
     */
    private void evaluateConstraint(Constraint constraint) {
        // Constraints are matched by identity, so the search gives the one attribute that owns
        // this instance.
        int attrIndex = -1;
        for ( int i=0; i<this.getAttributeCount(); i++ ) {
            if ( this.getAttribute(i).getConstraint() == constraint ) {
                attrIndex = i;
                break;
            }
        }
        if ( constraint == null || attrIndex < 0 ) {
            return;
        }
        
        for ( int i=0; i<this.fDataPoints.length; i++ ) {
            DataPoint dataPoint = this.fDataPoints[i];
            if ( this.satisfiesConstraint(dataPoint,attrIndex,constraint) ) {
                // Only a change of the flag adjusts the count, which keeps constraintsFailed in
                // step with constraintsSatisfied.
                if ( !dataPoint.constraintsSatisfied[attrIndex] ) {
                    dataPoint.constraintsFailed--;
                    dataPoint.constraintsSatisfied[attrIndex] = true;
                }
            } 
            else {
                if ( dataPoint.constraintsSatisfied[attrIndex] ) {
                    dataPoint.constraintsFailed++;
                    dataPoint.constraintsSatisfied[attrIndex] = false;
                }
            }
        }
    }
    
    /**
     * The data set has changed. Copy it into the internal format.
     * 
     * @param structureChanged
     */
    private void dataChanged(boolean structureChanged) {
        // The highlight is cleared first because old indices may not exist in the rebuilt points.
        this.setHighlightDataPoint(-1);
        if ( this.fDataSource != null ) {
            final int attrCount = this.fDataSource.getColumnCount(); 
            this.fChangedConstraints = new boolean[attrCount];
            final int dpCount = this.fDataSource.getRowCount();
            this.fDataPoints = new DataPoint[dpCount];
            for ( int i=0; i<dpCount; i++ ) {
                DataPoint dataPoint = new DataPoint();
                dataPoint.index = i;
                dataPoint.attributeValues = new Object[attrCount];
                dataPoint.constraintsSatisfied = new boolean[attrCount];
                dataPoint.segmentIndices = new int[attrCount];
                for ( int j=0; j<attrCount; j++ ) {
                    Object obj = this.fDataSource.getValueAt(i,j);
                    // BigDecimal values become Double to match the attribute type, which is also
                    // changed to Double, so numeric statistics can cast them.
                    if (obj != null && obj instanceof java.math.BigDecimal) {
                        //use Double values instead of BigDecimal
                        obj = new Double(((java.math.BigDecimal)obj).doubleValue());
                    }
                    dataPoint.attributeValues[j] = obj; 
                    // Every point starts as satisfying all constraints until evaluateConstraints
                    // runs.
                    dataPoint.constraintsSatisfied[j] = true;
                } 
                this.fDataPoints[i] = dataPoint;
            } 
            this.fAttributes = new Attribute[attrCount];
            System.out.print("");
            for ( int i=0; i<attrCount; i++ ) {
                // Attributes are built after every data point exists, because the Attribute
                // constructor scans all of them.
                this.fAttributes[i] = this.createAttributeForDataSourceColumn(i);
            } 
            for ( int i=0; i<this.getAttributeCount(); i++ ) {
                Segmentor segmentor = this.getAttribute(i).getSegmentor();
                if (segmentor!=null) {
                    // Segmenting must come before evaluateConstraints, because satisfiesConstraint
                    // reads the segment indices.
                    segmentor.segment();
                }
            }
            this.evaluateConstraints();
        } 
        else {
            this.fAttributes = null;
            this.fDataPoints = null;
        }
        
        if (structureChanged) {
            this.fireDataStructureChanged();
        }
        else {
            this.fireDataChanged();    	
        }
    }

    /**
     * Create an attribute for the given attribute in the data source.
     * 
     * @param index
     * @return Attribute
     */
    private Attribute createAttributeForDataSourceColumn(int index) {
        final Segmentor  segmentor = this.createSegmentorForDataSourceColumn(index);
        // An attribute gets a constraint only if its column type has a segmentor.
        final Constraint constraint = this.createConstraintForDataSourceColumn(index,segmentor);
        
        Class type = this.fDataSource.getColumnClass(index);
        if (type == BigDecimal.class)
            type = Double.class;
        return new Attribute(this,index,type,this.fDataSource.getColumnName(index),constraint,segmentor);
    }
    
    /**
     * Create a constraint for the given attribute in the data source.
     * 
     * @param index
     * @param segmentor
     * @return Constraint
     */
    private Constraint createConstraintForDataSourceColumn(int index, Segmentor segmentor) {
        
        Constraint constraint;
        
        if (segmentor!=null) {
            constraint = new Constraint(segmentor);
        }
        else {
            constraint = null;
        }
        
        if (constraint != null) {
            constraint.addListSelectionListener(this.fConstraintListener);
        }
        return constraint;
    }
    
    
    /**
     * Return an segmentor to use for the given attribute in the data source determined from its type.
     * 
     * @param index
     * @return Segmentor
     */
    private Segmentor createSegmentorForDataSourceColumn(int index) {
        final Class clazz = this.fDataSource.getColumnClass(index);
        Segmentor       segmentor;
        
        // Only these exact wrapper classes are matched; subclasses and other Number types get no
        // segmentor.
        if (clazz == Byte.class || clazz == Short.class || clazz == Integer.class || clazz == Long.class) {
            segmentor = new IntegerSegmentor(this,index);
        }
        else if (clazz == Float.class || clazz == Double.class || clazz == BigDecimal.class) {
            segmentor = new RealSegmentor(this,index);
        }
        else if (clazz == String.class) { 
            segmentor = new StringSegmentor(this,index);
        } 
        else if (clazz != null && Date.class.isAssignableFrom(clazz)) { 
            segmentor = new DateSegmentor(this,index);
        } 
        else { 
            segmentor = null;
        }
        return segmentor;
    }

    /**
     * One or more constraints have changed in the model. Process them.
     */
    private void processConstraintChanges() {
        Constraint constraint = null;

        if ( this.fChangedConstraints != null ) {
          for ( int i=0; i<this.fChangedConstraints.length; i++ ) {
              if ( this.fChangedConstraints[i] ) {
                  // Only the first flagged constraint is handled per call; flagConstraintChanged
                  // calls this once per flag it sets.
                  this.fChangedConstraints[i] = false;
                  constraint = this.getAttribute(i).getConstraint();
                  break;
              }
          }
        }

      if (constraint != null) {
          this.constraintChanged(constraint);
      }
    }

    /**
     * A constraint to the given attribute in the data source has been changed. Mark that constraint as changed and
     * process the change.
     * 
     * @param constraint
     */
    private void flagConstraintChanged(Constraint constraint) {
        for ( int i=0; i<this.getAttributeCount(); i++ ) {
            if ( this.getAttribute(i).getConstraint() == constraint ) {
                this.fChangedConstraints[i] = true;
                this.processConstraintChanges();
            }
        }
    }

    /**
     * Determine if a datapoint satisfies a constraint for a given constraint.
     * 
     * @param dataPoint
     * @param attrIndex
     * @param constraint
     * @return boolean
     */
    private boolean satisfiesConstraint(DataPoint   dataPoint,
                                        int         attrIndex,
                                        Constraint  constraint) {
        
        // An empty selection with nulls excluded means the constraint filters nothing.
        if (constraint.isSelectionEmpty()) {
            if (!constraint.getIncludeNulls()) {
                //empty selection and nulls not included so all datapoints are ok
                return true;
            }
        }
        
        final int segno = dataPoint.segmentIndices[attrIndex];
        // A negative segment index marks a null value, which passes only if nulls are included.
        if ( segno >= 0 ) {
        	return constraint.isSelectedIndex(segno);
        }
		return constraint.getIncludeNulls();
    }      
}
