package com.ibm.datatools.xtools.compare.ui.internal.strategy;

import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer.ConflictContainer;
import com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer.ConflictStrategyImpl;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.NotationPackage;

// The purpose of this class is to provide conflicts that are based
// on better criteria. Logical SQL objects with the same names and paths
// are conflicts regardless of where the objects were located in the
// storage models.
public class DatatoolsAddAddConflictStrategy extends ConflictStrategyImpl {

	public DatatoolsAddAddConflictStrategy() {
		super();
	}

	/**
	 * Always returns true; conflicts are only added to results, never signalled through the return
	 * value.
	 */
	public boolean analyze(Matcher matcher, ConflictContainer results,
			DeltaContainer leftDeltaContainer,
			DeltaContainer rightDeltaContainer) {
		
		Map<String,List> operationSignatureToDeltaPairMap = new HashMap<String,List>();
		
		List contributor1Adds = leftDeltaContainer.getDeltas(DeltaType.ADD_DELTA_LITERAL);
		List contributor2Adds= rightDeltaContainer.getDeltas(DeltaType.ADD_DELTA_LITERAL);
		
		// With no adds on either side no signature can be shared, so there is nothing to pair.
		if ( contributor1Adds.isEmpty() || contributor2Adds.isEmpty() ) {
			return true;
		}
		
		Resource resource = leftDeltaContainer.getBase();
		
		// Build a map of delta objects that are potential merge conflicts.
		buildSignatureMap( matcher, resource, contributor1Adds, operationSignatureToDeltaPairMap );
		// Both sides fill the same map, so a signature list holds left deltas first, then right
		// ones.
		buildSignatureMap( matcher, resource, contributor2Adds, operationSignatureToDeltaPairMap );
		
		// Step through the conflict map and check which ones contain 2
		// values, hopefully both contributed from the left and right delta
		// containers.
		Iterator<String> it = operationSignatureToDeltaPairMap.keySet().iterator();
		while ( it.hasNext() ) {
			String key = it.next();
			List list = operationSignatureToDeltaPairMap.get(key);
			// Only exact pairs are checked; a signature hit three or more times, for example two
			// same-named adds on one side, produces no conflict.
			if ( list.size() == 2 ) {
				// One element contributed by container 1,
				// one contributed by container 2.
				Delta delta1 = (Delta) list.get(0);
				Delta delta2 = (Delta) list.get(1);
				// Verify the delta objects came from the appropriate
				// containers.
				if ( delta1.getContributor() != delta2.getContributor() ) {
					// A conflict is only created when the two deltas have different contributors,
					// which rules out two adds from the same side.
					createConflict( results, delta1, delta2 );
				}
			}
		}
		return true;
	}
	
	/**
	 * Group the non-conflicting add deltas by a signature. Only deltas added
	 * to SQL objects or diagram notation objects are considered.
	 * 
	 * The signature is made of:
	 * <OL>
	 * <LI>Matching id of the containing object</LI>
	 * <LI>Class name of the added object (or of its diagram view).</LI>
	 * <LI>Name of the added SQL object.</LI>
	 * </OL>
	 * 
	 * @param matcher
	 * @param resource
	 * @param addDeltas The add deltas to group.
	 * @param signatureToOperationsMap Map receiving the deltas per signature.
	 */
    private void buildSignatureMap( Matcher matcher,
    							   Resource resource, 
    							   List addDeltas, 
    							   Map<String,List> signatureToOperationsMap ) {

    	// One buffer is reused for every delta and is reset before each signature is built.
    	StringBuffer sb = new StringBuffer();

    	Iterator it = addDeltas.iterator();
    	while ( it.hasNext() ) {
			AddDelta addDelta = (AddDelta) it.next();
			// Deltas already marked conflicting are left out so they are not paired a second time.
			if ( addDelta.isConflicting() ) {
				continue;
			}
			Location loc = addDelta.getLocation();
			EObject parent = loc.getObject();
			// Only adds into SQL objects, notation objects or objects of the "datanotation"
			// package are grouped; a null parent is skipped.
			if ( parent == null ||( !(parent instanceof SQLObject) &&
								    parent.eClass().getEPackage() != NotationPackage.eINSTANCE &&
								    !"datanotation".equals( parent.eClass().getEPackage().getName() ) ) ) {
				continue;
			}
			
			Object obj = addDelta.getAffectedObject();
			
			sb.setLength(0);
			// A filtered SQL object falls to the later branches; those are all notation types, so
			// it ends in the final else and is skipped.
			if ( obj instanceof SQLObject && !isFiltered( (SQLObject) obj ) ) {
				SQLObject sqlObj = (SQLObject) obj;
				appendObjectName( sb, sqlObj );
			// The served notation model has no Shape (a kind of Node in later versions): shapes are nodes here.
			} else if ( obj instanceof org.eclipse.gmf.runtime.notation.Node ) {
				org.eclipse.gmf.runtime.notation.Node node = (org.eclipse.gmf.runtime.notation.Node) obj;
				EObject el = node.getElement();
				if ( el instanceof SQLObject ) {
					SQLObject sqlObj = (SQLObject) el;
					String name = sqlObj.getName();
					if ( name != null && name.length() != 0 ) {
						sb.append( node.eClass().getName()).append(':');
						sb.append( name );
					} 				
				}
			} else if ( obj instanceof org.eclipse.gmf.runtime.notation.Edge ) {
				org.eclipse.gmf.runtime.notation.Edge edge = (org.eclipse.gmf.runtime.notation.Edge) obj;
				EObject el = edge.getElement();
				if ( el instanceof SQLObject ) {
					SQLObject sqlObj = (SQLObject) el;
					String name = sqlObj.getName();
					if ( name != null && name.length() != 0 ) {
						sb.append( edge.eClass().getName()).append(':');
						sb.append( name );
					} 				
				}				
			} else {
				continue;
			}

			// An empty signature means an unnamed object, which cannot be matched by name, so it
			// is dropped.
			String id = sb.toString();
			if ( id.length() == 0 ) {
				continue;
			}
			String parentId = matcher.getMatchingId( resource, parent );
			sb.setLength(0);
			// The key is "parentId@Class:name", for example "p1@BaseTable:ORDERS", so identical
			// names under different parents never collide.
			sb.append( parentId ).append('@').append( id );
			id = sb.toString();

			List list = (List) signatureToOperationsMap.get(id);
			if ( list == null ) {
				list = new ArrayList();
				signatureToOperationsMap.put(id,list );
			}
			list.add( addDelta );
    	}  
    }
    
    /**
     * Hook for subclasses; returning true keeps an SQL object out of the signature map.
     */
    protected boolean isFiltered( SQLObject sqlObj ) {
    	return false;
    }
    
    protected void appendObjectName( StringBuffer brief, SQLObject sqlObj ) {
		if ( sqlObj instanceof PrimaryKey ) {
			// Every primary key under one parent gets the same signature regardless of name, so
			// two added primary keys on one table always conflict.
			brief.append(sqlObj.eClass().getName()).append("primarykey");
		} else {
			String name = sqlObj.getName();
			if ( name != null && name.length() != 0 ) {
				brief.append( sqlObj.eClass().getName()).append(':');
				brief.append( name );
			} 				
		}   	
    }

}
