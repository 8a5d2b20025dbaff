/*
 * Loads and saves a single DB2 trigger as its plain DDL text, and keeps the rest of the trigger's
 * model in a shared sidecar resource named .deploymentGroup in the same folder. Loading reads the
 * script and starts from a copy of the sidecar entry tagged with this file's last URI segment, or
 * from a new trigger. It then stores the script in a "source" annotation and derives the name, an
 * optional schema and an isImplicitSchema flag from it. Saving writes that annotation back out,
 * then replaces the tagged sidecar entries with copies of the current contents minus their source
 * text.
 */
package com.ibm.datatools.project.dev.persistence;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Trigger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class Trigger2ResourceImpl extends ResourceImpl {
	public Trigger2ResourceImpl() {
		super();
	}

	public Trigger2ResourceImpl(URI uri) {
		super(uri);
	}

	protected void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException {
		// Assumes the resource holds at least one object and that the first is a DB2Trigger; only
		// that first object's source is written.
		DB2Trigger trigger = (DB2Trigger)getContents().get(0);
		
		EAnnotation annotation = trigger.getEAnnotation("source");
		
		//save the source
		String script = trigger.getEAnnotationDetail(annotation, "source");
		// getBytes uses the platform default charset, and so does the reader in doLoad, so both
		// directions depend on the same platform encoding.
		outputStream.write(script.getBytes());
		
		//save the deploy information
		saveDeployInformation();
	}

	/**
	 * Reads the DDL line by line, keeping its line breaks.
	 */
	protected void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
		StringBuilder builder = new StringBuilder();
		BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));  
		  
		// Input the ddl information
		String line = null;    
		// Every line, including the last, is followed by '\n', so CRLF endings become LF and a
		// final newline is added when the file has none.
		while((line = in.readLine())!=null){  
		    builder.append(line).append('\n');  
		}  
		//create the trigger
		DB2Trigger trigger = createTrigger(builder.toString());
		getContents().add(trigger);
	}
	
	private DB2Trigger createTrigger(String ddl){
		//get the cached deployment resource from trigger source file
		Resource deployResource = getDeployResource();
		DB2Trigger trigger = null;
		String schemaName = null, triggerName = null;
		//initial the result trigger from deploy model or create a new empty model
		EObject eObject = find(deployResource.getContents(), getIdentifiy());
		if(eObject != null){
			trigger = (DB2Trigger) EcoreUtil.copy(eObject);
		}else{
			trigger = DB2ModelFactory.eINSTANCE.createDB2Trigger();
		}
		//set source annotation
		EAnnotation annotation =  trigger.addEAnnotation("source");
		// doSave writes exactly this text back, so the file content survives unchanged even though
		// only the name is parsed from it.
		trigger.addEAnnotationDetail(annotation, "source", ddl); //$NON-NLS-1$
		
		// null when the DDL names no trigger yet (an empty script): the trigger stays unnamed
		String tempTriggerName = getTriggerName(ddl); 
		//create trigger name and schema name if necessary
		if (tempTriggerName != null && tempTriggerName.indexOf(".") != -1) {
			// For example S1.TRG1 gives schema S1 and name TRG1; with more dots, such as A.B.C,
			// only the first two parts are used.
			String[] triggerNames = tempTriggerName.split("\\.");
			schemaName = triggerNames[0];
			triggerName = triggerNames[1];
			// The schema is a new detached object that holds only the name; it is not a lookup of
			// an existing schema.
			Schema ownerSchema= DB2ModelFactory.eINSTANCE.createDB2Schema();
			ownerSchema.setName(schemaName);
		    trigger.setSchema(ownerSchema);
		} else
			triggerName = tempTriggerName;
		trigger.setName(triggerName);
		
		//set marker to indicate if has schema name
		annotation =  trigger.getEAnnotation("property");
		// The flag is true when no schema part was found, including when no name was found at all.
		// A detail is added for a missing key and set for an existing one, because the copied
		// sidecar trigger may already carry it.
		if(schemaName == null){
			if(annotation == null){
				annotation =  trigger.addEAnnotation("property");
				trigger.addEAnnotationDetail(annotation, "isImplicitSchema", "true");
			}else{
				String property = trigger.getEAnnotationDetail(annotation, "isImplicitSchema");
				if(property == null )
					trigger.addEAnnotationDetail(annotation, "isImplicitSchema", "true");
				else
					trigger.setAnnotationDetail(annotation, "isImplicitSchema", "true");
			}
		}else{
			if(annotation == null){
				annotation =  trigger.addEAnnotation("property");
				trigger.addEAnnotationDetail(annotation, "isImplicitSchema", "false");
			}else{
				String property = trigger.getEAnnotationDetail(annotation, "isImplicitSchema");
				if(property == null )
					trigger.addEAnnotationDetail(annotation, "isImplicitSchema", "false");
				else
					trigger.setAnnotationDetail(annotation, "isImplicitSchema", "false");
				
			}
				
		}
			
		return trigger;
	}
	
	private String getTriggerName(String ddl){
		

		// The whole script must match; DOTALL lets .* cross lines and case is ignored. Group 1 is
		// greedy, so it runs up to the last ON that is still followed by whitespace and FOR EACH.
		String regex = "[\\s]*CREATE[\\s]+?(?:OR\\s+?REPLACE\\s+?)?TRIGGER(.*)ON(.*)[\\s]+?FOR[\\s]+?EACH[\\s]+?(.*)";
		Pattern pattern1 = Pattern.compile(regex, Pattern.DOTALL
				| Pattern.CASE_INSENSITIVE);

		Matcher matcher1 = pattern1.matcher(ddl);

		if (matcher1.matches()) {

			// For CREATE TRIGGER S.T1 AFTER INSERT ON S.TAB FOR EACH ROW ..., group 1 trims to
			// S.T1 AFTER INSERT and the first word, S.T1, is returned.
			String part1 = matcher1.group(1).trim();
			// The name is the first word of group 1.
			return part1.split("\\s+")[0];
		}
		// Any script that does not match the pattern yields null, which leaves the trigger unnamed
		// in createTrigger.
		return null;
	}
	
	private void saveDeployInformation() throws IOException{
		Resource deployResource = getDeployResource();
		
		//remove old deployment information
		removeOldDeplooyInformation(deployResource, getIdentifiy());
		
		//add annotation to deploy information
		Iterator<EObject> ite = getContents().iterator();
	    // Each object is copied first, so the live contents keep their source annotation. The copy
	    // drops it because the DDL already lives in the script file, and it is tagged with this
	    // file's name so find and removeOldDeplooyInformation can locate it later.
	    while(ite.hasNext()){
		    EObject content = ite.next();
		    content = EcoreUtil.copy(content);
			if (content instanceof DB2Trigger) {
				EAnnotation annotation = ((DB2Trigger) content).getEAnnotation("source");
				((DB2Trigger) content).getEAnnotations().remove(annotation);
			}
			// Every content object must be an SQLObject, or this cast throws.
			addAnnotation((SQLObject)content, getIdentifiy());
			deployResource.getContents().add(content);
		}
		try{
			// Save failures are passed on to the caller.
			deployResource.save(null);
		}catch(Exception e){
			// Unchecked exceptions are wrapped too, so the caller of save sees only an
			// IOException.
			throw new IOException(e);
			
		}
	}
	
	private void removeOldDeplooyInformation(Resource deploy, String identifyer){
		if(identifyer == null)
			return;
		
		EList<EObject> contents = deploy.getContents();
		// Matches are gathered first and removed afterwards, so the contents list is not modified
		// while it is being iterated; every entry with this script name is removed, not just the
		// first.
		EList<EObject> objects = new BasicEList();
		Iterator<EObject> ite = contents.iterator();
		while(ite.hasNext()){
			SQLObject content = (SQLObject)ite.next();
			EAnnotation annotation = content.getEAnnotation("scriptName");
			if(content.getEAnnotation("scriptName") != null && identifyer.equals(content.getEAnnotationDetail(annotation, "scriptName")))
				objects.add(content);
		}
		
		deploy.getContents().removeAll(objects);
	}
	
	private Resource getDeployResource(){
		// get the resource of deployment
		Resource deployResource = null;
		// For /proj/src/t1.trigger the last segment is cut off, leaving /proj/src/, so the sidecar
		// is /proj/src/.deploymentGroup; a platform URI yields a platform URI and a file URI
		// yields a file URI.
		String uriString = getURI().isPlatform() ? getURI().toPlatformString(true): getURI().toFileString();
		String lastSegment = URI.decode(getURI().lastSegment());
		int index = uriString.lastIndexOf(lastSegment);
		uriString = uriString.substring(0, index);
		String deployURIString = uriString + ".deploymentGroup";
		URI deploy = getURI().isPlatform() ? URI.createPlatformResourceURI(deployURIString, true): URI.createFileURI(deployURIString);
        // A new resource set on each call means the load and save paths each read the sidecar
        // afresh from storage.
        ResourceSet resourceSet = new ResourceSetImpl();
        try {
            deployResource = resourceSet.getResource(deploy, true);
        }
        catch (Exception e) {
        	// When the sidecar is missing or fails to load, an empty resource at the same URI
        	// takes its place.
        	deployResource = resourceSet.createResource(deploy);
        }
        
        return deployResource;
	}
	
	/**
	 * Add the annotation to EObject
	 * 
	 * @param eObject
	 * @param scriptName
	 * @return
	 */
	public static EObject addAnnotation(SQLObject eObject, String scriptName) {
		// An existing scriptName annotation is left as it is, even if its value differs from
		// scriptName; the same object is returned.
		EAnnotation annotation = eObject.getEAnnotation("scriptName");
		if (eObject.getEAnnotation("scriptName") == null) {
			annotation = eObject.addEAnnotation("scriptName");
			eObject.addEAnnotationDetail(annotation, "scriptName", scriptName);
		}
		return eObject;
	}
	
	
	/**
	 * Find the object which has annotation with the given script name
	 * 
	 * @param deployInfors
	 * @param identifyer
	 * @return
	 */
	public static EObject find(EList<EObject> deployInfors, String identifyer) {
		
		if(identifyer == null)
			return null;
		
		// Returns the first entry tagged with the identifier, or null when none matches or the
		// identifier is null; every entry must be an SQLObject.
		Iterator<EObject> ite = deployInfors.iterator();
		while (ite.hasNext()) {
			SQLObject eObject = (SQLObject) ite.next();
			EAnnotation annotation = eObject.getEAnnotation("scriptName");
			if (eObject.getEAnnotation("scriptName") != null
					&& identifyer.equals(eObject.getEAnnotationDetail(annotation, "scriptName"))) {
				return eObject;
			}
		}
		return null;
	}

	/**
	 * Merge annotation from deployInfor to target
	 * 
	 * @param target
	 * @param deployInfor
	 */
	public static void updateAnnotation(SQLObject target, SQLObject deployInfor) {
		EList<EAnnotation> annotations = deployInfor.getEAnnotations();
		if (annotations == null && annotations.isEmpty())
			return;

		Iterator<EAnnotation> ite = annotations.iterator();
		while (ite.hasNext()) {
			EAnnotation eAnnotation = ite.next();
			// source and scriptName are skipped because they belong to one file. Every other
			// annotation is created on target if it is missing, and its details overwrite target's
			// values key by key.
			if (!"source".equals(eAnnotation.getSource()) && !"scriptName".equals(eAnnotation.getSource())) {
				EMap<String, String> anntationDetails = eAnnotation
						.getDetails();
				EAnnotation annotation = target.getEAnnotation(eAnnotation
						.getSource());
				if (annotation == null)
					annotation = target.addEAnnotation(eAnnotation.getSource());
				Iterator<Map.Entry<String, String>> publicPropertiesIte = anntationDetails.iterator();
				while (publicPropertiesIte.hasNext()) {
					Map.Entry<String, String> entry = publicPropertiesIte.next();
					String detail = target.getEAnnotationDetail(annotation,
							entry.getKey());
					if (detail == null)
						target.addEAnnotationDetail(annotation, entry.getKey(),
								entry.getValue());
					else
						target.setAnnotationDetail(annotation, entry.getKey(),
								entry.getValue());
				}
			}
		}
	}
	
	private String getIdentifiy(){
		// The identifier is the still-encoded last segment, such as t1.trigger; a URI without
		// segments gives null, so find and removeOldDeplooyInformation do nothing.
		return getURI().lastSegment();
	}
}
