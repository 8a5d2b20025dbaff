/*
 * Plugs relational models into the mapping editor by naming the DB2, LUW, SQL tables and SQL
 * schema EMF packages it serves and turning model objects, resource specifications or paths into
 * RDBNode trees. When the model is a database, getRootObjects and createWrapperNodes put its
 * schemas at the top level instead of the database, while a schema stands as its own root. The DB2
 * domain resolver fetched at construction sets locations for path-based nodes, and the item and
 * sort providers set there supply labels and ordering.
 */
package com.ibm.datatools.metadata.mapping.ui.viewprovider.sql;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.metadata.mapping.model.MSLDomainResolver;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractViewProvider;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

public class RDBNodeViewProvider extends AbstractViewProvider {
	
	private MSLDomainResolver domainResolver;
	
	public RDBNodeViewProvider() {
		super();
		// Looked up once from the plug-in's registry by the DB2 package and used only in
		// createWrapperNodes for MSLPath input.
		this.domainResolver = MappingModelPlugin.INSTANCE.getDomainResolverRegistry()
		.getResolver(DB2ModelPackage.eINSTANCE);
		this.provider = new RDBNodeItemProvider();
		this.sortProvider = new RDBNodeSortProvider();
	}

	public EPackage[] getSupportedPackages() {
		return new EPackage[] {
				DB2ModelPackage.eINSTANCE,
				LUWPackage.eINSTANCE,
				SQLTablesPackage.eINSTANCE,
				SQLSchemaPackage.eINSTANCE};
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getRootObjects(org.eclipse.emf.ecore.EObject)
	 */
	public List getRootObjects(EObject eObject) {
		// A schema is its own single root and a database yields its schemas; any other object
		// yields null.
		if (eObject instanceof Schema) {
			return Collections.singletonList(eObject);
		}
		else if (eObject instanceof Database) {
			Database database = (Database) eObject;
			return ModelHelper.getSchemas(database); // No catalog nodes
	    }
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getRootNames(org.eclipse.emf.ecore.EObject)
	 */
	public List  getRootNames(EObject eObject) {
		// Expects a Schema or Database, since getRootObjects returns null for anything else; names
		// keep root order.
		List roots = getRootObjects(eObject);
		List names = new Vector(roots.size());
		for (Iterator r=roots.iterator();r.hasNext();) {
			SQLObject sqlRoot = (SQLObject) r.next();
			names.add(sqlRoot.getName());
		}
		return names;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractViewProvider#isSchemaNode(java.lang.Object)
	 */
	public boolean isSchemaNode(Object node) {
		if (!(node instanceof IWrapperNode)) {
			return false;
		}
		IWrapperNode wrapperNode = (IWrapperNode) node;
		if (wrapperNode.getData() instanceof Schema) {
			return true;
		}
		// Apart from Schema data, a node also counts when its resource object is a Database and
		// its data is one of that database's schemas.
		if (wrapperNode.getMSLResourceSpecification() != null) {
			EObject rootObject = wrapperNode.getMSLResourceSpecification().getResourceObject();
			if (rootObject instanceof Database) {
				List schemas = ModelHelper.getSchemas((Database)rootObject);
				return schemas.contains(wrapperNode.getData());
			}			
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#createWrapperNodes(org.eclipse.emf.ecore.EObject, boolean)
	 */
	public IWrapperNode[] createWrapperNodes(EObject eObject,
			boolean skipResourceLevel) {
		EObject internalObject = eObject;
		MSLResourceSpecification resourceSpec = null;
		// Both a resource specification and a path are unwrapped to their resource object, but
		// only the specification is kept and passed on to the nodes.
		if (eObject instanceof MSLResourceSpecification) {
			internalObject=((MSLResourceSpecification) eObject).getResourceObject();
			resourceSpec = (MSLResourceSpecification) eObject;
		}
		if (eObject instanceof MSLPath) {
			internalObject=((MSLPath) eObject).getResourceObject();
		}
		// Example: a specification over database DB with schemas A and B returns two parentless
		// nodes at index -1, located "DB/A" and "DB/B".
		if (resourceSpec != null && resourceSpec.getResourceObject() instanceof Database) {
			// We are at the top level with a database, change roots to schemas
			List schemas = ModelHelper.getSchemas((Database)resourceSpec.getResourceObject());
			List result = new ArrayList();
			for (Iterator iter= schemas.iterator();iter.hasNext();) {
				result.add(new RDBNode(this, null, -1, iter.next(), resourceSpec));
			}
			return (IWrapperNode[])result.toArray(new IWrapperNode[result.size()]);
		}
		RDBNode node = new RDBNode(this, null, -1, internalObject, resourceSpec);
		// The location RDBNode built from the name is replaced by the path the DB2 domain resolver
		// computes.
		if (eObject instanceof MSLPath) {
			node.setLocation(domainResolver.computePathForObject(null,((MSLPath) eObject).getResourceObject()));
		}
		return new IWrapperNode[]{node};
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getRootObject(com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification)
	 */
	public IWrapperNode getRootObject(MSLResourceSpecification resourceSpec) {
		// Wraps the resource object itself, so for a database the root node holds the database,
		// unlike createWrapperNodes.
		EObject rootObj = resourceSpec.getResourceObject();
		return new RDBNode(this, null, -1,rootObj,resourceSpec);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider#getSchemaObjects(com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification)
	 */
	public List getSchemaObjects(MSLResourceSpecification specification) {
		IWrapperNode rootNode = getRootObject(specification);
		// A schema root is returned as the only schema node; otherwise the root node's children
		// are returned.
		if (rootNode.getData() instanceof Schema) {
			return Collections.singletonList(rootNode);
		}
		else if (rootNode != null) {
			return rootNode.getChildren();
		}
		return Collections.EMPTY_LIST;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractViewProvider#canExpandAll(java.lang.Object)
	 */
	public boolean canExpandAll(Object obj) {
		return true;
	}

}
