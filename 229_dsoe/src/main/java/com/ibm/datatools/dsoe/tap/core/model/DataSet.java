/*
 * Holds a named list of items, each a map from child name to a Property or nested DataSet, read
 * from XML "Set" elements and written back by toXML. The one-argument load copies stored Item,
 * Property and Set children as they are. The context-driven load first evaluates a switcher
 * expression. It then evaluates the "value" expression through the shared parser service. For each
 * element of the resulting array, collection or iterator, it binds that element in the context
 * under the "key" name and builds one item with generateItem, which flattens enabled Section
 * children into the same item map.
 */
package com.ibm.datatools.dsoe.tap.core.model;

import com.ibm.datatools.dsoe.tap.core.internal.exception.ParserException;
import com.ibm.datatools.dsoe.tap.core.internal.parser.IParserService;
import com.ibm.datatools.dsoe.tap.core.internal.parser.ParserServiceMgr;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DataSet implements IData {
	
	private static String CLASSNAME= DataSet.class.getName();
	
	/**
	 * Becomes false when the context-driven load's switcher evaluates to false or fails to parse;
	 * Pod does not add sets whose status is false.
	 */
	private boolean switcherStatus=true;
	public boolean getSwitcherStatus(){
		return switcherStatus;
	}
	private String name="";
	private String group="";
	public String getGroup() {
		return group;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	/**
	 * Each map is one item keyed by child name, so two children with the same name in one item
	 * leave only the last; the maps built here are Hashtables, which throw on a null key.
	 */
	private List<Map<String,IData>> items=null;
	
	private IParserService parser= ParserServiceMgr.getParser();

	public DataSet(){
		items=new ArrayList<Map<String,IData>>();
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Map<String,IData>> getItems(){
		return this.items;
	}
	
	public void setItems(List<Map<String,IData>> items){
		this.items=items;
	}
	
	public void addItem(Map<String, IData> item){
		if(this.items!=null)
		this.items.add(item);	
	}

	/**
	 * Rebuilds items from a stored Set element without evaluating expressions; returns false only
	 * for a null element, and an element with no children yields true and an empty list.
	 */
	public boolean load(Element element) {
		if(element==null){
			return false;
		}
		this.items.clear();
		this.name=element.getAttribute("name");
		if(element.hasAttribute("group")){
			this.group=element.getAttribute("group");
		}

		
		NodeList nodes=element.getChildNodes();
		if(nodes!=null && nodes.getLength()>0){
			int count=nodes.getLength();
			for(int i=0;i<count;i++){
				Node node=nodes.item(i);
				// Only element children named exactly "Item" are read; Property and Set children
				// inside an item are matched ignoring case.
				if(node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equals("Item")){
					Element e=(Element)node;
					Map<String, IData> m =new Hashtable<String, IData>();
					NodeList nodes_=e.getChildNodes();
					if(nodes_!=null && nodes_.getLength()>0){
						int count_=nodes_.getLength();
						for(int j=0;j<count_;j++){
							Node node_=nodes_.item(j);
							if(node_!=null && node_.getNodeType()==Node.ELEMENT_NODE && node_.getNodeName().equalsIgnoreCase("Property")){
								Element e1=(Element)node_;
								Property m1 =new Property();
								m1.load(e1);
								m.put(m1.getName(), m1);
							}else if(node_!=null && node_.getNodeType()==Node.ELEMENT_NODE && node_.getNodeName().equalsIgnoreCase("Set")){
								Element e1=(Element)node_;
								DataSet m1 =new DataSet();
								m1.load(e1);
								m.put(m1.getName(), m1);
							}	
						}
					}	
					this.items.add(m);
				}				
			}			
			return true;
		}else{
			return true;
		}
	}
	
	/**
	 * Builds one item for the current context binding. A property is kept when its switcher is on
	 * and it is either nullable or holds data; any exception it throws is traced and that property
	 * is dropped. A Section whose switcher evaluates to a Boolean true is processed recursively
	 * and merged into the same map. A section without a switcher, or with a non-Boolean result,
	 * adds nothing. Nested sets are added even when their own switcher is off.
	 */
	private Map<String, IData> generateItem(Element element,Map<String, Object> context,Map<String, String> udfMap
			,Map<String, String> varMap, Map<String, String> converterMap){
		String METHODNAME = "private void generateItem(...)";
		Map<String, IData> mt = new Hashtable<String, IData>();
		
		NodeList nodes=element.getChildNodes();
		if(nodes!=null && nodes.getLength()>0){
			int count=nodes.getLength();
			for(int j=0;j<count;j++){
				Node node=nodes.item(j);
				if(node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equalsIgnoreCase("Property")){
					Element e=(Element)node;
					Property m =new Property();
					try{
					m.load(e, context, udfMap,varMap,converterMap);
					//nullable properties are kept in the item map even without data
					if(m.getSwitcherStatus() && (m.isNullable() || m.getData()!=null)){
					  mt.put(m.getName(), m);
					}	
					}catch(Exception e1){
						if(TAPLogTracer.isTraceEnabled()){
							TAPLogTracer.exceptionLogTrace(e1, CLASSNAME, METHODNAME, "Exception: Exception occurs!");
						}
					}
				}else if(node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equalsIgnoreCase("Set")){
					Element e=(Element)node;
					DataSet m =new DataSet();
					m.load(e, context, udfMap,varMap,converterMap);
					mt.put(m.getName(), m);
				}else if(node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equalsIgnoreCase("Section")){
					Element e=(Element)node;
					if(e.hasAttribute("switcher")){
						String switcherExp = e.getAttribute("switcher");
						if(switcherExp!=null && !switcherExp.isEmpty()){
							Object status;
							try {
								status = this.parser.parseData(context, varMap, udfMap, switcherExp);
								if(status!=null && status.getClass()==Boolean.class){
									Boolean secSwitcher = ((Boolean)status).booleanValue();
									if(secSwitcher){
										mt.putAll(this.generateItem(e, context, udfMap, varMap, converterMap));
									}
								}
							} catch (ParserException ex) {
								if(TAPLogTracer.isTraceEnabled()){
									TAPLogTracer.exceptionTraceOnly(ex, CLASSNAME, METHODNAME,"Exception orrurs when parsing dataset section switcher. Dataset type:"+name);
								}
							}
						}
					}
				}	
			}
			return mt;
		}else{
			return mt;
		}
	}
	
	/**
	 * Steps run in order: require a name, evaluate the switcher, then evaluate "value" into a data
	 * source and iterate it. Returns false when the switcher is false or fails to parse, when key
	 * or value is missing, when the source is null or when its type cannot be iterated. A
	 * ParserException while evaluating the source or the items is traced and still returns true,
	 * keeping the items built so far.
	 */
	public boolean load(Element element,Map<String, Object> context,Map<String, String> udfMap
			,Map<String, String> varMap, Map<String, String> converterMap) {
		String methodName = "public boolean load(...)";
		String selfMethodName="load()";
		if(element==null){
			if(TAPLogTracer.isTraceEnabled()){
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,"Warning: DataSet load failed. Input element is null!");
			}
			return false;
		}
		this.items.clear();

		// Without a name attribute the earlier name is kept; a new DataSet starts with an empty
		// name and so fails the check below.
		if(element.hasAttribute("name")){
			this.name=element.getAttribute("name");
		}
		if(this.name==null || this.name.isEmpty()){
			if(TAPLogTracer.isTraceEnabled()){
				TAPLogTracer.warningLogTrace(CLASSNAME, selfMethodName,"Warning: DataSet load failed. Name property is missing in xml element!");
			}
			return false;
		}
		if(element.hasAttribute("switcher")){
			String switcherExp = element.getAttribute("switcher");
			if(switcherExp!=null && !switcherExp.isEmpty()){
				Object status;
				try {
					status = this.parser.parseData(context, varMap, udfMap, switcherExp);
					if(status!=null && status.getClass()==Boolean.class){
						this.switcherStatus = ((Boolean)status).booleanValue();
						if(!this.switcherStatus){
							if(TAPLogTracer.isTraceEnabled()){
								TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName,"load end!");
							}
							return false;
						}
					}
				} catch (ParserException e) {
					this.switcherStatus = false;
					if(TAPLogTracer.isTraceEnabled()){
						TAPLogTracer.exceptionTraceOnly(e, CLASSNAME, selfMethodName,"Exception orrurs when parsing dataset switcher. Dataset type:"+name);
					}
					return false;
				}
			}
		}
		
		// The key is the context variable that receives each element of the source; it stays bound
		// to the last element after the loop.
		String itemName=element.getAttribute("key");
		String valueStr=element.getAttribute("value");
		
		if(itemName==null || itemName.isEmpty() || valueStr==null || valueStr.isEmpty()){
			return false;
		}
		try {
			Object ds= this.parser.parseData(context, varMap, udfMap, valueStr);
			if(ds==null){
				if(TAPLogTracer.isTraceEnabled()){
					TAPLogTracer.warningLogTrace(CLASSNAME, methodName, "Warning: The datasource of dataset: "+this.name+" is null! ");
				}
				return false;
			}
			// For an int[] {3, 5}, the context gets key=3 and one item is built, then key=5 and a
			// second item, giving two items.
			if(ds.getClass().isArray()){
					// Arrays of objects and of primitives such as int[] are both read through
					// java.lang.reflect.Array.
					Object objs=ds;
					int size= Array.getLength(objs);
					for(int i=0;i<size;i++){
						context.put(itemName, Array.get(objs, i));
						this.items.add(this.generateItem(element, context, udfMap, varMap, converterMap));
					}
					return true;
			}
			try{
				// Objects with public no-argument size() and iterator() methods, such as
				// collections, are walked by reflective calls through the parser service.
				// getMethod throws NoSuchMethodException instead of returning null, which sends
				// control to the iterator fallback.
				if(ds.getClass().getMethod("size", null)!=null && ds.getClass().getMethod("iterator", null)!=null){
						Object obj=this.parser.invokeMethod(ds, "iterator", null);
						while((Boolean)this.parser.invokeMethod(obj, "hasNext", null)){
							context.put(itemName, this.parser.invokeMethod(obj, "next", null));
							
							this.items.add(this.generateItem(element, context, udfMap, varMap, converterMap));
						}
				}
			}catch(SecurityException  | NoSuchMethodException e){		
				try{
					// Fallback for a source that is itself an iterator; any other type is reported
					// as unsupported and returns false.
					if(ds.getClass().getMethod("hasNext", null)!=null && ds.getClass().getMethod("next", null)!=null){
							while((Boolean)this.parser.invokeMethod(ds, "hasNext", null)){
								context.put(itemName, this.parser.invokeMethod(ds, "next", null));
								this.items.add(this.generateItem(element, context, udfMap, varMap, converterMap));
							}
					}
				}catch(SecurityException  | NoSuchMethodException e1){
					//Data type is not supported!!!
					if(TAPLogTracer.isTraceEnabled()){
						TAPLogTracer.warningLogTrace(CLASSNAME, methodName, "Exception: unsupported datatype when loading data in dataset");
					}
					return false;
				}
			}	
			
			return true;
		} catch (ParserException e) {
			if(TAPLogTracer.isTraceEnabled()){
				if(this.name!=null){
					TAPLogTracer.exceptionTraceOnly(e,CLASSNAME, methodName, "Exception occurs in dataset:"+this.name);
				}else{
					TAPLogTracer.exceptionTraceOnly(e,CLASSNAME, methodName, "Exception occurs in dataset and name its name is empty or null.");
				}
			}
			return true;
		}
	}

	/**
	 * Writes one "Item" child per item map, with each Property or nested DataSet serialized by its
	 * own toXML; other IData types are skipped. Order inside an item follows Hashtable key order.
	 * The group attribute is written even when empty because it defaults to "".
	 */
	public Node toXML(Document doc) {
		Element rootElement=doc.createElement("Set");
		rootElement.setAttribute("name", this.name);
		if(this.group!=null){
		  rootElement.setAttribute("group", this.group);
		}
		Set s=null;
		Iterator itr=null;
		IData p=null;
		Element itemElement=null;
		for(Map<String, IData> data:this.items){
			itemElement=doc.createElement("Item");
			rootElement.appendChild(itemElement);
			s=data.keySet();
			itr=s.iterator();
			while(itr.hasNext()){
				p=data.get(itr.next().toString());
				if(p!=null){
					if(p instanceof Property){
						itemElement.appendChild(((Property)p).toXML(doc));
					}else if(p instanceof DataSet){
						itemElement.appendChild(((DataSet)p).toXML(doc));
					}
				}
			}
		}
		return rootElement;
	}

}
