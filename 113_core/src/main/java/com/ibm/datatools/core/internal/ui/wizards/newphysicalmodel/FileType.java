package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import java.util.Vector;

/**
 * Named node holding a sorted vector of templates and a sorted vector of child FileTypes.
 *
 */
public class FileType {
    private Vector templates           = new Vector();
    private Vector fileTypes           = new Vector();
    private String name;
	private String allowedFileType;
	private String allowedProduct;
	private String allowedVersion;
    
    /**
     * Constructor for FileType.
     *
     * @param name        the file type name.
     */
    
    public FileType(String name) {
        super();
        this.name = name;
    }
    
    public FileType() {
        super();
        this.name = null;
    }

    /**
     * Add another FileType to the list in this FileType, keeping the list sorted by name.
     * 
     * @param name the name to be added.
     * @return fileType just added.
     */
    
    public FileType addFileType(String name) {
        FileType fileType = new FileType();
        fileType.setName(name);
        int i;
        for (i = 0; i < fileTypes.size(); i++) { 
            // Inserts before the first larger name, so equal names keep insertion order; a null
            // name throws.
            if (((FileType)fileTypes.get(i)).getName().compareTo(fileType.getName()) > 0) {
                break;
            }
        }
        fileTypes.add(i,fileType);
        return fileType;
    }

    /**
     * Add a template to the list in this FileType, keeping the list sorted by name.
     * Templates of another file type or product are skipped.
     * 
     * @param template is the template to be added.
     * @return the given template.
     */
    public Template addTemplate(Template template) {
        // A null allowedFileType accepts every file type.
        if ((allowedFileType != null) && (!allowedFileType.equals(template.getFileType()))) {
	        return template;
        }

        // allow for null values of template.getProduct().
        if (template.getProduct() != null && allowedProduct != null) {
        	if (!allowedProduct.equals(template.getProduct())) {
        		return template;
        	}
        }
        // allowedVersion is stored but never checked here, so version does not filter templates.
        int i;
        for (i = 0; i < templates.size(); i++) { 
            // Insertion sort by template name, so getTemplates is always kept in ascending order.
            if (((Template)templates.get(i)).getTemplateName().compareTo(template.getTemplateName()) > 0) {
                break;
            }
        }
        templates.add(i,template);
        return template;
    }

    /**
     * Retrieve the FileType name.
     * 
     * @return String file type name.
     */
    public String getName() {
        return name;
    }

    /**
     * Set the FileType name.
     * 
     * @param string  the name of the FileType.
     */
    public void setName(String string) {
        name = string;
    }

    /**
     * Retrieve the Vector of FileTypes associated with this FileType.
     * 
     * @return Vector child FileTypes.
     */
    public Vector getFileTypes() {
        return fileTypes;
    }

    /**
     * Retrieve the Vector of Templates associated with this FileType.
     * 
     * @return Vector Templates.
     */
    public Vector getTemplates() {
        return templates;
    }
		
	/**
	 * Sets the allowedFileType to the given fileType.
	 */
	public void setAllowedFileType(String fileType) {
		this.allowedFileType = fileType;
	}

	/**
	 * Sets the allowedProduct to the given product.
	 */
	public void setAllowedProduct(String product) {
		this.allowedProduct = product;
	}
	
	/**
	 * Sets the allowedVersion to the given version
	 */
	public void setAllowedVersion(String version) {
	    this.allowedVersion = version;
	}

}
