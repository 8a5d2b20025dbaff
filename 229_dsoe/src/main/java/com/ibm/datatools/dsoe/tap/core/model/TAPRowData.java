/*
 * Holds one row of a tree of plan rows: a type, step number and id, named Property values, a list
 * of Pod entries, child rows and correlation lists keyed by type. load rebuilds the row, and
 * recursively its children, from a TAPRowData DOM element. toXML writes the same element and
 * attribute names back, so its output has the shape load reads. Correlation values are stored as
 * plain Objects: after load they are Integers, while addCorrelation callers may also store
 * TAPRowData rows, and getCorrelationIds turns both kinds into step-number strings. toXMLString
 * builds a separate text form by string concatenation.
 */
package com.ibm.datatools.dsoe.tap.core.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TAPRowData extends TAPData{
	/**
	 * Element and attribute names shared by load, toXML and toXMLString, so changing one changes
	 * both the format that is read and the format that is written.
	 */
	public static String ID_IDENTIFIER="id";
	public static String TYPE_IDENTIFIER="type";

	public static String POD_IDENTIFIER="Pod";
	public static String STEP_IDENTIFIER="stepNum";
	public static String PROPERTY_IDENTIFIER="Property";
	public static String ROWDATA_IDENTIFIER="TAPRowData";
	public static String CHILDREN_IDENTIFIER="Children";
	public static String CORRELATIONS="Correlations";
	public static String CORRELATION="Correlation";
	public static String SEPARATOR=",";

	/**
	 * Stays -1 until setId or load assigns it; stepNum likewise starts at 0.
	 */
	private int id=-1;
	private int stepNum=0;
	/**
	 * Keyed by Property.getName(); the constructor uses a Hashtable, so a property whose name is
	 * null makes addProperty throw NullPointerException.
	 */
	private Map<String,Property> data=null;
	private List<Pod> pods=null;
	private List<TAPRowData> children=null;

	/**
	 * Null until the first addCorrelation or a Correlations element in load; while null,
	 * getCorrelationIds returns null and toXML writes no Correlations element.
	 */
	private Map<String,List> correlation=null;
	private String type="";


	public TAPRowData(TAPData parent){
		super(parent);
		children=new ArrayList();
		data=new Hashtable<String,Property>();
		pods=new ArrayList();
	}
	public void setData(Map<String,Property> data) {
		this.data = data;
	}
	public Property getProperty(String name){
		return data.get(name);
	}
	public void addProperty(Property p){
		if (p==null) return;
		data.put(p.getName(),p);
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public int getStepNum() {
		return stepNum;
	}
	public void setStepNum(int stepNum) {
		this.stepNum = stepNum;
	}
	/**
	 * Returns each child's step number as a String, in child order; for example, children with
	 * steps 4 and 9 give {"4","9"}.
	 */
	public Object[] getChildrenSteps(){
		ArrayList<String> ids=new ArrayList<String>();
		for (TAPRowData rd:children){
			ids.add(""+rd.stepNum);
		}
		return ids.toArray();
	}
	public List<TAPRowData> getChildren() {
		return children;
	}
	public void setChildren(List<TAPRowData> children) {
		this.children = children;
	}
	public List<Pod> getPods() {
		return pods;
	}
	/**
	 * A null list is ignored and the current pods are kept.
	 */
	public void setPods(List<Pod> podList) {
		if (podList==null) return;
		this.pods = podList;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void addPodData(Pod pod){
		if (pod==null) return;
		pods.add(pod);
	}

	/**
	 * With a key, returns only that type's ids, or null if the type has none; with a null key,
	 * concatenates the ids of every type in HashMap key order. Returns null when no correlation
	 * exists at all.
	 */
	public List<String> getCorrelationIds(String key){

		if (correlation!=null){
			if (key!=null) return this.getCorrelationIdsByType(key);
			else{
				Set s=correlation.keySet();
				Iterator itr=s.iterator();
				String k=null;

				List<String> lst=new ArrayList<String>();
				while(itr.hasNext()){
					k=(String)itr.next();
					lst.addAll(this.getCorrelationIdsByType(k));
				}
				return lst;
			}

		}else return null;
	}

	/**
	 * Returns null when the key has no list. Integer entries are returned as strings. A TAPRowData
	 * entry is returned as its step number.
	 */
	private List<String> getCorrelationIdsByType(String key){
		ArrayList coList=(ArrayList)correlation.get(key);
		if (coList==null) return null;
		ArrayList<String> idList=new ArrayList<String>();
		TAPRowData r=null;
		for (Object rd:coList){
			if(rd instanceof TAPRowData){
				r =(TAPRowData)rd;
				idList.add(r.stepNum+"");
			}
			else if(rd instanceof Integer)
				idList.add(rd.toString());
		}
		return idList;
	}

	/**
	 * Creates the map and the per-key list lazily. A value already in the list by equals is not
	 * added again, so adding Integer 5 twice under key "x" leaves [5].
	 */
	public void addCorrelation(String key,Object value){
		if (correlation==null)
			correlation=new HashMap<String, List>();
		List candicate=correlation.get(key);
		if (candicate==null){
			candicate=new ArrayList();
			correlation.put(key, candicate);
		}
		if (!candicate.contains(value))
			candicate.add(value);
	}

	/**
	 * Clears properties, pods, children and correlations before reading, so the row is left emptied
	 * even when element is null. Parses
	 * stepNum and id with Integer.parseInt, so a missing attribute throws NumberFormatException.
	 */
	public boolean load(Element element){
		this.data.clear();
		pods.clear();
		children.clear();
		correlation=null;
		if (element==null){
			return false;
		}
		// getAttribute returns "" for an absent attribute, so a row without a type attribute gets
		// type "".
		this.type=element.getAttribute(this.TYPE_IDENTIFIER);
		this.stepNum=Integer.parseInt(element.getAttribute(this.STEP_IDENTIFIER));
		this.id=Integer.parseInt(element.getAttribute(this.ID_IDENTIFIER));
		NodeList nodes=element.getChildNodes();
		if (nodes!=null && nodes.getLength()>0){
			int count=nodes.getLength();
			Node node=null;
			for (int i=0;i<count;i++){
				node=nodes.item(i);
				// Only direct element children are examined; whitespace text nodes and elements
				// with other names are skipped.
				if (node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equals(PROPERTY_IDENTIFIER)){
					Element e=(Element)node;
					Property m=new Property();
					m.load(e);
					this.addProperty(m);
				}
				else if (node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equals(POD_IDENTIFIER)){
					Element e=(Element)node;
					Pod m=new Pod();
					m.load(e);
					pods.add(m);
				}//Children
				else if (node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equals(CHILDREN_IDENTIFIER)){
					NodeList childrenRows=((Element)node).getChildNodes();
					int chCount=childrenRows.getLength();
					Node cnode=null;
					for (int j=0;j<chCount;j++){
						cnode=childrenRows.item(j);
						if (cnode!=null && cnode.getNodeType()==Node.ELEMENT_NODE && cnode.getNodeName().equals(ROWDATA_IDENTIFIER)){
							// Each nested row gets this row as its parent and loads its own
							// subtree recursively.
							TAPRowData m=new TAPRowData(this);
							m.load((Element)cnode);
							children.add(m);
						}
					}

				}
				else if (node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equals(CORRELATIONS)){
					NodeList childrenRows=((Element)node).getChildNodes();
					int chCount=childrenRows.getLength();
					Node cnode=null;
					for (int j=0;j<chCount;j++){
						cnode=childrenRows.item(j);
						if (cnode!=null && cnode.getNodeType()==Node.ELEMENT_NODE && cnode.getNodeName().equals(CORRELATION)){

							String key=((Element)cnode).getAttribute("type");
							String valueList=((Element)cnode).getAttribute("value");
							// The value attribute is a comma list such as "3,7", which becomes
							// Integer correlations 3 and 7 under the type key. An empty value
							// splits to one empty string, which Integer.parseInt rejects with
							// NumberFormatException.
							String[] arr=valueList.split(SEPARATOR);
							for (String s:arr){
								this.addCorrelation(key, Integer.parseInt(s));
							}
						}
					}

				}
			}
		}
		else
			return true;
		return true;
	}

	/**
	 * Emits type, stepNum and id attributes, then Property elements in map iteration order, then
	 * Pod elements, then Correlations, then Children. Any Throwable raised while building is
	 * printed, and null is returned in place of the element.
	 */
	public Node toXML(Document doc) {
	      try{

	            Element rootElement = doc.createElement(this.ROWDATA_IDENTIFIER);
	            rootElement.setAttribute(TYPE_IDENTIFIER, this.type);
	            rootElement.setAttribute(STEP_IDENTIFIER, this.stepNum +"");
	            rootElement.setAttribute(ID_IDENTIFIER, id+"");

	      		Set s=data.keySet();
	      		Iterator itr=s.iterator();
	      		String key=null;
	      		Property p=null;
	      		while (itr.hasNext()){
	      			key=itr.next().toString();
	      			p=data.get(key);
	      			if (p !=null){
	      				rootElement.appendChild(p.toXML(doc));
	      			}
	      		}

	      		for (Pod pdata:this.pods){
	      			if (pdata!=null) rootElement.appendChild(pdata.toXML(doc));
				}

				if (correlation!=null){
					Set set=correlation.keySet();
					Element corrElements=doc.createElement(CORRELATIONS);

					if (set!=null){
						Iterator keys=set.iterator();
						List l=null;
						Element corrElement=null;
						String type=null;
						while(keys.hasNext()){
							type=(String)keys.next();
							corrElement=doc.createElement(CORRELATION);
							corrElement.setAttribute("type", type);
							l=correlation.get(type);
							if (l!=null){
								// Joins the list with SEPARATOR; for example, [3, 7] gives "3,7",
								// the form load splits again.
								String idlist="";
								for (int i=0;i<l.size();i++){
									if (i==0)
										idlist=l.get(i)+"";
									else
										idlist=idlist+this.SEPARATOR+l.get(i);

								}
								corrElement.setAttribute("value", idlist);

								corrElements.appendChild(corrElement);
							}
						}
					}

					rootElement.appendChild(corrElements);
				}

				// The Children element is written only when at least one child exists, so a leaf
				// row has no empty Children element.
				if (children!=null && children.size()>0){

					Element childrenElement=doc.createElement(CHILDREN_IDENTIFIER);
					rootElement.appendChild(childrenElement);
					for (TAPRowData r:children){
						childrenElement.appendChild(r.toXML(doc));
					}
				}

				return rootElement;
	      }catch (Throwable e){
	    	  e.printStackTrace();
	    	  return null;
	      }
	}
	/**
	 * Writes only the type attribute, with no stepNum, id or Correlations. Pods are written inline
	 * with just the Property entries from getDatas, and other IData kinds are left out. Each child
	 * row is appended recursively.
	 */
	public String toXMLString(){
		String dataXML="  <"+this.ROWDATA_IDENTIFIER+" "+this.TYPE_IDENTIFIER+"=\""+this.type+"\">";

   		Set s=data.keySet();
   		Iterator itr=s.iterator();
   		String key=null;
   		Property p=null;
   		while (itr.hasNext()){
   			key=itr.next().toString();
   			p=data.get(key);
   			dataXML+=p.toXMLString();
   		}

		for (Pod pdata:this.pods){
			dataXML+="<"+this.POD_IDENTIFIER+" ";
			dataXML+=this.TYPE_IDENTIFIER+"=\""+pdata.getType()+"\">";
			s=pdata.getDatas().keySet();
			itr=s.iterator();
			while (itr.hasNext()){
				IData ids=(IData)pdata.getDatas().get(itr.next().toString());
				if (ids instanceof Property){
					dataXML+=((Property)ids).toXMLString();
				}
			}
			dataXML+="</"+this.POD_IDENTIFIER+">";
		}

		if (this.children!=null && this.children.size()>0){
			dataXML=dataXML+"<"+this.CHILDREN_IDENTIFIER+">";
			for (TAPRowData r:this.children){
				dataXML=dataXML+r.toXMLString();
			}
			dataXML=dataXML+"</"+this.CHILDREN_IDENTIFIER+">";
		}



		dataXML=dataXML+"</"+this.ROWDATA_IDENTIFIER+">";

		return dataXML;
	}

}
