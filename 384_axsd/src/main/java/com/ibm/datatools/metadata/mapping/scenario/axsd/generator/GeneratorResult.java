/*
 * Gathers the outcome of a generator run: messages are appended through either add method, while
 * the modified-file list and mapping root specification are set separately and stay null until
 * their setters are called.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;

import java.util.ArrayList;
import java.util.List;

public class GeneratorResult {
    private ArrayList fMessages = new ArrayList();
    private List fModifiedFiles;
    private MSLMappingRootSpecification fRootSpecification;

    public GeneratorResult() {
    }

    public void add(GeneratorMessage message) {
        fMessages.add(message);
    }
    
    public void add(List messages) {
        fMessages.addAll(messages);
    }

    /**
     * Returns the internal list itself, so a caller's changes to it show up in this result.
     */
    public List getMessages() {
        return fMessages;
    }

    public void setModifiedFiles(List modifiedFiles) {
        fModifiedFiles = modifiedFiles;
    }

    public List getModifiedFiles() {
        return fModifiedFiles;
    }

    public void setRootSpecification(MSLMappingRootSpecification rootSpecification) {
        fRootSpecification = rootSpecification;
    }

    public MSLMappingRootSpecification getRootSpecification() {
        return fRootSpecification;
    }
}
