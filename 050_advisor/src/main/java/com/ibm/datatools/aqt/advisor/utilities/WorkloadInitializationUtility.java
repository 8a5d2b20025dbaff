/*
 * Marks joins as runtime joins when a parent table's rule-based size estimate is too large
 * compared with its runtime-only estimate, and stores default sizes on workload tables.
 * calculateJoinTimes loads the workload into the editor, takes the row-count provider and table
 * set from it, and starts a recursive walk over parent references from each system-marked fact
 * table that has rows. rcp, workerNodes and blowupThreshold are set by calculateJoinTimes and read
 * by traverseDimTables, so the traversal depends on that call having set them first.
 */
package com.ibm.datatools.aqt.advisor.utilities;

import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.Workload;
import com.ibm.datatools.aqt.advisor.model.util.AdvisorExplainUtility;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;
import com.ibm.datatools.aqt.utilities.StatisticsProvider;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

public class WorkloadInitializationUtility {

	/**
	 * Modified in place by calculateJoinTimes and returned by getWorkload.
	 */
	protected final Workload inWL;
	protected StatisticsProvider rcp;
	protected int workerNodes;
	protected double blowupThreshold;

	/**
	 * @param inWL
	 */
	public WorkloadInitializationUtility(Workload inWL) {
		this.inWL = inWL;
	}

	/**
	 * @param plBlowupThreshold
	 * @param p_workerNodes
	 * @param mde
	 * @param monitor
	 * @throws CoreException
	 */
	public void calculateJoinTimes(double plBlowupThreshold, int p_workerNodes, MartDiagramEditor mde,
			IProgressMonitor monitor) throws CoreException {

		// Must be set before any traversal, because traverseDimTables compares against it.
		this.blowupThreshold = plBlowupThreshold;
		AdvisorEditorUtility editorUtil = new AdvisorEditorUtility(mde);
		// The workload is added to the editor before its table mapping is read.
		editorUtil.addWorkload(inWL, monitor, false);

		rcp = mde.getDbCache().getRowCountProvider(true);
		workerNodes = p_workerNodes;
				
		Set<Table> tables = mde.getEmfTableToBaseTableMapping().getAllTables();
		
		for (Table emfTable : tables) {
				if (emfTable.getFactTableStatus().isFactTable() && emfTable.getFactTableStatus().isSystemStatus()) {
					System.out.println("Starting from Fact Table: " + emfTable.getSchema() + "." + emfTable.getName());
					double rowCount = rcp.getRowCount(emfTable.getSchema(), emfTable.getName());
					
					// A NaN, zero or negative row count skips traversal for that fact table.
					if (!Double.isNaN(rowCount) && rowCount > 0) {
						traverseDimTables(emfTable);
					}
				}
			}
		
		// set table default sizes
		EMap wlTables = this.inWL.getTables();
		// Looks each table up by its schema-and-name key; when no size estimate is available, the
		// table's default size is left unchanged.
		for (Table t : tables) {
			com.ibm.datatools.aqt.advisor.model.Table wlTable = (com.ibm.datatools.aqt.advisor.model.Table) wlTables
					.get(AdvisorExplainUtility.generateTableKey(t.getSchema(), t.getName()));
			
			TableSizeInfo tableSize = TableSizeUtility.getEstimatedTableSize(t, rcp, workerNodes);
			if (tableSize != null) {
				wlTable.setDefaultSize(tableSize.getTotalSize());
			}
		}
		

	}

	/**
	 * Follows only references whose parent cardinality is _1. It recurses into a parent only when
	 * both size estimates are usable, whether or not that join was switched to runtime.
	 */
	private void traverseDimTables(Table t) {

		EList<Reference> refsDep = t.getReferencesDependent();
	
		if (!refsDep.isEmpty()) {
			for (Iterator<Reference> i = refsDep.iterator(); i.hasNext();) {
				Reference r = i.next();

				if (r.getParentCardinality().equals(ParentCardinality._1)) {
					Table currentTable = r.getParent();

					System.out.println("Calculating Blowup for Parent Table: " + currentTable.getSchema() + "." + currentTable.getName());

					double runtimeSize = TableSizeUtility
							.getEstimatedTableSizeForRuntimeJoinsOnly(
									currentTable, rcp, workerNodes);
					TableSizeInfo ruleBasedSize = TableSizeUtility
							.getEstimatedTableSize(currentTable, rcp,
									workerNodes);
					double blowupRatio;

					if (ruleBasedSize != null && runtimeSize > 0.0) {
						double ruleSize = ruleBasedSize.getTotalSize();
						// For example, a rule size of 800 over a runtime size of 200 gives 4.0,
						// which exceeds a threshold of 3.0, so the join becomes runtime; with a
						// threshold of 5.0 it stays unchanged.
						blowupRatio = ruleSize / runtimeSize;
						com.ibm.datatools.aqt.advisor.model.Table table = (com.ibm.datatools.aqt.advisor.model.Table) inWL
								.getTables().get(AdvisorExplainUtility
										.generateTableKey(currentTable.getSchema(), currentTable.getName()));

						System.out.println(ruleSize + " / " + runtimeSize + " = " + blowupRatio);

						if (blowupRatio > blowupThreshold) {
							System.out.println("Setting Join: " + r.getDependentTableName() + " - " + r.getParentTableName() + " to runtime Join");
							r.setIsRuntimeJoin(true);

							// In the workload model, the parent's left joins whose right table is
							// t and its right joins whose left table is t are both flagged,
							// matched by schema and name.
							EList<Join> joinsLeft = table.getJoinsLeft();
							EList<Join> joinsRight = table.getJoinsRight();

							for (ListIterator<Join> it = joinsLeft.listIterator(); it
									.hasNext();) {
								Join j = it.next();

								if (j.getRightTable()
										.getSchema()
										.equals(t.getSchema())
										&& j.getRightTable()
												.getName().equals(
														t.getName())) {
									j.setRuntime(true);
								}

							}

							for (ListIterator<Join> it = joinsRight.listIterator(); it
									.hasNext();) {
								Join j = it.next();

								if (j.getLeftTable().getSchema().equals(t.getSchema()) && j.getLeftTable().getName().equals(t.getName())) {
									j.setRuntime(true);
								}

							}
						}

						// Continues from the parent so that chains of parent references are walked
						// as well.
						traverseDimTables(currentTable);
					}

				}

			}
		}

		
	}

	/**
	 * @return
	 */
	public Workload getWorkload() {
		return inWL;
	}

}
