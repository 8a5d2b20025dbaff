/*
 * Annotation carrying a source index with the input and output indexes tied to it, plus colour
 * names for each stream that start as "COLOR_GRAY". The constructor keeps the given arrays as they
 * are, and the getters return those same arrays.
 */
package com.ibm.datatools.dsoe.tap.ui.annotation;

public class StreamRangeIndicatorAnnotation extends Annotation {
    /**
     * The type is the class name, so looking up this constant in an annotation model finds these
     * annotations.
     */
    public static final String TYPE = StreamRangeIndicatorAnnotation.class.getName();

    private String outputStreamColor = "COLOR_GRAY";
    private String inputStreamColor = "COLOR_GRAY";

    private int sourceIndex = -1;
    private int[] outputIndexes = null;
    private int[] inputIndexes = null;

    public StreamRangeIndicatorAnnotation(int sourceIndex, int[] inputIndexes, int[] outputIndexes) {
        super(TYPE);
        this.sourceIndex = sourceIndex;
        this.outputIndexes = outputIndexes;
        this.inputIndexes = inputIndexes;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public int[] getOutputIndexes() {
        return outputIndexes;
    }

    public int[] getInputIndexes() {
        return inputIndexes;
    }

    public String getOutputStreamColor() {
        return outputStreamColor;
    }

    public void setOutputStreamColor(String color) {
        this.outputStreamColor = color;
    }

    public String getInputStreamColor() {
        return inputStreamColor;
    }

    public void setInputStreamColor(String color) {
        this.inputStreamColor = color;
    }
}
