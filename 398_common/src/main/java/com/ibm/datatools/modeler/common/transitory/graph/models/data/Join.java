/*
 * Models a named join inside a view. It stores a join type byte, the names of the two joined
 * elements and a condition as named shape data, using the inherited typed getters and setters. The
 * public setters tag each write with state 1, while the private set*Data variants take the state
 * from the caller. getJoinExpression builds text from the stored parts using a fixed table of join
 * type names. The owning view is kept so the join can remove itself, and the data model is taken
 * from that view at construction.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class Join extends AbstractDataModelElement implements IJoin {
    View owningView;
    /**
     * Join type names, indexed by the stored join type byte: 0 is inner, 1 is left outer and 2 is
     * right outer.
     */
    private static final String[] joinTypeNames = new String[3];
    private static final IOrderedNamedDataCollectionShape joinShape = OrderedNamedDataCollectionShapeFactory
      .createOrderedNamedDataCollectionShape(4);
    
    static {
      joinShape.defineShape("joinType", (byte)1);
      joinShape.defineShape("elementA", (byte)0);
      joinShape.defineShape("elementB", (byte)0);
      joinShape.defineShape("condition", (byte)0);
      joinTypeNames[0] = "INNER JOIN";
      joinTypeNames[1] = "LEFT OUTER JOIN";
      joinTypeNames[2] = "RIGHT OUTER JOIN";
    }
    
    Join(String joinName, View owningView) {
      // Passes a null SQL object; the other constructor keeps the one it is given.
      super(joinName, null, owningView.getDataModel(), owningView, joinShape);
      this.owningView = owningView;
    }
    
    Join(String joinName, SQLObject sqlObject, View owningView) {
      super(joinName, sqlObject, owningView.getDataModel(), owningView, joinShape);
      this.owningView = owningView;
    }
    
    /**
     * Any name is accepted and nameChange updates nothing else, so a join rename is not checked
     * against other names.
     */
    boolean canChangeNameTo(String newName) {
      return true;
    }
    
    void nameChange(String originalName, String modifiedName) {}
    
    public byte getJoinType() {
      return getJoinTypeData();
    }
    
    public void setJoinType(byte joinType) {
      updateJoinTypeData(joinType);
    }
    
    public String getElementA() {
      return getElementAData();
    }
    
    public void setElementA(String elementA) {
      updateElementAData(elementA);
    }
    
    public String getElementB() {
      return getElementBData();
    }
    
    public void setElementB(String elementB) {
      updateElementBData(elementB);
    }
    
    public String getCondition() {
      return getConditionData();
    }
    
    public void setCondition(String condition) {
      updateConditionData(condition);
    }
    
    public String getJoinExpression() {
      // Joins element A, the type name and element B with single spaces and leaves out the
      // condition. For example, EMP with type 1 and DEPT gives EMP LEFT OUTER JOIN DEPT. A null
      // element prints as null.
      String str = new String(String.valueOf(getElementA()) + " " + queryJoinTypeName(getJoinType()) + " " + getElementB());
      return str;
    }
    
    public IView getOwningView() {
      return this.owningView;
    }
    
    public void removeFromJoin() {
      // Asks the owning view to drop this join by its current name.
      this.owningView.removeJoin(getName());
    }
    
    private byte getJoinTypeData() {
      return getByteData("joinType");
    }
    
    private void updateJoinTypeData(byte joinType) {
      setByteData("joinType", joinType, (byte)1);
    }
    
    private void setJoinTypeData(byte joinType, byte updateState) {
      setByteData("joinType", joinType, updateState);
    }
    
    private String getElementAData() {
      return getStringData("elementA");
    }
    
    private void updateElementAData(String elementA) {
      setStringData("elementA", elementA, (byte)1);
    }
    
    private void setElementAData(String elementA, byte updateState) {
      setStringData("elementA", elementA, updateState);
    }
    
    private String getElementBData() {
      return getStringData("elementB");
    }
    
    private void updateElementBData(String elementB) {
      setStringData("elementB", elementB, (byte)1);
    }
    
    private void setElementBData(String elementB, byte updateState) {
      setStringData("elementB", elementB, updateState);
    }
    
    private String getConditionData() {
      return getStringData("condition");
    }
    
    private void updateConditionData(String condition) {
      setStringData("condition", condition, (byte)1);
    }
    
    private void setConditionData(String condition, byte updateState) {
      setStringData("condition", condition, updateState);
    }
    
    private String queryJoinTypeName(byte joinType) {
      // The join type is used directly as an array index, so only 0, 1 and 2 are accepted; any
      // other value throws ArrayIndexOutOfBoundsException.
      return joinTypeNames[joinType];
    }
    
    /**
     * Both visitor entry points return without calling the visitor, so joins take no part in
     * traversals.
     */
    public void acceptForSelfOnly(IDataModelGuardianFirstVisitor visitor) {}
    
    public void accept(IDataModelDependentFirstVisitor visitor) {}
  }
