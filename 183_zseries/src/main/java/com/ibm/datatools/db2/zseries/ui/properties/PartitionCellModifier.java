/*
 * Lets a JFace table edit ZSeriesPartition rows in place. getValue turns a partition field into
 * the string or Boolean the cell editor shows. canModify allows editing only after
 * setModify(true), and then applies per-property rules. modify parses and clamps the edited value,
 * then applies it to the model as a set command run by the DataToolsPlugin command manager. All
 * three methods match properties by the same literal keys, such as "property-index".
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.datatools.core.DataToolsPlugin;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

import org.eclipse.emf.ecore.EObject;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * The cell modifier for the partition table
 * 
 */
public class PartitionCellModifier implements ICellModifier {

	/**
	 * Starts false, so canModify refuses every cell until setModify(true) is called.
	 */
	private boolean fCanModify = false;
	private PartitionTable fTable = null;

	public PartitionCellModifier(PartitionTable table) {
		fTable = table;
	}

	/**
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object,
	 *      java.lang.String)
	 */
	public Object getValue(Object element, String property) {
		String result = null;
		if ("property-index".equals(property)) {
			result = String.valueOf(((ZSeriesPartition) element).getNumber());
		} else if ("property-primary".equals(property)) {
			// Primary quantity is shown only when the partition has a storage group; otherwise the
			// cell is empty, which matches canModify refusing the edit in that case.
			if (((ZSeriesPartition) element).getStorageGroup() != null) {
				result = String
						.valueOf(((ZSeriesPartition) element)
								.getPrimaryQuantity());
			} else {
				result = "";
			}
		} else if ("property-secondary".equals(property)) {
			if (((ZSeriesPartition) element).getStorageGroup() != null) {
				// A stored secondary quantity of -1 shows as an empty cell, e.g. -1 gives "" while
				// 20 gives "20".
				result = (((ZSeriesPartition) element).getSecondaryQuantity() == -1) ? ""
						: String
								.valueOf(((ZSeriesPartition) element)
										.getSecondaryQuantity());
			} else {
				result = "";
			}
		} else if ("property-pctfree".equals(property)) {
			result = String.valueOf(((ZSeriesPartition) element).getPctFree());
		} else if ("property-freepage".equals(property)) {
			result = String
					.valueOf(((ZSeriesPartition) element).getFreePage());
		} else if ("property-storage".equals(property)) {
			// The storage column prefers the storage group name, falls back to the VCAT name, and
			// returns directly instead of going through result.
			ZSeriesPartition p = (ZSeriesPartition) element;
			if (p.getStorageGroup() != null)
				return p.getStorageGroup().getName();
			if (p.getVcat() != null)
				return p.getVcat().getName();
			return "";
		} else if ("property-compress".equals(property)) {
			// Returns a Boolean rather than a string, so the compress cell is edited as a
			// true/false value.
			if (((ZSeriesPartition) element).isCompress()) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		}

		// Any property not matched above leaves result null and shows an empty string.
		if (result == null) {
			return "";
		} else {
			return result;
		}

	}

	/**
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
	 *      java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {

		// Text that is not an integer throws NumberFormatException, which is swallowed so the
		// model keeps its old value; any other exception is only printed.
		try {
			// modify is handed the table item, not the partition, so the partition is taken from
			// the item's data.
			ZSeriesPartition partition = (ZSeriesPartition) ((TableItem) element)
					.getData();
			ICommand command = null;
			if ("property-index".equals(property)) {
				int newNumber = Integer.parseInt((String) value);

				EObject container = ((ZSeriesPartition) partition)
						.eContainer();
				List listPartition = null;
				if (container instanceof ZSeriesTableSpace) {
					listPartition = ((ZSeriesTableSpace)container).getPartitions();
				}
				else if (container instanceof ZSeriesIndex) {
					listPartition = ((ZSeriesIndex)container).getPartitions();
				}
				
				// If the typed number equals the number of any sibling partition in the same table
				// space or index, modify returns and nothing changes.
				Iterator iterP = listPartition.iterator();
				while(iterP.hasNext()) {
					// check the new partition number is not in the list
					if (((ZSeriesPartition)iterP.next()).getNumber() == newNumber){
						return;
					}
				}
				
				final int maxPartition = 4096;
				final int minPartition = 1;
				// Keeps the number within 1..4096; e.g. 0 becomes 1 and 5000 becomes 4096.
				newNumber = Math.min(maxPartition, Math
						.max(minPartition, newNumber));

				command = CommandFactory.INSTANCE
					.createSetCommand(
							ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_NUMBER, 
							partition, ZSeriesPackage.eINSTANCE.getZSeriesPartition_Number(),
							new Integer(newNumber));
			} else if ("property-freepage".equals(property)) {
				// Negative free page and percent free input is raised to 0, e.g. -3 stores 0.
				int fp = Math.max(0, Integer.parseInt((String) value));
				command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_FREEPAGE,
						partition, ZSeriesPackage.eINSTANCE
								.getZSeriesPartition_FreePage(), new Integer(fp));
			} else if ("property-pctfree".equals(property)) {
				int pf = Math.max(0, Integer.parseInt((String) value));
				command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PCTFREE, partition,
						ZSeriesPackage.eINSTANCE
								.getZSeriesPartition_PctFree(), new Integer(pf));
			} else if ("property-primary".equals(property)) {
				// Quantities below -1 become -1, e.g. -8 stores -1; for the secondary quantity,
				// getValue shows -1 as an empty cell.
				int pf = Math.max(-1, Integer.parseInt((String) value));
				command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_PRIMARY,
						partition, ZSeriesPackage.eINSTANCE
								.getZSeriesPartition_PrimaryQuantity(),
						new Integer(pf));
			} else if ("property-secondary".equals(property)) {
				int pf = Math.max(-1, Integer.parseInt((String) value));
				command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_SECONDARY,
						partition, ZSeriesPackage.eINSTANCE
								.getZSeriesPartition_SecondaryQuantity(),
						new Integer(pf));
			} else if ("property-compress".equals(property)) {
				Boolean newValue = (Boolean) value;
				command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_CHANGE_COMPRESS,
						partition, ZSeriesPackage.eINSTANCE
								.getZSeriesPartition_Compress(), newValue);
			}

			// command stays null for an unrecognised property, so nothing is executed.
			if (command != null) {
				DataToolsPlugin.getDefault().getCommandManager().execute(command);
			}
		} catch (NumberFormatException e) {
			// do nothing
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
	 *      java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		// cannot modify if the whole table cannot be modified
		if (!this.fCanModify)
			return false;

		// primary and secondary quantity can only be changed when a storage
		// group is used
		if ("property-primary".equals(property)) {
			if (((ZSeriesPartition) element).getStorageGroup() == null) {
				return false;
			}
		} else if ("property-secondary".equals(property)) {
			if (((ZSeriesPartition) element).getStorageGroup() == null) {
				return false;
			}
		}

		if ("property-compress".equals(property)) {
			// Compress cannot be edited on a partition contained in an index; the label provider
			// likewise shows no checkbox image for those rows.
			if (((ZSeriesPartition) element).eContainer() instanceof ZSeriesIndex) {
				return false;
			}
		}
		return true;
	}

	public void setModify(boolean canModify) {
		fCanModify = canModify;
	}
}
