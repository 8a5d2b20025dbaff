package com.ibm.datatools.om.common;

/**
 * an enumerated type used to access the entrys in a OMOptionsMap
 */
public enum OMOptionsKeys {

	// General options
	Copy_Database_Object_and_Data,
	/**
	 * Each constant is a key in the OMOptions map; OMOptions and OMOptionsInfo must use the same
	 * constant for a setter and its getter.
	 */
	Copy_Database_Objects_only,
	Copy_Dependent_Database_Objects,
	Copy_Contained_Database_Objects,
	Overwrite_If_Objects_Exist,
	Use_Quoted_Identifiers,
	Generate_Tablespace_Names,
	Tablespace_Name_For_Tables,
	Database_Name,
	Stogroup_Name,
	Encoding_Scheme,

	// Data type mapping options
	DataTypePair,
	SrcDataTypeList,
	AllowedDataTypeList,
	LenghtMinMax,
	ScaleMinMax,
	LengthNA,
	ScaleNA,
	UpdatedLength,
	UpdatedScale,
	InsertNewRows,
	SelectAllRows,
	
	// Data subset options	
	GenerateDataSubset,
	AllTables,
	Filters,
	RowLimits,
	
	//Errors or Warning options
	ErrorsandWarning,
	ErrorsOnly,
	StoponFirstError,
	RollBackonError,
	
	// DDL options
	DDL_Gen_Writer,
	DDL_Gen_Terminator,
	DDL_Gen_Project_Name,
	DDL_Gen_File_Name,
	DDL_Gen_Resouce_Path,
	DDL_Gen_Exe_DDL_on_Server,	
	DDL_Gen_Open_DDL_in_IQE,
	
	//Final data subset options
	Data_SubPrvcy_Foregin_Keys,
	Data_SubPrvcy_Tables,
	Data_SubPrvcy_Ref_Tables,
	Data_SubPrvcy_Start_Tables,
	Data_SubPrvcy_Export_File,
	
	//User selected objects
	User_Selected_Object,
	
	//the final DDL script
	DDL_Script,
	
	//Object and row counts
	Object_count,
	/**
	 * Object_count and Row_Count store Integer values, which getObjCount and getRowCount expect.
	 */
	Row_Count;

}
