/*
 * Loads UI configuration metadata from XML resources on the class path and caches it through one
 * shared synchronized instance. Callers ask getMetadata by resource name, by database platform and
 * version (which VersionManager maps to a resource name), or by a DOM element. The first two forms
 * keep the result in a Hashtable, so each key is parsed once. Parsing reads the first Table
 * element's ColumnInfo children into TAPColumnInfo objects, and the first Operators element's
 * Operator children into OperatorConfigurationInfo objects keyed by type, each holding its Pod
 * settings. Metadata.toXML writes that structure back out.
 */
package com.ibm.datatools.dsoe.tap.core.model;

import com.ibm.datatools.dsoe.tap.core.internal.VersionManager;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UIConfigurationRegister {
	/**
	 * Created lazily in getInstance, which is synchronized so that concurrent first calls share
	 * one instance.
	 */
	private static UIConfigurationRegister instance_=null;
	/**
	 * Cache of loaded Metadata, keyed either by resource name or by platform and version joined
	 * into one string.
	 */
	private Map<String,Metadata> maps=null;
	String className="UIConfigurationRegister";
	private UIConfigurationRegister(){
		maps=new Hashtable<String,Metadata>();
	}
	public static synchronized UIConfigurationRegister getInstance(){
		if (instance_==null) instance_= new UIConfigurationRegister();
		return instance_;
	}

	/**
	 * A failed load is not cached, since Hashtable rejects null values, so the next call loads
	 * again.
	 */
	public synchronized Metadata getMetadata(String fileName){
		if (fileName==null || fileName.trim().length()==0) return null;
		if (this.maps.containsKey(fileName)) return maps.get(fileName);
		else{
			Metadata m=this.load(fileName);
			if (m!=null) this.maps.put(fileName, m);
			return m;
		}
	}
	/**
	 * The key is plain concatenation: "DB2" and "V9" give "DB2V9", and a null version gives
	 * "DB2null". A null result from load is not cached, so a failing lookup is retried on each
	 * call.
	 */
	public synchronized Metadata getMetadata(String dbPlatform,String dbVersion){
		if (dbPlatform==null || dbPlatform.trim().length()==0) return null;
		String key=dbPlatform+dbVersion;
		if (this.maps.containsKey(key)) return maps.get(key);
		else{
			Metadata m=this.load(dbPlatform,dbVersion);
			if (m!=null) this.maps.put(key, m);
			return m;
		}
	}
	/**
	 * Parses the element on every call and never puts the result into the cache.
	 */
	public synchronized Metadata getMetadata(Element element){
		if (element==null) return null;
		if (this.maps.containsKey(element)) return maps.get(element);
		else{
			Metadata m=this.load(element);
			return m;
		}
	}
	/**
	 * Uses the first Table and the first Operators element found anywhere under root, reading only
	 * their direct ColumnInfo and Operator children. If either element is absent, item(0) gives
	 * null and getChildNodes throws NullPointerException; load(String) catches this and returns
	 * null.
	 */
	private  Metadata load(Element root){
		String methodName="load(Element root)";
		if (TAPLogTracer.isTraceEnabled()) TAPLogTracer.entryTraceOnly(className,methodName,"Begin to load uiConfig from xml root : "+root);

		Metadata model=new Metadata();

		Element tableElement=(Element)root.getElementsByTagName("Table").item(0);


			NodeList nodes=tableElement.getChildNodes();
			if (nodes!=null && nodes.getLength()>0){
				int count=nodes.getLength();
				Node node=null;
				for (int i=0;i<count;i++){
					node=nodes.item(i);
					if (node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equals("ColumnInfo")){
						Element e=(Element)node;
						TAPColumnInfo info=new TAPColumnInfo();
						info.load(e);
						model.getColumnInfos().add(info);
					}
				}
			}


			Element optElement=(Element)root.getElementsByTagName("Operators").item(0);

			NodeList optNodes=optElement.getChildNodes();
			if (optNodes!=null && optNodes.getLength()>0){
				int count=optNodes.getLength();
				Node node=null;
				for (int i=0;i<count;i++){
					node=optNodes.item(i);
					if (node!=null && node.getNodeType()==Node.ELEMENT_NODE && node.getNodeName().equals("Operator")){
						Element e=(Element)node;
						OperatorConfigurationInfo info=new OperatorConfigurationInfo();
						info.load(e);
						// Operators sharing a type overwrite earlier ones, so the last one in the
						// file wins.
						model.getOperatorConfigurationInfos().put(info.getType(), info);
					}
				}
			}
			if (TAPLogTracer.isTraceEnabled()) TAPLogTracer.entryTraceOnly(className,methodName,"Load uiConfig from xml root : "+root+"successfully");
			return model;
	}

	private Metadata load(String fileName){
		String methodName="load(String fileName)";
	    try {
	    Metadata model=null;
	    // The resource is looked up through the class loader as this package path plus fileName
	    // plus ".xml".
	    String path=("/com/ibm/datatools/dsoe/tap/core/internal/")+fileName;

		if (TAPLogTracer.isTraceEnabled()) TAPLogTracer.entryTraceOnly(className,methodName,"Begin to load uiConfig xml : "+path);
		InputStream in=UIConfigurationRegister.class.getClassLoader().getResourceAsStream(path+".xml");
		try {
			// A missing resource leaves in null, so parse throws, and the outer catch turns that
			// into a null result.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			Element root = doc.getDocumentElement();
			model= this.load(root);
		} finally {
			// Closes the stream whether or not parsing succeeded.
			if (in!=null) in.close();
		}
		if (TAPLogTracer.isTraceEnabled()) TAPLogTracer.entryTraceOnly(className,methodName,"End of loading uiConfig xml : "+path+" successfully");

		return model;
	    } catch (Throwable e) {
			e.printStackTrace();
			if (TAPLogTracer.isTraceEnabled()) TAPLogTracer.exceptionTraceOnly(e, className,methodName, "can not to load ui xml file");
			return null;
		}
	}
  	private Metadata load(String dbPlatfrom,String dbVersion){
	   String fileName;
	   try{
		   Metadata model=null;
		   // VersionManager chooses the resource name; any exception from it is caught and yields
		   // null.
		   fileName=VersionManager.getUIConfigName(dbPlatfrom, dbVersion);
		   model=this.load(fileName);
		   return model;
	   }catch (Throwable e){
		   e.printStackTrace();
		   return null;
	   }

   	}
	public static class Metadata{
		private List<TAPColumnInfo> columnInfos=null;
		private Map<String, OperatorConfigurationInfo> operatorConfigurationInfos=null;
		public Metadata(){
		    columnInfos=new ArrayList();
			operatorConfigurationInfos=new Hashtable<String,OperatorConfigurationInfo>();
		}

		public List<TAPColumnInfo> getColumnInfos() {
			return columnInfos;
		}
		public void setColumnInfos(List<TAPColumnInfo> columnInfos) {
			this.columnInfos = columnInfos;
		}

		public Map<String, OperatorConfigurationInfo> getOperatorConfigurationInfos() {
			return operatorConfigurationInfos;
		}
		/**
		 * Writes column infos in list order and operators in Hashtable iteration order, which need
		 * not match their order in the source file.
		 */
		public Node toXML(Document doc){
			Element rootElement=doc.createElement("Metadata");


			Element tableElement=doc.createElement("Table");
			rootElement.appendChild(tableElement);

			for (TAPColumnInfo c:this.columnInfos){
				tableElement.appendChild(c.toXML(doc));
			}


			Element operatorsElement=doc.createElement("Operators");
			rootElement.appendChild(operatorsElement);
			Set keys=this.operatorConfigurationInfos.keySet();
			Iterator itr=keys.iterator();
      		while (itr.hasNext()){
      			OperatorConfigurationInfo oConf=this.operatorConfigurationInfos.get(itr.next().toString());
      			operatorsElement.appendChild(oConf.toXML(doc));
      		}

			rootElement.appendChild(operatorsElement);
			return rootElement;
		}


	}

	public static class OperatorConfigurationInfo{
		private String type="";
		/**
		 * Default 2 until load runs. load reads columnCount with Integer.parseInt, so an absent
		 * attribute, read as "", throws NumberFormatException.
		 */
		private int columnCount=2;
		private List<PodConfigurationInfo> podConfigurationInfos=null;

		public OperatorConfigurationInfo(){
			podConfigurationInfos=new ArrayList<PodConfigurationInfo>();
		}
		public List<PodConfigurationInfo> getPodConfigurationInfos() {
			return podConfigurationInfos;
		}
		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}


		public int getColumnCount() {
			return columnCount;
		}
		public void setColumnCount(int columnCount) {
			this.columnCount = columnCount;
		}
		public void load(Element element){
			if (element==null) return;
			this.type=element.getAttribute("type");
			this.columnCount=Integer.parseInt(element.getAttribute("columnCount"));
			// getElementsByTagName matches Pod elements at any depth below the operator, not only
			// its direct children.
			NodeList nodes=element.getElementsByTagName("Pod");
			if (nodes!=null && nodes.getLength()>0){
				int count=nodes.getLength();
				Element e=null;
				for (int i=0;i<count;i++){
					e=(Element)nodes.item(i);
					PodConfigurationInfo info=new PodConfigurationInfo();
					info.type=e.getAttribute("type");
					// Boolean.parseBoolean gives true only for "true", ignoring case, so an absent
					// expanded attribute sets false rather than the field's default true.
					info.expanded=Boolean.parseBoolean(e.getAttribute("expanded"));
					info.title=e.getAttribute("title");
					info.messageProfix=e.getAttribute("messageProfix");
					info.template=e.getAttribute("template");
					this.podConfigurationInfos.add(info);
				}
			}
		}
		public Node toXML(Document doc){
			Element operatorElement=doc.createElement("Operator");
			operatorElement.setAttribute("type", this.type);
			operatorElement.setAttribute("columnCount", this.columnCount+"");
			for (PodConfigurationInfo pconf:this.podConfigurationInfos){
				operatorElement.appendChild(pconf.toXML(doc));
	  		}

			return operatorElement;
		}

	}
	/**
	 * Plain holder filled field by field in OperatorConfigurationInfo.load; toXML writes all five
	 * fields back as attributes of a Pod element.
	 */
	public static class PodConfigurationInfo{
		public String type="";
		public boolean expanded=true;
		public String template="";
		public String title="";
		public String messageProfix="";

		public Node toXML(Document doc){
			Element podElement=doc.createElement("Pod");
			podElement.setAttribute("expanded", expanded+"");
			podElement.setAttribute("type", type);
			podElement.setAttribute("title", title);
			podElement.setAttribute("template", template);
			podElement.setAttribute("messageProfix", messageProfix);
			return podElement;
		}
	}
}
