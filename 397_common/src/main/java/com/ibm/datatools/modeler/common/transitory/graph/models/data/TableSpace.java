/*
 * Models a database table space as an element of the in-memory data model, holding its settings
 * (type, default flag, buffer pool, extent and prefetch sizes, page size, management mode, erase
 * flag) in keyed slots described by a shared shape. It owns a map of its containers, builds new
 * containers on demand, and gives each one generated names. It keeps a single dependency element
 * that links it to its owning database, created when it is constructed and cleared when it is
 * removed. Visitors reach the containers first, then the dependency, then the table space itself.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class TableSpace extends AbstractDataModelElement implements ITableSpace {

   /**
    * One shape shared by every TableSpace instance; the static block below registers the eight
    * slot keys that the private get/set helpers read and write by name.
    */
   private static IOrderedNamedDataCollectionShape tableSpaceShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(8);

   static {
      tableSpaceShape.defineShape("tableSpaceType", (byte) 1);
      tableSpaceShape.defineShape("isDefault", (byte) 5);
      tableSpaceShape.defineShape("bufferPool", (byte) 0);
      tableSpaceShape.defineShape("extentSize", (byte) 3);
      tableSpaceShape.defineShape("prefetchSize", (byte) 3);
      tableSpaceShape.defineShape("pageSize", (byte) 1);
      tableSpaceShape.defineShape("managedBy", (byte) 1);
      tableSpaceShape.defineShape("erase", (byte) 5);
   }

   /**
    * Only one dependency is held at a time; a later call to addTableSpaceDependencyToDatabase
    * replaces it, and removeFromDatabase sets it back to null.
    */
   TableSpaceDependency tableSpaceDependency = null;
   ContainerHashMap containers;
   Database owningDatabase;

   /**
    * The super call reads the data model through owningDatabase, so a null database fails here
    * before any field is set.
    */
   TableSpace(String tableSpaceName, SQLObject sqlObject, Database owningDatabase) {
      super(tableSpaceName, sqlObject, owningDatabase.getDataModel(), owningDatabase, tableSpaceShape);
      // The container map must exist before anything asks for container names or ordinal
      // positions.
      this.containers = createContainerHashMap();
      // Starting values go through the set*Data helpers with update state 2, while the public
      // setters use the update*Data helpers, which pass 1.
      setTableSpaceTypeData((byte) 0, (byte) 2);
      setIsDefaultData(false, (byte) 2);
      setExtentSizeData(1, (byte) 2);
      setPrefetchSizeData(1, (byte) 2);
      setPageSizeData((byte) 0, (byte) 2);
      setManagedByData((byte) 0, (byte) 2);
      setIsDefaultData(false, (byte) 2);
      setIsEraseData(false, (byte) 2);
      this.owningDatabase = owningDatabase;
      // The dependency is created last, once the name, data model and field values are all in
      // place.
      addTableSpaceDependencyToDatabase(this.owningDatabase);
   }

   public boolean containsTableSpaceDependency() {
      if (tableSpaceDependency != null) {
         return true;
      }
      return false;
   }

   /**
    * Copies a container into this table space and keeps the source's name unless that name is
    * already taken. Example: if "C1" already exists, the copy receives a generated name instead.
    */
   public IContainer addContainerLike(IContainer container) {
      boolean nameInUse = containsContainer(container.getName());
      String newName = nameInUse ? createContainerName() : container.getName();
      IContainer newContainer = addContainer(newName);
      newContainer.copyDataAttributesFrom(container);
      // When the name was replaced, the generated name is written back after the attribute copy,
      // so the name attribute matches the map key whatever the copy wrote.
      if (nameInUse) {
         containers.get(newName).setNameDataAttributeOnly(newName);
      }
      return newContainer;
   }

   public IContainer addContainer() {
      return addContainer(createContainerName());
   }

   public IContainer addContainer(String containerName) {
      return addContainer(containerName, null);
   }

   /**
    * Hands the map a factory rather than a finished Container, so any Container built for this
    * name comes from createContainer and takes its ordinal position from this map.
    */
   public IContainer addContainer(final String containerName, final SQLObject sqlObject) {

      class ContainersFactory implements IStateGraphVertexFactory {
         public StateGraphVertex createStateGraphVertex() {
            return createContainer(containerName, sqlObject);
         }
      }
      return containers.put(containerName, new ContainersFactory());
   }

   public IContainer getContainer(String containerName) {
      return containers.get(containerName);
   }

   public IDatabase getOwningDatabase() {
      return owningDatabase;
   }

   /**
    * Marks this element as modified before removing the entry; the removed container, or whatever
    * the map returns for an unknown name, is passed back.
    */
   public IContainer removeContainer(String containerName) {
      modified();
      return containers.remove(containerName);
   }

   public boolean containsContainer(String containerName) {
      return containers.containsKey(containerName);
   }

   public boolean containsContainers() {
      return containers.isNotEmpty();
   }

   public void enumerateContainers(IContainerConsumer containerConsumer) {
      containers.enumerateExistent(containerConsumer);
   }

   /**
    * Clearing the dependency afterward makes containsTableSpaceDependency return false, so accept
    * stops visiting the dependency.
    */
   public void removeFromDatabase() {
      owningDatabase.removeTableSpace(getName());
      tableSpaceDependency = null;
   }

   /**
    * Resolves the given interface to the model's own Database through getDataModel(), then
    * replaces any existing dependency.
    */
   public ITableSpaceDependency addTableSpaceDependencyToDatabase(IDatabase database) {
      tableSpaceDependency = createTableSpaceDependency(this, getDataModel().getDatabase(database));
      return tableSpaceDependency;
   }

   public ITableSpaceDependency getTableSpaceDependency() {
      return tableSpaceDependency;
   }

   /**
    * Takes a fresh name from the owning database. If setName throws a namespace conflict, the
    * exception is swallowed and the current name is returned unchanged.
    */
   public String rename() {
      try {
         setName(owningDatabase.createTableSpaceName());
      }
      catch (ElementNamespaceConflictException ignored) {
      }
      return getName();
   }

   private ContainerHashMap createContainerHashMap() {
      return new ContainerHashMap();
   }

   private Container createContainer(String containerName, SQLObject sqlObject) {
      return new Container(containerName, sqlObject, this, containers.queryNextAvailableOrdinalPosition());
   }

   private TableSpaceDependency createTableSpaceDependency(TableSpace tableSpace, Database owningDatabase) {
      return new TableSpaceDependency(tableSpace, owningDatabase);
   }

   /**
    * Tries the database's container prefix followed by 1, 2, 3 and so on, and returns the first
    * name not in the map. Example: if prefix+"1" and prefix+"2" are taken, the result is
    * prefix+"3".
    */
   private String createContainerName() {
      int counter = 1;
      String containerName;
      do {
         containerName = getOwningDatabase().getDatabaseIdentifierDefinition().getContainerPrefix() + counter;
         counter++;
      }
      while (containsContainer(containerName));
      return containerName;
   }

   /**
    * Rejects any name that the owning database already reports as a table space.
    */
   boolean canChangeNameTo(String newName) {
      return !owningDatabase.containsTableSpace(newName);
   }

   void nameChange(String originalName, String newName) {
   }

   public void setTableSpaceType(byte tableSpaceType) {
      updateTableSpaceTypeData(tableSpaceType);
   }

   public byte getTableSpaceType() {
      return getTableSpaceTypeData();
   }

   public void setAsDefault() {
      setDefault(true);
   }

   public void setAsNotDefault() {
      setDefault(false);
   }

   public void setAsErase() {
      setErase(true);
   }

   public void setAsNotErase() {
      setErase(false);
   }

   public void setErase(boolean isErase) {
      updateIsEraseData(isErase);
   }

   public boolean isErase() {
      return getIsEraseData();
   }

   public boolean isNotErase() {
      return !isErase();
   }

   public void setDefault(boolean isDefault) {
      updateIsDefaultData(isDefault);
   }

   public boolean isDefault() {
      return getIsDefaultData();
   }

   public boolean isNotDefault() {
      return !isDefault();
   }

   public void setBufferPool(String bufferPool) {
      updateBufferPoolData(bufferPool);
   }

   public String getBufferPool() {
      return getBufferPoolData();
   }

   public void setExtentSize(int extentSize) {
      updateExtentSizeData(extentSize);
   }

   public int getExtentSize() {
      return getExtentSizeData();
   }

   public void setPrefetchSize(int prefetchSize) {
      updatePrefetchSizeData(prefetchSize);
   }

   public int getPrefetchSize() {
      return getPrefetchSizeData();
   }

   /**
    * Secondary quantity is stored in the same extentSize slot as setExtentSize, so each call
    * overwrites the other's value.
    */
   public void setSecondaryQuantity(int quantity) {
      updateExtentSizeData(quantity);
   }

   public int getSecondaryQuantity() {
      return getExtentSizeData();
   }

   /**
    * Primary quantity is stored in the same prefetchSize slot as setPrefetchSize.
    */
   public void setPrimaryQuantity(int quantity) {
      updatePrefetchSizeData(quantity);
   }

   public int getPrimaryQuantity() {
      return getPrefetchSizeData();
   }

   public void setPageSize(byte pageSize) {
      updatePageSizeData(pageSize);
   }

   public byte getPageSize() {
      return getPageSizeData();
   }

   public void setManagedBy(byte managedBy) {
      updateManagedByData(managedBy);
   }

   public byte getManagedBy() {
      return getManagedByData();
   }

   /**
    * Each slot has three private helpers: a getter, an update* method that always passes state 1,
    * and a set* method that takes the state from the caller. The key strings must match those
    * registered on the shape.
    */
   private byte getTableSpaceTypeData() {
      return getByteData("tableSpaceType");
   }

   private void updateTableSpaceTypeData(byte tableSpaceType) {
      setByteData("tableSpaceType", tableSpaceType, (byte) 1);
   }

   private void setTableSpaceTypeData(byte tableSpaceType, byte updateState) {
      setByteData("tableSpaceType", tableSpaceType, updateState);
   }

   private boolean getIsDefaultData() {
      return getBooleanData("isDefault");
   }

   private void updateIsDefaultData(boolean isDefault) {
      setBooleanData("isDefault", isDefault, (byte) 1);
   }

   private void setIsDefaultData(boolean isDefault, byte updateState) {
      setBooleanData("isDefault", isDefault, updateState);
   }

   private boolean getIsEraseData() {
      return getBooleanData("erase");
   }

   private void updateIsEraseData(boolean isErase) {
      setBooleanData("erase", isErase, (byte) 1);
   }

   private void setIsEraseData(boolean isErase, byte updateState) {
      setBooleanData("erase", isErase, updateState);
   }

   private String getBufferPoolData() {
      return getStringData("bufferPool");
   }

   private void updateBufferPoolData(String bufferPool) {
      setStringData("bufferPool", bufferPool, (byte) 1);
   }

   private void setBufferPoolData(String bufferPool, byte updateState) {
      setStringData("bufferPool", bufferPool, updateState);
   }

   private int getExtentSizeData() {
      return getIntegerData("extentSize");
   }

   private void updateExtentSizeData(int extentSize) {
      setIntegerData("extentSize", extentSize, (byte) 1);
   }

   private void setExtentSizeData(int extentSize, byte updateState) {
      setIntegerData("extentSize", extentSize, updateState);
   }

   private int getPrefetchSizeData() {
      return getIntegerData("prefetchSize");
   }

   private void updatePrefetchSizeData(int frefetchSize) {
      setIntegerData("prefetchSize", frefetchSize, (byte) 1);
   }

   private void setPrefetchSizeData(int frefetchSize, byte updateState) {
      setIntegerData("prefetchSize", frefetchSize, updateState);
   }

   private byte getPageSizeData() {
      return getByteData("pageSize");
   }

   private void updatePageSizeData(byte pageSize) {
      setByteData("pageSize", pageSize, (byte) 1);
   }

   private void setPageSizeData(byte pageSize, byte updateState) {
      setByteData("pageSize", pageSize, updateState);
   }

   private byte getManagedByData() {
      return getByteData("managedBy");
   }

   private void updateManagedByData(byte managedBy) {
      setByteData("managedBy", managedBy, (byte) 1);
   }

   private void setManagedByData(byte managedBy, byte updateState) {
      setByteData("managedBy", managedBy, updateState);
   }

   public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor) {
      dataModelVisitor.visit(this);
   }

   /**
    * Visits in dependent-first order: every container, then the dependency if one exists, then
    * this table space. Nothing is visited when acceptVisitor() returns false.
    */
   public void accept(final IDataModelDependentFirstVisitor dataModelVisitor) {
      if (acceptVisitor()) {
         containers.enumerate(new IContainerConsumer() {
            public void consumeContainer(IContainer container) {
               container.accept(dataModelVisitor);
            }
         });
         if (containsTableSpaceDependency()) {
            getTableSpaceDependency().accept(dataModelVisitor);
         }
         dataModelVisitor.visit(this);
      }
   }
}
