package com.ibm.datatools.dsoe.vph.zos.model;

import com.ibm.datatools.dsoe.vph.core.model.IProblems;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The interface defines the result of Generate Hint of a particular query.
 *
 */
public interface IHintGenerationResult
{
    /**
     * Verify if any hint is generated
     *
     * @return a boolean to indicate if any hint is generated. <tt>True</tt> is returned when at
     *         least one hint is generated
     */
    boolean isHintGenerated();
    
    /**
     * Get the contents of the generated hints
     *
     * @return a String contents of the hint
     */
    String getHintContent();

    /**
     * Get the Errors happen while doing generation
     *
     * @return an IProblems with collected information
     */
    IProblems getHintGenerationErrors();

    /**
     * Builds this result as an element owned by the given document; the caller decides where to
     * attach it.
     */
    Element toXML(Document document);

    /**
     * Fills this result from an element in the form that toXML writes.
     */
    void loadDataFromXML(Element ele);
    
    /**
     * The element type of the list is not fixed by this interface.
     */
    List getGeneratedHintData();
}
