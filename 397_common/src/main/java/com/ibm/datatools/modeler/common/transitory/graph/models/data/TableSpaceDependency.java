/*
 * Represents the link between a table space (the client) and the database it depends on (the
 * supplier) as its own model element, which always carries an empty name. Renaming is always
 * allowed, and a visitor sees only this element.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

class TableSpaceDependency extends AbstractDataModelElement implements ITableSpaceDependency {

   private static final String DEFAULT_NAME = "";
   private Database supplier;
   private TableSpace client;

   TableSpaceDependency(TableSpace client, Database supplier) {
      // The client is passed to the superclass alongside the supplier, and the data model is taken
      // from the client.
      super(DEFAULT_NAME, client.getDataModel(), client, supplier);
      this.supplier = supplier;
      this.client = client;
   }

   boolean canChangeNameTo(String newName) {
      return true;
   }

   void nameChange(String originalName, String newName) {
   }

   public ITableSpace getClient() {
      return client;
   }

   public IDatabase getSupplier() {
      return supplier;
   }

   /**
    * Copies only the comment onto the other dependency; the client and supplier are not
    * transferred.
    */
   public void transferState(ITableSpaceDependency dependency) {
      dependency.setComment(getComment());
   }

   public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor) {
      dataModelVisitor.visit(this);
   }

   public void accept(IDataModelDependentFirstVisitor dataModelVisitor) {
      dataModelVisitor.visit(this);
   }
}
