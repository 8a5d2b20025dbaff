package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.sa.zos.util.CatalogValueDecoding;
import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;
import com.ibm.datatools.dsoe.wsa.WSAIndexIterator;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.WSATables;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.Iterator;

/**
 * CHECK WHETHER THE STATS INFO IS INVALID.
 * 
 * General idea: get the max length from a colgroup or key-target group statistics, then compare the value length from its frequency or histogram with it.
 * If they are not the same, then the statistics info is invalid. does not check the uniform statistics.
 * 
 * Invalid Histogram:
 * 1. LOW_KEY or HIGH_KEY values have different lengths within a single histogram statistics.
 * 2. LOW_KEY or HIGH_KEY values have different lengths to the corresponding max length from the statistics. 
 *  
 * Invalid Frequency:
 * COLVALUE value has length differ from the corresponding max length from the statistics.
 */
public class WSAInvalidStatsChecker {

	private static String className = WSAInvalidStatsChecker.class.getName();

	private WSAInvalidStatsChecker() {
	}

	/**
	 * Marks invalid frequency or histogram statistics on every colgroup and key-target group of
	 * the tables in wsaTables; other table types are skipped. Flags are only ever set to true
	 * here, never cleared.
	 */
	public static void check(WSATables wsaTables) {

		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, WSAInvalidStatsChecker.className, "check",
					"Starting to check whether the stats info of the query with critical stats info is invalid.");
		}

		WSATableIterator tableIt = wsaTables.iterator();
		while (tableIt.hasNext()) {
			WSATableImpl table = (WSATableImpl) tableIt.next();
			// Only base tables and MQTs carry colgroup and index statistics worth checking, so
			// other table types are left untouched.
			if (TableType.TABLE == table.getType() || TableType.MQT == table.getType()) {
				checkTable(table);
			}

		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, WSAInvalidStatsChecker.className, "check",
					"Starting to check whether the stats info of the query with critical stats info is invalid.");
		}

	}

	private static void checkTable(WSATableImpl table) {

		// column group
		WSAColgroupIterator colgroupIt = table.getColgroups().iterator();
		while (colgroupIt.hasNext()) {
			WSAColgroupImpl colgroup = (WSAColgroupImpl) colgroupIt.next();
			// Expected value length for the whole group, the sum of each member's maximum length,
			// shared by both the frequency and histogram checks below.
			int maxLength = getTotalLength(colgroup);

			// check frequency
			if (!colgroup.getMissingFreqStats()) {
				Iterator<WSAColgroupImpl.Frequency> freqIt = colgroup.getFrequencies().iterator();
				while (freqIt.hasNext()) {
					WSAColgroupImpl.Frequency frequency = freqIt.next();
					// Frequency values are held as hex text, two characters per byte, so a 5-byte
					// group needs a 10-character value.
					if (frequency.getValue().length() != maxLength * 2) {
						colgroup.setInvalidFreqStats(true);
						if (WSAConst.isTraceEnabled()) {
							Tracer.trace(19, WSAInvalidStatsChecker.className, "checkTable",
									"colgroup " + colgroup.getName() + " of table " + table.getCreator() + "."
											+ table.getName() + " has invalid frequency");
						}
						// One bad value is enough to mark the group, so the rest are not examined.
						break;
					}

				}
			}

			// check histogram
			Iterator<WSAColgroupImpl.Histogram> histIt = colgroup.getHistograms().iterator();
			// Unlike the key-target branch below, there is no missing-histogram guard here; an
			// empty histogram list simply makes the loop do nothing.
			while (histIt.hasNext()) {
				WSAColgroupImpl.Histogram histogram = histIt.next();
				// Histogram bounds are raw bytes, so they are compared to maxLength itself, not
				// doubled. A null bound reads as an empty array and fails unless maxLength is 0.
				if (histogram.getHighValue().length != maxLength || histogram.getLowValue().length != maxLength) {
					colgroup.setInvalidHistStats(true);
					if (WSAConst.isTraceEnabled()) {
						Tracer.trace(19, WSAInvalidStatsChecker.className, "checkTable",
								"colgroup " + colgroup.getName() + " of table " + table.getCreator() + "."
										+ table.getName() + " has invalid histogram");
					}
					break;
				}
			}
		}

		// index key-target group
		WSAIndexIterator indexIt = table.getIndexes().iterator();
		while (indexIt.hasNext()) {
			WSAIndexImpl index = (WSAIndexImpl) indexIt.next();
			WSAKeyTargetGroupIterator keyTargetGroupIt = index.getKeyTargetGroups().iterator();
			while (keyTargetGroupIt.hasNext()) {
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) keyTargetGroupIt.next();
				int maxLength = getTotalLength(keyTargetGroup);

				// check frequency
				if (!keyTargetGroup.getMissingFreqStats()) {
					Iterator<WSAKeyTargetGroupImpl.Frequency> freqIt = keyTargetGroup.getFrequencies().iterator();
					while (freqIt.hasNext()) {
						WSAKeyTargetGroupImpl.Frequency frequency = freqIt.next();
						// Same hex rule as for colgroups: the character count must be twice the
						// byte length.
						if (frequency.getValue().length() != maxLength * 2) {
							keyTargetGroup.setInvalidFreqStats(true);
							if (WSAConst.isTraceEnabled()) {
								Tracer.trace(19, WSAInvalidStatsChecker.className, "checkTable",
										"key-target group " + keyTargetGroup.getName() + " of index "
												+ index.getCreator() + "." + index.getName()
												+ " has invalid frequency");
							}
							break;
						}
					}

				}

				// check histogram
				if (!keyTargetGroup.getMissingHistStats()) {
					Iterator<WSAKeyTargetGroupImpl.Histogram> histIt = keyTargetGroup.getHistograms().iterator();
					while (histIt.hasNext()) {
						WSAKeyTargetGroupImpl.Histogram histogram = histIt.next();
						// Raw byte bounds, so the lengths are compared directly with maxLength.
						if (histogram.getHighValue().length != maxLength || histogram.getLowValue().length != maxLength) {
							keyTargetGroup.setInvalidHistStats(true);
							if (WSAConst.isTraceEnabled()) {
								Tracer.trace(19, WSAInvalidStatsChecker.className, "checkTable",
										"key-target group " + keyTargetGroup.getName() + " of index "
												+ index.getCreator() + "." + index.getName() + " has invalid histogram");
							}
							break;
						}
					}
				}
			}
		}

	}

	/** 
	 * get total length of all columns within a colgroup.
	 * 
	 * @param colgroup
	 * @return
	 */
	private static int getTotalLength(WSAColgroupImpl colgroup) {
		// An empty group gives 0, which makes any non-empty value count as invalid.
		int totalLength = 0;
		WSAColumnIterator colIt = colgroup.getColumns().iterator();
		while (colIt.hasNext()) {
			WSAColumn column = colIt.next();
			totalLength = totalLength
					+ CatalogValueDecoding.getMaxLength(column.getType(), column.getLength(), column.getNullable());
		}
		return totalLength;
	}

	/** 
	 * get total length of all key targets within a key-target group.
	 * 
	 * @param keyTargetGroup
	 * @return
	 */
	private static int getTotalLength(WSAKeyTargetGroupImpl keyTargetGroup) {
		int totalLength = 0;
		WSAKeyTargetIterator keyIt = keyTargetGroup.getKeyTargets().iterator();
		while (keyIt.hasNext()) {
			WSAKeyTarget keyTarget = keyIt.next();
			totalLength = totalLength
					+ CatalogValueDecoding.getMaxLength(keyTarget.getType(), keyTarget.getLength(), keyTarget.getNullable());
		}
		return totalLength;
	}
}
