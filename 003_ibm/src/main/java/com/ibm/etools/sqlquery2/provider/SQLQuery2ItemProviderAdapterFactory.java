/*
 * Supplies the EMF edit-layer item providers for the SQL query model: each create method lazily
 * builds one provider for its model kind, passing this factory in, and then hands back that same
 * instance on every later call. The constructor records five EMF edit provider interfaces in
 * supportedTypes, and isFactoryForType accepts those alongside whatever the superclass accepts.
 * Adaptation requests enter through adapt(Object, Object), which filters by type, delegates to the
 * superclass, and discards any adapter that does not implement the requested interface. The
 * factory can sit inside a ComposedAdapterFactory: setParentAdapterFactory links it to the parent,
 * getRootAdapterFactory climbs to the top of that chain, and fireNotifyChanged passes each
 * notification to this factory's own listeners before forwarding it to the parent.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.util.SQLQuery2AdapterFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

/**
 * Implements ComposeableAdapterFactory so it can be placed inside a composed factory, and
 * IChangeNotifier so listeners can be registered for the notifications passed to
 * fireNotifyChanged.
 */
public class SQLQuery2ItemProviderAdapterFactory extends SQLQuery2AdapterFactory implements ComposeableAdapterFactory, IChangeNotifier
{
	/**
	 * Null until setParentAdapterFactory is called; while it is null the factory counts as its own
	 * root and notifications stop at its own listeners.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;
	
	/**
	 * Each instance gets its own notifier, so listeners added to one factory do not hear
	 * notifications fired on a different factory instance.
	 */
	protected IChangeNotifier changeNotifier =  new ChangeNotifier();
    /**
     * Filled by the constructor with five Class objects and read only by isFactoryForType through
     * contains; Class does not override equals, so a type matches only when it is the very same
     * Class object.
     */
    protected Collection supportedTypes = new ArrayList();

	public SQLQuery2ItemProviderAdapterFactory()
	{
		// Each of these five statements fills its static cache field on first use and reuses it
		// afterwards: the first factory built triggers five Class.forName lookups through
		// createclass, while later instances only read the cached Class objects. If any interface
		// cannot be loaded, createclass throws NoClassDefFoundError and construction fails.
		supportedTypes.add(structuredItemContentProviderClass != null ? structuredItemContentProviderClass : (structuredItemContentProviderClass = createclass("IStructuredItemContentProvider")) );
		supportedTypes.add(treeItemContentProviderClass != null ? treeItemContentProviderClass : (treeItemContentProviderClass = createclass("ITreeItemContentProvider")) );
		supportedTypes.add(itemPropertySourceClass != null ? itemPropertySourceClass : (itemPropertySourceClass = createclass("IItemPropertySource")) );
		supportedTypes.add(editingDomainItemProviderClass != null ? editingDomainItemProviderClass : (editingDomainItemProviderClass = createclass("IEditingDomainItemProvider")) );
		// The order in which the interfaces are added has no effect on matching, because
		// supportedTypes is only ever queried with contains.
		supportedTypes.add(itemLabelProviderClass != null ? itemLabelProviderClass : (itemLabelProviderClass = createclass("IItemLabelProvider")) );
	}	

	/**
	 * Provider shared by every call-statement object this factory adapts; it stays null until the
	 * first createSQLCallStatementAdapter call.
	 */
	protected SQLCallStatementItemProvider sqlCallStatementItemProvider;

	/**
	 * Returns the single call-statement provider of this factory, building it on the first call; a
	 * second call returns the identical object, so one provider instance serves many model
	 * objects.
	 */
	public Adapter createSQLCallStatementAdapter()
	{
		// A null field means no provider has been built yet; nothing in this class resets it, so
		// after the first call this branch is skipped for the rest of the factory's life.
		if (sqlCallStatementItemProvider == null)
		{
			// Passing this gives the provider a reference to the factory that created it; because
			// the result is cached, the provider constructor runs at most once per factory
			// instance.
			sqlCallStatementItemProvider = new SQLCallStatementItemProvider(this);
		}
		// Both the first call and every later call reach this return, so a call that completes
		// always yields a non-null provider.
		return sqlCallStatementItemProvider;
	}		
	/**
	 * Every create method from here down to createSQLQueryContextAdapter repeats the same lazy
	 * pattern for its own provider field: a null check, one construction with this factory, then
	 * the cached instance on every later call.
	 */
	protected SQLDeleteStatementItemProvider sqlDeleteStatementItemProvider;

	public Adapter createSQLDeleteStatementAdapter()
	{
		if (sqlDeleteStatementItemProvider == null)
		{
			sqlDeleteStatementItemProvider = new SQLDeleteStatementItemProvider(this);
		}
		return sqlDeleteStatementItemProvider;
	}		
	protected SQLInsertStatementItemProvider sqlInsertStatementItemProvider;

	public Adapter createSQLInsertStatementAdapter()
	{
		if (sqlInsertStatementItemProvider == null)
		{
			sqlInsertStatementItemProvider = new SQLInsertStatementItemProvider(this);
		}
		return sqlInsertStatementItemProvider;
	}		
	protected SQLQueryStatementItemProvider sqlQueryStatementItemProvider;

	public Adapter createSQLQueryStatementAdapter()
	{
		if (sqlQueryStatementItemProvider == null)
		{
			sqlQueryStatementItemProvider = new SQLQueryStatementItemProvider(this);
		}
		return sqlQueryStatementItemProvider;
	}		
	protected SQLUpdateStatementItemProvider sqlUpdateStatementItemProvider;

	public Adapter createSQLUpdateStatementAdapter()
	{
		if (sqlUpdateStatementItemProvider == null)
		{
			sqlUpdateStatementItemProvider = new SQLUpdateStatementItemProvider(this);
		}
		return sqlUpdateStatementItemProvider;
	}		
	protected SQLAssignmentExpressionItemProvider sqlAssignmentExpressionItemProvider;

	public Adapter createSQLAssignmentExpressionAdapter()
	{
		if (sqlAssignmentExpressionItemProvider == null)
		{
			sqlAssignmentExpressionItemProvider = new SQLAssignmentExpressionItemProvider(this);
		}
		return sqlAssignmentExpressionItemProvider;
	}		
	protected SQLCursorReferenceItemProvider sqlCursorReferenceItemProvider;

	public Adapter createSQLCursorReferenceAdapter()
	{
		if (sqlCursorReferenceItemProvider == null)
		{
			sqlCursorReferenceItemProvider = new SQLCursorReferenceItemProvider(this);
		}
		return sqlCursorReferenceItemProvider;
	}		
	protected SQLQueryExtendedItemProvider sqlQueryExtendedItemProvider;

	public Adapter createSQLQueryExtendedAdapter()
	{
		if (sqlQueryExtendedItemProvider == null)
		{
			sqlQueryExtendedItemProvider = new SQLQueryExtendedItemProvider(this);
		}
		return sqlQueryExtendedItemProvider;
	}		
	protected SQLValuesRowItemProvider sqlValuesRowItemProvider;

	public Adapter createSQLValuesRowAdapter()
	{
		if (sqlValuesRowItemProvider == null)
		{
			sqlValuesRowItemProvider = new SQLValuesRowItemProvider(this);
		}
		return sqlValuesRowItemProvider;
	}		
	protected SQLQueryValuesItemProvider sqlQueryValuesItemProvider;

	public Adapter createSQLQueryValuesAdapter()
	{
		if (sqlQueryValuesItemProvider == null)
		{
			sqlQueryValuesItemProvider = new SQLQueryValuesItemProvider(this);
		}
		return sqlQueryValuesItemProvider;
	}		
	protected SQLTableJoinedItemProvider sqlTableJoinedItemProvider;

	public Adapter createSQLTableJoinedAdapter()
	{
		if (sqlTableJoinedItemProvider == null)
		{
			sqlTableJoinedItemProvider = new SQLTableJoinedItemProvider(this);
		}
		return sqlTableJoinedItemProvider;
	}		
	protected SQLTableWithTableItemProvider sqlTableWithTableItemProvider;

	public Adapter createSQLTableWithTableAdapter()
	{
		if (sqlTableWithTableItemProvider == null)
		{
			sqlTableWithTableItemProvider = new SQLTableWithTableItemProvider(this);
		}
		return sqlTableWithTableItemProvider;
	}		
	protected SQLSearchConditionCombinedItemProvider sqlSearchConditionCombinedItemProvider;

	public Adapter createSQLSearchConditionCombinedAdapter()
	{
		if (sqlSearchConditionCombinedItemProvider == null)
		{
			sqlSearchConditionCombinedItemProvider = new SQLSearchConditionCombinedItemProvider(this);
		}
		return sqlSearchConditionCombinedItemProvider;
	}		
	protected SQLOrderByExpressionItemProvider sqlOrderByExpressionItemProvider;

	public Adapter createSQLOrderByExpressionAdapter()
	{
		if (sqlOrderByExpressionItemProvider == null)
		{
			sqlOrderByExpressionItemProvider = new SQLOrderByExpressionItemProvider(this);
		}
		return sqlOrderByExpressionItemProvider;
	}		
	protected SQLQueryCombinedItemProvider sqlQueryCombinedItemProvider;

	public Adapter createSQLQueryCombinedAdapter()
	{
		if (sqlQueryCombinedItemProvider == null)
		{
			sqlQueryCombinedItemProvider = new SQLQueryCombinedItemProvider(this);
		}
		return sqlQueryCombinedItemProvider;
	}		
	protected SQLQuerySelectItemProvider sqlQuerySelectItemProvider;

	public Adapter createSQLQuerySelectAdapter()
	{
		if (sqlQuerySelectItemProvider == null)
		{
			sqlQuerySelectItemProvider = new SQLQuerySelectItemProvider(this);
		}
		return sqlQuerySelectItemProvider;
	}		
	protected SQLResultTableAllColumnsItemProvider sqlResultTableAllColumnsItemProvider;

	public Adapter createSQLResultTableAllColumnsAdapter()
	{
		if (sqlResultTableAllColumnsItemProvider == null)
		{
			sqlResultTableAllColumnsItemProvider = new SQLResultTableAllColumnsItemProvider(this);
		}
		return sqlResultTableAllColumnsItemProvider;
	}		
	protected SQLResultColumnItemProvider sqlResultColumnItemProvider;

	public Adapter createSQLResultColumnAdapter()
	{
		if (sqlResultColumnItemProvider == null)
		{
			sqlResultColumnItemProvider = new SQLResultColumnItemProvider(this);
		}
		return sqlResultColumnItemProvider;
	}		
	protected SQLHostVariableItemProvider sqlHostVariableItemProvider;

	public Adapter createSQLHostVariableAdapter()
	{
		if (sqlHostVariableItemProvider == null)
		{
			sqlHostVariableItemProvider = new SQLHostVariableItemProvider(this);
		}
		return sqlHostVariableItemProvider;
	}		
	protected SQLPredicateBasicItemProvider sqlPredicateBasicItemProvider;

	public Adapter createSQLPredicateBasicAdapter()
	{
		if (sqlPredicateBasicItemProvider == null)
		{
			sqlPredicateBasicItemProvider = new SQLPredicateBasicItemProvider(this);
		}
		return sqlPredicateBasicItemProvider;
	}		
	protected SQLPredicateBetweenItemProvider sqlPredicateBetweenItemProvider;

	public Adapter createSQLPredicateBetweenAdapter()
	{
		if (sqlPredicateBetweenItemProvider == null)
		{
			sqlPredicateBetweenItemProvider = new SQLPredicateBetweenItemProvider(this);
		}
		return sqlPredicateBetweenItemProvider;
	}		
	protected SQLPredicateExistsItemProvider sqlPredicateExistsItemProvider;

	public Adapter createSQLPredicateExistsAdapter()
	{
		if (sqlPredicateExistsItemProvider == null)
		{
			sqlPredicateExistsItemProvider = new SQLPredicateExistsItemProvider(this);
		}
		return sqlPredicateExistsItemProvider;
	}		
	protected SQLPredicateLikeItemProvider sqlPredicateLikeItemProvider;

	public Adapter createSQLPredicateLikeAdapter()
	{
		if (sqlPredicateLikeItemProvider == null)
		{
			sqlPredicateLikeItemProvider = new SQLPredicateLikeItemProvider(this);
		}
		return sqlPredicateLikeItemProvider;
	}		
	protected SQLPredicateNullItemProvider sqlPredicateNullItemProvider;

	public Adapter createSQLPredicateNullAdapter()
	{
		if (sqlPredicateNullItemProvider == null)
		{
			sqlPredicateNullItemProvider = new SQLPredicateNullItemProvider(this);
		}
		return sqlPredicateNullItemProvider;
	}		
	protected SQLPredicateQuantifiedValueSelectItemProvider sqlPredicateQuantifiedValueSelectItemProvider;

	public Adapter createSQLPredicateQuantifiedValueSelectAdapter()
	{
		if (sqlPredicateQuantifiedValueSelectItemProvider == null)
		{
			sqlPredicateQuantifiedValueSelectItemProvider = new SQLPredicateQuantifiedValueSelectItemProvider(this);
		}
		return sqlPredicateQuantifiedValueSelectItemProvider;
	}		
	protected SQLPredicateQuantifiedRowSelectItemProvider sqlPredicateQuantifiedRowSelectItemProvider;

	public Adapter createSQLPredicateQuantifiedRowSelectAdapter()
	{
		if (sqlPredicateQuantifiedRowSelectItemProvider == null)
		{
			sqlPredicateQuantifiedRowSelectItemProvider = new SQLPredicateQuantifiedRowSelectItemProvider(this);
		}
		return sqlPredicateQuantifiedRowSelectItemProvider;
	}		
	protected SQLPredicateInValueSelectItemProvider sqlPredicateInValueSelectItemProvider;

	public Adapter createSQLPredicateInValueSelectAdapter()
	{
		if (sqlPredicateInValueSelectItemProvider == null)
		{
			sqlPredicateInValueSelectItemProvider = new SQLPredicateInValueSelectItemProvider(this);
		}
		return sqlPredicateInValueSelectItemProvider;
	}		
	protected SQLPredicateInValueListItemProvider sqlPredicateInValueListItemProvider;

	public Adapter createSQLPredicateInValueListAdapter()
	{
		if (sqlPredicateInValueListItemProvider == null)
		{
			sqlPredicateInValueListItemProvider = new SQLPredicateInValueListItemProvider(this);
		}
		return sqlPredicateInValueListItemProvider;
	}		
	protected SQLPredicateInValueRowSelectItemProvider sqlPredicateInValueRowSelectItemProvider;

	public Adapter createSQLPredicateInValueRowSelectAdapter()
	{
		if (sqlPredicateInValueRowSelectItemProvider == null)
		{
			sqlPredicateInValueRowSelectItemProvider = new SQLPredicateInValueRowSelectItemProvider(this);
		}
		return sqlPredicateInValueRowSelectItemProvider;
	}		
	protected SQLValueExpressionSimpleItemProvider sqlValueExpressionSimpleItemProvider;

	public Adapter createSQLValueExpressionSimpleAdapter()
	{
		if (sqlValueExpressionSimpleItemProvider == null)
		{
			sqlValueExpressionSimpleItemProvider = new SQLValueExpressionSimpleItemProvider(this);
		}
		return sqlValueExpressionSimpleItemProvider;
	}		
	protected SQLValueExpressionColumnItemProvider sqlValueExpressionColumnItemProvider;

	public Adapter createSQLValueExpressionColumnAdapter()
	{
		if (sqlValueExpressionColumnItemProvider == null)
		{
			sqlValueExpressionColumnItemProvider = new SQLValueExpressionColumnItemProvider(this);
		}
		return sqlValueExpressionColumnItemProvider;
	}		
	protected SQLValueExpressionVariableItemProvider sqlValueExpressionVariableItemProvider;

	public Adapter createSQLValueExpressionVariableAdapter()
	{
		if (sqlValueExpressionVariableItemProvider == null)
		{
			sqlValueExpressionVariableItemProvider = new SQLValueExpressionVariableItemProvider(this);
		}
		return sqlValueExpressionVariableItemProvider;
	}		
	protected SQLValueExpressionScalarSelectItemProvider sqlValueExpressionScalarSelectItemProvider;

	public Adapter createSQLValueExpressionScalarSelectAdapter()
	{
		if (sqlValueExpressionScalarSelectItemProvider == null)
		{
			sqlValueExpressionScalarSelectItemProvider = new SQLValueExpressionScalarSelectItemProvider(this);
		}
		return sqlValueExpressionScalarSelectItemProvider;
	}		
	protected SQLValueExpressionLabeledDurationItemProvider sqlValueExpressionLabeledDurationItemProvider;

	public Adapter createSQLValueExpressionLabeledDurationAdapter()
	{
		if (sqlValueExpressionLabeledDurationItemProvider == null)
		{
			sqlValueExpressionLabeledDurationItemProvider = new SQLValueExpressionLabeledDurationItemProvider(this);
		}
		return sqlValueExpressionLabeledDurationItemProvider;
	}		
	protected SQLValueExpressionCastItemProvider sqlValueExpressionCastItemProvider;

	public Adapter createSQLValueExpressionCastAdapter()
	{
		if (sqlValueExpressionCastItemProvider == null)
		{
			sqlValueExpressionCastItemProvider = new SQLValueExpressionCastItemProvider(this);
		}
		return sqlValueExpressionCastItemProvider;
	}		
	protected SQLValueExpressionNullItemProvider sqlValueExpressionNullItemProvider;

	public Adapter createSQLValueExpressionNullAdapter()
	{
		if (sqlValueExpressionNullItemProvider == null)
		{
			sqlValueExpressionNullItemProvider = new SQLValueExpressionNullItemProvider(this);
		}
		return sqlValueExpressionNullItemProvider;
	}		
	protected SQLValueExpressionDefaultItemProvider sqlValueExpressionDefaultItemProvider;

	public Adapter createSQLValueExpressionDefaultAdapter()
	{
		if (sqlValueExpressionDefaultItemProvider == null)
		{
			sqlValueExpressionDefaultItemProvider = new SQLValueExpressionDefaultItemProvider(this);
		}
		return sqlValueExpressionDefaultItemProvider;
	}		
	protected SQLValueExpressionFunctionItemProvider sqlValueExpressionFunctionItemProvider;

	public Adapter createSQLValueExpressionFunctionAdapter()
	{
		if (sqlValueExpressionFunctionItemProvider == null)
		{
			sqlValueExpressionFunctionItemProvider = new SQLValueExpressionFunctionItemProvider(this);
		}
		return sqlValueExpressionFunctionItemProvider;
	}		
	protected SQLValueExpressionCombinedItemProvider sqlValueExpressionCombinedItemProvider;

	public Adapter createSQLValueExpressionCombinedAdapter()
	{
		if (sqlValueExpressionCombinedItemProvider == null)
		{
			sqlValueExpressionCombinedItemProvider = new SQLValueExpressionCombinedItemProvider(this);
		}
		return sqlValueExpressionCombinedItemProvider;
	}		
	protected SQLGroupingSetsItemProvider sqlGroupingSetsItemProvider;

	public Adapter createSQLGroupingSetsAdapter()
	{
		if (sqlGroupingSetsItemProvider == null)
		{
			sqlGroupingSetsItemProvider = new SQLGroupingSetsItemProvider(this);
		}
		return sqlGroupingSetsItemProvider;
	}		
	protected SQLGroupingSetsElementSublistItemProvider sqlGroupingSetsElementSublistItemProvider;

	public Adapter createSQLGroupingSetsElementSublistAdapter()
	{
		if (sqlGroupingSetsElementSublistItemProvider == null)
		{
			sqlGroupingSetsElementSublistItemProvider = new SQLGroupingSetsElementSublistItemProvider(this);
		}
		return sqlGroupingSetsElementSublistItemProvider;
	}		
	protected SQLGroupingSetsElementExpressionItemProvider sqlGroupingSetsElementExpressionItemProvider;

	public Adapter createSQLGroupingSetsElementExpressionAdapter()
	{
		if (sqlGroupingSetsElementExpressionItemProvider == null)
		{
			sqlGroupingSetsElementExpressionItemProvider = new SQLGroupingSetsElementExpressionItemProvider(this);
		}
		return sqlGroupingSetsElementExpressionItemProvider;
	}		
	protected SQLSuperGroupItemProvider sqlSuperGroupItemProvider;

	public Adapter createSQLSuperGroupAdapter()
	{
		if (sqlSuperGroupItemProvider == null)
		{
			sqlSuperGroupItemProvider = new SQLSuperGroupItemProvider(this);
		}
		return sqlSuperGroupItemProvider;
	}		
	protected SQLGroupingExpressionItemProvider sqlGroupingExpressionItemProvider;

	public Adapter createSQLGroupingExpressionAdapter()
	{
		if (sqlGroupingExpressionItemProvider == null)
		{
			sqlGroupingExpressionItemProvider = new SQLGroupingExpressionItemProvider(this);
		}
		return sqlGroupingExpressionItemProvider;
	}		
	protected SQLSuperGroupElementSublistItemProvider sqlSuperGroupElementSublistItemProvider;

	public Adapter createSQLSuperGroupElementSublistAdapter()
	{
		if (sqlSuperGroupElementSublistItemProvider == null)
		{
			sqlSuperGroupElementSublistItemProvider = new SQLSuperGroupElementSublistItemProvider(this);
		}
		return sqlSuperGroupElementSublistItemProvider;
	}		
	protected SQLSuperGroupElementExpressionItemProvider sqlSuperGroupElementExpressionItemProvider;

	public Adapter createSQLSuperGroupElementExpressionAdapter()
	{
		if (sqlSuperGroupElementExpressionItemProvider == null)
		{
			sqlSuperGroupElementExpressionItemProvider = new SQLSuperGroupElementExpressionItemProvider(this);
		}
		return sqlSuperGroupElementExpressionItemProvider;
	}		
	protected SQLValueExpressionCaseSearchItemProvider sqlValueExpressionCaseSearchItemProvider;

	public Adapter createSQLValueExpressionCaseSearchAdapter()
	{
		if (sqlValueExpressionCaseSearchItemProvider == null)
		{
			sqlValueExpressionCaseSearchItemProvider = new SQLValueExpressionCaseSearchItemProvider(this);
		}
		return sqlValueExpressionCaseSearchItemProvider;
	}		
	protected SQLValueExpressionCaseSimpleItemProvider sqlValueExpressionCaseSimpleItemProvider;

	public Adapter createSQLValueExpressionCaseSimpleAdapter()
	{
		if (sqlValueExpressionCaseSimpleItemProvider == null)
		{
			sqlValueExpressionCaseSimpleItemProvider = new SQLValueExpressionCaseSimpleItemProvider(this);
		}
		return sqlValueExpressionCaseSimpleItemProvider;
	}		
	protected SQLValueExpressionCaseElseItemProvider sqlValueExpressionCaseElseItemProvider;

	public Adapter createSQLValueExpressionCaseElseAdapter()
	{
		if (sqlValueExpressionCaseElseItemProvider == null)
		{
			sqlValueExpressionCaseElseItemProvider = new SQLValueExpressionCaseElseItemProvider(this);
		}
		return sqlValueExpressionCaseElseItemProvider;
	}		
	protected SQLValueExpressionCaseSearchContentItemProvider sqlValueExpressionCaseSearchContentItemProvider;

	public Adapter createSQLValueExpressionCaseSearchContentAdapter()
	{
		if (sqlValueExpressionCaseSearchContentItemProvider == null)
		{
			sqlValueExpressionCaseSearchContentItemProvider = new SQLValueExpressionCaseSearchContentItemProvider(this);
		}
		return sqlValueExpressionCaseSearchContentItemProvider;
	}		
	protected SQLValueExpressionCaseSimpleContentItemProvider sqlValueExpressionCaseSimpleContentItemProvider;

	public Adapter createSQLValueExpressionCaseSimpleContentAdapter()
	{
		if (sqlValueExpressionCaseSimpleContentItemProvider == null)
		{
			sqlValueExpressionCaseSimpleContentItemProvider = new SQLValueExpressionCaseSimpleContentItemProvider(this);
		}
		return sqlValueExpressionCaseSimpleContentItemProvider;
	}		
	protected SQLRootItemProvider sqlRootItemProvider;

	public Adapter createSQLRootAdapter()
	{
		if (sqlRootItemProvider == null)
		{
			sqlRootItemProvider = new SQLRootItemProvider(this);
		}
		return sqlRootItemProvider;
	}		
	protected SQLRLStoredProcedureItemProvider sqlrlStoredProcedureItemProvider;

	public Adapter createSQLRLStoredProcedureAdapter()
	{
		if (sqlrlStoredProcedureItemProvider == null)
		{
			sqlrlStoredProcedureItemProvider = new SQLRLStoredProcedureItemProvider(this);
		}
		return sqlrlStoredProcedureItemProvider;
	}		
	protected SQLTableRDBTableItemProvider sqlTableRDBTableItemProvider;

	public Adapter createSQLTableRDBTableAdapter()
	{
		if (sqlTableRDBTableItemProvider == null)
		{
			sqlTableRDBTableItemProvider = new SQLTableRDBTableItemProvider(this);
		}
		return sqlTableRDBTableItemProvider;
	}		
	protected SQLTableRLFunctionItemProvider sqlTableRLFunctionItemProvider;

	public Adapter createSQLTableRLFunctionAdapter()
	{
		if (sqlTableRLFunctionItemProvider == null)
		{
			sqlTableRLFunctionItemProvider = new SQLTableRLFunctionItemProvider(this);
		}
		return sqlTableRLFunctionItemProvider;
	}		
	protected SQLQueryContextItemProvider sqlQueryContextItemProvider;

	/**
	 * Last of the lazily built providers; like the others, nothing in this class clears it, so it
	 * lives as long as the factory itself.
	 */
	public Adapter createSQLQueryContextAdapter()
	{
		if (sqlQueryContextItemProvider == null)
		{
			sqlQueryContextItemProvider = new SQLQueryContextItemProvider(this);
		}
		return sqlQueryContextItemProvider;
	}		
	

	/**
	 * Walks up the parent chain: with no parent this factory is its own root; otherwise the answer
	 * is whatever the parent reports as its root, so a factory nested in a composed factory P
	 * yields P's root rather than itself.
	 */
	public ComposeableAdapterFactory getRootAdapterFactory()
	{
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}
	
	/**
	 * Links this factory to the composed factory that contains it; passing null detaches it, after
	 * which getRootAdapterFactory returns this and fireNotifyChanged no longer forwards anything.
	 */
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory)
	{
		this.parentAdapterFactory = parentAdapterFactory;
	}

	/**
	 * Accepts a type if it is one of the five cached interface classes or if the superclass
	 * accepts it; a type outside both makes adapt(Object, Object) return null before any adapter
	 * is looked up.
	 */
	public boolean isFactoryForType(Object type)
	{
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}
	
	/**
	 * Ignores the requested type and passes the factory itself as the key to the superclass, so
	 * one lookup key covers all five supported interfaces; the check that the result really
	 * implements a requested interface happens only in adapt(Object, Object).
	 */
	public Adapter adapt(Notifier notifier, Object type)
	{
		return super.adapt(notifier, this);
	}
		
	public Object adapt(Object object, Object type)
	{
		// Rejecting unsupported types first means no superclass call is made and no provider gets
		// created for them.
		if (isFactoryForType(type))
		{
			Object adapter = super.adapt(object, type);
			// The result is checked against the requested Class: a null adapter also fails
			// isInstance, so a missing adapter and one lacking the interface both give null. For
			// example, a request for IItemLabelProvider returns the provider only if it implements
			// that interface. Types that are not Class objects skip this check and get the adapter
			// as returned.
			if (type instanceof Class<?> && !((Class<?>)type).isInstance(adapter))
			{
				return null;
			}
			else
			{
				return adapter;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * Registration goes to this instance's changeNotifier, so the listener is reached only by
	 * notifications fired through this factory's fireNotifyChanged.
	 */
	public void addListener(INotifyChangedListener notifyChangedListener)
	{
		changeNotifier.addListener(notifyChangedListener);
	}
	
	/**
	 * Removal is delegated the same way; it touches only this factory's list, not any listener
	 * registered on the parent.
	 */
	public void removeListener(INotifyChangedListener notifyChangedListener)
	{
		changeNotifier.removeListener(notifyChangedListener);
	}

	public void fireNotifyChanged(Notification notification)
	{
		// Local listeners are told first, then the same notification object is handed to the
		// parent, so a listener on the composed parent also sees changes reported to this factory.
		changeNotifier.fireNotifyChanged(notification);
		
		// Without a parent the notification stops after the local listeners.
		if (parentAdapterFactory != null)
		{
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	// Loads an EMF edit provider interface by its simple name
	static Class createclass(String name)
	{
		try
		{
			// The simple name is appended to the EMF edit provider package, so
			// "ITreeItemContentProvider" is loaded as
			// org.eclipse.emf.edit.provider.ITreeItemContentProvider.
			return Class.forName("org.eclipse.emf.edit.provider." + name);
		}
		catch (ClassNotFoundException e)
		{
			// The checked exception becomes an Error carrying only the original message, so the
			// constructor needs no throws clause and a missing EMF edit library shows up as
			// NoClassDefFoundError when the first factory is built.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
		
	/**
	 * These five static caches are shared by every instance of the factory; each is null until a
	 * constructor run fills it, after which it holds the loaded interface Class for all later
	 * instances.
	 */
	static Class structuredItemContentProviderClass;
	static Class treeItemContentProviderClass;
	static Class itemPropertySourceClass;
	static Class editingDomainItemProviderClass;
	static Class itemLabelProviderClass;
}
