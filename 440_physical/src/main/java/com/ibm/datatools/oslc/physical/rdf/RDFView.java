/*
 * Wraps a database view for the RDF export and drives the walk over its contents. accept first
 * lets the visitor build the view's resource. It then visits the view's columns, indexes and
 * triggers, in that order, and links each child's resource from the view's resource under
 * sql#columns, sql#indexes or sql#triggers. A child is wrapped by the consumer registered for its
 * model class when one exists, otherwise by the default wrapper for its kind, which inherits this
 * view's root.
 */
package com.ibm.datatools.oslc.physical.rdf;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.physical.util.PhysicalUtil;
import com.ibm.datatools.oslc.physical.visitor.IConsumer;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalElement;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalVisitor;
import com.ibm.datatools.oslc.physical.visitor.PhysicalElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class RDFView extends PhysicalElement implements IPhysicalElement {

	protected ViewTable view;
	
	public RDFView(){
		
	}
	
	public RDFView(ViewTable object, SQLObject root){
		view = object;
		this.root = root;
	}
	
	public void setElement(SQLObject object){
		view = (ViewTable) object;
	}
	
	public SQLObject getElement(){
		return view;
	}
	
	public String getSQLBody(){
		return view.getQueryExpression().getSQL();
	}
	
	@Override
	public Resource accept(final IPhysicalVisitor visitor, final IRDFModel rdfModel, final Resource parent) {
		// The view's resource must exist before the loops below because each child link uses it as
		// subject; the anonymous consumers capture it as a final local.
		final Resource resource = visitor.visit(this, rdfModel, parent);
		
		// The setElement bodies are empty because these consumers only receive already-wrapped
		// children through consume; enumerate rethrows any failure unchecked, so one failing child
		// aborts the rest of accept.
		enumerate(getColumns(), new IConsumer() {
			@Override
			public void setElement(SQLObject object) {
			}
			@Override
			public void consume(IPhysicalElement object) {
				// Children receive the view's parent, not the view's resource, as their parent;
				// the view is tied to them only by the link added next.
				Resource ref = object.accept(visitor, rdfModel, parent);
				rdfModel.addNodeProperty(resource, "http://open-services.net/ns/am/sql#columns", ref);
			}
		});		

		enumerate(getIndexes(), new IConsumer() {
			@Override
			public void setElement(SQLObject object) {
			}
			@Override
			public void consume(IPhysicalElement object) {
				Resource ref = object.accept(visitor, rdfModel, parent);
				rdfModel.addNodeProperty(resource, "http://open-services.net/ns/am/sql#indexes", ref);
			}
		});
		
		enumerate(getTrigger(), new IConsumer() {
			@Override
			public void setElement(SQLObject object) {
			}
			@Override
			public void consume(IPhysicalElement object) {
				Resource ref = object.accept(visitor, rdfModel, parent);
				rdfModel.addNodeProperty(resource, "http://open-services.net/ns/am/sql#triggers", ref);
			}
		});
		
		return resource;
	}
	
	private List<IPhysicalElement> getColumns(){
		ArrayList<IPhysicalElement> list = new ArrayList<IPhysicalElement>();
		Iterator iter = view.getColumns().iterator();
		while(iter.hasNext()){
			Object obj = iter.next();
			// PhysicalUtil.getConsumer returns a registered wrapper already bound to this column,
			// or null; the fallback RDFColumn gets this view's root so that cross-model ids are
			// detected.
			IPhysicalElement consumer = PhysicalUtil.getConsumer((Column) obj);
			if (consumer != null)
				list.add(consumer);
			else
				list.add(new RDFColumn((Column) obj,getRoot()));
		}
		return list;
	}
	
	private List<IPhysicalElement> getTrigger(){
		ArrayList<IPhysicalElement> list = new ArrayList<IPhysicalElement>();
		Iterator iter = view.getTriggers().iterator();
		while(iter.hasNext()){
			Object obj = iter.next();
			IPhysicalElement consumer = PhysicalUtil.getConsumer((Trigger) obj);
			if (consumer != null)
				list.add(consumer);
			else
				list.add(new RDFTrigger((Trigger) obj, getRoot()));
		}
		return list;
	}
	
	private List<IPhysicalElement> getIndexes(){
		ArrayList<IPhysicalElement> list = new ArrayList<IPhysicalElement>();
		Iterator iter = view.getIndex().iterator();
		while(iter.hasNext()){
			Object obj = iter.next();
			IPhysicalElement consumer = PhysicalUtil.getConsumer((Index) obj);
			if (consumer != null)
				list.add(consumer);
			else
				list.add(new RDFIndex((Index) obj, getRoot()));
		}
		return list;
	}
}
