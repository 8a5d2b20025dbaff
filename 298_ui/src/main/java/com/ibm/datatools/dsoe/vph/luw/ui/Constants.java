package com.ibm.datatools.dsoe.vph.luw.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared keys and fixed values for LUW hint properties, used as names in property containers and
 * as the values the adaptor compares against.
 */
public class Constants {

	/**
	 * When the property value is this String, it means that the property doesn't apply any concrete value.
	 */
	public static final String NULL_VALUE = "NULL";

	/**
	 * Property for LUW hint.
	 * The property value can be found in ITableReferenceNode.
	 */
	public static final String ACCESS_TYPE_KEY = "ACCESS_TYPE"; //$NON-NLS-1$

	/**
	 * Property for LUW hint
	 * The property value can be found in ITableReferenceNode
	 */
	public static final String INDEX_KEY = "INDEX"; //$NON-NLS-1$

	/**
	 * Property for LUW hint
	 * The property value can be found in ITableReferenceNode
	 */
	public static final String SHARING_KEY = "SHARING"; //$NON-NLS-1$

	/**
	 * Property for LUW hint
	 * The property value can be found in ITableReferenceNode
	 */
	public static final String WRAPPING_KEY = "WRAPPING"; //$NON-NLS-1$

	/**
	 * Property for LUW hint
	 * The property value can be found in ITableReferenceNode
	 */
	public static final String THROTTLE_KEY = "THROTTLE"; //$NON-NLS-1$

	/**
	 * Property for LUW hint
	 * The property value can be found in ITableReferenceNode
	 */
	public static final String SHARESPEED_KEY = "SHARESPEED"; //$NON-NLS-1$

	/**
	 * ENABLE and DISABLE are the two value strings for switch-like hint properties; they are
	 * compared as exact strings, so case matters.
	 */
	public static final String ENABLE = "ENABLE";

	public static final String DISABLE = "DISABLE";

	/**
	 * Property for LUW hint.
	 */
	public static final String TQ_STRATEGY_KEY = "TQ_STRATEGY";

	/**
	 * Property for LUW hint.
	 */
	public static final String TQ_TYPE_KEY = "TQ_TYPE";

	/**
	 * Get all available access type list and their displaying names & tooltip details.
	 * Note that the type list varies according to the storage model of the processed SQL statement.
	 * 
	 * @param columnOrganized flag to indicate whether the processed SQL statement has column organized table 
	 * @return access type list with their displaying names
	 */
	public static List<VPHCustomizationPropertyInfo> getAllAvailableAccessTypes(boolean columnOrganized) {
		// Each call builds a new list, so callers may change it freely; the order of the entries
		// is the order the choices are shown in.
		List<VPHCustomizationPropertyInfo> infos = new ArrayList<VPHCustomizationPropertyInfo>();
		// For column organized tables only the generic "ACCESS" choice and "TBSCAN" are offered;
		// the index based methods are left out.
		if (columnOrganized) {
			VPHCustomizationPropertyInfo info = null;
			info = new VPHCustomizationPropertyInfo("ACCESS", Messages.PROP_ANY_NAME, Messages.PROP_ANY_TOOLIP);
			infos.add(info);

			info = new VPHCustomizationPropertyInfo("TBSCAN", Messages.PROP_TBSCAN_NAME, Messages.PROP_TBSCAN_TOOLIP);
			infos.add(info);

		} else {
			// Row organized tables get all six choices, with "ACCESS" first so the generic choice
			// leads the list.
			VPHCustomizationPropertyInfo info = null;
			info = new VPHCustomizationPropertyInfo("ACCESS", Messages.PROP_ANY_NAME, Messages.PROP_ANY_TOOLIP);
			infos.add(info);

			info = new VPHCustomizationPropertyInfo("TBSCAN", Messages.PROP_TBSCAN_NAME, Messages.PROP_TBSCAN_TOOLIP);
			infos.add(info);

			info = new VPHCustomizationPropertyInfo("IXSCAN", Messages.PROP_IXSCAN_NAME, Messages.PROP_IXSCAN_TOOLIP);
			infos.add(info);

			info = new VPHCustomizationPropertyInfo("LPREFETCH", Messages.PROP_LPREFETCH_NAME, Messages.PROP_LPREFETCH_TOOLIP);
			infos.add(info);

			info = new VPHCustomizationPropertyInfo("IXAND", Messages.PROP_IXAND_NAME, Messages.PROP_IXAND_TOOLIP);
			infos.add(info);

			info = new VPHCustomizationPropertyInfo("IXOR", Messages.PROP_IXOR_NAME, Messages.PROP_IXOR_TOOLIP);
			infos.add(info);

		}
		return infos;

	}

}
