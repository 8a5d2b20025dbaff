/*
 * Models one index for what-if analysis. It is built from a virtual index description by the
 * constructor, or refilled from an existing catalog index by initialize, and holds that index's
 * statistics, option flags and an ordered array of WIFAIndexKey entries. Both paths fill the
 * inherited VICIndex statistics fields, convert each source key into a WIFAIndexKey, and record
 * whether the index already exists. The key array then drives every derived value: column count,
 * column numbers, orderings, total length, the hex column-number string and the CREATE INDEX DDL.
 * getLength and getKeyColNos cache their results in inherited fields, so a later setKeys does not
 * refresh a value that has already been computed.
 */
package com.ibm.datatools.dsoe.wia.wifa;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.util.ColGroupColNoUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.vic.VICIndex;
import com.ibm.datatools.dsoe.wia.whatif.CommonWhatifTableRef;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexKey;

import java.util.LinkedList;

public class WIFAIndex extends VICIndex
{

	private String ixcreator;
	private String ixname;
	private String enable;
	private String mode;
	private String clustering;
	private String indextype;
	private double clusterratiof;
	private double drf;
	private String padded;

	/**
	 * For virtual indexes the regular keys come first and the include keys follow, tagged INCLUDE;
	 * every key-based getter and getDDL walks this array in order.
	 */
	private WIFAIndexKey[] keys;

	private boolean isExistingIndex;

	//reference to the table reference in the statements
	private CommonWhatifTableRef chosenTabRef;

	/**
	 * The virtual-index constructor overwrites this from its source, while initialize leaves
	 * whatever value is already held.
	 */
	private boolean recommend = true;

	private boolean modify = false;

	private static final String className = WIFAIndex.class.getName();

	public String getClustering()
	{
		return clustering;
	}

	public void setClustering(String clustering)
	{
		this.clustering = clustering;
	}

	public double getClusterratiof()
	{
		return clusterratiof;
	}

	public void setClusterratiof(double clusterratiof)
	{
		this.clusterratiof = clusterratiof;
	}

	public double getDRF()
	{
		return this.drf;
	}

	public void seDRF(double input)
	{
		this.drf = input;
	}

	public int getColcount()
	{
		// Include columns are counted too; the result is 0 when no keys are set.
		return this.keys != null ? keys.length : 0;
	}

	public int[] getColnos()
	{
		int len = this.keys != null ? keys.length : 0;
		int[] colnos = new int[len];
		for (int i = 0; i < len; i++)
		{
			// Keys built from a VirtualIndexKey carry colNo 0, so only keys taken from an existing
			// index give real column numbers.
			colnos[i] = this.keys[i].getColNo();
		}
		return colnos;
	}

	public String getEnable()
	{
		return enable;
	}

	public void setEnable(String enable)
	{
		this.enable = enable;
	}

	@Override
	public String getIndexType()
	{
		return indextype;
	}

	@Override
	public void setIndexType(String indextype)
	{
		String methodName = "setIndextype";
		// Any value other than "2" or "D", null included, is stored as "2", so "X" becomes "2";
		// the warning is written only when tracing is on.
		if ("2".equals(indextype) == false && "D".equals(indextype) == false)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceEntry(className, methodName,
						"WARNING: VI_INDEXTYPE=" + indextype + " is not valid, valid vlues: '2' or 'D'");
			this.indextype = "2";
		}
		else
			this.indextype = indextype;
	}

	public String getIxcreator()
	{
		return ixcreator;
	}

	public void setIxcreator(String ixcreator)
	{
		this.ixcreator = ixcreator;
	}

	public String getIxname()
	{
		return ixname;
	}

	public void setIxname(String ixname)
	{
		this.ixname = ixname;
	}

	public String getMode()
	{
		return mode;
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	public String[] getOrderings()
	{
		int len = this.keys != null ? keys.length : 0;
		String[] orderings = new String[len];
		for (int i = 0; i < len; i++)
		{
			// Only DESC maps to "D"; ASC and INCLUDE both map to "A".
			orderings[i] = this.keys[i].getOrdering().equals(WIAKeyOrder.DESC) ? "D" : "A";
		}

		return orderings;
	}

	public String getPadded()
	{
		return padded;
	}

	public void setPadded(String padded)
	{
		this.padded = padded;
	}

	/**
	 * @return the recommend
	 */
	public boolean isRecommend()
	{
		return recommend;
	}

	@Override
	public int getLength()
	{
		// The sum is taken only while the cached length is 0 or less, so keys of length 4 and 8
		// give 12, and that value is reused afterward. Virtual keys have length 0, so their sum
		// stays 0 and is recomputed on every call. Unlike getColcount, this method needs keys to
		// be non-null.
		if (this.length <= 0)
		{
			for (int i = 0; i < keys.length; i++)
			{
				length += keys[i].getLength();
			}
		}
		return length;
	}

	public String getFullTbname()
	{
		// Joins the creator and the name unquoted with a dot, so creator A and table T give "A.T".
		return tabCreator + "." + tabName;
	}

	public String getFullIxname()
	{
		return getFullTbname() + "." + ixname;
	}

	public WIFAIndexKey[] getKeys()
	{
		return keys;
	}

	public void setKeys(WIFAIndexKey[] keys)
	{
		this.keys = keys;
	}

	public boolean isExistingIndex()
	{
		return isExistingIndex;
	}

	public void setExistingIndex(boolean isExistingIndex)
	{
		this.isExistingIndex = isExistingIndex;
	}

	/**
	 * Constructor of WIFAIndex for a virtual index:
	 *      1. table and index related info
	 *      2. keys and include keys of this index
	 *  
	 * */
	public WIFAIndex(VirtualIndex virtualIndex, WIAConfiguration wiaConfiguration)
			throws InvalidConfigurationException
	{
		// The input is validated before any field is read from the virtual index.
		virtualIndex.validateInput();
		this.tabCreator = virtualIndex.getTableCreator();
		this.tabName = virtualIndex.getTableName();
		this.ixcreator = virtualIndex.getCreator();
		this.ixname = virtualIndex.getName();
		this.enable = "Y";
		this.mode = "C";
		this.isUnique = virtualIndex.isUnique();
		this.clustering = virtualIndex.isClustering() ? "Y" : "N";
		this.nLeaf = virtualIndex.getLeafPages();
		this.nLevels = virtualIndex.getLevels();
		// A null type defaults to "2"; any other value is stored directly, without the check that
		// setIndexType applies.
		this.indextype = virtualIndex.getIndexType() == null ? "2" : virtualIndex.getIndexType();
		this.pgsize = virtualIndex.getPageSize();
		this.firstKeyCard = virtualIndex.getFirstKeyCard();
		this.fullKeyCard = virtualIndex.getFullKeyCard();
		this.clusterratiof = virtualIndex.getClusterRatio();
		this.drf = virtualIndex.getDRF();
		this.padded = "N";
		this.recommend = virtualIndex.isRecommend();
		// A zero length makes getLength compute the value from the keys on its first call.
		this.length = 0;
		this.tableCard = virtualIndex.getTableCard();
		this.freePage = virtualIndex.getFreepage();
		this.pctFree = virtualIndex.getPctfree();
		this.ridLength = 0;
		this.nNonleaf = 0;
		this.isVolatileTable = false;
		this.isFirstKeyCardDerived = false;
		this.isFullKeyCardDerived = false;
		this.size = 0;

		// Regular keys are added before include keys so the array order matches the DDL column
		// order; include keys are retagged INCLUDE whatever ordering they carried.
		LinkedList<WIFAIndexKey> list = new LinkedList<WIFAIndexKey>();
		for (VirtualIndexKey key : virtualIndex.getKeys())
		{
			WIFAIndexKey wifaKey = new WIFAIndexKey();
			wifaKey.inialize(key);
			list.add(wifaKey);
		}
		for (VirtualIndexKey key : virtualIndex.getIncludeKeys())
		{
			WIFAIndexKey wifaKey = new WIFAIndexKey();
			wifaKey.inialize(key);
			wifaKey.setOrdering(WIAKeyOrder.INCLUDE);
			list.add(wifaKey);
		}
		this.keys = list.toArray(new WIFAIndexKey[0]);
		this.isExistingIndex = false;
		this.modify = virtualIndex.isModify();
		// This replaces the "C" set above: "D" when the virtual index is flagged for drop.
		this.mode = virtualIndex.isDrop() ? "D" : "C";
	}

	/**
	 * Overwrites every statistic and the key array from a catalog index, leaving recommend, modify
	 * and chosenTabRef untouched. freePage and pctFree are zeroed, so getDDL then emits FREEPAGE 0
	 * PCTFREE 0.
	 */
	public void initialize(Index index)
	{
		tabCreator = index.getTable().getCreator();
		tabName = index.getTable().getName();
		this.ixcreator = index.getCreator();
		this.ixname = index.getName();
		enable = "Y";
		this.mode = "C";
		this.isUnique = index.isUnique();
		this.clustering = index.getClustering() ? "Y" : "N";
		this.nLeaf = index.getLeafPages();
		this.nLevels = index.getLevels();
		this.indextype = index.getType().toString();
		this.pgsize = index.getLeafPageSize();
		this.firstKeyCard = index.getFirstKeyCard();
		this.fullKeyCard = index.getFullKeyCard();
		this.clusterratiof = index.getClusterRatio();
		this.drf = index.getDRF();
		this.padded = index.getPadded().toString();
		this.length = 0;
		this.tableCard = index.getTable().getCardinality();
		this.freePage = 0;
		this.pctFree = 0;
		this.ridLength = 0;
		this.nNonleaf = 0;
		this.isVolatileTable = index.getTable().getVolatile();
		this.isFirstKeyCardDerived = false;
		this.isFullKeyCardDerived = false;
		this.size = index.getSpace();

		KeyIterator keyIter = index.getKeys().iterator();
		// The array is sized from the key count, and the pre-incremented loc fills slots 0 to n-1
		// in iteration order.
		this.keys = new WIFAIndexKey[index.getKeys().size()];
		int loc = -1;
		while (keyIter.hasNext())
		{
			keys[++loc] = new WIFAIndexKey();
			Key keyEntry = keyIter.next();
			this.keys[loc].inialize(keyEntry);
		}
		this.isExistingIndex = true;
	}

	public CommonWhatifTableRef getChosenTabRef()
	{
		return chosenTabRef;
	}

	public void setChosenTabRef(CommonWhatifTableRef chosenTabRef)
	{
		this.chosenTabRef = chosenTabRef;
	}

	@Override
	public String getKeyColNos()
	{
		// The string is built once while keyColNos is null; later calls return the cached value
		// even if the keys changed, and null is returned when keys is null.
		if (keyColNos == null && keys != null)
		{
			int[] tColNos = new int[keys.length];
			for (int i = 0; i < tColNos.length; i++)
			{
				tColNos[i] = keys[i].getColNo();
			}
			keyColNos = ColGroupColNoUtil.getHexStr(tColNos);
		}

		return keyColNos;
	}

	/**
	 * Each column is written quoted, followed by its WIAKeyOrder's toString(). Include columns are
	 * listed quoted in a separate INCLUDE clause. Keys must be non-null.
	 */
	public String getDDL()
	{
		StringBuffer ddl = new StringBuffer();
		if (this.isUnique)
			ddl.append("CREATE UNIQUE INDEX ");
		else
			ddl.append("CREATE INDEX ");

		ddl.append("\"" + ixcreator + "\"");
		ddl.append(".");
		ddl.append("\"" + ixname + "\"");
		ddl.append(" ON ");
		ddl.append("\"" + this.tabCreator + "\"");
		ddl.append(".");
		ddl.append("\"" + this.tabName + "\"");
		ddl.append(" ( ");
		StringBuffer include = new StringBuffer();
		int keyCount = 0;
		// Keys C1, C2 (INCLUDE) and C3 produce "C1" and "C3", each followed by its ordering text,
		// inside the key list, and then a trailing INCLUDE ( "C2").
		for (int i = 0; i < this.keys.length; i++)
		{
			if (WIAKeyOrder.INCLUDE.equals(this.keys[i].getOrdering()))
			{
				include.append(include.length() > 0 ? ", " : " INCLUDE ( ");
				include.append("\"" + this.keys[i].getColName() + "\"");
				continue;
			}
			// keyCount counts only regular keys, so no comma is written before the first regular
			// key even when include keys came before it.
			if (keyCount++ > 0)
				ddl.append(", ");
			ddl.append("\"" + this.keys[i].getColName() + "\"");
			ddl.append(" ");
			ddl.append(this.keys[i].getOrdering().toString());
		}
		ddl.append(")");
		// The include clause goes after the closing parenthesis of the key list and gets its own
		// closing parenthesis here.
		if (include.length() > 0)
			ddl.append(include).append(")");
		ddl.append(" FREEPAGE ");
		ddl.append(this.freePage);
		ddl.append(" PCTFREE ");
		ddl.append(this.pctFree);

		return ddl.toString();
	}
	
	public void setModify(boolean m) {
		this.modify = m;
	}
	
	public boolean isModify() {
		return this.modify;
	}

}
