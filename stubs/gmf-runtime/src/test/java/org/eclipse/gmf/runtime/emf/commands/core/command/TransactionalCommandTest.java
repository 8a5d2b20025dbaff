package org.eclipse.gmf.runtime.emf.commands.core.command;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.TriggerListener;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;

/** Model commands run by the data tools' command manager, in transactions of its shared editing domain. */
class TransactionalCommandTest {

	private DataToolsCommandManager manager;
	private TransactionalEditingDomain domain;
	private Schema schema;
	private final List<Notification> committed = new ArrayList<Notification>();

	@BeforeEach
	void setUp() {
		manager = new DataToolsPlugin().getCommandManager();
		domain = manager.getEditingDomain();
		Resource resource = new ResourceImpl(URI.createURI("mem:/sample.dbm"));
		domain.getResourceSet().getResources().add(resource);
		schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES");
		manager.addContents(resource, schema);
		// the project's listeners' way: a trigger notes each new table in the schema's description, a listener hears the commit
		domain.addResourceSetListener(new TriggerListener(NotificationFilter.createFeatureFilter(
				SQLSchemaPackage.Literals.SCHEMA__TABLES)) {
			protected Command trigger(TransactionalEditingDomain d, Notification n) {
				final PersistentTable added = (PersistentTable) n.getNewValue();
				return new RecordingCommand(d) {
					protected void doExecute() {
						schema.setDescription("last added: " + added.getName());
					}
				};
			}
		});
		domain.addResourceSetListener(new ResourceSetListenerImpl(NotificationFilter.NOT_TOUCH) {
			public void resourceSetChanged(ResourceSetChangeEvent event) {
				committed.addAll(event.getNotifications());
			}
		});
	}

	private AbstractTransactionalCommand addTable(final String name, final boolean fail) {
		return new AbstractTransactionalCommand(domain, "add table", null) {
			protected CommandResult doExecuteWithResult(IProgressMonitor m, IAdaptable a) throws ExecutionException {
				PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
				t.setName(name);
				schema.getTables().add(t);
				if (fail) {
					throw new ExecutionException("no space left");
				}
				return CommandResult.newOKCommandResult(t);
			}
		};
	}

	@Test
	void commandWithItsTriggersIsUndoneAndRedone() throws Exception {
		AbstractTransactionalCommand command = addTable("ORDERS", false);
		assertTrue(manager.execute(command).isOK());
		PersistentTable table = (PersistentTable) command.getCommandResult().getReturnValue();
		assertSame(schema, table.getSchema());
		assertEquals("last added: ORDERS", schema.getDescription());
		assertFalse(committed.isEmpty());

		IOperationHistory history = OperationHistoryFactory.getOperationHistory();
		history.undo(manager.getUndoContext(), null, null);
		assertTrue(schema.getTables().isEmpty());
		assertNull(schema.getDescription());
		history.redo(manager.getUndoContext(), null, null);
		assertSame(schema, table.getSchema());
		assertEquals("last added: ORDERS", schema.getDescription());
	}

	@Test
	void failedCommandIsRolledBackAndNotHeard() {
		committed.clear();
		IStatus status = manager.execute(addTable("ORDERS", true));
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertTrue(schema.getTables().isEmpty());
		assertTrue(committed.isEmpty());
	}

	@Test
	void listenerRefusingTheCommitRollsBack() {
		domain.addResourceSetListener(new ResourceSetListenerImpl() {
			public Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException {
				throw new RollbackException(new Status(IStatus.ERROR, "test", "names must be unique"));
			}
		});
		IStatus status = manager.execute(addTable("ORDERS", false));
		assertEquals("names must be unique", status.getMessage());
		assertTrue(schema.getTables().isEmpty());
	}

	@Test
	void modelChangeOnTheCommandStackIsUndone() {
		manager.runCommand(() -> schema.setName("SALES2"));
		assertEquals("SALES2", schema.getName());
		assertTrue(domain.getCommandStack().canUndo());
		domain.getCommandStack().undo();
		assertEquals("SALES", schema.getName());
		domain.getCommandStack().redo();
		assertEquals("SALES2", schema.getName());
	}
}
