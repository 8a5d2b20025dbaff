/*
 * Holds the class-path folder and the file names of the plug-in's GIF images.
 * ResourceLoader.queryImage joins IMAGE_DIRECTORY with one of these names, so NEW_ICON becomes
 * "com/ibm/datatools/db2/cac/ui/icons/new.gif". It then loads that path through the class loader
 * and caches the Image in the plug-in's image registry under the joined path.
 */
package com.ibm.datatools.db2.cac.internal.ui.util;

public class ImagePath
{
	//base directory for images
	public static final String IMAGE_DIRECTORY = "com/ibm/datatools/db2/cac/ui/icons/";	//$NON-NLS-1$
	/**
	 * A bare folder name without the package path of IMAGE_DIRECTORY; queryImage never uses it, so
	 * any name passed there is looked up under IMAGE_DIRECTORY.
	 */
	public static final String PLUGIN_ICON_DIRECTORY = "icons/";	//$NON-NLS-1$
	
	//Icon names
	public static final String NEW_ICON						= "new.gif";											//$NON-NLS-1$
	public static final String SELECT_COLUMNS				= "select_column.gif";				//$NON-NLS-1$
	/**
	 * Enabled and disabled states are separate files; callers choose one, since queryImage does no
	 * greying of its own.
	 */
	public static final String EDIT_ENABLED_ICON				= "editing_16.gif";				//$NON-NLS-1$
	public static final String EDIT_DISABLED_ICON				= "editing_dis_16.gif";				//$NON-NLS-1$
	public static final String DELETE_ICON					= "delete.gif";						//$NON-NLS-1$
	public static final String IMPORT_REFERENCE_WIZARD		= "reference.gif";					//$NON-NLS-1$
	public static final String IMPORT_FTP_PROGRESS = "progress.gif"; //$NON-NLS-1$
	public static final String GO_BROWSE = "run.gif";
	
	/**
	 * A misspelt name here makes loadImage fail on the missing resource; the error is printed, and
	 * queryImage returns a null Image that it does not cache.
	 */
	public static final String NEW_TABLE_WIZARD	= "newtable_wiz.gif";					//$NON-NLS-1$
	public static final String NEW_INDEX_WIZARD	= "new_index.gif";					//$NON-NLS-1$	
	public static final String NEW_VSAM_TABLE	= "new_vsam_table.gif";					//$NON-NLS-1$	
	public static final String FIND_ENABLED		= "find_obj1.gif";					//$NON-NLS-1$	
	public static final String FIND_DISABLED	= "find_obj2.gif";					//$NON-NLS-1$	

	public static final String EXPORT_WIZARD = "export_wiz.gif";					//$NON-NLS-1$	

	public static final String EXPAND_ALL_ICON        = "expandall.gif";//$NON-NLS-1$
	public static final String COLLAPSE_ALL_ICON      = "collapseall.gif";//$NON-NLS-1$
	public static final String OCCURS_ICON            = "occ_processing.gif"; //$NON-NLS-1$
	public static final String OCCURS_ICON_DIS        = "occ_processing_dis.gif"; //$NON-NLS-1$

	public static final String GROUP_ICON             = "GroupDefinition.gif"; //$NON-NLS-1$
	public static final String GROUP_ALL_ICON         = "mapall.gif"; //$NON-NLS-1$
	public static final String GROUP_ICON_DIS         = "map_dis.gif"; //$NON-NLS-1$
	public static final String RENAME_ICON            = "rename_edit.gif"; //$NON-NLS-1$
	public static final String RENAME_ALL_ICON        = "renameall.gif"; //$NON-NLS-1$

	public static final String MAPPED_FLAG            = "mapped.gif"; //$NON-NLS-1$
	public static final String UNMAPPABLE_FLAG        = "unmappable.gif"; //$NON-NLS-1$
	public static final String UNMAPPED_FLAG          = "unmapped.gif"; //$NON-NLS-1$
	
	public static final String SELECTED_88_FLAG       = "QueryExpressionDefault.gif"; //$NON-NLS-1$
    
    public static final String CHANGE_DECORATOR = "change_decorator.gif"; //$NON-NLS-1$
    
    
    public static final String CLOSED_FOLDER = "folder.gif"; //$NON-NLS-1$
    public static final String CONNECTION = "connection.gif"; //$NON-NLS-1$
    public static final String NEW_MTO = "new_mto_wiz.gif"; //$NON-NLS-1$
}
