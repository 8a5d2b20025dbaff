/*
 * Holds this plugin's icons in three forms. Descriptors serve actions and cursors, path strings
 * serve as keys for getImage, and Image instances are created when the class loads. Descriptors
 * resolve relative to the plugin root through create, which substitutes the missing-image
 * descriptor when a file is not found. getImage creates images on demand and caches one per path
 * in a shared map.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import com.ibm.datatools.dsoe.vph.common.ui.CommonUIPlugin;

import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class UIPluginImages
{
	/**
	 * The map is created lazily inside the synchronized getImage and keeps every image it creates,
	 * keyed by path.
	 */
	private static HashMap<String, Image> imageMap = null;
	
	/**
	 * Every path below is relative to the plugin root under icons/.
	 */
	private static final String PREFIX_ROOT = "icons/";
	/**
	 * Descriptors hold no OS resource until something calls createImage on them. Whoever does that
	 * owns the resulting image.
	 */
	public static final ImageDescriptor DESC_LEFT_BOTTOM 				 	= create(PREFIX_ROOT + "leftbottom.gif");
	public static final ImageDescriptor DESC_RIGHT_BOTTOM 				 	= create(PREFIX_ROOT + "rightbottom.gif");
	public static final ImageDescriptor DESC_RIGHT			 				= create(PREFIX_ROOT + "right.gif");
	public static final ImageDescriptor DESC_TOP_RIGHT						= create(PREFIX_ROOT + "topright.gif");
	public static final ImageDescriptor DESC_BOTTOM			 				= create(PREFIX_ROOT + "bottom.gif");	
	public static final ImageDescriptor VALIDATE_HINT					 	= create(PREFIX_ROOT + "validateHint.gif");
	public static final ImageDescriptor DEPLOY_HINT					 		= create(PREFIX_ROOT + "customHints.gif");
	public static final ImageDescriptor EDIT_PROPERTIES					 	= create(PREFIX_ROOT + "editPropSelNode.gif");
	public static final ImageDescriptor DELETE_SELECTED_NODES				= create(PREFIX_ROOT + "deleteSelNode.gif");
	public static final ImageDescriptor ZOOMIN			 	 				= create(PREFIX_ROOT + "zoomplus.gif");
	public static final ImageDescriptor ZOOMOUT			 	 				= create(PREFIX_ROOT + "zoomminus.gif");
	public static final ImageDescriptor PRINT			 	 				= create(PREFIX_ROOT + "print.gif");
	public static final ImageDescriptor TABLE_REFERENCE						= create(PREFIX_ROOT + "addTableRefNode.gif");
	public static final ImageDescriptor OPERATOR							= create(PREFIX_ROOT + "addOperatorNode.gif");
	public static final ImageDescriptor VIEW_SQL							= create(PREFIX_ROOT + "viewSQLstats.gif");
	public static final ImageDescriptor HELP_ICON							= create(PREFIX_ROOT +"help.gif");
	public static final ImageDescriptor MAXIMIZE_ICON						= create(PREFIX_ROOT +"maximize.gif");	
	public static final ImageDescriptor RESTORE_ICON						= create(PREFIX_ROOT +"restore.gif");
	//The source image for the Connect Tool
	public static final ImageDescriptor DESC_CONNECTION_CURSOR_SOURCE 		= create(PREFIX_ROOT + "cursor/connectcursor_source.gif");
	
	//The mask image for the Connect Tool
	public static final ImageDescriptor DESC_CONNECTION_CURSOR_MASK 		= create(PREFIX_ROOT + "cursor/connectcursor_mask.gif");
	
	//The source image for the No Connect Tool cursor
	public static final ImageDescriptor DESC_NO_CONNECTION_CURSOR_SOURCE	= create(PREFIX_ROOT + "cursor/noconnectcursor_source.gif");
	
	//The mask image for the No Connect Tool cursor
	public static final ImageDescriptor DESC_NO_CONNECTION_CURSOR_MASK		= create(PREFIX_ROOT + "cursor/noconnectcursor_mask.gif");
	
	/**
	 * These are paths, not descriptors, meant for getImage. print.gif and zoomplus.gif also back
	 * descriptors above, but getImage caches its own separate Image for them.
	 */
	public static final String VPH_ICON					 					= PREFIX_ROOT + "VPHlabel.gif";
	public static final String SHOW_LOCAL_PREDICATE_ICON					= PREFIX_ROOT + "showLocalPredicate.gif";
	public static final String SHOW_JOIN_PREDICATE_ICON					 	= PREFIX_ROOT + "showJoinPredicate.gif";
	public static final String TABLE_REFERENCE_SELECTION_DIALOG_ICON 		= PREFIX_ROOT + "select_table.gif";
	public static final String OPERATOR_CONFIGURATION_DIALOG_ICON 			= PREFIX_ROOT + "configs.gif";
	public static final String PRINT_ICON					 				= PREFIX_ROOT + "print.gif";
	public static final String ZOOM_MINUS_ICON					 			= PREFIX_ROOT + "zoomminus.gif";
	public static final String ZOOM_PLUS_ICON					 			= PREFIX_ROOT + "zoomplus.gif";	
	public static final String JOIN_GRAPH_QBLOCK_ITEM_ICON					= PREFIX_ROOT + "item.gif";
	public static final String TABLE_REFERENCE_TOOLBAR_ITEM					= PREFIX_ROOT + "table.gif";
	public static final String OPERATOR_TOOLBAR_ITEM						= PREFIX_ROOT + "addOperatorNode.gif";
	public static final String EXCHANGE_ICON								= PREFIX_ROOT + "exchange.gif";
	public static final String IMG_HANDLE_INCOMING_WEST						= PREFIX_ROOT + "handle_incoming_west.gif";
	public static final String IMG_HANDLE_OUTGOING_WEST						= PREFIX_ROOT + "handle_outgoing_west.gif";
	public static final String IMG_HANDLE_INCOMING_EAST						= PREFIX_ROOT + "handle_incoming_east.gif";
	public static final String IMG_HANDLE_OUTGOING_EAST						= PREFIX_ROOT + "handle_outgoing_east.gif";
	public static final String IMG_HANDLE_INCOMING_SOUTH					= PREFIX_ROOT + "handle_incoming_south.gif";
	public static final String IMG_HANDLE_OUTGOING_SOUTH					= PREFIX_ROOT + "handle_outgoing_south.gif";
	public static final String IMG_HANDLE_INCOMING_NORTH					= PREFIX_ROOT + "handle_incoming_north.gif";
	public static final String IMG_HANDLE_OUTGOING_NORTH					= PREFIX_ROOT + "handle_outgoing_north.gif";
	/**
	 * These images are built eagerly when the class loads, so that needs a live display. They are
	 * shared, so users must not dispose them.
	 */
	public static final Image IMAGE_POPUPBAR_PLUS = create("icons/popupbar/popupbar_plus.gif").createImage();
	public static final Image IMAGE_POPUPBAR = create("icons/popupbar/popupbar.gif").createImage();	
	public static final Image IMG_ERROR 		= create("icons/error.gif").createImage();
	public static final Image IMG_SELECT_TABLE		 = create("icons/select_table.gif").createImage();
	public static final Image IMG_TABLE_REFERENCE	 = create("icons/table.gif").createImage();
	public static final Image IMG_OPERATOR	 		 = create("icons/addOperatorNode.gif").createImage();	
	public static final Image IMG_ITEM		 		 = create("icons/item.gif").createImage();
	public static final Image IMG_VIEWSQL			 = create("icons/viewSQLstats.gif").createImage();	
	public static final Image IMG_DIRTY_MARKER		 = create("icons/success_ovr.png").createImage();
	public static final Image IMG_ERROR_MARKER		 = create("icons/error_ovr.png").createImage();
	public static final Image IMG_WARNING_MARKER	 = create("icons/warning_ov.gif").createImage();
	public static final Image IMG_ALERT_MARKER		 = create("icons/alert.gif").createImage();
	public static final Image IMG_GRAPH_MODE		 = create("icons/dispSelGraphs.gif").createImage();
	public static final Image IMG_MAXIMIZE		 	 = create("icons/maximize.gif").createImage();	
	public static final Image IMG_RESTORE		 	 = create("icons/restore.gif").createImage();
	public static final Image IMG_CHECKBOX_ON		 = create("icons/checkbox-on.png").createImage();	
	public static final Image IMG_CHECKBOX_OFF		 = create("icons/checkbox-off.png").createImage();
	public static final Image IMG_CREATE_DEFAULT_JOIN_SEQUENCE		 = create("icons/createDefJoinSeq.gif").createImage();
	public static final Image IMG_HINT_VALLIDATION = create("icons/validateHint.gif").createImage();
	public static final Image IMG_HINT_VALLIDATION_RESULT = create("icons/validateHintResult.gif").createImage();
	public static final Image IMG_DEPLOYMENT = create("icons/hintDepResults.gif").createImage();
	
	/**
	 * Looks up the image under the plugin's id; the path is relative to the plugin root. The icon
	 * files are not in the tree: a missing one gets the platform's missing image, so the images
	 * above can be created.
	 */
	private static ImageDescriptor create(String imageName){
		ImageDescriptor descriptor = AbstractUIPlugin.imageDescriptorFromPlugin(CommonUIPlugin.getPluginId(), imageName);
		return descriptor != null ? descriptor : ImageDescriptor.getMissingImageDescriptor();
	}
	
	/**
	 * A cache miss asks CommonUIPlugin for a descriptor and stores the new image. A null
	 * descriptor returns null and caches nothing, so the next call for that path tries again.
	 * Synchronization covers both the lazy map creation and each lookup and insert.
	 */
	public static synchronized Image getImage(String imageName){
		if(imageMap == null){
			imageMap = new HashMap<String, Image>();
		}
		Image img = imageMap.get(imageName);
		if(img == null){
			ImageDescriptor desc = CommonUIPlugin.getImageDescriptor(imageName);
			if(desc != null){
				img = desc.createImage();
				imageMap.put(imageName, img);
			}
			else
				img = null;
		}
		
		return img;
	}

}
