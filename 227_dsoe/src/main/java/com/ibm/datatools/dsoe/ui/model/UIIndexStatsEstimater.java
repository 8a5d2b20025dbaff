/*
 * Estimates key cardinalities and size statistics for user-customized indexes. Each selected index
 * of kind CUSOTMIZE with at least one key column goes through the same steps. Column statistics
 * are copied from the matching table, then first and full key cardinality are derived and capped
 * by the table's cardinality. VirtualIndexUtils then supplies the leaf pages, levels, page size
 * and size in KB stored on the index.
 */
package com.ibm.datatools.dsoe.ui.model;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.IAHelper;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexUtils;

import java.util.List;
import java.util.Properties;
import java.util.Set;

public class UIIndexStatsEstimater {
	
	public void buildStatsInfo(Set<UIIndex> selectIndexSet, List<UITable> tableList) {

		for (UIIndex idx : selectIndexSet) 
		{
			if(idx.getCols().isEmpty() || idx.getType() != UIIndexType.CUSOTMIZE){
				continue;
			}
			// The lookup may find no table, and setIndexStats then falls back to the index's own
			// table. It must run before the cardinality reads below, because it copies column
			// cardinality and length onto the index columns.
			UITable table = IAHelper.findTableByName(tableList, idx.getTable().getFullName());
			setIndexStats(idx, table);
			// A volatile table gets fixed values. Its cardinality of 10000 also disables the caps
			// below, which skip any table whose cardinality is exactly 10000.
			if (idx.getTable().getVolatile())
			{
				idx.setFirstKeyCard(25);
				idx.getTable().setCardinality(10000);
			}
			else
			{
				idx.setFirstKeyCard(idx.getCols().get(0).getCardinality());
			}

			// Full key cardinality is the product of the column cardinalities. A negative value
			// counts as 25, and after the first column any value below 4 counts as 4. Example:
			// cardinalities 100 and 2 give 100 × 4 = 400, plus 0.25^(2-1) = 0.25, for 400.25.
			double fullKeyCard = 1;
			int n = 0;
			for (int i = 0; i < idx.getCols().size(); i++) 
			{
				n++;
				UIIndexColumn col = idx.getCols().get(i);
			
				double colCard = col.getCardinality();
				if (colCard < 0)
				{
					colCard = 25;
				}	
				else if (colCard < 4 && n > 1 )
				{
					colCard = 4;
				}	
				fullKeyCard *= colCard;
			}
			
			fullKeyCard += Math.pow(0.25, n - 1);

			idx.setFullKeyCard(fullKeyCard);

			if ((idx.getFullKeyCard() > idx.getTable().getCardinality()) && (idx.getTable().getCardinality() != 10000))
			{
				idx.setFullKeyCard(idx.getTable().getCardinality());
			}	

			if (idx.getFirstKeyCard() < 0)
			{
				idx.setFirstKeyCard(25);
			}	

			// With one key column, full key cardinality is set to the first key cardinality, and
			// both are capped by the table's cardinality.
			if (idx.getCols().size() == 1) 
			{
				idx.setFullKeyCard(idx.getFirstKeyCard());
				if ((idx.getFullKeyCard() > idx.getTable().getCardinality()) && (idx.getTable().getCardinality() != 10000))
				{
					idx.setFirstKeyCard(idx.getTable().getCardinality());
					idx.setFullKeyCard(idx.getTable().getCardinality());
				}
			}
			buildStatsInfo(idx);
		}
		
	}

	/**
	 * Copies statistics from tb onto the index's key and include columns, using the index's own
	 * table when tb is null. When tb is given and the index's table has no positive cardinality,
	 * tb's cardinality is copied over first.
	 */
	public static void setIndexStats(UIIndex idx, UITable tb) {

		if (tb == null)
		{
			tb = idx.getTable();
		}
		else if (idx.getTable() != null && idx.getTable().getCardinality() <= 0.0D)
		{
			idx.getTable().setCardinality(tb.getCardinality());
		}

		if (tb == null)
		{
			return;
		}
		setColStats(idx.getCols(), tb);
		setColStats(idx.getIncludeCols(), tb);
	}

	/**
	 * Matches by exact name, and the first table column with that name wins; an index column with
	 * no match keeps its current statistics.
	 */
	private static void setColStats(List<UIIndexColumn> cols, UITable tb) {
		for (UIIndexColumn col : cols) {
			for (UIColumn colInTb : tb.getCols()) {
				if (col.getName().equals(colInTb.getName())) {
					col.setCardinality(colInTb.getCardinality());
					col.setLength(colInTb.getLength());
					break;
				}
			}
		}
	}

	/**
	 * Sums the key and include column lengths and reads the large-page setting, which is on only
	 * when the WIA preference value is exactly "Y". The computed statistics are then stored on the
	 * index.
	 */
	private void buildStatsInfo(UIIndex idx) {
		int length = 0;
		for (UIIndexColumn uiCol : idx.getCols()) {
			length += uiCol.getLength();
		}
		int includeColumnLength = 0;
		for (UIIndexColumn uiCol : idx.getIncludeCols()) {
			includeColumnLength += uiCol.getLength();
		}
		Properties wiaProps = PrefConfiguration.getWIAConfiguration();
		boolean isEnableLargeIndexPage = "Y".equals(
				wiaProps.getProperty(PrefConfiguration.getWIAConfiguration("WIA.ENABLE_LARGE_PAGE")));
		VirtualIndexUtils.IndexStats stats = VirtualIndexUtils.calculateIndexStats(length,
				includeColumnLength, idx.getTable().getCardinality(),
				idx.getPctFree(), idx.getFreepage(), 4, idx
						.getFullKeyCard(), idx.isUnique(), -1L, isEnableLargeIndexPage);
		idx.setLeafPage(stats.nLeaf);
		idx.setLevel(stats.nLevels);
		idx.setPageSize(stats.pgsize);
		idx.setSizeInKB(stats.sizeInKB);
	}
}
