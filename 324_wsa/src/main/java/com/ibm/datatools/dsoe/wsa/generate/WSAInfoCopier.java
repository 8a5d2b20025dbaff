/*
 * Builds a new workload statistics analysis result whose database, tablespace, table, column,
 * index, key, key-target, key-target-group and colgroup elements are fresh objects from
 * WSAElementFactory, filled with field values read from the source. Copying recurses top-down, and
 * each new child is attached to its parent before its own fields are copied, because later steps
 * reach the copied table or index through getTable() or getIndex(). Links within a table (colgroup
 * containment, qualifying indexes) are made once that table is copied. The final passes in copy
 * run after the whole tree exists and attach index cardinalities and key-target-group
 * relationships.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;
import com.ibm.datatools.dsoe.wsa.WSADatabaseIterator;
import com.ibm.datatools.dsoe.wsa.WSAExplanation;
import com.ibm.datatools.dsoe.wsa.WSAIndex;
import com.ibm.datatools.dsoe.wsa.WSAIndexIterator;
import com.ibm.datatools.dsoe.wsa.WSAIndexes;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.WSATablespaceIterator;

import java.util.Iterator;

public class WSAInfoCopier {
	
	private static  String className = WSAInfoCopier.class.getName();	
	
	/**
	 * The argument must be a WLStatisticsAnalysisInfoImpl or the cast throws ClassCastException.
	 * The three passes after copyWSAInfo need every table finished:
	 * attachIndexStatisticsToColgroupsForTables reads the qualifying indexes that copyTable's
	 * connectIndexesToColgroups records.
	 */
	public WLStatisticsAnalysisInfoImpl copy(WLStatisticsAnalysisInfo wsaInfo) {
		// The copy goes into the explanation that the new instance's getExplanation() already
		// returns; copyWSAInfo casts it to WSAExplanationImpl and adds databases to it.
		WLStatisticsAnalysisInfoImpl wsaInfoImpl = (WLStatisticsAnalysisInfoImpl) wsaInfo, end = new WLStatisticsAnalysisInfoImpl();
		copyWSAInfo(wsaInfoImpl, end);
		
		attachIndexStatisticsToColgroupsForTables(end.getExplanation());
		connectKeyTargetsToKeyTargetGroupsForTables(end.getExplanation());
		connectKeyTargetGroupsForTables(end.getExplanation());
		
		return end;
	}	
	
	private static void copyWSAInfo(WLStatisticsAnalysisInfoImpl source, WLStatisticsAnalysisInfoImpl end) {
		
		
		end.setQueryWeightPolicy(source.getQueryWeightPolicy());
		end.setFailedSQLCount(source.getFailedSQLCount());
		end.setStatus(source.getStatus());
		copyExplanation((WSAExplanationImpl) source.getExplanation(), (WSAExplanationImpl) end.getExplanation());	
	}
	
	private static void copyExplanation(WSAExplanationImpl source, WSAExplanationImpl end) {
		
		WSADatabaseIterator it = source.getDatabases().iterator();
		
		while (it.hasNext()) {
			WSADatabaseImpl database = (WSADatabaseImpl) WSAElementFactory.generate(WSADatabaseImpl.class.getName());
			// The database is added to the explanation before it is filled; copyDatabase then
			// gives it a name and tablespaces.
			end.addDatabase(database);	
			copyDatabase((WSADatabaseImpl) it.next(), database);				
		}		
	}	
	
	private static void copyDatabase(WSADatabaseImpl source, WSADatabaseImpl end) {
		
		end.setName(source.getName());
		
		WSATablespaceIterator it = source.getReferencedTablespaces().iterator();
		
		while (it.hasNext()) {
			WSATablespaceImpl tablespace = (WSATablespaceImpl) WSAElementFactory.generate(WSATablespaceImpl.class.getName());
			end.addReferencedTablespace(tablespace);
			tablespace.setDatabase(end);
			copyTablespace((WSATablespaceImpl) it.next(), tablespace);
		}
	}	

	
	private static void copyTablespace(WSATablespaceImpl source, WSATablespaceImpl end) {
		
		end.setName(source.getName());
		
		WSATableIterator it = source.getReferencedTables().iterator();
		
		while (it.hasNext()) {
			WSATableImpl table = (WSATableImpl) WSAElementFactory.generate(WSATableImpl.class.getName());
			table.setTablespace(end);
			end.addReferencedTable(table);
			copyTable((WSATableImpl) it.next(), table);
		}
		
	}	

	
	/**
	 * Order matters: columns come first, because copyIndex and copyColgroupStatus find columns by
	 * number in this copied table; indexes come before colgroups so connectIndexesToColgroups can
	 * read the copied keys.
	 */
	private static void copyTable(WSATableImpl source, WSATableImpl end) {
		
		end.setCreator(source.getCreator());
		end.setName(source.getName());	
		end.setType(source.getType());
		copyTableStatus(source, end);	
		
		WSAColumnIterator colIt = source.getColumns().iterator();
		
		while (colIt.hasNext()) {
			WSAColumn column = (WSAColumn) WSAElementFactory.generate(WSAColumn.class.getName());
			end.addColumn(column);
			column.setTable(end);
			copyColumn(colIt.next(), column);
		}	
 
 
		WSAIndexIterator idxIt = source.getIndexes().iterator();
		
		while (idxIt.hasNext()) {
			WSAIndexImpl index = (WSAIndexImpl) WSAElementFactory.generate(WSAIndexImpl.class.getName());
			end.addIndex(index);
			// The table link must be set before copyIndex, which reads the copied table's columns
			// through end.getTable() to resolve each key.
			index.setTable(end);
			copyIndex((WSAIndexImpl)idxIt.next(), index);
		}
		
		WSAColgroupIterator cgIt = source.getColgroups().iterator();
		while (cgIt.hasNext()) {
			WSAColgroupImpl colgroup = (WSAColgroupImpl) WSAElementFactory.generate(WSAColgroupImpl.class.getName());
			end.addColgroup(colgroup);
			// copyColgroupStatus reads end.getTable() to find the colgroup's columns, so the table
			// must be set first.
			colgroup.setTable(end);			
			copyColgroup((WSAColgroupImpl) cgIt.next(), colgroup);
		}
		
		// These links compare colgroups and indexes with each other, so they need all of the
		// table's colgroups and indexes copied.
		connectColumnsToColgroups(end);
		connectColgroups(end);
		connectIndexesToColgroups(end);
		
	}	
	
	private static void copyTableStatus(WSATableImpl source, WSATableImpl end) {
		end.setReferenceCount(source.getReferenceCount());
		end.setWeightedReferenceCount(source.getWeightedReferenceCount());
	}
	
	private static void copyColumn(WSAColumn source, WSAColumn end) {
		
		end.setNo(source.getNo());
		end.setName(source.getName());
		end.setType(source.getType());
		end.setLength(source.getLength());
		end.setScale(source.getScale());
		end.setNullable(source.getNullable());
		end.setCCSID(source.getCCSID());	
	}	
	
	private static void copyIndex(WSAIndexImpl source, WSAIndexImpl end) {
		
		end.setCreator(source.getCreator());
		end.setName(source.getName());
		copyIndexStatus(source, end);
		
		WSAKeyIterator keyIt = source.getTheKeys().iterator();
		
		while(keyIt.hasNext()) {
			WSAKey key = (WSAKey) WSAElementFactory.generate(WSAKey.class.getName());
			end.addKey(key);
			key.setIndex(end);
			copyKey(keyIt.next(), key);
    		
			// The key's column is the first copied column whose number equals the key's column
			// number; if none matches, setColumn is not called for that key.
			WSAColumns columns = ((WSATableImpl)end.getTable()).getColumns();
			WSAColumnIterator colIt = columns.iterator();
			
			while (colIt.hasNext()) {
				WSAColumn column = (WSAColumn) colIt.next();
				if (column.getNo() == key.getColNo()) {
					key.setColumn(column);
					break;
				}
			}   
		}		
		
		// Key targets are copied before key-target groups, because copyKeytargetgroupStatus looks
		// up group members among this copied index's key targets.
		WSAKeyTargetIterator ktIt = source.getKeyTargets().iterator();
		
		while(ktIt.hasNext()) {
			WSAKeyTarget keyTarget = (WSAKeyTarget) WSAElementFactory.generate(WSAKeyTarget.class.getName());
			end.addKeyTarget(keyTarget);
			keyTarget.setIndex(end);
			copyKeyTarget(ktIt.next(), keyTarget);			
		}
		
		
		

		WSAKeyTargetGroupIterator ktgIt = source.getKeyTargetGroups().iterator();
		
		while(ktgIt.hasNext()) {
			WSAKeyTargetGroupImpl ktgroup = (WSAKeyTargetGroupImpl) WSAElementFactory.generate(WSAKeyTargetGroupImpl.class.getName());
			end.addKeyTargetGroup(ktgroup);
			// copyKeytargetgroupStatus reaches the key targets through end.getIndex(), so the
			// index link must exist before the copy.
			ktgroup.setIndex(end);
			copyKeytargetgroup((WSAKeyTargetGroupImpl) ktgIt.next(), ktgroup);			
		}		
		
		
		// Called after the groups are filled, because it compares each group's key-target count
		// with the index's.
		readUniformStatisticsFromIndex(end);
 		
	}		

	private static void copyIndexStatus(WSAIndexImpl source, WSAIndexImpl end) {
		end.setExtensionType(source.getExtensionType());
		end.setKeys(source.getKeys());
		end.setStatclus(source.getStatclus());
		end.setVersion(source.getVersion());
		end.setFirstKeyCard(source.getFirstKeyCard());
		end.setFullKeyCard(source.getFullKeyCard());
		end.setDRF(source.getDRF());
		end.setDrfEnabled(source.isDrfEnabled());
		end.setStatsTime(source.getStatsTime());
	}
	
	private static void copyKey(WSAKey source, WSAKey end) {
		
		end.setKeySeq(source.getKeySeq());
		end.setColNo(source.getColNo());
	}	
	
	private static void copyKeyTarget(WSAKeyTarget source, WSAKeyTarget end) {
		 
		end.setKeySeq(source.getKeySeq());
		end.setDerivedFrom(source.getDerivedFrom());	
		end.setType(source.getType());
		end.setLength(source.getLength());
		end.setScale(source.getScale());
		end.setNullable(source.getNullable());
		end.setCCSID(source.getCCSID());		
	}	
	
	private static void copyKeytargetgroup(WSAKeyTargetGroupImpl source, WSAKeyTargetGroupImpl end) {
		end.setName(source.getName());
		copyKeytargetgroupStatus(source, end);	
	}
	
	/**
	 * Each byte of keygroupkeyno is taken as a key sequence number. Every key target of the copied
	 * index with that sequence is added, in array order. For example, {1, 3} adds the key target
	 * with keySeq 1 and then the one with keySeq 3. A number no key target has adds nothing.
	 */
	private static void copyKeytargetgroupStatus(WSAKeyTargetGroupImpl source, WSAKeyTargetGroupImpl end) {
		
		byte[] keygroupkeyno = source.getKeygroupkeyno();
		end.setKeygroupkeyno(keygroupkeyno);
		
		for (int i = 0; i < keygroupkeyno.length; i++) {
			int keySeq = keygroupkeyno[i];
			WSAKeyTargets keyTargets = ((WSAIndexImpl)end.getIndex()).getKeyTargets();
			
			WSAKeyTargetIterator it = keyTargets.iterator();
			
			while(it.hasNext()) {
				WSAKeyTarget keyTarget = it.next();
				
				if (keyTarget.getKeySeq() == keySeq) {
					end.addKeyTarget(keyTarget);
				}
			}		
		}		
		
	}
	
	
	private static void copyColgroup(WSAColgroupImpl source, WSAColgroupImpl end) {
		end.setName(source.getName());
		copyColgroupStatus(source, end);	
	}

	private static void copyColgroupStatus(WSAColgroupImpl source, WSAColgroupImpl end) {
		byte[] colgroupcolno = source.getColgroupcolno();
		end.setColgroupcolno(colgroupcolno);
		end.setUnderflowed(source.getUnderflowed());
        // These loops index the arrays directly, so the three reason getters must return non-null
        // arrays; an empty array adds nothing.
        CorrelationReason[] corrs = source.getCorrReasons();
        
        for (int i = 0; i < corrs.length; i++) {
        	end.addCorrReason(corrs[i]);
        }
        
        PointSkewReason[] pointSkews = source.getPointSkewReasons();
        
        for (int i = 0; i < pointSkews.length; i++) {
        	end.addPointSkewReason(pointSkews[i]);
        }        
        RangeSkewReason[] rangeSkews = source.getRangeSkewReasons();
        
        for (int i = 0; i < rangeSkews.length; i++) {
        	end.addRangeSkewReason(rangeSkews[i]);
        }
        end.setMediumConfRefCount(source.getMediumConfRefCount());
        end.setHighConfRefCount(source.getHighConfRefCount());
        end.setHistConfRefCount(source.getHistConfRefCount());
        end.setWeightedMediumConfRefCount(source.getWeightedMediumConfRefCount());
        end.setWeightedHighConfRefCount(source.getWeightedHighConfRefCount());
        end.setWeightedHistConfRefCount(source.getWeightedHistConfRefCount());
        
		 // Each column number is resolved to the first column of the copied table with that
		 // number. The colgroup's columns therefore follow colgroupcolno order, for example {5, 2}
		 // gives columns 5 then 2. isKeySeqQualifying depends on this order.
		 for (int i = 0; i < colgroupcolno.length; i++) {
			byte colNo = colgroupcolno[i];
			final WSAColumns columns = ((WSATableImpl) end.getTable()).getColumns();
    		final WSAColumnIterator it = columns.iterator();
    		
    		while (it.hasNext()) {
    			final WSAColumn column = it.next();
    			
    			if (column.getNo() == colNo) {
    				end.addColumn(column);
    				break;
    			}
    		}
    
		 } 	
	}
	
	/**
	 * Every colgroup with more than one column gets, as single colgroups, each single-column
	 * colgroup that it contains. The scan is quadratic in the number of colgroups.
	 */
	private static void connectColumnsToColgroups(WSATableImpl table) {
		
		WSAColgroupIterator cgIt = table.getColgroups().iterator();
		
		while (cgIt.hasNext()) {
			WSAColgroupImpl curr = (WSAColgroupImpl) cgIt.next();
			
			if (!curr.isSingleColumn()) {
			
				WSAColgroupIterator colIt = table.getColgroups().iterator();
				
				while (colIt.hasNext()) {
					WSAColgroupImpl col = (WSAColgroupImpl) colIt.next();
					
					if (col.isSingleColumn() && curr.contains(col)) {
						curr.addSingleColgroup(col);
					}	
				}				
			}			
		}
	}
	
	
	/**
	 * A colgroup becomes a parent of every colgroup it contains that has strictly fewer columns,
	 * not only the next smaller one. For example, with (A), (A,B) and (A,B,C), (A) gets both
	 * larger groups as parents and (A,B) gets (A,B,C). The strict comparison keeps a group from
	 * being its own parent.
	 */
	private static void connectColgroups(WSATableImpl table) {
		
		WSAColgroupIterator it = table.getColgroups().iterator();
		
		while (it.hasNext()) {	
		
			WSAColgroupImpl curr = (WSAColgroupImpl) it.next();
						
			WSAColgroupIterator iter = table.getColgroups().iterator();
			
			while (iter.hasNext()) {
				WSAColgroupImpl other = (WSAColgroupImpl) iter.next();
				
				if ((curr.getColCount() > other.getColCount()) && curr.contains(other)) {
					other.addParent(curr);
				}
			}			
		}
		
	}
	
	private static void connectIndexesToColgroups(WSATableImpl table) {
		
		WSAIndexes indexes = table.getIndexes();
		
		// A table without indexes gets no qualifying indexes on any colgroup.
		if (indexes == null || indexes.size() == 0) {
			return;
		} 
		
		WSAColgroupIterator it = table.getColgroups().iterator();
		
		while (it.hasNext()) {

			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			WSAIndexIterator iter = indexes.iterator();
			
			while (iter.hasNext()) {
				WSAIndexImpl index = (WSAIndexImpl) iter.next();
							
				// Only simple indexes with at least as many keys as the colgroup has columns are
				// tested. Key-sequence qualifying indexes are always a subset of the qualifying
				// ones, since the second test runs only after the first passes.
				if (index.getExtensionType() == IndexExtensionType.SIMPLE_INDEX && (index.getKeyCount() >= colgroup.getColCount())) {
										
					if (isQualifying(index, colgroup)) {
						colgroup.addQualifyingIndex(index);
						
						if (isKeySeqQualifying(index, colgroup)) {
 							colgroup.addKeySeqQualifyingIndex(index);
						}
					}					
				}
			}
			
		}
			
	 	
	}	

	/**
	 * Checks that the index's leading keys, as many as the colgroup has columns, each map to a
	 * column of the colgroup by column number, in any order. For example, colgroup {C2, C5}
	 * qualifies with keys (C5, C2, C7) but not with (C5, C7, C2), because the second key's column
	 * C7 is outside the group.
	 */
	private static boolean isQualifying(WSAIndexImpl index, WSAColgroupImpl colgroup) {
		boolean valid = true;
		WSAColumns columns = colgroup.getColumns();
		
		if (index.getExtensionType() == IndexExtensionType.SIMPLE_INDEX && (index.getKeyCount() >= colgroup.getColCount())) {
			
			WSAKeys keys = index.getTheKeys();
			WSAKeyIterator it = keys.iterator();
			
			for (int i = 0; it.hasNext() && i < columns.size(); i++) {
				WSAKey key = it.next();
				WSAColumn column = key.getColumn();
				
				boolean isContaining = isContaining(columns, column);
				
				if (!isContaining) {
					valid = false;
					break;
				}
			} 
						
		} else {
			valid = false;		
		}

		return valid;
	}
	
	/**
	 * A stricter check than isQualifying: the colgroup's columns must match the leading keys
	 * position by position, compared by column name. For example, colgroup (C2, C5) passes with
	 * keys (C2, C5, C7) and fails with (C5, C2).
	 */
	private static boolean isKeySeqQualifying(WSAIndexImpl index, WSAColgroupImpl colgroup) {
		boolean valid = true;
		WSAColumns columns = colgroup.getColumns();
		
		if (index.getExtensionType() == IndexExtensionType.SIMPLE_INDEX && (index.getKeyCount() >= colgroup.getColCount())) {
			
			WSAKeys keys = index.getTheKeys();			
			WSAKeyIterator it = keys.iterator();
			WSAColumnIterator colIt = columns.iterator();
			
			for (int i = 0; it.hasNext() && i < columns.size(); i++) {
				WSAKey key = it.next();
				WSAColumn column = colIt.next();
				
				boolean isThesame = (column.getName().equals(key.getColumn().getName()));
				
				if (!isThesame) {
					valid = false;
					break;
				}
			}
			
		} else {
			valid = false;
		}

		return valid;
	}	
	
	/**
	 * Membership is decided by column number alone.
	 */
	private static boolean isContaining(WSAColumns columns, WSAColumn column) {
		WSAColumnIterator it = columns.iterator();
		
		while (it.hasNext()) {
			WSAColumn col = it.next();
			if (col.getNo() == column.getNo()) {
				return true;
			}
		}
		
		return false;
	}

	private void attachIndexStatisticsToColgroupsForTables(WSAExplanation explanation) {
		
		WSATableIterator it = explanation.getTables().iterator();
		
		while (it.hasNext()) {
			WSATable table = it.next();
			attachIndexStatisticsToColgroups(table);
		}		
	}

	/**
	 * Only colgroups flagged as missing uniform statistics are changed. A colgroup takes the full
	 * key cardinality of the first qualifying index, in stored order, whose key count equals its
	 * column count and which is not missing. For example, a two-column colgroup with qualifying
	 * indexes of three keys and then two keys uses the second one.
	 */
	private void attachIndexStatisticsToColgroups(WSATable table) {
		
		WSAColgroupIterator it = table.getColgroups().iterator();
		
		while (it.hasNext()) {
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			
			if (colgroup.getMissingUniformStats()) {
				// -1.0 marks "no index found"; an index whose full key cardinality is exactly -1.0
				// would also leave the colgroup unchanged.
				final double UNAVAILABLE = -1.0;
			
				double fullKeyCard = UNAVAILABLE;			
				Iterator<WSAIndexImpl> iter = colgroup.getQualifyingIndexes().iterator();
				
				while (iter.hasNext()) {
					WSAIndexImpl index = (WSAIndexImpl) iter.next();
					
					if ((index.getTheKeys().size() == colgroup.getColCount()) && !index.getMissing()) {
						fullKeyCard = index.getFullKeyCard();
						break;
					}
				}
				
				if (fullKeyCard != UNAVAILABLE) {
					colgroup.setCardinalityByIndex(fullKeyCard);
				}
		
			} 
		}		
		
		
	}
	
	private void connectKeyTargetsToKeyTargetGroupsForTables(WSAExplanation explanation) {

		WSATableIterator it = explanation.getTables().iterator();
		
		while (it.hasNext()) {
			WSATable table = it.next();
			
			WSAIndexIterator idxIt = table.getIndexes().iterator();
			
			while (idxIt.hasNext()) {
				WSAIndex index = idxIt.next();
				
				connectKeyTargetsToKeyTargetGroups(index);
			}	
		}		
		
	}
	
	/**
	 * Each group with more than one key target records every single-target group of the same index
	 * that it contains; single-target groups are skipped as containers.
	 */
	private void connectKeyTargetsToKeyTargetGroups(WSAIndex index) {
		
		WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
		
		while (it.hasNext()) {
			WSAKeyTargetGroupImpl curr = (WSAKeyTargetGroupImpl) it.next();
			
			if (curr.getKeyTargets().size() == 1) {
				continue;
			}
			
			WSAKeyTargetGroupIterator iter = index.getKeyTargetGroups().iterator();
			
			while (iter.hasNext()) {
				WSAKeyTargetGroupImpl keyTargetGroup = (WSAKeyTargetGroupImpl) iter.next();
				
				if (keyTargetGroup.getKeyTargets().size() == 1) {
					
					if (curr.contains(keyTargetGroup)) {
						curr.addSingleKeyTargetGroup(keyTargetGroup);
					}					
				}			
			}
		}
	}
	
	private void connectKeyTargetGroupsForTables(WSAExplanation explanation) {
		
		WSATableIterator it = explanation.getTables().iterator();
		
		while (it.hasNext()) {
			WSATable table = it.next();
			
			WSAIndexIterator idxIt = table.getIndexes().iterator();
			
			while (idxIt.hasNext()) {
				WSAIndex index = idxIt.next();
				connectKeyTargetGroups(index);
			}	
			
		}		
		
	}

	/**
	 * The same parent linking as connectColgroups, sized by key-target count: a group becomes a
	 * parent of every group it contains that has strictly fewer key targets.
	 */
	private void connectKeyTargetGroups(WSAIndex index) {
		
		WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
		
		while (it.hasNext()) {
			WSAKeyTargetGroupImpl curr = (WSAKeyTargetGroupImpl) it.next();
						
			WSAKeyTargetGroupIterator iter = index.getKeyTargetGroups().iterator();
			
			while (iter.hasNext()) {
				WSAKeyTargetGroupImpl other = (WSAKeyTargetGroupImpl) iter.next();
				
				if ((curr.getKeyTargets().size() > other.getKeyTargets().size()) && curr.contains(other)) {
					other.addParent(curr);
				}
			}			
		}		
		
	}
	/**
	 * For an index not marked missing, a group flagged as missing uniform statistics that has as
	 * many key targets as the index takes the index's full key cardinality and statistics time.
	 * For example, an index with 3 key targets fills only groups of 3. The match is by count, not
	 * by checking which targets are in the group.
	 */
	private static void readUniformStatisticsFromIndex(WSAIndexImpl index) {
		if(index.getMissing()) return;
		
		WSAKeyTargetGroupIterator it = index.getKeyTargetGroups().iterator();
		
		while (it.hasNext()) {
			WSAKeyTargetGroupImpl curr = (WSAKeyTargetGroupImpl) it.next();
			
			if (curr.getMissingUniformStats()) {
				if (curr.getKeyTargets().size() == index.getKeyTargets().size()) {
					curr.setCardinality(index.getFullKeyCard());
					curr.setUniformStatsTime(index.getStatsTime());
				}
			}
		}
	}
	
	
}
