/*
 * Turns a data model subtree into dimensional classifications. discover walks the tree below root
 * through the containment service and adapts each element to IDimensionalEntity. It uses an entity
 * factory for logical models and a base table factory otherwise, and stops descending below any
 * element that adapted. classify asks each collected adapter for a suggested class and passes
 * fact, dimension, outrigger or bridge to applyClassification. That method reconciles the
 * suggestion with the element's existing dimensional extensions, honoring user-defined ones unless
 * overrideUser is set.
 */
package com.ibm.datatools.dimensional.ui.discovery;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DiscoverUtil {

	/**
	 * 
	 * @param root
	 * @return a list of objects that implements {@link IDimensionalEntity}.
	 */
	public static List<IDimensionalEntity> discover(SQLObject root) {
		// A null root gives an empty immutable list rather than an exception.
		if (root == null) {
			return Collections.emptyList();
		}
		// Collect an {@link IDimensionalEntity} adapter for each adaptable element
		// under root, without descending into adapted elements.
		List<IDimensionalEntity> allEntityStatistics = new ArrayList<IDimensionalEntity>();
		
		EcoreUtil.ContentTreeIterator<EObject> iterator =
			new EcoreUtil.ContentTreeIterator<EObject>(root, true) {
			@Override
			public Iterator<EObject> getChildren(Object object) {
				// Children come from the containment service rather than plain EMF containment, so
				// the walk follows that service's idea of which elements an object contains.
				final Collection<EObject> children = 
					DataToolsPlugin.getDefault().getContainmentService().
					getContainedElements((EObject) object);
				return children.iterator();
			
			}
		};
		// Pick the adapter factory matching the kind of model root belongs to
		AdapterFactory adapterFactory = 
			(root.eClass().eContainer() == LogicalDataModelPackage.eINSTANCE)?
				// Case for Logical Data Model 
				new EntityAdapterFactory() :
				// Case for Physical Data Model
				new BaseTableAdapterFactory();
		// Elements the factory does not adapt are skipped and their children are still visited. An
		// adapted element's subtree is pruned, so its own children are not collected separately.
		while(iterator.hasNext()) {
			EObject obj = (EObject) iterator.next();
			IDimensionalEntity dimensionalAdapter = (IDimensionalEntity) adapterFactory.adapt(obj,
					IDimensionalEntity.class);
			if (dimensionalAdapter != null) {
				allEntityStatistics.add(dimensionalAdapter);
				// Do not bother inspecting for children here
				iterator.prune();
			}
		}
		
		return Collections.unmodifiableList(allEntityStatistics);
	}

	/**
	 * @see discover(SQLObject)
	 * @see BaseTableAdapterFactory
	 * @param root
	 * @return all of the dimensional classifications created during the creation of 
	 * all of the sub-classifications within root.
	 */
	public static List<Classification> classify(SQLObject root, boolean overrideUser) {
		//	First, get root's statistics
		List<IDimensionalEntity> dimEntities = discover(root);
		
		List<Classification> classifications 
			= new ArrayList<Classification>(dimEntities .size());
		
		for(IDimensionalEntity de : dimEntities) {
			// The adapter's target is the element it was attached to; classifications live among
			// that element's extensions, hence the SQLObject cast.
			SQLObject target = (SQLObject) ((Adapter) de).getTarget();
			Classification newClassification = null;
			final EClass clType = de.suggestClassification(overrideUser);
			if (clType != null) {
				// Only the four table-level kinds are applied and returned; a Measure or any other
				// suggestion leaves the element untouched.
				switch (clType.getClassifierID()) {
				case DimensionalPackage.DIMENSION:
				case DimensionalPackage.FACT:
				case DimensionalPackage.OUTRIGGER:
				case DimensionalPackage.BRIDGE:
					newClassification = applyClassification(clType, target, overrideUser);
					classifications.add(newClassification);
				default: break;
				}
			}
		}
		return classifications;
	}
	
	public static Classification applyClassification(EClass classificationType,
			SQLObject toClassify, boolean overrideUser) {
		Object o= null;
		boolean hadClassification=false;
		// Matching extensions let the scan go on, but the first differing dimensional extension is
		// kept, deleted or replaced and then ends the loop.
		for (Iterator<?> it = toClassify.getExtensions().iterator(); it.hasNext();) {
			ObjectExtension oe = (ObjectExtension) it.next();
			EClass clazz = oe.eClass();
			// Extensions whose class lies outside the dimensional package are ignored and never
			// removed.
			if (clazz.eContainer() != DimensionalPackage.eINSTANCE) {
				continue;// not a dimensional classification
			}
			hadClassification = true;
			if (classificationType == clazz) {
				// If the desired classification exists
				o = (Classification) oe;
				// Re-applying the same type under overrideUser turns a user-defined classification
				// into a discovered one.
				if (overrideUser) {
					((Classification) oe).setUserDefined(false);
				}
				continue;
			}
			// else if the previous classifier cannot be overriden
			else if (!overrideUser && (((Classification) oe).getUserDefined())){
				// Then return the existing user-defined classifier
				o = (Classification) oe;
			}
			else {
				// else replace the existing classifier with this one
				if (classificationType == null) {
					// A null type deletes the first differing classification, and the method then
					// returns null because nothing can have matched a null type.
					EcoreUtil.delete(oe, true);
				} else {
					// Example: a discovered Dimension extension with a suggested FACT gets a new
					// Fact in its place. A user-defined Dimension with overrideUser false is
					// returned unchanged instead.
					switch (classificationType.getClassifierID()) {
					case DimensionalPackage.DEGENERATE_DIMENSION:
						o = DimensionalFactory.eINSTANCE.createDegenerateDimension();
						break;
					case DimensionalPackage.BRIDGE:
						o = DimensionalFactory.eINSTANCE.createBridge();
						break;
					case DimensionalPackage.OUTRIGGER:
						o = DimensionalFactory.eINSTANCE.createOutrigger();
						break;
					case DimensionalPackage.DIMENSION:
						o = DimensionalFactory.eINSTANCE.createDimension();
						break;
					case DimensionalPackage.FACT:
						o = DimensionalFactory.eINSTANCE.createFact();
						break;
					case DimensionalPackage.MEASURE:
						o = DimensionalFactory.eINSTANCE.createMeasure();
						break;
					default: break;
					}
					assert o!=null;
					// The new classification takes the old one's place in its containing list.
					EcoreUtil.replace(oe, (EObject) o);
				}
			}
			break;
		}
		// A new extension is added only when no dimensional extension existed; with a null type
		// nothing is created and null is returned.
		if (!hadClassification) {
			if (classificationType == null) {
				o = null;
			} else {
				// No dimensional classification existed yet, so add one
				switch(classificationType.getClassifierID()) {
				case DimensionalPackage.DEGENERATE_DIMENSION:
					o = DimensionalFactory.eINSTANCE.createDegenerateDimension();
					break;
				case DimensionalPackage.BRIDGE:
					o = DimensionalFactory.eINSTANCE.createBridge();
					break;
				case DimensionalPackage.OUTRIGGER:
					o = DimensionalFactory.eINSTANCE.createOutrigger();
					break;
				case DimensionalPackage.DIMENSION:
					o = DimensionalFactory.eINSTANCE.createDimension();
					break;
				case DimensionalPackage.FACT:
					o = DimensionalFactory.eINSTANCE.createFact();
					break;
				case DimensionalPackage.MEASURE:
					o = DimensionalFactory.eINSTANCE.createMeasure();
					break;
				default: break;
				}
				assert o!=null;
				toClassify.getExtensions().add(o);
			}
		}
		// The result is the matched, kept or newly created classification, or null.
		return (Classification) o;
	}

	// TODO remove
	@Deprecated
	public static Classification applyClassification(int classifierID,
			SQLObject classified, boolean overrideUser) {
		Object o= null;
		for (Iterator<?> it = classified.getExtensions().iterator(); it.hasNext();) {
			ObjectExtension oe = (ObjectExtension) it.next();
			EClass clazz = oe.eClass();
			if (clazz.eContainer() != DimensionalPackage.eINSTANCE) {
				continue;
			}
			// The XOR is zero exactly when the two classifier IDs are equal.
			if ((clazz.getClassifierID() ^classifierID) == 0) {
				o = (Classification) oe;
				if (overrideUser) {
					((Classification) oe).setUserDefined(false);
				}
				continue;
			} else {
				boolean replace;
				// A differing classification is replaced when overrideUser is set or it was not
				// user-defined.
				replace = overrideUser || (((Classification) oe).getUserDefined() == false);

				// A kept user-defined classification does not stop the scan here, so a later
				// differing extension may still be replaced.
				if (!replace) {
					o = (Classification) oe;
					continue;
				}
				switch (classifierID) {
				case DimensionalPackage.DEGENERATE_DIMENSION:
					o = DimensionalFactory.eINSTANCE.createDegenerateDimension();
					break;
				case DimensionalPackage.BRIDGE:
					o = DimensionalFactory.eINSTANCE.createBridge();
					break;
				case DimensionalPackage.OUTRIGGER:
					o = DimensionalFactory.eINSTANCE.createOutrigger();
					break;
				case DimensionalPackage.DIMENSION:
					o = DimensionalFactory.eINSTANCE.createDimension();
					break;
				case DimensionalPackage.FACT:
					o = DimensionalFactory.eINSTANCE.createFact();
					break;
				case DimensionalPackage.MEASURE:
					o = DimensionalFactory.eINSTANCE.createMeasure();
					break;
				}
				assert o!=null;
				EcoreUtil.replace(oe, (EObject) o);
				break;
			}
		}
		// o is still null only when no dimensional extension was matched, kept or replaced, so a
		// new one is added.
		if (o == null) {
			switch (classifierID) {
			case DimensionalPackage.DEGENERATE_DIMENSION:
				o = DimensionalFactory.eINSTANCE.createDegenerateDimension();
				break;
			case DimensionalPackage.BRIDGE:
				o = DimensionalFactory.eINSTANCE.createBridge();
				break;
			case DimensionalPackage.OUTRIGGER:
				o = DimensionalFactory.eINSTANCE.createOutrigger();
				break;
			case DimensionalPackage.DIMENSION:
				o = DimensionalFactory.eINSTANCE.createDimension();
				break;
			case DimensionalPackage.FACT:
				o = DimensionalFactory.eINSTANCE.createFact();
				break;
			case DimensionalPackage.MEASURE:
				o = DimensionalFactory.eINSTANCE.createMeasure();
				break;
			}
			assert o!=null;
			classified.getExtensions().add(o);
		}
		return (Classification) o;
	}

}
