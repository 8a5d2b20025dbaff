/*
 * Holds icon file locations as string constants in two forms. Names prefixed with IMAGE_DIRECTORY
 * are full classpath paths, the form ResourceLoader.queryImage expects, because it loads through
 * the class loader. Bare file names only work when they are resolved relative to a class in the
 * icons package, as ImageDescription does. So a caller must pick the constant whose form matches
 * the loader it uses.
 */
package com.ibm.datatools.logical.ui.properties.util.resources;

/**
 * Public paths of images to be retrieved.  Some paths are relative to the icons package,
 * others are full classpath paths inside the icon directory.
 *
 */
public class ImagePath {

	/**
	 * The trailing slash matters because constants are joined by plain concatenation: "pkfk.gif"
	 * becomes ".../util/icons/pkfk.gif". There is no leading slash, which is the form
	 * ClassLoader.getResource takes.
	 */
	public final static String IMAGE_DIRECTORY = "com/ibm/datatools/logical/ui/properties/util/icons/";
	
	public final static String PK_FK_ICON = IMAGE_DIRECTORY + "pkfk.gif";
	public final static String FK_ICON = IMAGE_DIRECTORY + "fk.gif";
	public final static String NEW_ICON = IMAGE_DIRECTORY + "new.gif";
	public final static String DELETE_ICON = IMAGE_DIRECTORY + "delete.gif";
	public final static String UP_ARROW_ICON = IMAGE_DIRECTORY + "uparrow.gif";
	public final static String DOWN_ARROW_ICON = IMAGE_DIRECTORY + "downarrow.gif";
	public final static String CHECKED_ICON = IMAGE_DIRECTORY + "checkboxselected.gif";
	public final static String UNCHECKED_ICON = IMAGE_DIRECTORY + "checkboxcleared.gif";
	public final static String TRANSPARENT_ICON = IMAGE_DIRECTORY + "trans.gif";
	
	/**
	 * From here the names are bare, with no directory. They are meant for lookups relative to the
	 * icons package.
	 */
	public final static String FK_DECORATION = "fk_decorate.gif";
	public final static String PKFK_DECORATION = "pkfk_decorate.gif";
	public final static String PK_DECORATION = "pk_decorate.gif";
	
	public final static String NULL_COLUMN_DECORATION = "nullColumnDecoration.gif";
    public final static String REQUIRED_DECORATION = "requiredDecoration.gif";
    public final static String TEMPORAL_ENTITY = "temporalentity.gif";
	
	
	/**
	 * These two switch back to full classpath paths, while the wizard names just below stay bare.
	 */
	public final static String LOGICAL_DATA_MODEL = IMAGE_DIRECTORY + "logical_model.gif";
	public final static String DOMAIN_DATA_MODEL = IMAGE_DIRECTORY + "domain_model.gif";
    public final static String NEW_DOMAIN_MODEL_WIZARD = "new_domain_model_wiz.gif";
    public final static String NEW_LOGICAL_MODEL_WIZARD = "new_logical_model_wiz.gif";
		
	
	public final static String ENTITY = "entity.gif";
	public final static String ATTRIBUTE = "attribute.gif";
    /**
     * The overlay and attribute names below are bare file names too, so they belong with
     * package-relative lookups, not the class-loader form.
     */
    public final static String NONPERSIST_DECORATION = "nonpersist_decorator.gif";
    public final static String NONPERSIST_OVERLAY = "NP_overlay.gif";
    public final static String FK_NONPERSIST_OVERLAY = "FKNP_overlay.gif";
    public final static String PK_NONPERSIST_OVERLAY = "PKNP_overlay.gif";
    public final static String PKFK_NONPERSIST_OVERLAY = "PKFKNP_overlay.gif";
    public final static String REQUIRED_NONPERSIST_OVERLAY = "ReqNP_overlay.gif";
    public final static String NONPERSIST_ATTRIBUTE = "NP_attrib.gif";
    public final static String REQUIRED_NONPERSIST_ATTRIBUTE = "ReqNP_attrib.gif";
    public final static String REQUIRED_ATTRIBUTE = "req_attrib.gif";

	//path to attribute group icon
	public final static String ATTRIBUTE_GROUP = IMAGE_DIRECTORY + "attrib_group.gif";
}
