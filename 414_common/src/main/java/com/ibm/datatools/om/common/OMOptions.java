/*
 * Holds copy options in one untyped map keyed by OMOptionsKeys values, where each setter puts its
 * argument under its own key, so a later call replaces an earlier one and a null argument is
 * stored as a value. The constructor seeds defaults before any caller sets anything. getOmOptions
 * hands out the live map, so OMOptionsInfo, which keeps that same map, sees every later set. Keys
 * with no default, such as the filters or the DDL settings, are absent until set.
 */
package com.ibm.datatools.om.common;

import java.util.HashMap;

public class OMOptions {
	
	//option values keyed by OMOptionsKeys
	protected HashMap<Object, Object> omOptions = new HashMap<Object, Object>();
	
	public  OMOptions()
	{
		// Seeding here gives the defaulted boolean keys a Boolean before OMOptionsInfo unboxes
		// them; keys left without a default, such as InsertNewRows or ErrorsOnly, must be set
		// before their boolean getter runs, since unboxing null throws NullPointerException.
		defaultOMOptions();
	}

	/* set default value */
	private void defaultOMOptions()
	{
		// These two keys exist in the map with null values, so getUpdatedLength and
		// getUpdatedScale return null until a map is set.
		setUpdatedLength(null);
		setUpdatedScale(null);
		
		setCopyDatabaseObjOnly(false);
		setCopyDependentDatabaseObj(false);
		// Copy_Contained_Database_Objects is the only object-scope flag seeded true; the other
		// object flags and quoted identifiers start false.
		setCopyContainedDatabaseObj(true);
		setOverwriteObjExist(false);
		setQuotedIdentifiers(false);
		setGenerateTablespaceName(false);
		
		// Starting false means OMOptionsInfo.isGenerateDataSubset nulls AllTables, Filters and
		// RowLimits on each read until this is set true.
		setGenerateDataSubset(false);
		
		setStoponFirstError(false);
		setRollBackonError(false);
		
		// Seeded true so isCopyDatabaseObjandData and isSelectAllRows can unbox without any
		// earlier set.
		setCopyDatabaseObjandData(true);
		setSelectAllRows(true);
	}
	
	public void setCopyDatabaseObjandData(Object value) {
		this.omOptions.put(OMOptionsKeys.Copy_Database_Object_and_Data, value);
	}
	public void setCopyDatabaseObjOnly(Object value) {
		this.omOptions.put(OMOptionsKeys.Copy_Database_Objects_only, value);
	}
	public void setCopyDependentDatabaseObj(Object value) {
		this.omOptions.put(OMOptionsKeys.Copy_Dependent_Database_Objects, value);
	}
	public void setCopyContainedDatabaseObj(Object value) {
		this.omOptions.put(OMOptionsKeys.Copy_Contained_Database_Objects, value);
	}
	public void setOverwriteObjExist(Object value) {
		this.omOptions.put(OMOptionsKeys.Overwrite_If_Objects_Exist, value);
	}
	public void setQuotedIdentifiers(Object value) {
		this.omOptions.put(OMOptionsKeys.Use_Quoted_Identifiers, value);
	}
	
	public void setGenerateTablespaceName(Object value) {
		this.omOptions.put(OMOptionsKeys.Generate_Tablespace_Names, value);
	}
	/**
	 * OMOptionsInfo casts this value to String, so only a String or null may be passed.
	 */
	public void setTablespaceNameForTables(Object value) {
		this.omOptions.put(OMOptionsKeys.Tablespace_Name_For_Tables, value);
	}
	
	/**
	 * Read back by getDataTypePair as HashMap<String, String>; that unchecked cast checks only the
	 * map class, so a wrong element type fails later where an element is used.
	 */
	public void setDataTypePair(Object value) {
		this.omOptions.put(OMOptionsKeys.DataTypePair, value);
	}
	public void setSrcDataTypeList(Object value) {
		this.omOptions.put(OMOptionsKeys.SrcDataTypeList, value);
	}
	public void setAllowedDataTypLst(Object value) {
		this.omOptions.put(OMOptionsKeys.AllowedDataTypeList, value);
	}
	public void setLenghtMinMax(Object value) {
		this.omOptions.put(OMOptionsKeys.LenghtMinMax, value);
	}
	public void setScaleMinMax(Object value) {
		this.omOptions.put(OMOptionsKeys.ScaleMinMax, value);
	}
	public void setLengthNA(Object value) {
		this.omOptions.put(OMOptionsKeys.LengthNA, value);
	}
	public void setScaleNA(Object value) {
		this.omOptions.put(OMOptionsKeys.ScaleNA, value);
	}
	public void setUpdatedLength(Object value) {
		this.omOptions.put(OMOptionsKeys.UpdatedLength, value);
	}
	public void setUpdatedScale(Object value) {
		this.omOptions.put(OMOptionsKeys.UpdatedScale, value);
	}
	public void setInsertNewRows(Object value) {
		this.omOptions.put(OMOptionsKeys.InsertNewRows, value);
	}
	public void setSelectAllRows(Object value) {
		this.omOptions.put(OMOptionsKeys.SelectAllRows, value);
	}
	
	public void setGenerateDataSubset(Object value) {
		this.omOptions.put(OMOptionsKeys.GenerateDataSubset, value);
	}
	public void setAllTables(Object value) {
		this.omOptions.put(OMOptionsKeys.AllTables, value);
	}
	public void setFilters(Object value) {
		this.omOptions.put(OMOptionsKeys.Filters, value);
	}
	public void setRowLimits(Object value) {
		this.omOptions.put(OMOptionsKeys.RowLimits, value);
	}

	// z/OS target placement of the copied tables
	public void setDatabaseName(Object value) {
		this.omOptions.put(OMOptionsKeys.Database_Name, value);
	}
	public void setStogroupName(Object value) {
		this.omOptions.put(OMOptionsKeys.Stogroup_Name, value);
	}
	public void setEncodingScheme(Object value) {
		this.omOptions.put(OMOptionsKeys.Encoding_Scheme, value);
	}

	/**
	 * Stored as given, but read back as Boolean by the matching OMOptionsInfo getter, so a Boolean
	 * must be passed.
	 */
	public void setErorrsandWarning(Object value) {
		this.omOptions.put(OMOptionsKeys.ErrorsandWarning, value);
	}
	public void setErorrsOnly(Object value) {
		this.omOptions.put(OMOptionsKeys.ErrorsOnly, value);
	}
	
	public void setStoponFirstError(Object value) {
		this.omOptions.put(OMOptionsKeys.StoponFirstError, value);
	}
	public void setRollBackonError(Object value) {
		this.omOptions.put(OMOptionsKeys.RollBackonError, value);
	}
	
	//DDL Generation option to hold the DDL object
	public void setDDLGenWriter(Object value) {
		// getDDLGenWriter casts this to StringWriter, so only a StringWriter or null fits.
		this.omOptions.put(OMOptionsKeys.DDL_Gen_Writer, value);
	}
	public void setDDLGenTerminator(Object value) {
		this.omOptions.put(OMOptionsKeys.DDL_Gen_Terminator, value);
	}
	public void setDDLGenProjectName(Object value) {
		this.omOptions.put(OMOptionsKeys.DDL_Gen_Project_Name, value);
	}
	public void setDDLGenFileName(Object value) {
		this.omOptions.put(OMOptionsKeys.DDL_Gen_File_Name, value);
	}
	public void setDDLGenResourcePath(Object value) {
		this.omOptions.put(OMOptionsKeys.DDL_Gen_Resouce_Path, value);
	}
	public void setDDLGenExeDDLonServer(Object value) {
		this.omOptions.put(OMOptionsKeys.DDL_Gen_Exe_DDL_on_Server, value);
	}
	public void setDDLGenOpenDDLinIQE(Object value) {
		this.omOptions.put(OMOptionsKeys.DDL_Gen_Open_DDL_in_IQE, value);
	}
	
	//Final data subset options

	public void setDataSubPrvcyFKeys(Object value) {
		// Read back as Hashtable<ForeignKey, Boolean>, so a HashMap stored here fails the cast in
		// getDataSubPrvcyFKeys with ClassCastException.
		this.omOptions.put(OMOptionsKeys.Data_SubPrvcy_Foregin_Keys, value);
	}
	public void setDataSubPrvcyTables(Object value) {
		this.omOptions.put(OMOptionsKeys.Data_SubPrvcy_Tables, value);
	}
	public void setDataSubPrvcyRefTables(Object value) {
		this.omOptions.put(OMOptionsKeys.Data_SubPrvcy_Ref_Tables, value);
	}
	public void setDataSubPrvcyStartTables(Object value) {
		this.omOptions.put(OMOptionsKeys.Data_SubPrvcy_Start_Tables, value);
	}
	public void setDataSubPrvcyExportFile(Object value) {
		this.omOptions.put(OMOptionsKeys.Data_SubPrvcy_Export_File, value);
	}
	// no-op
	public void setDataFilter(String Tablename, String Filter, int RowLimit) {
	}
	// no-op
	public void setDataTypeMapping(String srcType, int srcLength, int srcScale,
			String targetType, int targetLength, int targetScale) {
	}

	/**
	 * getUsrSelObjects casts this to SQLObject[], so an array of that type is expected.
	 */
	public void setUsrSelObjects(Object value) {
		this.omOptions.put(OMOptionsKeys.User_Selected_Object, value);
	}

	/**
	 * Returns the field itself, so puts by any holder of the result change these options directly.
	 */
	public HashMap<Object, Object> getOmOptions()
	{
		return omOptions;
	}
	
	/**
	 * The int is autoboxed to Integer, matching the Integer casts in getObjCount and getRowCount.
	 */
	public void setObjectCount(int value) {
		this.omOptions.put(OMOptionsKeys.Object_count, value);
	}
	public void setRowCount(int value) {
		this.omOptions.put(OMOptionsKeys.Row_Count, value);
	}
	
}
