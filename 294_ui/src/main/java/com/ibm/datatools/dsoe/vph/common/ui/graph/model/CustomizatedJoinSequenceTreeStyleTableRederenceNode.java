/*
 * Wraps a customization node and its matching table reference from the existing access plan as a
 * tree-style join sequence graph node, and formats identifier properties for display. The tabno,
 * table name and correlation name getters each look up one named property on the table reference
 * identifier. Tabno is wrapped in parentheses and the correlation name in angle brackets. Setting
 * marker info recomputes the node's size, asks the parent diagram to relayout, and then fires a
 * marker property change.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;

/**
 * Table reference node
 * 
 * 
 */
public class CustomizatedJoinSequenceTreeStyleTableRederenceNode extends
        AbstractCustomizaedJoinSequenceTreeStyleGraphNode {

    /**
     * Customization-side node, returned as the real model of this graph node.
     */
    private INode realModel = null;

    /**
     * Source of every displayed property; when null, each text getter returns null.
     */
    private ITableReferenceNodeInExistingAccessPlan tabrefModel = null;

    private TableReferenceMarkerInfo markerInfo = null;

    public TableReferenceMarkerInfo getMarkerInfo() {
        return this.markerInfo;
    }

    public void setMarkerInfo(TableReferenceMarkerInfo markerInfo) {
        this.markerInfo = markerInfo;
        // The size is recomputed before the parent relayout runs, so the marker change is
        // reflected before the layout runs.
        this.recaculateSize();
        if (this.getParent() != null)
            this.getParent().relayout();

        // Old and new values are both null, so listeners learn only that the marker changed and
        // must read getMarkerInfo themselves.
        this.firePropertyChange(
                IUIConstant.NODE_MARKER_PROP,
                null, null);
    }

    /**
     * Constructor
     * 
     * @param realModel INode
     * @param tabrefModel ITableReferenceNodeInExistingAccessPlan
     * @param parent CustomizatedJoinSequenceTreeStyleGraphDiagramModel
     */
    public CustomizatedJoinSequenceTreeStyleTableRederenceNode(INode realModel,
            ITableReferenceNodeInExistingAccessPlan tabrefModel,
            CustomizatedJoinSequenceTreeStyleGraphDiagramModel parent) {
        super(parent);
        this.realModel = realModel;
        this.tabrefModel = tabrefModel;
    }

    /**
     * Get the table reference node in existing access plan model
     * 
     * @return ITableReferenceNodeInExistingAccessPlan
     */
    public ITableReferenceNodeInExistingAccessPlan getTableReferenceNodeInExistingAccessPlan() {
        return this.tabrefModel;
    }

    @Override
    public INode getRealModel() {
        return this.realModel;
    }

    public String getTabno() {
        if (this.tabrefModel == null)
            return null;
        // getTableReferenceIdentifier() is used without a null check. For a TABNO value of 3 this
        // returns "(3)".
        IProperty attr = this.tabrefModel.getTableReferenceIdentifier().getTableIdentiferPropertyByName("TABNO");
        if (attr == null)
            return null;
        return new StringBuilder().append("(").append(attr.getValue()).append(")").toString();
    }

    public String getTableName() {
        if (this.tabrefModel == null)
            return null;
        IProperty attr = this.tabrefModel.getTableReferenceIdentifier().getTableIdentiferPropertyByName(
                "TABLE_NAME");
        if (attr == null)
            return null;
        return attr.getValue();
    }

    public String getCorrelationName() {
        if (this.tabrefModel == null)
            return null;
        IProperty attr = this.tabrefModel.getTableReferenceIdentifier().getTableIdentiferPropertyByName(
                "CORRELATION_NAME");
        // A missing correlation name gives an empty string, not null. For "T1" the result is
        // "<T1>"; a null value, or the text NULL in any case with or without surrounding spaces,
        // also gives "".
        if (attr == null)
            return "";
        String name = attr.getValue();
        if (name == null || name.trim().equalsIgnoreCase("NULL"))//$NON-NLS-1$
            return "";
        else
            return new StringBuilder().append("<").append(attr.getValue()).append(">").toString();

    }

}
