/*
 * Collects named entries (Property and DataSet values keyed by name) from a "Pod" XML element and
 * writes them back with toXML. The one-argument load copies stored children. The context-driven
 * load builds a variable map, evaluates the pod switcher and merges entries from base pods
 * obtained through the parser service. It then evaluates its own Property, Set and Section
 * children, loading each section as a nested Pod that receives this pod's variables. Direct
 * properties carry an index: an override keeps the inherited position, and new names are numbered
 * after the existing entries.
 */
package com.ibm.datatools.dsoe.tap.core.model;

import com.ibm.datatools.dsoe.tap.core.internal.exception.ParserException;
import com.ibm.datatools.dsoe.tap.core.internal.parser.IParserService;
import com.ibm.datatools.dsoe.tap.core.internal.parser.ParserServiceMgr;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Pod {
	
	private static final String CLASSNAME= Pod.class.getName();
			
	private IParserService parser= ParserServiceMgr.getParser();
	
	private String type = "";
	
	private String messageProfix="";
	
	/**
	 * Keyed by entry name, so a later entry with the same name replaces an earlier one; Hashtable
	 * throws on a null name.
	 */
	private Map<String, IData> maps=null;
	
	/**
	 * Set false when the type is missing, or when the switcher evaluates to false or fails to
	 * parse; callers skip such pods and sections.
	 */
	private boolean switcherStatus=true;
	
	public Pod(){
		this.maps = new Hashtable<String, IData>();
	}
	
	public String getMessageProfix() {
		return messageProfix;
	}

	public void setMessageProfix(String messageProfix) {
		this.messageProfix = messageProfix;
	}

	public void addData(IData p){
		if(p!=null){
			this.maps.put(p.getName(), p);
		}
	}
	
	public Map<String, IData> getDatas(){
		return this.maps;
	}
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public boolean getSwitcherStatus(){
		return this.switcherStatus;
	}

	/**
	 * Restores a stored pod without evaluating anything; returns false only for a null element.
	 */
	public boolean load(Element element) {
		if(element==null){
			return false;
		}
		this.maps.clear();
		this.type=element.getAttribute("type");
		this.messageProfix=element.getAttribute("messageProfix");
		
		NodeList nodes=element.getChildNodes();
		if(nodes!=null && nodes.getLength()>0){
			int count=nodes.getLength();
			for(int i=0;i<count;i++){
				Node node=nodes.item(i);
				if(node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equalsIgnoreCase("Property")){
					Element e=(Element)node;
					Property m =new Property();
					m.load(e);
					addData(m);
				}else if(node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equalsIgnoreCase("Set")){
					Element e=(Element)node;
					DataSet m =new DataSet();
					m.load(e);
					addData(m);
				}
			}
			return true;
		}else{
			return true;
		}
	}

	/**
	 * Base pods are merged before the pod's own children, so its own entries override inherited
	 * ones with the same name. The children are then applied in document order, each replacing any
	 * earlier entry of that name.
	 */
	public void load(Element element,Map<String, Object> context,Map<String, String> udfMap, Map<String, String> converterMap, Map<String, String> parentVarMap) {
		String selfMethodName="load(Element element, Map<String, Object> context, Map<String, String> udfMap)";
		if(TAPLogTracer.isTraceEnabled()){
			TAPLogTracer.entryTraceOnly(CLASSNAME, selfMethodName,"load start!");
		}
		if(element==null){
			if(TAPLogTracer.isTraceEnabled()){
				TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName,"load end return null!");
			}
			return;
		}
		this.maps.clear();
		
		if(element.hasAttribute("type")){
			this.type=element.getAttribute("type");
		}
		
		if(this.type==null || this.type.isEmpty()){
			if(TAPLogTracer.isTraceEnabled()){
				TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName,"Error:  Load pod: "+this.type+"failed! Pod type definition is missing!");
			}
			switcherStatus = false;
			return;
		}
		if(TAPLogTracer.isTraceEnabled()){
			TAPLogTracer.infoLogTrace(CLASSNAME,selfMethodName, "Loading pod: "+this.type);
		}
		
		NodeList nodes=element.getChildNodes();
		// getElementsByTagName searches all descendants, so a Variables element inside a Section
		// also counts; when more than one is found, no local variables are read.
		NodeList vars=element.getElementsByTagName("Variables");
		Map<String, String> varMap=new HashMap<String, String>();
		if(vars!=null && vars.getLength()==1){
			Node varsNode=vars.item(0);
			NodeList varNodes=varsNode.getChildNodes();
			if(varNodes!=null){
				for(int m =0;m<varNodes.getLength();m++){
					if(varNodes.item(m).getNodeType()==Node.ELEMENT_NODE){
					   varMap.put(((Element)varNodes.item(m)).getAttribute("name"), ((Element)varNodes.item(m)).getAttribute("value"));
					}
				}
			}
		}
		// Parent variables are added after local ones, so a parent value wins over a local
		// variable with the same name.
		if(parentVarMap!=null){
			//add parent variable map to sub variable map
			varMap.putAll(parentVarMap);
		}
		if (TAPLogTracer.isTraceEnabled()) { 
		    TAPLogTracer.infoLogTrace(CLASSNAME,selfMethodName, "INFO: its variable map size: "+varMap.size());
		}
		
		if(element.hasAttribute("switcher")){
			String switcherExp = element.getAttribute("switcher");
			if(switcherExp!=null && !switcherExp.isEmpty()){
				Object status;
				try {
					status = this.parser.parseData(context, varMap, udfMap, switcherExp);
					// A non-Boolean result leaves the pod enabled and loading continues.
					if(status instanceof Boolean){
						this.switcherStatus = ((Boolean)status).booleanValue();
						if(!this.switcherStatus){
							if(TAPLogTracer.isTraceEnabled()){
								TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName,"load end!");
							}
							return;
						}
					}
				} catch (ParserException e) {
					this.switcherStatus = false;
					if(TAPLogTracer.isTraceEnabled()){
						TAPLogTracer.exceptionTraceOnly(e, CLASSNAME, selfMethodName,"Exception orrurs when parsing pod switcher. Pod type:"+this.type);
					}
					return;
				}
			}
		}
		
		if(element.hasAttribute("base")){
			String basePodTypeArr = element.getAttribute("base");
			if(basePodTypeArr!=null && !basePodTypeArr.isEmpty()){
				// For base "A,B", A's entries are merged first and B's overwrite them where names
				// match; parts are not trimmed, and null or disabled base pods are skipped.
				String[] typeArr=basePodTypeArr.split(",");
				if(typeArr!=null){
					int baseNum=typeArr.length;
					for(int i=0;i<baseNum;i++){
						Pod basePod=this.parser.getPod(context,udfMap,typeArr[i],null,converterMap);
						if(basePod!=null && basePod.getSwitcherStatus()){
							this.maps.putAll(basePod.getDatas());
						}
					}
				}
			}
		}
		if(nodes!=null && nodes.getLength()>0){
			int count=nodes.getLength();
			// With 4 inherited entries, the first new property gets index 4 and the next 5, while
			// a property named like an inherited Property takes that Property's index.
			int indexBase=this.maps.size();
			for(int i=0;i<count;i++){
				Node node=nodes.item(i);
				if(node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equalsIgnoreCase("Property")){
					Element e=(Element)node;
					Property m =new Property();
					try{
						m.load(e, context, udfMap,varMap,converterMap);
						// Drops properties whose switcher is off and non-nullable ones whose data
						// evaluated to null.
						if(!m.getSwitcherStatus() || (!m.isNullable() && m.getData()==null)){
							continue;
						}
					}catch(Exception e1){
						if(TAPLogTracer.isTraceEnabled()){
							TAPLogTracer.exceptionLogTrace(e1, CLASSNAME, selfMethodName, "Exception: Exception occurs!");
						}
						continue;
					}
					if(this.getDatas().containsKey(m.getName()) && this.getDatas().get(m.getName()) instanceof Property){
						Property pOld=(Property)(this.getDatas().get(m.getName()));
						m.setIndex(pOld.getIndex());
						addData(m);
					}else{
						m.setIndex(indexBase);
						indexBase++;
						addData(m);
					}
				}else if(node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equalsIgnoreCase("Set")){
					Element e=(Element)node;
					DataSet m =new DataSet();
					m.load(e, context, udfMap,varMap,converterMap);
					if(m.getSwitcherStatus()){
						addData(m);
					}
				}else if(node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equalsIgnoreCase("Section")){
					Element e=(Element)node;
					Pod section = new Pod();
					// A Section without a type attribute fails the type check and is disabled, so
					// it contributes nothing; enabled sections merge their entries without the
					// index numbering given to direct properties.
					section.load(e, context, udfMap,converterMap,varMap);
					if(section.getSwitcherStatus()){
						this.maps.putAll(section.getDatas());
					}
				}
			}
		}
		if(TAPLogTracer.isTraceEnabled()){
			TAPLogTracer.exitTraceOnly(CLASSNAME, selfMethodName,"load end!");
		}
		return;
	}

	/**
	 * messageProfix is omitted when empty or the literal text "null"; entry order follows
	 * Hashtable key order.
	 */
	public Node toXML(Document doc) {
		Element rootElement=doc.createElement("Pod");
		rootElement.setAttribute("type", type);
		if(messageProfix!=null && !messageProfix.isEmpty() && !messageProfix.equals("null")){
			rootElement.setAttribute("messageProfix", messageProfix);
		}
		Set s=this.maps.keySet();
		Iterator itr=s.iterator();		
		itr=s.iterator();
		IData ids=null;
		while(itr.hasNext()){
			ids=maps.get(itr.next().toString());
			if(ids instanceof Property){
				rootElement.appendChild(((Property)ids).toXML(doc));
			}else if(ids instanceof DataSet){
				rootElement.appendChild(((DataSet)ids).toXML(doc));
			}		
		}
			
		return rootElement;
	}
}
