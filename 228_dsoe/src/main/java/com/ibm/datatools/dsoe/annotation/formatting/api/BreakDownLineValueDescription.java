package com.ibm.datatools.dsoe.annotation.formatting.api;

import java.util.List;

/**
 * Where a broken-down query comes from: its type (one of AnnotateConst's LINE_TYPE_4_* values)
 * and the tokens its message shows (a view's or MQT's name first).
 */
public interface BreakDownLineValueDescription {
    public String getType();

    public List getTokens();
}
