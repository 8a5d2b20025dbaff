package com.ibm.datatools.om.datatypes;

import java.util.ArrayList;
import java.util.HashMap;

public class DataTypeMapping 
{

	private DatabaseInfo databaseInfo;
	private MappingPropetyInfo mappingpropInfo;

	private HashMap<String, String> updatedDataTypeMapping;
	private HashMap<String, String> baseDataTypeMappingupdate;
	private String[] srcTypeLst;
	private HashMap<String, String> updatedLen;
	private HashMap<String, String> updatedScl;

	private static DataTypeMapping INSTANCE = null;

	private DataTypeMapping() {

	}

	/**
	 * Lazily created singleton with no synchronization, so concurrent first calls can each build
	 * an instance.
	 */
	public static DataTypeMapping getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new DataTypeMapping();
		}
		return INSTANCE;
	}

	/**
	 * Initialize Data type mapping for the given selected source and target databases 
	 *
	 * @param srcVnd source vendor information
	 * @param srcVer source version information
	 * @param trgtVnd target vendor information 
	 * @param trgtVer target version information
	 * 
	 */
	public void init(String srcVnd, String srcVer, String trgtVnd,
			String trgtVer) {
		/* initialize the basic data type mapping between Source and Target */
		createDataTypeMapping(srcVnd, srcVer, trgtVnd, trgtVer);
	}

	/**
	 * create Data type mapping for the given selected source and target databases 
	 *
	 * @param srcVnd source vendor information
	 * @param srcVer source version information
	 * @param trgtVnd target vendor information 
	 * @param trgtVer target version information
	 * 
	 */
	private void createDataTypeMapping(String srcVnd, String srcVer,
			String trgtVnd, String trgtVer) {
		// Loads the property file and default mappings; must run before updateDataTypeMapping or
		// getTargetDataTypeProp, which read databaseInfo.
		String srcDatabase = null;
		String trgtDatabase = null;

		databaseInfo = new DatabaseInfo();
		databaseInfo.setSrcConnectionTag(srcVnd, srcVer);
		srcDatabase = databaseInfo.getSrcDbInfo();

		databaseInfo.setTrgtConnectionTag(trgtVnd, trgtVer);
		trgtDatabase = databaseInfo.getTrgtDbInfo();

		mappingpropInfo = new MappingPropetyInfo(srcDatabase, trgtDatabase);
		mappingpropInfo.loadDatatypes();
	}

	/**
	 * update Data type mapping for the given selected source and target data type mapping information 
	 *
	 * @param updatedDTMapping updates the target data type list
	 * @param srcType source data type list
	 * @param updatedLeng updates the target length for the all the source data type
	 * @param updatedScale updates the target scale for the all the source data type
	 * 
	 */
	public void updateDataTypeMapping(HashMap<String, String> updatedDTMapping,
			String[] srcType, HashMap<String, String> updatedLeng,
			HashMap<String, String> updatedScale) {
		String uptrgt = null;

		// Replaces the instance built by init with one that has no properties loaded; only parse
		// is used on it afterwards.
		mappingpropInfo = new MappingPropetyInfo();
		baseDataTypeMappingupdate = new HashMap<String, String>();
		updatedDataTypeMapping = updatedDTMapping;
		srcTypeLst = srcType;
		updatedLen = updatedLeng;
		updatedScl = updatedScale;

		// The first entry whose parsed base type is seen wins; later entries with the same base
		// type are skipped, and entries with no updated target are ignored.
		for (int i = 0; i < srcType.length; i++) {
			String upsrc = mappingpropInfo.parse(srcType[i]);

			if ((baseDataTypeMappingupdate.get(upsrc) == null)
					&& (updatedDataTypeMapping.get(srcType[i]) != null)) {
				uptrgt = mappingpropInfo.parse(updatedDataTypeMapping
						.get(srcType[i]));

				baseDataTypeMappingupdate.put(upsrc, uptrgt);
			}
		}
	}

	/**
	 * get Data type mapping properties for the given selected source and target data type mapping information 
	 *
	 * @param srcType source data type information
	 * @param srcLength source data type length property information
	 * @param srcPrecesion source data type precession property information
	 * @param srcScale source data type scale property information
	 * 
	 */
	public TargetDataTypeInfo getTargetDataTypeProp(String srcType,
			Integer srcLength, Integer srcPrecesion, Integer srcScale) {

		String trgtDataType = null;
		String srcDatatype = null;
		TargetDataTypeInfo trgtDtInfo = new TargetDataTypeInfo();
		// Order is length, precision, scale; setTrgtDataTypeProp and getTrgtDefLen read it back in
		// that order.
		Integer[] srcDtTypSizeInfo = { srcLength, srcPrecesion, srcScale };
		mappingpropInfo.setSrcDtTypSizeInfo(srcDtTypSizeInfo);

		// Several list entries can share one base type with different ranges, e.g. a length range
		// and a precision/scale range; the first whose range accepts the source sizes is used.
		// With no match an empty TargetDataTypeInfo is returned.
		for (int srcIndx = 0; srcIndx < srcTypeLst.length; srcIndx++) {

			if ((updatedDataTypeMapping.get(srcTypeLst[srcIndx]) != null)) {
				// parse also sets the has* flags and ranges that checkMinMaxVal reads next, so it
				// must run just before that check.
				srcDatatype = mappingpropInfo.parse(srcTypeLst[srcIndx]);

				if (srcType.equals(srcDatatype)) {
					trgtDataType = checkMinMaxVal(srcIndx, srcLength,
							srcPrecesion, srcScale);

					if (trgtDataType != null) {
						trgtDtInfo = setTrgtDataTypeProp(srcDatatype,
								trgtDataType, srcIndx);
						break;
					}
				}
			}
		}
		return trgtDtInfo;
	}

	/**
	 * Check the minimum and maximum value for the source data type
	 *
	 * @param srcIndex source data type index
	 * @param srcLength source data type length property information
	 * @param srcPrecesion source data type precession property information
	 * @param srcScale source data type scale property information
	 * 
	 */
	private String checkMinMaxVal(int srcIndex, Integer srcLength,
			Integer srcPrecesion, Integer srcScale) {

		String trgtDataType = null;

		// Reads flags left by the parse of srcTypeLst[srcIndex]; precision/scale takes priority
		// because parse sets hasLength for both forms.
		if (mappingpropInfo.isHasPrecScale()) {
			trgtDataType = checkPrecisionScaleVal(srcPrecesion, srcScale,
					srcIndex);
		} else if (mappingpropInfo.isHasLength()) {
			trgtDataType = checkLengthVal(srcLength, srcIndex);
		} else {
			trgtDataType = mappingpropInfo.parse(updatedDataTypeMapping
					.get(srcTypeLst[srcIndex]));
		}
		return trgtDataType;
	}

	/**
	 * check the precession and scale value for the selected source data type which is 
	 * with in the min / max range 
	 *
	 * @param srcPrecesion source data type precession property information
	 * @param srcScale source data type scale property information
	 * @param srcIndex source data type index 
	 * 
	 */
	private String checkPrecisionScaleVal(Integer srcPrecesion,
			Integer srcScale, int srcIndex) {

		String trgtDataType = null;

		// A fixed scale with a precision range only accepts scale 0 and nonzero precision in
		// range; a null precision or scale throws on unboxing.
		if (mappingpropInfo.isHasScaleZero()
				&& (srcScale == 0)
				&& mappingpropInfo.isHasPrecValue()
				&& (srcPrecesion != 0)
				&& (srcPrecesion >= mappingpropInfo.getPrecisionMin())
				&& (srcPrecesion <= mappingpropInfo.getPrecisionMax())) {
			trgtDataType = mappingpropInfo.parse(updatedDataTypeMapping
					.get(srcTypeLst[srcIndex]));
		} else if ((srcPrecesion >= mappingpropInfo.getPrecisionMin())
				&& (srcPrecesion <= mappingpropInfo.getPrecisionMax())
				&& (srcScale >= mappingpropInfo.getScaleMin())
				&& (srcScale <= mappingpropInfo.getScaleMax())) {
			trgtDataType = mappingpropInfo.parse(updatedDataTypeMapping
					.get(srcTypeLst[srcIndex]));
		}

		return trgtDataType;
	}

	/**
	 * check the length value for the selected source data type which is 
	 * with in the min / max range 
	 *
	 * @param srcLength source data type length property information
	 * @param srcIndex source data type index 
	 * 
	 */
	private String checkLengthVal(Integer srcLength, int srcIndex) {
		String trgtDataType = null;
		// Bounds are inclusive; a null length throws on unboxing.
		if ((srcLength >= mappingpropInfo.getLengthMin())
				&& (srcLength <= mappingpropInfo.getLengthMax())) {
			trgtDataType = mappingpropInfo.parse(updatedDataTypeMapping
					.get(srcTypeLst[srcIndex]));
		}
		return trgtDataType;
	}

	/**
	 * set the target data type properties for the respective data type 
	 *
	 * @param srcDtType selected source data type
	 * @param trgtDtType target data type 
	 * @param srcIndex source data type index 
	 * 
	 */
	private TargetDataTypeInfo setTrgtDataTypeProp(String srcDtType,
			String trgtDtType, int srcIndex) {

		String trgtDefaultLen;
		String trgtLen = null;
		String trgtScl = null;
		TargetDataTypeInfo trgtDtInfo = new TargetDataTypeInfo();
		trgtDtInfo.setTargetDataType(trgtDtType);

		// Reloads the property file on every call.
		trgtDefaultLen = mappingpropInfo.getTrgtDefLen(srcDtType, trgtDtType,
				databaseInfo.getSrcDbInfo(), databaseInfo.getTrgtDbInfo());

		if (trgtDtType.equalsIgnoreCase(ConstantManager.NUMBER)) {
			Integer Len = null;
			Integer Prec = null;
			Integer Scale = null;

			// The array always holds three values, so one pass sets all three.
			for (int i = 0; i < mappingpropInfo.getSrcDtTypSizeInfo().length;) {
				Len = mappingpropInfo.getSrcDtTypSizeInfo()[i++];
				Prec = mappingpropInfo.getSrcDtTypSizeInfo()[i++];
				Scale = mappingpropInfo.getSrcDtTypSizeInfo()[i++];
			}

			// Values at or below 31 leave length and scale unset here; e.g. precision 38 gives
			// length 31.
			if (Prec > Integer.parseInt(ConstantManager.NUMBER_MAX)) {
				trgtDtInfo.setTargetLen(Integer.parseInt(ConstantManager
						.NUMBER_MAX));
			}

			if (Scale > Integer.parseInt(ConstantManager.NUMBER_MAX)) {
				trgtDtInfo.setTargetScl(Integer.parseInt(ConstantManager
						.NUMBER_MAX));
			}
		}

		// A user length overrides both the NUMBER cap and the default length; a non-numeric value
		// throws NumberFormatException.
		if (updatedLen != null) {
			trgtLen = updatedLen.get(srcTypeLst[srcIndex]);
		}
		if (trgtLen != null) {
			trgtDtInfo.setTargetLen(Integer.parseInt(trgtLen));
		} else if (trgtDefaultLen != null) {
			trgtDtInfo.setTargetLen(Integer.parseInt(trgtDefaultLen));
		}

		if (updatedScl != null) {
			trgtScl = updatedScl.get(srcTypeLst[srcIndex]);
		}

		if (trgtScl != null) {
			trgtDtInfo.setTargetScl(Integer.parseInt(trgtScl));
		}
		return trgtDtInfo;
	}

	public String getPasred(String str) {
		return mappingpropInfo.parse(str);
	}

	public HashMap<String, String> getBaseDataTypeMappingupdate() {
		return baseDataTypeMappingupdate;
	}

	public HashMap<String, String> getDataTypLst() {
		return mappingpropInfo.getDataTypLst();
	}

	public String[] getSrcTypeList() {
		return mappingpropInfo.getSrcTypeList();
	}

	public HashMap<String, ArrayList<String>> getAllowedDataTypLst() {
		return mappingpropInfo.getAllowedDataTypLst();
	}

	public HashMap<String, ArrayList<String>> getLengthMinMax() {
		return mappingpropInfo.getLenMinMax();
	}

	public HashMap<String, ArrayList<String>> getScaleMinMax() {
		return mappingpropInfo.getScaleMinMax();
	}

	public HashMap<String, String> getScaleNA() {
		return mappingpropInfo.getScaleNA();
	}

	public HashMap<String, String> getLengthNA() {
		return mappingpropInfo.getLengthNA();
	}
}
