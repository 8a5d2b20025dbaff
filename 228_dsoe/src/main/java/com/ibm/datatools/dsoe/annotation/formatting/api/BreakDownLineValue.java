package com.ibm.datatools.dsoe.annotation.formatting.api;

import java.util.List;

/**
 * One query of a statement broken down into its parts: its number, text, whether it is
 * semantically valid, and the descriptions of where it comes from (outer query, view, MQT).
 */
public interface BreakDownLineValue {
    public int getQueryNo();

    public String getQueryText();

    public boolean isSemanticValid();

    public List<BreakDownLineValueDescription> getDescriptionList();
}
