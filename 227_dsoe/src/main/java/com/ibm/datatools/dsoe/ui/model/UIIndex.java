package com.ibm.datatools.dsoe.ui.model;

import com.ibm.datatools.dsoe.ui.util.CheckBoxStatus;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAKey;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * UI model of an index: existing, recommended, virtual or customized by the user. It holds the
 * index's keys and include columns, its catalog statistics (cardinalities, pages, levels,
 * cluster ratio), the recommendation or existing index it was made from (its source) and, for
 * existing indexes, whether the user disables it in a what-if run.
 */
public class UIIndex {

	private String name;
	private String creator;
	private UITable table;
	private UIIndexType type = UIIndexType.CUSOTMIZE;
	private String indexType;
	private Object source;
	private Object data;
	private List<UIIndexColumn> cols = new ArrayList<UIIndexColumn>();
	private List<UIIndexColumn> includeCols = new ArrayList<UIIndexColumn>();
	private boolean unique;
	private boolean clustering;
	private boolean excludeNullKeys;
	private boolean foreignKeyIndex;
	private boolean originalUsed;
	private boolean modify;
	private boolean select;
	private boolean recommendToBeDeletedByCPUCost;
	private boolean recommendToBeDeletedByTotalCost;
	private double firstKeyCard = -1;
	private double first2KeyCard = -1;
	private double first3KeyCard = -1;
	private double first4KeyCard = -1;
	private double fullKeyCard = -1;
	private int sequentialPages = -1;
	private double sizeInKB;
	private long leafPage = -1;
	private int level = -1;
	private int pageSize = 4;
	private int clusterRatio = -1;
	private int density = -1;
	private int freepage;
	private int pctFree = 10;
	private int minPctUsed;
	private float drf = -1;
	private String reverseScans;
	private String dropDDL;
	private String ddl;
	private String tooltip;
	private Timestamp creationTime;
	private Date lastUsed;
	private CheckBoxStatus disableStatus = CheckBoxStatus.UncheckedAndGreyedOut;

	/**
	 * An index typed or read by name; its values are set one by one.
	 */
	public UIIndex(String name) {
		this.name = name;
	}

	/**
	 * A recommended (or modified) index: its name, creator, keys, include keys, uniqueness,
	 * index type and size; the recommendation is its source.
	 */
	public UIIndex(CommonRecommendation recommendation) {
		this((CommonIndex) recommendation);
		this.type = UIIndexType.RECOMMEND;
	}

	/**
	 * An existing index of the table: its name, creator, keys and statistics as above, with its
	 * creation and last use.
	 */
	public UIIndex(WIAExistingIndex index) {
		this((CommonIndex) index);
		this.type = UIIndexType.EXISTING;
		this.creationTime = index.getCreationTime();
		this.lastUsed = index.getLastUsed();
	}

	private UIIndex(CommonIndex index) {
		this(index.getName());
		this.source = index;
		this.creator = index.getCreator();
		this.unique = index.isUnique();
		this.indexType = index.getIndexType();
		this.sizeInKB = index.getSizeInMB() * 1024;
		if (index.getPageSize() > 0)
			this.pageSize = index.getPageSize();
		if (index.getKeys() != null)
			for (WIAKey key : index.getKeys())
				cols.add(new UIIndexColumn(key));
		if (index.getIncludeKeys() != null)
			for (WIAKey key : index.getIncludeKeys())
				includeCols.add(new UIIndexColumn(key));
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getCreator() { return creator; }
	public void setCreator(String creator) { this.creator = creator; }
	public UITable getTable() { return table; }
	public void setTable(UITable table) { this.table = table; }
	public UIIndexType getType() { return type; }
	public void setType(UIIndexType type) { this.type = type; }
	public String getIndexType() { return indexType; }
	public void setIndexType(String indexType) { this.indexType = indexType; }

	/**
	 * The recommendation or existing index this model was made from (null for one typed by
	 * name).
	 */
	public Object getSource() { return source; }
	public Object getData() { return data; }
	public void setData(Object data) { this.data = data; }

	public List<UIIndexColumn> getCols() { return cols; }
	public void setCols(List<UIIndexColumn> cols) { this.cols = cols; }
	public List<UIIndexColumn> getIncludeCols() { return includeCols; }
	public void setIncludeCols(List<UIIndexColumn> includeCols) { this.includeCols = includeCols; }

	/**
	 * The names of the key columns, in key order.
	 */
	public List<String> getColNames() {
		List<String> names = new ArrayList<String>(cols.size());
		for (UIIndexColumn col : cols)
			names.add(col.getName());
		return names;
	}

	/**
	 * The key columns as shown in the tables: "C1(A), C2(D)", each with its ordering's short
	 * form.
	 */
	public String getColsDesp() {
		return describe(cols);
	}

	public String getIncludeColsDesp() {
		return describe(includeCols);
	}

	private static String describe(List<UIIndexColumn> columns) {
		StringBuilder text = new StringBuilder();
		for (UIIndexColumn col : columns) {
			if (text.length() > 0)
				text.append(", ");
			text.append(col.getName());
			if (col.getOrdering() != null)
				text.append('(').append(col.getOrdering().toShortString()).append(')');
		}
		return text.toString();
	}

	/**
	 * The DDL of the index: the one set when it was edited, else that of its recommendation, or null.
	 */
	public String getDDL() {
		if (ddl != null)
			return ddl;
		return source instanceof CommonRecommendation ? ((CommonRecommendation) source).getDDL() : null;
	}

	/** the DDL of an index edited in the customized index list */
	public void setDDL(String ddl) {
		this.ddl = ddl;
	}

	/**
	 * Why the index is recommended (empty for other indexes).
	 */
	public Collection<WIAIndexRecommendReason> getReasons() {
		if (source instanceof CommonRecommendation && ((CommonRecommendation) source).getReasons() != null)
			return ((CommonRecommendation) source).getReasons();
		return new ArrayList<WIAIndexRecommendReason>();
	}

	/**
	 * Whether the access plan of the recommendation uses the index.
	 */
	public boolean isUsedInPlan() {
		return source instanceof CommonRecommendation && ((CommonRecommendation) source).isUsedInPlan();
	}

	public boolean isRecommend() { return type == UIIndexType.RECOMMEND; }

	public boolean isUnique() { return unique; }
	public void setUnique(boolean unique) { this.unique = unique; }
	public boolean isClustering() { return clustering; }
	public void setClustering(boolean clustering) { this.clustering = clustering; }
	public boolean isExcludeNullKeys() { return excludeNullKeys; }
	public void setExcludeNullKeys(boolean excludeNullKeys) { this.excludeNullKeys = excludeNullKeys; }
	public boolean isForeignKeyIndex() { return foreignKeyIndex; }
	public void setForeignKeyIndex(boolean foreignKeyIndex) { this.foreignKeyIndex = foreignKeyIndex; }
	public boolean isOriginalUsed() { return originalUsed; }
	public void setOriginalUsed(boolean originalUsed) { this.originalUsed = originalUsed; }
	public boolean isModify() { return modify; }
	public void setModify(boolean modify) { this.modify = modify; }
	public boolean isSelect() { return select; }
	public void setSelect(boolean select) { this.select = select; }
	public boolean isRecommendToBeDeletedByCPUCost() { return recommendToBeDeletedByCPUCost; }
	public void setRecommendToBeDeletedByCPUCost(boolean b) { this.recommendToBeDeletedByCPUCost = b; }
	public boolean isRecommendToBeDeletedByTotalCost() { return recommendToBeDeletedByTotalCost; }
	public void setRecommendToBeDeletedByTotalCost(boolean b) { this.recommendToBeDeletedByTotalCost = b; }

	public double getFirstKeyCard() { return firstKeyCard; }
	public void setFirstKeyCard(double card) { this.firstKeyCard = card; }
	public double getFirst2KeyCard() { return first2KeyCard; }
	public void setFirst2KeyCard(double card) { this.first2KeyCard = card; }
	public double getFirst3KeyCard() { return first3KeyCard; }
	public void setFirst3KeyCard(double card) { this.first3KeyCard = card; }
	public double getFirst4KeyCard() { return first4KeyCard; }
	public void setFirst4KeyCard(double card) { this.first4KeyCard = card; }
	public double getFullKeyCard() { return fullKeyCard; }
	public void setFullKeyCard(double card) { this.fullKeyCard = card; }
	public int getSequentialPages() { return sequentialPages; }
	/** Pages come as int, long or double (the estimate); they are kept as whole pages. */
	public void setSequentialPages(double pages) { this.sequentialPages = (int) pages; }
	public double getSize() { return sizeInKB; }
	public void setSizeInKB(double sizeInKB) { this.sizeInKB = sizeInKB; }
	public long getLeafPage() { return leafPage; }
	public void setLeafPage(long leafPage) { this.leafPage = leafPage; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public int getPageSize() { return pageSize; }
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
	public int getClusterRatio() { return clusterRatio; }
	public void setClusterRatio(int clusterRatio) { this.clusterRatio = clusterRatio; }
	public int getDensity() { return density; }
	public void setDensity(int density) { this.density = density; }
	public int getFreepage() { return freepage; }
	public void setFreepage(int freepage) { this.freepage = freepage; }
	public int getPctFree() { return pctFree; }
	public void setPctFree(int pctFree) { this.pctFree = pctFree; }
	public int getMinPctUsed() { return minPctUsed; }
	public void setMinPctUsed(int minPctUsed) { this.minPctUsed = minPctUsed; }
	public float getDRF() { return drf; }
	public void setDRF(float drf) { this.drf = drf; }
	public String getReverseScans() { return reverseScans; }
	public void setReverseScans(String reverseScans) { this.reverseScans = reverseScans; }
	public String getDropDDL() { return dropDDL; }
	public void setDropDDL(String dropDDL) { this.dropDDL = dropDDL; }
	public String getTooltip() { return tooltip; }
	public void setTooltip(String tooltip) { this.tooltip = tooltip; }
	public Timestamp getCreationTime() { return creationTime; }
	public void setCreationTime(Timestamp creationTime) { this.creationTime = creationTime; }
	public Date getLastUsed() { return lastUsed; }
	public void setLastUsed(Date lastUsed) { this.lastUsed = lastUsed; }

	/**
	 * Whether the user disables this existing index for the what-if run.
	 */
	public CheckBoxStatus getDisableStatus() { return disableStatus; }
	public void setDisableStatus(CheckBoxStatus status) { this.disableStatus = status; }

	/**
	 * A click on the disable box: an enabled box changes its check.
	 */
	public void changDisableStatus() {
		disableStatus = disableStatus.toggle();
	}

	public void setDisableChecked(boolean checked) {
		disableStatus = CheckBoxStatus.newInstance(checked, disableStatus.isEnabled());
	}

	public void setDisableGreyedOut(boolean greyedOut) {
		disableStatus = CheckBoxStatus.newInstance(disableStatus.isSelected(), !greyedOut);
	}

	/**
	 * Only existing indexes can be disabled in a what-if run; on z/OS not a unique index, which
	 * keeps its table's uniqueness.
	 */
	public boolean isDisablePromitted(boolean isZOS) {
		if (type != UIIndexType.EXISTING)
			return false;
		return !(isZOS && unique);
	}
}
