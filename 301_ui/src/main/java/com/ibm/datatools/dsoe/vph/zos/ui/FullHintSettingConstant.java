package com.ibm.datatools.dsoe.vph.zos.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The choices of the z/OS plan hint settings of a table reference, with their names and tooltips:
 * the values are those the plan table constants (vph.zos.PlanTableConstant) turn into plan table
 * columns (ACCESS_TYPE IXSCAN, MIXSCAN, TBSCAN, INLIST; PREFETCH L, S; Y or N flags; parallelism
 * CPU, IO, SYSPLEX; Blank for none).
 */
public class FullHintSettingConstant
{

	/** The identifier properties of a table reference (not hint settings). */
	private static final List<String> TABLE_REFERENCE_KEYS = Arrays.asList("QBLOCKNO", "TABNO", "TABLE_CREATOR", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"TABLE_NAME", "CORRELATION_NAME"); //$NON-NLS-1$ //$NON-NLS-2$

	private static VPHCustomizationPropertyInfo info(String key, String name, String tooltip)
	{
		return new VPHCustomizationPropertyInfo(key, name, tooltip);
	}

	public static List<VPHCustomizationPropertyInfo> getAllAvailableAccessTypes()
	{
		List<VPHCustomizationPropertyInfo> infos = new ArrayList<VPHCustomizationPropertyInfo>();
		infos.add(info("IXSCAN", Messages.PROP_IXSCAN_NAME, Messages.PROP_IXSCAN_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("MIXSCAN", Messages.PROP_MIXSCAN_NAME, Messages.PROP_MIXSCAN_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("TBSCAN", Messages.PROP_TBSCAN_NAME, Messages.PROP_TBSCAN_TOOLIP)); //$NON-NLS-1$
		infos.add(info("INLIST", Messages.PROP_INLIST_NAME, Messages.PROP_INLIST_TOOLTIP)); //$NON-NLS-1$
		return infos;
	}

	public static List<VPHCustomizationPropertyInfo> getAllAvailablePageRangeType()
	{
		List<VPHCustomizationPropertyInfo> infos = new ArrayList<VPHCustomizationPropertyInfo>();
		infos.add(info("Y", Messages.PROP_YES_PAGE_RANGE_NAME, Messages.PAGE_RANGE_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("N", Messages.PROP_NO_PAGE_RANGE_NAME, Messages.PAGE_RANGE_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("Blank", Messages.PROP_BLANK_PAGE_RANGE_NAME, Messages.PROP_BLANK_PAGE_RANGE_TOOLTIP)); //$NON-NLS-1$
		return infos;
	}

	public static List<VPHCustomizationPropertyInfo> getAllAvailablePrefetchTypes()
	{
		List<VPHCustomizationPropertyInfo> infos = new ArrayList<VPHCustomizationPropertyInfo>();
		infos.add(info("L", Messages.PROP_L_PREFETCH_NAME, Messages.PROP_L_PREFETCH_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("S", Messages.PROP_S_PREFETCH_NAME, Messages.PROP_S_PREFETCH_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("Blank", Messages.PROP_BLANK_PREFETCH_NAME, Messages.PROP_BLANK_PREFETCH_TOOLTIP)); //$NON-NLS-1$
		return infos;
	}

	/** The SORTN_JOIN choices (sort of the new table). */
	public static List<VPHCustomizationPropertyInfo> getAllAvailablSORT_JOINN()
	{
		List<VPHCustomizationPropertyInfo> infos = new ArrayList<VPHCustomizationPropertyInfo>();
		infos.add(info("Y", Messages.PROP_YES_SORTN_NAME, Messages.SORTN_JOIN_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("N", Messages.PROP_NO_SORTN_NAME, Messages.SORTN_JOIN_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("Blank", Messages.PROP_BLANK_SORTN_NAME, Messages.PROP_BLANK_SORTN_TOOLTIP)); //$NON-NLS-1$
		return infos;
	}

	/** The SORTC_JOIN choices (sort of the composite table). */
	public static List<VPHCustomizationPropertyInfo> getAllAvailablSORT_JOINC()
	{
		List<VPHCustomizationPropertyInfo> infos = new ArrayList<VPHCustomizationPropertyInfo>();
		infos.add(info("Y", Messages.PROP_YES_SORTC_NAME, Messages.SORTC_JOIN_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("N", Messages.PROP_NO_SORTC_NAME, Messages.SORTC_JOIN_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("Blank", Messages.PROP_BLANK_SORTC_NAME, Messages.PROP_BLANK_SORTC_TOOLTIP)); //$NON-NLS-1$
		return infos;
	}

	public static List<VPHCustomizationPropertyInfo> getAllAvailabelParallelismModes()
	{
		List<VPHCustomizationPropertyInfo> infos = new ArrayList<VPHCustomizationPropertyInfo>();
		infos.add(info("CPU", Messages.PROP_CPU_PARALLELISM_MODE_NAME, Messages.PROP_CPU_PARALLELISM_MODE_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("IO", Messages.PROP_IO_PARALLELISM_MODE_NAME, Messages.PROP_IO_PARALLELISM_MODE_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("SYSPLEX", Messages.PROP_X_PARALLELISM_MODE_NAME, Messages.PROP_X_PARALLELISM_MODE_TOOLTIP)); //$NON-NLS-1$
		infos.add(info("Blank", Messages.PROP_BLANK_PARALLELISM_MODE_NAME, Messages.PROP_BLANK_PARALLELISM_MODE_TOOLTIP)); //$NON-NLS-1$
		return infos;
	}

	/**
	 * The choices of a setting by its property name (none for other names).
	 */
	private static List<VPHCustomizationPropertyInfo> getChoices(String propertyName)
	{
		if ("ACCESS_TYPE".equals(propertyName)) //$NON-NLS-1$
			return getAllAvailableAccessTypes();
		if ("PAGE_RANGE".equals(propertyName)) //$NON-NLS-1$
			return getAllAvailablePageRangeType();
		if ("PREFETCH".equals(propertyName)) //$NON-NLS-1$
			return getAllAvailablePrefetchTypes();
		if ("SORTN_JOIN".equals(propertyName)) //$NON-NLS-1$
			return getAllAvailablSORT_JOINN();
		if ("SORTC_JOIN".equals(propertyName)) //$NON-NLS-1$
			return getAllAvailablSORT_JOINC();
		if ("PARALLELISM_MODE".equals(propertyName)) //$NON-NLS-1$
			return getAllAvailabelParallelismModes();
		return new ArrayList<VPHCustomizationPropertyInfo>();
	}

	/**
	 * The name shown for a setting's value; a value that is no choice of the setting is shown as it
	 * is.
	 */
	public static String getAccessTypeName(String propertyName, String value)
	{
		for (VPHCustomizationPropertyInfo info : getChoices(propertyName))
		{
			if (info.getKey().equals(value))
				return info.getDisplayName();
		}
		return value;
	}

	/**
	 * Whether the property names the table reference rather than a hint setting.
	 */
	public static boolean isTableReferenceKey(String key)
	{
		return key != null && TABLE_REFERENCE_KEYS.contains(key);
	}
}
