package com.ibm.datatools.metadata.mapping.editor;

/**
 * A collection of image string constants. Intended to be the one place to look 
 * for available images for local resources in the MSL ui plugin. Note that 
 * images provided as shared resources when the predefined IDE_SHARED_IMAGES enum 
 * fits all needs should be used in preference to local resources (e.g. in error 
 * markers and new/add/delete wizards).
 * 
 */
public class ImageConstants {
										
	// clcl16
	public final static String IMAGEKEY_ADD_TO_MAPPING 						= "clcl16/" + "add_to_mapping";				//$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Keys are paths under the plugin's icons folder without the extension. getImageDescriptor
	 * adds "/icons/" and ".gif", so "clcl16/create_mapping" loads
	 * "/icons/clcl16/create_mapping.gif". Changing a value therefore requires a file with the new
	 * name. The same string is also the image registry key, so constants with equal values share
	 * one cached Image.
	 */
	public final static String IMAGEKEY_CREATE_MAPPING 						= "clcl16/" + "create_mapping"; 			//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_CREATE_CONSTANT_MAPPING 	= "clcl16/" + "create_constant_mapping"; 			//$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * This constant and IMAGEKEY_DISCOVER_MAPPING_FINDBEST have the same value, so both show the
	 * same file and registry entry.
	 */
	public final static String IMAGEKEY_DISCOVER_MAPPING 					= "clcl16/" + "find_best";	      			//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_DISCOVER_MAPPING_FINDBEST 	= "clcl16/" + "find_best";	      			//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_DISCOVER_MAPPING_FINDSIMILAR = "clcl16/" + "find_similar";	  			//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_FIND								 		= "clcl16/" + "find";	              //$NON-NLS-1$ //$NON-NLS-2$ 
	public final static String IMAGEKEY_EXPAND             = "clcl16/" + "expand";           						 //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_COLLAPSE           = "clcl16/" + "collapse";         						 //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_REMOVE_MAPPING               = "clcl16/" + "remove_mapping";      //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_REMOVE_UNUSED_OBJECTS        = "clcl16/" + "remove_unused";       //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_REMOVE_JOIN                  = "clcl16/" + "remove_join";         //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_REMOVE_FILTER                = "clcl16/" + "remove_filter";       //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Refinement images are spelled out in file names, for example "remove_transformation" rather
	 * than "remove_transform".
	 */
	public final static String IMAGEKEY_REMOVE_TRANSFORM             = "clcl16/" + "remove_transformation"; //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_REMOVE_SORT                  = "clcl16/" + "remove_sort";         //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_EDIT_JOIN                    = "clcl16/" +  "edit_join";         //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_EDIT_FILTER                  = "clcl16/" +  "edit_filter";       //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_EDIT_TRANSFORM               = "clcl16/" +  "edit_transformation"; //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_EDIT_SORT                    = "clcl16/" +  "edit_sort";         //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * These images are for accepting or rejecting discovered mappings, one at a time or all at
	 * once.
	 */
	public final static String IMAGEKEY_ACCEPT_MAPPING               = "clcl16/" +  "accept_disc_mapping";	      //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_ACCEPT_ALL_MAPPINGS					 = "clcl16/" +  "accept_all_mappings";	          //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_REJECT_MAPPING               = "clcl16/" +  "reject_disc_mapping";	      //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_REJECT_ALL_MAPPINGS					 = "clcl16/" +  "reject_all_mappings";	          //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_HIDE_ELEMENT								 = "clcl16/" +  "hide_element";								//$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * These three images belong to the show-all, show-mapped and show-unmapped item filters. Their
	 * file names begin with "filter_".
	 */
	public final static String IMAGEKEY_SHOW_ALL_ITEMS               = "clcl16/" +  "filter_all";	              //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_SHOW_MAPPED_ITEMS            = "clcl16/" +  "filter_mapped";	          //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_SHOW_UNMAPPED_ITEMS          = "clcl16/" +  "filter_unmapped";	        //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The restore image is stored in "show_hidden_elements", not in a file named after the
	 * constant.
	 */
	public final static String IMAGEKEY_RESTORE                      = "clcl16/" +  "show_hidden_elements";     //$NON-NLS-1$ //$NON-NLS-2$
	
	
	/**
	 * These are the images for switching the display between mappings, mapping groups and group
	 * details.
	 */
	public final static String IMAGEKEY_MAPPINGS_VIEW                = "clcl16/" +  "display_mappings";				  //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_MAPPING_GROUPS_VIEW          = "clcl16/" +  "display_mapping_groups";     //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_MAPPING_GROUP_DETAILS_VIEW   = "clcl16/" +  "display_mapping_group_details";     //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_ADD_BOOKMARK                 = "clcl16/" +  "add_bookmark";              //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_REMOVE_BOOKMARK              = "clcl16/" +  "remove_bookmark";           //$NON-NLS-1$ //$NON-NLS-2$
	
   
  // obj16
	public final static String IMAGEKEY_MAPPING 				             = "obj16/" + "mapping";			        		//$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The obj16 images are object icons for model elements, not command icons.
	 */
	public final static String IMAGEKEY_DISCOVERED_MAPPING 	       = "obj16/" + "discovered_mapping";  //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_INVALID_MAPPING 		       = "obj16/" + "invalid_mapping";     //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_MAPPING_BOOKMARK_DECORATION = "obj16/" + "bookmark_ovr";          //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_MAPPING_BOOKMARK       	   	= "obj16/" + "bookmark_mapping"; 	//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_MAPPING_GROUP        			  = "obj16/" + "mapping_group";				//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_CAUTION        							  = "obj16/" + "hub_caution";		 			//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_INVALID        						  = "obj16/" + "hub_error";		 				//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_MOREINFO    							  = "obj16/" + "hub_moreinfo";					//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_JOIN               						= "obj16/" + "refinement_join";     //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_SORT              						= "obj16/" + "refinement_sort";     //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_FILTER        						= "obj16/" + "refinement_filter";   //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_TRANSFORM        					= "obj16/" + "refinement_transformation"; //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_MAPPINGROOT        				= "obj16/" + "mapping_model";       //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Although these two constants sit among the obj16 keys, both load from the clcl16 folder.
	 */
	public final static String IMAGEKEY_MAPPING_WITH_TRANSFORM    = "clcl16/" + "spec_transform_mapping_line";       //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_MAPPING_GROUP_WITH_SPEC   = "clcl16/" + "spec_to_mapping_group";				//$NON-NLS-1$ //$NON-NLS-2$

	
	/**
	 * Error and warning are general obj16 images, separate from the hub_caution and hub_error pair
	 * above.
	 */
	public final static String IMAGEKEY_ERROR        							    = "obj16/" + "error";         //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_WARNING                   			= "obj16/" + "warning";       //$NON-NLS-1$ //$NON-NLS-2$
	

	
	// wizban - wizard banner images
	public final static String IMAGEKEY_WIZBAN_EXPR_TRANSFORM                 = "wizban/" + "column_transformation_wiz"; 					//$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Wizard banner images are loaded from the wizban folder.
	 */
	public final static String IMAGEKEY_WIZBAN_EXPR_FILTER                    = "wizban/" + "filter_expression_wiz";   					//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_WIZBAN_EXPR_JOIN                      = "wizban/" + "join_condition_wiz";       					//$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The constant-expression banner uses the same file as IMAGEKEY_WIZBAN_EXPR_TRANSFORM.
	 */
	public final static String IMAGEKEY_WIZBAN_EXPR_CONSTANT         					= "wizban/" + "column_transformation_wiz";    //$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_WIZBAN_EXPR_SORT                 			= "wizban/" + "sort_dialog_wiz";            	//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_WIZBAN_ADDSCHEMA					         	= "wizban/" + "add_schema_wiz";              		//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_WIZBAN_DISCOVERY_ADVANCEDCONFIG      	= "wizban/" + "discovery_advancedconfig_wiz";			//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_WIZBAN_DISCOVERY_SCOPING             	= "wizban/" + "discovery_scoping_wiz";						//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_WIZBAN_ENTERPRISE_DICTIONARY 		 	 	= "wizban/" + "enterprise_dictionary_wiz";				//$NON-NLS-1$ //$NON-NLS-2$
	public final static String IMAGEKEY_WIZBAN_NEW_MAPPINGFILE                	= "wizban/" + "new_mapping_wiz";              		//$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * There is one banner for each way of combining mappings, parallel and sequential.
	 */
	public final static String IMAGEKEY_WIZBAN_COMBINE_PARALLEL                 = "wizban/" + "parallel_combine_wiz";           //$NON-NLS-1$
	public final static String IMAGEKEY_WIZBAN_COMBINE_SEQUENTIAL               = "wizban/" + "sequential_combine_wiz";         //$NON-NLS-1$		
}
