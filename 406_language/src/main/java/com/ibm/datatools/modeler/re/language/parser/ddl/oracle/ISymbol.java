/*
 * Supplies the concrete symbol classes the Oracle parser builds. Each class passes its arguments
 * to the matching Symbol base class, and several supply an empty string for the base class's
 * string argument. The Schema lookups look in the symbol tables first. lookUpRegularSymbol, when a
 * name is not there, falls back to the attached model schema and wraps a matching model table or
 * view in a new symbol. Table and View do the same for columns. They also build column symbols
 * from the model object on the first exportColumns call and return the collected columns on later
 * calls.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumnConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IViewColumn;

import java.util.Vector;

/**
 * Only groups the nested classes; it is never instantiated or extended.
 */
abstract class ISymbol
{

	static class Anon extends
			Symbol.Anon {

		Anon(Identifier id, int type) {
			super(id, type);
		}
	}

	static class Database extends Symbol.Database {

		Database(Identifier id, int type) {
			super(id, "", type);
		}

	}

	static class TableSpace extends Symbol.TableSpace {

		TableSpace(SymbolTables.Regular db, Identifier id, int type) {
			super(db, id, "", type);
		}

	}

	static class Schema extends Symbol.Schema
	{

		Schema(SymbolTables.Regular db, Identifier id, int type) {
			super(db, id, "", type);
		}

		Symbol lookUpIndexSymbol(Identifier id) {
			// Returns the registered symbol or null; unlike lookUpRegularSymbol, there is no model
			// fallback for indexes.
			Symbol r = (Symbol) getIndexSymbolTable().get(id);

			if (r != null) {
				return r;
			} else
			{
				return r;
			}

		}

		Symbol lookUpTriggerSymbol(Identifier id) {
			// Returns the registered trigger symbol or null, with no model fallback.
			Symbol r = (Symbol) getTriggerSymbolTable().get(id);

			if (r != null) {
				return r;
			} else
			{
				return r;
			}

		}

		// Falls back to the model schema: exact name first, then ignoring case
		Symbol lookUpRegularSymbol(Identifier id
				) {
			// Look in the regular symbol table first; the model is consulted only on a miss.
			Symbol r = (Symbol) getRegularSymbolTable().get(id);

			if (r != null) {
				return r;
			} else {
				// The lookup key is the identifier key, which is upper-cased for an unquoted name
				// and keeps its case for a quoted one.
				ITable t = getISchema().getTable(id.getIdentifierKey());
				if (t == null) {
					ITable[] ts = getISchema().getTableIgnoreCase(id.getIdentifierKey());
					// When several tables differ only in case, the first one returned is used.
					if (ts == null || ts.length == 0)
						t = null;
					else
						t = ts[0];
				}
				if (t != null) {
					// A table symbol is created for this schema on demand and bound to the model
					// table found.
					Symbol.Table tb = QualifiedIdentifier.SingleOrTwins
							.createSymbolTable(this, id, "");
					tb.setITable(t);
					return tb;
				} else {
					// Views are tried only when no table matches, so a table wins over a view of
					// the same name.
					IView v = getISchema().getView(id.getIdentifierKey());
					if (v == null)  {
						IView[] vs = getISchema().getViewIgnoreCase(id.getIdentifierKey());
						if (vs == null || vs.length == 0)
							v = null;
						else
							v = vs[0];
					}
					if (v != null) {
						Symbol.View vw = QualifiedIdentifier.SingleOrTwins
								.createSymbolView(this, id, "");
						vw.setIView(v);
						return vw;
					} else
						return null;
				}
			}
		}
	}

	static class Table extends Symbol.Table
			implements
			Symbol.SchemaTabular {

		/**
		 * Makes exportColumns build column symbols at most once per table symbol.
		 */
		private boolean columnsHaveBeenExported = false;

		Table(SymbolTables.Regular schema, Identifier id, int type) {
			super(schema, id, "", type);
		}

		// Creates column symbols from the model table once
		public Vector exportColumns() {

			if (columnsHaveBeenExported) {
				return getColumns();
			}

			final Vector iColumnVector = new Vector();
			// Every model column is first collected through the consumer callback and only then
			// turned into a symbol.
			getITable().enumerateColumns(new IColumnConsumer() {
				public void consumeColumn(IColumn newColumn) {
					iColumnVector.addElement(newColumn);
				}
			});

			for (int i = 0; i < iColumnVector.size(); i++) {
				IColumn newColumn = (IColumn) iColumnVector
						.elementAt(i);
				// Each column identifier is unquoted and made from the model column's name, so its
				// key is the upper-cased name.
				Identifier id = new Identifier(ParserInfo
						.makeToken(newColumn.getName()));
				Symbol.TableColumn column = new QualifiedIdentifier.Single(
						id).createSymbolTableColumn(this);
				column.setIColumn(newColumn);
			}
			columnsHaveBeenExported = true;

			return getColumns();
		}

		Symbol lookUpISymbolTableColumn(Identifier id
				) {

			// The table's own symbol table is checked before the model table.
			Symbol r = (Symbol) getSymbolTable().get(id);

			if (r != null) {
				return r;
			}

			if (getITable() != null) {
				// Model columns are matched ignoring case, and the first match wins; the result is
				// null when there is no model table or no match.
				IColumn[] c = getITable().getColumnIgnoreCase(id.getIdentifierKey());
				if (c == null || c.length == 0)
					return null;
				else {
					IColumn colFound = c[0];
					if (colFound != null) {
						Symbol.TableColumn column = new QualifiedIdentifier.Single(
								id).createSymbolTableColumn(this);
						column.setIColumn(colFound);
						return column;
					} else {
						return null;
					}
				}
			} else {
				return null;
			}
		}

	}

	static class View extends Symbol.View implements
			Symbol.SchemaTabular {

		/**
		 * Makes exportColumns build view column symbols at most once per view symbol.
		 */
		private boolean columnsHaveBeenExported = false;

		View(SymbolTables.Regular schema, Identifier id, int type) {
			super(schema, id, "", type);
		}

		// Creates column symbols from the model view once
		public Vector exportColumns() {

			if (columnsHaveBeenExported) {
				return getColumns();
			}

			final Vector iViewColumnVector = new Vector();
			getIView().enumerateColumns(new IColumnConsumer() {
				public void consumeColumn(IColumn newColumn) {
					iViewColumnVector.addElement(newColumn);
				}
			});

			for (int i = 0; i < iViewColumnVector.size(); i++) {
				// Each enumerated column is cast to IViewColumn before its symbol is created.
				IViewColumn newColumn = (IViewColumn) iViewColumnVector
						.elementAt(i);
				Identifier id = new Identifier(ParserInfo
						.makeToken(newColumn.getName()));
				Symbol.ViewColumn column = new QualifiedIdentifier.Single(id)
						.createSymbolViewColumn(this, false);
				column.setIViewColumn(newColumn);
			}
			columnsHaveBeenExported = true;

			return getColumns();
		}

		Symbol lookUpISymbolViewColumn(Identifier id
				) {

			// The view's symbol table is checked before the model view.
			Symbol r = (Symbol) getSymbolTable().get(id);

			if (r != null) {
				return r;
			}

			if (getIView() != null) {
				IColumn[] c = getIView().getColumnIgnoreCase(id.getIdentifierKey());
				if (c == null || c.length == 0)
					return null;
				else {
					// The first case-insensitive model match is cast to IViewColumn; a null first
					// entry gives null.
					IViewColumn vColFound = (IViewColumn) c[0];
					if (vColFound != null) {
						Symbol.ViewColumn column = new QualifiedIdentifier.Single(
								id).createSymbolViewColumn(this, false);
						column.setIViewColumn(vColFound);
						return column;
					} else {
						return null;
					}
				}
			} else {
				return null;
			}
		}

	}

	static class Package extends Symbol.Package {

		Package(SymbolTables.Regular schema, Identifier id, int type) {
			super(schema, id, "", type);
		}

		Symbol lookUpISymbolPackageMember(Identifier id) {

			// Returns the registered member or null, with no model fallback.
			Symbol r = (Symbol) getSymbolTable().get(id);

			if (r != null) {
				return r;
			} else
			{
				return r;
			}
		}

	}

	static class StoreProcedure extends Symbol.StoreProcedure {

		StoreProcedure(SymbolTables.Regular schema, Identifier id, int type) {
			super(schema, id, "", type);
		}
	}

	
	static class Index extends Symbol.Index {

		Index(SymbolTables.Regular schema, Identifier id, int type) {
			super(schema, id, "", type);
		}
	}

	static class Trigger extends Symbol.Trigger {

		Trigger(SymbolTables.Regular schema, Identifier id, int type) {
			super(schema, id, "", type);
		}
	}

	static class TableColumn extends Symbol.TableColumn {

		TableColumn(SymbolTables.Regular table, Identifier id, int type) {
			super(table, id, type);
		}

	}

	static class ViewColumn extends Symbol.ViewColumn {

		ViewColumn(SymbolTables.Regular SymbolView, Identifier id, int type, boolean hasNoAlias) {
			super(SymbolView, id, type, hasNoAlias);
		}

	}

	static class PackageStoreProcedure extends Symbol.PackageStoreProcedure {

		PackageStoreProcedure(SymbolTables.Regular SymbolPackage, Identifier id, int type) {
			super(SymbolPackage, id, type);
		}

	}

	static class PackageData extends Symbol.PackageData {

		PackageData(SymbolTables.Regular SymbolPackage, Identifier id, int type,
				SqlDataType columnDataType) {
			super(SymbolPackage, id, type, columnDataType);
		}
	}

	static class ProcedureParameter extends 
 Symbol.ProcedureParameter {

		ProcedureParameter(Identifier id, int type, PlSqlDataType plSqlDataType,
				Mode dir, String defaultValue) {
			super(id, type, plSqlDataType, dir, defaultValue);
		}
	}

	static class FromItem extends  Symbol.FromItem {

		FromItem(SymbolTables.From fromSymbolTable, Identifier fromItemId, int type,
				SqlExpression fromItem) {
			super(fromSymbolTable, fromItemId, type, fromItem);
		}

	}

	static class SelectItem
			extends  Symbol.SelectItem {

		SelectItem(Identifier selectItemId, int type, Subquery.SelectItem selectItem) {
			super(selectItemId, type, selectItem);
		}
	}

}
