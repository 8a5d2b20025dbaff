package com.ibm.datatools.dsoe.ui.eo.result;

import com.ibm.datatools.dsoe.tap.ui.annotation.Annotation;

import org.eclipse.swt.widgets.TreeItem;

/**
 * ProblemAnnotation Class
 */
public class ProblemAnnotation extends Annotation {
    /**
     * The fully qualified class name is the type key ProblemRulerColumn uses to find this
     * annotation in the model.
     */
    public static final String TYPE = ProblemAnnotation.class.getName();

    /**
     * The color names are passed to UIConstants.genColor when drawing. An empty name leaves the
     * previous foreground in use.
     */
    private String outputStreamColor = "COLOR_GRAY"; // define a standard color name TODO

    private String inputStreamColor = "COLOR_GRAY"; // define a standard color name TODO

    private TreeItem source = null;

    /**
     * Stored as given. When null, the ruler draws no output connectors and reports no first level.
     */
    private TreeItem[] targets = null;


    /**
     * Constructor
     * 
     * @param source
     *            the source TreeItem object
     * @param targets
     *            the target TreeItem object array
     */
    public ProblemAnnotation(TreeItem source, TreeItem[] targets) {
        super(TYPE);
        this.source = source;
        this.targets = targets;
    }

    /**
     * get source
     * 
     * @return source
     */
    public TreeItem getSource() {
        return source;
    }

    /**
     * set source
     * 
     * @param source
     */
    public void setSource(TreeItem source) {
        this.source = source;
    }

    /**
     * get targets
     * 
     * @return targets
     */
    public TreeItem[] getTargets() {
        return targets;
    }

    /**
     * set targets
     * 
     * @param targets
     */
    public void setTargets(TreeItem[] targets) {
        this.targets = targets;
    }

    /**
     * get outputStream color
     * 
     * @return outputStream color
     */
    public String getOutputStreamColor() {
        return outputStreamColor;
    }

    /**
     * set outputStream color
     */
    public void setOutputStreamColor(String outputStreamColor) {
        this.outputStreamColor = outputStreamColor;
    }

    /**
     * get inputStream color
     * 
     * @return inputStream color
     */
    public String getInputStreamColor() {
        return inputStreamColor;
    }

    /**
     * set inputStream color
     */
    public void setInputStreamColor(String inputStreamColor) {
        this.inputStreamColor = inputStreamColor;
    }
}
