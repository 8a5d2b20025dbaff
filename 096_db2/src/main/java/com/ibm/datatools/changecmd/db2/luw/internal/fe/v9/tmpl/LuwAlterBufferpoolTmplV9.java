/*
 * Builds a DB2 ALTER BUFFERPOOL statement from a comparison pair whose left side is the existing
 * buffer pool and whose right side is the target. A clause is emitted only for what differs.
 * Create type, size, block pages and block size are written when the wrapper reports that property
 * unmatched. Partition groups are compared by name and size exceptions by partition number and
 * size. Groups or exceptions that exist only on the left produce no clause. Each clause after the
 * first starts on a new line built from NL and is indented four spaces.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWBufferPoolSizeException;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LuwAlterBufferpoolTmplV9 implements CommandTmpl
{
  /**
   * Synchronized because the static nl is set, read by the NL initializer while constructing, then
   * cleared.
   */
  public static synchronized LuwAlterBufferpoolTmplV9 create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterBufferpoolTmplV9 result = new LuwAlterBufferpoolTmplV9();
    nl = null;
    return result;
  }
  
	public static String copyright() {
		return "Licensed Materials - Property of Acme Vendor 5724-X85 " //$NON-NLS-1$
				+ "\u00a9 Copyright Acme Vendor 2005, 2010. All Rights Reserved. " //$NON-NLS-1$
				+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS-1$
	}
	/**
	 * Instance field initializers run in textual order, so NL is already set when TEXT_5, TEXT_9,
	 * TEXT_13, TEXT_16 and TEXT_18 embed it.
	 */
	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
	protected final String TEXT_1 = "ALTER BUFFERPOOL "; //$NON-NLS-1$
	protected final String TEXT_2 = " "; //$NON-NLS-1$
	protected final String TEXT_3 = " "; //$NON-NLS-1$
	protected final String TEXT_4 = " "; //$NON-NLS-1$
	protected final String TEXT_5 = NL + "    SIZE "; //$NON-NLS-1$
	protected final String TEXT_6 = " "; //$NON-NLS-1$
	protected final String TEXT_7 = "1000"; //$NON-NLS-1$
	protected final String TEXT_8 = " AUTOMATIC"; //$NON-NLS-1$
	protected final String TEXT_9 = NL + "    ADD DATABASE PARTITION GROUP "; //$NON-NLS-1$
	protected final String TEXT_10 = " "; //$NON-NLS-1$
	protected final String TEXT_11 = " "; //$NON-NLS-1$
	protected final String TEXT_12 = " "; //$NON-NLS-1$
	protected final String TEXT_13 = NL + "    DBPARTITIONNUM "; //$NON-NLS-1$
	protected final String TEXT_14 = " SIZE "; //$NON-NLS-1$
	protected final String TEXT_15 = " "; //$NON-NLS-1$
	protected final String TEXT_16 = NL + "    NUMBLOCKPAGES "; //$NON-NLS-1$
	protected final String TEXT_17 = " "; //$NON-NLS-1$
	protected final String TEXT_18 = NL + "    BLOCKSIZE "; //$NON-NLS-1$
	protected final String TEXT_19 = " "; //$NON-NLS-1$

	protected static String nl;

	public String generate(Object argument) {
		final StringBuffer stringBuffer = new StringBuffer();

		CompareItemWrapper match = (CompareItemWrapper) argument;
		LUWBufferPool oldbufferpool = (LUWBufferPool) match.getLeft();
		// Names and values written to the statement come from the right-hand pool; the left pool
		// is read only to find what changed.
		LUWBufferPool bufferpool = (LUWBufferPool) match.getRight();

		stringBuffer.append(TEXT_1);
		stringBuffer.append(ModelPrimitives.delimitedIdentifier(bufferpool
				.getName()));
		stringBuffer.append(TEXT_2);
		// The create type is written by its enum literal name, padded with spaces on both sides.
		if (!match.isPropertyMatched(LUWPackage.eINSTANCE
				.getLUWBufferPool_CreateType())) {
			stringBuffer.append(TEXT_3);
			stringBuffer.append(bufferpool.getCreateType().getName());
			stringBuffer.append(TEXT_4);
		}
		if (!match.isPropertyMatched(LUWPackage.eINSTANCE
				.getLUWBufferPool_Size())) {
			stringBuffer.append(TEXT_5);
			// Traced values: size 5000 gives "SIZE 5000 "; size 0 or -1 gives "SIZE 1000"; size -2
			// gives "SIZE 1000 AUTOMATIC".
			if (bufferpool.getSize() > 0) {
				stringBuffer.append(bufferpool.getSize());
				stringBuffer.append(TEXT_6);
			} else {
				stringBuffer.append(TEXT_7);
			}
			// a size of -2 marks an automatically sized bufferpool
			if (-2 == bufferpool.getSize()) {
				stringBuffer.append(TEXT_8);
			}
		}
		// Only names are compared, so a group on both sides is left alone, and a group present
		// only in the old pool yields nothing.
		Set<String> oldpgnames = new HashSet<String>();
		for (Object pgobj : oldbufferpool.getPartitionGroup()) {
			LUWPartitionGroup pg = (LUWPartitionGroup) pgobj;
			oldpgnames.add(pg.getName());
		}
		for (Object pgobj : bufferpool.getPartitionGroup()) {
			LUWPartitionGroup pg = (LUWPartitionGroup) pgobj;
			if (!oldpgnames.contains(pg.getName())) {
				stringBuffer.append(TEXT_9);
				stringBuffer.append(ModelPrimitives.delimitedIdentifier(pg
						.getName()));
				stringBuffer.append(TEXT_10);
			}
		}
		Map<Integer, Integer> xmap = new HashMap<Integer, Integer>();
		Map<Integer, Integer> oldxmap = new HashMap<Integer, Integer>();
		// Old exceptions are flattened to a map from partition number to size. A partition listed
		// under several old exceptions keeps the last size seen.
		for (Object sxobj : oldbufferpool.getSizeException()) {
			LUWBufferPoolSizeException sx = (LUWBufferPoolSizeException) sxobj;
			for (Object ptobj : sx.getPartitions()) {
				LUWDatabasePartition pt = (LUWDatabasePartition) ptobj;
				oldxmap.put(new Integer(pt.getNumber()), new Integer(sx
						.getSize()));
			}
		}
		for (Object sxobj : bufferpool.getSizeException()) {
			LUWBufferPoolSizeException sx = (LUWBufferPoolSizeException) sxobj;
			for (Object ptobj : sx.getPartitions()) {
				LUWDatabasePartition pt = (LUWDatabasePartition) ptobj;
				// The int partition number is autoboxed to an Integer, which equals the keys
				// stored above. With old {1→500} and new 1→500, 2→800, only "DBPARTITIONNUM 2 SIZE
				// 800 " is written; changing partition 1 to 600 would write it too.
				Integer sz = oldxmap.get(pt.getNumber());
				if ((sz == null) || (sz.intValue() != sx.getSize())) {
					// When the create type changed, its name is written again before every changed
					// partition clause, not only once near the top.
					if (!match
							.isPropertyMatched(LUWPackage.eINSTANCE
									.getLUWBufferPool_CreateType())) {
						stringBuffer.append(TEXT_11);
						stringBuffer.append(bufferpool.getCreateType()
								.getName());
						stringBuffer.append(TEXT_12);
					}
					stringBuffer.append(TEXT_13);
					stringBuffer.append(pt.getNumber());
					stringBuffer.append(TEXT_14);
					stringBuffer.append(sx.getSize());
					stringBuffer.append(TEXT_15);
				}
			}
		}
		// Block pages and block size are checked separately, and each unmatched one gets its own
		// line.
		if (!match.isPropertyMatched(LUWPackage.eINSTANCE
				.getLUWBufferPool_NumBlockPages())) {
			stringBuffer.append(TEXT_16);
			stringBuffer.append(bufferpool.getNumBlockPages());
			stringBuffer.append(TEXT_17);
		}
		if (!match.isPropertyMatched(LUWPackage.eINSTANCE
				.getLUWBufferPool_BlockSize())) {
			stringBuffer.append(TEXT_18);
			stringBuffer.append(bufferpool.getBlockSize());
			stringBuffer.append(TEXT_19);
		}

		return stringBuffer.toString();
	}
}
