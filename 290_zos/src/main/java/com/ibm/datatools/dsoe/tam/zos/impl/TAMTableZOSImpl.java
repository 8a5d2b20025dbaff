/*
 * Extends the common table with a creator name and two partitioning flags, and writes and reads
 * them in the same text format used by the other model objects. getMetaData4TAMString appends
 * three header names in the order toTAMString appends their quoted values, and loadData reads them
 * back under the same keys after the superclass has loaded. toTAMString always writes a column
 * section, even with no columns, but writes the column group, index and constraint sections only
 * when non-empty. Each section ends with "}", and the whole table ends with an extra line
 * separator.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumn;
import com.ibm.datatools.dsoe.tam.common.TAMColumnGroup;
import com.ibm.datatools.dsoe.tam.common.TAMConstraint;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.impl.TAMTableCommon;
import com.ibm.datatools.dsoe.tam.common.util.TAMCommonUtil;
import com.ibm.datatools.dsoe.tam.common.util.TAMPrint;
import com.ibm.datatools.dsoe.tam.zos.TAMTableZOS;

import java.util.Properties;

/**
 * Table Access Model table object, the representation of a real Table with all
 * queriable columns.
 */
public class TAMTableZOSImpl extends TAMTableCommon implements TAMTableZOS {

	static final String className = TAMTableZOSImpl.class.getName();

	private boolean alreadyDisposed = false;

	private String createdBy;


	/**
	 * Always false here, whatever the loaded data.
	 */
	public boolean isColumnOrganized() {
		return false;
	}

	private boolean isPartitionedByGrowth;
	private boolean isPartitionedByRange;

	public String getCreatedBy() {
		return this.createdBy;
	}

	/*
	 * Set the CREATEDBY field
	 * 
	 * @param createdBy
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/*
	 * Whether the table is partitioned by growth
	 */
	public boolean isPartitionedByGrowth() {
		return this.isPartitionedByGrowth;
	}

	/*
	 * Whether the table is partitioned by range
	 */
	public boolean isPartitionedByRange() {
		return this.isPartitionedByRange;
	}

	/*
	 * package protected method to build the TAMTable
	 */
	void setPartitionedByGrowth(boolean isPartitionedByGrowth) {
		this.isPartitionedByGrowth = isPartitionedByGrowth;
	}

	/*
	 * package protected method to build the TAMTable
	 */
	void setPartitionedByRange(boolean isPartitionedByRange) {
		this.isPartitionedByRange = isPartitionedByRange;
	}

	/**
	 * Get the meta data for toTAMString
	 */
	public static StringBuffer getMetaData4TAMString() {
		StringBuffer sb = TAMTableCommon.getMetaData4TAMString();

		// createdBy,isPartitionedByGrowth,isPartitionedByRange
		sb.append(",\"createdBy\""); // $NON-NLS-1$
		sb.append(",\"isPartitionedByGrowth\""); // $NON-NLS-1$
		sb.append(",\"isPartitionedByRange\""); // $NON-NLS-1$

		return sb;
	}

	public StringBuffer toTAMString() {
		StringBuffer sb = super.toTAMString();
		sb.append(",\"");
		// A null creator is appended as the text null, since StringBuffer prints null references
		// that way.
		sb.append(this.createdBy);
		sb.append("\"");
		sb.append(",\"");
		sb.append(this.isPartitionedByGrowth);
		sb.append("\"");
		sb.append(",\"");
		sb.append(this.isPartitionedByRange);
		sb.append("\"");

		sb.append(TAMPrint.lineSeparator);
		sb.append(TAMCommonUtil.TAMINFO_SIGN_COLUMNS);
		sb.append(TAMPrint.lineSeparator);

		// The columns section is written unconditionally, so a table with no columns still gets
		// its marker and closing brace.
		for (TAMColumn tamColumn : this.getTAMColumns()) {
			// Each element must be a TAMColumnZOSImpl, and likewise for groups, indexes and
			// constraints below, or the cast throws ClassCastException.
			sb.append(((TAMColumnZOSImpl) tamColumn).toTAMString());
			sb.append(TAMPrint.lineSeparator);
		}

		sb.append("}");
		sb.append(TAMPrint.lineSeparator);

		if (this.getTAMColumnGroups().length > 0) {
			sb.append(TAMCommonUtil.TAMINFO_SIGN_COLUMNGROUPS);
			sb.append(TAMPrint.lineSeparator);

			for (TAMColumnGroup tamColumnGroup : this.getTAMColumnGroups()) {
				sb.append(((TAMColumnGroupZOSImpl) tamColumnGroup)
						.toTAMString());
				sb.append(TAMPrint.lineSeparator);
			}

			sb.append("}");
			sb.append(TAMPrint.lineSeparator);
		}

		if (this.getTAMIndexes().length > 0) {
			sb.append(TAMCommonUtil.TAMINFO_SIGN_INDEXES);
			sb.append(TAMPrint.lineSeparator);

			for (TAMIndex tamIndex : this.getTAMIndexes()) {
				sb.append(((TAMIndexZOSImpl) tamIndex).toTAMString());
				sb.append(TAMPrint.lineSeparator);
			}

			sb.append("}");
			sb.append(TAMPrint.lineSeparator);
		}

		if (this.getTAMConstranints().length > 0) {
			sb.append(TAMCommonUtil.TAMINFO_SIGN_CONSTRAINTS);
			sb.append(TAMPrint.lineSeparator);

			for (TAMConstraint tamConstraint : this.getTAMConstranints()) {
				sb.append(((TAMConstraintZOSImpl) tamConstraint).toTAMString());
				sb.append(TAMPrint.lineSeparator);
			}

			sb.append("}");
			sb.append(TAMPrint.lineSeparator);
		}
		// The extra separator leaves a blank line after the table's last section.
		sb.append(TAMPrint.lineSeparator);
		return sb;
	}

	public void loadData(Properties data) {
		super.loadData(data);

		// A missing key leaves createdBy null.
		this.createdBy = data
				.getProperty("createdBy"); // $NON-NLS-1$

		// Boolean.valueOf(String) gives true only for "true" in any letter case; a missing key or
		// any other text gives false rather than throwing.
		this.isPartitionedByGrowth = Boolean
				.valueOf(data
						.getProperty("isPartitionedByGrowth")); // $NON-NLS-1$

		this.isPartitionedByRange = Boolean
				.valueOf(data
						.getProperty("isPartitionedByRange")); // $NON-NLS-1$

	}
}
