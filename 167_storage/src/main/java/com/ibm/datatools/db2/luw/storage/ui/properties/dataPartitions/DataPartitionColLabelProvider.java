package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWPartitionElement;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;

/**
 * This class returns the text strings for the columns in the data partition properties page view 
 * 
 * 
 */
public class DataPartitionColLabelProvider extends LabelProvider implements ITableLabelProvider {

	private static final ResourceLoader stgResourceLoader = ResourceLoader.INSTANCE;

	private static final String INCLUSIVITY_BOTH = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.INCLUSIVITY.BOTH"); //$NON-NLS-1$
	private static final String INCLUSIVITY_HIGH = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.INCLUSIVITY.HIGH"); //$NON-NLS-1$
	private static final String INCLUSIVITY_LOW = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.INCLUSIVITY.LOW"); //$NON-NLS-1$
	private static final String INCLUSIVITY_NONE = stgResourceLoader.queryString("DATATOOLS.DB2.LUW.STORAGE.DATAPARTITION.INCLUSIVITY.NONE"); //$NON-NLS-1$

	private TableViewer m_tableViewer=null;


	/**
	 * The viewer is kept so the starting and ending values can read the partition key from the
	 * table it shows; with a null viewer those two columns stay blank.
	 */
	public DataPartitionColLabelProvider(TableViewer tableViewer) {
		super();
		m_tableViewer = tableViewer;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		// no icons for columns
		return null;
	}


	public String getColumnText(Object element, int columnIndex) {
		// The cast assumes the content provider only supplies LUWDataPartition objects; any other
		// element throws ClassCastException.
		LUWDataPartition dPartition = (LUWDataPartition) element;	
		String columnLabel = ""; //$NON-NLS-1$

		// An index outside 0 to 5 falls through and returns an empty string.
		switch (columnIndex) { 
		case 0: // name column
			columnLabel = dPartition.getName();
			break;
		case 1: // starting value column
			// starting value comes from data partition key
			// data partition key will have 0 to n partition expressions, each expression
			// has a column, and will need to find the starting value for that column if exists.
			// in case there are multiple expressions we want to have the value in the same
			// order for multiple columns, ie A,B; not B,A if DPE has A then B
			columnLabel = getStartingValue(dPartition);
			break;
		case 2: // ending value column
			columnLabel = getEndingValue(dPartition);
			break;
		case 3: // inclusivity column
			columnLabel = getInclusivityLabel(dPartition);
			break;
		case 4: // table space column
			columnLabel = getTableSpaceLabel(dPartition);
			break;
		// A table space that is not set gives an empty label instead of failing.
		case 5: // LOB table space column, blank when no LOB table space is set
			columnLabel = getLOBTableSpaceLabel(dPartition);
			break;
		}
		return columnLabel;
	}

	/**
	 * Maps the two flags to one of four labels, such as high true and low false to the high-only
	 * label.
	 */
	private String getInclusivityLabel(LUWDataPartition dPartition) {
		String inclusivityLabel = "";
		// inclusiveness has both, high, low and none 
		if (dPartition.isHighInclusive()) {
			if (dPartition.isLowInclusive()) { 
				inclusivityLabel = INCLUSIVITY_BOTH;
			} else {
				inclusivityLabel = INCLUSIVITY_HIGH;
			}
		} else {
			if (dPartition.isLowInclusive()) {
				inclusivityLabel = INCLUSIVITY_LOW;
			} else {
				inclusivityLabel = INCLUSIVITY_NONE;
			}
		}

		return inclusivityLabel;
	}


	/**
	 * Builds a comma separated list of starting values ordered by the table's partition key
	 * expressions, not by the partition's own elements, so a key on A then B always reads "A, B".
	 */
	private String getStartingValue(LUWDataPartition dPartition) {
		String startingValue = "";
		// Returns an empty string when there is no viewer, the input is not an LUWStorageTable, or
		// the key has no expressions.
		if (m_tableViewer !=null) {
			Object viewerInput = m_tableViewer.getInput();
			if (viewerInput instanceof LUWStorageTable) {
				LUWStorageTable table = (LUWStorageTable) viewerInput;
				LUWDataPartitionKey dParKey = table.getDataPartitionKey();
				if (dParKey !=null) {
					List dParExprList = dParKey.getPartitionExpressions();
					if (dParExprList !=null && dParExprList.size() > 0 ) {	

						// there are partitioned columns defined, 0 to n
						Iterator dParExprs = dParExprList.iterator();
						while (dParExprs.hasNext()) {
							LUWPartitionExpression pExpr = (LUWPartitionExpression) dParExprs.next();
							Column col = pExpr.getColumn();

							// the pExpr.getColumn() will return the column for this partition column
							// now for this data partition get the starting value for that column
							List pElements = dPartition.getPartitionElements();
							Iterator iter = pElements.iterator();
							while (iter.hasNext()) {
								LUWPartitionElement element = (LUWPartitionElement) iter.next();
								Column pExprCol = element.getLUWPartitionExpression().getColumn(); 
								// Columns are matched by identity, so an element whose expression
								// points at a different Column object with the same name is not
								// shown.
								if (pExprCol==col) {
									// pExprCol==col : has value for that partition column 
									// if the starting value for this column is defined, add it
									String tmpStarting = element.getStarting();
									// Null or empty starting values are skipped, so a key on A, B
									// with only B set shows just B's value and no leading comma.
									if (tmpStarting !=null && tmpStarting.length()>0) {
										// if colValues length > 0 then there are multiple values and need comma separator
										if (startingValue.length()>0) { 
											startingValue = startingValue.concat(", "); //$NON-NLS-1$  
										}
										startingValue = startingValue.concat(tmpStarting);
									}
								}

							}
						}
						return startingValue;
					}
				}
			}
		}
		return startingValue;
	}

	/**
	 * Mirrors the starting value, using each element's ending value in key order.
	 */
	private String getEndingValue(LUWDataPartition dPartition) {
		// same logic as starting value above, get the ending value if set
		String endingValue = "";
		if (m_tableViewer !=null) {
			Object viewerInput = m_tableViewer.getInput();
			if (viewerInput instanceof LUWStorageTable) {
				LUWStorageTable table = (LUWStorageTable) viewerInput;
				LUWDataPartitionKey dParKey = table.getDataPartitionKey();
				if (dParKey !=null) {
					List dParExprList = dParKey.getPartitionExpressions();
					if (dParExprList !=null && dParExprList.size() > 0) {											 
						// there are partitioned columns defined, 0 to n
						Iterator dParExprs = dParExprList.iterator();
						while (dParExprs.hasNext()) {
							LUWPartitionExpression pExpr = (LUWPartitionExpression) dParExprs.next();
							Column col = pExpr.getColumn();
							// get the ending value for this column
							List pElements = dPartition.getPartitionElements();
							Iterator iter = pElements.iterator();
							while (iter.hasNext()) {
								LUWPartitionElement element = (LUWPartitionElement) iter.next();
								Column pExprCol = element.getLUWPartitionExpression().getColumn(); 
								// Identity match as above; elements of columns outside the key are
								// never shown.
								if (pExprCol==col) {
									String tmpEnding = element.getEnding();
									// Empty endings are skipped, so missing values leave no empty
									// slot between commas.
									if (tmpEnding !=null && tmpEnding.length()>0) {
										if (endingValue.length()>0) {
											endingValue = endingValue.concat(", "); //$NON-NLS-1$ 
										}
										endingValue = endingValue.concat(tmpEnding);
									}
								}								
							}
						}
						return endingValue;
					}
				}
			}
		}

		return endingValue;
	}

	private String getTableSpaceLabel(LUWDataPartition dPartition) {
		String tablespaceLabel = "";
		LUWTableSpace tablespace = dPartition.getRegularDataTableSpace();
		if (tablespace !=null) tablespaceLabel = tablespace.getName();
		return tablespaceLabel;
	}

	private String getLOBTableSpaceLabel(LUWDataPartition dPartition) {
		String lobLabel = "";
		LUWTableSpace lobTablespace = dPartition.getLOBDataTableSpace();
		if (lobTablespace!=null) lobLabel = lobTablespace.getName();
		return lobLabel;
	}

}
