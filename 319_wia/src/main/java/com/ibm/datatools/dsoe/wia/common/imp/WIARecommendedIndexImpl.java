/*
 * Holds an index the advisor recommends to create, with cardinality, page and scan figures on top
 * of AbstractRcommendatation's fields. The set method copies an index into this one. The parent
 * copies the common part, and the fields here are copied only when the source is also a
 * WIARecommendedIndexImpl, so with any other index they keep their current values.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;

/**
 * An index the advisor recommends to create, with the statistics the what-if analysis gave it.
 */
public class WIARecommendedIndexImpl extends AbstractRcommendatation implements WIARecommendedIndex {
	private boolean existingIndex;

	/**
	 * Starts true, so a new instance counts as recommended until setRecommend(false) is called;
	 * set copies the source's value over it.
	 */
	private boolean recommend = true;

	private double first2KeyCard;

	private double first3KeyCard;

	private double first4KeyCard;

	private int minPctUsed;

	private int sequentialPages;

	private int density;

	private String reverseScans;

	/**
	 * Calls super.set first so the common part is copied even when the source is of another type;
	 * the type check then guards the cast.
	 */
	public void set(AbstractIndex ix) {
		super.set(ix);
		if (ix instanceof WIARecommendedIndexImpl) {
			WIARecommendedIndexImpl rix = (WIARecommendedIndexImpl) ix;
			this.existingIndex = rix.existingIndex;
			this.recommend = rix.recommend;
			this.first2KeyCard = rix.first2KeyCard;
			this.first3KeyCard = rix.first3KeyCard;
			this.first4KeyCard = rix.first4KeyCard;
			this.minPctUsed = rix.minPctUsed;
			this.sequentialPages = rix.sequentialPages;
			this.density = rix.density;
			this.reverseScans = rix.reverseScans;
		}
	}

	public boolean isExistingIndex() {
		return existingIndex;
	}

	public void setExistingIndex(boolean existingIndex) {
		this.existingIndex = existingIndex;
	}

	public boolean isRecommend() {
		return recommend;
	}

	public void setRecommend(boolean recommend) {
		this.recommend = recommend;
	}

	public double getFirst2KeyCard() {
		return first2KeyCard;
	}

	public void setFirst2KeyCard(double first2KeyCard) {
		this.first2KeyCard = first2KeyCard;
	}

	public double getFirst3KeyCard() {
		return first3KeyCard;
	}

	public void setFirst3KeyCard(double first3KeyCard) {
		this.first3KeyCard = first3KeyCard;
	}

	public double getFirst4KeyCard() {
		return first4KeyCard;
	}

	public void setFirst4KeyCard(double first4KeyCard) {
		this.first4KeyCard = first4KeyCard;
	}

	public int getMinPctUsed() {
		return minPctUsed;
	}

	public void setMinPctUsed(int minPctUsed) {
		this.minPctUsed = minPctUsed;
	}

	public int getSequentialPages() {
		return sequentialPages;
	}

	public void setSequentialPages(int sequentialPages) {
		this.sequentialPages = sequentialPages;
	}

	public int getDensity() {
		return density;
	}

	public void setDensity(int density) {
		this.density = density;
	}

	/** "Y" when the index allows reverse scans. */
	public String getReverseScans() {
		return reverseScans;
	}

	public void setReverseScans(String reverseScans) {
		this.reverseScans = reverseScans;
	}
}
