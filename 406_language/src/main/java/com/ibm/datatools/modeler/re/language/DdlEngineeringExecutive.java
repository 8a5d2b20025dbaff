/*
 * Runs one DDL reverse-engineering pass. It parses the interaction's script file into the
 * services' transitory data model, then walks that model with a visitor that drops or renames
 * optional elements, then commits the model into Database objects. The inner visitor reads the
 * include flags through the enclosing instance's interaction field, so it depends on the
 * constructor having stored that field. If parsing throws, the services are marked failed and
 * aborted, and null is returned before the visitor or the commit runs.
 */
package com.ibm.datatools.modeler.re.language;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.DataModelVisitor;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ElementNamespaceConflictException;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumnConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModelDependentFirstVisitor;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchema;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedure;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedurePackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITableSpace;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITrigger;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.datatools.modeler.re.language.interaction.DdlParserInteraction;
import com.ibm.datatools.modeler.re.language.interaction.IDdlReverseInteraction;
import com.ibm.datatools.modeler.re.language.parser.ddl.DdlParserFactory;
import com.ibm.datatools.modeler.re.language.parser.ddl.IDdlParser;
import com.ibm.datatools.modeler.re.language.util.resources.ResourceLoader;

import java.util.Vector;

import org.eclipse.wst.rdb.internal.models.sql.schema.Database;

public class DdlEngineeringExecutive implements IDdlEngineeringExecutive {

	/**
	 * Each visit acts only on elements whose isAdded() is true. Other elements are left as they
	 * are. The include flags decide whether an added element stays.
	 */
	private class OptionalElementVisitor extends DataModelVisitor implements IDataModelDependentFirstVisitor {

		public void visit(ISchema schema) {

			// The schema is first given the first free name of the form name_i. For "S" with "S_0"
			// already taken, the loop settles on "S_1". The original name is put back only if the
			// model no longer holds it. A conflict from either setName call is ignored, and the
			// current name stays.
			if (schema.isAdded()) {
				String name = schema.getName();
				int i = 0;
				// String.valueOf turns a null name into the text "null" instead of throwing.
				String tName = new StringBuffer(String.valueOf(name)).append("_").append(i).toString();

				while (schema.getOwningDataModel().containsSchema(tName)) {
					i++;
					tName = new StringBuffer(String.valueOf(name)).append("_").append(i).toString();
				}

				try {
					schema.setName(tName);
				} catch (ElementNamespaceConflictException e) {
				}

				if (!schema.getOwningDataModel().containsSchema(name)) {

					try {
						schema.setName(name);
					} catch (ElementNamespaceConflictException e) {
					}
				}
			}

		}

		public void visit(ITableSpace tablespace) {

			// Only a tablespace whose name equals its owning database's name, ignoring case, is
			// renamed. For example, database "DB" with tablespace "db" gives "db_0", or the next
			// free suffix.
			if (tablespace.isAdded() && tablespace.getName().equalsIgnoreCase(tablespace.getOwningDatabase().getName())) {
				String name = tablespace.getName();
				int i = 0;
				String tName = new StringBuffer(name).append("_").append(i).toString();

				while (tablespace.getOwningDatabase().containsTableSpace(tName)) {
					i++;
					tName = new StringBuffer(name).append("_").append(i).toString();
				}

				try {
					tablespace.setName(tName);
				} catch (ElementNamespaceConflictException e) {
				}
			}
		}

		public void visit(IView view) {
			// The flags come from the provider's options. An option that is missing reads as true,
			// so the element is kept.
			if (view.isAdded() && !interaction.hasViewIncluded()) {
				view.removeFromSchema();
			}
		}

		public void visit(IStoredProcedure storedProcedure) {
			if (storedProcedure.isAdded() && !interaction.hasStoredProceduresIncluded()) {
				storedProcedure.removeFromStoredProcedurePackage();
			}
		}

		/**
		 * Packages follow the stored-procedure flag, not a flag of their own.
		 */
		public void visit(IStoredProcedurePackage storedProcedurePackage) {
			if (storedProcedurePackage.isAdded() && !interaction.hasStoredProceduresIncluded()) {
				storedProcedurePackage.removeFromSchema();
			}
		}

		public void visit(IIndexConstraint indexConstraint) {

			if (indexConstraint.isAdded() && !interaction.hasIndicesIncluded()) {
				indexConstraint.removeFromTable();
			}

			// isAdded is checked again because the index may have just been removed above.
			if (indexConstraint.isAdded()) {
				indexConstraint.getOwningTable().getUniqueConstraint(getKeyColumns(indexConstraint));
			}

		}

		public void visit(ITrigger trigger) {

			if (trigger.isAdded() && !interaction.hasTriggersIncluded()) {
				trigger.removeFromEntity();
			}
		}

		/**
		 * The key columns are collected through the enumerateKey callback into a Vector. They are
		 * copied into an array in the order they were consumed. An index with no key columns
		 * yields a zero-length array.
		 */
		private IColumn[] getKeyColumns(IIndexConstraint index) {
			class ColumnConsumer implements IColumnConsumer {
				private Vector columns = new Vector();

				public void consumeColumn(IColumn column) {
					columns.addElement(column);
				}

				public IColumn[] getColumns() {

					IColumn[] cols = new IColumn[columns.size()];

					for (int i = 0; i < columns.size(); i++) {
						cols[i] = (IColumn) columns.elementAt(i);
					}

					return cols;
				}
			}

			ColumnConsumer consumer = new ColumnConsumer();

			index.enumerateKey(consumer);

			return consumer.getColumns();
		}
	}

	private IDdlEngineeringServices service;
	private IDdlReverseInteraction interaction;

	/**
	 * The services must already hold the data model the parser fills. The interaction supplies the
	 * script path, the database type and the include flags.
	 */
	public DdlEngineeringExecutive(IDdlEngineeringServices service, IDdlReverseInteraction interaction) {

		this.service = service;

		this.interaction = interaction;
	}

	public Database[] execute() {

		// This stays null on the failure path, which is what the caller receives.
		Database[] databases = (Database[]) null;
		try {
			DdlParserInteraction ddlParserInteraction = new DdlParserInteraction(service, interaction);
			IDdlParser parser = DdlParserFactory.createDdlParser(interaction.getDatabaseType());
			parser.setDdlParserInteraction(ddlParserInteraction);
			parser.parseDdlScriptFile(interaction.getDataSource());

			ddlParserInteraction.close();
		} catch (Exception e) {
			// On any exception, the failed flag is set and the model is aborted. Progress
			// reporting, the visitor walk and the commit are all skipped.
			service.setfailed();
			service.abortDataModel();
			return databases;
		}
		interaction.updateWithMessage(100, ResourceLoader.LTS_UPDATE);

		// The visitation memory is cleared before the walk so that it starts fresh, and again
		// after it so that no record remains for later traversals.
		service.getDataModel().clearVisitationMemory();
		service.getDataModel().accept(new OptionalElementVisitor());
		service.getDataModel().clearVisitationMemory();

		// The commit happens only after pruning, so removed elements never reach the returned
		// databases.
		databases = service.commitDataModel();

		interaction.updateWithMessage(100, ResourceLoader.LTS_COMPLETE);
		return databases;
	}
}
