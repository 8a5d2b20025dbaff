/*
 * Holds one index's catalog statistics together with its child elements. The two-argument loadData
 * reads a real index row. The three-argument form reads a virtual-index row and fixes the
 * physical-storage attributes to null, false or -1. The owning table and the arrays of keys, key
 * targets, key-target groups and partitions are attached afterwards through the package setters,
 * and the getters wrap those arrays in list objects. dispose returns child elements to
 * EPElementFactory; among the child arrays, clone copies only the partitions.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.EPResultSetCommon;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexPaddedType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexUniqueRule;
import com.ibm.datatools.dsoe.explain.zos.list.IndexParts;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetGroups;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargets;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;
import com.ibm.datatools.dsoe.explain.zos.list.impl.IndexPartsImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.KeyTargetGroupsImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.KeyTargetsImpl;
import com.ibm.datatools.dsoe.explain.zos.list.impl.KeysImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class IndexImpl extends CatalogTableElement implements Index {

	private static final String className = IndexImpl.class.getName();

	private String name;
	private String creator;
	private IndexUniqueRule uniquerule;
	private int colcount;
	private boolean clusting;
	private boolean clustered;
	private int nleaf;
	private int nlevels;
	private Timestamp statstime;
	private IndexType indextype;
	private double firstkeycardf;
	private double fullkeycardf;
	private double clusterratiof;
	/**
	 * Kept as the raw catalog string and converted to IndexPaddedType on each getPadded call.
	 */
	private String padded;
	private String indexspace;
	private String bpool;
	private int pgsize;
	private boolean eraserule;
	private boolean closerule;
	/**
	 * space and piecesize are -1 for a virtual index.
	 */
	private int space;
	private int piecesize;
	private TableImpl table;
	private KeyImpl[] keys;
	private IndexExtensionType extensionType;
	private boolean isCompressed;
	private boolean isVirtual = false;
	private int keyTargetCount;
	private int uniqueCount;
	/**
	 * -1 when the optional catalog columns could not be read.
	 */
	private double drf;
	
	private KeyTargetGroupImpl[] keyTargetGroups;
	private KeyTargetImpl[] keyTargets;
	private IndexPartImpl[] indexParts;
	// virtual indexes only: C to create, D to drop (DSN_VIRTUAL_INDEXES.MODE), and whether it is
	// in effect (ENABLE)
	private String mode;
	/**
	 * Defaults to true and is reset to true by dispose, so only an explicit IENABLE of N disables
	 * the index.
	 */
	private boolean enable = true;

	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";
		// Each Y/N flag is trimmed before it is compared, so a padded "Y " still matches. A null
		// in one of these columns throws NullPointerException at trim.
		clustered = "Y".equals(data.getString("ICLUSTERED").trim());
		clusterratiof = Double.parseDouble((data.getString("ICLUSTERRATIOF") != null) ? data.getString("ICLUSTERRATIOF") : "0.0");
		clusting = "Y".equals(data.getString("ICLUSTERING").trim());
		colcount = data.getInt("ICOLCOUNT");
		creator = data.getString("ICREATOR").trim();
		firstkeycardf = Double.parseDouble((data.getString("IFIRSTKEYCARDF") != null) ? data.getString("IFIRSTKEYCARDF") : "0.0");
		fullkeycardf = Double.parseDouble((data.getString("IFULLKEYCARDF") != null) ? data.getString("IFULLKEYCARDF") : "0.0");
		// An unrecognised type leaves indextype null. Instead of failing, warning 03010303, which
		// names the column and catalog table, is added to epInfo and loading continues.
		indextype = IndexType.getType(data.getString("IINDEXTYPE"));
		if (indextype == null) {
			String[] tokens = { "INDEXTYPE", "SYSIBM.SYSINDEXES" };
			OSCMessage msg = new OSCMessage("03010303", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		name = data.getString("INAME");
		nleaf = data.getInt("INLEAF");
		nlevels = data.getInt("INLEVELS");
		padded = data.getString("IPADDED");
		statstime = Timestamp.valueOf(data.getString("ISTATSTIME"));
		uniquerule = IndexUniqueRule.getType(data.getString("IUNIQUERULE"));
		if (uniquerule == null) {
			String[] tokens = { "UNIQUERULE", "SYSIBM.SYSINDEXES" };
			OSCMessage msg = new OSCMessage("03010303", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		indexspace = data.getString("IINDEXSPACE");
		bpool = data.getString("IBPOOL");
		pgsize = data.getInt("IPGSIZE");
		eraserule = "Y".equals(data.getString("IERASERULE").trim());
		closerule = "Y".equals(data.getString("ICLOSERULE").trim());
		space = data.getInt("ISPACE");
		piecesize = data.getInt("IPIECESIZE");
		
		// optional columns; older catalog data may not have them
		try{
			drf = data.getDouble("IDATAREPEATFACTORF");
			uniqueCount = data.getInt("IUNIQUE_COUNT");
			keyTargetCount = data.getInt("IKEYTARGET_COUNT");
			
			extensionType = IndexExtensionType.getType(data.getString("IIX_EXTENSION_TYPE"));
				
			// Any trimmed value other than N, in either case and including an empty string, counts
			// as compressed. A null value throws NullPointerException, which this catch block does
			// not handle.
			String compress = data.getString("ICOMPRESS").trim();
			if(compress.equalsIgnoreCase("N"))
				isCompressed = false;
			else
				isCompressed = true;
		}catch (SQLException e) {
			// columns missing: fall back to defaults
			extensionType = IndexExtensionType.SIMPLE_INDEX;
			drf = -1;
			uniqueCount = 0;
			keyTargetCount = 0;
			isCompressed = false;
		}
		return true;
	}

	/**
	 * load the catalog data for virtual index
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo, boolean isVirtual) throws SQLException {
		// With false, no field is touched and the caller gets false.
		if (!isVirtual)
			return false;
		String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo,boolean isVirtual)";
		// A virtual index has no physical storage, so its clustered state, statistics time, index
		// space, buffer pool, rules, space and piece size are fixed values, not column reads.
		clustered = false;
		clusterratiof = Double.parseDouble((data.getString("ICLUSTERRATIOF") != null) ? data.getString("ICLUSTERRATIOF") : "0.0");
		clusting = "Y".equals(data.getString("ICLUSTERING").trim());
		colcount = data.getInt("ICOLCOUNT");
		creator = data.getString("ICREATOR").trim();
		firstkeycardf = Double.parseDouble((data.getString("IFIRSTKEYCARDF") != null) ? data.getString("IFIRSTKEYCARDF") : "0.0");
		fullkeycardf = Double.parseDouble((data.getString("IFULLKEYCARDF") != null) ? data.getString("IFULLKEYCARDF") : "0.0");
		indextype = IndexType.getType(data.getString("IINDEXTYPE"));
		if (indextype == null) {
			String[] tokens = { "INDEXTYPE", "SYSIBM.SYSINDEXES" };
			OSCMessage msg = new OSCMessage("03010303", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		name = data.getString("INAME");
		nleaf = data.getInt("INLEAF");
		nlevels = data.getInt("INLEVELS");
		padded = data.getString("IPADDED");
		statstime = null;
		uniquerule = IndexUniqueRule.getType(data.getString("IUNIQUERULE"));
		if (uniquerule == null) {
			String[] tokens = { "UNIQUERULE", "SYSIBM.SYSINDEXES" };
			OSCMessage msg = new OSCMessage("03010303", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}
		indexspace = null;
		bpool = null;
		pgsize = data.getInt("IPGSIZE");
		eraserule = false;
		closerule = false;
		space = -1;
		piecesize = -1;
		this.isVirtual = true;
		// IMODE and IENABLE are read only when the result set has an IMODE column; otherwise mode
		// and enable keep their current values. enable becomes false only when the trimmed IENABLE
		// equals "N"; a null or any other value gives true.
		if (EPResultSetCommon.getColNames(data).contains("IMODE")) {
			mode = data.getString("IMODE") == null ? null : data.getString("IMODE").trim();
			enable = !"N".equals(data.getString("IENABLE") == null ? null : data.getString("IENABLE").trim());
		}

		return true;
	}

	public String getName() {
		return name;
	}

	public String getCreator() {
		return creator;
	}

	public Table getTable() {
		return table;
	}

	public IndexType getType() {
		return indextype;
	}

	public IndexUniqueRule getUniqueRule() {
		return uniquerule;
	}
	
	/**
	 * True only for the not-null, parent-key, primary and rowid-default unique rules. DUPLICATE,
	 * any other rule and a null rule give false.
	 */
	public boolean getUniqueNotNull(){
		if(uniquerule == null)
			return false;
		if(uniquerule.equals(IndexUniqueRule.UNIQUE_NOT_NULL) ||
				uniquerule.equals(IndexUniqueRule.UNIQUE_PARENT_KEY) ||
				uniquerule.equals(IndexUniqueRule.UNIQUE_PRIMARY) ||
				uniquerule.equals(IndexUniqueRule.UNIQUE_ROWID_DEFAULT))
			return true;
		return false;
	}

	public int getColCount() {
		return colcount;
	}

	public boolean getClustering() {
		return clusting;
	}

	public boolean getClustered() {
		return clustered;
	}

	public int getLeafPages() {
		return nleaf;
	}

	public int getLevels() {
		return nlevels;
	}

	public double getFirstKeyCard() {
		return firstkeycardf;
	}

	public double getFullKeyCard() {
		return fullkeycardf;
	}

	public double getClusterRatio() {
		return clusterratiof;
	}

	public IndexPaddedType getPadded() {
		return IndexPaddedType.getType(padded);
	}

	public Timestamp getStatsTime() {
		return statstime;
	}

	/**
	 * A new wrapper around the same array is built on each call; keys is null until setKeys has
	 * run.
	 */
	public Keys getKeys() {
		return new KeysImpl(keys);
	}

	/**
	 * The include columns: the keys with a blank ordering (SYSIBM.SYSKEYS.ORDERING).
	 */
	public Keys getIncludeColumns() {
		// Keeps the keys whose ordering is BLANK, in key order. With no keys set, the result is an
		// empty list.
		java.util.ArrayList<KeyImpl> include = new java.util.ArrayList<KeyImpl>();
		if (keys != null)
			for (int i = 0; i < keys.length; i++)
				if (OrderType.BLANK.equals(keys[i].getOrdering()))
					include.add(keys[i]);
		return new KeysImpl(include.toArray(new KeyImpl[include.size()]));
	}

	public String getMode() {
		return mode;
	}

	public boolean isEnable() {
		return enable;
	}

	/**
	 * No explain statement reads whether null keys are excluded: false, as for a plain index.
	 */
	public boolean isExcludeNullKeys() {
		return false;
	}

	/**
	 * No explain statement reads a sparse index from the catalog: false.
	 */
	public boolean isSparse() {
		return false;
	}

	/**
	 * True for any known rule other than DUPLICATE, so it accepts more rules than
	 * getUniqueNotNull.
	 */
	public boolean isUnique() {
		if(uniquerule!=null && !uniquerule.equals(IndexUniqueRule.DUPLICATE))
			return true;
		return false;
	}

	public String getIndexSpace() {
		return indexspace;
	}

	public String getBufferPool() {
		return bpool;
	}

	public int getLeafPageSize() {
		return pgsize;
	}

	public boolean getEraseRule() {
		return eraserule;
	}

	public boolean getCloseRule() {
		return closerule;
	}

	public int getSpace() {
		return space;
	}

	public int getPieceSize() {
		return piecesize;
	}

	public boolean isCompressed() {
		return isCompressed;
	}

	public IndexExtensionType getExtensionType() {
		return extensionType;
	}

	public int getKeyTargetCount() {
		return keyTargetCount;
	}

	/**
	 * 0 when the optional catalog columns were unavailable.
	 */
	public int getUniqeCount() {
		return uniqueCount;
	}

	public KeyTargets getKeyTargets() {
		return new KeyTargetsImpl(keyTargets);
	}
	
	public KeyTargetGroups getKeyTargetGroups(){
		return new KeyTargetGroupsImpl(keyTargetGroups);
	}

	public double getDRF() {
		return drf;
	}

	public boolean isVirtual() {
		return isVirtual;
	}

	public IndexParts getIndexParts() {
		return new IndexPartsImpl(indexParts);
	}

	/**
	 * The setters store the array itself. dispose later disposes each element and drops it to
	 * EPElementFactory, so these arrays become owned by this index.
	 */
	void setIndexParts(IndexPartImpl[] idxParts) {
		this.indexParts = idxParts;
	}

	void setKeys(KeyImpl[] keys) {
		this.keys = keys;
	}

	void setKeytargets(KeyTargetImpl[] keytargets) {
		this.keyTargets = keytargets;
	}

	void setKeytargetGroups(KeyTargetGroupImpl[] keytgtgroups) {
		this.keyTargetGroups = keytgtgroups;
	}
	
	void setTable(TableImpl table) {
		this.table = table;
	}

	void setCreator(String creator) {
		this.creator = creator;
	}

	void setName(String name) {
		this.name = name;
	}

	void setVirtual(boolean isVirtual) {
		this.isVirtual = isVirtual;
	}

	/**
	 * Each child is disposed, dropped to EPElementFactory and its slot nulled. The table is only
	 * unlinked, not disposed. Numeric fields are left as they are.
	 */
	void dispose() {
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
		if (keys != null) {
			for (int i = 0; i < keys.length; i++) {
				keys[i].dispose();
				EPElementFactory.drop(keys[i]);
				keys[i] = null;
			}
			keys = null;
		}
		table = null;
		mode = null;
		enable = true;
		if (keyTargets != null) {
			for (int i = 0; i < keyTargets.length; i++) {
				keyTargets[i].dispose();
				EPElementFactory.drop(keyTargets[i]);
				keyTargets[i] = null;
			}
			keyTargets = null;
		}
		
		if(keyTargetGroups != null){
			for(int i=0;i<keyTargetGroups.length;i++) {
				keyTargetGroups[i].dispose();
				EPElementFactory.drop(keyTargetGroups[i]);
				keyTargetGroups[i] = null;
			}
			keyTargetGroups = null;
		}
		
		if (indexParts != null){
			for (int i = 0; i < indexParts.length; i++){
				indexParts[i].dispose();
				EPElementFactory.drop(indexParts[i]);
				indexParts[i] = null;
			}
			indexParts = null;
		}
		name = null;
		creator = null;
		uniquerule = null;
		statstime = null;
		indextype = null;
		padded = null;
		indexspace = null;
		bpool = null;
		extensionType = null;
	}

	/**
	 * Partitions are cloned one by one and re-pointed at the new index. Keys, key targets,
	 * key-target groups and the table are not copied, so the clone returns empty wrappers until
	 * its setters are called.
	 */
	public Object clone() throws CloneNotSupportedException {
		IndexImpl newObj = null;
		newObj = (IndexImpl) EPElementFactory.generate(IndexImpl.class.getName());

		if (indexParts != null){
			IndexPartImpl[] newIdxParts = new IndexPartImpl[indexParts.length];

			for (int i = 0; i < indexParts.length; i++) {
				newIdxParts[i] = (IndexPartImpl) indexParts[i].clone();
				newIdxParts[i].setIndex(newObj);
			}
			newObj.setIndexParts(newIdxParts);
		}
		
		newObj.name = name;
		newObj.creator = creator;
		newObj.uniquerule = uniquerule;
		newObj.colcount = colcount;
		newObj.clusting = clusting;
		newObj.clustered = clustered;
		newObj.nleaf = nleaf;
		newObj.nlevels = nlevels;
		// A Timestamp is mutable, so it is copied rather than shared; a virtual index's null
		// statstime stays null.
		if(statstime != null)
			newObj.statstime = (Timestamp) statstime.clone();
		newObj.indextype = indextype;
		newObj.firstkeycardf = firstkeycardf;
		newObj.fullkeycardf = fullkeycardf;
		newObj.clusterratiof = clusterratiof;
		newObj.padded = padded;
		newObj.indexspace = indexspace;
		newObj.bpool = bpool;
		newObj.pgsize = pgsize;
		newObj.eraserule = eraserule;
		newObj.closerule = closerule;
		newObj.space = space;
		newObj.piecesize = piecesize;
		newObj.extensionType = extensionType;
		newObj.isCompressed = isCompressed;
		newObj.isVirtual = isVirtual;
		newObj.mode = mode;
		newObj.enable = enable;
		newObj.keyTargetCount = keyTargetCount;
		newObj.uniqueCount = uniqueCount;
		newObj.drf = drf;
		return newObj;
	}
	
}
