/*
 * Represents the triggering event of a parsed trigger and copies it into the model trigger. Each
 * subclass sets its event kind on an ITrigger in postTriggerEventToModel and prints its SQL
 * keyword in toString. UpdateColumn adds a list of column names. Given the trigger's table, it
 * adds the matching model columns to the trigger's update key list. Its toString resolves each
 * name through the table symbol and marks unresolved names with <U>.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITrigger;

import java.util.Vector;

abstract class TriggerStatements
{
	/**
	 * Trigger symbol this event belongs to; UpdateColumn reads the table name from it.
	 */
	Symbol.Trigger trigger;

	TriggerStatements(Symbol.Trigger _trigger)
	{
		trigger = _trigger;
	}

	Symbol.Trigger getTrigger()
	{
		return trigger;
	}

	/**
	 * Each subclass calls exactly one event setter on the model trigger.
	 */
	abstract void postTriggerEventToModel(ITrigger newTrigger);

	//--------------------------------------------------------------------------------------------------------
	static class Delete extends TriggerStatements
	{
		Delete(Symbol.Trigger _trigger)
		{
			super(_trigger);
		}

		void postTriggerEventToModel(ITrigger newTrigger)
		{
			newTrigger.setAsDeleteEvent();
		}

		public String toString()
		{
			return "DELETE";
		}
	}

	//--------------------------------------------------------------------------------------------------------

	static class Insert extends TriggerStatements
	{
		Insert(Symbol.Trigger _trigger)
		{
			super(_trigger);
		}

		void postTriggerEventToModel(ITrigger newTrigger)
		{
			newTrigger.setAsInsertEvent();
		}

		public String toString()
		{
			return "INSERT";
		}
	}

	//--------------------------------------------------------------------------------------------------------

	static class Update extends TriggerStatements
	{
		Update(Symbol.Trigger _trigger)
		{
			super(_trigger);
		}

		void postTriggerEventToModel(ITrigger newTrigger)
		{
			newTrigger.setAsUpdateEvent();
		}

		public String toString()
		{
			return "UPDATE";
		}
	}

	//--------------------------------------------------------------------------------------------------------
	static class UpdateColumn extends Update
	{
		/**
		 * Column names stored as QualifiedIdentifier.Single elements; only the first identifier of
		 * each is used.
		 */
		Vector columns;

		UpdateColumn(Symbol.Trigger _trigger, Vector _columns)
		{
			super(_trigger);
			columns = _columns;
		}

		Vector getColumns()
		{
			return columns;
		}

		//--------------------------------------------------------------------------------------------------------

		void postTriggerEventToModel(ITable trigTable, ITrigger newTrigger)
		{
			// Marks the trigger as an update event through the inherited one-argument method
			// before adding any columns.
			postTriggerEventToModel(newTrigger);
			for (int i = 0; i < getColumns().size(); i++)
			{
				QualifiedIdentifier.Single columnQid = (QualifiedIdentifier.Single) getColumns().elementAt(i);
				// Columns not found in the table are skipped.
				boolean isFound = trigTable.containsColumnIgnoreCase(columnQid.get1stIdentifier().getIdentifierKey());
				if (isFound)
				{
					// Columns are matched on the identifier key ignoring case, and only the first
					// match is added to the update key list.
					IColumn[] iColumnS = trigTable.getColumnIgnoreCase(columnQid.get1stIdentifier().getIdentifierKey());
					newTrigger.addToUpdateKeylist(iColumnS[0]);
				}
			}
		}

		//--------------------------------------------------------------------------------------------------------
		public String toString()
		{
			// Starts from UPDATE OF and appends one space-separated entry per column.
			String string = super.toString() + " OF";
			// Finds the trigger's table symbol; when none is found, every column is printed with
			// the <U> marker.
			Symbol.Composite table = (Symbol.Composite) getTrigger().getTableQid().findSymbolRegular();

			for (int i = 0; i < getColumns().size(); i++)
			{
				QualifiedIdentifier.Single columnQid = (QualifiedIdentifier.Single) getColumns().elementAt(i);
				if (table == null)
				{
					string = string + " " + columnQid.toString() + " <U>";
				}
				else
				{
					// Looks up each column in the table's symbol table by its first identifier. A
					// hit prints the symbol's referenced name, and a miss prints the identifier
					// text followed by <U>. For columns a and b where only a resolves, the result
					// is UPDATE OF, then a's referenced name, then b <U>.
					Symbol.SchemaCompositeObjectField symbol = (Symbol.SchemaCompositeObjectField) table.getSymbolTable().get(
							columnQid.get1stIdentifier());
					if (symbol != null)
					{
						string = string + " " + symbol.getRefdSymbolNameString();
					}
					else
					{
						string = string + " " + columnQid.toString() + " <U>";
					}
				}
			}
			return string;
		}
	} // static class UpdateColumn extends Update
} // abstract class TriggerStatements
