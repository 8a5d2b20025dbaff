/*
 * Keeps a data model's domains in a DomainHashMap keyed by name and records the package's DBMS as
 * byte data in a one-slot shape. Each domain is built by a DomainFactory handed to the map, so the
 * Domain is bound to this package. The DBMS byte indexes both DBMS_NAMES and
 * DBMS_RESOLVER_CATEGORIES. The constructor and each accepted setDBMS call build a fresh resolver
 * from it. Renames of the package go to the owning DataModel, and renames of domains re-key the
 * map, so keys follow names.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.identifier.IdentifierDefinitionFactory;
import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.types.resolution.DataTypeResolverFactory;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A package of domains (user-defined types) of one DBMS, owned by the data model. The DBMS
 * decides the data type resolver through which its domains' types are resolved, so it can change
 * only while the package holds no domains.
 */
class DomainPackage extends AbstractDataModelElement implements IDomainPackage
{
	DataModel owningDataModel;

	/**
	 * Keyed by domain name; domainNameChange moves an entry to its new key.
	 */
	private DomainHashMap domains;

	private String modelName;
	private String projectName;
	private String packageName;

	private IDatabaseDataTypeResolver databaseDataTypeResolver;

	/**
	 * Indexed by the DBMS byte in the same order as DBMS_RESOLVER_CATEGORIES. A byte outside 0..6
	 * throws ArrayIndexOutOfBoundsException here and when a resolver is created.
	 */
	private static final String[] DBMS_NAMES = { "SQL 92", "DB2", "Oracle", "SQL Server", "Sybase", "DB2 for MVS", "DB2 for AS/400" };

	/**
	 * Resolver category (DataTypeResolverFactory.DatabaseCategory) of each DBMS, indexed as
	 * DBMSTypeEnumeration; the same categories a database of that DBMS uses.
	 */
	private static final byte[] DBMS_RESOLVER_CATEGORIES = {
			DataTypeResolverFactory.DatabaseCategory.SQL92,
			DataTypeResolverFactory.DatabaseCategory.DB2,
			DataTypeResolverFactory.DatabaseCategory.ORACLE,
			DataTypeResolverFactory.DatabaseCategory.SQL_SERVER_2000,
			DataTypeResolverFactory.DatabaseCategory.SYBASE,
			DataTypeResolverFactory.DatabaseCategory.DB2mvs,
			DataTypeResolverFactory.DatabaseCategory.DB2AS400 };

	/**
	 * Holds a single slot, used for the DBMS byte.
	 */
	private static final IOrderedNamedDataCollectionShape domainPackageShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(1);
	static
	{
		domainPackageShape.defineShape(IDomainPackage.Shape.DBMS, (byte) 1);
	}

	DomainPackage(String domainPackageName, SQLObject sqlObject, DataModel owningDataModel)
	{
		super(domainPackageName, sqlObject, owningDataModel, domainPackageShape);
		this.owningDataModel = owningDataModel;
		this.domains = new DomainHashMap();
		// Every package starts on SQL_92, so it has a resolver from construction on.
		setByteData(IDomainPackage.Shape.DBMS, DBMSTypeEnumeration.SQL_92, (byte) 2);
		databaseDataTypeResolver = createDatabaseDataTypeResolver(DBMSTypeEnumeration.SQL_92);
	}

	boolean canChangeNameTo(String newName)
	{
		// A new name is refused when the owning data model already has a package of that name.
		return !owningDataModel.containsDomainPackage(newName);
	}

	void nameChange(String originalName, String newName)
	{
		owningDataModel.domainPackageNameChange(originalName, newName);
	}

	void domainNameChange(String originalName, String newName)
	{
		domains.changeKey(originalName, newName);
	}

	public byte getDBMS()
	{
		return getByteData(IDomainPackage.Shape.DBMS);
	}

	public void setDBMS(byte dbms) throws DomainPackageAlreadyAssociatedWithDomainException
	{
		// When stateChanged reports no change, nothing is written and nothing is thrown, even if
		// domains exist.
		if (!stateChanged(getDBMS(), dbms))
			return;
		// A package with domains throws and keeps both its DBMS and its resolver.
		if (containsDomains())
			throw new DomainPackageAlreadyAssociatedWithDomainException();
		setByteData(IDomainPackage.Shape.DBMS, dbms, (byte) 1);
		databaseDataTypeResolver = createDatabaseDataTypeResolver(dbms);
	}

	public IDatabaseDataTypeResolver getDatabaseDataTypeResolver()
	{
		return databaseDataTypeResolver;
	}

	public String queryDBMSName(byte dbms)
	{
		return DBMS_NAMES[dbms];
	}

	public String[] querySupportedDBMSNames()
	{
		// A copy is returned, so callers cannot alter the shared name table.
		return DBMS_NAMES.clone();
	}

	public IDomain addDomain()
	{
		return addDomain(createDomainName());
	}

	public IDomain addDomain(String domainName)
	{
		return addDomain(domainName, null);
	}

	public IDomain addDomain(final String domainName, final SQLObject sqlObject)
	{
		// The local class captures domainName and sqlObject, so the map can build the Domain
		// through createStateGraphVertex.
		class DomainFactory implements IStateGraphVertexFactory
		{
			public StateGraphVertex createStateGraphVertex()
			{
				return new Domain(domainName, sqlObject, DomainPackage.this);
			}
		}
		return domains.put(domainName, new DomainFactory());
	}

	public IDomain addDomainLike(IDomain domainLike)
	{
		String domainName;
		boolean copyRequiresRename;

		// A clashing name makes the copy take a generated one. For example, with prefix1 and
		// prefix2 present, a clashing copy is named prefix3.
		if (copyRequiresRename = containsDomain(domainLike.getName()))
			domainName = createDomainName();
		else
			domainName = domainLike.getName();

		IDomain domain = addDomain(domainName);
		domain.copyDataAttributesFrom(domainLike);
		if (copyRequiresRename)
		{
			// copying the attributes also copied the original name; restore the generated one
			domains.get(domainName).setNameDataAttributeOnly(domainName);
		}
		return domain;
	}

	public boolean containsDomain(String domainName)
	{
		return domains.containsKey(domainName);
	}

	public boolean containsDomains()
	{
		return domains.isNotEmpty();
	}

	public boolean containsCheckConstraint(final String checkConstraintName)
	{
		// A one-element array lets the anonymous consumer record the result. Because enumerate has
		// no early exit, the found flag skips the checks on the remaining domains.
		final boolean[] found = { false };
		domains.enumerate(new IDomainConsumer()
		{
			public void consumeDomain(IDomain domain)
			{
				if (!found[0] && domain.containsCheckConstraint(checkConstraintName))
					found[0] = true;
			}
		});
		return found[0];
	}

	public void enumerateDomains(IDomainConsumer domainConsumer)
	{
		domains.enumerateExistent(domainConsumer);
	}

	public IDomain getDomain(String domainName)
	{
		return domains.get(domainName);
	}

	public IDomain removeDomain(String domainName)
	{
		return domains.remove(domainName);
	}

	public void removeFromDataModel()
	{
		// The data model removes the package by its current name.
		owningDataModel.removeDomainPackage(getName());
	}

	String createDomainName()
	{
		String domainName;
		// Counts up from 1 until the domain prefix plus the number is free. With prefix1 and
		// prefix2 taken, the result is prefix3. The prefix is fetched again on each pass.
		int domainNamePostFix = 1;
		do
		{
			domainName = IdentifierDefinitionFactory.createIdentifierDefinition().getDomainPrefix() + domainNamePostFix;
			domainNamePostFix++;
		} while (containsDomain(domainName));
		return domainName;
	}

	public void setModelName(String modelName)
	{
		this.modelName = modelName;
	}

	public String getModelName()
	{
		return modelName;
	}

	public void setProjectName(String projectName)
	{
		this.projectName = projectName;
	}

	public String getProjectName()
	{
		return projectName;
	}

	public void setPackageName(String packageName)
	{
		this.packageName = packageName;
	}

	public String getPackageName()
	{
		return packageName;
	}

	public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
	{
		dataModelVisitor.visit(this);
	}

	/**
	 * Domains are visited before the package itself.
	 */
	public void accept(final IDataModelDependentFirstVisitor dataModelVisitor)
	{
		// When acceptVisitor() is false, neither the domains nor the package are visited.
		if (acceptVisitor())
		{
			domains.enumerate(new IDomainConsumer()
			{
				public void consumeDomain(IDomain domain)
				{
					domain.accept(dataModelVisitor);
				}
			});
			dataModelVisitor.visit(this);
		}
	}

	private static IDatabaseDataTypeResolver createDatabaseDataTypeResolver(byte dbms)
	{
		// The DBMS byte picks the category at the same index; for example, 2 (Oracle) gives
		// DatabaseCategory.ORACLE.
		return DataTypeResolverFactory.createDatabaseDataTypeResolver(DBMS_RESOLVER_CATEGORIES[dbms]);
	}
}
