/*
 * Copies the catalog statistics held by the table's explain object into each interesting
 * CSColgroup of a CSTable. It does this in three passes that read runs in order: uniform
 * cardinalities, then frequency values, then histograms. A group of two or more columns is matched
 * against every catalog ColGroup that has the same column count and whose column names all belong
 * to the group, in any order. A one-column group is matched to the first catalog column with the
 * same name. The histogram pass also builds auxiliary CSColgroups linked back to their base group,
 * each carrying the column order that a histogram or a histogram-confident predicate applies to.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Frequency;
import com.ibm.datatools.dsoe.explain.zos.Histogram;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroups;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Frequencies;
import com.ibm.datatools.dsoe.explain.zos.list.FrequencyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramIterator;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.HistogramSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Histograms;
import com.ibm.datatools.dsoe.sa.zos.util.DataTypeCoding;
import com.ibm.datatools.dsoe.sa.zos.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.Iterator;
import java.util.LinkedList;

/** 
 * @see CSTable, CSColgroup
 */
public final class ColgroupStatsInfoReader {
	
	/**
	 * Class name passed to the tracer with every trace record from this class.
	 */
	private static String className = ColgroupStatsInfoReader.class.getName();

	private ColgroupStatsInfoReader(){
		
	}
	
	/**
	 * Put all statistics input to workload statistics advisor into the table
	 * .
	 * 
	 * @param table
	 *            The table workload statistics advisor is going to analyze
	 * 
	 * @exception InvalidExplainInfoException
	 *                If invalid EXPLAIN information happens. 
	 */

	static void read(CSTable table) throws InvalidExplainInfoException {
		// Each pass walks the table's interesting colgroups on its own, and none of them reads
		// what an earlier pass added.
		readUniformStatistics(table);
		readFrequencyStatistics(table);
		readHistogramStatistics(table);
	}

	@SuppressWarnings("unchecked")
	private static void readUniformStatistics(CSTable table) throws InvalidExplainInfoException {
		// The catalog ColGroups list is fetched once and rescanned from its start for each
		// interesting group.
		Iterator<CSColgroup> csColgroupIter = table.getInterestingColgroups().values().iterator();
		ColGroups colGroups = table.getTable().getColGroups();
		while (csColgroupIter.hasNext()) {
			CSColgroup csColgroup = (CSColgroup) csColgroupIter.next();
			// A one-column group takes its cardinality from the catalog column rather than from a
			// ColGroup, through a separate add call.
			if (csColgroup.getColCount() > 1) {
				ColGroupIterator cgIter = colGroups.iterator();
				boolean contains = true;
				while (cgIter.hasNext()) {
					ColGroup colGroup = cgIter.next();

					Columns columns = colGroup.getColumns();
					// The size filter plus the name check below means a match holds the same set
					// of names: for a group {A,B}, catalog (B,A) matches, (A,B,C) is skipped here
					// and (A,C) fails at C.
					if (columns.size() != csColgroup.getColCount()) {
						continue;
					}

					ColumnIterator colIter = columns.iterator();
					contains = true;
					while (colIter.hasNext()) {
						Column column = colIter.next();
						if (!csColgroup.contains(column.getName())) {
							contains = false;
							break;
						}
					}

					// The scan does not stop at a match, so every qualifying ColGroup adds its own
					// cardinality and statistics time to the group.
					if (contains == true) // a qualified ColGroup object found
					{
						double card = colGroup.getCardinality();
						// A cardinality of -1 is not recorded.
						if (card != -1) {
							if(SAConst.isTraceEnabled())
								Tracer.trace(19, className, "readUniformStatistics", "a qualified ColGroup object cardinality found on "+ csColgroup.getName());
							csColgroup.addUniformStatistics(card, colGroup.getStatsTime());
						}
					}
				}
			} else {
				// This branch relies on the group holding one column and reads it as the first.
				CSColumn csColumn = (CSColumn) csColgroup.getColumns().get(0);
				Columns columns = table.getTable().getColumns();
				ColumnIterator colIter = columns.iterator();
				while (colIter.hasNext()) {
					Column column = colIter.next();
					// Only the first catalog column with the same name is used; if none matches,
					// the group gets no uniform statistics here.
					if (csColumn.getName().equals(column.getName())) {

						double card = column.getCardinality();
						if (card != -1)
							csColgroup.addUniformStatisticsByColumn(card, column.getStatsTime());
						break;
					}
				}
			}
		}

	}

	@SuppressWarnings("unchecked")
	private static void readFrequencyStatistics(CSTable table) throws InvalidExplainInfoException {
		Iterator<CSColgroup> csColgroupIter = table.getInterestingColgroups().values().iterator();
		while (csColgroupIter.hasNext()) {
			CSColgroup csColgroup = (CSColgroup) csColgroupIter.next();
			// Multi-column groups are matched against the catalog ColGroups by the same size and
			// name rules as in the uniform pass.
			if (csColgroup.getColCount() > 1) {
				ColGroups colGroups = table.getTable().getColGroups();
				ColGroupIterator cgIter = colGroups.iterator();
				boolean contains = true;
				while (cgIter.hasNext()) {
					ColGroup colGroup = cgIter.next();

					Columns columns = colGroup.getColumns();
					if (columns.size() != csColgroup.getColCount()) {
						continue;
					}

					ColumnIterator colIter = columns.iterator();
					contains = true;
					while (colIter.hasNext()) {
						Column column = colIter.next();
						if (!csColgroup.contains(column.getName())) {
							contains = false;
							break;
						}
					}

					if (contains == true) // a qualified ColGroup object found
					{
						// Each FreqSameTime is one set of frequencies sharing a statistics time;
						// it becomes one FrequencyStatistics entry, filled with every value and
						// frequency pair in it.
						Frequencies frequencies = colGroup.getFrequencies();
						FrequencyIterator freqIter = frequencies.iterator();
						while (freqIter.hasNext()) {
							if(SAConst.isTraceEnabled())
								Tracer.trace(19, className, "readFrequencyStatistics", "a qualified ColGroup object frequence found"+csColgroup.getName());
							
							FreqSameTime freqSameTime = freqIter.next();
							CSColgroup.FrequencyStatistics stats = csColgroup.addFrequencyStatistics(freqSameTime.getStatsTime());

							FreqSameTimeIterator freqSameTimeIter = freqSameTime.iterator();
							while (freqSameTimeIter.hasNext()) {
								Frequency frequency = freqSameTimeIter.next();
								stats.addFrequency(frequency.getValue(), frequency.getFrequency());
							}
						}
					}
				}
			} else {
				CSColumn csColumn = (CSColumn) csColgroup.getColumns().get(0);
				Columns columns = table.getTable().getColumns();
				ColumnIterator colIter = columns.iterator();
				while (colIter.hasNext()) {
					Column column = colIter.next();
					if (csColumn.getName().equals(column.getName())) {
						if(SAConst.isTraceEnabled())
							Tracer.trace(19, className, "readFrequencyStatistics", "a qualified Column object found");

						// Same per-time grouping as above, read from the single matching catalog
						// column.
						Frequencies frequencies = column.getFrequencies();
						FrequencyIterator freqIter = frequencies.iterator();
						while (freqIter.hasNext()) {
							FreqSameTime freqSameTime = freqIter.next();
							CSColgroup.FrequencyStatistics stats = csColgroup.addFrequencyStatistics(freqSameTime.getStatsTime());

							FreqSameTimeIterator freqSameTimeIter = freqSameTime.iterator();
							while (freqSameTimeIter.hasNext()) {
								Frequency frequency = freqSameTimeIter.next();
								stats.addFrequency(frequency.getValue(), frequency.getFrequency());
							}
						}

						break;
					}
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void readHistogramStatistics(CSTable table) throws InvalidExplainInfoException {
		Iterator<CSColgroup> csColgroupIter = table.getInterestingColgroups().values().iterator();
		while (csColgroupIter.hasNext()) {
			CSColgroup wlcsColgroup = (CSColgroup) csColgroupIter.next();
			if (wlcsColgroup.getColCount() > 1) {
				ColGroups colGroups = table.getTable().getColGroups();
				ColGroupIterator cgIter = colGroups.iterator();
				boolean contains = true;
				while (cgIter.hasNext()) {
					ColGroup colGroup = cgIter.next();

					Columns columns = colGroup.getColumns();
					if (columns.size() != wlcsColgroup.getColCount()) {
						continue;
					}

					ColumnIterator colIter = columns.iterator();
					contains = true;
					while (colIter.hasNext()) {
						Column column = colIter.next();
						if (!wlcsColgroup.contains(column.getName())) {
							contains = false;
							break;
						}
					}

					if (contains == true) // a qualified ColGroup object found
					{
						Histograms histograms = colGroup.getHistograms();
						HistogramIterator histIter = histograms.iterator();
						// A multi-column group gets an auxiliary from a ColGroup only when that
						// ColGroup has at least one histogram set.
						if (histograms.size() > 0) {
							if(SAConst.isTraceEnabled())
								Tracer.trace(19, className, "readHistogramStatistics", "a qualified ColGroup object histogram found "+wlcsColgroup.getName());
							
							CSColgroup aux = new CSColgroup();
							// setBase must come before connectColumnsToAuxColgroup, which reads
							// the base to find the group's CSColumn objects.
							aux.setBase(wlcsColgroup);
							wlcsColgroup.addAuxiliary(aux);
							// The auxiliary takes its columns in the catalog ColGroup's order, not
							// in the base group's order.
							connectColumnsToAuxColgroup(aux,columns);
							while (histIter.hasNext()) {
								HistogramSameTime histSameTime = histIter.next();
								// One HistogramStatistics entry is made per statistics time,
								// holding every quantile recorded at that time.
								CSColgroup.HistogramStatistics stats = aux.addHistogramStatistics(histSameTime.getStatsTime());

								HistogramSameTimeIterator histSameTimeIter = histSameTime.iterator();
								while (histSameTimeIter.hasNext()) {
									Histogram histogram = histSameTimeIter.next();
									// Low and high quantile bounds arrive as hexadecimal strings
									// and are stored as bytes.
									stats.addHistogram(histogram.getQuantileNo(), DataTypeCoding.hexToBytes(histogram.getLowValue()),
												DataTypeCoding.hexToBytes(histogram.getHighValue()), histogram.getFrequency(),
												histogram.getCardinality());
								}
							}
						}
					}
				}
				
				// References are handled after the ColGroup scan, so that addAux4Hist can see the
				// auxiliaries just made and skip one that already ends with the histogram column.
				LinkedList<CSColgroupRef> references = wlcsColgroup.getReferences();
				Iterator<CSColgroupRef> refIt =  references.iterator();
				while(refIt.hasNext()){
					CSColgroupRef ref = refIt.next();
					addAux4Hist(wlcsColgroup,ref);
				}
			} else {
				CSColumn wlcsColumn = (CSColumn) wlcsColgroup.getColumns().get(0);
				Columns columns = table.getTable().getColumns();
				ColumnIterator colIter = columns.iterator();
				while (colIter.hasNext()) {
					Column column = colIter.next();
					if (wlcsColumn.getName().equals(column.getName())) {
						if(SAConst.isTraceEnabled())
							Tracer.trace(19, className, "readHistogramStatistics", "a qualified Column object found");
						// Unlike the multi-column branch, a matching column always gets an
						// auxiliary, even when it has no histograms.
						CSColgroup aux = new CSColgroup();
						aux.setBase(wlcsColgroup);
						wlcsColgroup.addAuxiliary(aux);
						aux.addColumn(wlcsColumn);
						Histograms histograms = column.getHistograms();
						HistogramIterator histIter = histograms.iterator();
						while (histIter.hasNext()) {
							HistogramSameTime histSameTime = histIter.next();
							CSColgroup.HistogramStatistics stats = aux.addHistogramStatistics(histSameTime.getStatsTime());

							HistogramSameTimeIterator histSameTimeIter = histSameTime.iterator();
							while (histSameTimeIter.hasNext()) {
								Histogram histogram = histSameTimeIter.next();
								stats.addHistogram(histogram.getQuantileNo(), DataTypeCoding.hexToBytes(histogram.getLowValue()),
											DataTypeCoding.hexToBytes(histogram.getHighValue()), histogram.getFrequency(), histogram
													.getCardinality());
							}
						}
						break;
					}
				}
			}
			
			// A group that still has no auxiliary gets one holding all its own columns in its own
			// order, so every interesting group leaves this pass with at least one auxiliary. This
			// happens, for example, when no catalog source matched the group.
			if(wlcsColgroup.getAuxiliaries().size() == 0){
				CSColgroup aux = new CSColgroup();
				aux.setBase(wlcsColgroup);
				wlcsColgroup.addAuxiliary(aux);
				LinkedList<CSColumn> wlcsColumns = wlcsColgroup.getColumns();
				Iterator<CSColumn> wlcsColumnIt =  wlcsColumns.iterator();
				while(wlcsColumnIt.hasNext()){
					CSColumn wlcsColumn =  wlcsColumnIt.next();
					aux.addColumn(wlcsColumn);
				}
			}
		}
	}

	/**
	 * For a reference whose histogram-confidence flag is set, adds an auxiliary that ends with the
	 * column whose predicate carries histogram confidence, with the other base columns before it
	 * in base order: base (A,B,C) with histogram column B gives (A,C,B). Nothing is added when the
	 * flag is not set, or when an existing auxiliary already has that column last.
	 */
	private static void addAux4Hist(CSColgroup base, CSColgroupRef ref) {
		if(ref.isHistConfidence()){
			CSColumnRef histColRef = getHistColRef(ref);

			// check if there is aux with the same last column
			Iterator<CSColgroup> it =  base.getAuxiliaries().iterator();
			while(it.hasNext()){
				CSColgroup aux = it.next();
				CSColumn lastCol = (CSColumn) aux.getColumns().getLast();
				if(histColRef.getName().equals(lastCol.getName()))
					return;
			}
			
			CSColgroup aux = new CSColgroup();
			aux.setBase(base);
			base.addAuxiliary(aux);
			LinkedList<CSColumn> wlcsColumns = base.getColumns();
			Iterator<CSColumn> wlcsColumnIt =  wlcsColumns.iterator();
			CSColumn histCol = null;
			while(wlcsColumnIt.hasNext()){
				CSColumn wlcsColumn =  wlcsColumnIt.next();
				if(wlcsColumn.getName().equals(histColRef.getName()))
					histCol = wlcsColumn;
				else
					aux.addColumn(wlcsColumn);				
			}
			
			// Appending the histogram column after the loop keeps it last, whatever its position
			// in the base.
			aux.addColumn(histCol);
		}
	}
	
	/**
	 * Returns the first column reference whose predicate exists and has histogram confidence, or
	 * null when none does.
	 */
	private static CSColumnRef getHistColRef(CSColgroupRef ref){
		Iterator<CSColumnRef> it =  ref.getColumns().iterator();
		while(it.hasNext()){
			CSColumnRef colRef = it.next();
			if(colRef.getPredicate() != null && colRef.getPredicate().isHistConfidence())
				return colRef;
		}	
		
		return null;
	}

	
	@SuppressWarnings("unchecked")
	private static void connectColumnsToAuxColgroup(CSColgroup colgroup, Columns columns) {
		CSColgroup base = colgroup.getBase();
		LinkedList<CSColumn> wlcsColumns = base.getColumns();

		ColumnIterator colIt = columns.iterator();
		while (colIt.hasNext()) {
			Column column = (Column) colIt.next();
			boolean found = false;
			Iterator<CSColumn> csColIt = wlcsColumns.iterator();
			while (csColIt.hasNext()) {
				CSColumn wlcsCol = (CSColumn) csColIt.next();
				if (wlcsCol.getName().equals(column.getName())) {
					found = true;
					colgroup.addColumn(wlcsCol);
					break;
				}
			}
			if (!found && SAConst.isTraceEnabled())
				Tracer.trace(19, className, "connectColumnsToAuxColgroup", "Error. No column found");
		}
	}
}
