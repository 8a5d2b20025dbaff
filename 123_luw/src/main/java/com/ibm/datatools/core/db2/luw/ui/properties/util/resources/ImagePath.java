package com.ibm.datatools.core.db2.luw.ui.properties.util.resources;

/**
 * This class defines all the icon URLs
 * 
 * Each URL has 2 parts: a prefix and a file name Prefix is the URL to the
 * icons folder Filename is the actual name of the icon
 */
public class ImagePath
{

	// Prefix
	public final static String COREDB2LUWUI_ICONSFOLDERURL = "platform:/plugin/com.ibm.datatools.core.db2.luw.ui/icons/"; //$NON-NLS-1$

	/**
	 * Every icon constant is the plugin icons folder prefix followed by a file name, so renaming
	 * or moving the icons folder means changing only the prefix.
	 */
	public final static String XMLINDEX_ICON = COREDB2LUWUI_ICONSFOLDERURL + "xml_index.gif"; //$NON-NLS-1$

	public final static String XMLINDEX_ICON_DEACT = COREDB2LUWUI_ICONSFOLDERURL + "xml_index_deact.gif"; //$NON-NLS-1$

	public final static String XMLCOLUMN_ICON = COREDB2LUWUI_ICONSFOLDERURL + "xml_column.gif"; //$NON-NLS-1$

	// Navigation Icons
	public final static String ATTRIBCHILD_ICON = COREDB2LUWUI_ICONSFOLDERURL + "tbar_attribChild_norm.gif"; //$NON-NLS-1$

	public final static String ATTRIBDECEND_ICON = COREDB2LUWUI_ICONSFOLDERURL
			+ "tbar_attribDecend_norm.gif"; //$NON-NLS-1$

	public final static String ELEMENTONLY_ICON = COREDB2LUWUI_ICONSFOLDERURL
			+ "tbar_element_norm.gif"; //$NON-NLS-1$

	public final static String TEXTCHILD_ICON = COREDB2LUWUI_ICONSFOLDERURL
			+ "tbar_textChild_norm.gif"; //$NON-NLS-1$

	public final static String TEXTDECEND_ICON = COREDB2LUWUI_ICONSFOLDERURL
			+ "tbar_textDecend_norm.gif"; //$NON-NLS-1$

	// Item Icons
	public final static String TREE_ATTRIBUTE_ICON = COREDB2LUWUI_ICONSFOLDERURL
			+ "tree_attribute.gif"; //$NON-NLS-1$

	public final static String TREE_ELEMENT_ICON = COREDB2LUWUI_ICONSFOLDERURL
			+ "tree_element.gif"; //$NON-NLS-1$

	public final static String TREE_TEXT_ICON = COREDB2LUWUI_ICONSFOLDERURL
			+ "tree_text.gif"; //$NON-NLS-1$

}
