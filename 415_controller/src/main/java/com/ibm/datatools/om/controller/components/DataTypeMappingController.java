package com.ibm.datatools.om.controller.components;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.OMOptionsKeys;
import com.ibm.datatools.om.datatypes.DataTypeMapping;

import java.util.HashMap;

/**
 * The data type mapping between the source and target of a movement: the default mapping of their
 * vendors and versions (for the type mapping tab), and the mapping the user chose, set for the
 * transformation. Within one product the types stay as they are (no mapping).
 */
public class DataTypeMappingController {

	private static DataTypeMappingController _INSTANCE = null;

	public static DataTypeMappingController getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new DataTypeMappingController();
		}
		return _INSTANCE;
	}

	private DataTypeMappingController() {
	}

	/**
	 * The default mapping from source to target types, under the option keys the type mapping tab
	 * reads.
	 */
	public HashMap<Object, Object> createDataTypeMapping(OMOptionsInfo omOptionsInfo) {
		HashMap<Object, Object> info = new HashMap<Object, Object>();
		if (omOptionsInfo.isSameVendor()) {
			// a copy within one product keeps its types: nothing to map
			info.put(OMOptionsKeys.SrcDataTypeList, new String[0]);
			for (OMOptionsKeys key : new OMOptionsKeys[] { OMOptionsKeys.DataTypePair, OMOptionsKeys.AllowedDataTypeList,
					OMOptionsKeys.LenghtMinMax, OMOptionsKeys.ScaleMinMax, OMOptionsKeys.LengthNA, OMOptionsKeys.ScaleNA })
				info.put(key, new HashMap<Object, Object>());
			return info;
		}
		DataTypeMapping mapping = DataTypeMapping.getInstance();
		mapping.init(omOptionsInfo.getSrcVendor(), omOptionsInfo.getSrcVersion(), omOptionsInfo.getTrgtVendor(),
				omOptionsInfo.getTrgtVersion());
		info.put(OMOptionsKeys.SrcDataTypeList, mapping.getSrcTypeList());
		info.put(OMOptionsKeys.DataTypePair, mapping.getDataTypLst());
		info.put(OMOptionsKeys.AllowedDataTypeList, mapping.getAllowedDataTypLst());
		info.put(OMOptionsKeys.LenghtMinMax, mapping.getLengthMinMax());
		info.put(OMOptionsKeys.ScaleMinMax, mapping.getScaleMinMax());
		info.put(OMOptionsKeys.LengthNA, mapping.getLengthNA());
		info.put(OMOptionsKeys.ScaleNA, mapping.getScaleNA());
		return info;
	}

	/**
	 * Sets the mapping of the options (the defaults where the options hold none) as the one the
	 * transformation gives the target columns.
	 */
	public void updateDataTypeMapping(OMOptionsInfo omOptionsInfo) {
		if (omOptionsInfo.isSameVendor())
			return;
		HashMap<Object, Object> defaults = createDataTypeMapping(omOptionsInfo);
		DataTypeMapping mapping = DataTypeMapping.getInstance();
		HashMap<String, String> pairs = omOptionsInfo.getDataTypePair();
		String[] srcTypes = omOptionsInfo.getSrcDataTypeList();
		if (pairs == null || srcTypes == null) {
			pairs = mapping.getDataTypLst();
			srcTypes = (String[]) defaults.get(OMOptionsKeys.SrcDataTypeList);
		}
		HashMap<String, String> lengths = omOptionsInfo.getUpdatedLength();
		HashMap<String, String> scales = omOptionsInfo.getUpdatedScale();
		mapping.updateDataTypeMapping(pairs, srcTypes, lengths == null ? new HashMap<String, String>() : lengths,
				scales == null ? new HashMap<String, String>() : scales);
	}
}
