/*
 * Holds one query's breakdown line: its number, text, a semantic-validity flag and a list of
 * description entries that is created on first use. Until setters are called, the number is 0, the
 * text is empty, the flag is true and there is no list.
 */
package com.ibm.datatools.dsoe.annotation.formatting.impl;

import com.ibm.datatools.dsoe.annotation.formatting.api.BreakDownLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.BreakDownLineValueDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * @see BreakDownLineValue
 */
public class BreakDownLineValueImpl implements BreakDownLineValue {

    private int queryNo = 0;

    private String queryText = "";

    private boolean isSemanticValid = true;

    /**
     * Stays null until the first addDescription call.
     */
    private List<BreakDownLineValueDescription> descriptionList = null;

    public int getQueryNo() {
        return this.queryNo;
    }


    public void setQueryNo(int queryNo) {
        this.queryNo = queryNo;
    }


    public String getQueryText() {
        return this.queryText;
    }


    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }


    public boolean isSemanticValid() {
        return this.isSemanticValid;
    }


    public void setSemanticValid(boolean isSemanticValid) {
        this.isSemanticValid = isSemanticValid;
    }


    /**
     * Returns null if no description was ever added; otherwise returns the field's own list, so
     * changes to it affect this object.
     */
    public List<BreakDownLineValueDescription> getDescriptionList() {
        return descriptionList;
    }


    /**
     * Creates the list on the first call; later calls append in call order, keeping duplicates and
     * nulls as given.
     */
    public void addDescription(BreakDownLineValueDescription description) {
        if (descriptionList == null)
            descriptionList = new ArrayList<BreakDownLineValueDescription>();
        this.descriptionList.add(description);
    }


}
