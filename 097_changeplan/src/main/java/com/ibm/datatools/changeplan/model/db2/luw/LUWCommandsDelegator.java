/*
 * Turns change-plan edits of DB2 LUW model objects (create, alter and drop) into undoable
 * operations run through the Eclipse operation history. Each edit is wrapped in a
 * DataToolsCompositeTransactionalCommand, and an anonymous AbstractOperation inside it carries the
 * delegator's undo context. The create paths first run a command taken from the database's command
 * element factories, then pick out the created object, annotate it as CREATE and add a UserChange
 * to the plan. Undo removes that change and notifies plan listeners, and it marks the plan clean
 * once no changes remain. The command factories and services are looked up on first use and cached
 * on the instance. Execution errors are logged and never rethrown.
 */
package com.ibm.datatools.changeplan.model.db2.luw;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.CommandsDelegator;
import com.ibm.datatools.changeplan.model.db2.luw.drop.AbstractHandler;
import com.ibm.datatools.changeplan.service.IChangePlanListener;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.command.CommandFactoryService;
import com.ibm.datatools.core.ui.services.ICommandElementFactories2;
import com.ibm.datatools.core.ui.services.ICommandElementFactory2;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.command.LUWCommandFactory;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.AbstractOperation;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This class handles object level change command delegation.
 *
 */
public class LUWCommandsDelegator extends CommandsDelegator {
	
	
	/**
	 * Labels that getCreateCommandObjectTypeMapping returns for the service's type codes. They
	 * follow "Create " in a composite command's label, so type 4 gives a label such as "Create
	 * Table".
	 */
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_INDEX = "Index"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_TABLE = "Table"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_BUFFERPOOL = "Buffer Pool"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_TABLESPACE = "Table Space"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_PARTITIONGROUP = "Partition Group"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_VIEW = "View"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_MQT = "Materialized Query Table"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_ALIAS = "Alias"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_STOREDPROCEDURE = "Procedure"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_USERDEFINEDFUNCTION = "User-defined Function"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_USERDEFINEDTYPE = "User-defined Type"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_TRIGGER = "Trigger"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_CHECKCONSTRAINT = "Check Constraint"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_FOREIGNKEYCONSTRAINT = "Foreign Key Constraint"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_UNIQUECONSTRAINT = "Unique Constraint"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_SCHEMA = "Schema"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_DATABASEOBJECT = "Database Object"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_SEQUENCE = "Sequence"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_ROLE = "Role"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_USER = "User"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_GROUP = "Group"; //$NON-NLS-1$

	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_PACKAGE = "Package"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_WRAPPER = "Wrapper"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_REMOTESERVER = "Server";
	private static final String PPROPERTYSECTION_CREATECOMMANDMAPPING_USERMAPPING = "User Mapping"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_NICKNAME = "Nickname"; //$NON-NLS-1$
	private static final String PROPERTYSECTION_CREATECOMMANDMAPPING_FEDERATEDSTOREDPROCEDURE = "Federated Procedure"; //$NON-NLS-1$

	/**
	 * Filled on the first getCommandFactories call and reused afterwards, even when a later call
	 * passes a different target database.
	 */
	private ICommandElementFactories2 commandFactories = null;
	private Services services;


	/**
	 * Static drop path: it asks AbstractHandler for a handler that fits the old and new object
	 * pair and lets that handler drop. No undo operation or UserChange is built here.
	 */
	public static void dropObject(ChangePlan plan, SQLObject changePlanObject, SQLObject changePlanObjectNew, IProgressMonitor monitor){
		AbstractHandler handler = AbstractHandler.getHandler(plan, changePlanObject, changePlanObjectNew);
		handler.drop(monitor);
	}

	/**
	 * Removes an object from the model through the operation history without adding a change
	 * annotation or a UserChange to any plan. A null object is ignored. The object must be a
	 * SQLObject, because it is cast to read its name for the composite label.
	 */
	@Override
	public void dropObjectWithoutAnnotation(EObject droppedObject, IProgressMonitor monitor) {
		if(droppedObject == null){
			return;
		}
		IOperationHistory history = OperationHistoryFactory.getOperationHistory();

		// A no-op operation: execute, undo and redo all just return OK. Its role is to bring the
		// delegator's undo context into the composite alongside the real delete.
		IUndoableOperation removeObjCommand = new AbstractOperation("Dropping Object"){ //$NON-NLS-1$

			@Override
			public IStatus execute(IProgressMonitor monitor, IAdaptable info){
				return Status.OK_STATUS;
			}

			@Override
			public IStatus undo(IProgressMonitor monitor, IAdaptable info){
				return Status.OK_STATUS;
			}

			@Override
			public IStatus redo(IProgressMonitor monitor, IAdaptable info){
				return Status.OK_STATUS;
			}


		};
		removeObjCommand.addContext(getUndoContext());

		DataToolsCompositeTransactionalCommand dropCommandComposite = null;
		dropCommandComposite = new DataToolsCompositeTransactionalCommand("Drop " //$NON-NLS-1$
				+ ((SQLObject) droppedObject).getName());

		// If no delete command can be built, the method returns before anything is composed or
		// executed.
		ICommand deleteObjCommand = dropCommand(droppedObject);
		if(deleteObjCommand == null){
			return;
		}
		
		// The context-carrying operation is composed first, then the actual delete.
		dropCommandComposite.compose(removeObjCommand);
		dropCommandComposite.compose(deleteObjCommand);
		try{
			// Failures are logged, not rethrown, so the caller cannot tell from this method
			// whether the drop ran.
			history.execute(dropCommandComposite, monitor, null);
		}catch (Exception e) {
			DDLServicePlugin.log(e);
		}
	}


	/*
	 * Creates the basic delete command for the given object.
	 */
	private static ICommand dropCommand(EObject droppedObject){
		// Only builds the command from the shared CommandFactory. Running it is left to the
		// caller.
		return CommandFactory.INSTANCE.createDeleteCommand("Delete", droppedObject); //$NON-NLS-1$
	}


	/**
	 * Records an object the caller already built as a CREATE change, in one undoable step labelled
	 * with its type and name, such as "Create Table T1" when the service maps the class to code 4.
	 * It returns newObject unchanged whether or not execution succeeded. The monitor argument is
	 * not used; execution gets a NullProgressMonitor.
	 */
	@Override
	public SQLObject addNewObject(final ChangePlan plan, final SQLObject newObject, 
			EClass databaseObjectClass, org.eclipse.datatools.modelbase.sql.schema.Database targetDatabase, IProgressMonitor monitor) {

		IOperationHistory history = OperationHistoryFactory.getOperationHistory();

		IUndoableOperation operation = new AbstractOperation("Create Object"){ //$NON-NLS-1$
			@Override
			public IStatus execute(IProgressMonitor monitor, IAdaptable info){
				create(info);
				return Status.OK_STATUS;
			};

			private void create(IAdaptable info){
				// The annotation and the plan entry are made together, so redo restores the entry
				// that undo removed.
				ObjectConverterServices.addAnnotation(newObject, UserChangeAction.CREATE);
				final UserChange change = new UserChange(UserChangeAction.CREATE, null, newObject);
				plan.addUserChange(change);
			}

			@Override
			public IStatus undo(IProgressMonitor monitor, IAdaptable info){
				// Removes by position, so it relies on this operation's change still being last in
				// the plan's list.
				plan.getUserChanges().remove(plan.getUserChanges().size() - 1);
				ChangePlanService.notifyChangePlanListeners(plan, IChangePlanListener.Event.DELCHANGE, plan.getUserChanges());
				// Once the last change is gone, the plan is marked not dirty.
				if(plan.getUserChanges().size() == 0){
					plan.setDirty(false);
				}
				return Status.OK_STATUS;
			}

			@Override
			public IStatus redo(IProgressMonitor monitor, IAdaptable info){
				create(info);
				// Redo sends CREATEOBJ to the plan listeners. The first execute calls create only
				// and sends no notification from here.
				ChangePlanService.notifyChangePlanListeners(plan, IChangePlanListener.Event.CREATEOBJ, plan.getUserChanges());
				return Status.OK_STATUS;
			}
		};
		operation.addContext(getUndoContext());

		final DataToolsCompositeTransactionalCommand composite = new DataToolsCompositeTransactionalCommand("Create " + getCreateCommandObjectTypeMapping(databaseObjectClass, targetDatabase) +" "+newObject.getName());//$NON-NLS-1$ //$NON-NLS-2$
		composite.compose(operation);
		try{
			history.execute(composite, new NullProgressMonitor(), null);
		}catch (Exception e){
			DDLServicePlugin.log(e);
		}

		return newObject;
	}


	/**
	 * Creates a new object of newObjectTypeClass under parent, using the first create command the
	 * database's factories offer, and records it as a CREATE change. The create command and a
	 * follow-up operation run in one composite, so they form one undo step. Returns the created
	 * object, or null when no candidate matched the requested class or execution failed.
	 */
	@Override
	public SQLObject createObject(final ChangePlan plan, final List<Object> parent,
			EClass newObjectTypeClass, org.eclipse.datatools.modelbase.sql.schema.Database targetDatabase, IProgressMonitor monitor) {
		final IOperationHistory history = OperationHistoryFactory.getOperationHistory();

		// Built once, before execution. Every execute and redo of the follow-up operation reads
		// this same command's result again.
		final IDataToolsCommand createCmd = createCommand(parent, newObjectTypeClass, targetDatabase);
		// Holds the created object between the anonymous operation and this method's return. A
		// holder is needed because an anonymous class cannot assign a local variable of the
		// enclosing method.
		final AtomicReference<EObject> result = new AtomicReference<>();
		IUndoableOperation operation = new AbstractOperation("Create Object"){ //$NON-NLS-1$
			@Override
			public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
				create(info);
				return Status.OK_STATUS;
			}

			private void create(IAdaptable info) {
				executeCreate(info);

				// When no object of the requested class was found, nothing is annotated or
				// recorded, and the method returns null.
				if (result.get() instanceof SQLObject) {
					ObjectConverterServices.addAnnotation((SQLObject) result.get(), UserChangeAction.CREATE);
					final UserChange change = new UserChange(UserChangeAction.CREATE, null, (SQLObject) result.get());
					plan.addUserChange(change);
				}
			}

			@Override
			public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
				// Nothing was recorded when no object was found, so there is nothing to remove.
				if (!(result.get() instanceof SQLObject)) {
					return Status.OK_STATUS;
				}
				dropCommand(result.get());
				// Removes by position, which assumes the change added in create is still last.
				plan.getUserChanges().remove(plan.getUserChanges().size()-1);
				ChangePlanService.notifyChangePlanListeners(plan, IChangePlanListener.Event.DELCHANGE, plan.getUserChanges());
				if(plan.getUserChanges().size()==0){
					plan.setDirty(false);
				}
				return Status.OK_STATUS;
			}

			@Override
			public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
				create(info);
				ChangePlanService.notifyChangePlanListeners(plan, IChangePlanListener.Event.CREATEOBJ, plan.getUserChanges());
				return Status.OK_STATUS;
			}

			// Gathers two candidates: the command's return value, when a result exists, and the
			// first of its affected objects. determineWhichIsCreateObject checks the affected
			// object first.
			private void executeCreate(IAdaptable info) {
				Object returnValue = null;
				if(createCmd.getCommandResult()!=null){
					returnValue=createCmd.getCommandResult().getReturnValue();
				}

				Collection<EObject> affectedObjects = createCmd.getAffectedObjects();
				Iterator<EObject> iterator = affectedObjects.iterator();
				EObject affectedObject=null;
				if (iterator.hasNext()){
					affectedObject=iterator.next();
				}
				SQLObject sqlObj = determineWhichIsCreateObject(affectedObject, returnValue, newObjectTypeClass);
				result.set(sqlObj);
				// a new schema gets a unique default name
				if (sqlObj != null && newObjectTypeClass ==SQLSchemaPackage.eINSTANCE.getSchema()) {
					setDefaultSchemaName(sqlObj, history, info, targetDatabase);
				}
			}
		};
		operation.addContext(getUndoContext());

		DataToolsCompositeTransactionalCommand composite = new DataToolsCompositeTransactionalCommand("Create " + getCreateCommandObjectTypeMapping(newObjectTypeClass, targetDatabase)); //$NON-NLS-1$
		// Order matters: createCmd must run before the follow-up operation, which reads its result
		// and affected objects.
		composite.compose(createCmd);
		composite.compose(operation);

		try {
			history.execute(composite, new NullProgressMonitor(), null);
		} catch (Exception e) {
			DDLServicePlugin.log(e);
		}

		return (SQLObject) result.get();
	}

	/**
	 * Follows the same flow as createObject. After creation, it renames the nickname, binds it to
	 * server svr and adds two options, REMOTE_SCHEMA and REMOTE_TABLE. nicknameValue must hold at
	 * least three entries: the nickname name, the remote schema and the remote table. For example,
	 * ["N1","S1","T1"] gives nickname N1 with REMOTE_SCHEMA S1 and REMOTE_TABLE T1.
	 */
	@Override
	public SQLObject createNicknameObject(final ChangePlan plan, final List<Object> parent,
			EClass newObjectTypeClass, org.eclipse.datatools.modelbase.sql.schema.Database targetDatabase, IProgressMonitor monitor
			,final List<String> nicknameValue
			,final LUWServer svr) {
		final IOperationHistory history = OperationHistoryFactory.getOperationHistory();

		final IDataToolsCommand createCmd = createCommand(parent, newObjectTypeClass, targetDatabase);
		final AtomicReference<EObject> result = new AtomicReference<>();
		IUndoableOperation operation = new AbstractOperation("Create Object"){ //$NON-NLS-1$
			@Override
			public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
				create(info);
				return Status.OK_STATUS;
			}

			private void create(IAdaptable info) {
				executeCreate(info);

				if (result.get() instanceof SQLObject) {
					ObjectConverterServices.addAnnotation((SQLObject) result.get(), UserChangeAction.CREATE);

					// The cast to LUWNickname holds because executeCreate here only accepts
					// candidates of the LUWNickname class or its subtypes.
					SQLObject obj = (SQLObject) result.get();
					((LUWNickname) obj).setName(nicknameValue.get(0));

					LUWNickname nick2 = (LUWNickname) obj;
					EList<LUWOption> options2 = nick2.getOptions();

					// the nickname's server
					EStructuralFeature feature = obj
							.eClass().getEStructuralFeature("server");

					// Sets the nickname's server feature to svr by looking the feature up by name.
					ICommand cmd = CommandFactory.INSTANCE
							.createSetCommand(
									ResourceLoader.NICKNAME_SERVER_CHANGE, obj,
									feature, svr);

					// Each of these sub-steps runs at once through the data tools command manager,
					// instead of being composed into this operation.
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);

					String SchemaName = nicknameValue.get(1);

					// Adds an empty option. The next statement reads it back as the last entry of
					// options2, so nothing may add an option in between.
					cmd = LUWCommandFactory.INSTANCE
							.createAddNicknameOptionCommand(
									ResourceLoader.NICKNAME_ADD_OPTION, nick2);
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);

					// the option just added; feature 1 is its name, feature 8 its value
					LUWOption rsOption = (LUWOption) options2.get(options2
							.size() - 1);
					feature = rsOption
							.eClass()
							.getEStructuralFeature(1);
					cmd = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.NICKNAME_REMOTE_SCEHMA_CHANGE,
							rsOption, feature, "REMOTE_SCHEMA"); //$NON-NLS-1$
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);

					feature = rsOption
							.eClass()
							.getEStructuralFeature(8);
					cmd = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.NICKNAME_REMOTE_SCEHMA_CHANGE,
							rsOption, feature, SchemaName);
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);

					// The second option repeats the add-then-set pattern. It again relies on
					// options2 reflecting the add, so the new option is found at the end.
					String RemoteTable = nicknameValue.get(2);

					cmd = LUWCommandFactory.INSTANCE
							.createAddNicknameOptionCommand(
									ResourceLoader.NICKNAME_ADD_OPTION, nick2);
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);

					LUWOption rtOption = (LUWOption) options2.get(options2
							.size() - 1);
					feature = rtOption
							.eClass()
							.getEStructuralFeature(1);
					cmd = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.NICKNAME_REMOTE_TABLE_CHANGE,
							rtOption, feature, "REMOTE_TABLE"); //$NON-NLS-1$
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);

					feature = rtOption
							.eClass()
							.getEStructuralFeature(8);
					cmd = CommandFactory.INSTANCE.createSetCommand(
							ResourceLoader.NICKNAME_REMOTE_TABLE_CHANGE,
							rtOption, feature, RemoteTable);
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);

					SQLObject obj1 = (SQLObject) nick2;

					// The change is recorded only after the server and both options have been set.
					final UserChange change = new UserChange(UserChangeAction.CREATE, null, (SQLObject) obj1);
					plan.addUserChange(change);
				}
			}

			@Override
			public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
				// Nothing was recorded when no nickname was found, so undo has nothing to remove.
				if (!(result.get() instanceof SQLObject)) {
					return Status.OK_STATUS;
				}
				dropCommand(result.get());
				// Removes the last change by position, as in createObject.
				plan.getUserChanges().remove(plan.getUserChanges().size()-1);
				ChangePlanService.notifyChangePlanListeners(plan, IChangePlanListener.Event.DELCHANGE, plan.getUserChanges());
				if(plan.getUserChanges().size()==0){
					plan.setDirty(false);
				}
				return Status.OK_STATUS;
			}

			@Override
			public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
				create(info);
				ChangePlanService.notifyChangePlanListeners(plan, IChangePlanListener.Event.CREATEOBJ, plan.getUserChanges());
				return Status.OK_STATUS;
			}

			private void executeCreate(IAdaptable info) {
				Object returnValue = null;
				if(createCmd.getCommandResult()!=null){
					returnValue=createCmd.getCommandResult().getReturnValue();
				}

				Collection<EObject> affectedObjects = createCmd.getAffectedObjects();
				Iterator<EObject> iterator = affectedObjects.iterator();
				EObject affectedObject=null;
				if (iterator.hasNext()){
					affectedObject=iterator.next();
				}
				// the command factories make a generic nickname whichever kind of nickname is asked for
				SQLObject sqlObj = determineWhichIsCreateObject(affectedObject, returnValue, LUWPackage.eINSTANCE.getLUWNickname());
				result.set(sqlObj);
				// a new schema gets a unique default name
				if (sqlObj != null && newObjectTypeClass ==SQLSchemaPackage.eINSTANCE.getSchema()) {
					setDefaultSchemaName(sqlObj, history, info, targetDatabase);
				}
			}
		};
		operation.addContext(getUndoContext());

		DataToolsCompositeTransactionalCommand composite = new DataToolsCompositeTransactionalCommand("Create " + getCreateCommandObjectTypeMapping(newObjectTypeClass, targetDatabase)); //$NON-NLS-1$
		composite.compose(createCmd);
		composite.compose(operation);

		try {
			history.execute(composite, new NullProgressMonitor(), null);
		} catch (Exception e) {
			DDLServicePlugin.log(e);
		}

		return (SQLObject) result.get();
	}


	/**
	 * Picks the created object from three candidates, in this order: the first affected object,
	 * the return value itself, then the first element of a list return value. A candidate counts
	 * only if it is a SQLObject whose class is metaclass or a subtype of it. For example, with an
	 * affected Column, a return value of [Table T1] and metaclass Table, the first two checks fail
	 * and T1 is returned. An empty list or no match gives null.
	 */
	private static SQLObject determineWhichIsCreateObject(final EObject affected, final Object returnValue, final EClass metaclass) {

		if (affected instanceof SQLObject && metaclass.isSuperTypeOf(affected.eClass())) {
			return (SQLObject) affected;
		}

		if (returnValue instanceof SQLObject && metaclass.isSuperTypeOf(((EObject) returnValue).eClass())) {
			return (SQLObject) returnValue;
		}
		//If this is a list whose first element is an SQLObject of the metaclass, return that element
		if (returnValue instanceof List) {
			if (!((List<?>) returnValue).isEmpty()) {
				Object returnedObject = ((List<?>) returnValue).get(0);
				if (returnedObject instanceof SQLObject && metaclass.isSuperTypeOf(((EObject) returnedObject).eClass())) {
					return (SQLObject) returnedObject;
				}
			}
		}
		return null;
	}

	/**
	 * Lazy lookup: the database passed on the first call decides which factories this delegator
	 * keeps.
	 */
	private ICommandElementFactories2 getCommandFactories(org.eclipse.datatools.modelbase.sql.schema.Database targetDatabase) {
		if (commandFactories == null) {
			commandFactories =(ICommandElementFactories2)CommandFactoryService.INSTANCE.getCommandFactories(targetDatabase);
		}
		return commandFactories;
	}

	/**
	 * Asks each factory in turn for a create command and returns the first non-null one, so
	 * factory order decides which factory wins. Returns null for a null class or when no factory
	 * answers.
	 */
	private IDataToolsCommand createCommand(List<Object> parent, EClass eClass,
			org.eclipse.datatools.modelbase.sql.schema.Database targetDatabase) {
		if (eClass != null) {
			Iterator<?> iterator = getCommandFactories(targetDatabase).returnFactories().iterator();

			while (iterator.hasNext()) {
				ICommandElementFactory2 factory = (ICommandElementFactory2) iterator.next();

				IDataToolsCommand createdCmd = factory.getCommand(eClass, "Create DatabaseObject",parent); //$NON-NLS-1$
				if (createdCmd != null) {
					return createdCmd;
				}
			}
		}
		return null;
	}

	/**
	 * Cached like commandFactories, so the first database passed decides which services are used.
	 */
	private Services getServices(org.eclipse.datatools.modelbase.sql.schema.Database sourceDatabase) {
		if (services == null) {
			services = DDLServicePlugin.getChangeManagementServices(sourceDatabase);
		}
		return services;
	}

	/**
	 * Maps the metaclass's database type to the object type name used in create command labels.
	 *
	 * @param metaClass
	 */
	private String getCreateCommandObjectTypeMapping(EClass metaClass, org.eclipse.datatools.modelbase.sql.schema.Database targetDatabase) {

		// The service's type code chooses the label. Codes without a case, such as 0 or 7, fall
		// back to "Database Object". Codes 15 and 21 both give "User-defined Type".
		final int type = getServices(targetDatabase).fromMetaClassToDataBaseType(metaClass);
		switch (type) {
		case 9 : return PROPERTYSECTION_CREATECOMMANDMAPPING_INDEX;
		case 4:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_TABLE;
		case 1:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_BUFFERPOOL;
		case 2:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_TABLESPACE;
		case 3:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_PARTITIONGROUP;
		case 16:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_VIEW;
		case 17:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_MQT;
		case 8:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_ALIAS;
		case 12:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_STOREDPROCEDURE;
		case 11:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_USERDEFINEDFUNCTION;
		case 15:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_USERDEFINEDTYPE; 
		case 14:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_TRIGGER;
		case 25:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_CHECKCONSTRAINT;
		case 6:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_FOREIGNKEYCONSTRAINT;
		case 20:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_UNIQUECONSTRAINT;
		case 19:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_SCHEMA;
		case 21:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_USERDEFINEDTYPE;
		case 13:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_SEQUENCE;	
		case 22:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_ROLE;
		case 23:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_USER;
		case 24:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_GROUP;
		case 26:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_PACKAGE;
		case 27:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_WRAPPER;
		case 28:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_REMOTESERVER;
		case 29:
			return PPROPERTYSECTION_CREATECOMMANDMAPPING_USERMAPPING;
		case 30:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_NICKNAME;
		case 31:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_FEDERATEDSTOREDPROCEDURE;
		default:
			return PROPERTYSECTION_CREATECOMMANDMAPPING_DATABASEOBJECT;
		}
	}

	/**
	 * Set a new unique name to the schema
	 */
	private static void setDefaultSchemaName(final SQLObject schema, final IOperationHistory history, final IAdaptable info, org.eclipse.datatools.modelbase.sql.schema.Database targetDatabase) {
		// Builds a name from the base "Schema" that no schema in the target database already uses,
		// passing 128 as createUniqueName's third argument.
		String newName = CommandFactory.INSTANCE.createUniqueName(targetDatabase.getSchemas(),
				"Schema", 128); //$NON-NLS-1$
		// Skips the set command when the schema already has that name, so no extra history entry
		// is made.
		if (schema.getName().equals(newName)) {
			return;
		}

		// feature 1: the schema name
		final EStructuralFeature feature = schema.eClass().getEStructuralFeature(1);
		try {
			// Runs the rename as a set command in the history, with the caller's adaptable info.
			// On failure, the error is logged and the schema keeps its old name.
			history.execute(CommandFactory.INSTANCE.createSetCommand("Modify Schema", schema, feature, newName), //$NON-NLS-1$
					new NullProgressMonitor(), info);
		} catch (ExecutionException e) {
			DDLServicePlugin.log(e);
		}
	}

	/**
	 * Add alter object change
	 */
	public void alterObject(final ChangePlan plan, final EObject beforeObj, final EObject obj, final IProgressMonitor monitor){
		// Records an ALTER change that pairs beforeObj with obj, as one undoable step labelled
		// "Alter <name>". Both objects are cast to SQLObject when the change is built, and obj's
		// name is read for the label.
		final IOperationHistory history = OperationHistoryFactory.getOperationHistory();
		// Built outside the operation so that undo can remove this exact instance by identity,
		// rather than by position as the create paths do.
		final UserChange change = new UserChange(UserChangeAction.ALTER, (SQLObject)beforeObj, (SQLObject)obj);
		IUndoableOperation operation = new AbstractOperation("Alter object"){ //$NON-NLS-1$

			@Override
			public IStatus execute(IProgressMonitor monitor, IAdaptable info) {
				alter();
				return Status.OK_STATUS;
			}

			private void alter(){

				if(obj instanceof SQLObject){
					ObjectConverterServices.addAnnotation((SQLObject)obj, UserChangeAction.ALTER);
				}
				// the same change instance is added on redo and removed on undo
				plan.addUserChange(change);
			}

			@Override
			public IStatus undo(IProgressMonitor monitor, IAdaptable info) {
				// Undo clears obj's change annotation before taking the change out of the plan.
				ObjectConverterServices.clearObjectChangeAnnotation((SQLObject)obj);
				plan.getUserChanges().remove(change);
				ChangePlanService.notifyChangePlanListeners(plan, IChangePlanListener.Event.DELCHANGE, plan.getUserChanges());
				// The plan is marked not dirty once its change list is empty.
				if(plan.getUserChanges().isEmpty()){
					plan.setDirty(false);
				}
				return Status.OK_STATUS;
			}

			@Override
			public IStatus redo(IProgressMonitor monitor, IAdaptable info) {
				alter();
				// Redo sends ALTEROBJ to the plan listeners, after re-adding the change.
				ChangePlanService.notifyChangePlanListeners(plan, IChangePlanListener.Event.ALTEROBJ, plan.getUserChanges());
				return Status.OK_STATUS;
			}
		};

		operation.addContext(getUndoContext());

		DataToolsCompositeTransactionalCommand alterCommandComposite = new DataToolsCompositeTransactionalCommand("Alter "+((SQLObject)obj).getName()); //$NON-NLS-1$
		alterCommandComposite.compose(operation);
		try{
			// Runs with the caller's monitor, unlike the create methods, which pass a
			// NullProgressMonitor. Errors are only logged.
			history.execute(alterCommandComposite, monitor, null);
		}catch(Exception e){
			DDLServicePlugin.log(e);
		}
	}

	/**
	 * Returns a constant notice string. Nothing in this class calls it.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
