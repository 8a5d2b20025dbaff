package com.ibm.datatools.dimensional.ui.services.impl;

import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.AggregationRule;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.LevelAttribute;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.dimensional.util.DimensionalSwitch;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;

/**
 * A pre-commit listener which, before a transaction commits, adds the commands that keep the
 * dimensional model consistent: level attributes lose their references to deleted columns and
 * attributes, orphaned level attributes, measures and aggregation rules are deleted, and
 * hierarchy and level names are defaulted and kept unique.
 */
public class DimensionalPreCommitListener extends ResourceSetListenerImpl {

	/**
	 * Switch which turns each notification of a transaction into the commands it requires
	 */
	private class CommandGenerator extends DimensionalSwitch<Command> {

		Notification next;
		ResourceSetChangeEvent event;

		public CommandGenerator(ResourceSetChangeEvent event) {
			this.event = event;
		}

		/**
		 * Dispatches objects which are not part of the dimensional model to the matching case
		 * method.
		 */
		@Override
		public Command defaultCase(EObject object) {
			List<Command> commands = new ArrayList<Command>();
			// The type tests are exclusive and run in this order, so an object matching several
			// types gets only the first matching case.
			if (SQLSchemaPackage.eINSTANCE.getSchema().isSuperTypeOf(object.eClass())) {
				Command c = caseSchema((Schema) object);
				if (c != null) {
					commands.add(c);
				}
			} else if (SQLTablesPackage.eINSTANCE.getTable().isSuperTypeOf(object.eClass())) {
				Command c = caseTable((Table) object);
				if (c != null) {
					commands.add(c);
				}
			} else if (SQLTablesPackage.eINSTANCE.getColumn().isSuperTypeOf(object.eClass())) {
				Command c = caseColumn((Column) object);
				if (c != null) {
					commands.add(c);
				}
			} else if (LogicalDataModelPackage.eINSTANCE.getAttribute().isSuperTypeOf(
					object.eClass())) {
				Command c = caseAttribute((Attribute) object);
				if (c != null) {
					commands.add(c);
				}
			} else if (LogicalDataModelPackage.eINSTANCE.getEntity().isSuperTypeOf(object.eClass())) {
				Command c = caseEntity((Entity) object);
				if (c != null) {
					commands.add(c);
				}
			} else if (LogicalDataModelPackage.eINSTANCE.getPackage().isSuperTypeOf(
					object.eClass())) {
				Command c = casePackage((com.ibm.db.models.logical.Package) object);
				if (c != null) {
					commands.add(c);
				}
			}
			// schema, table, column, attribute, entity and package handled above
			if (SQLSchemaPackage.eINSTANCE.getSQLObject().isSuperTypeOf(object.eClass())) {
				Command c = caseSQLObject((SQLObject) object);
				if (c != null) {
					commands.add(c);
				}
			}
			// Null means no command; a single command is returned without wrapping.
			return commands.isEmpty() ? null : commands.size() == 1 ? commands.get(0)
					: new CompoundCommand(commands);
		}

		/**
		 * Returns the command to delete all things which reference the attributes of the entities
		 * in this package if they are being deleted.
		 */
		public Command casePackage(com.ibm.db.models.logical.Package object) {
			switch (next.getFeatureID(Attribute.class)) {
			case 9:
				switch (next.getEventType()) {
				case Notification.SET:
					// delete dimensional objects that were referencing this object
					if (next.getNewValue() != null) {
						// replacement
						return null;
					}
					break;
				case Notification.UNSET:
					break; // handled
				default:
					// not interested
					return null;
				}
				CompoundCommand cmd = new CompoundCommand();
				CrossReferenceAdapter crossReferencer = CrossReferenceAdapter
						.getExistingCrossReferenceAdapter(object);
				// Without an existing cross-reference adapter the referencers cannot be found, so
				// nothing is done.
				if (crossReferencer != null) {
					// the entities and the attributes they contain are being deleted
					Iterator<Entity> it = object.getEntitiesRecursively().iterator();
					while (it.hasNext()) {
						Entity e = it.next();
						Iterator<Attribute> it2 = e.getAttributes().iterator();
						while (it2.hasNext()) {
							Attribute a = it2.next();
							// Only level attributes holding the attribute through their SQL object
							// reference are found; each loses that reference and is then removed
							// by caseLevelAttribute.
							Set<?> refs = crossReferencer.getNonNavigableInverseReferencers(a,
									DimensionalPackage.eINSTANCE.getLevelAttribute_SQLObject(),
									DimensionalPackage.eINSTANCE.getLevelAttribute());
							for (Object ref : refs) {
								/*
								 * a level attribute references one of the attributes being
								 * deleted, of course we should delete it.
								 */
								cmd.append(SetCommand.create(event.getEditingDomain(), ref,
										DimensionalPackage.eINSTANCE
												.getLevelAttribute_SQLObject(), null));
							}
						}
					}
					// unwrap returns null when nothing was appended and the single command when
					// there is only one.
					return cmd.unwrap();
				}
				break;
			}
			return null;
		}

		/**
		 * Returns the command to delete all things which reference the attributes if they are being
		 * deleted.
		 */
		public Command caseEntity(Entity object) {
			switch (next.getFeatureID(Attribute.class)) {
			case 9:
				switch (next.getEventType()) {
				case Notification.SET:
					// delete dimensional objects that were referencing this object
					if (next.getNewValue() != null) {
						// replacement
						return null;
					}
					break;
				case Notification.UNSET:
					break; // handled
				default:
					// not interested
					return null;
				}
				CompoundCommand cmd = new CompoundCommand();
				CrossReferenceAdapter crossReferencer = CrossReferenceAdapter
						.getExistingCrossReferenceAdapter(object);
				if (crossReferencer != null) {
					// this is an indication that the entity and any attributes it contains are
					// being deleted.
					Iterator<Attribute> it = object.getAttributes().iterator();
					while (it.hasNext()) {
						Attribute a = it.next();
						Set<?> refs = crossReferencer.getNonNavigableInverseReferencers(a,
								DimensionalPackage.eINSTANCE.getLevelAttribute_SQLObject(),
								DimensionalPackage.eINSTANCE.getLevelAttribute());
						for (Object ref : refs) {
							/*
							 * a level attribute references one of the attributes being deleted,
							 * of course we should delete it.
							 */
							cmd.append(SetCommand.create(event.getEditingDomain(), ref,
									DimensionalPackage.eINSTANCE.getLevelAttribute_SQLObject(),
									null));
						}
					}
					return cmd.unwrap();
				}
				break;
			}
			return null;
		}

		/**
		 * Return a command to delete all objects which reference this attribute if this attribute
		 * is being removed
		 * 
		 * @return the command to delete all objects which reference this attribute if this
		 *         attribute is being removed
		 */
		public Command caseAttribute(Attribute object) {
			switch (next.getFeatureID(Attribute.class)) {
			case 16:
				switch (next.getEventType()) {
				case Notification.SET:
					if (next.getNewValue() != null) {
						// a measure on an attribute outside of a fact is deleted
						if (Platform.getAdapterManager().getAdapter(object, Measure.class) != null
								&& Platform.getAdapterManager().getAdapter(object.eContainer(),
										Fact.class) == null) {
							return createDeleteCommandFor((Measure) Platform.getAdapterManager()
									.getAdapter(object, Measure.class));
						}
						return null;
					}
				// A SET to null falls through here and is treated like an UNSET: the attribute is
				// being removed.
				case Notification.UNSET:
					// delete dimensional objects that were referencing this object
					CrossReferenceAdapter crossReferencer = CrossReferenceAdapter
							.getExistingCrossReferenceAdapter(object);
					if (crossReferencer != null) {

						Set<?> refs = crossReferencer.getNonNavigableInverseReferencers(object,
								DimensionalPackage.eINSTANCE.getLevelAttribute_SQLObject(),
								DimensionalPackage.eINSTANCE.getLevelAttribute());
						List<Command> cmds = new ArrayList<Command>();
						for (Object ref : refs) {
							/*
							 * a level attribute references the attribute being deleted, of course
							 * we should delete it.
							 */
							cmds.add(SetCommand.create(event.getEditingDomain(), ref,
									DimensionalPackage.eINSTANCE.getLevelAttribute_SQLObject(),
									null));
						}
						return cmds.isEmpty() ? null : cmds.size() == 1 ? cmds.get(0)
								: new CompoundCommand(cmds);
					}
					break;
				}
				break;
			}
			return null;
		}

		/**
		 * Returns the command to delete all things which reference the columns of the schema's
		 * tables if they are being deleted.
		 */
		public Command caseSchema(Schema schema) {
			switch (next.getFeatureID(Schema.class)) {
			case 12:
				switch (next.getEventType()) {
				case Notification.SET:
					// delete dimensional objects that were referencing this object
					if (next.getNewValue() != null) {
						// replacement
						return null;
					}
					break;
				case Notification.UNSET:
					break; // handled
				default:
					// not interested
					return null;
				}
				CrossReferenceAdapter crossReferencer = CrossReferenceAdapter
						.getExistingCrossReferenceAdapter(schema);
				if (crossReferencer != null) {
					List<Command> cmds = new ArrayList<Command>();
					// the tables and the columns they contain are being deleted
					Iterator<Table> tables = schema.getTables().iterator();
					while (tables.hasNext()) {
						Table t = tables.next();
						Iterator<Column> columns = t.getColumns().iterator();
						while (columns.hasNext()) {
							Column c = columns.next();
							Set<?> refs = crossReferencer.getNonNavigableInverseReferencers(c,
									DimensionalPackage.eINSTANCE.getLevelAttribute_SQLObject(),
									DimensionalPackage.eINSTANCE.getLevelAttribute());
							for (Object ref : refs) {
								/*
								 * a level attribute references the column being deleted, of course
								 * we should delete it.
								 */
								cmds.add(SetCommand.create(event.getEditingDomain(), ref,
										DimensionalPackage.eINSTANCE
												.getLevelAttribute_SQLObject(), null));
							}
						}
					}
					return cmds.isEmpty() ? null : cmds.size() == 1 ? cmds.get(0)
							: new CompoundCommand(cmds);
				}
				break;
			}
			return null;
		}

		/**
		 * Returns the command to delete all things which reference the columns of the table if
		 * they are being deleted.
		 */
		public Command caseTable(Table table) {
			switch (next.getFeatureID(Table.class)) {
			case 11:
				switch (next.getEventType()) {
				case Notification.SET:
					// delete dimensional objects that were referencing this object
					if (next.getNewValue() != null) {
						// replacement
						return null;
					}
					break;
				case Notification.UNSET:
					break; // handled
				default:
					// not interested
					return null;
				}
				CrossReferenceAdapter crossReferencer = CrossReferenceAdapter
						.getExistingCrossReferenceAdapter(table);
				if (crossReferencer != null) {
					List<Command> cmds = new ArrayList<Command>();
					// the table and the columns it contains are being deleted
					Iterator<Column> cols = table.getColumns().iterator();
					while (cols.hasNext()) {
						Column c = cols.next();
						Set<?> refs = crossReferencer.getNonNavigableInverseReferencers(c,
								DimensionalPackage.eINSTANCE.getLevelAttribute_SQLObject(),
								DimensionalPackage.eINSTANCE.getLevelAttribute());
						for (Object ref : refs) {
							/*
							 * a level attribute references the column being deleted, of course we
							 * should delete it.
							 */
							cmds.add(SetCommand.create(event.getEditingDomain(), ref,
									DimensionalPackage.eINSTANCE.getLevelAttribute_SQLObject(),
									null));
						}
					}
					return cmds.isEmpty() ? null : cmds.size() == 1 ? cmds.get(0)
							: new CompoundCommand(cmds);
				}
				break;
			}
			return null;
		}

		/**
		 * Returns the command to delete all things which reference the column if they are being
		 * deleted.
		 */
		public Command caseColumn(Column column) {
			switch (next.getFeatureID(Column.class)) {
			case 10:
				switch (next.getEventType()) {
				case Notification.SET:
					if (next.getNewValue() != null) {
						// a measure on a column outside of a fact is deleted
						if (Platform.getAdapterManager().getAdapter(column, Measure.class) != null
								&& Platform.getAdapterManager().getAdapter(column.eContainer(),
										Fact.class) == null) {
							return createDeleteCommandFor((Measure) Platform.getAdapterManager()
									.getAdapter(column, Measure.class));
						}
						return null;
					}
					break;
				case Notification.UNSET:
					break; // handled
				default:
					// not interested
					return null;
				}
				// delete dimensional objects that were referencing this object
				CrossReferenceAdapter crossReferencer = CrossReferenceAdapter
						.getExistingCrossReferenceAdapter(column);
				if (crossReferencer != null) {

					Set<?> refs = crossReferencer.getNonNavigableInverseReferencers(column,
							DimensionalPackage.eINSTANCE.getLevelAttribute_SQLObject(),
							DimensionalPackage.eINSTANCE.getLevelAttribute());
					List<Command> cmds = new ArrayList<Command>();
					for (Object ref : refs) {
						/*
						 * a level attribute references the column being deleted, of course we
						 * should delete it.
						 */
						cmds.add(SetCommand.create(event.getEditingDomain(), ref,
								DimensionalPackage.eINSTANCE.getLevelAttribute_SQLObject(), null));
					}
					return cmds.isEmpty() ? null : cmds.size() == 1 ? cmds.get(0)
							: new CompoundCommand(cmds);
				}

				break;
			}
			return null;
		}

		/**
		 * Keeps the dimensional extensions of an object consistent: an added extension replaces
		 * the conflicting ones already present, removing a fact deletes its measures and removing
		 * a dimension deletes the aggregation rules which reference it.<br/>
		 * <br/>
		 * {@inheritDoc}
		 */
		@Override
		public Command caseSQLObject(SQLObject object) {
			switch (next.getFeatureID(SQLObject.class)) {
			case 6:
				switch (next.getEventType()) {
				case Notification.ADD: {
					List<Command> cmds = null;
					final ObjectExtension oe = (ObjectExtension) next.getNewValue();
					// Only extensions from the dimensional package are considered; extensions from
					// other packages never conflict.
					if (oe.eClass().eContainer() != modelPackage) {
						return null;
					}
					switch (oe.eClass().getClassifierID()) {
					case 0:
					case 4:
					case 5:
					case 6:
					case 7:
					case 10:
						Iterator<?> inner = object.getExtensions().iterator();
						while (inner.hasNext()) {
							Object o = inner.next();
							final ObjectExtension anOe = (ObjectExtension) o;
							// The added extension itself is skipped, so only the extensions
							// already present are deleted.
							if (anOe.eClass().eContainer() != modelPackage || anOe == oe) {
								continue;
							}
							// An object keeps at most one extension from this group of
							// classifiers; each one already present is deleted in favour of the
							// new one.
							switch (anOe.eClass().getClassifierID()) {
							case 0:
							case 4:
							case 5:
							case 6:
							case 7:
							case 10:
								// the added extension replaces the conflicting one
								if (cmds == null) {
									cmds = new ArrayList<Command>();
								}
								Command cmd = createDeleteCommandFor(anOe);
								cmds.add(cmd);
								break;
							}
						}
						return cmds != null && !cmds.isEmpty() ? new CompoundCommand(cmds) : null;
					default:
						return null;
					}
				}
				case Notification.ADD_MANY: {
					List<Command> cmds = null;
					@SuppressWarnings("unchecked")
					List<ObjectExtension> newValues = (List<ObjectExtension>) next.getNewValue();
					Iterator<ObjectExtension> it = newValues.iterator();
					while (it.hasNext()) {
						final ObjectExtension oe = it.next();
						if (oe.eClass().eContainer() != modelPackage) {
							continue;
						}
						// The same conflict rule applies to every added extension. An extension of
						// the group that is added in the same batch is also present in the list,
						// so it is deleted too.
						switch (oe.eClass().getClassifierID()) {
						case 0:
						case 4:
						case 5:
						case 6:
						case 7:
						case 10:
							Iterator<?> inner = object.getExtensions().iterator();
							while (inner.hasNext()) {
								Object o = inner.next();
								final ObjectExtension anOe = (ObjectExtension) o;
								if (anOe.eClass().eContainer() != modelPackage || anOe == oe) {
									continue;
								}
								switch (anOe.eClass().getClassifierID()) {
								case 0:
								case 4:
								case 5:
								case 6:
								case 7:
								case 10:
									// wipe out whatever conflicting extension is currently present
									if (cmds == null) {
										cmds = new ArrayList<Command>();
									}
									Command cmd = createDeleteCommandFor(anOe);
									cmds.add(cmd);
									break;
								}
							}
							break;
						}
					}
					return cmds != null && !cmds.isEmpty() ? new CompoundCommand(cmds) : null;
				}
				case Notification.SET:
					// A SET without a list position is not a replacement within the extension
					// list, so nothing is removed.
					if (next.getPosition() == Notification.NO_INDEX) {
						// not a replacement within the list
						return null;
					}
					// the old extension is handled as removed
				case Notification.REMOVE: {
					ObjectExtension oe = (ObjectExtension) next.getOldValue();
					if (DimensionalPackage.eINSTANCE.getFact().isInstance(oe)) {
						// The parent is only expected to be an entity or a table; for any other
						// notifier the list stays empty and no command is produced.
						Collection<Measure> measures = Collections.emptyList();
						SQLObject parent = (SQLObject) next.getNotifier();
						if (parent instanceof Entity) {
							Entity entity = (Entity) parent;
							measures = DimensionalHelper.getMeasures(entity);
						} else if (parent instanceof Table) {
							Table table = (Table) parent;
							measures = DimensionalHelper.getMeasures(table);
						}
						// The shared empty list is never added to, because the loop over no
						// measures does not run.
						List<Command> cmds = measures.size() == 0 ? Collections
								.<Command> emptyList() : new ArrayList<Command>(measures.size());
						for (Measure m : measures) {
							cmds.add(createDeleteCommandFor(m));
						}
						return cmds.isEmpty() ? null : new CompoundCommand(cmds);
					} else if (DimensionalPackage.Literals.DIMENSION.isInstance(oe)) {
						CrossReferenceAdapter crossReferencer = CrossReferenceAdapter
								.getExistingCrossReferenceAdapter(oe);
						if (crossReferencer != null) {
							Set<?> refs = crossReferencer.getNonNavigableInverseReferencers(oe,
									DimensionalPackage.Literals.AGGREGATION_RULE__DIMENSION,
									DimensionalPackage.Literals.AGGREGATION_RULE);
							List<Command> cmds = new ArrayList<Command>();
							for (Object ref : refs) {
								if (ref instanceof AggregationRule) {
									AggregationRule agg = (AggregationRule) ref;
									// Only aggregation rules that still sit in a measure are
									// deleted; a rule without a container is skipped.
									Measure m = (Measure) agg.eContainer();
									if (m != null) {
										/*
										 * An aggregation rule is referencing a dimension being deleted, of
										 * course we should delete it since the dimension is being deleted
										 * and certain aggregation rules will no longer represent valid
										 * objects / be consistent
										 */
										Command cmd = createDeleteCommandFor(agg);
										cmds.add(cmd);
									}
								}
							}
							return cmds.isEmpty() ? null : cmds.size() == 1 ? cmds.get(0)
									: new CompoundCommand(cmds);
						}
					}
					break;
				}
				default:
					// not interested
					return null;
				}
				break;
			}
			return null;
		}

		/**
		 * Command to delete the EObject in the transaction
		 */
		private Command createDeleteCommandFor(final EObject toBeDeleted) {
			// The deletion runs inside the transaction as a recording command, so it is undone
			// together with the change that caused it.
			return new RecordingCommand(event.getEditingDomain()) {

				@Override
				protected void doExecute() {
					/*
					 * Suppress notifications from the object being deleted while the references
					 * to it are cleared.
					 */
					toBeDeleted.eSetDeliver(false);
					EReference containmentRef = toBeDeleted.eContainmentFeature();
					Collection<EStructuralFeature.Setting> settings = EcoreUtil.UsageCrossReferencer
							.find(toBeDeleted, event.getEditingDomain().getResourceSet());
					for (EStructuralFeature.Setting s : settings) {
						EObject referencer = s.getEObject();
						// The containment setting is skipped here because leaving the container
						// happens once, after all other references are cleared.
						if (containmentRef == s.getEStructuralFeature()) {
							// don't fuss with its container
							continue;
						}
						if (s.getEStructuralFeature().isMany()) {
							// remove it from a list of things this holds
							((List<?>) referencer.eGet(s.getEStructuralFeature(), true))
									.remove(toBeDeleted);
							continue;
						}
						// Unsettable single features are unset rather than set to null, so they
						// read as never set instead of explicitly null.
						if (s.getEStructuralFeature().isUnsettable()) {
							referencer.eUnset(s.getEStructuralFeature());
							continue;
						}
						referencer.eSet(s.getEStructuralFeature(), null);
					}
					toBeDeleted.eSetDeliver(true);
					/*
					 * Finally remove it from its container.
					 */
					if (containmentRef != null) {
						if (containmentRef.isMany()) {
							((List<?>) toBeDeleted.eContainer().eGet(containmentRef, true))
									.remove(toBeDeleted);
						} else if (containmentRef.isUnsettable()) {
							toBeDeleted.eContainer().eUnset(containmentRef);
						} else {
							toBeDeleted.eContainer().eSet(containmentRef, null);
						}
					}
				}

			};
		}

		/**
		 * Gives hierarchies added to a dimension a default name if they have none.
		 */
		@Override
		public Command caseDimension(Dimension object) {
			switch (next.getFeatureID(Dimension.class)) {
			case 3:
				switch (next.getEventType()) {
				case Notification.ADD_MANY:
					@SuppressWarnings("unchecked")
					List<Hierarchy> hierarchies = (List<Hierarchy>) next.getNewValue();
					List<Command> hierarchyCmds = new ArrayList<Command>();
					for (int i = 0; i < hierarchies.size(); i++) {
						Hierarchy hierarchy = (Hierarchy) hierarchies.get(i);
						// give it a name
						String name = hierarchy.getName();
						// Every hierarchy of a batch is named; a blank name becomes the default
						// name with its position in the batch appended.
						hierarchyCmds.add(SetCommand.create(event.getEditingDomain(), hierarchy,
								EcorePackage.Literals.ENAMED_ELEMENT__NAME, name == null
										|| name.trim().length() == 0 ? ResourceLoader.ADD_HIERARCHY
										+ (i + 1) : name));
					}
					return hierarchyCmds.isEmpty() ? null : new CompoundCommand(hierarchyCmds);
				case Notification.ADD:
					Hierarchy hierarchy = (Hierarchy) next.getNewValue();
					// give it a name
					String name = hierarchy.getName();
					// A name that is null or only whitespace is replaced by the default hierarchy
					// name; otherwise the same name is set again.
					return SetCommand.create(event.getEditingDomain(), hierarchy,
							EcorePackage.Literals.ENAMED_ELEMENT__NAME, name == null
									|| name.trim().length() == 0 ? ResourceLoader.ADD_HIERARCHY
									: name);
				}
			}
			return null;
		}

		/**
		 * Gives levels added to a hierarchy a default name if they have none, and keeps the name
		 * of a renamed hierarchy unique among its siblings.
		 */
		@Override
		public Command caseHierarchy(Hierarchy object) {
			switch (next.getFeatureID(Hierarchy.class)) {
			case 10:
				switch (next.getEventType()) {
				case Notification.ADD_MANY:
					@SuppressWarnings("unchecked")
					List<Level> levels = (List<Level>) next.getNewValue();
					List<Command> levelCmds = new ArrayList<Command>();
					for (int i = 0; i < levels.size(); i++) {
						Level level = (Level) levels.get(i);
						// give it a name
						String name = level.getName();
						// Every level of a batch is named; a blank name becomes the default name
						// with its position in the batch appended.
						levelCmds.add(SetCommand.create(event.getEditingDomain(), level,
								EcorePackage.Literals.ENAMED_ELEMENT__NAME, name == null
										|| name.trim().length() == 0 ? ResourceLoader.ADD_LEVEL
										+ (i + 1) : name));
					}
					return levelCmds.isEmpty() ? null : new CompoundCommand(levelCmds);
				case Notification.ADD:
					Level level = (Level) next.getNewValue();
					// give it a name
					String name = level.getName();
					return SetCommand.create(event.getEditingDomain(), level,
							EcorePackage.Literals.ENAMED_ELEMENT__NAME, name == null
									|| name.trim().length() == 0 ? ResourceLoader.ADD_LEVEL : name);
				}
				break;
			case 1:
				switch (next.getEventType()) {
				case Notification.SET:
					String newName = next.getNewStringValue();
					Hierarchy hierarchy = (Hierarchy) next.getNotifier();
					// give it a name
					newName = newName == null || newName.trim().length() == 0 ? ResourceLoader.ADD_HIERARCHY
							: newName;
					EReference containmentFeature = hierarchy.eContainmentFeature();
					EObject container = (EObject) next.getNotifier();
					container = container.eContainer();
					// Uniqueness is only enforced for hierarchies held in a multi-valued
					// containment feature; a root object or a single-valued feature keeps its
					// name.
					if (container != null && containmentFeature.isMany()) {
						List<Hierarchy> siblings = (List<Hierarchy>) container.eGet(containmentFeature);
						int suffix = 1;
						for (int i = 0; i < siblings.size(); i++) {
							Hierarchy sibling = siblings.get(i);
							if (sibling != hierarchy && newName.equals(sibling.getName())) {
								Matcher m = pattern.matcher(newName);
								if (m.matches()) {
									// name already ends in a digit, replace the last digit
									newName = m.group(1) + suffix;
								} else {
									// append the suffix to the conflicting name
									newName = newName + suffix;
								}
								suffix++;
								// restart the scan from the first sibling
								i = -1;
							}
						}
					}
					// A set command is returned only when the name differs from the one just set.
					// The set it triggers then yields an unchanged name, which stops the listener
					// from feeding itself.
					if (!newName.equals(next.getNewStringValue())) {
						return SetCommand.create(event.getEditingDomain(), hierarchy,
								EcorePackage.Literals.ENAMED_ELEMENT__NAME, newName);
					}
					return null;
				}
			}
			return null;

		}

		/**
		 * Keeps the name of a renamed level unique among its siblings.
		 */
		@Override
		public Command caseLevel(Level object) {
			switch (next.getFeatureID(Level.class)) {
			case 1:
				switch (next.getEventType()) {
				case Notification.SET:
					String newName = next.getNewStringValue();
					Level level = (Level) next.getNotifier();
					// give it a name
					newName = newName == null || newName.trim().length() == 0 ? ResourceLoader.ADD_LEVEL
							: newName;
					EReference containmentFeature = level.eContainmentFeature();
					EObject container = (EObject) next.getNotifier();
					container = container.eContainer();
					if (container != null && containmentFeature.isMany()) {
						List<Level> siblings = (List<Level>) container.eGet(containmentFeature);
						int suffix = 1;
						for (int i = 0; i < siblings.size(); i++) {
							Level sibling = siblings.get(i);
							if (sibling != level && newName.equals(sibling.getName())) {
								Matcher m = pattern.matcher(newName);
								if (m.matches()) {
									// name already ends in a digit, replace the last digit
									newName = m.group(1) + suffix;
								} else {
									// append the suffix to the conflicting name
									newName = newName + suffix;
								}
								suffix++;
								// restart the scan from the first sibling
								i = -1;
							}
						}
					}
					// A set command is returned only when the name differs from the one just set,
					// so the follow-up notification yields no further command.
					if (!newName.equals(next.getNewStringValue())) {
						return SetCommand.create(event.getEditingDomain(), level,
								EcorePackage.Literals.ENAMED_ELEMENT__NAME, newName);
					}
					return null;
				}
				break;
			}
			return null;
		}

		@Override
		public Command caseLevelAttribute(LevelAttribute object) {
			switch (next.getFeatureID(LevelAttribute.class)) {
			case 2:
				switch (next.getEventType()) {
				// A non-null new value is a replacement of the referenced object, so the level
				// attribute is kept.
				case Notification.SET:
					if (next.getNewValue() != null) {
						// replacement
						return null;
					}
					break;
				case Notification.UNSET:
					break;
				default:
					// not interested
					return null;
				}
				/*
				 * The level attribute no longer references anything, remove it from its level.
				 */
				return RemoveCommand.create(event.getEditingDomain(), object.eContainer(),
						9, object);
			}
			return null;
		}

		/**
		 * Runs the switch over every notification of the event and collects the resulting
		 * commands.
		 */
		public List<Command> generateCommands() {
			List<Command> commands = new ArrayList<Command>();
			Iterator<Notification> it = event.getNotifications().iterator();
			while (it.hasNext()) {
				// The switch cases read the current notification from this field, so it is set
				// before dispatching and cleared afterwards.
				next = it.next();
				// Every notifier passes the listener's EObject notifier filter, so this cast
				// holds.
				Command cmd = doSwitch((EObject) next.getNotifier());
				if (cmd != null) {
					commands.add(cmd);
				}
				// Clearing the field keeps a notification from being seen after its pass through
				// the switch.
				next = null;
			}
			return commands;
		}
	};

	/*
	 * Matches a name ending in a digit; group 1 is the name without its last digit.
	 */
	private final Pattern pattern = Pattern.compile("(.*)(\\d+)");

	/**
	 * Instantiate the listener
	 */
	public DimensionalPreCommitListener() {
		// The listener only receives notifications whose notifier is an EObject, which the cast in
		// generateCommands relies on.
		super(NotificationFilter.createNotifierTypeFilter(EObject.class));
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.emf.transaction.ResourceSetListenerImpl#transactionAboutToCommit(org.eclipse.emf.transaction
	 * .ResourceSetChangeEvent)
	 */
	@Override
	public Command transactionAboutToCommit(ResourceSetChangeEvent event)
			throws RollbackException {
		// A new generator is made for each event, so the current notification is never shared
		// between transactions.
		List<Command> commands = new DimensionalPreCommitListener.CommandGenerator(event)
				.generateCommands();
		// Returning null tells the transaction that no commands are to be added; otherwise they
		// run in one compound command before the commit.
		return commands.isEmpty() ? null : new CompoundCommand(commands);
	}
}
