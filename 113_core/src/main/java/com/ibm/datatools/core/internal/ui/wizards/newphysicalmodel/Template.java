package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

/**
 * <p>
 * This is an internal class to represent an individual template for the New Physical Model 
 * Wizard.  The class represents all the details about the template including the name, filename,
 * etc.
 * </p>
 * 
 *
 */

public class Template {

	// Identifiers for model types.
	public static String PHYSICAL_MODEL = "dbm"; //$NON-NLS-1$
	/**
	 * These are public and not final, so any code can reassign them.
	 */
	public static String LOGICAL_MODEL = "ldm"; //$NON-NLS-1$	
	public static String Domain_MODEL = "ddm"; //$NON-NLS-1$	
	public static String GLOSSARY_MODEL = "ndm"; //$NON-NLS-1$	

	/**
	 * Only the first five fields are set by the constructor. The file type, product and version
	 * stay null until their setters are called.
	 */
	private String id;
	private String templateName;
	private String description;
	private String filename;
	private String iconFilename;
	private String fileType;
	private String product;
	private String version;

	public Template(String templateId, String name, String templateDescription, String templateFileName,
			String templateIconFileName) {
		id = templateId;
		templateName = name;
		description = templateDescription;
		filename = templateFileName;
		iconFilename = templateIconFileName;
	}

	public String getId() {
		return id;
	}

	public String getTemplateName() {
		return templateName;
	}

	public String getDescription() {
		return description;
	}

	public String getIconFilename() {
		return iconFilename;
	}

	public String getFilename() {
		return filename;
	}
	
	public String getFileType()
	{
		return fileType;
	}
	
	public String getProduct()
	{
		return product;
	}
	
	public String getVersion()
	{
		return version;
	}
	
	public void setId(String newTemplateId) {
		id = newTemplateId;
	}

	public void setTemplateName(String newTemplateName) {
		templateName = newTemplateName;
	}

	public void setDescription(String newDescription) {
		description = newDescription;
	}

	public void setIconFilename(String newIconFilename) {
		iconFilename = newIconFilename;
	}

	public void setFilename(String newFilename) {
		filename = newFilename;
	}
	
	public void setFileType(String fileType)
	{
		this.fileType = fileType;
	}
	
	public void setProduct(String product)
	{
		this.product = product;
	}
	
	public void setVersion(String version)
	{
		this.version = version;
	}
}
