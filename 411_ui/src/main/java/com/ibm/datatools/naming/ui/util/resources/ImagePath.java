package com.ibm.datatools.naming.ui.util.resources;

public class ImagePath
{
	/**
	 * Paths are relative to the plug-in and use slashes; every icon constant below is built by
	 * joining this prefix with the icon's file name.
	 */
	public static final String IMAGE_DIRECTORY = "com/ibm/datatools/naming/ui/util/icons/"; //$NON-NLS-1$
	
	// Check box constants
	public static final String CHECKED_ICON = IMAGE_DIRECTORY + "checkboxselected.gif";  //$NON-NLS-1$
	public static final String UNCHECKED_ICON = IMAGE_DIRECTORY + "checkboxcleared.gif"; //$NON-NLS-1$
	
	// New Constant
	public static final String NEW_ICON = IMAGE_DIRECTORY + "new.gif"; //$NON-NLS-1$

	// Delete Constant
	public static final String DELETE_ICON = IMAGE_DIRECTORY + "delete.gif"; //$NON-NLS-1$
	
	// Open Glossary Constant
	public static final String OPEN_GLOSSARY_ICON = IMAGE_DIRECTORY + "open_glossary.gif"; //$NON-NLS-1$
	
	// Glossary Model Viewer Constants
	public static final String GLOSSARY_MODEL_ICON = IMAGE_DIRECTORY + "glossaryModel.gif"; //$NON-NLS-1$
	/**
	 * These four icons go with the tree levels the model content provider shows: model, naming
	 * standard, glossary and word.
	 */
	public static final String NAMING_STANDARD_ICON = IMAGE_DIRECTORY + "namingStandardPackage.gif"; //$NON-NLS-1$
	public static final String GLOSSARY_ICON = IMAGE_DIRECTORY + "glossary.gif"; //$NON-NLS-1$
	public static final String WORD_ICON = IMAGE_DIRECTORY + "word_tv.gif"; //$NON-NLS-1$
	
	public static final String NEW_GLOSSARY_MODEL_WIZARD = IMAGE_DIRECTORY + "new_glossary_model_wiz.gif"; //$NON-NLS-1$
	
	/**
	 * A transparent image, presumably used where a row needs an image slot but should show no
	 * icon.
	 */
	public static final String TRANSPARENT_ICON = IMAGE_DIRECTORY + "trans.gif"; //$NON-NLS-1$
}
