package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A schema that owns tables, views, stored procedure packages and sequences, with add, lookup,
 * removal and consumer-based enumeration for each. It can also be relocated to another database
 * and holds model, project and package names. Tables, views and packages are added through a
 * no-argument form, a named form, a named form seeded with an SQLObject, or a Like form taking an
 * existing element. Case-insensitive lookups return arrays because several names can match.
 */
public interface ISchema extends IAbstractDataModelElement {
   public interface Shape extends IAbstractDataModelElement.Shape {
   }

   ITable addTableLike(ITable table);

   ITable addTable();

   ITable addTable(String name);

   ITable addTable(String name, SQLObject initialData);

   IView addViewLike(IView view);

   IView addView();

   IView addView(String name);

   IView addView(String name, SQLObject initialData);

   boolean containsTable(String name);

   boolean containsTableIgnoreCase(String name);

   boolean containsTables();

   boolean containsView(String name);

   boolean containsViewIgnoreCase(String name);

   boolean containsViews();

   void enumerateCandidateDatabasesToRelocateTo(IDatabaseConsumer consumer);

   void enumerateTables(ITableConsumer consumer);

   void enumerateViews(IViewConsumer consumer);

   /**
    * Finds the model element that corresponds to an SQLObject and declares
    * DataModelElementDoesNotExistException.
    */
   IAbstractDataModelElement find(SQLObject sqlObject) throws DataModelElementDoesNotExistException;

   IDatabase getOwningDatabase();

   ITable getTable(String name);

   ITable[] getTableIgnoreCase(String name);

   IView getView(String name);

   IView[] getViewIgnoreCase(String name);

   /**
    * Candidate databases can be tested for and enumerated before calling relocateTo, which takes
    * the target database and an IStatus.
    */
   boolean hasCandidateDatabasesToRelocateTo();

   void relocateTo(IDatabase database, IStatus status);

   void removeFromDatabase();

   ITable removeTable(String name);

   IView removeView(String name);
   
   IStoredProcedurePackage addStoredProcedurePackageLike(IStoredProcedurePackage spp);
   
   IStoredProcedurePackage addStoredProcedurePackage();

   IStoredProcedurePackage addStoredProcedurePackage(String name);

   IStoredProcedurePackage addStoredProcedurePackage(String name, SQLObject initialData);
   
   IStoredProcedurePackage getStoredProcedurePackage(String name); 
   
   IStoredProcedurePackage removeStoredProcedurePackage(String name);


   boolean containsStoredProcedurePackage(String name); 

   boolean containsStoredProcedurePackages();

	void enumerateStoredProcedurePackages(
			IStoredProcedurePackageConsumer consumer);

   /**
    * Stored procedures have only this no-argument add, with no named, seeded or Like form and no
    * lookup or removal here.
    */
   IStoredProcedure addStoredProcedure();

   /**
    * Model, project and package names are plain String properties, each with its own setter and
    * getter.
    */
   void setModelName(String modelName);
   String getModelName();

   void setProjectName(String projectName);
   String getProjectName();

   void setPackageName(String packageName);
   String getPackageName();
   
   /**
    * Sequences offer named and seeded adds but no no-argument or Like form and no contains check,
    * unlike tables and views.
    */
   ISequence addSequence(String name);
   
   ISequence addSequence(String name, SQLObject initialData);
   
   ISequence getSequence(String name);

   ISequence removeSequence(String name);

   void enumerateSequence(ISequenceConsumer consumer);
}
